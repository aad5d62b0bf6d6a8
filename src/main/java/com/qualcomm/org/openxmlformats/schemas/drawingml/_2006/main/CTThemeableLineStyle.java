/*
 * Holds the two child elements this element may contain: line properties and a style-matrix
 * reference. attachChild matches each child in namespace 0 by element ordinal and stores it in ln
 * or lnRef through its setter. Unmatched children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTThemeableLineStyle extends ElementHandlerDefault {
	public CTLineProperties ln; 
	public CTStyleMatrixReference lnRef; 
	
	public CTThemeableLineStyle(int nsId, ElementNames elementId) {
		super(nsId, elementId);
	}

	public void setLn(CTLineProperties val) {
		this.ln = val;
	}

	public void setLnRef(CTStyleMatrixReference val) {
		this.lnRef = val;
	}

	/**
	 * A repeated child of either kind replaces the earlier one (the last one wins), and both
	 * fields stay null if never attached.
	 */
	public void attachChild(IElementHandler element) {
		// children in the default namespace, keyed by ElementNames ordinal
		if (((ElementHandlerDefault) element).namespaceId == 0) {
			switch (((ElementHandlerDefault) element).elementId.ordinal()) {
				case 1584: {
					setLn((CTLineProperties)element);
					return;
				}
				case 1591: {
					setLnRef((CTStyleMatrixReference)element);
					return;
				}
			}
		}
		super.attachChild(element);
	}
}
