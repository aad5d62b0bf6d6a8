/*
 * Assembles a plot area from child handlers. attachChild sorts namespace-69 children by element
 * ordinal into the axis list, the extension list, the plot area region and the shape properties,
 * and passes all others to the base class. No attributes are read.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTPlotArea extends ElementHandlerDefault {

	public List<CTAxis> axis;
	public CTExtensionList extLst;
	public CTPlotAreaRegion plotAreaRegion;
	public CTShapeProperties spPr;

	public CTPlotArea(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Every axis child is appended, so several axes are kept in document order. The list is null
	 * until the first one arrives.
	 */
	public void setAxis(CTAxis val) {
		if (axis == null)
			axis = new ArrayList<CTAxis>();
		axis.add(val);
	}

	public void setExtLst(CTExtensionList val) {
		extLst = val;
	}

	public void setPlotAreaRegion(CTPlotAreaRegion val) {
		plotAreaRegion = val;
	}

	public void setSpPr(CTShapeProperties val) {
		spPr = val;
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 69) {
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 484:
				setAxis((CTAxis) eh);
				return;
			case 1170:
				setExtLst((CTExtensionList) eh);
				return;
			case 1965:
				setPlotAreaRegion((CTPlotAreaRegion) eh);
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
