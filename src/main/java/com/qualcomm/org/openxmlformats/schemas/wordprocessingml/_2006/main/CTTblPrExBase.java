/*
 * Gathers child elements into nine typed fields in the same way as CTTblPrBase, with the same
 * ordinals for the same names, but without bidiVisual, tblCaption, tblDescription, tblOverlap,
 * tblpPr, tblStyle or the two band-size fields. attachChild matches namespace id 35 and an
 * ElementNames ordinal, stores the child through its setter and returns. Unmatched children pass
 * to ElementHandlerDefault.attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTTblPrExBase extends ElementHandlerDefault
{
    /**
     * Fields stay null until a child of that kind is attached. tblCellSpacing, tblInd and tblW all
     * take CTTblWidth and are told apart only by ordinal.
     */
    public CTJcTable jc;
    public CTShd shd;
    public CTTblBorders tblBorders;
    public CTTblCellMar tblCellMar;
    public CTTblWidth tblCellSpacing;
    public CTTblWidth tblInd;
    public CTTblLayoutType tblLayout;
    public CTTblLook tblLook;
    public CTTblWidth tblW;

    public CTTblPrExBase(int namespaceID, ElementNames eltName)
    {
        super(namespaceID, eltName);
    }

    /**
     * Plain assignments, so the last call wins.
     */
    public void setJc(CTJcTable val) {
        this.jc = val;
    }

    public void setShd(CTShd val) {
        this.shd = val;
    }

    public void setTblBorders(CTTblBorders val) {
        this.tblBorders = val;
    }

    public void setTblCellMar(CTTblCellMar val) {
        this.tblCellMar = val;
    }

    public void setTblCellSpacing(CTTblWidth val) {
        this.tblCellSpacing = val;
    }

    public void setTblInd(CTTblWidth val) {
        this.tblInd = val;
    }

    public void setTblLayout(CTTblLayoutType val) {
        this.tblLayout = val;
    }

    public void setTblLook(CTTblLook val) {
        this.tblLook = val;
    }

    public void setTblW(CTTblWidth val) {
        this.tblW = val;
    }

    /**
     * The subclass CTTblPrEx handles its own ordinal first and then calls this method, so for a
     * CTTblPrEx this switch is the second routing step.
     */
    @Override
    public void attachChild(IElementHandler elt)
    {
        if (((ElementHandlerDefault) elt).namespaceId == 35)
        {
            switch (((ElementHandlerDefault) elt).elementId.ordinal())
            {
                case 1494:
                    setJc((CTJcTable)elt);
                    return;
                case 2251:
                    setShd((CTShd)elt);
                    return;
                case 2519:
                    setTblBorders((CTTblBorders)elt);
                    return;
                case 2521:
                    setTblCellMar((CTTblCellMar)elt);
                    return;
                case 2522:
                    setTblCellSpacing((CTTblWidth)elt);
                    return;
                case 2527:
                    setTblInd((CTTblWidth)elt);
                    return;
                case 2528:
                    setTblLayout((CTTblLayoutType)elt);
                    return;
                case 2529:
                    setTblLook((CTTblLook)elt);
                    return;
                case 2540:
                    setTblW((CTTblWidth)elt);
                    return;
                default:
                    // Fall through to default handler
            }
        }
        // Ordinals such as 2520 or 2535, which CTTblPrBase stores, have no case here and reach the
        // base handler.
        super.attachChild(elt);
    }
}
