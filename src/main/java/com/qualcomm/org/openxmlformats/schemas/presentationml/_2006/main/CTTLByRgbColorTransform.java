/*
 * Copies three attributes of one element, b, g and r, into string fields when the start tag is
 * parsed, without converting or checking them, then delegates to the superclass; child elements
 * are left to the inherited handling.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTLByRgbColorTransform extends ElementHandlerDefault {
	/**
	 * Kept as raw text; null means the attribute was not present, and any numeric parsing is left
	 * to whoever reads these fields.
	 */
	public String b;
	public String g;
	public String r;

	public CTTLByRgbColorTransform(int nsId, ElementNames eId) {
		super(nsId, eId);
	}

	public void setB(String val) {
		this.b = val;
	}

	public void setG(String val) {
		this.g = val;
	}

	public void setR(String val) {
		this.r = val;
	}

	@Override
	public void startElement(String uri, String localname, String name, Attributes attributes) throws SAXException {
		String value = getValue(attributes, "b");
		if (value != null) {
			this.setB(value);
		}
		value = getValue(attributes, "g");
		if (value != null) {
			this.setG(value);
		}
		value = getValue(attributes, "r");
		if (value != null) {
			this.setR(value);
		}
		super.startElement(uri, localname, name, attributes);
	}
}
