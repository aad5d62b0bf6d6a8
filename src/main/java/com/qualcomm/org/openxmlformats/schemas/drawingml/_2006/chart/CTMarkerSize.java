/*
 * Parses the val attribute of a marker size element into a Short when the element starts, storing
 * it before the base startElement runs.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTMarkerSize extends ElementHandlerDefault {
	
	/**
	 * Boxed, so it stays null when the attribute is missing rather than reading as zero.
	 */
	public Short val;

	public CTMarkerSize(int nse, ElementNames en) {
		super(nse, en);
	}


	public void setVal(Short val) {
		this.val = val;
	}


	/* (non-Javadoc)
	 * @see com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		String value = getValue(attributes, "val");
		if ( value != null) {
			// Parsing is done by the inherited getShort.
			setVal(getShort(value));
		}
		super.startElement(uri, localName, qName, attributes);
	}
	
	

}
