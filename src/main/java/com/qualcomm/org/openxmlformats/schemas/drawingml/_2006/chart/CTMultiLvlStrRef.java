/*
 * Collects a multi-level string reference. attachChild stores the f child's text, keeps the
 * multiLvlStrCache child as a CTMultiLvlStrData, and keeps extLst; other children go to the base
 * class. All three fields hold one value, so a repeated child replaces the earlier one.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTMultiLvlStrRef extends ElementHandlerDefault{

	public String f;
	public CTMultiLvlStrData multiLvlStrCache;
	public CTExtensionList extLst;

	public CTMultiLvlStrRef(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	

	public void setExtLst(CTExtensionList val)
	{ 	extLst = val ;
	}

	public void setF(String val)
	{ 	f = val ;
	}

	public void setMultiLvlStrCache(CTMultiLvlStrData val)
	{ 	multiLvlStrCache = val ;
	}

	public void attachChild(IElementHandler eh) 
	{
		// Children in another namespace, or with an id not listed below, reach super.attachChild
		// unchanged.
		if(((ElementHandlerDefault)eh).namespaceId==1) 
		{
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case ElementNames.ID_f:
				// Only the child's getCDATA text is kept for f; the child handler itself is not
				// stored.
				this.setF(((ElementHandlerDefault)eh).getCDATA());
				return;
			case ElementNames.ID_multiLvlStrCache:
				this.setMultiLvlStrCache((CTMultiLvlStrData)eh);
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
