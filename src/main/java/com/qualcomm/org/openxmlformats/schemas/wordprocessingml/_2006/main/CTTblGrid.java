/*
 * Adds one extra child to the column-grid handler. Ordinal 2525 in namespace 35 is stored in
 * tblGridChange, and anything else goes to CTTblGridBase.attachChild, which collects the columns.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTTblGrid extends CTTblGridBase {

	public CTTblGridChange tblGridChange;
	
	public void setTblGridChange(CTTblGridChange val) {
		tblGridChange = val;
	}
	
	public CTTblGrid(int nsd, ElementNames eln) {
		super(nsd, eln);
	}
	
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 35) {
		switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 2525: setTblGridChange((CTTblGridChange)eh); return;
		}
		}
		super.attachChild(eh);
		}}
