package com.syvinex.zmps.conversion.parser;

import com.syvinex.image.Image;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.InvalidFormatException;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.compatibility.MissingFeatures;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.layout.AsianTypography;
import com.syvinex.zmps.conversion.layout.DocLayout;
import com.syvinex.zmps.conversion.layout.PageLayout;
import com.syvinex.zmps.conversion.layout.ParagraphProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;

public class Doc2PS {

    WBFDoc wbfd;
    WBFStream s_data;
    WBFStream s_table;
    WBFStream s_wordDocument;
    WBFStream s_main;
    int destinationPrinter;

    ParseParas parseParas;
    ParseTexts parseTexts;
    private ParseSections parseSections;
    ParseFonts parseFonts;
    ParseFSAs parseFSAs;
    ParseDrawings parseDrawings;
    ParseStyles parseStyles;
    ParseLists parseLists;
    ParseTextBoxes parseTextBoxes;
    ParseHeadersFooters parseHeadersFooters;
    ParseBlips parseBlips;
    ParseDocument parseDocument;
    ParseBookMarks parseBookMarks = null;
    ParseEndNtFootNt parseEndNotes;
    ParseDocProps parseDocProps;
    DocLayout dl;
    ContentBuffer cb;

    private static int[]missingCounts = null;
    private final static int noEmbedFonts = 0;
    private static String []noFeatures = {
        "Embedded TTF"
    };

    int cpText;
    int cpFtn;
    int cpHdr;
    int cpMcr;
    int cpAtn;
    int cpEdn;
    int cpTxbx;
    int cpHdrTxbx;
    int cpLim;

    boolean fDntULTrlSpc;
    int autoTab;

    ParseEndNtFootNt parseFootNotes;
    
    private int sectionParaCount;

    public Doc2PS(WBFDoc wbfd, WBFStream s_main,
                  IEmitter emitter)
        throws InvalidFormatException {
        this.wbfd = wbfd;
        this.s_main = s_main;
        int flags10 = s_main.getShort(10);
        if ((flags10 & 0x100) != 0)
            throw new InvalidFormatException("File is encrypted");

        WBFStream s_0table = wbfd.openStream("0Table");
        WBFStream s_1table = wbfd.openStream("1Table");
        if (missingCounts == null)
            missingCounts = MissingFeatures.registerUnimplemented(noFeatures);
        if (s_0table != null && s_1table != null) {
            int flags = s_main.getShort(10);
            boolean fWhichTblStm = (flags & 0x200) != 0;

            if (fWhichTblStm)
                s_table = s_1table;
            else
                s_table = s_0table;
        }
        else if (s_1table != null)
            s_table = s_1table;
        else
            s_table = s_0table;

        s_data = wbfd.openStream("Data");
        s_wordDocument = wbfd.openStream("WordDocument");

        if (s_table == null) {
            Log.logPrintf(1, "!!!  Unrecognized version of Word; Table stream missing.");
            WBFStream s_compobj = wbfd.openStream("\u0001CompObj");
            if (s_compobj != null) {
                String tag = s_compobj.getString8c(32, 18);
                if (tag.equals("Microsoft Word 6.0"))
                    throw new InvalidFormatException("Unsupported Word file format (Word 6.0)");
            }
            wbfd.openStream("\u0005SummaryInformation");
            wbfd.openStream("\u0005DocumentSummaryInformation");
            throw new InvalidFormatException("Unsupported Word file format (Unknown)");
        }

        if (DOSettings.isPreScanEnabled(true)) {
            DOSettings.setScanning(true);
            process(wbfd, s_main, emitter);
        }
        if (DOSettings.enableRender) {
           missingCounts = null;
           resetStatics();
           cb = null;
           DOSettings.setScanning(false);
           process(wbfd, s_main, emitter);
        }
    }

    private void process(WBFDoc wbfd, WBFStream s_main,
                         IEmitter emitter) {
        if (missingCounts == null)
            missingCounts = MissingFeatures.registerUnimplemented(noFeatures);
        parseFonts = new ParseFonts(this);
        DrawingHost dh = new DrawingHostWord(this);
        parseDrawings = new ParseDrawings(s_main, s_table, dh, true);
        parseBlips = new ParseBlips(cb, s_main);
        parseDrawings.setParseBlips(parseBlips);
        parseParas = new ParseParas(this);
        parseTexts = new ParseTexts(this, parseParas, parseDrawings, parseStyles);
        parseLists = new ParseLists(this, parseParas, parseTexts);
        parseSections = new ParseSections(this, parseTexts);
        parseStyles = new ParseStyles(this, parseTexts, parseParas);
        parseFSAs = new ParseFSAs(this, parseTexts);
        parseDocument = new ParseDocument(this);
        parseBookMarks = new ParseBookMarks(this);
        parseDocProps = new ParseDocProps(this);

        // set up cp's for things local to this section
        int p = 0;
        cpText = p;
        p += s_main.getInt(76); // ccpText
        cpFtn = p;
        p += s_main.getInt(80); // ccpFtn
        cpHdr = p;
        p += s_main.getInt(84); // ccpHdd
        cpMcr = p;
        p += s_main.getInt(88); // ccpMcr
        cpAtn = p;
        p += s_main.getInt(92); // ccpAtn
        cpEdn = p;
        p += s_main.getInt(96); // ccpEdn
        cpTxbx = p;
        p += s_main.getInt(100); // ccpTxbx
        cpHdrTxbx = p;
        p += s_main.getInt(104); // ccpHdTxbx
        cpLim = p;
        int flags = parseDocument.getInt(6);
        if ((flags & 0x8000) != 0)
            missingCounts[noEmbedFonts]++;

        // Set up our textflow elements
        parseHeadersFooters =
            new ParseHeadersFooters(this, cpHdr, cpMcr);
        parseEndNotes =
            new ParseEndNtFootNt(this, cpEdn, 0);
        parseFootNotes =
            new ParseEndNtFootNt(this, cpFtn, 1);
        Cursor subCurs = new Cursor(this);
        if (cpHdrTxbx > cpTxbx || cpLim > cpHdrTxbx)
            parseTextBoxes =
                new ParseTextBoxes(this, parseTexts, subCurs, cpTxbx, cpHdrTxbx, cpLim);
        ApplicationInfo.setApplicationInfo(false, 0, 2003);
        if (DOSettings.getDocumentName() == null)
            DOSettings.setDocumentName(wbfd.in_name);
        dl = new DocLayout("file", emitter);
        cb = new ContentBuffer(dl);
        int copts60 = parseDocument.getShort(8);
        if ((copts60 & 0x4000) != 0)
            fDntULTrlSpc = true;
        dl.setBalanceSingleByteAndDoubleByteWidth(true);
        if ((copts60 & 0x8000) != 0) {
            boolean fDntBln = true;
            dl.setBalanceSingleByteAndDoubleByteWidth(!fDntBln);
        }
        autoTab = parseDocument.getShort(10);
        dl.exchangeRotatedOffsets = true;
        convert();
    }

    private void convert() {
        // convert from index to binary parse tree to PS text stream
        int nFib = s_main.getShort(2);
        int cbrgfclcb = s_main.getShort(152);
        int cswnew = s_main.getShort(154 + cbrgfclcb * 8);
        if (cswnew != 0) {
            nFib = s_main.getShort(156 + cbrgfclcb * 8);
        }
        Cursor curs = new Cursor(this);
        int fcPlcfsed = s_main.getInt(202);
        int lcbPlcfsed = s_main.getInt(206);
        int ccpText = s_main.getInt(76);
        if (nFib >= 217 && !fDntULTrlSpc)
            dl.setUnderlineTrailingSpaces(true);
        int sct = (lcbPlcfsed - 4) / 16;
        int flags = parseDocument.getInt(0);
        int flags2 = parseDocument.getInt(4);
        int flags3 = parseDocument.getInt(48);
        int flags4 = parseDocument.getInt(90);
        boolean compressPunct = ((flags4 >> 1) & 0x01) == 0x01;
        if (compressPunct)
            AsianTypography.charSpacingType = 1;
        boolean compressPunctKana = ((flags4 >> 1) & 0x02) == 0x02;
        if (compressPunctKana)
            AsianTypography.charSpacingType = 2;
        boolean fFacingPages = ((flags & 0x0001) != 0);
        if ((flags2 & 0x00200000) != 0)  // fMirrorMargins
            dl.setMirrorMargins(true);
        boolean ver97 = ((flags2 & 0x00400000) != 0);
        int epc = flags3 & 0x03; // epc - end note placement code
        int copts = parseDocument.getInt(512);
        boolean doNotUseHtmlAutoSpacing = ((copts >> 2) & 1) != 0;
        boolean dontBreakWrappedTables = ((copts >> 10) & 1) != 0;
        if (nFib == 193) {
            doNotUseHtmlAutoSpacing = true;
            dontBreakWrappedTables = true;
        }
        if (nFib > 217) {
            int mycopts = parseDocument.getInt(508);
            boolean expandShiftEnter = ((mycopts >> 13) & 0x01) != 0;
            dl.setExpandShiftEnter(expandShiftEnter);
            int coptsBG = parseDocument.getInt(596);
            boolean displayBackgroundShape = ((coptsBG>>7)&1) != 0;
            DOSettings.printpagebackground = displayBackgroundShape;
        }
        if (ver97)
            dontBreakWrappedTables = true;
        dl.setBreakWrappedTableAcrossPage(!dontBreakWrappedTables);
        dl.setUseHTMLParagraphAutoSpacing(!doNotUseHtmlAutoSpacing);
        int[]myStories = new int[6];
        for (int i=0; i<6; i++)
            myStories[i] = -1;
        boolean lastCharIsBrk = false;
        ParseParas.ParaProperties lastBrkPara = null;
        sectionParaCount = 0;
        for (int si = 0; si < sct; si++) {
            int sbase = s_table.getInt(fcPlcfsed + 4 * si);
            int slim = s_table.getInt(fcPlcfsed + 4 * (si + 1));
            if (ccpText < slim)
                slim = ccpText;
            int sedx_p = s_table.getInt(fcPlcfsed + 4 * sct + 4 + 12 * si + 2);
            int next_sp = -1;
            if (si + 1 < sct)
                next_sp = s_table.getInt(fcPlcfsed + 4 * sct + 4 + 12 * (si + 1) + 2);
            PageLayout nextPage = null;
            if (next_sp != -1) {
                nextPage = new PageLayout();
                parseSections.getProperties(next_sp, nextPage);
            }
            PageLayout pageLayout = new PageLayout();
            parseSections.resetEndNotePr();
            parseSections.getProperties(sedx_p, pageLayout);
            parseEndNotes.setShowEndNotes(parseSections.showEndNotes);
            if (parseSections.showEndNotes) {
                parseEndNotes.setNumFmt(parseSections.endNoteNumFmt);
                parseEndNotes.setResetCount(parseSections.resetEndNoteAutoCount,
                                            parseSections.endNoteNumOffset);
            }
            parseFootNotes.setShowEndNotes(true);
            parseFootNotes.setNumFmt(parseSections.footNoteNumFmt);
            parseFootNotes.setResetCount(parseSections.resetFootNoteAutoCount,
                                         parseSections.footNoteNumOffset);
            Log.logPrintf(2, ">Section brkCode=%d\n", pageLayout.breakCode);

            ParseTexts.setIgnoreBrCharCP(-1);
            ParagraphProperties last = null;
            if (lastBrkPara != null)
                last = lastBrkPara.layout;
            cb.sectionStart(pageLayout, sct, si, last, false);
            Log.indent(2, 4);
            dl.bgPage = parseDrawings.getPageBox(s_table, cb);
            int storyBase = 6+si*6;
            for (int i=0; i<6; i++)
                if (parseHeadersFooters.isActive(storyBase + i))
                    myStories[i] = storyBase + i;
            if (fFacingPages) {
                parseHeadersFooters.convert(myStories[0], 0);
                parseHeadersFooters.convert(myStories[1], 1);
                parseHeadersFooters.convert(myStories[2], 2);
                parseHeadersFooters.convert(myStories[3], 3);
            } else {
                parseHeadersFooters.convert(myStories[1], 0);
                parseHeadersFooters.convert(myStories[1], 1);
                parseHeadersFooters.convert(myStories[3], 2);
                parseHeadersFooters.convert(myStories[3], 3);
            }
            parseHeadersFooters.convert(myStories[4], 4);
            parseHeadersFooters.convert(myStories[5], 5);
            lastCharIsBrk = false;
            lastBrkPara = null;
            int c;
            sectionParaCount = 0;
            // If the section ends with a page break character, remember
            // to ignore it and keep its paragraph for the next section
            if (sbase<slim) {
                curs.setCp(sbase);
                curs.setCpLim(slim);
                curs.setCp(slim-1);
                c = curs.theChar;
                if (c == 12) {
                    ParseTexts.setIgnoreBrCharCP(curs.cp);
                    lastCharIsBrk = true;
                }
            }
            curs.setCp(sbase);
            curs.setCpLim(slim);
            while (curs.cp < slim) {
                ParseParas.ParaProperties pp =
                    parseParas.getProperties(curs);
                lastBrkPara = pp;
                if ((pp.row.isTable==true) && (pp.isFrame==false)) {
                   parseParas.resetScanCursorStack();
                   parseParas.convertTable(curs, pp, true);
                   sectionParaCount++;
                } else if (pp.isFrame) {
                   parseParas.convertFrame(curs, pp);
                   sectionParaCount++;
                } else {
                   parseParas.convert(curs, pp);
                   sectionParaCount++;
                }
            }
            if (!lastCharIsBrk)
                lastBrkPara = null;
            boolean endNotesPresent = false;
            // printing end notes at the end of each section
            if ((si == sct-1) || parseEndNotes.isShowEndNotes(epc))
                endNotesPresent = parseEndNotes.sendNotes(endNotesPresent);
             // printing footnotes at the end of each section
            if ((si == sct-1) || parseFootNotes.isShowEndNotes(epc))
                endNotesPresent = parseFootNotes.sendNotes(endNotesPresent);
            cb.sectionEnd(sct, si);
            Log.indent(2, 0);
        }
        cb.documentEnd();
    }
    
    public int getSectionParaCount(){
        return sectionParaCount;
    }

    private void resetStatics() {
        Cursor.jobEnd();
        ContentBuffer.jobEnd();
        TextProperties.jobEnd();
        Image.jobEnd();
        Blip.jobEnd();
        ParseParas.jobEnd();
        MissingFeatures.reset();
        ParseEndNtFootNt.resetStatics();
    }
}
