/*
 * Collects a sequence of cell handlers and an optional extension list from one element's children.
 * There is no startElement override, so attributes on this element are left entirely to the base
 * class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTCalcChain extends ElementHandlerDefault {

    public CTCalcChain(final int nsId, final ElementNames eId) {
        super(nsId, eId);
    }

    /**
     * Appends to a lazily created list, which is null until the first cell arrives and afterwards
     * keeps cells in attachment order.
     */
    public void setC(final CTCalcCell cell) {
        if (c == null) {
            c = new ArrayList<CTCalcCell>();
        }
        c.add(cell);
    }

    public void setExtLst(final CTExtensionList extLst) {
        this.extLst = extLst;
    }

    @Override
    public void attachChild(final IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 28) {
            // cases are ElementNames ordinals
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
            // Ordinal 624 must stay aligned with ElementNames; cells accumulate, while a second
            // extLst child overwrites the first.
            case 624:
                setC((CTCalcCell) eh);
                return;
            case 1170:
                setExtLst((CTExtensionList) eh);
                return;
            default:
                break;
            }
        }
        super.attachChild(eh);
    }

    public List<CTCalcCell> c;

    public CTExtensionList extLst;

}
