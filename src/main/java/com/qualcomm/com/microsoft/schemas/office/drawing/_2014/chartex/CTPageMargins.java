/*
 * Reads six margin attributes (b, footer, header, l, r and t) in startElement, converts each with
 * getdouble, then hands off to the base class. The class overrides no child creation or
 * attachment.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPageMargins extends ElementHandlerDefault {

	/**
	 * These are primitive doubles that default to 0.0, so an absent attribute and an explicit zero
	 * margin look the same to a reader.
	 */
	public double b;
	public double footer;
	public double header;
	public double l;
	public double r;
	public double t;

	public CTPageMargins(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setB(double val) {
		b = val;
	}

	public void setFooter(double val) {
		footer = val;
	}

	public void setHeader(double val) {
		header = val;
	}

	public void setL(double val) {
		l = val;
	}

	public void setR(double val) {
		r = val;
	}

	public void setT(double val) {
		t = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal;
		// Attributes are looked up one by one by name. Their order does not matter, because each
		// sets its own field.
		attrVal = getValue(atts, "b");
		if (attrVal != null)
			setB(getdouble(attrVal));
		attrVal = getValue(atts, "footer");
		if (attrVal != null)
			setFooter(getdouble(attrVal));
		attrVal = getValue(atts, "header");
		if (attrVal != null)
			setHeader(getdouble(attrVal));
		attrVal = getValue(atts, "l");
		if (attrVal != null)
			setL(getdouble(attrVal));
		attrVal = getValue(atts, "r");
		if (attrVal != null)
			setR(getdouble(attrVal));
		attrVal = getValue(atts, "t");
		if (attrVal != null)
			setT(getdouble(attrVal));
		super.startElement(uri, localName, qName, atts);
	}
}
