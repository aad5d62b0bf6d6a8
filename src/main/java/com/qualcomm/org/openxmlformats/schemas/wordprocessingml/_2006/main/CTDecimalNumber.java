/*
 * Parses the numeric val attribute into a BigInteger when the SAX start tag arrives, then hands
 * the tag on to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDecimalNumber extends ElementHandlerDefault
{
	public BigInteger val;
	
	public CTDecimalNumber(int namespaceId, ElementNames elementId) 
	{
		super(namespaceId, elementId);
	}	
	
	public void setVal(BigInteger val)
	{
		this.val = val;
	}
	
	@Override
	public void startElement(String namespaceURI, String localName, String rawName, Attributes atts) throws SAXException
	{
		String value;
		
		value = getValue(atts, "val");
		// Without the attribute getValue yields null, the setter is skipped and val keeps its
		// previous value, null on a fresh handler.
		if(value != null)
		{
			setVal(getBigInteger(value));
		}
		
		super.startElement(namespaceURI, localName, rawName, atts);
	}
}
