/*
 * Gathers a shape's non-visual parts. attachChild stores the namespace-36 child at ordinal 636 in
 * cNvPr and the one at 637 in cNvSpPr, and gives every other child to the base class attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2008.diagram;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingShapeProps;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTShapeNonVisual extends ElementHandlerDefault {
    public CTNonVisualDrawingProps cNvPr;

    public void setCNvPr(CTNonVisualDrawingProps val) {
        this.cNvPr = val;
    }

    public CTNonVisualDrawingShapeProps cNvSpPr;

    public void setCNvSpPr(CTNonVisualDrawingShapeProps val) {
        this.cNvSpPr = val;
    }

    public CTShapeNonVisual(int namespaceId,ElementNames elementId) {
        super(namespaceId,elementId);
    }

    public void attachChild(IElementHandler eh) {
        // children of namespace 36 are dispatched by their ElementNames ordinal
        if (((ElementHandlerDefault)eh).namespaceId == 36) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                // Ordinal 636 is shared with CTGroupShapeNonVisual, so both classes expect a
                // CTNonVisualDrawingProps handler for it. The second field here comes from ordinal
                // 637, not the 634 used there.
                case 636:
                    setCNvPr((CTNonVisualDrawingProps) eh);
                    return;
                case 637:
                    setCNvSpPr((CTNonVisualDrawingShapeProps) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }
}
