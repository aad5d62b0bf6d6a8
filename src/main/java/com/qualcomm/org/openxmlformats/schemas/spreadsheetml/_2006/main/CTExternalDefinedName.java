/*
 * Records the name, refersTo and sheetId attributes of an external defined name when its start tag
 * is parsed, and adds no child handling of its own.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTExternalDefinedName extends ElementHandlerDefault {

	public String name;
	public String refersTo;
	/**
	 * Boxed Long, so it stays null when the sheetId attribute is absent instead of defaulting to
	 * 0.
	 */
	public Long sheetId;

	public CTExternalDefinedName(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setName(String val) {
		name = val;
	}

	public void setRefersTo(String val) {
		refersTo = val;
	}

	public void setSheetId(Long val) {
		sheetId = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts,"name");
		if(attrVal!=null){
			setName(attrVal);
		}
		attrVal = getValue(atts,"refersTo");
		if(attrVal!=null){
			setRefersTo(attrVal);
		}
		attrVal = getValue(atts,"sheetId");
		if(attrVal!=null){
			setSheetId(getLong(attrVal));
		}
		// Attributes are copied before delegating, so this handler's fields are already filled
		// when the superclass processes the element.
		super.startElement(uri, localName, qName, atts);
	}
}
