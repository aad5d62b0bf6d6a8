/*
 * Gathers one properties child and any number of CTMR children of its element as the handler tree
 * is built. attachChild routes namespace-16 children by ordinal: 1628 sets mPr, 1718 appends to
 * mr, and anything else goes to the inherited attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTM extends ElementHandlerDefault {
	public CTMPr mPr;
	/**
	 * Stays null until the first ordinal-1718 child arrives, so readers must treat null as no CTMR
	 * children.
	 */
	public List<CTMR> mr;
	
	public CTM(int id, ElementNames eName) {
		super(id, eName);
	}
	
	public void setMPr(CTMPr mPr) {
		this.mPr = mPr;
	}
	public void setMr(CTMR mr) {
		if (null == this.mr) {
			this.mr = new ArrayList<CTMR>();
		}
		// Children are kept in the order they are attached, duplicates included.
		this.mr.add(mr);
	}
	
	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault)eh).namespaceId == 16) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 1628:
				setMPr((CTMPr)eh);
				return;
			case 1718:
				setMr((CTMR)eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
