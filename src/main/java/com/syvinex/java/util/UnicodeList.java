package com.syvinex.java.util;

/**
 * A String seen as a list of Unicode code points: a surrogate pair counts as one
 * entry, so indexes and lengths are in code points, not in Java chars.
 */
public class UnicodeList {
	private final int[] codes;

	public UnicodeList(String text) {
		// A null text gives an empty list rather than throwing.
		codes = text == null ? new int[0] : text.codePoints().toArray();
	}

	/** The code points start (inclusive) to end (exclusive) of text. */
	public UnicodeList(String text, int start, int end) {
		// Unlike the one-argument constructor, text must not be null here; start and end count
		// code points.
		int[] all = text.codePoints().toArray();
		codes = java.util.Arrays.copyOfRange(all, start, end);
	}

	/** The text itself. */
	@Override
	public String toString() {
		return new String(codes, 0, codes.length);
	}

	public int length() {
		return codes.length;
	}

	public int unicodeAt(int index) {
		return codes[index];
	}

	public String substring(int start) {
		return substring(start, codes.length);
	}

	public String substring(int start, int end) {
		// start and end are code point indexes into the list, not char offsets into the original
		// text.
		return new String(codes, start, end - start);
	}

	public static int length(String text) {
		return text.codePointCount(0, text.length());
	}

	public static int unicodeAt(String text, int index) {
		// For 'a', one surrogate pair, then 'b', index 2 gives 'b', although 'b' sits at char
		// offset 3.
		return text.codePointAt(text.offsetByCodePoints(0, index));
	}

	public static String substring(String text, int start) {
		return text.substring(text.offsetByCodePoints(0, start));
	}

	public static String substring(String text, int start, int end) {
		return text.substring(text.offsetByCodePoints(0, start), text.offsetByCodePoints(0, end));
	}

	public static String trim(String text) {
		// String.trim works on chars and strips only characters up to U+0020, so other Unicode
		// spaces stay.
		return text.trim();
	}

	/** Upper case code point by code point, so the code point count stays the same. */
	public static String toUpperCase(String text) {
		// Character.toUpperCase maps one code point to one, so 'ß' stays 'ß' where
		// String.toUpperCase gives "SS".
		return text.codePoints().map(Character::toUpperCase)
				.collect(StringBuilder::new, StringBuilder::appendCodePoint, StringBuilder::append).toString();
	}
}
