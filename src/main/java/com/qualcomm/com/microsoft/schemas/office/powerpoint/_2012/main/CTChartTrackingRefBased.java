/*
 * Handles a start tag with one val attribute and stores it in a primitive boolean, so an element
 * without val leaves the field at false rather than null.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2012.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTChartTrackingRefBased extends ElementHandlerDefault {


	// attributes
	public boolean val;

	public CTChartTrackingRefBased(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
		
	} // constructor

	
	
	public void setVal(boolean val) {
		this.val = val;
	}



	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

		String attrVal;
		// The field is set before super.startElement runs, so the base logic already sees it.
		attrVal = getValue(atts, "val");
		if (attrVal != null) {
			this.setVal(getboolean(attrVal));
		}
				
		super.startElement(uri, localName, qName, atts);
	} // startElement
	
} // class
