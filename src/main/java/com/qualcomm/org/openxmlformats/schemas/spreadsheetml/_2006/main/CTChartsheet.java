/*
 * Holds the parsed child elements of one chartsheet element as public fields and reads no
 * attributes of its own. The parser hands each finished child to attachChild. For namespace id 28,
 * attachChild picks the field from the child's element ordinal and stores the child through the
 * matching setter. Children of other namespaces, or with unlisted ordinals, fall through to the
 * base class. Each field keeps only the last child of its kind, because the setters overwrite
 * rather than collect.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTChartsheet extends ElementHandlerDefault {
	public CTChartsheetPr sheetPr;
	public CTChartsheetViews sheetViews;
	public CTChartsheetProtection sheetProtection;
	public CTCustomChartsheetViews customSheetViews;
	public CTWebPublishItems webPublishItems;
	public CTPageMargins pageMargins;
	public CTCsPageSetup pageSetup;
	public CTHeaderFooter headerFooter;
	public CTDrawingHF drawingHF;
	public CTDrawing drawing;
	public CTLegacyDrawing legacyDrawing;
	/**
	 * legacyDrawing and legacyDrawingHF share the CTLegacyDrawing type, so only the element
	 * ordinal (1546 versus 1547) decides which field is filled.
	 */
	public CTLegacyDrawing legacyDrawingHF;
	public CTSheetBackgroundPicture picture;
	public CTExtensionList extLst;

	public CTChartsheet(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setCustomSheetViews(CTCustomChartsheetViews val) {
		customSheetViews = val;
	}

	public void setDrawing(CTDrawing val) {
		drawing = val;
	}

	public void setDrawingHF(CTDrawingHF val) {
		drawingHF = val;
	}

	public void setExtLst(CTExtensionList val) {
		extLst = val;
	}

	public void setHeaderFooter(CTHeaderFooter val) {
		headerFooter = val;
	}

	public void setLegacyDrawing(CTLegacyDrawing val) {
		legacyDrawing = val;
	}

	public void setLegacyDrawingHF(CTLegacyDrawing val) {
		legacyDrawingHF = val;
	}

	public void setPageMargins(CTPageMargins val) {
		pageMargins = val;
	}

	public void setPageSetup(CTCsPageSetup val) {
		pageSetup = val;
	}

	public void setPicture(CTSheetBackgroundPicture val) {
		picture = val;
	}

	public void setSheetPr(CTChartsheetPr val) {
		sheetPr = val;
	}

	public void setSheetProtection(CTChartsheetProtection val) {
		sheetProtection = val;
	}

	public void setSheetViews(CTChartsheetViews val) {
		sheetViews = val;
	}

	public void setWebPublishItems(CTWebPublishItems val) {
		webPublishItems = val;
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 28) {
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 880:
				setCustomSheetViews((CTCustomChartsheetViews) eh);
				// Returning here keeps the child from also reaching the base attachChild. Unlisted
				// ordinals, and children outside namespace 28, reach it through the break.
				return;
			case 1083:
				setDrawing((CTDrawing) eh);
				return;
			case 1088:
				setDrawingHF((CTDrawingHF) eh);
				return;
			case 1170:
				setExtLst((CTExtensionList) eh);
				return;
			case 1384:
				setHeaderFooter((CTHeaderFooter) eh);
				return;
			case 1546:
				setLegacyDrawing((CTLegacyDrawing) eh);
				return;
			case 1547:
				setLegacyDrawingHF((CTLegacyDrawing) eh);
				return;
			case 1868:
				setPageMargins((CTPageMargins) eh);
				return;
			case 1870:
				setPageSetup((CTCsPageSetup) eh);
				return;
			case 1916:
				setPicture((CTSheetBackgroundPicture) eh);
				return;
			case 2261:
				setSheetPr((CTChartsheetPr) eh);
				return;
			case 2262:
				setSheetProtection((CTChartsheetProtection) eh);
				return;
			case 2264:
				setSheetViews((CTChartsheetViews) eh);
				return;
			case 2796:
				setWebPublishItems((CTWebPublishItems) eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
