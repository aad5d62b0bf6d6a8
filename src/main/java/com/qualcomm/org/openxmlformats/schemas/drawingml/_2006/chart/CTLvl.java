/*
 * Gathers the string points of one level. attachChild appends each namespace-1 child with the
 * matching ordinal to the pt list through setPt, and passes all other children to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTLvl extends ElementHandlerDefault {
	/**
	 * Points in document order, with the list created for the first one; null for a level with no
	 * points.
	 */
	public List<CTStrVal> pt;
	
	

	public CTLvl(int nse, ElementNames en) {
		super(nse, en);
	}



	public void setPt(CTStrVal pt) {
		if ( this.pt == null) {
			this.pt = new ArrayList<CTStrVal>();
		}
		this.pt.add(pt);
	}
	
	/* (non-Javadoc)
	 * @see com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault#attachChild(com.syvinex.zmps.conversion.xmlCommon.IElementHandler)
	 */
	@Override
	public void attachChild(IElementHandler object) {
		// The cast requires an ElementHandlerDefault child, and the matched child must also be a
		// CTStrVal.
		if ( ((ElementHandlerDefault)object).namespaceId == 1) {
			// cases are ElementNames ordinals
			switch (((ElementHandlerDefault)object).elementId.ordinal()) {
			case 2016:
				setPt((CTStrVal)object);
				return;
				
			}
		}
		super.attachChild(object);
		
	}
}
