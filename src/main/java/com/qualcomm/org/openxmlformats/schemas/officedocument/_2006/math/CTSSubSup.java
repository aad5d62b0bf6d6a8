/*
 * Collects the e, sub and sup arguments and the sSubSupPr properties of a combined
 * subscript-superscript element. attachChild matches math-namespace children by ordinal and stores
 * each in its own field, so a later duplicate replaces an earlier one. All other children pass to
 * the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTSSubSup extends ElementHandlerDefault { 

	  
	public CTOMathArg e;
	public CTSSubSupPr sSubSupPr;
	public CTOMathArg sub;
	public CTOMathArg sup;

	public CTSSubSup(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}

	public void setE(CTOMathArg val){
		e = val;

	}
	public void setSSubSupPr(CTSSubSupPr val){
		sSubSupPr = val;

	}
	public void setSub(CTOMathArg val){
		sub = val;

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
			// Three of the four cases cast to CTOMathArg, so only the ordinal separates e, sub and
			// sup.
			switch(((ElementHandlerDefault)eh).elementId.ordinal())
			{
        
			case 1104: // e
				setE((CTOMathArg)eh);
				return;
			case 2453: // sub
				setSub((CTOMathArg)eh);
				return;
			case 2464: // sup
				setSup((CTOMathArg)eh);
				return;
			case 2175: // sSubSupPr
				setSSubSupPr((CTSSubSupPr)eh);
				return;
			}
		}
		super.attachChild(eh);
	}

}
