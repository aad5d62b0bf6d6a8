/*
 * Holds the two non-visual property children of a group shape. Each attached child handler is
 * filed into its field by element name, and anything else, or anything outside namespace 0, is
 * passed to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTGvmlGroupShapeNonVisual extends ElementHandlerDefault  {

	public CTGvmlGroupShapeNonVisual(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}	
	
	public CTNonVisualGroupDrawingShapeProps cNvGrpSpPr;
	public CTNonVisualDrawingProps cNvPr;
	
	public void setCNvGrpSpPr(CTNonVisualGroupDrawingShapeProps val) {
		this.cNvGrpSpPr = val;
	}	

	public void setCNvPr(CTNonVisualDrawingProps val) {
		this.cNvPr = val;
	}	

	@Override
	public void attachChild(IElementHandler eh) {
		if(((ElementHandlerDefault)eh).namespaceId == 0) {		
			// A repeated cNvPr or cNvGrpSpPr replaces the earlier one, because each setter simply
			// overwrites its field.
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){
				case ElementNames.ID_cNvGrpSpPr:
					setCNvGrpSpPr((CTNonVisualGroupDrawingShapeProps)eh);
					break;
				case ElementNames.ID_cNvPr:
					setCNvPr((CTNonVisualDrawingProps)eh);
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
