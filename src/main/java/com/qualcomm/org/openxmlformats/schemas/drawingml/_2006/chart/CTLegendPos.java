/*
 * Reads the legend position from the element's val attribute when the element starts, converting
 * the string through STLegendPos.fromValue before the base startElement runs.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLegendPos extends ElementHandlerDefault {
	/**
	 * Remains null when the element carries no val attribute.
	 */
	public STLegendPos val;
	
	


	public CTLegendPos(int nse, ElementNames en) {
		super(nse, en);
	}


	public void setVal(STLegendPos val) {
		this.val = val;
	}


	/* (non-Javadoc)
	 * @see com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		// A null result skips the conversion, so val keeps its previous value, which is null on a
		// fresh handler.
		String value = getValue(attributes, "val");
		
		if ( value != null) {
			setVal(STLegendPos.fromValue(value));
		}
		
		super.startElement(uri, localName, qName, attributes);
	}

	
}
