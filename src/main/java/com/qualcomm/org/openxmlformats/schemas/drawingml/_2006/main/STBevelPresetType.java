/*
 * Twelve constants bound to camel-case string tokens; value() emits a token and fromValue() maps a
 * token to its constant by exact comparison.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STBevelPresetType {

    RELAXED_INSET("relaxedInset"),
    CIRCLE("circle"),
    SLOPE("slope"),
    CROSS("cross"),
    ANGLE("angle"),
    SOFT_ROUND("softRound"),
    CONVEX("convex"),
    COOL_SLANT("coolSlant"),
    DIVOT("divot"),
    RIBLET("riblet"),
    HARD_EDGE("hardEdge"),
    ART_DECO("artDeco");

    private final String value;

    STBevelPresetType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STBevelPresetType fromValue(String v) {
        for (STBevelPresetType c: STBevelPresetType.values()) {
            // "softRound" returns SOFT_ROUND, but "softround" and "SOFT_ROUND" do not match;
            // "artDeco", declared last, takes twelve comparisons.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
