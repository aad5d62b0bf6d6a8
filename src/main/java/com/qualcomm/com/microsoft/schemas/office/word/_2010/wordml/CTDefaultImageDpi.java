/*
 * Reads a single val attribute into a BigInteger through the inherited getBigInteger, then hands
 * the element to the base startElement.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDefaultImageDpi extends ElementHandlerDefault  {

    public BigInteger val;

    public CTDefaultImageDpi(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }


    public void setVal(BigInteger val) {
        this.val = val;
    }

    public void startElement(String ns, String locName, String name, Attributes atts) throws SAXException {

        // BigInteger places no size limit on the value; val stays null when the attribute is
        // missing.
        String value = getValue(atts, "val");
        if (value != null) {
             setVal(getBigInteger(value));
       }

        super.startElement(ns, locName, name, atts);
    }

}
