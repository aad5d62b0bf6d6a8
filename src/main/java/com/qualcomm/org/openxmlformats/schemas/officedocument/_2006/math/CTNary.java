/*
 * Collects the four children of its element: the properties child naryPr and three CTOMathArg
 * children e, sub and sup. attachChild picks the field from the element ordinal of a namespace-16
 * child, since the three argument fields share one type; other children reach the inherited
 * attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTNary extends ElementHandlerDefault {
	public CTOMathArg e;
	public CTNaryPr naryPr;
	public CTOMathArg sub;
	public CTOMathArg sup;
	
	public CTNary(int id, ElementNames eName) {
		super(id, eName);
	}
	public void setE(CTOMathArg e) {
		this.e = e;
	}
	public void setNaryPr(CTNaryPr naryPr) {
		this.naryPr = naryPr;
	}
	public void setSub(CTOMathArg sub) {
		this.sub = sub;
	}
	public void setSup(CTOMathArg sup) {
		this.sup = sup;
	}
	
	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault)eh).namespaceId == 16) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			// Ordinal 1104 fills e here as it does in CTLimUpp and CTMR, so one ordinal selects
			// the same kind of child across these handlers.
			case 1104:
				setE((CTOMathArg)eh);
				return;
			case 1730:
				setNaryPr((CTNaryPr)eh);
				return;
			case 2453:
				setSub((CTOMathArg)eh);
				return;
			case 2464:
				setSup((CTOMathArg)eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
