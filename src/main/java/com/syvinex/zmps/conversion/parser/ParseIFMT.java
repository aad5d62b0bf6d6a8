/*
 * Maps numeric format indices to number-format pattern strings, held in a sparse list where gaps
 * stay null. The constructor fills fixed entries through set, then overwrites slots 27–36 and
 * 50–58 from a locale list chosen by DOSettings.localeIdentifier, so that setting must be in place
 * before construction. Callers read with get, which turns any out-of-range or unset index into the
 * entry at index 0.
 */
package com.syvinex.zmps.conversion.parser;

import com.syvinex.java.text.FormatListLib;
import com.syvinex.zmps.conversion.DOSettings;

import java.util.ArrayList;

public class ParseIFMT
{
    // Holds the built-in number format string for each format index
    private ArrayList <String> list;
    /************************************************************************************************/
    public String get(int index)
    {
        // An index past the end is not an error and returns the index-0 entry, so get(200) yields
        // "General" here.
        if (index >= list.size())
        {
            return list.get(0);
        }
        
        String tt = list.get(index);
        if (tt == null) // Unset indices fall back to "General"
        {
            
            return list.get(0);
        }
        return(tt);
    }
    /************************************************************************************************/
    public String set(int index, String str)
    {
        String ret = null;
        int i = list.size();
        
        // Writing past the end pads the gap with nulls and appends, then returns null; writing
        // within range replaces the entry and returns the old value. For example, with size 23,
        // set(37, s) adds nulls at 23–36 and then puts s at 37.
        if (i <= index)
        {
            while (i < index)
                list.add(i++, null);
            
            list.add(index, str);
        }
        else
            ret = list.set(index,str);
        
        return ret;
    }
   /************************************************************************************************/
    public ParseIFMT()
    {
        list = new ArrayList <String> (64);
        set(0,  "General");
        set(1,  "0");
        set(2,  "0.00");
        set(3,  "#,##0");
        set(4,  "#,##0.00");
        set(5,  " ($#,##0_);($#,##0)");
        set(6,  " ($#,##0_);[Red]($#,##0)");
        set(7,  " ($#,##0.00_);($#,##0.00)");
        set(8,  " ($#,##0.00_);[Red]($#,##0.00)");
        set(9,  "0%");
        set(10, "0.00%");
        set(11, "0.00E+00");
        set(12, "# ?/?");
        set(13, "# ??/??");
        set(14, "m/d/yyyy");
        set(15, "d-mmm-yy");
        set(16, "d-mmm");
        set(17, "mmm-yy");
        set(18, "h:mm AM/PM");
        set(19, "h:mm:ss AM/PM");
        set(20, "h:mm");
        set(21, "h:mm:ss");
        set(22, "m/d/yyyy h:mm");
        set(37, " (#,##0_);(#,##0)");
        set(38, " (#,##0_);[Red](#,##0)");
        set(39, " (#,##0.00_);(#,##0.00)");
        set(40, " (#,##0.00_);[Red](#,##0.00)");
        set(41, "_(* #,##0_);_(* (#,##0);_(* \"-\"_);_(@_)");
        set(42, "_($* #,##0_);_($* (#,##0);_($* \"-\"_);_(@_)");
        set(43, "_(* #,##0.00_);_(* (#,##0.00);_(* \"-\"??_);_(@_)");
        set(44, "_($* #,##0.00_);_($* (#,##0.00);_($* \"-\"??_);_(@_)");
        set(45, "mm:ss");
        set(46, " [h]:mm:ss");
        set(47, "mm:ss.0");
        set(48, "##0.0E+0");
        set(49, "@");
        // Indices 27-36 and 50-58 are locale dependent; they are filled in below for some locales
        set(56, "m/d/yyyy");
        set(57, "m/d/yyyy");
        set(58, "m/d/yyyy");
        String[] formatByLID = null;
        if( DOSettings.localeIdentifier == 0x0411 ) // Japan
            formatByLID = FormatListLib.getJapanXLSList();
        else if( DOSettings.localeIdentifier == 0x0412 ) // Korean
            formatByLID = FormatListLib.getKoreanXLSList();
        else if( DOSettings.localeIdentifier == 0x0804 ) // China
            formatByLID = FormatListLib.getChinaXLSList();
        else if(DOSettings.localeIdentifier == 0x0404) // Taiwan
            formatByLID = null; // No locale list
        // Only a list of exactly 19 entries is used, matching the 10 slots 27–36 plus the 9 slots
        // 50–58; its later entries overwrite the values set for 56–58 above.
        if (( formatByLID != null) && ( formatByLID.length == 19 )) {
            int ifmtid = 27;
            for( int ind=0; ind<19; ++ind ) {
                String st = formatByLID[ind];
                set( ifmtid, st );
                // After slot 36 the index jumps to 50, so ind 0–9 fill 27–36 and ind 10–18 fill
                // 50–58.
                if( ++ifmtid == 37 )
                    ifmtid = 50;
            }
        }
    }
}
