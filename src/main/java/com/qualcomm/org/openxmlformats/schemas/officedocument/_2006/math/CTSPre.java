/*
 * Collects the four children of a pre-script element: the e, sub and sup arguments plus the sPrePr
 * properties. attachChild matches math-namespace children by ordinal and stores each in its slot,
 * with the last one winning. Everything else goes to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTSPre extends ElementHandlerDefault { 

	  
	public CTOMathArg e;
	public CTSPrePr sPrePr;
	public CTOMathArg sub;
	public CTOMathArg sup;

	public CTSPre(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}

	public void setE(CTOMathArg val){
		e = val;

	}
	public void setSPrePr(CTSPrePr val){
		sPrePr = val;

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
			// sub, sup and e are all CTOMathArg, so the ordinal alone decides which slot gets the
			// argument.
			switch(((ElementHandlerDefault)eh).elementId.ordinal())
			{
        
			case 2464: // sup
				setSup((CTOMathArg)eh);
				return;
			case 2453: // sub
				setSub((CTOMathArg)eh);
				return;
			case 1104: // e
				setE((CTOMathArg)eh);
				return;
			case 2171: // sPrePr
				setSPrePr((CTSPrePr)eh);
				return;
			}
		}
		super.attachChild(eh);
	}

}
