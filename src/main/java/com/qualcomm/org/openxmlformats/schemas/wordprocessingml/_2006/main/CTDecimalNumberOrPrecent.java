/*
 * Captures the val attribute of its element as raw text at the SAX start tag, then delegates to
 * the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDecimalNumberOrPrecent extends ElementHandlerDefault
{
	public String val;
	
	public CTDecimalNumberOrPrecent(int namespaceId, ElementNames elementId) 
	{
		super(namespaceId, elementId);
	}	
	
	public void setVal(String val)
	{
		this.val = val;
	}
	
	@Override
	public void startElement(String namespaceURI, String localName, String rawName, Attributes atts) throws SAXException
	{
		String value;
		
		value = getValue(atts, "val");
		if(value != null)
		{
			// Stored unparsed, unlike CTDecimalNumber, which converts its val with getBigInteger,
			// so the text keeps whatever form it had in the document.
			setVal(value);
		}
		
		super.startElement(namespaceURI, localName, rawName, atts);
	}
}
