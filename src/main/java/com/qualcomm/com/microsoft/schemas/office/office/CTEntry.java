/*
 * Reads the new and old attributes of an entry element as Integer values through getInteger and
 * stores them before the base class handles the start tag; either field stays null when its
 * attribute is absent.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTEntry extends ElementHandlerDefault
{
	public CTEntry(int namespaceId, ElementNames elementId) 
	{
		super(namespaceId, elementId);
	}

    /**
     * Named _new because new is a reserved word in Java; it holds the value of the attribute named
     * new.
     */
    public Integer _new;
    public Integer old;
	
	public void set_new(Integer val)
	{
		_new = val;
	}
		
	public void setOld(Integer val)
	{
		old = val;
	}
		
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException
	{
		String attrVal = null;
		attrVal = getValue(atts, "new" );
		if( attrVal != null )
		{
			set_new( getInteger(attrVal));
		}
		attrVal = getValue(atts, "old" );
		if( attrVal != null )
		{
			setOld( getInteger(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}
}
