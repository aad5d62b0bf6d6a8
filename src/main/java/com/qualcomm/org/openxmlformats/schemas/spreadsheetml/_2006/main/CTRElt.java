/*
 * Holds a rich text run. createChild makes a plain generic handler for the text child so that its
 * character data is gathered, and attachChild then copies that text into t and keeps the run
 * properties handler in rPr.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTRElt extends ElementHandlerDefault {

	public CTRPrElt rPr;
	public String t;

	public CTRElt(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setRPr(CTRPrElt val) {
		rPr = val;
	}

	public void setT(String val) {
		t = val;
	}


	@Override
	public void attachChild(IElementHandler eh) {

		// cases are ElementNames ordinals
		if (((ElementHandlerDefault)eh).namespaceId == 28) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 2050:
				 setRPr((CTRPrElt)eh);
				 return;
			case 2490:
				 // Only the string is kept; the generic child handler itself is not stored once
				 // getCDATA has been read.
				 setT(((ElementHandlerDefault)eh).getCDATA());
				 return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}

	@Override
	public IElementHandler createChild(int namespaceId, ElementNames elementId) {
		if (namespaceId == 28) {
			switch (elementId.ordinal()) {
			case 2490:
				 ElementHandlerDefault eh = new ElementHandlerDefault(namespaceId, elementId);
				 return eh;
			default:
				break;
			}
		}
		return super.createChild(namespaceId, elementId);
	}
}
