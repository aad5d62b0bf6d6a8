/*
 * Gathers the value objects and colours of a colour scale element into two lists as their child
 * handlers are attached. It reads no attributes itself.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTColor;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTColorScale extends ElementHandlerDefault {

	public List<CTCfvo> cfvo;

	public List<CTColor> color;


	public CTColorScale(int namespaceId, ElementNames elementId) {

		super(namespaceId, elementId);

	}


	/**
	 * Creates the list on first use and appends to it, so the order matches attachment order and
	 * the list is null when no such child was seen. setColor works the same way.
	 */
	public void setCfvo(CTCfvo val) {
		if(cfvo == null)
			cfvo = new ArrayList<CTCfvo>();
		cfvo.add(val);
	}

	public void setColor(CTColor val) {
		if(color == null)
			color = new ArrayList<CTColor>();
		color.add(val);
	}


	@Override
 public void attachChild(IElementHandler eh) {

		// case labels are ElementNames ordinals
		if(((ElementHandlerDefault)eh).namespaceId == 60){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){
		case 697:
			setCfvo((CTCfvo) eh);
			return;
		case 769:
			setColor((CTColor) eh);
			return;
		default:
			break;
			}
		}
		super.attachChild(eh);
	 }


}
