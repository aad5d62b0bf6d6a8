/*
 * Holds five file-type constants, each storing the lowercase string that value() returns and that
 * fromValue looks up by a linear scan in declaration order.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STFileType {

    MAC("mac"),
    WIN("win"),
    DOS("dos"),
    LIN("lin"),
    OTHER("other");

    private final String value;

    STFileType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STFileType fromValue(String v) {
        for (STFileType c: STFileType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Unknown text such as "unix" ends up here as an IllegalArgumentException.
        throw new IllegalArgumentException(v);
    }

}
