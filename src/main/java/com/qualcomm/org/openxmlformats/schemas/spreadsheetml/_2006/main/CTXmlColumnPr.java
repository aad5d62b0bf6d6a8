/*
 * Reads the denormalized, mapId, xmlDataType and xpath attributes of its element when the element
 * starts, and keeps an extLst child passed to attachChild. All other children are left to the
 * superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTXmlColumnPr extends ElementHandlerDefault {

    /**
     * Primitive long, so it holds 0 until a mapId attribute is parsed, and an absent attribute
     * cannot be told from a parsed 0.
     */
    public long mapId;
    public String xpath;
    /**
     * Boxed, so null marks an absent denormalized attribute rather than false.
     */
    public Boolean denormalized;
    public String xmlDataType;
    public CTExtensionList extLst;

    public CTXmlColumnPr(int ns, ElementNames eId) {
        super(ns, eId);
    }

    public void setMapId(long val) {
        mapId = val;
    }

    public void setXpath(String val) {
        xpath = val;
    }

    public void setDenormalized(Boolean val) {
        denormalized = val;
    }

    public void setXmlDataType(String val) {
        xmlDataType = val;
    }

    public void setExtLst(CTExtensionList val) {
        extLst = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        String val;

        // xmlDataType and xpath are stored as raw text; only mapId and denormalized are converted,
        // through getlong and getBoolean.
        val = getValue(attributes, "denormalized");
        if (val != null) {
            setDenormalized(getBoolean(val));
        }
        val = getValue(attributes, "mapId");
        if (val != null) {
            setMapId(getlong(val));
        }
        val = getValue(attributes, "xmlDataType");
        if (val != null) {
            setXmlDataType(val);
        }
        val = getValue(attributes, "xpath");
        if (val != null) {
            setXpath(val);
        }
        // Called only after all four attributes have been checked.
        super.startElement(uri, localName, qName, attributes);
    }

    @Override
    public void attachChild(IElementHandler indi) {
        if (((ElementHandlerDefault)indi).namespaceId == 28) {
            // Case labels are ElementNames ordinals
            switch (((ElementHandlerDefault)indi).elementId.ordinal()) {
                // 1170 is the only ordinal handled, and only in namespace 28; it replaces any
                // earlier extLst.
                case 1170: {
                    setExtLst((CTExtensionList) indi);
                    return;
                }
            }
        }
        super.attachChild(indi);
    }

}
