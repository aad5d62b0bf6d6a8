/*
 * Holds one entry that pairs a numeric index with a unique id, both filled from child elements
 * through attachChild rather than from attributes.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTChartDataPointUniqueIDMapEntry extends ElementHandlerDefault {

	public CTChartDataPointUniqueIDMapEntry(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	// children
	public long ptidx;
	public void setPtidx(long val) {
		this.ptidx = val;
	}
	public CTChartUniqueID uniqueID;
	public void setUniqueID(CTChartUniqueID val) {
		this.uniqueID = val;
	}

	/**
	 * For ordinal 2021, the child itself is not kept; its getlong() result is copied into ptidx,
	 * which stays 0 if that child never arrives. For ordinal 2717, the child itself is stored as
	 * uniqueID. Both cases require namespace 67.
	 */
	public void attachChild(IElementHandler eh) {
		switch( ((ElementHandlerDefault)eh).namespaceId ) {
		case 67:
			switch( ((ElementHandlerDefault)eh).elementId.ordinal() ) {
				case 2021:
					setPtidx(((ElementHandlerDefault)eh).getlong());
					return; // eject
				case 2717:
					setUniqueID((CTChartUniqueID)eh);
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
