/*
 * Keeps a single effect container child. It is taken in attachChild when a namespace 0 child has
 * the one listed element id ordinal, and any other child goes to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * -- ---------------------------------------------------------------------
 * -	Complex Type: CT_AlphaModulateEffect
 * -- ---------------------------------------------------------------------
 */
public class CTAlphaModulateEffect extends ElementHandlerDefault {
    /**
     * Null until such a child attaches. A second one replaces the first.
     */
    public CTEffectContainer cont;

    public CTAlphaModulateEffect(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setCont(CTEffectContainer val) {
        this.cont = val;
    }
    public void attachChild(IElementHandler eh) {

        if (((ElementHandlerDefault)eh).namespaceId == 0) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                // The child must be a CTEffectContainer here, or the cast throws
                // ClassCastException.
                case 823:
                    setCont((CTEffectContainer)eh);
                    return;
            }
        }
        super.attachChild(eh);
    }

}
