package com.syvinex.zmps.conversion.parser;

/**
 * Wraps a byte stream for Word Basic File
 */
public class WBFStreamBuffer extends WBFStream
{
	private byte[] data; // document stream

	/** Construct WBFStream object for specified parameters. */
	public WBFStreamBuffer(byte[] data)
	{
		super();
		this.data = data;
	}

	/**
	 * Offsets index the wrapped array directly, because no sector addresses are set up in this
	 * class.
	 */
	public int getOffset(int i)
	{
		return i;
	}

	public int getByte(int offset)
	{
		int ans = data[offset];
		return 0xFF & ans;
	}
}
