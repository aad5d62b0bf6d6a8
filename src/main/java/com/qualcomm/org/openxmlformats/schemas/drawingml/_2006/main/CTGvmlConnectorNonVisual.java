/*
 * Holds connector non-visual data as two child handlers, a CTNonVisualDrawingProps and a
 * CTNonVisualConnectorProperties, matched in attachChild by namespace-0 ordinals 636 and 631. Any
 * other child goes to the base class, and both fields stay null until their child is attached.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

// Purpose: connection shape (Non-Visual) properties.
public class CTGvmlConnectorNonVisual extends ElementHandlerDefault {

    public CTNonVisualDrawingProps cNvPr;
    public CTNonVisualConnectorProperties cNvCxnSpPr;
    
    public CTGvmlConnectorNonVisual(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setCNvCxnSpPr(CTNonVisualConnectorProperties val) {
        cNvCxnSpPr = val;
    }

    public void setCNvPr(CTNonVisualDrawingProps val) {
        cNvPr = val;
    }
    
    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 0) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                // The ordinal alone picks the cast, so the handler built for ordinal 631 must be a
                // CTNonVisualConnectorProperties or ClassCastException follows.
                case 631: setCNvCxnSpPr((CTNonVisualConnectorProperties)eh); return;
                case 636: setCNvPr((CTNonVisualDrawingProps)eh); return;
                default: break;
            }
        }
        super.attachChild(eh);
    }
    
}
