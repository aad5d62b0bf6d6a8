/*
 * Collects the slide id entries of a section into a list in arrival order. attachChild matches one
 * ordinal in namespace 50 and hands everything else to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * CT_SectionSlideIdList
**/
public class CTSectionSlideIdList extends ElementHandlerDefault {

	/**
	 * Stays null when no entry is attached, so readers must check for null before iterating.
	 */
	public List<CTSectionSlideIdListEntry> sldId;

	public CTSectionSlideIdList(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}


	public void setSldId(CTSectionSlideIdListEntry val ){
		// Allocates the list on the first entry only; each later entry is appended, so repeated
		// ids all stay in the list.
		if(sldId == null)sldId = new ArrayList<CTSectionSlideIdListEntry>();
		sldId.add(val);
	}
	@Override
	public void attachChild(IElementHandler eh){
		switch(((ElementHandlerDefault)eh).namespaceId){

		case 50:
			// cases are ElementNames ordinals
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){

			case 2308:
				// The handler must be a CTSectionSlideIdListEntry, or the cast throws
				// ClassCastException.
				this.setSldId((CTSectionSlideIdListEntry)eh);
				break;
			default:
				super.attachChild(eh);
				break;
			}
			break;
		default:
			super.attachChild(eh);
			break;
		}
	}

}
