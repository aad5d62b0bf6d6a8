/*
 * Maps the nine built-in display-unit tokens, hundreds through trillions, to constants; value()
 * returns the camel-case token, such as tenThousands for TEN_THOUSANDS.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

public enum STBuiltInUnit {
    HUNDREDS("hundreds"),
    THOUSANDS("thousands"),
    TEN_THOUSANDS("tenThousands"),
    HUNDRED_THOUSANDS("hundredThousands"),
    MILLIONS("millions"),
    TEN_MILLIONS("tenMillions"),
    HUNDRED_MILLIONS("hundredMillions"),
    BILLIONS("billions"),
    TRILLIONS("trillions");
    private final String value;

    STBuiltInUnit(String v) { value = v; }

    public String value() { return value; }

    /**
     * Needs the exact camel-case token: "tenThousands" gives TEN_THOUSANDS, while "TenThousands"
     * or null throws IllegalArgumentException.
     */
    public static STBuiltInUnit fromValue(String v) {
        for (STBuiltInUnit c: STBuiltInUnit.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
