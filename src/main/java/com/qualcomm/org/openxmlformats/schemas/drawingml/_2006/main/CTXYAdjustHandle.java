/*
 * Holds an XY adjust handle: a position child and attributes read when the element starts. gdRefX
 * and gdRefY are stored as single strings. minX, maxX, minY and maxY may each carry several
 * values, so they are split into lists. attachChild keeps the position child in pos and passes all
 * other children to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTXYAdjustHandle extends ElementHandlerDefault {
	public CTAdjPoint2D pos; 
	/**
	 * The four list fields stay null until their first value is added and are never cleared, so
	 * values from repeated calls build up in order.
	 */
	public List<String> minX; 
	public List<String> maxX; 
	public List<String> minY; 
	public List<String> maxY; 
	public String gdRefX; 
	public String gdRefY; 
	
	public CTXYAdjustHandle(int nsId, ElementNames elementId) {
		super(nsId, elementId);
	}

	public void setPos(CTAdjPoint2D val) {
		this.pos = val;
	}

	public void setGdRefX(String val) {
		this.gdRefX = val;
	}

	public void setGdRefY(String val) {
		this.gdRefY = val;
	}

	/**
	 * Creates the list on first use and then appends, so each call adds one entry rather than
	 * replacing.
	 */
	public void setMaxX(String val) {
		if (maxX == null)
			maxX = new ArrayList<String>();
		maxX.add(val);
	}

	/**
	 * Splits on runs of commas and whitespace, so "a, b  c" gives the tokens "a", "b" and "c",
	 * each appended through setMaxX in order.
	 */
	public void setManyMaxX(String val) {
		String [] tokens = val.split("([,]|\\s)+");
		for (int i = 0; i < tokens.length; i++) {
			setMaxX(tokens[i]);
		}
	}

	public void setMaxY(String val) {
		if (maxY == null)
			maxY = new ArrayList<String>();
		maxY.add(val);
	}

	public void setManyMaxY(String val) {
		String [] tokens = val.split("([,]|\\s)+");
		for (int i = 0; i < tokens.length; i++) {
			setMaxY(tokens[i]);
		}
	}

	public void setMinX(String val) {
		if (minX == null)
			minX = new ArrayList<String>();
		minX.add(val);
	}

	public void setManyMinX(String val) {
		String [] tokens = val.split("([,]|\\s)+");
		for (int i = 0; i < tokens.length; i++) {
			setMinX(tokens[i]);
		}
	}

	public void setMinY(String val) {
		if (minY == null)
			minY = new ArrayList<String>();
		minY.add(val);
	}

	public void setManyMinY(String val) {
		String [] tokens = val.split("([,]|\\s)+");
		for (int i = 0; i < tokens.length; i++) {
			setMinY(tokens[i]);
		}
	}

	/**
	 * List attributes go through the setMany methods, which split them into tokens; the two gdRef
	 * attributes are stored as given. Every field is set before the base startElement runs.
	 */
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String val;
		val = getValue(atts, "gdRefX");
		if (val != null) {
			setGdRefX(val); 
		}
		val = getValue(atts, "gdRefY");
		if (val != null) {
			setGdRefY(val); 
		}
		val = getValue(atts, "maxX");
		if (val != null) {
			setManyMaxX(val); 
		}
		val = getValue(atts, "maxY");
		if (val != null) {
			setManyMaxY(val); 
		}
		val = getValue(atts, "minX");
		if (val != null) {
			setManyMinX(val); 
		}
		val = getValue(atts, "minY");
		if (val != null) {
			setManyMinY(val); 
		}
		super.startElement(uri, localName, qName, atts);
	}
	
	/**
	 * A repeated position child replaces pos; anything else goes to the base class.
	 */
	public void attachChild(IElementHandler element) {
		// children in the default namespace, keyed by ElementNames ordinal
		if (((ElementHandlerDefault) element).namespaceId == 0) {
			switch (((ElementHandlerDefault) element).elementId.ordinal()) {
				case 1970: {
					setPos((CTAdjPoint2D)element);
					return;
				}
			}
		}
		super.attachChild(element);
	}
}
