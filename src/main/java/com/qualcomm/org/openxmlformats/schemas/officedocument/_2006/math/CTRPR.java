/*
 * Holds up to six property children of a math run-properties element, each in its own field.
 * attachChild matches math-namespace children by ordinal, casts each to its field's type and
 * stores it. Any other child goes to the base class, and a repeated child overwrites the earlier
 * one.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTRPR extends ElementHandlerDefault { 

	  
	public CTOnOff aln;
	public CTManualBreak brk;
	public CTOnOff lit;
	public CTOnOff nor;
	public CTScript scr;
	public CTStyle sty;

	public CTRPR(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}

	public void setAln(CTOnOff val){
		aln = val;

	}
	public void setBrk(CTManualBreak val){
		brk = val;

	}
	public void setLit(CTOnOff val){
		lit = val;

	}
	public void setNor(CTOnOff val){
		nor = val;

	}
	public void setScr(CTScript val){
		scr = val;

	}
	public void setSty(CTStyle val){
		sty = val;

	}
	@Override
  public void attachChild(IElementHandler eh )
	{
		// math namespace
		if(((ElementHandlerDefault)eh).namespaceId == 16)
		{
			// No createChild override exists here, so each cast relies on the base class having
			// built a handler of the matching type; aln, lit and nor all use CTOnOff.
			switch(((ElementHandlerDefault)eh).elementId.ordinal())
			{
        
			case 600: // brk
				setBrk((CTManualBreak)eh);
				return;
			case 390: // aln
				setAln((CTOnOff)eh);
				return;
			case 1583: // lit
				setLit((CTOnOff)eh);
				return;
			case 1761: // nor
				setNor((CTOnOff)eh);
				return;
			case 2203: // scr
				setScr((CTScript)eh);
				return;
			case 2436: // sty
				setSty((CTStyle)eh);
				return;
			}
		}
		super.attachChild(eh);
	}

}
