/*
 * Accumulates every CTMC child of its element in arrival order. attachChild appends namespace-16
 * children with ordinal 1664 to mc through setMc and forwards everything else to the inherited
 * attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTMCS extends ElementHandlerDefault {
	/**
	 * Null until the first CTMC is attached, and no method here clears it.
	 */
	public List<CTMC> mc;
	public CTMCS(int id, ElementNames eName) {
		super(id, eName);
	}
	
	public void setMc(CTMC mc) {
		if (null == this.mc) {
			this.mc = new ArrayList<CTMC>();
		}
		this.mc.add(mc);
	}
	
	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault)eh).namespaceId == 16) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 1664:
				setMc((CTMC)eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
