package com.syvinex.zmps.conversion.emitter;

import java.util.Arrays;

/**
 * Kerning pairs of a font style, looked up by character. It reads either a TrueType kern table
 * (version 0, format 0 subtables) or the compact form convertToDOFormat writes into the delta
 * metrics file: the tag 'DO', the pair count as two shorts, then left, right, value per pair,
 * sorted by left and right glyph.
 */
public class KernTable {

	private static final short DO_TAG = 0x444f;

	/** (left glyph << 16 | right glyph), ascending. */
	private int[] pairs = new int[0];
	private short[] values = new short[0];
	private FontCodings codings;

	public KernTable() {
	}

	public KernTable(short[] kernData, FontCodings codings) {
		this.codings = codings;
		if (kernData.length >= 3 && kernData[0] == DO_TAG) {
			int n = ((kernData[1] & 0xffff) << 16) | (kernData[2] & 0xffff);
			pairs = new int[n];
			values = new short[n];
			for (int i = 0; i < n; i++) {
				pairs[i] = ((kernData[3 + 3 * i] & 0xffff) << 16) | (kernData[4 + 3 * i] & 0xffff);
				values[i] = kernData[5 + 3 * i];
			}
		} else
			readTrueType(kernData);
	}

	/**
	 * Collects the pairs of the horizontal, non-minimum, non-cross-stream format 0 subtables of a
	 * TrueType kern table given as big-endian shorts.
	 */
	private void readTrueType(short[] k) {
		if (k.length < 2 || k[0] != 0)
			return;
		int nTables = k[1] & 0xffff;
		int p = 2;
		long[] all = new long[0];
		int n = 0;
		for (int t = 0; t < nTables && p + 3 <= k.length; t++) {
			int length = k[p + 1] & 0xffff;
			int coverage = k[p + 2] & 0xffff;
			int next = p + length / 2;
			if ((coverage & 0xff07) == 0x0001 && p + 7 <= k.length) {
				int nPairs = k[p + 3] & 0xffff;
				int q = p + 7;
				all = Arrays.copyOf(all, n + nPairs);
				for (int i = 0; i < nPairs && q + 3 <= k.length; i++, q += 3)
					all[n++] = ((long) (((k[q] & 0xffff) << 16) | (k[q + 1] & 0xffff)) << 16) | (k[q + 2] & 0xffff);
			}
			if (length < 6)
				break;
			p = next;
		}
		all = Arrays.copyOf(all, n);
		Arrays.sort(all);
		pairs = new int[n];
		values = new short[n];
		for (int i = 0; i < n; i++) {
			pairs[i] = (int) (all[i] >>> 16);
			values[i] = (short) all[i];
		}
	}

	/**
	 * The kerning in font units between two characters, 0 when the pair is not kerned.
	 */
	public short getKern(int left, int right) {
		int l = glyph(left);
		int r = glyph(right);
		if (l <= 0 || r <= 0)
			return 0;
		int i = Arrays.binarySearch(pairs, (l << 16) | r);
		return i >= 0 ? values[i] : 0;
	}

	private int glyph(int uni) {
		if (codings == null)
			return uni;
		return uni > 0xffff ? FontCodeConversion.uni2glind32(codings, uni) : FontCodeConversion.uni2glind(codings, uni);
	}

	/**
	 * Turns a TrueType kern table (as shorts) into the compact form, as bytes.
	 */
	public byte[] convertToDOFormat(short[] rawKern) {
		readTrueType(rawKern);
		int n = pairs.length;
		byte[] out = new byte[6 + 6 * n];
		putShort(out, 0, DO_TAG);
		putShort(out, 2, n >>> 16);
		putShort(out, 4, n);
		for (int i = 0; i < n; i++) {
			putShort(out, 6 + 6 * i, pairs[i] >>> 16);
			putShort(out, 8 + 6 * i, pairs[i]);
			putShort(out, 10 + 6 * i, values[i]);
		}
		return out;
	}

	private static void putShort(byte[] b, int p, int v) {
		b[p] = (byte) (v >> 8);
		b[p + 1] = (byte) v;
	}
}
