/*
 * Same layout as CTSdtRow, except the content part is a CTSdtContentRun. createChild builds that
 * part for ordinal 2207 in namespace 35, and attachChild casts it back to store it. Ordinals 2208
 * and 2209 fill the end-properties and properties fields, and anything else goes to the
 * superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTSdtRun extends ElementHandlerDefault {
	public CTSdtRun(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	public CTSdtContentRun sdtContent;
	public CTSdtEndPr sdtEndPr;
	public CTSdtPr sdtPr;

	public void setSdtContent(CTSdtContentRun val) {
		sdtContent = val;
	}

	public void setSdtEndPr(CTSdtEndPr val) {
		sdtEndPr = val;
	}

	public void setSdtPr(CTSdtPr val) {
		sdtPr = val;
	}

	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 35) {
			// Example: a child in namespace 35 with ordinal 2209 is stored in sdtPr, while ordinal
			// 2209 from any other namespace is passed to super.attachChild.
			switch(((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 2207:
				setSdtContent((CTSdtContentRun) eh);
				break;
			case 2208:
				setSdtEndPr((CTSdtEndPr) eh);
				break;
			case 2209:
				setSdtPr((CTSdtPr) eh);
				break;
			default:
				super.attachChild(eh);
			}
		} else {
			super.attachChild(eh);
		}
	}

	public IElementHandler createChild(int namespaceId, ElementNames elementId) {
		if (namespaceId == 35) {
			switch(elementId.ordinal()) {
			case 2207:
				return new CTSdtContentRun(35, elementId);
			default:
				return super.createChild(namespaceId, elementId);
			}
		} else {
			return super.createChild(namespaceId, elementId);
		}
	}
}
