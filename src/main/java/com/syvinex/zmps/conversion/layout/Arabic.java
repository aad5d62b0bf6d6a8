package com.syvinex.zmps.conversion.layout;

import java.util.Hashtable;

// TODO: ligatures for Allah and lam-alef combinations

public class Arabic {

	private static class Presentation {
		Presentation(char g, char iso, char f, char m, char i) {
			joiningGroup = g;
			isolatedForm = iso;
			finalForm = f;
			medialForm = m;
			initialForm = i;
		}

		char joiningGroup;
		char isolatedForm;
		char initialForm;
		char medialForm;
		char finalForm;
	};

	private static final char[] formsTable = {

	};

	private static Hashtable<Character, Presentation> ht = new Hashtable<Character, Presentation>();

	static {
		for (int i = 0; i < formsTable.length; i += 5) {
			char  g = formsTable[i];
			Presentation p = new Presentation(formsTable[i],
					formsTable[i+1],
					formsTable[i+2],
					formsTable[i+3],
					formsTable[i+4]);
			ht.put(Character.valueOf(g), p);
		}
	}

	public static String applyPresentation( String in ) {
		// first, we run once through the string to see if it includes Arabic, if not, we just return it
		boolean apply = false;
		for ( int i=0; i<in.length(); i++ ) {
			if ( isArabic(in.charAt(i)) ) {
				apply = true;
				break;
			}
		}
		if ( !apply )
			return in;
	
		boolean prevIsChar = false;
		boolean prevNoJoinCharAfter = false;
		boolean prevIsAlef = false;
		boolean joinWithCharBefore = false;
		String out = "";
		for ( int i=0; i<in.length(); i++ ) {
			char c = in.charAt(i);
			char oldC = c;
			boolean noJoinCharAfter = noJoinAfter(c); // for this code, this is always false except for Arabic letters
			Presentation p = ht.get(Character.valueOf(c));
			if ( p != null ) {
				char nextChar = 0;
				if ( i + 1 < in.length() )
					nextChar = in.charAt(i+1); // note: use of in, not out
				boolean nextIsChar = isArabic(nextChar) && !isArabicPunctuation(nextChar) && !isHamza(nextChar);
				if ( isArabicDiacritic(nextChar) ) {
					if ( i+2 < in.length() ) {
						if ( isShadda(nextChar) ) {
							nextChar = in.charAt(i+2); // note: use of in, not out
							if ( isArabicDiacritic(nextChar) && i+3 < in.length() )
								nextChar = in.charAt(i+3);
							nextIsChar = isArabic(nextChar) && !isArabicDiacritic(nextChar);
						}
						else {
							nextChar = in.charAt(i+2); // note: use of in, not out
							nextIsChar = isArabic(nextChar);
						}
						if ( !noJoinCharAfter && !isAlef(c) )
							joinWithCharBefore = true;
					}
					else
						nextIsChar = false;
				}
				if ( prevIsChar ) {
					if ( nextIsChar ) {
						// char joins with char both before and after
						if ( prevNoJoinCharAfter && (isAlef(c) || noJoinCharAfter) )
							c = p.isolatedForm;
						else if ( prevNoJoinCharAfter && (!isAlef(c) || prevIsAlef) )
							c = p.initialForm;
						else
							c = p.medialForm;
						if ( c == 0 )
							c = p.finalForm; // no such form defined, fall back to the final form
					}
					else {
						// char joins with char before only
						if ( prevIsAlef || (prevNoJoinCharAfter && !joinWithCharBefore) )
							c = p.isolatedForm;
						else
							c = p.finalForm;
						joinWithCharBefore = false;
					}
					if ( noJoinCharAfter )
						joinWithCharBefore = false;
				}
				else {
					if ( nextIsChar && !prevNoJoinCharAfter ) {
						// char joins with char after only
						if ( noJoinCharAfter )
							c = p.isolatedForm;
						else
							c = p.initialForm;
						if ( c == 0 )
							c = p.finalForm; // no such form defined, fall back to the final form
					}
					else {
						// char joins with neither char before nor after
						c = p.isolatedForm;
					}
				}
			}
			out += c;
			prevIsChar = isArabic(oldC) && !isArabicPunctuation(oldC);
			prevNoJoinCharAfter = noJoinAfter(oldC) || (isArabicDiacritic(oldC) && !joinWithCharBefore);
			prevIsAlef = isAlef(oldC);
		}
		return out;
	}

	// 0600-06ff (1536-1791) are main Arabic
	// fe70-feff (65136-65279) are forms B
	public static boolean isArabic( int c ) {
		if ( c >= 0x0600 && c <= 0x06FF )
			return true;
		if ( c >= 0xFE70 && c <= 0xFEFF )
			return true;
		return false;
	}

	private static boolean noJoinAfter( int c) {
		if ( c == 0x0622 || c == 0x0623 || c == 0x0625 || c == 0x0627 )
			return true;
		if ( c >= 0x062f && c <= 0x0632 )
			return true;
		if ( c >= 0xFEA9 && c <= 0xFEB0 )
			return true;
		if ( c == 0xfeed || c == 0xfeee || c == 0x0648 )
			return true; // waw
		if ( c == 0x0624 || c == 0xfe85 || c == 0xfe86 )
			return true; // waw-hamza
		if ( c == 0x0629 || c == 0xfe93 )
			return true; // ta-marbuta
		if ( c == 0x0621 )
			return true; // hamza
		return false;
	}

	private static boolean isArabicDiacritic( int c ) {
		if ( (c >= 0x064B && c <= 0x065E) || c == 0x0670 )
			return true; 
		return false;
	}

	private static boolean isShadda( int c ) {
		if ( c == 0x0651 )
			return true; 
		return false;
	}

	private static boolean isAlef( int c ) {
		if ( c == 0x0622 || c == 0x0623 || c == 0x0625 || c == 0x0627 )
			return true; 
		return false;
	}

	private static boolean isHamza( int c ) {
		if ( c == 0x0621 )
			return true; 
		return false;
	}

	private static boolean isArabicPunctuation( int c) {
		if ( c == 0x060C )
			return true;
		if ( c == 0x061B )
			return true;
		if ( c == 0x061F )
			return true;
		return false;
	}
}
