/*
 * Keeps the two default-property children of its element, a CTPPrDefault and a CTRPrDefault,
 * picked out by ordinal in namespace 35. There are no attributes, and unrecognised children pass
 * to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTDocDefaults extends ElementHandlerDefault
{
	public CTPPrDefault pPrDefault;
	public CTRPrDefault rPrDefault;
	
	public CTDocDefaults(int namespaceId, ElementNames elementId) 
	{
		super(namespaceId, elementId);
	}	
	
	public void setPPrDefault(CTPPrDefault val)
	{
		pPrDefault = val;
	}
	
	public void setRPrDefault(CTRPrDefault val)
	{
		rPrDefault = val;
	}
	
	@Override
	public void attachChild(IElementHandler child)
	{
		// case labels are ElementNames ordinals
		if(((ElementHandlerDefault)child).namespaceId == 35)
		{
			switch(((ElementHandlerDefault)child).elementId.ordinal())
			{
			// Either field stays null if its child never arrives; a second child with the same
			// ordinal replaces the first.
			case 1860:
				setPPrDefault((CTPPrDefault)child);
				return;
			case 2052:
				setRPrDefault((CTRPrDefault)child);
				return;
			default:
				break;
			}
		}
        
		super.attachChild(child);
	}
}
