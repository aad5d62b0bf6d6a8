/*
 * Holds parsed multi-level string data from chart XML. As each child element finishes, attachChild
 * files it by element id into the lvl list, ptCount or extLst. Any child it does not match goes to
 * the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTMultiLvlStrData extends ElementHandlerDefault{

	/**
	 * Stays null until the first lvl child arrives; later lvl children are appended in attach
	 * order, so repeated lvl elements are all kept.
	 */
	public List<CTLvl> lvl;
	public CTUnsignedInt ptCount;
	public CTExtensionList extLst;

	public CTMultiLvlStrData(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	

	public void setExtLst(CTExtensionList val)
	{ 	extLst = val ;
	}

	public void setLvl(CTLvl val)
	{  	if(lvl == null)
		lvl = new ArrayList<CTLvl>();
	lvl.add(val);
	}

	public void setPtCount(CTUnsignedInt val)
	{ 	ptCount = val ;
	}

	public void attachChild(IElementHandler eh) 
	{
		// Only children whose namespaceId is 1 are matched here; each cast below assumes the
		// handler type paired with that element id and would throw ClassCastException otherwise.
		if(((ElementHandlerDefault)eh).namespaceId==1) 
		{
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case ElementNames.ID_lvl:
				this.setLvl((CTLvl)eh);
				return;
			case ElementNames.ID_ptCount:
				this.setPtCount((CTUnsignedInt)eh);
				return;
			case ElementNames.ID_extLst:
				this.setExtLst((CTExtensionList)eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
