/*
 * Reads a color from the attributes of its start tag and handles no children. The optional auto,
 * indexed, rgb, theme and tint values are each converted by kind and stored, and then the base
 * startElement runs.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTColor extends ElementHandlerDefault {
	public Boolean _auto;
	public Long indexed;
	/**
	 * rgb holds the byte array that getHexBinary returns for the attribute text, not the text
	 * itself.
	 */
	public byte[] rgb;
	public Long theme;
	public Double tint;

	public CTColor(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setAuto(Boolean val) {
		_auto = val;
	}

	public void setIndexed(Long val) {
		indexed = val;
	}

	public void setRgb(byte[] val) {
		rgb = val;
	}

	public void setTheme(Long val) {
		theme = val;
	}

	public void setTint(Double val) {
		tint = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		// Each attribute is read independently, so several color sources, such as indexed and
		// theme, may be stored together. Any attribute left out of the tag leaves its field null.
		String attrVal;
		attrVal = getValue(atts, "auto");
		if (attrVal != null) {
			setAuto(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "indexed");
		if (attrVal != null) {
			setIndexed(getLong(attrVal));
		}
		attrVal = getValue(atts, "rgb");
		if (attrVal != null) {
			setRgb(getHexBinary(attrVal));
		}
		attrVal = getValue(atts, "theme");
		if (attrVal != null) {
			setTheme(getLong(attrVal));
		}
		attrVal = getValue(atts, "tint");
		if (attrVal != null) {
			setTint(getDouble(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}
}
