/*
 * Collects external defined name handlers into a list. createChild builds a CTExternalDefinedName
 * for each definedName element in namespace 28, and attachChild appends matching handlers to
 * definedName in arrival order. Other elements are handed to the superclass in both methods.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTExternalDefinedNames extends ElementHandlerDefault {

	/**
	 * Null until the first definedName child is attached; duplicates are appended, not merged.
	 */
	public List<CTExternalDefinedName> definedName = null;

	public CTExternalDefinedNames(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setDefinedName(CTExternalDefinedName val) {
		if (definedName == null) {
			definedName = new ArrayList<CTExternalDefinedName>();
		}
		definedName.add(val);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if(((ElementHandlerDefault)eh).namespaceId==28){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
				case ElementNames.ID_definedName:
					setDefinedName((CTExternalDefinedName)eh);
					return;
				default:
					break;
			}
		  }
		  super.attachChild(eh);
	}
	  
	@Override
	public IElementHandler createChild(int namespaceId, ElementNames elementId) {
		if(namespaceId==28){
			switch(elementId.ordinal()) {
				case ElementNames.ID_definedName:
					// The child is built with the literal 28 rather than the passed id, which is
					// equal here because of the check above.
					return new CTExternalDefinedName(28, elementId);
				default:
					break;
			}
		}
	    return super.createChild(namespaceId, elementId);
	}
}
