package com.syvinex.zmps.conversion.emitter;

import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.SeekableInput;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.fontspec.TTFHeader;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Downloads of Truetype fonts as CID-keyed Type 42 fonts
 *
 */
public class T42Font extends TrueTypeDownload {

    /**
     * Open the font file specified by <code>sourceFile</code>.
     * @param sourceFile   This is used to hash the available Truetype font files.
     *                     Usually, it will be a GS Metrics font file name.
     * @param fontStyle Not used; a default style is established for new file objects.
     * @param glyphFontName    This is an acceptable Postscript name
     * @param showFontName Not used; the show font name is derived from <code>glyphFontName</code>.
     */
    public static T42Font openFontFile(SeekableInput inSeekable,
                                          String sourceFile,
                                           PSTargetFontStyle fontStyle,
                                           String glyphFontName,
                                           String showFontName) {
        // Instances are cached per sourceFile in dirlist. A repeat call returns the first instance
        // unchanged and ignores this call's glyphFontName. The cached entry must be a T42Font or
        // the cast throws ClassCastException.
        T42Font ans;
        ans = (T42Font)dirlist.get(sourceFile);
        if (ans != null)
            return ans;

        ans = new T42Font();

        ans.ttfFontName = sourceFile;

        // The show font name is always the glyph font name plus "-show", so "Foo" becomes
        // "Foo-show". The argument passed in is discarded.
        showFontName = glyphFontName + "-show";

        ans.showFontName = showFontName;

        {
            // A fresh style is built here and filled by TTFHeader. It replaces the fontStyle
            // argument, which is never read.
            PSTargetFontStyle ttfFontStyle = new PSTargetFontStyle(new FontCodings(), new FontMetrics());
            Encoding encoding = new Encoding();
            Vector<String> glyphTable = new Vector<String>();

            ans.ttfh = new TTFHeader(sourceFile, inSeekable, "CID", ttfFontStyle, encoding, glyphTable);
            // sourceFile specifies the TTF name used in the conversion.
            ans.fontStyle = ttfFontStyle;
        }

        ans.glyphFontName = glyphFontName;

        dirlist.put(sourceFile, ans);
        return ans;
    }

    // Ignored; the show font name is derived from the glyph font name.
    @Override
    public void setShowFontName(String s) {
    }

    // Return the current show font name, sending the header first if needed.
    @Override
    public String getShowFontName(PrintStream outStream) {
        String gfn = glyphFontName;
        // headerList is static and keyed by glyph font name. The header is therefore written at
        // most once per name across all instances of a job (jobEnd clears it), even when a later
        // instance is given a different outStream.
        if (headerList.get(gfn) != null) hdrSent = true;
        else if (hdrSent) { hdrSent = false; activeChars.clear(); } // sent to an earlier job or page file
        if (!hdrSent) {
            emitFile = outStream;
            writeHeader(emitFile);
            hdrSent = true;
            headerList.put(gfn, new Boolean(true));
        }
        return showFontName;
    }

    @Override
    public void writeHeader(PrintStream outStream) {
        emitFile = outStream;

        // Dump the table as PostScript
        padString = true;
        Log.logPrintf(1,     "Downloading Type42 header:\n");
        Log.logPrintf(1,     "  TTF data source: %s\n", ttfh.inSeekable.inputPath+ttfh.suffix);
        Log.logPrintf(1,     "  Printer glyph font name: %s\n", glyphFontName);
        Log.logPrintf(1,     "  Printer show font name: %s\n", showFontName);

        emitFile.printf("%d %d %d %d", new Integer(fontStyle.fontMetrics.getxMin()),
                new Integer(fontStyle.fontMetrics.getyMin()),
                new Integer(fontStyle.fontMetrics.getxMax()),
                new Integer(fontStyle.fontMetrics.getyMax()));

        emitFile.printf(" /%s", glyphFontName);
        emitFile.printf(" %d", new Integer(ttfh.nGlyphs));
        emitFile.printf(" CIDT42Begin");

        emitFile.printf("\n");
        emitFile.printf("[\n");

        // Ten slots hold seven named tables, glyf, and the loca and gdir placeholders. Adding
        // another table means enlarging this array.
        activeTables = new TTFHeader.TTFTable[10];
        activeTableCount = 0;
        addTable("cvt ");
        addTable("fpgm");
        addTable("head");
        addTable("hhea");
        addTable("hmtx");
        addTable("maxp");
        addTable("prep");
        // The indices are captured before each add, so that HackTables can be given the directory
        // entry positions of glyf and loca.
        glyfTableIndex = activeTableCount;
        addTable("glyf");
        locaTableIndex = activeTableCount;
        activeTables[activeTableCount++] = new TTFHeader.TTFTable("loca", 0, 0, 0);           // Placeholder entry.
        activeTables[activeTableCount++] = new TTFHeader.TTFTable("gdir", 0, 0, 0);           // Placeholder entry.
        int[] t42Offsets = new int[activeTableCount];

        { // Set up the table directory
            // These are the sfnt directory header fields. With 10 tables, the largest power of two
            // is 8, so entrySelector is 3, searchRange is 128 and rangeShift is 160 - 128 = 32.
            int searchRange = 1;
            int entrySelector = 0;
            while (searchRange * 2 <= activeTableCount) {
                searchRange *= 2;
                entrySelector += 1;
            }
            searchRange *= 16;
            int rangeShift = activeTableCount * 16 - searchRange;

            try {

                stringStart();
                sendStringInt(0x00010000);
                sendStringShort(activeTableCount);
                sendStringShort(searchRange);
                sendStringShort(entrySelector);
                sendStringShort(rangeShift);

                // Collect data length and directory offsets
                runningOffset = 12 + activeTableCount * 16;
                // Table data starts after the 12-byte offset table and 16 bytes per entry, so with
                // 10 tables it starts at 12 + 10*16 = 172. Offsets advance by lengths padded to
                // four bytes: 13 becomes 16, while 16 stays 16.
                for (int i = 0; i < activeTableCount; i++) {
                    t42Offsets[i] = runningOffset;
                    TTFHeader.TTFTable tbl = activeTables[i];

                    sendStringInt(tbl.tag);
                    sendStringInt(tbl.checkSum);
                    sendStringInt(t42Offsets[i]);               // Table offset
                    sendStringInt(tbl.length);                  // Table length, not padded.
                    int l = tbl.length;
                    if (l % 4 != 0) l = l - (l % 4) + 4;        // pad the size up
                    runningOffset += l;
                }

                stringEnd();

                // Put out the various tables; glyf data is not sent with the header.
                activeTables[glyfTableIndex].length = 0;
                // glyf's length is zeroed only after the directory has been written. The directory
                // therefore still states glyf's real length, while no glyf bytes are sent here.
                runningOffset = 12+activeTableCount*16;
                for (int i = 0; i < activeTableCount; i++) {
                    TTFHeader.TTFTable tblHdr = activeTables[i];
                    int l = tblHdr.length;
                    if (l % 4 != 0) l = l - (l % 4) + 4;        // pad up

                if (l > 0) {
                if (tblHdr.name.equals("maxp")) {
                    // Raise maxInstructionDefs to at least 32.
                    emitFile.printf("%% table %s offset=0x%x/%x length=0x%x\n", tblHdr.name,
                            new Integer(tblHdr.offset), new Integer(runningOffset), new Integer(tblHdr.length));

                    // The 16-bit field at byte 20 of maxp is rewritten with a value of at least
                    // 32. The bytes before and after it are copied unchanged, up to the padded
                    // length l.
                    int offset = tblHdr.offset;
                    int limit = offset+l;
                    int l1 = offset+20;
                    emitFile.printf("%% string offset=0x%x length=0x%x\n", new Integer(offset),
                        new Integer(limit-offset));
                    ttfh.inSeekable.seek(offset);

                    stringStart();
                    for (; offset < l1; offset++) {
                        int b = ttfh.inSeekable.readByte();
                        sendStringByte(b);
                    }

                    {
                        int numIdef = ttfh.inSeekable.readShort();
                        if (numIdef < 32) numIdef = 32;
                        sendStringShort(numIdef);
                        offset += 2;
                    }

                    for (; offset < limit; offset++) {
                        int b = ttfh.inSeekable.readByte();
                        sendStringByte(b);
                    }
                    stringEnd();
                }
                else {
                    sendTable(tblHdr, l);
                }
                }

                // Zero-length tables (such as glyf) are not sent here.

                runningOffset += l;
            }

            emitFile.printf("] def\n");
            // These arguments are the byte positions of the glyf and loca directory entries, for
            // example 124 and 140 when glyf sits at index 7.
            emitFile.printf("%d %d HackTables\n", new Integer(12+glyfTableIndex*16),
                    new Integer(12+locaTableIndex*16));
        } catch (IOException e) {
            throw new ConversionException("Error writing header for " + glyphFontName + e, e);
        }
            }

        emitFile.printf("/%s\n", showFontName);

        emitFile.printf("CIDT42End\n");
    }

    static private Hashtable<String, Boolean> headerList = new Hashtable<String, Boolean>();

    // The next job or page file starts without any header sent.
    @Override
    public void jobEnd() {
        super.jobEnd();
        headerList.clear();
    }

    /**
     * Flushes one 64-char line only when the buffer is full, then lets stringCheck split strings
     * that have grown long.
     */
    @Override
    protected void dumpString() {
        // Flush the buffer as a single line once it is full
        if (stringI >= 64) {
            // Convert the buffer to a string and place it into emitFile
            String s = new String(stringB);
            // This prints all of stringB, so it relies on the buffer being exactly 64 chars and
            // full when flushed.
            emitFile.printf("%s\n", s);
            stringI = 0;
        }
        stringCheck();
    }

    /**
     * Internal method performs TrueType string management buffer
     * for table downloads.
    */
    @Override
    protected void stringCheck()
    {
        // Once stringTot reaches 65504, the current string is closed and a new one opened, so long
        // table data is split across several strings.
        if (stringTot >= 65504) {
            stringTot = 0;
            stringEnd();
            stringStart();
        }
    }

    private T42Font() {
        // The size must match the 64-char flush threshold in dumpString, which prints the whole
        // array.
        stringB = new char[64];     // String line buffer
    }
}
