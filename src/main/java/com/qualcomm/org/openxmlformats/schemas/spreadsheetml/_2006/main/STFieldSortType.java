/*
 * Pairs three sort choices with their strings; fromValue reverses value(), so
 * STFieldSortType.fromValue(x.value()) returns x for every constant.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STFieldSortType {

    MANUAL("manual"),
    ASCENDING("ascending"),
    DESCENDING("descending");

    private final String value;

    STFieldSortType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STFieldSortType fromValue(String v) {
        for (STFieldSortType c: STFieldSortType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached when no constant's string equals v, including when v is null; the exception
        // message is v itself.
        throw new IllegalArgumentException(v);
    }

}
