package com.syvinex.zmps.conversion.parser;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syvinex.zmps.conversion.layout.Coords;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.jupiter.api.Test;

/** The picture format of a blip decides whether it is played as a metafile or decoded as a raster. */
class BlipTest {

	@Test
	void formatIsTakenFromTheBytes() {
		byte[] emf = new byte[48];
		emf[0] = 1;
		System.arraycopy(" EMF".getBytes(), 0, emf, 40, 4);
		byte[] wmf = { (byte) 0xD7, (byte) 0xCD, (byte) 0xC6, (byte) 0x9A, 0, 0, 0, 0 };
		byte[] png = { (byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10 };
		byte[] jpeg = { (byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F' };
		assertEquals(2, new Blip(emf, null).msoBLIPtype);
		assertEquals(3, new Blip(wmf, null).msoBLIPtype);
		assertEquals(6, new Blip(png, null).msoBLIPtype);
		assertEquals(5, new Blip(jpeg, null).msoBLIPtype);
		assertFalse(new Blip(emf, null).isStandAloneBlip());
		assertTrue(new Blip(png, null).isStandAloneBlip());
	}

	@Test
	void officeArtRecordGivesTypeAndPicture() {
		// OfficeArtBlipPNG with one UID: header, 16-byte UID, tag byte, then the PNG bytes
		ByteBuffer b = ByteBuffer.allocate(8 + 16 + 1 + 8).order(ByteOrder.LITTLE_ENDIAN);
		b.putShort((short) (0x6E0 << 4)).putShort((short) 0xF01E).putInt(16 + 1 + 8);
		b.put(new byte[16]).put((byte) 0xFF);
		b.put(new byte[] { (byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10 });
		Blip blip = new Blip(new WBFStreamBuffer(b.array()), null, 0);
		assertEquals(6, blip.msoBLIPtype);
		assertTrue(blip.isStandAloneBlip());
	}

	/** A bottom-up DIB of the given depth, width and rows, its palette entry i being blue i; decoded as EMF does. */
	private static byte[] dib(int bitCount, int width, boolean xMirror, int[]... rows) {
		int colours = bitCount <= 8 ? 1 << bitCount : 0;
		int rowBytes = ((width * bitCount + 31) & ~31) / 8;
		ByteBuffer b = ByteBuffer.allocate(40 + 4 * colours + rowBytes * rows.length).order(ByteOrder.LITTLE_ENDIAN);
		b.putInt(40).putInt(width).putInt(rows.length).putShort((short) 1).putShort((short) bitCount);
		b.putInt(0).putInt(0).putInt(0).putInt(0).putInt(0).putInt(0);
		for (int i = 0; i < colours; i++) {
			b.putInt(i);
		}
		for (int[] row : rows) {
			int start = b.position();
			for (int v : row) {
				b.put((byte) v);
			}
			b.position(start + rowBytes);
		}
		DIB dib = new DIB();
		assertTrue(dib.parseDIBObject(new WBFStreamBuffer(b.array()), 0, 40 + 4 * colours, new Coords(0, 0), 0, null,
				false, xMirror, true, 0, true, null, null));
		return dib.getImgBuf();
	}

	/** Blue of the pixels of the decoded image, three bytes a pixel. */
	private static int[] blues(byte[] img, int count) {
		int[] out = new int[count];
		for (int i = 0; i < count; i++) {
			out[i] = img[3 * i];
		}
		return out;
	}

	@Test
	void fourBitDibWithOddWidth() {
		// the high nibble is the left pixel; each three pixel row takes two bytes plus padding
		byte[] img = dib(4, 3, false, new int[] { 0x12, 0x30 }, new int[] { 0x45, 0x60 });
		assertArrayEquals(new int[] { 1, 2, 3, 4, 5, 6 }, blues(img, 6));
	}

	@Test
	void xMirroredDibRowsWithPadding() {
		byte[] img8 = dib(8, 3, true, new int[] { 1, 2, 3 }, new int[] { 4, 5, 6 });
		assertArrayEquals(new int[] { 3, 2, 1, 6, 5, 4 }, blues(img8, 6));
		byte[] img24 = dib(24, 2, true, new int[] { 1, 11, 21, 2, 12, 22 }, new int[] { 3, 13, 23, 4, 14, 24 });
		assertArrayEquals(new byte[] { 2, 12, 22, 1, 11, 21, 4, 14, 24, 3, 13, 23 }, java.util.Arrays.copyOf(img24, 12));
	}

	/** The compound file is read whole although the stream hands it over a few bytes a read. */
	@Test
	void compoundFileReadInSmallPieces() throws Exception {
		byte[] doc = BlipTest.class.getResourceAsStream("/formats/text.doc").readAllBytes();
		InputStream in = new FilterInputStream(new ByteArrayInputStream(doc)) {
			@Override
			public int read(byte[] b, int off, int len) throws IOException {
				return super.read(b, off, Math.min(len, 100));
			}
		};
		WBFStream word = new WBFDoc(in).openStream("WordDocument");
		assertEquals(0xA5EC, word.getShort(0) & 0xFFFF);
	}
}
