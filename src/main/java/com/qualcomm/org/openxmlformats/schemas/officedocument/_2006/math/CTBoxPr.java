/*
 * Collects six namespace-16 children by reference: four CTOnOff handlers in aln, diff, noBreak and
 * opEmu, a CTManualBreak in brk and a CTCtrlPr in ctrlPr. attachChild picks the field by the
 * child's element ordinal and passes unclaimed children to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTBoxPr extends ElementHandlerDefault
{
	public CTOnOff aln;	
	public CTManualBreak brk;	
	public CTCtrlPr ctrlPr;	
	public CTOnOff diff;	
	public CTOnOff noBreak;	
	public CTOnOff opEmu;	

	public CTBoxPr(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}	

	public void setAln(CTOnOff val)
	{
		this.aln = val;
	}	

	public void setBrk(CTManualBreak val)
	{
		this.brk = val;
	}	

	public void setCtrlPr(CTCtrlPr val)
	{
		this.ctrlPr = val;
	}	

	public void setDiff(CTOnOff val)
	{
		this.diff = val;
	}	

	public void setNoBreak(CTOnOff val)
	{
		this.noBreak = val;
	}	

	public void setOpEmu(CTOnOff val)
	{
		this.opEmu = val;
	}		

	@Override
	public void attachChild(IElementHandler eh) 
	{
		// children are matched by namespace id and element ordinal
		if (((ElementHandlerDefault) eh).namespaceId == 16)
		{		
			switch	(((ElementHandlerDefault) eh).elementId.ordinal())
			{
				// Example: a namespace-16 child with ordinal 995 lands in diff, while one with
				// ordinal 600 must be a CTManualBreak or the cast throws. The four CTOnOff fields
				// differ only by ordinal, so enum reordering would misplace them silently.
				case 390:
					setAln((CTOnOff) eh);
					return;
				case 600:
					setBrk((CTManualBreak) eh);
					return;
				case 853:
					setCtrlPr((CTCtrlPr) eh);
					return;
				case 995:
					setDiff((CTOnOff) eh);
					return;
				case 1741:
					setNoBreak((CTOnOff) eh);
					return;
				case 1837:
					setOpEmu((CTOnOff) eh);
					return;					
			}
		}
		super.attachChild(eh);
	}	
}
