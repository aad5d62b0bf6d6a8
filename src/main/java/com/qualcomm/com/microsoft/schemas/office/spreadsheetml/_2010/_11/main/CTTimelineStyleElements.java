/*
 * Collects CTTimelineStyleElement children in attach order, keeping only those with namespace id
 * 61 and elementId ordinal 2633. CTTimelineStyle holds one instance of this type.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTTimelineStyleElements extends ElementHandlerDefault
{
	public List<CTTimelineStyleElement> timelineStyleElement;

	/**
	 * Creates the list lazily, so it is null when no matching child was seen; repeats are all
	 * kept.
	 */
	public void setTimelineStyleElement(CTTimelineStyleElement val) 
	{
		if (timelineStyleElement == null)
			timelineStyleElement = new ArrayList<CTTimelineStyleElement>();

		timelineStyleElement.add(val);
	}

	public CTTimelineStyleElements(int namespaceId, ElementNames elementId)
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
					// ordinal() follows the declaration order of ElementNames, so inserting or
					// moving a constant there shifts this value.
					case 2633:
						setTimelineStyleElement((CTTimelineStyleElement)element);
						return;
				}
				break;
		}

		super.attachChild(element);
	}
}
