/*
 * Wraps a single rPr child: attachChild stores a namespace-35 child with ordinal 2050 as a CTRPr,
 * and anything else goes to ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTRPrDefault extends ElementHandlerDefault {
	public CTRPr rPr;

	public CTRPrDefault(int namespace, ElementNames element) {
		super(namespace, element);
	}

	public void setRPr(CTRPr val) {
		rPr = val;
	}

	@Override
	public void attachChild(IElementHandler child) {
		if (((ElementHandlerDefault)child).namespaceId == 35) {
			switch(((ElementHandlerDefault)child).elementId.ordinal()) {
			case 2050:
				// With no createChild override here, this cast depends on the inherited
				// createChild producing a CTRPr for ordinal 2050.
				setRPr((CTRPr)child);
				return;
			}
		}
		super.attachChild(child);
	}

}
