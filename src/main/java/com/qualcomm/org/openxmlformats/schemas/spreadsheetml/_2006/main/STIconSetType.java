/*
 * Maps seventeen icon-set constants to strings that begin with a digit; because Java identifiers
 * cannot start with a digit, each constant name carries a leading underscore, so _3Arrows holds
 * "3Arrows".
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STIconSetType {

    _3Arrows("3Arrows"),
    _3ArrowsGray("3ArrowsGray"),
    _3Flags("3Flags"),
    _3TrafficLights1("3TrafficLights1"),
    _3TrafficLights2("3TrafficLights2"),
    _3Signs("3Signs"),
    _3Symbols("3Symbols"),
    _3Symbols2("3Symbols2"),
    _4Arrows("4Arrows"),
    _4ArrowsGray("4ArrowsGray"),
    _4RedToBlack("4RedToBlack"),
    _4Rating("4Rating"),
    _4TrafficLights("4TrafficLights"),
    _5Arrows("5Arrows"),
    _5ArrowsGray("5ArrowsGray"),
    _5Rating("5Rating"),
    _5Quarters("5Quarters");

    private final String value;

    STIconSetType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Lookup takes the string without the underscore: fromValue("3Flags") returns _3Flags, while
     * fromValue("_3Flags") matches nothing and throws IllegalArgumentException.
     */
    public static STIconSetType fromValue(String v) {
        for (STIconSetType c: STIconSetType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
