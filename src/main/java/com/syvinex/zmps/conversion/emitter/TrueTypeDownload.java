package com.syvinex.zmps.conversion.emitter;

import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.fontspec.TTFHeader;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * TrueTypeDownload handles some of the common functions for subclass emitters. Used with emitters that can
 * download/place TrueType fonts directly into the output stream.
 */

public class TrueTypeDownload {

    /**
     * Stub hook for emitter methods a subclass has not overridden. It throws only when
     * missingIsFatal is set, and nothing here sets it, so by default the call is logged at level 7
     * and returns.
     */
    private void oops( String s ) {
        if ( missingIsFatal ) {
            throw new ConversionException( "Unimplemented emitter method: " + s );
        } else {
            Log.logPrintf( 7, "Unimplemented emitter method: " + s + "\n" );
        }
    }

    protected PDLEmitter emitter         = null; ///< emitter we are working with.
    public    TTFHeader ttfh;                    ///< object for reading name, head, maxp, loca, glyf, maybe others
    public    String    ttfFontName;             ///< file name for reading from truetype font.
    protected String    showFontName;            ///< name of the font we'll use to show text.
    protected PrintStream emitFile;
    protected boolean   hdrSent          = false;

    /**
     * This table is static, so every instance in the job shares it. jobEnd replaces the whole
     * table, while jobEnd2 first clears each entry's sent-character set and then empties the
     * table.
     */
    protected static Hashtable<String, TrueTypeDownload>
                   dirlist         = new Hashtable<>(); ///< list of files we have set up in this job.

    public PSTargetFontStyle fontStyle;                  ///< target font style we are using (at least what we expect to have it be).
    public String glyphFontName;                         ///< font name we send to send glyphs if we use a separate font name for that.

    protected int runningOffset;        ///< running location in file.
    protected int locaTableIndex;       ///< index in table entries for loca table.
    protected int glyfTableIndex;       ///< index in table entries for glyf table.
    /**
     * Hex output buffer of 64 chars, allocated in the constructor. Each byte adds 2 chars and each
     * short adds 4, so dumpString or stringCheck must drain it before stringI passes 64.
     */
    protected char[] stringB;           ///< buffer for our hex digits for sending things in strings.
    protected int   stringI;            ///< index for our hex digit building.
    protected int   stringTot;          ///< total while sending string.
    protected boolean padString = false;///< pad string with an extra 00 if odd number of hex bytes sent.
    protected Hashtable<Integer, Boolean>
                    activeChars          = new Hashtable<>(256);  ///< list of characters we have sent so far.
    protected TTFHeader.TTFTable[]
                    activeTables; ///< optional list of tables that are used.
    int activeTableCount;
    private boolean missingIsFatal   = false;

    protected static char[] hexDigits = {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};
    private                 int  writeDepth = 0;

    public void jobEnd() {
        dirlist = new Hashtable<String, TrueTypeDownload>();
    }

    public void jobEnd2() {
        String key;
        TrueTypeDownload tdlf;
        Enumeration<String> enumKey = dirlist.keys();

        while( enumKey.hasMoreElements() ) {
            key  = enumKey.nextElement();
            tdlf = dirlist.get( key );
            if ( tdlf.activeChars != null ) {
                tdlf.activeChars.clear();
            }
        }
        dirlist.clear();
    }

    public void setShowFontName ( String name ) {
    }
    
    /**
     * The header is written lazily, once per instance, on the first request for the show name or
     * the first glyph. hdrSent guards against sending it a second time.
     */
    public String getShowFontName(PrintStream emitFile ) {
        if ( !hdrSent ) {
            this.emitFile = emitFile;
            writeHeader(this.emitFile);
            hdrSent = true;
        }
        return showFontName;
    }

    public void writeHeader(PrintStream emitFile) { oops("writeHeader"); }
    public void writeHeader(Vector<Integer> glyphIndices, byte[] glyphsInUse, PrintStream emitFile) { oops("writeHeader"); }


    protected void addTable( String name ) {
        TTFHeader.TTFTable tbl;

        tbl = ttfh.getTable( name );
        if ( tbl != null ) {
            // Special case if this is an empty cvt table (only 1 word)!
            if ( !tbl.name.equalsIgnoreCase("cvt ") || ( tbl.length > 2 ) ) {
                activeTables[activeTableCount++] = tbl;
            }
        }
    }

    /**
     * The byte size of a glyph is the distance between consecutive glyph offsets. For example,
     * offsets 0x100 and 0x140 give 0x40 bytes, and an empty glyph gives 0.
     */
    public int glyphLength(int glind) {
        int base, lim;
        base = ttfh.getGlyfOffset(glind);
        lim  = ttfh.getGlyfOffset(glind+1);
        return  lim-base;
    }

    /**
     * Gathers a glyph and, recursively, every component of a compound glyph into newGlyphIndices,
     * marking each one in glyphsInUse. The contains check stops repeats and cycles, and
     * glyphsInUse must be long enough to index every glyph.
     */
    public void checkCompoundGlyph(int glind, Vector<Integer> newGlyphIndices, byte[] glyphsInUse) {
        if ( newGlyphIndices.contains( new Integer(glind) ) ) {
            return;
        }
        newGlyphIndices.addElement( new Integer(glind) );
        glyphsInUse[glind] = 1;
        int    numContours;
        int    base = ttfh.getGlyfOffset(glind);
        ttfh.inSeekable.seek( base );
        numContours = ttfh.inSeekable.readShort();
        // A contour count of -1 marks a compound glyph. Its component records follow the 8-byte
        // bounding box.
        if ( numContours == -1 ) {
            ttfh.inSeekable.skipBytes( 8 ); // skip xMin, yMin, xMax, yMax.
            boolean moreComponents = true;
            writeDepth++;
            while ( moreComponents ) {
                // read flags
                int flags        = ttfh.inSeekable.readShort();
                // Flag 0x0001 makes the x/y offsets 2-byte words instead of single bytes. Flag
                // 0x0020 means another component record follows this one.
                boolean useWords = (((flags & 0x0001) != 0) ? true : false);
                moreComponents   = (((flags & 0x0020) != 0) ? true : false);
                int  xformCt     = 0;
                // Only the first matching transform flag counts, in the order 2x2 matrix, then x/y
                // scale, then uniform scale. Each value is 2 bytes, so a 2x2 matrix skips 8 bytes.
                if ( (flags & 0x0080) != 0 ) {
                    xformCt = 4;  // 2x2 xform
                } else if ( (flags & 0x0040) != 0 ) {
                    xformCt = 2;  // x and y scales
                } else if ( (flags & 0x0008) != 0 ) {
                    xformCt = 1;  // uniform scale
                }

                int cGlind = ttfh.inSeekable.readUnsignedShort(); ///< sub-character glyph to include.
                // The recursion moves the shared file pointer, so the position is saved here and
                // restored before reading the rest of this record.
                int fp = ttfh.inSeekable.getFilePointer();
                checkCompoundGlyph(cGlind, newGlyphIndices, glyphsInUse);
                ttfh.inSeekable.seek(fp);

                // skip x and y offsets
                if ( useWords ) {
                    ttfh.inSeekable.skipBytes(4);
                } else {
                    ttfh.inSeekable.skipBytes(2);
                }
                if ( xformCt > 0 ) {
                    ttfh.inSeekable.skipBytes((short)(xformCt*2));
                }
            }
            writeDepth--;
        }
    }

    public void writeChar(int glind, PrintStream emitFile) {
        if ( emitFile != null ) {
            this.emitFile = emitFile;
            if ( !hdrSent ) {
                writeHeader(this.emitFile);
                hdrSent = true;
            }
            writeChar2(glind);
        }
    }

    /**
     * Sends the components of a compound glyph before the glyph itself. The glyph is marked as
     * sent only after its own data goes out, so a cyclic reference would recurse with no limit.
     */
    private void writeChar2( int glind ) {
        Boolean b = activeChars.get(new Integer(glind));
        if ( b != null ) {
            return;
        }
        padString = false;
        int base, lim;
        base = ttfh.getGlyfOffset(glind);
        lim  = ttfh.getGlyfOffset(glind+1);
        ttfh.inSeekable.seek( base );
        int    numContours;
        numContours = ttfh.inSeekable.readShort();
        if ( numContours == -1 ) {
            ttfh.inSeekable.skipBytes( 8 ); // skip xMin, yMin, xMax, yMax.
            boolean moreComponents = true;
            writeDepth++;
            while ( moreComponents ) {
                // read flags
                int flags        = ttfh.inSeekable.readShort();
                boolean useWords = (((flags & 0x0001) != 0) ? true : false);
                moreComponents   = (((flags & 0x0020) != 0) ? true : false);
                int  xformCt     = 0;
                if ( (flags & 0x0080) != 0 ) {
                    xformCt = 4;  // 2x2 xform
                } else if ( (flags & 0x0040) != 0 ) {
                    xformCt = 2;  // x and y scales
                } else if ( (flags & 0x0008) != 0 ) {
                    xformCt = 1;  // uniform scale
                }

                int cGlind = ttfh.inSeekable.readUnsignedShort(); ///< sub-character glyph to include.
                int fp = ttfh.inSeekable.getFilePointer();
                writeChar2(cGlind);
                ttfh.inSeekable.seek(fp);

                // skip x and y offsets
                if ( useWords ) {
                    ttfh.inSeekable.skipBytes(4);
                } else {
                    ttfh.inSeekable.skipBytes(2);
                }
                if ( xformCt > 0 ) {
                    ttfh.inSeekable.skipBytes((short)(xformCt*2));
                }
            }
            writeDepth--;
        }
        if ( emitter instanceof PSEmitter ) {
            emitFile.printf( "%% glyf data offsets: 0x%x/0x%x\n", base, lim );
            emitFile.printf( "%d ", glind );
        }
        sendString(base, lim);
        if ( emitter instanceof PSEmitter ) {
            emitFile.printf( "/%s CIDT42AddChar\n", glyphFontName );
        }
        activeChars.put(new Integer(glind), new Boolean(true));
    }

    /**
     * Sends the glyph data without walking compound components and returns the number of bytes
     * sent. It returns 0 when the glyph was already sent, but in file-per-page mode a glyph is
     * sent again even if it was sent before.
     */
    public int writeCharWithSortedList(int glind, PrintStream emitFile) {
        this.emitFile = emitFile;
        if ( !DOSettings.isFilePerPage() ) {
            Boolean b = activeChars.get(new Integer(glind));
            if ( b != null ) {
                return 0;
            }
        }
        // Resets the pad flag so a pad byte from the previous string does not carry into this one.
        padString = false;
        int base, lim;
        base = ttfh.getGlyfOffset(glind);
        lim  = ttfh.getGlyfOffset(glind+1);
        sendString(base, lim);
        activeChars.put(new Integer(glind), new Boolean(true));
        return lim - base;
    }

    ///********************************************
    /// begin low level string finagling
    ///********************************************

    protected void stringStart() {
        stringI   = 0;
        stringTot = 0;
        emitFile.printf( "<\n" );
    }

    protected void dumpString() { oops("dumpString"); }

    protected void sendString(int offset, int limit) {
        if ( emitter instanceof PSEmitter ) {
            emitFile.printf( "%% string offset=0x%x length=0x%x\n", offset, limit-offset );
        }
        int b;
        ttfh.inSeekable.seek( offset );
        stringStart();
        while ( offset < limit ) {
            b = (int)ttfh.inSeekable.readByte();
            sendStringByte(b);
            offset += 1;
        }
        stringEnd();
        Log.flush();
    }

    protected void sendStringByte( int i ) {
        // Two hex digits per byte, high nibble first. For example, 0xA7 becomes "A7", and masking
        // with 0xF also handles the negative values that readByte can return.
        stringB[ stringI++ ] = hexDigits[ ( i >> 4 ) & 0xF ];  // most sig
        stringB[ stringI++ ] = hexDigits[ ( i ) & 0xF ];
        stringTot++;
        dumpString();
    }

    protected void sendStringShort( int i ) {
        stringB[stringI++] = hexDigits[ (i >> 12) & 0xF ]; 
        stringB[stringI++] = hexDigits[ (i >>  8) & 0xF ]; 
        stringB[stringI++] = hexDigits[ (i >>  4) & 0xF ]; 
        stringB[stringI++] = hexDigits[ (i ) & 0xF ];
        stringTot+=2;
        dumpString();
    }
    
    protected void sendStringInt( int i ) {
        sendStringShort( ( i >> 16 ) & 0xffff );
        sendStringShort( ( i       ) & 0xffff );
    }

    protected void sendStringShortXYZ( int i ) {
        stringB[stringI++] = hexDigits[ ( i >> 12 ) & 0xF ]; 
        stringB[stringI++] = hexDigits[ ( i >>  8 ) & 0xF ]; 
        stringB[stringI++] = hexDigits[ ( i >>  4 ) & 0xF ]; 
        stringB[stringI++] = hexDigits[ ( i       ) & 0xF ];
        stringTot+=2;
        // At 64 chars this path flushes the buffer through dumpString, like sendStringShort.
        // Any further checks are left to stringCheck.
        if ( stringI >= 64 ) {
            dumpString();
        }
        stringCheck();
    }


    protected void sendPadBytes(int count) {
        int i;
        
        for ( i = 0; i < count; i++ ) {
            sendStringByte(0);
        }
    }
    
    /**
     * The pad byte is sent before the final flush, so it lands inside the angle brackets.
     */
    protected void stringEnd() { 
        if ( padString ) { 
            sendStringByte(0); // pad byte at end.
        }
        if ( stringI > 0 ) {
            String s = new String(stringB);
            emitFile.printf( "%s\n", s.substring(0,stringI) );
        }
        emitFile.printf( ">\n" );
    }

    protected void stringCheck() { oops("stringCheck"); }

    ///********************************************
    /// begin emit utils
    ///********************************************

    protected void sendTable(TTFHeader.TTFTable tbl, int l) throws IOException {
        emitFile.printf( "%% table %s offset=0x%x/%x length=0x%x\n", tbl.name, tbl.offset, runningOffset, tbl.length );
        sendString(tbl.offset, tbl.offset+l);
    }

    protected int locaIndexSizeVal( TTFHeader.TTFTable tbl ) {
        int format = 0;

        // Reads the index format from the last 4 bytes of the table, taken as a signed short.
        ttfh.inSeekable.seek(tbl.offset + (tbl.length - 4));
        format = ttfh.inSeekable.readShort(); // at end of table.

        return format;
    }

    /**
     * Format 0 gives 2-byte entries and format 1 gives 4-byte entries. Any other value returns 0.
     */
    protected int locaIndexSize(int formatVal) {
        int nBytes = 0;

        switch ( formatVal ) {
            case 0: // short locations (divide by two, not bytes).
                nBytes = 2;
                break;
            case 1: // long locations.
                nBytes = 4;
                break;
            default:
                ;
        }
        return nBytes;
    }

    protected TrueTypeDownload() { stringB = new char[ 64 ]; }

    public void setEmitter(PDLEmitter emit) {
        emitter = emit;
    }


}
