/*
 * Adds one more child, pPrChange, to the paragraph-property handler and keeps it as a CTPPrChange.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTPPrGeneral extends CTPPrBase {
	public CTPPrChange pPrChange;
	public CTPPrGeneral(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setPPrChange(CTPPrChange val) {
		pPrChange = val;
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if(((ElementHandlerDefault)eh).namespaceId == 35) {
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
			case ElementNames.ID_pPrChange : setPPrChange((CTPPrChange)eh); return;
			}
		}
		// Every other child, including jc or ind, is then sorted by CTPPrBase.attachChild, so the
		// two switches together cover the element.
		super.attachChild(eh);
	}

}
