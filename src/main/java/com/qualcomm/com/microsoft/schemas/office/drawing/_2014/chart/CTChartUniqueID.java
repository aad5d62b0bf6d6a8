/*
 * Stores the optional val attribute of its element's start tag as raw text, with no checks or
 * conversion, then calls the base startElement with the same arguments.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTChartUniqueID extends ElementHandlerDefault {

	public CTChartUniqueID(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	// attributes
	public String val;
	public void setVal(String val) {
		this.val = val;
	}

	/**
	 * When val is absent, the field keeps its previous value, which is null for a new handler.
	 */
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		
		String attrVal;
		
		// read attributes
		if (null != ( attrVal = getValue(atts,"val" ) ) ) {
			setVal(attrVal); // simple
		}
		
		super.startElement(uri, localName, qName, atts);
	}

}
