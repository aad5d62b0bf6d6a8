/*
 * Fills a PageLayout for one section, first with fixed page defaults and then by walking a packed
 * list of property records in the main stream, and keeps the section's footnote and endnote
 * numbering settings in instance fields rather than in the layout. getProperties reads the gutter
 * position and hyphen zone from the document parser before any record, then decodes each record: a
 * 16-bit code whose top three bits give the operand size, followed by the operand. Records are
 * applied in stream order, so a later record overrides an earlier one. The note fields are not
 * cleared by getProperties and carry over between calls until resetEndNotePr is called.
 */
package com.syvinex.zmps.conversion.parser;

import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.compatibility.MissingFeatures;
import com.syvinex.zmps.conversion.layout.PageLayout;

/** This class parses a section descriptor (SED) and computes a PageLayout datum
 *  for a particular section.
*/
//======================================================================
class ParseSections{

//======================================================================
    Doc2PS doc;
    /**
     * Main stream that the section records are read from, taken from doc when the object is built,
     * so doc.s_main must already be set by then.
     */
    private WBFStream s_main;

    /**
     * Shared by all instances and filled only on the first construction; later constructions see
     * it non-null and do not register again.
     */
    private static int [] missingCounts = null;

    private static final int  noPageLineNumbers = 0;

    /** This flag is cleared if endnotes are disabled. */
    boolean showEndNotes=true;

    /** This controls the formatting of the endnote numbers. */
    int endNoteNumFmt = 2;

    /** This flag controls whether the automatic endnote numbering
     *  should be reset when a new section begins.
    */
    boolean resetEndNoteAutoCount = false;

    /** Number offset of the first endnote of the section. */
    int endNoteNumOffset = -1;

    /** This controls the formatting of the footnote numbers. */
    int footNoteNumFmt = 0;

    /** Number offset of the first footnote of the section. */
    int footNoteNumOffset;

    /** Set to true only when footnote numbers have to restart with the
     *  beginning of a new section.
    */
    boolean resetFootNoteAutoCount;

//----------------------------------------------------------------------
    private static final String[]  noFeatures = new String []{"PageLineNumbering"};
                                                      
//======================================================================
    ParseSections ( Doc2PS  d, ParseTexts  p)
        {
        // Registers the listed features as unimplemented once per class load; the null check keeps
        // a second ParseSections from registering them a second time.
        if (missingCounts == null) missingCounts = MissingFeatures.registerUnimplemented (noFeatures);
        doc = d;
        s_main = doc.s_main;
        }

//----------------------------------------------------------------------
    void getProperties (int sedx_p, PageLayout pl)
        {
        // Local restart flag, so a start-number record (0x501C or 0x7044) takes effect only if a
        // 0x3011 record with value 1 came earlier in the same list; one that comes before it is
        // ignored.
        int fPgnRestart = 0;

        // Defaults are in twips, 1440 per inch: 12240 / 1440 = 8.5 in wide and 15840 / 1440 = 11
        // in high.
        int defaultPageWidth = 12240;		// 8.5 in
        int defaultPageHeight = 15840;		// 11 in
        int defaultPageLeftMargin = 1800;	// 1.25 in
        int defaultPageTopMargin = 1440;	// 1 in

        pl.Width= defaultPageWidth;		
        pl.Height = defaultPageHeight;	
        pl.setTopMargin(defaultPageTopMargin);		
        pl.setLeftMargin(defaultPageLeftMargin);		
        // The bottom margin reuses the top default (1 in) and the right margin reuses the left
        // default (1.25 in), so the default page is symmetric.
        pl.setBottomMargin(defaultPageTopMargin);		
        pl.setRightMargin(defaultPageLeftMargin);	
        pl.numColumns = 1;		
        pl.fEvenlySpaced = true;	
        pl.columnSeparation = 720;		        /* .5 inch*/
        pl.lineBetween = false;	
        pl.border2top = 0;	
        pl.border2left = 0;	
        pl.border2bottom = 0;	
        pl.border2right = 0;	
        int i;
        // 44 is the maximum number of columns
        for (i=0; i < 44; i++) {
            // Both arrays must hold at least 44 entries. Any column without a 0xF203 or 0xF204
            // record keeps 720 separation and 2880 width.
            pl.columnSeparationArray[i] = 720;
            pl.columnWidthArray[i] = 2880;	// 2 inches (2880 twips)
        }

        int gutterSpec=doc.parseDocument.getShort(82);
        // Only bit 15 is kept, and masking it before the shift gives 0 or 1 whether getShort
        // sign-extends or not, e.g. 0x8000 gives 1.
        int gutterPos= ((gutterSpec&0x8000)>>15);
        pl.gutterPos=gutterPos;

        pl.hyphenZone = doc.parseDocument.getShort(14);
        
        // With -1 the layout keeps the defaults plus the gutter and hyphen values just read. An
        // offset of 0 gives the same result, because the record loop below is skipped.
        if ( sedx_p == -1 )
            /* No sedx: use defaults */
            return;

        int code, val, sz;
        int sedx_lim;
        int iCol, dxaCol;
        if ( sedx_p != 0 ) {
            // The leading short is the byte length of the records after it, so sedx_lim is the
            // exclusive end offset once the 2-byte count has been skipped.
            int sedx_ct = s_main.getShort(sedx_p);
            sedx_p += 2;
            sedx_lim = sedx_p + sedx_ct;

            // the properties have to be processed in the order in which they appear:
            while (sedx_p < sedx_lim) {
                code = s_main.getShort(sedx_p);
                // Examples of the size mapping: 0x3005 >> 13 = 1 gives 1 byte, 0x9023 >> 13 = 4
                // and 0xB01F >> 13 = 5 give 2 bytes, 0x702B >> 13 = 3 gives 4 bytes, 0xD234 >> 13
                // = 6 reads a length byte, and 0xF203 >> 13 = 7 gives 3 bytes.
                sz = (code >> 13) & 7;// operand type, mapped to the operand size below
                sedx_p += 2;
                switch (sz) {
                    case 0:
                    case 1:
                        sz = 1; break;
                    case 2:
                    case 4:
                    case 5:
                        sz = 2; break;//short
                    case 3:
                        sz = 4; break;//int
                    case 6:
                        // The length byte is consumed here, so sedx_p then points at the operand
                        // and sz is the number of operand bytes to skip at the end of the loop.
                        sz = s_main.getByte(sedx_p++); break;// variable length, size byte precedes the operand
                    case 7:
                        sz = 3; break;//3-byte value
                    default:
                        sz = -1;
                }
                // read the value itself according to the size of the current attribute value.
                switch (sz) {
                    case 1:
                        val = s_main.getByte(sedx_p);
                        break;
                    case 2:
                        val = s_main.getShort(sedx_p);
                        break;
                    case 4:
                        val = s_main.getInt(sedx_p);
                        break;
                    case 3:
                        // Little-endian 3-byte value, with each byte masked so none is
                        // sign-extended; bytes 0x01, 0x40, 0x0B give 0x0B4001.
                        val= (s_main.getByte(sedx_p) & 0xff)
                        +((s_main.getByte(sedx_p+1) & 0xff)<<8)
                        +((s_main.getByte(sedx_p+2) & 0xff)<<16);
                        break;
                    default:
                        // A variable-length operand whose length is not 1 to 4 leaves val at -1;
                        // the 0xD234 to 0xD237 cases read their operand directly from sedx_p
                        // instead.
                        val=-1;
                }

                // Dispatch is on the whole code, size bits included, so the same property with a
                // different operand size is a different case.
                switch ( code ) {
                    case 0x3005:
                        pl.fEvenlySpaced = (val == 1);
                        break;
                    case 0x3009:
                        pl.breakCode = val;
                        pl.binarySecBreakCode = val;
                        break;
                    case 0x300A:
                        pl.fTitlePage = (val != 0);
                        break;
                    case 0x3011:
                        fPgnRestart=val;
                        // A restart clears the start number to 0 until a start-number record later
                        // in the list supplies one.
                        pl.setSectionPgNumStartAt(0);
                        break;
                    case 0x3012:
                        if (val==0) showEndNotes=false;
                        break;
                    case 0x3013:
                        pl.lineNumRestart = val;
                        break;
                    case 0x3014:
                    case 0x301D:
                    case 0x5026:
                    case 0x703A:
                        // ignored
                        break;
                    case 0x3019:
                        pl.lineBetween = (val == 1);
                        break;
                    case 0x303C:
                        resetFootNoteAutoCount = (val==1);
                        break;
                    case 0x303E:
                        resetEndNoteAutoCount = (val==1);
                        break;
                    case 0x500B:
                        // The stored value is one less than the column count, e.g. 1 gives 2
                        // columns.
                        pl.numColumns = val + 1;
                        break;
                    case 0x5015:
                        if (val > 0) {
                            pl.lineNumbering = true;
                            pl.lnTypeCountBy = val; // line numbers are printed every n lines
                        }
                        break;
                    case 0x501B:
                        pl.lineNumStartsAt = val;
                        break;
                    case 0x501C:
                    case 0x7044:
                        // 0x501C has a 2-byte operand and 0x7044 a 4-byte one; both are honoured
                        // only after a restart flag of 1.
                        if (fPgnRestart == 1) {
                            pl.setSectionPgNumStartAt(val);
                        }
                        break;
                    case 0x5032:
                        pl.grid = val;
                        if (val==3)
                            pl.setSnapToChar(true);
                        break;
                    case 0x5033:
                        // Value 4 is first stored and then replaced by 0, so the layout never
                        // keeps 4 as its text flow.
                        pl.setTextFlow(val);
                        if (val==4)
                            pl.setTextFlow(0);
                        break;
                    case 0x503F:
                        footNoteNumOffset = val;
                        break;
                    case 0x5040:
                        footNoteNumFmt = val;
                        break;
                    case 0x5041:
                        endNoteNumOffset = val;
                        break;
                    case 0x5042:
                        endNoteNumFmt = val;
                        break;
                    case 0x522F:
                        // Three packed fields: bits 0-2, 3-4 and 5-7. For 0x2B this gives apply-to
                        // 3, depth 1 and offset-from 1.
                        pl.pgbApplyTo = val & 0x7;
                        pl.pgbPageDepth = (val >> 3) & 0x3;
                        pl.pgbOffsetFrom = (val >> 5) & 0x7;
                        break;
                    case 0x702B:
                        // 4-byte border operand: byte 0 is the width, byte 1 the type, byte 2 a
                        // colour index passed through ZMath.getico, and bits 24-28 the spacing.
                        // Indexes 0 to 3 are top, left, bottom and right, matching the border2
                        // fields.
                        pl.borders.setWidth(0,val&0xff);
                        pl.borders.setType(0,(val&0xff00)>>8);
                        pl.borders.setRgb(0,ZMath.getico((val&0xff0000)>>16,1));
                        // The 5-bit spacing is multiplied by 20; for val 0x03010C06 this gives
                        // width 6, type 12, index 1 and border2top 60.
                        pl.border2top=((val&0x1f000000)>>24)*20;
                        break;
                    case 0x702C:
                        pl.borders.setWidth(1,val&0xff);
                        pl.borders.setType(1,(val&0xff00)>>8);
                        pl.borders.setRgb(1,ZMath.getico((val&0xff0000)>>16,1));
                        pl.border2left=((val&0x1f000000)>>24)*20;
                        break;
                    case 0x702D:
                        pl.borders.setWidth(2,val&0xff);
                        pl.borders.setType(2,(val&0xff00)>>8);
                        pl.borders.setRgb(2,ZMath.getico((val&0xff0000)>>16,1));
                        pl.border2bottom=((val&0x1f000000)>>24)*20;
                        break;
                    case 0x702E:
                        pl.borders.setWidth(3,val&0xff);
                        pl.borders.setType(3,(val&0xff00)>>8);
                        pl.borders.setRgb(3,ZMath.getico((val&0xff0000)>>16,1));
                        pl.border2right=((val&0x1f000000)>>24)*20;
                        break;
                    case 0x7030:
                        pl.charSpace = val;
                        break;
                    case 0x900C:
                        pl.columnSeparation = val;
                        break;
                    case 0x9016:
                        if (val > 0)
                            pl.lnDistFromText = val;
                        break;
                    case 0x9023:
                        // Only the top margin is treated as signed: the low 16 bits are
                        // sign-extended, so 0xFDA8 becomes -600. The bottom margin below is stored
                        // as read.
                        val = signMe(val);
                        pl.setTopMargin(val);
                        break;
                    case 0x9024:
                        pl.setBottomMargin(val);
                        break;
                    case 0x9031:
                        pl.linePitch = val;
                        break;
                    case 0xB017:
                        pl.headerSpaceAbove=val;
                        break;
                    case 0xB018:
                        pl.footerSpaceBelow=val;
                        break;
                    case 0xB01F:
                        pl.setParsedPageWidth(val);
                        // Both the parsed width and the plain Width field are set, so the two
                        // always agree after this record.
                        pl.Width=val;
                        break;
                    case 0xB020:
                        pl.setParsedPageHeight(val);
                        pl.Height=val;
                        break;
                    case 0xB021:
                        pl.setLeftMargin(val);
                        break;
                    case 0xB022:
                        pl.setRightMargin(val);
                        break;
                    case 0xB025:
                        pl.gutter = val;
                        break;
                    case 0xD234:
                        // Variable-length border operand: the first int holds the colour (low 24
                        // bits) and the second packs width, type and spacing. Here the spacing is
                        // in bits 16-20, not bits 24-28 as in the 4-byte form. sz covers both
                        // ints, so the step at the loop's end skips the whole operand.
                        pl.borders.setRgb(0, (s_main.getInt(sedx_p))&0xffffff);
                        val = s_main.getInt(sedx_p+4);
                        pl.borders.setWidth(0,val&0xff);
                        pl.borders.setType(0,(val&0xff00)>>8);
                        pl.border2top=((val&0x1f0000)>>16)*20;
                        Log.logPrintf(2,"Page Brc top w=%d, type=%d, color=0x%x ", val&0xff, (val&0xff00)>>8, pl.borders.getRgb(0));
                        Log.logPrintf(2," margin=%f\n",pl.border2top);
                        break;
                    case 0xD235:
                        pl.borders.setRgb(1, (s_main.getInt(sedx_p))&0xffffff);
                        val = s_main.getInt(sedx_p+4);
                        pl.borders.setWidth(1,val&0xff);
                        pl.borders.setType(1,(val&0xff00)>>8);
                        pl.border2left=((val&0x1f0000)>>16)*20;
                        Log.logPrintf(2,"Page Brc left w=%d, type=%d, color=0x%x ", val&0xff, (val&0xff00)>>8, pl.borders.getRgb(1));
                        Log.logPrintf(2," margin=%f\n",pl.border2left);
                        break;
                    case 0xD236:
                        pl.borders.setRgb(2,(s_main.getInt(sedx_p))&0xffffff);
                        val = s_main.getInt(sedx_p+4);
                        pl.borders.setWidth(2,val&0xff);
                        pl.borders.setType(2,(val&0xff00)>>8);
                        pl.border2bottom=((val&0x1f0000)>>16)*20;
                        Log.logPrintf(2,"Page Brc bottom w=%d, type=%d color=0x%x ", val&0xff, (val&0xff00)>>8, pl.borders.getRgb(2));
                        Log.logPrintf(2," margin=%f\n",pl.border2bottom);
                        break;
                    case 0xD237:
                        pl.borders.setRgb(3, (s_main.getInt(sedx_p))&0xffffff);
                        val = s_main.getInt(sedx_p+4);
                        pl.borders.setWidth(3,val&0xff);
                        pl.borders.setType(3,(val&0xff00)>>8);
                        pl.border2right=((val&0x1f0000)>>16)*20;
                        Log.logPrintf(2,"Page Brc right w=%d, type=%d, color=0x%x",val&0xff,(val&0xff00)>>8,pl.borders.getRgb(3));
                        Log.logPrintf(2," margin=%f\n",pl.border2right);
                        break;
                    case 0xF203:
                        // Low byte is the column index and the next 16 bits the width, e.g.
                        // 0x0B4001 gives column 1 with width 2880.
                        iCol = val & 0xff;
                        dxaCol = (val >> 8) & 0xffff;
                        if (iCol < 44) {
                            // Widths under 718 are logged and dropped, leaving the default 2880 in
                            // place; indexes 44 and up are dropped because the array holds 44
                            // columns.
                            if (dxaCol >= 718) {
                                pl.columnWidthArray[iCol] = dxaCol;
                                Log.logPrintf(2,"Column #%2d: width=%d\n",iCol,dxaCol);
                                break;
                            }
                            Log.logPrintf(2,"Column #%2d: width=%d TOO SMALL, discarded!\n",iCol,dxaCol);
                            break;
                        }
                        Log.logPrintf(2,"INVALID Column Number: %d discarded! (Width would be %d)\n",iCol,dxaCol);
                        break;
                    case 0xF204:
                        iCol = val & 0xff;
                        dxaCol = (val >> 8) & 0xffff;
                        if (iCol < 44) {
                            // Unlike widths, separations have no minimum: any value for an index
                            // below 44 is stored, including 0.
                            pl.columnSeparationArray[iCol] = dxaCol;
                            Log.logPrintf(2,"Column #%2d: separation=%d\n",iCol,dxaCol);
                            break;
                        }
                        Log.logPrintf(2,"INVALID Column Number: %d discarded! (Separation would be %d)\n",iCol,dxaCol);
                        break;
                    default:
                        // Unknown codes are only logged; the size bits still let the loop skip
                        // their operand, so parsing goes on with the next record.
                        Log.logPrintf(2,"Unknown SEPX property "+getPropName(code)+"(%x)/%x\n",code,val);
                        break;
                }
                // Moves past the operand. sedx_p already moved past the code (and the length byte
                // for size 6), so the next iteration starts at the next record's code.
                sedx_p += sz;
            }
        }
        return;
    }
    
    //======================================================================
    private String getPropName(int val){
    
        // Used only to label unknown-property log lines; any code other than the three listed
        // returns "UNKNOWN".
        String s = "UNKNOWN";
    
        switch (val) {
        case 0x3001: s = "Heading number level" ; break;
        case 0x3014: s = "Group header (obsolete)" ; break;
        case 0x501C: s = "Starting page number" ; break;
        
        }
        return s;
        
        }
    
    //----------------------------------------------------------------------
    private int signMe(int v){
        // The cast keeps the low 16 bits and sign-extends them, e.g. 0xFFFF becomes -1 and 0x8000
        // becomes -32768, while 0x05A0 stays 1440.
        short ans = (short)v;
        return ans;
        }
    
//======================================================================
    /** Set endnote and footnote properties to a default state: */
    public void resetEndNotePr() {
        // These match the field initialisers except footNoteNumOffset, which starts at 0 but is
        // reset to -1 here. getProperties never calls this, so a caller must call it between
        // sections to keep one section's note settings from carrying into the next.
        showEndNotes = true;
        endNoteNumFmt=2;
        footNoteNumFmt        =0;
        resetEndNoteAutoCount = false;
        resetFootNoteAutoCount = false;
        footNoteNumOffset         = -1;
        endNoteNumOffset         = -1;
    }
        

}

//- E O C -----------------------------------------------------
