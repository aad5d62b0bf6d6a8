/*
 * Holds a chart marker's symbol, size, shape properties and extensions. attachChild routes
 * namespace-1 children by element ordinal to the setters, with a later child replacing an earlier
 * one of the same kind, and passes the rest to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTMarker extends ElementHandlerDefault {
	
	public CTMarkerStyle symbol;
	public CTMarkerSize size;
	public CTShapeProperties spPr;
	public CTExtensionList extLst;
	

	public CTMarker(int nse, ElementNames en) {
		super(nse, en);
	}

	
	public void setExtLst(CTExtensionList extLst) {
		this.extLst = extLst;
	}

	
	public void setSize(CTMarkerSize size) {
		this.size = size;
	}

	
	public void setSpPr(CTShapeProperties spPr) {
		this.spPr = spPr;
	}

	
	public void setSymbol(CTMarkerStyle symbol) {
		this.symbol = symbol;
	}
	
	
	/* (non-Javadoc)
	 * @see com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault#attachChild(com.syvinex.zmps.conversion.xmlCommon.IElementHandler)
	 */
	@Override
	public void attachChild(IElementHandler object) {
		// Each case requires the child handler to have the class it expects, including
		// CTMarkerSize and CTMarkerStyle, which parse their own val attributes.
		if ( ((ElementHandlerDefault)object).namespaceId == 1) {
			// cases are ElementNames ordinals
			switch (((ElementHandlerDefault)object).elementId.ordinal()) {
			case 1170:
				setExtLst((CTExtensionList)object);
				return;
			case 2299:
				setSize((CTMarkerSize)object);
				return;
				
			case 2368:
				setSpPr((CTShapeProperties)object);
				return;
			case 2486:
				setSymbol((CTMarkerStyle)object);
				return;
			}
		}
		
		super.attachChild(object);
	}
	
	

}
