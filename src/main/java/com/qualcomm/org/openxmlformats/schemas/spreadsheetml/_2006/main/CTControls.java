/*
 * Gathers the control children of a parsed element: attachChild appends each child with the
 * matching ordinal through setControl and passes every other child on to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTControls extends ElementHandlerDefault {

	public List<CTControl> control;

	public CTControls(int ns, ElementNames el) {
		super(ns, el);
	}

	/**
	 * @param val
	 *            each control within the sheet
	 */
	public void setControl(CTControl val) {
		// Created on the first match only, so control is null, not empty, when no control child
		// was attached; children keep their attach order.
		if (control == null) {
			control = new ArrayList<CTControl>();
		}
		control.add(val);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		// children of namespace 28 are matched by their ElementNames ordinal
		if (((ElementHandlerDefault) eh).namespaceId == 28) {
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 832:
				setControl((CTControl) eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
