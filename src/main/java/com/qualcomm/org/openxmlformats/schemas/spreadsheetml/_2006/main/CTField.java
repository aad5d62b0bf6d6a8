/*
 * Reads the x attribute of a field start tag as an int and stores it in x before the superclass
 * handles the element.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTField extends ElementHandlerDefault {

	/**
	 * Primitive, so it stays 0 when the x attribute is absent.
	 */
	public int x;

	public CTField(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setX(int val) {
		x = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts,"x");
		if(attrVal!=null){
			setX(getInt(attrVal));
		 }
		super.startElement(uri, localName, qName, atts);
	}
}
