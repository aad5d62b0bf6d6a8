/*
 * Gathers the fill of a text effect from its children. attachChild recognises noFill, gradFill and
 * solidFill from namespace id 53 by ordinal, stores each in its own field and returns, leaving
 * other children to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTEmpty;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTFillTextEffect extends ElementHandlerDefault  {

    public CTEmpty noFill;
    public CTGradientFillProperties gradFill;
    public CTSolidColorFillProperties solidFill;

    public CTFillTextEffect(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }


    public void setGradFill(CTGradientFillProperties gradFill) {
        this.gradFill = gradFill;
    }

    public void setNoFill(CTEmpty noFill) {
        this.noFill = noFill;
    }

    public void setSolidFill(CTSolidColorFillProperties solidFill) {
        this.solidFill = solidFill;
    }

    public void attachChild(IElementHandler elementHandler) {

        // case labels are ElementNames ordinals
        if (   ((ElementHandlerDefault)elementHandler).namespaceId == 53) {
// Nothing here keeps the three kinds exclusive, so more than one field may be non-null. A repeat
// of the same kind replaces the earlier handler, and a handler of an unexpected class under these
// ordinals throws ClassCastException.
switch(  ((ElementHandlerDefault)elementHandler).elementId.ordinal() ){
case 1747   /* noFill */:
      setNoFill((CTEmpty)elementHandler);
      return;

case 1327   /* gradFill */:
      setGradFill((CTGradientFillProperties)elementHandler);
      return;

case 2354   /* solidFill */:
      setSolidFill((CTSolidColorFillProperties)elementHandler);
      return;


default: break;
}
        }

        super.attachChild(elementHandler);
    }

}
