/*
 * Keeps the id attribute of a background-picture element as a string and relies on the base
 * handler for everything else.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSheetBackgroundPicture extends ElementHandlerDefault {
	public String id;
	
	public CTSheetBackgroundPicture (int namespaceId, ElementNames elementId) {
		super (namespaceId, elementId);
	}	
	
	public void setId (String val) { id = val; }
	
	/* (non-Javadoc)
	 * @see com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal = null;
		// When the attribute is missing, id stays null; the base handler runs in either case.
		attrVal = getValue(atts,"id");
		if (attrVal!=null) 
			setId(attrVal);
		super.startElement(uri, localName, qName, atts);
	}
	
}
