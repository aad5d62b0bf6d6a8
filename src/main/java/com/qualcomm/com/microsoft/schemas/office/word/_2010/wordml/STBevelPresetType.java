/*
 * Maps each bevel preset to its XML attribute text: value() gives the text for writing, and
 * fromValue looks it up for reading.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

public enum STBevelPresetType
{
	RELAXED_INSET("relaxedInset"), CIRCLE("circle"), SLOPE("slope"), CROSS("cross"), ANGLE("angle"), SOFT_ROUND("softRound"), CONVEX("convex"), COOL_SLANT("coolSlant"), DIVOT("divot"), RIBLET("riblet"), HARD_EDGE("hardEdge"), ART_DECO("artDeco");
	
	private final String value;
	
	STBevelPresetType( String v )
		{ value = v; }

	public String value()
		{ return value; }
	
	/**
	 * Linear scan by exact, case-sensitive match; unknown or null input throws
	 * IllegalArgumentException.
	 */
	public static STBevelPresetType fromValue(String v) {
		for (STBevelPresetType level: STBevelPresetType.values()) {
			if (level.value.equals(v)) {
				return level;
			}
		}
		throw new IllegalArgumentException(v);
	}
	
}
