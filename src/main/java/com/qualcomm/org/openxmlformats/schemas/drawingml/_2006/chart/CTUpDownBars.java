/*
 * Collects the children of an up/down bars element into fields as attachChild receives each
 * finished handler. The up and down bars share the CTUpDownBar class and are told apart only by
 * their element ordinal.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTUpDownBars extends ElementHandlerDefault {
    
	public CTUpDownBar downBars;
	public CTExtensionList extLst;
	public CTGapAmount gapWidth;
	public CTUpDownBar upBars;
	
	public CTUpDownBars(final int namespaceId, final ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	public void setDownBars(final CTUpDownBar downBars)
	{
		this.downBars = downBars;
	}
	
	public void setExtLst(final CTExtensionList extLst)
	{
		this.extLst = extLst;
	}
	
	public void setGapWidth(final CTGapAmount gapWidth)
	{
		this.gapWidth = gapWidth;
	}
	
	public void setUpBars(final CTUpDownBar upBars)
	{
		this.upBars = upBars;
	}
	
	@Override
	public void attachChild(final IElementHandler c)
	{
		switch(((ElementHandlerDefault)c).namespaceId)
		{
		case 1:
			switch(((ElementHandlerDefault)c).elementId.ordinal()) 
			{
				// Ordinals 1082 and 2726 both cast to CTUpDownBar, so exchanging these two cases
				// would silently swap the down and up bars rather than throw.
				case 1082:
					setDownBars((CTUpDownBar)c);
					return;
					
				case 1170:
					setExtLst((CTExtensionList)c);
					return;
					
				case 1319:
					setGapWidth((CTGapAmount)c);
					return;
					
				case 2726:
					setUpBars((CTUpDownBar)c);
					return;
					
				default:
					break;
			}
		}
		// Unmatched namespaces and ordinals reach the base class. Duplicates of a known child
		// overwrite the field instead.
		super.attachChild(c);
	}
	
}
