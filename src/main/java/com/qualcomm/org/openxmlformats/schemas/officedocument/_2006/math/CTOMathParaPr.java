/*
 * Keeps the one child with namespace 16 and ordinal 1494 as jc, a CTOMathJc; any other child is
 * passed to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTOMathParaPr extends ElementHandlerDefault
{
	public CTOMathJc jc;
	
	public CTOMathParaPr(final int namespaceId, final ElementNames elementId)
	{
		super(namespaceId, elementId);
	}
	
	public void setJc(CTOMathJc val)
	{
		// Last wins: a second matching child replaces the first.
		jc = val;
	}
	
	@Override
	public void attachChild(IElementHandler eh)
	{
		if (((ElementHandlerDefault)eh).namespaceId == 16)
		{
			switch (((ElementHandlerDefault)eh).elementId.ordinal())
			{
				// The handler built for this ordinal must be a CTOMathJc, or the cast throws
				// ClassCastException.
				case 1494:
					setJc((CTOMathJc)eh);
					return;
			}
		}

		super.attachChild(eh);
	}
}
