package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

/**
 * Types of Non-Proofing Regions for Document.
 */
public enum STProofErr {

	// Beginning of Spelling Error
	SPELL_START("spellStart"),
	// End of Spelling Error
	SPELL_END("spellEnd"),
	// Beginning of Grammatical Error
	GRAM_START("gramStart"),
	// End of Grammatical Error
	GRAM_END("gramEnd");

	private final String value;

	/**
	 * The string kept here is what value() hands back for writing.
	 */
	STProofErr(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static STProofErr fromValue(String v) {
		STProofErr[] e = STProofErr.values();
		for (int i = 0; i < e.length; i++) {
			// Start and end markers are separate constants, so a lookup never pairs them; matching
			// is case-sensitive and rejects null with NullPointerException.
			if (e[i].value.equals(v)) {
				return e[i];
			}
		}
		// Fails rather than guessing a marker type for an unknown string.
		throw new IllegalArgumentException(v);
	}
}
