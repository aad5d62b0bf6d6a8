/*
 * Holds the fill choice of a fill-properties element in six typed fields, one per fill kind.
 * attachChild routes namespace-0 children with ordinals 553, 1327, 1358, 1747, 1885 and 2354 into
 * those fields by cast and setter. Other children go to the base class. The mapping is the same as
 * CTFillEffect's; unlike CTFillOverlayEffect, this class reads no attributes.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTFillProperties extends ElementHandlerDefault {
    /**
     * Fields stay null for absent children. Because setting one leaves the others alone, more than
     * one may be non-null after parsing.
     */
    public CTBlipFillProperties blipFill;
    public CTGradientFillProperties gradFill;
    public CTGroupFillProperties grpFill;
    public CTNoFillProperties noFill;
    public CTPatternFillProperties pattFill;
    public CTSolidColorFillProperties solidFill;

    public CTFillProperties(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setBlipFill(CTBlipFillProperties val) {
        this.blipFill = val;
    }

    public void setGradFill(CTGradientFillProperties val) {
        this.gradFill = val;
    }

    public void setGrpFill(CTGroupFillProperties val) {
        this.grpFill = val;
    }

    public void setNoFill(CTNoFillProperties val) {
        this.noFill = val;
    }

    public void setPattFill(CTPatternFillProperties val) {
        this.pattFill = val;
    }

    public void setSolidFill(CTSolidColorFillProperties val) {
        this.solidFill = val;
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // Only namespace 0 is switched on; every other namespace goes directly to the base class.
        if (((ElementHandlerDefault) eh).namespaceId == 0) {
            // cases are ElementNames ordinals
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                // Each cast requires the handler to be of the named class (e.g. ordinal 553 needs
                // a CTBlipFillProperties), otherwise ClassCastException is thrown.
                case 553:
                    setBlipFill((CTBlipFillProperties) eh);
                    return;
                case 1327:
                    setGradFill((CTGradientFillProperties) eh);
                    return;
                case 1358:
                    setGrpFill((CTGroupFillProperties) eh);
                    return;
                case 1747:
                    setNoFill((CTNoFillProperties) eh);
                    return;
                case 1885:
                    setPattFill((CTPatternFillProperties) eh);
                    return;
                case 2354:
                    setSolidFill((CTSolidColorFillProperties) eh);
                    return;
            }
        }
        // Reached for other namespaces and unlisted ordinals, with the handler passed on
        // unchanged.
        super.attachChild(eh);
    }
}
