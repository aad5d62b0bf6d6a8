/*
 * Sorts child handlers into three lists, keyed by namespace id 53 and the child's ElementNames
 * ordinal. Two ordinals feed the run-level conflict list, five feed the open-type list and seven
 * feed the text-effects list. Each list is created on first use and appends in document order, so
 * a list stays null until a matching child arrives. Children from other namespaces or with other
 * ordinals go to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTRunTrackChange;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTCSRDummy extends ElementHandlerDefault  {

    public List<CTRunTrackChange> egRunLevelConflicts;
    public List<ElementHandlerDefault> egrPrOpenType;
    public List<ElementHandlerDefault> egrPrTextEffects;

    public CTCSRDummy(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }


    /**
     * Repeated children are kept, not replaced; callers must handle a null list when no such child
     * appeared.
     */
    public void setEgrPrOpenType(ElementHandlerDefault anEgrPrOpenType) {
        if (egrPrOpenType == null) egrPrOpenType = new ArrayList<>();
        this.egrPrOpenType.add(anEgrPrOpenType);
    }

    public void setEgrPrTextEffects(ElementHandlerDefault anEgrPrTextEffects) {
        if (egrPrTextEffects == null) egrPrTextEffects = new ArrayList<>();
        this.egrPrTextEffects.add(anEgrPrTextEffects);
    }

    public void setEgRunLevelConflicts(CTRunTrackChange anEgRunLevelConflicts) {
        if (egRunLevelConflicts == null) egRunLevelConflicts = new ArrayList<>();
        this.egRunLevelConflicts.add(anEgRunLevelConflicts);
    }

    public void attachChild(IElementHandler elementHandler) {

        // case labels are ElementNames ordinals
        if (   ((ElementHandlerDefault)elementHandler).namespaceId == 53) {
// Matched children return without reaching super.attachChild. Ordinals 812 and 813 are cast to
// CTRunTrackChange, so a handler of another class under those ordinals throws ClassCastException.
switch(  ((ElementHandlerDefault)elementHandler).elementId.ordinal() ){
case 812:
      setEgRunLevelConflicts((CTRunTrackChange)elementHandler);
      return;

case 813:
      setEgRunLevelConflicts((CTRunTrackChange)elementHandler);
      return;

case 758:
case 1556:
case 1784:
case 1792:
case 2452:
{
      setEgrPrOpenType((ElementHandlerDefault)elementHandler);
      return;
}

case 1326:
case 2004:
case 2087:
case 2196:
case 2241:
case 2586:
case 2591:
{
      setEgrPrTextEffects((ElementHandlerDefault)elementHandler);
      return;
}

default: break;
}
        }

        super.attachChild(elementHandler);
    }

}
