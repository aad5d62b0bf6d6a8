/*
 * Stores the picture's non-visual children, cNvPr and cNvPicPr, as they are attached, overwriting
 * on repeats. Other element names, and any child outside namespace 0, are delegated to the base
 * handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTGvmlPictureNonVisual extends ElementHandlerDefault  {

	public CTGvmlPictureNonVisual(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}	
	
	public CTNonVisualPictureProperties cNvPicPr;
	public CTNonVisualDrawingProps cNvPr;
	
	public void setCNvPicPr(CTNonVisualPictureProperties val) {
		this.cNvPicPr = val;
	}	

	public void setCNvPr(CTNonVisualDrawingProps val) {
		this.cNvPr = val;
	}	

	@Override
	public void attachChild(IElementHandler eh) {
		// The unchecked cast assumes every child handler extends ElementHandlerDefault; any other
		// IElementHandler throws here.
		if(((ElementHandlerDefault)eh).namespaceId == 0) {		
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){
				case ElementNames.ID_cNvPicPr:
					setCNvPicPr((CTNonVisualPictureProperties)eh);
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
