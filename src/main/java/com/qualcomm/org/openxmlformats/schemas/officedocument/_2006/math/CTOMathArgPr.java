/*
 * Keeps the single child handler with namespace 16 and ordinal 430 as argSz; every other child
 * goes to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTOMathArgPr extends ElementHandlerDefault
{
	public CTInteger2 argSz;
	
	public CTOMathArgPr(final int namespaceId, final ElementNames elementId)
	{
		super(namespaceId, elementId);
	}
	
	public void setArgSz(CTInteger2 val)
	{
		argSz = val;
	}
	
	@Override
	public void attachChild(IElementHandler eh)
	{
		// Casts before checking, so eh must be an ElementHandlerDefault.
		if ((((ElementHandlerDefault)eh).namespaceId == 16))
		{
			switch (((ElementHandlerDefault)eh).elementId.ordinal())
			{
				// The handler for this ordinal must be a CTInteger2, or the cast throws. A repeat
				// overwrites the earlier one.
				case 430:
					setArgSz((CTInteger2)eh);
					return;
			}
		}
		super.attachChild(eh);
	}
}
