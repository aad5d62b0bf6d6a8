/*
 * Parses the dxfId and type attributes of one element into fields when it opens;
 * CTTimelineStyleElements gathers these instances.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTimelineStyleElement extends ElementHandlerDefault
{	
	/**
	 * Boxed Long, unlike the primitive long fields elsewhere, so an absent dxfId stays null
	 * instead of 0; it is converted with getLong rather than getlong.
	 */
	public Long dxfId;
	public STTimelineStyleType type;

	public void setDxfId(Long val) 
	{
		dxfId = val;
	}

	public void setType(STTimelineStyleType val) 
	{
		type = val;
	}

	public CTTimelineStyleElement(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}

	@Override
	public void startElement(String uri, String local, String raw, Attributes atts) throws SAXException 
	{
		String attributeValue;

		attributeValue 	= getValue(atts, "dxfId");
		if (attributeValue != null)
			setDxfId	(getLong(attributeValue));

		attributeValue 	= getValue(atts, "type");
		// fromValue turns the raw text into an STTimelineStyleType constant.
		if (attributeValue != null)
			setType		(STTimelineStyleType.fromValue(attributeValue));

		super.startElement(uri, local, raw, atts);
	}
}
