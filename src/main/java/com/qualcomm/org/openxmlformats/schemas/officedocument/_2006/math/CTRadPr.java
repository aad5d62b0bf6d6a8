/*
 * Stores the ctrlPr and degHide children of radical properties, chosen in attachChild by
 * math-namespace ordinal; anything else reaches the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTRadPr extends ElementHandlerDefault { 

	  
	public CTCtrlPr ctrlPr;
	/**
	 * Left null if absent; a second degHide child replaces the first.
	 */
	public CTOnOff degHide;

	public CTRadPr(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}

	public void setCtrlPr(CTCtrlPr val){
		ctrlPr = val;

	}
	public void setDegHide(CTOnOff val){
		degHide = val;

	}
	@Override
  public void attachChild(IElementHandler eh )
	{
		// math namespace
		if(((ElementHandlerDefault)eh).namespaceId == 16)
		{
			// Unmatched ordinals fall out of the switch and, like non-math children, reach
			// super.attachChild below.
			switch(((ElementHandlerDefault)eh).elementId.ordinal())
			{
        
			case 853: // ctrlPr
				setCtrlPr((CTCtrlPr)eh);
				return;
			case 975: // degHide
				setDegHide((CTOnOff)eh);
				return;
			}
		}
		super.attachChild(eh);
	}

}
