package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

/**
 * Handler with no attributes or children of its own; the constructor passes both ids on and the
 * base class does the rest.
 */
public class CTNoFillProperties extends ElementHandlerDefault {


	public CTNoFillProperties(int namespaceId,ElementNames elementId) {
		super(namespaceId,elementId);
	}

}
