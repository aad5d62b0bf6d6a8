/*
 * Copies three string attributes, connection, id and name, into public fields as its element
 * starts, then calls the base handler.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTModelTable extends ElementHandlerDefault {

		// attributes data
	public String connection;
	public String id;
	public String name;

	public CTModelTable(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	 public void setConnection (String val) {
		 connection = val;
	 }

	 public void setId (String val) {
		 id = val;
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
		
		// Each lookup is independent and unconverted; a missing attribute leaves that field
		// unchanged, which on a new handler is null.
		val = getValue(atts, "connection");
		if (val != null) {
			setConnection(val); 
		}


		val = getValue(atts, "id");
		if (val != null) {
			setId(val); 
		}


		val = getValue(atts, "name");
		if (val != null) {
			setName(val); 
		}


		
		// The base startElement runs only after all three fields are set.
		super.startElement(namespaceURI, localName, qName, atts);

	}
}
