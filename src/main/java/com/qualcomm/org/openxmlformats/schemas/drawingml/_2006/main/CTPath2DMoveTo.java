/*
 * Holds the single point child of a move-to path segment: attachChild stores a default-namespace
 * pt child handler in pt and forwards any other child to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTPath2DMoveTo extends ElementHandlerDefault {
    public CTAdjPoint2D pt;

    public CTPath2DMoveTo(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setPt(CTAdjPoint2D val) {
        this.pt = val;
    }

    @Override
    public void attachChild(IElementHandler eh) {
        switch (((ElementHandlerDefault) eh).namespaceId) {
            case 0: //Default
                switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                    case ElementNames.ID_pt:
                        // The cast assumes that a default-namespace pt child is a CTAdjPoint2D
                        // handler; any other type there throws ClassCastException.
                        this.setPt((CTAdjPoint2D) eh);
                        return;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        super.attachChild(eh);
    }


}
