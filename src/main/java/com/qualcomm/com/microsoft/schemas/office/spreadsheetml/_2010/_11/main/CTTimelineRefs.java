/*
 * Accumulates CTTimelineRef children in attach order as the parser finishes them. Only those whose
 * namespace id is 61 and elementId ordinal is 2630 are kept; the rest go to the base attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTTimelineRefs extends ElementHandlerDefault
{
	/**
	 * Null until the first matching child, so an element with no such children leaves it null
	 * rather than empty.
	 */
	public List<CTTimelineRef> timelineRef;

	public void setTimelineRef(CTTimelineRef val) 
	{
		if (timelineRef == null)
			timelineRef = new ArrayList<CTTimelineRef>();

		timelineRef.add(val);
	}

	public CTTimelineRefs(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}

	@Override
	public void attachChild(IElementHandler element)
	{
		switch (((ElementHandlerDefault)element).namespaceId)
		{
			case 61:
				switch (((ElementHandlerDefault)element).elementId.ordinal())
				{
					case 2630:
						setTimelineRef((CTTimelineRef)element);
						return;
				}
				break;
		}

		super.attachChild(element);
	}
}
