/*
 * Converts between Java strings and strings holding one UTF-8 byte value per char. Each char is
 * encoded as one to three bytes, and decode reverses that, logging and skipping four-byte
 * sequences and stray continuation bytes.
 */
package com.syvinex.java.util;

import com.syvinex.zmps.conversion.Log;

public class UTF8
{
	/**
	 * Encodes string 'in' into UTF8 format
	 * @param in 'string' to encode
	 */
	public static String encode(String in)
	{
		StringBuffer ans = new StringBuffer();
		for (int i = 0; i < in.length(); i++)
		{
			int c = in.charAt(i);
			if (c <= 0x007F)
			{
				ans.append((char) c);
			}
			else if (c <= 0x07FF)
			{
				// Two-byte form: 'é' (0xE9) becomes 0xC3 then 0xA9.
				int c0 = (c >> 6) | 0x00C0;
				int c1 = (c & 0x003F) | 0x0080;
				ans.append((char) c0);
				ans.append((char) c1);
			}
			else 
			{
				int c0 = (c >> 12) | 0x00E0;
				int c1 = ((c >> 6) & 0x003F) | 0x0080;
				int c2 = (c & 0x003F) | 0x0080;
				ans.append((char) c0);
				ans.append((char) c1);
				ans.append((char) c2);
			}
		}
		return ans.toString();
	}
	
	
	/**
	 * Restores string from UTF-8 format.
	 * @param in UTF-8-encoded 'string'.
	 * @return Original 'string'.
	 */
	public static String decode(String in)
	{
		StringBuffer ans = new StringBuffer();

		int i = 0;
		while (i < in.length())
		{
			int c0 = in.charAt(i);
			// A lead byte 0xF0 to 0xF7 starts a four-byte sequence, which is logged and skipped.
			if ((c0 & 0xF8) == 0xF0)
			{
				Log.logPrintf(1, "!!! Can't handle extended Unicode in UTF-8 conversion\n");
				i += 4;
			}
			else if ((c0 & 0xF0) == 0xE0)
			{
				c0 = c0 & 0x0F; i++;
				// Continuation bytes are masked with 0x7F; a sequence cut short at the end makes
				// charAt throw.
				int c1 = in.charAt(i) & 0x007F; i++;
				int c2 = in.charAt(i) & 0x007F; i++;
				int val = (c0 << 12) | (c1 << 6) | c2;
				ans.append((char)val);
			}
			else if ((c0 & 0xE0) == 0xC0)
			{
				c0 = c0 & 0x001F; i++;
				int c1 = in.charAt(i) & 0x007F; i++;
				int val = (c0 << 6) | c1;
				ans.append((char)val);
			}
			else if ((c0 & 0x80) == 0x80)
			{
				Log.logPrintf(1, "!!! UTF-8 conversion out of sync\n");
				i++;
			}
			else
			{
				ans.append((char)c0);
				i++;
			}
		}
		return ans.toString();
	}
}
