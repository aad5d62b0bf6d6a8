/*
 * Stores the ref attribute of a sheet-dimension element as unparsed text and leaves everything
 * else to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSheetDimension extends ElementHandlerDefault {
	public String ref;
	
	public CTSheetDimension (int namespaceId, ElementNames elementId) {
		super (namespaceId, elementId);
	}	
	
	public void setRef (String val) { ref = val; }
	
	/* (non-Javadoc)
	 * @see com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal = null;
		// ref stays null when absent; no range parsing happens here, so a value such as A1:C10 is
		// kept exactly as written.
		attrVal = getValue(atts,"ref");
		if (attrVal!=null) 
			setRef(attrVal);
		super.startElement(uri, localName, qName, atts);
	}
	
}
