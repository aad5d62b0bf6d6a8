/*
 * Captures one custom workbook view element while parsing: startElement reads its attributes into
 * fields, converting flags with getBoolean, numbers with getLong, getlong or getInteger, and
 * showComments and showObjects through STComments and STObjects, then passes the element start to
 * the base handler. The only child it keeps is the extension list, which attachChild stores when
 * it arrives in namespace 28; every other child goes to the base handler. No createChild override
 * is present, so child handlers come from the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCustomWorkbookView
    extends ElementHandlerDefault
{
    public CTExtensionList extLst;
    public String name;
    public String guid;
    /**
     * activeSheetId, windowWidth and windowHeight are primitive long, so when their attributes are
     * missing they stay 0 and cannot be told apart from an explicit 0; every other attribute field
     * is boxed or a String and stays null when absent.
     */
    public long activeSheetId;
    public Long mergeInterval;
    public Boolean autoUpdate;
    public STComments showComments;
    public STObjects showObjects;
    public Boolean showHorizontalScroll;
    public Boolean showSheetTabs;
    /**
     * xWindow and yWindow are Integer while the other numeric fields are long or Long, so
     * startElement parses them with getInteger.
     */
    public Integer xWindow;
    public Integer yWindow;
    public long windowWidth;
    public long windowHeight;
    public Long tabRatio;
    public Boolean includeHiddenRowCol;
    public Boolean includePrintSettings;
    public Boolean maximized;
    public Boolean minimized;
    public Boolean onlySync;
    public Boolean personalView;
    public Boolean showFormulaBar;
    public Boolean showStatusbar;
    public Boolean showVerticalScroll;
    public Boolean changesSavedWin;


    public CTCustomWorkbookView(int namespaceId, ElementNames elementId) { super(namespaceId, elementId); }

    public void setExtLst(CTExtensionList val){ this.extLst = val; }

    /**
     * setActiveSheetId, setWindowHeight and setWindowWidth take a primitive long, so they cannot
     * be passed null.
     */
    public void setActiveSheetId(long val) { this.activeSheetId = val; }

    public void setAutoUpdate(Boolean val) { this.autoUpdate = val; }

    public void setChangesSavedWin(Boolean val) { this.changesSavedWin = val; }

    public void setGuid(String val) { this.guid = val; }

    public void setIncludeHiddenRowCol(Boolean val) { this.includeHiddenRowCol = val; }

    public void setIncludePrintSettings(Boolean val) { this.includePrintSettings = val; }

    public void setMaximized(Boolean val) { this.maximized = val; }

    public void setMergeInterval(Long val) { this.mergeInterval = val; }

    public void setMinimized(Boolean val) { this.minimized = val; }

    public void setName(String val) { this.name = val; }

    public void setOnlySync(Boolean val) { this.onlySync = val; }

    public void setPersonalView(Boolean val) { this.personalView = val; }

    public void setShowComments(STComments val) { this.showComments = val; }

    public void setShowFormulaBar(Boolean val) { this.showFormulaBar = val; }

    public void setShowHorizontalScroll(Boolean val) { this.showHorizontalScroll= val; }

    public void setShowObjects(STObjects val) { this.showObjects = val; }

    public void setShowSheetTabs(Boolean val) { this.showSheetTabs = val; }

    public void setShowStatusbar(Boolean val) { this.showStatusbar = val; }

    public void setShowVerticalScroll(Boolean val) { this.showVerticalScroll = val; }

    public void setTabRatio(Long val) { this.tabRatio = val; }

    public void setWindowHeight(long val) { this.windowHeight = val; }

    public void setWindowWidth(long val) { this.windowWidth = val; }

    public void setXWindow(Integer val) { this.xWindow = val; }

    public void setYWindow(Integer val) { this.yWindow = val; }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        // Every attribute is optional to this code: getValue yields null for a missing one and its
        // setter is skipped, so the field keeps whatever it already held.
        String attrVal;

        // Handle attributes here.

        attrVal = getValue(atts, "activeSheetId");
        if (attrVal != null) {
            // getlong feeds the primitive setters, while getLong at mergeInterval and tabRatio
            // feeds the boxed fields; activeSheetId, windowHeight and windowWidth are the only
            // attributes parsed with getlong.
            setActiveSheetId(getlong(attrVal));
        }

        attrVal = getValue(atts, "autoUpdate");
        if (attrVal != null) {
            setAutoUpdate(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "changesSavedWin");
        if (attrVal != null) {
            setChangesSavedWin(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "guid");
        if (attrVal != null) {
            // guid and name are stored as raw text without any format check.
            setGuid(attrVal);
        }

        attrVal = getValue(atts, "includeHiddenRowCol");
        if (attrVal != null) {
            setIncludeHiddenRowCol(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "includePrintSettings");
        if (attrVal != null) {
            setIncludePrintSettings(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "maximized");
        if (attrVal != null) {
            setMaximized(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "mergeInterval");
        if (attrVal != null) {
            setMergeInterval(getLong(attrVal));
        }

        attrVal = getValue(atts, "minimized");
        if (attrVal != null) {
            setMinimized(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "name");
        if (attrVal != null) {
            setName(attrVal);
        }

        attrVal = getValue(atts, "onlySync");
        if (attrVal != null) {
            setOnlySync(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "personalView");
        if (attrVal != null) {
            setPersonalView(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "showComments");
        if (attrVal != null) {
            // showComments and showObjects are mapped onto their enumerations by fromValue instead
            // of being stored as strings.
            setShowComments(STComments.fromValue(attrVal));
        }

        attrVal = getValue(atts, "showFormulaBar");
        if (attrVal != null) {
            setShowFormulaBar(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "showHorizontalScroll");
        if (attrVal != null) {
            setShowHorizontalScroll(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "showObjects");
        if (attrVal != null) {
            setShowObjects(STObjects.fromValue(attrVal));
        }

        attrVal = getValue(atts, "showSheetTabs");
        if (attrVal != null) {
            setShowSheetTabs(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "showStatusbar");
        if (attrVal != null) {
            setShowStatusbar(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "showVerticalScroll");
        if (attrVal != null) {
            setShowVerticalScroll(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "tabRatio");
        if (attrVal != null) {
            setTabRatio(getLong(attrVal));
        }

        attrVal = getValue(atts, "windowHeight");
        if (attrVal != null) {
            setWindowHeight(getlong(attrVal));
        }

        attrVal = getValue(atts, "windowWidth");
        if (attrVal != null) {
            setWindowWidth(getlong(attrVal));
        }

        attrVal = getValue(atts, "xWindow");
        if (attrVal != null) {
            setXWindow(getInteger(attrVal));
        }

        attrVal = getValue(atts, "yWindow");
        if (attrVal != null) {
            setYWindow(getInteger(attrVal));
        }

        // All attributes are recorded before the base handler receives the element start.
        super.startElement(uri, localName, qName, atts);
    }


    @Override
    public void attachChild(IElementHandler eh)
    {
        // The cast requires the attached handler to extend ElementHandlerDefault, and the handler
        // for the extLst ordinal must be a CTExtensionList or the inner cast throws
        // ClassCastException.
        switch(((ElementHandlerDefault) eh).namespaceId)
        {
            case 28:

                switch(((ElementHandlerDefault) eh).elementId.ordinal())
                {
                    // A second extension list child would replace the first, since extLst holds
                    // only one.
                    case 1170: { // extLst
                        setExtLst((CTExtensionList) eh);
                        return;
                    }
                }
                break;
        }
        // All unmatched children, from any namespace, go to the base handler.
        super.attachChild(eh);
    }

}
