/*
 * Maps eight view kinds to camel-case XML strings such as "sldView"; value() writes the string and
 * fromValue() turns it back into the constant.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STViewType {

    SLD_VIEW("sldView"),
    SLD_MASTER_VIEW("sldMasterView"),
    NOTES_VIEW("notesView"),
    HANDOUT_VIEW("handoutView"),
    NOTES_MASTER_VIEW("notesMasterView"),
    OUTLINE_VIEW("outlineView"),
    SLD_SORTER_VIEW("sldSorterView"),
    SLD_THUMBNAIL_VIEW("sldThumbnailView");
    private final String value;

    STViewType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact comparison, so "SldView" or an enum name like "SLD_VIEW" throws.
     */
    public static STViewType fromValue(String v) {
        for (STViewType c: STViewType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
