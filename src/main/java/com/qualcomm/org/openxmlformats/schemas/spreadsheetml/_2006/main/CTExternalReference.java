/*
 * Reads the id attribute of an external reference start tag into id, then lets the superclass
 * finish handling the element.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTExternalReference extends ElementHandlerDefault {

	/**
	 * Null when the start tag carries no id attribute.
	 */
	public String id;

	public CTExternalReference(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setId(String val) {
		id = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts,"id");
		if(attrVal!=null){
			setId(attrVal);
		 }
		super.startElement(uri, localName, qName, atts);
	}
}
