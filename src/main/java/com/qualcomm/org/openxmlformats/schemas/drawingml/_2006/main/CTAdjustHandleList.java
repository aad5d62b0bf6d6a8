/*
 * Collects child handlers of two element kinds into one list, in the order attachChild receives
 * them, so the two kinds stay interleaved as they arrived. Children of any other kind, or from
 * another namespace id, go to the superclass instead.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * -- ---------------------------------------------------------------------
 * -	Complex Type: CT_AdjustHandleList
 * -- ---------------------------------------------------------------------
 */
public class CTAdjustHandleList extends ElementHandlerDefault {
    public List<ElementHandlerDefault> ahXYOrAhPolar;

    public CTAdjustHandleList(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * The list is created on the first child, so it stays null when none is attached.
     */
    public void setAhXYOrAhPolar(ElementHandlerDefault val) {
        if (this.ahXYOrAhPolar == null) {
            this.ahXYOrAhPolar = new ArrayList<>();
        }
        this.ahXYOrAhPolar.add(val);
    }
    public void attachChild(IElementHandler eh) {

        // Each child must be an ElementHandlerDefault, or the cast throws ClassCastException. Both
        // ordinal cases call the same setter, so the two element kinds share the single list.
        if (((ElementHandlerDefault)eh).namespaceId == 0) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 379:
                    setAhXYOrAhPolar((ElementHandlerDefault)eh);
                    return;
                case 380:
                    setAhXYOrAhPolar((ElementHandlerDefault)eh);
                    return;
            }
        }
        super.attachChild(eh);
    }

}
