/*
 * Maps the eleven object-type names, which are capitalized in the attribute text, to enum
 * constants. value() gives the text back.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

/**
 * Object Type
 *
 */

public enum STObjectType {

    BUTTON("Button"),
    CHECK_BOX("CheckBox"),
    DROP("Drop"),
    G_BOX("GBox"),
    LABEL("Label"),
    LIST("List"),
    RADIO("Radio"),
    SCROLL("Scroll"),
    SPIN("Spin"),
    EDIT_BOX("EditBox"),
    DIALOG("Dialog");
    private final String value;

    STObjectType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * This is a case-sensitive match: "CheckBox" gives CHECK_BOX, but "checkBox" or null throws
     * IllegalArgumentException.
     */
    public static STObjectType fromValue(String v) {
        for (STObjectType c: STObjectType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
