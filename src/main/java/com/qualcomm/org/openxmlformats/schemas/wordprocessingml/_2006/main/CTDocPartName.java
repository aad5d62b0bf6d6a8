/*
 * Reads two optional attributes at the start tag, decorated mapped to an ST_OnOff and val kept as
 * plain text, before delegating to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDocPartName extends ElementHandlerDefault
{
	public ST_OnOff decorated;
	public String val;
	
	public CTDocPartName(int namespaceId, ElementNames elementId) 
	{
		super(namespaceId, elementId);
	}	
	
	public void setDecorated(ST_OnOff val)
	{
		decorated = val;
	}
	
	public void setVal(String val)
	{
		this.val = val;
	}
	
	@Override
	public void startElement(String namespaceURI, String localName, String rawName, Attributes atts) throws SAXException
	{
		String value;
		
		// The two reads are independent: either may be absent, and an absent one leaves its field
		// untouched.
		value = getValue(atts, "decorated");
		if(value != null)
		{
			setDecorated(ST_OnOff.fromValue(value));
		}
		
		value = getValue(atts, "val");
		if(value != null)
		{
			// Stored exactly as read, with no conversion.
			setVal(value);
		}
		
		super.startElement(namespaceURI, localName, rawName, atts);
	}
}
