/*
 * Nine constants each carry a camel-case token such as "clickEffect" or "tmRoot". value() returns
 * the token, and fromValue maps it back.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STTLTimeNodeType {

    CLICK_EFFECT("clickEffect"),
    WITH_EFFECT("withEffect"),
    AFTER_EFFECT("afterEffect"),
    MAIN_SEQ("mainSeq"),
    INTERACTIVE_SEQ("interactiveSeq"),
    CLICK_PAR("clickPar"),
    WITH_GROUP("withGroup"),
    AFTER_GROUP("afterGroup"),
    TM_ROOT("tmRoot");

    private final String value;

    STTLTimeNodeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * In the worst case it scans all nine constants in declaration order. The tokens are distinct,
     * so at most one can match, and no match means an exception.
     */
    public static STTLTimeNodeType fromValue(String v) {
        for (STTLTimeNodeType c: STTLTimeNodeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
