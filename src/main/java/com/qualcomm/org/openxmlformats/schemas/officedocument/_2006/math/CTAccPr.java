/*
 * Stores two namespace-16 children by reference. Ordinal 729 becomes chr, a CTChar, and ordinal
 * 853 becomes ctrlPr, a CTCtrlPr. Any other child goes to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTAccPr extends ElementHandlerDefault
{
	public CTChar chr;	
	public CTCtrlPr ctrlPr;	 

	public CTAccPr(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}	

	public void setChr(CTChar val)
	{
		this.chr = val;
	}	

	public void setCtrlPr(CTCtrlPr val)
	{
		this.ctrlPr = val;
	}

	@Override
	public void attachChild(IElementHandler eh) 
	{
		// children are matched by namespace id and element ordinal
		if (((ElementHandlerDefault) eh).namespaceId == 16)
		{		
			switch	(((ElementHandlerDefault) eh).elementId.ordinal())
			{
				case 729:
					setChr((CTChar) eh);
					return;
				// Ordinal 853 also fills a CTCtrlPr field in CTBarPr, CTBorderBoxPr and CTBoxPr,
				// so all of them depend on the same ElementNames position.
				case 853:
					setCtrlPr((CTCtrlPr) eh);
					return;				
			}
		}
		super.attachChild(eh);
	}	
}
