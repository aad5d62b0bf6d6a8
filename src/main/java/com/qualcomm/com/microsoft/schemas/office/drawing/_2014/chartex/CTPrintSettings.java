/*
 * Gathers print settings from three child handlers: header/footer, page margins and page setup.
 * Each is chosen by its namespace-69 element ordinal and cast to its type, and any other child is
 * left to the base attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTPrintSettings extends ElementHandlerDefault {

	public CTHeaderFooter headerFooter;
	public CTPageMargins pageMargins;
	public CTPageSetup pageSetup;

	public CTPrintSettings(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setHeaderFooter(CTHeaderFooter val) {
		headerFooter = val;
	}

	public void setPageMargins(CTPageMargins val) {
		pageMargins = val;
	}

	public void setPageSetup(CTPageSetup val) {
		pageSetup = val;
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 69) {
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			// The cast requires that the handler created for each ordinal is of the matching
			// class, or a ClassCastException is thrown. A repeated child with the same ordinal
			// overwrites the earlier reference.
			case 1384:
				setHeaderFooter((CTHeaderFooter) eh);
				return;
			case 1868:
				setPageMargins((CTPageMargins) eh);
				return;
			case 1870:
				setPageSetup((CTPageSetup) eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
