/*
 * Decodes device-independent bitmaps into packed pixel bytes. parseDIBObject reads the header
 * fields from a WBFStream and finds the pixel bits after the header and color table, unless an EMF
 * record supplies their offset. It reports the size through the Coords and Brush it is handed,
 * rejects layouts it cannot decode, and passes the rest to readBitMapData. That method fills the
 * instance buffer imgBuf one source row at a time, using a reader chosen by bit count; each reader
 * may mirror the row it just wrote, and the rows can then be reversed as a whole, with getImgBuf
 * returning the result. The static extendDIB works on its own on a raw header-plus-data byte
 * array, expanding 1, 4 or 8 bit palette images into 3 or 4 byte pixels stored back into an
 * ImageProperties.
 */
package com.syvinex.zmps.conversion.parser;

import com.syvinex.zmps.conversion.image.ImageProperties;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.RasterOp;

/**
 * The purpose of this class is to parse a DIB object in a WBFStream.
 */
public class DIB {
    /**
     * Decoded pixels of the most recent readBitMapData call, or null before the first one; each
     * call replaces it. It is sized at 4 bytes per pixel, but only the 32 bit reader with exact
     * channel masks fills all of it: the other readers pack 3 bytes per pixel and leave the tail
     * zero.
     */
    private byte[] imgBuf = null;

    /**
     * Returns true only when the header passes the checks below and the bits were decoded into
     * imgBuf, and false when the header is rejected. headerStart is the offset of the info header
     * in sMeta; bitMapStart is used as given only for EMF records and is recomputed otherwise. A
     * negative header height forces row reversal whatever yMirror says, while xMirror is passed
     * through unchanged.
     */
    public boolean parseDIBObject(WBFStream sMeta, int headerStart, int bitMapStart,
            Coords srcSzPixels, int colorUsage, Brush brush, boolean yMirror, boolean xMirror,
            boolean emf, int alphaFormat, boolean outputEnable, RasterOp currentROP,
            Brush currentBrush) {

        boolean success = false;
        int dibStart = 0;

        // Get properties of the DIB
        // NOTE: for EMF records the image bits start at the given bitMapStart,
        //      otherwise they start after the header and color table
        int headerSz = sMeta.getInt(headerStart);
        // Header layout read here: size at +0, width +4, height +8, planes +12, bit count +14,
        // compression +16 and colors used +32; the fields from +20 to +31 are not read.
        int wDIB = sMeta.getInt(headerStart + 4);
        int hDIB = sMeta.getInt(headerStart + 8);
        // a negative height means the rows are stored top-down
        if (hDIB < 0) {
            // Only the local copy changes, and it reaches readBitMapData below, so a top-down DIB
            // gets its rows reversed there.
            yMirror = true;
        }

        int planes = sMeta.getShort(headerStart + 12);
        int bitCount = sMeta.getShort(headerStart + 14);
        int comp = sMeta.getInt(headerStart + 16);
        int colorUsed = sMeta.getInt(headerStart + 32);
        // Widening to long before Math.abs stops Integer.MIN_VALUE from staying negative and keeps
        // the products in the size checks from overflowing.
        long absW = Math.abs((long) wDIB);
        long absH = Math.abs((long) hDIB);
        // rows are padded to 32 bits
        long rowBytes = (((absW * planes * bitCount) + 31) & ~31L) / 8;
        // the image and the decompression buffer must fit in an int sized array
        boolean sizeInRange = (planes > 0) && (bitCount > 0)
                && ((rowBytes * absH) <= Integer.MAX_VALUE)
                && ((absW * absH * 4) <= Integer.MAX_VALUE);
        // Worked example: width 10 at 24 bits is 240 bits, rounded up to 256 bits, so rowBytes is
        // 32 and a height of 5 gives imgSize 160. An out-of-range size gives 0, but such headers
        // are rejected below before imgSize is used.
        int imgSize = sizeInRange ? (int) (rowBytes * absH) : 0;

        // The color table starts after the header
        dibStart = headerStart + headerSz;

        // now find OFFSET to start of image
        if (!emf) {

            // Direct-color DIBs (16 and 24 bit, or 32 bit with no color count) have their bits
            // right after the header. Otherwise the bits follow a table of 4-byte entries:
            // colorUsed of them when nonzero, else 2^bitCount, so an 8 bit DIB with colorUsed 0
            // skips 1024 bytes.
            if (((bitCount == 16) || (bitCount == 24) || ((bitCount == 32) && (colorUsed == 0)))) {
                bitMapStart = dibStart;
            } else {
                if (colorUsed == 0) {
                    bitMapStart = (int) (dibStart + (Math.pow(2.0, bitCount) * Integer.BYTES));
                } else {
                    bitMapStart = dibStart + (colorUsed * Integer.BYTES);
                }
            }

        }
        // OUT DATA
        if (srcSzPixels != null) {
            // Width and height are reported as stored, signs included, and before the validation
            // below, so callers see them even when false is returned.
            srcSzPixels.x = wDIB;
            srcSzPixels.y = hDIB;
        }
        if (brush != null) {
            brush.setSrcH(hDIB);
            brush.setSrcW(wDIB);
        }

        // Only uncompressed (or 32 bit bitfield) DIBs with an RGB or palette color table are supported
        if ((headerSz == 12) || ((colorUsage != 0) && (colorUsage != 2)) ||
                ((comp != 0) && ((comp != 3) || (bitCount != 32))) ||
                (hDIB == 0) || (wDIB == 0) || !sizeInRange || (colorUsed < 0) ||
                ((bitCount <= 8) && (colorUsed > (1 << bitCount)))) {

            // Rejections are only counted when output is enabled, by bumping slot 5 of the shared
            // counter array.
            if (outputEnable) {
                ParseBlips.missingCounts[5]++;
            }
            // For example colorUsed 17 at 4 bits exceeds 1 << 4 = 16 and lands here, as does bit
            // count 24 with compression 3, since bitfields are accepted only at 32 bits.
            success = false;
        } else {
            // Dimensions are passed as absolute values and direction travels in the mirror flags.
            // alphaFormat 1 becomes pixelMask, and dibStart is passed as the color table start.
            readBitMapData(sMeta, brush, bitCount, imgSize, dibStart, bitMapStart,
                    Math.abs(hDIB), Math.abs(wDIB), colorUsed, xMirror, yMirror, alphaFormat == 1, currentROP,
                    currentBrush);
            success = true;
        }

        return success;
    }

    /**
     * Allocates a new imgBuf, reads the three channel masks when pixelMask is set, decodes every
     * row through the reader for bitCount, then optionally reverses the row order. imgSize must be
     * the padded row size times srcH, because each reader derives its row stride as imgSize /
     * srcH; srcH and srcW must be positive.
     */
    public void readBitMapData(WBFStream sMeta, Brush brush, int bitCount, int imgSize,
            int colorTableStart, int bitMapStart, int srcH, int srcW, int colorUsed,
            boolean xMirror, boolean yMirror, boolean pixelMask, RasterOp currentROP,
            Brush currentBrush) {

        // allocate the decompression buffer
        imgBuf = new byte[srcH * srcW * 4];

        // Placeholders used when no masks are read; they only matter to the 32 bit reader and to
        // the stride choice below, and both of those also require pixelMask.
        int alphaR = 1;
        int alphaG = 1;
        int alphaB = 1;
        if (pixelMask) {
            // The three masks are read from the first 12 bytes after the header, where the color
            // table would otherwise start.
            alphaR = sMeta.getInt(colorTableStart + 0);
            alphaG = sMeta.getInt(colorTableStart + 4);
            alphaB = sMeta.getInt(colorTableStart + 8);
        }

        // A bit count with no case here, such as 2, leaves imgBuf all zero.
        switch (bitCount) {
            case 1:
                readDIBwithBitcount1(imgBuf, sMeta, brush, imgSize, colorTableStart, bitMapStart, srcH, srcW,
                        colorUsed, xMirror, pixelMask, currentROP, currentBrush);
                break;

            case 4:
                readDIBwithBitcount2(imgBuf, sMeta, imgSize, colorTableStart, bitMapStart, srcH, srcW,
                        colorUsed, xMirror);
                break;

            case 8:
                readDIBwithBitcount3(imgBuf, sMeta, imgSize, colorTableStart, bitMapStart, srcH, srcW,
                        colorUsed, xMirror);
                break;

            case 16:
                readDIBwithBitcount4(imgBuf, sMeta, imgSize, bitMapStart, srcH, srcW);
                break;

            case 24:
                readDIBwithBitcount5(imgBuf, sMeta, imgSize, bitMapStart, srcH, srcW, xMirror);
                break;

            case 32:
                readDIBwithBitcount6(imgBuf, sMeta, imgSize, bitMapStart, srcH, srcW, xMirror, pixelMask,
                        alphaR, alphaG, alphaB);
                break;
        }

        // do the Y mirror if necessary
        if (yMirror) {
            // The stride must match the reader's packing: 4 bytes per pixel only in the 32 bit
            // case with the exact 8-bit masks that make readDIBwithBitcount6 keep alpha, and 3
            // bytes per pixel otherwise.
            int stride = ((bitCount == 32) && pixelMask && (alphaR == 0x00FF0000) && (alphaG == 0x0000FF00)
                    && (alphaB == 0x000000FF)) ? 4 * srcW : 3 * srcW;
            byte[] tempBuf = new byte[stride];
            int offsetLo = 0;
            int offsetHi = (srcH - 1) * stride;

            // Swaps rows from both ends toward the middle through tempBuf. With srcH 3 only rows 0
            // and 2 swap and the middle row stays; with srcH 1 the loop never runs.
            while (offsetHi > offsetLo) {
                System.arraycopy(imgBuf, offsetHi, tempBuf, 0, stride);
                System.arraycopy(imgBuf, offsetLo, imgBuf, offsetHi, stride);
                System.arraycopy(tempBuf, 0, imgBuf, offsetLo, stride);
                offsetLo += stride;
                offsetHi -= stride;
            }
        }
    }

    /*
     * Read a bitCount1 DIB buffer
     */
    private byte[] readDIBwithBitcount1(byte[] imgBuf, WBFStream sMeta, Brush br, int imgSize,
            int colorTableStart, int bitMapStart, int srcH, int srcW, int colorUsed,
            boolean xMirror, boolean pixelMask, RasterOp currentROP, Brush currentBrush) {
        //monochrome image
        int numColors = 2;
        // Expands a 1 bit DIB: it builds a two-entry table, then turns each bit into 3 bytes taken
        // from the low three bytes of its table entry, lowest byte first.
        int[] colorTable = new int[numColors];

        for (int i = 0; i < numColors; i++) {
            //RGB Quad
            colorTable[i] = sMeta.getInt(colorTableStart + (i * Integer.BYTES));

            // black entries take the current brush color for this ROP or a hatched brush
            if (((currentROP != null) && ((currentROP.getTernary() == 0x005A0049) ||
                    ((colorUsed == 0) && (br != null) && (br.getBrushStyle() == 0x00000003)))) &&
                    (colorTable[i] == 0x00000000) && (currentBrush != null)) {
                // swap the red and blue bytes
                int rgbColor = ((currentBrush.getBrushColor() << 16) & 0x00FF0000) |
                        (currentBrush.getBrushColor() & 0x0000FF00) |
                        ((currentBrush.getBrushColor() >> 16) & 0x000000FF);
                // Red and blue are swapped, so brush color 0x00112233 becomes 0x00332211. Only
                // entries that read as 0 are replaced, and only when the ROP ternary is
                // 0x005A0049, or when br has style 3 and colorUsed is 0.
                colorTable[i] = rgbColor;
            } else if ((colorUsed == 0) && (br != null) &&
                    (br.getBrushStyle() == 0x00000009)) {
                // Reached only when the rule above does not apply to this entry, so with style 9 a
                // black entry can still take currentBrush's color if the ROP matches.
                switch (i) {
                    case 0:
                        // index 0 takes the brush color
                        int rgbColor = ((br.getBrushColor() << 16) & 0x00FF0000) |
                                (br.getBrushColor() & 0x0000FF00) |
                                ((br.getBrushColor() >> 16) & 0x000000FF);
                        colorTable[i] = rgbColor;
                        break;
                    case 1:
                        // index 1 is white
                        colorTable[i] = 0x00FFFFFF;
                        break;
                }
            }
        }

        // Worked example: srcW 10 gives a 4 byte row, 22 pad bits, padBytes 2, fracPadBits 6 and
        // end 2. Byte 0 then yields 8 pixels and byte 1 yields 2 before the break at k 6.
        int rowSize = imgSize / srcH;
        int padBits = (rowSize * 8) - srcW;
        int padBytes = padBits / 8;
        // number of padBits less than a byte
        int fracPadBits = padBits - (padBytes * 8);
        int end = rowSize - padBytes;
        int start = 0;
        int scanHeight = 0;
        int j = 0;

        while (scanHeight < srcH) {
            for (int i = start; i < end; i++) {
                int indexByte = 0xFF & sMeta.getByte(bitMapStart + i);
                // Bits are consumed from bit 7 down, so the leftmost pixel is the high bit.
                for (int k = 7; k >= 0; k--) {
                    int index = (indexByte >> k) & 0x01;
                    int rgb = colorTable[index];
                    imgBuf[j++] = (byte) (rgb & 0xFF);
                    imgBuf[j++] = (byte) ((rgb >> 8) & 0xFF);
                    imgBuf[j++] = (byte) ((rgb >> 16) & 0xFF);
                    // if at end
                    if (i == (end - 1)) {
                        // On the last data byte the loop stops after writing bit fracPadBits,
                        // which drops the lower pad bits. When the width is a multiple of 8,
                        // fracPadBits is 0 and the whole byte is used.
                        if (k == fracPadBits) {
                            break;
                        }
                    }
                }
            }

            // Mirror each scanline if necessary
            if (xMirror) {
                // j sits at the end of the row just written, so this reverses exactly its 3 * srcW
                // bytes.
                swapBytes(j - (3 * srcW), j, imgBuf);
            }

            scanHeight++;
            // The next row starts after the pad bytes, one rowSize past the previous start.
            start = end + padBytes;
            end = start + rowSize - padBytes;
        }

        return imgBuf;
    }

    /*
     * Read a bitCount4 DIB buffer
     */
    private byte[] readDIBwithBitcount2(byte[] imgBuf, WBFStream sMeta, int imgSize,
            int colorTableStart, int bitMapStart,
            int srcH, int srcW, int colorUsed, boolean xMirror) {

        // Generate a LUT for the color data
        int numColors = 16;

        // A nonzero color count shortens the table, so only that many entries are read from the
        // stream.
        if (colorUsed != 0) {
            numColors = colorUsed;
        }

        int[] colorTable = new int[numColors];

        for (int i = 0; i < numColors; i++) {
            //RGB Quad
            colorTable[i] = sMeta.getInt(colorTableStart + (i * Integer.BYTES));
        }

        int rowSize = imgSize / srcH;
        // Worked example: srcW 5 gives a 4 byte row of which 3 bytes hold pixels, so padBytes is
        // 1; 6 pixels are written and the extra one is taken back below.
        int padBytes = rowSize - ((srcW + 1) / 2);
        int end = rowSize - padBytes;
        int start = 0;
        int scanHeight = 0;
        int j = 0;

        while (scanHeight < srcH) {
            for (int i = start; i < end; i++) {
                int indexByte = 0xFF & sMeta.getByte(bitMapStart + i);
                // The high nibble is the left pixel of each pair.
                int rgb0 = colorTable[(indexByte >> 4) & 0x0F];
                int rgb1 = colorTable[indexByte & 0x0F];

                imgBuf[j++] = (byte) (rgb0 & 0xFF);
                imgBuf[j++] = (byte) ((rgb0 >> 8) & 0xFF);
                imgBuf[j++] = (byte) ((rgb0 >> 16) & 0xFF);

                imgBuf[j++] = (byte) (rgb1 & 0xFF);
                imgBuf[j++] = (byte) ((rgb1 >> 8) & 0xFF);
                imgBuf[j++] = (byte) ((rgb1 >> 16) & 0xFF);
            }
            // drop the unused low nibble of an odd width row
            j -= 3 * (srcW & 1);

            // Mirror each scanline if necessary
            if (xMirror) {
                // This runs after the odd-width correction, so the reversed span is exactly srcW
                // pixels.
                swapBytes(j - (3 * srcW), j, imgBuf);
            }

            scanHeight++;
            start = end + padBytes;
            end = start + rowSize - padBytes;
        }

        return imgBuf;
    }

    /*
     * Read a bitCount8 DIB buffer
     */
    private byte[] readDIBwithBitcount3(byte[] imgBuf, WBFStream sMeta, int imgSize,
            int colorTableStart, int bitMapStart,
            int srcH, int srcW, int colorUsed, boolean xMirror) {
        // Generate a LUT for the color data
        int numColors = 256;

        if (colorUsed != 0) {
            numColors = colorUsed;
        }

        int[] colorTable = new int[numColors];

        for (int i = 0; i < numColors; i++) {
            //RGB Quad
            colorTable[i] = sMeta.getInt(colorTableStart + (i * Integer.BYTES));

        }

        // Worked example: srcW 3 gives a 4 byte row, so padBytes is 1 and each row reads 3 index
        // bytes, then skips one.
        int rowSize = imgSize / srcH;
        int padBytes = rowSize - srcW;
        int end = rowSize - padBytes;
        int start = 0;
        int scanHeight = 0;
        int j = 0;

        while (scanHeight < srcH) {
            for (int i = start; i < end; i++) {
                int indexByte = 0xFF & sMeta.getByte(bitMapStart + i);
                int rgb = colorTable[indexByte];

                imgBuf[j++] = (byte) (rgb & 0xFF);
                imgBuf[j++] = (byte) ((rgb >> 8) & 0xFF);
                imgBuf[j++] = (byte) ((rgb >> 16) & 0xFF);
            }

            // Mirror each scanline if necessary
            if (xMirror) {
                swapBytes(j - (3 * srcW), j, imgBuf);
            }

            scanHeight++;
            start = end + padBytes;
            end = start + rowSize - padBytes;
        }

        return imgBuf;
    }

    /*
     * Read a bitCount16 DIB buffer
     */
    private byte[] readDIBwithBitcount4(byte[] imgBuf, WBFStream sMeta, int imgSize, int bitMapStart,
            int srcH, int srcW) {

        int r, g, b, sWord;

        // Worked example: srcW 3 means 6 data bytes in an 8 byte row, so padBytes is 2.
        int rowSize = imgSize / srcH;
        int padBytes = rowSize - (srcW * 2);
        int end = srcW * 2;
        int start = 0;
        int scanHeight = 0;
        int j = 0;

        while (scanHeight < srcH) {
            for (int i = start; i < end; i += 2) {
                // Each pixel is one 16 bit word, and bit 15 is not used.
                sWord = sMeta.getShort(bitMapStart + i);

                // 5 bits per component
                r = sWord & 0x1F;
                g = (sWord >> 5) & 0x1F;
                b = (sWord >> 10) & 0x1F;

                // Shifting left by 3 maps 0..31 onto 0..248, so a full channel 0x1F becomes 0xF8;
                // the low 5 bits of the word are written first.
                imgBuf[j++] = (byte) (r << 3);
                imgBuf[j++] = (byte) (g << 3);
                imgBuf[j++] = (byte) (b << 3);
            }

            scanHeight++;
            start = end + padBytes;
            end = start + (srcW * 2);
        }

        return imgBuf;
    }

    /*
     * Read a bitCount24 DIB buffer
     */
    private byte[] readDIBwithBitcount5(byte[] imgBuf, WBFStream sMeta, int imgSize, int bitMapStart,
            int srcH, int srcW, boolean xMirror) {
        // Worked example: srcW 5 means 15 data bytes in a 16 byte row, so padBytes is 1.
        int rowSize = imgSize / srcH;
        int padBytes = rowSize - (srcW * 3);
        int end = srcW * 3;
        int start = 0;
        int scanHeight = 0;
        int j = 0;

        while (scanHeight < srcH) {
            for (int i = start; i < end; i++) {
                // Pixel bytes are copied in stream order with no reordering.
                imgBuf[j++] = (byte) sMeta.getByte(bitMapStart + i);
            }

            // Mirror each scanline if necessary
            scanHeight++;
            if (xMirror) {
                swapBytes(j - (3 * srcW), j, imgBuf);
            }

            start = end + padBytes;
            end = start + (srcW * 3);
        }

        return imgBuf;
    }

    /*
     * Read a bitCount32 DIB buffer
     */
    private byte[] readDIBwithBitcount6(byte[] imgBuf, WBFStream sMeta, int imgSize, int bitMapStart,
            int srcH, int srcW, boolean xMirror, boolean pixelMask, int alphaR, int alphaG, int alphaB) {

        // Alpha is kept only for the exact masks 0x00FF0000, 0x0000FF00 and 0x000000FF. Any other
        // masks, or no pixelMask, drop the fourth byte of each pixel.
        boolean readAlphaChannel = false;

        // Decide if we have an alpha channel to process (that is, the alpha code component bit
        // masks are 8 bits long)
        if (pixelMask && (alphaR == 0x00FF0000) && (alphaG == 0x0000FF00) && (alphaB == 0x000000FF))

        {
            readAlphaChannel = true;
        }

        // With an alpha channel each row holds 4 bytes per pixel without padding
        if (readAlphaChannel) {
            imgSize = srcH * srcW * 4;
        }

        // A 32 bit row is already a multiple of 4 bytes, so padBytes is 0 in both cases and each
        // row spans srcW * 4 stream bytes.
        int rowSize = imgSize / srcH;
        int padBytes = rowSize - (srcW * 4);
        int end = srcW * 4;
        int start = 0;
        int scanHeight = 0;
        int j = 0;
        int n;

        while (scanHeight < srcH) {
            for (int i = start; i < end; i++) {
                // If no alpha 3 bytes per pixel, the fourth byte is skipped
                if (!readAlphaChannel) {
                    // The inner loop advances i three times and the outer loop's i++ then skips
                    // the fourth byte, so i lands on the next pixel's first byte.
                    for (n = 0; n < 3; n++) {
                        imgBuf[j] = (byte) sMeta.getByte(bitMapStart + i);
                        i++;
                        j++;
                    }
                } else {
                    imgBuf[j++] = (byte) (sMeta.getByte(bitMapStart + i) & 0xFF);
                }
            }
            scanHeight++;

            // Mirror each scanline if necessary
            if (xMirror) {
                // The pixel size must match what was packed, 4 with alpha and 3 without, so the
                // bytes of each pixel move together.
                swapPixels(j - ((readAlphaChannel ? 4 : 3) * srcW), j, readAlphaChannel ? 4 : 3, imgBuf);
            }

            start = end + padBytes;
            end = start + (srcW * 4);
        }

        return imgBuf;
    }

    /*
     * Mirror the DIB on the X-axis (swap left with right)
     *
     * @param start index into current DIB row
     * @param end index into current DIB row
     * @param imgBuf The decompression buffer
     */
    private void swapBytes(int start, int end, byte[] imgBuf) {
        // Treats the span as 3-byte pixels, the packing used by every reader except 32 bit with
        // alpha.
        swapPixels(start, end, 3, imgBuf);
    }

    /**
     * Reverses the order of pixelSize-byte groups in imgBuf from start up to end while keeping the
     * byte order inside each pixel. Example: start 0, end 9 and size 3 swap bytes 0-2 with 6-8 and
     * leave 3-5 in place.
     */
    private void swapPixels(int start, int end, int pixelSize, byte[] imgBuf) {
        // end now points at the first byte of the last pixel.
        end -= pixelSize;
        while (start < end) {
            for (int n = 0; n < pixelSize; n++) {
                byte lastByte = imgBuf[end + n];
                imgBuf[end + n] = imgBuf[start + n];
                imgBuf[start + n] = lastByte;
            }
            start += pixelSize;
            end -= pixelSize;
        }
    }

    /**
     * Assembles four bytes, low byte first, so 0x78 0x56 0x34 0x12 gives 0x12345678. The guard
     * throws IndexOutOfBoundsException for a negative position or when data.length is below
     * position + 3.
     */
    public static int readLittleEndianInt(final byte[] data, final int position) throws IndexOutOfBoundsException {
        if (((position >= 0) && (data.length >= (position + 3)))) {
            return ((data[position] & 0xFF))
                    | ((data[position + 1] << 8) & 0xFF00)
                    | ((data[position + 2] << 16) & 0xFF0000)
                    | ((data[position + 3] << 24) & 0xFF000000);
        } else {
            throw new IndexOutOfBoundsException("reading Little Endian Int from buffer");
        }
    }

    /**
     * Reads two bytes, low byte first. The cast makes 0xFF 0xFF read as -1, so values above 32767
     * come back negative.
     */
    public static short readLittleEndianShort(final byte[] data, final int position) throws IndexOutOfBoundsException {
        if (((position >= 0) && (data.length >= (position + 1)))) {
            final int c = ((data[position] & 0xFF)
                    | ((data[position + 1] << 8) & 0xFF00));

            return (short) c;
        } else {
            throw new IndexOutOfBoundsException("reading Little Endian Short from buffer");
        }
    }

    /**
     * Reads the info header at the start of bBuf, then expands a one-plane, uncompressed 1, 4 or 8
     * bit palette image into 3 bytes per pixel, or 4 when iProps.needsAlpha, and stores it in
     * iProps.data. Returns false without setting data when the format or size is rejected, though
     * width, height, channels, bitsPerComp and dpi may already have been overwritten.
     * foregroundColor and backgroundColor are only used for 1 bit images that need pattern colors.
     */
    public static boolean extendDIB(final byte[] bBuf, final ImageProperties iProps, final int foregroundColor,
            final int backgroundColor)
    {
        byte alpha = 0;
        byte pixData;
        byte[] outData = null;
        int inPos, outPos, i, pixMask;
        int[] palette = null;
        int colCount = 0;
        int rowCount = 0;
        int dpi;

        /* First decipher the info header */
        inPos = 4; // skip over header size
        iProps.doImage.width = readLittleEndianInt(bBuf, inPos);
        inPos += 4;

        iProps.doImage.height = readLittleEndianInt(bBuf, inPos);
        inPos += 4;

        // This reads the planes field, so channels must be 1 for the check below to pass.
        iProps.doImage.channels = readLittleEndianShort(bBuf, inPos);
        inPos += 2;

        iProps.bitsPerComp = readLittleEndianShort(bBuf, inPos);
        inPos += 2;

        int comprMethod = readLittleEndianInt(bBuf, inPos);
        inPos += 4;

        inPos += 4; // skip image size

        // Resolution in pixels per meter, converted to dpi
        dpi = readLittleEndianInt(bBuf, inPos);
        inPos += 4;
        if (dpi > 0) {
            // 3780 pixels per meter gives 3780 * 254 / 10000 = 96 dpi; zero or negative values
            // leave the dpi unchanged.
            iProps.setDpiX(dpi * 254 / 10000);
        }

        dpi = readLittleEndianInt(bBuf, inPos);
        inPos += 4;
        if (dpi > 0) {
            iProps.setDpiY(dpi * 254 / 10000);
        }

        int numColors = readLittleEndianInt(bBuf, inPos);
        inPos += 4;

        if (numColors == 0) {
            // A missing color count means a full palette: 2 entries at 1 bit, 16 at 4 bits and 256
            // at 8 bits.
            numColors = 1 << iProps.bitsPerComp;
        }

        // The header's first field is its own size, so this jumps to the color table.
        inPos = readLittleEndianInt(bBuf, 0); // the color table follows the header

        // Do the various sanity checks
        // 1. one channel
        // 2. no compression
        // 3. 1 bitCount1, 4 bit and, or 8 bitCount
        if (!((iProps.doImage.channels == 1) && (comprMethod == 0) && ((iProps.bitsPerComp == 1) || (iProps.bitsPerComp == 4) || (iProps.bitsPerComp == 8)))) {
            return false;
        }

        boolean topToBottom;
        if (iProps.doImage.height < 0) {
            topToBottom = true;
            iProps.doImage.height = -iProps.doImage.height;
        } else {
            topToBottom = false;
        }

        // the output buffer must fit in an int sized array
        int bytesPerPixel = iProps.needsAlpha ? 4 : 3;
        // Negating Integer.MIN_VALUE leaves it negative, which the height check catches, and the
        // long product keeps width * height * bytes from wrapping.
        if ((iProps.doImage.width < 0) || (iProps.doImage.height < 0)
                || (((long) iProps.doImage.width * iProps.doImage.height * bytesPerPixel) > Integer.MAX_VALUE)) {
            return false;
        }

        // Adjust for alpha channel if necessary
        int rowWidthInBytes;
        if (iProps.needsAlpha) {
            rowWidthInBytes = 4 * iProps.doImage.width;
            // Only the high byte of the 16 bit opacity is kept: 0xFFFF gives 0xFF and 0x8000 gives
            // 0x80.
            alpha = (byte) ((iProps.opacity >> 8) & 0xFF); // opacity is 16 bit
        } else {
            rowWidthInBytes = 3 * iProps.doImage.width;
        }

        // outPos first holds the total output size for the allocation, then becomes the write
        // position.
        outPos = rowWidthInBytes * iProps.doImage.height;
        outData = new byte[outPos];

        if (topToBottom) {
            // For a top-down source the first stored row goes to the last output row, and each
            // later row goes one row higher; a bottom-up source is copied in order.
            outPos = outPos - rowWidthInBytes;
        } else {
            outPos = 0;
        }

        // now for the color depth
        switch (iProps.bitsPerComp) {
            case 8:
                // The table has numColors entries, read 4 bytes each starting right after the
                // header.
                palette = new int[numColors];
                for (i = 0; i < numColors; i++) {
                    palette[i] = readLittleEndianInt(bBuf, inPos);
                    inPos += 4;
                }

                // At the end of each row inPos is rounded up to a multiple of 4, because ~(inPos -
                // 1) equals -inPos: 45 becomes 48 and 48 stays.
                for (rowCount = 0; rowCount < iProps.doImage.height; rowCount++) {

                    for (colCount = 0; colCount < iProps.doImage.width; colCount++) {
                        pixData = bBuf[inPos++];

                        // sanity check on array violation
                        if ((pixData & 0xFF) >= numColors) {
                            // An index past the palette is clamped to the last entry, so index 200
                            // with 16 colors reads entry 15.
                            pixData = (byte) (numColors - 1);
                        }

                        // byte swap
                        outData[outPos++] = (byte) (palette[pixData & 0xFF] & 0xFF);
                        outData[outPos++] = (byte) ((palette[pixData & 0xFF] & 0xFF00) >> 8);
                        outData[outPos++] = (byte) ((palette[pixData & 0xFF] & 0xFF0000) >> 16);

                        if (iProps.needsAlpha)
                        {
                            outData[outPos++] = alpha;
                        }
                    }

                    // everything following is 32-bit aligned
                    inPos += ~(inPos - 1) & 3;

                    if (topToBottom) {
                        if (iProps.needsAlpha)
                        {
                            // After one row is written forward, stepping back two row widths (8 or
                            // 6 bytes per pixel) lands on the start of the row above.
                            outPos = outPos - (iProps.doImage.width * 8);
                        } else {
                            outPos = outPos - (iProps.doImage.width * 6);
                        }
                    }
                }

                break;

            case 4:
                palette = new int[numColors];
                for (i = 0; i < numColors; i++) {
                    palette[i] = readLittleEndianInt(bBuf, inPos);
                    inPos += 4;
                }

                int index;
                int oddColumn;

                for (rowCount = 0; rowCount < iProps.doImage.height; rowCount++) {

                    for (colCount = 0; colCount < iProps.doImage.width; colCount++) {
                        oddColumn = colCount & 1;
                        // Even columns take the high nibble and odd columns the low one; masking
                        // with 0xF removes the sign extension left by shifting the byte.
                        index = 0xF & ((oddColumn == 0) ? (bBuf[inPos] >> 4) : bBuf[inPos]);

                        // keep the index within the palette
                        index = index % numColors;

                        // The input byte advances only after its low nibble, that is after each
                        // odd column. The modulo above maps nibble 12 to entry 2 when numColors is
                        // 10.
                        inPos += oddColumn;

                        outData[outPos++] = (byte) (0xFF & palette[index]);
                        outData[outPos++] = (byte) (0xFF & (palette[index] >> 8));
                        outData[outPos++] = (byte) (0xFF & (palette[index] >> 16));

                        if (iProps.needsAlpha) {
                            outData[outPos++] = alpha;
                        }
                    }

                    // consume the half used byte of an odd width row
                    inPos += iProps.doImage.width & 1;

                    // everything following is 32-bit aligned
                    inPos += ~(inPos - 1) & 3;
                    if (topToBottom) {
                        // Same step back as in the 8 bit case: forward one row and back two,
                        // giving the start of the row above.
                        outPos -= rowWidthInBytes * 2;
                    }
                }

                break;

            case 1:
                palette = new int[2];
                // The 8 stored palette bytes are skipped so that inPos still lands on the pixel
                // bits.
                if (iProps.needsPatternColors) {
                    // For a pattern fill the palette comes from the two pattern colors
                    inPos += 8;
                    // Red and blue bytes are swapped, so 0x00112233 becomes 0x00332211.
                    palette[0] = ((foregroundColor >> 16) & 0xFF) | (foregroundColor & 0xFF00)
                            | ((foregroundColor << 16) & 0xFF0000);
                    palette[1] = ((backgroundColor >> 16) & 0xFF) | (backgroundColor & 0xFF00)
                            | ((backgroundColor << 16) & 0xFF0000);
                } else {
                    // Get the palette
                    palette[0] = readLittleEndianInt(bBuf, inPos);
                    inPos += 4;
                    palette[1] = readLittleEndianInt(bBuf, inPos);
                    inPos += 4;
                }

                pixData = 0;
                // pixMask walks down from bit 7, and a new byte is loaded every 8 columns, so each
                // row starts on a fresh byte.
                pixMask = 0x80;

                int b;
                for (rowCount = 0; rowCount < iProps.doImage.height; rowCount++) {
                    for (colCount = 0; colCount < iProps.doImage.width; colCount++) {
                        if ((colCount % Byte.SIZE) == 0) {
                            pixData = bBuf[inPos++];
                            pixMask = 0x80;
                        }

                        // pixData is a signed byte, but testing it against 0x80 still picks out
                        // its top bit; a set bit selects palette[1].
                        if ((pixData & pixMask) != 0) {
                            b = 1;
                        } else {
                            b = 0;
                        }

                        outData[outPos++] = (byte) (palette[b] & 0xFF);
                        outData[outPos++] = (byte) ((palette[b] & 0xFF00) >> 8);
                        outData[outPos++] = (byte) ((palette[b] & 0xFF0000) >> 16);

                        if (iProps.needsAlpha) {
                            outData[outPos++] = alpha;
                        }

                        pixMask >>= 1;
                    }

                    // everything following is 32-bit aligned
                    inPos += ~(inPos - 1) & 3;

                    if (topToBottom) {
                        if (iProps.needsAlpha) {
                            outPos -= (iProps.doImage.width * 8);
                        } else {
                            outPos -= (iProps.doImage.width * 6);
                        }
                    }
                }

                break;

        } // switch of colorbits

        // Re-assign the new Image Fields
        iProps.data = outData;
        // The output is now 8 bits per component in 3 channels, and hasAlpha is set when a fourth
        // byte was written per pixel.
        iProps.dataOverridden = true;
        iProps.doImage.channels = 3;
        iProps.bitsPerComp = 8;

        if (iProps.needsAlpha) {
            iProps.hasAlpha = true;
        }

        return true;
    }

    /**
     * Returns the buffer itself, not a copy; it is null until readBitMapData or setImgBuf runs.
     */
    public byte[] getImgBuf() {
        return imgBuf;
    }

    /**
     * Replaces the buffer without copying it; the next readBitMapData call allocates a new one
     * regardless.
     */
    public void setImgBuf(byte[] imgBuf) {
        this.imgBuf = imgBuf;
    }

}
