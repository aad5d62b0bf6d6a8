/*
 * Fifty-four preset pattern keywords mapped to constants; value() returns each keyword unchanged
 * and fromValue finds a constant by exact keyword. Constant names split the camel-case keyword
 * with underscores, e.g. ltHorz becomes LT_HORZ and pct5 becomes PCT_5.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STPresetPatternVal {

    /**
     * The pct keywords carry their number in the string, so fromValue("pct5") returns PCT_5 while
     * "pct05" or "pct15" matches nothing and throws.
     */
    PCT_5("pct5"),
    PCT_10("pct10"),
    PCT_20("pct20"),
    PCT_25("pct25"),
    PCT_30("pct30"),
    PCT_40("pct40"),
    PCT_50("pct50"),
    PCT_60("pct60"),
    PCT_70("pct70"),
    PCT_75("pct75"),
    PCT_80("pct80"),
    PCT_90("pct90"),
    HORZ("horz"),
    VERT("vert"),
    LT_HORZ("ltHorz"),
    LT_VERT("ltVert"),
    DK_HORZ("dkHorz"),
    DK_VERT("dkVert"),
    NAR_HORZ("narHorz"),
    NAR_VERT("narVert"),
    DASH_HORZ("dashHorz"),
    DASH_VERT("dashVert"),
    CROSS("cross"),
    DN_DIAG("dnDiag"),
    UP_DIAG("upDiag"),
    LT_DN_DIAG("ltDnDiag"),
    LT_UP_DIAG("ltUpDiag"),
    DK_DN_DIAG("dkDnDiag"),
    DK_UP_DIAG("dkUpDiag"),
    WD_DN_DIAG("wdDnDiag"),
    WD_UP_DIAG("wdUpDiag"),
    DASH_DN_DIAG("dashDnDiag"),
    DASH_UP_DIAG("dashUpDiag"),
    DIAG_CROSS("diagCross"),
    SM_CHECK("smCheck"),
    LG_CHECK("lgCheck"),
    SM_GRID("smGrid"),
    LG_GRID("lgGrid"),
    DOT_GRID("dotGrid"),
    SM_CONFETTI("smConfetti"),
    LG_CONFETTI("lgConfetti"),
    HORZ_BRICK("horzBrick"),
    DIAG_BRICK("diagBrick"),
    SOLID_DMND("solidDmnd"),
    OPEN_DMND("openDmnd"),
    DOT_DMND("dotDmnd"),
    PLAID("plaid"),
    SPHERE("sphere"),
    WEAVE("weave"),
    DIVOT("divot"),
    SHINGLE("shingle"),
    WAVE("wave"),
    TRELLIS("trellis"),
    ZIG_ZAG("zigZag");

    private final String value;

    STPresetPatternVal(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear scan of up to 54 entries per call; a miss throws IllegalArgumentException with the
     * input as its message.
     */
    public static STPresetPatternVal fromValue(String v) {
        for (STPresetPatternVal c: STPresetPatternVal.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
