package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

/**
 * -- ---------------------------------------------------------------------
 * -	Simple Type: STVariableType
 * -	TDescription:
 * -	This simple type defines the available settings for the variable types
 * -	that may be applied to a diagram.
 * -- ---------------------------------------------------------------------
 */
public enum STVariableType  {

    /**
     * Each constant maps to the camel-case token used in the XML; the Java name is only an
     * upper-case form of it.
     */
    NONE("none"),
    ORG_CHART("orgChart"),
    CH_MAX("chMax"),
    CH_PREF("chPref"),
    BUL_ENABLED("bulEnabled"),
    DIR("dir"),
    HIER_BRANCH("hierBranch"),
    ANIM_ONE("animOne"),
    ANIM_LVL("animLvl"),
    RESIZE_HANDLES("resizeHandles");
    private final String value;

    STVariableType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear scan over ten constants is case-sensitive, so "orgchart" fails while "orgChart"
     * matches; unknown or null input throws IllegalArgumentException with the value as message.
     */
    public static STVariableType fromValue(String v) {
        for (STVariableType c: STVariableType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
