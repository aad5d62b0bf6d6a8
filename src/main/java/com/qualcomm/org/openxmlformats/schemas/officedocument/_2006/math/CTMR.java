/*
 * Keeps all ordinal-1104 children of its element as a list of CTOMathArg, in the order attachChild
 * receives them; namespace-16 children with other ordinals and children from other namespaces go
 * to the inherited attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTMR extends ElementHandlerDefault {
	/**
	 * Null until the first ordinal-1104 child is attached, not an empty list.
	 */
	public List<CTOMathArg> e;
	public CTMR(int id, ElementNames eName) {
		super(id, eName);
	}
	public void setE(CTOMathArg e) {
		if (null == this.e) {
			this.e = new ArrayList<CTOMathArg>();
		}
		this.e.add(e);
	}
	
	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault)eh).namespaceId == 16) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 1104:
				setE((CTOMathArg)eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}

}
