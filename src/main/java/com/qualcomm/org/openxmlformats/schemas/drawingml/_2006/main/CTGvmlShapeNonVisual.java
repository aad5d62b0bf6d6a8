/*
 * Keeps a shape's non-visual drawing properties and non-visual shape properties, filed by element
 * name from attached children in namespace 0. A repeated element overwrites the earlier one, and
 * unmatched children go to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTGvmlShapeNonVisual extends ElementHandlerDefault  {

	public CTGvmlShapeNonVisual(int namespaceId, ElementNames elementId)
	{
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
	public void attachChild(IElementHandler eh) {
		if(((ElementHandlerDefault)eh).namespaceId == 0) {		
			// Switches on the enum ordinal, so each ID_ constant used as a label must equal the
			// ordinal of the matching ElementNames value.
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){
				case ElementNames.ID_cNvPr:
					setCNvPr((CTNonVisualDrawingProps)eh);
					break;
				case ElementNames.ID_cNvSpPr:
					setCNvSpPr((CTNonVisualDrawingShapeProps)eh);
					break;
				default:
					super.attachChild(eh);
					break;
			}
		}
		else {
			super.attachChild(eh);
		}		
	}
}
