/*
 * Extends CTTrackChange so that a nested CTTblPrExBase child, with ordinal 2533 in namespace 35,
 * is both created and stored here. createChild builds the handler for that element, and
 * attachChild keeps a child with that ordinal in tblPrEx; all other names and children go to
 * CTTrackChange.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTTblPrExChange extends CTTrackChange
{
    public CTTblPrExBase tblPrEx;

    public CTTblPrExChange(int namespaceID, ElementNames eltName)
    {
        super(namespaceID, eltName);
    }

    public void setTblPrEx(CTTblPrExBase val) {
        this.tblPrEx = val;
    }

    @Override
    public void attachChild(IElementHandler elt)
    {
        if (((ElementHandlerDefault) elt).namespaceId == 35)
        {
            switch (((ElementHandlerDefault) elt).elementId.ordinal())
            {
                case 2533:
                    setTblPrEx((CTTblPrExBase)elt);
                    return;
                default:
                    // Fall through to default handler
            }
        }
        super.attachChild(elt);
    }

    /**
     * Building this child as a CTTblPrExBase keeps its class in line with the cast in
     * attachChild's case 2533. Other names are built by CTTrackChange.createChild.
     */
    @Override
    public IElementHandler createChild(int nsId, ElementNames eltName)
    {
        if (nsId == 35)
        {
            switch (eltName.ordinal())
            {
                case 2533:
                    return new CTTblPrExBase(35, eltName);
                default:
                        // Fall through to default handler
            }
        }

        return super.createChild(nsId, eltName);
    }
}
