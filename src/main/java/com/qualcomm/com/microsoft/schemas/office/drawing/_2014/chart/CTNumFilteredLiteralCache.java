/*
 * Wraps a single CTNumData child, kept in numCache when attachChild receives namespace 67 with
 * ordinal 1780. Every other child goes to the base attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTNumData;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTNumFilteredLiteralCache extends ElementHandlerDefault {

	public CTNumFilteredLiteralCache(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	// children
	public CTNumData numCache;
	public void setNumCache(CTNumData val) {
		this.numCache = val;
	}

	/**
	 * The child must be an ElementHandlerDefault for the namespace and ordinal checks to work. A
	 * repeated matching child replaces the earlier one.
	 */
	public void attachChild(IElementHandler eh) {
		switch( ((ElementHandlerDefault)eh).namespaceId ) {
		case 67:
			switch( ((ElementHandlerDefault)eh).elementId.ordinal() ) {
				case 1780:
					setNumCache((CTNumData)eh);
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
