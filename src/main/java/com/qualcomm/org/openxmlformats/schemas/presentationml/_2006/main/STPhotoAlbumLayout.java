package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

/**
 * Layout values; constants whose text starts with a digit use a leading underscore because Java
 * names can't start with one.
 */
public enum STPhotoAlbumLayout {
    /**
     * Fit to Slide layout for Photo Album
     */
    FIT_TO_SLIDE("fitToSlide"),
    /**
     * 1 Picture layout for Photo Album
     */
    _1PIC_("1pic"),
    /**
     * 2 Pictures layout for Photo Album
     */
    _2PIC_("2pic"),
    /**
     * 4 Pictures layout for Photo Album
     */
    _4PIC_("4pic"),
    /**
     * 1 Picture with Title layout for Photo Album
     */
    _1PICTITLE_("1picTitle"),
    /**
     * 2 Pictures with Title layout for Photo Album
     */
    _2PICTITLE_("2picTitle"),
    /**
     * 4 Pictures with Title layout for Photo Album
     */
    _4PICTITLE_("4picTitle");
    private final String value;

    STPhotoAlbumLayout(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact text match, for example "2pic" gives _2PIC_; a null or unknown value throws
     * IllegalArgumentException.
     */
    public static STPhotoAlbumLayout fromValue(String v) {
        for (STPhotoAlbumLayout c: values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
