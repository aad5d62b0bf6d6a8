/*
 * Gathers the children of a picture element into typed fields as attachChild receives them: blip
 * fill, non-visual properties, shape properties, style and extension list. Each child is cast to
 * its field's type, so the handler created for that element name must be of that class or the cast
 * throws ClassCastException. Unknown names and other namespaces go to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTGvmlPicture extends ElementHandlerDefault  {

	public CTGvmlPicture(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}	
	
	public CTBlipFillProperties blipFill;
	public CTOfficeArtExtensionList extLst;
	public CTGvmlPictureNonVisual nvPicPr;
	public CTShapeProperties spPr;
	public CTShapeStyle style;
	
	public void setBlipFill(CTBlipFillProperties val) {
		this.blipFill = val;
	}	

	public void setExtLst(CTOfficeArtExtensionList val) {
		this.extLst = val;
	}	

	public void setNvPicPr(CTGvmlPictureNonVisual val) {
		this.nvPicPr = val;
	}	

	public void setSpPr(CTShapeProperties val) {
		this.spPr = val;
	}	

	public void setStyle(CTShapeStyle val) {
		this.style = val;
	}	

	@Override
	public void attachChild(IElementHandler eh) {
		// Same-named elements from other namespaces skip the switch and go straight to the base
		// handler.
		if(((ElementHandlerDefault)eh).namespaceId == 0) {		
			// All of these are single slots: if an element repeats, the last one attached wins.
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){
				case ElementNames.ID_blipFill:
					setBlipFill((CTBlipFillProperties)eh);
					break;
				case ElementNames.ID_extLst:
					setExtLst((CTOfficeArtExtensionList)eh);
					break;
				case ElementNames.ID_nvPicPr:
					setNvPicPr((CTGvmlPictureNonVisual)eh);
					break;
				case ElementNames.ID_spPr:
					setSpPr((CTShapeProperties)eh);
					break;
				case ElementNames.ID_style:
					setStyle((CTShapeStyle)eh);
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
