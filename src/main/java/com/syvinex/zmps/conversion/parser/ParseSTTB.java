/*
 * Reads a length-prefixed string table from the document's table stream at construction, starting
 * at a given offset. Only a table that opens with the 0xFFFF marker is decoded, as two-byte units;
 * otherwise no array is created and getStringArray returns null.
 */
package com.syvinex.zmps.conversion.parser;

import com.syvinex.zmps.conversion.Log;

public class ParseSTTB
{
    Doc2PS doc;
    private WBFStream s_main;
    WBFStream s_table;
    private String[] stringArray;
    /*********************************************************************/
    ParseSTTB(Doc2PS doc, int startPos, int size)
    {
        this.doc = doc;
        s_main = doc.s_main;
        s_table = doc.s_table;
        parse(startPos, size);
    }
    /*********************************************************************/
    private void parse(int start, int size)
    {
        int base = start;
        int cData = 0;
        int firstByte = s_table.getByte(base);
        int secondByte = s_table.getByte(base+1);
        // 0xFFFF marks an extended (two-byte character) string table
        if ((firstByte == 0xff) && (secondByte == 0xff))
        {
            // The count sits right after the marker, and the strings start at base+6, which skips
            // two more bytes after the count.
            cData = s_table.getShort(base+2);
            populateStringArray(base+6, 2, cData);
        }
    }
    /*********************************************************************/
    private void populateStringArray(int p, int elemSz, int cData)
    {
        String curString = null;
        int num = 0;
        int cchData = 0;
        char thisChar = 0;
        
        if ((elemSz != 1) && (elemSz != 2))
            Log.logPrintf(1, "Data size not correct\n");
        if (stringArray == null)
            stringArray = new String[cData];
        for (int k=0; k<cData; k++)
        {
            // Each entry is a length in units followed by that many units, so with 2-byte units a
            // length of 3 moves p by 2 + 3×2 = 8.
            if (elemSz == 2)
                cchData = s_table.getShort(p);
            else
                cchData = s_table.getByte(p);
            p += elemSz;
            curString = "";
            for (int i=0; i<cchData; i++)
            {
                if (elemSz == 2)
                    thisChar = (char) s_table.getShort(p);
                else
                    thisChar = (char) s_table.getByte(p);
                p += elemSz;
                // Each unit is cast straight to a char, so no charset decoding is applied.
                curString += thisChar;    
            }
            stringArray[num++] = curString;
        }
    }
    /*********************************************************************/
    public String[] getStringArray()
    {
        return stringArray;
    }
}
