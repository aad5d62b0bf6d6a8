/*
 * Gathers a table grid's column definitions. attachChild appends each namespace-35 child with
 * ordinal 1341 to gridCol and passes every other child to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTTblGridBase extends ElementHandlerDefault {

	/**
	 * Columns are kept in the order they were attached. The field is null, not empty, when no
	 * column child was seen.
	 */
	public List<CTTblGridCol> gridCol;
	
	public void setGridCol(CTTblGridCol val) {
		if (this.gridCol == null) {
			this.gridCol = new ArrayList<CTTblGridCol>();
		}
		this.gridCol.add(val);
	}
	
	public CTTblGridBase(int nsd, ElementNames eln) {
		super(nsd, eln);
	}
	
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 35) {
		switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 1341: setGridCol((CTTblGridCol)eh); return;
		}
		}
		super.attachChild(eh);
		}}
