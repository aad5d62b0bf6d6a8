/*
 * Reads two attributes at element start, name as text and type converted with getLong, stores
 * both, and then calls the base handler.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTFieldListActiveTabTopLevelEntity extends ElementHandlerDefault {

		// attributes data
	public String name;
	/**
	 * type is a Long wrapper, so a missing type attribute leaves null instead of 0.
	 */
	public Long type;

	public CTFieldListActiveTabTopLevelEntity(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	 public void setName (String val) {
		 name = val;
	 }

	 public void setType (Long val) {
		 type = val;
	 }

	@Override
	 public void startElement(String namespaceURI,
		     String localName,
		     String qName,
		     Attributes atts)
		  		throws SAXException { 
		 
		String val; 
		
		val = getValue(atts, "name");
		if (val != null) {
			setName(val); 
		}


		// Each attribute is handled on its own, so either can be present without the other.
		val = getValue(atts, "type");
		if (val != null) {
			setType(getLong(val) ); 
		}


		
		super.startElement(namespaceURI, localName, qName, atts);

	}
}
