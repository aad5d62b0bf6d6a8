/*
 * Collects every child with namespace 67 and element ordinal 678, cast to
 * CTCategoryFilterException, into a list in the order attachChild receives them. All other
 * children go to the base attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTCategoryFilterExceptions extends ElementHandlerDefault {

	public CTCategoryFilterExceptions(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	// children
	public List<CTCategoryFilterException> categoryFilterException;
	/**
	 * The list is created on the first call, so it stays null when no such child was attached, and
	 * duplicates are all kept.
	 */
	public void setCategoryFilterException(CTCategoryFilterException val) {
		if(null==categoryFilterException) categoryFilterException = new ArrayList<CTCategoryFilterException> ();
		categoryFilterException.add(val);
	}

	public void attachChild(IElementHandler eh) {
		switch( ((ElementHandlerDefault)eh).namespaceId ) {
		case 67:
			switch( ((ElementHandlerDefault)eh).elementId.ordinal() ) {
				case 678:
					setCategoryFilterException((CTCategoryFilterException)eh);
					return; // eject
			default:
				break;
			}
			break;
		default:
			break;
		}
		
		super.attachChild(eh);
		
	}

}
