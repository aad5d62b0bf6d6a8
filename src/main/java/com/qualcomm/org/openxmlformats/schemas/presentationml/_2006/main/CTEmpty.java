/*
 * Adds no fields or overrides, so an element using this handler is processed entirely by the base
 * class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

public class CTEmpty extends ElementHandlerDefault {

	public CTEmpty(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
}
