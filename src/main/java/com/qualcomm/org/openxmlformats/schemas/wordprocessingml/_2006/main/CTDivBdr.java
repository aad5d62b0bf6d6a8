/*
 * Gathers up to four CTBorder children into the bottom, left, right and top fields, choosing the
 * field by the child's element ordinal within namespace 35. It reads no attributes, and all other
 * children go to the base attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTDivBdr extends ElementHandlerDefault
{
	public CTBorder bottom;
	public CTBorder left;
	public CTBorder right;
	public CTBorder top;
	
	public CTDivBdr(int namespaceId, ElementNames elementId) 
	{
		super(namespaceId, elementId);
	}	
	
	public void setBottom(CTBorder val)
	{
		bottom = val;
	}
	
	public void setLeft(CTBorder val)
	{
		left = val;
	}
	
	public void setRight(CTBorder val)
	{
		right = val;
	}
	
	public void setTop(CTBorder val)
	{
		top = val;
	}
	
	@Override
	public void attachChild(IElementHandler child)
	{
		// case labels are ElementNames ordinals
		if(((ElementHandlerDefault)child).namespaceId == 35)
		{
			switch(((ElementHandlerDefault)child).elementId.ordinal())
			{
			// A repeated ordinal overwrites the earlier border, and a child whose ordinal matches
			// but is not a CTBorder makes the cast throw ClassCastException.
			case 592:
				setBottom((CTBorder)child);
				return;
			case 1533:
				setLeft((CTBorder)child);
				return;
			case 2121:
				setRight((CTBorder)child);
				return;
			case 2652:
				setTop((CTBorder)child);
				return;
			default:
				break;
			}
		}
        
		super.attachChild(child);
	}
}
