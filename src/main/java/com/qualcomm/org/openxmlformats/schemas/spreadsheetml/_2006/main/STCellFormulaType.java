/*
 * Four constants wrap the tokens "normal", "array", "dataTable" and "shared", and value() and
 * fromValue convert each way.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STCellFormulaType {

    NORMAL("normal"),
    ARRAY("array"),
    DATA_TABLE("dataTable"),
    SHARED("shared");

    private final String value;

    STCellFormulaType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * fromValue("dataTable") returns DATA_TABLE on the third check, while "datatable" throws.
     */
    public static STCellFormulaType fromValue(String v) {
        for (STCellFormulaType c: STCellFormulaType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
