/*
 * Records a tracked change to paragraph properties. On top of what CTTrackChange holds, it builds
 * a CTPPrBase for its pPr child and keeps that handler once it is attached.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTPPrChange extends CTTrackChange {
	/**
	 * The type is CTPPrBase, not CTPPrGeneral, so a pPrChange nested inside the recorded
	 * properties is not kept by this handler.
	 */
	public CTPPrBase pPr;
	public CTPPrChange(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setPPr(CTPPrBase val) {
		pPr = val;
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if(((ElementHandlerDefault)eh).namespaceId == 35) {
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
			case ElementNames.ID_pPr : setPPr((CTPPrBase)eh); return;
			}
		}
		super.attachChild(eh);
	}

	@Override
	public IElementHandler createChild(int namespaceId, ElementNames elementId) {
		if(namespaceId == 35) {
			switch(elementId.ordinal()) {
			case ElementNames.ID_pPr : return new CTPPrBase(35, elementId);
			}
		}
		return super.createChild(namespaceId, elementId);
	}

}
