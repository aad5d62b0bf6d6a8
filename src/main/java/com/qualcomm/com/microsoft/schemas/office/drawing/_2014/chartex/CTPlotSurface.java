/*
 * Stores a plot surface's extension list and shape properties as they are attached. Namespace-69
 * children with ordinal 1170 or 2368 are cast and kept, and every other child is forwarded to the
 * base class.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTPlotSurface extends ElementHandlerDefault {

	public CTExtensionList extLst;
	public CTShapeProperties spPr;

	public CTPlotSurface(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setExtLst(CTExtensionList val) {
		extLst = val;
	}

	public void setSpPr(CTShapeProperties val) {
		spPr = val;
	}

	@Override
	public void attachChild(IElementHandler eh) {
		// Each kept child returns early, so it is not also passed to super.attachChild.
		if (((ElementHandlerDefault) eh).namespaceId == 69) {
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 1170:
				setExtLst((CTExtensionList) eh);
				return;
			case 2368:
				setSpPr((CTShapeProperties) eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
