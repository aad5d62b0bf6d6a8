/*
 * Collects two namespace-16 children by reference. attachChild routes ordinal 338 to accPr and
 * ordinal 1104 to e, and leaves any other child to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTAcc extends ElementHandlerDefault
{
	public CTAccPr accPr;	
	public CTOMathArg e;	 

	public CTAcc(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}	

	public void setAccPr(CTAccPr val)
	{
		this.accPr = val;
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
				// Either field stays null if its child never arrives, and a repeat replaces the
				// earlier handler; ordinal 1104 feeds a CTOMathArg field named e in CTBar,
				// CTBorderBox and CTBox too.
				case 338:
					setAccPr((CTAccPr) eh);
					return;
				case 1104:
					setE((CTOMathArg) eh);
					return;				
			}
		}
		super.attachChild(eh);
	}	
}
