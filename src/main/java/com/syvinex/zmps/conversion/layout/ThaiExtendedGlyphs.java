package com.syvinex.zmps.conversion.layout;

public class ThaiExtendedGlyphs
{
	/** Apply Thai glyph substitution for extended Thai glyphs in the private use area of the Unicode table,
	 * starting at 0xF700. This is meant for strings that will be used to generate glyphs from a font
	 * without these extended forms. Marks the text properties as containing Thai when any Thai
	 * character is found.
	 * 
	 * @param in the text to process
	 * @param textProps properties of the text, flagged when it contains Thai
	 * @return the substituted text, or the input itself when it has no Thai characters
	 */
	
	static String applyThaiSubstitution(String in, TextProperties textProps)
	{
		String out = in;
		int len = in.length();
		boolean apply = false;
		boolean applySubstitution = false;
		boolean prevIsLeftVowelConst = false;
		boolean prevIsLowVowelConst = false;
		boolean topLow = false;
		boolean topLeft = false;
		
		// early out. Check for any Thai characters first. If it has Thai, continue.
		
		for (int i=0; i<in.length(); i++)
		{
			if (charIsThai(in.charAt(i)))
			{
				apply = true;
				break;
			}
		}
		
		// Input with no Thai character is returned as the same object and the text properties are
		// left untouched.
		if (!apply) return in;
		textProps.containsThai = true;
		
		// The output is rebuilt one char at a time, so it always has the same length as the input.
		out = "";
		
		for (int i=0; i<len; i++)
		{
			char c = in.charAt(i);
			char newChar = c;
			char nextChar = 0;
			char lastChar = 0;
			
			
			// A descender-less consonant (3597 or 3600) followed by a lower vowel (3640-3642) is
			// itself substituted.
			if (i+1 < len)
			{
				nextChar = in.charAt(i+1);
				
				// check for a descender-less base or low vowel consonant followed by a lower vowel.
				if (isThaiBaseDescLess(c) || isThaiLowVowelConst(c))
				{
					applySubstitution = charIsThai(nextChar) && isThaiLowerLowVowel(nextChar);
				}
			}
			
			if (i > 0 && !applySubstitution)
			{
				lastChar = in.charAt(i-1);
				
				// after a top or bottom vowel, the character before that vowel is used instead
				boolean isTopBottomVowel = isThaiLowerLowVowel(lastChar) || isThaiTopLowLeftVowel(lastChar);
				// after a top or bottom vowel the lookback uses the char before the vowel,
				// when there is one.
				if(isTopBottomVowel && i >= 2){			
					lastChar = in.charAt(i-2);					
				}
				
				// && binds tighter than ||, so the 0x0e33 check on the next char only applies to
				// the normal-base test, not to the low-vowel-consonant test.
				if ( isThaiLowVowelConst(lastChar) || isThaiBaseNormal(lastChar) && !(nextChar == 0x0e33))
				{
					prevIsLowVowelConst = true;
					// After a normal base, a lower vowel is left alone; only top marks 3656-3660
					// are substituted.
					applySubstitution = charIsThai(c) && (isThaiLowerLowVowel(c) && !isThaiBaseNormal(lastChar) || isThaiTopLowLeftVowel(c));
					if (isThaiTopLowLeftVowel(c))
					{
						topLow = true;
					}
				}
				else
				{
					prevIsLowVowelConst = false;
				}
			}
			
			
			// After 3611, 3613 or 3615, upper vowels and top marks are substituted.
			if (prevIsLeftVowelConst && !applySubstitution)
			{
				applySubstitution = charIsThai(c) && (isThaiUpperLeftVowel(c) || isThaiTopLowLeftVowel(c));
			}
			
			
			if (applySubstitution)
			{
				// prevIsLowVowelConst keeps its value from the previous position when i is 0 or a
				// substitution was already decided.
				newChar = setThaiExtendedGlyphs(c, topLow, topLeft, prevIsLowVowelConst); // we need to know if a consonant is descender-less
			}
			out += newChar;

			// These flags are reset for every char, while prevIsLeftVowelConst carries over to the
			// next position.
			applySubstitution = false;
			topLow = false;
			topLeft = false;
			
			if (isThaiUpperLeftVowelConst(c))
			{
				prevIsLeftVowelConst = true;
			}
			else
			{
				prevIsLeftVowelConst = false;
			}
		}
		
		return out;
	}
	
	/** 
	 * Returns the original Unicode point for a substituted extended glyph in the
	 * private use area.
	 * @param uni the substituted code point
	 * @return the original code point, or -1 if it is not mapped
	 */
	
	public static int reverseThaiSubstitution(int uni)
	{
		// Only the two consonant substitutions are mapped back; every other private-use value
		// gives -1.
		int ans = -1;
		
		switch (uni)
		{
			case 0xf700:
				ans = 3600;	// tho than
				break;
			case 0xf70F:
				ans = 3597;	// yo ying
				break;
				
			// TODO add any needed chars.
		}
		
		return ans;
	}
	
	
	
	private static boolean isThaiBaseDescLess(int c)
	{
		if (c == 3597 || c == 3600)	// yo ying, tho than
		{
			return true;
		}
		
		return false;
	}

	
	private static boolean isThaiBaseNormal(int c)
	{
		if (c >= 3585 && c <= 3596) return true;
		if (c >= 3601 && c <= 3610) return true;
		if (c == 3612 || c == 3614) return true;
		if (c >= 3617 && c <= 3619) return true;
		if (c == 3621 || c == 3623) return true;
		if (c >= 3624 && c <= 3631) return true;
		if (c == 3632 || c == 3648 || c == 3649) return true;
		
		return false;
	}
	
	private static boolean isThaiUpperLeftVowelConst(int c)
	{
		if (c == 3611 || c == 3613 || c == 3615)
		{
			return true;
		}
		
		return false;
	}
	
	private static boolean isThaiLowVowelConst(int c)
	{
		if (c == 3598 || c == 3599)
		{
			return true;
		}
		
		return false;
	}
	
	
	private static boolean isThaiLowerLowVowel(int c)
	{
		if ( c >= 3640 && c <= 3642)
		{
			return true;
		}
		
		return false;
	}
	
	private static boolean isThaiUpperLeftVowel(int c)
	{
		if ( (c >= 3636 && c <= 3639) || c == 3633 || c == 3655 ||c == 3661)
		{
			return true;
		}
		
		return false;
	}
	
	
	private static boolean isThaiTopLowLeftVowel(int c)
	{
		if ( c >= 3656 && c <= 3660)
		{
			return true;
		}
		
		return false;
	}
	
	
	/**
	 * Chars without a case are returned unchanged; 0x0e38-0x0e3a change only when lowerLow is set,
	 * and for tone marks topLow wins over topLeft.
	 */
	private static char setThaiExtendedGlyphs(char requestedUni, boolean topLow, boolean topLeft, boolean lowerLow)
	{
		char out = requestedUni;
		
		switch (requestedUni)
		{
			case 0x0e10: // for the thothan char 
				out = 0xf700;
				break;
			case 0x0e34:
				out = 0xf701;
				break;
			case 0x0e35:
				out = 0xf702;
				break;
			case 0x0e36:
				out = 0xf703;
				break;
			
			case 0x0e37:
				out = 0xf704; // top left
				break;
				
			case 0x0e47:
				out = 0xf712; // top left
				break;
				
			case 0x0e4d: // nikhahit
				out = 0xf711; // top 
				break;

			case 0x0e4C:
				out = 0xf709;
				if (topLow)
				{
					out = 0xf70e;
				}
				else if (topLeft)
				{
					out = 0xf717;
				}
				break;
				
			case 0x0e4b:
				out = 0xf708;
				if (topLow)
				{
					out = 0xf70d;
				}
				else if (topLeft)
				{
					out = 0xf716;
				}
				
				break;
				
			case 0x0e4a:
				out = 0xf707;
				if (topLow)
				{
					out = 0xf70c;
				}
				else if (topLeft)
				{
					out = 0xf715;
				}
				
				break;
				
			case 0x0e49:
				out = 0xf706;
				if (topLow)
				{
					out = 0xf70b;
				}
				else if (topLeft)
				{					
					out = 0xf714;
				}								
				break;
			
			case 0x0e48:
				out = 0xf705;
				if (topLow)
				{
					out = 0xf70a;
				}
				else if (topLeft)
				{
					out = 0xf713;
				}
				break;
			
			case 0x0e3a:
				if (lowerLow)
				{
					out = 0xf71a;
				}
				break;
				
			case 0x0e39:
				if (lowerLow)
				{
					out = 0xf719;
				}
				break;
				
			case 0x0e38:
				if (lowerLow)
				{
					out = 0xf718;
				}
				break;
				
			case 0x0e0d:
				out = 0xf70f;
				break;
				
			case 0x0e31:	// mai han-akat
				out = 0xf710;
				break;
		
			
			
		}
		
		return out;
	}
	
	/**
	 * Covers the whole Thai block, including digits and punctuation.
	 */
	private static boolean charIsThai(int c)
	{
		if (c >= 0x0e01 && c <= 0x0e5b)
		{
			return true;
		}
		
		return false;
	}
	

}
