/*
 * Holds two CTRatio children, chosen by ElementNames ordinal in attachChild; it reads no
 * attributes of its own.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTScale2D extends ElementHandlerDefault {

	/**
	 * Null until the matching child is attached; a repeated child replaces the earlier one.
	 */
	public CTRatio sx;
	public CTRatio sy;
	
	public CTScale2D(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	public void setSx(CTRatio val) {
		this.sx = val;
	}

	public void setSy(CTRatio val) {
		this.sy = val;
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 0) {
			// child elements are matched by their ElementNames ordinal
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			// The cast requires the handler for this ordinal to be a CTRatio, otherwise a
			// ClassCastException is thrown.
			case 2482:
				setSx((CTRatio) eh);
				return;
			case 2483:
				setSy((CTRatio) eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
