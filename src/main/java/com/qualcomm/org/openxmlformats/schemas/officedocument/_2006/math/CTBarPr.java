/*
 * Stores two namespace-16 children by reference. Ordinal 853 becomes ctrlPr and ordinal 1970
 * becomes pos, a CTTopBot. Any other child goes to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTBarPr extends ElementHandlerDefault
{
	public CTCtrlPr ctrlPr;	
	public CTTopBot pos;	 

	public CTBarPr(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}	

	public void setCtrlPr(CTCtrlPr val)
	{
		this.ctrlPr = val;
	}	

	public void setPos(CTTopBot val)
	{
		this.pos = val;
	}

	@Override
	public void attachChild(IElementHandler eh) 
	{
		// children are matched by namespace id and element ordinal
		if (((ElementHandlerDefault) eh).namespaceId == 16)
		{		
			switch	(((ElementHandlerDefault) eh).elementId.ordinal())
			{
				// Example: a namespace-16 child with ordinal 1970 must be a CTTopBot or the cast
				// throws; once stored, a later child with the same ordinal replaces it.
				case 853:
					setCtrlPr((CTCtrlPr) eh);
					return;
				case 1970:
					setPos((CTTopBot) eh);
					return;				
			}
		}
		super.attachChild(eh);
	}	
}
