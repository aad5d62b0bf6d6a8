/*
 * Handles both ends of child processing. createChild builds a CTString handler for ordinal 1727 in
 * namespace 35 and defers every other child to the base createChild. attachChild stores a
 * CTDocPartGallery in gallery and a CTString in name.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTDocPartCategory extends ElementHandlerDefault
{
	public CTDocPartGallery gallery;
	public CTString name;
	
	public CTDocPartCategory(int namespaceId, ElementNames elementId) 
	{
		super(namespaceId, elementId);
	}	
	
	public void setGallery(CTDocPartGallery val)
	{
		gallery = val;
	}
	
	public void setName(CTString val)
	{
		name = val;
	}
	
	@Override
	public void attachChild(IElementHandler child)
	{
		// case labels are ElementNames ordinals
		if(((ElementHandlerDefault)child).namespaceId == 35)
		{
			switch(((ElementHandlerDefault)child).elementId.ordinal())
			{
			case 1316:
				setGallery((CTDocPartGallery)child);
				return;
			case 1727:
				setName((CTString)child);
				return;
			default:
				break;
			}
		}
        
		super.attachChild(child);
	}
	
	@Override
    public IElementHandler createChild(int namespaceID, ElementNames elementId) 
	{
        if(namespaceID == 35)
        {
	        // Example: ordinal 1727 in namespace 35 returns new CTString(35, elementId), the same
	        // type attachChild casts for that ordinal. Ordinal 1316 finds no case here, so its
	        // CTDocPartGallery must come from the base createChild.
	        switch(elementId.ordinal())
	        {
	        case 1727:
	            return new CTString(35, elementId);
	        default:
	        	break;
	        }
        }
        
		return super.createChild(namespaceID, elementId);
	}
}
