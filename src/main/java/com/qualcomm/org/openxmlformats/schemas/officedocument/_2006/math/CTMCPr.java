/*
 * Stores two property children of its element, count and mcJc, as they are attached during
 * parsing; only namespace-16 children with ordinal 840 or 1665 are kept here, and all others go to
 * the inherited attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTMCPr extends ElementHandlerDefault {
	public CTInteger255 count;
	public CTXAlign mcJc;
	public CTMCPr(int id, ElementNames eName) {
		super(id, eName);
	}
	public void setCount(CTInteger255 count) {
		this.count = count;
	}
	public void setMcJc(CTXAlign mcJc) {
		this.mcJc = mcJc;
	}
	
	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault)eh).namespaceId == 16) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 840:
				// Each field holds only the last child seen for its ordinal; one that never
				// arrives stays null.
				setCount((CTInteger255)eh);
				return;
			case 1665:
				setMcJc((CTXAlign)eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
