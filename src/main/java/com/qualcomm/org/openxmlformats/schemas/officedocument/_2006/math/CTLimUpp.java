/*
 * Collects the parsed children of its element into three typed fields as the handler tree is
 * built. attachChild receives each child; a child in namespace id 16 with element ordinal 1104,
 * 1559 or 1564 is stored, and any other child is handed to the inherited attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTLimUpp extends ElementHandlerDefault {
	public CTOMathArg e;
	public CTOMathArg lim;
	public CTLimUppPr limUppPr;
	public CTLimUpp(int id, ElementNames eName) {
		super(id, eName);
	}
	public void setE(CTOMathArg e) {
		this.e = e;
	}
	public void setLim(CTOMathArg lim) {
		this.lim = lim;
	}
	public void setLimUppPr(CTLimUppPr limUppPr) {
		this.limUppPr = limUppPr;
	}
	
	@Override
	public void attachChild(IElementHandler eh) {
		// Every child is cast to ElementHandlerDefault before its namespace id is read, so this
		// method expects only such handlers.
		if (((ElementHandlerDefault)eh).namespaceId == 16) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 1104:
				// e and lim are both CTOMathArg, so only ordinals 1104 and 1559 tell them apart; a
				// repeated ordinal replaces the child stored earlier.
				setE((CTOMathArg)eh);
				return;
			case 1559:
				setLim((CTOMathArg)eh);
				return;
			case 1564:
				setLimUppPr((CTLimUppPr)eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
