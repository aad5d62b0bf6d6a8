/*
 * Reads the x and y attributes of a point element as unparsed strings, each left null if absent,
 * then passes the start event to the base handler; no numeric conversion or range check happens
 * here.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTLPoint extends ElementHandlerDefault {
	
	// Attributes
	public String x;
	public String y;
	
	public CTTLPoint(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	public void setX(String val) {
		this.x = val;
	}

	public void setY(String val) {
		this.y = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		
		attrVal = getValue(atts, "x");
		if (attrVal != null)
			setX(attrVal);
		attrVal = getValue(atts, "y");
		if (attrVal != null)
			setY(attrVal);

		super.startElement(uri, localName, qName, atts);
	}
	
}
