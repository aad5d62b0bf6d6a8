/*
 * Collects child handlers of one element into the sheet list. Children in namespace 28 with
 * element ordinal 2252 are cast to CTSheet and appended in arrival order, and all others go to the
 * base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTSheets extends ElementHandlerDefault
{

public	java.util.List<CTSheet>	sheet;

public CTSheets(int namespaceId, ElementNames elementId)
{
	super(namespaceId,elementId);
}

public void setSheet(CTSheet value)
{
	// sheet stays null until the first matching child, so an element with none leaves it null, not
	// empty.
	if(sheet==null)
	{
		sheet	=	new java.util.ArrayList<CTSheet>();
	}
	sheet.add(value);
}

@Override
public void attachChild(IElementHandler eh)
{
	if(((ElementHandlerDefault)eh).namespaceId==28)
	{
		switch(((ElementHandlerDefault)eh).elementId.ordinal())
		{
			case	2252:
						setSheet((CTSheet)eh);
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

}
