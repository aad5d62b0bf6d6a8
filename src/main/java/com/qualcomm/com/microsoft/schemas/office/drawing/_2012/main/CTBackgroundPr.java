/*
 * Handles one element's start tag by copying up to four optional attributes into public fields:
 * three black-and-white mode values and a target screen size. startElement looks up each
 * attribute, converts it with the matching enum's fromValue, stores it through its setter, and
 * then passes the same arguments to the base handler.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2012.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STBlackWhiteMode;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTBackgroundPr extends ElementHandlerDefault {

	public CTBackgroundPr(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	// attributes
	public STBlackWhiteMode bwMode;
	public void setBwMode(STBlackWhiteMode val) {
		this.bwMode = val;
	}
	public STBlackWhiteMode bwNormal;
	public void setBwNormal(STBlackWhiteMode val) {
		this.bwNormal = val;
	}
	public STBlackWhiteMode bwPure;
	public void setBwPure(STBlackWhiteMode val) {
		this.bwPure = val;
	}
	public STTargetScreenSz targetScreenSize;
	public void setTargetScreenSize(STTargetScreenSz val) {
		this.targetScreenSize = val;
	}

	/**
	 * A missing attribute leaves its field unchanged, which is null on a new handler. Unrecognised
	 * targetScreenSize text makes STTargetScreenSz.fromValue throw IllegalArgumentException before
	 * the base startElement runs.
	 */
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		
		String attrVal;
		
		// read attributes
		if (null != ( attrVal = getValue(atts,"bwMode" ) ) ) {
			setBwMode(STBlackWhiteMode.fromValue(attrVal)); // enum
		}
		if (null != ( attrVal = getValue(atts,"bwNormal" ) ) ) {
			setBwNormal(STBlackWhiteMode.fromValue(attrVal)); // enum
		}
		if (null != ( attrVal = getValue(atts,"bwPure" ) ) ) {
			setBwPure(STBlackWhiteMode.fromValue(attrVal)); // enum
		}
		if (null != ( attrVal = getValue(atts,"targetScreenSize" ) ) ) {
			setTargetScreenSize(STTargetScreenSz.fromValue(attrVal)); // enum
		}
		
		super.startElement(uri, localName, qName, atts);
	}

}
