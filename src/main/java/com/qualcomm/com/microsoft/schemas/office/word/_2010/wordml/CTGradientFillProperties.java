/*
 * Collects the parts of a gradient fill from child handlers: the stop list, linear shading and
 * path shading. Each is matched under namespace id 53 by ElementNames ordinal and stored in its
 * own field; unmatched children go to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTGradientFillProperties extends ElementHandlerDefault  {

    public CTGradientStopList gsLst;
    public CTLinearShadeProperties lin;
    public CTPathShadeProperties path;

    public CTGradientFillProperties(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }


    public void setGsLst(CTGradientStopList gsLst) {
        this.gsLst = gsLst;
    }

    public void setLin(CTLinearShadeProperties lin) {
        this.lin = lin;
    }

    public void setPath(CTPathShadeProperties path) {
        this.path = path;
    }

    public void attachChild(IElementHandler elementHandler) {

        // case labels are ElementNames ordinals
        if (   ((ElementHandlerDefault)elementHandler).namespaceId == 53) {
// lin and path can both be set, since nothing here rejects the second. Duplicates overwrite, and
// the casts throw ClassCastException if a handler of another class arrives under these ordinals.
switch(  ((ElementHandlerDefault)elementHandler).elementId.ordinal() ){
case 1363   /* gsLst */:
      setGsLst((CTGradientStopList)elementHandler);
      return;

case 1565   /* lin */:
      setLin((CTLinearShadeProperties)elementHandler);
      return;

case 1883   /* path */:
      setPath((CTPathShadeProperties)elementHandler);
      return;


default: break;
}
        }

        super.attachChild(elementHandler);
    }

}
