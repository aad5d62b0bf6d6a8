package com.syvinex.zmps.conversion.parser;

import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.InvalidFormatException;

/**
 * Wraps a byte stream of a Word Basic File
 */
public class WBFStream extends WindowsBinaryFile
{
	private WBFDoc doc;
	private boolean isMini;
	public int size;
	private int sectShift;
	private int sectSize;
	private int sectMask;
	private String name;
	private int[] sectAddresses;

	public WBFStream()
	{
		// Default constructor
	}
	
	/** Construct WBFStream object for specified parameters. */
	public WBFStream(WBFDoc doc, int startSect, boolean isMini,
			             String name)
	{
		this.doc = doc;
		this.isMini = isMini;
		this.name = name;

		// adds the first sector to a sector chain
		int sect;
		int[] chain;
		if (isMini)
		{
			chain = doc.miniChain;
			sectShift = doc.miniShift;
			sectSize = doc.miniSize;
		}
		else
		{
			chain = doc.sectChain;
			sectShift = doc.sectShift;
			sectSize = doc.sectSize;
		}
		sectMask = sectSize - 1;

		int sct = 0; // the last item in the sector chain represents end of
									// chain
		for (sect = startSect; sect >= 0; sect = chain[sect])
		{
			// Ensure that a chain does not indefinitely loop
			sct++;
			// A chain cannot have more sectors than the bytes read, so this bounds a looping
			// chain. sect is range-checked before the loop update reads chain[sect].
			if (sct > doc.size)
				throw new ConversionException("Indefinite loop retrieving sector; possible corrupted file");
			if (sect >= chain.length)
				throw new ConversionException("Invalid file sect; possible corrupted file");
		}
		// A negative start sector gives an empty stream, and sectAddresses stays null.
		if (sct == 0)
		{
			// This stream does not exist
			size = 0;
			return;
		}
		sectAddresses = new int[sct];
		sect = startSect;
		for (int si = 0; si < sct; si++)
		{
			// A mini sector's position within the mini stream is resolved through s_miniData to an
			// absolute document offset. A regular sector n is at 512 + n × sectSize.
			if (isMini)
				sectAddresses[si] = doc.s_miniData.getOffset(sect * sectSize);
			else
				sectAddresses[si] = 512 + (sect * sectSize);
			sect = chain[sect];
		}
		// size is rounded up to whole sectors; openStream replaces it with the declared size.
		size = sectSize * sct;
	}

	String getName()
	{
		return name;
	}

	public int getOffset(int i)
	{
		// Sector sizes are powers of two, so a shift and a mask split an offset. With 64-byte
		// sectors, offset 130 is sector 2, byte 2.
		int sectIndex = i >> sectShift;

		if (sectIndex >= sectAddresses.length)
			throw new InvalidFormatException("Invalid file offset; corrupted file");

		return sectAddresses[sectIndex] + (i & sectMask);
	}

	public int getByte(int offset)
	{
		int i = getOffset(offset);
		// Unlike WBFDoc.getByte, there is no range check here, so an offset beyond data throws
		// instead of reading 0.
		int ans = doc.data[i];
		return 0xFF & ans;
	}
}
