/*
 * Drives the conversion of a WordprocessingML package into laid-out output sent to an emitter. The
 * static process method builds a converter up to two times: a pre-scan pass with scanning switched
 * on, followed by resetStatics, then a render pass. Each constructor wires a dispatcher, a
 * DocLayout and a ContentBuffer, then reads section data from the main part. It then parses the
 * related settings, styles, numbering, font table, theme, note and comment parts, and only after
 * that the main document body. Listeners for absent parts are created empty, so later lookups
 * always find an object. Missing-feature counts live in a static array that all passes share.
 */
package com.syvinex.zmps.conversion.docx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBaseStylesOverride;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeStyleSheet;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPPr;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPPrBase;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPPrDefault;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTRPr;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTRPrDefault;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTStyle;
import com.syvinex.image.Image;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPackage;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.compatibility.MissingFeatures;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.layout.DocLayout;
import com.syvinex.zmps.conversion.layout.LinkedTextBoxes;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parser.Blip;
import com.syvinex.zmps.conversion.parser.ParseBlips;
import com.syvinex.zmps.conversion.pptx.ParseTheme;

public class Docx2PS {


    public ContentBuffer contentBuffer;
    public Dispatch dispatcher;
    protected DocLayout docLayout;
    public NumberingListener numberingListener;
    public SectionListener sectionListener;
    public SettingsListener settingsListener;
    private StylesListener stylesListener;
    public CTOfficeStyleSheet theme;
    int tableLevel = 0;
    public String defaultAsciiFont = null;
    EndNtFootNtListener endNotesListener, footNotesListener;
    CommentListener commentsListener;
    CommentExListener commentListenerExt;
    public CTBaseStylesOverride clrSchemeOverride;
    public static IOpcPart numberingPart;

    /**
     * Private because conversion must go through process, which registers the missing-feature
     * array that countMissingFeature at the embedded-font check needs.
     */
    private Docx2PS(IOpcPackage inPackage, String startPartName, IEmitter emitter, int version) {
        dispatcher = new Dispatch(this);
        this.docLayout = new DocLayout("Docx", emitter);
        contentBuffer = new ContentBuffer(docLayout);
        new ParseBlips(contentBuffer, null);
        IOpcPart mainPart = inPackage.getPart(startPartName);
        if (mainPart == null) {
            throw new ConversionException("Invalid document - main part not found");
        }
        // Section data is read from the main part before any related part is parsed.
        this.sectionListener = new SectionListener(this);
        sectionListener.parse(mainPart);
        ApplicationInfo.setApplicationInfo(true, 0, version);
        // A name is derived from the package only when none is set, so a name already in
        // DOSettings is kept.
        if (DOSettings.getDocumentName() == null) {
            String fullName = mainPart.getPackage().getName();
            DOSettings.setDocumentName(fullName);
        }
        PartParser partParser = new PartParser(this);

        // Embedded fonts are only counted as a missing feature
        if (inPackage.getPart("word/fonts/font1.odttf") != null) {
            countMissingFeature(MF_EMBEDDED_TTF);
        }
        // The parser returns the listener built for the part, hence the cast; with no settings
        // part a default listener supplies the flag values.
        IOpcPart settingsPart = mainPart.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/settings");
        if (settingsPart != null) {
            this.settingsListener = (SettingsListener)partParser.parse(settingsPart);
        } else {
            this.settingsListener = new SettingsListener(this);
        }
        if (settingsListener!= null) {
            // These flags must reach the layout before the body is parsed at the end of the
            // constructor; each "doNot" setting is negated so the layout receives a positive
            // switch.
            this.docLayout.setConsecutiveHyphenLimit(settingsListener.consecutiveHyphenLimit);
            this.docLayout.setDoNotHyphenateCaps(settingsListener.doNotHyphenateCaps);
            this.docLayout.setHyphenationZone(settingsListener.hyphenationZone);
            this.docLayout.setMirrorMargins(settingsListener.mirrorMargins);
            this.docLayout.setPrintTwoOnOnePage(settingsListener.printTwoOnOnePage);
            this.docLayout.setUseHTMLParagraphAutoSpacing(!settingsListener.doNotUseHTMLParagraphAutoSpacing);
            this.docLayout.setBreakWrappedTableAcrossPage(!settingsListener.doNotBreakWrappedTableAcrossPage);
            this.docLayout.setUseEastAsianBreakingRules(!settingsListener.doNotUseEastAsianBreakingRules);
            this.docLayout.setUnderlineTrailingSpaces(settingsListener.underlineTrailingSpaces);
            this.docLayout.setExpandShiftEnter(!settingsListener.doNotExpandShiftReturn);
            this.docLayout.setAutofitToFirstFixedWidthCell(settingsListener.autofitToFirstFixedWidthCell);
            this.docLayout.useGridHtInTable(settingsListener.adjustLineHtInTable);
            this.docLayout.setAllowSpaceOfSameStyleInTable(settingsListener.allowSpaceOfSameStyleInTable);
            this.docLayout.ignoreHangingPunct(settingsListener.compatIgnoreHangingPunct);
            this.docLayout.setBalanceSingleByteAndDoubleByteWidth(settingsListener.balanceSingleByteAndDoubleByteWidth);
            this.docLayout.setSuppressIndentation(!settingsListener.doNotSuppressIndentation);
            this.docLayout.setUlTrailSpace(settingsListener.ulTrailSpace);
            this.docLayout.setCompatMode(settingsListener.compatMode);
        }
        // A default StylesListener stands in when the part is absent, so the style lookups below
        // always have a listener to call.
        IOpcPart stylesPart = mainPart.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles");
        if (stylesPart != null) {
            this.stylesListener = (StylesListener)partParser.parse(stylesPart);
        } else {
            this.stylesListener = new StylesListener(this);
        }

        // Stored in a static field, so the value from the latest constructed converter is visible
        // to all code and is overwritten on each pass.
        numberingPart = mainPart.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/numbering");
        if (numberingPart != null) {
            this.numberingListener = (NumberingListener)partParser.parse(numberingPart);
        } else {
            this.numberingListener = new NumberingListener(this);
        }
        IOpcPart fontTablePart = mainPart.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/fontTable");
        // The emitter is told to take up font table members only when a font table was actually
        // parsed.
        if (fontTablePart != null) {
            partParser.parse(fontTablePart);
            DocLayout.emitter.setFontTableMembers();
        }
        IOpcPart themePart = mainPart.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme");
        IOpcPart themeOverRidePart = mainPart.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/themeOverride");
        if (themePart != null) {
            partParser.parse(themePart);
        }
        // ParseTheme receives both parts even when either is null, after the theme part itself has
        // gone through the part parser.
        new ParseTheme(this, themePart, themeOverRidePart);

        IOpcPart endNotesPart = mainPart.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/endnotes");
        IOpcPart footNotesPart = mainPart.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/footnotes");
        IOpcPart commentsPart = mainPart.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/comments");
        IOpcPart commentsExtended = mainPart.getRelatedPart("http://schemas.microsoft.com/office/2011/relationships/commentsExtended");
        // Each note and comment part gets an empty listener when absent, so body references to
        // notes or comments still find a listener.
        if (endNotesPart != null) {
            this.endNotesListener = (EndNtFootNtListener)partParser.parse(endNotesPart);
        } else {
            this.endNotesListener = new EndNtFootNtListener(this, EndNtFootNtListener.END_NOTES);
        }
        if (footNotesPart != null) {
            this.footNotesListener = (EndNtFootNtListener)partParser.parse(footNotesPart);
        } else {
            this.footNotesListener = new EndNtFootNtListener(this, EndNtFootNtListener.FOOT_NOTES);
        }

        if (commentsPart != null) {
            this.commentsListener = (CommentListener)partParser.parse(commentsPart);
        } else {
            this.commentsListener = new CommentListener(this);
        }

        if (commentsExtended != null) {
            this.commentListenerExt = (CommentExListener)partParser.parse(commentsExtended);
        } else {
            this.commentListenerExt = new CommentExListener();
        }

        // The body is parsed last because its content relies on every listener set up above; the
        // content buffer is then told the document has ended.
        partParser.parse(mainPart);
        contentBuffer.documentEnd();
    }

    public static void process(IOpcPackage inPackage, String startPartName, IEmitter emitter, int version) {
        // Registered once per class load; later calls reuse the same counting array.
        if (missingCounts == null) {
            missingCounts = MissingFeatures.registerUnimplemented(mf_Messages);
        }
        // Pre-scan and render are independent switches, so a call may run both passes, one, or
        // none; statics are reset only after the pre-scan so the render pass starts from clean job
        // state.
        if (DOSettings.isPreScanEnabled(true)) {
            DOSettings.setScanning(true);
            new Docx2PS(inPackage, startPartName, emitter, version);
            resetStatics();
        }
        if (DOSettings.enableRender) {
            DOSettings.setScanning(false);
            new Docx2PS(inPackage, startPartName, emitter, version);
        }
    }

    ////////////////////
    //
    // Public interfaces
    //
    ////////////////////

    public static final int MF_CHARTS = 0;
    public static final int MF_FRAMES = 1;
    public static final int MF_LINKED_TEXTBOXES = 2;
    public static final int MF_TABLE_NESTING = 3;
    public static final int MF_TABLE_INSIDE_BORDERS = 4;
    public static final int MF_TEXTPATH = 5;
    public static final int MF_EXTERNAL_LINKED_IMAGE = 6;
    public static final int MF_EMBEDDED_TTF = 7;
    /**
     * Order must match the MF_ constants, which index both this array and missingCounts.
     */
    private static final String[] mf_Messages = {
            "Chart parts",
            "Frames",
            "Linked textboxes",
            "Nested tables",
            "\"Inside\" borders of a table",
            "Textpath (aka WordArt)",
            "UF-XX3 External linked image",
            "Embedded TTF"};
    /**
     * Null until process first registers it; countMissingFeature refuses to count before that.
     */
    private static int[] missingCounts = null;

    /**
     * Increments the counter for one feature, for example MF_EMBEDDED_TTF (7) is accepted, while 8
     * exceeds the eight messages and throws.
     */
    public static void countMissingFeature(int featureNumber) {
        if (missingCounts == null) {
            throw new ConversionException("countMissingFeature(" + featureNumber + ") Docx2PS class is not yet instantiated");
        }
        if ((featureNumber < 0) || (featureNumber >= mf_Messages.length)) {
            throw new ConversionException("countMissingFeature(" + featureNumber + ") value is out of range");
        }
        missingCounts[featureNumber]++;
    }

    public ContentBuffer getContentBuffer() {
        return contentBuffer;
    }

    public Dispatch getDispatcher() {
        return dispatcher;
    }

    /**
     * Returns the document default paragraph properties from the styles part, or null when there
     * is no styles listener or no pPrDefault.
     */
    public CTPPrBase getPPr() {
        if (stylesListener == null) {
            return null;
        }
        CTPPrDefault pPrDefault = stylesListener.getpPrDefault();
        if (pPrDefault == null) {
            return null;
        }
        return pPrDefault.pPr;
    }

    /**
     * Same lookup as getPPr for the default run properties.
     */
    public CTRPr getRPr() {
        if (stylesListener == null) {
            return null;
        }
        CTRPrDefault rPrDefault = stylesListener.getrPrDefault();
        if (rPrDefault == null) {
            return null;
        }
        return rPrDefault.rPr;
    }

    public CTStyle getStyle(String type) {
        return stylesListener.getStyle(type);
    }

    public CTStyle getStyleByName(String type, String styleName) {
        return stylesListener.getStyleByName(type, styleName);
    }

    public CTStyle getStyle(String type, String styleId) {
        return stylesListener.getStyle(type, styleId);
    }

    /**
     * Refuses a style whose parent id equals its own id, logging and returning null so a one-step
     * self reference cannot loop; longer cycles are not detected here.
     */
    public CTStyle getStyleSafe(String type, String styleId, String parentStyleId) {
        if ((parentStyleId != null) && parentStyleId.equals(styleId)) {
            Log.logPrintf(1, "!!! Style refers to itself\n");
            return null;
        }
        return stylesListener.getStyle(type, styleId);
    }


    public CTRPr styleResolve(CTRPr rPr) {
        return stylesListener.styleResolve(rPr);
    }

    public CTRPr styleResolveToggles(CTRPr rPr, CTPPr pPr) {
        return stylesListener.styleResolveToggles(rPr, pPr);
    }

    /**
     * Returns the printable width of the current page layout, not an area.
     */
    public float printablePageSize() {
        return contentBuffer.dl.page.getPrintablePageWidth();
    }

    /**
     * Clears job-wide static state in the content, text, image, property, note and textbox classes
     * and zeroes the missing-feature counts, so a following pass starts fresh.
     */
    public static void resetStatics() {
        ContentBuffer.jobEnd();
        TextProperties.jobEnd();
        Image.jobEnd();
        Blip.jobEnd();
        ParagraphProperties.jobEnd();
        FontProperties.jobEnd();
        MissingFeatures.reset();
        resetArray(missingCounts);
        DrawingProperties.jobEnd();
        EndNtFootNtListener.resetStatics();
        LinkedTextBoxes.reset();
    }

    /**
     * Zeroes the array in place rather than replacing it, so the registered array reference is
     * kept.
     */
    private static void resetArray(int[] inArr) {
        for (int i = 0; i < inArr.length; i++) {
            inArr[i] = 0;
        }
    }

    /**
     * Clears only the paragraph, font and drawing property state, a smaller subset than
     * resetStatics.
     */
    public static void jobEnd() {
        ParagraphProperties.jobEnd();
        FontProperties.jobEnd();
        DrawingProperties.jobEnd();
    }

    public CTBaseStylesOverride getClrSchemeOverride() {
        return clrSchemeOverride;
    }

}
