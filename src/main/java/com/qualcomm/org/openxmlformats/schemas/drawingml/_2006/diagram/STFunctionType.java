/*
 * Eight constants associated with string tokens; value() returns the token and fromValue() looks a
 * token up by exact comparison.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

public enum STFunctionType {

    CNT("cnt"),
    POS("pos"),
    REV_POS("revPos"),
    POS_EVEN("posEven"),
    POS_ODD("posOdd"),
    VAR("var"),
    DEPTH("depth"),
    MAX_DEPTH("maxDepth");

    private final String value;

    STFunctionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STFunctionType fromValue(String v) {
        for (STFunctionType c: STFunctionType.values()) {
            // "maxDepth", declared last, returns MAX_DEPTH after eight comparisons.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
