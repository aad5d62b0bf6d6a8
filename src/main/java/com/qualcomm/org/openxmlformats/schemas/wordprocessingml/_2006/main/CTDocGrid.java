/*
 * Reads three optional attributes at the start tag, then delegates to the base handler. Two are
 * numbers converted with getBigInteger, and the type is mapped through STDocGrid.fromValue. It has
 * no child routing of its own.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDocGrid extends ElementHandlerDefault
{
	public BigInteger charSpace;
	public BigInteger linePitch;
	public STDocGrid type;
	
	public CTDocGrid(int namespaceId, ElementNames elementId) 
	{
		super(namespaceId, elementId);
	}	
	
	public void setCharSpace(BigInteger val)
	{
		charSpace = val;
	}
	
	public void setLinePitch(BigInteger val)
	{
		linePitch = val;
	}
	
	public void setType(STDocGrid val)
	{
		type = val;
	}
	
	@Override
	public void startElement(String namespaceURI, String localName, String rawName, Attributes atts) throws SAXException
	{
		String value;
		
		// Each attribute is checked independently, so any subset may be present; a missing one
		// leaves its field unchanged, null on a fresh handler.
		value = getValue(atts, "charSpace");
		if(value != null)
		{
			setCharSpace(getBigInteger(value));
		}
		
		value = getValue(atts, "linePitch");
		if(value != null)
		{
			setLinePitch(getBigInteger(value));
		}
		
		value = getValue(atts, "type");
		if(value != null)
		{
			setType(STDocGrid.fromValue(value));
		}
		
		super.startElement(namespaceURI, localName, rawName, atts);
	}
}
