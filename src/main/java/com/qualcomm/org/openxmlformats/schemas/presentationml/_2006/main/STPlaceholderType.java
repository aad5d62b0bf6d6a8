/*
 * Lists the sixteen placeholder-type strings as constants. value() returns the exact XML text and
 * fromValue reverses it.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STPlaceholderType {
    TITLE("title"),
    BODY("body"),
    CTR_TITLE("ctrTitle"),
    SUB_TITLE("subTitle"),
    DT("dt"),
    SLD_NUM("sldNum"),
    FTR("ftr"),
    HDR("hdr"),
    OBJ("obj"),
    CHART("chart"),
    TBL("tbl"),
    CLIP_ART("clipArt"),
    DGM("dgm"),
    MEDIA("media"),
    SLD_IMG("sldImg"),
    PIC("pic");
    private final String value;

    STPlaceholderType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans values() in declaration order and compares with equals. For example, "sldNum" gives
     * SLD_NUM, "SldNum" throws, and any unknown text becomes the exception message.
     */
    public static STPlaceholderType fromValue(String v) {
        for (STPlaceholderType c: values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
