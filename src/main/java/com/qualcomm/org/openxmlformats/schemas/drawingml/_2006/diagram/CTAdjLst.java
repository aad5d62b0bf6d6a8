/*
 * Collects every adj child of a diagram adjust list into an ordered list. Each attachChild call
 * adds one entry, so repeated adj elements are all kept.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTAdjLst extends ElementHandlerDefault 
{
    public CTAdjLst(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
    
    public List<CTAdj> adj;

    /**
     * The list is created on first use, so adj stays null rather than empty when no adj child
     * arrives. Readers must treat null as "no adjust values".
     */
    public void setAdj(CTAdj val) {
    	if (adj == null)
    		adj = new ArrayList<CTAdj>();
        this.adj.add(val);
    }

	@Override
	public void attachChild(IElementHandler eh)
	{
		switch (((ElementHandlerDefault) eh).namespaceId)
		{
		case 4:  // dgm
			switch (((ElementHandlerDefault) eh).elementId.ordinal())
			{
			case ElementNames.ID_adj :
				this.setAdj((CTAdj)eh);
				return ;
			}
		}
		super.attachChild(eh);
	}

}
