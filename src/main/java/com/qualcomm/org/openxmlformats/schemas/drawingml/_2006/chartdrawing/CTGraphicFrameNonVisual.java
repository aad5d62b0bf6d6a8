/*
 * Holds the non-visual part of a graphic frame. attachChild takes each parsed child handler in
 * namespace id 2 and uses its ElementNames ordinal to store it as either the drawing properties or
 * the graphic-frame properties. Children that match neither case go to the base class's
 * attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualGraphicFrameProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/*
 * Localname: CT_GraphicFrameNonVisual
 * Namespace: http://schemas.openxmlformats.org/drawingml/2006/chartDrawing
 */
public class CTGraphicFrameNonVisual extends ElementHandlerDefault {

	public CTNonVisualDrawingProps cNvPr;
	public CTNonVisualGraphicFrameProperties cNvGraphicFramePr;
	
    public CTGraphicFrameNonVisual(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
    
    public void setCNvGraphicFramePr(CTNonVisualGraphicFrameProperties val) {
      this.cNvGraphicFramePr = val;
    }
    
    public void setCNvPr(CTNonVisualDrawingProps val) {
      this.cNvPr = val;
    }
    
    public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault)eh).namespaceId==2) {
			// Ordinal 636 feeds cNvPr here, as it does in the other non-visual handlers. The
			// numbers track enum order, so reordering ElementNames breaks them. A later duplicate
			// child replaces the stored one.
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 633:
				setCNvGraphicFramePr((CTNonVisualGraphicFrameProperties) eh);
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
