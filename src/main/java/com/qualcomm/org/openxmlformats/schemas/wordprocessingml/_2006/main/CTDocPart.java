/*
 * Stores a CTBody child in docPartBody and a CTDocPartPr child in docPartPr, selected by ordinal
 * 1060 or 1065 within namespace 35. No attributes are read, and other children reach the base
 * attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTDocPart extends ElementHandlerDefault
{
	public CTBody docPartBody;
	public CTDocPartPr docPartPr;
	
	public CTDocPart(int namespaceId, ElementNames elementId) 
	{
		super(namespaceId, elementId);
	}	
	
	public void setDocPartBody(CTBody val)
	{
		docPartBody = val;
	}
	
	public void setDocPartPr(CTDocPartPr val)
	{
		docPartPr = val;
	}
	
	@Override
	public void attachChild(IElementHandler child)
	{
		// case labels are ElementNames ordinals
		if(((ElementHandlerDefault)child).namespaceId == 35)
		{
			switch(((ElementHandlerDefault)child).elementId.ordinal())
			{
			// A later child with the same ordinal overwrites the earlier one, and a mismatched
			// handler type throws ClassCastException at the cast.
			case 1060:
				setDocPartBody((CTBody)child);
				return;
			case 1065:
				setDocPartPr((CTDocPartPr)child);
				return;
			default:
				break;
			}
		}
        
		super.attachChild(child);
	}
}
