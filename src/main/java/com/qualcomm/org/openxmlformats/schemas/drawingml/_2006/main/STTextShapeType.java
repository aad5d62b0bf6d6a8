/*
 * Forty-one text shape keywords mapped to constants; value() returns the camel-case keyword and
 * fromValue resolves a keyword back to its constant by exact comparison. Constant names are the
 * keywords with underscores at each word and digit boundary, e.g. textArchUpPour is
 * TEXT_ARCH_UP_POUR.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STTextShapeType {

    TEXT_NO_SHAPE("textNoShape"),
    TEXT_PLAIN("textPlain"),
    TEXT_STOP("textStop"),
    TEXT_TRIANGLE("textTriangle"),
    TEXT_TRIANGLE_INVERTED("textTriangleInverted"),
    TEXT_CHEVRON("textChevron"),
    TEXT_CHEVRON_INVERTED("textChevronInverted"),
    TEXT_RING_INSIDE("textRingInside"),
    TEXT_RING_OUTSIDE("textRingOutside"),
    TEXT_ARCH_UP("textArchUp"),
    TEXT_ARCH_DOWN("textArchDown"),
    TEXT_CIRCLE("textCircle"),
    TEXT_BUTTON("textButton"),
    TEXT_ARCH_UP_POUR("textArchUpPour"),
    TEXT_ARCH_DOWN_POUR("textArchDownPour"),
    TEXT_CIRCLE_POUR("textCirclePour"),
    TEXT_BUTTON_POUR("textButtonPour"),
    TEXT_CURVE_UP("textCurveUp"),
    TEXT_CURVE_DOWN("textCurveDown"),
    TEXT_CAN_UP("textCanUp"),
    TEXT_CAN_DOWN("textCanDown"),
    /**
     * The wave constants cover textWave1, textWave2, textDoubleWave1 and textWave4 only, so
     * fromValue("textWave3") or fromValue("textDoubleWave2") throws.
     */
    TEXT_WAVE_1("textWave1"),
    TEXT_WAVE_2("textWave2"),
    TEXT_DOUBLE_WAVE_1("textDoubleWave1"),
    TEXT_WAVE_4("textWave4"),
    TEXT_INFLATE("textInflate"),
    TEXT_DEFLATE("textDeflate"),
    TEXT_INFLATE_BOTTOM("textInflateBottom"),
    TEXT_DEFLATE_BOTTOM("textDeflateBottom"),
    TEXT_INFLATE_TOP("textInflateTop"),
    TEXT_DEFLATE_TOP("textDeflateTop"),
    TEXT_DEFLATE_INFLATE("textDeflateInflate"),
    TEXT_DEFLATE_INFLATE_DEFLATE("textDeflateInflateDeflate"),
    TEXT_FADE_RIGHT("textFadeRight"),
    TEXT_FADE_LEFT("textFadeLeft"),
    TEXT_FADE_UP("textFadeUp"),
    TEXT_FADE_DOWN("textFadeDown"),
    TEXT_SLANT_UP("textSlantUp"),
    TEXT_SLANT_DOWN("textSlantDown"),
    TEXT_CASCADE_UP("textCascadeUp"),
    TEXT_CASCADE_DOWN("textCascadeDown");

    private final String value;

    STTextShapeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans all 41 constants in order until String.equals succeeds; a miss, including null, throws
     * IllegalArgumentException.
     */
    public static STTextShapeType fromValue(String v) {
        for (STTextShapeType c: STTextShapeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
