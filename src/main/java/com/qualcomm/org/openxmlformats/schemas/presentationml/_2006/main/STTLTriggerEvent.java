/*
 * Maps eleven trigger events to their camel-case XML strings, translating in both directions
 * through value() and fromValue().
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STTLTriggerEvent {

    ON_BEGIN("onBegin"),
    ON_END("onEnd"),
    BEGIN("begin"),
    END("end"),
    ON_CLICK("onClick"),
    ON_DBL_CLICK("onDblClick"),
    ON_MOUSE_OVER("onMouseOver"),
    ON_MOUSE_OUT("onMouseOut"),
    ON_NEXT("onNext"),
    ON_PREV("onPrev"),
    ON_STOP_AUDIO("onStopAudio");
    private final String value;

    STTLTriggerEvent(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * A linear scan over all eleven constants; "onBegin" matches ON_BEGIN while "begin" matches
     * BEGIN, since the comparison is exact.
     */
    public static STTLTriggerEvent fromValue(String v) {
        for (STTLTriggerEvent c: STTLTriggerEvent.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
