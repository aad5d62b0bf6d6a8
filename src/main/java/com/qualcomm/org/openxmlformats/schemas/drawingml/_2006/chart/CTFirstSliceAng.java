/*
 * Handles a first-slice-angle element. On its start tag, an optional val attribute is converted to
 * an Integer by the inherited getInteger and stored in val, which otherwise stays null. The base
 * handler then gets the event.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTFirstSliceAng extends ElementHandlerDefault {
	
	public Integer val;


	public CTFirstSliceAng(int namespaceId, ElementNames elementId) {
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
