/*
 * Reads the single rId attribute of a reviewed entry into a primitive long when the element opens.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTReviewed extends ElementHandlerDefault {

	/**
	 * Stays 0 when rId is absent, so a missing attribute looks the same as an rId of 0.
	 */
	public long rId;

	public CTReviewed(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setRId(long val) {
		rId = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

		String val = getValue(atts, "rId");
		if (val != null) {
			setRId(getlong(val));
		}
		super.startElement(uri, localName, qName, atts);
	}
}
