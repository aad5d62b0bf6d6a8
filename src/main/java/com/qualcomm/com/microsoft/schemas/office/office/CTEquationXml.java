/*
 * Captures the contentType attribute of its element and the handler of a nested child, and holds
 * both in public fields for later use.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTEquationXml extends ElementHandlerDefault {
	public ElementHandlerDefault any;
	public String contentType;
	public CTEquationXml(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	public void setAny(ElementHandlerDefault val){ this.any = val; }
	public void setContentType(String val){ this.contentType = val; }
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException { 
		String attrVal;
		attrVal = getValue(atts, "contentType");
		// If the attribute is absent, contentType keeps its current value, which is null by
		// default.
		if(attrVal != null){
			setContentType(attrVal);
		}
		super.startElement(uri, localName, qName, atts);
	}
	/**
	 * Every child must be an ElementHandlerDefault. Each one replaces any, so only the last child
	 * survives, and the base attachChild is not called.
	 */
	public void attachChild(IElementHandler elementHandler) { this.setAny((ElementHandlerDefault)elementHandler); }
}
