/*
 * Turns one element's val attribute into an STSdtAppearance value through fromValue and stores it
 * before the base handler's startElement runs.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2012.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSdtAppearance extends ElementHandlerDefault {

	public CTSdtAppearance(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Null when the val attribute is absent, since fromValue is then never called.
	 */
	public STSdtAppearance val;

	public void setVal(STSdtAppearance val) {
		this.val = val;
	}

	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "val");
		if (attrVal != null) {
			setVal(STSdtAppearance.fromValue(attrVal));
		}

		super.startElement(uri, localName, qName, atts);
	}

}
