/*
 * Holds a number format read from the element's attributes. formatCode is kept as the raw string
 * and sourceLinked is converted with getBoolean, each only when present, and then the base
 * startElement runs. Both fields stay null when their attribute is missing.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTNumberFormat extends ElementHandlerDefault {

	public String formatCode;
	public Boolean sourceLinked;

	public CTNumberFormat(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setFormatCode(String val) {
		formatCode = val;
	}

	public void setSourceLinked(Boolean val) {
		sourceLinked = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "formatCode");
		if (attrVal != null)
			setFormatCode(attrVal);
		attrVal = getValue(atts, "sourceLinked");
		if (attrVal != null)
			setSourceLinked(getBoolean(attrVal));
		super.startElement(uri, localName, qName, atts);
	}
}
