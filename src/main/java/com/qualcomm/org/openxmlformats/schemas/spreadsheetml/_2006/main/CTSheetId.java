/*
 * Holds the single numeric val attribute of a sheet-id element, parsed as a primitive long before
 * the base handler processes the element.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSheetId extends ElementHandlerDefault {
	/**
	 * Primitive, so a missing val attribute leaves 0.
	 */
	public long val;
	
	public CTSheetId (int namespaceId, ElementNames elementId) {
		super (namespaceId, elementId);
	}	
	
	/**
	 * this.val is needed because the parameter shadows the field.
	 */
	public void setVal (long val) { this.val = val; }
	
	/* (non-Javadoc)
	 * @see com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal = null;
		attrVal = getValue(atts,"val");
		if (attrVal!=null) 
			setVal(getlong(attrVal));
		super.startElement(uri, localName, qName, atts);
	}
	
}
