package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

/**
 * The "ctr", "just" and "dist" strings also appear in STTextAlignType. Parsing must choose the
 * enum that fits the attribute being read, because the same string maps to different types.
 */
public enum STTextAnchoringType {

    /**
     * Anchor Text To Top Of Shape
     *
     */
    T("t"),
    /**
     * Anchor Text To Center Of Shape
     *
     */
    CTR("ctr"),
    /**
     * Anchor Text To Bottom Of Shape
     *
     */
    B("b"),
    /**
     * Justified Anchor Type
     *
     */
    JUST("just"),
    /**
     * Distributed Anchor Type
     *
     */
    DIST("dist");
    private final String value;

    STTextAnchoringType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Lookup is by stored string, not by constant name, so "t" and "b" resolve to T and B.
     */
    public static STTextAnchoringType fromValue(String v) {
        for (STTextAnchoringType c : STTextAnchoringType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
