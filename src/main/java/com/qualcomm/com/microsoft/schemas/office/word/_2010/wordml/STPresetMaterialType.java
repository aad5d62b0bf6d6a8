/*
 * Maps each preset material to its XML attribute text: value() returns the text, and fromValue
 * reverses it.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

public enum STPresetMaterialType
{
	LEGACY_MATTE("legacyMatte"), LEGACY_PLASTIC("legacyPlastic"), LEGACY_METAL("legacyMetal"), LEGACY_WIREFRAME("legacyWireframe"),
	MATTE("matte"), PLASTIC("plastic"), METAL("metal"), WARM_MATTE("warmMatte"),
	TRANSLUCENT_POWDER("translucentPowder"), POWDER("powder"), DK_EDGE("dkEdge"), SOFT_EDGE("softEdge"),
	CLEAR("clear"), FLAT("flat"), SOFTMETAL("softmetal"), NONE("none");
	
	private final String value;
	
	STPresetMaterialType( String v )
		{ value = v; }

	public String value()
		{ return value; }
	
	/**
	 * Exact, case-sensitive scan: "softmetal" gives SOFTMETAL, while "softMetal" or null throws
	 * IllegalArgumentException carrying the input.
	 */
	public static STPresetMaterialType fromValue(String v) {
		for (STPresetMaterialType level: STPresetMaterialType.values()) {
			if (level.value.equals(v)) {
				return level;
			}
		}
		throw new IllegalArgumentException(v);
	}
	
}
