/*
 * Hand-assembles little-endian EMF+ object records in byte buffers and passes them to the
 * EmfPlusPath and EmfPlusPen parsers through a WBFStreamBuffer starting at offset 0. Each test
 * then checks the parsed points, point types and pen and brush fields against the values it wrote.
 * The buffers are larger than the records, and the unused tail stays zero.
 */
package com.syvinex.zmps.conversion.parser.emfp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syvinex.zmps.conversion.parser.WBFStreamBuffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.jupiter.api.Test;

/** EMF+ objects read from records laid out as [MS-EMFPLUS] describes them. */
class EmfPlusRecordsTest {

	/**
	 * All EMF+ fields are little-endian, so every buffer is built in that order; a new buffer
	 * starts zero-filled.
	 */
	private static ByteBuffer le(int size) {
		return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
	}

	@Test
	void pathWithFloatPointsAndClosedFigure() {
		ByteBuffer b = le(64);
		// Header: the version word, a point count of 3, then flags 0, after which the three points
		// follow as float pairs.
		b.putInt(0xDBC01002).putInt(3).putInt(0);
		b.putFloat(0).putFloat(0).putFloat(10).putFloat(0).putFloat(10).putFloat(20);
		// One type byte per point; 0x81 parses as a line type with the close-subpath flag set, as
		// the asserts below check.
		b.put((byte) 0x00).put((byte) 0x01).put((byte) 0x81);
		EmfPlusPath path = new EmfPlusPath(new WBFStreamBuffer(b.array()), 0);
		assertEquals(3, path.pointCount);
		assertEquals(EMFplus.PathPointTypeStart, path.getPoint(0).type);
		assertEquals(EMFplus.PathPointTypeLine, path.getPoint(2).type);
		assertTrue((path.getPoint(2).flags & EMFplus.PathPointTypeCloseSubpath) != 0);
		assertEquals(10f, path.getPoint(2).pnt.getFloatX());
		assertEquals(20f, path.getPoint(2).pnt.getFloatY());
	}

	@Test
	void pathWithRelativePointsAndRunLengthTypes() {
		ByteBuffer b = le(64);
		// With these two flag bits set, the points are read as the variable-length relative values
		// and the run-length type entries written below.
		b.putInt(0xDBC01002).putInt(3).putInt(0x0800 | 0x1000);
		b.put((byte) 0x05).put((byte) 0x7D);               // +5, -3 (7-bit)
		b.put((byte) 0x80).put((byte) 0xC8).put((byte) 0x00); // +200 (15-bit), 0
		b.put((byte) 0xFF).put((byte) 0x38).put((byte) 0x01); // -200 (15-bit), +1
		b.put((byte) 0x01).put((byte) 0x00);               // 1 start point
		b.put((byte) 0x02).put((byte) 0x01);               // 2 line points
		EmfPlusPath path = new EmfPlusPath(new WBFStreamBuffer(b.array()), 0);
		// Each relative point adds to the previous one: (5, -3), then (5 + 200, -3 + 0) = (205,
		// -3), then (205 - 200, -3 + 1) = (5, -2).
		assertEquals(-3, path.getPoint(0).pnt.getIntY());
		assertEquals(205, path.getPoint(1).pnt.getIntX());
		assertEquals(5, path.getPoint(2).pnt.getIntX());
		assertEquals(-2, path.getPoint(2).pnt.getIntY());
		assertEquals(EMFplus.PathPointTypeStart, path.getPoint(0).type);
		assertEquals(EMFplus.PathPointTypeLine, path.getPoint(2).type);
	}

	@Test
	void penWithOptionalDataAndSolidBrush() {
		ByteBuffer b = le(64);
		b.putInt(0xDBC01002).putInt(0);                    // pen version, type
		b.putInt(0x0002 | 0x0100).putInt(2).putFloat(1.5f); // flags, unit, width
		b.putInt(0x14);                                    // start cap: arrow anchor
		b.putInt(2).putFloat(3f).putFloat(1f);             // dash lengths
		b.putInt(0xDBC01002).putInt(0).putInt(0xFF112233); // solid brush, ARGB
		// size is the 48 bytes written so far, passed as the record's length.
		int size = b.position();
		EmfPlusPen pen = new EmfPlusPen(new WBFStreamBuffer(b.array()), 0, size);
		assertEquals(1.5f, pen.penData.width);
		assertEquals(0x14, pen.penData.startCap);
		assertEquals(2, pen.penData.dashedLineData.length);
		assertEquals(0, pen.brush.type);
		// The brush colour was written as ARGB 0xFF112233; abgr() gives the same alpha with red
		// and blue swapped, 0xFF332211.
		assertEquals(0xFF332211, ((EmfPlusSolidBrushData) pen.brush.brushData).color.abgr());
	}
}
