/*
 * Eighteen constants each hold a camel-case token such as "cellIs" or "top10". value() returns the
 * token, and fromValue finds the constant that owns it.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STCfType {

    EXPRESSION("expression"),
    CELL_IS("cellIs"),
    COLOR_SCALE("colorScale"),
    DATA_BAR("dataBar"),
    ICON_SET("iconSet"),
    TOP_10("top10"),
    UNIQUE_VALUES("uniqueValues"),
    DUPLICATE_VALUES("duplicateValues"),
    CONTAINS_TEXT("containsText"),
    NOT_CONTAINS_TEXT("notContainsText"),
    BEGINS_WITH("beginsWith"),
    ENDS_WITH("endsWith"),
    CONTAINS_BLANKS("containsBlanks"),
    NOT_CONTAINS_BLANKS("notContainsBlanks"),
    CONTAINS_ERRORS("containsErrors"),
    NOT_CONTAINS_ERRORS("notContainsErrors"),
    TIME_PERIOD("timePeriod"),
    ABOVE_AVERAGE("aboveAverage");

    private final String value;

    STCfType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Tokens differ from constant names, for example TOP_10 holds "top10". So fromValue("top10")
     * succeeds where Enum.valueOf would need "TOP_10", and no match throws.
     */
    public static STCfType fromValue(String v) {
        for (STCfType c: STCfType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
