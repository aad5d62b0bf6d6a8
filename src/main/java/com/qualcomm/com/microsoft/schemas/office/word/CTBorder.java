/*
 * Turns the shadow, type and width attributes of its element into typed fields before the base
 * startElement runs. Shadow and type go through the enums' exact-match fromValue lookups, and
 * width goes through the inherited getBigInteger.
 */
package com.qualcomm.com.microsoft.schemas.office.word;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTBorder extends ElementHandlerDefault  {

    public STBorderShadow shadow;
    public STBorderType type;
    public BigInteger width;

    public CTBorder(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }


    public void setShadow(STBorderShadow shadow) {
        this.shadow = shadow;
    }

    public void setType(STBorderType type) {
        this.type = type;
    }

    public void setWidth(BigInteger width) {
        this.width = width;
    }

    public void startElement(String ns, String locName, String name, Attributes atts) throws SAXException {

        // Text that matches no enum value makes fromValue throw IllegalArgumentException, which
        // leaves startElement before super.startElement runs. Absent attributes leave their fields
        // untouched.
        String value = getValue(atts, "shadow");
        if (value != null) {
             setShadow(STBorderShadow.fromValue(value));
       }
        value = getValue(atts, "type");
        if (value != null) {
             setType(STBorderType.fromValue(value));
       }
        value = getValue(atts, "width");
        if (value != null) {
             setWidth(getBigInteger(value));
       }

        super.startElement(ns, locName, name, atts);
    }

}
