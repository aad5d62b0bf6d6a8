/*
 * Five constants paired with string tokens, some of them a single letter; value() and fromValue()
 * convert between them.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

public enum STHierBranchStyle {

    L("l"),
    R("r"),
    HANG("hang"),
    STD("std"),
    INIT("init");

    private final String value;

    STHierBranchStyle(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STHierBranchStyle fromValue(String v) {
        for (STHierBranchStyle c: STHierBranchStyle.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Uppercase letters such as "L" throw, because the tokens are "l" and "r".
        throw new IllegalArgumentException(v);
    }

}
