/*
 * Keeps the name attribute of one element as given and then lets the superclass handle the start
 * event; attachChild is not overridden.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPageItem extends ElementHandlerDefault {
	public String name;
	public CTPageItem(int namespaceId, ElementNames elementId ) {
		super( namespaceId, elementId);
	}
	public void setName( String val) {
		name = val;
	}
	public void startElement (String uri, String localName, String qName, Attributes atts ) throws SAXException {
		String attrVal;
		// A missing name leaves the field null.
		attrVal = getValue( atts, "name");
		if( attrVal != null) {
			setName(attrVal);
		}
	super.startElement(uri,localName,qName,atts);
	}
}
