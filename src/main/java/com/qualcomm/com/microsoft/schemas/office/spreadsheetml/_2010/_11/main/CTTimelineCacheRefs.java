/*
 * Collects CTTimelineCacheRef children into a lazily created list as the parser attaches them. A
 * child is kept only when its namespace id is 61 and its elementId ordinal is 2626; anything else
 * falls through to the base attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTTimelineCacheRefs extends ElementHandlerDefault
{
	public List<CTTimelineCacheRef> timelineCacheRef;

	/**
	 * Creates the list on first use and appends, keeping duplicates in attach order.
	 */
	public void setTimelineCacheRef(CTTimelineCacheRef val) 
	{
		if (timelineCacheRef == null)
			timelineCacheRef = new ArrayList<CTTimelineCacheRef>();

		timelineCacheRef.add(val);
	}

	public CTTimelineCacheRefs(int namespaceId, ElementNames elementId)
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
					case 2626:
						setTimelineCacheRef((CTTimelineCacheRef)element);
						return;
				}
				// Non-matching ordinals break out of the switch, so the base handler still
				// receives the child.
				break;
		}

		super.attachChild(element);
	}
}
