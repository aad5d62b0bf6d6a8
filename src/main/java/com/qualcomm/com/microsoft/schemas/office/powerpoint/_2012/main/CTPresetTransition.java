/*
 * Reads a transition element's invX and invY flags as Boolean and its prst attribute as a raw
 * string, then passes the tag on to the base startElement.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2012.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPresetTransition extends ElementHandlerDefault {


	// attributes
	public Boolean invX;
	public Boolean invY;
	public String prst;
	

	public CTPresetTransition(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
		
	} // constructor

	
	
	public void setInvX(Boolean val) {
		this.invX = val;
	}



	public void setInvY(Boolean val) {
		this.invY = val;
	}



	public void setPrst(String val) {
		this.prst = val;
	}



	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

		String attrVal;
		attrVal = getValue(atts, "invX");
		if (attrVal != null) {
			this.setInvX(getBoolean(attrVal));
		}
				
		attrVal = getValue(atts, "invY");
		if (attrVal != null) {
			this.setInvY(getBoolean(attrVal));
		}
				
		// prst is kept as text; no check against a fixed set of names is made here.
		attrVal = getValue(atts, "prst");
		if (attrVal != null) {
			this.setPrst(attrVal);
		}
				

		super.startElement(uri, localName, qName, atts);
	} // startElement
	
} // class
