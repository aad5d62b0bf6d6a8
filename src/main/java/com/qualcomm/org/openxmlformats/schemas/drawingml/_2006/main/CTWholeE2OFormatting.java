/*
 * Collects the line, effect-list and effect-container children of this formatting element into
 * public fields. attachChild matches children in namespace 0 by ordinal, stores each through its
 * setter and returns. Unmatched children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTWholeE2OFormatting extends ElementHandlerDefault {
	public CTLineProperties ln; 
	public CTEffectContainer effectDag; 
	public CTEffectList effectLst; 
	
	public CTWholeE2OFormatting(int nsId, ElementNames elementId) {
		super(nsId, elementId);
	}

	public void setEffectDag(CTEffectContainer val) {
		this.effectDag = val;
	}

	public void setEffectLst(CTEffectList val) {
		this.effectLst = val;
	}

	public void setLn(CTLineProperties val) {
		this.ln = val;
	}

	/**
	 * Nothing stops both effectLst and effectDag from being set, and a repeated child of any
	 * listed kind replaces the one stored before.
	 */
	public void attachChild(IElementHandler element) {
		// children in the default namespace, keyed by ElementNames ordinal
		if (((ElementHandlerDefault) element).namespaceId == 0) {
			switch (((ElementHandlerDefault) element).elementId.ordinal()) {
				case 1584: {
					setLn((CTLineProperties)element);
					return;
				}
				case 1113: {
					setEffectLst((CTEffectList)element);
					return;
				}
				case 1111: {
					setEffectDag((CTEffectContainer)element);
					return;
				}
			}
		}
		super.attachChild(element);
	}
}
