/*
 * Handles an extension element. It keeps its uri attribute as a raw string and holds a single
 * child of any type. Because attachChild never calls the base class, every child is absorbed here,
 * and only the last one attached is kept in the any field.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOfficeArtExtension extends ElementHandlerDefault {
	
	public ElementHandlerDefault any;
	public String uri;
		
	public CTOfficeArtExtension(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	public void setAny(ElementHandlerDefault val) {
		this.any = val;
	}
	
	public void setUri(String val) {
		this.uri = val;
	}
	
	@Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal = null;
		
		// The attribute value is stored in the field uri. The method parameter of the same name
		// shadows that field and is passed unchanged to super.startElement.
		attrVal = this.getValue(atts, "uri");
		if ( attrVal != null ) {
			this.setUri(attrVal);
		}
		
		super.startElement(uri, localName, qName, atts);
    }
	
	@Override
    public void attachChild(IElementHandler eh) {
		// No namespace or ordinal check is made, so each child overwrites any. The cast requires
		// every child to be an ElementHandlerDefault.
		this.setAny((ElementHandlerDefault)eh);
    }
}
