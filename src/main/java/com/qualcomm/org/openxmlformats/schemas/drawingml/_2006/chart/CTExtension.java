/*
 * Holds one extension element: the uri attribute from its start tag and whatever child handler was
 * built inside it, with no check of that child's kind.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTExtension extends ElementHandlerDefault {
	
	public ElementHandlerDefault any;
	public String uri;


	public CTExtension(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setAny (ElementHandlerDefault val) {
		this.any = val;
	}
	public void setUri (String val) {
		this.uri = val;
	}
	
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
	
		// In this method the name uri refers to the namespace-URI parameter, not the field; the
		// field is set only through setUri from the attribute.
		String uriA = getValue(atts, "uri");
		if (uriA != null) {
			setUri(uriA);
		}
		
		super.startElement(uri, localName, qName, atts);
	}

	/**
	 * Every child, whatever its name or namespace, replaces the previous one, so only the final
	 * one is kept and the base handler never sees any of them.
	 */
	public void attachChild(IElementHandler eh) {
		setAny((ElementHandlerDefault)eh);	
	}

}
