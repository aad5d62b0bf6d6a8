/*
 * Reads the id attribute of one element into a long via getlong during startElement, then hands
 * the event to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCustomShowId extends ElementHandlerDefault {

	public CTCustomShowId(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Primitive, so it stays 0 when the element has no id attribute.
	 */
	public long id;
	public void setId(long val) { id = val; }

	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

		String attrVal;
		attrVal = getValue(atts, "id");
		if(attrVal!=null) {
			setId(getlong(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}
}
