/*
 * Reads an optional val attribute into a Boolean through getBoolean, then delegates to the base
 * startElement.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2015.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDesignElement extends ElementHandlerDefault {


	// attributes
	public Boolean val;


	public CTDesignElement(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
		
	} // constructor

	
	
	public void setVal(Boolean val) {
		this.val = val;
	}



	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

		String attrVal;
		attrVal = getValue(atts, "val");
		if (attrVal != null) {
			this.setVal(getBoolean(attrVal));
		}
				

		super.startElement(uri, localName, qName, atts);
	} // startElement
	
} // class
