/*
 * Reads the page-numbering attributes of one element. chapSep and fmt go through their enum
 * fromValue methods, and chapStyle and start go through getBigInteger. Attributes that are absent
 * leave their fields null.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPageNumber extends ElementHandlerDefault {
	/**
	 * chapStyle and start are BigInteger, which has no fixed width, so a large start number cannot
	 * wrap around the way an int would; null still means the attribute was absent.
	 */
	public BigInteger chapStyle;
	public STChapterSep chapSep;
	public BigInteger start;
	public STNumberFormat fmt;
	public CTPageNumber(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setChapSep(STChapterSep val) {
		chapSep = val;
	}

	public void setChapStyle(BigInteger val) {
		chapStyle = val;
	}

	public void setFmt(STNumberFormat val) {
		fmt = val;
	}

	public void setStart(BigInteger val) {
		start = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String val;
		val = getValue(atts,"chapSep");
		if(val != null) {
			setChapSep(STChapterSep.fromValue(val));
		}
		val = getValue(atts,"chapStyle");
		if(val != null) {
			setChapStyle(getBigInteger(val));
		}
		val = getValue(atts,"fmt");
		if(val != null) {
			setFmt(STNumberFormat.fromValue(val));
		}
		val = getValue(atts,"start");
		if(val != null) {
			setStart(getBigInteger(val));
		}
		super.startElement(uri, localName, qName, atts);
	}

}
