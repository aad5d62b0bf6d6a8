/*
 * Fills the layout box properties (offsets in twips, wrap mode, z-order, relative anchoring,
 * percentage sizes) from parsed DrawingML and VML elements. The constructor reads the current
 * paragraph from the dispatcher. layout() then dispatches the element by its runtime type to an
 * overloaded set(); for a box it moves a negative z-order below the text, processes numbering for
 * an inline box at the start of a paragraph, defaults the wrap, and registers the box with the
 * content buffer. EMU values become twips by dividing by 635. The inContainer and absPos flags
 * carry state between set calls on the same instance, so the order in which styles, children and
 * wraps are applied changes the result.
 */
package com.syvinex.zmps.conversion.docx;

import com.qualcomm.com.microsoft.schemas.office.office.CTLock;
import com.qualcomm.com.microsoft.schemas.office.word.CTAnchorLock;
import com.qualcomm.com.microsoft.schemas.office.word.CTWrap;
import com.qualcomm.com.microsoft.schemas.office.word.STWrapType;
import com.qualcomm.com.microsoft.schemas.office.word._2010.wordprocessingdrawing.CTSizeRelH;
import com.qualcomm.com.microsoft.schemas.office.word._2010.wordprocessingdrawing.CTSizeRelV;
import com.qualcomm.com.microsoft.schemas.office.word._2010.wordprocessinggroup.CTWordprocessingGroup;
import com.qualcomm.com.microsoft.schemas.vml.CTGroup;
import com.qualcomm.com.microsoft.schemas.vml.CTLine;
import com.qualcomm.com.microsoft.schemas.vml.CTOval;
import com.qualcomm.com.microsoft.schemas.vml.CTPolyLine;
import com.qualcomm.com.microsoft.schemas.vml.CTRect;
import com.qualcomm.com.microsoft.schemas.vml.CTRoundRect;
import com.qualcomm.com.microsoft.schemas.vml.CTShape;
import com.qualcomm.com.microsoft.schemas.vml.CTShapetype;
import com.qualcomm.com.microsoft.schemas.vml.CTTextbox;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGroupTransform2D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualGraphicFrameProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing.CTAnchor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing.CTInline;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing.STWrapText;
import com.syvinex.zmps.conversion.layout.BoxLayoutType;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;
import com.syvinex.zmps.conversion.xmlCommon.Measurement;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;
import com.syvinex.zmps.conversion.xmlCommon.ST_Parsers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Provides the box properties.
 *
 */
public class BoxProperties
        extends com.syvinex.zmps.conversion.layout.BoxProperties
{
    private Docx2PS docx2PS;
    /**
     * True only while a VML group's children are being processed; while it is true, nested groups
     * are skipped and child styles and wraps cannot change the box's inline or absolute status.
     */
    private boolean inContainer = false;
    private SAXContentHandler sch;
    /**
     * Set only by set(VmlStyle) for an absolutely positioned shape outside a group; read by
     * set(CTWrap) for wrap type NONE, and cleared by layout() when the element is not a box.
     */
    private boolean absPos = false;

    private BoxProperties () { }

    /**
     * Constructor
     *  @param docx2PS The object used to produce the PostScript.
     * @param sch Object that can pass information list events to a parent.
     */
    public BoxProperties (Docx2PS docx2PS, SAXContentHandler sch)
    {
        // The dispatcher's current paragraph is dereferenced without a null check, so a box must
        // be constructed while a paragraph is open.
        this.docx2PS = docx2PS;
        this.sch = sch;
        boxLayoutType = BoxLayoutType.UNKNOWN;
        // Every box starts inline with an unknown layout; anchors, VML wraps and absolute VML
        // positions switch it to floating.
        inlineBox = true;
        ParagraphProperties pp = docx2PS.dispatcher.paragraphPeek ();
        // The paragraph's adjustment is multiplied by 20 before halving, so for example an
        // adjustment of 3 gives 3*20/2 = 30.
        setVertPositionAdjustment (pp.getVertBoxPositionAdjustment () * 20 / 2);
    }

    /**
     * Returns whether the element describes a box; only in that case is the box passed to
     * contentBuffer.boxStart, so a false result leaves the content buffer untouched.
     */
    public boolean layout (IElementHandler eh) throws ParseException
    {
        boolean isBox = set (eh);
        if (isBox) {
            // A negative z_order also places the box behind the text; the behindDoc flag that an
            // anchor set is kept.
            belowText = belowText || (z_order < 0);

            ParagraphProperties pp = docx2PS.dispatcher.paragraphPeek ();
            // An inline box that comes before any text in its paragraph has the paragraph's
            // numbering processed first, ahead of boxStart.
            if (pp.textElements == 0 && inlineBox) {
                pp.processNumbering ();
            }

            if (boxLayoutType == BoxLayoutType.UNKNOWN) {
                // The default applies only when no anchor wrap element chose a layout type and no
                // wrap mode was set; 3 is the same code that wrapNone and an absolute NONE wrap
                // use.
                if (wrap1 == 0) {
                    /*
                     * No wrapping was specified; fall back to wrap type 3.
                     */
                    wrap1 = 3;
                }
            }
            docx2PS.contentBuffer.boxStart (this);
        }
        else {
            // Clears any absolute flag left by this element so that it does not affect a later
            // call on the same instance.
            absPos = false;
        }

        return isBox;
    }

    /**
     * The first matching instanceof test wins. Any other element type returns false, so layout()
     * treats it as not being a box.
     */
    private boolean set (IElementHandler eh)
    {
        if (eh instanceof CTAnchor) {
            return set ((CTAnchor)eh);
        }
        if (eh instanceof CTAnchorLock) {
            return set ((CTAnchorLock)eh);
        }
        if (eh instanceof CTInline) {
            return set ((CTInline)eh);
        }
        if (eh instanceof CTGroup) {
            return set ((CTGroup)eh);
        }
        if (eh instanceof CTLine) {
            return set ((CTLine)eh);
        }
        if (eh instanceof CTLock) {
            return set ((CTLock)eh);
        }
        if (eh instanceof CTOval) {
            return set ((CTOval)eh);
        }
        if (eh instanceof CTPolyLine) {
            return set ((CTPolyLine)eh);
        }
        if (eh instanceof CTRect) {
            return set ((CTRect)eh);
        }
        if (eh instanceof CTRoundRect) {
            return set ((CTRoundRect)eh);
        }
        if (eh instanceof CTShape) {
            return set ((CTShape)eh);
        }
        if (eh instanceof CTTextbox) {
            return set ((CTTextbox)eh);
        }
        if (eh instanceof CTWrap) {
            return set ((CTWrap)eh);
        }
        if (eh instanceof CTWordprocessingGroup) {
            return set ((CTWordprocessingGroup)eh);
        }
        return false;   // not an image or a textbox
    }

    /**
     * Applies each child that is an element handler through the type dispatch and discards the
     * per-child results; a null list and entries that are not handlers are skipped.
     */
    private void set (List<? extends Object> list)
    {
        if (list != null) {
            for (int i = 0; i < list.size(); ++i) {
                Object obj = list.get (i);
                if (obj instanceof IElementHandler) {
                    set ((IElementHandler)obj);
                }
            }
        }
    }

    private boolean set (CTAnchor anchor)
    {
        /*
         * Base class member variable indicating whether box is an inline or
         * floating element.
         */
        inlineBox = false;

        // A hidden anchor is reported as not being a box, but inlineBox has already been cleared
        // by this point.
        if (anchor.docPr != null && anchor.docPr.hidden != null &&
                                    anchor.docPr.hidden == true) {
            /*
             * A hidden box.
             */
            return false;
        }

        // relativeHeight becomes the z-order, and behindDoc alone decides belowText here; layout()
        // can still push the box below the text when the z-order is negative.
        z_order = anchor.relativeHeight;

        useZOrder = true;

        if (anchor.behindDoc) {
            belowText = true;
        }
        else {
            belowText = false;
        }

        // The wrap checks run in the order through, none, square, tight, top-and-bottom, so when
        // several are present the last one sets wrap1. wrapNone sets no layout type, so any
        // earlier through type survives it. wrap2 uses 0 for both sides, 1 left, 2 right and 3
        // largest.
        STWrapText wrapText;

        if (anchor.wrapThrough != null) {
            boxLayoutType = BoxLayoutType.THROUGH_WRAPBOTH;
            wrap1 = 5;
            wrapText = anchor.wrapThrough.wrapText;
            if (wrapText != null) {
                switch (wrapText) {
                case BOTH_SIDES:
                    wrap2 = 0;
                    boxLayoutType = BoxLayoutType.THROUGH_WRAPBOTH;
                    break;
                case LARGEST:
                    wrap2 = 3;
                    boxLayoutType = BoxLayoutType.THROUGH;
                    break;
                case LEFT:
                    wrap2 = 1;
                    boxLayoutType = BoxLayoutType.THROUGH_WRAPLEFT;
                    break;
                case RIGHT:
                    wrap2 = 2;
                    boxLayoutType = BoxLayoutType.THROUGH_WRAPRIGHT;
                    break;
                }
            }
        }

        // Sets only the wrap mode; boxLayoutType stays as it was, which is UNKNOWN unless a
        // through wrap came first.
        if (anchor.wrapNone != null) {
            wrap1 = 3;
        }

        if (anchor.wrapSquare != null) {
            wrap1 = 2;
            boxLayoutType = BoxLayoutType.SQUARE_WRAPBOTH;
            wrapText = anchor.wrapSquare.wrapText;
            if (wrapText != null) {
                switch (wrapText) {
                case BOTH_SIDES:
                    boxLayoutType = BoxLayoutType.SQUARE_WRAPBOTH;
                    wrap2 = 0;
                    break;
                case LARGEST:
                    boxLayoutType = BoxLayoutType.SQUARE_WRAPLARGEST;
                    wrap2 = 3;
                    break;
                case LEFT:
                    boxLayoutType = BoxLayoutType.SQUARE_WRAPLEFT;
                    wrap2 = 1;
                    break;
                case RIGHT:
                    boxLayoutType = BoxLayoutType.SQUARE_WRAPRIGHT;
                    wrap2 = 2;
                    break;
                }
            }
        }

        if (anchor.wrapTight != null) {
            boxLayoutType = BoxLayoutType.TIGHT_WRAPBOTH;
            wrap1 = 4;
            wrapText = anchor.wrapTight.wrapText;
            if (wrapText != null) {
                switch (wrapText) {
                case BOTH_SIDES:
                    boxLayoutType = BoxLayoutType.TIGHT_WRAPBOTH;
                    wrap2 = 0;
                    break;
                case LARGEST:
                    boxLayoutType = BoxLayoutType.TIGHT_WRAPLARGEST;
                    wrap2 = 3;
                    break;
                case LEFT:
                    boxLayoutType = BoxLayoutType.TIGHT_WRAPLEFT;
                    wrap2 = 1;
                    break;
                case RIGHT:
                    boxLayoutType = BoxLayoutType.TIGHT_WRAPRIGHT;
                    wrap2 = 2;
                    break;
                }
            }
        }

        // Top-and-bottom wrapping sets no side, so wrap2 keeps whatever an earlier wrap element
        // set.
        if (anchor.wrapTopAndBottom != null) {
            boxLayoutType = BoxLayoutType.TOPBOTTOM;
            wrap1 = 1;
        }

        if (anchor.positionH != null) {
            if (anchor.positionH.relativeFrom != null) {
                xRelativeTo = ST_Parsers.getValue
                        (anchor.positionH.relativeFrom);
            }
            if (anchor.positionH.align != null) {
            }
            if (anchor.positionH.posOffset != null) {
                /*
                 * anchor.positionH.posOffset is expressed in EMU (English
                 * Metric Units).
                 *
                 * 1 English Metric Unit = 1/914400 of an inch
                 *
                 * 1/914400 of an inch = (1/914400 * 1440) twips =
                 *                        1/635 of a twip
                */
                setLeftOffset (anchor.positionH.posOffset.intValue () / 635);
            }
            else if(anchor.positionH.oel != null) {
                // Percentage positions in the extension list are used only when no absolute
                // posOffset is given for this axis.
                parseOel(anchor.positionH.oel);
            }
        }

        if (anchor.positionV != null) {
            if (anchor.positionV.relativeFrom != null) {
                yRelativeTo = ST_Parsers.getValue
                        (anchor.positionV.relativeFrom);
            }
            if (anchor.positionV.align != null) {
            }
            if (anchor.positionV.posOffset != null) {
                setTopOffset (anchor.positionV.posOffset.intValue () / 635);
            }
            else if(anchor.positionV.oel != null) {
                parseOel(anchor.positionV.oel);
            }
        }
        if (anchor.extent != null) {
            // The extent builds on the offsets set above, so the positions must be read first.
            // Example: a left offset of 1440 twips with cx = 1828800 EMU gives 1828800/635 = 2880,
            // so the right offset is 4320.
            setBottomOffset ((int)(getTopOffset () + anchor.extent.cy / 635));
            setRightOffset ((int)(getLeftOffset () + anchor.extent.cx / 635));

            // Local name for the xRelativeTo code that ST_Parsers.getValue produces for a
            // horizontal position relative to the left margin.
            final int RELATIVE_FROM_LEFTMARGIN = 3;

            if (docx2PS.docLayout.page.isVertical()) {
                if (xRelativeTo == RELATIVE_FROM_LEFTMARGIN) {
                    /*
                     * On a vertical page the box extends leftwards from
                     * the horizontal offset.
                     */
                    int temp = getLeftOffset();
                    // Example: left offset 4000 and cx = 1270000 EMU (2000 twips) first gives
                    // right 6000; the swap then sets right to 4000 and left to 4000 - 2000 = 2000.
                    setRightOffset(temp);
                    setLeftOffset ((int)(getRightOffset() -
                                         anchor.extent.cx / 635));
                }
            }
        }

        if (anchor.oel != null) {
            // The anchor-level extension list is parsed last, so its percentage offsets and sizes
            // are applied after all the absolute values.
            parseOel(anchor.oel);
        }

        return true;
    }

    /**
     * An anchor lock counts as a box but changes no properties; the CTLock overload does the same.
     */
    private boolean set (CTAnchorLock anchor)
    {
        return true;
    }

    /**
     * Set the box properties from parsed values.
     *
     * @param inline
     */
    private boolean set (CTInline inline)
    {
        if(docx2PS.commentsListener!=null)
        {
            // The comments listener's count is reset before each inline drawing when a comments
            // listener exists.
            docx2PS.commentsListener.resetNoOfComment();
        }
        inlineBox = true;
        // The dist values in EMU become offsets in twips. When an extent is present, bottom and
        // right are then replaced by top plus cy and left plus cx, so distB and distR survive only
        // for an inline with no extent.
        if (inline.distB != null) {
            setBottomOffset ((int)(inline.distB / 635));
        }
        if (inline.distL != null) {
            setLeftOffset ((int)(inline.distL / 635));
        }
        if (inline.distR != null) {
            setRightOffset ((int)(inline.distR / 635));
        }
        if (inline.distT != null) {
            setTopOffset ((int)(inline.distT / 635));
        }
        if (inline.extent != null) {
            // Example: distT 0 and cy = 914400 EMU give a bottom offset of 914400/635 = 1440
            // twips.
            setBottomOffset ((int)(getTopOffset () + inline.extent.cy / 635));
            setRightOffset  ((int)(getLeftOffset () + inline.extent.cx / 635));
        }

        set(inline.cNvGraphicFramePr);

        // docPr is read without a null check, so an inline drawing must carry docPr properties.
        setDiagramName(inline.docPr.name);

        return true;
    }

    /**
     * Reports only whether the frame properties exist; nothing is copied from them.
     */
    private boolean set (CTNonVisualGraphicFrameProperties props)
    {
        if (props == null) {
            return false;
        }
        return true;
    }

    private boolean set (CTGroup ctGroup)
    {
        // A group met while another group's children are being processed returns at once, so only
        // the outermost group's children are applied.
        if (inContainer) {
            /**
             * Only the outermost group is processed.
             */
            return true;
        }

        inContainer = true;
        set (ctGroup.pathOrFormulasOrHandles);
        // The flag is cleared before the group's own style is applied. That style therefore comes
        // after the children, overrides their offsets, and can still mark the group floating and
        // absolute.
        inContainer = false;
        if (ctGroup.style != null) {
            set (new VmlStyle (ctGroup.style));
        }
        return true;
    }

    public void set(CTGroupTransform2D xfrm)
    {
        if (xfrm != null) {
            if (xfrm.off != null) {
                // The offset goes through Measurement for twip conversion, while the extent below
                // uses the fixed 635 EMU-per-twip divisor.
                Measurement x = new Measurement(xfrm.off.x, 1L);
                Measurement y = new Measurement(xfrm.off.y, 1L);
                setLeftOffset((int)x.getTWIP());
                setTopOffset((int)y.getTWIP());
            }
            if (xfrm.ext != null) {
                final int EMUperTwip = 635;
                // Example: cx = 635000 EMU adds 1000 twips to the left offset to give the right
                // offset.
                setRightOffset(getLeftOffset() +
                               (int)xfrm.ext.cx / EMUperTwip);
                setBottomOffset(getTopOffset() +
                               (int)xfrm.ext.cy / EMUperTwip);
            }
        }
    }

    /**
     * Checks each extension element against four element ids. Null entries are skipped, and
     * Integer.parseInt throws NumberFormatException if the text is not an integer.
     */
    private void parseOel(ArrayList<ElementHandlerDefault> oel) {

                 /*
                 * Percentages are stored in thousandths of a percent.
                 */
        for(int i = 0; i < oel.size(); i++)
        {
            ElementHandlerDefault el = oel.get(i);

            if(el!=null&&el.getElementId().ordinal()==ElementNames.ID_pctPosHOffset)
            {
                // Integer division truncates: 25500 becomes 25, not 25.5.
                setPctPosHOffset(Integer.parseInt(el.getCDATA())/1000);
            }
            if(el!=null&&el.getElementId().ordinal()==ElementNames.ID_pctPosVOffset)
            {
                setPctPosVoffset(Integer.parseInt(el.getCDATA())/1000);
            }

            if(el!=null&&el.getElementId().ordinal()==ElementNames.ID_sizeRelH)
            {
                String sizeRelHFrom = null;

                // The cast relies on an element with this id being a CTSizeRelH; a different class
                // would throw ClassCastException.
                CTSizeRelH sizeRelH = (CTSizeRelH)el;
                if(sizeRelH.relativeFrom!=null){

                    sizeRelHFrom = sizeRelH.relativeFrom.toString();

                    if(sizeRelH.pctWidth !=null){

                        double v =Integer.parseInt(sizeRelH.pctWidth);
                        v/=1000; // thousandths of a percent to percent

                        // Only a percentage strictly between 0 and 100 is applied: 50000 gives
                        // 50.0 and is used, while 100000 gives 100 and is ignored.
                        if(v>0&&v<100) {
                            setSizeRelHParams(sizeRelHFrom, v);
                        }
                    }
                }

            }


            if(el!=null&&el.getElementId().ordinal()==ElementNames.ID_sizeRelV)
            {
                String sizeRelVFrom = null;

                CTSizeRelV sizeRelV = (CTSizeRelV)el;
                if(sizeRelV.relativeFrom!=null){

                    sizeRelVFrom = sizeRelV.relativeFrom.toString();

                    if(sizeRelV.pctHeight !=null){

                        double v =Integer.parseInt(sizeRelV.pctHeight);
                        v/=1000; // thousandths of a percent to percent

                        // Same rule as the horizontal size: for example, 120000 gives 120 and
                        // leaves the vertical relative size unset.
                        if(v>0&&v<100) {
                            setSizeRelVParams(sizeRelVFrom, v);
                        }
                    }
                }

            }

        }
    }

    private boolean set (CTLine line)
    {
        if (line.style != null) {
            set (new VmlStyle (line.style));
        }
        // If either endpoint cannot be parsed, the line keeps only the offsets from its style and
        // is still counted as a box.
        if (Measurement.parseMeasurements (line.from) == null ||
            Measurement.parseMeasurements (line.to) == null) {
            return true;
        }
        Measurement[] from = Measurement.parseMeasurements (line.from);
        Measurement[] to = Measurement.parseMeasurements (line.to);
        // Each endpoint must parse to at least two measurements, since indexes 0 and 1 are read
        // without a length check.
        long x1 = from[0].getTWIP ();
        long y1 = from[1].getTWIP ();
        long x2 = to[0].getTWIP ();
        long y2 = to[1].getTWIP ();
        // The box is the bounding rectangle of both endpoints. Example: from (100,200) to (50,400)
        // twips gives left 50, top 200, right 100 and bottom 400, whichever way the line runs.
        setBottomOffset ((int)Math.max (y1, y2));
        setLeftOffset ((int)Math.min (x1, x2));
        setTopOffset ((int)Math.min (y1, y2));
        setRightOffset ((int)Math.max (x1, x2));

        if (line.wrapcoords != null) {
            // Wrap coordinates on a line select wrap mode 4, the same code a tight wrap uses.
            wrap1 = 4;
        }
        return true;
    }

    private boolean set (CTLock lock)
    {
        return true;
    }

    private boolean set (CTOval oval)
    {
        if (oval.style != null) {
            set (new VmlStyle (oval.style));
        }
        set (oval.pathOrFormulasOrHandles);
        return true;
    }

    private boolean set (CTPolyLine pline)
    {
        if (pline.style != null) {
            set (new VmlStyle (pline.style));
        }
        // The coordinate origin sets left and top first, and the coordinate size is then measured
        // from them.
        setFromCoordOrigin (pline.coordorigin);
        setFromCoordSize (pline.coordsize);
        return true;
    }

    private boolean set (CTRect rect)
    {
        if (rect.style != null) {
            set (new VmlStyle (rect.style));
        }
        if (rect.hr != null) {
            // Applied after the style, so the rule's width replaces any right offset the style
            // set.
            setHorizontalRule (rect);
        }
        set (rect.pathOrFormulasOrHandles);
        return true;
    }

    private boolean set (CTWordprocessingGroup group)
    {
        if (group.grpSpPr != null) {
            set(group.grpSpPr.xfrm);
        }
        return true;
    }

    private void setHorizontalRule (CTRect rect)
    {
        // hrpct is read in tenths of a percent, and a missing value means the full width. Example:
        // hrpct 500 gives 50%, so a printable size of 9000 gives a rule 4500 wide, added to the
        // left offset.
        float percentW = 0;
        if (rect.hr != null && rect.hr.value().equalsIgnoreCase("t")) {
            if (rect.hrpct == null) {
                percentW = 100;
            }
            else {
                percentW = rect.hrpct / 10.0f;
            }

            int hRuleWidth = (int)(percentW *
                                   docx2PS.printablePageSize () / 100.0f);

            setRightOffset (getLeftOffset () + hRuleWidth);
        }
    }

    private boolean set (CTRoundRect rect)
    {
        if (rect.style != null) {
            set (new VmlStyle (rect.style));
        }
        set (rect.pathOrFormulasOrHandles);
        return true;
    }

    private boolean set (CTShape shape)
    {
        // The referenced shapetype's style and elements are applied first, so the shape's own
        // style, wrap coordinates and children override them.
        CTShapetype type = docx2PS.dispatcher.getShapetype (shape.type);
        if (type != null) {
            if (type.style != null) {
                set (new VmlStyle (type.style));
            }
            set (type.egShapeElements);
        }

        if (shape.style != null) {
            set (new VmlStyle (shape.style));
        }
        setWrapCoordinates (shape.wrapcoords);

        set (shape.pathOrFormulasOrHandles);
        return true;
    }

    private boolean set (CTTextbox textbox)
    {
        if (textbox.style != null) {
            set (new VmlStyle (textbox.style));
        }
        return true;
    }

    /**
     * Margins set each edge directly; width and height then replace right and bottom as left plus
     * width and top plus height, so a width wins over marginRight when both are given.
     */
    public void set (VmlStyle vs)
    {
        if (vs.marginLeft != null) {
            setLeftOffset ((int)vs.marginLeft.getTWIP ());
        }
        if (vs.marginTop != null) {
            setTopOffset ((int)vs.marginTop.getTWIP ());
        }
        if (vs.marginRight != null) {
            setRightOffset ((int)vs.marginRight.getTWIP ());
        }
        if (vs.marginBottom != null) {
            setBottomOffset ((int)vs.marginBottom.getTWIP ());
        }

        if (vs.width != null) {
            long width = vs.width.getTWIP ();
            setRightOffset ((int)(getLeftOffset () + width));
        }
        if (vs.height != null) {
            long height = vs.height.getTWIP ();
            setBottomOffset ((int)(getTopOffset () + height));
        }

        if (vs.zOrder != null) {
            useZOrder = true;
            z_order = vs.zOrder;
            // belowText is recomputed from the sign of the z-order alone, which replaces any
            // behindDoc value set earlier on this instance.
            belowText = (z_order < 0);
        }

        // A value of -1 falls back to 2. Because the relative position is always written here, a
        // later CTWrap's anchorx or anchory (which fill only a -1 value) take effect only if no
        // style was applied before them.
        if (vs.mMsoPositionHorizontalRelative == -1) {
            xRelativeTo = 2;
        }
        else {
            xRelativeTo = vs.mMsoPositionHorizontalRelative;
        }

        if (vs.mMsoPositionVerticalRelative == -1) {
            yRelativeTo = 2;
        }
        else {
            yRelativeTo = vs.mMsoPositionVerticalRelative;
        }

        // Inside a group, a child's absolute position changes neither the inline status nor
        // absPos.
        if (!inContainer && vs.mPosition == 1) {
            inlineBox = false;
            absPos = true;
        }

        // Fit-to-text can only be switched on here, never back off.
        if (vs.msoFitShapeToText == true) {
            setFitShapeToText (true);
        }
    }

    private boolean set (CTWrap wrap)
    {

        final int NO_SIDE_RESTRICTION = 0;
        final int LEFT_ONLY = 1;
        final int RIGHT_ONLY = 2;
        final int LARGEST_ONLY = 3;

        // Outside a group any wrap makes the box floating; the NONE case below may put it back
        // inline.
        if (!inContainer) {
            inlineBox = false;
        }

        if (wrap.anchorx != null && xRelativeTo == -1){
            xRelativeTo = ST_Parsers.getValue(wrap.anchorx);
        }

        if (wrap.anchory != null && yRelativeTo == -1){
            yRelativeTo = ST_Parsers.getValue(wrap.anchory);
        }

        if(wrap.type!=null){


            // wrap1 uses the same codes as the anchor path: 1 top and bottom, 2 square, 3 none, 4
            // tight, 5 through.
            switch (wrap.type) {

            case NONE:
                if (!inContainer) {
                    // absPos is set only by set(VmlStyle), so this branch sees it only when the
                    // shape's style was applied before its wrap child, as set(CTShape) does.
                    if (!absPos) {
                        /**
                         * Not absolutely positioned: keep the box inline.
                         */
                        inlineBox=true;
                    }
                    else {
                        wrap1 = 3;
                    }
                 }
                break;
            case TOP_AND_BOTTOM:
                wrap1=1;
                break;
            case SQUARE:
                wrap1=2;
                if (wrap.side != null) {
                    switch (wrap.side) {
                    case BOTH:
                        wrap2 = NO_SIDE_RESTRICTION;
                        break;
                    case LEFT:
                        wrap2 = LEFT_ONLY;
                        break;
                    case RIGHT:
                        wrap2 = RIGHT_ONLY;
                        break;
                    case LARGEST:
                        wrap2 = LARGEST_ONLY;
                        break;
                    }
                }
                 break;
            case TIGHT:
                wrap1=4;
                if (wrap.side != null) {
                    switch (wrap.side) {
                    case BOTH:
                        wrap2 = NO_SIDE_RESTRICTION;
                        break;
                    case LEFT:
                        wrap2 = LEFT_ONLY;
                        break;
                    case RIGHT:
                        wrap2 = RIGHT_ONLY;
                        break;
                    case LARGEST:
                        wrap2 = LARGEST_ONLY;
                        break;
                    }
                }
                break;
            // A through wrap sets no side, so wrap2 keeps any earlier value.
            case THROUGH:
                wrap1=5;
                break;
            }
        }

        return true;
    }

    private void setFromCoordOrigin (String str)
    {
        Measurement[] coordOrigin = Measurement.parseMeasurements (str);
        // Fewer than two parsed values, or an unparsable string, leave the offsets unchanged.
        if (coordOrigin != null && coordOrigin.length > 1) {
            setLeftOffset ((int)coordOrigin[0].getTWIP ());
            setTopOffset ((int)coordOrigin[1].getTWIP ());
        }
    }

    private void setFromCoordSize (String str)
    {
        Measurement[] coordSize = Measurement.parseMeasurements (str);
        if (coordSize != null && coordSize.length > 1) {
            // The size is added to the current left and top, so the origin (or a style) must
            // already have set them.
            setRightOffset (getLeftOffset () +
                            (int)(coordSize[0].getTWIP ()));
            setBottomOffset (getTopOffset () +
                             (int)(coordSize[1].getTWIP ()));
        }
    }

    private void setWrapCoordinates (String coords)
    {
        // If no integers are parsed the existing wrap points are kept.
        int[] values = ST_Parsers.getIntegers (coords, 0);
        if (values != null) {
            // Values are read as x,y pairs and an odd trailing value is dropped. Example: five
            // integers give len 2, with points (v0,v1) and (v2,v3).
            int len = values.length / 2;
            if (len < 1) {
                // A single value makes no pair, so earlier wrap points are kept as they were.
                return;
            }

            wrapPointsX = new float[len];
            wrapPointsY = new float[len];

            int k = 0;
            for (int i = 0; i < len; i++) {
                wrapPointsX[i] = values[k++];
                wrapPointsY[i] = values[k++];
            }
        }

    }

}
