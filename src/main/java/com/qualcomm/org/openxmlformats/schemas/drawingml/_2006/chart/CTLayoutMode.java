/*
 * Handles a layout-mode element by reading only its start tag. A val attribute, when present, is
 * mapped to STLayoutMode by fromValue and stored; otherwise val is left null. The base handler
 * processes the event after that.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLayoutMode extends ElementHandlerDefault {
	
	public STLayoutMode val;


	public CTLayoutMode(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Sets the "val" attribute
	 */
	public void setVal (STLayoutMode val) {
		this.val = val;
	}
	
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
	
		String valA = getValue(atts, "val");
		if (valA != null) {
			setVal(STLayoutMode.fromValue(valA));
		}
		
		super.startElement(uri, localName, qName, atts);
	}

}
