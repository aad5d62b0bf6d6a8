/*
 * Collects workbook view entries. attachChild appends each child handler with namespaceId 28 and
 * ordinal 2819 to the workbookView list as a CTBookView, keeping attach order. Other children go
 * to ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTBookViews extends ElementHandlerDefault
{
	public List<CTBookView> workbookView;
	public CTBookViews(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}
	public void setWorkbookView(CTBookView val)
	{
		// The list is created on the first match, so it stays null for an element with no matching
		// children.
		if(workbookView==null)
			workbookView=new ArrayList<CTBookView>();
		workbookView.add((CTBookView)val);
	}
	@Override
	public void attachChild(IElementHandler eh)
	{
		if(((ElementHandlerDefault)eh).namespaceId==28)
		{
			// child elements are matched by their ElementNames ordinal
			switch(((ElementHandlerDefault)eh).elementId.ordinal())
			{
				case 2819:
				{
					setWorkbookView((CTBookView)eh);
					return;
				}
			}
		}
		super.attachChild(eh);
	}
}
