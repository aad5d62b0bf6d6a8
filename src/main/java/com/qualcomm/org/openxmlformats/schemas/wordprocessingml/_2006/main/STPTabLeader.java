/*
 * Maps tab leader characters to strings and back; value() returns the stored string, and fromValue
 * returns the first of five constants whose string equals the input.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STPTabLeader {
    NONE ("none"),
    DOT ("dot"),
    HYPHEN ("hyphen"),
    UNDERSCORE ("underscore"),
    MIDDLE_DOT ("middleDot")
    ;

    private final String value;
    STPTabLeader(String v) {
        value = v;
    }
    public String value() {
        return value;
    }
    public static STPTabLeader fromValue(String v) {
        STPTabLeader[] c = STPTabLeader.values();
        for (int i = 0; i < c.length; i++) {
            if (c[i].value.equals(v)) {
                return c[i];
            }
        }
        // Null or unknown input throws.
        throw new IllegalArgumentException(v);
    }


}
