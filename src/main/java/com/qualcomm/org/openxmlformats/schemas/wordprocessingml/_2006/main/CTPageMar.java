/*
 * Reads seven page-margin attributes of one element into Measurement fields when the element
 * starts. Each present attribute string is wrapped by new Measurement, and each absent one leaves
 * its field null.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.Measurement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPageMar extends ElementHandlerDefault {
	public Measurement top;
	public Measurement right;
	public Measurement bottom;
	public Measurement left;
	public Measurement header;
	public Measurement footer;
	public Measurement gutter;
	public CTPageMar(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setBottom(Measurement val) {
		bottom = val;
	}

	public void setFooter(Measurement val) {
		footer = val;
	}

	public void setGutter(Measurement val) {
		gutter = val;
	}

	public void setHeader(Measurement val) {
		header = val;
	}

	public void setLeft(Measurement val) {
		left = val;
	}

	public void setRight(Measurement val) {
		right = val;
	}

	public void setTop(Measurement val) {
		top = val;
	}

	/**
	 * The attributes are checked in alphabetical order, but each one is independent, so the order
	 * does not change the result.
	 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String val;
		val = getValue(atts,"bottom");
		// A null check guards each constructor call, so Measurement is never built from a missing
		// attribute; how a malformed string is handled is decided inside Measurement.
		if(val != null) {
			setBottom(new Measurement(val));
		}
		val = getValue(atts,"footer");
		if(val != null) {
			setFooter(new Measurement(val));
		}
		val = getValue(atts,"gutter");
		if(val != null) {
			setGutter(new Measurement(val));
		}
		val = getValue(atts,"header");
		if(val != null) {
			setHeader(new Measurement(val));
		}
		val = getValue(atts,"left");
		if(val != null) {
			setLeft(new Measurement(val));
		}
		val = getValue(atts,"right");
		if(val != null) {
			setRight(new Measurement(val));
		}
		val = getValue(atts,"top");
		if(val != null) {
			setTop(new Measurement(val));
		}
		// The inherited startElement still runs after all the margins are stored.
		super.startElement(uri, localName, qName, atts);
	}

}
