/*
 * Records the ref attribute of one element during SAX parsing, then defers to the superclass
 * startElement; attachChild is not overridden.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOleSize extends ElementHandlerDefault {
	public String ref;
	public CTOleSize(int namespaceId, ElementNames elementId ) {
		super( namespaceId, elementId);
	}
	public void setRef( String val) {
		ref = val;
	}
	public void startElement (String uri, String localName, String qName, Attributes atts ) throws SAXException {
		String attrVal;
		// When ref is absent the field stays null, or keeps a value set earlier through setRef.
		attrVal = getValue( atts, "ref");
		if( attrVal != null) {
			setRef(attrVal);
		}
	super.startElement(uri,localName,qName,atts);
	}
}
