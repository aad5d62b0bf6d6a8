/*
 * Holds the ctrlPr child of its element: attachChild keeps a namespace-16 child with ordinal 853
 * as a CTCtrlPr and passes every other child to the inherited attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTLimUppPr extends ElementHandlerDefault {
	public CTCtrlPr ctrlPr;
	
	public CTLimUppPr(int id, ElementNames eName) {
		super(id, eName);
	}
	public void setCtrlPr(CTCtrlPr ctrlPr) {
		this.ctrlPr = ctrlPr;
	}
	
	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault)eh).namespaceId == 16) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 853:
				// A repeated ordinal-853 child overwrites the earlier one, so the last one parsed
				// wins.
				setCtrlPr((CTCtrlPr)eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
