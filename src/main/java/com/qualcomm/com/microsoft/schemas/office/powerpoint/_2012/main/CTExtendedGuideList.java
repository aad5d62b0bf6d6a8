/*
 * Gathers a guide list: attachChild appends each CTExtendedGuide child (namespace 51, ordinal
 * 1365) to guide and keeps one CTExtensionList (ordinal 1170). Any other child goes to the base
 * class.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2012.main;

import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTExtendedGuideList extends ElementHandlerDefault {


	// children
	public CTExtensionList extLst;
	/**
	 * Stays null until the first guide arrives, so callers must allow for null when the list has
	 * no guides.
	 */
	public List<CTExtendedGuide> guide;

	public CTExtendedGuideList(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
		
	} // constructor

	
	
	public void setExtLst(CTExtensionList val) {
		this.extLst = val;
	}



	public void setGuide(CTExtendedGuide val) {
		// Created on first use, and guides keep their arrival order; for example, three guide
		// children give a three-item list.
		if (null == guide) {
			guide = new ArrayList<CTExtendedGuide>();
		}
		this.guide.add(val);
	}



	@Override
	public void attachChild(IElementHandler eh) {

		// namespace and element ids are matched by their numeric ordinals
		if (((ElementHandlerDefault) eh).namespaceId == 51) {
			switch(((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 1170:
				this.setExtLst((CTExtensionList) eh);
				break;
			case 1365:
				this.setGuide((CTExtendedGuide) eh);
				break;
			default:
				super.attachChild(eh);
				break;
			}	
		} else {
			super.attachChild(eh);
		}

	} // attachChild
	
} // class
