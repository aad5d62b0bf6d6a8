/*
 * Handles both attributes and children. startElement stores the rad attribute as a Long before the
 * base call. attachChild keeps a scheme colour or sRGB colour child from namespace id 53 and
 * passes every other child on to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTGlow extends ElementHandlerDefault  {

    public CTSchemeColor schemeClr;
    public CTSRgbColor srgbClr;
    public Long rad;

    public CTGlow(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }


    public void setSchemeClr(CTSchemeColor schemeClr) {
        this.schemeClr = schemeClr;
    }

    public void setSrgbClr(CTSRgbColor srgbClr) {
        this.srgbClr = srgbClr;
    }

    public void setRad(Long rad) {
        this.rad = rad;
    }

    public void startElement(String ns, String locName, String name, Attributes atts) throws SAXException {

        // rad stays null without the attribute; the conversion itself is done by the inherited
        // getLong.
        String value = getValue(atts, "rad");
        if (value != null) {
            setRad(getLong(value));
        }

        super.startElement(ns, locName, name, atts);
    }

    public void attachChild(IElementHandler elementHandler) {

        // case labels are ElementNames ordinals
        if (   ((ElementHandlerDefault)elementHandler).namespaceId == 53) {
// Matching colour children return early, and a later child of the same kind overwrites the earlier
// one. Scheme and sRGB colours may both be set.
switch(  ((ElementHandlerDefault)elementHandler).elementId.ordinal() ){
case 2202   /* schemeClr */:
      setSchemeClr((CTSchemeColor)elementHandler);
      return;

case 2392   /* srgbClr */:
      setSrgbClr((CTSRgbColor)elementHandler);
      return;


default: break;
}
        }

        super.attachChild(elementHandler);
    }

}
