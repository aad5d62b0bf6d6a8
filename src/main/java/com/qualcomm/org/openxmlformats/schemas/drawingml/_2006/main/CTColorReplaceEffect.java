/*
 * Routes the color children of one parsed element into six typed fields. It uses the same field
 * layout and the same six ElementNames ordinals as CTColor, and casts each child to its concrete
 * color handler class. Fields for color kinds that never appear stay null. There is no
 * startElement override, so the element's attributes are not read here.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTColorReplaceEffect extends ElementHandlerDefault {

    public CTHslColor hslClr;
    public CTPresetColor prstClr;
    public CTSchemeColor schemeClr;
    public CTScRgbColor scrgbClr;
    public CTSRgbColor srgbClr;
    public CTSystemColor sysClr;


    public CTColorReplaceEffect(int namespaceId, ElementNames elementId) {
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
            // These ordinals are copied from CTColor and CTColorMRU, so a change to the
            // ElementNames order must be mirrored here too. A non-color child, or one from another
            // namespace, goes to the base class. A repeated color kind overwrites its field.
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
