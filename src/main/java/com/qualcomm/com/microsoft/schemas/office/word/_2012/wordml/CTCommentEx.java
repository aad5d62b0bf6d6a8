/*
 * Reads the done flag and the two paragraph identifiers from one element's attributes during SAX
 * parsing. It overrides only startElement, so any child goes to the base class's attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2012.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCommentEx extends ElementHandlerDefault {

	public CTCommentEx(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Filled from the attribute text by getHexBinary. It is null when the attribute is absent, and
	 * paraIdParent behaves the same way.
	 */
	public byte[] paraId;
	public byte[] paraIdParent;
	public ST_OnOff done;

	public void setDone(ST_OnOff val) {
		done = val;
	}

	public void setParaId(byte[] val) {
		paraId = val;
	}

	public void setParaIdParent(byte[] val) {
		paraIdParent = val;
	}

	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "done");
		if (attrVal != null) {
			// ST_OnOff.fromValue turns the raw text into the enum value; done stays null if the
			// attribute is missing.
			setDone(ST_OnOff.fromValue(attrVal));
		}

		attrVal = getValue(atts, "paraId");
		if (attrVal != null) {
			setParaId(getHexBinary(attrVal));
		}

		attrVal = getValue(atts, "paraIdParent");
		if (attrVal != null) {
			setParaIdParent(getHexBinary(attrVal));
		}

		super.startElement(uri, localName, qName, atts);
	}

}
