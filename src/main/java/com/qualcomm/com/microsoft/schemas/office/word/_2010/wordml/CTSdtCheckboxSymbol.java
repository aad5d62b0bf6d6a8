/*
 * Reads a symbol element's "font" attribute as plain text and its "val" attribute through
 * getHexBinary into a byte array, then defers to the base startElement.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSdtCheckboxSymbol extends ElementHandlerDefault {

    public String  font;
    public byte[] val;

    public CTSdtCheckboxSymbol(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void  setFont(String font) {
        this.font = font;
    }

    public void  setVal(byte[] val) {
        this.val = val;
    }


    @Override
    public void  startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String value;
        if ((value = getValue(atts, "font")) != null) {
            setFont(value);
        }
        if ((value = getValue(atts, "val")) != null) {
            // val holds the converted bytes rather than the attribute text. When an attribute is
            // missing its setter is skipped and the field keeps its prior value.
            setVal(getHexBinary(value));
        }
        super.startElement(uri, localName, qName, atts);
    }
}
