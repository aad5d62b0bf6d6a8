/*
 * Handler with no attributes or children of its own; the constructor passes both ids to
 * ElementHandlerDefault, which does all the parsing.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

public class CTInverseGammaTransform extends ElementHandlerDefault {


	public CTInverseGammaTransform(int namespaceId,ElementNames elementId) {
		super(namespaceId,elementId);
	}

}
