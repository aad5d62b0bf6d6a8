/*
 * Tile flip keywords none, x, y and xy as constants, converted each way by value() and fromValue.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STTileFlipMode {

    NONE("none"),
    X("x"),
    Y("y"),
    XY("xy");

    private final String value;

    STTileFlipMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * "yx" does not match XY; only the exact keyword resolves, otherwise IllegalArgumentException.
     */
    public static STTileFlipMode fromValue(String v) {
        for (STTileFlipMode c: STTileFlipMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
