/*
 * Handler for the useSpRect element, with no fields or overrides of its own; CTGvmlTextShape
 * stores it as a child.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

public class CTGvmlUseShapeRectangle extends ElementHandlerDefault  {

	public CTGvmlUseShapeRectangle(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}	
	
}
