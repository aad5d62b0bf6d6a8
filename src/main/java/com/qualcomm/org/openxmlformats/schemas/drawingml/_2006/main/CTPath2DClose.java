/*
 * Handles an element with no attributes or fields of its own, so all parsing and child handling
 * come from ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

public class CTPath2DClose extends ElementHandlerDefault {
	
		
	public CTPath2DClose(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
}
