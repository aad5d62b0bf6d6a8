/*
 * Seven constants, each holding a one-letter string that is its own name in lower case; value()
 * returns that string, and fromValue finds the constant that owns it.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STMdxFunctionType {

    M("m"),
    V("v"),
    S("s"),
    C("c"),
    R("r"),
    P("p"),
    K("k");

    private final String value;

    STMdxFunctionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Uppercase input such as "M" matches none of the constants and throws
     * IllegalArgumentException.
     */
    public static STMdxFunctionType fromValue(String v) {
        for (STMdxFunctionType c: STMdxFunctionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
