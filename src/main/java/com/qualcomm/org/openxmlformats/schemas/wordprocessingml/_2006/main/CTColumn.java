/*
 * Captures the space and w attributes of a column element as Measurement objects when the element
 * starts, then defers to the superclass's startElement; an absent attribute leaves its field null.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.Measurement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTColumn extends ElementHandlerDefault {
	public Measurement space;
	public Measurement w;

	public CTColumn(int inId, ElementNames inElementId) {
		super(inId, inElementId);
	}

	public void setSpace(Measurement val) {
		this.space = val;
	}

	public void setW(Measurement val) {
		this.w = val;
	}

	public void startElement(String inNamespace, String inName,
			String inRawName, Attributes inAttrs) throws SAXException {
		// Each attribute string that is present is parsed by a new Measurement, and the null check
		// keeps null away from its constructor.
		String attrVal = getValue(inAttrs, "space");
		if (attrVal != null) {
			setSpace(new Measurement(attrVal));
		}

		attrVal = getValue(inAttrs, "w");
		if (attrVal != null) {
			setW(new Measurement(attrVal));
		}
		super.startElement(inNamespace, inName, inRawName, inAttrs);
	}
}
