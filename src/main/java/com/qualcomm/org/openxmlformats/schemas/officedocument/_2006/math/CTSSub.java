/*
 * Collects the e and sub arguments and the sSubPr properties of a subscript element. attachChild
 * picks the slot from the math-namespace ordinal, later duplicates overwrite, and every other
 * child goes to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTSSub extends ElementHandlerDefault { 

	  
	public CTOMathArg e;
	public CTSSubPr sSubPr;
	public CTOMathArg sub;

	public CTSSub(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}

	public void setE(CTOMathArg val){
		e = val;

	}
	public void setSSubPr(CTSSubPr val){
		sSubPr = val;

	}
	public void setSub(CTOMathArg val){
		sub = val;

	}
	@Override
  public void attachChild(IElementHandler eh )
	{
		// math namespace
		if(((ElementHandlerDefault)eh).namespaceId == 16)
		{
			// e and sub share CTOMathArg, so swapping their ordinals would silently swap the
			// slots.
			switch(((ElementHandlerDefault)eh).elementId.ordinal())
			{
        
			case 1104: // e
				setE((CTOMathArg)eh);
				return;
			case 2453: // sub
				setSub((CTOMathArg)eh);
				return;
			case 2173: // sSubPr
				setSSubPr((CTSSubPr)eh);
				return;
			}
		}
		super.attachChild(eh);
	}

}
