/*
 * Maps the header/footer kinds even, default and first to constants and back, using a linear
 * search in fromValue.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STHdrFtr {
    EVEN ("even"),
    DEFAULT ("default"),
    FIRST ("first")
    ;

    private final String value;
    STHdrFtr(String v) {
        value = v;
    }
    public String value() {
        return value;
    }
    public static STHdrFtr fromValue(String v) {
        STHdrFtr[] c = STHdrFtr.values();
        for (int i = 0; i < c.length; i++) {
            if (c[i].value.equals(v)) {
                return c[i];
            }
        }
        // Unrecognized or null input throws, with the input as the message.
        throw new IllegalArgumentException(v);
    }


}
