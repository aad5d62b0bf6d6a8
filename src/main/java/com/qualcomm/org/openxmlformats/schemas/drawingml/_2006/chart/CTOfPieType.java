/*
 * Reads the val attribute when the element opens and converts it with STOfPieType.fromValue, then
 * runs the base startElement. With no val attribute the field stays null.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOfPieType extends ElementHandlerDefault{

	public STOfPieType val;

	public CTOfPieType(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}



	public void setVal(STOfPieType val)
	{ 	this.val = val ;
	}
	
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		String value=null;
		value = getValue(attributes, "val");
		// The conversion only runs when the attribute is present, so fromValue is never called
		// with null here.
		if(value!=null)
			this.setVal(STOfPieType.fromValue(value));
		super.startElement(uri, localName, qName, attributes);
	}
}
