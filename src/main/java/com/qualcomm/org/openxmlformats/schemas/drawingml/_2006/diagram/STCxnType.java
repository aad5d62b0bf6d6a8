/*
 * Four constants tied to string tokens, which value() and fromValue() convert in both directions.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

public enum STCxnType {

    PAR_OF("parOf"),
    PRES_OF("presOf"),
    PRES_PAR_OF("presParOf"),
    UNKNOWN_RELATIONSHIP("unknownRelationship");

    private final String value;

    STCxnType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STCxnType fromValue(String v) {
        for (STCxnType c: STCxnType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Unknown tokens throw here; they are not mapped to UNKNOWN_RELATIONSHIP, which matches
        // only "unknownRelationship".
        throw new IllegalArgumentException(v);
    }

}
