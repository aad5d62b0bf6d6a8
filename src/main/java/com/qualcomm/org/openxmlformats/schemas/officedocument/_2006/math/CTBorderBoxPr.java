/*
 * Records up to nine namespace-16 children by reference: a CTCtrlPr at ordinal 853 and eight
 * CTOnOff handlers, each kept in the field its ordinal selects. The flag values are whatever those
 * CTOnOff objects hold, since only the handler reference is stored. Any child the switch does not
 * claim goes to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * A flag element that never appears leaves its field null, which callers must tell apart from a
 * present CTOnOff handler.
 */
public class CTBorderBoxPr extends ElementHandlerDefault
{
	public CTCtrlPr ctrlPr;	
	public CTOnOff hideBot;	
	public CTOnOff hideLeft;	
	public CTOnOff hideRight;	
	public CTOnOff hideTop;	
	public CTOnOff strikeBLTR;	
	public CTOnOff strikeH;	
	public CTOnOff strikeTLBR;	
	public CTOnOff strikeV;	
	
	public CTBorderBoxPr(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}	

	public void setCtrlPr(CTCtrlPr val)
	{
		this.ctrlPr = val;
	}	

	public void setHideBot(CTOnOff val)
	{
		this.hideBot = val;
	}	

	public void setHideLeft(CTOnOff val)
	{
		this.hideLeft = val;
	}	

	public void setHideRight(CTOnOff val)
	{
		this.hideRight = val;
	}	

	public void setHideTop(CTOnOff val)
	{
		this.hideTop = val;
	}	
	
	public void setStrikeBLTR(CTOnOff val)
	{
		this.strikeBLTR = val;
	}	
	
	public void setStrikeH(CTOnOff val)
	{
		this.strikeH = val;
	}	
	
	public void setStrikeTLBR(CTOnOff val)
	{
		this.strikeTLBR = val;
	}	
	
	public void setStrikeV(CTOnOff val)
	{
		this.strikeV = val;
	}	

	@Override
	public void attachChild(IElementHandler eh) 
	{
		// children are matched by namespace id and element ordinal
		if (((ElementHandlerDefault) eh).namespaceId == 16)
		{		
			// All eight flags share the CTOnOff type, so only the ordinal tells them apart.
			// Ordinals 1401, 1403, 1405 and 1407 fill the hide fields, and 2429 to 2432 fill the
			// strike fields. A shift in ElementNames would therefore swap flags without any cast
			// failing.
			switch	(((ElementHandlerDefault) eh).elementId.ordinal())
			{
				case 853:
					setCtrlPr((CTCtrlPr) eh);
					return;
				case 1401:
					setHideBot((CTOnOff) eh);
					return;
				case 1403:
					setHideLeft((CTOnOff) eh);
					return;
				case 1405:
					setHideRight((CTOnOff) eh);
					return;
				case 1407:
					setHideTop((CTOnOff) eh);
					return;
				case 2429:
					setStrikeBLTR((CTOnOff) eh);
					return;
				case 2430:
					setStrikeH((CTOnOff) eh);
					return;
				case 2431:
					setStrikeTLBR((CTOnOff) eh);
					return;
				case 2432:
					setStrikeV((CTOnOff) eh);
					return;					
			}
		}
		super.attachChild(eh);
	}	
}
