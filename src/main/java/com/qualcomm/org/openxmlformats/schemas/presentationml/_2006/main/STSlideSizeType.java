package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

/**
 * Slide size kinds; several values keep upper case letters, such as A4 and B4ISO, that must match
 * exactly.
 */
public enum STSlideSizeType {
    /**
     * Screen Dimensions: 4 x 3 Aspect Ratio
     */
    SCREEN_4_X_3("screen4x3"),
    /**
     * US Letter Paper (8 1/2 x 11 in)
     */
    LETTER("letter"),
    /**
     * A4 Paper (210 x 297 mm)
     */
    A_4("A4"),
    /**
     * 35mm Paper (35 x 24)
     */
    _35MM_("35mm"),
    /**
     * Overhead Projector Transparency
     */
    OVERHEAD("overhead"),
    /**
     * Banner (7.51 x 1 in)
     */
    BANNER("banner"),
    /**
     * Custom Slide Show Dimensions
     */
    CUSTOM("custom"),
    /**
     * Ledger Paper (11 x 17 in)
     */
    LEDGER("ledger"),
    /**
     * A3 Paper (297 x 420 mm)
     */
    A_3("A3"),
    /**
     * B4 (ISO) Paper (250 x 353 mm)
     */
    B_4_ISO("B4ISO"),
    /**
     * B5 (ISO) Paper (176 x 250 mm)
     */
    B_5_ISO("B5ISO"),
    /**
     * B4 (JIS) Paper (257 x 364 mm)
     */
    B_4_JIS("B4JIS"),
    /**
     * B5 (JIS) Paper (182 x 257 mm)
     */
    B_5_JIS("B5JIS"),
    /**
     * Japanese Hagaki Postcard (100 x 148 mm)
     */
    HAGAKI_CARD("hagakiCard"),
    /**
     * Screen Dimensions: 16 x 9 Aspect Ratio
     */
    SCREEN_16_X_9("screen16x9"),
    /**
     * Screen Dimensions: 16 x 10 Aspect Ratio
     */
    SCREEN_16_X_10("screen16x10");
    private final String value;

    STSlideSizeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is case sensitive, so "a4" fails while "A4" gives A_4; any unknown or null value
     * throws IllegalArgumentException with the input as message.
     */
    public static STSlideSizeType fromValue(String v) {
        for (STSlideSizeType c: values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
