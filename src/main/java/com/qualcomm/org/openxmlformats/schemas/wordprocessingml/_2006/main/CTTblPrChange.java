/*
 * Extends CTTrackChange with one extra slot, a nested CTTblPrBase child picked out by ordinal 2531
 * in namespace 35. Every other child goes on to CTTrackChange.attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTTblPrChange extends CTTrackChange
{
    public CTTblPrBase tblPr;

    public CTTblPrChange(int namespaceID, ElementNames eltName)
    {
        super(namespaceID, eltName);
    }

    public void setTblPr(CTTblPrBase val) {
        this.tblPr = val;
    }

    /**
     * The child with ordinal 2531 must be a CTTblPrBase or the cast throws ClassCastException; a
     * repeat of it replaces the stored one.
     */
    @Override
    public void attachChild(IElementHandler elt)
    {
        if (((ElementHandlerDefault) elt).namespaceId == 35)
        {
            switch (((ElementHandlerDefault) elt).elementId.ordinal())
            {
                case 2531:
                    setTblPr((CTTblPrBase)elt);
                    return;
                default:
                    // Fall through to default handler
            }
        }
        super.attachChild(elt);
    }
}
