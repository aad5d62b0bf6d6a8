/*
 * Handles a label-alignment element. The start tag's val attribute, if present, is resolved
 * through STLblAlgn.fromValue and stored in val; an absent attribute leaves val null. The base
 * handler receives the event last.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLblAlgn extends ElementHandlerDefault {
	
	public STLblAlgn val;


	public CTLblAlgn(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Sets the "val" attribute
	 */
	public void setVal (STLblAlgn val) {
		this.val = val;
	}
	
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
	
		String valA = getValue(atts, "val");
		if (valA != null) {
			setVal(STLblAlgn.fromValue(valA));
		}
		
		super.startElement(uri, localName, qName, atts);
	}

}
