package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for form control properties; every attribute field is a boxed type, so null means the
 * attribute was absent rather than false or zero.
 */
public class CTFormControlPr extends ElementHandlerDefault {
    public STChecked checked;
    /**
     * Boolean and Long fields use wrappers so that a missing attribute is distinguishable from
     * false or 0.
     */
    public Boolean colored;
    public Long dropLines;
    public STDropStyle dropStyle;
    public Long dx;
    public STEditValidation editVal;
    public Boolean firstButton;
    public String fmlaGroup;
    public String fmlaLink;
    public String fmlaRange;
    public String fmlaTxbx;
    public Boolean horiz;
    public Long inc;
    public Boolean justLastX;
    public Boolean lockText;
    public Long max;
    public Long min;
    public Boolean multiLine;
    public String multiSel;
    public Boolean noThreeD;
    public Boolean noThreeD2;
    public STObjectType objectType;
    public Long page;
    public Boolean passwordEdit;
    public Long sel;
    public STSelType seltype;
    public STTextHAlign textHAlign;
    public STTextVAlign textVAlign;
    public Long val;
    public Boolean verticalBar;
    public Long widthMin;
    public CTExtensionList extLst;
    public CTListItems itemLst;

    public CTFormControlPr(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setExtLst(CTExtensionList val) {
        this.extLst = val;
    }

    public void setItemLst(CTListItems val) {
        this.itemLst = val;
    }

    public void setChecked(STChecked val) {
        this.checked = val;

    }

    public void setColored(Boolean val) {
        this.colored = val;

    }

    public void setDropLines(Long val) {
        this.dropLines = val;

    }

    public void setDropStyle(STDropStyle val) {
        this.dropStyle = val;

    }

    public void setDx(Long val) {
        this.dx = val;

    }

    public void setEditVal(STEditValidation val) {
        this.editVal = val;

    }

    public void setFirstButton(Boolean val) {
        this.firstButton = val;

    }

    public void setFmlaGroup(String val) {
        this.fmlaGroup = val;

    }

    public void setFmlaLink(String val) {
        this.fmlaLink = val;

    }

    public void setFmlaRange(String val) {
        this.fmlaRange = val;

    }

    public void setFmlaTxbx(String val) {
        this.fmlaTxbx = val;

    }

    public void setHoriz(Boolean val) {
        this.horiz = val;

    }

    public void setInc(Long val) {
        this.inc = val;

    }

    public void setJustLastX(Boolean val) {
        this.justLastX = val;

    }

    public void setLockText(Boolean val) {
        this.lockText = val;

    }

    public void setMax(Long val) {
        this.max = val;

    }

    public void setMin(Long val) {
        this.min = val;

    }

    public void setMultiLine(Boolean val) {
        this.multiLine = val;

    }

    public void setMultiSel(String val) {
        this.multiSel = val;

    }

    public void setNoThreeD(Boolean val) {
        this.noThreeD = val;

    }

    public void setNoThreeD2(Boolean val) {
        this.noThreeD2 = val;

    }

    public void setObjectType(STObjectType val) {
        this.objectType = val;

    }

    public void setPage(Long val) {
        this.page = val;

    }

    public void setPasswordEdit(Boolean val) {
        this.passwordEdit = val;

    }

    public void setSel(Long val) {
        this.sel = val;

    }

    public void setSeltype(STSelType val) {
        this.seltype = val;

    }

    public void setTextHAlign(STTextHAlign val) {
        this.textHAlign = val;

    }

    public void setTextVAlign(STTextVAlign val) {
        this.textVAlign = val;

    }

    public void setVal(Long val) {
        this.val = val;

    }

    public void setVerticalBar(Boolean val) {
        this.verticalBar = val;

    }

    public void setWidthMin(Long val) {
        this.widthMin = val;

    }

    /**
     * Each attribute is checked independently; attributes not present keep whatever the field
     * already held.
     */
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        String val = getValue(attributes, "checked");
        if (val != null) { // If it exists in the xml, initialize the variable.
            // Enumerated attributes go through fromValue, so the accepted spellings are those that
            // fromValue recognises.
            setChecked(STChecked.fromValue(val));
        }

        val = getValue(attributes, "colored");
        if (val != null) { // If it exists in the xml, initialize the variable.
            // Boolean attributes are converted through the inherited getBoolean helper, which
            // decides what text counts as true.
            setColored(getBoolean(val));
        }

        val = getValue(attributes, "dropLines");
        if (val != null) { // If it exists in the xml, initialize the variable.
            // Numeric attributes are converted through the inherited getLong helper into a boxed
            // Long.
            setDropLines(getLong(val));
        }

        val = getValue(attributes, "dropStyle");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setDropStyle(STDropStyle.fromValue(val));
        }

        val = getValue(attributes, "dx");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setDx(getLong(val));
        }

        val = getValue(attributes, "editVal");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setEditVal(STEditValidation.fromValue(val));
        }

        val = getValue(attributes, "firstButton");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setFirstButton(getBoolean(val));
        }

        val = getValue(attributes, "fmlaGroup");
        if (val != null) { // If it exists in the xml, initialize the variable.
            // Formula attributes are stored as the raw text without parsing.
            setFmlaGroup(val);
        }

        val = getValue(attributes, "fmlaLink");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setFmlaLink(val);
        }

        val = getValue(attributes, "fmlaRange");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setFmlaRange(val);
        }

        val = getValue(attributes, "fmlaTxbx");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setFmlaTxbx(val);
        }

        val = getValue(attributes, "horiz");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setHoriz(getBoolean(val));
        }

        val = getValue(attributes, "inc");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setInc(getLong(val));
        }

        val = getValue(attributes, "justLastX");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setJustLastX(getBoolean(val));
        }

        val = getValue(attributes, "lockText");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setLockText(getBoolean(val));
        }

        val = getValue(attributes, "max");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setMax(getLong(val));
        }

        val = getValue(attributes, "min");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setMin(getLong(val));
        }

        val = getValue(attributes, "multiLine");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setMultiLine(getBoolean(val));
        }

        val = getValue(attributes, "multiSel");
        if (val != null) { // If it exists in the xml, initialize the variable.
            // multiSel is kept as a string, unlike the numeric sel attribute.
            setMultiSel(val);
        }

        val = getValue(attributes, "noThreeD");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setNoThreeD(getBoolean(val));
        }

        val = getValue(attributes, "noThreeD2");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setNoThreeD2(getBoolean(val));
        }

        val = getValue(attributes, "objectType");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setObjectType(STObjectType.fromValue(val));
        }

        val = getValue(attributes, "page");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setPage(getLong(val));
        }

        val = getValue(attributes, "passwordEdit");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setPasswordEdit(getBoolean(val));
        }

        val = getValue(attributes, "sel");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setSel(getLong(val));
        }

        val = getValue(attributes, "seltype");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setSeltype(STSelType.fromValue(val));
        }

        val = getValue(attributes, "textHAlign");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setTextHAlign(STTextHAlign.fromValue(val));
        }

        val = getValue(attributes, "textVAlign");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setTextVAlign(STTextVAlign.fromValue(val));
        }

        val = getValue(attributes, "val");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setVal(getLong(val));
        }

        val = getValue(attributes, "verticalBar");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setVerticalBar(getBoolean(val));
        }

        val = getValue(attributes, "widthMin");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setWidthMin(getLong(val));
        }
        // The base start handling runs only after all attributes are stored on this object.
        super.startElement(uri, localName, qName, attributes);
    }

    /**
     * Only namespace 60 children with the listed ordinals are captured here; anything else goes to
     * the base handler.
     */
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 60) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {        // Initialize the correct variable depending on the child
                // A second extLst or itemLst child replaces the earlier one because these are
                // single fields.
                case 1170: // extLst
                    setExtLst((CTExtensionList) eh);
                    return;
                // The ordinal must match the itemLst position in ElementNames; a cast failure
                // would follow if another handler type arrived with this ordinal.
                case 1491: // itemLst
                    setItemLst((CTListItems) eh);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(eh);
    }



}
