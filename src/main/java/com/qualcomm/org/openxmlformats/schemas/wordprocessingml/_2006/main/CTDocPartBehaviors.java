/*
 * Accumulates CTDocPartBehavior children in arrival order, recognising them by ordinal 515 in
 * namespace 35, and passes every other child to the base attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTDocPartBehaviors extends ElementHandlerDefault
{
	/**
	 * Null until the first behavior is attached; nothing here removes entries, so repeated
	 * behaviors all remain.
	 */
	public List<CTDocPartBehavior> behavior;
	
	public CTDocPartBehaviors(int namespaceId, ElementNames elementId) 
	{
		super(namespaceId, elementId);
	}	
	
	public void setBehavior(CTDocPartBehavior val)
	{
		if(behavior == null){
			behavior = new ArrayList<CTDocPartBehavior>();
		}	
		
		behavior.add(val);
	}
	
	@Override
	public void attachChild(IElementHandler child)
	{
		// case labels are ElementNames ordinals
		if(((ElementHandlerDefault)child).namespaceId == 35)
		{
			switch(((ElementHandlerDefault)child).elementId.ordinal())
			{
			case 515:
				setBehavior((CTDocPartBehavior)child);
				return;
			default:
				break;
			}
		}
        
		super.attachChild(child);
	}
}
