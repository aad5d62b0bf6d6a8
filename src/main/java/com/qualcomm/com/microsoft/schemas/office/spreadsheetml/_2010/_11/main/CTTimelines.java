/*
 * Builds a list of CTTimeline children as the parser attaches them, matching on namespace id 61
 * and elementId ordinal 2623, and passes every other child to the base attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTTimelines extends ElementHandlerDefault
{
	/**
	 * Null until the first match; entries keep attach order, and duplicates are kept.
	 */
	public List<CTTimeline> timeline;

	public void setTimeline(CTTimeline val) 
	{
		if (timeline == null)
			timeline = new ArrayList<CTTimeline>();

		timeline.add(val);
	}

	public CTTimelines(int namespaceId, ElementNames elementId)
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
					case 2623:
						setTimeline((CTTimeline)element);
						return;
				}
				break;
		}

		super.attachChild(element);
	}
}
