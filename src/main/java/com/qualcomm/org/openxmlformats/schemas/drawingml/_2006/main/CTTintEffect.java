/*
 * Reads the amt and hue attributes of this element when it starts and keeps them in public fields,
 * then calls the base startElement.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTintEffect extends ElementHandlerDefault {
	
	public String amt; 
	public Integer hue; 
	
	public CTTintEffect(int nsId, ElementNames elementId) {
		super(nsId, elementId);
	}

	public void setAmt(String val) {
		this.amt = val;
	}

	public void setHue(Integer val) {
		this.hue = val;
	}

	/**
	 * amt keeps the raw attribute text, while hue is converted through getInteger. If getValue
	 * returns null, the field is left null.
	 */
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String val;
		val = getValue(atts, "amt");
		if (val != null) {
			setAmt(val); 
		}
		val = getValue(atts, "hue");
		if (val != null) {
			setHue(getInteger(val)); 
		}
		super.startElement(uri, localName, qName, atts);
	}
}
