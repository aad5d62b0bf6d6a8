/*
 * Reads the optional multiLine attribute, converts it with ST_OnOff.fromValue and stores it before
 * the inherited startElement runs.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSdtText extends ElementHandlerDefault {
	public CTSdtText(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	public ST_OnOff multiLine;

	public void setMultiLine(ST_OnOff val) {
		multiLine = val;
	}

	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "multiLine");
		// When the attribute is absent, multiLine is left unchanged and so stays null on a fresh
		// handler.
		if (attrVal != null) {
			setMultiLine(ST_OnOff.fromValue(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}
}
