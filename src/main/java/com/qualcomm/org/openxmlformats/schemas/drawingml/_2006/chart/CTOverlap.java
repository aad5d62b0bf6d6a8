/*
 * Reads the val attribute at element start through getByte into a Byte, then calls the base
 * startElement.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOverlap extends ElementHandlerDefault{

	/**
	 * A Byte holds only -128 to 127, so this field can carry nothing outside that range; null
	 * means no val attribute was given.
	 */
	public Byte val;

	public CTOverlap(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}



	public void setVal(Byte val)
	{ 	this.val = val ;
	}
	
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		String value=null;
		value = getValue(attributes, "val");
		if(value!=null)
			this.setVal(getByte(value));
		super.startElement(uri, localName, qName, attributes);
	}
}
