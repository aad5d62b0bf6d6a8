package com.syvinex.zmps.conversion.parser;

import com.syvinex.zmps.conversion.Log;

public abstract class WindowsBinaryFile {
	//
	// IMPLEMENT THESE METHODS
	//
	abstract int getOffset(int offset);

	/**
	 * Get raw byte at offset (0x00-0xFF).
	 * 
	 * @param offset position of byte
	 * @return byte at position (0 to 255)
	 */
	abstract int getByte(int offset);

	/**
	 * Get unsigned 16 bit (0x0000-0xFFFF) Short from offset and offset+1.
	 * 
	 * @param offset position of read
	 * @return unsigned Short (0 to 0xFFFF)
	 */
	public int getShort(int offset) {
		// Little-endian: the byte at offset is the low byte, so bytes 34 12 give 0x1234.
		int ans = ((0xFF & getByte(offset + 0)) << 0) | ((0xFF & getByte(offset + 1)) << 8);
		ans = ans & 0xFFFF;
		return ans;
	}

	/**
	 * Get signed 16 bit (0x0000-0xFFFF) Short from offset and offset+1.
	 * 
	 * @param offset position of read
	 * @return signed Short (-0x8000 to 0x7FFF)
	 */
	public int getSignedShort(int offset) {
		// The cast to short sign-extends bit 15 when returned as int, so bytes FF 7F give 0x7FFF
		// and 00 80 give -0x8000.
		short ans = (short) (((0xFF & getByte(offset + 0)) << 0) | ((0xFF & getByte(offset + 1)) << 8));
		return ans;
	}

	/**
	 * Get 32 bit (0x00000000-FFFFFFFF) Int from offset to offset+3.
	 * 
	 * @param offset position of read
	 * @return signed Int (0x80000000 to 0x7FFFFFFF)
	 */
	public int getInt(int offset) {
		// Byte 3 shifted by 24 lands in the sign bit, so values of 0x80000000 and above come back
		// negative.
		int ans = ((0xFF & getByte(offset + 0)) << 0) | ((0xFF & getByte(offset + 1)) << 8)
				| ((0xFF & getByte(offset + 2)) << 16) | ((0xFF & getByte(offset + 3)) << 24);
		return ans;
	}

	/**
	 * Get 32 bit (0x00000000-FFFFFFFF) Int from offset to offset+3.
	 * 
	 * @param offset position of read
	 * @return unsigned Int (0x00000000 to 0xFFFFFFFF)
	 */
	public long getUnsignedInt(int offset) {
		long l = 0;
		// Bytes are assembled from the highest (offset+3) down, shifting left by 8 each time,
		// giving the same little-endian order as getInt but kept positive in a long.
		l |= 0xFF & getByte(offset + 3);
		l <<= 8;
		l |= 0xFF & getByte(offset + 2);
		l <<= 8;
		l |= 0xFF & getByte(offset + 1);
		l <<= 8;
		l |= 0xFF & getByte(offset);
		return l;
	}

	/**
	 * Get 64 bit Int from offset to offset+7.
	 * 
	 * @param offset position of read
	 */

	public long getLong(int offset) {
		long low = getUnsignedInt(offset);
		long high = getInt(offset + 4);
		// Low half is read unsigned so its top bit does not sign-extend into the high half; the
		// high half comes from the signed getInt, so the result is signed. Example: bytes FF FF FF
		// FF 00 00 00 00 give 0xFFFFFFFF, not -1.
		return low + (high << 32);
	}

	/**
	 * Get 32bit IEEE Float from offset to offset+3.
	 * 
	 * @param offset position of read
	 */
	public float getFloat(int offset) {
		int i = getInt(offset);
		return Float.intBitsToFloat(i);
	}

	/**
	 * Get 64bit IEEE Float from offset to offset+7.
	 * 
	 * @param offset position of read
	 */

	public double getDouble(int offset) {
		long l = getLong(offset);
		return Double.longBitsToDouble(l);

	}

	/**
	 * Dump ascii bytes to the log from offset, for count.
	 * 
	 * @param offset position to start dump
	 * @param count  bytes to dump
	 */
	public void dumpBytesChar(int offset, int count) {
		for (int i = 0; i < count; i++) {
			int x = getByte(offset + i);
			int c = x;
			if (c < 32 || c >= 127)
				c = '.';
			Log.logPrintf(2, "%c ", c);
			// Starts a new log line after every 64 characters.
			if (i % 64 == 63) {
				Log.println(2);
			}
		}
	}

	/**
	 * Get zero terminated (8 bit) byte string.
	 * 
	 * @param offset position of string
	 * @return string
	 */
	public String getString8n(int offset) {
		String ans = "";
		// Only a zero byte ends the loop, so data with no terminator keeps reading until getByte
		// fails.
		for (;;) {
			// Each byte becomes one char from 0 to 255, which is a Latin-1 mapping with no charset
			// decoding.
			char c = (char) getByte(offset);
			if (c == 0)
				break;
			ans += c;
			offset++;
		}
		return ans;
	}

	/**
	 * Get zero terminated (8 bit) byte string, with max length.
	 * 
	 * @param offset position of string
	 * @param ct     maximum length of result
	 * @return string
	 */
	public String getString8c(int offset, int ct) {
		String ans = "";
		// At most ct bytes are read; a zero before that ends the string early and is not included.
		for (int i = 0; i < ct; i++) {
			char c = (char) getByte(offset);
			if (c == 0)
				break;
			ans += c;
			offset++;
		}
		return ans;
	}

	/**
	 * Get (8 bit) byte string of specified length, zeros included.
	 * 
	 * @param offset position of string
	 * @param ct     length of string
	 * @return string
	 */
	public String getString8cz(int offset, int ct) {
		String ans = "";
		for (int i = 0; i < ct; i++) {
			char c = (char) getByte(offset);
			ans += c;
			offset++;
		}
		return ans;
	}

	/**
	 * Get zero terminated (16 bit) character string.
	 * 
	 * @param offset position of string
	 * @return string
	 */
	public String getString16n(int offset) {
		String ans = "";
		// Reads two bytes per char as little-endian UTF-16 code units; surrogate pairs are passed
		// through unchanged.
		for (;;) {
			char c = (char) getShort(offset);
			if (c == 0)
				break;
			ans += c;
			offset += 2;
		}
		return ans;
	}

	/**
	 * Get (16 bit) character string terminated by zero or carriage return.
	 * 
	 * @param offset position of string
	 * @return string
	 */
	public String getString16nr(int offset) {
		String ans = "";
		for (;;) {
			char c = (char) getShort(offset);
			// Stops at carriage return as well as zero, so a CR-LF line ending leaves neither
			// character in the result.
			if (c == 0 || c == '\r')
				break;
			ans += c;
			offset += 2;
		}
		return ans;
	}

	/**
	 * Get zero terminated (16 bit) character string, with max length.
	 * 
	 * @param offset position of string
	 * @param ct     maximum length of result
	 * @return string
	 */
	public String getString16c(int offset, int ct) {
		String ans = "";
		for (int i = 0; i < ct; i++) {
			char c = (char) getShort(offset);
			if (c == 0)
				break;
			ans += c;
			offset += 2;
		}
		return ans;
	}

	/**
	 * Get (16 bit) character string of specified length, zeros included.
	 * 
	 * @param offset position of string
	 * @param ct     length of string
	 * @return string
	 */
	public String getString16cz(int offset, int ct) {
		String ans = "";
		for (int i = 0; i < ct; i++) {
			char c = (char) getShort(offset);
			ans += c;
			offset += 2;
		}
		return ans;
	}

	/**
	 * Get byte[] from raw data.
	 * 
	 * @param offset position in data
	 * @param buf    target of put
	 * @param bufoff offset into buf
	 * @param length of data
	 */
	public void getBytes(int offset, byte[] buf, int bufoff, int length) {
		for (int i = 0; i < length; i++) {
			buf[bufoff + i] = (byte) getByte(offset + i);
		}
	}

	/**
	 * Dump hex bytes to the log from offset, for count.
	 * 
	 * @param offset position to start dump
	 * @param count  bytes to dump
	 */
	public void dumpBytesX(int offset, int count) {
		int width = 16;
		char[] buf = new char[80]; // one output line
		for (int mi = 0; mi < buf.length; mi++)
			buf[mi] = ' ';
		int hex_col = 0;
		int asc_col = 0;
		// The ASCII column starts at 60: 6 for the address and colon, 16 bytes at 3 columns each,
		// plus 3 group gaps, ends at 57.
		int asc_col_start = 60;
		char[] myHex = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

		for (int i = 0; i < count; i++) {
			int x = getByte(offset + i);
			int c = x;
			if (i > 0) {
				// Flushes the finished line before the first byte of the next row is written.
				if (i % width == 0) {
					// line end
					buf[79] = '\n';
					String str = new String(buf);
					Log.logPrintf(2, "%s", str);
					for (int mi = 0; mi < buf.length; mi++)
						buf[mi] = ' ';
					hex_col = 0;
					asc_col = asc_col_start;
				} else if (i % 4 == 0) {
					hex_col++;
				}
			}
			if (i % width == 0) {
				// line start
				buf[0] = myHex[(offset + i >> 12) & 0xF];
				buf[1] = myHex[(offset + i >> 8) & 0xF];
				buf[2] = myHex[(offset + i >> 4) & 0xF];
				buf[3] = myHex[(offset + i >> 0) & 0xF];
				buf[4] = ':';
				hex_col = 6;
				asc_col = asc_col_start;
			}
			if (c < 32 || c >= 127)
				c = '.';
			buf[hex_col++] = myHex[(x >> 4) & 0xF];
			buf[hex_col++] = myHex[(x >> 0) & 0xF];
			hex_col++;
			buf[asc_col++] = (char) c;
		}
		// Flushes the last, possibly partial, line; when count is 0 this logs a blank line of
		// spaces.
		buf[79] = '\n';
		String str = new String(buf);
		Log.logPrintf(2, "%s", str);
	}

}
