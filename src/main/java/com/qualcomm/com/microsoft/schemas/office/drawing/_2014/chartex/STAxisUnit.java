/*
 * Maps ten unit strings in camel case, such as tenThousands, to constants; value returns the
 * string exactly as declared.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

public enum STAxisUnit {

    HUNDREDS("hundreds"),
    THOUSANDS("thousands"),
    TEN_THOUSANDS("tenThousands"),
    HUNDRED_THOUSANDS("hundredThousands"),
    MILLIONS("millions"),
    TEN_MILLIONS("tenMillions"),
    HUNDRED_MILLIONS("hundredMillions"),
    BILLIONS("billions"),
    TRILLIONS("trillions"),
    PERCENTAGE("percentage");

    private final String value;

    STAxisUnit(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact: fromValue("tenThousands") gives TEN_THOUSANDS, while "TEN_THOUSANDS" or
     * "ten_thousands" throws IllegalArgumentException carrying the rejected string.
     */
    public static STAxisUnit fromValue(String v) {
        for (STAxisUnit c: STAxisUnit.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
