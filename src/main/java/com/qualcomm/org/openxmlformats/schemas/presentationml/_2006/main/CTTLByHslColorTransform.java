/*
 * Copies three attributes of one element into fields at start-tag time, then lets the superclass
 * handle the rest of the start tag. h is converted with getInt, while l and s are kept as raw
 * text.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTLByHslColorTransform extends ElementHandlerDefault {
	/**
	 * Primitive int, so an absent h reads as 0, whereas absent l and s stay null.
	 */
	public int h;
	public String l;
	public String s;

	public CTTLByHslColorTransform(int nsId, ElementNames eId) {
		super(nsId, eId);
	}

	public void setH(int val) {
		this.h = val;
	}

	public void setL(String val) {
		this.l = val;
	}

	public void setS(String val) {
		this.s = val;
	}

	@Override
	public void startElement(String uri, String localname, String name, Attributes attributes) throws SAXException {
		// Each setter runs only for an attribute that getValue finds, so fields otherwise keep
		// their earlier values.
		String value = getValue(attributes, "h");
		if (value != null) {
			this.setH(getInt(value));
		}
		value = getValue(attributes, "l");
		if (value != null) {
			this.setL(value);
		}
		value = getValue(attributes, "s");
		if (value != null) {
			this.setS(value);
		}
		super.startElement(uri, localname, name, attributes);
	}
}
