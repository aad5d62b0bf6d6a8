package com.syvinex.zmps.conversion.emitter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Glyph lookup through a format 4 cmap, and the mapping from code page 1252 to Unicode.
 */
class FontCodeConversionTest {

	@Test
	void cmapFormat4DeltaAndGlyphIdArray() {
		// Segment 0: 'A'..'C' by delta (glyph = u - 61); segment 1: 'a'..'b' through the glyph id
		// array; segment 2: the closing 0xFFFF segment.
		char[] start = { 'A', 'a', 0xffff };
		char[] end = { 'C', 'b', 0xffff };
		// Deltas are stored as char, so (char) -61 is 0xFFC3 and adding it mod 65536 subtracts 61:
		// 'A' (65) gives 4, 'C' (67) gives 6.
		char[] delta = { (char) -61, 0, 1 };
		// idRangeOffset[1] = 4 bytes: from its own slot, two slots on is the glyph id array
		char[] rangeOffsets = { 0, 4, 0, 10, 0 };
		assertEquals(4, FontCodeConversion.uni2glind_subformat4(3, start, end, delta, rangeOffsets, 'A'));
		assertEquals(6, FontCodeConversion.uni2glind_subformat4(3, start, end, delta, rangeOffsets, 'C'));
		assertEquals(10, FontCodeConversion.uni2glind_subformat4(3, start, end, delta, rangeOffsets, 'a'));
		// 'b' reads the next slot of the glyph id array, which holds 0, a missing glyph.
		assertEquals(0, FontCodeConversion.uni2glind_subformat4(3, start, end, delta, rangeOffsets, 'b'));
		// 'Z' (90) falls between segment 0, which ends at 'C', and segment 1, which starts at 'a',
		// so no segment holds it.
		assertEquals(0, FontCodeConversion.uni2glind_subformat4(3, start, end, delta, rangeOffsets, 'Z'));
	}

	@Test
	void win2uniMapsCodePage1252() {
		assertEquals('\u20ac', FontCodeConversion.win2uni((char) 0x80));
		assertEquals('\u2019', FontCodeConversion.win2uni((char) 0x92));
		// 0x81 has no character in code page 1252, so 0 comes back.
		assertEquals(0, FontCodeConversion.win2uni((char) 0x81));
		assertEquals('\u00e9', FontCodeConversion.win2uni((char) 0xe9));
	}
}
