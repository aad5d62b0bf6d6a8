/*
 * Maps the thirteen axis keywords used by CTWhen's axis attribute to constants and back.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

public enum STAxisType {

    SELF("self"),
    CH("ch"),
    DES("des"),
    DES_OR_SELF("desOrSelf"),
    PAR("par"),
    ANCST("ancst"),
    ANCST_OR_SELF("ancstOrSelf"),
    FOLLOW_SIB("followSib"),
    PRECED_SIB("precedSib"),
    FOLLOW("follow"),
    PRECED("preced"),
    ROOT("root"),
    NONE("none");
    private final String value;

    STAxisType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Called once per split token by CTWhen.setManyAxis; no match, including an empty token or
     * null, throws IllegalArgumentException.
     */
    public static STAxisType fromValue(String v) {
        for (STAxisType c: STAxisType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
