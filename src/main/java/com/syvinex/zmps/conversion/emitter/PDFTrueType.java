/*
 * Builds a subset TrueType font for embedding in PDF output by writing an sfnt offset table and
 * table directory, then the table data, sending the bytes through the emitter in lines of up to 64
 * characters. openFontFile parses a font file once and caches the instance per file name.
 * writeHeader expands the requested glyphs with checkCompoundGlyph, sorts them, and sizes new glyf
 * and loca tables from them. The directory pass reads the loca format from the head table before
 * the loca entry is sized, and the data pass relies on the same table order, on maxGlyphInd and on
 * glyphsInUse. Byte runs are bracketed by stringStart, which resets the buffer, and stringEnd,
 * which flushes it.
 */
package com.syvinex.zmps.conversion.emitter;

import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.SeekableInput;
import com.syvinex.java.util.SortComparator;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.fontspec.TTFHeader;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Collections;
import java.util.Vector;

/**
 * This class provides routines for generating PDF font code
 * to embed TrueType fonts extracted from TrueType (*.ttf) files. 
 *
 */
public class PDFTrueType extends TrueTypeDownload {

    /**
     * Loca offset format read from the head table during the directory pass; it decides whether
     * loca entries are 2 or 4 bytes, so it must be set before the loca entry is sized.
     */
    private int indexToLocFormat;   /* 0=short; 1=long */
    /**
     * Highest glyph index written after expansion and sorting; loca and the maxp numGlyphs field
     * cover glyphs 0 through this value.
     */
    private int maxGlyphInd = 0;    /* largest ind found */

    /**
     * Returns the cached instance when this file name was opened before, ignoring the other
     * arguments; otherwise it parses the font with a fresh style, encoding and glyph table and
     * caches the result. The showFontName argument is not used as passed: the stored show name is
     * the glyph font name plus "-show".
     */
    public static PDFTrueType openFontFile(SeekableInput inSeekable, String ttfFileName,
        PSTargetFontStyle fontStyle, String glyphFontName, String showFontName) {
        
        PDFTrueType ans;
        
        /* check for existing entry */
        ans = (PDFTrueType) dirlist.get(ttfFileName);
        if (ans != null) return ans;
    
        /* create a new entry */
        ans = new PDFTrueType(); 
        ans.ttfFontName = ttfFileName; 
        showFontName = glyphFontName + "-show";
        ans.showFontName = showFontName;
        
        /* create the TTFHeader */
        PSTargetFontStyle ttfFontStyle = new PSTargetFontStyle(new FontCodings(), 
                new FontMetrics());
        Encoding encoding = new Encoding();
        Vector<String> glyphTable = new Vector<String>();
        ans.ttfh = new TTFHeader(ttfFileName, inSeekable, "", 
                ttfFontStyle, encoding, glyphTable);
        
        /* save font style info */
        ans.fontStyle = ttfFontStyle;
        
        /* save glyph font name */
        ans.glyphFontName = glyphFontName;
        
        
        /* return new definition */
        dirlist.put(ttfFileName, ans);
        return ans;
    }

    /**
     * Writes the whole embedded font in two passes: a directory pass that computes offsets and
     * sizes, then a data pass that emits each table at the offset promised. Both loops must visit
     * activeTables in the same order and round lengths the same way.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void writeHeader(
        Vector glyphIndices, 
        byte[] glyphsInUse,
        PrintStream outStream) {

        int i = 0;
        int totalGlyfBytes = 0;
        int locaTableSize = 0;

        Vector newGlyphIndices = new Vector();

        emitFile = outStream;
        // An extra zero byte from stringEnd would shift every later table away from its directory
        // offset, so padding is off here.
        padString = false;

        Log.logPrintf(16,
            "Downloading Type42 header:\n");
        Log.logPrintf(16, "  TTF data source: %s\n",
                ttfh.inSeekable.inputPath + ttfh.suffix);
        Log.logPrintf(16, "  Printer glyph font name: %s\n",
                this.glyphFontName);
        Log.logPrintf(16, "  Printer show font name: %s\n",
                this.showFontName);
 
        /* includes all glyph components */
        for (i = 0; i < glyphIndices.size(); i++) {
            Integer glyphInd = (Integer) glyphIndices.elementAt(i);
            checkCompoundGlyph(glyphInd, newGlyphIndices, glyphsInUse);
        }
        //Now sort.
        Collections.sort(newGlyphIndices, new SortComparator());

        /* calculate total glyf chars and find maxGlyphInd */
        for (i = 0; i < newGlyphIndices.size(); i++) {
            Integer glyphInd = (Integer) newGlyphIndices.elementAt(i);
            int glyphLen = glyphLength(glyphInd);
            totalGlyfBytes += glyphLen;
            // Because the list is sorted, the final assignment leaves the maximum; for example, 3,
            // 7, 12 gives 12.
            maxGlyphInd = glyphInd;
        }

        /* add tables */
        activeTables = new TTFHeader.TTFTable[10];
        activeTableCount = 0;
        
        // The copied source tables come first, so the order of these calls fixes their offsets.
        addTable("cvt ");
        addTable("fpgm");
        addTable("head");
        addTable("hhea");
        addTable("hmtx");
        addTable("maxp");
        addTable("prep");
        /* now add the 2 tables we are changing */
        glyfTableIndex = activeTableCount;
        activeTables[activeTableCount++] = new TTFHeader.TTFTable("glyf",
                0, 0, totalGlyfBytes);
        locaTableIndex = activeTableCount;
        activeTables[activeTableCount++] = new TTFHeader.TTFTable("loca",
                0, 0, locaTableSize);

        /* offsets to the individual tables */
        int[] t42Offsets = new int[activeTableCount];

        /* calculate sfnt wrapping parameters */
        int searchRange = 1;
        int entrySelector = 0;
        while ((searchRange * 2) <= activeTableCount) {
            searchRange *= 2;
            entrySelector++;
        }
        searchRange *= 16;
        int rangeShift = activeTableCount * 16 - searchRange;

        try {
            /* create sfnt wrapper */
            stringStart();
            sendStringInt(0x10000);     /* sfnt version */
            sendStringShort(activeTableCount);
            sendStringShort(searchRange);
            sendStringShort(entrySelector);
            sendStringShort(rangeShift);
            // Data begins after the 12-byte offset table and one 16-byte directory entry per
            // table; for example, 12 + 9*16 = 156.
            runningOffset = 12 + activeTableCount * 16;
            for (i = 0; i < activeTableCount; i++) {
                t42Offsets[i] = runningOffset;
                TTFHeader.TTFTable tbl = activeTables[i];

                // Relies on head being listed before loca. Loca holds one entry per glyph
                // 0..maxGlyphInd plus a closing offset; for example, maxGlyphInd 10 in long format
                // gives 12*4 = 48 bytes.
                if (tbl.name.equals("loca")) {
                    /*  set loca table size = (maxGlyphInd + 2) * size */
                    locaTableSize = (maxGlyphInd + 2) 
                        * locaIndexSize(indexToLocFormat);
                    tbl.length = locaTableSize;
                }

                sendStringInt(tbl.tag);
                sendStringInt(tbl.checkSum);
                sendStringInt(t42Offsets[i]);
                sendStringInt(tbl.length);

                // The directory records the real length, but the next offset advances by the
                // length rounded up to a multiple of four; for example, 54 becomes 56.
                int l = tbl.length;
                /* tables must start on a four byte boundary */
                if (l % 4 != 0) {
                    l = l - (l % 4) + 4;
                }

                runningOffset += l;

                /* extract values from head table info */
                if (tbl.name.equals("head")) {
                    indexToLocFormat = locaIndexSizeVal(tbl);
                }
            }
            stringEnd();

            /* download individual tables */
            runningOffset = 12 + activeTableCount * 16;
            for (i = 0; i < activeTableCount; i++) {
                TTFHeader.TTFTable tblHdr = activeTables[i];
                int l = tblHdr.length;

                /* tables must start on a four byte boundary */
                if (l % 4 != 0) {
                    l = l - (l % 4) + 4;
                }

                /* skip blank tables */
                if (l > 0) {
                    // maxp is copied with edits. Bytes 0 to 19 are copied with numGlyphs replaced,
                    // then three 16-bit fields at offsets 20, 22 and 24 are handled, then the rest
                    // is copied unchanged; the source table must be at least 26 bytes long.
                    if (tblHdr.name.equals("maxp")) {
                        /* copy maxp, raising some of its limits */
                        int offset = tblHdr.offset;
                        int limit = offset + l;
                        int upperLimit = offset + 20;

                        int nBytes = 0;
                        ttfh.inSeekable.seek(offset);
                        stringStart();
                        while (offset < upperLimit) {
                            int b = ttfh.inSeekable.readByte();
                            // numGlyphs (bytes 4 and 5) becomes the count the loca table sent
                            // covers, glyphs 0 to maxGlyphInd
                            if (offset - tblHdr.offset == 4) {
                                // Big-endian split; for example, maxGlyphInd 299 gives 300 =
                                // 0x012C, sent as 0x01 then 0x2C.
                                b = (maxGlyphInd + 1) >> 8;
                            } else if (offset - tblHdr.offset == 5) {
                                b = (maxGlyphInd + 1) & 0xff;
                            }
                            sendStringByte(b);
                            offset++;
                            nBytes++;
                        }
                        // Offset 20 is maxFunctionDefs in the TrueType maxp layout; values below
                        // 32 are raised to 32.
                        int numIdef = ttfh.inSeekable.readShort();
                        if (numIdef < 32) {
                            numIdef = 32;
                        }
                        sendStringShort(numIdef);
                        offset += 2;
                        nBytes += 2;
                        // Offset 22, maxInstructionDefs, is copied unchanged.
                        numIdef = ttfh.inSeekable.readShort();
                        sendStringShort(numIdef);
                        offset += 2;
                        nBytes += 2;
                        // Offset 24, maxStackElements, becomes 1024 only when it is exactly 4;
                        // other values pass through.
                        numIdef = ttfh.inSeekable.readShort();
                        if (numIdef == 4) {
                            numIdef = 1024;
                        }
                        sendStringShort(numIdef);
                        offset += 2;
                        nBytes += 2;
                        // Copies up to the rounded length l, which can include up to three bytes
                        // past the table's stated length.
                        while (offset < limit) {
                            int b = ttfh.inSeekable.readByte();
                            sendStringByte(b);
                            offset++;
                            nBytes++;
                        }
                        stringEnd();

                    } else {
                        sendTable(tblHdr, l, newGlyphIndices, glyphsInUse);
                    }
                }
                // Advanced by the rounded length so it keeps matching t42Offsets.
                runningOffset += l;
            }
        } catch (IOException e) {
            // I/O failures are rethrown as ConversionException, which writeHeader does not
            // declare, naming the glyph font.
            throw new ConversionException("Error writing header for "
                    + glyphFontName + e, e);
        }
    }

    /**
     * Sends the string buffer as one line once it is full.
     */
    @Override
    protected void dumpString() {
        // Flushes only a full buffer; 64 matches the stringB size set in the constructor, which is
        // why the whole array can be sent.
        if (stringI >= 64) {
            /* 64 characters per line */
            String s = new String(stringB);
            s += '\n';
            emitter.sendTrueTypeBytes(s);
            stringI = 0;
        }
    }

    @Override
    protected void stringStart() {
        // Every run must start here, because stringEnd does not reset stringI.
        stringI = 0;
        stringTot = 0;
    }

    @Override
    protected void stringEnd() {
        // Appends one zero byte only when padString is set; writeHeader clears it.
        if (padString) {
            sendStringByte(0);
        }
        if (stringI > 0) {
            // Only the first stringI characters belong to this run; characters past that point may
            // be left over from an earlier line.
            String s = new String(stringB);
            emitter.sendTrueTypeBytes(s.substring(0, stringI));
        }
    }

    /**
     * Routes glyf and loca to the subset writers and copies every other table from its source
     * offset through the rounded length.
     */
    protected void sendTable(TTFHeader.TTFTable tbl, int l,
            Vector glyphIndices, byte[] glyphsInUse)
    throws IOException {
        if (tbl.name.equals("glyf")) {
            sendGlyfTable(tbl, l, glyphIndices);
        } else if (tbl.name.equals("loca")) {
            sendLocaTable(tbl, l, glyphIndices, glyphsInUse);
        } else {
            sendString(tbl.offset, tbl.offset + l);
        }
    }

    /**
     * Writes each glyph in list order and sums the counts writeCharWithSortedList returns; any
     * shortfall against the rounded length l is padded so the next table starts at its directory
     * offset.
     */
    private void sendGlyfTable(TTFHeader.TTFTable tbl, int l,
            Vector glyphIndices) {
        int bytesOut = 0;
        for (int i = 0; i < glyphIndices.size(); i++) {
            Integer glyphIndex = (Integer) glyphIndices.elementAt(i);
            int glyphBytes = writeCharWithSortedList(glyphIndex, emitFile); 
            bytesOut += glyphBytes;
        }
        if (bytesOut < l) {
            stringStart();
            sendPadBytes(l - bytesOut);
            stringEnd();
        }
    }

    /**
     * Emits maxGlyphInd + 2 offsets into the new glyf data. A glyph marked in glyphsInUse gets the
     * running offset and advances it by its length; an unmarked glyph repeats the last end offset,
     * so it is empty. For example, glyphs 0 (12 bytes) and 2 (20 bytes) with maxGlyphInd 2 give 0,
     * 12, 12, 32.
     */
    private void sendLocaTable(TTFHeader.TTFTable tbl, int l,
            Vector glyphIndices, byte[] glyphsInUse) {
        int runningLocaOffset = 0;
        int offset;
        int lastOffset = 0;
        int bytesOut = 0;
        boolean prevGlyphFound = false;

        if (glyphIndices.isEmpty()) {
            return;
        }
        stringStart();

        for (int i = 0; i <= maxGlyphInd; i++) {
            // Check against maxGlyphInd, so we are still emitting loca
            // offsets when i is not in the glyphIndices
            offset = lastOffset;
            if (glyphsInUse[i] != 0) {
                offset = runningLocaOffset;
                runningLocaOffset += glyphLength(i);
                if (i == maxGlyphInd) {
                    lastOffset = offset + glyphLength(i);
                } else {
                    lastOffset = runningLocaOffset;
                }
                prevGlyphFound = true;
            } else {
                if (prevGlyphFound) {
                    offset = lastOffset;
                }
                prevGlyphFound = false;
            }

            bytesOut += sendLocaEntry(offset);
        }
        // The closing entry is the end of the last glyph, which equals the total glyf size.
        bytesOut += sendLocaEntry(lastOffset);
        if (bytesOut < l) {
            sendPadBytes(l- bytesOut); /* padding */
        }
        stringEnd();
    }
    
    /**
     * Returns the entry size from locaIndexSize rather than a count of bytes sent. Short format
     * stores half the offset, so offset 32 is written as 16; glyph lengths must be even for that
     * to be exact.
     */
    private int sendLocaEntry(int offset) {
        int bytesOut =0;
        int offsetSize = locaIndexSize(indexToLocFormat);

        switch(indexToLocFormat) {
            case 0:
                sendStringShort(offset/2);
                break;
            case 1:
                sendStringInt(offset);
                break;
        }
        bytesOut += offsetSize; 

        return bytesOut;
    }

    /**
     * Only openFontFile creates instances; the 64-character buffer is the line length at which
     * dumpString flushes.
     */
    private PDFTrueType() {
        stringB = new char[64];// 64 characters per line
    }

} /* PDFTrueType */
