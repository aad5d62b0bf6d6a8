package com.syvinex.zmps.conversion.layout;

import com.syvinex.zmps.conversion.image.DOImage;
import java.util.ArrayList;

/**
 * Raster operation of a metafile record: a binary ROP2 (R2_* mix mode, 1..16, type 0) or a
 * ternary ROP3 (the 32-bit code of a bit-block transfer, type 1) whose bits 16..23 hold the
 * result of the boolean function for each of the 8 combinations of pattern, source and destination
 * (bit index = P*4 + S*2 + D). No operation set gives opcode -1.
 */
public class RasterOp {
	/**
	 * The function bytes are 0x88 (S AND D) and 0xEE (S OR D).
	 */
	public static final int SRCAND = 0x8800C6;
	public static final int SRCPAINT = 0xEE0086;

	/**
	 * -1 until an op is set, and getOpcode then gives -1.
	 */
	private int type = -1;
	private int binary = -1;
	private int ternary = -1;

	public RasterOp copy() {
		RasterOp out = new RasterOp();
		out.type = type;
		out.binary = binary;
		out.ternary = ternary;
		return out;
	}

	public int getOpcode() {
		return type == 1 ? ternary : type == 0 ? binary : -1;
	}

	public int getType() {
		return type;
	}

	public int getBinary() {
		return binary;
	}

	public int getTernary() {
		return ternary;
	}

	public void setTernary(int rop) {
		ternary = rop;
		type = 1;
	}

	/** Applies the ternary function bit by bit to 24-bit colours p, s, d. */
	private int ternaryResult(int p, int s, int d) {
		// Example: SRCAND with s 0xFF0000 and d 0x00FF00 gives 0.
		int fn = (ternary >> 16) & 0xFF, out = 0;
		for (int bit = 0; bit < 24; bit++) {
			int idx = (((p >> bit) & 1) << 2) | (((s >> bit) & 1) << 1) | ((d >> bit) & 1);
			out |= ((fn >> idx) & 1) << bit;
		}
		return out;
	}

	/**
	 * Emulates the ternary op on a monochrome source drawn over white paper with the given
	 * pattern (brush) colour: black and white source pixels are changed to the colour the op gives;
	 * a source colour that leaves every destination unchanged is marked transparent.
	 */
	public void r3emulatedByTransparency(ArrayList<ColorChangeProperties> colorChangePairs, int foregroundColor) {
		// Each source colour is tried over a white and a black destination.
		for (int src : new int[] { 0x000000, 0xFFFFFF }) {
			ColorChangeProperties pair = new ColorChangeProperties();
			pair.setRgbFrom(src);
			pair.setRgbTo(ternaryResult(foregroundColor, src, 0xFFFFFF));
			// White stays white and black stays black, so this source pixel leaves the destination
			// unchanged.
			if (ternaryResult(foregroundColor, src, 0xFFFFFF) == 0xFFFFFF && ternaryResult(foregroundColor, src, 0) == 0) {
				pair.setUseAlpha(true);
				pair.setAlphaTo(0);
			}
			pair.setApplyColorChange(true);
			colorChangePairs.add(pair);
		}
	}

	/**
	 * For SRCAND a white source pixel, for SRCPAINT a black one, leaves the destination as it is:
	 * such pixels are made transparent (alpha is in its inverted form here, 255 = transparent).
	 */
	public void addROPColor(DOImage image) {
		int keep;
		if (ternary == SRCAND)
			keep = 0xFFFFFF;
		else if (ternary == SRCPAINT)
			keep = 0x000000;
		else
			return;
		for (int r = 0; r < image.height; r++) {
			for (int c = 0; c < image.width; c++) {
				// idx is the pixel's first byte. The last three channels of each pixel hold R, G,
				// B.
				int idx = r * image.width * image.channels + c * image.channels;
				int color = (image.rgbChannels[idx + image.channels - 3] << 16) & 0xFF0000
						| (image.rgbChannels[idx + image.channels - 2] << 8) & 0xFF00
						| image.rgbChannels[idx + image.channels - 1] & 0xFF;
				if (color != keep)
					continue;
				// Without a separate alpha plane, the pixel's first byte takes the value.
				if (image.alphaChannel != null)
					image.alphaChannel[r * image.width + c] = (byte) 255;
				else
					image.rgbChannels[idx] = (byte) 255;
			}
		}
	}
}
