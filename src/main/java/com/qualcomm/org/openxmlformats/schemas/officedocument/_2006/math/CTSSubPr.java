/*
 * Keeps the single ctrlPr child of subscript properties. attachChild stores a math-namespace child
 * with that ordinal, passes all others to the base class, and a repeated ctrlPr overwrites the
 * first.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTSSubPr extends ElementHandlerDefault { 

	  
	/**
	 * Null when no ctrlPr child was attached.
	 */
	public CTCtrlPr ctrlPr;

	public CTSSubPr(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}

	public void setCtrlPr(CTCtrlPr val){
		ctrlPr = val;

	}
	@Override
  public void attachChild(IElementHandler eh )
	{
		// math namespace
		if(((ElementHandlerDefault)eh).namespaceId == 16)
		{
			switch(((ElementHandlerDefault)eh).elementId.ordinal())
			{
        
			case 853: // ctrlPr
				setCtrlPr((CTCtrlPr)eh);
				return;
			}
		}
		super.attachChild(eh);
	}

}
