/*
 * Holds the index and name attributes of one parsed element. startElement reads each attribute,
 * converts index with getlong, stores both and then calls the base handler.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCachedUniqueName extends ElementHandlerDefault {

		// attributes data
	public long index;
	public String name;

	public CTCachedUniqueName(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	 public void setIndex (long val) {
		 index = val;
	 }

	 public void setName (String val) {
		 name = val;
	 }

	@Override
	 public void startElement(String namespaceURI,
		     String localName,
		     String qName,
		     Attributes atts)
		  		throws SAXException { 
		 
		String val; 
		
		// index is a primitive long, so a missing attribute leaves 0, while name, read below,
		// stays null when its attribute is absent.
		val = getValue(atts, "index");
		if (val != null) {
			setIndex(getlong(val) ); 
		}


		val = getValue(atts, "name");
		if (val != null) {
			setName(val); 
		}


		
		super.startElement(namespaceURI, localName, qName, atts);

	}
}
