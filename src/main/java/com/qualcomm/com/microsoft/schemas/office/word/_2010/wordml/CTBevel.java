/*
 * Reads the h and w attributes as Long values through the inherited getLong, and prst through
 * STBevelPresetType.fromValue, then runs the base startElement.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTBevel extends ElementHandlerDefault  {

    public Long h;
    public STBevelPresetType prst;
    public Long w;

    public CTBevel(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }


    public void setH(Long h) {
        this.h = h;
    }

    public void setPrst(STBevelPresetType prst) {
        this.prst = prst;
    }

    public void setW(Long w) {
        this.w = w;
    }

    public void startElement(String ns, String locName, String name, Attributes atts) throws SAXException {

        // The boxed Long fields stay null when their attribute is missing, so callers can tell an
        // absent size from zero. Parsing runs h, then prst, then w.
        String value = getValue(atts, "h");
        if (value != null) {
            setH(getLong(value));
        }
        value = getValue(atts, "prst");
        if (value != null) {
             setPrst(STBevelPresetType.fromValue(value));
       }
        value = getValue(atts, "w");
        if (value != null) {
            setW(getLong(value));
        }

        super.startElement(ns, locName, name, atts);
    }

}
