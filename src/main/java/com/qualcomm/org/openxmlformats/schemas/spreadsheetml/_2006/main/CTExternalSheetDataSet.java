/*
 * Collects the per-sheet data handlers of an external book into sheetData, in the order the parser
 * attaches them.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTExternalSheetDataSet extends ElementHandlerDefault {

	/**
	 * Null when no sheetData child was attached; setSheetData creates the list on first use.
	 */
	public List<CTExternalSheetData> sheetData = null;

	public CTExternalSheetDataSet(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setSheetData(CTExternalSheetData val) {
		if (sheetData == null) {
			sheetData = new ArrayList<CTExternalSheetData>();
		}
		sheetData.add(val);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if(((ElementHandlerDefault)eh).namespaceId==28){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
				// Other children in namespace 28, and all children in other namespaces, reach the
				// superclass.
				case ElementNames.ID_sheetData:
					setSheetData((CTExternalSheetData)eh);
					return;
				default:
					break;
			}
		  }
		super.attachChild(eh);
	}
}
