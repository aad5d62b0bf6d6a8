/*
 * Turns the character runs of a binary word-processing document into text and layout calls on a
 * content buffer. The constructor walks 512-byte pages listed in the table stream and builds
 * `list`, one descriptor per run with its start position and the address of its property record,
 * plus a final end entry. getProperties layers table style, paragraph style, list, character style
 * and explicit run properties, decoding records in scan_chpx. convert moves a Cursor through one
 * run, collects characters and passes them through send and send2 to the buffer, while
 * convertSpecial handles field markers, pictures, drawing boxes and note numbers. Field state
 * (currentFieldType, gathering, fieldDesc, blankData, bookMarkName, fEqn) carries over between
 * calls from a field's begin marker to its end marker.
 */
package com.syvinex.zmps.conversion.parser;

import com.syvinex.java.text.DateFormat;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.compatibility.MissingFeatures;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.layout.Arabic;
import com.syvinex.zmps.conversion.layout.AsianTypography;
import com.syvinex.zmps.conversion.layout.BoxLayoutType;
import com.syvinex.zmps.conversion.layout.BoxProperties;
import com.syvinex.zmps.conversion.layout.DocLayout;
import com.syvinex.zmps.conversion.layout.DrawingItem;
import com.syvinex.zmps.conversion.layout.PageNumbering;
import com.syvinex.zmps.conversion.layout.ParagraphProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;

import java.util.Locale;

/**
 * Holds the run table and the field state for one document; convert and convertSpecial must be
 * called in document order, because field begin, separator and end markers change state that later
 * characters read.
 */
class ParseTexts {
  /**
   * Bit 0 turns on property dumps in scan_chpx; debug(1) returns log level 2 only when that bit is
   * set.
   */
  private int debugFlags = 0;

  /**
   * One entry per run, indexed by Cursor.ti, plus one last entry whose text_base is the limit of
   * the final run.
   */
  TextDesc[] list;

  class TextDesc {
    /**
     * Start position of the run, read from the page's position array.
     */
    int text_base; /* chars */
    /**
     * Absolute byte address in the main stream of the run's property record, or 0 when the page's
     * offset byte for the run is 0.
     */
    int chpx_base; /* pointer to chpx descriptor */
  }

  /**
   * Number of run entries filled; once the constructor returns it is also the index of the end
   * entry.
   */
  int textCt = 0;

  /**
   * True while a field's instruction text is being collected; send then adds the text to fieldDesc
   * instead of emitting it.
   */
  boolean gathering = false;

  /**
   * Set when a DATE field yields no formatted value; send then colours emitted text white until
   * the field end clears it.
   */
  boolean blankData = false;

  /**
   * Field type taken from bits 8 to 15 of the field descriptor, and -1 after a field end; send,
   * convertSpecial and convertPicture branch on it.
   */
  private int currentFieldType;

  /**
   * Field instruction text built up by send while gathering; cleared at a field begin and at a
   * 0x25 marker.
   */
  String fieldDesc;

  /**
   * 0 for western and 1 for Asian characters, as set by isAsianFontGroup from the last ordinary
   * character; send2 uses it to pick the font.
   */
  private int fontGroup = 0;

  /**
   * True between a field separator of type 58 whose instructions contain "Equation.DSMT4" and the
   * field end; convertPicture counts such pictures as equations.
   */
  private boolean fEqn;

  private Fields fields;

  private Doc2PS doc;

  private WBFStream s_main;

  private WBFStream s_data;

  private WBFStream s_table;

  // ----------------------------------------------------------------------
  class ParseTextsProperties {
    /**
     * Visual attributes handed to the content buffer; built without a DocLayout.
     */
    TextProperties layout;

    /**
     * 1 when the current character is a special marker (picture, symbol, field, box) and must go
     * through the special path in convert.
     */
    private int fSpecial;
    /**
     * Nonzero when the character carries binary data; convertSpecial then skips it.
     */
    private int fData;
    /**
     * Symbol character from a CSymbol entry, or from entry 1; when nonzero, convert emits it in
     * place of the run's character.
     */
    public char xchSym;
    /**
     * Font index for xchSym, passed to parseFonts.getName.
     */
    private int ftcSym;
    int ftcWestern = 0;
    int ftcAsian = 0;
    /**
     * Language code, -1 until an entry sets it; entry 2138 only applies right-to-left when it
     * equals 1025.
     */
    int langID = -1;
    /**
     * East Asian language code, -1 until set; send2 and the field end code read it.
     */
    int eaLangID = -1;
    /**
     * Character style index; a value above 0 makes getProperties rebuild the properties with this
     * style applied.
     */
    private int istd;
    private Picture picture;
    private boolean fOle2;
    private boolean fObj;
    /**
     * The *Set flags record which attributes were given explicitly; addParaStyleProperties clears
     * them after the styles, so later true values come only from list or run entries.
     */
    boolean rgbSet = false;
    boolean listRgbSet = false;
    boolean pointSizeSet = false;
    boolean listPointSizeSet = false;
    boolean boldSet = false;
    boolean italicSet = false;
    boolean ftcWesternSet = false;
    boolean ftcAsianSet = false;
    /**
     * Address of each conditional format operand, indexed by the position of the highest set bit
     * of its condition code.
     */
    int[] conditional_bases = new int[32];
    /**
     * Operand length for the same index, excluding the 2-byte condition code.
     */
    int[] conditional_sizes = new int[32];
    /**
     * Cleared as soon as a half-point size entry is read.
     */
    boolean defaultSize = true;
    public int hspNext;
    public int fontHint;

    private ParseTextsProperties() {
      layout = new TextProperties((DocLayout) null);
      picture = new Picture();
      this.defaultSize = true;
    }
  }

  // ----------------------------------------------------------------------
  private class Picture {
    /**
     * Byte offset in the data stream of the picture record, used by convertPicture.
     */
    int fcPic;
    /**
     * Set when a picture bullet entry is nonzero; sendBullet needs it and fcPic above 0 to draw a
     * picture bullet.
     */
    boolean picProps;
    /**
     * Set when scanShape throws; convert then flags a frame's table.
     */
    boolean unSupportedImg = false;
  }

  private int imageCt = 0;

  /**
   * Bookmark taken from a "PAGEREF _Toc" instruction while gathering; the next emitted PAGEREF
   * result takes it and clears it.
   */
  private String bookMarkName;

  /**
   * Static, so shared by all instances; -1 disables the check, otherwise a page break character
   * (12) at this position is emitted as a section break.
   */
  private static int ignoreBrCharCP = -1;

  // ----------------------------------------------------------------------
  ParseTexts(Doc2PS doc, ParseParas pp, ParseDrawings pd, ParseStyles ps) {
    this.doc = doc;
    // Fields collects emitted text and tracks field nesting and whether text is being gathered.
    this.fields = new Fields(doc);
    this.s_main = doc.s_main;
    this.s_data = doc.s_data;
    this.s_table = doc.s_table;
    // missingCounts is static, so the feature labels are registered once and the counters are
    // shared by all instances.
    if (missingCounts == null) {
      missingCounts = MissingFeatures.registerUnimplemented(noFeatures);
    }

    // Reads the offset and the byte size of the page table from fixed positions in the main stream
    // header.
    int FKP_table_base = s_main.getInt(250);
    int FKP_table_byte_ct = s_main.getInt(254);
    // The table holds ct+1 four-byte positions and ct four-byte page numbers, 8*ct+4 bytes in all;
    // for example 36 bytes gives (36-4)/8 = 4 pages.
    int FKP_table_ct = (FKP_table_byte_ct - 4) / 8;

    int last_limit = 0;
    int text_ct = 0;
    // First pass only counts runs so the array can be sized; pages with a count of zero or below
    // add nothing.
    for (int fkpi = 0; fkpi < FKP_table_ct; fkpi++) {
      // Page numbers sit after the ct+1 positions, and page number times 512 gives the page's byte
      // address.
      int FKP_base = 512 * s_table.getInt(FKP_table_base + 4 * (FKP_table_ct + 1 + fkpi));
      // The last byte of each 512-byte page holds its run count.
      int FKP_text_ct = s_main.getByte(FKP_base + 511);
      if (FKP_text_ct > 0) {
        text_ct += FKP_text_ct;
      }
    }
    // One extra slot for the end entry.
    list = new TextDesc[text_ct + 1];
    for (int fkpi = 0; fkpi < FKP_table_ct; fkpi++) {
      int FKP_base = 512 * s_table.getInt(FKP_table_base + 4 * (FKP_table_ct + 1 + fkpi));
      int FKP_text_ct = s_main.getByte(FKP_base + 511);
      // The textCt bound keeps the index inside the array sized by the first pass.
      for (int t = 0; t < FKP_text_ct && textCt < text_ct; t++) {
        // A page begins with count+1 positions, and run t spans position t up to position t+1.
        int text_base = s_main.getInt(FKP_base + t * 4);
        int text_limit = s_main.getInt(FKP_base + (t + 1) * 4);
        last_limit = text_limit;
        // Offset bytes follow the count+1 positions, one per run, counted in 2-byte words from the
        // page start; for example offset 0x30 on a page at 0x1000 gives 0x1060.
        int chpx_offset = s_main.getByte(FKP_base + 4 * (FKP_text_ct + 1) + t);
        int chpx_base = 0;
        if (chpx_offset > 0) {
          chpx_base = FKP_base + 2 * chpx_offset;
        }
        TextDesc cd = new TextDesc();
        cd.text_base = text_base;
        cd.chpx_base = chpx_base;
        list[textCt++] = cd;
      }
    }
    // End entry: only text_base is set, to the limit of the last run read, and chpx_base stays 0.
    TextDesc cd = new TextDesc();
    cd.text_base = last_limit;
    list[textCt] = cd;
  }

  // ----------------------------------------------------------------------
  ParseTextsProperties getProperties() {
    // Bare defaults with no styles applied: 20 half-points, i.e. 10 points.
    ParseTextsProperties tp = new ParseTextsProperties();
    tp.layout.halfPoints = 20;
    return tp;
  }

  // ----------------------------------------------------------------------
  ParseTextsProperties getProperties(ParseParas.ParaProperties pp, int ti, int condFlags, boolean useLists) {
    ParseTextsProperties tp = new ParseTextsProperties();
    // Styles first, so the explicit entries scanned below override them.
    addParaStyleProperties(tp, pp, condFlags, useLists);

    /* Add explicit characteristics (possibly char style + add expl again) */
    if (ti >= 0) {
      // The first byte of the record is its length; the entries follow it.
      int chpx_p = list[ti].chpx_base;
      if (chpx_p != 0) {
        int chpx_ct = s_main.getByte(chpx_p);
        chpx_p++;
        int chpx_lim = chpx_p + chpx_ct;
        Log.logPrintf(debug(1), "**Getting explicit char properties (1) chpx_p=%d\n", chpx_p);
        scan_chpx(s_main, chpx_p, chpx_lim, tp);
      }

      /*
       * If there also is a character style, start over: paragraph style (+ table style), then the character style,
       * then the explicit properties again.
       */
      if ((doc.parseStyles.isTOCStyle(pp.style)) && (doc.parseStyles.isHyperlinkStyle(tp.istd))) {
        /* Allow hyperlink styles to be superceded */
      } else if (tp.istd > 0) {
        // Rebuilds the properties so the character style sits beneath the explicit entries: table
        // and paragraph styles, then the style, then the explicit entries once more.
        int indent = 0;
        // Saved first, because tp is replaced on the next line.
        int istd = tp.istd;
        Log.logPrintf(debug(1), "**Starting over with istd=%d\n", tp.istd);
        tp = new ParseTextsProperties();
        addParaStyleProperties(tp, pp, condFlags, useLists);
        Log.indent(2, indent + 4);
        doc.parseStyles.addCharProperties(tp, istd, condFlags);
        Log.indent(2, indent);
        Log.logPrintf(debug(1), "**Getting explicit char properties (2) chpx_p=%d\n", chpx_p);
        /*
         * The char props only get added in the istd case so that there is some protection against more than two passes
         * through here.
         */
        chpx_p = list[ti].chpx_base;
        // The second scan may set istd again, but nothing restarts after it, so there are at most
        // two passes.
        if (chpx_p != 0) {
          int chpx_ct = s_main.getByte(chpx_p);
          chpx_p++;
          int chpx_lim = chpx_p + chpx_ct;
          scan_chpx(s_main, chpx_p, chpx_lim, tp);
        }
      }
    }

    // -1 means no underline colour was given; the underline then takes the text colour.
    if (tp.layout.rgbUnderline == -1) {
      tp.layout.rgbUnderline = tp.layout.rgb;
    }

    return tp;
  }

  // ----------------------------------------------------------------------
  private void addParaStyleProperties(ParseTextsProperties tp, ParseParas.ParaProperties pp, int condFlags,
      boolean useLists) {
    // Starting size before any style; a style with its own size overrides it.
    tp.layout.halfPoints = 20;
    doc.parseStyles.initCharProperties(tp);
    int indent = Log.indents[2];
    int tableStyle = pp.tableStyle;
    // Table style is applied before the paragraph style, so the paragraph style wins where both
    // set a value.
    if (tableStyle > 0) {
      Log.logPrintf(debug(1), "**Getting char properties from given table style %d\n", tableStyle);
      Log.indent(2, indent + 4);
      doc.parseStyles.addCharProperties(tp, tableStyle, condFlags);
      Log.indent(2, indent);
    }
    int paraStyle = pp.style;
    Log.logPrintf(debug(1), "**Getting char properties from given para style %d\n", paraStyle);
    Log.indent(2, indent + 4);
    // The paragraph style is applied without conditional flags, which only reach the table style.
    doc.parseStyles.addCharProperties(tp, paraStyle, -1);
    Log.indent(2, indent);

    /*
     * Approximate the character pitch of the page grid from the Normal style's point size.
     */
    if (paraStyle == 0) {
      // For example Normal at 24 half-points gives 12, and charSpace 8192 gives a delta of 2; grid
      // 3 sets the pitch to (12+2)*20 = 280, grid 1 to 2*20 = 40, and other grid values leave it
      // unchanged.
      float normalPointSize = tp.layout.halfPoints / 2f;
      float deltaPitch = doc.dl.page.charSpace / 4096f;
      if (doc.dl.page.grid == 3) {
        doc.dl.page.setCharPitch((normalPointSize + deltaPitch) * 20);
      } else if (doc.dl.page.grid == 1) {
        doc.dl.page.setCharPitch(deltaPitch * 20);
      }
    }

    // Clears the flags the styles set, so they end up true only if the list or explicit entries
    // set them.
    tp.rgbSet = false;
    tp.pointSizeSet = false;
    tp.ftcWesternSet = false;
    tp.ftcAsianSet = false;
    tp.boldSet = false;
    tp.italicSet = false;
    // List properties are added only when asked and the paragraph has a list (ilfo above 0);
    // listRgbSet and listPointSizeSet keep what the list itself set.
    if (useLists && (pp.ilfo > 0)) {
      doc.parseLists.addCharProperties(tp, pp);
      tp.listRgbSet = tp.rgbSet;
      tp.listPointSizeSet = tp.pointSizeSet;
    }
  }

  // ----------------------------------------------------------------------
  void addExplicitProperties(ParseTextsProperties tp, int ti) {
    // A negative index or an empty slot adds nothing.
    if (ti >= 0 && list[ti] != null) {
      int chpx_p = list[ti].chpx_base;
      if (chpx_p != 0) {
        int chpx_ct = s_main.getByte(chpx_p);
        chpx_p++;
        int chpx_lim = chpx_p + chpx_ct;
        Log.logPrintf(debug(1), "**Adding explicit char properties chpx_p=%d\n", chpx_p);
        scan_chpx(s_main, chpx_p, chpx_lim, tp);
      }
    }
  }

  // ----------------------------------------------------------------------
  private boolean toggle(boolean old, int value) {
    // Operand 0 sets false, 1 true, 128 keeps the old value and 129 inverts it; for example old
    // true with 129 gives false, and any other operand gives false.
    boolean ans = false;
    switch (value) {
    case 0:
      ans = false;
      break;
    case 1:
      ans = true;
      break;
    case 128:
      ans = old;
      break;
    case 129:
      ans = !old;
      break;
    }
    return ans;
  }

  // ----------------------------------------------------------------------
  void scan_chpx(WBFStream stream, int chpx_p, int chpx_lim, ParseTextsProperties tp) {
    // Uses bit 0 of debugFlags as the dump flag.
    scan_chpx(stream, chpx_p, chpx_lim, tp, (debugFlags & 1) == 1);
  }

  // ----------------------------------------------------------------------
  void scan_chpx(WBFStream stream, int chpx_p, int chpx_lim, ParseTextsProperties tp, boolean dumpFlag) {
    // Each entry is a 2-byte code and an operand whose size comes from the top three bits of the
    // code.
    while (chpx_p < chpx_lim) {
      int code = stream.getShort(chpx_p);
      // For example 19011 (0x4A43) has top bits 2, so a 2-byte operand; 26736 (0x6870) has 3, so 4
      // bytes; 51845 (0xCA85) has 6, so a length byte.
      int spra = (code >> 13) & 0x7;
      chpx_p += 2;
      int val;
      int sz = -1;
      switch (spra) {
      case 0:
      case 1:
        sz = 1;
        break;
      case 2:
      case 4:
      case 5:
        sz = 2;
        break;
      case 3:
        sz = 4;
        break;
      case 6:
        // Variable-size operands carry a length byte, which is read and skipped so chpx_p points
        // at the operand data.
        sz = stream.getByte(chpx_p++);
        break;
      case 7:
        // 3-byte operands are skipped over but not decoded, so val is -1 for them.
        sz = 3;
        break;
      default:
        break;
      }

      // Reading val does not move chpx_p; the advance by sz happens at the end of the loop, so
      // cases may read the operand again from chpx_p.
      switch (sz) {
      case 1:
        val = stream.getByte(chpx_p);
        break;
      case 2:
        val = stream.getShort(chpx_p);
        break;
      case 4:
        val = stream.getInt(chpx_p);
        break;
      default:
        val = -1;
        break;
      }
      if (dumpFlag) {
        Log.logPrintf(2, "  CharProperty " + this.getPropName(code) + "(0x%x) val=%d 0x%x\n", code, val, val);
      }

      switch (code) {
      case 1:
        tp.xchSym = (char) val;
        break;
      case 138:
        tp.hspNext = val;
        break;
      case 2048: // fRMarkDel
        // Marks text as hidden through toggle and counts a missing feature under index 5.
        tp.layout.hidden = this.toggle(tp.layout.hidden, val);
        missingCounts[5]++;
        break;
      case 2050:
      case 2065:
      case 2152: // gUsePgsuSettings
      case 26645: // RSID
      case 26646: // RSID
        // These codes are logged and dropped.
        Log.logPrintf(2, "!!! ignored CHPX property %04x(" + this.getPropName(code) + "): %x\n", code, val);
        break;
      case 2054:
        tp.fData = val;
        break;
      case 2058: // fOle2
        tp.fOle2 = val != 0;
        break;
      case 2101: // fBold
        tp.boldSet = true;
        tp.layout.bold = toggle(tp.layout.bold, val);
        break;
      case 2102: // fItalic
        tp.layout.italic = toggle(tp.layout.italic, val);
        tp.italicSet = true;
        break;
      case 2103:
        tp.layout.strikeThrough = toggle(tp.layout.strikeThrough, val);
        break;
      case 2104:
        tp.layout.outline = toggle(tp.layout.outline, val);
        break;
      case 2105:
        tp.layout.shadow = toggle(tp.layout.shadow, val);
        break;
      case 2106: // fSmallCaps
        tp.layout.smallCaps = toggle(tp.layout.smallCaps, val);
        break;
      case 2107: // fCaps
        tp.layout.caps = toggle(tp.layout.caps, val);
        break;
      case 2108: // fVanish
        tp.layout.hidden = toggle(tp.layout.hidden, val);
        break;
      case 2132:
        tp.layout.imprint = (val != 0);
        break;
      case 2133: // fSpecial
        tp.fSpecial = val;
        break;
      case 2134: // fObj
        tp.fObj = (val != 0);
        break;
      case 2136:
        tp.layout.emboss = val != 0;
        break;
      case 2138:
        // Applied only if langID already equals 1025, so the language must come earlier in this
        // record or from a style.
        if (tp.langID == 1025) {
          tp.layout.setRtl(val != 0);
        }
        break;
      // These codes are read and dropped with no log.
      case 2140: // fBoldBi
      case 2141: // fItalicBi
      case 2165: // fNoProof
      case 18541:
      case 19025: // font code non-Asian
      case 19038: // ftcBi
      case 19040: // IcoBi
      case 19041: // half points BI
        break;
      case 10351: // idctHint
        tp.fontHint = val;
        break;
      case 10764:
        tp.layout.highlightColor = val;
        break;
      case 10804:
        tp.layout.kcd = val;
        break;
      case 10814: // underline code
        tp.layout.underline = val;
        break;
      case 10818: // color ICO
        // The colour index is turned into a colour value through ZMath.getico.
        tp.layout.rgb = ZMath.getico(val, 1);
        tp.rgbSet = true;
        break;
      case 10824:
        tp.layout.iss = val;
        break;
      case 10835:
        tp.layout.doubleStrikethrough = toggle(tp.layout.doubleStrikethrough, val);
        break;
      case 18501: // position
        // signMe reads the operand as a signed 16-bit value, so 0xFFFA becomes -6.
        tp.layout.setPosition(signMe(val));
        break;
      case 18507: // kerning
        tp.layout.kern = val;
        break;
      case 18510:
        tp.layout.hyphenation = val;
        break;
      case 18514: // scaling
        // Given in percent; 150 becomes 1.5.
        tp.layout.scaleX = val / 100.0;
        break;
      case 18527:
        tp.langID = val;
        break;
      case 18534:
        // Packed operand: low 5 bits foreground index, next 5 bits background index, top 6 bits
        // pattern; for example 0x0421 gives 1, 1 and 1.
        tp.layout.foregroundColor = ZMath.getico(val & 31, 0); // auto color override
        tp.layout.backgroundColor = ZMath.getico((val & 0x3e0) >> 5, 0);
        tp.layout.shadingPattern = (val & 0xfc00) >> 10;
        break;
      case 18542:
      case 18548:
        tp.eaLangID = val;
        tp.layout.setAltLangEastAsia(val);
        break;
      case 18547:
        tp.langID = val;
        tp.layout.setLang(val);
        break;
      case 18568: // CPbiGrf
        // Only nonzero operands mark picture properties.
        if (val != 0) {
          Log.logPrintf(1, "Picture bullet properties not implemented\n");
          tp.picture.picProps = true;
        }
        break;
      case 18992: // istd
        tp.istd = val;
        break;
      case 19011: // half points
        tp.layout.halfPoints = val;
        tp.pointSizeSet = true;
        tp.defaultSize = false;
        break;
      case 19023: // font code
        tp.ftcWestern = signMe(val);
        tp.ftcWesternSet = true;
        break;
      case 19024:
        tp.ftcAsian = val;
        tp.ftcAsianSet = true;
        break;
      case 26725: // char Brc80
        // Packed border: width in the low byte, type in the next, colour index in the third, low 5
        // bits of the top byte times 20 for the spacing, and bit 29 for the shadow; for example
        // 0x02010608 gives width 8, type 6, colour index 1 and spacing 40.
        tp.layout.charbox.width = val & 0xff;
        tp.layout.charbox.type = (val & 0xff00) >> 8;
        tp.layout.charbox.rgb = ZMath.getico((val & 0xff0000) >> 16, 1);
        tp.layout.char2box = ((val & 0x1f000000) >> 24) * 20;
        tp.layout.charbox.shadowed = ((val & 0x20000000) != 0);
        break;
      case 26736: // RGB
        // Negative values are clamped to 0.
        tp.layout.rgb = val < 0 ? 0 : val;
        tp.rgbSet = true;
        break;
      case 26743:
        tp.layout.rgbUnderline = val;
        break;
      case 26759: { // CPbiIBullet
        // The operand is an offset from a base position; a cursor is moved there and that run's
        // explicit entries are read only to borrow its picture location, and a negative base
        // leaves tp unchanged.
        int picCp = doc.parseBookMarks.getPictureBulletBase();
        if (picCp >= 0) {
          picCp += val;
          Cursor picCurs = new Cursor(doc);
          picCurs.setCp(picCp);
          ParseTextsProperties picTp = new ParseTextsProperties();
          addExplicitProperties(picTp, picCurs.ti);
          tp.picture.fcPic = picTp.picture.fcPic;
          tp.fSpecial = 1;
        }
      }
        break;
      case 27139: // CPicLocation
        tp.picture.fcPic = val;
        tp.fSpecial = 1;
        break;
      case 27145: // CSymbol
        tp.fSpecial = 1;
        // The high 16 bits hold the character and the low 16 the font index; for example
        // 0x00F00005 gives character 0xF0 and font 5.
        tp.xchSym = (char) (val >> 16);
        tp.ftcSym = val & 0xffff;
        break;
      case 34880: // space after
        // Read as a signed 16-bit value.
        tp.layout.setParsedSpaceAfter(signMe(val));
        break;
      case 51825: { // shading: foreground, background, pattern
        // 10-byte operand: two 4-byte colours and a 2-byte pattern; a top byte of 255 turns a
        // colour into white, otherwise the top byte is cleared.
        tp.layout.foregroundColor = stream.getInt(chpx_p);
        int autofg = (tp.layout.foregroundColor >> 24) & 0xff;
        if (autofg == 255) {
          tp.layout.foregroundColor = 0xffffff;
        } else {
          tp.layout.foregroundColor &= 0xffffff;
        }
        tp.layout.backgroundColor = stream.getInt(chpx_p + 4);
        int autobg = (tp.layout.backgroundColor >> 24) & 0xff;
        if (autobg == 255) {
          tp.layout.backgroundColor = 0xffffff;
        } else {
          tp.layout.backgroundColor &= 0xffffff;
        }
        tp.layout.shadingPattern = stream.getShort(chpx_p + 8);
      }
        break;
      case 51826: // char Brc
        // The first 4 bytes are the colour; the next 4 pack width, type, spacing in bits 16 to 20
        // times 20, and the shadow bit 21.
        tp.layout.charbox.rgb = stream.getInt(chpx_p) & 0xffffff;
        val = stream.getInt(chpx_p + 4);
        tp.layout.charbox.width = val & 0xff;
        tp.layout.charbox.type = (val & 0xff00) >> 8;
        tp.layout.char2box = ((val & 0x1f0000) >> 16) * 20;
        Log.logPrintf(2, "Text Brc right w=%d, type=%d margin=%d color=0x%x", val & 0xff, (val & 0xff00) >> 8,
            tp.layout.char2box, tp.layout.charbox.rgb);
        if ((val & 0x200000) != 0) {
          tp.layout.charbox.shadowed = true;
        } else {
          tp.layout.charbox.shadowed = false;
          Log.logPrintf(2, " not");
        }
        Log.logPrintf(2, " shadowed\n");
        break;
      case 51845: { // conditional char format
        // Negative codes are treated as 0, which puts them at index 0.
        int cond_code = stream.getShort(chpx_p);
        if (cond_code < 0) {
          cond_code = 0;
        }
        // index is the position of the highest set bit
        int cond_index = 0;
        int cond2 = cond_code;
        // Counts shifts until the code is 0; for example 0x0010 needs 5, so index 5, and code 0
        // stays at index 0.
        while (cond2 != 0) {
          cond2 >>= 1;
          cond_index++;
        }
        if (cond_index < tp.conditional_bases.length && cond_index < tp.conditional_sizes.length) {
          // Stores the address just past the 2-byte condition code and the operand length without
          // that code; sz here is the length byte.
          tp.conditional_bases[cond_index] = chpx_p + 2;
          tp.conditional_sizes[cond_index] = sz - 2;
        }
        if (dumpFlag) {
          Log.logPrintf(2, "    Adding conditional char fmt code=0x%x\n", cond_code);
        }
      }
        break;
      default:
        Log.logPrintf(2, "!!! Unimplemented CHPX property %04x(" + this.getPropName(code) + "): %x\n", code, val);
        break;
      }
      // Moves past the operand; with sz -1 from an unknown size class the pointer steps back one
      // byte.
      chpx_p += sz;
    }
  }

  // ----------------------------------------------------------------------
  private int signMe(int v) {
    // The cast keeps the low 16 bits and sign-extends them.
    short ans = (short) v;
    return ans;
  }

  // ----------------------------------------------------------------------
  private String getPropName(int val) {
    // Name lookup used only in log messages; codes not listed give "UNKNOWN".
    String s = "UNKNOWN";
    switch (val) {
    case 2048:
      s = "fRMarkDel";
      break;
    case 2058:
      s = "fOle2";
      break;
    case 2101:
      s = "fBold";
      break;
    case 2102:
      s = "fItalic";
      break;
    case 2106:
      s = "fSmallCaps";
      break;
    case 2107:
      s = "fCaps";
      break;
    case 2108:
      s = "fVanish";
      break;
    case 2133:
      s = "fSpecial";
      break;
    case 2134:
      s = "fObj";
      break;
    case 2140:
      s = "fBoldBi";
      break;
    case 2141:
      s = "fItalicBi";
      break;
    case 2152:
      s = "gUsePgsuSettings";
      break;
    case 2165:
      s = "fNoProof";
      break;
    case 10351:
      s = "idctHint";
      break;
    case 10814:
      s = "Underline code";
      break;
    case 10818:
      s = "Color ICO";
      break;
    case 18501:
      s = "Position";
      break;
    case 18507:
      s = "Kerning";
      break;
    case 18514:
      s = "Scaling";
      break;
    case 18527:
      s = "RGLID";
      break;
    case 18531:
      s = "CIbstRMarkDel";
      break;
    case 18541:
      s = "RGLID";
      break;
    case 18542:
      s = "RGLID";
      break;
    case 18547:
      s = "RGLID";
      break;
    case 18548:
      s = "RGLID";
      break;
    case 18568:
      s = "CPbiGrf";
      break;
    case 18992:
      s = "istd";
      break;
    case 19011:
      s = "Half points";
      break;
    case 19023:
      s = "Font code";
      break;
    case 19025:
      s = "Font code non-Asian";
      break;
    case 19038:
      s = "ftcBi";
      break;
    case 19040:
      s = "IcoBi";
      break;
    case 19041:
      s = "Half points BI";
      break;
    case 26645:
      s = "RSID";
      break;
    case 26646:
      s = "RSID";
      break;
    case 26647:
      s = "CRsidRMDel";
      break;
    case 26724:
      s = "CDttmRMarkDel";
      break;
    case 26725:
      s = "Char Brc80";
      break;
    case 26736:
      s = "RGB";
      break;
    case 26759:
      s = "CPbiIBullet";
      break;
    case 27139:
      s = "CPicLocation";
      break;
    case 27145:
      s = "CSymbol";
      break;
    case 34880:
      s = "Space After";
      break;
    case 51826:
      s = "Char Brc";
      break;
    case 51845:
      s = "Cond. char format";
      break;
    }
    return s;
  }

  // ----------------------------------------------------------------------
  ParseTextsProperties convert(Cursor curs, ParseParas.ParaProperties pp, ParseLists.ListNumber ln, int condFlags) {

    // A run ends where the property address changes; the loop below compares against this value.
    int chpx1 = doc.parseTexts.list[curs.ti].chpx_base;
    // Lists are left out here; bullets are sent separately through ln.
    ParseTextsProperties tp = doc.parseTexts.getProperties(pp, curs.ti, condFlags, false /* don't use lists */);

    // A hidden paragraph stays hidden only if this run is hidden too.
    if (pp.layout.isHidden) {
      pp.layout.isHidden = tp.layout.hidden;
    }
    // Kept before the loop, which may change tp.layout.hidden for page break characters.
    boolean isTextHidden = tp.layout.hidden;

    tp.layout.bookMarkName = doc.parseBookMarks.getBookMarkName(curs.cp);
    // sp_print is the log form with control characters escaped; sp_emit is the text actually sent.
    String sp_print = "";
    String sp_emit = "";
    boolean endsPara = false;
    while (curs.isValid()) {
      int chpx2 = doc.parseTexts.list[curs.ti].chpx_base;
      if (chpx2 != chpx1)
        break;
      // A paragraph end inside a run, outside field gathering, sends the pending text and opens a
      // new paragraph with a copy of the paragraph layout.
      if (endsPara && !gathering) {
        Log.logPrintf(1, "Breaking up string with CR\n");
        this.send(sp_print, sp_emit, pp, tp, endsPara, false);
        sp_print = "";
        sp_emit = "";
        endsPara = false;
        doc.cb.paragraphEnd();
        doc.cb.paragraphStart(pp.layout.copy());
      }
      char c = curs.theChar;

      // Note references are recorded as the cursor passes them, so numbering follows text order.
      if (doc.parseEndNotes.isEndNoteReference(curs.cp)) {
        doc.parseEndNotes.incrementCurSectionRefIdsEndIndx();
        doc.parseEndNotes.addToRefIDs(curs.cp);
      }

      if (doc.parseFootNotes.isEndNoteReference(curs.cp)) {
        doc.parseFootNotes.incrementCurSectionRefIdsEndIndx();
        doc.parseFootNotes.addToRefIDs(curs.cp);
      }

      // tp.fSpecial comes from the run's entries, so every character of the run takes this path.
      if (tp.fSpecial == 1) {
        sendBullet(pp, ln, tp);
        // A symbol from CSymbol is sent in its own font instead of the run's character.
        if (tp.xchSym != 0) {
          char cha[] = new char[1];
          cha[0] = tp.xchSym;
          String str = new String(cha);
          Log.logPrintf(2, "special: %s", "[" + str + "]\n");
          tp
              .layout
              .setRequestedTargetFontName(doc.parseFonts.getName(tp.ftcSym));
          doc.cb.processText(str, tp.layout);
          pp.paraEmpty = false;
        } else {
          /*
           * We need a new TextProperties since if we tried to use tp, the current font would change in the latter box
           * conversion (floating blip). This protects us against that. We reget the tp in case of a conditional tp.
           */
          ParseTextsProperties tp2 = doc.parseTexts
              .getProperties(pp, curs.ti, condFlags, false /* don't use lists */);
          // Handles the marker with tp2, so pictures or boxes cannot change tp.
          convertSpecial(curs, tp2);
          // an unsupported image inside a frame marks the frame's table
          if (pp.table.isFrame && tp2.picture.unSupportedImg) {
            pp.table.unSupportedImg = true;
          }
        }
      } else if (c == 11 || c == 12 || c == 14) {
        // Pending text is sent first so it keeps its order before the break.
        if (sp_emit.length() > 0) {
          send(sp_print, sp_emit, pp, tp, endsPara, false);
          endsPara = false;
        }
        // Logged as "\0b", "\0c" or "\0e"; the character itself is what is emitted.
        sp_print = "\\0" + Integer.toHexString(c);
        sp_emit = "" + c;

        boolean sendHiddenText = false;
        boolean sendText = true;

        // A page break at the recorded position is emitted as a space marked as a section break;
        // once the section already has paragraphs it is also hidden and sent with sendHiddenText.
        if (c == 12 && this.ignoreBreakChar(curs)) {
          sp_emit = " ";
          // Conditionally set Hidden is to put the Text in Body section
          tp.layout.hidden = false;
          tp.layout.setSectionBreakChar(true);
          if (doc.getSectionParaCount() > 0) {
            tp.layout.hidden = true;
            sendHiddenText = true;
            sendText = true;
          }
        }

        if (sendText) {
          send(sp_print, sp_emit, pp, tp, endsPara, sendHiddenText);
        }
        sp_print = "";
        sp_emit = "";
        endsPara = false;
      } else { // not special, not control char
        sendBullet(pp, ln, tp);
        // A change of font group sends the pending text, so each string handed on uses one font.
        int newFontGroup = this.isAsianFontGroup(c);
        if ((sp_print.length() > 0) && (newFontGroup != fontGroup)) {
          send(sp_print, sp_emit, pp, tp, endsPara, false);
          sp_print = "";
          sp_emit = "";
        }
        fontGroup = newFontGroup;

        // Stays -1 unless the previous character is a letter.
        int prevFontGroup = -1;
        if (Character.isLetter(curs.prevChar))
          prevFontGroup = this.isAsianFontGroup(curs.prevChar);

        /* Last test tests for full-width space */
        if ((prevFontGroup == 0) && (fontGroup == 1) && (!doc.dl.paragraph.AutoSpaceDE) && (c == 0x3000)) {
          // An ideographic space in an Asian run right after a western letter becomes a plain
          // space when AutoSpaceDE is off.
          c = ' ';
        }

        /* Control char translation */
        if (c >= 32) {
          // Printable characters go into the log form unchanged.
          sp_print += c + "";
        } else {
          // Other control characters are logged as two hex digits, for example 9 as "\09" and 30
          // as "\1e".
          String s = "\\";
          if (c < 16)
            s += '0' + "";
          s += Integer.toHexString(c) + "";
          sp_print += s + "";
          // 0x1f is the only character below 32 added here; 9 and 30 are added below.
          if (curs.theChar == 0x1f) {
            sp_emit += c + "";
          }
        }
        // 13 and 7 end the paragraph and are not emitted; tab and 30 are emitted.
        if (c == 13 || c == 7) {
          endsPara = true;
        } else if ((c >= 32) || (c == 9) || (c == 30)) {
          sp_emit += c + "";
        }
      }
      /*
       * getProperties() calls should properly generate a bookMarkName, but the logic is difficult with the mixed mode
       * that is present in real-world text. This does the same thing in a more granular fashion
       */
      if (tp.layout.bookMarkName == null) {
        // Bookmark looked up again per character while still unset, so one starting inside the run
        // is still found.
        tp.layout.bookMarkName = doc.parseBookMarks.getBookMarkName(curs.cp);
      }
      curs.nextChar();
      // The run also stops at the start of the next paragraph.
      if (curs.doesStartPara()) {
        break;
      }
    }
    // Marks the text as the paragraph's last when the cursor stopped on a paragraph or cell end.
    if (curs.theChar == 13 || curs.theChar == 0x7 || curs.doesStartPara()) {
      tp.layout.lastTextInPara = true;
    }
    // A hidden run that reaches the paragraph end hides the paragraph mark.
    if (curs.doesStartPara() && isTextHidden) {
      pp.paraEndHidden = true;
    }
    // Sends what is left of the run.
    this.send(sp_print, sp_emit, pp, tp, endsPara, false);
    return tp;
  }

  // **************************************************************/
  private boolean ignoreBreakChar(Cursor curs) {
    // -1 means no position is set.
    if (ParseTexts.ignoreBrCharCP != -1 && curs.cp == ParseTexts.ignoreBrCharCP)
      return true;

    return false;
  }

  // **************************************************************/
  private void sendBullet(ParseParas.ParaProperties pp, ParseLists.ListNumber ln, ParseTextsProperties tp) {
    // Nothing is sent without an active list number, and ln.active is cleared below, so a bullet
    // goes out at most once.
    if (ln == null || !ln.active)
      return;

    // send the bullet character
    if (ln.tp != null) {
      ln.tp.layout.isBullet = true;
    }

    // A picture bullet needs picture properties and a location above 0; it is followed by a tab.
    if ((ln.tp != null) && ln.tp.picture.picProps && (ln.tp.picture.fcPic > 0)) {
      this.sendPictureBullet(pp.layout, ln.tp, tp.layout.halfPoints);
      this.send("\t", "\t", pp, ln.tp, false, false);
    } else if (ln.tp != null) {
      this.send(ln.text, ln.text, pp, ln.tp, false, false);
    }

    // use it only ONCE
    ln.active = false;
  }

  // **************************************************************/
  private void sendPictureBullet(ParagraphProperties pProps, ParseTextsProperties tp, int pointSize) {
    // Square box sized from the text's half-points: pointSize*20/3, so 24 gives 160.
    int w = (((pointSize * 10) * 2) / 3);
    int h = w;
    convertPicture(tp, w, h);
  }

  // ----------------------------------------------------------------------
  void nextInPara(Cursor curs) {
    // Moves the cursor over one run, or to the paragraph start, without emitting anything.
    int chpx1 = doc.parseTexts.list[curs.ti].chpx_base;
    while (curs.isValid()) {
      int chpx2 = doc.parseTexts.list[curs.ti].chpx_base;
      if (chpx2 != chpx1)
        break;
      curs.nextChar();
      if (curs.doesStartPara())
        break;
    }
  }

  // ----------------------------------------------------------------------
  private void send(String sp_print, String sp_emit, ParseParas.ParaProperties pp, ParseTextsProperties tp,
      boolean endsPara, boolean sendHiddenText) {

    if (sp_print == null)
      return;

    // Hidden text is dropped unless the caller forces it.
    if (tp.layout.hidden && !sendHiddenText)
      return;

    if (sp_print.length() > 0) {
      // Fields sees the text whether or not it is being gathered.
      fields.append(sp_emit, tp);
      // While gathering, text becomes field instructions; for types other than 49 and 255, a type
      // 37 instruction yields a bookmark added to the table of contents.
      if (gathering) {
        fieldDesc += sp_emit.toString() + "";
        if (currentFieldType != 49
            && currentFieldType != 255) {
          if (currentFieldType == 37) {
            if (sp_emit.contains("PAGEREF _Toc")) {
              bookMarkName = getBookMarkName(sp_emit);
              if (bookMarkName != null) {
                PageNumbering.addElementToTableOfContent(bookMarkName, 0);
              }
            }
          }
        }
      } else {
        // Text of a DATE field with no value is coloured white.
        if (blankData) {
          tp.layout.rgb = 0xffffff; // White
        }
        boolean sendText = true;
        // Log entries are cut to 64 characters.
        if (sp_print.length() > 64) {
          String sp2 = sp_print.substring(0, 64);
          Log.logPrintf(2, "%s", "[" + sp2 + " TRUNCATED]\n");
        } else {
          Log.logPrintf(2, "%s", "[" + sp_print + "]\n");
        }
        // Sent if there is text, if an empty paragraph is ending, or if hidden text is forced.
        if (sp_emit.length() > 0 || (pp.paraEmpty & endsPara) || sendHiddenText) {
          // Field results get a format ID: 4 for type 10 with the style name token, 2 for 26 and 3
          // for 37 with the captured bookmark.
          if (currentFieldType == 10) { // STYLEREF
            tp.layout.formatID = 4;
            tp.layout.styleRef = this.fields.getToken(1);
          } else if (currentFieldType == 26) {
            tp.layout.formatID = 2;
          } else if (currentFieldType == 37) { // PAGEREF
            tp.layout.formatID = 3;
            tp.layout.bookMarkName = bookMarkName;
            bookMarkName = null; // Set to null as bookmarkName already captured.
          }
          if (sendText) {
            send2(sp_emit, tp, fontGroup, doc.cb, doc);
          }
        }
      }
    }
  }

  // ----------------------------------------------------------------------
  // Static so that it can be used with any content buffer, e.g. when
  // converting paragraphs in tables.
  //
  static void send2(
      String sp_emit,
      ParseTextsProperties tp,
      int fontGrp,
      ContentBuffer cb,
      Doc2PS doc) {

    // The font index is chosen by font group and looked up in the font table.
    if (fontGrp == 1) // asian
    {
      tp.layout.setRequestedTargetFontName(doc.parseFonts.getName(tp.ftcAsian));
    } else // western
    {
      tp.layout.setRequestedTargetFontName(doc.parseFonts.getName(tp.ftcWestern));
      if (tp.eaLangID == 0x804)// Used only for chinese_simplified
        tp.layout.asianAlternateTargetFontName = doc.parseFonts.getName(tp.ftcAsian);
    }

    // Each piece of text carries the page's character pitch.
    tp.layout.charPitch = doc.dl.page.getCharPitch(null);

    // Text made only of Arabic characters and neutral characters is set right-to-left.
    if (hasAllComplexText(sp_emit.toString())) {
      // If the entire text is of complex types make this as RTL.
      tp.layout.setRtl(true);
    }

    cb.processText(sp_emit.toString(), tp.layout);
  }

  // ----------------------------------------------------------------------
  private static boolean hasAllComplexText(String text) {

    // True only if at least one Arabic character appears and nothing else but spaces, 11, 13 or
    // punctuation; empty or all-neutral text gives false.
    boolean allArabicChars = false;

    for (int i = 0; i < text.length(); i++) {
      char currentChar = text.charAt(i);

      // spaces, line breaks and punctuation do not decide the direction
      if (currentChar == ' ' || currentChar == 11
          || currentChar == 13
          || AsianTypography.isPunctuation(currentChar)) {
        continue;
      } else if (Arabic.isArabic(currentChar)) {
        allArabicChars = true;

      } else {
        // if there is a western language character within the text sample,
        allArabicChars = false;
        // Any other character decides the result and ends the scan.
        break;
      }
    }
    return allArabicChars;
  }

  // ----------------------------------------------------------------------
  // Determines the font group (Asian or western) for the given character
  //
  static int isAsianFontGroup(int uni) {
    // Returns 1 for the listed ranges and 0 otherwise, despite the boolean-style name.
    int ans = 0;
    if ((uni >= 0x3000 && uni <= 0x33ff) || // CJK Symbols and
                                            // Punctuation, Hiragana,
                                            // Katakana, Bopomofo,
                                            // Enclosed CJK Letters and
                                            // Months, CJK
                                            // Compatibility
        (uni >= 0x4E00 && uni <= 0xd7a3) || // CJK Unified Ideographs,
                                            // Hangul Syllables
        (uni >= 0xf900 && uni <= 0xfaff) || // // CJK Compatibility
                                            // Ideographs
        (uni >= 0xfe20 && uni <= 0xfe6f) || // Combining Half Marks, CJK Compatibility Forms,
                                            // Small Form Variants
        (uni >= 0xff00 && uni <= 0xffef)) // Fullwidth and Halfwidth Forms
      ans = 1;

    return ans;
  }

  // ----------------------------------------------------------------------
  private void convertSpecial(Cursor curs, ParseTextsProperties tp) {
    int c = curs.theChar;
    int indent = Log.indents[2];
    switch (c) {
    case 0:
      break;
    case 1: /* Embedded object */
      // Characters with binary data are skipped, except in field type 71 where an "o" is sent in
      // the Wingdings font.
      if (tp.fData != 0) {
        if (currentFieldType == 71) { // WING DINGS
          tp.layout.setRequestedTargetFontName("Wingdings");
          doc.cb.processText("o", tp.layout);
        } else {
          Log.logPrintf(2, "Skipping character with binary data\n");
        }
      } else if (tp.fOle2 || tp.fObj) {
        // Embedded objects become placeholder text and are counted under index 1.
        Log.logPrintf(2, "Skipping Ole/Embedded object tag=0x%x\n", tp.picture.fcPic);
        tp.layout.setRequestedTargetFontName(doc.parseFonts.getName(tp.ftcWestern));
        doc.cb.processText("[Embedded (Ole2) object]", tp.layout);
        missingCounts[1]++;
      } else if (!tp.layout.hidden) {
        // Pictures are converted only when visible.
        this.convertPicture(tp);
      }
      break;
    case 2: /* AutoNumbered footnote reference */
      // Endnotes are checked before footnotes; either kind sends its number and advances its
      // counter.
      if (doc.parseEndNotes.isEndNoteReference(curs.cp) || doc.parseEndNotes.convertingNotes) {
        String txt = doc.parseEndNotes.getAutoNumTextString();
        this.send2(txt, tp, fontGroup, doc.cb, doc);
        doc.parseEndNotes.incrAutoEndNoteRefID();
      }

      else if (doc.parseFootNotes.isEndNoteReference(curs.cp) || doc.parseFootNotes.convertingNotes) {
        // to display autonumber in FootNote.
        String txt = doc.parseFootNotes.getAutoNumTextString();
        this.send2(txt, tp, fontGroup, doc.cb, doc);
        doc.parseFootNotes.incrAutoEndNoteRefID();
      }

      break;
    case 3:
      Log.logPrintf(2, "Footnote separator\n");
      break;
    case 4:
      Log.logPrintf(2, "Footnote continuation\n");
      break;
    case 8: { /* Drawing box */
      if (tp.layout.hidden) {
        break;
      }
      // The box is looked up by character position; if none is found the marker is skipped.
      ParseFSAs.FSAProperties fp = doc.parseFSAs.getProperties(curs.cp);
      if (fp == null) {
        Log.logPrintf(2, "!!! Couldn't find box; ignoring\n");
        return;
      }

      Log
          .logPrintf(
              2,
              ">Drawing Box x=%d/%d y=%d/%d ",
              fp.layout.getLeftOffset(),
              fp.layout.getRightOffset(),
              fp.layout.getTopOffset(),
              fp.layout.getBottomOffset()
          );
      Log.logPrintf(2, "rel=%d/%x blwtxt=%d\n", fp.layout.xRelativeTo, fp.layout.yRelativeTo, (fp.layout.belowText) ? 1 : 0);
      Log.indent(2, indent + 4);
      // boxStart and boxEnd bracket the drawing, with deeper logging in between.
      doc.cb.boxStart(fp.layout);
      doc.parseDrawings.convertDrawingBox(s_table, fp, doc.cb);
      doc.cb.boxEnd();
      Log.indent(2, indent);
    }
      break;
    case 0x13: /* Field begins */
    {
      Log.logPrintf(2, "Field begin\n");
      // For example a descriptor of 0x2513 gives (0x2513 >> 8) & 0xff = 0x25, type 37.
      fieldDesc = "";
      int fldDescNum = getFldDesc(curs.cp);
      currentFieldType = (fldDescNum >> 8) & 0xff;
      this.fields.start(currentFieldType);
      gathering = fields.isGathering();
    }
      break;
    case 0x14: /* Field separator */
      Log.logPrintf(2, "Field separator desc=%s\n", fieldDesc);
      // The separator ends the instructions; fields reports the type now in force.
      fields.separate();
      currentFieldType = fields.getCurrentType();
      if (currentFieldType == 58 && fieldDesc.contains("Equation.DSMT4")) {
        // This field keeps track of only EQUATION fields
        fEqn = true;
        doc.dl.equationStartWarning();
      }

      if (currentFieldType == 31) // DATE
      {
        // DATE fields send the current date in the quoted pattern; with no value the type is set
        // to 0 and blankData is set for the result text.
        String val = this.formatDateTime(fieldDesc);
        if (val == null) {
          blankData = true;
          currentFieldType = 0;
          fields.setCurrentType(currentFieldType);
          gathering = fields.isGathering();
        } else {
          this.send2(val, tp, fontGroup, doc.cb, doc);
        }

      } else if (currentFieldType == 33 && fields.getLevel() == 0) { // top level field only (not nested inside other
                                                                     // fields)
        tp.layout.formatID = 1;
        // Type 33 at top level sends "1" with format ID 1.
        this.send2("1", tp, fontGroup, doc.cb, doc);
      }

      gathering = fields.isGathering();
      break;
    case 0x15: /* Field end */
    {
      Log.logPrintf(2, "**Field end\n");
      // The end value is sent before fields closes the field, then every piece of field state is
      // reset.
      String endval = fields.getEndValue(tp.eaLangID);
      if (endval != null) {
        this.send2(endval, tp, fontGroup, doc.cb, doc);
      }
      fields.end(tp.eaLangID);
      currentFieldType = -1;
      gathering = fields.isGathering();
      blankData = false;
      bookMarkName = null;
      fEqn = false;
    }
      break;
    case 0x1d:/* FileName field */
      Log.logPrintf(2, "Field FileName\n");
      // Declared inside the switch, so the 0x25 case shares and reuses it.
      int fldDesc = getFldDesc(curs.cp);
      currentFieldType = (fldDesc >> 8) & 0xff;
      // Starts gathering without calling fields.start.
      gathering = true;
      break;
    case 0x25:
      Log.logPrintf(2, "Field PAGEREF\n");
      gathering = true;
      fieldDesc = "";
      fldDesc = getFldDesc(curs.cp);
      currentFieldType = (fldDesc >> 8) & 0xff;
      break;
    default:
      Log.logPrintf(2, "Unknown special character %d\n", c);
      break;
    }
  }

  // ----------------------------------------------------------------------
  // Formats the current date with the format given in quotes in the field
  // description, or with "MM/dd/yy" if there is none
  private String formatDateTime(String fmt) {
    // Splitting on double quotes puts a quoted pattern at index 1; for example `DATE \@
    // "dd.MM.yyyy"` gives dd.MM.yyyy, and with no quotes "MM/dd/yy" is used.
    String[] formatStrings = fmt.split("\"");
    // formatStrings[1] has date format. If Date format is not available then use default format

    DateFormat ds = new DateFormat(Locale.US);

    String fs = "MM/dd/yy";
    if ((formatStrings.length > 1) && (formatStrings[1] != null))
      fs = formatStrings[1];

    String formattedDateTime = ds.getDateByFormatString(fs);
    return formattedDateTime;
  }

  // ----------------------------------------------------------------------
  private int getFldDesc(int cp) {
    int desc = -1;
    // Checks if this is a regular document field.
    desc = getFldDesc(cp, 282, doc.cpText);
    if (desc >= 0) {
      return desc;
    }

    // Checks if this is a header/footnote/endnote doc field.
    desc = this.getFldDesc(cp, 290, doc.cpHdr);
    if (desc >= 0) {
      return desc;
    }

    // Checks if this is a TextBox field.
    desc = this.getFldDesc(cp, 610, doc.cpTxbx);
    if (desc >= 0) {
      return desc;
    }

    return -1;
  }

  // **************************************************************/
  public static int getIgnoreBrCharCP() {
    return ParseTexts.ignoreBrCharCP;
  }

  // **************************************************************/
  public static void setIgnoreBrCharCP(int ignoreBrCharCP) {
    ParseTexts.ignoreBrCharCP = ignoreBrCharCP;
  }

  // ----------------------------------------------------------------------
  private int getFldDesc(int cp, int fibBase, int cpBase) {
    // fibBase selects the header position holding the table's offset and size.
    int base = s_main.getInt(fibBase);
    int sz = s_main.getInt(fibBase + 4);
    // Each entry has a 4-byte position and a 2-byte descriptor, with one extra position, so size
    // is 6*ct+4; 64 bytes gives ct 10, with descriptors from base+44.
    int ct = sz / 6;
    int specp = base + 4 * ct + 4;

    /* Find the desc */
    for (int i = 0; i < ct; i++) {
      int tryCp = s_table.getInt(base + 4 * i);
      int desc = s_table.getShort(specp + 2 * i);
      int test = cpBase + tryCp;
      if (test == cp) {
        return desc;
      }
    }
    return -1;
  }

  // ----------------------------------------------------------------------
  private void convertPicture(ParseTextsProperties tp) {
    // Zero overrides keep the picture's own size.
    convertPicture(tp, 0, 0);
  }

  // ----------------------------------------------------------------------
  private void convertPicture(ParseTextsProperties tp, int overrideW, int overrideH) {
    int p = tp.picture.fcPic;
    Log.logPrintf(2, "Picture fcPic=%d\n", p);
    int indent = Log.indents[2];
    // The first 4 bytes give the record's total size; sizes under 8 or over 100000000 are counted
    // under index 6 and skipped.
    int sz = s_data.getInt(p); // total count
    if (sz < 8 || sz > 100000000) {
      Log.logPrintf(1, "Image bad size sz=%d\n", sz);
      missingCounts[6]++;
      return;
    }
    int lim = p + sz;
    // Header size, used to skip to the picture data, and the mode that decides which feature is
    // counted.
    int hdrSz = s_data.getShort(p + 4);
    int mm = s_data.getShort(p + 6);
    Log.logPrintf(2, "Data %x/%x ", sz, s_data.getShort(p + 4));
    Log.logPrintf(
        2,
        "mm=%d x/y=%d/%d hMF=%d\n",
        mm,
        s_data.getShort(p + 8),
        s_data.getShort(p + 10),
        s_data.getShort(p + 12)
    );
    // Goal size and scale in thousandths; for example w 1440 at xs 500 gives 720.
    int w = s_data.getShort(p + 28);
    int h = s_data.getShort(p + 30);
    int xs = s_data.getShort(p + 32);
    int ys = s_data.getShort(p + 34);
    Log.logPrintf(2, "Goal=%d/%d Scale=%d/%d\n", w, h, xs, ys);
    Log.logPrintf(2, "Crop=%d/%d/%d/%d\n", s_data.getShort(p + 36), s_data.getShort(p + 38), s_data.getShort(p + 40), s_data.getShort(p + 42));
    Log.logPrintf(2, "Misc=%x\n", s_data.getShort(p + 44));
    p += hdrSz;
    // Mode 98, 99, equation fields and other modes other than 100 are only counted; conversion
    // still goes on.
    if (mm == 98) {
      missingCounts[2]++;
    } else if (mm == 99) {
      missingCounts[3]++;
    } else if ((currentFieldType == 58) && fEqn) {
      missingCounts[4]++; // equation
    } else if (mm != 100) {
      Log.logPrintf(1, "Unsupported image format mm=%d\n", mm);
      missingCounts[0]++;
    }

    // Hidden pictures are counted above but not drawn.
    if (tp.layout.hidden) {
      return;
    }
    ShapeProperties sp = new ShapeProperties();

    int p2;
    try {
      // scanShape returns where the shape data ends; an exception marks the picture unsupported so
      // convert can flag a frame's table.
      p2 = doc.parseDrawings.scanShape(s_data, p, -1, sp, doc.cb);
    } catch (ConversionException e) {
      Log.logPrintf(1, "Skipping over unrecognized picture format\n");
      tp.picture.unSupportedImg = true;
      return;
    }
    BoxProperties bp = new BoxProperties();

    // Inline box at the origin, sized by the overrides or by the scaled goal size.
    bp.inlineBox = true;
    bp.setLeftOffset(0);
    if (overrideW > 0) {
      bp.setRightOffset(overrideW);
    } else {
      bp.setRightOffset((w * xs) / 1000);
    }
    bp.setTopOffset(0);
    if (overrideH > 0) {
      bp.setBottomOffset(overrideH);
    } else {
      bp.setBottomOffset((h * ys) / 1000);
    }
    doc.cb.boxStart(bp);
    Log.logPrintf(2, ">Box for blip [convertPicture()]\n");
    Log.indent(2, indent + 4);

    sp.drawing.setLeft(0);
    sp.drawing.setTop(0);
    sp.drawing.setRight(bp.getRightOffset());
    sp.drawing.setBottom(bp.getBottomOffset());
    // WordArt is drawn first; otherwise remaining bytes before lim hold image data for
    // convertFBSE; otherwise shape type 75 is drawn as a drawing item.
    if (sp.drawing.isWordArt()) {
      sp.drawing.convertWordArt(sp.drawing, doc.cb);
    } else if (p2 < lim) {
      doc.parseDrawings.convertFBSE(s_data, p2, 0, 0, sp.drawing.getRight(), sp.drawing.getBottom(), sp, doc.cb, true);
    } 
    else if (sp.drawing.shapeType == 75) {
      // Bit 0 and bit 16 of diagramFlags decide noInline.
      int inlineBox = (sp.drawing.diagramFlags & 0x01);
      int useInline = (sp.drawing.diagramFlags >> 16) & 0x01;
      boolean noInline = (inlineBox == 0 && useInline == 1);

      BoxProperties box = doc.cb.dl.getCurrentDrawingBoxParaID(bp.paracontentID, doc.cb.dl.currentNonBehindTextBoxList());
      boolean shapeField = fieldDesc != null && fieldDesc.contains("SHAPE");

      // draw the SmartArt only when field present is "SHAPE" or with no "SHAPE" option. ignore all other Fields.
      if (shapeField == false || (shapeField && noInline && null != box && box.getboxLayoutType() == BoxLayoutType.INFRONTOFTEXT)) {
        // The shape is drawn with no outline.
        sp.drawing.line.noLine = true;
        if (ApplicationInfo.isWord() == true)
          sp.drawing.setTextUpright(true);
        doc.cb.drawingItemStart(new DrawingItem(sp.drawing));
        doc.cb.drawingItemEnd();
      }
      
    }

    /*
     * If it was a horizontal rule, hrPct holds the width in tenths of a percent; -1 means the full width.
     */

    if ((sp.drawing.horizontalRule)
        && (sp.drawing.shapeType == 1)
        && (sp.drawing.hrPct != 0)) {
      int hRuleWidth;
      float percentW = 0;

      // -1 means full width, otherwise tenths of a percent; 500 is 50%, so a printable width of
      // 9000 gives 4500.
      if (sp.drawing.hrPct == -1) { // 100%
        percentW = 100;
      } else {
        percentW = sp.drawing.hrPct / 10f;
      }
      hRuleWidth = (int) (percentW * doc.dl.page.getPrintablePageWidth() / 100);
      // Widths of 0 or less keep the box width.
      if (hRuleWidth > 0) {
        bp.setRightOffset(bp.getLeftOffset() + hRuleWidth);
      }
      // The drawing widens with the box only when no height override was given.
      if (overrideH <= 0) {
        sp.drawing.setRight(bp.getRightOffset());
      }
      doc.cb.drawingItemStart(new DrawingItem(sp.drawing));
      doc.cb.drawingItemEnd();
    }

    // Closes the box opened after scanShape.
    doc.cb.boxEnd();
    Log.indent(2, indent);
  }

  // ----------------------------------------------------------------------
  private int debug(int f) {
    // Log level 2 when the flag bit is set, otherwise 0.
    if ((f & debugFlags) != 0)
      return 2;
    else
      return 0;
  }

  // **************************************************************/
  private static int[] missingCounts = null;

  /**
   * Indices into missingCounts and noFeatures; the counting code writes the same numbers as
   * literals.
   */
  private static final int noUnsupportedImages = 0;

  private static final int noEmbeddedObjects = 1;

  private static final int noBitmapImages = 2;

  private static final int noTIFFImages = 3;

  private static final int noEquations = 4;

  private static final int noChangeTracking = 5;

  private static final int noImageSizeError = 6;

  /**
   * Labels registered with MissingFeatures, in index order 0 to 6.
   */
  private static final String[] noFeatures = {
      /* 0 */"UF-XX4 Obsolete/pre-2003 image format",
      /* 1 */"Ole or embedded object",
      /* 2 */"Bitmap image",
      /* 3 */"TIFF image",
      /* 4 */"Equation",
      /* 5 */"UF-10 Track Changes",
      /* 6 */"UF-XX9 Image size error" };

  // ----------------------------------------------------------------------
  int getFontGroup() {
    return fontGroup;
  }

  // **************************************************************/
  private String getBookMarkName(String text) {
    // Returns the second whitespace-separated token of a "PAGEREF _Toc" text, for example
    // "_Toc123" from "PAGEREF _Toc123 \h", and null for other text.
    String bookMark = null;
    if (text != null) {
      String token[];
      if (text.contains("PAGEREF _Toc")) {
        token = text.trim().split("\\s");
        if (token.length >= 1)
          bookMark = token[1];
      }
    }
    return bookMark;
  }
}
