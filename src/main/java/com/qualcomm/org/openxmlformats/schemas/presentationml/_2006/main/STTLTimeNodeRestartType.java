/*
 * ALWAYS, WHEN_NOT_ACTIVE and NEVER map to "always", "whenNotActive" and "never", and the enum
 * converts either way.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STTLTimeNodeRestartType {

    ALWAYS("always"),
    WHEN_NOT_ACTIVE("whenNotActive"),
    NEVER("never");

    private final String value;

    STTLTimeNodeRestartType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * fromValue("whenNotActive") returns WHEN_NOT_ACTIVE on the second check, while
     * "whennotactive" throws.
     */
    public static STTLTimeNodeRestartType fromValue(String v) {
        for (STTLTimeNodeRestartType c: STTLTimeNodeRestartType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
