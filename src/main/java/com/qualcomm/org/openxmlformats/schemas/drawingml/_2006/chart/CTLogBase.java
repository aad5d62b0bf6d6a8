/*
 * Reads the numeric val attribute when the element starts and stores it as a double before calling
 * the base startElement.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLogBase extends ElementHandlerDefault {
	/**
	 * A primitive field, so it reads 0.0 when the attribute is absent, the same as a parsed zero.
	 */
	public double val;

	public CTLogBase(int nse, ElementNames en) {
		super(nse, en);
	}

	public void setVal(double val) {
		this.val = val;
	}

	/* (non-Javadoc)
	 * @see com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		// Conversion goes through the inherited getdouble; a null lookup skips it entirely.
		String doubleStr = getValue(attributes, "val");
		if ( doubleStr  != null) {
			setVal(getdouble(doubleStr));
		}
		super.startElement(uri, localName, qName, attributes);
	}

 
	
}
