/*
 * Holds the editor-group names as constants, each carrying its lowercase string; value() writes a
 * constant out and fromValue reads one back with a case-sensitive scan.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STEdGrp {
    NONE ("none"),
    EVERYONE ("everyone"),
    ADMINISTRATORS ("administrators"),
    CONTRIBUTORS ("contributors"),
    EDITORS ("editors"),
    OWNERS ("owners"),
    CURRENT ("current")
    ;

    private final String value;
    STEdGrp(String v) {
        value = v;
    }
    public String value() {
        return value;
    }
    public static STEdGrp fromValue(String v) {
        STEdGrp[] c = STEdGrp.values();
        for (int i = 0; i < c.length; i++) {
            if (c[i].value.equals(v)) {
                return c[i];
            }
        }
        // For example "Editors" fails the match against "editors" and throws here.
        throw new IllegalArgumentException(v);
    }


}
