/*
 * Stores an element's eqn attribute as raw text when the element opens, then defers to the
 * ElementHandlerDefault base; child handling is left entirely to the base class.
 */
package com.qualcomm.com.microsoft.schemas.vml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTF extends ElementHandlerDefault {
    public String eqn;

    public CTF(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setEqn(String val) {
        this.eqn = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        // A missing attribute leaves eqn null; present text is not parsed or checked.
        String attrVal = getValue(atts, "eqn");
        if (attrVal != null) {
            setEqn(attrVal);
        }
        super.startElement(uri, localName, qName, atts);
    }
}
