/*
 * Holds a list of CTDiv children, each of which can itself own CTDivs, giving the recursive
 * nesting CTDiv relies on; only ordinal 1014 in namespace 35 is captured here.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTDivs extends ElementHandlerDefault
{
	public List<CTDiv> div;
	
	public CTDivs(int namespaceId, ElementNames elementId) 
	{
		super(namespaceId, elementId);
	}	
	
	/**
	 * The list is created on first use and keeps every CTDiv in the order attached, duplicates
	 * included.
	 */
	public void setDiv(CTDiv val)
	{
		if(div == null){
			div = new ArrayList<CTDiv>();
		}	
		
		div.add(val);
	}
	
	@Override
	public void attachChild(IElementHandler child)
	{
		// case labels are ElementNames ordinals
		if(((ElementHandlerDefault)child).namespaceId == 35)
		{
			switch(((ElementHandlerDefault)child).elementId.ordinal())
			{
			case 1014:
				setDiv((CTDiv)child);
				return;
			default:
				break;
			}
		}
        
		super.attachChild(child);
	}
}
