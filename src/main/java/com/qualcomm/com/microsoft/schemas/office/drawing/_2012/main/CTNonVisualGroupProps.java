/*
 * Reads the one optional isLegacyGroup attribute from an element's start tag, converts it with the
 * base class's getBoolean, stores it in a public Boolean field, and then calls the base
 * startElement.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2012.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTNonVisualGroupProps extends ElementHandlerDefault {

	public CTNonVisualGroupProps(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	// attributes
	public Boolean isLegacyGroup;
	public void setIsLegacyGroup(Boolean val) {
		this.isLegacyGroup = val;
	}

	/**
	 * When the attribute is absent, the field keeps its prior value, which is null on a new
	 * handler, so readers must check for null as well as for true and false.
	 */
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		
		String attrVal;
		
		// read attributes
		if (null != ( attrVal = getValue(atts,"isLegacyGroup" ) ) ) {
			setIsLegacyGroup(super.getBoolean(attrVal)); // simple
		}
		
		super.startElement(uri, localName, qName, atts);
	}

}
