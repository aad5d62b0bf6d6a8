/*
 * Keeps the color children of this element, one field for each of six color handler types, filled
 * in through attachChild as the parser attaches children. A child in namespace 0 is routed by its
 * element id ordinal to the matching field, and anything else goes to the superclass. The fields
 * are independent, so more than one may be set, and a later child of the same kind replaces an
 * earlier one.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * -- ---------------------------------------------------------------------
 * -	Complex Type: CT_AlphaInverseEffect
 * -- ---------------------------------------------------------------------
 */
public class CTAlphaInverseEffect extends ElementHandlerDefault {
    /**
     * Each of these fields stays null unless a child with the matching ordinal is attached.
     */
    public CTHslColor hslClr;
    public CTPresetColor prstClr;
    public CTSchemeColor schemeClr;
    public CTScRgbColor scrgbClr;
    public CTSRgbColor srgbClr;
    public CTSystemColor sysClr;

    public CTAlphaInverseEffect(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setHslClr(CTHslColor val) {
        this.hslClr = val;
    }

    public void setPrstClr(CTPresetColor val) {
        this.prstClr = val;
    }

    public void setSchemeClr(CTSchemeColor val) {
        this.schemeClr = val;
    }

    public void setScrgbClr(CTScRgbColor val) {
        this.scrgbClr = val;
    }

    public void setSrgbClr(CTSRgbColor val) {
        this.srgbClr = val;
    }

    public void setSysClr(CTSystemColor val) {
        this.sysClr = val;
    }
    public void attachChild(IElementHandler eh) {

        // Each child must be an ElementHandlerDefault, and each listed ordinal must arrive as the
        // matching color class. Otherwise the cast throws ClassCastException.
        if (((ElementHandlerDefault)eh).namespaceId == 0) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 1423:
                    setHslClr((CTHslColor)eh);
                    return;
                case 2010:
                    setPrstClr((CTPresetColor)eh);
                    return;
                case 2202:
                    setSchemeClr((CTSchemeColor)eh);
                    return;
                case 2204:
                    setScrgbClr((CTScRgbColor)eh);
                    return;
                case 2392:
                    setSrgbClr((CTSRgbColor)eh);
                    return;
                case 2487:
                    setSysClr((CTSystemColor)eh);
                    return;
            }
        }
        super.attachChild(eh);
    }

}
