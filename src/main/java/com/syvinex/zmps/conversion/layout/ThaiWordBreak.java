package com.syvinex.zmps.conversion.layout;

public class ThaiWordBreak
{

	/**
	 *  In Thai sara e (U+0E40), sara ae (U+0E41), sara o (U+0E42), 
	 * sara ai maimuan (U+0E43), sara ai maimalai (U+0E44) should be 
	 * attached to the character on their right, so no break is placed 
	 * after them.
	 *
	 *   In Thai sara a (U+0E30) and sara aa (U+0E32) should be attached 
	 * to the previous char, so no break is placed before them.
	 */
	
	public static int[] getWordBreakPoints(String inputText)
	{
		int length = inputText.length();
		// An empty string makes the array size negative and throws NegativeArraySizeException. The
		// last char is never checked, so no break is placed before it.
		int[] ans1 = new int[length-1];
		int ansIndex = 0;
		boolean breakAfter = false;
		
		for (int i=0; i<ans1.length; i++)
		{
			boolean breakBefore = breakAfter;
			
			int c = inputText.charAt(i);
			
			switch (c)
			{
				case 0x0e30:	// sara a
				case 0x0e32:	// sara aa
					breakBefore = false;
					break;
			}
			
			if (breakBefore)
			{
				ans1[ansIndex++] = i;
			}
			
			breakAfter = true;
			
			switch (c)
			{
				case 0x0E40: // sara e
					// fall through
				case 0x0E41: // sara ae
					// fall through
				case 0x0E42: // sara o
					// fall through
				case 0x0E43: // sara ai:maimuan
					// fall through
				case 0x0E44: // sara ai:maimalai
					breakAfter = false;
					break;
			}
		}
		
		if (ansIndex == 0)
		{
			// Returns null rather than an empty array when no break is found.
			return null;
		}
		
		int[] ans2 = new int[ansIndex];
		
		for (int i=0; i<ansIndex; i++)
		{
			ans2[i] = ans1[i];
		}
		
		return ans2;
	}
}
