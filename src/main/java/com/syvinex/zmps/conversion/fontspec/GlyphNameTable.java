package com.syvinex.zmps.conversion.fontspec;

/**
 * GlyphNameTable parses a glyph name table into glyph names.
 */

public class GlyphNameTable
{
    private static String[] glyphNames;

    /**
     * Replaces the shared table on each call; the first char is the name count, each name is a
     * length char then that many chars.
     */
    public static void parse(char[] data)
    {
		// Data is a set of strings, each preceded by its character count.
		// The first value is the total count of strings

        int sCount = data[0];

        glyphNames = new String[sCount];

        int p = 1;

        for (int i = 0; i < sCount; i++)
        {
            int cCount = data[p++];

            String s = new String(data, p, cCount);
            p += cCount;

            glyphNames[i] = s;
        }
    }

    public static String get(int i)
    {
        // Throws if parse has not run or i is outside 0 to count - 1.
        return glyphNames[i];
    }
}
