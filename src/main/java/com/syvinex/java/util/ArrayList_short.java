/*
 * A growable list of shorts addressed by position, where the size is one past the highest index
 * ever written. set grows the backing array on demand, and add, increment and both export methods
 * go through set and get.
 */
package com.syvinex.java.util;

public class ArrayList_short {

	private short[] data;
	private int d_size = 0;
	/**
	 * Holds the highest index written so far, or -1 while the list is empty, so size() is maxSet +
	 * 1 and any unwritten slot below it reads as 0.
	 */
	private int maxSet = -1;

	public ArrayList_short() {
		d_size = 100;
		data = new short[d_size];
	}

	public ArrayList_short(int initialSize) {
		d_size = initialSize;
		data = new short[d_size];
	}

	public int size() {
		return maxSet + 1;
	}

	public void add(short val) {
		set(maxSet + 1, val);
	}

	public void set(int index, short val) {

		if (index >= d_size) {
			// Growth is twice the requested index, not the old capacity; setting index 0 on an
			// empty list grows it to length 1.
			int newSize = Math.max(index * 2, 1);
			// Growth is capped, so any index of 50,000,001 or more asks for over 100,000,000 slots
			// and throws.
			if (newSize > 100000000) {
				throw new ConversionException("Runaway array growth");
			}
			short[] newData = new short[newSize];
			for (int i = 0; i < d_size; i++) {
				newData[i] = data[i];
			}
			d_size = newSize;
			data = newData;
		}

		data[index] = val;

		if (index > maxSet) {
			maxSet = index;
		}

	}

	public short get(int index) {
		// Only the upper bound is checked, so an index at or below maxSet that was never set
		// returns the default 0.
		if (index > maxSet) {
			throw new ConversionException("Array overflow");
		}
		return data[index];
	}

	public byte[] getBytes() {
		byte[] ans = new byte[size() * 2];
		int outIndex = 0;
		for (int i = 0; i < size(); i++) {
			short val = get(i);
			// Writes big-endian, high byte first, so 0x1234 becomes 0x12 then 0x34.
			ans[outIndex++] = (byte) (val >> 8);
			ans[outIndex++] = (byte) (val);
		}
		return ans;
	}

	public short[] getShorts() {
		short[] ans = new short[size()];
		int outIndex = 0;
		for (int i = 0; i < size(); i++) {
			short val = get(i);
			ans[outIndex++] = val;
		}
		return ans;
	}

	public void increment(int index) {
		// An index past maxSet would throw in get, so it is first set to 0, which also extends the
		// size; incrementing 32767 wraps to -32768.
		if (index > this.maxSet) {
			this.set(index, (short) 0);
		}
		short val = this.get(index);
		val++;
		this.set(index, val);
	}

}
