/*
 * Maps eleven screen sizes, written as strings like "800x600", to constants whose names wrap the
 * same digits in underscores, since a Java identifier cannot start with a digit.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STWebScreenSize {

    _544X376_("544x376"),
    _640X480_("640x480"),
    _720X512_("720x512"),
    _800X600_("800x600"),
    _1024X768_("1024x768"),
    _1152X882_("1152x882"),
    _1152X900_("1152x900"),
    _1280X1024_("1280x1024"),
    _1600X1200_("1600x1200"),
    _1800X1400_("1800x1400"),
    _1920X1200_("1920x1200");
    private final String value;

    STWebScreenSize(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * "1024x768" returns _1024X768_, but "1024X768" with a capital X throws.
     */
    public static STWebScreenSize fromValue(String v) {
        for (STWebScreenSize c: STWebScreenSize.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
