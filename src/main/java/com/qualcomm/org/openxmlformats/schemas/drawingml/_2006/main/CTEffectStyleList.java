/*
 * Collects every effect-style item child (ordinal 1115 in namespace 0) into an ordered list; all
 * other children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTEffectStyleList extends ElementHandlerDefault {
    /**
     * Null until the first item is attached; items keep document order and duplicates are kept.
     */
    public List<CTEffectStyleItem> effectStyle;

    public CTEffectStyleList(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Creates the list on the first call, then appends.
     */
    public void setEffectStyle(CTEffectStyleItem val) {
        if (this.effectStyle == null) {
            this.effectStyle = new ArrayList();
        }
        this.effectStyle.add(val);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 0) {
            // cases are ElementNames ordinals
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                // A handler under 1115 that is not a CTEffectStyleItem makes the cast throw
                // ClassCastException.
                case 1115:
                    setEffectStyle((CTEffectStyleItem) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }
}
