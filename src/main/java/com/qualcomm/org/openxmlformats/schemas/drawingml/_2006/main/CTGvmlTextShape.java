/*
 * Builds the text part of a shape from its children: text body, transform, the useSpRect marker
 * and an extension list. createChild makes an xfrm element in namespace 0 get a CTTransform2D
 * handler, which attachChild later casts back when it files the finished child into xfrm. Other
 * elements are created by the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTGvmlTextShape extends ElementHandlerDefault  {

	public CTGvmlTextShape(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}	
	
	public CTOfficeArtExtensionList extLst;
	public CTTextBody txBody;
	public CTGvmlUseShapeRectangle useSpRect;
	public CTTransform2D xfrm;
	
	public void setExtLst(CTOfficeArtExtensionList val) {
		this.extLst = val;
	}	

	public void setTxBody(CTTextBody val) {
		this.txBody = val;
	}	

	public void setUseSpRect(CTGvmlUseShapeRectangle val) {
		this.useSpRect = val;
	}	

	public void setXfrm(CTTransform2D val) {
		this.xfrm = val;
	}	

	@Override
	public void attachChild(IElementHandler eh) {
		if(((ElementHandlerDefault)eh).namespaceId == 0) {		
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){
				case ElementNames.ID_extLst:
					setExtLst((CTOfficeArtExtensionList)eh);
					break;
				case ElementNames.ID_txBody:
					setTxBody((CTTextBody)eh);
					break;
				case ElementNames.ID_useSpRect:
					setUseSpRect((CTGvmlUseShapeRectangle)eh);
					break;
				case ElementNames.ID_xfrm:
					setXfrm((CTTransform2D)eh);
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
	
	/**
	 * Returns the handler for a child element before that element is parsed. Only xfrm in
	 * namespace 0 is special-cased; every other element falls through to the base createChild
	 * because eh is still null.
	 */
	@Override
	public IElementHandler createChild(int namespaceId, ElementNames elementId) {
		/*Create an handler for the element according to its namepace and name*/
		IElementHandler eh = null;
		if(namespaceId == 0) {
			switch(elementId.ordinal()){
				case ElementNames.ID_xfrm:
					eh = new CTTransform2D(0, elementId);
					break;
			}
		}		
		if(eh == null) {			
			eh = super.createChild(namespaceId, elementId);
		}
		return eh;
	}
}
