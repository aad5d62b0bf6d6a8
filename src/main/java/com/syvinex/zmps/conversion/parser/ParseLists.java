/*
 * Reads list definitions and list override records from the table stream, at offsets and sizes
 * stored in the main stream, into 1-based arrays. Each list level keeps its numbering fields plus
 * the offsets of its paragraph and character property bytes. For a paragraph, pp.ilfo picks an
 * override record, which points to its list, and pp.ilvl picks the level. addParaProperties and
 * addCharProperties replay the chosen level's property bytes through ParseParas and ParseTexts.
 * getNumber advances per-level counters that persist across calls and builds the number text, so
 * the numbers depend on the order in which paragraphs are passed to it.
 */
package com.syvinex.zmps.conversion.parser;

import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.Conversions;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.compatibility.MissingFeatures;

class ParseLists
{
    /**
     * Bit mask of enabled debug output; bit 1 turns on level logging and the PAPX/CHPX dump in
     * getLvl, and debug() maps a bit to a log level.
     */
    private int debugFlags = 0;

    
    /**
     * Result of getNumber: the number text with any following tab or space, plus the character
     * properties to render it with.
     */
    class ListNumber
    {
        boolean active;
        String text;
        ParseTexts.ParseTextsProperties tp;
    }
    
    /**
     * Override record: ilst is the slot in lsts whose id matched, and both per-level arrays are
     * indexed by level number 0 to 9.
     */
    private class Lfo
    {
        int id;
        int ilst; // Index into lsts array
        Lvl[] lvlsOverride;
        /**
         * Set when an override supplies only a start value; the matching lvlsOverride entry then
         * holds just start and its own counter, and is used for counting but not for formatting.
         */
        boolean[] startsOverridden;
        
        Lfo()
        {
            lvlsOverride = new Lvl[10]; // Some are always null, but easiest to just allocate
            startsOverridden = new boolean[10];
        }
    }
    /**
     * Filled from index 1, so index 0 is never set; paragraph ilfo values index straight into it.
     */
    private Lfo[] lfos = new Lfo[1000];
    
    /**
     * A list definition found by id; lvls gets one level for a single-level list or nine
     * otherwise, so slot 9 is never filled here.
     */
    private class Lst
    {
        int id;
        int[]linkedStyles;
        Lvl[] lvls;
        
        Lst()
        {
            linkedStyles = new int[10];
            lvls = new Lvl[10]; // Some might be null, but easier to allocate
        }
    }
    /**
     * Filled from index 1 up to the list count, which must stay below 1000.
     */
    private Lst[] lsts = new Lst[1000];

    
    private Doc2PS doc;
    private WBFStream s_table;
    private static final int noAlignedBullet = 0;
    
    /**
     * Parsed level record; papx and chpx are byte offsets into s_table with byte counts in the _sz
     * fields, so properties are decoded each time they are applied. tcf picks what follows the
     * number: 0 a tab, 1 a space, anything else nothing.
     */
    private class Lvl
    {
        int start;
        int nfc;
        int tcf;
        /**
         * -1 means no number has been produced yet; the next getNumber sets it to start and later
         * calls increment it.
         */
        int current = -1; // Used to manage numbers
        int dxaSpace;
        int jc;
        int papx;
        int papx_sz;
        int chpx;
        int chpx_sz;
        String numfmt;
        /**
         * 1-based positions in numfmt of the level placeholders, in level order, ended by the
         * first zero.
         */
        int[] rgbxchNums = new int[9];
    }
    
    /**
     * Shared by all instances and registered once, on the first construction.
     */
    private static int[] missingCounts = null;
    private static final String [] noFeatures =
    {
        "Left/Center aligned list bullet",
    };
    
    /**
     * Parses all list data up front; a count that does not fit the arrays, or an override area
     * whose length does not match its declared size, throws ConversionException.
     */
    ParseLists(Doc2PS doc, ParseParas parseParas, ParseTexts parseTexts)
    {
        int i;
        this.doc = doc;
        s_table = doc.s_table;
        
        // Saved so the log indent can be restored after each list's levels are logged.
        int indent = Log.indents[2];
        if (missingCounts == null)
            missingCounts = MissingFeatures.registerUnimplemented(noFeatures);

        
        /* 
         *   LIST DATA (LST, plcfLst, plfLfo)
         */
        
        int base = doc.s_main.getInt(0x2e2);
        // Offset and byte size of the list-definition table in s_table; if either is not positive,
        // list parsing is skipped.
        int size = doc.s_main.getInt(0x2e6);
        Log.logPrintf(debug(1), "fcPlcfLst %x/%x\n", base, size);

        if ((base > 0) && (size > 0))
        {
            // A 16-bit count comes first, then fixed 28-byte definitions; the level records of all
            // lists follow the table at base+size in list order, so plvl runs through them as each
            // list's levels are read.
            int q, ct = s_table.getShort(base);
            if (ct >= lsts.length)
            {
                throw new ConversionException("Invalid list LST count");
            }
            int p = base + 2;
            int plvl = base + size;

            for (i =1 ; i <= ct ; i++)
            {
                // Byte 26 holds the flags whose bit 0 marks a single-level list.
                int flags = s_table.getByte(p+26);
                int flagsHTML = s_table.getByte(p+27);
                int id = s_table.getInt(p);
                
                lsts[i] = new Lst();
                lsts[i].id = id;
                
                Log.logPrintf(debug(1), "LST %d id=%x template=%x ", i, id, s_table.getInt(p+4));
                Log.logPrintf(debug(1), "flagsHTML=%x\n  styles: ", flags, flagsHTML);

                // Nine 16-bit linked style values follow the id and template id, starting at
                // offset 8.
                for (q=0 ; q<9 ; q++)
                {
                    lsts[i].linkedStyles[q] = s_table.getShort(p+8+2*q);
                    Log.logPrintf(debug(1), "%x ", lsts[i].linkedStyles[q]);
                }
                Log.println(debug(1));
                
                p += 28;
                
                // Example: flags 0x01 reads one level record into lvls[0]; flags 0x00 reads nine,
                // into lvls[0] to lvls[8].
                int lvlct = ((flags & 1) == 1) ? 1 : 9;
                for (int pi=0 ; pi<lvlct ; pi++)
                {
                    Lvl lvl = new Lvl();
                    plvl = getLvl(plvl, lvl);
                    lsts[i].lvls[pi] = lvl;
                }
                Log.indent(2, indent);
            }
        }
        
        base = doc.s_main.getInt(0x2ea);
        size = doc.s_main.getInt(0x2ee);
        Log.logPrintf(debug(1), "fcPlfLfo %x/%x\n", base, size);

        
        if ((base > 0) && (size > 0))
        {
            // This table starts with a 32-bit count and fixed 16-byte entries, and all their
            // variable level data is packed after the last entry, which is why p and p2 advance
            // separately.
            int ct = s_table.getInt(base);
            if (ct >= lfos.length)
            {
                throw new ConversionException("Invalid list LFO count");
            }
            int p = base + 4;
            int p2 = p + 16*ct;
            
            for (i=1 ; i<=ct ; i++)
            {
                int id = s_table.getInt(p);
                // Number of level override records this entry owns in the variable area.
                int clfolvl = s_table.getByte(p+12);

                // Find the corresponding list - id reference; one not found ends on the last slot
                int li;
                // lsts[0] is never filled, so the search starts at 1.
                for (li=1 ; li<lsts.length-1 ; li++)
                    if ((lsts[li] != null) && (lsts[li].id == id))
                        break;

                lfos[i] = new Lfo();
                lfos[i].id = id;
                lfos[i].ilst = li;
                    
                // Each entry's variable data begins with a 32-bit value ahead of its level
                // records; it is only logged.
                int firstCP = s_table.getInt(p2);
                p2 += 4;
                
                Log.logPrintf(debug(1), "LFO %d id=%x li=%d ", i, id, li);
                Log.logPrintf(debug(1), "clfolvl=%d firstCP=%d\n", clfolvl, firstCP);

                for (int j=0 ; j<clfolvl ; j++)
                {
                    Log.logPrintf(debug(1), "  LFOLVL %d:\n", j);
                    // Each level override record is 8 bytes: a start value, then flags whose low
                    // four bits give the level number.
                    int start = s_table.getInt(p2);
                    int flags = s_table.getInt(p2+4);
                    int lvlnum = (flags) & 0xf;
                    p2 += 8;
                    // Bit 0x20 means a full level record follows; it is tested first, so a record
                    // with both bits set is read as a full level.
                    if ((flags & 0x20) != 0)
                    {
                        Lvl lvl = new Lvl();
                        p2 = getLvl(p2, lvl);
                        if((lvlnum < 0) || (lvlnum >= 10))
                            Log.logPrintf(1, "!!! Invalid list level number: %d\n", lvlnum);
                        else
                            lfos[i].lvlsOverride[lvlnum] = lvl;
                    }
                    else if ((flags & 0x10) != 0)
                    {
                        // A fresh Lvl holding only start, so this override counts separately from
                        // the list's own level.
                        Lvl lvl = new Lvl();
                        lvl.start = start;
                        Log.logPrintf(debug(1), "    start at %d\n", start);
                        if((lvlnum < 0) || (lvlnum >= 10))
                            Log.logPrintf(1, "!!! Invalid list level number: %d\n", lvlnum);
                        else
                        {
                            lfos[i].lvlsOverride[lvlnum] = lvl;
                            lfos[i].startsOverridden[lvlnum] = true;
                        }
                    }
                }
                p += 16; // Fixed-size LFO entries; their level data follows at p2
            }
            Log.logPrintf(debug(1), "Final LFO p=%x p2=%x lim=%x\n", p, p2, base+size);
            // Every byte of the variable area must be consumed; any other end position means the
            // record layout was misread.
            if (p2 != base+size)
            {
                throw new ConversionException("Pointer mismatch parsing list LFOs");
            }
        }
    }
    
    /**
     * Reads one level record at plvl into lvl and returns the offset just past it, so records can
     * be chained. Layout: 28-byte header, pct bytes of paragraph properties, cct bytes of
     * character properties, then a 16-bit length and that many 16-bit characters of number text.
     * Example: pct 6, cct 4 and nct 3 take 28+6+4+2+6 = 46 bytes.
     */
    private int getLvl(int plvl, Lvl lvl)
    {
        int start = s_table.getInt(plvl);
        int nfc = s_table.getByte(plvl+4);
        int flags = s_table.getByte(plvl+5);
        for (int i=0 ; i<9 ; i++)
            lvl.rgbxchNums[i] = s_table.getByte(plvl+6+i);
        lvl.tcf = s_table.getByte(plvl+15);
        lvl.dxaSpace = s_table.getInt(plvl+16);
        int cct = s_table.getByte(plvl+24);
        int pct = s_table.getByte(plvl+25);
        plvl += 28;
        
        int indent = Log.indents[2];
        // The log indent is raised for this record and restored before returning.
        Log.indent(2, indent + 4);
        
        Log.logPrintf(debug(1), "LVL: start=%d nfc=%d ", start, nfc);
        Log.logPrintf(debug(1), "flags=%x tcf=%d space=%d\n", flags, lvl.tcf, lvl.dxaSpace);
        lvl.jc = flags & 3;
        lvl.start = start;
        lvl.nfc = nfc;
        
        int pbase = plvl;
        // Only offsets and sizes are kept here; the bytes are decoded when the level is applied.
        lvl.papx = pbase;
        lvl.papx_sz = pct;
        plvl += pct;

        int cbase = plvl;
        lvl.chpx = cbase;
        lvl.chpx_sz = cct;
        plvl += cct;
        
        int nbase = plvl;
        int nct = s_table.getShort(nbase);
        lvl.numfmt = s_table.getString16cz(nbase+2, nct);
        plvl += 2+2*nct;

        
        // Decodes the property bytes into throwaway objects only so they appear in the log.
        if ((debugFlags & 1) == 1)
        {
            Log.indent(2, indent + 6);
            
            Log.logPrintf(debug(1), "PAPX(0x%x): \n", pbase);
            ParseParas.ParaProperties pp = doc.parseParas.getEmptyProperties();
            doc.parseParas.scan_papx(s_table, pbase, pbase+pct, pp, true);
            
            Log.logPrintf(debug(1), "CHPX(0x%x): \n", cbase);
            ParseTexts.ParseTextsProperties tp = doc.parseTexts.getProperties();
            doc.parseTexts.scan_chpx(s_table, cbase, cbase+cct, tp, true);
            
            Log.logPrintf(debug(1), "Number(0x%x): ", nbase);
            s_table.dumpBytesX(nbase, 2+nct*2);
        }
        Log.indent(2, indent);
        return plvl;
    }
    
    /*
     *   Actually add our list styles to the paragraph properties, so everything
     *   can do their thing that comes along for the ride!
     */
    
    void addParaProperties(ParseParas parseParas, ParseParas.ParaProperties pp)
    {
        // Find our level definition such that we can add styles etc. from it.
        // First we need the list style we're part of:
        
        int ilfo = pp.ilfo;
        // Only the upper bound is checked here; a slot that was never filled is caught next.
        if(ilfo >= lfos.length)
        {
            Log.logPrintf(2, "Bogus lfo in ParseLists\n");
            return;
        }
        if(lfos[ilfo]==null)
        {
            Log.logPrintf(2, "Bogus lfos entry in ParseLists\n");
            return;
        }
        int ilst = lfos[ilfo].ilst;

        /*   Find Lvl structure so we can add the linked styles etc. */
        
        int ilvl = pp.ilvl;
    
        // An out-of-range level is logged and pp is left unchanged.
        if((ilvl < 0) || (ilvl >= 10))
            Log.logPrintf(2, "!!! Invalid list level number: %d\n", ilvl);
        else
        {
            Log.logPrintf(debug(1), "**Adding list's para properties ilfo=%d ilst=%d ilvl=%d\n", ilfo, ilst, ilvl);

            // Find the value of the last level for this number
            
            Lvl lvl = null;
        
            // A start-only override carries no formatting, so it is skipped in favour of the
            // list's level; a full override level is used when present.
            if (! lfos[ilfo].startsOverridden[ilvl])
                lvl = lfos[ilfo].lvlsOverride[ilvl];
            
            if ((lvl == null) && (lsts[ilst] != null))
                lvl = lsts[ilst].lvls[ilvl];
        
            if (lvl == null)
            {
                Log.logPrintf(2, "!!! Skipping over invalid list level\n");
                return;
            }
            // Set list justification
            pp.layout.listJustification = lvl.jc;
            
            // Process PAPX for this list     
            int p = lvl.papx;
            int lim = p+lvl.papx_sz;
            // Runs after listJustification is set; papx_sz of zero gives an empty range.
            parseParas.scan_papx(s_table, p, lim, pp);
        }
    }
    
    /**
     * Applies the chosen level's character property bytes to tp, returning silently when there is
     * no override slot or level. The list's level is the default; a full override level replaces
     * it, while a start-only override is ignored, the same choice addParaProperties makes in the
     * other order.
     */
    void addCharProperties(ParseTexts.ParseTextsProperties tp, ParseParas.ParaProperties pp)
    {
        int ilfo = pp.ilfo;
        if ((ilfo >= lfos.length) || (lfos[ilfo] == null))
            return;
        int ilst = lfos[ilfo].ilst;

        int ilvl = pp.ilvl;
    
        if((ilvl < 0) || (ilvl >= 10))
            Log.logPrintf(1, "!!! Invalid list level number: %d\n", ilvl);
        else
        {
            Lvl lvl = null;
        
            if (lsts[ilst] != null)
                lvl = lsts[ilst].lvls[ilvl];
            
            if ((! lfos[ilfo].startsOverridden[ilvl]) && (lfos[ilfo].lvlsOverride[ilvl] != null))
                lvl = lfos[ilfo].lvlsOverride[ilvl];
            if (lvl == null)
                return;
            
            Log.logPrintf(debug(1), "Adding list's char properties ");
            Log.logPrintf(debug(1), "start=%d nfc=%d current=%d\n", lvl.start, lvl.nfc, lvl.current);
        
            int p = lvl.chpx;
            int lim = p+lvl.chpx_sz;
            Log.logPrintf(debug(1), "**Adding char props from list spec\n");
            doc.parseTexts.scan_chpx(s_table, p, lim, tp);
        }
    }
    
    /*
     *   Decide on the right text to add to the begining of a paragraph to act
     *   as a proper list number.  Simple enough when levels with references
     *   to their parents are not used, but needs attention otherwise.
     */
    
    ListNumber getNumber(ParseParas.ParaProperties pp)
    {
        ListNumber ln = new ListNumber();
        ln.active = true; // Presumed true - set to false if don't want to output
        
        // With no paragraph or no override slot, the default result returns with text null,
        // whereas a bad level, list or level record returns null.
        if(pp == null)
            return ln;
        int ilfo = pp.ilfo;
        if(ilfo >= lfos.length)
            return ln;
        if(lfos[ilfo]==null)
            return ln;
        int ilst = lfos[ilfo].ilst;

        /*   Find Lvl structure so we can get the text */
        
        int ilvl = pp.ilvl;
    
        if((ilvl < 0) || (ilvl >= 10))
        {
            Log.logPrintf(1, "!!! Invalid list level number: %d\n", ilvl);
            return(null);
        }
        
        // Find the value of the last level for this number
        
        Lvl lvlOverride = lfos[ilfo].lvlsOverride[ilvl];
        Lst lst = lsts[ilst];
        if(lst == null)
            return(null);
        Lvl lvl = lst.lvls[ilvl];
        if(lvl == null)
            return(null);
        
        int nfc = lvl.nfc;
        
        int current; // Updated below
        // Counting uses the start-only override when there is one, otherwise the list's level; a
        // full override level never holds the counter. Example: start 3 gives 3, then 4, then 5,
        // until a higher-level paragraph resets current to -1.
        if (lfos[ilfo].startsOverridden[ilvl])
        {
            if (lvlOverride.current == -1)              // New list - reset
                lvlOverride.current = lvlOverride.start;
            else                                        // Old list - just update
                ++lvlOverride.current;
            current = lvlOverride.current;
        }
        else
        {
            if (lvl.current == -1)                      // New list - reset
                lvl.current = lvl.start;
            else                                        // Old list - just update
                ++lvl.current;
            current = lvl.current;
        }
        String numfmt = lvl.numfmt;
        // A full override level's numfmt decides fmtOnly and the literal text; start-only
        // overrides have a null numfmt and fall back to the list's.
        if (( lvlOverride != null )&& ( lvlOverride.numfmt != null ))
            numfmt = lvlOverride.numfmt;
        // Check for this level's placeholder in numfmt
        int fmtIndex = -1;
        boolean fmtOnly = false;
        if (( numfmt != null )&& ( numfmt.length() > 0 )) {
            // A placeholder is the character whose code equals the level number, so level 1 looks
            // for char 1.
            fmtIndex =  numfmt.indexOf( (char) ilvl );
            if (fmtIndex < 0) // Placeholder not found, is literal
                fmtOnly = true;
        }
        Log.logPrintf(debug(1), "getNumber ilvl=%d, current=%d nfc=%d start=%d",
            ilvl, current, nfc, lvl.start);
        Log.logPrintf(debug(1), " fmtOnly=%d", fmtOnly ? 1 : 0);
        // Only numbered text restarts deeper levels: their counters in both list and override
        // return to -1, so the next deeper paragraph begins again at its start.
        if (! fmtOnly ) {
            // Reset the numbering of all lower levels
            for (int i=ilvl+1 ; i<10 ; i++)
            {
                Lvl lvlLower = lsts[ilst].lvls[i];
                if(lvlLower != null)
                    lvlLower.current = -1;
                if(lfos[ilfo].lvlsOverride[i] != null)
                    lfos[ilfo].lvlsOverride[i].current = -1;
            }
        }
        Log.logPrintf(debug(1), " CURRENT=%d\n", current);
        
        ln.tp = doc.parseTexts.getProperties(pp, -1, -1, true);
        
        // Construct the full text string (with prefix and postfix)
        
        StringBuffer sb = new StringBuffer();
        if (fmtOnly)         // Literal text without a level placeholder
        {
            sb.append(numfmt);
        }
        else
        {
            // Formatting here uses the list level's own numfmt and placeholder positions.
            setFormattedLevelText(sb, lst, lfos[ilfo], lvl, ilvl, current);
        }
        
        // With nfc 255 nothing follows the text at all, whatever tcf says.
        if (nfc != 255) // nfcNone
        switch (lvl.tcf)
        {
            case(0):
            {
                sb.append('\t');
                break;
            }
            case(1):
            {
                sb.append(' ');
                break;
            }
            case(2): // Nothing appended
            default:
        }
        // Lowercase formats are produced in upper case by getFormattedString and lowered here,
        // which also lowers any literal letters in the format.
        if ((nfc == 2) || (nfc == 4))
            ln.text = sb.toString().toLowerCase();
        else
            ln.text = sb.toString();

        // If caller has provided a ParaLayout to fill in, set list data for later use
        if (pp.layout != null)
        {
            // listNumID is the lsts slot, so paragraphs reached through different override records
            // of one list share it.
            pp.layout.listNumID = ilst;
            pp.layout.listFmtOnly = fmtOnly;
            
            pp.layout.listMultiLevel = false;
            // Heuristic: a list that defines a second level is treated as multi-level
            if (lst.lvls[1] != null)
                pp.layout.listMultiLevel = true;
        }
        return ln;
    }
    /************************************************************************************************/
    ListNumber getNumber()
    {
        // Blank result: active false and text null, the Java field defaults.
        ListNumber ln = new ListNumber();
        return(ln);
    }
    /************************************************************************************************/
    int getNfc(ParseParas.ParaProperties pp)
    {
        // -1 means no list data; an out-of-range level returns 0 instead, which getFormattedString
        // treats as decimal.
        if(pp == null)
            return(-1);
        
        int ilfo = pp.ilfo;
        if((ilfo >= lfos.length) || (lfos[ilfo]==null))
            return(-1);
        int ilst = lfos[ilfo].ilst;

        /*   Find Lvl structure so we can get the nfc */
        
        int ilvl = pp.ilvl;
    
        if((ilvl < 0) || (ilvl >= 10))
        {
            Log.logPrintf(1, "!!! Invalid list level number: %d\n", ilvl);
            return(0);
        }
        
        // Find the value of the last level for this number
        
        Lvl lvl = (lsts[ilst] != null) ? lsts[ilst].lvls[ilvl] : null;
        // Only the list's level is consulted, so a full override level's nfc is not seen here.
        if(lvl == null)
            return(-1);
        
        return(lvl.nfc);
    }
    /************************************************************************************************/
    private void setFormattedLevelText(StringBuffer sb, Lst lst, Lfo lfo, Lvl lvlLast, int iLvlLast,
                                        int current)
    {
        // Counts placeholder positions up to the first zero; they are taken to belong to
        // consecutive levels ending at iLvlLast.
        int lvlCount = 0;
        int [] placeHolderIndices = lvlLast.rgbxchNums;
        for (int i = 0; i < placeHolderIndices.length && placeHolderIndices[i] != 0; i++)
            lvlCount++;
        // Example: level 2 with rgbxchNums {1,3,5,0,...} has three placeholders, so iLvlFirst is 0
        // and levels 0, 1 and 2 fill positions 1, 3 and 5.
        int iLvlFirst = iLvlLast - lvlCount + 1;

        sb.append(lvlLast.numfmt);

        // Now substitute the number for each level placeholder in the original
        String numberString = null;
        // Walks from the last placeholder back to the first so a multi-digit number does not shift
        // earlier positions. Example: format placeholder, '.', placeholder with counters 12 and 3
        // becomes "12.3": position 3 is replaced by "3" first, then position 1 by "12".
        for (int i = iLvlLast; i >= iLvlFirst; i--)
        {
            Lvl lvl = null;
            if (i == iLvlLast)
                lvl = lvlLast;
            else
            {
                lvl = lst.lvls[i];
                // Parent levels use their current value without advancing it; one not yet numbered
                // is set to its start here.
                Lvl counter = lfo.startsOverridden[i] ? lfo.lvlsOverride[i] : lvl;
                if (counter.current == -1)
                    counter.current = counter.start;
                current = counter.current;
            }
    
            // Each level is rendered in its own nfc, so the parts of one number can mix styles.
            numberString = getFormattedString(lvl.nfc, current);
    
            // Replace the placeholder in sb with numberString
            sb.replace(placeHolderIndices[i - iLvlFirst] - 1,
                        placeHolderIndices[i - iLvlFirst], numberString);
        }
    }
    /************************************************************************************************/    
    private String getFormattedString(int nfc, int current)
    {
        StringBuffer numberString = new StringBuffer();
        // Maps nfc to text for one counter value; unlisted codes fall back to decimal digits.
        switch(nfc)
        {
            case(1): // uppercase roman
            case(2): // lowercase roman (lowercased by the caller)
                numberString = Conversions.toRoman(current, numberString);
                break;
            case(3): // uppercase alpha
            case(4): // lowercase alpha (lowercased by the caller)
                for (int i = 0; i <= (current - 1) / 26; i++) // 27 -> "AA", 28 -> "BB"
                    numberString.append((char) (65 + (current - 1) % 26)); // 1 -> 'A'
                break;
            case(23): // nfcBullet; the bullet character comes from numfmt
            case(255): // nfcNone
                break;
            case(0): // arabic
            default:
                numberString.append(Integer.toString(current));
        }
        return(numberString.toString());
    }
    /************************************************************************************************/
    private int debug(int f)
    {
        // Returns 2 when any requested bit is set in debugFlags and 0 otherwise; the result is
        // passed as the level argument of the Log calls.
        if ((f & debugFlags) == 0)
            return 0;
        else
            return 2;
    }
}
