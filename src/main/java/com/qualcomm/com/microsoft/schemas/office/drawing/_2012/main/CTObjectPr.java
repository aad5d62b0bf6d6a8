/*
 * Captures three optional attributes of an element's start tag. isActiveX is converted with the
 * base getBoolean, while linkType and objectId are stored as raw attribute text with no checks.
 * All three lookups happen before the base startElement is called with the same arguments.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2012.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTObjectPr extends ElementHandlerDefault {

	public CTObjectPr(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	// attributes
	public Boolean isActiveX;
	public void setIsActiveX(Boolean val) {
		this.isActiveX = val;
	}
	public String linkType;
	public void setLinkType(String val) {
		this.linkType = val;
	}
	public String objectId;
	public void setObjectId(String val) {
		this.objectId = val;
	}

	/**
	 * Each field is written only when its attribute is present. Absent ones stay null on a new
	 * handler, so null means the value was not given in this tag.
	 */
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		
		String attrVal;
		
		// read attributes
		if (null != ( attrVal = getValue(atts,"isActiveX" ) ) ) {
			setIsActiveX(super.getBoolean(attrVal)); // simple
		}
		if (null != ( attrVal = getValue(atts,"linkType" ) ) ) {
			setLinkType(attrVal); // simple
		}
		if (null != ( attrVal = getValue(atts,"objectId" ) ) ) {
			setObjectId(attrVal); // simple
		}
		
		super.startElement(uri, localName, qName, atts);
	}

}
