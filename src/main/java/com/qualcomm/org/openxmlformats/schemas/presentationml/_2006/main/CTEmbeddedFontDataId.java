/*
 * Captures the id attribute of one element as a string during startElement, then defers to the
 * base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTEmbeddedFontDataId extends ElementHandlerDefault {

	public CTEmbeddedFontDataId(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Null until startElement finds an id attribute; the value is not parsed or checked.
	 */
	public String id;
	public void setId(String val) { id = val; }

	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

		String attrVal;
		attrVal = getValue(atts, "id");
		if(attrVal!=null) {
			setId(attrVal);
		}
		super.startElement(uri, localName, qName, atts);
	}
}
