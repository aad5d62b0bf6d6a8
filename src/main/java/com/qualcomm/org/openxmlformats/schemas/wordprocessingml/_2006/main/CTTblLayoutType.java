/*
 * Reads a table's layout type from the type attribute when its element starts, converting the text
 * with STTblLayoutType.fromValue.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTblLayoutType extends ElementHandlerDefault {

	public STTblLayoutType type;
	
	public void setType(STTblLayoutType val) {
		type = val;
	}
	
	public CTTblLayoutType(int nsd, ElementNames eln) {
		super(nsd, eln);
	}
	
	public void startElement(String nsURI, String elName, String qName, Attributes atts) throws SAXException {
		// Without the attribute, type stays null. The conversion happens before the base
		// startElement call, so the base handling sees the field already set.
		String attrVal  = getValue(atts, "type");
		if (attrVal != null) {
			 setType(STTblLayoutType.fromValue(attrVal));
		}
		super.startElement(nsURI, elName, qName, atts);
	}
}
