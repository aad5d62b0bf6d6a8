/*
 * Collects the parsed child elements of a surface series into public fields, one finished child
 * handler at a time as attachChild receives it. The child's namespace id and element-name ordinal
 * pick the setter that stores it. Anything unmatched goes to the inherited handling.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTSurfaceSer extends ElementHandlerDefault{
    
	public CTAxDataSource cat;
	public CTExtensionList extLst;
	public CTUnsignedInt idx;
	public CTUnsignedInt order;
	public CTShapeProperties spPr;
	public CTSerTx tx;
	public CTNumDataSource val;
	
	public CTSurfaceSer(final int namespaceId, final ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	public void setCat(final CTAxDataSource cat)
	{
		this.cat = cat;
	}
	
	public void setExtLst(final CTExtensionList extLst)
	{
		this.extLst = extLst;
	}
	
	public void setIdx(final CTUnsignedInt idx)
	{
		this.idx = idx;
	}
	
	public void setOrder(final CTUnsignedInt order)
	{
		this.order = order;
	}
	
	public void setSpPr(final CTShapeProperties spPr)
	{
		this.spPr = spPr;
	}
	
	public void setTx(final CTSerTx tx)
	{
		this.tx = tx;
	}
	
	public void setVal(final CTNumDataSource val)
	{
		this.val = val;
	}

	@Override
	public void attachChild(final IElementHandler c) 
	{
		// Every child is cast to ElementHandlerDefault to read its ids, so a handler of another
		// IElementHandler class would throw ClassCastException here. Only namespace 1 is matched;
		// any other namespace goes straight to super.attachChild.
		switch(((ElementHandlerDefault)c).namespaceId)
		{
		case 1:
			switch(((ElementHandlerDefault)c).elementId.ordinal()) 
			{
				case 672:
					setCat((CTAxDataSource)c);
					return;
					
				case 1170:
					setExtLst((CTExtensionList)c);
					return;
					
				// Ordinals 1442 and 1839 both expect a CTUnsignedInt and differ only in the field
				// they fill. A repeated child of either kind overwrites the one stored before.
				case 1442:
					setIdx((CTUnsignedInt)c);
					return;
					
				case 1839:
					setOrder((CTUnsignedInt)c);
					return;
					
				case 2368:
					setSpPr((CTShapeProperties)c);
					return;
					
				case 2683:
					setTx((CTSerTx)c);
					return;
					
				case 2751:
					setVal((CTNumDataSource)c);
					return;
				default:
					break;
			}
		}
		super.attachChild(c);
	}
	
}
