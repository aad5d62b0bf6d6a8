/*
 * Handler whose startElement turns the len, type and w attributes into enum values via fromValue
 * and stores them, then passes the element to the base class. It adds no child handling of its
 * own, so every child goes through the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLineEndProperties extends ElementHandlerDefault {


	public CTLineEndProperties(int namespaceId,ElementNames elementId) {
		super(namespaceId,elementId);
	}


	public STLineEndLength len;
	public STLineEndType type;
	public STLineEndWidth w;
	
	public void setLen(STLineEndLength val) {
		len = ((STLineEndLength)val);
		}
	
	public void setType(STLineEndType val) {
		type = ((STLineEndType)val);
		}
	
	public void setW(STLineEndWidth val) {
		w = ((STLineEndWidth)val);
		}
	
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;

		// An absent attribute leaves its field null, so readers of this object should treat null
		// as unspecified.
		attrVal = getValue(atts,"len");
		if (attrVal != null) {
			setLen(STLineEndLength.fromValue(attrVal));
			}


		attrVal = getValue(atts,"type");
		if (attrVal != null) {
			setType(STLineEndType.fromValue(attrVal));
			}


		attrVal = getValue(atts,"w");
		if (attrVal != null) {
			setW(STLineEndWidth.fromValue(attrVal));
			}

		super.startElement(uri,localName,qName,atts);
	}

}
