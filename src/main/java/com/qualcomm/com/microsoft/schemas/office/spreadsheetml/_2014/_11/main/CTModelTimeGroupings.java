/*
 * Acts as a container during parsing. attachChild collects each child time-grouping handler that
 * matches one fixed namespace and element ordinal, and defers the rest to the superclass.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2014._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class  CTModelTimeGroupings  extends ElementHandlerDefault{
	/**
	 * Built lazily and kept in attach order, with duplicates kept. Null means no grouping was
	 * attached.
	 */
	public List<CTModelTimeGrouping> modelTimeGrouping;
	public CTModelTimeGroupings(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}
	
	public void setModelTimeGrouping(CTModelTimeGrouping val){
		if (modelTimeGrouping == null){
			modelTimeGrouping = new ArrayList<CTModelTimeGrouping>();
		}
		modelTimeGrouping.add(val);
	}
	
	public void attachChild(IElementHandler eh){
		if (((ElementHandlerDefault)eh).namespaceId == 73) {
	    	switch (((ElementHandlerDefault)eh).elementId.ordinal()){
			case 1700:
				setModelTimeGrouping((CTModelTimeGrouping)eh);
				return;
			default:
				break;
	    	}
		};
		// Any child that does not match ends up here.
		super.attachChild(eh);
	}
}
