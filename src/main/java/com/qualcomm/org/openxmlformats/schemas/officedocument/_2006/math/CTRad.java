/*
 * Gathers the children of a radical element: the deg and e arguments and the radPr properties.
 * attachChild matches them by math-namespace ordinal, later duplicates overwrite earlier ones, and
 * other children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTRad extends ElementHandlerDefault { 

	  
	/**
	 * Both deg and e use CTOMathArg, so only the ordinal tells them apart.
	 */
	public CTOMathArg deg;
	public CTOMathArg e;
	public CTRadPr radPr;

	public CTRad(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}

	public void setDeg(CTOMathArg val){
		deg = val;

	}
	public void setE(CTOMathArg val){
		e = val;

	}
	public void setRadPr(CTRadPr val){
		radPr = val;

	}
	@Override
  public void attachChild(IElementHandler eh )
	{
		// math namespace
		if(((ElementHandlerDefault)eh).namespaceId == 16)
		{
			switch(((ElementHandlerDefault)eh).elementId.ordinal())
			{
        
			case 1104: // e
				setE((CTOMathArg)eh);
				return;
			case 974: // deg
				setDeg((CTOMathArg)eh);
				return;
			case 2057: // radPr
				setRadPr((CTRadPr)eh);
				return;
			}
		}
		super.attachChild(eh);
	}

}
