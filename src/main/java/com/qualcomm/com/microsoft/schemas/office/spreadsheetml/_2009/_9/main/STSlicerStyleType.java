/*
 * Maps the eight slicer style type names, which combine hovered, selected and data states, to enum
 * constants. value() returns the attribute text and fromValue parses it back.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

/**
 * Slicer Style Type
 *
 */

public enum STSlicerStyleType {

    UNSELECTED_ITEM_WITH_DATA("unselectedItemWithData"),
    SELECTED_ITEM_WITH_DATA("selectedItemWithData"),
    UNSELECTED_ITEM_WITH_NO_DATA("unselectedItemWithNoData"),
    SELECTED_ITEM_WITH_NO_DATA("selectedItemWithNoData"),
    HOVERED_UNSELECTED_ITEM_WITH_DATA("hoveredUnselectedItemWithData"),
    HOVERED_SELECTED_ITEM_WITH_DATA("hoveredSelectedItemWithData"),
    HOVERED_UNSELECTED_ITEM_WITH_NO_DATA("hoveredUnselectedItemWithNoData"),
    HOVERED_SELECTED_ITEM_WITH_NO_DATA("hoveredSelectedItemWithNoData");
    private final String value;

    STSlicerStyleType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Walks values() in declaration order and returns the first constant whose text equals v.
     * "hoveredSelectedItemWithNoData" gives HOVERED_SELECTED_ITEM_WITH_NO_DATA. Anything
     * unmatched, including null, throws IllegalArgumentException with v as its message.
     */
    public static STSlicerStyleType fromValue(String v) {
        for (STSlicerStyleType c: STSlicerStyleType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
