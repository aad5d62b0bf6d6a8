/*
 * Records one element's name attribute when it opens, and keeps its CTTimelineStyleElements child
 * when that child is attached. CTTimelineStyles collects instances of this type.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTimelineStyle extends ElementHandlerDefault
{	
	/**
	 * Null until a child with namespace id 61 and ordinal 2634 is attached; a later match replaces
	 * an earlier one.
	 */
	public CTTimelineStyleElements 	timelineStyleElements;
	public String 					name;

	public void setTimelineStyleElements(CTTimelineStyleElements val) 
	{
		timelineStyleElements = val;
	}

	public void setName(String val) 
	{
		name = val;
	}

	public CTTimelineStyle(int namespaceId, ElementNames elementId)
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

		super.startElement(uri, local, raw, atts);
	}

	@Override
	public void attachChild(IElementHandler element)
	{
		// Children outside namespace 61, or with another ordinal, break out of the switch and are
		// given to the base attachChild.
		switch (((ElementHandlerDefault)element).namespaceId)
		{
			case 61:
				switch (((ElementHandlerDefault)element).elementId.ordinal())
				{
					case 2634:
						setTimelineStyleElements((CTTimelineStyleElements)element);
						return;
				}
				break;
		}

		super.attachChild(element);
	}
}
