package com.syvinex.zmps.conversion.diagram;

import com.syvinex.zmps.conversion.Log;

import java.util.HashMap;

/**
 * The constraint values of one layout node by name (l, t, w, h, r, b, ctrX, ctrY, primFontSz ...).
 * Names are matched without regard to case. A position or size not set is derived from the others
 * of its axis: r = l + w, ctrX = l + w/2 and so on; a value that can be found neither way reads 0.
 */
class ConstraintVars {
	String nodeName;
	private HashMap<String, Double> vars = new HashMap<String, Double>();

	void set(String name, double value) {
		// Lower-casing makes "ctrX" and "ctrx" the same key; set, isSet and get all use it.
		vars.put(name.toLowerCase(), value);
	}

	boolean isSet(String name) {
		return vars.containsKey(name.toLowerCase());
	}

	double get(String name) {
		String key = name.toLowerCase();
		Double v = vars.get(key);
		if (v == null) {
			if (key.equals("l") || key.equals("r") || key.equals("w") || key.equals("ctrx"))
				v = derived(key, "l", "r", "w", "ctrx");
			else if (key.equals("t") || key.equals("b") || key.equals("h") || key.equals("ctry"))
				v = derived(key, "t", "b", "h", "ctry");
		}
		// An unset value that cannot be derived reads 0; use isSet to tell it from a real 0.
		return v == null ? 0. : v;
	}

	/** Value of key (lo, hi, size or ctr of one axis) from two others that are set, else null. */
	private Double derived(String key, String lo, String hi, String size, String ctr) {
		Double l = vars.get(lo), r = vars.get(hi), w = vars.get(size), c = vars.get(ctr);
		// The low edge is tried from hi and size, then ctr and size, then ctr and hi. For example,
		// r=10, w=4 gives l=6; c=5, w=4 gives l=3; r=10, c=7 gives l=4.
		if (l == null && w != null && r != null)
			l = r - w;
		else if (l == null && w != null && c != null)
			l = c - w / 2;
		else if (l == null && r != null && c != null)
			l = 2 * c - r;
		// The size needs l, found above, plus hi or ctr; for example, l=3, c=5 gives w=4.
		if (w == null && l != null && r != null)
			w = r - l;
		else if (w == null && l != null && c != null)
			w = 2 * (c - l);
		if (l == null || w == null)
			return null;
		if (key.equals(lo))
			return l;
		if (key.equals(size))
			return w;
		// Any key other than lo, size or hi gets the centre, so callers pass only the four keys of
		// the axis.
		return key.equals(hi) ? l + w : l + w / 2;
	}

	/**
	 * Sets every position and size of both axes that can be derived from the ones already set; a
	 * left, top, width or height that can not be derived is taken from the parent node.
	 */
	void derive(LayoutNode node) {
		for (String[] axis : new String[][] { { "l", "r", "w", "ctrx" }, { "t", "b", "h", "ctry" } }) {
			// Only the low edge and the size are inherited, and only when they are neither set nor
			// derivable. A root node, with no parent, keeps them unset.
			for (String key : new String[] { axis[0], axis[2] })
				if (node.parent != null && !vars.containsKey(key) && derived(key, axis[0], axis[1], axis[2], axis[3]) == null)
					vars.put(key, node.parent.constraintVars.get(key));
			// Once l and w are known, every key of the axis can be derived; values already set are
			// never overwritten.
			for (String key : axis) {
				Double v = vars.containsKey(key) ? null : derived(key, axis[0], axis[1], axis[2], axis[3]);
				if (v != null) {
					vars.put(key, v);
					Log.logPrintf(11, "  derived " + key + " of " + node.name + " = %.2f\n", v.doubleValue());
				}
			}
		}
	}
}
