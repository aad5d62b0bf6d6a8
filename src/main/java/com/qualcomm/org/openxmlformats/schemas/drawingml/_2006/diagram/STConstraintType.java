/*
 * Maps sixty-four constants to string tokens; value() writes a token and fromValue() recovers the
 * constant by comparing against each token in declaration order.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

public enum STConstraintType {

    NONE("none"),
    ALIGN_OFF("alignOff"),
    BEG_MARG("begMarg"),
    BEND_DIST("bendDist"),
    BEG_PAD("begPad"),
    B("b"),
    B_MARG("bMarg"),
    B_OFF("bOff"),
    CTR_X("ctrX"),
    CTR_X_OFF("ctrXOff"),
    CTR_Y("ctrY"),
    CTR_Y_OFF("ctrYOff"),
    CONN_DIST("connDist"),
    DIAM("diam"),
    END_MARG("endMarg"),
    END_PAD("endPad"),
    H("h"),
    H_AR_H("hArH"),
    H_OFF("hOff"),
    L("l"),
    L_MARG("lMarg"),
    L_OFF("lOff"),
    R("r"),
    R_MARG("rMarg"),
    R_OFF("rOff"),
    PRIM_FONT_SZ("primFontSz"),
    PYRA_ACCT_RATIO("pyraAcctRatio"),
    SEC_FONT_SZ("secFontSz"),
    SIB_SP("sibSp"),
    SEC_SIB_SP("secSibSp"),
    SP("sp"),
    STEM_THICK("stemThick"),
    T("t"),
    T_MARG("tMarg"),
    T_OFF("tOff"),
    /**
     * Each letter has its own constant, so "userA" through "userZ" are twenty-six separate tokens
     * matched one by one.
     */
    USER_A("userA"),
    USER_B("userB"),
    USER_C("userC"),
    USER_D("userD"),
    USER_E("userE"),
    USER_F("userF"),
    USER_G("userG"),
    USER_H("userH"),
    USER_I("userI"),
    USER_J("userJ"),
    USER_K("userK"),
    USER_L("userL"),
    USER_M("userM"),
    USER_N("userN"),
    USER_O("userO"),
    USER_P("userP"),
    USER_Q("userQ"),
    USER_R("userR"),
    USER_S("userS"),
    USER_T("userT"),
    USER_U("userU"),
    USER_V("userV"),
    USER_W("userW"),
    USER_X("userX"),
    USER_Y("userY"),
    USER_Z("userZ"),
    W("w"),
    W_AR_H("wArH"),
    W_OFF("wOff");

    /**
     * Holds the token passed to the constructor; it is final, so it never changes after the
     * constant exists.
     */
    private final String value;

    STConstraintType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STConstraintType fromValue(String v) {
        for (STConstraintType c: STConstraintType.values()) {
            // This is a linear search: "wOff", declared last, costs sixty-four comparisons, and
            // values() returns a fresh array on every call.
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached for null or unknown tokens; "userAA" or an uppercase "W" throws with the input
        // as the message.
        throw new IllegalArgumentException(v);
    }

}
