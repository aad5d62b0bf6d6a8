/*
 * Collects two namespace-16 children by reference. attachChild routes ordinal 580 to borderBoxPr
 * and ordinal 1104 to e, and leaves any other child to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTBorderBox extends ElementHandlerDefault
{
	public CTBorderBoxPr borderBoxPr;	
	public CTOMathArg e;	 	
	
	public CTBorderBox(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}	

	public void setBorderBoxPr(CTBorderBoxPr val)
	{
		this.borderBoxPr = val;
	}	

	public void setE(CTOMathArg val)
	{
		this.e = val;
	}

	@Override
	public void attachChild(IElementHandler eh) 
	{
		// children are matched by namespace id and element ordinal
		if (((ElementHandlerDefault) eh).namespaceId == 16)
		{		
			switch	(((ElementHandlerDefault) eh).elementId.ordinal())
			{
				// The casts require a CTBorderBoxPr and a CTOMathArg respectively; a child that
				// never arrives leaves its field null, and a repeated one overwrites the earlier
				// handler.
				case 580:
					setBorderBoxPr((CTBorderBoxPr) eh);
					return;
				case 1104:
					setE((CTOMathArg) eh);
					return;				
			}
		}
		super.attachChild(eh);
	}	
}
