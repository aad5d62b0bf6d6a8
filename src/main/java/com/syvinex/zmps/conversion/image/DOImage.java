/*
 * Holds a decoded image as an interleaved pixel buffer, an optional alpha plane of one byte per
 * pixel, and crop and scale data. With 4 channels each pixel is laid out as alpha, red, green,
 * blue. With 3 channels it is red, green, blue, and alpha can then come only from alphaChannel.
 * toARGB turns either layout into packed ints, which saveAsPNG writes through ImageIO.
 */
package com.syvinex.zmps.conversion.image;

import com.syvinex.java.util.Array;
import com.syvinex.java.util.DORect;
import com.syvinex.zmps.conversion.layout.Coords;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class DOImage {
	public byte[] rgbChannels = null;
	public byte[] alphaChannel = null;
	public int width = 0;
	public int height = 0;
	public int channels = 3;
	public int scaleDown = 1;
	boolean isCropped = false;
	public int colorSpace;

	public Coords unCroppedDimensions;
	DORect cropLocationPixels;
	DORect cropLocationRatio;
	Coords unCroppedReflRatio = new Coords(0.0, 0.0);

	/**
	 * Crop and coordinate objects are copied through their own copy() only when non-null, so a
	 * null field stays null in the result.
	 */
	DOImage copy() {
		DOImage out = new DOImage();
		out.rgbChannels = Array.copy(rgbChannels);
		out.alphaChannel = Array.copy(alphaChannel);
		out.width = width;
		out.height = height;
		out.channels = channels;
		out.scaleDown = scaleDown;
		out.isCropped = isCropped;
		if (unCroppedDimensions != null)
			out.unCroppedDimensions = unCroppedDimensions.copy();
		if (cropLocationPixels != null)
			out.cropLocationPixels = cropLocationPixels.copy();
		if (cropLocationRatio != null)
			out.cropLocationRatio = cropLocationRatio.copy();
		if (unCroppedReflRatio != null)
			out.unCroppedReflRatio = unCroppedReflRatio.copy();
		return out;
	}

	private int argb2int(byte a, byte r, byte g, byte b) {
		// Masking with 0xFF turns signed bytes back into 0..255 before shifting, e.g. a = -1
		// contributes 0xFF000000. The four parts use separate bits, so adding them equals OR.
		int argb = ((0xFF & a) << 24) + ((0xFF & r) << 16) + ((0xFF & g) << 8) + (0xFF & b);
		return argb;
	}

	/**
	 * Packs each pixel as 0xAARRGGBB for BufferedImage; alpha defaults to 0xFF (opaque) without an
	 * alpha plane or alpha byte. Reads RGB from offsets 0 to 2, or 1 to 3 after the alpha byte of a
	 * 4-channel image.
	 */
	public int[] toARGB() {
		int[] out = new int[width * height];
		for (int row = 0; row < height; row++) {
			for (int col = 0; col < width; col++) {
				// With width 2 and 4 channels, row 1 col 0 gives p = 8 + 0 + 1 = 9, and its alpha
				// byte is at 8.
				int p = row * width * channels + col * channels + (channels == 4 ? 1 : 0);
				byte a = -1;
				if (alphaChannel != null)
					a = alphaChannel[row * width + col];
				else if (channels == 4)
					a = rgbChannels[p - 1];
				byte r = rgbChannels[p + 0];
				byte g = rgbChannels[p + 1];
				byte b = rgbChannels[p + 2];
				out[row * width + col] = argb2int(a, r, g, b);
			}
		}
		return out;
	}

	public void flipAlphaVertically() {
		// Without a plane, the alpha byte at offset 0 of each 4-channel pixel is swapped between
		// row r and row height-1-r. A 3-channel image without a plane has no alpha and is left
		// alone.
		if (alphaChannel == null) {
			if (channels != 4)
				return;
			byte swap = 0;
			// Stopping at height / 2 leaves the middle row of an odd height in place.
			for (int row = 0; row < height / 2; row++) {
				int rowOffsetTop = row * width * channels;
				int rowOffsetBottom = (height - 1 - row) * width * channels;
				for (int col = 0; col < width; col++) {
					int colOffset = col * channels;
					swap = rgbChannels[rowOffsetTop + colOffset];
					rgbChannels[rowOffsetTop + colOffset] = rgbChannels[rowOffsetBottom + colOffset];
					rgbChannels[rowOffsetBottom + colOffset] = swap;
				}
			}
		} else {
			// The plane is swapped a whole row at a time through a scratch buffer of width bytes.
			byte[] swap = new byte[width];
			for (int row = 0; row < height / 2; row++) {
				int rowOffsetTop = row * width;
				int rowOffsetBottom = (height - 1 - row) * width;
				System.arraycopy(alphaChannel, rowOffsetTop, swap, 0, width);
				System.arraycopy(alphaChannel, rowOffsetBottom, alphaChannel, rowOffsetTop, width);
				System.arraycopy(swap, 0, alphaChannel, rowOffsetBottom, width);
			}
		}
	}

	public void saveAsPNG(String outFilename) {
		BufferedImage bufferedImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		bufferedImage.setRGB(0, 0, width, height, toARGB(), 0, width);
		// The text after the last dot is replaced, so "out.bmp" becomes "out.png". A name without
		// a dot makes lastIndexOf return -1, and substring then throws.
		outFilename = outFilename.substring(0, outFilename.lastIndexOf(".")) + ".png";
		File outputfile = new File(outFilename);
		try {
			ImageIO.write(bufferedImage, "png", outputfile);
		} catch (IOException e) {
			// A write failure is only printed, and the caller gets no signal.
			e.printStackTrace();
		}
	}

}
