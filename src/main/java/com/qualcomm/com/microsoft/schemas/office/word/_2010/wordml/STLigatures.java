/*
 * Maps the sixteen ligature tokens to constants and back; fromValue() scans values() for an exact
 * match and throws IllegalArgumentException when none is found.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

public enum STLigatures {

    NONE("none"),
    STANDARD("standard"),
    CONTEXTUAL("contextual"),
    HISTORICAL("historical"),
    DISCRETIONAL("discretional"),
    STANDARD_CONTEXTUAL("standardContextual"),
    STANDARD_HISTORICAL("standardHistorical"),
    CONTEXTUAL_HISTORICAL("contextualHistorical"),
    STANDARD_DISCRETIONAL("standardDiscretional"),
    CONTEXTUAL_DISCRETIONAL("contextualDiscretional"),
    HISTORICAL_DISCRETIONAL("historicalDiscretional"),
    STANDARD_CONTEXTUAL_HISTORICAL("standardContextualHistorical"),
    STANDARD_CONTEXTUAL_DISCRETIONAL("standardContextualDiscretional"),
    STANDARD_HISTORICAL_DISCRETIONAL("standardHistoricalDiscretional"),
    CONTEXTUAL_HISTORICAL_DISCRETIONAL("contextualHistoricalDiscretional"),
    /**
     * Combined tokens are single strings, not parsed sets: "standardContextual" matches only
     * STANDARD_CONTEXTUAL, and a reordered form such as "contextualStandard" throws.
     */
    ALL("all");

    private final String value;

    STLigatures(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STLigatures fromValue(String v) {
        for (STLigatures c: STLigatures.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
