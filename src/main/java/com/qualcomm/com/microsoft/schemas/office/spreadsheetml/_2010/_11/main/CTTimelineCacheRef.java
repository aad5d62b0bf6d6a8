/*
 * Reads the id attribute of one element into a public field as it opens, then delegates to the
 * base handler; CTTimelineCacheRefs appends these instances to its list.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTimelineCacheRef extends ElementHandlerDefault 
{	
	/**
	 * Left null when the element carries no id attribute.
	 */
	public String id;

	public void setId(String val) 
	{
		id = val;
	}

	public CTTimelineCacheRef(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}

	@Override
	public void startElement(String uri, String local, String raw, Attributes atts) throws SAXException 
	{
		String attributeValue;

		attributeValue 	= getValue(atts, "id");
		if (attributeValue != null)
			setId		(attributeValue);

		super.startElement(uri, local, raw, atts);
	}
}
