/*
 * Holds the parsed children of a trendline label. Its createChild makes a CTTx for ordinal 2683 in
 * namespace 1, and attachChild casts that same ordinal back to CTTx before storing it. Other
 * recognized ordinals are cast to the types built by the inherited createChild. Unmatched children
 * go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTTrendlineLbl extends ElementHandlerDefault {
    
	public CTExtensionList extLst;
	public CTLayout layout;
	public CTNumFmt numFmt;
	public CTShapeProperties spPr;
	public CTTx tx;
	public CTTextBody txPr;
	
	public CTTrendlineLbl(final int namespaceId, final ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	public void setExtLst(final CTExtensionList extLst)
	{
		this.extLst = extLst;
	}
	
	public void setLayout(final CTLayout layout)
	{
		this.layout = layout;
	}
	
	public void setNumFmt(final CTNumFmt numFmt)
	{
		this.numFmt = numFmt;
	}
	
	public void setSpPr(final CTShapeProperties spPr)
	{
		this.spPr = spPr;
	}
	
	public void setTx(final CTTx tx)
	{
		this.tx = tx;
	}
	
	public void setTxPr(final CTTextBody txPr)
	{
		this.txPr = txPr;
	}

	@Override
	public IElementHandler createChild(final int namespaceId, final ElementNames elementId) 
	{
		switch(namespaceId){
    	case 1:
    		switch(elementId.ordinal())
    		{
    		// The new handler is given namespace 1 directly, the same value the outer switch has
    		// just matched.
    		case 2683:
    			return new CTTx(1, elementId);
    		}
    	}
    	
    	return super.createChild(namespaceId, elementId);
    }

	@Override
	public void attachChild(final IElementHandler c)
	{
		switch(((ElementHandlerDefault)c).namespaceId)
		{
		case 1:
			switch(((ElementHandlerDefault)c).elementId.ordinal()) 
			{
				case 1170:
					setExtLst((CTExtensionList)c);
					return;
					
				case 1520:
					setLayout((CTLayout)c);
					return;
					
				// Ordinal 1782 is the only case here not shared with CTTitle, whose attachChild
				// otherwise maps the same ordinals to the same field types.
				case 1782:
					setNumFmt((CTNumFmt)c);
					return;
					
				case 2368:
					setSpPr((CTShapeProperties)c);
					return;
					
				case 2683:
					setTx((CTTx)c);
					return;
					
				case 2691:
					setTxPr((CTTextBody)c);
					return;
					
				default:
					break;
			}
		}
		// A repeated child of a known ordinal overwrites the earlier field and never reaches this
		// call.
		super.attachChild(c);
	}
	
}
