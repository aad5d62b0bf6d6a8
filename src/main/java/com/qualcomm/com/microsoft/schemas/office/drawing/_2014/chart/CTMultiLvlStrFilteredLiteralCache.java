/*
 * Wraps a single CTMultiLvlStrData child. attachChild stores the child with namespace 67 and
 * ordinal 1722 in multiLvlStrCache and passes any other child to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTMultiLvlStrData;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTMultiLvlStrFilteredLiteralCache extends ElementHandlerDefault {

	public CTMultiLvlStrFilteredLiteralCache(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	// children
	public CTMultiLvlStrData multiLvlStrCache;
	public void setMultiLvlStrCache(CTMultiLvlStrData val) {
		this.multiLvlStrCache = val;
	}

	/**
	 * A matching child returns right after being stored, so the base class never sees it. A second
	 * matching child overwrites the first, and multiLvlStrCache stays null if none arrives.
	 */
	public void attachChild(IElementHandler eh) {
		switch( ((ElementHandlerDefault)eh).namespaceId ) {
		case 67:
			switch( ((ElementHandlerDefault)eh).elementId.ordinal() ) {
				case 1722:
					setMultiLvlStrCache((CTMultiLvlStrData)eh);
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
