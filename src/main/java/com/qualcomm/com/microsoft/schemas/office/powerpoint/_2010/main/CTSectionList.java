/*
 * Gathers section elements into one list in the order attachChild receives them; children with any
 * other namespace or ordinal fall through to the base attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * CT_SectionList
**/
public class CTSectionList extends ElementHandlerDefault {

	/**
	 * Null until the first section arrives, so a section list with no section children leaves this
	 * null rather than empty.
	 */
	public List<CTSection> section;

	public CTSectionList(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}


	public void setSection(CTSection val ){
		// Created lazily on first use; duplicates are appended, not merged.
		if(section == null)section = new ArrayList<CTSection>();
		section.add(val);
	}
	@Override
	public void attachChild(IElementHandler eh){
		switch(((ElementHandlerDefault)eh).namespaceId){

		case 50:
			// cases are ElementNames ordinals
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){

			case 2215:
				// The cast throws ClassCastException if the handler at ordinal 2215 is not a
				// CTSection.
				this.setSection((CTSection)eh);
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
