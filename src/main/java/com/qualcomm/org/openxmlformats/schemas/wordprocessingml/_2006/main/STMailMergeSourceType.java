/*
 * Maps mail merge data source types to strings and back; fromValue compares the input with each
 * constant's string in declaration order.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

public enum STMailMergeSourceType {
    DATABASE ("database"),
    ADDRESS_BOOK ("addressBook"),
    DOCUMENT_1 ("document1"),
    DOCUMENT_2 ("document2"),
    TEXT ("text"),
    EMAIL ("email"),
    NATIVE ("native"),
    LEGACY ("legacy"),
    MASTER ("master")
    ;

    private final String value;
    STMailMergeSourceType(String v) {
        value = v;
    }
    public String value() {
        return value;
    }
    public static STMailMergeSourceType fromValue(String v) {
        // Constant names are not turned into strings mechanically: DOCUMENT_1 holds "document1"
        // and ADDRESS_BOOK holds "addressBook", so the stored value is what gets compared.
        STMailMergeSourceType[] c = STMailMergeSourceType.values();
        for (int i = 0; i < c.length; i++) {
            if (c[i].value.equals(v)) {
                return c[i];
            }
        }
        throw new IllegalArgumentException(v);
    }


}
