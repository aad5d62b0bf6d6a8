/*
 * Reads the autoPageBreaks and fitToPage attributes of a SAX start tag into two nullable Boolean
 * fields, then hands the tag on to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPageSetUpPr
	extends ElementHandlerDefault
{
	/**
	 * Stays null unless the start tag carries the attribute.
	 */
	public Boolean autoPageBreaks;
	public Boolean fitToPage;

	
	public CTPageSetUpPr(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}

	 public void setAutoPageBreaks(Boolean val)
	{autoPageBreaks = val;}
	 public void setFitToPage(Boolean val)
	{fitToPage = val;}

	@Override
	public void startElement(
			String			uri,			// 	Part of element interface: startElement
	   	String			localName,      //  Local name
	   	String			qName,          //  Element name
	  	Attributes		atts			//	XML attribute
	   	) throws SAXException
	{
		String str;
		if( (str=getValue(atts,"autoPageBreaks")) != null)
		{
			setAutoPageBreaks(getBoolean(str));
		}
		if( (str=getValue(atts,"fitToPage")) != null)
		{
			setFitToPage(getBoolean(str));
		}  
		// Called after the fields are set, so they already hold this tag's values when the base
		// startElement runs.
		super.startElement(uri, localName, qName, atts);
	}
}
