/*
 * Decodes the val attribute of one element from hexadecimal text into a byte array with
 * getHexBinary, and keeps it in the val field.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPanose extends ElementHandlerDefault {
	public byte[] val;
	public CTPanose(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setVal(byte[] val) {
		this.val = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		// This local String val shadows the byte[] field, so the field is set only through setVal,
		// which writes this.val.
		String val;
		val = getValue(atts,"val");
		if(val != null) {
			setVal(getHexBinary(val));
		}
		super.startElement(uri, localName, qName, atts);
	}

}
