/*
 * Collects the point children of a cubic Bezier path segment during parsing. The parser hands each
 * finished child handler to attachChild, which keeps point elements in the default namespace in
 * the pt list and passes every other child to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTPath2DCubicBezierTo extends ElementHandlerDefault {
    /**
     * Null until the first point arrives; after that it holds the points in the order they were
     * attached.
     */
    public List<CTAdjPoint2D> pt;

    public CTPath2DCubicBezierTo(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setPt(CTAdjPoint2D val) {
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
