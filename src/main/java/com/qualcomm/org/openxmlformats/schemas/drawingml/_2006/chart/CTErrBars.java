/*
 * Collects the child elements of an error-bars element as the parser builds them. createChild
 * builds a CTDouble for val itself and leaves every other child to the base handler. Once a child
 * is complete, attachChild stores it in the field that matches its element id. Fields stay null
 * for children that never appear; minus and plus share the CTNumDataSource type and are told apart
 * only by that id.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTErrBars extends ElementHandlerDefault {
	
	public CTErrBarType errBarType;
	public CTErrDir errDir;
	public CTErrValType errValType;
	public CTExtensionList extLst;
	public CTNumDataSource minus;
	public CTBoolean noEndCap;
	public CTNumDataSource plus;
	public CTShapeProperties spPr;
	public CTDouble val;


	public CTErrBars(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setErrBarType (CTErrBarType val) {
		this.errBarType = val;
	}
	public void setErrDir (CTErrDir val) {
		this.errDir = val;
	}
	public void setErrValType (CTErrValType val) {
		this.errValType = val;
	}
	public void setExtLst (CTExtensionList val) {
		this.extLst = val;
	}
	public void setMinus (CTNumDataSource val) {
		this.minus = val;
	}
	public void setNoEndCap (CTBoolean val) {
		this.noEndCap = val;
	}
	public void setPlus (CTNumDataSource val) {
		this.plus = val;
	}
	public void setSpPr (CTShapeProperties val) {
		this.spPr = val;
	}
	public void setVal (CTDouble val) {
		this.val = val;
	}
	
	/**
	 * Routes a finished child by element id, but only in namespace 1. A repeated child overwrites
	 * the earlier one, and anything unmatched, including children from other namespaces, goes to
	 * the base handler. Each cast assumes the child was built as that type; otherwise a
	 * ClassCastException is thrown.
	 */
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault)eh).namespaceId == 1) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case ElementNames.ID_errBarType:
				setErrBarType((CTErrBarType)eh);
				return;
			case ElementNames.ID_errDir:
				setErrDir((CTErrDir)eh);
				return;
			case ElementNames.ID_errValType:
				setErrValType((CTErrValType)eh);
				return;
			case ElementNames.ID_extLst:
				setExtLst((CTExtensionList)eh);
				return;
			case ElementNames.ID_minus:
				setMinus((CTNumDataSource)eh);
				return;
			case ElementNames.ID_noEndCap:
				setNoEndCap((CTBoolean)eh);
				return;
			case ElementNames.ID_plus:
				setPlus((CTNumDataSource)eh);
				return;
			case ElementNames.ID_spPr:
				setSpPr((CTShapeProperties)eh);
				return;
			case ElementNames.ID_val:
				setVal((CTDouble)eh);
				return;
			}
		}
		super.attachChild(eh);
	}

	
	public IElementHandler createChild(int namespaceId, ElementNames elementId) {
		if (namespaceId == 1) {
			switch (elementId.ordinal()) {
			// Only val gets a handler made here. It is tagged with namespace 1 so that attachChild
			// later routes it to setVal.
			case ElementNames.ID_val:
				return new CTDouble(1, elementId);
			}
		}
		return super.createChild(namespaceId, elementId);
	}

}
