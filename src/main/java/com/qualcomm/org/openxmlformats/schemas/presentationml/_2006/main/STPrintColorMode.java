/*
 * Binds BW, GRAY and CLR to "bw", "gray" and "clr"; value() and fromValue are the two conversion
 * directions.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STPrintColorMode {

    BW("bw"),
    GRAY("gray"),
    CLR("clr");

    private final String value;

    STPrintColorMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * fromValue("clr") matches on the third and last comparison, and any other string throws.
     */
    public static STPrintColorMode fromValue(String v) {
        for (STPrintColorMode c: STPrintColorMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
