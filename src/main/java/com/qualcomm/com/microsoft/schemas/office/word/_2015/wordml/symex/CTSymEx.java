/*
 * Captures the two attributes of an extended symbol element at its SAX start tag. The char
 * attribute is converted to bytes by the inherited getHexBinary and font is kept as text; each is
 * stored only when present, and then the base handler sees the event.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2015.wordml.symex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * SAX element handler for the extended symbol element.
 */
public class CTSymEx extends ElementHandlerDefault {
    /**
     * Named _char because char is a Java keyword. It holds the bytes that getHexBinary produced
     * from the char attribute and stays null when that attribute is absent.
     */
    public byte[] _char;
    public String font;

    public CTSymEx(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void set_char(byte[] val) {
        this._char = val;
    }

    public void setFont(String val) {
        this.font = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "char");
        if (attrVal != null) {
            set_char(getHexBinary(attrVal));
        }
        attrVal = getValue(atts, "font");
        if (attrVal != null) {
            setFont(attrVal);
        }
        super.startElement(uri, localName, qName, atts);
    }
}
