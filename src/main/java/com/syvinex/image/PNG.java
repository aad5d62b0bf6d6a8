/*
 * Decodes a PNG image from an input stream into rows of packed ARGB ints for the Image base class.
 * canDecode checks the signature and IHDR, then rewinds. initialize walks the chunks twice: first
 * only to learn whether an msOG chunk exists, then to collect palette, transparency and
 * resolution. It then either decodes the embedded image with ImageIO or chains the IDAT payloads
 * through an inflater. A RasterReader chosen by bit depth pulls one filtered scanline per call,
 * undoes the filter and converts it to pixels; interlaced images are decoded whole into a row
 * cache on first request.
 */
package com.syvinex.image;

import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.compatibility.MissingFeatures;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.InflaterInputStream;

import javax.imageio.ImageIO;

public class PNG extends Image {
	/**
	 * The eight bytes every PNG stream begins with; getSig compares the first eight bytes read
	 * against them one by one.
	 */
	static final byte[] pngSig = { (byte) 0x89, (byte) 'P', (byte) 'N',
			(byte) 'G', (byte) '\r', (byte) '\n', (byte) 0x1a, (byte) '\n' };

	static final int INTERLACE_NONE = 0;

	static final int INTERLACE_ADAM7 = 1;

	static final byte COLORTYPE_GRAY = 0;

	static final byte COLORTYPE_PLTE = 1;

	static final byte COLORTYPE_RGB = 2;

	/**
	 * A bit flag within the colour type rather than a type of its own: hasAlpha tests it, so types
	 * 4 and 6 count as having an alpha channel.
	 */
	static final int COLORTYPE_ALPHA = 4;

	static final byte COLORTYPE_PLTE_RGB = 3;

	static final byte COLORTYPE_GRAY_ALPHA = 4;

	static final byte COLORTYPE_ARGB = 6;

	static final int FILTER_NONE = 0;

	static final int FILTER_SUB = 1;

	static final int FILTER_UP = 2;

	static final int FILTER_AVERAGE = 3;

	static final int FILTER_PAETH = 4;

	/**
	 * Stays -1 until getIHDR reads the header; the readers and pixel conversions all switch on it.
	 */
	private byte colorType = -1;

	private byte compressionMethod;

	private byte filterMethod;

	private byte interlaceMethod;

	private int[] buffer = null;

	/**
	 * One int array of width packed pixels per image row, filled once by fetchInterlaceData for
	 * Adam7 images and then served by cloning rows.
	 */
	private ArrayList<int[]> interlaceData = null;

	private int currentY = 0;

	/**
	 * Set when a tRNS chunk is seen; the raster readers then leave alpha at 0 for samples matching
	 * the transparency entries instead of making them opaque.
	 */
	private boolean trnsFound = false;

	/**
	 * Chunk whose payload IDATStream is reading now; it moves forward through the following IDAT
	 * chunks and stops on the first chunk of another type, or on null when no chunk could be read.
	 */
	private Chunk currentChunk = null;

	private Palette palette = null;

	private PNGTransparency transparency = null;

	private int dpiX = 0;

	private int dpiY = 0;

	/**
	 * The last msOG chunk met in initialize; a later one replaces an earlier one with a log
	 * message.
	 */
	private PNG.Chunk hasmsOG = null;

	/**
	 * Set only when the msOG payload decoded through ImageIO; getRGB then reads from it instead of
	 * the scanline readers.
	 */
	private BufferedImage bufferedGIFImage;

	/**
	 * Counters shared by all instances, registered with MissingFeatures the first time a signature
	 * looks like zlib data; slot noZlibImage counts such streams.
	 */
	static private int[] missingCounts = null;

	static private final int noZlibImage = 0;

	static private final String[] noFeatures = { "UF-XX5 "
			+ "Obsolete/pre-2003 image format (probably ZLIB)", };

	/**
	 * Chunk payload. The data is only kept in memory when not pre-scanning
	 * for an msOG chunk.
	 */
	private class ChunkData extends InputStream {
		/**
		 * Holds the payload bytes; it stays null when the length is negative or while initialize
		 * pre-scans, so read returns -1 at once in those cases.
		 */
		ByteArrayInputStream bis = null;

		/**
		 * Consumes length bytes from dis whether or not they are kept, so the stream ends up at
		 * the CRC that follows; a read failure is logged and leaves the payload missing.
		 */
		public ChunkData(PNG parent, int length, java.io.DataInputStream dis) {
			if (length < 0) {
				return;
			}
			// Copy buffer of at most 8192 bytes, so a large length field does not allocate a whole
			// buffer up front; a zero length gives an empty buffer, no loop pass and an empty
			// payload.
			byte[] b = new byte[Math.min(length, 8192)];
			try {
				ByteArrayOutputStream bos = parent.scanningFormsOG ? null
						: new ByteArrayOutputStream(b.length);
				int remaining = length;
				while (remaining > 0) {
					int n = Math.min(remaining, b.length);
					dis.readFully(b, 0, n);
					if (bos != null)
						bos.write(b, 0, n);
					remaining -= n;
				}
				if (bos != null)
					bis = new ByteArrayInputStream(bos.toByteArray());
			} catch (Exception ex) {
				Logger.getLogger(PNG.class.getName()).log(Level.SEVERE, null, ex);
			}
		}

		/**
		 * Override InputStream methods
		 * 
		 */
		@Override
		public int read() throws IOException {
			// Returns -1 when no payload was kept, the same as end of data, which lets IDATStream
			// move on to the next chunk.
			if (bis != null)
				return bis.read();
			return -1;
		}

		@Override
		public void reset() {
			// reset, mark, skip and markSupported go straight to the kept payload, as initialize
			// needs for the msOG data; they expect the payload to have been kept.
			bis.reset();
		}

		@Override
		public boolean markSupported() {
			return bis.markSupported();
		}

		@Override
		public void mark(int readLimit) {
			bis.mark(readLimit);
		}

		@Override
		public long skip(long n) {
			return bis.skip(n);
		}
	}

	/**
	 * Must be called right after the chunk type has been read, since the payload is read from the
	 * current stream position.
	 */
	private ChunkData getChunkData(int length) {
		return this.new ChunkData(this, length, this.is);
	}

	/**
	 * Reads the four CRC bytes when at least four are reported available, otherwise returns 0
	 * without reading.
	 */
	private int getChunkCRC() {
		int crc = 0;
		try {
			if (this.is.available() >= 4) {
				crc = this.is.readInt();
			}
		} catch (Exception ex) {
			Logger.getLogger(PNG.class.getName()).log(Level.SEVERE, null, ex);
		}
		return crc;
	}

	/**
	 * Reads one whole chunk in stream order: length, type, payload, CRC. A failed length read
	 * yields -1 and so null, which each chunk loop treats as the end; a length field with its top
	 * bit set reads as negative and ends the chunks the same way.
	 */
	private PNG.Chunk getChunk() {
		Chunk chk = null;

		int length = this.getChunkLength();
		if (length >= 0) {
			ChunkType typ = this.getChunkType();
			ChunkData dat = this.getChunkData(length);
			int crc = this.getChunkCRC();

			chk = this.new Chunk(length, typ, dat, crc);
		}

		return chk;
	}

	/**
	 * Joins the payloads of consecutive IDAT chunks into one byte stream for the
	 * InflaterInputStream, pulling chunks from the input only as the inflater asks for bytes.
	 */
	private class IDATStream extends InputStream {
		PNG mParent = null;

		private IDATStream(PNG parent) {
			mParent = parent;
		}

		@Override
		public int read() throws IOException {

			// When the current payload is used up, the next chunk is fetched; an empty IDAT chunk
			// just loops on to the following one, and any other type ends the data with -1 while
			// staying as currentChunk.
			if (mParent.currentChunk != null) {
				int theByte = -1;
				theByte = mParent.currentChunk.is.read();

				while (theByte == -1) {
					mParent.currentChunk = mParent.getChunk();
					if ((mParent.currentChunk == null) || mParent.currentChunk
							.type.toString().compareTo("IDAT") != 0)
						break;
					theByte = mParent.currentChunk.is.read();
				}

				return theByte;
			}

			// Reached once currentChunk is null, after the chunks ran out or when no IDAT chunk
			// was ever set.
			throw new IOException("no current PNG IDAT chunk available.");
		}
	};

	/**
	 * Inflated scanline bytes that getRaster reads; set up at the end of initialize and closed in
	 * finalize.
	 */
	InputStream inflatedStream = null;

	private RasterReader scanLineReader = null;

	/**
	 * Closes the inflater when the object is collected, which also releases its native zlib state;
	 * failures are only logged.
	 */
	@Override
	protected void finalize() {
		if (inflatedStream != null) {
			try {
				inflatedStream.close();
			} catch (Exception e) {
				Log.logPrintf(1, "PNG.finalize() discarding exception on close: " + e.getMessage());
			}
		}
	}

	private int pixelIndex = -1;

	/**
	 * Mark limit for canDecode: 1024 by default, or all bytes left in a ByteArrayInputStream;
	 * initialize reuses it as the mark limit on the embedded image data.
	 */
	private int bytesAvailable = 0;

	private class BitDepth8RasterReader extends RasterReader {

		/**
		 * bpp is the byte distance to the matching byte of the pixel on the left, used by Sub,
		 * Average and Paeth; at 8 bits it equals sampleSize for every colour type vetHDR accepts.
		 */
		BitDepth8RasterReader(PNG parent) {
			super(parent);
			switch (mParent.colorType) {
				case COLORTYPE_GRAY:
				case COLORTYPE_PLTE_RGB: {
					bpp = 1;
					break;
				}
				case COLORTYPE_RGB: {
					bpp = 3;
					break;
				}
				case COLORTYPE_GRAY_ALPHA: {
					bpp = 2;
					break;
				}
				case COLORTYPE_ARGB: {
					bpp = 4;
					break;
				}
			}
			maskBase = 255;
		}

		/**
		 * Pixel i starts at byte sampleSize + i * sampleSize, past the pad and filter byte at the
		 * front of the row.
		 */
		@Override
		int[] rasterToPixels(int[] buf) {
			if (buf == null) {
				buf = new int[mParent.width];
			}
			// With alpha (2 or 4 bytes per pixel) the last byte is alpha and the rest are colour;
			// otherwise all bytes are colour. For RGB bytes 0x12, 0x34, 0x56 the inner loop builds
			// 0x123456.
			int endRGB = ((mParent.sampleSize == 2) || (mParent.sampleSize == 4)) ? mParent.sampleSize - 1
					: mParent.sampleSize;
			int tmpPix = 0;
			// Only gray, palette and RGB samples are copied aside for comparing with tRNS entries;
			// for the alpha types it stays null.
			int[] pixBuf = null;
			switch (mParent.colorType) {
				case COLORTYPE_GRAY:
				case COLORTYPE_PLTE_RGB: {
					pixBuf = new int[1];
					break;
				}
				case COLORTYPE_RGB: {
					pixBuf = new int[3];
					break;
				}
			}
			for (int i = 0; i < mParent.width; ++i) {
				buf[i] = 0;
				for (int j = 0; j < endRGB; ++j) {
					tmpPix = rawBytes[mParent.sampleSize + i
							* mParent.sampleSize + j] & 0xFF;
					if (mParent.trnsFound && (pixBuf != null)) {
						pixBuf[j] = tmpPix;
					}
					buf[i] = tmpPix | (buf[i] << 8);
				}
				// A gray value is copied into all three colour bytes: 0x7F becomes 0x7F7F7F. For
				// gray-alpha this runs before the alpha byte is added.
				if (mParent.colorType == COLORTYPE_GRAY
						|| mParent.colorType == COLORTYPE_GRAY_ALPHA) {
					buf[i] |= (buf[i] << 16 | buf[i] << 8);
				}
				if (endRGB < mParent.sampleSize) {
					tmpPix = rawBytes[mParent.sampleSize + i
							* mParent.sampleSize + endRGB] & 0xFF;
					buf[i] |= (tmpPix << 24);
				} else {
					// Without an alpha channel, a pixel stays at alpha 0 when its samples equal
					// every tRNS entry and gets alphaDefault otherwise. Palette pixels are skipped
					// because getPixelsUnroll38 takes their alpha from the tRNS table by index.
					if (mParent.trnsFound) {
						if (mParent.colorType != COLORTYPE_PLTE_RGB) {
							boolean matches = true;
							for (int k = 0; k < mParent.transparency.entries.length; ++k) {
								matches &= ((pixBuf != null) &&
										(mParent.transparency.entries[k] == pixBuf[k]));
							}
							if (!matches) {
								buf[i] |= alphaDefault << 24;
							}
						}
					} else {
						buf[i] |= alphaDefault << 24;
					}
				}
			}
			return buf;
		}
	}

	private class BitDepth16RasterReader extends RasterReader {

		/**
		 * Two bytes per sample, so bpp is twice the 8-bit figure; palette images never get here at
		 * 16 bits because vetHDR rejects them.
		 */
		BitDepth16RasterReader(PNG parent) {
			super(parent);
			switch (mParent.colorType) {
				case COLORTYPE_GRAY: {
					bpp = 2;
					break;
				}
				case COLORTYPE_RGB: {
					bpp = 6;
					break;
				}
				case COLORTYPE_PLTE_RGB: {
					bpp = 1;
					break;
				}
				case COLORTYPE_GRAY_ALPHA: {
					bpp = 4;
					break;
				}
				case COLORTYPE_ARGB: {
					bpp = 8;
					break;
				}
			}
			maskBase = 65535;
		}

		@Override
		int[] rasterToPixels(int[] buf) {
			if ((buf == null) || (buf.length < mParent.width)) {
				buf = new int[mParent.width];
			}
			// Four or eight bytes per pixel means gray-alpha or RGBA, whose last two bytes are
			// alpha; the loop below steps two bytes per sample.
			int endRGB = ((mParent.sampleSize == 4) || (mParent.sampleSize == 8)) ? mParent.sampleSize - 2
					: mParent.sampleSize;
			int tmpPix = 0;
			int[] pixBuf = null;
			switch (mParent.colorType) {
				case COLORTYPE_GRAY: {
					pixBuf = new int[1];
					break;
				}
				case COLORTYPE_RGB: {
					pixBuf = new int[3];
					break;
				}
			}
			for (int i = 0; i < mParent.width; ++i) {
				buf[i] = 0;
				for (int j = 0; j < endRGB; j += 2) {
					// Samples are big-endian: bytes 0xAB, 0xCD give 0xABCD. The full 16-bit value
					// goes into pixBuf, so it is compared with the 16-bit tRNS entries at full
					// precision.
					tmpPix = ((rawBytes[mParent.sampleSize + i
							* mParent.sampleSize + j] & 0xFF) << 8) |
						(rawBytes[mParent.sampleSize + i * mParent.sampleSize
								+ j + 1] & 0xFF);
					if (mParent.trnsFound && (pixBuf != null)) {
						pixBuf[j / 2] = tmpPix;
					}
					// Each sample is narrowed to 8 bits before packing: 0xFFFF gives 255, 0x8000
					// gives 127 because the quotient is truncated.
					buf[i] = scalePixelTo8bit(16, tmpPix) | (buf[i] << 8);
				}
				if (mParent.colorType == COLORTYPE_GRAY
						|| mParent.colorType == COLORTYPE_GRAY_ALPHA) {
					buf[i] |= (buf[i] << 16 | buf[i] << 8);
				}
				if (endRGB < mParent.sampleSize) {
					tmpPix = ((rawBytes[mParent.sampleSize + i
							* mParent.sampleSize + endRGB] & 0xFF) << 8) |
						(rawBytes[mParent.sampleSize + i * mParent.sampleSize
								+ endRGB + 1] & 0xFF);
					buf[i] |= (scalePixelTo8bit(16, tmpPix) << 24);
				} else {
					if (mParent.trnsFound) {
						boolean matches = true;
						for (int k = 0; k < mParent.transparency.entries.length; ++k) {
							matches &= ((pixBuf != null) &&
									(mParent.transparency.entries[k] == pixBuf[k]));
						}
						if (!matches) {
							buf[i] |= alphaDefault << 24;
						}
					} else {
						buf[i] |= alphaDefault << 24;
					}
				}
			}
			return buf;
		}

		/**
		 * depth is not consulted; the formula always maps 0..65535 onto 0..255.
		 */
		private int scalePixelTo8bit(int depth, int val) {
			double dval = val;
			dval = (dval / 65535) * 255;
			val = (int) dval & 0xFF;
			return val;
		}
	}

	/**
	 * Unpacks rows of 1, 2 or 4 bit samples, several to a byte with the first pixel in the high
	 * bits; only gray and palette types are built with these depths.
	 */
	private class BitDepth1to4RasterReader extends RasterReader {
		int shift = 0;

		BitDepth1to4RasterReader(PNG parent) {
			super(parent);
			switch (mParent.colorType) {
				case COLORTYPE_GRAY:
				case COLORTYPE_PLTE_RGB: {
					bpp = 1;
					break;
				}
			}
			switch (mParent.bitDepth) {
				case 1: {
					maskBase = 0x01;
					break;
				}
				case 2: {
					maskBase = 0x03;
					break;
				}
				case 4: {
					maskBase = 0x0F;
					break;
				}
			}
			shift = mParent.bitDepth - 1;
		}

		@Override
		int[] rasterToPixels(int[] buf) {
			if (buf == null) {
				buf = new int[mParent.width];
			}
			int mask = 0;
			int pixIndex = 0;
			int tmpPix = 0;
			int scaledPix = 0;
			// Starts at index sampleSize (1 here), just past the filter byte, and stops once width
			// pixels are out, so padding bits at the end of the last byte are dropped.
			for (int i = mParent.sampleSize; i < rawBytes.length; ++i) {
				for (int j = 7; j >= 0 && pixIndex < mParent.width; ++pixIndex, j -= mParent.bitDepth) {
					// For 2-bit samples shift is 1, so j = 7, 5, 3, 1 gives masks 0xC0, 0x30,
					// 0x0C, 0x03, reading each byte from its high bits down.
					mask = maskBase << (j - shift);
					tmpPix = (rawBytes[i] & mask) >>> (j - shift);
					// Palette samples stay raw indices for getPixelsUnroll38 to resolve; gray
					// samples are widened to 8 bits and repeated into all three colour bytes.
					if (mParent.colorType == COLORTYPE_PLTE_RGB) {
						buf[pixIndex] = tmpPix;
					} else {
						scaledPix = this.scalePixelTo8bit(mParent.bitDepth,
								tmpPix);
						buf[pixIndex] = (scaledPix << 16) | (scaledPix << 8) |
							scaledPix;
						// The tRNS gray value is compared with the unscaled sample, so both are at
						// the image's own bit depth.
						if (mParent.trnsFound) {
							if (mParent.transparency.entries[0] != tmpPix) {
								buf[pixIndex] |= alphaDefault << 24;
							}
						} else {
							buf[pixIndex] |= alphaDefault << 24;
						}
					}
				}
			}
			return buf;
		}

		/**
		 * Widens by repeating the bit pattern: 1-bit 1 becomes 255, 2-bit 0b10 becomes 0xAA, 4-bit
		 * 0xA becomes 0xAA, so 0 maps to 0 and the top value to 255.
		 */
		private int scalePixelTo8bit(int depth, int val) {
			switch (depth) {
				case 1: {
					val = (val == 0) ? 0 : 255;
					break;
				}
				case 2: {
					val = ((val & 0x3) << 6) | ((val & 0x3) << 4) |
							((val & 0x3) << 2) | (val & 0x3);
					break;
				}
				case 4: {
					val = ((val & 0x0F) << 4) | (val & 0x0F);
					break;
				}
			}
			return val;
		}
	}

	/**
	 * Decodes one filtered scanline per call from the inflated stream. A raw row holds sampleSize
	 * leading bytes, the last of which is the filter type, then the row data; the leading zero
	 * bytes stand in for the left neighbour of the first pixel.
	 */
	private abstract class RasterReader {
		/**
		 * Row length including the leading pad: for 8-bit RGB of width 4 it is 4 * 3 + 3 = 15; for
		 * 1-bit width 10 it is 10 / 8 + 1 + 1 = 3. fetchInterlaceData rewrites it for each pass.
		 */
		int bytesToRead = 0;

		byte[] rawBytes = null;

		/**
		 * Holds the previous reconstructed row for Up, Average and Paeth; it starts all zero and
		 * its pad stays zero, as the first row of an image or pass needs.
		 */
		byte[] previousScanline = null;

		int bpp = 0;

		int maskBase = 0;

		PNG mParent = null;

		int alphaDefault = 255;

		RasterReader(PNG parent) {
			mParent = parent;
			// Rows under 8 bits round up to whole bytes: width / (8 / bitDepth) full bytes plus
			// one more if any pixels are left over.
			if (mParent.bitDepth < 8) {
				bytesToRead = mParent.width / (8 / mParent.bitDepth) +
						Math.min(mParent.width % (8 / mParent.bitDepth), 1)
					+ mParent.sampleSize;
			} else {
				bytesToRead = mParent.width * mParent.sampleSize
						+ mParent.sampleSize;
			}
			rawBytes = new byte[bytesToRead];
			previousScanline = new byte[bytesToRead];
			for (int i = 0; i < previousScanline.length; ++i) {
				previousScanline[i] = (byte) 0x00;
			}
		}

		byte[] getRaster() {
			int gotBytes = 0;
			int totalBytes = 0;
			// The filter byte plus the row data, read in at offset sampleSize - 1 so the filter
			// byte ends the pad. read may return fewer bytes than asked, hence the loop.
			int bytesNeeded = bytesToRead - mParent.sampleSize + 1;
			try {
				do {
					gotBytes = mParent.inflatedStream.read(rawBytes,
							mParent.sampleSize - 1 + totalBytes, bytesNeeded -
									totalBytes);
					if (gotBytes < 0) {
						break;
					}
					totalBytes += gotBytes;
				} while (totalBytes < (bytesToRead - mParent.sampleSize + 1));
			} catch (IOException ex) {
				Logger.getLogger(PNG.class.getName()).log(Level.SEVERE, null, ex);
			}
			// A short row from truncated zlib data is logged rather than thrown, and decoding goes
			// on with the partly filled row.
			if (totalBytes != (bytesToRead - mParent.sampleSize + 1)) {
				for (int i = totalBytes; i < rawBytes.length; ++i) {
					rawBytes[i] = 0;
				}
				Log.logPrintf(17,
						"Oops!  Got " + totalBytes +
								" bytes when we were expecting " + bytesNeeded);
			}
			// The filter byte is zeroed before filtering because Sub, Average and Paeth read it as
			// part of the zero left neighbour of the first pixel; an unknown filter leaves the
			// bytes as read.
			int filter = (int) rawBytes[mParent.sampleSize - 1];
			if (filter != FILTER_NONE) {
				rawBytes[mParent.sampleSize - 1] = (byte) 0x00;
				switch (filter) {
					case FILTER_SUB: {
						Sub();
						break;
					}
					case FILTER_UP: {
						Up();
						break;
					}
					case FILTER_AVERAGE: {
						Average();
						break;
					}
					case FILTER_PAETH: {
						Paeth();
						break;
					}
					default:
						Log.logPrintf(1,
								"can't handle PNG scanline filter " + filter);
				}
			}
			// Only the row data is copied, keeping the zero pad of previousScanline. It runs after
			// reconstruction because each filter needs the decoded row above, not the raw one.
			System.arraycopy(rawBytes, mParent.sampleSize, previousScanline,
					mParent.sampleSize, bytesToRead - mParent.sampleSize);
			return rawBytes;
		}

		abstract int[] rasterToPixels(int[] buf);

		/**
		 * Adds the reconstructed byte bpp to the left, already decoded since the loop runs left to
		 * right. The sum wraps mod 256: 200 + 100 gives 44.
		 */
		private void Sub() {
			for (int i = mParent.sampleSize; i < rawBytes.length; ++i) {
				int rb = rawBytes[i];
				int pb = rawBytes[i - bpp];
				rawBytes[i] = (byte) ((rb + pb) & 0xFF);
			}
		}

		private void Up() {
			for (int i = mParent.sampleSize; i < rawBytes.length; ++i) {
				int rb = rawBytes[i];
				int pb = previousScanline[i];
				rawBytes[i] = (byte) ((rb + pb) & 0xFF);
			}
		}

		/**
		 * Adds the floor of the mean of left and up, both taken unsigned: left 255, up 0 gives
		 * 127.
		 */
		private void Average() {
			for (int i = mParent.sampleSize; i < rawBytes.length; ++i) {
				int rb = rawBytes[i];
				int rpb = rawBytes[i - bpp] & 0xFF;
				int pb = previousScanline[i] & 0xFF;
				int theSum = (rpb + pb) >>> 1;
				rawBytes[i] = (byte) ((rb + theSum) & 0xFF);
			}
		}

		/**
		 * Adds the predicted neighbour; the cast to byte keeps only the low eight bits, the same
		 * wrap as the other filters.
		 */
		private void Paeth() {
			for (int i = mParent.sampleSize; i < rawBytes.length; ++i) {
				int paethValue = PaethPredictor(
						rawBytes[i - bpp], previousScanline[i], previousScanline[i
								- bpp]);
				int nrb = 0;
				int rb = rawBytes[i];
				nrb = rb + paethValue;
				nrb = rb + paethValue;
				rawBytes[i] = (byte) (nrb);
			}
		}

		/**
		 * Picks whichever of left, up and upper-left is closest to left + up - upLeft, preferring
		 * left, then up, on ties. Left 10, up 20, upLeft 15 gives p 15 and distances 5, 5, 0, so
		 * upLeft wins.
		 */
		private int PaethPredictor(byte left, byte up, byte upLeft) {
			int r = 0;
			int leftInt = left & 0xFF;
			int upInt = up & 0xFF;
			int upLeftInt = upLeft & 0xFF;

			int p = leftInt + upInt - upLeftInt;
			int pa = Math.abs(p - leftInt);
			int pb = Math.abs(p - upInt);
			int pc = Math.abs(p - upLeftInt);

			if (pa <= pb && pa <= pc) {
				r = leftInt;
			} else {
				if (pb <= pc) {
					r = upInt;
				} else {
					r = upLeftInt;
				}
			}
			return r;
		}
	}

	/**
	 * Adam7 pass tables, one entry per pass. In a mask, bit k marks row or column k of an 8x8
	 * block taken by that pass: pass 0 takes row 0, column 0 only, and pass 6 takes rows 1, 3, 5,
	 * 7 in every column.
	 */
	private static final int[] passRowMask = { 0x01, 0x01, 0x10, 0x11, 0x44,
		0x55, 0xAA, };

	/**
	 * passRowCount is how many pixels a pass takes from each 8-pixel span of a row and sets pass
	 * width; passColCount is how many rows it takes from each 8-row band and sets pass height.
	 */
	private static final int[] passRowCount = { 1, 1, 2, 2, 4, 4, 8, };

	private static final int[] passColMask = { 0x01, 0x10, 0x11, 0x44, 0x55,
			0xAA, 0xFF, };

	private static final int[] passColCount = { 1, 1, 1, 2, 2, 4, 4, };

	/**
	 * Start and step of the image rows and columns a pass fills, used to place each decoded pass
	 * pixel.
	 */
	private static final int[] passRowStart = { 0, 0, 4, 0, 2, 0, 1, };

	private static final int[] passRowStride = { 8, 8, 8, 4, 4, 2, 2, };

	private static final int[] passColStart = { 0, 4, 0, 2, 0, 1, 0, };

	private static final int[] passColStride = { 8, 8, 4, 4, 2, 2, 1, };

	/**
	 * When the embedded image decoded, pixels come from it; otherwise the base class answers.
	 */
	@Override
	public int[] getRGB(int startX, int startY, int w, int h, int[] rgbArray,
			int offset, int scansize) {
		if (bufferedGIFImage == null) {
			rgbArray = super.getRGB(startX, startY, w, h, rgbArray, offset,
					scansize);
		} else {
			rgbArray = bufferedGIFImage.getRGB(startX, startY, w, h, rgbArray,
					offset, scansize);
		}
		return rgbArray;
	}

	/**
	 * Returns row startY as packed ARGB ints. Only interlaced images honour startY; otherwise the
	 * next scanline in the stream is decoded, so rows must be asked for once each from the top
	 * down. startX is not used.
	 */
	@Override
	protected int[] getPixels(int startX, int startY, int count) {
		int[] buf = null;

		currentY = startY;
		if (interlaceMethod == 1) {
			fetchInterlaceData();
			// A clone, so the caller may change the row without altering the cached image.
			buf = interlaceData.get(startY).clone();
		} else {
			scanLineReader.getRaster();
			buf = scanLineReader.rasterToPixels((int[]) null);
		}
		// Palette rows hold indices until here, where the first count entries become colours.
		if ((colorType == COLORTYPE_PLTE_RGB) && (bitDepth <= 8)) {
			this.getPixelsUnroll38(count, buf);
		}
		return buf;
	}

	/**
	 * Works like the three-argument form; the passed buffer is replaced, not filled.
	 */
	@Override
	protected int[] getPixels(int startX, int startY, int count, int[] buf) {
		currentY = startY;
		if (interlaceMethod == INTERLACE_ADAM7) {
			this.fetchInterlaceData();
			int[] tmpbuf = interlaceData.get(startY);
			buf = tmpbuf.clone();
		} else {
			scanLineReader.getRaster();
			buf = scanLineReader.rasterToPixels((int[]) null);
		}
		if ((colorType == COLORTYPE_PLTE_RGB) && (bitDepth <= 8)) {
			this.getPixelsUnroll38(count, buf);
		}
		return buf;
	}

	/**
	 * Turns palette indices into ARGB. An index past the palette gives black; with tRNS, alpha
	 * comes from that index's entry, and indices past the tRNS table get 255. Only the low byte is
	 * used as index because a reader may have set alpha bits above it.
	 */
	private void getPixelsUnroll38(int count, int[] buf) {
		if (buf == null) {
			return;
		}
		int index;
		int[] entries = palette.getEntries();
		if (trnsFound) {
			for (int i = 0; i < count; ++i) {
				index = buf[i] & 0xFF;
				if (index < entries.length) {
					buf[i] = entries[index];
				} else {
					buf[i] = 0;
				}
				buf[i] |= ((transparency.getAlphaByIndex(index) & 0xFF) << 24);
			}
		} else {
			for (int i = 0; i < count; ++i) {
				index = buf[i] & 0xFF;
				if (index < entries.length) {
					buf[i] = entries[index] | 0xFF000000;
				} else {
					buf[i] = 0xFF000000;
				}
			}
		}
	}

	/**
	 * The RGB bit is set in types 2, 3 and 6, so palette images count as colour and both gray
	 * types do not.
	 */
	@Override
	public boolean isColor() {
		return (colorType & COLORTYPE_RGB) != 0;
	}

	/**
	 * Types 4 and 6 carry alpha in every pixel; gray, RGB and palette types have it only through a
	 * tRNS chunk.
	 */
	@Override
	public boolean hasAlpha() {
		if ((colorType & COLORTYPE_ALPHA) != 0) {
			return true;
		}
		switch (colorType) {
			case COLORTYPE_GRAY:
			case COLORTYPE_RGB:
			case COLORTYPE_PLTE_RGB: {
				return trnsFound;
			}
		}
		return false;
	}

	/**
	 * Palette pixels come out expanded to 8-bit colour whatever their index depth.
	 */
	@Override
	public int getBitDepth() {
		if (colorType == COLORTYPE_PLTE_RGB) {
			return 8;
		}
		return bitDepth;
	}

	public int getDpiX() {
		return dpiX;
	}

	public int getDpiY() {
		return dpiY;
	}

	/**
	 * Only the two gray types map to a standard BufferedImage type.
	 */
	@Override
	public int getType() {
		switch (colorType) {
			case COLORTYPE_GRAY:
			case COLORTYPE_GRAY_ALPHA: {
				return BufferedImage.TYPE_BYTE_GRAY;
			}
		}
		return BufferedImage.TYPE_CUSTOM;
	}

	/**
	 * Colour table from a PLTE chunk, each entry packed as 0xRRGGBB from three bytes in order.
	 */
	private class Palette {
		private int[] entries = null;

		Palette(int size, InputStream is) {
			int entCount = size;
			entries = new int[entCount];
			for (int i = 0; i < entCount; ++i) {
				entries[i] = 0;
				for (int j = 0; j < 3; ++j) {
					try {
						// At the end of the payload read returns -1, which the mask turns into
						// 0xFF.
						int b = is.read();
						entries[i] = (entries[i] << 8) | (b & 0xFF);
					} catch (IOException ex) {
						Logger.getLogger(PNG.class.getName()).log(Level.SEVERE, null, ex);
					}
				}
			}
		}

		int getEntry(int index) {
			if (index < 0 || index >= entries.length) {
				return 0;
			}
			return entries[index];
		}

		int[] getEntries() {
			return entries;
		}
	}

	/**
	 * Contents of a tRNS chunk: one 16-bit value for gray, three 16-bit values in R, G, B order
	 * for RGB, and one alpha byte per index for palette images; other colour types leave entries
	 * null.
	 */
	private class PNGTransparency {
		private int[] entries = null;

		private PNG mParent = null;

		PNGTransparency(PNG parent, int size, int type, InputStream is) {
			mParent = parent;
			switch (type) {
				case COLORTYPE_GRAY: {
					entries = new int[1];
					entries[0] = 0;

					try {
						entries[0] = (is.read() & 0xFF) << 8;
						entries[0] |= (is.read() & 0xFF);
					} catch (IOException ex) {
						Logger.getLogger(PNG.class.getName()).log(Level.SEVERE, null, ex);
					}
					break;
				}
				case COLORTYPE_PLTE_RGB: {
					entries = new int[size];
					for (int i = 0; i < size; ++i) {
						try {
							entries[i] = is.read() & 0xFF;
						} catch (IOException ex) {
							Logger.getLogger(PNG.class.getName()).log(Level.SEVERE, null, ex);
						}
					}
					break;
				}
				case COLORTYPE_RGB: {
					entries = new int[3];
					entries[0] = 0;
					for (int i = 0; i < 3; ++i) {
						try {
							entries[i] = (is.read() & 0xFF) << 8;
							entries[i] |= is.read() & 0xFF;
						} catch (IOException ex) {
							Logger.getLogger(PNG.class.getName()).log(Level.SEVERE, null, ex);
						}
					}
					break;
				}
			}
		}

		/**
		 * Alpha for a palette index; indices beyond the tRNS entries are opaque.
		 */
		int getAlphaByIndex(int entry) {
			if (entry < 0 || entry >= entries.length) {
				return 255;
			}
			return entries[entry];
		}

		/**
		 * Returns 0 for the transparent gray value and the largest value at the image bit depth
		 * otherwise, 255 at 8 bits.
		 */
		int getAlpha(int graypixel) {
			if (graypixel == entries[0]) {
				return 0;
			}
			return (1 << mParent.bitDepth) - 1;
		}

		/**
		 * Transparent only when all three samples match the tRNS colour.
		 */
		int getAlpha(int r, int g, int b) {
			if (r != entries[0]) {
				return (1 << mParent.bitDepth) - 1;
			}
			if (g != entries[1]) {
				return (1 << mParent.bitDepth) - 1;
			}
			if (b != entries[2]) {
				return (1 << mParent.bitDepth) - 1;
			}
			return 0;
		}
	}

	/**
	 * The four type bytes of a chunk; toString decodes them with the platform default charset so
	 * they can be compared with names such as "IDAT".
	 */
	protected class ChunkType {
		byte[] tb = null;

		private ChunkType(byte[] b) {
			tb = b;
		}

		@Override
		public String toString() {
			return new String(tb);
		}
	}

	private class Chunk {
		int len;

		PNG.ChunkType type;

		InputStream is = null;

		int crc;

		Chunk(int length, ChunkType chunkType, ChunkData data, int chunkCrc) {
			this.len = length;
			this.type = chunkType;
			this.is = data;
			this.crc = chunkCrc;
		}
	}

	/**
	 * Decodes every Adam7 pass once into interlaceData. During the passes width, height and
	 * scanLineReader.bytesToRead hold the current pass size, because the readers size rows from
	 * them; all three are restored at the end.
	 */
	private void fetchInterlaceData() {
		if (interlaceData == null) {

			int imageHeight = height;
			int imageWidth = width;
			int imageBytesToRead = scanLineReader.bytesToRead;
			interlaceData = new ArrayList<int[]>(imageHeight);
			int pixelStride = 1;
			for (int i = 0; i < imageHeight; ++i) {
				interlaceData.add(new int[imageWidth * pixelStride]);
			}
			for (int pass = 0; pass < INTERLACE_PASSES; ++pass) {
				// Whole 8-pixel blocks give passRowCount pixels each: width 20 has 2 blocks, so
				// pass 2 gets 4 columns from them before the remainder is added.
				width = (imageWidth >= 8) ? ((imageWidth / 8) * 8 * passRowCount
						[pass]) / 8
						: 0;
				height = (imageHeight >= 8) ? ((imageHeight / 8) * 8 *
						passColCount[pass]) / 8 : 0;
				int extraPixCols = imageWidth % 8;
				int extraPixRows = imageHeight % 8;
				int extraHeight = 0;
				int extraWidth = 0;
				// Counts the pass's columns among the extra imageWidth % 8 columns, using the
				// first block row the pass touches. For width 10 on pass 0 only column 0 of the 2
				// extra is taken, so width becomes 1 + 1 = 2.
				for (int row = 0; row < 8; ++row) {
					for (int col = 0; col < extraPixCols; ++col) {
						if (((((passColMask[pass] >> col) & 0x01) & ((passRowMask
								[pass]
										>> row) & 0x01)) == 1)) {
							extraWidth++;
						}
					}
					if (extraWidth != 0) {
						break;
					}
				}
				// The same count for the extra rows, scanning columns until one has a hit.
				for (int col = 0; col < 8; ++col) {
					for (int row = 0; row < extraPixRows; ++row) {
						if (((((passColMask[pass] >> col) & 0x01) & ((passRowMask
								[pass]
										>> row) & 0x01)) == 1)) {
							extraHeight++;
						}
					}
					if (extraHeight != 0) {
						break;
					}
				}
				width += extraWidth;
				height += extraHeight;

				// Pass row length follows the same rule as the RasterReader constructor, using the
				// pass width.
				if (bitDepth < 8) {
					scanLineReader.bytesToRead = width /
							(8 / bitDepth) + Math.min(width % (8 / bitDepth),
							1) + sampleSize;
				} else {
					scanLineReader.bytesToRead = width * sampleSize
							+ sampleSize;
				}

				// Passes with no pixels, possible when the image is under 8 pixels in a direction,
				// have no scanlines in the data and are skipped.
				if (width <= 0 || height <= 0) {
					continue;
				}
				// each pass starts with an empty previous scanline for filtering
				for (int i = 0; i < scanLineReader.previousScanline.length; ++i) {
					scanLineReader.previousScanline[i] = (byte) 0x00;
				}
				int[] tmpbuf = null;
				// tmpbuf is allocated at the pass width on the first row and reused for the rest
				// of the pass.
				for (int i = 0; i < height; ++i) {
					scanLineReader.getRaster();
					tmpbuf = scanLineReader.rasterToPixels(tmpbuf);
					// Pass row i goes to image row start + i * stride, and pass column j likewise:
					// on pass 1 (start column 4, stride 8) pass pixel 1 lands in column 12.
					int targetRow = (passRowStart[pass] + (i *
							passRowStride[pass]));
					int[] targetBuf = null;
					targetBuf = interlaceData.get(targetRow);
					for (int j = 0; j < width; ++j) {
						int targetCol = (passColStart[pass] * pixelStride)
							+ (j * passColStride[pass] * pixelStride);
						for (int k = 0; k < pixelStride; ++k) {
							targetBuf[targetCol + k] = tmpbuf[j * pixelStride +
									k];
						}
					}
				}
			}
			width = imageWidth;
			height = imageHeight;
			scanLineReader.bytesToRead = imageBytesToRead;
		}
	}

	private static final int INTERLACE_PASSES = 7;

	/**
	 * While true, ChunkData drops payloads so initialize can walk every chunk looking for msOG
	 * without keeping them.
	 */
	private boolean scanningFormsOG = false;

	protected PNG() {
	}

	/**
	 * Checks the signature and IHDR, then resets to the mark so decoding can start again from the
	 * first byte. It also keeps a DataInputStream over the input, stores the header fields and
	 * builds the raster reader. A reset failure is logged and the result is still returned.
	 */
	@Override
	protected boolean canDecode(InputStream inputStream) {
		boolean canDo = false;
		bytesAvailable = 1024;
		if (inputStream instanceof DataInputStream) {
			is = (DataInputStream) inputStream;
		} else {
			if (inputStream instanceof ByteArrayInputStream) {
				try {
					bytesAvailable = inputStream.available();
				} catch (IOException ex) {
					Logger.getLogger(PNG.class.getName()).log(Level.SEVERE, null, ex);
				}
			}
			is = new DataInputStream(inputStream);
		}
		try {
			if (inputStream != null) {
				// The mark must cover the signature and IHDR, 33 bytes in all.
				inputStream.mark(bytesAvailable);
				if (getSig()) {
					try {
						getIHDR();
						canDo = true;
					} catch (ImageErrorException ex) {
						Logger.getLogger(PNG.class.getName()).log(Level.WARNING,
								ex.getLocalizedMessage());
					}
				}
			}
		} catch (Exception ex) {
			Logger.getLogger(PNG.class.getName()).log(Level.SEVERE, null, ex);
		}
		try {
			if (inputStream != null) {
				inputStream.reset();
			}
		} catch (IOException ex) {
			Logger.getLogger(PNG.class.getName()).log(Level.SEVERE, null, ex);
		}
		return canDo;
	}

	/**
	 * The stream must be at the PNG signature, as canDecode leaves it. Marking with
	 * Integer.MAX_VALUE lets the pre-scan read to IEND and still return to the first chunk after
	 * IHDR.
	 */
	@Override
	protected void initialize() throws ImageErrorException {
		if (getSig()) {
			getIHDR();
			this.scanningFormsOG = true; // ChunkData doesn't create a
			// ByteArrayInputStream while scanning
			String scanToChunkName = "IDAT";
			Chunk chunk = null;
			is.mark(Integer.MAX_VALUE);
			chunk = getChunk();
			while ((chunk != null) &&
					(chunk.type.toString().compareTo("IEND") != 0)) {
				if (chunk.type.toString().compareTo("msOG") == 0) {
					scanToChunkName = "IEND";
					break;
				}
				chunk = getChunk();
			}
			try {
				is.reset();
			} catch (IOException ex) {
				Log.logPrintf(1,
						"!!! Unable to reset PNG stream: " + ex.getMessage());
				throw new ImageErrorException("Unable to reset PNG stream: " + ex.getMessage());
			}
			this.scanningFormsOG = false; // resume ByteArrayInputStream
			// creation in ChunkData
			chunk = getChunk();

			while ((chunk != null) &&
					(chunk.type.toString().compareTo(scanToChunkName) != 0)) {
				String thisChunkName = chunk.type.toString();

				// msOG chunk carries an embedded original GIF image
				if (thisChunkName.compareTo("msOG") == 0) {
					if (hasmsOG != null) {
						Log
								.logPrintf(1,
										"!!! Found another chunk: " +
												thisChunkName + " which has a size of " + chunk.len
												+ " bytes and is replacing the prior one of "
												+ hasmsOG.len + " bytes \n");
					}
					hasmsOG = chunk;

				} else if (thisChunkName.compareTo("PLTE") == 0) {
					// Each entry takes three bytes, so a 48-byte PLTE gives 16 colours; leftover
					// bytes are ignored.
					palette = this.new Palette(chunk.len / 3, chunk.is);

				} else if (thisChunkName.compareTo("tRNS") == 0) {
					trnsFound = true;
					// colorType comes from IHDR, read before any of these chunks, and decides how
					// the tRNS bytes are parsed.
					transparency = this.new PNGTransparency(this, chunk.len,
							colorType, chunk.is);

				} else if (thisChunkName.compareTo("pHYs") == 0) {
					try {
						dpiX = (chunk.is.read() & 0xFF) << 24;
						dpiX |= (chunk.is.read() & 0xFF) << 16;
						dpiX |= (chunk.is.read() & 0xFF) << 8;
						dpiX |= (chunk.is.read() & 0xFF);
						dpiY = (chunk.is.read() & 0xFF) << 24;
						dpiY |= (chunk.is.read() & 0xFF) << 16;
						dpiY |= (chunk.is.read() & 0xFF) << 8;
						dpiY |= (chunk.is.read() & 0xFF);

						// Unit 1 is pixels per meter, converted with 0.0254 m per inch: 2835 gives
						// 2835 * 254 / 10000 = 72. Any other unit leaves both at 0.
						switch (chunk.is.read() & 0xFF) {
							// meters to inches conversion
							case 1: {
								dpiX *= 254;
								dpiX /= 10000;
								dpiY *= 254;
								dpiY /= 10000;
								break;
							}
							default: {
								dpiY = 0;
								dpiX = 0;
								break;
							}
						}

					} catch (IOException ex) {
						Logger.getLogger(PNG.class.getName()).log(Level.SEVERE, null, ex);
					}
				}
				chunk = getChunk();
			}

			// decode the embedded original GIF if there is one
			if (hasmsOG != null) {
				if (chunk != null) {
					Log.logPrintf(1,
							"PNG got an 'Original GIF' Chunk: size=" +
									chunk.len + "\n");
					inflatedStream = chunk.is;
				}
				try {
					// The first 11 bytes of the msOG payload are skipped in steps of 8 and 3; a
					// short skip is an error, and ImageIO reads the image from what follows.
					if ((hasmsOG.is.skip(8) != 8) || (hasmsOG.is.skip(3) != 3)) {
						throw new IOException("skip() in Original GIF failed");
					}
					hasmsOG.is.mark(bytesAvailable);
					// ImageIO.read returns null when no installed reader knows the format, and
					// decoding then continues below. On success the header size is replaced by the
					// embedded image's and initialize returns without building the inflater.
					bufferedGIFImage = javax.imageio.ImageIO.read(hasmsOG.is);
					if (bufferedGIFImage != null) {
						width = bufferedGIFImage.getWidth();
						height = bufferedGIFImage.getHeight();
						bitDepth = 8;
						return;
					}
				} catch (Exception ex) {
					hasmsOG = null;
					bufferedGIFImage = null;
					Log.logPrintf(1,
							"!!! PNG could not open embedded GIF image: " +
									ex.getMessage() + "\n");
				}
			}
			// Normally the loop stopped on the first IDAT chunk, whose payload IDATStream reads
			// first; the inflater then sees the joined zlib data of all IDAT chunks.
			currentChunk = chunk;
			if (currentChunk != null) {
				this.rawIdatStream = this.new IDATStream(this);
				inflatedStream = new java.util.zip.InflaterInputStream(
						rawIdatStream);
			}
		}
	}

	/**
	 * Bytes per pixel at 8 and 16 bits and 1 below 8 bits; also the length of the pad before each
	 * raw row's data.
	 */
	private int sampleSize;

	private IDATStream rawIdatStream = null;

	/**
	 * Reads eight bytes and compares them with pngSig. A short read or a mismatch returns false;
	 * some other leading bytes only add a log line naming the likely format.
	 */
	private boolean getSig() {
		boolean isOk = false;
		byte[] b = new byte[8];
		if (is != null) {
			try {
				int got = is.read(b);
				isOk = ((got == 8) && (b[0] == pngSig[0]) && (b[1] == pngSig[1])
					&& (b[2] == pngSig[2]) && (b[3] == pngSig[3]) && (b[4] == pngSig[4]) && (b[5] == pngSig[5])
					&& (b[6] == pngSig[6]) && (b[7] == pngSig[7]));
				if (!isOk && (got == 8)) {
					if ((b[0] == 0x49) && (b[1] == 0x49)) {
						Log.logPrintf(17,
								"  Image format: TIFF little-endian\n");
					} else if ((b[0] == 0x4D) && (b[1] == 0x4D)) {
						Log.logPrintf(17,
								"  Image format: TIFF big-endian\n");
					} else if ((b[0] == 0x78) && ((b[1] & 0xFF) == 0x9C)) {
						Log.logPrintf(17,
								"  Image format: Probably ZLIB\n");
						// Registered once per process, since missingCounts is static.
						if (missingCounts == null) {
							missingCounts = MissingFeatures
									.registerUnimplemented(noFeatures);
						}
						missingCounts[noZlibImage] += 1;
					}
				}
			} catch (IOException ex) {
				Logger.getLogger(PNG.class.getName()).log(Level.SEVERE, null, ex);
			}
		}
		return isOk;
	}

	/**
	 * Expects IHDR as the first chunk after the signature. Its fields are big-endian: 4-byte width
	 * and height, then five single bytes. A read error is logged and vetHDR then checks whatever
	 * values were set.
	 */
	private void getIHDR() throws ImageErrorException {
		Chunk ck = getChunk();
		if (ck == null) {
			throw new ImageErrorException("PNG IHDR chunk not found.");
		}
		String type = ck.type.toString();
		if ((type == null) || (type.compareTo("IHDR") != 0)) {
			throw new ImageErrorException("PNG IHDR chunk not found.");
		}
		java.io.DataInputStream dis = new java.io.DataInputStream(ck.is);
		try {
			width = dis.readInt();
			height = dis.readInt();
			// readByte is signed, so a value above 127 becomes negative and fails the checks in
			// vetHDR.
			bitDepth = dis.readByte();
			colorType = dis.readByte();
			compressionMethod = dis.readByte();
			filterMethod = dis.readByte();
			interlaceMethod = dis.readByte();
		} catch (IOException ex) {
			Logger.getLogger(PNG.class.getName()).log(Level.SEVERE, null, ex);
		}
		vetHDR();
		if (imageNumber > 0) {
		}
	}

	private ChunkType getChunkType() {

		byte[] b = new byte[4];

		try {
			is.readFully(b);
		} catch (IOException ex) {
			Logger.getLogger(PNG.class.getName()).log(Level.SEVERE, null, ex);
		}
		return this.new ChunkType(b);
	}

	/**
	 * Returns -1 when the four length bytes cannot be read, which getChunk takes as the end of the
	 * chunks.
	 */
	private int getChunkLength() {
		int length = -1;
		try {
			length = is.readInt();
		} catch (IOException ex) {
			Logger.getLogger(PNG.class.getName()).log(Level.SEVERE, null, ex);
		}
		return length;
	}

	/**
	 * Rejects header values the readers cannot handle, then sets sampleSize and builds
	 * scanLineReader. sampleSize must be set first, because the RasterReader constructor sizes its
	 * row buffers from it and from width.
	 */
	private void vetHDR() throws ImageErrorException {
		if (width <= 0) {
			throw new ImageErrorException("Invalid image width: " + width);
		}
		if (height <= 0) {
			throw new ImageErrorException("Invalid image height: " + height);
		}

		// Allowed depths: gray 1, 2, 4, 8, 16; palette 1, 2, 4, 8; the other three types 8 or 16.
		// break loop1 leaves the outer switch; a 16-bit palette image falls through to the throw.
		loop1: switch (colorType) {
			case COLORTYPE_GRAY:
			case COLORTYPE_PLTE_RGB: {
				switch (bitDepth) {
					case 1:
					case 2:
					case 4:
					case 8:
						break loop1;
					case 16:
						if (colorType == COLORTYPE_GRAY) {
							break loop1;
						}
				}
				throw new ImageErrorException(
						"Invalid PNG bit depth " +
								bitDepth + " for color type " + colorType);
			}
			case COLORTYPE_RGB:
			case COLORTYPE_GRAY_ALPHA:
			case COLORTYPE_ARGB: {
				switch (bitDepth) {
					case 8:
					case 16:
						break;
					default:
						throw new ImageErrorException(
								"Invalid PNG bit depth " +
										bitDepth + " for color type " + colorType);
				}
				break;
			}
			default:
				throw new ImageErrorException("Unrecognized PNG Color Type: " +
						colorType);
		}
		if (filterMethod != 0) {
			throw new ImageErrorException(
					"Unrecognized PNG Filter Method: " + filterMethod);
		}
		switch (interlaceMethod) {
			case INTERLACE_NONE:
			case INTERLACE_ADAM7:
				break;
			default:
				throw new ImageErrorException(
						"Unrecognized PNG Interlace Method: " +
								interlaceMethod);
		}
		// Gray at 1 to 8 bits gives max(1, 0 or 1) = 1 and at 16 bits 2; RGB at 16 bits gives 6.
		switch (colorType) {
			case COLORTYPE_GRAY: {
				sampleSize = Math.max(1, bitDepth / 8);
				break;
			}
			case COLORTYPE_RGB: {
				sampleSize = (bitDepth / 8) * 3;
				break;
			}
			case COLORTYPE_PLTE_RGB: {
				sampleSize = 1;
				break;
			}
			case COLORTYPE_GRAY_ALPHA: {
				sampleSize = (bitDepth / 8) * 2;
				break;
			}
			case COLORTYPE_ARGB: {
				sampleSize = (bitDepth / 8) * 4;
				break;
			}
		}
		switch (bitDepth) {
			case 1:
			case 2:
			case 4: {
				scanLineReader = this.new BitDepth1to4RasterReader(this);
				break;
			}
			case 8: {
				scanLineReader = this.new BitDepth8RasterReader(this);
				break;
			}
			case 16: {
				scanLineReader = this.new BitDepth16RasterReader(this);
				break;
			}
			default:
				throw new ImageErrorException("Unsupported PNG bit depth " +
						bitDepth);
		}
	}

}
