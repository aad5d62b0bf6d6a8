/*
 * Collects the e and sup arguments and the sSupPr properties of a superscript element. attachChild
 * picks the slot from the math-namespace ordinal, later duplicates overwrite, and every other
 * child goes to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTSSup extends ElementHandlerDefault { 

	  
	public CTOMathArg e;
	public CTSSupPr sSupPr;
	public CTOMathArg sup;

	public CTSSup(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}

	public void setE(CTOMathArg val){
		e = val;

	}
	public void setSSupPr(CTSSupPr val){
		sSupPr = val;

	}
	public void setSup(CTOMathArg val){
		sup = val;

	}
	@Override
  public void attachChild(IElementHandler eh )
	{
		// math namespace
		if(((ElementHandlerDefault)eh).namespaceId == 16)
		{
			// e and sup share CTOMathArg, so swapping their ordinals would silently swap the
			// slots.
			switch(((ElementHandlerDefault)eh).elementId.ordinal())
			{
        
			case 1104: // e
				setE((CTOMathArg)eh);
				return;
			case 2464: // sup
				setSup((CTOMathArg)eh);
				return;
			case 2177: // sSupPr
				setSSupPr((CTSSupPr)eh);
				return;
			}
		}
		super.attachChild(eh);
	}

}
