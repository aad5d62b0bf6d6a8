/*
 * Maps the val attribute through STDocPartGallery.fromValue at the start tag, then calls the base
 * startElement; CTDocPartCategory keeps the result in its gallery field.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDocPartGallery extends ElementHandlerDefault
{
	public STDocPartGallery val;
	
	public CTDocPartGallery(int namespaceId, ElementNames elementId) 
	{
		super(namespaceId, elementId);
	}	
	
	public void setVal(STDocPartGallery val)
	{
		this.val = val;
	}
	
	@Override
	public void startElement(String namespaceURI, String localName, String rawName, Attributes atts) throws SAXException
	{
		String value;
		
		value = getValue(atts, "val");
		// A missing attribute leaves val unchanged, null on a fresh handler.
		if(value != null)
		{
			setVal(STDocPartGallery.fromValue(value));
		}
		
		super.startElement(namespaceURI, localName, rawName, atts);
	}
}
