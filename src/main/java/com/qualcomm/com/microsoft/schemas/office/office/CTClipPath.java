/*
 * Stores the single optional v attribute of its element as raw text when the start tag is parsed,
 * then passes the event to the base handler; v stays null if the attribute is absent.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTClipPath extends ElementHandlerDefault
{
	public CTClipPath(int namespaceId, ElementNames elementId) 
	{
		super(namespaceId, elementId);
	}

    public String v;
    
	public void setV( String val)
	{
		v = val;
	}
	
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException
	{
		String attrVal = null;
		attrVal = getValue(atts, "v" );
		if( attrVal != null )
		{
			setV( attrVal);
		}
        
        super.startElement(uri, localName, qName, atts);
	}
}
