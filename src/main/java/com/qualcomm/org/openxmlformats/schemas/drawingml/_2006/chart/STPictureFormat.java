/*
 * Maps the three picture-format tokens to constants; value() returns stackScale for STACK_SCALE.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

public enum STPictureFormat {
    STRETCH("stretch"),
    STACK("stack"),
    STACK_SCALE("stackScale");
    private final String value;

    STPictureFormat(String v) { value = v; }

    public String value() { return value; }

    /**
     * "stack" and "stackScale" are told apart by whole-string equality, so neither a prefix nor a
     * case difference matches.
     */
    public static STPictureFormat fromValue(String v) {
        for (STPictureFormat c: STPictureFormat.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
