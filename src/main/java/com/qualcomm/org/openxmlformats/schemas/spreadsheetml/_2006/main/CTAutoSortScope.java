/*
 * Wraps one pivot area. attachChild keeps the child handler whose namespaceId is 28 and whose
 * ordinal is 1925 as pivotArea, and passes anything else to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTAutoSortScope extends ElementHandlerDefault
{
	public CTPivotArea pivotArea;
	public CTAutoSortScope(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}
	public void setPivotArea(CTPivotArea val)
	{
		pivotArea=val;
	}
	@Override
	public void attachChild(IElementHandler eh)
	{
		if(((ElementHandlerDefault)eh).namespaceId==28)
		{
			// child elements are matched by their ElementNames ordinal
			switch(((ElementHandlerDefault)eh).elementId.ordinal())
			{
				case 1925:
				{
					// A second matching child replaces the first. The cast throws
					// ClassCastException if the handler for this ordinal is not a CTPivotArea.
					setPivotArea((CTPivotArea)eh);
					return;
				}
			}
		}
		super.attachChild(eh);
	}
}
