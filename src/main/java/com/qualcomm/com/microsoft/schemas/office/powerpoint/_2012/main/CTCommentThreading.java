/*
 * Captures an element with an optional timeZoneBias attribute and one parentCm child. startElement
 * reads the attribute as an Integer and leaves the field null when it is absent. attachChild
 * stores a child handler as parentCm when its namespace id is 51 and its element ordinal is 1881,
 * and passes every other child to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2012.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCommentThreading extends ElementHandlerDefault {


	// attributes
	public Integer timeZoneBias;


	// children
	public CTParentCommentIdentifier parentCm;


	public CTCommentThreading(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
		
	} // constructor

	
	
	public void setParentCm(CTParentCommentIdentifier val) {
		this.parentCm = val;
	}



	public void setTimeZoneBias(Integer val) {
		this.timeZoneBias = val;
	}



	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

		String attrVal;
		attrVal = getValue(atts, "timeZoneBias");
		if (attrVal != null) {
			this.setTimeZoneBias(getInteger(attrVal));
		}

		super.startElement(uri, localName, qName, atts);
	} // startElement


	@Override
	public void attachChild(IElementHandler eh) {

		// namespace and element ids are matched by their numeric ordinals
		if (((ElementHandlerDefault) eh).namespaceId == 51) {
			switch(((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 1881:
				this.setParentCm((CTParentCommentIdentifier) eh);
				break;
			default:
				super.attachChild(eh);
				break;
			}	
		} else {
			super.attachChild(eh);
		}

	} // attachChild
	
} // class
