/*
 * Gathers the views of a chartsheet. attachChild appends each child with namespace id 28 and
 * ordinal 2263 to the sheetView list in arrival order and keeps a child with ordinal 1170 as
 * extLst. All other children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTChartsheetViews extends ElementHandlerDefault {
	public List<CTChartsheetView> sheetView;
	public CTExtensionList extLst;

	public CTChartsheetViews(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setExtLst(CTExtensionList val) {
		extLst = val;
	}

	/**
	 * The list is created on the first view, so sheetView is null, not empty, for an element that
	 * has no views.
	 */
	public void setSheetView(CTChartsheetView val) {
		if (sheetView == null)
			sheetView = new ArrayList<CTChartsheetView>();
		sheetView.add(val);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 28) {
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 1170:
				setExtLst((CTExtensionList) eh);
				return;
			case 2263:
				setSheetView((CTChartsheetView) eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
