/*
 * Handles one border element that also keeps its id attribute as the raw string, with no
 * conversion, before giving all attributes to CTBorder's startElement.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPageBorder extends CTBorder {
	public String id;
	public CTPageBorder(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setId(String val) {
		id = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String val;
		val = getValue(atts,"id");
		if(val != null) {
			setId(val);
		}
		super.startElement(uri, localName, qName, atts);
	}

}
