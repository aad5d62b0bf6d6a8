/*
 * Keeps the shape-properties child of a bar element. CTUpDownBars uses this one class for both its
 * up and its down bars.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTUpDownBar extends ElementHandlerDefault {
    
	public CTShapeProperties spPr;
	
	public CTUpDownBar(final int namespaceId, final ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	public void setSpPr(final CTShapeProperties spPr)
	{
		this.spPr = spPr;
	}
	
	@Override
	public void attachChild(final IElementHandler c)
	{
		// Only namespace 1, ordinal 2368 is stored here. Any other child, including one from
		// another namespace, goes to super.attachChild, and a second shape-properties child
		// replaces the first.
		switch(((ElementHandlerDefault)c).namespaceId)
		{
		case 1:
			switch(((ElementHandlerDefault)c).elementId.ordinal()) 
			{
				case 2368:
					setSpPr((CTShapeProperties)c);
					return;
					
				default:
					break;
			}
		}
		
		super.attachChild(c);
	}
	
}
