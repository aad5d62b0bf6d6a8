/*
 * Turns the val attribute into an STDocPartBehavior at the start tag, then calls the base
 * startElement; instances are collected by CTDocPartBehaviors.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDocPartBehavior extends ElementHandlerDefault
{
	public STDocPartBehavior val;
	
	public CTDocPartBehavior(int namespaceId, ElementNames elementId) 
	{
		super(namespaceId, elementId);
	}	
	
	public void setVal(STDocPartBehavior val)
	{
		this.val = val;
	}
	
	@Override
	public void startElement(String namespaceURI, String localName, String rawName, Attributes atts) throws SAXException
	{
		String value;
		
		value = getValue(atts, "val");
		// Without a val attribute the field is left as it was, null for a new handler.
		if(value != null)
		{
			setVal(STDocPartBehavior.fromValue(value));
		}
		
		super.startElement(namespaceURI, localName, rawName, atts);
	}
}
