/*
 * Reads the v attribute of its element into an Integer when the element starts, then defers to the
 * superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTX extends ElementHandlerDefault {

    /**
     * Boxed, so a missing v attribute leaves null rather than 0.
     */
    public Integer v;

    public CTX(int ns, ElementNames eId) {
        super(ns, eId);
    }

    public void setV(Integer val) {
        v = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        String val;

        val = getValue(attributes, "v");
        if (val != null) {
            // Converting the text to a number is left to the inherited getInteger.
            setV(getInteger(val));
        }
        super.startElement(uri, localName, qName, attributes);
    }

}
