/*
 * Captures the attributes of one web video properties element when a SAX parse reaches its start
 * tag. startElement keeps embeddedHtml as raw text, converts h and w through the inherited
 * getLong, and stores each present value through its setter before passing the event to the base
 * handler. An absent attribute leaves its field null on a fresh handler.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2012.wordprocessingdrawing;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * SAX element handler for the web video properties element.
 */
public class CTWebVideoPr extends ElementHandlerDefault {
    public String embeddedHtml;
    public Long h;
    public Long w;

    public CTWebVideoPr(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setEmbeddedHtml(String val) {
        this.embeddedHtml = val;
    }

    public void setH(Long val) {
        this.h = val;
    }

    public void setW(Long val) {
        this.w = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        // Each attribute is looked up on its own, so any subset may be present, and a missing one
        // skips its setter instead of clearing the field.
        String attrVal = getValue(atts, "embeddedHtml");
        if (attrVal != null) {
            setEmbeddedHtml(attrVal);
        }
        attrVal = getValue(atts, "h");
        if (attrVal != null) {
            setH(getLong(attrVal));
        }
        attrVal = getValue(atts, "w");
        if (attrVal != null) {
            setW(getLong(attrVal));
        }
        super.startElement(uri, localName, qName, atts);
    }
}
