/*
 * Holds a layout element's two optional children, a manual layout and an extension list.
 * attachChild files each one by element id once the parser has finished building it.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTLayout extends ElementHandlerDefault {
	
	public CTExtensionList extLst;
	public CTManualLayout manualLayout;


	public CTLayout(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setExtLst (CTExtensionList val) {
		this.extLst = val;
	}
	public void setManualLayout (CTManualLayout val) {
		this.manualLayout = val;
	}

	public void attachChild(IElementHandler eh) {
		// Only children in namespace 1 are matched. Others, and any other id, pass to the base
		// handler, and a repeated child replaces the earlier one.
		if (((ElementHandlerDefault)eh).namespaceId == 1) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case ElementNames.ID_extLst:
				setExtLst((CTExtensionList)eh);
				return;
			case ElementNames.ID_manualLayout:
				setManualLayout((CTManualLayout)eh);
				return;
			}
		}
		super.attachChild(eh);
	}

}
