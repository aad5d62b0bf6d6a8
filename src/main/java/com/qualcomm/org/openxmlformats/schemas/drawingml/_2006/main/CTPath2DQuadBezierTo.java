/*
 * Collects the point children of a quadratic Bezier path segment: attachChild appends each
 * default-namespace pt child handler to the pt list, in the order attached, and passes other
 * children to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTPath2DQuadBezierTo extends ElementHandlerDefault {
    public List<CTAdjPoint2D> pt;

    public CTPath2DQuadBezierTo(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setPt(CTAdjPoint2D val) {
        // Lazily created, so pt stays null when no point was attached and readers must check for
        // null before iterating.
        if (pt == null) {
            pt = new ArrayList();
        }
        pt.add(val);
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
