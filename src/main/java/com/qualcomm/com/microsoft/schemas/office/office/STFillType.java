/*
 * Maps the nine fill type tokens to constants and back through value() and fromValue().
 */
package com.qualcomm.com.microsoft.schemas.office.office;

public enum STFillType {

    GRADIENT_CENTER("gradientCenter"),
    SOLID("solid"),
    PATTERN("pattern"),
    TILE("tile"),
    FRAME("frame"),
    GRADIENT_UNSCALED("gradientUnscaled"),
    GRADIENT_RADIAL("gradientRadial"),
    /**
     * "gradient" equals only GRADIENT; longer tokens such as "gradientRadial" are separate
     * constants, and equals() never treats one as a prefix of another.
     */
    GRADIENT("gradient"),
    BACKGROUND("background");

    private final String value;

    STFillType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STFillType fromValue(String v) {
        for (STFillType c: STFillType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
