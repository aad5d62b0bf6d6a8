/*
 * Handles a hole-size element. The val attribute of its start tag, if present, is converted by the
 * inherited getShort and kept as a Short in val, so the value is held in 16 bits. The base handler
 * then receives the event.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTHoleSize extends ElementHandlerDefault {
	
	public Short val;


	public CTHoleSize(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Sets the "val" attribute
	 */
	public void setVal (Short val) {
		this.val = val;
	}
	
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
	
		String valA = getValue(atts, "val");
		if (valA != null) {
			setVal(getShort(valA));
		}
		
		super.startElement(uri, localName, qName, atts);
	}

}
