/*
 * Stores up to ten CTBorder children of one element, one per named field, by namespace id 35 and
 * ElementNames ordinal. attachChild calls the matching setter and returns, and unmatched children
 * go to ElementHandlerDefault.attachChild. createChild builds a CTBorder itself only for ordinal
 * 2408 and leaves every other name to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTTcBorders extends ElementHandlerDefault
{
    /**
     * All ten fields share CTBorder, so the ordinal alone decides which field a child lands in,
     * and the last child with a given ordinal wins.
     */
    public CTBorder bottom;
    public CTBorder end;
    public CTBorder insideH;
    public CTBorder insideV;
    public CTBorder left;
    public CTBorder right;
    public CTBorder start;
    public CTBorder tl2Br;
    public CTBorder top;
    public CTBorder tr2Bl;

    public CTTcBorders(int namespaceID, ElementNames eltName)
    {
        super(namespaceID, eltName);
    }

    /**
     * Setters assign directly with no check, and a null argument clears the field.
     */
    public void setBottom(CTBorder val) {
        this.bottom = val;
    }

    public void setEnd(CTBorder val) {
        this.end = val;
    }

    public void setInsideH(CTBorder val) {
        this.insideH = val;
    }

    public void setInsideV(CTBorder val) {
        this.insideV = val;
    }

    public void setLeft(CTBorder val) {
        this.left = val;
    }

    public void setRight(CTBorder val) {
        this.right = val;
    }

    public void setStart(CTBorder val) {
        this.start = val;
    }

    public void setTl2Br(CTBorder val) {
        this.tl2Br = val;
    }

    public void setTop(CTBorder val) {
        this.top = val;
    }

    public void setTr2Bl(CTBorder val) {
        this.tr2Bl = val;
    }

    /**
     * elt must be an ElementHandlerDefault, and for a matched ordinal also a CTBorder, or a
     * ClassCastException is thrown. For example, a child with ordinal 2652 in namespace 35 lands
     * in top, and the method returns without calling super.
     */
    @Override
    public void attachChild(IElementHandler elt)
    {
        if (((ElementHandlerDefault) elt).namespaceId == 35)
        {
            switch (((ElementHandlerDefault) elt).elementId.ordinal())
            {
                case 592:
                    setBottom((CTBorder)elt);
                    return;
                case 1137:
                    setEnd((CTBorder)elt);
                    return;
                case 1462:
                    setInsideH((CTBorder)elt);
                    return;
                case 1463:
                    setInsideV((CTBorder)elt);
                    return;
                case 1533:
                    setLeft((CTBorder)elt);
                    return;
                case 2121:
                    setRight((CTBorder)elt);
                    return;
                case 2408:
                    setStart((CTBorder)elt);
                    return;
                case 2644:
                    setTl2Br((CTBorder)elt);
                    return;
                case 2652:
                    setTop((CTBorder)elt);
                    return;
                case 2660:
                    setTr2Bl((CTBorder)elt);
                    return;
                default:
                    // Fall through to default handler
            }
        }
        // Reached alike by other namespaces and by ordinals with no case.
        super.attachChild(elt);
    }

    /**
     * The handler made here for ordinal 2408 has its namespace id fixed at 35, matching the check
     * in attachChild, whose case 2408 stores it in start.
     */
    @Override
    public IElementHandler createChild(int nsId, ElementNames eltName)
    {
        if (nsId == 35)
        {
            switch (eltName.ordinal())
            {
                case 2408:
                    return new CTBorder(35, eltName);
                default:
                        // Fall through to default handler
            }
        }

        return super.createChild(nsId, eltName);
    }
}
