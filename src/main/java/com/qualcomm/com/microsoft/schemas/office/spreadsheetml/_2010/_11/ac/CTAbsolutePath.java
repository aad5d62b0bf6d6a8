/*
 * Captures the url attribute of an element during SAX parsing, keeps it in a public field and then
 * hands the element to the shared base handler.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.ac;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTAbsolutePath extends ElementHandlerDefault {

		// attributes data
	public String url;

	public CTAbsolutePath(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	 public void setUrl (String val) {
		 url = val;
	 }

	@Override
	 public void startElement(String namespaceURI,
		     String localName,
		     String qName,
		     Attributes atts)
		  		throws SAXException { 
		 
		String val; 
		
		val = getValue(atts, "url");
		// A missing attribute leaves url unchanged, which on a new handler is null, so null means
		// the element carried no url.
		if (val != null) {
			setUrl(val); 
		}


		
		super.startElement(namespaceURI, localName, qName, atts);

	}
}
