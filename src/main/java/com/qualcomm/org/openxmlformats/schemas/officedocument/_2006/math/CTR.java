/*
 * Collects the children of one math run element. createChild builds a CTRPR for math-namespace
 * ordinal 2050, and attachChild sends each finished child to one of two property slots or to an
 * ordered content list. The same ordinal 2050 lands in smRPr or rPr depending only on the
 * namespace test. Ordinal 2490 reaches the list from either namespace, and anything unmatched goes
 * to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTRPr;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTR extends ElementHandlerDefault { 

	  
	/**
	 * Null until the first content child arrives, then keeps every such child in arrival order,
	 * duplicates included.
	 */
	public List<ElementHandlerDefault> brOrTOrContentPart;
	

	public CTRPR smRPr;
	public CTRPr rPr;

	public CTR(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}

	/**
	 * Creates the list lazily, so readers must expect null when the run had no content children.
	 */
	public void setBrOrTOrContentPart(ElementHandlerDefault val){
		if(brOrTOrContentPart == null)
			brOrTOrContentPart = new ArrayList<ElementHandlerDefault>();
		brOrTOrContentPart.add(val);

	}
	public void setSmRPr(CTRPR val){
		smRPr = val;

	}
	public void setRPr(CTRPr val){
		rPr = val;

	}

	@Override
  public void attachChild(IElementHandler eh )
	{
		// math namespace
		if(((ElementHandlerDefault)eh).namespaceId == 16)
		{
			switch(((ElementHandlerDefault)eh).elementId.ordinal())
			{
        
			// A second run-properties child overwrites the first, because the setter simply
			// replaces the field.
			case 2050: // math run properties
				setSmRPr((CTRPR)eh);
				return;
			case 2490:
				setBrOrTOrContentPart((ElementHandlerDefault)eh);
				return;
			}
		}

		// wordprocessingml namespace
		if(((ElementHandlerDefault)eh).namespaceId == 35)
		{
			switch(((ElementHandlerDefault)eh).elementId.ordinal())
			{
        
			case 418:
			case 596: 
			case 798: 
			case 825: 
			case 829: 
			case 844: 
			case 951: 
			case 952: 
			case 977: 
			case 978: 
			case 1083: 
			case 1146: 
			case 1147: 
			case 1233: 
			case 1282: 
			case 1283: 
			case 1464: 
			case 1516: 
			case 1704: 
			case 1705: 
			case 1742: 
			case 1809: 
			case 1905: 
			case 1915: 
			case 2019: 
			case 2162: 
			case 2225: 
			case 2353: 
			case 2484: 
			case 2490: 
			case 2491: 
			case 2850: 
			case 2851: 
				setBrOrTOrContentPart((ElementHandlerDefault)eh);
				return;
			// Same ordinal as the math-namespace case above; the namespace check, not the ordinal,
			// chooses rPr over smRPr.
			case 2050: // run properties
				setRPr((CTRPr)eh);
				return;
			}
		}
		super.attachChild(eh);
	}

	@Override
  public IElementHandler createChild(int namespaceId, ElementNames elementId)
	{
		// math namespace
		if(namespaceId == 16)
		{
			switch(elementId.ordinal())
			{
			// Building the CTRPR here is what lets attachChild's CTRPR cast hold for this element.
			case 2050: // math run properties
				return new CTRPR(16, elementId);
			}
		}
		return super.createChild(namespaceId, elementId);
	}

}
