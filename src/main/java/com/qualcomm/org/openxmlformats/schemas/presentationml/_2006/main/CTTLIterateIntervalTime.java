/*
 * Reads the val attribute of a tmAbs element into val as unparsed text, leaving it null when
 * absent, then hands the start event to the base handler; CTTLIterateData stores this handler as
 * tmAbs.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTLIterateIntervalTime extends ElementHandlerDefault {
	
	// Attributes
	public String val;
	
	public CTTLIterateIntervalTime(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	public void setVal(String val) {
		this.val = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		
		attrVal = getValue(atts, "val");
		if (attrVal != null)
			setVal(attrVal);

		super.startElement(uri, localName, qName, atts);
	}
	
}
