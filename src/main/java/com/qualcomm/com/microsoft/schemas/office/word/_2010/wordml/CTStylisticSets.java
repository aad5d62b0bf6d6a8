/*
 * Gathers style-set children into a list. attachChild appends every namespace-53 child with
 * ordinal 2449 as a CTStyleSet through setStyleSet, and passes any other child on to the base
 * class.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTStylisticSets extends ElementHandlerDefault {

    /**
     * Null until the first style set is attached, so readers must check for null as well as for an
     * empty list. Entries keep the order in which attachChild received them, and duplicates are
     * kept.
     */
    public List < CTStyleSet > styleSet;

    public CTStylisticSets(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void  setStyleSet(CTStyleSet styleSet) {
        if (this.styleSet == null) {
            this.styleSet = new ArrayList<>();
        }
        this.styleSet.add(styleSet);
    }


    @Override
    public void  attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault)eh).namespaceId == 53) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 2449:{
                    setStyleSet((CTStyleSet) eh);
                    return;
                }
            }
        }
        super.attachChild(eh);
    }
}
