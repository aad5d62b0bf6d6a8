/*
 * Records the fill child of a fill-effect element, with one typed field per fill kind: blip,
 * gradient, group, none, pattern and solid. attachChild maps six namespace-0 ordinals to those
 * fields through casts, and any other child goes to the base class. CTFillOverlayEffect and
 * CTFillProperties use the same six ordinal-to-field mapping.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTFillEffect extends ElementHandlerDefault {
    /**
     * Several of these fields can be set at once, since attachChild never clears the others; a
     * repeated ordinal overwrites only its own field.
     */
    public CTBlipFillProperties blipFill;
    public CTGradientFillProperties gradFill;
    public CTGroupFillProperties grpFill;
    public CTNoFillProperties noFill;
    public CTPatternFillProperties pattFill;
    public CTSolidColorFillProperties solidFill;

    public CTFillEffect(int namespaceId, ElementNames elementId) {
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
        if (((ElementHandlerDefault) eh).namespaceId == 0) {
            // cases are ElementNames ordinals
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                // Each handler must be an instance of the class cast to for its ordinal (e.g.
                // ordinal 1747 needs a CTNoFillProperties), or a ClassCastException is thrown.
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
        // Reached for other namespaces and unlisted ordinals.
        super.attachChild(eh);
    }
}
