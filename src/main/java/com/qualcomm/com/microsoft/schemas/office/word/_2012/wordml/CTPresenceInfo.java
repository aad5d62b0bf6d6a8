/*
 * Copies the providerId and userId attributes of one element as plain strings before handing the
 * element to the base handler.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2012.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPresenceInfo extends ElementHandlerDefault {

	public CTPresenceInfo(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Each stays null when its attribute is missing. Both are read independently, so either may be
	 * set without the other.
	 */
	public String providerId;
	public String userId;

	public void setProviderId(String val) {
		providerId = val;
	}

	public void setUserId(String val) {
		userId = val;
	}

	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "providerId");
		if (attrVal != null) {
			setProviderId(attrVal);
		}

		attrVal = getValue(atts, "userId");
		if (attrVal != null) {
			setUserId(attrVal);
		}

		super.startElement(uri, localName, qName, atts);
	}

}
