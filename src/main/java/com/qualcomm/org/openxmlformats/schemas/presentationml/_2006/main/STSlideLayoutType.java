/*
 * Maps the thirty-six slide-layout strings to constants. value() gives the XML text, and fromValue
 * reverses it by scanning every constant in declaration order.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STSlideLayoutType {
    TITLE("title"),
    TX("tx"),
    TWO_COL_TX("twoColTx"),
    TBL("tbl"),
    TX_AND_CHART("txAndChart"),
    CHART_AND_TX("chartAndTx"),
    DGM("dgm"),
    CHART("chart"),
    TX_AND_CLIP_ART("txAndClipArt"),
    CLIP_ART_AND_TX("clipArtAndTx"),
    TITLE_ONLY("titleOnly"),
    BLANK("blank"),
    TX_AND_OBJ("txAndObj"),
    OBJ_AND_TX("objAndTx"),
    OBJ_ONLY("objOnly"),
    OBJ("obj"),
    TX_AND_MEDIA("txAndMedia"),
    MEDIA_AND_TX("mediaAndTx"),
    OBJ_OVER_TX("objOverTx"),
    TX_OVER_OBJ("txOverObj"),
    TX_AND_TWO_OBJ("txAndTwoObj"),
    TWO_OBJ_AND_TX("twoObjAndTx"),
    TWO_OBJ_OVER_TX("twoObjOverTx"),
    FOUR_OBJ("fourObj"),
    VERT_TX("vertTx"),
    CLIP_ART_AND_VERT_TX("clipArtAndVertTx"),
    VERT_TITLE_AND_TX("vertTitleAndTx"),
    VERT_TITLE_AND_TX_OVER_CHART("vertTitleAndTxOverChart"),
    TWO_OBJ("twoObj"),
    OBJ_AND_TWO_OBJ("objAndTwoObj"),
    TWO_OBJ_AND_OBJ("twoObjAndObj"),
    CUST("cust"),
    SEC_HEAD("secHead"),
    TWO_TX_TWO_OBJ("twoTxTwoObj"),
    OBJ_TX("objTx"),
    PIC_TX("picTx");
    /**
     * Set once at construction and non-null for every declared constant, which is why fromValue
     * can call equals on it directly.
     */
    private final String value;

    STSlideLayoutType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Whole-string equality keeps similar names apart: "obj" returns OBJ, not OBJ_ONLY or OBJ_TX.
     * An unknown value costs all 36 comparisons before IllegalArgumentException is thrown.
     */
    public static STSlideLayoutType fromValue(String v) {
        for (STSlideLayoutType c: values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
