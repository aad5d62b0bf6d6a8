/*
 * Maps the six trendline kinds to constants; value() returns movingAvg for MOVING_AVG.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

public enum STTrendlineType {
    EXP("exp"),
    LINEAR("linear"),
    LOG("log"),
    MOVING_AVG("movingAvg"),
    POLY("poly"),
    POWER("power");
    private final String value;

    STTrendlineType(String v) { value = v; }

    public String value() { return value; }

    /**
     * Scans values() in declaration order: "poly" gives POLY, and an unknown or null token throws
     * IllegalArgumentException.
     */
    public static STTrendlineType fromValue(String v) {
        for (STTrendlineType c: STTrendlineType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
