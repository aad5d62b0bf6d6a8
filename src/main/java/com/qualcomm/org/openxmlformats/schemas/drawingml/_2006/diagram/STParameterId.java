/*
 * Maps fifty-five constants to camel-case string tokens; value() supplies a constant's token and
 * fromValue() finds the constant for a token by exact, case-sensitive comparison in declaration
 * order.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

public enum STParameterId {

    HORZ_ALIGN("horzAlign"),
    VERT_ALIGN("vertAlign"),
    CH_DIR("chDir"),
    CH_ALIGN("chAlign"),
    SEC_CH_ALIGN("secChAlign"),
    LIN_DIR("linDir"),
    SEC_LIN_DIR("secLinDir"),
    ST_ELEM("stElem"),
    BEND_PT("bendPt"),
    CONN_ROUT("connRout"),
    BEG_STY("begSty"),
    END_STY("endSty"),
    DIM("dim"),
    ROT_PATH("rotPath"),
    CTR_SHP_MAP("ctrShpMap"),
    NODE_HORZ_ALIGN("nodeHorzAlign"),
    NODE_VERT_ALIGN("nodeVertAlign"),
    FALLBACK("fallback"),
    TX_DIR("txDir"),
    PYRA_ACCT_POS("pyraAcctPos"),
    PYRA_ACCT_TX_MAR("pyraAcctTxMar"),
    TX_BL_DIR("txBlDir"),
    TX_ANCHOR_HORZ("txAnchorHorz"),
    TX_ANCHOR_VERT("txAnchorVert"),
    TX_ANCHOR_HORZ_CH("txAnchorHorzCh"),
    TX_ANCHOR_VERT_CH("txAnchorVertCh"),
    /**
     * Tokens keep their inner capitals, so PAR_TX_LTR_ALIGN matches "parTxLTRAlign" and not
     * "parTxLtrAlign".
     */
    PAR_TX_LTR_ALIGN("parTxLTRAlign"),
    PAR_TX_RTL_ALIGN("parTxRTLAlign"),
    SHP_TX_LTR_ALIGN_CH("shpTxLTRAlignCh"),
    SHP_TX_RTL_ALIGN_CH("shpTxRTLAlignCh"),
    AUTO_TX_ROT("autoTxRot"),
    GR_DIR("grDir"),
    FLOW_DIR("flowDir"),
    CONT_DIR("contDir"),
    BKPT("bkpt"),
    OFF("off"),
    HIER_ALIGN("hierAlign"),
    /**
     * BKPT matches "bkpt" while this constant needs "bkPtFixedVal"; the two differ in more than a
     * suffix, so neither token matches the other.
     */
    BK_PT_FIXED_VAL("bkPtFixedVal"),
    ST_BULLET_LVL("stBulletLvl"),
    ST_ANG("stAng"),
    SPAN_ANG("spanAng"),
    AR("ar"),
    LN_SP_PAR("lnSpPar"),
    LN_SP_AF_PAR_P("lnSpAfParP"),
    LN_SP_CH("lnSpCh"),
    LN_SP_AF_CH_P("lnSpAfChP"),
    RT_SHORT_DIST("rtShortDist"),
    ALIGN_TX("alignTx"),
    PYRA_LVL_NODE("pyraLvlNode"),
    PYRA_ACCT_BKGD_NODE("pyraAcctBkgdNode"),
    PYRA_ACCT_TX_NODE("pyraAcctTxNode"),
    SRC_NODE("srcNode"),
    DST_NODE("dstNode"),
    BEG_PTS("begPts"),
    END_PTS("endPts");

    /**
     * Set once per constant by the constructor and final from then on; value() returns it
     * unchanged.
     */
    private final String value;

    STParameterId(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STParameterId fromValue(String v) {
        for (STParameterId c: STParameterId.values()) {
            // Linear scan: "endPts", declared last, takes fifty-five comparisons, while
            // "horzAlign" matches on the first.
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Null, an unknown token, or a constant name such as "HORZ_ALIGN" ends here with the input
        // as the message.
        throw new IllegalArgumentException(v);
    }

}
