/*
 * Gathers CTTimelineCachePivotTable children into a list as the parser attaches them, choosing
 * them by namespace id and elementId ordinal. Any other child goes to the base attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTTimelineCachePivotTables extends ElementHandlerDefault
{
	/**
	 * Stays null until the first matching child arrives, so readers must treat null as an empty
	 * list; entries keep attach order.
	 */
	public List<CTTimelineCachePivotTable> pivotTable;

	public void setPivotTable(CTTimelineCachePivotTable val) 
	{
		if (pivotTable == null)
			pivotTable = new ArrayList<CTTimelineCachePivotTable>();

		pivotTable.add(val);
	}

	public CTTimelineCachePivotTables(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}

	@Override
	public void attachChild(IElementHandler element)
	{
		// Every child passed in must be an ElementHandlerDefault, or this cast throws
		// ClassCastException.
		switch (((ElementHandlerDefault)element).namespaceId)
		{
			case 61:
				// ordinal() follows the declaration order of ElementNames, so reordering that enum
				// changes which case matches.
				switch (((ElementHandlerDefault)element).elementId.ordinal())
				{
					case 1949:
						setPivotTable((CTTimelineCachePivotTable)element);
						return;
				}
				break;
		}

		super.attachChild(element);
	}
}
