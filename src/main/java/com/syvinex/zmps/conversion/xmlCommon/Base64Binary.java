/*
 * Element handler that keeps an element's text as is; inherited getters such as getBase64Binary
 * decode it.
 */
package com.syvinex.zmps.conversion.xmlCommon;

public class Base64Binary extends ElementHandlerDefault {
	public Base64Binary(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	public Base64Binary(String val) {
		super(val);
	}
}
