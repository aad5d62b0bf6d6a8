/*
 * Marks an element that carries no value; it adds no fields or parsing and only passes the
 * namespace and element id up to ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.docpropsvtypes;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

/**
 * Empty
 */

public class CTEmpty extends ElementHandlerDefault {
	public CTEmpty(int ns, ElementNames eId) {
		super(ns, eId);
	}

}
