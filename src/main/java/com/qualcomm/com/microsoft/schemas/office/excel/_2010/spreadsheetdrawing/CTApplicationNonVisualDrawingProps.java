/*
 * Reads two optional attributes of a drawing element when its start tag is parsed. fPublished is
 * converted through getBoolean, macro is stored as the raw string, and then the base handler
 * receives the same event.
 */
package com.qualcomm.com.microsoft.schemas.office.excel._2010.spreadsheetdrawing;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTApplicationNonVisualDrawingProps extends ElementHandlerDefault
{
	public CTApplicationNonVisualDrawingProps(int namespaceId, ElementNames elementId) 
	{
		super(namespaceId, elementId);
	}

	public Boolean fPublished;
	public String macro;
	
	public void setFPublished(Boolean val)
	{
		fPublished = val;
	}

	public void setMacro( String val)
	{
		macro = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException
	{
		String attrVal = null;
		attrVal = getValue(atts, "fPublished" );
		// An absent attribute leaves its field at null; no default value is supplied here.
		if( attrVal != null )
		{
			setFPublished( getBoolean(attrVal));
		}
		attrVal = getValue(atts, "macro" );
		if( attrVal != null )
		{
			setMacro(attrVal);
		}
		
		super.startElement(uri, localName, qName, atts);
	}

}
