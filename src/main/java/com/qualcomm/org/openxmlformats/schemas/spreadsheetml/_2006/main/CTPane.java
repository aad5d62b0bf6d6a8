/*
 * Reads the pane attributes of a SAX start tag: split positions through getDouble, the top-left
 * cell reference as a raw string, and the active pane and state through their enum types'
 * fromValue. Each attribute is optional and overwrites its field only when present, after which
 * the tag goes to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPane
	extends ElementHandlerDefault
{
	/**
	 * Double rather than an integer type, so fractional split values are kept.
	 */
	public Double xSplit;
	public Double ySplit;
	public String topLeftCell;
	public STPane activePane;
	public STPaneState state;

	
	public CTPane(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}

	 public void setActivePane(STPane val)
	{activePane = val;}
	 public void setState(STPaneState val)
	{state = val;}
	 public void setTopLeftCell(String val)
	{topLeftCell = val;}
	 public void setXSplit(Double val)
	{xSplit = val;}
	 public void setYSplit(Double val)
	{ySplit = val;}

	@Override
	public void startElement(
			String			uri,			// 	Part of element interface: startElement
	   	String			localName,      //  Local name
	   	String			qName,          //  Element name
	  	Attributes		atts			//	XML attribute
	   	) throws SAXException
	{
		String str;
		if( (str=getValue(atts,"activePane")) != null)
		{
			setActivePane(STPane.fromValue(str));
		}
		if( (str=getValue(atts,"state")) != null)
		{
			setState(STPaneState.fromValue(str));
		}
		if( (str=getValue(atts,"topLeftCell")) != null)
		{
			// Kept as the attribute text, with no parsing.
			setTopLeftCell(str);
		}
		if( (str=getValue(atts,"xSplit")) != null)
		{
			setXSplit(getDouble(str));
		}
		if( (str=getValue(atts,"ySplit")) != null)
		{
			setYSplit(getDouble(str));
		}  
		super.startElement(uri, localName, qName, atts);
		
	}
}
