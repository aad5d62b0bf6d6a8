/*
 * Captures the grow and rad attributes of one parsed element as boxed values, converted by the
 * inherited getBoolean and getLong helpers, then hands the start event to the base handler. There
 * is no attachChild override, so any child elements are left to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTBlurEffect extends ElementHandlerDefault {

    public java.lang.Boolean grow;
    public java.lang.Long rad;


    public CTBlurEffect(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setGrow(java.lang.Boolean val) {
        this.grow = val;
    }

    public void setRad(java.lang.Long val) {
        this.rad = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String v = getValue(atts, "grow");
        if (v != null) {
            setGrow(getBoolean(v));
        }
        v = getValue(atts, "rad");
        if (v != null) {
            setRad(getLong(v));
        }
        super.startElement(uri, localName, qName, atts);
    }
}
