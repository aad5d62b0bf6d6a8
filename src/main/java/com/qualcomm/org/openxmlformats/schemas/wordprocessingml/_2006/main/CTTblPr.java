/*
 * Adds one child to the inherited table properties: ordinal 2532 in namespace 35 is cast to
 * CTTblPrChange and stored. All other children go to CTTblPrBase.attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTTblPr extends CTTblPrBase {

	/**
	 * A second matching child replaces the first.
	 */
	public CTTblPrChange tblPrChange;
	
	public void setTblPrChange(CTTblPrChange val) {
		tblPrChange = val;
	}
	
	public CTTblPr(int nsd, ElementNames eln) {
		super(nsd, eln);
	}
	
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 35) {
		switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 2532: setTblPrChange((CTTblPrChange)eh); return;
		}
		}
		super.attachChild(eh);
		}}
