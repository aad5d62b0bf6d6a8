/*
 * Stores the val attribute of a sheet name start tag in val before delegating to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTExternalSheetName extends ElementHandlerDefault {

	/**
	 * Null if the tag has no val attribute.
	 */
	public String val;

	public CTExternalSheetName(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * The parameter shadows the field, so the assignment must go through this.val.
	 */
	public void setVal(String val) {
		this.val = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts,"val");
		if(attrVal!=null){
			setVal(attrVal);
		}
		super.startElement(uri, localName, qName, atts);
	}
}
