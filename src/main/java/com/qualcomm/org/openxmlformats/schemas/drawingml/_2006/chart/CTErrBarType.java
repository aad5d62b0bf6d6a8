/*
 * Handles an error-bar-type element during parsing. On the start tag it reads the optional val
 * attribute, converts it with STErrBarType.fromValue and keeps the result in val, then passes the
 * event on to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTErrBarType extends ElementHandlerDefault {
	
	public STErrBarType val;


	public CTErrBarType(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Sets the "val" attribute
	 */
	public void setVal (STErrBarType val) {
		this.val = val;
	}
	
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
	
		String valA = getValue(atts, "val");
		if (valA != null) {
			setVal(STErrBarType.fromValue(valA));
		}
		
		super.startElement(uri, localName, qName, atts);
	}

}
