/*
 * Keeps the val attribute of one element as raw text, with no parsing or checking, before passing
 * the element on to the base handler.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2012.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTGuid extends ElementHandlerDefault {

	public CTGuid(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Null when the element has no val attribute.
	 */
	public String val;

	public void setVal(String val) {
		this.val = val;
	}

	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "val");
		if (attrVal != null) {
			setVal(attrVal);
		}

		super.startElement(uri, localName, qName, atts);
	}

}
