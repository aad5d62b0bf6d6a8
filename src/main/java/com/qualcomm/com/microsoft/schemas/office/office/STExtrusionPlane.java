/*
 * Maps the plane tokens "XY", "ZX" and "YZ" to constants of the same names; fromValue() matches
 * exactly, so lowercase "xy" throws IllegalArgumentException.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

public enum STExtrusionPlane {

    XY("XY"),
    ZX("ZX"),
    YZ("YZ");

    private final String value;

    STExtrusionPlane(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STExtrusionPlane fromValue(String v) {
        for (STExtrusionPlane c: STExtrusionPlane.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
