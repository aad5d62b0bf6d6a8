/*
 * Holds the two recognised children of this element: namespace-16 ordinal 1104 as e, a CTOMathArg,
 * and ordinal 1910 as phantPr. Each is single-valued, with later matches overwriting earlier ones.
 * Other children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTPhant extends ElementHandlerDefault
{
	public CTOMathArg e;	
	public CTPhantPr phantPr;
	
	public CTPhant(final int namespaceId, final ElementNames elementId)
	{
		super(namespaceId, elementId);
	}
	
	public void setE(CTOMathArg val)
	{
		e = val;
	}
	
	public void setPhantPr(CTPhantPr val)
	{
		phantPr = val;
	}
	
	@Override
	public void attachChild(IElementHandler eh)
	{
		if (((ElementHandlerDefault)eh).namespaceId == 16)
		{
			switch (((ElementHandlerDefault)eh).elementId.ordinal())
			{
				// Each cast requires the matching handler class. For example, a handler for
				// ordinal 1104 that is not a CTOMathArg throws ClassCastException.
				case 1104:
					setE((CTOMathArg)eh);
					return;
				case 1910:
					setPhantPr((CTPhantPr)eh);
					return;
			}
		}
		super.attachChild(eh);
	}
}
