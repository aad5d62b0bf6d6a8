/*
 * Five constants carry tokens such as "allAtOnce" and "seriesEl", which value() returns and
 * fromValue resolves back.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STTLOleChartBuildType {

    ALL_AT_ONCE("allAtOnce"),
    SERIES("series"),
    CATEGORY("category"),
    SERIES_EL("seriesEl"),
    CATEGORY_EL("categoryEl");

    private final String value;

    STTLOleChartBuildType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Equality covers the whole string, so "series" returns SERIES and never SERIES_EL, whose
     * token is "seriesEl". Any other string throws.
     */
    public static STTLOleChartBuildType fromValue(String v) {
        for (STTLOleChartBuildType c: STTLOleChartBuildType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
