package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

/**
 * Frame shape values; each constant keeps the exact attribute text it is matched against.
 */
public enum STPhotoAlbumFrameShape {
    /**
     * Photo Album Rectangular Picture Frame Shape Style
     */
    FRAME_STYLE_1("frameStyle1"),
    /**
     * Photo Album Rectangular Center Shadow Picture Frame Shape Style
     */
    FRAME_STYLE_2("frameStyle2"),
    /**
     * Rotated Photo Album Rectangular Picture Frame Shape Style
     */
    FRAME_STYLE_3("frameStyle3"),
    /**
     * Photo Album Simple Frame, White
     */
    FRAME_STYLE_4("frameStyle4"),
    /**
     * Photo Album Simple Frame, Black
     */
    FRAME_STYLE_5("frameStyle5"),
    /**
     * Photo Album Compound Frame, White
     */
    FRAME_STYLE_6("frameStyle6"),
    /**
     * Photo Album Compound Frame, Black
     */
    FRAME_STYLE_7("frameStyle7");
    private final String value;

    STPhotoAlbumFrameShape(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case sensitive exact match, so for example "FrameStyle1" is rejected; a null or unknown
     * value throws IllegalArgumentException.
     */
    public static STPhotoAlbumFrameShape fromValue(String v) {
        for (STPhotoAlbumFrameShape c: values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
