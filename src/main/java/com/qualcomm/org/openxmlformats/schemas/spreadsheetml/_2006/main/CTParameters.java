/*
 * Gathers parameter children into a list and stores the count attribute as a Long. Children reach
 * attachChild and are matched by namespace id and ordinal. Matches are cast to CTParameter and
 * appended, while any other child goes to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTParameters
	extends ElementHandlerDefault
{
	public List<CTParameter> parameter;
	public Long count;

	
	public CTParameters(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}
	public void setParameter(CTParameter val)
	{
		// Created lazily, so an element without parameter children leaves the list null rather
		// than empty.
		if(parameter==null)parameter = new ArrayList<CTParameter>();
		parameter.add(val);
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
			// Returning here keeps a matched child away from the base attachChild; unmatched
			// ordinals drop out of both switches to the call below.
			case 1879:setParameter((CTParameter)eh);return;
			default:
			}
		}
		super.attachChild(eh);
	}
}
