/*
 * Stores the alnScr and ctrlPr children of subscript-superscript properties. attachChild picks the
 * field by math-namespace ordinal, lets a repeated child overwrite the earlier one, and forwards
 * other children to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTSSubSupPr extends ElementHandlerDefault { 

	  
	/**
	 * Null unless an alnScr child was attached.
	 */
	public CTOnOff alnScr;
	public CTCtrlPr ctrlPr;

	public CTSSubSupPr(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}

	public void setAlnScr(CTOnOff val){
		alnScr = val;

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
        
			case 391: // alnScr
				setAlnScr((CTOnOff)eh);
				return;
			case 853: // ctrlPr
				setCtrlPr((CTCtrlPr)eh);
				return;
			}
		}
		super.attachChild(eh);
	}

}
