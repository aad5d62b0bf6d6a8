/*
 * Holds the non-visual properties of a content part for namespace id 41. attachChild keeps the ink
 * content-part properties at ordinal 630 and the drawing properties at ordinal 636, and forwards
 * every other child to the superclass. It mirrors CTContentPartNonVisual, which does the same for
 * namespace id 39.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTGvmlContentPartNonVisual extends ElementHandlerDefault
{
    public CTNonVisualInkContentPartProperties cNvContentPartPr = null;
    public CTNonVisualDrawingProps cNvPr = null;

    public CTGvmlContentPartNonVisual(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setCNvContentPartPr(CTNonVisualInkContentPartProperties cNvContentPartPr)
    {
        this.cNvContentPartPr = cNvContentPartPr;
    }

    public void setCNvPr(CTNonVisualDrawingProps cNvPr)
    {
        this.cNvPr = cNvPr;
    }

    /**
     * Both checks cast to ElementHandlerDefault, so any other handler type throws here. A repeated
     * 630 or 636 child replaces the one stored before.
     */
    public void attachChild(IElementHandler elementHandler)
    {
        if (((ElementHandlerDefault) elementHandler).namespaceId == 41)
        {
            // cases are ElementNames ordinals
            switch (((ElementHandlerDefault) elementHandler).elementId.ordinal())
            {
            case 630:
                this.setCNvContentPartPr((CTNonVisualInkContentPartProperties) elementHandler);
                return;
            case 636:
                this.setCNvPr((CTNonVisualDrawingProps) elementHandler);
                return;
            }

        }
        super.attachChild(elementHandler);
    }

}
