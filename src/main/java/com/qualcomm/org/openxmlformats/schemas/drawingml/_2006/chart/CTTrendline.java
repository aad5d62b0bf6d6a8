/*
 * Gathers the child elements of a trendline into fields as each child handler is finished.
 * createChild supplies a CTOrder for ordinal 1839 in namespace 1, and attachChild relies on that
 * when it casts the same ordinal to CTOrder. The other children are built by the inherited
 * createChild and must already be of the class each case casts to. Anything unmatched is passed to
 * super.attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTTrendline extends ElementHandlerDefault {
	
	
	public CTDouble backward;
	public CTBoolean dispEq;
	public CTBoolean dispRSqr;
	public CTExtensionList extLst;
	public CTDouble forward;
	public CTDouble intercept;
	/**
	 * Unlike the other fields, name holds plain text taken from the child's character data, not a
	 * handler.
	 */
	public String name;
	public CTOrder order;
	public CTPeriod period;
	public CTShapeProperties spPr;
	public CTTrendlineLbl trendlineLbl;
	public CTTrendlineType trendlineType;
	
	public CTTrendline(final int namespaceId, final ElementNames elementId) {
		super(namespaceId, elementId);
	}

	
	/** Sets the backward property */
	public void setBackward(final CTDouble backward)
	{
		this.backward = backward;
	}
	
	/** Sets the dispEq property */
	public void setDispEq(final CTBoolean dispEq)
	{
		this.dispEq = dispEq;
	}

	/** Sets the dispRSqr property */
	public void setDispRSqr(final CTBoolean dispRSqr)
	{
		this.dispRSqr = dispRSqr;
	}
	
	/** Sets the extLst property */
	public void setExtLst(final CTExtensionList extLst)
	{
		this.extLst = extLst;
	}
	
	/** Sets the forward property */
	public void setForward(final CTDouble forward)
	{
		this.forward = forward;
	}
	
	/** Sets the intercept property */
	public void setIntercept(final CTDouble intercept)
	{
		this.intercept = intercept;
	}
	
	/** Sets the name property */
	public void setName(final String name)
	{
		this.name = name;
	}
	
	/** Sets the order property */
	public void setOrder(final CTOrder order)
	{
		this.order = order;
	}
	
	/** Sets the period property */
	public void setPeriod(final CTPeriod period)
	{
		this.period = period;
	}
	
	/** Sets the spPr property */
	public void setSpPr(final CTShapeProperties spPr)
	{
		this.spPr = spPr;
	}
	
	/** Sets the trendlineLbl property */
	public void setTrendlineLbl(final CTTrendlineLbl trendlineLbl)
	{
		this.trendlineLbl = trendlineLbl;
	}
	
	/** Sets the trendlineType property */
	public void setTrendlineType(final CTTrendlineType trendlineType)
	{
		this.trendlineType = trendlineType;
	}

	@Override
	public IElementHandler createChild(final int namespaceId, final ElementNames elementId) 
	{
		switch(namespaceId){
    	case 1:
    		switch(elementId.ordinal())
    		{
    		// CTSurfaceSer casts this same ordinal to CTUnsignedInt, so this per-class override is
    		// what gives a trendline's order child a different handler type.
    		case 1839:
    			return new CTOrder(1, elementId);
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
				// Ordinals 496, 1301 and 1470 all arrive as CTDouble, and 1005 and 1006 as
				// CTBoolean. Only the ordinal decides which field receives the handler.
				case 496:
					setBackward((CTDouble)c);
					return;
					
				case 1005:
					setDispEq((CTBoolean)c);
					return;
					
				case 1006:
					setDispRSqr((CTBoolean)c);
					return;
					
				case 1170:
					setExtLst((CTExtensionList)c);
					return;
					
				case 1301:
					setForward((CTDouble)c);
					return;
					
				case 1470:
					setIntercept((CTDouble)c);
					return;
					
				// The name child's handler is not kept. Its getCDATA text is copied into the
				// String field and the handler itself is dropped.
				case 1727:
					setName(((ElementHandlerDefault)c).getCDATA());
					return;
					
				case 1839:
					setOrder((CTOrder)c);
					return;
					
				case 1895:
					setPeriod((CTPeriod)c);
					return;
					
				case 2368:
					setSpPr((CTShapeProperties)c);
					return;
					
				case 2672:
					setTrendlineLbl((CTTrendlineLbl)c);
					return;
					
				case 2673:
					setTrendlineType((CTTrendlineType)c);
					return;
				default:
					break;
			}
		}
		// Reached for namespaces other than 1 and for ordinals with no case. A repeated known
		// child never gets here; it just overwrites the stored field.
		super.attachChild(c);
	}

}
