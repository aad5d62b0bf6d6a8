/*
 * Maps the 15 material preset constants to their string tokens and back through value() and
 * fromValue().
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STPresetMaterialType {

    LEGACY_MATTE("legacyMatte"),
    LEGACY_PLASTIC("legacyPlastic"),
    LEGACY_METAL("legacyMetal"),
    LEGACY_WIREFRAME("legacyWireframe"),
    MATTE("matte"),
    PLASTIC("plastic"),
    METAL("metal"),
    WARM_MATTE("warmMatte"),
    TRANSLUCENT_POWDER("translucentPowder"),
    POWDER("powder"),
    DK_EDGE("dkEdge"),
    SOFT_EDGE("softEdge"),
    CLEAR("clear"),
    /**
     * FLAT here is a separate constant from FLAT in the light rig type. The same "flat" token
     * resolves to whichever enum's fromValue() is called.
     */
    FLAT("flat"),
    SOFTMETAL("softmetal");
    private final String value;

    STPresetMaterialType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static STPresetMaterialType fromValue(String v) {
        for (STPresetMaterialType c : STPresetMaterialType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
