/*
 * Collects child handlers into the singleXmlCell list. A namespace-28 child with element ordinal
 * 2297 is cast to CTSingleXmlCell and appended in arrival order, and other children are passed to
 * the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTSingleXmlCells extends ElementHandlerDefault
{
public	java.util.List<CTSingleXmlCell>	singleXmlCell;

public CTSingleXmlCells(int namespaceId, ElementNames elementId)
{
	super(namespaceId,elementId);
}

public void setSingleXmlCell(CTSingleXmlCell value)
{
	// The list is built lazily, so it stays null if no matching child ever arrives.
	if(singleXmlCell==null)
	{
		singleXmlCell	=	new java.util.ArrayList<CTSingleXmlCell>();
	}
	singleXmlCell.add(value);
}

@Override
public void attachChild(IElementHandler eh)
{
	if(((ElementHandlerDefault)eh).namespaceId==28)
	{
		switch(((ElementHandlerDefault)eh).elementId.ordinal())
		{
			case	2297:
						setSingleXmlCell((CTSingleXmlCell)eh);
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
