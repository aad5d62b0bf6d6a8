/*
 * Holds the non-visual part of a group shape. attachChild takes each parsed child in namespace id
 * 2 and uses its ElementNames ordinal to store it as either the drawing properties or the group
 * drawing properties. All other children go to the base class's attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualGroupDrawingShapeProps;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/*
 * Localname: CT_GroupShapeNonVisual
 * Namespace: http://schemas.openxmlformats.org/drawingml/2006/chartDrawing
 */
public class CTGroupShapeNonVisual extends ElementHandlerDefault {

	public CTNonVisualDrawingProps cNvPr;
	public CTNonVisualGroupDrawingShapeProps cNvGrpSpPr;
	
    public CTGroupShapeNonVisual(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
    
    public void setCNvGrpSpPr(CTNonVisualGroupDrawingShapeProps val) {
      this.cNvGrpSpPr = val;
    }
    
    public void setCNvPr(CTNonVisualDrawingProps val) {
      this.cNvPr = val;
    }
    
    public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault)eh).namespaceId==2) {
			// The ordinals are enum positions, so reordering ElementNames breaks these cases. A
			// repeated child replaces the earlier one.
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 634:
				setCNvGrpSpPr((CTNonVisualGroupDrawingShapeProps) eh);
				return;
				
			case 636:
				setCNvPr((CTNonVisualDrawingProps) eh);
				return;
				
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
    
}
