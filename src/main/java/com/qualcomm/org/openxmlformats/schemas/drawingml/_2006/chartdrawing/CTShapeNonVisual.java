/*
 * Collects the two non-visual children of a chart-drawing shape: the drawing properties and the
 * shape properties. CTShape stores this handler in its nvSpPr field when it is attached there.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingShapeProps;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTShapeNonVisual extends ElementHandlerDefault     
{
    public CTShapeNonVisual(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

    public CTNonVisualDrawingProps cNvPr;

    public CTNonVisualDrawingShapeProps cNvSpPr;

    public void setCNvPr(CTNonVisualDrawingProps val) {
        this.cNvPr = val;
    }

    public void setCNvSpPr(CTNonVisualDrawingShapeProps val) {
        this.cNvSpPr = val;
    }

    @Override
	public void attachChild(IElementHandler eh)
	{
		// Only children in namespace 2 are dispatched here. A later child with the same name
		// replaces the earlier one, and anything else is passed to the base class.
		switch (((ElementHandlerDefault) eh).namespaceId)
		{
		case 2:  // a
			switch (((ElementHandlerDefault) eh).elementId.ordinal())
			{
			case ElementNames.ID_cNvPr :
				this.setCNvPr((CTNonVisualDrawingProps)eh);
				return ;
			case ElementNames.ID_cNvSpPr :
				this.setCNvSpPr((CTNonVisualDrawingShapeProps)eh);
				return ;
			}
		}
		super.attachChild(eh);
	}
}
