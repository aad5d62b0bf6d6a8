/*
 * Holds at most one scheme colour child and one sRGB colour child. attachChild matches children
 * from namespace id 53 by ElementNames ordinal, stores them and returns, and sends all others to
 * the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTColor extends ElementHandlerDefault  {

    public CTSchemeColor schemeClr;
    public CTSRgbColor srgbClr;

    public CTColor(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }


    public void setSchemeClr(CTSchemeColor schemeClr) {
        this.schemeClr = schemeClr;
    }

    public void setSrgbClr(CTSRgbColor srgbClr) {
        this.srgbClr = srgbClr;
    }

    public void attachChild(IElementHandler elementHandler) {

        // case labels are ElementNames ordinals
        if (   ((ElementHandlerDefault)elementHandler).namespaceId == 53) {
// Both fields can end up set if both kinds of child occur, and a repeated child of one kind
// overwrites the earlier one. The cast assumes the child extends ElementHandlerDefault.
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
