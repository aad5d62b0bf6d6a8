/*
 * Adds one field to the CTTblPrExBase handler, for a CTTblPrExChange child picked out by ordinal
 * 2534 in namespace 35. Everything else goes to CTTblPrExBase.attachChild, which fills the
 * inherited fields.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTTblPrEx extends CTTblPrExBase
{
    public CTTblPrExChange tblPrExChange;

    public CTTblPrEx(int namespaceID, ElementNames eltName)
    {
        super(namespaceID, eltName);
    }

    public void setTblPrExChange(CTTblPrExChange val) {
        this.tblPrExChange = val;
    }

    /**
     * This check runs before the inherited routing, so ordinal 2534 never reaches CTTblPrExBase's
     * switch, and all other children still get that switch through super.
     */
    @Override
    public void attachChild(IElementHandler elt)
    {
        if (((ElementHandlerDefault) elt).namespaceId == 35)
        {
            switch (((ElementHandlerDefault) elt).elementId.ordinal())
            {
                case 2534:
                    setTblPrExChange((CTTblPrExChange)elt);
                    return;
                default:
                    // Fall through to default handler
            }
        }
        super.attachChild(elt);
    }
}
