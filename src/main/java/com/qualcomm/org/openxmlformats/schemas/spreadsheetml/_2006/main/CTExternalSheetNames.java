/*
 * Accumulates sheet name handlers into sheetName in arrival order, creating the list only when the
 * first one is attached.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTExternalSheetNames extends ElementHandlerDefault {

	/**
	 * Stays null for a sheetNames element with no sheetName children.
	 */
	public List<CTExternalSheetName> sheetName = null;

	public CTExternalSheetNames(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setSheetName(CTExternalSheetName val) {
		if (sheetName == null) {
			sheetName = new ArrayList<CTExternalSheetName>();
		}
		sheetName.add(val);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if(((ElementHandlerDefault)eh).namespaceId==28){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
				// A match stores the handler and returns, so super.attachChild is not called for
				// it; non-matching children fall through.
				case ElementNames.ID_sheetName:
					setSheetName((CTExternalSheetName)eh);
					return;
				default:
					break;
			}
		  }
		super.attachChild(eh);
	}
}
