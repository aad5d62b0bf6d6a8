/*
 * Gathers the children of one element: sheet-view handlers go into a list, and one extension-list
 * handler is kept. createChild builds a CTSheetView for ordinal 2263 in namespace 28, and
 * attachChild later casts that same ordinal to CTSheetView and appends it. The two case values
 * must therefore stay equal for the cast to hold. All other children are created and attached by
 * the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTSheetViews extends ElementHandlerDefault
{

public	java.util.List<CTSheetView>	sheetView;
public	CTExtensionList	extLst;

public CTSheetViews(int namespaceId, ElementNames elementId)
{
	super(namespaceId,elementId);
}

public void setExtLst(CTExtensionList value)
{
	extLst	=	value;
}

public void setSheetView(CTSheetView value)
{
	// The list is created on the first child, so it stays null when none arrived.
	if(sheetView==null)
	{
		sheetView	=	new java.util.ArrayList<CTSheetView>();
	}
	sheetView.add(value);
}

@Override
public void attachChild(IElementHandler eh)
{
	if(((ElementHandlerDefault)eh).namespaceId==28)
	{
		switch(((ElementHandlerDefault)eh).elementId.ordinal())
		{
			case	1170:
						setExtLst((CTExtensionList)eh);
						break;
			case	2263:
						setSheetView((CTSheetView)eh);
						break;
			default:
				super.attachChild(eh);
		}
	}
	else
	{
		super.attachChild(eh);
	}
}

@Override
public IElementHandler createChild(int namespaceId, ElementNames elementId)
{
	if(namespaceId==28)
	{
		switch(elementId.ordinal())
		{
			case	2263:
				return	new CTSheetView(28,elementId);
			default:
				return	super.createChild(namespaceId,elementId);
		}
	}
	else
	{
		return	super.createChild(namespaceId,elementId);
	}
}

}
