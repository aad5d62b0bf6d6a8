/*
 * Maps each light rig preset to its XML attribute text, kept in the private value field. value()
 * returns that text, and fromValue turns text back into a constant.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

public enum STLightRigType
{
	LEGACY_FLAT_1("legacyFlat1"), LEGACY_FLAT_2("legacyFlat2"), LEGACY_FLAT_3("legacyFlat3"), LEGACY_FLAT_4("legacyFlat4"),
	LEGACY_NORMAL_1("legacyNormal1"), LEGACY_NORMAL_2("legacyNormal2"), LEGACY_NORMAL_3("legacyNormal3"), LEGACY_NORMAL_4("legacyNormal4"),
	LEGACY_HARSH_1("legacyHarsh1"), LEGACY_HARSH_2("legacyHarsh2"), LEGACY_HARSH_3("legacyHarsh3"), LEGACY_HARSH_4("legacyHarsh4"),
	THREE_PT("threePt"), BALANCED("balanced"), SOFT("soft"), HARSH("harsh"), FLOOD("flood"), CONTRASTING("contrasting"), MORNING("morning"), SUNRISE("sunrise"), SUNSET("sunset"), CHILLY("chilly"), FREEZING("freezing"),
	FLAT("flat"), TWO_PT("twoPt"), GLOW("glow"), BRIGHT_ROOM("brightRoom");
	
	private final String value;
	
	STLightRigType( String v )
		{ value = v; }
	
	public String value()
		{ return value; }
	
	/**
	 * Scans all 27 constants in declaration order using equals, so matching is case-sensitive. For
	 * example, "threePt" gives THREE_PT, but "ThreePt" or null throws IllegalArgumentException.
	 */
	public static STLightRigType fromValue( String v )
	{
		for (STLightRigType level : STLightRigType.values() ) {
			if (level.value.equals(v) ) {
				return level;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
