/*
 * Handles an error-direction element. When the start tag arrives, the optional val attribute is
 * turned into an STErrDir through fromValue and stored in val before the event goes on to the base
 * handler. Without the attribute, val stays null.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTErrDir extends ElementHandlerDefault {
	
	public STErrDir val;


	public CTErrDir(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Sets the "val" attribute
	 */
	public void setVal (STErrDir val) {
		this.val = val;
	}
	
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
	
		String valA = getValue(atts, "val");
		if (valA != null) {
			setVal(STErrDir.fromValue(valA));
		}
		
		super.startElement(uri, localName, qName, atts);
	}

}
