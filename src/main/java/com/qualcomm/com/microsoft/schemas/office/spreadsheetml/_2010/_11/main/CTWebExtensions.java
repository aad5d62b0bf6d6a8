/*
 * Gathers web-extension child handlers while parsing. attachChild keeps children that match one
 * fixed namespace and element ordinal in a lazily built list, and passes every other child to the
 * superclass.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class  CTWebExtensions  extends ElementHandlerDefault{
	/**
	 * Null until the first matching child arrives, then holds the children in the order they were
	 * attached.
	 */
	public List<CTWebExtension> webExtension;
	public CTWebExtensions(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}
	
	public void setWebExtension(CTWebExtension val){
		if (webExtension == null){
			webExtension = new ArrayList<CTWebExtension>();
		}
		webExtension.add(val);
	}
	
	public void attachChild(IElementHandler eh){
		if (((ElementHandlerDefault)eh).namespaceId == 61) {
	    	switch (((ElementHandlerDefault)eh).elementId.ordinal()){
			case 2789:
				setWebExtension((CTWebExtension)eh);
				return;
			default:
				break;
	    	}
		};
		// Any child that does not match falls through to here.
		super.attachChild(eh);
	}
}
