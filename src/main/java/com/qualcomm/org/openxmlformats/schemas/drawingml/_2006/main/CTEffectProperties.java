/*
 * Records which of two effect forms an element holds: a CTEffectContainer under ordinal 1111 or a
 * CTEffectList under ordinal 1113. attachChild stores whatever arrives, so both fields may end up
 * set. Any other child goes to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTEffectProperties extends ElementHandlerDefault {
    public CTEffectContainer effectDag;
    public CTEffectList effectLst;

    public CTEffectProperties(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setEffectDag(CTEffectContainer val) {
        this.effectDag = val;
    }

    public void setEffectLst(CTEffectList val) {
        this.effectLst = val;
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 0) {
            // cases are ElementNames ordinals
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                // A repeat of the same ordinal replaces the earlier handler, and the cast throws
                // ClassCastException if the handler is of another class.
                case 1111:
                    setEffectDag((CTEffectContainer) eh);
                    return;
                case 1113:
                    setEffectLst((CTEffectList) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }
}
