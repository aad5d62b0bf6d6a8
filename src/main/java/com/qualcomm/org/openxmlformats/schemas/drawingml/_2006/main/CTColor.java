/*
 * Routes the color children of one parsed element into six fields, one per concrete color handler
 * class, chosen by the child's ElementNames ordinal in attachChild. Nothing here limits the
 * element to a single color. If several children arrive, each kind is kept in its own field, and a
 * repeat of the same kind overwrites the earlier one. Fields for kinds that never appear stay
 * null.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTColor extends ElementHandlerDefault {

    public CTHslColor hslClr;
    public CTPresetColor prstClr;
    public CTSchemeColor schemeClr;
    public CTScRgbColor scrgbClr;
    public CTSRgbColor srgbClr;
    public CTSystemColor sysClr;


    public CTColor(int namespaceId, ElementNames elementId) {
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

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 0) {
            // CTColorMRU and CTColorReplaceEffect use the same six ordinals, so all three classes
            // must stay in step if ElementNames changes. Any unmatched child, or one from another
            // namespace, goes to the base class.
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

                case 1423:
                    setHslClr((CTHslColor) eh);
                    return;

                case 2010:
                    setPrstClr((CTPresetColor) eh);
                    return;

                case 2202:
                    setSchemeClr((CTSchemeColor) eh);
                    return;

                case 2204:
                    setScrgbClr((CTScRgbColor) eh);
                    return;

                case 2392:
                    setSrgbClr((CTSRgbColor) eh);
                    return;

                case 2487:
                    setSysClr((CTSystemColor) eh);
                    return;

            }
        }
        super.attachChild(eh);
    }
}
