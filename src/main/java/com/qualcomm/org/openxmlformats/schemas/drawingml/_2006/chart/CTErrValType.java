/*
 * Handles an error-value-type element during parsing, and its start tag is the only input it
 * reads. A present val attribute is mapped to STErrValType by fromValue and stored, an absent one
 * leaves val null, and the base handler then sees the event.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTErrValType extends ElementHandlerDefault {
	
	public STErrValType val;


	public CTErrValType(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Sets the "val" attribute
	 */
	public void setVal (STErrValType val) {
		this.val = val;
	}
	
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
	
		String valA = getValue(atts, "val");
		if (valA != null) {
			setVal(STErrValType.fromValue(valA));
		}
		
		super.startElement(uri, localName, qName, atts);
	}

}
