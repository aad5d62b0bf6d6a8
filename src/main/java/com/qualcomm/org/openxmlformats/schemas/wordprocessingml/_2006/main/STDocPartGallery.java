/*
 * Maps thirty-eight gallery constants to camel-case strings; built-in entries such as COVER_PG
 * ("coverPg") have counterparts prefixed "cust", such as CUST_COVER_PG ("custCoverPg"), and the
 * list ends with CUSTOM_1 through CUSTOM_5, stored as "custom1" to "custom5".
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STDocPartGallery {

    PLACEHOLDER("placeholder"),
    ANY("any"),
    DEFAULT("default"),
    DOC_PARTS("docParts"),
    COVER_PG("coverPg"),
    EQ("eq"),
    FTRS("ftrs"),
    HDRS("hdrs"),
    PG_NUM("pgNum"),
    TBLS("tbls"),
    WATERMARKS("watermarks"),
    AUTO_TXT("autoTxt"),
    TXT_BOX("txtBox"),
    PG_NUM_T("pgNumT"),
    PG_NUM_B("pgNumB"),
    PG_NUM_MARGINS("pgNumMargins"),
    TBL_OF_CONTENTS("tblOfContents"),
    BIB("bib"),
    CUST_QUICK_PARTS("custQuickParts"),
    CUST_COVER_PG("custCoverPg"),
    CUST_EQ("custEq"),
    CUST_FTRS("custFtrs"),
    CUST_HDRS("custHdrs"),
    CUST_PG_NUM("custPgNum"),
    CUST_TBLS("custTbls"),
    CUST_WATERMARKS("custWatermarks"),
    CUST_AUTO_TXT("custAutoTxt"),
    CUST_TXT_BOX("custTxtBox"),
    CUST_PG_NUM_T("custPgNumT"),
    CUST_PG_NUM_B("custPgNumB"),
    CUST_PG_NUM_MARGINS("custPgNumMargins"),
    CUST_TBL_OF_CONTENTS("custTblOfContents"),
    CUST_BIB("custBib"),
    CUSTOM_1("custom1"),
    CUSTOM_2("custom2"),
    CUSTOM_3("custom3"),
    CUSTOM_4("custom4"),
    CUSTOM_5("custom5");

    private final String value;

    STDocPartGallery(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The scan runs over all thirty-eight constants in declaration order; "coverPg" returns
     * COVER_PG, not CUST_COVER_PG, because the strings must be equal in full, and anything not
     * listed, or null, throws IllegalArgumentException once every comparison fails.
     */
    public static STDocPartGallery fromValue(String v) {
        for (STDocPartGallery c: STDocPartGallery.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
