package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

/**
 * <p>STTextAlignType. </p>
 *
 * <p> Text Alignment Type</p>
 *
 */
public enum STTextAlignType {

    /**
     * Align To Left Edge Of Text Area
     *
     */
    L("l"),
    /**
     * Align To Center Of Text Area
     *
     */
    CTR("ctr"),
    /**
     * Align To Right Edge Of Text Area
     *
     */
    R("r"),
    /**
     * Justify
     *
     */
    JUST("just"),
    /**
     * Justify Low
     *
     */
    JUST_LOW("justLow"),
    /**
     * Distributed
     *
     */
    DIST("dist"),
    /**
     * Thai Distributed
     *
     */
    THAI_DIST("thaiDist");
    /**
     * Single letters such as "l" and "r" are stored verbatim. fromValue("L") fails because
     * matching is case-sensitive.
     */
    private final String value;

    STTextAlignType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Only the seven listed strings are accepted. Anything else, including null, throws
     * IllegalArgumentException carrying the rejected input.
     */
    public static STTextAlignType fromValue(String v) {
        for (STTextAlignType c : STTextAlignType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
