/*
 * Keeps a fixed set of Unicode code points that count as supported and a running tally of every
 * other code point that is looked up. The set is built on the first call to inMM. Each inMM call
 * either confirms that a code point is in the set or adds one to that code point's miss count.
 * reportUnsupported later logs the accumulated misses, so it has something to print only after
 * inMM has been called with unsupported values. All state is static and shared by every caller in
 * the process, and nothing here clears it.
 */
package com.syvinex.zmps.conversion.emitter;

import com.syvinex.zmps.conversion.Log;

import java.util.Enumeration;
import java.util.Hashtable;

public class MMglyphs {
	/**
	 * Supported code points, as boxed Integer keys. Every value stored is Integer 0 and no code
	 * reads it, so only whether a key is present matters.
	 */
	private static Hashtable inGlyphs = new Hashtable();
	/**
	 * Maps each code point that missed inGlyphs to how many times inMM was asked about it; entries
	 * are only added or incremented, never removed.
	 */
	private static Hashtable outGlyphs = new Hashtable();

	/**
	 * Set to true by inMM right after init returns, so the table is filled once rather than on
	 * every lookup.
	 */
	private static boolean inited = false;

	/**
	 * Fills inGlyphs with 32 to 126 except 39, 161 to 255 except 173, and a short list of single
	 * higher code points. Putting a key that is already present only replaces an equal value, so
	 * the repeated puts leave the set as it was. Any code point not listed here, such as 39 or
	 * 173, makes inMM return false.
	 */
	private static void init() {
		inGlyphs.put(new Integer(32), new Integer(0));
		inGlyphs.put(new Integer(33), new Integer(0));
		inGlyphs.put(new Integer(34), new Integer(0));
		inGlyphs.put(new Integer(35), new Integer(0));
		inGlyphs.put(new Integer(36), new Integer(0));
		inGlyphs.put(new Integer(37), new Integer(0));
		inGlyphs.put(new Integer(38), new Integer(0));
		inGlyphs.put(new Integer(40), new Integer(0));
		inGlyphs.put(new Integer(41), new Integer(0));
		inGlyphs.put(new Integer(42), new Integer(0));
		inGlyphs.put(new Integer(43), new Integer(0));
		inGlyphs.put(new Integer(44), new Integer(0));
		inGlyphs.put(new Integer(45), new Integer(0));
		inGlyphs.put(new Integer(45), new Integer(0));
		inGlyphs.put(new Integer(46), new Integer(0));
		inGlyphs.put(new Integer(47), new Integer(0));
		inGlyphs.put(new Integer(48), new Integer(0));
		inGlyphs.put(new Integer(49), new Integer(0));
		inGlyphs.put(new Integer(50), new Integer(0));
		inGlyphs.put(new Integer(51), new Integer(0));
		inGlyphs.put(new Integer(52), new Integer(0));
		inGlyphs.put(new Integer(53), new Integer(0));
		inGlyphs.put(new Integer(54), new Integer(0));
		inGlyphs.put(new Integer(55), new Integer(0));
		inGlyphs.put(new Integer(56), new Integer(0));
		inGlyphs.put(new Integer(57), new Integer(0));
		inGlyphs.put(new Integer(58), new Integer(0));
		inGlyphs.put(new Integer(59), new Integer(0));
		inGlyphs.put(new Integer(60), new Integer(0));
		inGlyphs.put(new Integer(61), new Integer(0));
		inGlyphs.put(new Integer(62), new Integer(0));
		inGlyphs.put(new Integer(63), new Integer(0));
		inGlyphs.put(new Integer(64), new Integer(0));
		inGlyphs.put(new Integer(65), new Integer(0));
		inGlyphs.put(new Integer(66), new Integer(0));
		inGlyphs.put(new Integer(67), new Integer(0));
		inGlyphs.put(new Integer(68), new Integer(0));
		inGlyphs.put(new Integer(69), new Integer(0));
		inGlyphs.put(new Integer(70), new Integer(0));
		inGlyphs.put(new Integer(71), new Integer(0));
		inGlyphs.put(new Integer(72), new Integer(0));
		inGlyphs.put(new Integer(73), new Integer(0));
		inGlyphs.put(new Integer(74), new Integer(0));
		inGlyphs.put(new Integer(75), new Integer(0));
		inGlyphs.put(new Integer(76), new Integer(0));
		inGlyphs.put(new Integer(77), new Integer(0));
		inGlyphs.put(new Integer(78), new Integer(0));
		inGlyphs.put(new Integer(79), new Integer(0));
		inGlyphs.put(new Integer(80), new Integer(0));
		inGlyphs.put(new Integer(81), new Integer(0));
		inGlyphs.put(new Integer(82), new Integer(0));
		inGlyphs.put(new Integer(83), new Integer(0));
		inGlyphs.put(new Integer(84), new Integer(0));
		inGlyphs.put(new Integer(85), new Integer(0));
		inGlyphs.put(new Integer(86), new Integer(0));
		inGlyphs.put(new Integer(87), new Integer(0));
		inGlyphs.put(new Integer(88), new Integer(0));
		inGlyphs.put(new Integer(89), new Integer(0));
		inGlyphs.put(new Integer(90), new Integer(0));
		inGlyphs.put(new Integer(91), new Integer(0));
		inGlyphs.put(new Integer(92), new Integer(0));
		inGlyphs.put(new Integer(93), new Integer(0));
		inGlyphs.put(new Integer(94), new Integer(0));
		inGlyphs.put(new Integer(95), new Integer(0));
		inGlyphs.put(new Integer(96), new Integer(0));
		inGlyphs.put(new Integer(97), new Integer(0));
		inGlyphs.put(new Integer(98), new Integer(0));
		inGlyphs.put(new Integer(99), new Integer(0));
		inGlyphs.put(new Integer(100), new Integer(0));
		inGlyphs.put(new Integer(101), new Integer(0));
		inGlyphs.put(new Integer(102), new Integer(0));
		inGlyphs.put(new Integer(103), new Integer(0));
		inGlyphs.put(new Integer(104), new Integer(0));
		inGlyphs.put(new Integer(105), new Integer(0));
		inGlyphs.put(new Integer(106), new Integer(0));
		inGlyphs.put(new Integer(107), new Integer(0));
		inGlyphs.put(new Integer(108), new Integer(0));
		inGlyphs.put(new Integer(109), new Integer(0));
		inGlyphs.put(new Integer(110), new Integer(0));
		inGlyphs.put(new Integer(111), new Integer(0));
		inGlyphs.put(new Integer(112), new Integer(0));
		inGlyphs.put(new Integer(113), new Integer(0));
		inGlyphs.put(new Integer(114), new Integer(0));
		inGlyphs.put(new Integer(115), new Integer(0));
		inGlyphs.put(new Integer(116), new Integer(0));
		inGlyphs.put(new Integer(117), new Integer(0));
		inGlyphs.put(new Integer(118), new Integer(0));
		inGlyphs.put(new Integer(119), new Integer(0));
		inGlyphs.put(new Integer(120), new Integer(0));
		inGlyphs.put(new Integer(121), new Integer(0));
		inGlyphs.put(new Integer(122), new Integer(0));
		inGlyphs.put(new Integer(123), new Integer(0));
		inGlyphs.put(new Integer(124), new Integer(0));
		inGlyphs.put(new Integer(125), new Integer(0));
		inGlyphs.put(new Integer(126), new Integer(0));
		// Second block: 161 through 255, with 173 left out.
		inGlyphs.put(new Integer(161), new Integer(0));
		inGlyphs.put(new Integer(162), new Integer(0));
		inGlyphs.put(new Integer(163), new Integer(0));
		inGlyphs.put(new Integer(164), new Integer(0));
		inGlyphs.put(new Integer(165), new Integer(0));
		inGlyphs.put(new Integer(166), new Integer(0));
		inGlyphs.put(new Integer(167), new Integer(0));
		inGlyphs.put(new Integer(168), new Integer(0));
		inGlyphs.put(new Integer(168), new Integer(0));
		inGlyphs.put(new Integer(169), new Integer(0));
		inGlyphs.put(new Integer(170), new Integer(0));
		inGlyphs.put(new Integer(171), new Integer(0));
		inGlyphs.put(new Integer(172), new Integer(0));
		inGlyphs.put(new Integer(174), new Integer(0));
		inGlyphs.put(new Integer(175), new Integer(0));
		inGlyphs.put(new Integer(176), new Integer(0));
		inGlyphs.put(new Integer(177), new Integer(0));
		inGlyphs.put(new Integer(178), new Integer(0));
		inGlyphs.put(new Integer(179), new Integer(0));
		inGlyphs.put(new Integer(180), new Integer(0));
		inGlyphs.put(new Integer(180), new Integer(0));
		inGlyphs.put(new Integer(181), new Integer(0));
		inGlyphs.put(new Integer(182), new Integer(0));
		inGlyphs.put(new Integer(183), new Integer(0));
		inGlyphs.put(new Integer(184), new Integer(0));
		inGlyphs.put(new Integer(184), new Integer(0));
		inGlyphs.put(new Integer(185), new Integer(0));
		inGlyphs.put(new Integer(186), new Integer(0));
		inGlyphs.put(new Integer(187), new Integer(0));
		inGlyphs.put(new Integer(188), new Integer(0));
		inGlyphs.put(new Integer(189), new Integer(0));
		inGlyphs.put(new Integer(190), new Integer(0));
		inGlyphs.put(new Integer(191), new Integer(0));
		inGlyphs.put(new Integer(192), new Integer(0));
		inGlyphs.put(new Integer(193), new Integer(0));
		inGlyphs.put(new Integer(194), new Integer(0));
		inGlyphs.put(new Integer(195), new Integer(0));
		inGlyphs.put(new Integer(196), new Integer(0));
		inGlyphs.put(new Integer(197), new Integer(0));
		inGlyphs.put(new Integer(198), new Integer(0));
		inGlyphs.put(new Integer(199), new Integer(0));
		inGlyphs.put(new Integer(200), new Integer(0));
		inGlyphs.put(new Integer(201), new Integer(0));
		inGlyphs.put(new Integer(202), new Integer(0));
		inGlyphs.put(new Integer(203), new Integer(0));
		inGlyphs.put(new Integer(204), new Integer(0));
		inGlyphs.put(new Integer(205), new Integer(0));
		inGlyphs.put(new Integer(206), new Integer(0));
		inGlyphs.put(new Integer(207), new Integer(0));
		inGlyphs.put(new Integer(208), new Integer(0));
		inGlyphs.put(new Integer(209), new Integer(0));
		inGlyphs.put(new Integer(210), new Integer(0));
		inGlyphs.put(new Integer(211), new Integer(0));
		inGlyphs.put(new Integer(212), new Integer(0));
		inGlyphs.put(new Integer(213), new Integer(0));
		inGlyphs.put(new Integer(214), new Integer(0));
		inGlyphs.put(new Integer(215), new Integer(0));
		inGlyphs.put(new Integer(216), new Integer(0));
		inGlyphs.put(new Integer(217), new Integer(0));
		inGlyphs.put(new Integer(218), new Integer(0));
		inGlyphs.put(new Integer(219), new Integer(0));
		inGlyphs.put(new Integer(220), new Integer(0));
		inGlyphs.put(new Integer(221), new Integer(0));
		inGlyphs.put(new Integer(222), new Integer(0));
		inGlyphs.put(new Integer(223), new Integer(0));
		inGlyphs.put(new Integer(224), new Integer(0));
		inGlyphs.put(new Integer(225), new Integer(0));
		inGlyphs.put(new Integer(226), new Integer(0));
		inGlyphs.put(new Integer(227), new Integer(0));
		inGlyphs.put(new Integer(228), new Integer(0));
		inGlyphs.put(new Integer(229), new Integer(0));
		inGlyphs.put(new Integer(230), new Integer(0));
		inGlyphs.put(new Integer(231), new Integer(0));
		inGlyphs.put(new Integer(232), new Integer(0));
		inGlyphs.put(new Integer(233), new Integer(0));
		inGlyphs.put(new Integer(234), new Integer(0));
		inGlyphs.put(new Integer(235), new Integer(0));
		inGlyphs.put(new Integer(236), new Integer(0));
		inGlyphs.put(new Integer(237), new Integer(0));
		inGlyphs.put(new Integer(238), new Integer(0));
		inGlyphs.put(new Integer(239), new Integer(0));
		inGlyphs.put(new Integer(240), new Integer(0));
		inGlyphs.put(new Integer(241), new Integer(0));
		inGlyphs.put(new Integer(242), new Integer(0));
		inGlyphs.put(new Integer(243), new Integer(0));
		inGlyphs.put(new Integer(244), new Integer(0));
		inGlyphs.put(new Integer(245), new Integer(0));
		inGlyphs.put(new Integer(246), new Integer(0));
		inGlyphs.put(new Integer(247), new Integer(0));
		inGlyphs.put(new Integer(248), new Integer(0));
		inGlyphs.put(new Integer(249), new Integer(0));
		inGlyphs.put(new Integer(250), new Integer(0));
		inGlyphs.put(new Integer(251), new Integer(0));
		inGlyphs.put(new Integer(252), new Integer(0));
		inGlyphs.put(new Integer(253), new Integer(0));
		inGlyphs.put(new Integer(254), new Integer(0));
		inGlyphs.put(new Integer(255), new Integer(0));
		// Individual code points above 255; none in the ranges between them are included.
		inGlyphs.put(new Integer(305), new Integer(0));
		inGlyphs.put(new Integer(338), new Integer(0));
		inGlyphs.put(new Integer(339), new Integer(0));
		inGlyphs.put(new Integer(352), new Integer(0));
		inGlyphs.put(new Integer(353), new Integer(0));
		inGlyphs.put(new Integer(376), new Integer(0));
		inGlyphs.put(new Integer(402), new Integer(0));
		inGlyphs.put(new Integer(710), new Integer(0));
		inGlyphs.put(new Integer(711), new Integer(0));
		inGlyphs.put(new Integer(728), new Integer(0));
		inGlyphs.put(new Integer(729), new Integer(0));
		inGlyphs.put(new Integer(730), new Integer(0));
		inGlyphs.put(new Integer(731), new Integer(0));
		inGlyphs.put(new Integer(732), new Integer(0));
		inGlyphs.put(new Integer(733), new Integer(0));
		inGlyphs.put(new Integer(8211), new Integer(0));
		inGlyphs.put(new Integer(8212), new Integer(0));
		inGlyphs.put(new Integer(8216), new Integer(0));
		inGlyphs.put(new Integer(8216), new Integer(0));
		inGlyphs.put(new Integer(8217), new Integer(0));
		inGlyphs.put(new Integer(8217), new Integer(0));
		inGlyphs.put(new Integer(8218), new Integer(0));
		inGlyphs.put(new Integer(8220), new Integer(0));
		inGlyphs.put(new Integer(8221), new Integer(0));
		inGlyphs.put(new Integer(8222), new Integer(0));
		inGlyphs.put(new Integer(8224), new Integer(0));
		inGlyphs.put(new Integer(8225), new Integer(0));
		inGlyphs.put(new Integer(8226), new Integer(0));
		inGlyphs.put(new Integer(8230), new Integer(0));
		inGlyphs.put(new Integer(8240), new Integer(0));
		inGlyphs.put(new Integer(8249), new Integer(0));
		inGlyphs.put(new Integer(8250), new Integer(0));
		inGlyphs.put(new Integer(8482), new Integer(0));
	}

	// Returns whether the code point has an MM glyph; unsupported ones are
	// counted for reportUnsupported().
	static boolean inMM(int uni) {
		// Lazy setup. The flag is set only after init finishes, so if init throws, the next call
		// runs it again.
		if (!inited) {
			init();
			inited = true;
		}

		// Integer keys compare by value, so a freshly boxed Integer finds the entry that init
		// stored.
		Object inValue = inGlyphs.get(new Integer(uni));

		// Miss path: the code point is recorded so it can be reported later, then the method
		// reports it as unsupported.
		if (inValue == null) {
			Object outValue = outGlyphs.get(new Integer(uni));
			// Starts at 0 so the first miss stores 1. For example, three calls to inMM(39) leave
			// outGlyphs holding 39 mapped to 3.
			int count = 0;

			// A non-null value here is always an Integer, because this method is the only code
			// that writes outGlyphs.
			if (outValue != null)
				count = ((Integer) outValue).intValue();

			// Replaces any earlier count for this code point rather than adding a second entry, so
			// each missing code point appears at most once in the report.
			outGlyphs.put(new Integer(uni), new Integer(count + 1));

			return false;
		} else {
			// The stored value (always 0) is ignored; finding the key is enough.
			return true;
		}
	}

	/**
	 * Logs one line per distinct code point that inMM reported as missing, with its count. The
	 * header is written only when at least one miss exists, so with no misses nothing is logged.
	 * Entries come out in the Hashtable's enumeration order, not sorted by code point or count.
	 * The tally is not reset, so a second call lists the same entries again with any counts added
	 * since.
	 */
	public static void reportUnsupported() {
		Enumeration keys = outGlyphs.keys();

		if (keys.hasMoreElements()) {
			// All output goes to log level 1, the same level used for every line below.
			Log.logPrintf(1,
					"Missing MM glyphs and occurrences:\n");

			while (keys.hasMoreElements()) {
				int uni = ((Integer) keys.nextElement()).intValue();
				// The lookup cannot return null, because the key was just taken from this same
				// table and nothing removes entries.
				Object outValue = outGlyphs.get(new Integer(uni));
				int count = ((Integer) outValue).intValue();

				// The code point is printed in lowercase hex; for example, 39 prints as "  0x27 ".
				Log.logPrintf(1, "  0x%x ", uni);
				// The name returned for the code point is printed in parentheses between the hex
				// value and the count.
				Log.logPrintf(1, "(%s) ", Unicode2glyphName
						.convert(uni));
				// Finishes the line started by the two calls above. A code point missed three
				// times ends with "3 uses" and a newline.
				Log.logPrintf(1, "%d uses\n", count);
			}
		}
	}

}
