/*
 * Element handler that keeps an element's text as is; inherited getters parse it on request.
 */
package com.syvinex.zmps.conversion.xmlCommon;

public class DateTime extends ElementHandlerDefault {
	public DateTime(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	public DateTime(String val) {
		super(val);
	}
}
