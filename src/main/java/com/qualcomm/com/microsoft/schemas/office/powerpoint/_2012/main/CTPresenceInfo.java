/*
 * Stores an element's providerId and userId attributes as they appear in the tag, with no
 * conversion, then lets the base startElement continue.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2012.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPresenceInfo extends ElementHandlerDefault {


	// attributes
	public String providerId;
	public String userId;


	public CTPresenceInfo(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
		
	} // constructor

	
	
	public void setProviderId(String val) {
		this.providerId = val;
	}



	public void setUserId(String val) {
		this.userId = val;
	}



	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

		String attrVal;
		// Each check is separate, so either id can be present without the other, and a missing one
		// leaves its field untouched.
		attrVal = getValue(atts, "providerId");
		if (attrVal != null) {
			this.setProviderId(attrVal);
		}
				
		attrVal = getValue(atts, "userId");
		if (attrVal != null) {
			this.setUserId(attrVal);
		}
				

		super.startElement(uri, localName, qName, atts);
	} // startElement
	
} // class
