/*
 * Maps table justification strings to constants and back, kept apart from STJc and limited to five
 * values, so "both" throws here where STJc would accept it.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STJcTable {
    CENTER ("center"),
    END ("end"),
    LEFT ("left"),
    RIGHT ("right"),
    START ("start")
    ;

    private final String value;
    STJcTable(String v) {
        value = v;
    }
    public String value() {
        return value;
    }
    public static STJcTable fromValue(String v) {
        STJcTable[] c = STJcTable.values();
        for (int i = 0; i < c.length; i++) {
            if (c[i].value.equals(v)) {
                return c[i];
            }
        }
        throw new IllegalArgumentException(v);
    }


}
