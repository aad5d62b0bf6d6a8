package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

/**
 * The following list of flows has been specified to provide an interface
 * 				for all required justifications that can be specified.
 */
public enum STTextDirection {

	// Flow from top to bottom and right to left.
	TB("tb"),
	// Flow from right to left and top to bottom.
	RL("rl"),
	// Flow from left to right and top to bottom.
	LR("lr"),
	// Vertical flow from top to bottom and right to left.
	TB_V("tbV"),
	// Vertical flow from right to left and top to bottom.
	RL_V("rlV"),
	// Vertical flow from left to right and top to bottom.
	LR_V("lrV"),
	// Flow from "bottom to top" then "left to right".
	BT_LR("btLr"),
	// Flow from left to right and top to bottom.
	LR_TB("lrTb"),
	// Vertical flow from left to right and top to bottom.
	LR_TB_V("lrTbV"),
	// Vertical flow from top to bottom and left to right.
	TB_LR_V("tbLrV"),
	// Flow from top to bottom and right to left.
	TB_RL("tbRl"),
	// Vertical flow from top to bottom and right to left.
	TB_RL_V("tbRlV");

	private final String value;

	/**
	 * Several constants share a described flow, such as TB and TB_RL, but each keeps its own
	 * string, so reading and writing preserve which one was used.
	 */
	STTextDirection(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static STTextDirection fromValue(String v) {
		STTextDirection[] e = STTextDirection.values();
		for (int i = 0; i < e.length; i++) {
			// Mixed-case strings must match exactly: "btLr" maps to BT_LR, but "btlr" or "BTLR"
			// match nothing, and null throws NullPointerException.
			if (e[i].value.equals(v)) {
				return e[i];
			}
		}
		// An unlisted direction fails rather than being mapped to a similar flow.
		throw new IllegalArgumentException(v);
	}
}
