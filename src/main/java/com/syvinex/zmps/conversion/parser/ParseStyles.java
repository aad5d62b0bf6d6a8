/*
 * Parses the style sheet block of the table stream once, at construction, into an array of Style
 * records indexed by style number. Each record keeps offsets to its table, list, paragraph and
 * character property runs, not decoded values. The add methods decode those runs on demand: they
 * walk the base-style chain first, then the style's own runs, then optional conditional runs, so
 * later values override earlier ones. removeBaseStyleCycles runs after parsing so this recursion
 * always ends.
 */
package com.syvinex.zmps.conversion.parser;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.Log;

class ParseStyles
{
    /**
     * Bit mask tested by debug(); with the value 0 no debug dumps or property scans run during
     * parsing.
     */
    private int debugFlags = 0;

    /**
     * Bits for the condFlags argument of the add methods; only the first eight are tested there,
     * and index 9 to 12 come from pairs of HEADER or FOOTER with LASTCOL or FIRSTCOL.
     */
    static final int HEADER     = 0x0001;
    static final int FOOTER     = 0x0002;
    static final int FIRSTCOL   = 0x0004;
    static final int LASTCOL    = 0x0008;
    static final int BANDEDCOLS = 0x0010;
    static final int EVENCOLS   = 0x0020;
    static final int BANDEDROWS = 0x0040;
    static final int EVENROWS   = 0x0080;
    static final int TOPRIGHT   = 0x0100;
    static final int TOPLEFT    = 0x0200;
    static final int BOTTOMRIGHT= 0x0400;
    static final int BOTTOMLEFT = 0x0800;

    
    /**
     * When set, the offset is padded to an even value after each property run.
     */
    boolean rounding=false;
    /**
     * When set, one pad byte is skipped after a run whose count is odd, for example uct=5 at i=100
     * gives i=107, then 108.
     */
    boolean sizeRounding=true;

    // styles
    private class Style
    {
        int type;
        /**
         * The offsets below point at a run's 2-byte count in s_table; -1 means the style has no
         * such run, and the readers treat any value <=0 as none.
         */
        int baseStyle = -1; 
        int para_base = -1; 
        int char_base = -1; 
        int list_base = -1; // pointer to list (pap.ilfo) properties 
        int table_base = -1; 
        boolean isTOC;
        boolean isHyperlink;
        String name;
    };
    /**
     * Slot n holds style number n; a slot stays null for an empty entry.
     */
    private Style[] list;

    private int defaultFtc = -1;
    private int defaultFtcAsian = -1;

    private Doc2PS doc;
    private WBFStream s_table;

    ParseStyles(
        Doc2PS doc, 
        ParseTexts parseTexts, 
        ParseParas parseParas)
    {
        this.doc = doc;
        this.s_table = doc.s_table;

        int indent = Log.indents[debug(1)];

        // Start and length of the style block in the table stream, read from fixed offsets of the
        // main stream.
        int base = doc.s_main.getInt(162);
        int size = doc.s_main.getInt(166);
        Log.logPrintf(debug(1),"Style info %x %x %x %x\n", 
            doc.s_main.getInt(154),doc.s_main.getInt(158), base, size);

        // STSH structure
        int i = base;
        // The header length is read first and excludes its own 2-byte count, so after i+=2 the
        // header fields are read relative to i and i+=cbSTShi then lands on the first entry.
        int cbSTShi = s_table.getShort(i); i+=2;
        int cstd = s_table.getShort(i);
        int stdBase = s_table.getShort(i+2);
        int stiMaxWhenSaved = s_table.getShort(i+6); 
        int nVerBuiltInNamesWhenSaved = s_table.getShort(i+10);
        String version=null;
        // This only picks a label for the log; the last case also sets the global Mac flag through
        // ApplicationInfo.
        switch(stiMaxWhenSaved)
        {
        case 0x005b: version = "Word 97"; break;
        case 0x0069: version = "Word 2000"; break;
        case 0x009c: if(nVerBuiltInNamesWhenSaved==3)
                        version = "Word 2002";
                     else 
                        version = "Word 2003";
                     break;
        case 0x010b: version = "Word 2007 or later"; break;
        case 0x0114: version = "Macintosh"; 
                     ApplicationInfo.setIsMac(true);
                     Log.logPrintf(1,"File created on Macintosh\n"); break;
        }
        if(version!=null)
            Log.logPrintf(1,"Version info: stiMaxWhenSaved=%d ("+version+")\n",stiMaxWhenSaved);
        else
            Log.logPrintf(1,"Version info: stiMaxWhenSaved=%d\n",stiMaxWhenSaved);
        defaultFtc = s_table.getShort(i+12);
        defaultFtcAsian = s_table.getShort(i+14);

        i += cbSTShi;

        // Sized from the header count; a negative count gives an empty array, and entries beyond
        // the size are skipped.
        list = new Style[Math.max(cstd,0)];
        int index = 0; 
        while(i<base+size)
        {
            cstd = s_table.getShort(i);
            // Each entry is a 2-byte length then its body; i is reset to lim at the end, so the
            // sub-parsing below never decides where the next entry starts.
            int lim = i+2+cstd;
            // A zero-length entry still advances index, keeping array slots aligned with style
            // numbers.
            if(cstd>0 && index<list.length)
            {
                Style style = new Style();
                list[index]=style;

                i+=2;
                int idWord = s_table.getShort(i);
                int id = idWord & 0x0fff;
                int flagsWord = s_table.getShort(i+2);
                style.type = flagsWord&0x000f;
                style.baseStyle = (flagsWord>>4) & 0x0fff;
                // 0x0fff marks no base style.
                if(style.baseStyle==0x0fff) style.baseStyle=-1;

                // xstzNames -- 2 bytes cch,then string
                i+=stdBase;
                // Character count times 2 gives the byte length of the UTF-16 name.
                int fc = 2*s_table.getShort(i); 
                String name = s_table.getString16c(i+2,fc);
                style.name = name;
                Log.logPrintf(debug(1),"  index=%d id=%d type=%d baseStyle=%d ", 
                    index,id,style.type,style.baseStyle);
                Log.logPrintf(debug(1),"name: %s\n",name);
                Log.indent(debug(1),indent+4);
                // Skips the 2-byte count, the name bytes and two more bytes.
                i+=fc+4; // skip past the name
                if(id>=19 && id<=27) // TOC1-TOC9
                    style.isTOC=true;
                if(id==85  // Hyperlink
                || id==86) // FollowedHyperlink
                    style.isHyperlink=true;
            
                // Runs are read in a fixed order, table, list, paragraph, character, because i
                // advances through them in sequence: type 1 has paragraph and character, 2
                // character only, 3 table, paragraph and character, 4 list only.
                if(style.type>=1 && style.type<=4)
                {
                    if(style.type==3)
                    {
                        // Table run: 2-byte count then properties, with no style number prefix.
                        int uct = s_table.getShort(i);
                        Log.logPrintf(debug(1),"Table UPX:\n");
                        if(debugFlags>0)
                        {
                            ParseParas.ParaProperties pp = doc.parseParas.getEmptyProperties();
                            doc.parseParas.scan_papx(
                                s_table,i+2,i+2+uct,pp,true);
                        }
                        style.table_base=i;
                        i = i+2+uct;
                        if(rounding) i = (i+1)&(~1);
                        if(sizeRounding && (uct&1)==1) ++i;
                    }
                    if(style.type==4)
                    {
                        int uct = s_table.getShort(i);
                        Log.logPrintf(debug(1),"List UPX: ");
                        if((debugFlags & 0x0001)!=0)
                            s_table.dumpBytesX(i+2,uct);
                        style.list_base=i;
                        i = i+2+uct;
                        if(rounding) i = (i+1)&(~1);
                        if(sizeRounding && (uct&1)==1) ++i;
                    }
                    if(style.type==1
                    || style.type==3)
                    {
                        // Paragraph run: 2-byte count, then a 2-byte style number that counts
                        // toward uct, then properties.
                        int uct = s_table.getShort(i);
                        int istd = s_table.getShort(i+2);
                        
                        Log.logPrintf(debug(1),"Para UPX style=%d\n",istd);
                        if((debugFlags & 0x0002)!=0)
                            s_table.dumpBytesX(i,uct+2);
                        style.para_base=i;
                        if(debugFlags>0)
                        {
                            // +4 to skip count and style index
                            ParseParas.ParaProperties pp = doc.parseParas.getEmptyProperties();
                            doc.parseParas.scan_papx(
                                s_table,i+4,i+2+uct,pp,true);
                        }
                        i = i+2+uct; 
                        if(rounding) i = (i+1)&(~1);
                        if(sizeRounding && (uct&1)==1) ++i;
                    }
                    if(style.type>=1
                    && style.type<=3)
                    {
                        int uct = s_table.getShort(i);
                        Log.logPrintf(debug(1),"Char UPX:\n");
                        if((debugFlags & 0x0002)!=0)
                            s_table.dumpBytesX(i,uct+2);
                        style.char_base=i;
                        ParseTexts.ParseTextsProperties tp = doc.parseTexts.getProperties();
                        if(debugFlags>0)
                            doc.parseTexts.scan_chpx( s_table,i+2,i+uct,tp,true);
                        i = i+2+uct;
                        if(rounding) i = (i+1)&(~1);
                        if(sizeRounding && (uct&1)==1) ++i;
                    }
                }
                else
                    Log.logPrintf(debug(2),"!!! Unknown UPX:\n");
                Log.indent(debug(1),indent);
            }
            i=lim;
            ++index;
        }
        // Must run before any add method, since those recurse along baseStyle.
        removeBaseStyleCycles();
        Log.logPrintf(debug(1),"i=%x size=%x\n",i,size);
    }

    // a style whose base chain leads back to itself gets no base style
    private void removeBaseStyleCycles()
    {
        for(int n=0; n<list.length; n++)
        {
            Style style = list[n];
            if(style==null) continue;
            int b = style.baseStyle;
            int steps = 0;
            while(b>=0 && b<list.length && list[b]!=null && steps++<=list.length)
            {
                if(b==n)
                {
                    style.baseStyle = -1;
                    break;
                }
                b = list[b].baseStyle;
            }
        }
    }

    
    // apply style properties to the para properties
    void addParaProperties(
        ParseParas parseP,
        ParseParas.ParaProperties pp,
        int istd,
        int condFlags) // pass -1 to disable cond formatting here
    {
        // Style numbers at or above 0xfff, negative, or beyond the array add nothing.
        if(istd>=0xfff
        || istd<0
        || istd>=list.length)
            return;
        Style style = list[istd];
        if(style==null)
        {
            Log.logPrintf(2,"!!! reference to unknown style index=%d\n",pp.style);
            return;
        }

        int p,lim,ct;

        // Table styles use their table run; all others use the paragraph run. A style with no such
        // run returns here before its base chain is visited, so character and list styles add
        // nothing.
        if(style.type == 3)
        {
            p = style.table_base; 
            if(p<=0) return;
            ct = s_table.getShort(p);
            if(ct==0) return; p+=2;
            lim = p+ct;
        }
        else
        {
            p = style.para_base; 
            if(p<=0) return;
            ct = s_table.getShort(p);
            if(ct==0) return; p+=2;
            lim = p+ct;
            // The paragraph run starts with the style number, which is not a property.
            p+=2; // skip past istd
        }
        if(style.baseStyle>=0)
        {
            int indent = Log.indents[2];
            Log.indent(2,indent+4);
            addParaProperties(parseP,pp,style.baseStyle,condFlags);
            Log.indent(2,indent);
        }
        if(p < lim) // re-apply explicit formatting
        {
            Log.logPrintf(debug(1),"**Getting explicit para properties from style %d type=%d\n",istd,style.type);
            pp.ilfoSet = false;
            doc.parseParas.scan_papx(s_table,p,lim,pp);
            // When the run selects a list, indents and tabs are reset, list properties are
            // applied, and the run is scanned again so the style's own values win over the list's.
            if(pp.ilfoSet)
            {
                pp.layout.setLeftIndent(0);
                pp.layout.setLeftIndent1(0);
                pp.layout.tabList.reset();
                Log.logPrintf(debug(1),"**Getting para properties from list %d\n",pp.ilfo);
                doc.parseLists.addParaProperties(parseP,pp);
                Log.logPrintf(debug(1),"**Re-Getting explicit para properties from style %d type=%d\n",istd,style.type);
                doc.parseParas.scan_papx(s_table,p,lim,pp);

            }
        }
        // Set after the base recursion, so the requested style's name replaces any base style's
        // name.
        pp.layout.style=style.name;

        // condFlags is passed down the chain, so conditional runs are applied at every level, last
        // after the requested style; for HEADER|FIRSTCOL (0x0005) indexes 1, 3 and 10 are applied
        // in that order.
        if(condFlags != -1)
        {
            if((condFlags & HEADER)!=0) addConditionalParaProperties(pp,1);
            if((condFlags & FOOTER)!=0) addConditionalParaProperties(pp,2);
            if((condFlags & FIRSTCOL)!=0) addConditionalParaProperties(pp,3);
            if((condFlags & LASTCOL)!=0) addConditionalParaProperties(pp,4);
            if((condFlags & BANDEDCOLS)!=0) addConditionalParaProperties(pp,5);
            if((condFlags & EVENCOLS)!=0) addConditionalParaProperties(pp,6);
            if((condFlags & BANDEDROWS)!=0) addConditionalParaProperties(pp,7);
            if((condFlags & EVENROWS)!=0) addConditionalParaProperties(pp,8);
            if((condFlags & HEADER)!=0 && (condFlags & LASTCOL)!=0) addConditionalParaProperties(pp,9);
            if((condFlags & HEADER)!=0 && (condFlags & FIRSTCOL)!=0) addConditionalParaProperties(pp,10);
            if((condFlags & FOOTER)!=0 && (condFlags & LASTCOL)!=0) addConditionalParaProperties(pp,11);
            if((condFlags & FOOTER)!=0 && (condFlags & FIRSTCOL)!=0) addConditionalParaProperties(pp,12);
        }
    }

    /**
     * Negative defaults leave the fonts in tp unchanged.
     */
    void initCharProperties(ParseTexts.ParseTextsProperties tp)
    {
        if(defaultFtc>=0)
            tp.ftcWestern = defaultFtc;
        if(defaultFtcAsian>=0)
            tp.ftcAsian = defaultFtcAsian;
    }

    /**
     * Same layering as addParaProperties, but the base chain is still followed when this style has
     * no character run.
     */
    void addCharProperties(
        ParseTexts.ParseTextsProperties tp,
        int istd,
        int condFlags)
    {
        // getStyle returns null for numbers above 1000, negative, or beyond the array.
        Style style = getStyle(istd);
        if(style==null)
        {
            Log.logPrintf(debug(1),"!!! reference to unknown style index=%d\n",istd);
            return;
        }

        if(style.baseStyle>=0)
        {
            int indent = Log.indents[2];
            Log.indent(2,indent+4);
            addCharProperties(tp,style.baseStyle,condFlags);
            Log.indent(2,indent);
        }

        int p,lim,ct;
        p = style.char_base; 
        if(p>0)
        {
            ct = s_table.getShort(p);
            if(ct>0)
            {
                p+=2;
                lim = p+ct;
                if(p<lim)
                {
                    Log.logPrintf(debug(1),"**Getting char properties from style %d\n",istd);
                    doc.parseTexts.scan_chpx(s_table,p,lim,tp);
                }
            }
        }

        if(condFlags != -1)
        {
            if((condFlags & HEADER)!=0) addConditionalCharProperties(tp,1);
            if((condFlags & FOOTER)!=0) addConditionalCharProperties(tp,2);
            if((condFlags & FIRSTCOL)!=0) addConditionalCharProperties(tp,3);
            if((condFlags & LASTCOL)!=0) addConditionalCharProperties(tp,4);
            if((condFlags & BANDEDCOLS)!=0) addConditionalCharProperties(tp,5);
            if((condFlags & EVENCOLS)!=0) addConditionalCharProperties(tp,6);
            if((condFlags & BANDEDROWS)!=0) addConditionalCharProperties(tp,7);
            if((condFlags & EVENROWS)!=0) addConditionalCharProperties(tp,8);
            if((condFlags & HEADER)!=0 && (condFlags & LASTCOL)!=0) addConditionalCharProperties(tp,9);
            if((condFlags & HEADER)!=0 && (condFlags & FIRSTCOL)!=0) addConditionalCharProperties(tp,10);
            if((condFlags & FOOTER)!=0 && (condFlags & LASTCOL)!=0) addConditionalCharProperties(tp,11);
            if((condFlags & FOOTER)!=0 && (condFlags & FIRSTCOL)!=0) addConditionalCharProperties(tp,12);
        }
    }



    /**
     * The offsets and sizes come from the properties object, not from a style; an index beyond its
     * arrays, an offset <=0 or a size of 0 adds nothing.
     */
    private void addConditionalParaProperties(ParseParas.ParaProperties pp, int condIndex)
    {
        int ct;
        int p = 0;
        if(pp.conditional_bases!=null && condIndex<pp.conditional_bases.length)
        {
            p = pp.conditional_bases[condIndex];
            if(p<=0) return;
            ct = pp.conditional_sizes[condIndex];
            if(ct==0) return;
            int lim = p+ct;
            int indent = Log.indents[2];
            Log.indent(2,indent+4);
            Log.logPrintf(debug(1),"Adding conditional formatting index=%d\n",condIndex);
            doc.parseParas.scan_papx(s_table,p,lim,pp);
            Log.indent(2,indent);
        }
    }

    private void addConditionalCharProperties(ParseTexts.ParseTextsProperties tp,int condIndex)
    {
        int ct;
        int p = 0;
        if(tp.conditional_bases!=null && condIndex<tp.conditional_bases.length)
        {
            p = tp.conditional_bases[condIndex];
            if(p<=0) return;
            ct = tp.conditional_sizes[condIndex];
            if(ct==0) return;
            int lim = p+ct;
            doc.parseTexts.scan_chpx(s_table,p,lim,tp);
        }
    }

    boolean isTOCStyle(int istd)
    {
        Style style = getStyle(istd);
        if(style!=null)
            return style.isTOC;
        return false;
    }

    boolean isHyperlinkStyle(int istd)
    {
        Style style = getStyle(istd);
        if(style!=null)
            return style.isHyperlink;
        return false;
    }
    
    private Style getStyle(int istd)
    {
        if(istd>1000
        || istd<0
        || istd>=list.length)
            return null;
        return list[istd];
    }

    private int debug(int f)
    {
        // Returns 2 as the log level when bit f is set in debugFlags, else 0.
        if((f&debugFlags)!=0) return 2;
        return 0;
    }
}
