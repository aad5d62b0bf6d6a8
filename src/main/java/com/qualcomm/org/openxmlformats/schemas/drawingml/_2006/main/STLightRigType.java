/*
 * Maps each lighting rig constant to the exact string token it is written as, and back again,
 * through value() and fromValue(). Lookup is a case-sensitive linear scan over all 27 constants.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STLightRigType {

    LEGACY_FLAT_1("legacyFlat1"),
    LEGACY_FLAT_2("legacyFlat2"),
    LEGACY_FLAT_3("legacyFlat3"),
    LEGACY_FLAT_4("legacyFlat4"),
    LEGACY_NORMAL_1("legacyNormal1"),
    LEGACY_NORMAL_2("legacyNormal2"),
    LEGACY_NORMAL_3("legacyNormal3"),
    LEGACY_NORMAL_4("legacyNormal4"),
    LEGACY_HARSH_1("legacyHarsh1"),
    LEGACY_HARSH_2("legacyHarsh2"),
    LEGACY_HARSH_3("legacyHarsh3"),
    LEGACY_HARSH_4("legacyHarsh4"),
    THREE_PT("threePt"),
    BALANCED("balanced"),
    SOFT("soft"),
    HARSH("harsh"),
    FLOOD("flood"),
    CONTRASTING("contrasting"),
    MORNING("morning"),
    SUNRISE("sunrise"),
    SUNSET("sunset"),
    CHILLY("chilly"),
    FREEZING("freezing"),
    FLAT("flat"),
    TWO_PT("twoPt"),
    GLOW("glow"),
    BRIGHT_ROOM("brightRoom");
    private final String value;

    STLightRigType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Throws IllegalArgumentException for any token not listed, including ones that differ only in
     * case: "flat" returns FLAT but "Flat" throws. A null argument matches nothing and also
     * throws.
     */
    public static STLightRigType fromValue(String v) {
        for (STLightRigType c : STLightRigType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
