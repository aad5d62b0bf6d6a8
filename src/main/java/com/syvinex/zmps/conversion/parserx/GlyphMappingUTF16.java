package com.syvinex.zmps.conversion.parserx;

import com.syvinex.zmps.conversion.Log;

import java.util.Hashtable;

/**
 * Turns Mathematical Alphanumeric Symbols code points into plain letters, digits and Greek
 * letters, and maps plain Latin letters to their italic forms.
 */
public class GlyphMappingUTF16
{
	/**
	 * Maps a surrogate pair at the start of text, taken from the Mathematical
	 * Alphanumeric Symbols block, to a plain character.
	 *
	 * @return the mapped character, or 0 if text is shorter than two chars,
	 * does not start with a surrogate pair, or the code point has no mapping.
	 */
	public char mapUTF16ToGlyph(String text)
	{
		if ( text.length() < 2 )
		{
			return 0;
		}
		// The tables are static and built once, shared by all instances.
		createMappingTable();
		int c0 = text.charAt( 0 );
		int c1 = text.charAt( 1 );
		// high surrogate followed by low surrogate
		if ( ( c0 & 0xFC00 ) == 0xD800 && ( c1 & 0xFC00 ) == 0xDC00 )
		{
			// Decodes the pair. For example, D835 DC00 gives 0x10000 + (0x35 << 10) + 0 = 0x1D400,
			// which maps to 'A'.
			int uni1 = 0x10000 + ( ( c0 & 0x3FF ) << 10 ) + ( c1 & 0x3FF );
			Integer uni2 = glyphMap.get( new Integer( uni1 ) );
			if ( uni2 != null )
			{
				// Every mapped value is in the BMP, so the cast to char keeps the full value.
				return (char)uni2.intValue();
			}
			else
			{
				Log.logPrintf( 1, "Can't map Supplementary glyph 0x%x\n", uni1 );
			}
		}    // if
		return 0;
	}    // mapUTF16ToGlyph()

	static Hashtable<Integer, Integer> glyphMap;
	static Hashtable<Integer, Integer> glyphMapItalic;

	private void put(int uni1, int uni2)
	{
		glyphMap.put( new Integer( uni1 ), new Integer( uni2 ) );
	}    // put()

	private void putRange(int uni1, int uni2, int count)
	{
		for ( int i = 0; i < count; i++ )
		{
			// For example, putRange(0x1D400, 0x41, 26) maps 0x1D400 to 'A' up to 0x1D419 to 'Z'.
			glyphMap.put( new Integer( uni1++ ), new Integer( uni2++ ) );
		}
	}    // putRange()

	private void putItalic(int uni1, int uni2)
	{
		glyphMapItalic.put( new Integer( uni1 ), new Integer( uni2 ) );
	}    // putItalic()

	public int getUniItalic(int uni)
	{
		int newUni = 0;

		// Throws if createMappingTable() has not run, because glyphMapItalic is built only there.
		Integer lookUp = glyphMapItalic.get( new Integer( uni ) );
		if ( lookUp != null )
		{
			newUni = lookUp.intValue();
		}

		return newUni;
	}

	/** Create a Hashtable to contain Mathematical Symbols to Unicode lookups.
	 */
	public void createMappingTable()
	{
		// Both tables are built in the same call, so a non-null glyphMap means glyphMapItalic
		// exists too. The check is not synchronised.
		if ( glyphMap != null )
		{
			return;
		}
		int uni1 = 0, uni2 = 0;

		glyphMap = new Hashtable<Integer, Integer>();

		// mathematical bold capital A-Z
		putRange( 0x1D400, 0x41, 26 );

		// mathematical bold small a-z
		putRange( 0x1D41A, 0x61, 26 );

		// mathematical italic capital A-Z
		putRange( 0x1D434, 0x41, 26 );

		// mathematical italic small a-z
		putRange( 0x1D44E, 0x61, 26 );

		// mathematical bold italic capital A-Z
		putRange( 0x1D468, 0x41, 26 );

		// mathematical bold italic small a-z
		putRange( 0x1D482, 0x61, 26 );

		// mathematical script capital A-Z
		putRange( 0x1D49C, 0x41, 26 );

		// mathematical script small a-z
		putRange( 0x1D4B6, 0x61, 26 );

		// mathematical fraktur capital A-Z
		putRange( 0x1D504, 0x41, 26 );

		// mathematical fraktur small a-z
		putRange( 0x1D51E, 0x61, 26 );

		// mathematical double-struck capital A-Z
		putRange( 0x1D538, 0x41, 26 );

		// mathematical double-struck small a-z
		putRange( 0x1D552, 0x61, 26 );

		// mathematical bold fraktur capital A-Z
		putRange( 0x1D56C, 0x41, 26 );

		// mathematical bold fraktur small a-z
		putRange( 0x1D586, 0x61, 26 );

		// mathematical bold digits 0-9
		putRange( 0x1D7CE, 0x30, 10 );

		// mathematical italic small Greek letters
		putRange( 0x1D6FC, 0x3B1, 25 );

		// Single symbols, overriding range entries where they overlap
		uni1 = 120073;
		uni2 = 401;
		// Single entries are put after the ranges, so they win wherever a code point appears in
		// both.
		glyphMap.put( new Integer( uni1 ), new Integer( uni2 ) );
		uni1 = 120098;
		uni2 = 8495;
		glyphMap.put( new Integer( uni1 ), new Integer( uni2 ) );
		uni1 = 120150;
		uni2 = 8519;
		glyphMap.put( new Integer( uni1 ), new Integer( uni2 ) );

		// Greek letter
		uni1 = 120569;
		uni2 = 936;
		glyphMap.put( new Integer( uni1 ), new Integer( uni2 ) );

		// varrho
		uni1 = 120602;
		uni2 = 1009;
		glyphMap.put( new Integer( uni1 ), new Integer( uni2 ) );

		// varkappa
		uni1 = 120600;
		uni2 = 1008;
		glyphMap.put( new Integer( uni1 ), new Integer( uni2 ) );

		// varphi
		uni1 = 120601;
		uni2 = 981;
		glyphMap.put( new Integer( uni1 ), new Integer( uni2 ) );

		//  nabla
		uni1 = 120571;
		uni2 = 8711;
		glyphMap.put( new Integer( uni1 ), new Integer( uni2 ) );

		//  partial differential
		uni1 = 120597;
		uni2 = 8706;
		glyphMap.put( new Integer( uni1 ), new Integer( uni2 ) );

		glyphMapItalic = new Hashtable<Integer, Integer>();
		// The reverse of the italic ranges above: 'A' (0x41) maps to 0x1D434.
		for ( uni1 = 0x41, uni2 = 0x1D434; uni1 <= 0x5A; uni1++, uni2++ )
		{
			putItalic( uni1, uni2 );                // A-Z
		}
		for ( uni1 = 0x61, uni2 = 0x1D44E; uni1 <= 0x7A; uni1++, uni2++ )
		{
			putItalic( uni1, uni2 );                // a-z
		}
		// Italic small h lives outside the block, at U+210E (Planck constant).
		putItalic( 0x68, 0x210E );
	}    // createMappingTable()
}    // class GlyphMappingUTF16
