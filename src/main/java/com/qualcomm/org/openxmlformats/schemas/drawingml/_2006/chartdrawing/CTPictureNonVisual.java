/*
 * Holds the non-visual part of a picture. attachChild takes each parsed child handler in namespace
 * id 2 and uses its ElementNames ordinal to store it as either the drawing properties or the
 * picture properties. Other children go to the base class's attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualPictureProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/*
 * Localname: CT_PictureNonVisual
 * Namespace: http://schemas.openxmlformats.org/drawingml/2006/chartDrawing
 */
public class CTPictureNonVisual extends ElementHandlerDefault {

	public CTNonVisualDrawingProps cNvPr;
	public CTNonVisualPictureProperties cNvPicPr;
	
    public CTPictureNonVisual(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
    
    public void setCNvPicPr(CTNonVisualPictureProperties val) {
      this.cNvPicPr = val;
    }
    
    public void setCNvPr(CTNonVisualDrawingProps val) {
      this.cNvPr = val;
    }
    
    public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault)eh).namespaceId==2) {
			// Reordering ElementNames changes these ordinal numbers and breaks the match. A later
			// duplicate child replaces the stored one.
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 635:
				setCNvPicPr((CTNonVisualPictureProperties) eh);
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
