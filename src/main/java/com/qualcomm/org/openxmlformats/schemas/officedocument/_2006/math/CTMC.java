/*
 * Keeps the mcPr child of its element: attachChild stores a namespace-16 child with ordinal 1666
 * as a CTMCPr, and any other child is passed to the inherited attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTMC extends ElementHandlerDefault {
	public CTMCPr mcPr;
	public CTMC(int id, ElementNames eName) {
		super(id, eName);
	}
	public void setMcPr(CTMCPr mcPr) {
		this.mcPr = mcPr;
	}
	
	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault)eh).namespaceId == 16) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 1666:
				// A later ordinal-1666 child replaces an earlier one.
				setMcPr((CTMCPr)eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
