package com.syvinex.zmps.conversion.emitter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Kerning looked up by character through the glyph mapping, from a TrueType table and from its
 * compact form.
 */
class KernTableTest {

	/** A TrueType kern table, version 0, one horizontal format 0 subtable with two pairs. */
	private static final short[] KERN = { 0, 1, 0, 6 + 8 + 12, 0x0001, 2, 12, 1, 0, 36, 57, -80, 36, 59, -40 };

	private static FontCodings codings() {
		FontCodings fc = new FontCodings();
		fc.u2g = new int[128];
		// Characters outside 'A'..'Z' stay at -1, with no glyph.
		java.util.Arrays.fill(fc.u2g, -1);
		for (int u = 'A'; u <= 'Z'; u++)
			fc.u2g[u] = u - 29; // 'A' is glyph 36
		return fc;
	}

	@Test
	void kernByCharacterFromTrueTypeTable() {
		KernTable kt = new KernTable(KERN, codings());
		assertEquals(-80, kt.getKern('A', 'V'));
		assertEquals(-40, kt.getKern('A', 'X'));
		// Pairs are ordered; only (A, V) is listed, not (V, A).
		assertEquals(0, kt.getKern('V', 'A'));
	}

	@Test
	void compactFormKeepsThePairs() {
		byte[] b = new KernTable().convertToDOFormat(KERN);
		short[] s = new short[b.length / 2];
		for (int i = 0; i < s.length; i++)
			s[i] = (short) ((b[2 * i] << 8) | (b[2 * i + 1] & 0xff));
		KernTable kt = new KernTable(s, codings());
		assertEquals(-80, kt.getKern('A', 'V'));
		assertEquals(0, kt.getKern('A', 'B'));
	}
}
