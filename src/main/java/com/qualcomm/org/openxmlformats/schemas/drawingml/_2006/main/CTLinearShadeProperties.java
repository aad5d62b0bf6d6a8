/*
 * Handler that parses the ang attribute as an Integer and scaled as a Boolean through the
 * inherited helpers, stores them, then delegates the element to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLinearShadeProperties extends ElementHandlerDefault {


	public CTLinearShadeProperties(int namespaceId,ElementNames elementId) {
		super(namespaceId,elementId);
	}


	/**
	 * Both fields stay null when their attribute is absent, so null means unspecified rather than
	 * 0 or false.
	 */
	public Integer ang;
	public Boolean scaled;
	
	public void setAng(Integer val) {
		ang = ((Integer)val);
		}
	
	public void setScaled(Boolean val) {
		scaled = ((Boolean)val);
		}
	
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;

		attrVal = getValue(atts,"ang");
		if (attrVal != null) {
			setAng(getInteger(attrVal));
			}


		attrVal = getValue(atts,"scaled");
		if (attrVal != null) {
			setScaled(getBoolean(attrVal));
			}

		super.startElement(uri,localName,qName,atts);
	}

}
