package com.syvinex.zmps.conversion;

import java.io.IOException;

/**
 * Class: Sniffer
 *
 * This class sniffs out the file type from the first eight bytes:
 * a compound document (FAT) signature or a ZIP (PKWARE) local file header.
 */

public class Sniffer 
{
	public static int magic0;
	public static int magic1;
	public static final int DONT_KNOW = -1;
	public static final int NOT_FOUND = 0;
	public static final int FAT = 1;
	public static final int ZIP = 2;

	static byte[] inData = null;
	static int inSoFar = 0;
	
	/**
	 * Returns FAT, ZIP or DONT_KNOW; fewer than 8 bytes always gives DONT_KNOW. maxBytes is not
	 * checked against buf's real length.
	 */
	public static int sniff(byte[] buf, int maxBytes)
	{
		int ans = DONT_KNOW;
		inData = buf;
		inSoFar = 0;
		
		if (maxBytes < 8)
			return ans;
		
		try
		{
			magic0 = getInt(0);
		    magic1 = getInt(4);
	
			// Compound document signature: D0 CF 11 E0 A1 B1 1A E1 (read little-endian)
			
			String desc = "UNKNOWN";
			
			// Both words are compared as little-endian ints, so the byte order appears reversed in
			// the constants.
			if ((magic0 == 0xE011CFD0) &&
				(magic1 == 0xE11AB1A1) ) // (FAT)
			{
				ans = FAT; 
			}
			else 
			if (magic0 == 0x04034B50)  // (PKWARE)
			{
				ans = ZIP;
			}
			else
			{
				Log.logPrintf(1,"magic0=%x ", magic0);
				Log.logPrintf(1,"magic1=%x ", magic1);
				Log.logPrintf(1,"format="+desc+"\n");
			}
		    
			return ans;
		}
		catch(IOException e)
		{
			Log.logPrintf(1,"sniffer ran out of data");
		}
		
		return ans;
	}

	
	// Private interface
	private static int getByte(int offset) throws IOException
	{
		int ans = inData[offset] ;

		ans = 0xFF & ans;
		
		return ans;
	}

	private static int getShort(int offset) throws IOException
	{
		int a;
		a = getByte(offset)+ (getByte(offset+1)<<8);
		a = 0xFFFF & a;
		return a;
	}

	/**
	 * Assembles four bytes little-endian; the top byte shifted by 24 can make the result negative,
	 * which still matches the signed int constants.
	 */
	private static int getInt(int offset) throws IOException
	{
		int a;
		a  = (getByte(offset+0));
		a += (getByte(offset+1)<<8);
		a += (getByte(offset+2)<<16);
		a += (getByte(offset+3)<<24);
		
		return a;
	}	
}
