/*
 * Collects an icon set element. startElement reads five optional attributes into nullable fields,
 * and attachChild routes cfIcon and cfvo children into two lists. Any other child is passed to
 * ElementHandlerDefault. Each list fills in the order attachChild is called, so a position in the
 * list follows the sequence in which children are delivered.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTIconSet extends ElementHandlerDefault {
    public Boolean percent;
    public STIconSetType iconSet;
    /**
     * Stays null until the first cfvo child arrives, so null means no cfvo was seen, not that an
     * empty list was built.
     */
    public List<CTCfvo> cfvo;
    public Boolean reverse;
    public Boolean showValue;
    public Boolean custom;
    public List<CTCfIcon> cfIcon;

    public CTIconSet(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setCfIcon(CTCfIcon val) {
        // The list is created lazily: the first call allocates it and later calls append to it.
        // Two cfIcon children give a list of size 2 in arrival order, and duplicates are kept.
        if(cfIcon == null){
            cfIcon = new ArrayList<CTCfIcon>();
        }
        this.cfIcon.add(val);
    }

    public void setCfvo(CTCfvo val) {
        if(cfvo == null){
            cfvo = new ArrayList<CTCfvo>();
        }
        this.cfvo.add(val);
    }

    public void setCustom(Boolean val) {
        this.custom = val;

    }

    public void setIconSet(STIconSetType val) {
        this.iconSet = val;

    }

    public void setPercent(Boolean val) {
        this.percent = val;

    }

    public void setReverse(Boolean val) {
        this.reverse = val;

    }

    public void setShowValue(Boolean val) {
        this.showValue = val;

    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        // Each attribute is set only when present, so an absent "custom" leaves the field null
        // rather than holding a parsed value. The same holds for the four attributes below.
        String val = getValue(attributes, "custom");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setCustom(getBoolean(val));
        }

        val = getValue(attributes, "iconSet");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setIconSet(STIconSetType.fromValue(val));
        }

        val = getValue(attributes, "percent");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setPercent(getBoolean(val));
        }

        val = getValue(attributes, "reverse");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setReverse(getBoolean(val));
        }

        val = getValue(attributes, "showValue");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setShowValue(getBoolean(val));
        }
        super.startElement(uri,localName,qName,attributes);
    }

    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 60) {
            // Both case labels compare ElementNames ordinals and depend on that enum's declaration
            // order. A child from another namespace always falls through to the base handler.
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {        // Initialize the correct variable depending on the child
                case 695: // cfIcon
                    setCfIcon((CTCfIcon) eh);
                    return;
                case 697: // cfvo
                    setCfvo((CTCfvo) eh);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(eh);
    }
}
