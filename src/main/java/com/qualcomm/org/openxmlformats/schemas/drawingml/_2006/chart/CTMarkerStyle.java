/*
 * Turns the val attribute of a marker style element into an STMarkerStyle through fromValue when
 * the element starts, then delegates to the base startElement.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTMarkerStyle extends ElementHandlerDefault {
	/**
	 * Null when the attribute is absent.
	 */
	public STMarkerStyle val;

	public CTMarkerStyle(int nse, ElementNames en) {
		super(nse, en);
	}

	public void setVal(STMarkerStyle val) {
		this.val = val;
	}

	/* (non-Javadoc)
	 * @see com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		
		String value = getValue(attributes, "val");
		// Only a present attribute is converted, so fromValue never receives null from here.
		if ( value != null) {
			setVal(STMarkerStyle.fromValue(value));
		}
		
		super.startElement(uri, localName, qName, attributes);
	}
	
	
	

}
