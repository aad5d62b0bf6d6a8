/*
 * Builds an HTML proof sheet showing which code points one TrueType font maps to glyphs. main
 * parses the font through TTFHeader into a fresh PSTargetFontStyle, logGlyphs tallies every mapped
 * code point into per-code-point and per-32-point-block counters, and reportGlyphs writes a table
 * with one row per non-empty block and one cell per code point, echoing the same grid to the log.
 * The counters and the writer are static and shared, so proofFile must be opened and logGlyphs run
 * before reportGlyphs.
 */
package com.syvinex.zmps.conversion.fontspec;

import com.syvinex.java.util.SeekableInput;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitter.Encoding;
import com.syvinex.zmps.conversion.emitter.FontCodings;
import com.syvinex.zmps.conversion.emitter.FontMetrics;
import com.syvinex.zmps.conversion.emitter.PSTargetFontStyle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Vector;

public class ProofSheet {

    /**
     * Default font folder, replaced by the first command-line argument.
     */
    private static String baseDirSourceTTF = "T:\\Engineering\\MSO_Conv\\Fonts";

    /**
     * Default font file, replaced by the second argument; a '#' suffix on it is cut off only when
     * the file path is built.
     */
    private static String fileName = "DroidSansFallback.ttf";

    /**
     * glyphs [32*i + j] accumulate the number of usages of the (i,j) glyph by
     * Unicode, whether or not normally printable by the destination view)
     */

    private static int[] blockRefs = new int[4096 * 4];

    /**
     * Usage count per code point, indexed directly by code point; logGlyphs indexes it with every
     * position of u2g, so u2g must not be longer than this array.
     */
    private static int[] glyphRefs = new int[0x400 * 0x1000];

    /**
     * HTML output opened by main and written by reportGlyphs.
     */
    private static PrintWriter proofFile;

    /**
     * A non-negative u2g entry means the code point has a glyph; e.g. u = 0x41 adds one to
     * glyphRefs[0x41] and to blockRefs[2], since 0x41 / 32 = 2.
     */
    private static void logGlyphs(FontCodings fc) {

        for (int u = 0; u < fc.u2g.length; u++) {
            if (fc.u2g[u] >= 0) {
                blockRefs[u / 32]++;
                glyphRefs[u]++;
            }
        }
    }

    private static void reportGlyphs() {

        Log.logPrintf(1, "Glyph usage report\n");

        proofFile.printf(
                "<tr><td colspan=20><b>Glyphs appearing in: %s</tr>\r\n",
                fileName);
        proofFile.printf("<tr><td colspan=20><b>" + "Printed with target font: "
                + "</tr>\r\n");

        proofFile.printf("<tr><td></tr>\r\n");

        proofFile.printf("%s\r\n", "<tr><td width=60><td width=20>");

        // Header row with one column per offset 00 to 1f inside a block.
        for (int j = 0; j < 32; j++) {
            proofFile.printf("<td width=25 align=\"center\"><b>=\"%02x\"",
                    new Integer(j));
        }
        proofFile.printf("%s\r\n", "</tr>");

        // Starts at block 1, so code points 0 to 31 are never reported even when mapped; blocks
        // with a zero count produce no row.
        for (int i = 1; i < blockRefs.length; i++) {
            int bct = blockRefs[i];

            if (bct > 0)
            {
                proofFile.printf("%s\r\n", "<tr align=\"right\">");

                Log.logPrintf(1, "  %5x:", i * 32);
                proofFile.printf("%s", "<td><b>");
                // Row label is the block's first code point in hex, e.g. block 2 is labeled 40.
                proofFile.printf("=\"%x\"", new Integer(i * 32));
                proofFile.printf("%s", "</b></td><td></td>\n");

                for (int j = 0; j < 32; j++) {

                    int gct = glyphRefs[32 * i + j];

                    if (gct > 0)
                    {
                        Log.logPrintf(1, " %2x", j);
                        proofFile.printf("%s", "<td align=\"center\">");
                        // A used code point is written as a numeric character reference so the
                        // browser draws the character itself; unused cells are shaded and hold
                        // only spaces.
                        proofFile.printf("&#%d;", new Integer(32 * i + j));
                    } else {
                        Log.logPrintf(1, "  ");
                        proofFile.printf("%s",
                                "<td bgcolor=\"f0f0f0\" align=\"center\">");
                        proofFile.printf("&#32;");
                        proofFile.printf("&#32;");
                    }

                    proofFile.printf("%s", "</td>");
                }

                Log.logPrintf(1, "\n");
                proofFile.printf("\r\n</tr>\r\n");
            }
        }
    }

    /**
     * Arguments: [folder of the TTFs [font file, with #n for a font in a collection]]; by default
     * the fixed folder and file above. The sheet is written to proofsheet.html in user.dir.
     */
    public static void main(String[] args) {
        SeekableInput si;

        Log.setStream(System.out);
        if (args.length > 0)
            baseDirSourceTTF = args[0];
        if (args.length > 1)
            fileName = args[1];
        String dirProject = System.getProperty("user.dir");
        String fileNameBase = fileName;
        // truncate spec info (#0 etc.)
        int fontIndex = fileName.indexOf('#');
        // Only the part before '#' goes into the path; TTFHeader still receives the full name.
        if (fontIndex != -1)
            fileNameBase = fileName.substring(0, fontIndex);

        String pathName = new File(baseDirSourceTTF, fileNameBase).getPath();

        String proofFileName = new File(dirProject, "proofsheet.html").getPath();

        System.out.printf("Opening proof file for write: %s\n", proofFileName);
        File proofOutFile = new File(proofFileName);
        FileOutputStream proofOutStream = null;
        try {
            proofOutStream = new FileOutputStream(proofOutFile);
        } catch (Exception e) {
            System.err.println("Error opening file " + proofFileName + "\n" + e);
            return;
        }
        proofFile = new PrintWriter(proofOutStream);

        try {
            // The output file is already created by now, so a failure here leaves an empty
            // proofsheet.html behind.
            si = SeekableInput.openFile(pathName, true);
        } catch (Exception e) {
            System.err.println("Error opening file " + pathName + "\n" + e);
            return;
        }

        proofFile.printf("%s\r\n", "<html>");
        proofFile.printf("%s\r\n", "<table>");

        PSTargetFontStyle targetFontStyle = new PSTargetFontStyle(
                new FontCodings(), new FontMetrics());
        Encoding encoding = new Encoding();
        Vector<String> glyphTable = new Vector<String>();

        // Only the effects on targetFontStyle are used afterwards; the TTFHeader object itself is
        // not kept.
        new TTFHeader(fileName, si, "", targetFontStyle, encoding, glyphTable);

        logGlyphs(targetFontStyle.fontCodings);
        reportGlyphs();

        proofFile.printf("%s\r\n", "</table>");
        proofFile.printf("%s\r\n", "</html>");

        // PrintWriter buffers, so without this flush the table may never reach the file.
        proofFile.flush();
    }
}
