/*
 * Maps the six shape tokens, such as cone, box and pyramidToMax, to constants and back.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

public enum STShape {
    CONE("cone"),
    CONE_TO_MAX("coneToMax"),
    BOX("box"),
    CYLINDER("cylinder"),
    PYRAMID("pyramid"),
    PYRAMID_TO_MAX("pyramidToMax");
    private final String value;

    STShape(String v) { value = v; }

    public String value() { return value; }

    /**
     * A linear scan with equals: "coneToMax" gives CONE_TO_MAX, while "cone_to_max" throws
     * IllegalArgumentException with that string as its message.
     */
    public static STShape fromValue(String v) {
        for (STShape c: STShape.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
