/*
 * Maps five additive behaviour kinds to XML strings; fromValue() scans the constants in
 * declaration order and returns the first whose string equals the input.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STTLBehaviorAdditiveType {

    BASE("base"),
    SUM("sum"),
    REPL("repl"),
    MULT("mult"),
    NONE("none");
    private final String value;

    STTLBehaviorAdditiveType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STTLBehaviorAdditiveType fromValue(String v) {
        for (STTLBehaviorAdditiveType c: STTLBehaviorAdditiveType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached only when no constant matched, including for null.
        throw new IllegalArgumentException(v);
    }

}
