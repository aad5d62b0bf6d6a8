/*
 * Builds a pattern fill from a SAX element. The patternType attribute is converted through
 * STPatternType.fromValue, and attachChild tells the two CTColor children apart only by their
 * ElementNames ordinal. Any other child is passed to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPatternFill
	extends ElementHandlerDefault
{
	/**
	 * Both colors share the CTColor type, so only the ordinal switch decides which field a child
	 * fills; a repeated child overwrites the earlier one.
	 */
	public CTColor fgColor;
	public CTColor bgColor;
	public STPatternType patternType;
	
	
	public CTPatternFill(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}

	public void setBgColor(CTColor val)
	{bgColor = val;}
	public void setFgColor(CTColor val)
	{fgColor = val;}
	public void setPatternType(STPatternType val)
	{patternType = val;}

	@Override
	public void startElement(
			String			uri,			// 	Part of element interface: startElement
	   	String			localName,      //  Local name
	   	String			qName,          //  Element name
	  	Attributes		atts			//	XML attribute
	   	) throws SAXException
	{
		String str;
		if( (str=getValue(atts,"patternType")) != null)
		{
			setPatternType(STPatternType.fromValue(str));
		}
		super.startElement(uri, localName, qName, atts);
	}
	@Override
	public void attachChild( IElementHandler eh)
	{
		// Cases are ElementNames ordinals in the main namespace
		switch(((ElementHandlerDefault)eh).namespaceId)
		{
		// The cast assumes every attached child is an ElementHandlerDefault; anything else throws
		// ClassCastException.
		case 28:
			switch(((ElementHandlerDefault)eh).elementId.ordinal())
			{
			case 1191:setFgColor((CTColor)eh);return;
			case 529:setBgColor((CTColor)eh);return;
			default:
			}
		}
		super.attachChild(eh);
	}
}
