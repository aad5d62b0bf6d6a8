/*
 * Gathers every color transform header child of a list element into colorsDefHdr, in the order
 * attachChild receives them. Other children go to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTColorTransformHeaderLst extends ElementHandlerDefault {

	public CTColorTransformHeaderLst(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Stays null when the list element has no header children.
	 */
	public List<CTColorTransformHeader> colorsDefHdr;

	public void setColorsDefHdr(CTColorTransformHeader val) {
		if (this.colorsDefHdr == null) {
			colorsDefHdr = new ArrayList<CTColorTransformHeader>();
		}
		colorsDefHdr.add(val);
	}

	@Override
	public void attachChild(IElementHandler completedChild) {
		if(((ElementHandlerDefault) completedChild).namespaceId ==4){
			// cases are ElementNames ordinals
			switch(((ElementHandlerDefault) completedChild).elementId.ordinal()){ 
				// Ordinal 786 is the only case. A matching child is cast to
				// CTColorTransformHeader, so the handler class created for that ElementNames entry
				// must be that type.
				case 786: 
					setColorsDefHdr((CTColorTransformHeader) completedChild); 
					return; 
				default:break;
			}
		}
		super.attachChild(completedChild);
	}
}
