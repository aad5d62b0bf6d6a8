/*
 * Gathers the non-visual properties of a content part from its child handlers. attachChild keeps
 * the ink content-part properties and the drawing properties when they arrive with namespace id 39
 * and the matching ordinal, and hands everything else to the superclass. No startElement override
 * is present, so attribute handling is left to the superclass.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.chartdrawing;

import com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTNonVisualInkContentPartProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTContentPartNonVisual extends ElementHandlerDefault
{
    public CTNonVisualInkContentPartProperties cNvContentPartPr = null;
    public CTNonVisualDrawingProps cNvPr = null;

    public CTContentPartNonVisual(int namespaceId, ElementNames elementId)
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
     * A matching ordinal on a handler of the wrong class throws ClassCastException. A repeated
     * child replaces the one stored earlier.
     */
    public void attachChild(IElementHandler elementHandler)
    {
        if (((ElementHandlerDefault) elementHandler).namespaceId == 39)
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
