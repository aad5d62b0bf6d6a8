/*
 * Reads the mapId, xmlDataType and xpath attributes of its element when the element starts, and
 * keeps an extLst child from attachChild. It has the same shape as CTXmlColumnPr, minus the
 * denormalized flag.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTXmlPr extends ElementHandlerDefault {

    /**
     * Primitive long, so it holds 0 until getlong parses a mapId attribute.
     */
    public long mapId;
    public String xpath;
    public String xmlDataType;
    public CTExtensionList extLst;

    public CTXmlPr(int ns, ElementNames eId) {
        super(ns, eId);
    }

    public void setMapId(long val) {
        mapId = val;
    }

    public void setXpath(String val) {
        xpath = val;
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

        val = getValue(attributes, "mapId");
        if (val != null) {
            setMapId(getlong(val));
        }
        // xmlDataType and xpath are copied as raw strings and change only when their attribute is
        // present.
        val = getValue(attributes, "xmlDataType");
        if (val != null) {
            setXmlDataType(val);
        }
        val = getValue(attributes, "xpath");
        if (val != null) {
            setXpath(val);
        }
        super.startElement(uri, localName, qName, attributes);
    }

    @Override
    public void attachChild(IElementHandler indi) {
        if (((ElementHandlerDefault)indi).namespaceId == 28) {
            // Case labels are ElementNames ordinals
            switch (((ElementHandlerDefault)indi).elementId.ordinal()) {
                // Ordinal 1170 in namespace 28 goes to extLst; any other child, including one in
                // another namespace, reaches super.attachChild.
                case 1170: {
                    setExtLst((CTExtensionList) indi);
                    return;
                }
            }
        }
        super.attachChild(indi);
    }

}
