/*
 * Extends the track-change handler so that a namespace-35 child with ordinal 2050 is both created
 * as a CTRPrOriginal and attached into rPr. All other children, and the attributes, stay with
 * CTTrackChange.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTRPrChange extends CTTrackChange {
	/**
	 * CTR and CTRPrDefault cast ordinal 2050 to CTRPr, but here it holds a CTRPrOriginal; null
	 * until that child is attached.
	 */
	public CTRPrOriginal rPr;

	public CTRPrChange(int namespace, ElementNames element) {
		super(namespace, element);
	}

	public void setRPr(CTRPrOriginal val) {
		rPr = val;
	}

	@Override
	public void attachChild(IElementHandler child) {
		if (((ElementHandlerDefault)child).namespaceId == 35) {
			switch(((ElementHandlerDefault)child).elementId.ordinal()) {
			case 2050:
				setRPr((CTRPrOriginal)child);
				return;
			}
		}
		super.attachChild(child);
	}

	@Override
	public IElementHandler createChild(int namespace, ElementNames element) {
		if (namespace == 35) {
			switch(element.ordinal()) {
			case 2050:
				return new CTRPrOriginal(namespace, element);
			}
		}
		return super.createChild(namespace, element);
	}

}
