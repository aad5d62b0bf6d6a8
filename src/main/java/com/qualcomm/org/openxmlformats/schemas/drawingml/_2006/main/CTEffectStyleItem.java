/*
 * Gathers the four possible children of an effect-style element into typed fields: an effect
 * container (1111), an effect list (1113), a 3D scene (2196) and a 3D shape (2364). The first two
 * ordinals and classes match those handled by CTEffectProperties. Unmatched or non-namespace-0
 * children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTEffectStyleItem extends ElementHandlerDefault {
    public CTEffectContainer effectDag;
    public CTEffectList effectLst;
    public CTScene3D scene3D;
    public CTShape3D sp3D;

    public CTEffectStyleItem(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setEffectDag(CTEffectContainer val) {
        this.effectDag = val;
    }

    public void setEffectLst(CTEffectList val) {
        this.effectLst = val;
    }

    public void setScene3D(CTScene3D val) {
        this.scene3D = val;
    }

    public void setSp3D(CTShape3D val) {
        this.sp3D = val;
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 0) {
            // cases are ElementNames ordinals
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                // Each field holds the last handler attached with its ordinal and stays null if
                // none arrives. A handler of a class other than the cast target throws
                // ClassCastException.
                case 1111:
                    setEffectDag((CTEffectContainer) eh);
                    return;
                case 1113:
                    setEffectLst((CTEffectList) eh);
                    return;
                case 2196:
                    setScene3D((CTScene3D) eh);
                    return;
                case 2364:
                    setSp3D((CTShape3D) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }
}
