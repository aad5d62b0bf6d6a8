/*
 * Gathers the control children of one element into a list, in the order attachChild receives them;
 * any other child goes to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTControlList extends ElementHandlerDefault {

	public CTControlList(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public List<CTControl> control;

	/**
	 * The list is created on the first control, so it stays null when none is attached; duplicates
	 * are all kept.
	 */
	public void setControl(CTControl val) { 
		if(control == null) {
			control = new ArrayList<CTControl>();
		}
		control.add(val);
	}
	
	public void attachChild(IElementHandler eh) {

		if (((ElementHandlerDefault)eh).namespaceId==24 ) {
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 832: {
				setControl((CTControl) eh);
				return;
			}
			}
		}
		super.attachChild(eh);
	}
}
