package com.syvinex.java.util;

/**
 * Stipple tiles for PostScript transparency (PostScript has no alpha): one 32 x 32 imagemask tile
 * per opacity level, made by ordered dithering. Level i (0..255) sets (i+1)*4 of the 1024 bits,
 * so level 255 is fully painted. Each tile is a PostScript definition
 * "/imagemasktile<i> <hex> def", 4 bytes per row, top row first, a 1 bit meaning "paint".
 */
public class Transparency {

	private static final int TILE = 32;
	private static final int LEVELS = 256;

	/** PostScript definitions of the tiles, indexed by opacity level. */
	public static final String[] imagemasktileString = new String[LEVELS];

	/** Per instance: which tiles have not been sent yet. */
	public boolean[] tileNotEmitted = new boolean[LEVELS];

	static {
		int[][] bayer = bayer(TILE);
		char[] hex = "0123456789ABCDEF".toCharArray();
		for (int level = 0; level < LEVELS; level++) {
			// Integer arithmetic: level 0 gives 4 painted cells, level 63 gives 256, level 255
			// gives all 1024.
			int painted = (level + 1) * TILE * TILE / LEVELS;
			StringBuilder sb = new StringBuilder("/imagemasktile").append(level).append(" <\n");
			for (int y = 0; y < TILE; y++) {
				for (int xb = 0; xb < TILE / 8; xb++) {
					int b = 0;
					// 0x80 >> bit puts the leftmost pixel of each group of eight in the high bit
					// of the byte.
					for (int bit = 0; bit < 8; bit++) {
						// Bayer values are the distinct numbers 0..1023, so exactly painted cells
						// fall below the threshold.
						if (bayer[y][xb * 8 + bit] < painted)
							b |= 0x80 >> bit;
					}
					// Two hex digits per byte, eight per 32-pixel row; a row whose first two
					// pixels alone are painted begins "C0".
					sb.append(hex[b >> 4]).append(hex[b & 0xF]);
				}
				sb.append('\n');
			}
			imagemasktileString[level] = sb.append("> def\n").toString();
		}
	}

	public Transparency() {
		// All 256 tiles start as unsent for each new instance; the tile strings themselves are
		// static and shared.
		java.util.Arrays.fill(tileNotEmitted, true);
	}

	/** The n x n (n a power of two) Bayer threshold matrix, values 0..n*n-1. */
	private static int[][] bayer(int n) {
		int[][] m = { { 0 } };
		// Each pass doubles the side: 1, 2, 4, 8, 16, 32, so five passes for n = 32.
		for (int size = 1; size < n; size *= 2) {
			int[][] next = new int[size * 2][size * 2];
			for (int y = 0; y < size; y++) {
				for (int x = 0; x < size; x++) {
					// Each value spreads into four quadrants with offsets 0, 2, 3, 1; from {{0}}
					// this gives {{0, 2}, {3, 1}}.
					int v = 4 * m[y][x];
					next[y][x] = v;
					next[y][x + size] = v + 2;
					next[y + size][x] = v + 3;
					next[y + size][x + size] = v + 1;
				}
			}
			m = next;
		}
		return m;
	}
}
