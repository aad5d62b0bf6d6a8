/*
 * Collects each connection child of a connection list into cxn, in the order attachChild receives
 * them. The list is created on the first one, and other children go to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTCxnList extends ElementHandlerDefault {

	public CTCxnList(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Null, not an empty list, when the list element had no connection children.
	 */
	public List<CTCxn> cxn;

	public void setCxn(CTCxn val) {
		if (this.cxn == null) {
			cxn = new ArrayList<CTCxn>();
		}
		cxn.add(val);
	}

	@Override
	public void attachChild(IElementHandler completedChild) {
		if(((ElementHandlerDefault) completedChild).namespaceId ==4){
			// cases are ElementNames ordinals
			switch(((ElementHandlerDefault) completedChild).elementId.ordinal()){ 
				case 898: 
					setCxn((CTCxn) completedChild); 
					return; 
				default:break;
			}
		}
		super.attachChild(completedChild);
	}
}
