/*
 * Collects the page children of an element into a list and records its count attribute.
 * attachChild recognises children by namespace id and ElementNames ordinal. It appends matches
 * through setPage and passes everything else to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPages
	extends ElementHandlerDefault
{
	public List<CTPCDSCPage> page;
	public Long count;

	
	public CTPages(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}
	public void setPage(CTPCDSCPage val)
	{
		// The list is created on the first child, so it stays null when the element has none;
		// children are appended in the order attached, duplicates included.
		if(page==null)page = new ArrayList<CTPCDSCPage>();
		page.add(val);
	}
	public void setCount(Long val)
	{count = val;}
	
	@Override
	public void startElement(
			String			uri,			// 	Part of element interface: startElement
	   	String			localName,      //  Local name
	   	String			qName,          //  Element name
	  	Attributes		atts			//	XML attribute
	   	) throws SAXException
	{
		String str;
		if( (str=getValue(atts,"count")) != null)
		{
			// Stored as read; nothing compares it with the size of page.
			setCount(getLong(str));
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
			case 1863:setPage((CTPCDSCPage)eh);return;
			default:
			}
		}
		super.attachChild(eh);
	}
}
