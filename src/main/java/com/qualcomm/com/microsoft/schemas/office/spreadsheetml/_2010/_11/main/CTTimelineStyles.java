/*
 * Reads the defaultTimelineStyle attribute when the element opens and appends each attached
 * CTTimelineStyle child to a list. A child is kept only when its namespace id is 61 and its
 * ordinal is 2632; others go to the base attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTimelineStyles extends ElementHandlerDefault 
{	
	public List<CTTimelineStyle> 	timelineStyle;
	/**
	 * Holds the raw attribute text, and nothing here checks it against the names of the collected
	 * styles.
	 */
	public String 					defaultTimelineStyle;

	/**
	 * Creates the list on the first call, so timelineStyle is null when no style child was
	 * attached.
	 */
	public void setTimelineStyle(CTTimelineStyle val) 
	{
		if (timelineStyle == null)
			timelineStyle = new ArrayList<CTTimelineStyle>();

		timelineStyle.add(val);
	}

	public void setDefaultTimelineStyle(String val) 
	{
		defaultTimelineStyle = val;
	}

	public CTTimelineStyles(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}

	@Override
	public void startElement(String uri, String local, String raw, Attributes atts) throws SAXException 
	{
		String attributeValue;

		attributeValue 	= getValue(atts, "defaultTimelineStyle");
		if (attributeValue != null)
			setDefaultTimelineStyle(attributeValue);

		super.startElement(uri, local, raw, atts);
	}

	@Override
	public void attachChild(IElementHandler element)
	{
		switch (((ElementHandlerDefault)element).namespaceId)
		{
			case 61:
				switch (((ElementHandlerDefault)element).elementId.ordinal())
				{
					// The cast assumes that every handler with this ordinal is a CTTimelineStyle.
					case 2632:
						setTimelineStyle((CTTimelineStyle)element);
						return;
				}
				break;
		}

		super.attachChild(element);
	}
}
