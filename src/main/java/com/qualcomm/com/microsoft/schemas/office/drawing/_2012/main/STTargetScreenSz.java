/*
 * Lists the eleven screen-size strings, such as "800x600", as constants. value() gives a
 * constant's text, and fromValue finds the constant for a given text.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2012.main;

public enum STTargetScreenSz {

    _544X376_("544x376"),
    _640X480_("640x480"),
    _720X512_("720x512"),
    _800X600_("800x600"),
    _1024X768_("1024x768"),
    _1152X882_("1152x882"),
    _1152X900_("1152x900"),
    _1280X1024_("1280x1024"),
    _1600X1200_("1600x1200"),
    _1800X1440_("1800x1440"),
    _1920X1200_("1920x1200");
    private final String value;

    STTargetScreenSz(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in declaration order with a case-sensitive match. "1024x768" yields
     * _1024X768_, while "1024X768", an unlisted size or null throws IllegalArgumentException.
     */
    public static STTargetScreenSz fromValue(String v) {
        for (STTargetScreenSz c: STTargetScreenSz.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
