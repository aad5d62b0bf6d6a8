/*
 * Reads a dash stop's d and sp attributes as raw strings when the element starts, then defers to
 * the base startElement.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDashStop extends ElementHandlerDefault {

    public CTDashStop(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }


    /**
     * Both values stay as unparsed text and are null when their attribute was absent. Any numeric
     * conversion is left to the code that reads these fields.
     */
    public String d;
    public String sp;

    public void setD(String val) {
        d = val;
    }

    public void setSp(String val) {
        sp = val;
    }


    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal;

        attrVal = getValue(atts,"d");
        if(attrVal != null){
            setD(attrVal);
        }

        attrVal = getValue(atts,"sp");
        if(attrVal != null){
            setSp(attrVal);
        }

        super.startElement(uri, localName, qName, atts);
    }

}
