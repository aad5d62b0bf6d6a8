/*
 * Extends the relationship handler CTRel with two font attributes, both read when the element
 * opens: fontKey is kept as raw text, and subsetted is converted through ST_OnOff.fromValue.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTFontRel extends CTRel {
    public String fontKey;
    public ST_OnOff subsetted;

    public CTFontRel(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setFontKey(String val) {
        this.fontKey = val;
    }

    public void setSubsetted(ST_OnOff val) {
        this.subsetted = val;
    }

    /**
     * Reads its own two attributes first and only then calls CTRel's startElement, so that call
     * runs after these fields are set. An absent attribute leaves its field unchanged.
     */
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "fontKey");
        if(attrVal != null)
            setFontKey(attrVal);
        attrVal = getValue(atts, "subsetted");
        if(attrVal != null)
            setSubsetted(ST_OnOff.fromValue(attrVal));
        super.startElement(uri, localName, qName, atts);
    }

}
