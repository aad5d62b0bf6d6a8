/*
 * Reads an optional val attribute through the base getboolean into a primitive boolean, then runs
 * the base startElement.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLiteralDataChart extends ElementHandlerDefault {

	public CTLiteralDataChart(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	// attributes
	public boolean val;
	/**
	 * Because the field is primitive, val reads false both when the attribute is absent and when
	 * it converts to false. This differs from the Boolean fields in the other handlers, which stay
	 * null when their attribute is absent.
	 */
	public void setVal(boolean val) {
		this.val = val;
	}

	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		
		String attrVal;
		
		// read attributes
		if (null != ( attrVal = getValue(atts,"val" ) ) ) {
			setVal(getboolean(attrVal)); // simple
		}
		
		super.startElement(uri, localName, qName, atts);
	}

}
