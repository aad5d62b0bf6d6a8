/*
 * Handler that adds nothing to ElementHandlerDefault; it forwards both ids to the base constructor
 * and inherits all element handling.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

public class CTInverseTransform extends ElementHandlerDefault {


	public CTInverseTransform(int namespaceId,ElementNames elementId) {
		super(namespaceId,elementId);
	}

}
