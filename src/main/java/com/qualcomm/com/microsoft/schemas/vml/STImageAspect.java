/*
 * Links three constants to string tokens so they can be written with value() and parsed with
 * fromValue().
 */
package com.qualcomm.com.microsoft.schemas.vml;

public enum STImageAspect {

    IGNORE("ignore"),
    AT_MOST("atMost"),
    AT_LEAST("atLeast");

    private final String value;

    STImageAspect(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STImageAspect fromValue(String v) {
        for (STImageAspect c: STImageAspect.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Thrown for null or any unlisted token, such as "atmost".
        throw new IllegalArgumentException(v);
    }

}
