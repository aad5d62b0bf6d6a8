/*
 * Builds the state of a checkbox content control from three child handlers in namespace 53.
 * Ordinal 722 is stored as checked (a CTOnOff), and 723 and 2713 as checkedState and
 * uncheckedState, both CTSdtCheckboxSymbol. Children matching none of these go to the inherited
 * attachChild, and no attributes are read.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTSdtCheckbox extends ElementHandlerDefault {

    public CTOnOff   checked;
    public CTSdtCheckboxSymbol checkedState;
    public CTSdtCheckboxSymbol uncheckedState;

    public CTSdtCheckbox(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void  setChecked(CTOnOff checked) {
        this.checked = checked;
    }

    public void  setCheckedState(CTSdtCheckboxSymbol checkedState) {
        this.checkedState = checkedState;
    }

    public void  setUncheckedState(CTSdtCheckboxSymbol uncheckedState) {
        this.uncheckedState = uncheckedState;
    }


    @Override
    public void  attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault)eh).namespaceId == 53) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                // The order of the cases has no effect. Each ordinal maps to exactly one field,
                // and a second child with the same ordinal replaces the first.
                case 2713:{
                    setUncheckedState((CTSdtCheckboxSymbol) eh);
                    return;
                }
                case 723:{
                    setCheckedState((CTSdtCheckboxSymbol) eh);
                    return;
                }
                case 722:{
                    setChecked((CTOnOff) eh);
                    return;
                }
            }
        }
        super.attachChild(eh);
    }
}
