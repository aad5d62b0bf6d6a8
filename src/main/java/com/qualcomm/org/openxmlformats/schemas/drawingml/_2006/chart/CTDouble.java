/*
 * Parses the val attribute of a double-valued element into a primitive field when the element
 * starts, then hands over to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
  * Double Value
 */
public class CTDouble extends ElementHandlerDefault {

	/**
	 * Being primitive, this reads 0.0 when the attribute is absent, so a missing value cannot be
	 * told from zero.
	 */
	public double val;
	public void setVal(double val) { this.val=val; }


	public CTDouble(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void startElement (String uri, String localName, String qName, Attributes atts) throws SAXException {

		String v;

		v = getValue(atts, "val");
		if (v != null) {
			setVal(getdouble(v));
		}
	
		super.startElement(uri, localName, qName, atts);
	}
	
}
