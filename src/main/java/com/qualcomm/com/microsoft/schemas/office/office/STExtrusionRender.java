/*
 * Converts "solid", "wireFrame" and "boundingCube" to constants and back; the tokens are
 * camel-case while the constant names use underscores, so write value(), not name().
 */
package com.qualcomm.com.microsoft.schemas.office.office;

public enum STExtrusionRender {

    SOLID("solid"),
    WIRE_FRAME("wireFrame"),
    BOUNDING_CUBE("boundingCube");

    private final String value;

    STExtrusionRender(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STExtrusionRender fromValue(String v) {
        for (STExtrusionRender c: STExtrusionRender.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
