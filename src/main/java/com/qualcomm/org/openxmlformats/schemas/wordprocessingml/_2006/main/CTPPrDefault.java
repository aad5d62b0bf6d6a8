/*
 * Keeps one CTPPrGeneral taken from a pPr child in namespace id 35, and passes any other child to
 * the inherited attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTPPrDefault extends ElementHandlerDefault {
	public CTPPrGeneral pPr;
	public CTPPrDefault(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setPPr(CTPPrGeneral val) {
		pPr = val;
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if(((ElementHandlerDefault)eh).namespaceId == 35) {
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
			// With no createChild override here, the pPr handler must already be a CTPPrGeneral
			// for this cast to succeed.
			case ElementNames.ID_pPr : setPPr((CTPPrGeneral)eh); return;
			}
		}
		super.attachChild(eh);
	}

}
