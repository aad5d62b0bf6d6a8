/*
 * Maps the capitalized tokens "Embed" and "Link" to constants; fromValue("embed") throws, because
 * matching uses String.equals.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

public enum STOLEType {

    EMBED("Embed"),
    LINK("Link");

    private final String value;

    STOLEType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STOLEType fromValue(String v) {
        for (STOLEType c: STOLEType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
