/*
 * Builds a list of map entries. attachChild appends each child with namespace 67 and ordinal 2020,
 * cast to CTChartDataPointUniqueIDMapEntry, and passes any other child to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTChartDataPointUniqueIDMap extends ElementHandlerDefault {

	public CTChartDataPointUniqueIDMap(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	// children
	public List<CTChartDataPointUniqueIDMapEntry> ptentry;
	/**
	 * Creates the list lazily, so ptentry is null until the first entry arrives. After three
	 * entries, it holds them in arrival order at indexes 0 to 2.
	 */
	public void setPtentry(CTChartDataPointUniqueIDMapEntry val) {
		if(null==ptentry) ptentry = new ArrayList<CTChartDataPointUniqueIDMapEntry> ();
		ptentry.add(val);
	}

	public void attachChild(IElementHandler eh) {
		switch( ((ElementHandlerDefault)eh).namespaceId ) {
		case 67:
			switch( ((ElementHandlerDefault)eh).elementId.ordinal() ) {
				case 2020:
					setPtentry((CTChartDataPointUniqueIDMapEntry)eh);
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
