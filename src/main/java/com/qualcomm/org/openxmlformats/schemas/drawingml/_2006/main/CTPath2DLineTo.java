/*
 * Holds the single point child of a line-to path segment: attachChild stores a default-namespace
 * pt child handler in pt and forwards any other child to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTPath2DLineTo extends ElementHandlerDefault {
    public CTAdjPoint2D pt;

    public CTPath2DLineTo(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setPt(CTAdjPoint2D val) {
        // A later pt child replaces an earlier one, so only the last point attached is kept.
        this.pt = val;
    }

    @Override
    public void attachChild(IElementHandler eh) {
        switch (((ElementHandlerDefault) eh).namespaceId) {
            case 0: //Default
                switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                    case ElementNames.ID_pt:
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
