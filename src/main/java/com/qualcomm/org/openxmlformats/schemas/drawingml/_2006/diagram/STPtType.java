/*
 * Six constants mapped to string tokens; value() gives the token and fromValue() resolves a token
 * to its constant.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

public enum STPtType {

    NODE("node"),
    ASST("asst"),
    DOC("doc"),
    PRES("pres"),
    PAR_TRANS("parTrans"),
    SIB_TRANS("sibTrans");

    private final String value;

    STPtType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STPtType fromValue(String v) {
        for (STPtType c: STPtType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Throws for null or for unlisted tokens, such as "node " with a trailing space.
        throw new IllegalArgumentException(v);
    }

}
