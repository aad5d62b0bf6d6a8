/*
 * Reads the tiling attributes of this element when it starts and keeps them in public fields.
 * startElement turns algn and flip into enum constants through each enum's fromValue and stores
 * sx, sy, tx and ty as the raw attribute text. It then calls the base startElement.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTileInfoProperties extends ElementHandlerDefault {
	
	public STTileFlipMode flip; 
	public STRectAlignment algn; 
	/**
	 * tx, ty, sx and sy are kept unparsed, so any numeric reading of them is left to whoever uses
	 * these fields.
	 */
	public String tx; 
	public String ty; 
	public String sx; 
	public String sy; 
	
	public CTTileInfoProperties(int nsId, ElementNames elementId) {
		super(nsId, elementId);
	}

	public void setAlgn(STRectAlignment val) {
		this.algn = val;
	}

	public void setFlip(STTileFlipMode val) {
		this.flip = val;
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
	 * When getValue returns null, the setter is skipped and the field keeps its earlier value,
	 * null on a fresh handler. The base call comes last, so every field is already filled in
	 * before base processing runs.
	 */
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String val;
		val = getValue(atts, "algn");
		if (val != null) {
			setAlgn(STRectAlignment.fromValue(val));
		}
		val = getValue(atts, "flip");
		if (val != null) {
			setFlip(STTileFlipMode.fromValue(val));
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
