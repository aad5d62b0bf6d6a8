/*
 * Reads position as a Long and type through STExternalConnectionType.fromValue from the element's
 * attributes, then passes the element to the superclass; it defines no child handling of its own.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTextField extends ElementHandlerDefault
{
	public Long position;//UI32
	public STExternalConnectionType type;//ST_ExternalConnectionType

	public CTTextField(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}

	public void setPosition(Long val){
		position = val;
	}

	public void setType(STExternalConnectionType val){
		type = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException{
		String attrVal;
		attrVal = getValue(atts, "position");
		if (attrVal != null){
			setPosition(getLong(attrVal));
		}

		attrVal = getValue(atts, "type");
		if (attrVal != null){
			// The raw text is converted by STExternalConnectionType.fromValue, and how an
			// unrecognised value is treated is decided there.
			setType(STExternalConnectionType.fromValue(attrVal));
		}

		super.startElement(uri, localName, qName, atts);
	}

}
