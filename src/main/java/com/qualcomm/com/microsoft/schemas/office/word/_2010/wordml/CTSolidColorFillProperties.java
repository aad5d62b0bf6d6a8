/*
 * Records the colour of a solid fill by keeping one of two child handlers in namespace 53: ordinal
 * 2392 is stored as srgbClr and 2202 as schemeClr, the same ordinals CTShadow uses. Other children
 * go to the inherited attachChild, and attributes are not read here.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTSolidColorFillProperties extends ElementHandlerDefault {

    public CTSchemeColor schemeClr;
    public CTSRgbColor srgbClr;

    public CTSolidColorFillProperties(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void  setSchemeClr(CTSchemeColor schemeClr) {
        this.schemeClr = schemeClr;
    }

    public void  setSrgbClr(CTSRgbColor srgbClr) {
        this.srgbClr = srgbClr;
    }


    @Override
    public void  attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault)eh).namespaceId == 53) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                // Both branches return, so a matched child is never also passed to the base class.
                case 2392:{
                    setSrgbClr((CTSRgbColor) eh);
                    return;
                }
                case 2202:{
                    setSchemeClr((CTSchemeColor) eh);
                    return;
                }
            }
        }
        super.attachChild(eh);
    }
}
