/*
 * Copies the v attribute of its element into a string field when the element starts, then defers
 * to the superclass; no conversion is done.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTXStringElement extends ElementHandlerDefault {

    public String v;

    public CTXStringElement(int ns, ElementNames eId) {
        super(ns, eId);
    }

    public void setV(String val) {
        v = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        String val;

        // v changes only when getValue returns non-null; otherwise it keeps its prior value, which
        // is null on a new handler.
        val = getValue(attributes, "v");
        if (val != null) {
            setV(val);
        }
        super.startElement(uri, localName, qName, attributes);
    }

}
