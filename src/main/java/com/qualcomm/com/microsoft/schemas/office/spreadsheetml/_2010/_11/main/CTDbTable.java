/*
 * Stores the name attribute of its element as plain text at element start, then defers to the base
 * handler; CTDbTables collects these handlers into a list.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDbTable extends ElementHandlerDefault {

		// attributes data
	public String name;

	public CTDbTable(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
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
		
		// A missing name leaves the field null, and no conversion is applied.
		val = getValue(atts, "name");
		if (val != null) {
			setName(val); 
		}


		
		super.startElement(namespaceURI, localName, qName, atts);

	}
}
