/*
 * Marks a null-valued element; it adds no fields or parsing and only passes the namespace and
 * element id up to ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.docpropsvtypes;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

/**
 * Null
 */

public class CTNull extends ElementHandlerDefault {
	public CTNull(int ns, ElementNames eId) {
		super(ns, eId);
	}

}
