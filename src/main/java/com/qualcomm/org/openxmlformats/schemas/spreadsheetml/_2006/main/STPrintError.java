/*
 * Four print-error constants with their strings; NA stores an uppercase "NA", unlike the lowercase
 * strings of the others.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STPrintError {

    DISPLAYED("displayed"),
    BLANK("blank"),
    DASH("dash"),
    NA("NA");

    private final String value;

    STPrintError(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * So fromValue("na") throws IllegalArgumentException, while fromValue("NA") returns NA.
     */
    public static STPrintError fromValue(String v) {
        for (STPrintError c: STPrintError.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
