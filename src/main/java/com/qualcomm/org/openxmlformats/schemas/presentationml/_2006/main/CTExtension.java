/*
 * Parses an extension element. startElement stores its uri attribute, and attachChild keeps
 * attached children without any namespace or ordinal check.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTExtension extends ElementHandlerDefault {

	public CTExtension(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public ElementHandlerDefault any;
	public String uri;
	public void setAny(ElementHandlerDefault val) { any = val; }
	public void setUri(String val) { uri = val; }
	
	/**
	 * The uri parameter is the SAX namespace URI and shadows the field; the field is set only from
	 * the attribute named uri.
	 */
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

		String attrVal;
		attrVal = getValue(atts, "uri");
		if(attrVal!=null) {
			setUri(attrVal);
		}
		super.startElement(uri, localName, qName, atts);
	}

	/**
	 * Each call overwrites any, so with several children only the last one attached remains, and
	 * the base attachChild is never called.
	 */
	public void attachChild(IElementHandler eh) {

		// any child element is kept as the extension content
		setAny((ElementHandlerDefault) eh);
	}
}
