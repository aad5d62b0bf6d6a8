/*
 * Reads the dx, dy and dz attributes of a 3D vector element when it starts, storing each as raw
 * text, then calls the base startElement.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTVector3D extends ElementHandlerDefault {
	
	public String dx; 
	public String dy; 
	public String dz; 
	
	public CTVector3D(int nsId, ElementNames elementId) {
		super(nsId, elementId);
	}

	public void setDx(String val) {
		this.dx = val;
	}

	public void setDy(String val) {
		this.dy = val;
	}

	public void setDz(String val) {
		this.dz = val;
	}

	/**
	 * No conversion is done, so each field holds the attribute string unchanged, or null when
	 * getValue returns null.
	 */
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String val;
		val = getValue(atts, "dx");
		if (val != null) {
			setDx(val); 
		}
		val = getValue(atts, "dy");
		if (val != null) {
			setDy(val); 
		}
		val = getValue(atts, "dz");
		if (val != null) {
			setDz(val); 
		}
		super.startElement(uri, localName, qName, atts);
	}
}
