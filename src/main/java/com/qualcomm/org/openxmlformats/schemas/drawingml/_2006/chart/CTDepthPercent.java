/*
 * Reads the val attribute of a depth percentage element into an Integer when the element starts,
 * then lets the base class continue its start handling.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
  * Depth Percentage
 */
public class CTDepthPercent extends ElementHandlerDefault {

	/**
	 * Stays null when the attribute is absent, so a missing value is distinguishable from any
	 * number.
	 */
	public Integer val;
	public void setVal(Integer val) { this.val=val; }


	public CTDepthPercent(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void startElement (String uri, String localName, String qName, Attributes atts) throws SAXException {

		String v;

		v = getValue(atts, "val");
		if (v != null) {
			setVal(getInteger(v));
		}
	
		super.startElement(uri, localName, qName, atts);
	}
	
}
