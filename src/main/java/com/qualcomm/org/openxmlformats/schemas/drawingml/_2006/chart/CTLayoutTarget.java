/*
 * Handles a layout-target element. On the start tag, its optional val attribute is converted with
 * STLayoutTarget.fromValue and kept in val, and the event is then forwarded to the base handler.
 * With no attribute, val stays null.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLayoutTarget extends ElementHandlerDefault {
	
	public STLayoutTarget val;


	public CTLayoutTarget(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Sets the "val" attribute
	 */
	public void setVal (STLayoutTarget val) {
		this.val = val;
	}
	
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
	
		String valA = getValue(atts, "val");
		if (valA != null) {
			setVal(STLayoutTarget.fromValue(valA));
		}
		
		super.startElement(uri, localName, qName, atts);
	}

}
