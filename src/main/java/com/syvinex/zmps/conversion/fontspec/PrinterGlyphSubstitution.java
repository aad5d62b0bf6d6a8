package com.syvinex.zmps.conversion.fontspec;

import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitter.PDLEmitter;
import com.syvinex.zmps.conversion.emitter.PSTargetFontStyle;
import com.syvinex.zmps.conversion.emitter.PrinterGlyphs;
import com.syvinex.zmps.conversion.emitter.PrinterSubstitutedGlyph;
import com.syvinex.zmps.conversion.emitter.SymbolNameToCodePoint;
import com.syvinex.zmps.conversion.emitter.Unicode2glyphName;
import com.syvinex.zmps.conversion.emitterapi.ITargetFontStyle;
import com.syvinex.zmps.conversion.emitterapi.ITextProperties;
import com.syvinex.zmps.conversion.layout.Arabic;

/**
 * Given the access information for a Unicode needed to be printed with a given
 * printer view a PSTargetFontStyle, a PrinterSubstitutedGlyph is returned
 * containing a printer substituted glyph (that is printable with the printer)
 * or null if none is available.
 */

public class PrinterGlyphSubstitution {

    /**
     * Counts every failed lookup for the life of the class; it is never reset, so after the
     * twentieth miss no further warnings are logged in this process.
     */
    static int missingGlyphWarningCount = 0;

    /**
     * Given the access information for a Unicode needed to be printed with a
     * given printer view a PSTargetFontStyle, and a PrinterSubstitutedGlyph is
     * returned containing a Unicode for a printer printable glyph (that is
     * printable with the printer). null is returned if none is available.
     * 
     * @param emitter
     * @param tfs
     *            is other than the printer view. That is, is one of:
     *            trueTypeDLFont styles, codeDL styles, or a font list family
     * @param requestedPrinterFontName
     *            is the printer view font of the requestedUni
     * @param requestedUni
     *            is the Unicode needed by the text engine to be printed with
     *            that printer view
     * @return a PrinterSubstitutedGlyph containing either a printer substituted
     *         glyph or null if none is available.
     */
    
    public static PrinterSubstitutedGlyph substitute(PDLEmitter emitter,
            ITextProperties textProps, PSTargetFontStyle tfs,
            String requestedPrinterFontName, int requestedUni) {

        
        // Code points below 32, no-break space, soft hyphen and line separator are never
        // substituted; returning null here keeps them out of every fallback font below.
        if ((requestedUni < 32) ||
                (requestedUni == 160) ||    // &nbsp;
                (requestedUni == 173) ||    // soft hyphen
                (requestedUni == 8232))     // line separator
        {
            // don't display controls or &nbsp;
            return null;
        }   

        // if font not Type1 or CID  with no subst table(trueTypeDLFont != null)...

        if (tfs.trueTypeDLFont == null) {

            // alternate glyph (the same glyph name but not in the printer)

            String requestedGlyphName = Unicode2glyphName.convert(requestedUni);
            // Returns null for any glyph name outside its short fixed list, which skips straight
            // to the font fallbacks.
            String subGlyphName = selectAlternateGlyphName(requestedGlyphName);

            if (subGlyphName != null) {

                // alternate glyph (sub name) and also in the printer?

                if (PrinterGlyphs.access(requestedPrinterFontName,
                        subGlyphName) != null) {
                    PrinterSubstitutedGlyph ans = new PrinterSubstitutedGlyph();
                    ans.newUni = requestedUni;
                    ans.correctNewUni = ans.newUni;    // may not be the
                                                            // same as
                                                            // newUni
                    ans.newGlyphName = subGlyphName;

                    // Compares references, not contents, so this only matches when both names are
                    // the same interned literals; a name built at run time would not take the
                    // Symbol branch.
                    if ((requestedGlyphName == "H18533")
                            && (subGlyphName == "bullet")) {

                        // special case: "bullet" is taken from the
                        // "Symbol" font

                        ans.newTargetFontName = "Symbol";
                        // A result of 0 means no Symbol code point is known, and correctNewUni
                        // then stays equal to newUni.
                        int newUnicode = SymbolNameToCodePoint
                                .convert(subGlyphName);
                        if (newUnicode != 0)
                            ans.correctNewUni = newUnicode;
                    }

                    return ans;
                }
            }
        }

        // Thai Glyph and has Thai font available?

        if (textProps.hasThai())
        {
            // The Thai font is tried for any character once the text holds Thai, not just Thai
            // code points, so it runs before the Arabic, DejaVu and Symbol fallbacks.
            ITargetFontStyle tfsSub = emitter.lookupFont("DroidSansThaiExtension").getStyle(false,false);
            
            if (tfsSub != null) {
                int tu = requestedUni;
                // The cast keeps only the low 16 bits, so a code point above 0xFFFF is tested as a
                // different BMP character.
                if (tfsSub.hasTargetGlyph((char) tu)) {
                    PrinterSubstitutedGlyph ans = new PrinterSubstitutedGlyph();
                    ans.newTargetFontName = "DroidSansThaiExtension";
                    ans.newUni = tu;
                    ans.correctNewUni = ans.newUni;
                    return ans;
                } 
            }
        }

        // special case for Haettenschweiler ☺

        if ((requestedUni == 0x263A)
                && (textProps.getRequestedTargetFontName().equals("Haettenschweiler"))) {
            // Unlike the other branches, correctNewUni is left unset here.
            ITargetFontStyle tfsSub = emitter.lookupFont("Arimo").getStyle(false,false);

            if (tfsSub != null){
                int tu = requestedUni;
                if (tfsSub.hasTargetGlyph((char) tu)) {
                    PrinterSubstitutedGlyph ans = new PrinterSubstitutedGlyph();
                    ans.newTargetFontName = "Arimo";
                    ans.newUni = tu;
                    return ans;
                }
            }
        }

        // Arabic Glyph and has Arabic font available?

        if (Arabic.isArabic(requestedUni))
        {
            ITargetFontStyle tfsSub = emitter.lookupFont("Droid-Arabic-Naskh").getStyle(false,false);
            if (tfsSub != null) {
                // remap the square 9633 to the small square 9643
                if (requestedUni == 0x25A1) {
                    // Rewrites requestedUni itself, so every later fallback also sees 0x25AB
                    // instead of 0x25A1.
                    requestedUni = 0x25AB;
                }
                int tu = requestedUni;
                // substituteGlyph is only tried when the original code point is missing; the
                // second test decides whether that mapped value is usable.
                if (!tfsSub.hasTargetGlyph((char) tu)) {
                    tu = substituteGlyph(tu);
                }
                if (tfsSub.hasTargetGlyph((char) tu)) {
                    PrinterSubstitutedGlyph ans = new PrinterSubstitutedGlyph();
                    ans.newTargetFontName = "Droid-Arabic-Naskh";
                    ans.newUni = tu;
                    return ans;
                }
            }
        }

        // try DejaVu-Sans?

        boolean triedDejaVu = false;
        // Records that the range check passed even if the font lookup or glyph test then fails, so
        // the last-ditch DejaVu retry below is skipped in that case.
        if (tryDejaVu(requestedUni))
        {
            triedDejaVu = true;
            ITargetFontStyle tfsSub = emitter.lookupFont("DejaVu-Sans").getStyle(false,false);
            
            if (tfsSub != null) {
                // These remaps change requestedUni for the rest of the method, so the Symbol and
                // Droid-Sans-Fallback attempts also use the remapped value; for example 0x20BA
                // becomes 0x20A4 before any of them run.
                switch (requestedUni) {
                // 8378 maps to 8356
                case 0x20BA:
                    requestedUni = 0x20A4;
                    break;
                // 8379 maps to 8499
                case 0x20BB:
                    requestedUni = 0x2133;
                    break;
                // remap the square 9633 to the small square 9643
                case 0x25A1:
                    requestedUni = 0x25AB;
                    break;
                default:
                    break;
                }
                int tu = requestedUni;
                if (!tfsSub.hasTargetGlyph((char) tu)) {
                    tu = substituteGlyph(tu);
                }
                if (tfsSub.hasTargetGlyph((char) tu)) {
                    PrinterSubstitutedGlyph ans = new PrinterSubstitutedGlyph();
                    ans.newTargetFontName = "DejaVu-Sans";

                    ans.newUni = tu;
                    ans.correctNewUni = ans.newUni;

                    return ans;
                }
            }
        }

        // try Symbol?

        if (trySymbol(requestedUni))
        {
            String newName = symbolGlyphName(requestedUni);
            if (newName != null) {
                PrinterSubstitutedGlyph ans = new PrinterSubstitutedGlyph();
                ans.newGlyphName = newName;
                ans.newTargetFontName = "Symbol";
                ans.newUni = requestedUni;
                ans.correctNewUni = ans.newUni; // may not be the same as
                                                        // newUni

                int newUnicode = SymbolNameToCodePoint.convert(newName);
                if (newUnicode != 0)
                    ans.correctNewUni = newUnicode;

                return ans;
            }
        }

        // Skip the DejaVu-Sans retry if it was already tried or the character
        // is a false space replacement

        if (!triedDejaVu && (requestedUni != 175) && (requestedUni != 0x2028))    
        {
            // last ditch: Try DejaVu-Sans (again)!

            ITargetFontStyle tfsSub = emitter.lookupFont("DejaVu-Sans").getStyle(false, false);
            if (tfsSub != null) {
                int tu = requestedUni;
                if (!tfsSub.hasTargetGlyph((char) tu)) {
                    tu = substituteGlyph(tu);
                }
                if (tfsSub.hasTargetGlyph((char) tu)) {
                    PrinterSubstitutedGlyph ans = new PrinterSubstitutedGlyph();
                    ans.newTargetFontName = "DejaVu-Sans";

                    ans.newUni = tu;
                    ans.correctNewUni = ans.newUni;

                    return ans;
                }
            }
        }

        // last ditch: Try Droid-Sans-Fallback

        ITargetFontStyle tfsSub = emitter.lookupFont("Droid-Sans-Fallback").getStyle(false, false);
        if (tfsSub != null) {
            int tu = requestedUni;
            if (!tfsSub.hasTargetGlyph((char) tu)) {
                tu = substituteGlyph(tu);
            }
            if (tfsSub.hasTargetGlyph((char) tu)) {
                PrinterSubstitutedGlyph ans = new PrinterSubstitutedGlyph();
                ans.newTargetFontName = "Droid-Sans-Fallback";

                ans.newUni = tu;
                ans.correctNewUni = ans.newUni;

                return ans;
            }
        }

        missingGlyphWarningCount++;
        // Warnings 1 through 19 are logged, the 20th logs a single truncation note, and later ones
        // are silent.
        if (missingGlyphWarningCount < 20)
            Log.logPrintf(
                1,
                "No printer glyph available for Unicode %x\n",
                requestedUni);
        else if (missingGlyphWarningCount == 20)
            Log.logPrintf(1,
                    "<more printer glyph warnings truncated>\n");

        return null; // no printable alternative found
    }

    /**
     * Shared static state used only by loadFont and loadedFontHasGlyph; substitute declares its
     * own locals with the same name instead.
     */
    private static ITargetFontStyle tfsSub;

    private static boolean loadFont(PDLEmitter emitter, String fontName) {

        tfsSub = emitter.lookupFont(fontName).getStyle(false,false);
        return tfsSub != null;
    }

    private static boolean loadedFontHasGlyph(int uni) {
        if (tfsSub != null) {

            if (tfsSub.hasTargetGlyph((char) uni))
                return true;
        }

        return false;
    }

    /**
     * Maps a code point to a near look-alike, or returns it unchanged; callers test the result
     * against the font again, so an unchanged value simply fails the same way.
     */
    static int substituteGlyph(int glyph) {
        int subst = glyph;

        switch (glyph)
        {
        // Apostrophe 0x27 becomes right single quotation mark 0x2019.
        case '\'':
            subst = 0x2019;
            break;
        // micro µ -> mu
        case 0x00b5: subst = 0x03bc; break;
        // ebreve -> ecaron
        case 0x0115: subst = 0x011b; break;
        // ibreve -> imacron
        case 0x012d: subst = 0x012b; break;
        // en space -> space
        case 0x2002: subst = 0x0020; break;
        // Ohm sign Ω -> mu
        case 0x2126: subst = 0x03bc; break;
        case 0x25cb:
            subst = 0x00b0;
            break; // 9675 white circle -> degree
        case 0x25cf:
            // 8226 is 0x2022, the bullet.
            subst = 8226;    
            break; // 9679 black circle -> bullet
        default:
            break;
        }

        return subst;
    }

    /**
     * For glyph names not available in the base font look for an appropriate
     * alternate glyph name that is available.
     */

    @Deprecated
    private static String selectAlternateGlyphName(String requestedGlyphName) {
        String subGlyphName = null;

        // The argument must not be null, because compareTo is called on it.
        if (requestedGlyphName.compareTo("H18533") == 0)
            subGlyphName = "bullet";
        else if (requestedGlyphName.compareTo("circle") == 0)
            subGlyphName = "degree";
        else if (requestedGlyphName.compareTo("quotesingle") == 0)
            subGlyphName = "quoteright";
        else if (requestedGlyphName.compareTo("ibreve") == 0)
            subGlyphName = "imacron";
        else if (requestedGlyphName.compareTo("ebreve") == 0)
            subGlyphName = "ecaron";
        else if (requestedGlyphName.compareTo("micro") == 0)
            subGlyphName = "mu";

        return subGlyphName;
    }

    /**
     * Some Unicodes are available in both normal sans fonts and in a special
     * DejaVu-Sans font of xPDL
     */

    private static boolean tryDejaVu(int uni) {
        // Greek and Coptic 0x0370 to 0x03ff

        if (0x370 <= uni && uni <= 0x3ff) {
            return true;
        }

        // Greek Extended 0x1f00 to 0x1fff

        else if (0x1f00 <= uni && uni <= 0x1fff) {
            return true;
        }

        // Cyrillic 0x0400 to 0x04ff

        else if (0x0400 <= uni && uni <= 0x04ff) {
            return true;
        }

        // Cyrillic Supplement 0x0500 to 0x0525

        else if (0x0500 <= uni && uni <= 0x0525) {
            return true;
        }

        // Latin Extended-A and -B 0x0100 to 0x024f

        else if (0x0100 <= uni && uni <= 0x024f) {
            return true;
        }

        // Currency Symbols 0x20a0 to 0x20bb

        else if (0x20a0 <= uni && uni <= 0x20bb) {
            return true;
        }

        // Number Forms and Arrows 0x2150 to 0x218f

        else if (0x2150 <= uni && uni <= 0x218f) {
            return true;
        }

        // Miscellaneous Technical 0x2300 to 0x23ff

        else if (0x2300 <= uni && uni <= 0x23ff) {
            return true;
        }

        // Box Drawing 0x2500 to 0x257f

        else if (0x2500 <= uni && uni <= 0x257f) {
            return true;
        }

        // Geometric Shapes and Miscellaneous Symbols 0x25a0 to 0x26ff (exclude 9679)

        else if (0x25a0 <= uni && uni <= 0x26ff && uni != 9679) {
            return true;
        } else {
            return false; // no
        }
    }

    /**
     * Some Unicodes are available in both normal sans fonts and in the Symbol
     * font of xPDL
     */

    private static boolean trySymbol(int uni) {
        if (uni != 8364) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * For glyph names available in the Symbol font of xPDL get the
     * corresponding glyph name to fetch from the Symbol font (different for
     * code points 181 and 8486)
     */

    private static String symbolGlyphName(int requestedUni) {
        // use same glyph name as Unicode glyph name

        String requestedGlyphName = Unicode2glyphName.convert(requestedUni);

        // Accepts the glyph under its own Unicode name when the Symbol font holds that name; only
        // when it does not are the two renamed cases below tried.
        if (PrinterGlyphs.access("Symbol", requestedGlyphName) != null) {
            return requestedGlyphName;
        }

        // Unicodes for Symbol substitution whose Unicode name doesn't match the
        // Symbol font name

        switch (requestedUni)
        {
        // Micro sign 181 becomes mu, and Ohm sign 8486 becomes Omega, because their Unicode glyph
        // names differ from the Symbol names.
        case 181:
            return "mu";

        case 8486:
            return "Omega";
        }

        return null;
    }
}
