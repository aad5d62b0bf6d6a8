/*
 * Gathers the cat children of a color-transform category list into a list, in the order
 * attachChild receives them. Other children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTCTCategories extends ElementHandlerDefault 
{
    public CTCTCategories(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

    public List<CTCTCategory> cat;

    /**
     * Lazy creation keeps cat null when no category is attached. Readers must treat null as "no
     * categories". Once created, the list holds at least one entry.
     */
    public void setCat(CTCTCategory val) {
    	if (cat == null)
    		cat = new ArrayList<CTCTCategory>();
        this.cat.add(val);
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
				this.setCat((CTCTCategory)eh);
				return ;
			}
		}
		super.attachChild(eh);
	}

}
