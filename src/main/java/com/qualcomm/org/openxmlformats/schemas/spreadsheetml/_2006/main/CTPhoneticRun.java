/*
 * Holds a phonetic run: eb and sb come from start-tag attributes through getlong, and t comes from
 * a text child. createChild supplies a plain ElementHandlerDefault for that child, and attachChild
 * takes its CDATA into t. Both methods must therefore match on the same namespace id and ordinal.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPhoneticRun
	extends ElementHandlerDefault
{
	public String t;
	/**
	 * Primitive longs, so an absent attribute leaves 0.
	 */
	public long eb;
	public long sb;
	
	public CTPhoneticRun(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}

	 public void setEb(long val)
		{eb = val;}
	 public void setSb(long val)
		{sb = val;}
	 public void setT(String val)
		{t = val;}

	@Override
	public void startElement(
			String			uri,			// 	Part of element interface: startElement
	   	String			localName,      //  Local name
	   	String			qName,          //  Element name
	  	Attributes		atts			//	XML attribute
	   	) throws SAXException
	{
		String str;
		if( (str=getValue(atts,"eb")) != null)
		{
			setEb(getlong(str));
		}
		if( (str=getValue(atts,"sb")) != null)
		{
			setSb(getlong(str));
		}  
		super.startElement(uri, localName, qName, atts);
	}
	@Override
	public void attachChild( IElementHandler eh)
	{
		// Cases are ElementNames ordinals in the main namespace
		switch(((ElementHandlerDefault)eh).namespaceId)
		{
		case 28:
			switch(((ElementHandlerDefault)eh).elementId.ordinal())
			{
			// Only the child's text, read through getCDATA, is kept; the handler object itself is
			// not stored.
			case 2490:setT(((ElementHandlerDefault)eh).getCDATA());return;
			default:
			}
		}
		super.attachChild(eh);
	}
	@Override
	public IElementHandler createChild(int namespaceId, ElementNames elementName)
	{
		// The text child is collected by a plain default handler
		switch(namespaceId)
		{
		case 28:
			switch(elementName.ordinal())
			{
			// A bare default handler is enough because nothing but its text is used.
			case 2490:return new ElementHandlerDefault(namespaceId, elementName);
			default:
			}
		}
		return super.createChild(namespaceId, elementName);
	}
}
