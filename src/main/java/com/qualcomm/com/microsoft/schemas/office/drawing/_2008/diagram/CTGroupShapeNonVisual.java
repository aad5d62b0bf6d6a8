/*
 * Gathers the non-visual parts of a group shape. attachChild puts the namespace-36 child at
 * ordinal 636 into cNvPr and the one at 634 into cNvGrpSpPr, and hands all other children to the
 * base class.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2008.diagram;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualGroupDrawingShapeProps;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTGroupShapeNonVisual extends ElementHandlerDefault {
    public CTNonVisualDrawingProps cNvPr;

    public void setCNvPr(CTNonVisualDrawingProps val) {
        this.cNvPr = val;
    }

    public CTNonVisualGroupDrawingShapeProps cNvGrpSpPr;

    public void setCNvGrpSpPr(CTNonVisualGroupDrawingShapeProps val) {
        this.cNvGrpSpPr = val;
    }

    public CTGroupShapeNonVisual(int namespaceId,ElementNames elementId) {
        super(namespaceId,elementId);
    }

    public void attachChild(IElementHandler eh) {
        // children of namespace 36 are dispatched by their ElementNames ordinal
        if (((ElementHandlerDefault)eh).namespaceId == 36) {
            // Matching is by ordinal only, not by Java type, so each cast throws
            // ClassCastException if a different handler class arrives under that ordinal. A second
            // child with the same ordinal overwrites the first.
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 636:
                    setCNvPr((CTNonVisualDrawingProps) eh);
                    return;
                case 634:
                    setCNvGrpSpPr((CTNonVisualGroupDrawingShapeProps) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }
}
