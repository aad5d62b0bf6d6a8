/*
 * Maps the nine print-content strings, such as "handouts6", to constants. fromValue requires an
 * exact, case-sensitive match and throws IllegalArgumentException carrying the input for anything
 * else, including "handouts5".
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STPrintWhat {
    SLIDES("slides"),
    HANDOUTS_1("handouts1"),
    HANDOUTS_2("handouts2"),
    HANDOUTS_3("handouts3"),
    HANDOUTS_4("handouts4"),
    HANDOUTS_6("handouts6"),
    HANDOUTS_9("handouts9"),
    NOTES("notes"),
    OUTLINE("outline");
    private final String value;

    STPrintWhat(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STPrintWhat fromValue(String v) {
        for (STPrintWhat c: values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
