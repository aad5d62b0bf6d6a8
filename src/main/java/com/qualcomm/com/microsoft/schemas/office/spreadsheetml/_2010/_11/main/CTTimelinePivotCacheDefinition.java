/*
 * Parses the optional timelineData attribute of one element into a Boolean through getBoolean,
 * then passes the start event to the base handler.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTimelinePivotCacheDefinition extends ElementHandlerDefault
{	
	/**
	 * Boxed Boolean, so null means the attribute was absent, which is distinct from an explicit
	 * false.
	 */
	public Boolean timelineData;

	public void setTimelineData(Boolean val) 
	{
		timelineData = val;
	}
	
	public CTTimelinePivotCacheDefinition(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}

	@Override
	public void startElement(String uri, String local, String raw, Attributes atts) throws SAXException 
	{
		String attributeValue;

		attributeValue 	= getValue(atts, "timelineData");
		if (attributeValue != null)
			setTimelineData (getBoolean(attributeValue));

		super.startElement(uri, local, raw, atts);
	}
}
