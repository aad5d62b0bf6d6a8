/*
 * Holds graphic frame non-visual data as two child handlers, a CTNonVisualDrawingProps and a
 * CTNonVisualGraphicFrameProperties, matched in attachChild by namespace-0 ordinals 636 and 633.
 * Other children are passed to the base class, and either field remains null if its child never
 * arrives.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

// Purpose: Graphic frame (Non-Visual) properties.
public class CTGvmlGraphicFrameNonVisual extends ElementHandlerDefault {

    public CTNonVisualDrawingProps cNvPr;
    public CTNonVisualGraphicFrameProperties cNvGraphicFramePr;
    
    public CTGvmlGraphicFrameNonVisual(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setCNvGraphicFramePr(CTNonVisualGraphicFrameProperties val) {
        cNvGraphicFramePr = val;
    }

    public void setCNvPr(CTNonVisualDrawingProps val) {
        cNvPr = val;
    }
    
    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 0) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 633: setCNvGraphicFramePr((CTNonVisualGraphicFrameProperties)eh); return;
                // Ordinal 636 maps to cNvPr here as in CTGvmlConnectorNonVisual, so both
                // non-visual holders expect the same handler type for it.
                case 636: setCNvPr((CTNonVisualDrawingProps)eh); return;
                default: break;
            }
        }
        super.attachChild(eh);
    }
    
}
