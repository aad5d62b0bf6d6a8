/*
 * Turns Excel header and footer format strings, which mix literal text with &-codes for sections,
 * fields and font changes, into formatted runs and emits them to a ContentBuffer as a header or
 * footer story. There are two parsing paths. xls03SetHeaderFooter reads a length-prefixed string
 * from a WBFStream into the three hfs strings and hfTextPropsList, and sendHeaderFooter emits that
 * result. XLSXSetHeaderFooter walks a Java string and stores HeaderFooterElement runs in row lists
 * per section, and sendHeaderFooter2 emits them with any VML pictures. The isXLS flag picks the
 * path for every public send method. cb, pl and the name fields must be set, and a set call made,
 * before any send call.
 */
package com.syvinex.zmps.conversion.parser.excel;

import com.syvinex.java.text.DateFormat;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.docx.VmlStyle;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.layout.BoxProperties;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.PageLayout;
import com.syvinex.zmps.conversion.layout.ParagraphProperties;
import com.syvinex.zmps.conversion.layout.TabInfo;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parser.Blip;
import com.syvinex.zmps.conversion.parser.IImageDataReader;
import com.syvinex.zmps.conversion.parser.ImageDataReaderImagePart;
import com.syvinex.zmps.conversion.parser.WBFStream;
import com.syvinex.zmps.conversion.parserx.ParseVMLDrawingsX;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExcelHeaderFooter {

    /**
     * debug() returns log level 2 for a flag bit that is set here and 0 otherwise, so with 0x00
     * every debug(...) call yields 0.
     */
    int debugFlags = 0x00;                                     //  Turns on debug paraphenalia

    public ContentBuffer cb; // Used to send header and footer properties wrapped by HEADER/FOOTER events
    public PageLayout pl;
    /**
     * Multiplied by 1440 into pl.headerSpaceAbove after each parse, so the default 0.5 becomes
     * 720; footerMargin feeds pl.footerSpaceBelow the same way.
     */
    public double headerMargin = 0.5;
    public double footerMargin = 0.5;
    public String filePath;
    public String fileName;
    public String sheetName;         // The name assinged to the sheet by the user
    /**
     * Reset to false at the start of each parse and set to true when an &N (total pages) code is
     * met.
     */
    public boolean setTotalPages;
    /**
     * Applied by scaleFont on the XLS path and by scaleFont2 on each stored element on the XLSX
     * path, e.g. 22 half-points × 0.9 = 19.8, rounded to 20.
     */
    public double iscale = 1.0;			// Scale factor applied to font sizes
    /**
     * Holds the section index of the last &P code: hfState - 1 on the XLS path and hfState on the
     * XLSX path, so both give 0 to 2.
     */
    private int pageP = -1;
    /**
     * XLS path only: rebuilt as 10-point Arial by each xls03SetHeaderFooter call and modified in
     * place by the formatting codes.
     */
    TextProperties hfTextPropsList[] = new TextProperties[3]; // 0=Left, 1=Central, 2=Right
    /**
     * XLS path text per section, with "\n" separating lines and &P and &N kept as literal markers
     * for sendText to turn into page fields.
     */
    String[] hfs = new String[3];	// 0=Left, 1=Central, 2=Right
    /**
     * Width in bytes of one character for getChar; xls03SetHeaderFooter sets it to 2 when the
     * record's flag byte is 1.
     */
    private int byteSize = 1;
    /**
     * Filled by setDateAndTime for the &D and &T codes.
     */
    private String dateString = "Unknown";
    private String timeString = "Unknown";
    boolean useNewCode = false;
    /**
     * Supplies the theme colour lookup in setTextPropertiesColor and the scale factor for picture
     * sizes in sendPicture.
     */
    XParseSheet sheet;
    boolean isXLS = false;
    /**
     * Holds ParseVMLDrawingsX.VMLData entries, which sendPicture matches by shapeSpId to the
     * section and to header or footer.
     */
    public List VMLImageData = new ArrayList();      // List of images found in the VML file

    /**
     * Built by setDefaultTextProperties and copied into every new HeaderFooterElement, so it is
     * null until an XLSX parse receives non-null defaults.
     */
    TextProperties defaultTextProperties = null;
    /**
     * Baseline values that updateFontValues compares against the lastUsed fields;
     * setDefaultTextProperties overwrites the font name and point size.
     */
    public String defaultFontName = "Calibri";
    public int defaultFontPointSize = 11;
    public int defaultFontTextColor = 0x000000;
    public String defaultFontTextColorText = "000000";

    /**
     * Stay false, so updateFontValues reapplies each of these styles only when its lastUsed
     * counterpart is true.
     */
    private boolean defaultFontItalic = false;
    private boolean defaultFontBold = false;
    private boolean defaultFontUnderline = false;
    private boolean defaultFontDoubleUnderline = false;
    private boolean defaultFontStrikethrough = false;

    /**
     * Running font state of the current XLSX section, carried into each new element by
     * updateFontValues and restored to the defaults by resetFontValues at &L, &C and &R.
     */
    private String lastUsedFontName = defaultFontName;
    private int lastUsedFontPointSize = defaultFontPointSize;
    private int lastUsedFontTextColor = defaultFontTextColor;
    private String lastUsedFontTextColorText = defaultFontTextColorText;

    private boolean lastUsedFontItalic = false;
    private boolean lastUsedFontBold = false;
    private boolean lastUsedFontUnderline = false;
    private boolean lastUsedFontDoubleUnderline = false;
    private boolean lastUsedFontStrikethrough = false;

    /**
     * Section indices, used both as HeaderFooterElement block indices and as the idx argument of
     * sendPicture; Undefined marks a row slot with no content in setHFArray2.
     */
    public static final int Undefined = -1;
    public static final int Left    = 0;
    public static final int Central = 1;
    public static final int Right   = 2;

    /**
     * Story indices passed to cb.sectionStoryStart; the three footer values make the send routines
     * bottom-align lines and choose footer pictures.
     */
    public static final int EvenHeader  = 0;

    public static final int OddHeader   = 1;
    public  static final int EvenFooter = 2;
    public  static final int OddFooter  = 3;
    public  static final int FirstHeader  = 4;
    public  static final int FirstFooter  = 5;

    /**
     * One XLSX run: a piece of text or a picture marker, with its own TextProperties copy and the
     * section (block index) it belongs to.
     */
    private class HeaderFooterElement {

        ExcelHeaderFooter mParent;

        String text = "";
        int imageIndex = -1;
        TextProperties textProperties;
        int blockIndex = -1;
        int mIsHeader = -1;

        /**
         * Copies txtProp, so setters change only this run and not the shared defaults. A negative
         * imageIdx, blockIndex or aIsHeader keeps the default -1. A null txtProp leaves
         * textProperties null, and then every setter returns false or -1.
         */
        private HeaderFooterElement(ExcelHeaderFooter aParent, String newtext, int imageIdx, TextProperties txtProp, int blockIndex, int aIsHeader) {
            mParent = aParent;

            if (newtext != "") {
                this.text = newtext;
            }

            if (imageIdx >= 0) {
                this.imageIndex = imageIdx;
            }
            if (blockIndex >= 0) {
                this.blockIndex = blockIndex;
            }

            if (txtProp != null) {
                this.textProperties = new TextProperties(txtProp);
            }
            if (aIsHeader >= 0) {
                this.mIsHeader = aIsHeader;
            }
        }

        private int isHeader() {
            return mIsHeader;
        }

        private String getText() {
            return text;
        }

        private TextProperties getTextProperties() {
            return textProperties;
        }

        private int getImageIndex() {
            return imageIndex;
        }

        private int getBlockIndex() {
            return blockIndex;
        }

        /**
         * Each setter returns false when textProperties is null and true once the property is
         * written.
         */
        private boolean setTextPropertiesFontName(String fontName) {
            if (fontName != null) {
                if (textProperties != null) {
                    textProperties.setRequestedTargetFontName(fontName);
                } else {
                    return false;
                }
            } else {
                return false;
            }
            return true;
        }

        /**
         * Underline value 1 is set here and value 3 by the double-underline setter.
         */
        private boolean setTextPropertiesUnderline() {
            if (textProperties != null) {
                textProperties.underline = 1;
            } else {
                return false;
            }
            return true;
        }

        private boolean setTextPropertiesDoubleUnderline() {
            if (textProperties != null) {
                textProperties.underline = 3;
            } else {
                return false;
            }
            return true;
        }

        private boolean setTextPropertiesItalic() {
            if (textProperties != null) {
                textProperties.italic = true;
            } else {
                return false;
            }
            return true;
        }

        private boolean setTextPropertiesBold() {
            if (textProperties != null) {
                textProperties.bold = true;
            } else {
                return false;
            }
            return true;
        }

        /**
         * iss 1 is set here for superscript and iss 2 by the subscript setter.
         */
        private boolean setTextPropertiesSuperscript() {
            if (textProperties != null) {
                textProperties.iss = 1;
            } else {
                return false;
            }
            return true;
        }

        private boolean setTextPropertiesSubscript() {
            if (textProperties != null) {
                textProperties.iss = 2;
            } else {
                return false;
            }
            return true;
        }

        private boolean setTextPropertiesStrikethrough() {
            if (textProperties != null) {
                textProperties.strikeThrough = true;
            } else {
                return false;
            }
            return true;
        }

        /**
         * Returns 1 for a theme colour, 0 for an RGB colour and -1 when there are no text
         * properties. With sendInfo false it only classifies the string and writes nothing. The
         * caller passes six characters, so charAt(2) is always in range.
         */
        private int setTextPropertiesColor(String colorInfo, boolean sendInfo) {
            int retVal = -1;
            int themenum = -1;
            String s;
            String t;

            if (textProperties != null) {
                // Check whether you have a theme color (2 digits, a +or -, followed by a # representing the shade/tint parameter)
                // or an RGB value (6 digits numeric value, expressed in HEX)
                if ((colorInfo.charAt(2) == '+') || (colorInfo.charAt(2) == '-')) {
                    // Theme form, e.g. "04+50": themenum 4 from the first two digits and tint 50
                    // from the text after the sign. If parsing fails, themenum stays -1 and tint
                    // 0, and both are still passed to getThemeColor.
                    if (sendInfo) {
                        s = colorInfo.substring(0, 2);
                        t = colorInfo.substring(3);
                        int tint = 0;

                        try {
                            themenum = Integer.parseInt(s);
                            tint = Integer.parseInt(t);
                        } catch (NumberFormatException e) {
                            Log.logPrintf(2, "%s Not a number, skip\n", s);
                        } catch (NullPointerException e) {
                            Log.logPrintf(2, "NULL pointer, skip\n");
                        }
                        textProperties.rgb = mParent.sheet.xlsx.getThemeColor(themenum, tint);
                    }
                    retVal = 1;
                } else // Get the RGB values
                {
                    // RGB form, e.g. "FF0000" gives rr 255, gg 0, bb 0, which rgb2i packs as
                    // 0x0000FF; non-hex text is logged, rgb is left as it was and 0 is still
                    // returned.
                    try {
                        int rr = Integer.parseInt(colorInfo.substring(0, 2), 16); // Get the RGB from the colorInfo
                        int gg = Integer.parseInt(colorInfo.substring(2, 4), 16);
                        int bb = Integer.parseInt(colorInfo.substring(4, 6), 16);

                        if (sendInfo) {
                            textProperties.rgb = rgb2i(rr, gg, bb);
                        }
                    } catch (NumberFormatException nfe) {
                        Log.logPrintf(mParent.debug(1), "color %s Not a number, skip\n", colorInfo);
                    }
                    retVal = 0;
                }
            }
            return retVal;
        }

        /**
         * Converts points to half-points, e.g. "12" gives 24; Integer.parseInt throws on non-digit
         * text, and the XLSX caller passes only digits.
         */
        private boolean setTextPropertiesFontSize(String fontSize) {
            if (textProperties != null) {
                textProperties.halfPoints = Integer.parseInt(fontSize) * 2;
            } else {
                return false;
            }
            return true;
        }

        private boolean setTextPropertiesFontSize(int fontSize) {
            if (textProperties != null) {
                textProperties.halfPoints = (fontSize) * 2;
            } else {
                return false;
            }
            return true;
        }

        /**
         * The XLSX &G case passes the section index as imageIdx, so any value other than -1 only
         * tells sendHeaderFooter2 to look up a picture; the actual image is found later by
         * section.
         */
        private boolean setImageIndex(int imageIdx, int isHeader) {
            if (imageIdx < 0) {
                return false;
            }

            this.imageIndex = imageIdx;
            mIsHeader = isHeader;
            return true;
        }
    }

    /**
     * Each list holds rows for one section, and each row holds that line's runs in order;
     * storeActiveElement appends a new row on a line break.
     */
    ArrayList<ArrayList<HeaderFooterElement>> listLeft = new ArrayList<ArrayList<HeaderFooterElement>>();
    ArrayList<ArrayList<HeaderFooterElement>> listCentral = new ArrayList<ArrayList<HeaderFooterElement>>();
    ArrayList<ArrayList<HeaderFooterElement>> listRight = new ArrayList<ArrayList<HeaderFooterElement>>();

    /**
     * The XLSX run being filled; it is created lazily by ValidateActiveElement or
     * storeActiveElement and replaced whenever storeActiveElement files it.
     */
    HeaderFooterElement activeElement = null;
    static final char delimiter = '\n';

    /**
     * Each public send method chooses sendHeaderFooter for XLS data and sendHeaderFooter2 for XLSX
     * data, so it has to match the set method used before it.
     */
    public void sendEvenHeader() {
        if (isXLS) {
            sendHeaderFooter(EvenHeader);
        } else {
            sendHeaderFooter2(EvenHeader);
        }
    }
    public void sendOddHeader() {
        if (isXLS) {
            sendHeaderFooter(OddHeader);
        } else {
            sendHeaderFooter2(OddHeader);
        }
    }
    public void sendEvenFooter() {
        if (isXLS) {
            sendHeaderFooter(EvenFooter);
        } else {
            sendHeaderFooter2(EvenFooter);
        }
    }
    public void sendOddFooter() {
        if (isXLS) {
            sendHeaderFooter(OddFooter);
        } else {
            sendHeaderFooter2(OddFooter);
        }
    }

    public void sendFirstHeader() {
        if (isXLS) {
            sendHeaderFooter(FirstHeader);
        } else {
            sendHeaderFooter2(FirstHeader);
        }
    }

    public void sendFirstFooter() {
        if (isXLS) {
            sendHeaderFooter(FirstFooter);
        } else {
            sendHeaderFooter2(FirstFooter);
        }
    }

    /**
     * Emits the same parsed content twice, as the even and the odd header story; sendFooter does
     * the same for footers.
     */
    public void sendHeader() {
        if (isXLS) {
            sendHeaderFooter(EvenHeader);
            sendHeaderFooter(OddHeader);
        } else {
            sendHeaderFooter2(EvenHeader);
            sendHeaderFooter2(OddHeader);
        }
    }

    public void sendFooter() {
        if (isXLS) {
            sendHeaderFooter(EvenFooter);
            sendHeaderFooter(OddFooter);
        } else {
            sendHeaderFooter2(EvenFooter);
            sendHeaderFooter2(OddFooter);
        }
    }

    /**
     * isXLS is fixed here from ApplicationInfo: true for Excel versions below 2007.
     */
    public ExcelHeaderFooter() {
        if (ApplicationInfo.isExcel() && (ApplicationInfo.version < 2007)) {
            isXLS = true;
        }
    }

    /**
     * Copies only the output target, the layout, the margins and the file and sheet names; parsed
     * sections, scale, sheet and VML data start fresh.
     */
    ExcelHeaderFooter(ExcelHeaderFooter props) {
        this.cb = props.cb;
        this.pl = props.pl;
        this.headerMargin = props.headerMargin;
        this.footerMargin = props.footerMargin;
        this.filePath = props.filePath;
        this.fileName = props.fileName;
        this.sheetName = props.sheetName;
        if (ApplicationInfo.isExcel() && (ApplicationInfo.version < 2007)) {
            isXLS = true;
        }
    }

    /**
     * Reads one character code as a short or a byte, depending on byteSize.
     */
    private int getChar(WBFStream myBook, int offset) {
        if (byteSize == 2) {
            return myBook.getShort(offset);
        } else {
            return myBook.getByte(offset);
        }
    }

    /**
     * Formats with US-locale patterns M/d/yyyy and hh:mm aa; it runs again for every &D or &T met.
     */
    private void setDateAndTime() {
        {
            DateFormat ds = new DateFormat(Locale.US);
            String fs;
            fs = "M/d/yyyy";
            dateString = ds.getDateByFormatString(fs);
            fs = "hh:mm aa";
            timeString = ds.getDateByFormatString(fs);
        }
    }

    /**
     * Public XLSX entry point; isHeader is stored in each element it creates.
     */
    public void xlsx07SetHeaderFooter(String hfString, TextProperties defTextProps, int isHeader) {
        XLSXSetHeaderFooter(hfString, defTextProps, isHeader);
    }

    /**
     * The record holds a short character count at p, a flag byte at p+2 (1 means two-byte
     * characters) and the characters from p+3.
     */
    public void xls03SetHeaderFooter(WBFStream myBook, int p) {
        int sz = myBook.getShort(p);

        // End offset of the characters, e.g. count 5 at p = 100 with one-byte characters gives lim
        // 108 and characters at 103 to 107; the two-byte branch doubles the span.
        int lim = p + sz + 3;
        int type = 0;// 1 = two-byte characters
        type = myBook.getByte(p + 2);
        if (type == 1) {
            byteSize = 2;
            lim = p + sz * 2 + 3;
        }
        p += 3;
        // Regular characters are appended only once start is true; &L, &C, &R or a regular
        // character met with no section active sets it.
        boolean start = false;
        int hfState = 0; // 0= start, 1=left, 2=center, 3=right
        // Set by the section codes and cleared after a quoted name or a size, so only the first
        // quoted name after &L, &C or &R changes the font.
        boolean fontName = false;
        setTotalPages = false;
        // Each section starts as 10-point Arial: 20 half-points, which is 200 twips.
        for (int i = 0; i < 3; i++) {
            hfs[i] = "";
            hfTextPropsList[i] = new TextProperties(cb.dl);
            hfTextPropsList[i].setRequestedTargetFontName("Arial");
            hfTextPropsList[i].halfPoints = 2 * 10;
            hfTextPropsList[i].pointSizeTwips = 10 * hfTextPropsList[i].halfPoints;
        }
        // hfState 0 means no section yet; values 1 to 3 map to hfs and hfTextPropsList index
        // hfState - 1, and most codes default to 2 (centre).
        while (p < lim) {
            char c = (char) getChar(myBook, p);
            if (c == '&') {
                // Covers the '&' and the code character; the quote and digit cases widen it to
                // skip their arguments.
                int size = 2 * byteSize;
                char cc = (char) getChar(myBook, p + byteSize);
                switch (cc) {
                    case 'P':  // Head/Footer Page number
                        if (hfState == 0) {
                            hfState = 2;
                        }
                        hfs[hfState - 1] = hfs[hfState - 1] + "&P";
                        pageP = hfState - 1;
                        break;
                    case 'N':  // Head/Footer Total Page number
                        if (hfState == 0) {
                            hfState = 2;
                        }
                        hfs[hfState - 1] = hfs[hfState - 1] + "&N";
                        setTotalPages = true;
                        break;
                    case 'A':
                    case 'G':  // Sheet Name
                        if (hfState == 0) {
                            hfState = 2;
                        }
                        hfs[hfState - 1] = hfs[hfState - 1] + sheetName;
                        break;
                    case 'D':  // Date
                        if (hfState == 0) {
                            hfState = 2;
                        }
                        setDateAndTime();
                        if (dateString != null) {
                            hfs[hfState - 1] = hfs[hfState - 1] + dateString;

                        }
                        break;
                    case 'T':  // Time
                        if (hfState == 0) {
                            hfState = 2;
                        }
                        setDateAndTime();
                        if (timeString != null) {
                            hfs[hfState - 1] = hfs[hfState - 1] + timeString;
                        }
                        break;
                    case 'F':  // File name
                        if (hfState == 0) {
                            hfState = 2;
                        }
                        hfs[hfState - 1] = hfs[hfState - 1] + fileName;
                        break;
                    case 'Z':  // Dir file path
                        if (hfState == 0) {
                            hfState = 2;
                        }
                        hfs[hfState - 1] = hfs[hfState - 1] + filePath;
                        break;
                    // Reads up to and including the closing quote, e.g. &"Arial,Bold" gives font
                    // "Arial,Bold\"" and count 13, so p moves past the quote and substring drops
                    // the quote; parseHFFP later splits off ",Bold".
                    case '"':  // Could be font or font size
                        String font = "";
                        char ccc = ' ';
                        int count = size;
                        while(ccc != '"') {
                            ccc = (char) getChar(myBook, p + count);
                            count += byteSize;
                            font = font + ccc;
                        }
                        if (hfState == 0) {
                            hfState = 2;
                        }
                        if (fontName) {
                            hfTextPropsList[hfState - 1].
                                    setRequestedTargetFontName(font.substring(0, font.length() - 1));
                        }
                        fontName = false;
                        size = count;
                        break;
                    case 'U':  // Underline
                        if (hfState == 0) {
                            hfState = 2;
                        }
                        hfTextPropsList[hfState - 1].underline = 1;
                        break;
                    case 'E':  // Double Underline
                        if (hfState == 0) {
                            hfState = 2;
                        }
                        hfTextPropsList[hfState - 1].underline = 3;
                        break;
                    case 'S':  // Strikethough
                        if (hfState == 0) {
                            hfState = 2;
                        }
                        hfTextPropsList[hfState - 1].strikeThrough = true;
                        break;
                    case 'X':  // Superscript
                        if (hfState == 0) {
                            hfState = 2;
                        }
                        hfTextPropsList[hfState - 1].iss = 1;
                        break;
                    case 'Y':  // Subscript
                        if (hfState == 0) {
                            hfState = 2;
                        }
                        hfTextPropsList[hfState - 1].iss = 2;
                        break;
                    // Collects the size digits starting with cc, e.g. "&12": the loop reads '2'
                    // and then a non-digit, fcount ends at 2, size becomes 3 and halfPoints 24.
                    case '0':
                    case '1':
                    case '2':
                    case '3':
                    case '4':
                    case '5':
                    case '6':
                    case '7':
                    case '8':
                    case '9':
                        String fontSize = "";
                        char cs = cc;
                        int fcount = 0;
                        while (('0' <= cs) && (cs <= '9')) {
                            fontSize = fontSize + cs;
                            cs = (char) getChar(myBook, p + size + fcount);
                            fcount += byteSize;
                        }
                        size += fcount - byteSize;
                        if (hfState == 0) {
                            hfState = 2;
                        }
                        hfTextPropsList[hfState - 1].halfPoints = Integer.parseInt(fontSize) * 2;
                        fontName = false;
                        break;
                    case 'B':   // Bold
                        if (hfState == 0) {
                            hfState = 2;
                        }
                        hfTextPropsList[hfState - 1].bold = true;
                        break;
                    case 'I':   // Italic
                        if (hfState == 0) {
                            hfState = 2;
                        }
                        hfTextPropsList[hfState - 1].italic = true;
                        break;
                    case 'C':
                        start = true;
                        fontName = true;
                        hfState = 2;
                        break;
                    case 'L':
                        start = true;
                        fontName = true;
                        hfState = 1;
                        break;
                    case 'R':
                        start = true;
                        fontName = true;
                        hfState = 3;
                        break;
                }  // switch
                // Advances past the whole code and its argument.
                p += size;
            } else // Regular character (&&, space, symbol, etc.)
            {
                // Text before any section code goes to the centre section.
                if (hfState == 0) {
                    hfState = 2;
                    start = true;
                }
                if (start) {
                    hfs[hfState - 1] = hfs[hfState - 1] + c;
                }

                p += byteSize;
            }
        }  // while
        // Applies iscale to all three sections once per parse, then converts the inch margins to
        // twips.
        scaleFont();
        pl.headerSpaceAbove = (int) (this.headerMargin * 1440);
        pl.footerSpaceBelow = (int) (this.footerMargin * 1440);
    }   // xls03SetHeaderFooter

    /**
     * pointSizeTwips is ten times halfPoints, since one point is twenty twips.
     */
    private void scaleFont() {
        for (int i = 0; i < 3; ++i) {		// fonts in left, center, right
            hfTextPropsList[i].halfPoints = ZMath.round(hfTextPropsList[i].halfPoints * iscale);
            hfTextPropsList[i].pointSizeTwips = 10 * hfTextPropsList[i].halfPoints;
        }
    }

    /**
     * Emits one paragraph per story, with the three sections on shared lines separated by tabs.
     */
    private void sendHeaderFooter(int index) {
        ParagraphProperties phf = new ParagraphProperties();
        phf.variableLineHeight = true;
        phf.height = 200;		// 10 points.

        // Must run before the text is sent, because it moves style words out of the font names
        // into the bold and italic flags.
        parseHFFP();

        cb.sectionStoryStart(index);

        // Headers fill lines from the top and footers from the bottom, through setHFArray.
        boolean isHeader = true;
        if(index == EvenFooter || index == OddFooter || index == FirstFooter) {
            isHeader = false;
        }

        // maxLine is the largest line count of the three sections, at least 1; String.split drops
        // trailing empty lines.
        int maxLine = 1;
        String delimiter = "\n";
        for(int i=0; i<hfs.length; i++) {	// Left, Central, Right
            String[] temp = hfs[i].split(delimiter);
            maxLine = Math.max(maxLine, temp.length);
        }

        String[] leftFooterHeader = setHFArray(hfs[0], maxLine, isHeader);
        String[] middleFooterHeader = setHFArray(hfs[1], maxLine, isHeader);
        String[] rightFooterHeader = setHFArray(hfs[2], maxLine, isHeader);

        // Centre-only content is centred by justification; any other mix gets two tab stops
        // measured from the left margin, e.g. width 12240 with 1440 margins gives 4680 and 9360.
        if(hfs[0].length() == 0 && hfs[1].length() != 0 && hfs[2].length() == 0) {
            phf.justification = 1;
        } else {
            phf.tabList.reset();
            TabInfo ti = new TabInfo((pl.Width/2) - pl.getLeftMargin(TextFlow.HOR_LTR), 1, 0);
            phf.tabList.add(ti);
            ti = new TabInfo(pl.Width - pl.getRightMargin(TextFlow.HOR_LTR) - pl.getLeftMargin(TextFlow.HOR_LTR), 2, 0);
            phf.tabList.add(ti);
        }

        Log.logPrintf (debug(2), ">Para [header/footer]\n");
        Log.shiftIndent(2, +4);
        cb.paragraphStart(phf);

        // Each line sends left, centre and right text; when the paragraph has tab stops, the
        // centre and right parts are each preceded by a tab.
        for(int i = 0; i < maxLine; i++) {
            boolean sendTabs = false; // Set if you have to send tabs because there are more than 1 elements
            sendText(leftFooterHeader[i], hfTextPropsList[0], sendTabs);
            if (phf.tabList.tabCount() > 0) {
                sendTabs = true;
            }
            sendText(middleFooterHeader[i], hfTextPropsList[1], sendTabs);
            sendText(rightFooterHeader[i], hfTextPropsList[2], sendTabs);
            // Lines are separated by a "\n" sent with the left section's properties, and no break
            // follows the last line.
            if (i != maxLine - 1) {
                sendText("\n", hfTextPropsList[0], sendTabs);
            }
        }
        cb.paragraphEnd();
        Log.shiftIndent(2, -4);

        cb.sectionStoryEnd();
    }

    /**
     * Returns count slots, null where a section has no line. Header lines start at slot 0 and
     * footer lines are shifted down to end in the last slot. For example, "a\nb" with count 3
     * gives [a, b, null] for a header and [null, a, b] for a footer.
     */
    private String[] setHFArray(String hf, int count, boolean iheader) {
        String rhf[] = new String[count];
        
        String lsw[];
        String delimiter = "\n";

        // An empty or null section gives an all-null array, and sendText turns each null into
        // empty text.
        if(hf != null && hf.length() > 0) {
            lsw = hf.split(delimiter);
        } else {
            lsw = new String[count];
        }

        for(int j=0; j < count; j++) {
            if(iheader) {
                if(lsw.length <= count && j < lsw.length) {
                    rhf[j] = lsw[j];
                }
            } else {
                if(lsw.length <= count && j < lsw.length) {
                    rhf[j + (count - lsw.length)] = lsw[j];
                }
            }
        }
        return rhf;
    }

    /**
     * Sends text to cb, turning &P into a formatID 1 placeholder "1" and &N into a formatID 2
     * placeholder " "; formatID stays at its last value after the call.
     */
    private void sendText(String text, TextProperties textProps, boolean page) {
        char[] c = new char[1];
        c[0] = '\t';
        textProps.formatID=0;
        // The leading tab is sent with underline switched off and then restored, so the tab gap is
        // not underlined.
        if(page) {
            int saveUnderline = textProps.underline;
            textProps.underline = 0;
            cb.processText(String.valueOf(c), textProps);
            textProps.underline = saveUnderline;
        }

        if (text == null) {
            text = "";
        }
        // Whole-string &P and &N are matched before the general split.
        if(text.equals("&N")) {
            textProps.formatID=2;
            cb.processText(" ", textProps);
        }
        else if(text.equals("&P")) {
            textProps.formatID = 1;
            cb.processText("1", textProps);
        } else if(text.contains("&")) {
            String[] split = textSplit(text);
            for(int i = 0; i < split.length; i++) {
                if(split[i].contains("&")) {
                    if(split[i].equals("&P")) {
                        textProps.formatID=1;
                        cb.processText("1", textProps);
                    } else if(split[i].equals("&N")) {
                        textProps.formatID = 2;
                        cb.processText(" ", textProps);
                    } else {
                        textProps.formatID = 0;
                        cb.processText(split[i], textProps);
                    }
                } else // Does NOT contain "&"
                {
                    textProps.formatID = 0;
                    cb.processText(split[i], textProps);
                }
            }
        } else // Does NOT contain any "&" ...
        {
            textProps.formatID = 0;
            cb.processText(text, textProps);
        }
    }

    /**
     * split string will be
     * the part of string between &P /&N.
     * if string does NOT contain &P and &N it will return the string.
     *
     * @param text
     * @return string array containing part before &P or &N
     */
    private String[] textSplit(String text) {
        // Builds a newline-joined buffer of pieces and splits it at the end. For example, "Page &P
        // of &N" builds "Page \n&P\n of \n&N", which gives ["Page ", "&P", " of ", "&N"].
        int here = 0;
        StringBuffer out = new StringBuffer("");
        int outCnt = 0;
        int tOff = 0;
        int tLen = text.length();

        // Each pass takes the nearer of the next &P and &N at or after tOff.
        while(true) {
            int hP = text.indexOf("&P", tOff);
            int hN = text.indexOf("&N", tOff);

            if(hP >= 0 && hN >= 0) {
                if(hP < hN) {
                    here = hP;
                } else {
                    here = hN;
                }
            } else if(hP >= 0) {
                here = hP;
            } else if(hN >= 0) {
                here = hN;
            } else // No further &P or &N
            {
                // Remaining text after the last marker becomes a final piece, e.g. "&P pages"
                // gives ["&P", " pages"].
                if(here < text.length()) {
                    out.append("\n");
                    out.append(text.substring(tOff, text.length()));
                    outCnt += 2;
                }

                break;
            }
            // Puts a separator between this piece and earlier ones.
            if(outCnt > 0) {
                out.append("\n");

            }
            // Text before the marker becomes its own piece, followed by the two-character marker.
            if(here > tOff) {
                out.append(text.substring(tOff, here));
                out.append("\n");
                out.append(text.substring(here, here + 2));
                outCnt += 2;
            } else {
                out.append(text.substring(here, here + 2));
                outCnt += 1;
            }
            // Stops when the marker ends the string, so no empty trailing piece is added.
            tOff = here + 2;
            if(tOff == tLen) {
                break;
            }
        }
        String split[];
        if(outCnt == 0) {
            split=new String[1];
            split[0]=text.toString();
        } else {
            String splitableOut = out.toString();
            split = splitableOut.split("\n");
        }
        return split;
    }

    /**
     * XLS path: a quoted name such as "Arial,Bold" or "Arial Bold Italic" is split on commas,
     * whitespace or hyphen runs. The first token becomes the font name, and each "bold" or
     * "italic" token sets that flag.
     */
    private void parseHFFP() {

        for(int i = 0; i < 3; i++) {
            String fontName = null;
            if(hfTextPropsList[i] != null) {
                fontName = hfTextPropsList[i].getRequestedTargetFontName();
            }
            if(fontName != null) {
				// Tokenize the font name
                // see if the font name starts with a "-"
                String[] tempList;
                // A leading '-' is kept on the first token, e.g. "-,Bold" gives the name "-" with
                // bold set.
                if(fontName.charAt(0) == '-') {
                    tempList = fontName.substring(1).split(",\\s*|\\s+|-+");
                    tempList[0] = "-" + tempList[0];
                } else {
                    tempList = fontName.split(",\\s*|\\s+|-+");
                }
                hfTextPropsList[i].setRequestedTargetFontName(tempList[0]);

                for(int j = 0; j < tempList.length; j++) {
                    if(tempList[j].equalsIgnoreCase("bold")) {
                        hfTextPropsList[i].bold = true;
                    }
                    if(tempList[j].equalsIgnoreCase("italic")) {
                        hfTextPropsList[i].italic = true;
                    }
                }
            }
        }

    } // parseHFFP

    /**
     * Packs red into the low byte and blue into the high byte, e.g. rgb2i(0x12, 0x34, 0x56) =
     * 0x563412.
     */
    public static int rgb2i(int r, int g, int b) {
        return ((0xff & b) << 16) + ((0xff & g) << 8) + ((0xff & r));
    }

    private int debug(int f) {
        if((f & debugFlags) != 0) {
            return 2;
        }
        return 0;
    }

    /**
     * XLSX counterpart of setHFArray, giving row indices into the section's list instead of text.
     * For example, with count 3 and two left rows, a footer gets [-1, 0, 1] and a header [0, 1,
     * -1].
     */
    private int[] setHFArray2(int blockIndex, int count, boolean iheader) {
        int rhf[] = new int[count];

        for (int j=0; j < count; j++) {
            rhf[j] = -1;// Initialize
        }

        for (int j=0; j < count; j++) {
            switch (blockIndex) {
                case Left: {
                    if (iheader) {
                        if (listLeft.size() <= count && j < listLeft.size()) {
                            rhf[j] = j;
                        }
                    } else {
                        if (listLeft.size() <= count && j < listLeft.size()) {
                            rhf[j + (count - listLeft.size())] = j;
                        }
                    }
                }
                break;
                case Central: {
                    if (iheader) {
                        if (listCentral.size() <= count && j < listCentral.size()) {
                            rhf[j] = j;
                        }
                    } else {
                        if (listCentral.size() <= count && j < listCentral.size()) {
                            rhf[j + (count - listCentral.size())] = j;
                        }
                    }
                }
                break;
                case Right: {
                    if (iheader) {
                        if (listRight.size() <= count && j < listRight.size()) {
                            rhf[j] = j;
                        }
                    } else {
                        if (listRight.size() <= count && j < listRight.size()) {
                            rhf[j + (count - listRight.size())] = j;
                        }
                    }
                }
                break;
            }
        }
        return rhf;
    }

    /**
     * Emits the XLSX runs: for each line, every run in each section's row, with a picture first
     * when the run has an image index and then its non-empty text.
     */
    private void sendHeaderFooter2(int index) {

        HeaderFooterElement oneElement = null;
        String emptyText = "";


        ParagraphProperties phf = new ParagraphProperties();
        phf.variableLineHeight = true;
        phf.height = 200;		// 10 points.

        cb.sectionStoryStart(index);

        boolean isHeader = true;
        if(index == EvenFooter || index == OddFooter || index == FirstFooter) {
            isHeader = false;
        }

        // Row counts include the empty row that storeActiveElement opens after each line break.
        int maxLine = 1;
        maxLine = Math.max(maxLine, listLeft.size());
        maxLine = Math.max(maxLine, listCentral.size());
        maxLine = Math.max(maxLine, listRight.size());

        int leftIndexList[] = setHFArray2(Left, maxLine, isHeader);
        int centralIndexList[] = setHFArray2(Central, maxLine, isHeader);
        int rightIndexList[] = setHFArray2(Right, maxLine, isHeader);

        // Same choice as sendHeaderFooter: centre-only content is centred, any other mix gets the
        // two tab stops.
        if(listLeft.size() == 0 && listCentral.size() != 0 && listRight.size() == 0) {
            phf.justification = 1;

        } else {
            phf.tabList.reset();
            TabInfo ti = new TabInfo((pl.Width/2) - pl.getLeftMargin(TextFlow.HOR_LTR), 1, 0);
            phf.tabList.add(ti);
            ti = new TabInfo(pl.Width - pl.getRightMargin(TextFlow.HOR_LTR) - pl.getLeftMargin(TextFlow.HOR_LTR), 2, 0);
            phf.tabList.add(ti);
        }

        cb.paragraphStart(phf);

        // Left runs are sent with no leading tab; an empty slot still sends empty text, so the tab
        // that precedes it keeps the column order.
        for(int i=0; i < maxLine; i++) {
            boolean sendTabs = false; // Set if you have to send tabs because there are more than 1 elements
            if (leftIndexList[i] == Undefined) {
                Log.logPrintf (debug(1), "Undefined left section...!\n");
                sendText(emptyText, defaultTextProperties, sendTabs);

            } else {

                Log.logPrintf (debug(1), "Work on the left list...\n");
                int listSize = listLeft.get(leftIndexList[i]).size();
                int idx = 0;

                ArrayList<HeaderFooterElement> oE;
                // Each run brings its own text properties, so font changes inside a section
                // survive into the output.
                while(idx < listSize) {
                    oE = listLeft.get(leftIndexList[i]);
                    oneElement = oE.get(idx);
                    if (oneElement.getImageIndex() != Undefined) {
                        sendPicture(0, isHeader, oneElement.getTextProperties(), sendTabs); // 0 = Left Block
                    }
                    if (!oneElement.getText().equalsIgnoreCase("")) {
                        sendText(oneElement.getText(), oneElement.getTextProperties(), sendTabs);
                    }
                    ++idx;
                }

                Log.logPrintf (debug(1), "DONE with the left list...\n");
            }

            // From here on, the centre and right parts start with a tab when tab stops exist.
            if (phf.tabList.tabCount() > 0) {
                sendTabs = true;
            }

            // Central
            if (centralIndexList[i] == Undefined) {
                Log.logPrintf (debug(1), "Undefined central section...!\n");
                sendText(emptyText, defaultTextProperties, sendTabs);

            } else {
                Log.logPrintf (debug(1), "Work on the central list...\n");
                int listSize = listCentral.get(centralIndexList[i]).size();
                int idx = 0;

                ArrayList<HeaderFooterElement> oE;
                while(idx < listSize) {
                    // Only the first run of a centre or right row gets the leading tab; later runs
                    // follow directly.
                    if(idx > 0) {
                        sendTabs = false;
                    }

                    oE = listCentral.get(centralIndexList[i]);
                    oneElement = oE.get(idx);
                    if (oneElement.getImageIndex() != Undefined) {
                        sendPicture(1, isHeader, oneElement.getTextProperties(), sendTabs); // 1 = Central Block
                    }
                    if (!oneElement.getText().equalsIgnoreCase("")) {
                        sendText(oneElement.getText(), oneElement.getTextProperties(), sendTabs);
                    }
                    ++idx;
                }

                Log.logPrintf (debug(1), "DONE with the central list...\n");
            }

            if (phf.tabList.tabCount() > 0) {
                sendTabs = true;
            }

            // Right
            if (rightIndexList[i] == Undefined) {
                Log.logPrintf (debug(1), "Undefined left section ...!\n");
                sendText(emptyText, defaultTextProperties, sendTabs);

            } else {

                Log.logPrintf (debug(1), "Work on the right list...\n");
                int listSize = listRight.get(rightIndexList[i]).size();
                int idx = 0;

                ArrayList<HeaderFooterElement> oE;
                while(idx < listSize) {
                    if(idx > 0) {
                        sendTabs = false;
                    }

                    oE = listRight.get(rightIndexList[i]);
                    oneElement = oE.get(idx);
                    if (oneElement.getImageIndex() != Undefined) {
                        sendPicture(2, isHeader, oneElement.getTextProperties(), sendTabs); // 2 = Right Block
                    }
                    if (!oneElement.getText().equalsIgnoreCase("")) {
                        sendText(oneElement.getText(), oneElement.getTextProperties(), sendTabs);
                    }
                    ++idx;
                }
                Log.logPrintf (debug(1), "DONE with the right list...\n");
            }

            // The line break uses defaultTextProperties, so it needs a prior XLSX parse that
            // supplied defaults.
            if (i != maxLine - 1) {
                sendText("\n", defaultTextProperties, sendTabs);
            }

        }
        cb.paragraphEnd();
        cb.sectionStoryEnd();
    } // sendHeaderFooter2

    /**
     * Single pass over the string: text goes into activeElement, and codes either append field
     * text or file the element and start a new one with changed properties. The current section is
     * hfState, and lastUsed fields carry the font state forward.
     */
    private void XLSXSetHeaderFooter(String hfString, TextProperties defTextProps, int isHeader) {

        // Text before any section code belongs to the centre section.
        int hfState = Central; // 0=Left, 1=Central, 2=Right

        int i = 0;
        char c = 0;
        // True right after a font name, size or colour code has started a fresh element, so
        // following font codes add to it instead of filing another; regular characters clear it.
        boolean changeFont = false;

        // Must run first, so every element created below copies the current defaults.
        setDefaultTextProperties(defTextProps);

        setTotalPages = false;

        for(i = 0; i < hfString.length(); ) {
            c = hfString.charAt(i);
            // Default step for a code is '&' plus one character; arguments widen it.
            int count = 2;
            if(c == '&') {
                // A trailing '&' reads as '\0', matches no case and is skipped.
                char cc = (i + 1 < hfString.length()) ? hfString.charAt(i + 1) : '\0';
                switch(cc) {
                    case 'P':  // Head/Footer Page number
                        ValidateActiveElement(isHeader);
                        activeElement.text = activeElement.text + "&P";
                        pageP = hfState;
                        break;
                    case 'N':  // Head/Footer Total Page number
                        ValidateActiveElement(isHeader);
                        activeElement.text = activeElement.text + "&N";
                        setTotalPages = true;
                        break;
                    case 'A':
                        ValidateActiveElement(isHeader);
                        activeElement.text = activeElement.text + sheetName;
                        break;
                    case 'D':  // Date
                        ValidateActiveElement(isHeader);
                        setDateAndTime();
                        if(dateString != null) {
                            activeElement.text = activeElement.text + dateString;
                        }
                        break;
                    case 'T':  // Time
                        ValidateActiveElement(isHeader);
                        setDateAndTime();
                        if(timeString != null) {
                            activeElement.text = activeElement.text + timeString;
                        }
                        break;
                    case 'F':  // File name
                        ValidateActiveElement(isHeader);
                        activeElement.text = activeElement.text + fileName;
                        break;
                    case 'Z':  // Dir file path
                        ValidateActiveElement(isHeader);
                        activeElement.text = activeElement.text + filePath;
                        break;
                    case 'G':  // Picture
                        // &G files the current run and marks the fresh one as a picture, so it is
                        // not empty when filed and sendHeaderFooter2 looks up the section's image.
                        ValidateActiveElement(isHeader);
                        // Set an almost empty element and store it in the list
					    // It will be populated with the actual data whenn the element is sent
                        storeActiveElement(hfState, false, isHeader);
                        activeElement.setImageIndex(hfState, isHeader);
                        break;
                    // Collects the name without quotes and stops at the closing quote or the end,
                    // e.g. &"Arial,Bold" gives font "Arial,Bold" and count 13.
                    case '"':  // Could be font or font size
                        String font = "";
                        char ccc = ' ';

                        boolean italic = false;
                        boolean bold = false;

                        while (ccc != '"' && i + count < hfString.length()) {
                            ccc = hfString.charAt(i + count);
                            count++;
                            if (ccc != '\"') {
                                font += ccc;
                            }
                        }

                        ValidateActiveElement(isHeader);

                        // A fresh element is started unless a font code has just started one.
                        if (!changeFont) {
                            storeActiveElement(hfState, false, isHeader);
                        }

                        // parse for font name and style
                        // see if the font name starts with a "-"
                        if (font.length() > 0 && font.charAt(0) == '-') {
                            // "-," forms change only the style and keep the current font name;
                            // "-,Regular" restores the default font state.
                            if (font.equalsIgnoreCase("-,Regular")) {
                                resetFontValues();
                            } else if (font.equalsIgnoreCase("-,Italic")) {
                                italic = true;
                            } else if (font.equalsIgnoreCase("-,Bold")) {
                                bold = true;
                            } else if (font.equalsIgnoreCase("-,Bold Italic")) {
                                italic = true;
                                bold = true;
                            }

                            if (italic) {
                                activeElement.setTextPropertiesItalic();
                                lastUsedFontItalic = italic;
                            }
                            if (bold) {
                                activeElement.setTextPropertiesBold();
                                lastUsedFontBold = bold;
                            }

                            updateFontValues();
                            changeFont = true;
                        } else {
                            // Get the Font name.
                            String fontName = null;

                            // Divide the string using: ","
                            String komma = ",";
                            // The name is the text before the first comma, e.g. "Calibri,Bold
                            // Italic" gives Calibri with bold and italic set.
                            String temp[] = font.split(komma);
                            fontName = temp[0];

                            // See if "Italic" is included
                            if (font.contains("Italic")) {
                                italic = true;
                            }

                            // See if "Bold" is included
                            if (font.contains("Bold")) {
                                bold = true;
                            }

                            // See if "Bold Italic" is included
                            if (font.contains("Bold Italic")) {
                                italic = true;
                                bold = true;
                            }

                            // resetFontValues clears the carried state, and updateFontValues then
                            // applies only what still differs from the defaults.
                            if (font.contains("Regular")) {
                                this.resetFontValues();
                            }

                            // Set the new properties
                            if (fontName != null) {
                                activeElement.setTextPropertiesFontName(fontName);
                                lastUsedFontName = fontName;
                            }

                            if (italic) {
                                activeElement.setTextPropertiesItalic();
                                lastUsedFontItalic = italic;
                            }
                            if (bold) {
                                activeElement.setTextPropertiesBold();
                                lastUsedFontBold = bold;
                            }
                            updateFontValues();

                            changeFont = true;
                        }
                       break;
                    // &U toggles: the first one starts an underlined run and records it, and a
                    // second one starts a plain run and clears the flag; &E does the same for
                    // double underline.
                    case 'U':  // Underline
                        storeActiveElement(hfState, false, isHeader);
                        if (!lastUsedFontUnderline) {
                            activeElement.setTextPropertiesUnderline();
                            lastUsedFontUnderline = true;
                        } else {
                            lastUsedFontUnderline = false;
                        }
                        break;
                    case 'E':  // Double Underline
                        storeActiveElement(hfState, false, isHeader);
                        if (!lastUsedFontDoubleUnderline) {
                            activeElement.setTextPropertiesDoubleUnderline();
                            lastUsedFontDoubleUnderline = true;
                        } else {
                            lastUsedFontDoubleUnderline = false;
                        }
                        break;
                    // These codes each start a new run and set their style on it only; of them,
                    // only &S is recorded in the carried state.
                    case 'X':  // Superscript
                        storeActiveElement(hfState, false, isHeader);
                        activeElement.setTextPropertiesSuperscript();
                        break;
                    case 'Y':  // Subscript
                        storeActiveElement(hfState, false, isHeader);
                        activeElement.setTextPropertiesSubscript();
                        break;
                    case 'S':  // Strikethough
                        storeActiveElement(hfState, false, isHeader);
                        activeElement.setTextPropertiesStrikethrough();
                        lastUsedFontStrikethrough = true;
                        break;
                    // Colour codes take six characters after &K; they are read only when the
                    // string extends past them, otherwise the code is skipped with no colour
                    // change.
                    case 'K':  // Color
                        ValidateActiveElement(isHeader);

                        // Add 6 to the counter(as many as the length of the RGB value)
						// assumption: color is a 6 letter number
                        if (hfString.length() > (i + count + 6)) {     // ok to get HEX, get the data
                            // The first call only classifies the colour: a theme colour, or a
                            // colour with no font code before it, starts a new run before the
                            // colour is written.
                            int retVal = -1;

                            String color = hfString.substring(i + count, i + count + 6);
                            retVal = activeElement.setTextPropertiesColor(color, false); // Get if you have to store
                                                                                         // -1=Error, 0=Rgb value, 1=Theme
                            if ((!changeFont) || (retVal == 1)) {        // Theme colors always start a new element
                                storeActiveElement(hfState, false, isHeader);
                            }

                            retVal = activeElement.setTextPropertiesColor(color, true);
                            lastUsedFontTextColorText = color;

                            updateFontValues();     // Update the font values

                            // Skips the six colour characters, e.g. "&KFF0000" moves i forward by
                            // 8.
                            count += 6;
                            changeFont = true;
                        }
                        break;
                    case '0':
                    case '1':
                    case '2':
                    case '3':
                    case '4':
                    case '5':
                    case '6':
                    case '7':
                    case '8':
                    case '9':
                        // Reads digits after '&', e.g. "&14": count reaches 4 after the loop reads
                        // the non-digit, the decrement makes it 3, and the size is 14 points (28
                        // half-points).
                        String fontSize = "";
                        char cs = cc;

                        while (('0' <= cs) && (cs <= '9')) {
                            fontSize = fontSize + cs + "";
                            cs = (i + count < hfString.length()) ? hfString.charAt(i + count) : '\0';
                            count++;
                        }
                        count--;
                        ValidateActiveElement(isHeader);

                        if (!changeFont) {
                            storeActiveElement(hfState, false, isHeader);
                        }

                        changeFont = true;
                        activeElement.setTextPropertiesFontSize(fontSize);
                        lastUsedFontPointSize = Integer.parseInt(fontSize);

                        updateFontValues();

                        break;
                    case 'B':   // Bold
                        storeActiveElement(hfState, false, isHeader);
                        activeElement.setTextPropertiesBold();
                        break;
                    case 'I':   // Italic
                        storeActiveElement(hfState, false, isHeader);
                        activeElement.setTextPropertiesItalic();
                        break;
                    // Section codes file the current run, which a different block index always
                    // replaces with a new run for the new section, and reset the carried font
                    // state.
                    case 'C':
                        hfState = Central;
                        storeActiveElement(hfState, false, isHeader);
                        resetFontValues();

                        changeFont = false;
                        break;
                    case 'L':
                        hfState = Left;
                        storeActiveElement(hfState, false, isHeader);
                        resetFontValues();

                        changeFont = false;
                        break;
                    case 'R':
                        hfState = Right;
                        storeActiveElement(hfState, false, isHeader);
                        resetFontValues();

                        changeFont = false;
                        break;
                }  // switch
                // Moves past the code and any argument it consumed.
                i += count;
            } else   // Regular character (&&, space, symbol, etc.)
            {
                // extra check to see if you have an escaped character
                if(c == '_') { // check if we have a newline
                    // An underscore starts an escape of the form _xHHHH_ (seven characters) when
                    // all of it fits in the string.
                    char c2 = (i + 1 < hfString.length()) ? hfString.charAt(i + 1) : '\0';
                    if(c2 == 'x' && i + 6 < hfString.length()) // 95 = hex(5F) is followed by a x
                    {
						//gather the next four characters to check if they are D and A or A and 0D (escaped CR/LF)
						//These are all capitals
                        int idx = 0;
                        String escapedString = "";

                        for(idx = 0; idx < 4; idx++) {
                            c2 = hfString.charAt(i + 2 + idx);
                            escapedString += c2;
                        }
						//One final character after the 4 we took out
                        c2 = hfString.charAt(i + 2 + idx);

						// A total of 7 positions to advance: "_x", the 4 hex digits and the closing "_"
                        count = 7;
                        // An escaped carriage return ends the line: the run is filed, a new row is
                        // opened, and the carried font state is applied to the fresh run. Other
                        // escapes are consumed without adding text.
                        if(escapedString.equalsIgnoreCase("000D")) { // change to new line
                            // Store and reset!
                            storeActiveElement(hfState, true, isHeader);
                            updateFontValues();
                        } else if(escapedString.equalsIgnoreCase("000A") || escapedString.equalsIgnoreCase("0009") || escapedString.equalsIgnoreCase("005f")) {
                            Log.logPrintf (debug(1), "This is an escaped string that should not be printed...\n");
                        } else {
                            Log.logPrintf (debug(1), "This is an escaped string that should be converted...\n");
                        }
                    } else { // prints the "_" we removed

                        // An underscore that does not start an escape is appended like any other
                        // character.
                        ValidateActiveElement(isHeader);
                        changeFont = false;

                        // Check if the character is a newline...
                        if (c == '\n') {
                            // Store and reset!
                            storeActiveElement(hfState, true, isHeader);
                            updateFontValues();
                        } else {
                            // Normal process
                            activeElement.text = activeElement.text + c;
                        }
                        count = 1;
                    }
                } else { // plain character
        			// make sure there IS a reference

                    ValidateActiveElement(isHeader);
                    // A literal '\n' also ends the line the same way the escaped carriage return
                    // does.
                    changeFont = false;

                    // Check if the character is a newline...
                    if (c == '\n') {
                        // Store and reset!
                        storeActiveElement(hfState, true, isHeader);
                        updateFontValues();
                    } else {
                        // Normal process
                        activeElement.text = activeElement.text + c;
                    }
                    count = 1;
                }
                i += count;
            }
        }  // for loop for parsing the input tag

        // Store the last element
        storeActiveElement(hfState, false, isHeader);

        // Margins are converted to twips, as on the XLS path.
        pl.headerSpaceAbove = (int) (this.headerMargin * 1440);
        pl.footerSpaceBelow = (int) (this.footerMargin * 1440);
    } // XLSXSetHeaderFooter

    /***
     * Stores the active element at the end of its block list and starts a new one
     *
     * @param newBlockIndex indicates the current block index (Left, Central, or Right)
     * @param newLine starts a new row in the block list after storing
     * @param isHeader header/footer marker passed to the new element

     * @return always true
     */
    private boolean storeActiveElement(int newBlockIndex, boolean newLine, int isHeader) {
        // Files a run only when it has text or an image; an empty run in the same block is kept as
        // the active run, so it keeps whatever properties it had been given.
        boolean isEmpty = false;
        if (activeElement != null) {
            int blockIndex = -1;

            int numRows = 0;
            int row = 0;

            // The run's own block index, not newBlockIndex, chooses the list, so text met before
            // &R stays in the section it was typed in.
            blockIndex = activeElement.getBlockIndex();

            // See if it needs to be stored
            if ((activeElement.getText().equalsIgnoreCase("")) &&
                  (activeElement.getImageIndex() == -1)) {
                isEmpty = true;
            }

            // Store it at the end of the proper list
            switch (blockIndex) {
            // The first filing into a section opens its first row; runs always go into the last
            // row.
            case Left:        // Processing a section happening within the Left block
                if (listLeft.isEmpty()) {
                    listLeft.add(new ArrayList());
                }

                numRows = listLeft.size();
                row = numRows - 1;

                if (!isEmpty) {
                    // Each filed run is scaled exactly once, here, on its own copy of the
                    // properties.
                    scaleFont2(activeElement.getTextProperties());
                    ArrayList<HeaderFooterElement> oE = listLeft.get(row);
                    oE.add(activeElement);
                }

                // Opens the next row after the current run, so the row count grows by one per line
                // break.
                if (newLine) {
                    listLeft.add(new ArrayList());
                }
                break;

            case Central:        // Processing a section happening within the Central block
                if (listCentral.isEmpty()) {
                    listCentral.add(new ArrayList());
                }

                numRows = listCentral.size();
                row = numRows - 1;

                if (!isEmpty) {
                    scaleFont2(activeElement.getTextProperties());
                    ArrayList<HeaderFooterElement> oE = listCentral.get(row);
                    oE.add(activeElement);
                }

                if (newLine) {
                    listCentral.add(new ArrayList());
                }
                break;

            case Right:        // Processing a section happening within the Right block
                if (listRight.isEmpty()) {
                    listRight.add(new ArrayList());
                }

                numRows = listRight.size();
                row = numRows - 1;

                if (!isEmpty) {
                    scaleFont2(activeElement.getTextProperties());
                    ArrayList<HeaderFooterElement> oE = listRight.get(row);
                    oE.add(activeElement);
                }

                if (newLine) {
                    listRight.add(new ArrayList());
                }
                break;
            default: {
                    Log.logPrintf (debug(1), "activeElement has a wrong index (%d)\n", blockIndex);
                }
            }

            // A new run starts with default properties for newBlockIndex when the section changes
            // or the old run was filed.
            if(blockIndex != newBlockIndex) {
                activeElement = new HeaderFooterElement(this, "", -1, defaultTextProperties, newBlockIndex, isHeader);
            } else if(!isEmpty) {
                activeElement = new HeaderFooterElement(this, "", -1, defaultTextProperties, newBlockIndex, isHeader);
            }
        } else {
            // With no active run yet, one is created for newBlockIndex.
            activeElement = new HeaderFooterElement(this, "", -1, defaultTextProperties, newBlockIndex, isHeader);
        }
        return true;
    }

    /**
     * Same conversion as scaleFont, applied to one run.
     */
    private void scaleFont2(TextProperties txtProp) {  // scales a single element's font
        txtProp.halfPoints = ZMath.round(txtProp.halfPoints * iscale);
        txtProp.pointSizeTwips = 10 * txtProp.halfPoints;
    }

    /**
     * Lazily creates a centre-section run so text and field codes always have a target.
     */
    private void ValidateActiveElement(int isHeader) {
        if(activeElement == null) {
            activeElement = new HeaderFooterElement(this, "", -1, defaultTextProperties, 1, isHeader); // defaults to the Central block
        }
    } // ValidateActiveElement

    /**
     * A null argument keeps the previous defaults; otherwise the name and size are copied into one
     * reused TextProperties.
     */
    private void setDefaultTextProperties(TextProperties defTextProps) {

        if(defTextProps != null) {
            if(defaultTextProperties == null) {
                defaultTextProperties = new TextProperties(cb.dl);
            }

            defaultTextProperties.setRequestedTargetFontName(defTextProps.getRequestedTargetFontName());

            defaultTextProperties.halfPoints = defTextProps.halfPoints;
            defaultTextProperties.pointSizeTwips = defTextProps.pointSizeTwips;

            this.defaultFontName = defTextProps.getRequestedTargetFontName();
            // Half-points to points, e.g. 22 gives 11, so it matches the point sizes stored in
            // lastUsedFontPointSize.
            this.defaultFontPointSize = defTextProps.halfPoints / 2;
        }
    } // setDefaultTextProperties

    /**
     * Writes onto activeElement, which must already exist, each carried setting that differs from
     * its default; the colour is compared as hex text against "000000".
     */
    private void updateFontValues() {
        // Apply the last used settings that differ from the default ones
        if (!lastUsedFontName.equalsIgnoreCase(this.defaultFontName)) {
            activeElement.setTextPropertiesFontName(lastUsedFontName);
        }

        if (!lastUsedFontTextColorText.equalsIgnoreCase(this.defaultFontTextColorText)) {
            activeElement.setTextPropertiesColor(lastUsedFontTextColorText, true);
        }

        if (lastUsedFontPointSize != this.defaultFontPointSize) {
            activeElement.setTextPropertiesFontSize(lastUsedFontPointSize);
        }

        if (lastUsedFontItalic != this.defaultFontItalic) {
            activeElement.setTextPropertiesItalic();
        }
        if (lastUsedFontBold != this.defaultFontBold) {
            activeElement.setTextPropertiesBold();
        }

        if (lastUsedFontUnderline != this.defaultFontUnderline) {
            activeElement.setTextPropertiesUnderline();
        }

        if (lastUsedFontDoubleUnderline != this.defaultFontDoubleUnderline) {
            activeElement.setTextPropertiesDoubleUnderline();
        }

        if (lastUsedFontStrikethrough != this.defaultFontStrikethrough) {
            activeElement.setTextPropertiesStrikethrough();
        }

    } // updateFontValues

    /**
     * Restores the carried state to the defaults; it changes no existing run.
     */
    private void resetFontValues() {
        lastUsedFontName = this.defaultFontName;
        lastUsedFontPointSize = this.defaultFontPointSize;
        lastUsedFontTextColor = this.defaultFontTextColor;
        lastUsedFontTextColorText = this.defaultFontTextColorText;

        lastUsedFontItalic = false;
        lastUsedFontBold = false;
        lastUsedFontUnderline = false;
        lastUsedFontDoubleUnderline = false;
    } // resetFontValues

    // Only enabled for the 07+ version
    private void sendPicture(int idx, boolean isHeader, TextProperties textProps, boolean sendTab) {

        // Nothing is emitted when there is no VML data or the section index is outside 0 to 2.
        if(VMLImageData.size() == 0) {
            return;
        }

        if (idx < 0 || idx > 2) {
            return;
        }

        // Sends a tab before sending the picture, as long as it's not the first object to be added
        if (sendTab) {
            // The tab is sent with underline switched off, as in sendText.
            char[] c = new char[1];
            c[0] = '\t';
            textProps.formatID = 0;
            int saveUnderline = textProps.underline;
            textProps.underline = 0;
            cb.processText(String.valueOf(c), textProps);
            textProps.underline = saveUnderline;
        }

        // Header shapes: LH, CH, RH
        // Footer shapes: LF, CF, RF
        boolean foundElement = false;
        ParseVMLDrawingsX.VMLData vmlElement = null;

        // Get element from the vmlElementsList that matches the idx   - 0=Left, 1=Central, 2=Right
		// ShapeSpId
        int count = 0;

        vmlElement = null;

        // Takes the first entry whose shapeSpId matches the section and whether this is a header
        // or a footer.
        for(count = 0; count < VMLImageData.size(); count++) {
            vmlElement = (ParseVMLDrawingsX.VMLData) VMLImageData.get(count);
            if (vmlElement != null) {
                if (isHeader) {	// Is Header
                    if((vmlElement.shapeSpId.equals("LH") && (idx == 0)) || (vmlElement.shapeSpId.equals("CH") && (idx == 1)) || (vmlElement.shapeSpId.equals("RH") && (idx == 2))) {
                        foundElement = true;
                        break; // exit for loop
                    }
                } else {		// Is Footer
                    if((vmlElement.shapeSpId.equals("LF") && (idx == 0)) || (vmlElement.shapeSpId.equals("CF") && (idx == 1)) || (vmlElement.shapeSpId.equals("RF") && (idx == 2))) {
                        foundElement = true;
                        break; // exit for loop
                    }
                }
            }
        }

        if(foundElement && count < VMLImageData.size()) {
            if(vmlElement != null) {

                IOpcPart image = null;
                DrawingProperties dProps = new DrawingProperties();
                double picWidth = 0, picHeight = 0;

                // Width and height come from the VML style in twips, scaled by the sheet's factor;
                // with no style the picture gets zero size.
                if(vmlElement.style != null) {
                    VmlStyle metrics = new VmlStyle(vmlElement.style);
                    picHeight = metrics.height.getTWIP() * sheet.iscale;	// These are in twips
                    picWidth = metrics.width.getTWIP() * sheet.iscale;
                }

                // An entry without image data emits nothing, not even the box.
                if(vmlElement.image != null) {
                    image = vmlElement.image;

                    IImageDataReader dataReader = new ImageDataReaderImagePart(image);
                    // The image is drawn inside an inline box sized to the picture, with no
                    // outline and no fill.
                    Blip myBlip = new Blip(dataReader, cb);

                    dProps.setLeft(0);
                    dProps.setTop(0);
                    dProps.setRight((int) picWidth);
                    dProps.setBottom((int) picHeight);
                    dProps.shapeType = 75; // 75 ="SHAPE_TYPE_PICTURE_FRAME"

                    dProps.line.noLine = true;
                    dProps.fillProps.fillEnabled = false;

                    BoxProperties db = new BoxProperties();
                    db.inlineBox = true;
                    db.setRightOffset((int) picWidth);
                    db.setBottomOffset((int) picHeight);
                    cb.boxStart(db);

                    // Send a drawing
                    myBlip.convert(dProps, null, null);

                    cb.boxEnd();
                }
            }
        }
    } // sendPicture
} // class ExcelHeaderFooter
