/*
 * Converts uncompressed, bottom-up DIB pixel data stored blue-green-red into a DOImage's top-down
 * RGB buffers. The constructor decides which of three paths readUncompressedImage takes. One path
 * copies channels and carries alpha when alpha, transparency or a raster operation is involved.
 * Another substitutes colors pixel by pixel using the color change pairs, and the last only swaps
 * byte order. Those pairs are filled only in the constructor, which also asks the drawing emitter
 * to set the raster operation.
 */
package com.syvinex.zmps.conversion.image;

import com.syvinex.zmps.conversion.layout.ColorChangeProperties;
import com.syvinex.zmps.conversion.layout.DrawingProperties;

import java.util.ArrayList;

class DIBHandler {

	private boolean hasAlpha, needsTranspColor, needsROPemulation, needsPatternColors;
	/**
	 * Pairs are tried in list order for each pixel in changeDIBColorsImage, and only the first
	 * matching pair applies.
	 */
	private ArrayList<ColorChangeProperties> colorChangePairs;
	
	DIBHandler(boolean hasAlpha, boolean needsTranspColor, boolean needsROPemulation, boolean needsPatternColors, DrawingProperties dProps) {
		this.hasAlpha = hasAlpha;
		this.needsTranspColor = needsTranspColor;
		this.needsROPemulation = needsROPemulation;
		this.needsPatternColors = needsPatternColors;
		colorChangePairs = new ArrayList<ColorChangeProperties>();

		if (needsPatternColors) {
			// When the emitter does not accept the raster opcode, a type 1 operation fills the
			// pairs from the foreground color to emulate transparency; when it does accept it, a
			// non-zero foreground color adds a single pair instead.
			if (!dProps.emitter.setRop(dProps.ropCode.getOpcode())) {
				if (dProps.ropCode.getType() == 1)
					dProps.ropCode.r3emulatedByTransparency(colorChangePairs, dProps.fillProps.foregroundColor);					
			} else if (dProps.fillProps.foregroundColor != 0) {
				ColorChangeProperties colorChangePair = new ColorChangeProperties();		
				// This pair matches only black source pixels, so with foreground 0xFF0000 black
				// becomes red and every other color is kept.
				colorChangePair.setRgbFrom(0x000000); //nominal
				colorChangePair.setRgbTo(dProps.fillProps.foregroundColor);
				colorChangePair.setApplyColorChange(true);
				this.colorChangePairs.add(colorChangePair);
			}
		}		
	}
	
	void readUncompressedImage(byte[] inData, DOImage image) {
		// Source pixels are 4 bytes when hasAlpha is set, otherwise 3. The destination keeps
		// image.channels bytes per pixel with RGB in its last three, so a 4-channel image leaves
		// byte 0 for alpha.
		if (hasAlpha || needsTranspColor || needsROPemulation) {
			int srcChannels = 3;
			if (hasAlpha)
				srcChannels = 4;
			// Source rows are taken as exactly width * srcChannels bytes, e.g. width 10 with alpha
			// gives 40 bytes per row.
			int scrBytesInRow = image.width * srcChannels;
			int dstBytesInRow = image.width * image.channels;
			int alphaIdx = 0;
			for (int r = 0; r < image.height; r++) {
				for (int c = 0; c < image.width; c++) {
					// bmp rows are stored bottom-up
					int srcIdx = (image.height - r - 1)	* scrBytesInRow + c * srcChannels;
					// For height 4, output row 0 reads source row 3, so srcIdx = 3 * scrBytesInRow
					// + c * srcChannels.
					int dstIdx = r * dstBytesInRow + c * image.channels;
					image.rgbChannels[dstIdx + image.channels - 3] = inData[srcIdx + 2]; // r
					image.rgbChannels[dstIdx + image.channels - 2] = inData[srcIdx + 1]; // g
					image.rgbChannels[dstIdx + image.channels - 1] = inData[srcIdx + 0]; // b
					// Alpha is copied only when the source carries 4 bytes per pixel; it goes to the
					// separate plane when one exists, otherwise into the first byte of a 4-channel
					// pixel.
					if (hasAlpha) {
						// alphaIdx advances by one per pixel, so the plane holds width * height
						// bytes in top-down order.
						if (image.alphaChannel != null)
							image.alphaChannel[alphaIdx++] = inData[srcIdx + 3]; // a
						else
							image.rgbChannels[dstIdx + image.channels - 4] = inData[srcIdx + 3]; // a
					}
				}
			}
		} else {
			if (needsPatternColors && !colorChangePairs.isEmpty()) {
				changeDIBColorsImage(inData, image, colorChangePairs);
			} else {
				// Source and destination both use 3 bytes per pixel here, so this path needs
				// image.channels to be 3.
				int bytesInRow = image.width * 3;
				for (int r = 0; r < image.height; r++) {
					for (int c = 0; c < image.width; c++) {
						// bmp rows are stored bottom-up
						int srcIdx = (image.height - r - 1) * bytesInRow + c * 3;
						int dstIdx = r * bytesInRow + c * 3;
						image.rgbChannels[dstIdx + 2] = inData[srcIdx]; // b
						image.rgbChannels[dstIdx + 1] = inData[srcIdx + 1]; // g
						image.rgbChannels[dstIdx] = inData[srcIdx + 2]; // r
					}
				}
			}
		}
	}

	/**
	 * Reads source rows bottom-up and writes destination pixels one after another, three bytes
	 * each, so the image needs 3 channels.
	 */
	private void changeDIBColorsImage(byte[] inBuff, DOImage image, ArrayList<ColorChangeProperties> colorChangePairs) {
		// replaces each pixel color according to the first matching color change pair
		int srcChannels = 3;
		int scrBytesInRow = image.width * srcChannels;
		int outIdx = 0;
		for (int r = 0; r < image.height; r++) {
			for (int c = 0; c < image.width; c++) {
				// bmp rows are stored bottom-up
				int srcIdx = (image.height - r - 1)	* scrBytesInRow + c * srcChannels;
				// Packs the blue, green and red bytes into 0x00RRGGBB, and the masks drop sign
				// extension; e.g. bytes 0x10, 0x20, 0x30 give 0x302010.
				int pixel = (((inBuff[srcIdx] & 0xFF)) | ((inBuff[srcIdx + 1] << 8) & 0xFF00) | ((inBuff[srcIdx + 2] << 16) & 0xFF0000));
				
				boolean changedColor = false;
				for (int k = 0; k < colorChangePairs.size() && !changedColor; k++) {
					ColorChangeProperties colorChangePair = colorChangePairs.get(k);
					// An rgbFrom of -1 matches any pixel, and an rgbTo of -1 keeps the pixel but
					// still ends the search. Only the low 24 bits of the pair colors are compared
					// or written.
					if (colorChangePair.isApplyColorChange() && (colorChangePair.getRgbFrom() == -1 || (colorChangePair.getRgbFrom() & 0x00FFFFFF) == pixel)) {
						if (colorChangePair.getRgbTo() != -1)
							pixel = colorChangePair.getRgbTo() & 0x00FFFFFF;
						changedColor = true;
					}
				}

				image.rgbChannels[outIdx++] = (byte) ((pixel >> 16) & 0xff); //r
				image.rgbChannels[outIdx++] = (byte) ((pixel >> 8)  & 0xff); //g
				image.rgbChannels[outIdx++] = (byte) ((pixel)       & 0xff); //b
			}
		}
	}

}
