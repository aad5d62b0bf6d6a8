/*
 * Holds the parsed content of a series axis element in a chart, storing each recognized child
 * handler in its own public field for later code to read. During parsing, attachChild receives
 * each child handler and checks that it has namespace id 1. It then routes the child by element id
 * to the matching setter, and passes any child it does not recognize to the superclass. Every
 * field holds one value, so a repeated child replaces the one attached before it.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTSerAx extends ElementHandlerDefault
{
    /**
     * Each field stays null until its child element is attached, so readers must allow any of them
     * to be absent.
     */
    public CTUnsignedInt axId;

    public CTAxPos axPos;

    public CTBoolean _delete;

    public CTScaling scaling;
    /**
     * crossAx and axId use the same handler type, so only the element id in attachChild decides
     * which of the two fields is set.
     */
    public CTUnsignedInt crossAx;
    public CTCrosses crosses;
    public CTDouble crossesAt;
    public CTChartLines majorGridlines;
    public CTChartLines minorGridlines;
    public CTNumFmt numFmt;
    public CTTextBody txPr;
    public CTShapeProperties spPr;
    public CTTickMark majorTickMark;
    public CTTickMark minorTickMark;
    public CTTitle title;
    /**
     * tickLblSkip and tickMarkSkip share the CTSkip type, and the element id alone decides which
     * field a CTSkip lands in.
     */
    public CTSkip tickLblSkip;
    public CTSkip tickMarkSkip;
    public CTTickLblPos tickLblPos;
    public CTExtensionList extLst;

    public CTSerAx(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    /**
     * Setters assign without checks: a null argument clears the field, and a second call
     * overwrites the first value.
     */
    public void setAxId(CTUnsignedInt val)
    {
        this.axId = val;
    }

    public void setAxPos(CTAxPos val)
    {
        this.axPos = val;
    }

    public void setCrossAx(CTUnsignedInt val)
    {
        this.crossAx = val;
    }

    public void setCrosses(CTCrosses val)
    {
        this.crosses = val;
    }

    public void setCrossesAt(CTDouble val)
    {
        this.crossesAt = val;
    }

    public void setDelete(CTBoolean val)
    {
        this._delete = val;
    }

    public void setExtLst(CTExtensionList val)
    {
        this.extLst = val;
    }

    public void setMajorGridlines(CTChartLines val)
    {
        this.majorGridlines = val;
    }

    public void setMajorTickMark(CTTickMark val)
    {
        this.majorTickMark = val;
    }

    public void setMinorGridlines(CTChartLines val)
    {
        this.minorGridlines = val;
    }

    public void setMinorTickMark(CTTickMark val)
    {
        this.minorTickMark = val;
    }

    public void setNumFmt(CTNumFmt val)
    {
        this.numFmt = val;
    }

    public void setScaling(CTScaling val)
    {
        this.scaling = val;
    }

    public void setSpPr(CTShapeProperties val)
    {
        this.spPr = val;
    }

    public void setTickLblPos(CTTickLblPos val)
    {
        this.tickLblPos = val;
    }

    public void setTickLblSkip(CTSkip val)
    {
        this.tickLblSkip = val;
    }

    public void setTickMarkSkip(CTSkip val)
    {
        this.tickMarkSkip = val;
    }

    public void setTitle(CTTitle val)
    {
        this.title = val;
    }

    public void setTxPr(CTTextBody val)
    {
        this.txPr = val;
    }

    /**
     * The casts assume every child extends ElementHandlerDefault, and that the handler for each
     * element id has the type its setter takes; a handler of another class throws
     * ClassCastException.
     */
    public void attachChild(IElementHandler child)
    {
        // Only children with namespace id 1 are dispatched here; a child with any other id skips
        // the switch and goes straight to the superclass.
        if (((ElementHandlerDefault) child).namespaceId == 1)
        {
            // The case labels compare the enum's ordinal against ElementNames int constants, so
            // each ID_ constant must equal the ordinal of its element or children reach the wrong
            // setter.
            switch (((ElementHandlerDefault) child).elementId.ordinal())
            {
                case ElementNames.ID_axId:
                    setAxId((CTUnsignedInt) child);
                    // Returning after a match keeps a recognized child from also being passed to
                    // super.attachChild.
                    return;
                case ElementNames.ID_axPos:
                    setAxPos((CTAxPos) child);
                    return;
                case ElementNames.ID_crossAx:
                    setCrossAx((CTUnsignedInt) child);
                    return;
                case ElementNames.ID_crosses:
                    setCrosses((CTCrosses) child);
                    return;
                case ElementNames.ID_crossesAt:
                    setCrossesAt((CTDouble) child);
                    return;
                case ElementNames.ID_delete:
                    setDelete((CTBoolean) child);
                    return;
                case ElementNames.ID_extLst:
                    setExtLst((CTExtensionList) child);
                    return;
                case ElementNames.ID_majorGridlines:
                    setMajorGridlines((CTChartLines) child);
                    return;
                case ElementNames.ID_majorTickMark:
                    setMajorTickMark((CTTickMark) child);
                    return;
                case ElementNames.ID_minorGridlines:
                    setMinorGridlines((CTChartLines) child);
                    return;
                case ElementNames.ID_minorTickMark:
                    setMinorTickMark((CTTickMark) child);
                    return;
                case ElementNames.ID_numFmt:
                    setNumFmt((CTNumFmt) child);
                    return;
                case ElementNames.ID_scaling:
                    setScaling((CTScaling) child);
                    return;
                case ElementNames.ID_spPr:
                    setSpPr((CTShapeProperties) child);
                    return;
                case ElementNames.ID_tickLblPos:
                    setTickLblPos((CTTickLblPos) child);
                    return;
                case ElementNames.ID_tickLblSkip:
                    setTickLblSkip((CTSkip) child);
                    return;
                case ElementNames.ID_tickMarkSkip:
                    setTickMarkSkip((CTSkip) child);
                    return;
                case ElementNames.ID_title:
                    setTitle((CTTitle) child);
                    return;
                case ElementNames.ID_txPr:
                    setTxPr((CTTextBody) child);
                    return;
                // An unmatched element id leaves the switch and falls through to the superclass
                // call below.
                default:
                    break;
            }
        }
        // Reached for children with another namespace id and for unmatched ids, which leaves their
        // handling to ElementHandlerDefault.
        super.attachChild(child);
    }

}
