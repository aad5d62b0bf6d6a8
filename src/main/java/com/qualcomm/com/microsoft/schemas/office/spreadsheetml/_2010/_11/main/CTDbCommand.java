/*
 * Captures the text attribute of its element as an unconverted string during startElement, then
 * hands the element to the base handler.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDbCommand extends ElementHandlerDefault {

		// attributes data
	public String text;

	public CTDbCommand(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	 public void setText (String val) {
		 text = val;
	 }

	@Override
	 public void startElement(String namespaceURI,
		     String localName,
		     String qName,
		     Attributes atts)
		  		throws SAXException { 
		 
		String val; 
		
		// Without the attribute the field keeps its prior value, which is null on a new handler.
		val = getValue(atts, "text");
		if (val != null) {
			setText(val); 
		}


		
		super.startElement(namespaceURI, localName, qName, atts);

	}
}
