/*
 * Holds a manual layout: a layout target, four CTDouble values, four CTLayoutMode values and
 * extensions. attachChild dispatches namespace-1 children by element ordinal to the setters, and
 * each setter keeps only the last child of its kind. Anything unmatched goes to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTManualLayout extends ElementHandlerDefault {
	public CTLayoutTarget layoutTarget;
	/**
	 * Every field here stays null unless its child is attached; nothing assigns defaults.
	 */
	public CTLayoutMode xMode; 
	public CTLayoutMode yMode;
	public CTLayoutMode wMode;
	public CTLayoutMode hMode;
	public CTDouble x;
	public CTDouble y;
	public CTDouble w;
	public CTDouble h;
	
	public CTExtensionList extLst;
	

	public CTManualLayout(int nse, ElementNames en) {
		super(nse, en);
	}

	
	public void setExtLst(CTExtensionList extLst) {
		this.extLst = extLst;
	}

	

	public void setH(CTDouble h) {
		this.h = h;
	}

	

	public void setHMode(CTLayoutMode mode) {
		hMode = mode;
	}

	

	public void setLayoutTarget(CTLayoutTarget layoutTarget) {
		this.layoutTarget = layoutTarget;
	}

	

	

	public void setW(CTDouble w) {
		this.w = w;
	}

	

	public void setWMode(CTLayoutMode mode) {
		wMode = mode;
	}

	

	public void setX(CTDouble x) {
		this.x = x;
	}

	

	public void setXMode(CTLayoutMode mode) {
		xMode = mode;
	}

	

	public void setY(CTDouble y) {
		this.y = y;
	}


	

	public void setYMode(CTLayoutMode mode) {
		yMode = mode;
	}

	
	/* (non-Javadoc)
	 * @see com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault#attachChild(com.syvinex.zmps.conversion.xmlCommon.IElementHandler)
	 */
	@Override
	public void attachChild(IElementHandler object) {
		// The cast assumes an ElementHandlerDefault child. The CTDouble cases and the CTLayoutMode
		// cases are told apart only by ordinal, so a handler of the wrong class for its ordinal
		// fails the cast.
		if ( ((ElementHandlerDefault)object).namespaceId == 1) {
			// cases are ElementNames ordinals
			switch (((ElementHandlerDefault)object).elementId.ordinal()) {

			case 1170:
				setExtLst((CTExtensionList)object);
				return;

			case 1368:
				setH((CTDouble)object);
				return;

			case 1370:
				setHMode((CTLayoutMode)object);
				return;

			case 1528:
				setLayoutTarget((CTLayoutTarget)object);
				return;

			case 2781:
				setW((CTDouble)object);
				return;

			case 2784:
				setWMode((CTLayoutMode)object);
				return;

			case 2838:
				setX((CTDouble)object);
				return;

			case 2840:
				setXMode((CTLayoutMode)object);
				return;

			case 2847:
				setY((CTDouble)object);
				return;

			case 2848:
				setYMode((CTLayoutMode)object);
				return;
			}
		}
		super.attachChild(object);
	}
	
	

}
