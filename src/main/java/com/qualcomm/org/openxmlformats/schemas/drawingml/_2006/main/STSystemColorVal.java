/*
 * Maps the 30 system colour constants to their tokens and back. value() and fromValue() work from
 * the token field, never from the constant name.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STSystemColorVal {

    SCROLL_BAR("scrollBar"),
    BACKGROUND("background"),
    ACTIVE_CAPTION("activeCaption"),
    INACTIVE_CAPTION("inactiveCaption"),
    MENU("menu"),
    WINDOW("window"),
    WINDOW_FRAME("windowFrame"),
    MENU_TEXT("menuText"),
    WINDOW_TEXT("windowText"),
    CAPTION_TEXT("captionText"),
    ACTIVE_BORDER("activeBorder"),
    INACTIVE_BORDER("inactiveBorder"),
    APP_WORKSPACE("appWorkspace"),
    HIGHLIGHT("highlight"),
    HIGHLIGHT_TEXT("highlightText"),
    BTN_FACE("btnFace"),
    BTN_SHADOW("btnShadow"),
    GRAY_TEXT("grayText"),
    BTN_TEXT("btnText"),
    INACTIVE_CAPTION_TEXT("inactiveCaptionText"),
    BTN_HIGHLIGHT("btnHighlight"),
    /**
     * name() here returns "_3DDKSHADOW_", which differs from the token in both case and
     * underscores, so only value() yields the text to write.
     */
    _3DDKSHADOW_("3dDkShadow"), // illegal Java symbol so escape
    _3DLIGHT_("3dLight"),       // illegal Java symbol so escape
    INFO_TEXT("infoText"),
    INFO_BK("infoBk"),
    HOT_LIGHT("hotLight"),
    GRADIENT_ACTIVE_CAPTION("gradientActiveCaption"),
    GRADIENT_INACTIVE_CAPTION("gradientInactiveCaption"),
    MENU_HIGHLIGHT("menuHighlight"),
    MENU_BAR("menuBar");
    private final String value;

    STSystemColorVal(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The lookup is exact and case-sensitive: "3dDkShadow" returns _3DDKSHADOW_, while
     * "3DDKSHADOW" or any unlisted token throws IllegalArgumentException.
     */
    public static STSystemColorVal fromValue(String v) {
        for (STSystemColorVal c : STSystemColorVal.values()) {
            if ((c.value).equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
