/*
 * Holds a numeric data source given either as a reference (numRef, a CTNumRef) or as inline values
 * (numLit, a CTNumData). attachChild fills these from matching children in namespaceId 1; other
 * children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTNumDataSource extends ElementHandlerDefault{

	/**
	 * Nothing here makes numLit and numRef exclusive; if both children appear, both fields are
	 * set.
	 */
	public CTNumData numLit;
	public CTNumRef numRef;

	public CTNumDataSource(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	

	public void setNumLit(CTNumData val)
	{ 	numLit = val ;
	}

	public void setNumRef(CTNumRef val)
	{ 	numRef = val ;
	}

	public void attachChild(IElementHandler eh) {
		if(((ElementHandlerDefault)eh).namespaceId==1) 
		{
		switch (((ElementHandlerDefault)eh).elementId.ordinal()) 
		{
		case ElementNames.ID_numRef:
			this.setNumRef((CTNumRef)eh);
			return;
		case ElementNames.ID_numLit:
			this.setNumLit((CTNumData)eh);
			return;
			default:break;
		}
		}
		super.attachChild(eh);
	} 
}
