/*
 * Reads an optional val attribute from the start tag, converts it with the base getBoolean, and
 * stores it in a Boolean field before the base startElement runs.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTBooleanFalse extends ElementHandlerDefault {

	public CTBooleanFalse(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	// attributes
	public Boolean val;
	public void setVal(Boolean val) {
		this.val = val;
	}

	/**
	 * If val is absent, nothing is set, so the field stays null on a new handler rather than
	 * taking a default value.
	 */
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		
		String attrVal;
		
		// read attributes
		if (null != ( attrVal = getValue(atts,"val" ) ) ) {
			setVal(super.getBoolean(attrVal)); // simple
		}
		
		super.startElement(uri, localName, qName, atts);
	}

}
