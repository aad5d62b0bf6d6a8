/*
 * Handles a placeholder element while parsing: createChild builds a CTString for the namespace-35
 * child with element ordinal 1059, and attachChild stores that same child in docPart. Every other
 * child is left to the inherited handlers.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTPlaceholder extends ElementHandlerDefault {
	/**
	 * Null until the matching child is attached; a repeated child replaces the earlier one.
	 */
	public CTString docPart;

	public CTPlaceholder(int namespace, ElementNames element) {
		super(namespace, element);
	}

	public void setDocPart(CTString val) {
		docPart = val;
	}

	@Override
	public void attachChild(IElementHandler child) {
		if (((ElementHandlerDefault)child).namespaceId == 35) {
			switch(((ElementHandlerDefault)child).elementId.ordinal()) {
			case 1059:
				setDocPart((CTString)child);
				return;
			}
		}
		super.attachChild(child);
	}

	@Override
	public IElementHandler createChild(int namespace, ElementNames element) {
		if (namespace == 35) {
			switch(element.ordinal()) {
			case 1059:
				return new CTString(namespace, element);
			}
		}
		return super.createChild(namespace, element);
	}

}
