/*
 * Gathers four optional child handlers attached by ElementNames ordinal: a camera, a light rig, a
 * backdrop and an extension list. It reads no attributes. Each field is assigned once per matching
 * child, with a later duplicate overwriting the earlier one, and anything unmatched goes to the
 * base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTScene3D extends ElementHandlerDefault {

	public CTCamera camera;
	public CTLightRig lightRig;
	public CTBackdrop backdrop;
	public CTOfficeArtExtensionList extLst;
	
	public CTScene3D(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	public void setBackdrop(CTBackdrop val) {
		this.backdrop = val;
	}

	public void setCamera(CTCamera val) {
		this.camera = val;
	}

	public void setExtLst(CTOfficeArtExtensionList val) {
		this.extLst = val;
	}

	public void setLightRig(CTLightRig val) {
		this.lightRig = val;
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 0) {
			// child elements are matched by their ElementNames ordinal
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			// Each case casts to a specific handler type, so the handler created for that ordinal
			// must be of that type or a ClassCastException follows.
			case 491:
				setBackdrop((CTBackdrop) eh);
				return;
			case 665:
				setCamera((CTCamera) eh);
				return;
			case 1170:
				setExtLst((CTOfficeArtExtensionList) eh);
				return;
			case 1557:
				setLightRig((CTLightRig) eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}

}
