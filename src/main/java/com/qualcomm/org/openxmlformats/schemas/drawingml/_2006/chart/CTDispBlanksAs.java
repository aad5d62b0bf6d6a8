/*
 * Converts the element's val attribute into an STDispBlanksAs value through fromValue when the
 * element starts, then defers to the base class. An absent attribute leaves val null.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
  *How To Display Blanks
 */
public class CTDispBlanksAs extends ElementHandlerDefault {

	/**How to Display Blank Cells*/
	public STDispBlanksAs val;
	public void setVal(STDispBlanksAs val) { this.val=val; }


	public CTDispBlanksAs(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * The attribute is parsed before super.startElement runs, so val is already set by the time
	 * base handling proceeds.
	 */
	public void startElement (String uri, String localName, String qName, Attributes atts) throws SAXException {

		String v;

		v = getValue(atts, "val");
		if (v != null) {
			setVal(STDispBlanksAs.fromValue(v));
		}
	
		super.startElement(uri, localName, qName, atts);
	}
	
}
