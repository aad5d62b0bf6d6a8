/*
 * Holds the display-unit settings of a chart axis. attachChild takes each finished child handler
 * in namespace id 1 and, by element ordinal, stores it as the built-in unit, custom unit, units
 * label or extension list. Any other child is passed to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
  * Units
 */
public class CTDispUnits extends ElementHandlerDefault {

	public CTBuiltInUnit builtInUnit;
	public void setBuiltInUnit(CTBuiltInUnit val) { builtInUnit = val; }

	/**
	 * Nothing here prevents builtInUnit and custUnit from both being set when both children
	 * appear; each is stored independently.
	 */
	public CTDouble custUnit;
	public void setCustUnit(CTDouble val) { custUnit = val; }

	public CTDispUnitsLbl dispUnitsLbl;
	public void setDispUnitsLbl(CTDispUnitsLbl val) { dispUnitsLbl = val; }

	public CTExtensionList extLst;
	public void setExtLst(CTExtensionList val) { extLst = val; }


	public CTDispUnits(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	
	
	public void attachChild(IElementHandler eh) {
		int namespaceId = ((ElementHandlerDefault)eh).namespaceId;
		
		if (namespaceId == 1) {
                        switch (((ElementHandlerDefault)eh).elementId.ordinal()) {

				case 621: setBuiltInUnit((CTBuiltInUnit)eh); return;
				
				case 874: setCustUnit((CTDouble)eh); return;
				
				case 1008: setDispUnitsLbl((CTDispUnitsLbl)eh); return;
				
				case 1170: setExtLst((CTExtensionList)eh); return;

			}
		}
		super.attachChild(eh);
	}

	
}
