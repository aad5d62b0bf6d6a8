/*
 * Collects the child elements of one element into seventeen typed public fields, one field per
 * ordinal, as the handler tree is built. Each child handler arrives through attachChild, which
 * checks for namespace id 35, switches on the child's ElementNames ordinal and calls the one
 * setter that stores it. Anything else goes to ElementHandlerDefault.attachChild, including a
 * known ordinal in another namespace. Fields start null and stay null for any child that never
 * appears, so readers must null-check each one; this class reads no attributes of its own element.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTTblPrBase extends ElementHandlerDefault
{
    /**
     * Each field holds the last child of its kind passed to attachChild, so a repeated element
     * replaces the earlier one.
     */
    public CTOnOff bidiVisual;
    public CTJcTable jc;
    public CTShd shd;
    public CTTblBorders tblBorders;
    /**
     * tblCaption, tblDescription and tblStyle share the CTString type, so only the ordinal, not
     * the class, decides which of them a child fills.
     */
    public CTString tblCaption;
    public CTTblCellMar tblCellMar;
    /**
     * tblCellSpacing, tblInd and tblW share CTTblWidth, and tblStyleColBandSize and
     * tblStyleRowBandSize share CTDecimalNumber, so here too the ordinal alone picks the field.
     */
    public CTTblWidth tblCellSpacing;
    public CTString tblDescription;
    public CTTblWidth tblInd;
    public CTTblLayoutType tblLayout;
    public CTTblLook tblLook;
    public CTTblOverlap tblOverlap;
    public CTTblPPr tblpPr;
    public CTString tblStyle;
    public CTDecimalNumber tblStyleColBandSize;
    public CTDecimalNumber tblStyleRowBandSize;
    public CTTblWidth tblW;

    public CTTblPrBase(int namespaceID, ElementNames eltName)
    {
        super(namespaceID, eltName);
    }

    /**
     * The setters assign without checks: a null argument clears the field and a second call
     * overwrites the first.
     */
    public void setBidiVisual(CTOnOff val) {
        this.bidiVisual = val;
    }

    public void setJc(CTJcTable val) {
        this.jc = val;
    }

    public void setShd(CTShd val) {
        this.shd = val;
    }

    public void setTblBorders(CTTblBorders val) {
        this.tblBorders = val;
    }

    public void setTblCaption(CTString val) {
        this.tblCaption = val;
    }

    public void setTblCellMar(CTTblCellMar val) {
        this.tblCellMar = val;
    }

    public void setTblCellSpacing(CTTblWidth val) {
        this.tblCellSpacing = val;
    }

    public void setTblDescription(CTString val) {
        this.tblDescription = val;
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

    public void setTblOverlap(CTTblOverlap val) {
        this.tblOverlap = val;
    }

    public void setTblpPr(CTTblPPr val) {
        this.tblpPr = val;
    }

    public void setTblStyle(CTString val) {
        this.tblStyle = val;
    }

    public void setTblStyleColBandSize(CTDecimalNumber val) {
        this.tblStyleColBandSize = val;
    }

    public void setTblStyleRowBandSize(CTDecimalNumber val) {
        this.tblStyleRowBandSize = val;
    }

    public void setTblW(CTTblWidth val) {
        this.tblW = val;
    }

    /**
     * Routes a finished child handler to its field. elt must be an ElementHandlerDefault or the
     * first cast throws ClassCastException, and a matched ordinal also needs the matching class;
     * for example, a child with ordinal 2540 must be a CTTblWidth or that case's cast throws.
     */
    @Override
    public void attachChild(IElementHandler elt)
    {
        if (((ElementHandlerDefault) elt).namespaceId == 35)
        {
            // Each case returns right after storing, so a routed child never reaches
            // super.attachChild; ordinal 537, for example, ends in setBidiVisual and stops there.
            switch (((ElementHandlerDefault) elt).elementId.ordinal())
            {
                case 537:
                    setBidiVisual((CTOnOff)elt);
                    return;
                case 1494:
                    setJc((CTJcTable)elt);
                    return;
                case 2251:
                    setShd((CTShd)elt);
                    return;
                case 2519:
                    setTblBorders((CTTblBorders)elt);
                    return;
                case 2520:
                    setTblCaption((CTString)elt);
                    return;
                case 2521:
                    setTblCellMar((CTTblCellMar)elt);
                    return;
                case 2522:
                    setTblCellSpacing((CTTblWidth)elt);
                    return;
                case 2523:
                    setTblDescription((CTString)elt);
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
                case 2530:
                    setTblOverlap((CTTblOverlap)elt);
                    return;
                case 2535:
                    setTblStyle((CTString)elt);
                    return;
                case 2536:
                    setTblStyleColBandSize((CTDecimalNumber)elt);
                    return;
                case 2539:
                    setTblStyleRowBandSize((CTDecimalNumber)elt);
                    return;
                case 2540:
                    setTblW((CTTblWidth)elt);
                    return;
                case 2541:
                    setTblpPr((CTTblPPr)elt);
                    return;
                default:
                    // Fall through to default handler
            }
        }
        // Reached by children outside namespace 35 and by ordinals with no case, which leaves
        // their handling to the base class.
        super.attachChild(elt);
    }
}
