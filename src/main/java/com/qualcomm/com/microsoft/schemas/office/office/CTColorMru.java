/*
 * Keeps the colors and ext attributes of its element. colors is stored as one unsplit string and
 * ext is converted through STExt.fromValue, after which the base class handles the start tag.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

import com.qualcomm.com.microsoft.schemas.vml.STExt;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTColorMru extends ElementHandlerDefault
{
	public CTColorMru(int namespaceId, ElementNames elementId) 
	{
		super(namespaceId, elementId);
	}
    public String colors;
    public STExt ext;
	
	public void setColors(String val)
	{
		colors = val;
	}

	public void setExt(STExt val)
	{
		ext = val;
	}

    @Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException
	{
		String attrVal = null;

		// The attribute text is stored whole; no splitting or checking is done here.
		attrVal = getValue(atts, "colors" );
		if( attrVal != null )
		{
			setColors( attrVal);
		}
		
		attrVal = getValue(atts, "ext" );
		if( attrVal != null )
		{
			setExt( STExt.fromValue(attrVal));
		}

        super.startElement(uri, localName, qName, atts);
	}
}
