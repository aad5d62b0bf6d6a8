/*
 * Groups the plot surface, extension list and series of a plot area region. attachChild routes
 * namespace-69 children on their element ordinal, and unmatched children go to super.attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTPlotAreaRegion extends ElementHandlerDefault {

	public CTExtensionList extLst;
	public CTPlotSurface plotSurface;
	public List<CTSeries> series;

	public CTPlotAreaRegion(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setExtLst(CTExtensionList val) {
		extLst = val;
	}

	public void setPlotSurface(CTPlotSurface val) {
		plotSurface = val;
	}

	/**
	 * Series accumulate in arrival order in a list created on demand, so series is null for a
	 * region with none. plotSurface and extLst keep only the last matching child.
	 */
	public void setSeries(CTSeries val) {
		if (series == null)
			series = new ArrayList<CTSeries>();
		series.add(val);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 69) {
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 1170:
				setExtLst((CTExtensionList) eh);
				return;
			case 1966:
				setPlotSurface((CTPlotSurface) eh);
				return;
			case 2230:
				setSeries((CTSeries) eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
