/*
 * Captures four optional attributes of an XML element as raw strings during a SAX parse:
 * startElement copies each of "b", "l", "r" and "t" into the matching public field, then hands
 * control to the base handler. No child elements are routed here, so children go to the inherited
 * attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRelativeRect extends ElementHandlerDefault {

    public String  b;
    public String  l;
    public String  r;
    public String  t;

    public CTRelativeRect(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void  setB(String b) {
        this.b = b;
    }

    public void  setL(String l) {
        this.l = l;
    }

    public void  setR(String r) {
        this.r = r;
    }

    public void  setT(String t) {
        this.t = t;
    }


    @Override
    public void  startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String value;
        // Each attribute is checked on its own. An absent one leaves its field untouched (null on
        // a fresh handler), and the text is stored unparsed.
        if ((value = getValue(atts, "b")) != null) {
            setB(value);
        }
        if ((value = getValue(atts, "l")) != null) {
            setL(value);
        }
        if ((value = getValue(atts, "r")) != null) {
            setR(value);
        }
        if ((value = getValue(atts, "t")) != null) {
            setT(value);
        }
        super.startElement(uri, localName, qName, atts);
    }
}
