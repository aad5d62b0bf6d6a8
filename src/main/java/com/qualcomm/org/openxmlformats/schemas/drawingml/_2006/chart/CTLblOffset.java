/*
 * Handles a label-offset element. On the start tag, a present val attribute is parsed by the
 * inherited getInteger and kept in the Integer field val, and a missing one leaves it null. The
 * base handler then handles the event.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLblOffset extends ElementHandlerDefault {
	
	public Integer val;


	public CTLblOffset(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Sets the "val" attribute
	 */
	public void setVal (Integer val) {
		this.val = val;
	}
	
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
	
		String valA = getValue(atts, "val");
		if (valA != null) {
			setVal(getInteger(valA));
		}
		
		super.startElement(uri, localName, qName, atts);
	}

}
