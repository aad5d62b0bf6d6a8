/*
 * Stores whichever of two color-transform child handlers arrives: attachChild sorts children with
 * namespace id 24 by element ordinal into hsl (1422) or rgb (2115) and passes the rest to the
 * superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTTLByAnimateColorTransform extends ElementHandlerDefault {
	public CTTLByHslColorTransform hsl;
	public CTTLByRgbColorTransform rgb;

	public CTTLByAnimateColorTransform(int nsId, ElementNames eId) {
		super(nsId, eId);
	}

	public void setHsl(CTTLByHslColorTransform val) {
		this.hsl = val;
	}

	public void setRgb(CTTLByRgbColorTransform val) {
		this.rgb = val;
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 24) {

			// Both fields can end up set if both children appear, and a repeated child overwrites
			// the earlier one; neither case is checked here.
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 1422:
				setHsl((CTTLByHslColorTransform) eh);
				return;
			case 2115:
				setRgb((CTTLByRgbColorTransform) eh);
				return;
			}
		}
		super.attachChild(eh);
	}
}
