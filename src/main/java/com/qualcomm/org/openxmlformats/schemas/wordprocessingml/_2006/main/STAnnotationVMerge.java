/*
 * Maps the two vertical-merge strings, cont and rest, to enum constants and back. fromValue scans
 * values() with case-sensitive equals, so "rest" gives REST while "Rest" or null throws
 * IllegalArgumentException.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

/**
 * Vertical merge values of an annotated table cell.
 */
public enum STAnnotationVMerge {

    CONT("cont"),

    REST("rest");
    private final String value;

    STAnnotationVMerge(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STAnnotationVMerge fromValue(String v) {
        STAnnotationVMerge[] enums = STAnnotationVMerge.values();
        for (int i = 0; i < enums.length; i ++) {
            if (enums[ i ].value.equals(v)) {
                return enums[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

}
