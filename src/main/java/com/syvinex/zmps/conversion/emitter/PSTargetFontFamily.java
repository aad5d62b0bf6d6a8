/*
 * Holds one target font family's four style slots (regular, bold, italic, bold-italic) and the
 * family-wide data the emitter needs. When incremental font download is on, init or
 * initEmbeddedDownload resolve each style to a TrueType file. The file is chosen from its direct
 * name, custom or table substitutions, premium and public substitutes, or two fixed fallback
 * files. installT42 then has the emitter open it and switches the style to CID coding. getStyle
 * triggers a one-time load of codings, widths, kerning and glyph bounds from a FontMetricsReader,
 * keyed by winName plus a style suffix. Styles that lack a file or codings borrow another style,
 * so several slots can end up sharing one object. emitter must be set before any TrueType search
 * runs.
 */
package com.syvinex.zmps.conversion.emitter;

import com.syvinex.java.util.SeekableInput;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.FontInfoManager;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.ITargetFontFamily;
import com.syvinex.zmps.conversion.emitterapi.ITargetFontStyle;
import com.syvinex.zmps.conversion.fontspec.DraftQualitySpec;
import com.syvinex.zmps.conversion.fontspec.FontMetricsPack;
import com.syvinex.zmps.conversion.fontspec.FontMetricsReader;
import com.syvinex.zmps.conversion.fontspec.FontTable;
import com.syvinex.zmps.conversion.fontspec.SystemTTF;
import com.syvinex.zmps.conversion.fontspec.TTFSubstitution;
import com.syvinex.zmps.conversion.sdkapi.IIPSProcess;
import com.syvinex.zmps.conversion.sdkglue.CallbackManager;

/**
 * <p/>
 * A collection of the information that pertains to a single target font name,
 * namely the data that the PDL emitter as a whole needs.
 */
public class PSTargetFontFamily implements ITargetFontFamily {

    /**
     * Key for every lookup in this class: substitution entries and metric data use winName plus a
     * style suffix, and the font table uses it alone.
     */
    public String winName;
    public String PSregularName, PSboldName, PSitalicName, PSbolditalicName;
    /**
     * A null or empty file name means the style has no direct file; init then skips that style's
     * search entirely.
     */
    public String regularFileName, boldFileName, italicFileName, bolditalicFileName; // For loading true type fonts
    public String fontTableFamilyName = "";
    /**
     * Filled only by setFontTablePanose or copy; isSerif reads its second byte.
     */
    public byte[] panose;
    public int supported;
    @Deprecated
    public boolean isCID;
    /**
     * installT42 sets this to true as soon as any style gets a TrueType font with glyphs.
     */
    public boolean isT42;       // True if currently true type functionality
    public double emboldeningFactor;
    /**
     * installT42 clears this once any style is installed from a TrueType file.
     */
    public MultiMaster multiMaster;
    public PDLEmitter emitter = null;

    /**
     * Makes installStyles run once per instance; a copy starts with this false, so its first
     * getStyle loads metrics again.
     */
    private boolean installed=false;

    /**
     * After fallbacks these slots may point at the same object, so changing one style's fields can
     * change several slots.
     */
    protected PSTargetFontStyle regularStyle = null;
    protected PSTargetFontStyle boldStyle = null;
    protected PSTargetFontStyle italicStyle = null;
    protected PSTargetFontStyle bolditalicStyle = null;

    /**
     * Default constructor
     */
    public PSTargetFontFamily() {
    }

    /**
     * Gives each slot a fresh style that holds its printer name; the PS*Name fields are left unset
     * here.
     */
    public PSTargetFontFamily(
            String wName,
            String rpsName, String rFile,
            String bpsName, String bFile,
            String ipsName, String iFile,
            String bipsName, String biFile,
            double bfact, boolean ist42,
            MultiMaster multi) {

        regularStyle=new PSTargetFontStyle(null,null);
        boldStyle=new PSTargetFontStyle(null,null);
        italicStyle=new PSTargetFontStyle(null,null);
        bolditalicStyle=new PSTargetFontStyle(null,null);


        winName = wName;
        regularStyle.printerFontName = rpsName;
        regularFileName = rFile;
        boldStyle.printerFontName = bpsName;
        boldFileName = bFile;
        italicStyle.printerFontName = ipsName;
        italicFileName = iFile;
        bolditalicStyle.printerFontName = bipsName;
        bolditalicFileName = biFile;
        emboldeningFactor = bfact;
        isT42 = ist42;
        multiMaster = multi;
    }

    /**
     * Regular is resolved first, and the other styles are tried only if regular got a TrueType
     * font; a style that fails is replaced by the regular style object itself. Because empty file
     * names skip searchForTTF, substitutions and fallbacks are never tried for those styles here.
     * Example: regular opens and bold's file name is empty, so boldStyle becomes regularStyle.
     */
    void init(PDLEmitter emit) {
        emitter = emit;
        if (DOSettings.incrementalFontDownload) {
            if (!(regularFileName == null || regularFileName.equals(""))) {
                searchForTTF(regularStyle, regularFileName, winName, "_r");
            }

            if (regularStyle.trueTypeDLFont != null) {
                // Regular maps currently to a file:
                boldStyle=loadStyle(boldStyle,boldFileName,"_b");
                italicStyle=loadStyle(italicStyle,italicFileName,"_i");
                bolditalicStyle=loadStyle(bolditalicStyle,bolditalicFileName,"_bi");
            }

        }
    }

    /**
     * Returns the given style if its file opened with glyphs, otherwise regularStyle, so the
     * caller's slot is reassigned either way.
     */
    private PSTargetFontStyle loadStyle(PSTargetFontStyle style, String fileName, String type) {
        boolean hasStyle = false;
        if (!(fileName == null || fileName.equals(""))) {
            searchForTTF(style, fileName, winName, type);
            if (style.trueTypeDLFont != null) hasStyle = true;
        }

        if (!hasStyle) style = regularStyle;

        return style;
    }


    /**
     * Used when embedding font downloads. Styles whose file cannot be found
     * borrow another style of the family that was found.
     */
    public void initEmbeddedDownload(PDLEmitter emit) {
        // Unlike init, all four styles are searched even with null names, so substitutions and
        // fallbacks apply to each one.
        emitter = emit;
        if (DOSettings.incrementalFontDownload) {

            searchForTTF(regularStyle, regularFileName, winName, "_r");
            searchForTTF(boldStyle, boldFileName, winName, "_b");
            searchForTTF(italicStyle, italicFileName, winName, "_i");
            searchForTTF(bolditalicStyle, bolditalicFileName, winName, "_bi");


            // The gap filling runs in a fixed order, and each later check sees the earlier
            // reassignments. Example: only italic is found, so regular takes italic; bold and
            // bold-italic then see regular as found and also take it, leaving all four slots on
            // italic's object. If nothing is found, no slot changes.
            if (regularStyle.trueTypeDLFont == null) {
                if (boldStyle.trueTypeDLFont != null) regularStyle = boldStyle;
                else if (italicStyle.trueTypeDLFont != null) regularStyle = italicStyle;
                else if (bolditalicStyle.trueTypeDLFont != null) regularStyle = bolditalicStyle;
            }
            if (boldStyle.trueTypeDLFont == null) {
                if (regularStyle.trueTypeDLFont != null) boldStyle = regularStyle;
                else if (italicStyle.trueTypeDLFont != null) boldStyle = italicStyle;
                else if (bolditalicStyle.trueTypeDLFont != null) boldStyle = bolditalicStyle;
            }
            if (italicStyle.trueTypeDLFont == null) {
                if (regularStyle.trueTypeDLFont != null) italicStyle = regularStyle;
                else if (boldStyle.trueTypeDLFont != null) italicStyle = boldStyle;
                else if (bolditalicStyle.trueTypeDLFont != null) italicStyle = bolditalicStyle;
            }
            if (bolditalicStyle.trueTypeDLFont == null) {
                if (regularStyle.trueTypeDLFont != null) bolditalicStyle = regularStyle;
                else if (boldStyle.trueTypeDLFont != null) bolditalicStyle = boldStyle;
                else if (italicStyle.trueTypeDLFont != null) bolditalicStyle = italicStyle;
            }
        }
    }

    /**
     * If draft quality is preferred, we can adjust font
     * parameter messages for speed here.
     */
    public void adjustMultiMaster() {
        // Only acts when draft quality is enabled and the family still has a multiple-master
        // description; installT42 may already have cleared it.
        if (DOSettings.draftQuality) {
            if (multiMaster != null) {
                DraftQualitySpec.adjustMultiMaster(multiMaster);
            }
        }
    }

    /**
     * Search for a true type font file
     */
    private void searchForTTF(PSTargetFontStyle fontStyle, String targetTTF, String targetFontName, String suffix) {
        // ttfName tracks the file actually opened and is passed to installT42, where it forms the
        // printer font name.
        SeekableInput seekable = null;
        String ttfName = targetTTF;
        /**
         * First try the specific true type name if one
         * is provided.
         */
        if (ttfName != null) seekable = getSeekableFromTTFName(ttfName, targetFontName);
        // Substitution keys are the family name plus the style suffix, for example winName
        // followed by "_b" for bold.
        if (seekable == null) {
            /**
             * If the font file cannot be found, then check for
             * both custom and non-custom TrueType substitutions
             * (both of which may not be present), then the premium
             * and public substitutes, and finally the fallback fonts.
             */
            String customSub = TTFSubstitution.getCustomSub(targetFontName + suffix);
            TTFSubstitution.Sub sub = TTFSubstitution.getSub(targetFontName + suffix);
            // The whole chain below runs only if at least one substitution entry exists for the
            // key. With none, seekable stays null, the style gets no TrueType font and no warning
            // is issued.
            if(customSub!= null || sub!=null) {
                if (customSub!= null) {
                    // Absolute paths are opened directly, plain names are searched like any other font
                    if (customSub.startsWith("\\") || customSub.startsWith("//") ||
                            customSub.startsWith("C:\\") || customSub.startsWith("C://")) {
                        // Backslashes become forward slashes before the absolute path is opened
                        // directly, bypassing the system and bundled lookups.
                        customSub = customSub.replace('\\', '/');
                        seekable = getSeekableFromTTFNameCustom(customSub);
                    } else seekable = getSeekableFromTTFName(customSub,"sub:" + targetFontName);
                    if (seekable != null) {
                        Log.logPrintf(1,
                                "Using custom substitution %s=>"+customSub+"\n",targetFontName+suffix);
                        // The printer name uses only the last path segment, for example
                        // "//host/dir/face.ttf" gives "face.ttf".
                        String[] split=customSub.split("/");
                        int index = split.length;
                        ttfName=customSub;
                        ttfName=split[index-1];
                    }
                }
                // Premium substitutes are tried only when enabled in settings and only if the
                // custom substitution did not open.
                if( seekable == null && DOSettings.enablePremiumFonts && sub!=null ) {
                    if(sub.premium!=null && !sub.premium.equals("")) {
                        String premiumTtf=sub.premium;
                        seekable=getSeekableFromTTFName(premiumTtf,"sub:" + targetFontName);
                        if( seekable!=null) ttfName=premiumTtf;
                    }
                }
                if(seekable==null && sub!=null) {
                    if(sub.publicfont !=null && !sub.publicfont.equals("")) {
                        String publicTtf=sub.publicfont;
                        seekable=getSeekableFromTTFName(publicTtf,"sub:" + targetFontName);
                        if( seekable!=null) ttfName=publicTtf;
                    }
                }

                // If the first fallback file does not open, the second is tried. The warning below
                // is issued whenever this branch runs, naming the second file even if neither file
                // opened.
                if( seekable == null ) {
                    String fallbackTtf="DroidSansFull.ttf";
                    seekable=getSeekableFromTTFName(fallbackTtf,"fallback:" + targetFontName);
                    if( seekable!=null) ttfName=fallbackTtf;
                    else {
                        fallbackTtf="DejaVuSans_0.ttf";
                        seekable=getSeekableFromTTFName(fallbackTtf,"fallback:" + targetFontName);
                        if( seekable!=null) ttfName=fallbackTtf;
                    }
                    // An empty target name suppresses the fallback warning.
                    if(!targetFontName.equals("")) {
                        String desc = "Fallback output font; target "+
                                targetFontName+" replaced with "+fallbackTtf;
                        CallbackManager.call_WARNING(IIPSProcess.WARNING_FALLBACK_FONT, desc, targetFontName, fallbackTtf);
                    }
                }

            }

        }
        // Installation happens only when some source opened; otherwise the style keeps a null
        // trueTypeDLFont, which init and initEmbeddedDownload treat as not found.
        if (seekable != null) {
            installT42(fontStyle, seekable, ttfName);
        }
    }

    /**
     * Anything from the first "#" on is dropped before opening, for example "face.ttc#1" opens
     * "face.ttc". getDownloadPrinterFontName keeps that part in the printer name. System fonts are
     * tried first when enabled, and the result is marked as a system font. Otherwise, or if that
     * fails, the bundled resource under fonts/TrueType/ is used. fontName is used only in the log
     * message.
     */
    private SeekableInput getSeekableFromTTFName(String ttfName, String fontName) {
        // Strip any "#" suffix from the file name
            int index = ttfName.indexOf("#");
            if(index>=0) {
                ttfName=ttfName.substring(0,index);
            }
        SeekableInput seekable = null;
        if (DOSettings.enableSystemFonts) {
            String pathname = SystemTTF.systemFontPath(ttfName);
            seekable = SeekableInput.openResourceCustom(pathname, false);
            if (seekable != null) {
                Log.logPrintf(1,
                        "Using System Font %s\n", pathname);

                seekable.system = true;
                return seekable;
            } else {
                Log.logPrintf(1,
                        "Unable to find System Font %s", pathname);
                Log.logPrintf(1,
                        " (original %s)\n", fontName);
            }
        }

        seekable = SeekableInput.openResource("fonts/TrueType/" + ttfName, false);
        return seekable;
    }

    /**
     * Opens the exact path given, with no "#" stripping and no system or bundled lookup.
     */
    private SeekableInput getSeekableFromTTFNameCustom(String ttfName) {
        SeekableInput seekable = null;
        seekable = SeekableInput.openResourceCustom(ttfName, false);
        return seekable;
    }

    /**
     * Install the true type font information
     */
    private void installT42(PSTargetFontStyle style, SeekableInput si, String ttfName) {
        // Emitter will hand back the proper generic name to use
        // for true type
        String showFontName;
        // Embedded styles keep their existing printer name; others get a name derived from the
        // file. The glyph font is named after it with "-glyphs" appended.
        if (style.embeddedFlag)
            showFontName = style.printerFontName;
        else
            showFontName = getDownloadPrinterFontName(ttfName);
        String glyphFontName = showFontName + "-glyphs";
        style.trueTypeDLFont = emitter.openTTFontFile(si, ttfName, style, glyphFontName, showFontName);
        // A file without glyphs is discarded by resetting the font to null, so callers fall back
        // as if it had not been found.
        if (!style.trueTypeDLFont.ttfh.hasGlyphs)
            style.trueTypeDLFont = null;
        if (style.trueTypeDLFont != null) {
            // style.fontCodings must already be non-null here. Success also changes family-wide
            // state: isT42 becomes true and multiMaster is dropped.
            style.printerFontName = showFontName;
            style.fontCodings.isCID = true;
            isT42 = true;
            multiMaster = null; // Can't use multimaster with true type files
        }
    }

    /**
     * Return a copy
     */
    public PSTargetFontFamily copy() {
        // Each slot is copied separately through its own style's copy, so slots that shared one
        // object are copied one by one. multiMaster, emitter and the panose array are shared by
        // reference with the original.
        PSTargetFontFamily copy;

        copy = new PSTargetFontFamily(
                winName,
                PSregularName, regularFileName,
                PSboldName, boldFileName,
                PSitalicName, italicFileName,
                PSbolditalicName, bolditalicFileName,
                emboldeningFactor, isT42, multiMaster);


        copy.regularStyle=regularStyle.copy();
        copy.boldStyle=boldStyle.copy();
        copy.italicStyle=italicStyle.copy();
        copy.bolditalicStyle=bolditalicStyle.copy();

        copy.isCID = isCID;
        copy.emitter = emitter;

        // Font table info is part of an engine's info
        // need to be copied here to get it into the clones
        copy.fontTableFamilyName = fontTableFamilyName;
        copy.panose = panose;

        return copy;
    }




    ///////////////////////////////////////////////////////////////////////////
    //// INTERFACE PHASE
    ///////////////////////////////////////////////////////////////////////////



    /* (non-Javadoc)
     * @see com.syvinex.zmps.conversion.emitterapi.ITargetFontFamily#getWinName()
     */
    @Override
    public String getWinName() {
        return winName;
    }

    /**
     * If no reader is set, installMetrics fetches one from FontInfoManager on first use and keeps
     * it here.
     */
    protected FontMetricsReader fmr;


    // Interface functions
    @Override
    public void setReader(FontMetricsReader fmr) {
        this.fmr = fmr;
    }


    /* (non-Javadoc)
     * @see com.syvinex.zmps.conversion.emitterapi.ITargetFontFamily#getStyle(boolean, boolean)
     */
    @Override
    public ITargetFontStyle getStyle(boolean isBold, boolean isItalic) {
        // The first call on an instance performs the deferred metric load, so setters for codings,
        // metrics and embedding must run before it to take effect.
        installStyles();

        if (!isBold)
            if (!isItalic)
                return regularStyle;
            else return italicStyle;
        else
        if (!isItalic)
            return boldStyle;
        else return bolditalicStyle;
    }

    /**
     * Builds the printer font name for a downloaded true type file
     *
     * @param ttfName
     * @return
     */
    private String getDownloadPrinterFontName(String ttfName) {
        // Examples: "Face.ttf" gives "Face-42", "Face.ttc#2" gives "Face#2-42", and a name with no
        // dot, or one starting with a dot, keeps its whole text before "-42".
        String inBase = ttfName;
        int index = ttfName.indexOf('.');
        if( index > 0) inBase = ttfName.substring(0, index);
        index = ttfName.indexOf("#");
        if(index>=0) inBase += ttfName.substring(index);
        String printerFontName = inBase + "-42";
        return printerFontName;
    }


    /**
     * INSTALLATION FUNCTIONS
     */

    /**
     * Deferred install of font metrics and codings
     */
    private void installStyles() {
        // The flag is set before loading, so a second call does not retry even if loading failed
        // partway.
        if (installed) return;
        installed=true;

        // Each slot is loaded under its own suffix. A slot sharing another slot's object is loaded
        // again, but installMetrics skips it once its codings have mapSources32 set.
        installMetrics(regularStyle, "_r");
        installMetrics(boldStyle, "_b");
        installMetrics(italicStyle, "_i");
        installMetrics(bolditalicStyle, "_bi");

        // Bold-italic is filled before bold and italic fall back to regular, so "bold's codings"
        // here means bold's own. If neither bold nor italic has codings, regular's are used even
        // when they are null.
        if (bolditalicStyle.fontCodings == null) {
            if (boldStyle.fontCodings != null) {
                bolditalicStyle.fontCodings = boldStyle.fontCodings;
                bolditalicStyle.fontMetrics = boldStyle.fontMetrics;
            } else if (italicStyle.fontCodings != null) {
                bolditalicStyle.fontCodings = italicStyle.fontCodings;
                bolditalicStyle.fontMetrics = italicStyle.fontMetrics;
            } else {
                bolditalicStyle.fontCodings = regularStyle.fontCodings;
                bolditalicStyle.fontMetrics = regularStyle.fontMetrics;
            }
        }

        // Codings and metrics are copied as a pair, so a style never mixes its own metrics with
        // borrowed codings.
        if (boldStyle.fontCodings == null) {
            boldStyle.fontCodings = regularStyle.fontCodings;
            boldStyle.fontMetrics = regularStyle.fontMetrics;
        }
        if (italicStyle.fontCodings == null) {
            italicStyle.fontCodings = regularStyle.fontCodings;
            italicStyle.fontMetrics = regularStyle.fontMetrics;
        }


        // Requires every slot to have codings after the fallbacks above, which holds only if
        // regular's codings are non-null.
        if (isCID) {
            regularStyle.fontCodings.isCID = true;
            boldStyle.fontCodings.isCID = true;
            italicStyle.fontCodings.isCID = true;
            bolditalicStyle.fontCodings.isCID = true;
        }

    }

    /**
     * These setters write to whatever object the slot currently holds, so a shared slot changes
     * every slot that points at it.
     */
    public void setRegularMetrics( FontMetrics regularMetrics ) {
        regularStyle.fontMetrics = regularMetrics;
    }

    public void setBoldMetrics( FontMetrics boldMetrics ) {
        boldStyle.fontMetrics = boldMetrics;
    }

    public void setItalicMetrics( FontMetrics italicMetrics ) {
        italicStyle.fontMetrics = italicMetrics;

    }

    public void setBolditalicMetrics( FontMetrics bolditalicMetrics ) {
        bolditalicStyle.fontMetrics = bolditalicMetrics;

    }

    public void setRegularCodings( FontCodings regularCodings ) {
        regularStyle.fontCodings = regularCodings;
    }

    public void setBoldCodings( FontCodings boldCodings ) {
        boldStyle.fontCodings = boldCodings;
    }

    public void setItalicCodings( FontCodings italicCodings ) {
        italicStyle.fontCodings = italicCodings;

    }

    public void setBolditalicCodings( FontCodings bolditalicCodings ) {
        bolditalicStyle.fontCodings = bolditalicCodings;
    }

    public void setRegularIsEmbedded( boolean emb ) {
        regularStyle.embeddedFlag = emb;
    }

    public void setBoldIsEmbedded( boolean emb ) {
        boldStyle.embeddedFlag = emb;
    }

    public void setItalicIsEmbedded( boolean emb ) {
        italicStyle.embeddedFlag = emb;
    }

    public void setBolditalicIsEmbedded( boolean emb ) {
        bolditalicStyle.embeddedFlag = emb;
    }

    /**
     * Generic installation of font metrics file
     *
     * @param style
     */
    private void installMetrics( PSTargetFontStyle style, String suffix ) {
        // The key is the family name plus the suffix, for example winName + "_b", which the data
        // names then extend as "_b_w", "_b_kern" and so on.
        installMetrics( winName + suffix, style.fontCodings, style.fontMetrics );
    }

    /**
     * Actual installation of metrics
     *
     * @param styleName
     * @param codings
     * @param metrics
     */
    private void installMetrics( String styleName, FontCodings codings, FontMetrics metrics) {

        // If the glyph map is already in place, don't fill the small default metric tables
        if(codings!=null && metrics != null && codings.mapSources32 == null) {
            // This runs only when codings and metrics both exist and the glyph map is not yet set;
            // the reader is fetched lazily and then cached in fmr.
            if( fmr == null) {
                fmr = FontInfoManager.get_fmr();
            }
            // The packed map is optional and is unpacked into the codings only if present.
            byte[] packedMap = fmr.findDataBytes(styleName+"_pm");
            if( packedMap != null ) {
                FontMetricsPack.unpackMap1(codings, packedMap);
            }

            // Widths are stored as returned, with no check for a missing entry, unlike the packed
            // map and kern data.
            short[] widths = fmr.findDataShorts(styleName + "_w");
            metrics.setWidths(widths);

            short[] kernData = fmr.findDataShorts(styleName + "_kern");
            if( kernData != null ) {
                // The kern table is built after the packed map has been unpacked into the codings
                // it receives.
                KernTable kt = new KernTable(kernData,codings);
                metrics.setKernTable(kt);
            }

            short[] glyphFactorData;
            // The four glyph bound arrays use the suffixes _xm, _xn, _ym and _yn for x maximum, x
            // minimum, y maximum and y minimum, each stored as returned.
            glyphFactorData = fmr.findDataShorts(styleName + "_xm");
            metrics.setGlyphxmax(glyphFactorData);

            glyphFactorData = fmr.findDataShorts(styleName + "_xn");
            metrics.setGlyphxmin(glyphFactorData);

            glyphFactorData = fmr.findDataShorts(styleName + "_ym");
            metrics.setGlyphymax(glyphFactorData);

            glyphFactorData = fmr.findDataShorts(styleName + "_yn");
            metrics.setGlyphymin(glyphFactorData);
        }
    }

    /**
     * Each of these checks the object currently in the slot, which may be borrowed from another
     * style.
     */
    public boolean hasBoldItalicMetrics()   { return bolditalicStyle.fontMetrics  != null; }
    public boolean hasBoldMetrics()         { return boldStyle.fontMetrics        != null; }
    public boolean hasItalicMetrics()       { return italicStyle.fontMetrics      != null; }
    public boolean hasRegularMetrics()      { return regularStyle.fontMetrics     != null; }



    /**
     * Return true if the font family is ... a serif font.
     */
    @Override
    public boolean isSerif() {
        // Second panose byte: values 11, 12 and 13 are the sans serif styles
        if (panose != null) {
            // The panose array must hold at least two bytes. Example: a second byte of 11 gives
            // false, 2 gives true, and a null panose gives false.
            int ch = panose[1];
            if (ch != 11 && ch != 12 && ch != 13) return true;
        }
        return false;
    }

    /////////////////////////////////////////////////////////////////
    //// ACCESSORS
    /////////////////////////////////////////////////////////////////

    @Override
    public double getEmboldeningFactor() {
        return emboldeningFactor;
    }

    @Override
    public MultiMaster getMultiMaster() {
        return multiMaster;
    }

    @Override
    public String getFontTableFamilyName() { return fontTableFamilyName; }

    /**
     * setter
     */
    @Override
    public void setFontTableFamilyName() {
        // Overwrites the name with whatever the lookup returns, whereas setFontTablePanose keeps
        // the old value when its lookup gives null.
        fontTableFamilyName = FontTable.lookupFamilyName( winName );
    }

    @Override
    public byte[] getFontTablePanose() {
        return panose;
    }

    /**
     * setter
     */
    @Override
    public void setFontTablePanose() {
        // A null lookup leaves any panose set earlier, including one carried over by copy,
        // unchanged.
        byte[] lookup = FontTable.lookupFamilyPanose(winName);
        if (lookup!=null)
            panose = lookup;
    }

}
