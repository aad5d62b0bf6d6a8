/*
 * Reads the isCountDistinct attribute at element start, turns it into a Boolean with getBoolean,
 * and stores it before the base handler's startElement runs.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDataField extends ElementHandlerDefault {

		// attributes data
	public Boolean isCountDistinct;

	public CTDataField(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	 public void setIsCountDistinct (Boolean val) {
		 isCountDistinct = val;
	 }

	@Override
	 public void startElement(String namespaceURI,
		     String localName,
		     String qName,
		     Attributes atts)
		  		throws SAXException { 
		 
		String val; 
		
		// The wrapper type lets the field stay null when the attribute is absent, which separates
		// not given from false.
		val = getValue(atts, "isCountDistinct");
		if (val != null) {
			setIsCountDistinct(getBoolean(val) ); 
		}


		
		super.startElement(namespaceURI, localName, qName, atts);

	}
}
