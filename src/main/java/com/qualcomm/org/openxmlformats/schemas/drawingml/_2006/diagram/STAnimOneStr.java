/*
 * Three constants paired with string tokens; value() emits the token and fromValue() resolves it.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

public enum STAnimOneStr {

    NONE("none"),
    ONE("one"),
    BRANCH("branch");

    private final String value;

    STAnimOneStr(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STAnimOneStr fromValue(String v) {
        for (STAnimOneStr c: STAnimOneStr.values()) {
            if (c.value.equals(v)) {
                // "branch" returns BRANCH, and "none" is a real token here that returns NONE
                // rather than null.
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
