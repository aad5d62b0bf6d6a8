/*
 * Reads one page-size element's attributes and then defers to the inherited startElement. w and h
 * become Measurement objects built from the raw strings, orient goes through
 * STPageOrientation.fromValue, and code goes through getBigInteger.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.Measurement;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPageSz extends ElementHandlerDefault {
	public Measurement w;
	public Measurement h;
	public STPageOrientation orient;
	/**
	 * Unlike orient, code is not mapped through a fromValue lookup; it holds whatever BigInteger
	 * getBigInteger returns, or null when the attribute is absent.
	 */
	public BigInteger code;
	public CTPageSz(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setCode(BigInteger val) {
		code = val;
	}

	public void setH(Measurement val) {
		h = val;
	}

	public void setOrient(STPageOrientation val) {
		orient = val;
	}

	public void setW(Measurement val) {
		w = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String val;
		val = getValue(atts,"code");
		if(val != null) {
			setCode(getBigInteger(val));
		}
		// w and h are stored separately, and nothing here checks them against orient, so a
		// portrait orient with w larger than h is kept as given.
		val = getValue(atts,"h");
		if(val != null) {
			setH(new Measurement(val));
		}
		val = getValue(atts,"orient");
		if(val != null) {
			setOrient(STPageOrientation.fromValue(val));
		}
		val = getValue(atts,"w");
		if(val != null) {
			setW(new Measurement(val));
		}
		super.startElement(uri, localName, qName, atts);
	}

}
