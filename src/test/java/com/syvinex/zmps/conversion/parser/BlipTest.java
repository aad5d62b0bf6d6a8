package com.syvinex.zmps.conversion.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
}
