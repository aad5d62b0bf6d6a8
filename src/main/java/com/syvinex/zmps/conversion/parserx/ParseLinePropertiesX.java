/*
 * Turns a DrawingML line definition and an optional Word text-outline effect into numeric codes on
 * a LineProperties object. setLineProperties first copies each present attribute of ln into string
 * and flag fields, then lets outline overwrite the same fields. Only after both are read does it
 * map the collected strings to codes in lp. The fields are never cleared, so a second call starts
 * from values left by the first. getBorderDash and getBorderStyle then translate the dash and
 * compound codes written to lp into border style numbers.
 */
package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTTextOutlineEffect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTDashStop;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTLineProperties;
import com.syvinex.zmps.conversion.layout.LineProperties;

import java.util.List;

public class ParseLinePropertiesX {

    /**
     * Target written by setLineProperties and returned by getLineProperties; the constructor
     * guarantees it is never null.
     */
    private LineProperties lp = null;

    private String prstDash; // val

    /**
     * Raw width from ln or outline. It is copied to lp only when lw is true, so an explicit width
     * of 0 still reaches lp, while a missing width leaves lp's earlier width alone.
     */
    private int lineWidth;

    private String align;

    private boolean bevel;

    private String cap;

    private String cmpd;

    private List<CTDashStop> custDash;

    // Head
    private String headEndLen;

    private String headEndType;

    private String headEndWidth;

    // Tail
    private String tailEndLen;

    private String tailEndType;

    private String tailEndWidth;

    private String miterLim;

    /**
     * bevel, miter and round only ever turn true; the join-style step in setLineProperties decides
     * which one wins.
     */
    private boolean miter;

    private boolean round;

    // set when a line width was given
    private boolean lw;

    /**
     * A given LineProperties is written in place, so values already on it survive unless a parsed
     * attribute overwrites them; a null argument gets a fresh instance.
     */
    public ParseLinePropertiesX(LineProperties lineProps) {
        if (lineProps != null) {
            lp = lineProps;
        } else {
            lp = new LineProperties();
        }
    }


    public void setLineProperties(CTLineProperties ln, CTTextOutlineEffect outline) {
        // Because && binds tighter than ||, noLine is set when both inputs are null or when either
        // carries a noFill; nothing here ever sets it back to false.
        if (ln == null && outline == null || ln != null && ln.noFill != null
                || outline != null && outline.noFill != null) {
            lp.noLine = true;
        }
        if (ln != null) {
            if (ln.prstDash != null && ln.prstDash.val != null) {
                prstDash = ln.prstDash.val.value();
            }
            if (ln.w != null) {
                lw = true;
                lineWidth = ln.w;
            }
            if (ln.algn != null) {
                align = ln.algn.value();
            }
            if (ln.bevel != null) {
                bevel = true;
            }

            if (ln.cap != null) {
                cap = ln.cap.value();
            }
            if (ln.cmpd != null) {
                cmpd = ln.cmpd.value();
            }

            if (ln.custDash != null) {
                custDash = ln.custDash.ds;
            }
            // Head line ends

            if (ln.headEnd != null) {
                if (ln.headEnd.len != null) {
                    headEndLen = ln.headEnd.len.value();
                }
                if (ln.headEnd.type != null) {
                    headEndType = ln.headEnd.type.value();
                }
                if (ln.headEnd.w != null) {
                    headEndWidth = ln.headEnd.w.value();
                }
            }

            if (ln.tailEnd != null) {
                if (ln.tailEnd.len != null) {
                    tailEndLen = ln.tailEnd.len.value();
                }
                if (ln.tailEnd.type != null) {
                    tailEndType = ln.tailEnd.type.value();
                }
                if (ln.tailEnd.w != null) {
                    tailEndWidth = ln.tailEnd.w.value();
                }
            }

            if (ln.miter != null) {
                miter = true;
                miterLim = ln.miter.lim;
            }

            if (ln.round != null) {
                round = true;
            }

        }

        // Outline is read after ln, so for align, cap, cmpd, miter limit, dash and width the
        // outline value wins. The bevel, miter and round flags only turn on, so a flag set by
        // either source stays set.
        if (outline != null) {
            if (outline.algn != null) {
                align = outline.algn.value();
            }
            if (outline.bevel != null) {
                bevel = true;
            }

            if (outline.cap != null) {
                cap = outline.cap.value();
            }
            if (outline.cmpd != null) {
                cmpd = outline.cmpd.value();
            }

            if (outline.miter != null) {
                miter = true;
                miterLim = outline.miter.lim;
            }
            if (outline.prstDash != null && outline.prstDash.val != null) {
                prstDash = outline.prstDash.val.value();
            }
            if (outline.round != null) {
                round = true;
            }

            if (outline.w != null) {
                lw = true;
                lineWidth = outline.w;
            }

        }
        // dashing
        if (prstDash != null) {
            // Each known preset name sets one code through independent equals checks, so an
            // unrecognised name leaves lp.lineDashing as it was. Example: "sysDot" gives 2,
            // "lgDashDot" gives 9.
            if (prstDash.equals("dash")) {
                lp.lineDashing = 6;
            }
            if (prstDash.equals("dashDot")) {
                lp.lineDashing = 8;
            }

            if (prstDash.equals("dot")) {
                lp.lineDashing = 5;
            }
            if (prstDash.equals("lgDash")) {
                lp.lineDashing = 7;
            }

            if (prstDash.equals("lgDashDot")) {
                lp.lineDashing = 9;
            }
            if (prstDash.equals("lgDashDotDot")) {
                lp.lineDashing = 10;
            }

            if (prstDash.equals("solid")) {
                lp.lineDashing = 0;
            }
            if (prstDash.equals("sysDash")) {
                lp.lineDashing = 1;
            }

            if (prstDash.equals("sysDashDot")) {
                lp.lineDashing = 3;
            }
            if (prstDash.equals("sysDashDotDot")) {
                lp.lineDashing = 4;
            }

            if (prstDash.equals("sysDot")) {
                lp.lineDashing = 2;
            }
        }
        // width
        if (lw) {
            lp.lineWidth = lineWidth;
        }
        // join
        lp.lineJoinStyle = 2; // Default is round
        // Join style starts at round (2) and is then overridden in the order bevel, miter, round,
        // so the last flag in that order wins: bevel plus miter yields 1, and any round flag
        // yields 2.
        if (bevel) {
            lp.lineJoinStyle = 0;
        }
        if (miter) {
            lp.lineJoinStyle = 1;
            if (miterLim != null) {
                // parseInt throws NumberFormatException if the miter limit text is not a plain
                // integer, which ends setLineProperties before the cap, compound and arrow codes
                // are written.
                lp.lineMiterLimit = Integer.parseInt(miterLim);
            }
        }
        if (round) {
            lp.lineJoinStyle = 2;
        }
        // Cap
        if (cap != null) {
            // flat maps to 2, round or rnd to 0, square or sq to 1. Only the rnd check ignores
            // case, and any other value leaves lp.lineEndCapStyle unchanged.
            if (cap.equals("flat")) {
                lp.lineEndCapStyle = 2;
            }
            if (cap.equals("round") || cap.equalsIgnoreCase("rnd")) {
                lp.lineEndCapStyle = 0;
            }
            if (cap.equals("square") || cap.equals("sq")) {
                lp.lineEndCapStyle = 1;
            }
        }
        // Compound line type
        if (cmpd != null) {
            // Compound types sng, dbl, thickThin, thinThick and tri map to 0 through 4 in that
            // order, the range getBorderStyle handles.
            if (cmpd.equals("sng")) {
                lp.lineStyle = 0;
            }
            if (cmpd.equals("dbl")) {
                lp.lineStyle = 1;
            }
            if (cmpd.equals("thickThin")) {
                lp.lineStyle = 2;
            }
            if (cmpd.equals("thinThick")) {
                lp.lineStyle = 3;
            }
            if (cmpd.equals("tri")) {
                lp.lineStyle = 4;
            }
        }

        // Tail ends
        if (tailEndLen != null) {
            // Size names map lg to 2, med to 1, sm to 0. The tail end fills the lineEnd fields,
            // and the same tables further down fill the lineStart fields from the head end.
            if (tailEndLen.equals("lg")) {
                lp.lineEndArrowLength = 2;
            }
            if (tailEndLen.equals("med")) {
                lp.lineEndArrowLength = 1;
            }
            if (tailEndLen.equals("sm")) {
                lp.lineEndArrowLength = 0;
            }
        }

        if (tailEndType != null) {
            // Arrowhead codes: none 0, triangle 1, stealth 2, diamond 3, oval 4, arrow 5; an
            // unknown type keeps the current value.
            if (tailEndType.equals("arrow")) {
                lp.lineEndArrowhead = 5;
            }
            if (tailEndType.equals("diamond")) {
                lp.lineEndArrowhead = 3;
            }
            if (tailEndType.equals("none")) {
                lp.lineEndArrowhead = 0;
            }
            if (tailEndType.equals("oval")) {
                lp.lineEndArrowhead = 4;
            }
            if (tailEndType.equals("stealth")) {
                lp.lineEndArrowhead = 2;
            }
            if (tailEndType.equals("triangle")) {
                lp.lineEndArrowhead = 1;
            }
        }
        if (tailEndWidth != null) {
            if (tailEndWidth.equals("lg")) {
                lp.lineEndArrowWidth = 2;
            }
            if (tailEndWidth.equals("med")) {
                lp.lineEndArrowWidth = 1;
            }
            if (tailEndWidth.equals("sm")) {
                lp.lineEndArrowWidth = 0;
            }
        }

        // Head ends
        if (headEndLen != null) {
            if (headEndLen.equals("lg")) {
                lp.lineStartArrowLength = 2;
            }
            if (headEndLen.equals("med")) {
                lp.lineStartArrowLength = 1;
            }
            if (headEndLen.equals("sm")) {
                lp.lineStartArrowLength = 0;
            }
        }

        if (headEndType != null) {
            if (headEndType.equals("arrow")) {
                lp.lineStartArrowhead = 5;
            }
            if (headEndType.equals("diamond")) {
                lp.lineStartArrowhead = 3;
            }
            if (headEndType.equals("none")) {
                lp.lineStartArrowhead = 0;
            }
            if (headEndType.equals("oval")) {
                lp.lineStartArrowhead = 4;
            }
            if (headEndType.equals("stealth")) {
                lp.lineStartArrowhead = 2;
            }
            if (headEndType.equals("triangle")) {
                lp.lineStartArrowhead = 1;
            }
        }
        if (headEndWidth != null) {
            if (headEndWidth.equals("lg")) {
                lp.lineStartArrowWidth = 2;
            }
            if (headEndWidth.equals("med")) {
                lp.lineStartArrowWidth = 1;
            }
            if (headEndWidth.equals("sm")) {
                lp.lineStartArrowWidth = 0;
            }
        }

    }

    public LineProperties getLineProperties() {
        return lp;
    }

    /**
     * Converts a lineDashing code from setLineProperties to a border style number. Several codes
     * share a result: 2 and 5 give 6, 1 and 6 give 5, and 3, 8 and 9 give 8, while codes outside
     * 0..10 give 0. Example: "lgDashDotDot" is stored as 10 and returns 9.
     */
    public byte getBorderDash(byte lineDash) {
        byte borderStyle = 0;
        switch (lineDash) {
        case 0:
            borderStyle = 1;
            break;
        case 1:
            borderStyle = 5;
            break;
        case 2:
            borderStyle = 6;
            break;
        case 3:
            borderStyle = 8;
            break;
        case 4:
            borderStyle = 9;
            break;
        case 5:
            borderStyle = 6;
            break;
        case 6:
            borderStyle = 5;
            break;
        case 7:
            borderStyle = 7;
            break;
        case 8:
            borderStyle = 8;
            break;
        case 9:
            borderStyle = 8;
            break;
        case 10:
            borderStyle = 9;
            break;
        default:
            borderStyle = 0;
            break;
        }
        return borderStyle;
    }

    /**
     * Converts a lineStyle code to a border style number: sng (0) gives 1, dbl (1) 3, thickThin
     * (2) 12, thinThick (3) 11, tri (4) 9. Unlike getBorderDash, any other code yields 10 rather
     * than 0.
     */
    public byte getBorderStyle(byte lineStyle) {
        byte borderStyle = 0;
        switch (lineStyle) {
        case 0:
            borderStyle = 1;
            break;
        case 1:
            borderStyle = 3;
            break;
        case 2:
            borderStyle = 12;
            break;
        case 3:
            borderStyle = 11;
            break;
        case 4:
            borderStyle = 9;
            break;
        default:
            borderStyle = 10;
            break;
        }
        return borderStyle;
    }

}
