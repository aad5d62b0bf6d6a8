/*
 * Builds a diagram category list. createChild makes a CTCategory handler for each cat element, and
 * attachChild later appends that handler to the cat list. The two overrides must stay in step,
 * because attachChild casts whatever arrives under ID_cat to CTCategory.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTCategories extends ElementHandlerDefault 
{
	public CTCategories(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
 
	public List<CTCategory> cat;

	/**
	 * The list is created on the first append, so cat is null when no category was attached.
	 * Otherwise it keeps every category in arrival order.
	 */
	public void setCat(CTCategory val) {
		if (cat == null)
		{
			cat = new ArrayList<CTCategory>();
		}
		cat.add(val);
	}
    
	@Override
	public void attachChild(IElementHandler eh)
	{
		switch (((ElementHandlerDefault) eh).namespaceId)
		{
		case 4:  // dgm
			switch (((ElementHandlerDefault) eh).elementId.ordinal())
			{
			case ElementNames.ID_cat :
				this.setCat((CTCategory)eh);
				return ;
			}
		}
		super.attachChild(eh);
	}
	
	@Override
	public IElementHandler createChild(int namespaceId, ElementNames elementId)
	{
		// The new handler is built with namespace 4 and the incoming elementId. Any other element
		// or namespace is created by the base class.
		if (namespaceId == 4) // dgm
		{
			switch (elementId.ordinal())
			{
			case ElementNames.ID_cat :
				return new CTCategory(4,elementId);
			}
		}
		
		return super.createChild(namespaceId, elementId);
	}
}
