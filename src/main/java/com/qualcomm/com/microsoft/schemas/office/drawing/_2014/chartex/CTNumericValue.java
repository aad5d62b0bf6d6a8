/*
 * Represents one numeric point. startElement records the idx attribute. createChild builds a plain
 * ElementHandlerDefault for the namespace-69 child with ordinal 2755. When that child is attached,
 * its content is converted with getdouble into _value. _value is set only in attachChild, so it
 * stays 0.0 until such a child is attached.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTNumericValue extends ElementHandlerDefault {

	/**
	 * Both fields are primitives, so a missing value child or idx attribute leaves 0. A reader
	 * cannot tell that apart from a real zero.
	 */
	public double _value;
	public long idx;

	public CTNumericValue(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setValue(double val) {
		_value = val;
	}

	public void setIdx(long val) {
		idx = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "idx");
		if (attrVal != null)
			setIdx(getlong(attrVal));
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 69) {
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 2755:
				// Takes the number from the child handler itself rather than from an attribute of
				// this element.
				setValue(((ElementHandlerDefault) eh).getdouble());
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}

	@Override
	public IElementHandler createChild(int namespaceId, ElementNames elementId) {
		if (namespaceId == 69) {
			switch (elementId.ordinal()) {
			case 2755:
				// plain text element holding the numeric value
				return new ElementHandlerDefault(namespaceId, elementId);
			default:
				break;
			}
		}
		return super.createChild(namespaceId, elementId);
	}
}
