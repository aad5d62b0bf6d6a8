/*
 * The three constants DISCRETE, LIN and FMLA each carry a short token, which value() exposes and
 * fromValue maps back to the constant.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STTLAnimateBehaviorCalcMode {

    DISCRETE("discrete"),
    LIN("lin"),
    FMLA("fmla");

    private final String value;

    STTLAnimateBehaviorCalcMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The tokens are distinct, so declaration order never changes which constant is returned.
     */
    public static STTLAnimateBehaviorCalcMode fromValue(String v) {
        for (STTLAnimateBehaviorCalcMode c: STTLAnimateBehaviorCalcMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
