/*
 * Captures the name and tabId attributes of one element into public fields as SAX opens it, then
 * hands the event to the base handler. A parent CTTimelineCachePivotTables collects these
 * instances through its attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTimelineCachePivotTable extends ElementHandlerDefault
{	
	public String 	name;
	/**
	 * Primitive, so it stays 0 when the tabId attribute is absent, and an absent attribute looks
	 * the same as an explicit 0.
	 */
	public long 	tabId;

	public void setName(String val) 
	{
		name = val;
	}

	public void setTabId(long val) 
	{
		tabId = val;
	}

	public CTTimelineCachePivotTable(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}

	@Override
	public void startElement(String uri, String local, String raw, Attributes atts) throws SAXException 
	{
		String attributeValue;

		attributeValue 	= getValue(atts, "name");
		if (attributeValue != null)
			setName		(attributeValue);

		attributeValue 	= getValue(atts, "tabId");
		if (attributeValue != null)
			setTabId	(getlong(attributeValue));

		super.startElement(uri, local, raw, atts);
	}
}
