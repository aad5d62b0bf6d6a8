/*
 * Collects two namespace-16 children by reference. attachChild routes ordinal 508 to barPr and
 * ordinal 1104 to e, and leaves any other child to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTBar extends ElementHandlerDefault
{
	public CTBarPr barPr;	
	public CTOMathArg e;	 

	public CTBar(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}	

	public void setBarPr(CTBarPr val)
	{
		this.barPr = val;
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
				// The casts require a CTBarPr and a CTOMathArg respectively; a missing child
				// leaves its field null, and a repeat overwrites it.
				case 508:
					setBarPr((CTBarPr) eh);
					return;
				case 1104:
					setE((CTOMathArg) eh);
					return;				
			}
		}
		super.attachChild(eh);
	}	
}
