/*
 * Handles a grouping element. The start tag's val attribute, if any, is looked up in STGrouping
 * with fromValue and kept in val. An absent attribute leaves val null, and the base handler
 * receives the event afterwards in either case.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTGrouping extends ElementHandlerDefault {
	
	public STGrouping val;


	public CTGrouping(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Sets the "val" attribute
	 */
	public void setVal (STGrouping val) {
		this.val = val;
	}
	
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
	
		String valA = getValue(atts, "val");
		if (valA != null) {
			setVal(STGrouping.fromValue(valA));
		}
		
		super.startElement(uri, localName, qName, atts);
	}

}
