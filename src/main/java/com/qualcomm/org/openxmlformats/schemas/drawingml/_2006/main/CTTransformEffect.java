/*
 * Reads a transform effect's attributes when its element starts: kx and ky become Integers through
 * getInteger, while sx, sy, tx and ty are kept as raw text. The base startElement is called
 * afterwards.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTransformEffect extends ElementHandlerDefault {
	
	public String sx; 
	public String sy; 
	/**
	 * Only kx and ky are parsed to numbers here; the other four fields keep the text exactly as it
	 * appeared in the attribute.
	 */
	public Integer kx; 
	public Integer ky; 
	public String tx; 
	public String ty; 
	
	public CTTransformEffect(int nsId, ElementNames elementId) {
		super(nsId, elementId);
	}

	public void setKx(Integer val) {
		this.kx = val;
	}

	public void setKy(Integer val) {
		this.ky = val;
	}

	public void setSx(String val) {
		this.sx = val;
	}

	public void setSy(String val) {
		this.sy = val;
	}

	public void setTx(String val) {
		this.tx = val;
	}

	public void setTy(String val) {
		this.ty = val;
	}

	/**
	 * If getValue returns null for an attribute, its setter is never called and the field stays
	 * null. All six fields are set before the base class sees the element.
	 */
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String val;
		val = getValue(atts, "kx");
		if (val != null) {
			setKx(getInteger(val)); 
		}
		val = getValue(atts, "ky");
		if (val != null) {
			setKy(getInteger(val)); 
		}
		val = getValue(atts, "sx");
		if (val != null) {
			setSx(val); 
		}
		val = getValue(atts, "sy");
		if (val != null) {
			setSy(val); 
		}
		val = getValue(atts, "tx");
		if (val != null) {
			setTx(val); 
		}
		val = getValue(atts, "ty");
		if (val != null) {
			setTy(val); 
		}
		super.startElement(uri, localName, qName, atts);
	}
}
