/*
 * Holds the character formatting of one text run and turns it into measurements and drawing: it
 * resolves and scales the font, measures glyphs and strings in twips, and paints the run with its
 * underline, strikethrough, shadow-type effects, shading, highlight and character border. Font
 * data is resolved lazily. getTargetFontFamily asks the font info manager for a family and picks a
 * bold or italic style; initFontProperties or initInternal then download the font, load metrics
 * through getFontMetricsCodings and set fuScaleFactor, which every width and height conversion
 * uses. Drawing runs in two phases: FontOut is called for each text layout and extends or flushes
 * the underline and strike in progress, while LineOut is called for each line to flush what
 * remains and reset that state. That underline, strike, colour, effect and shading-end state lives
 * in static fields, so it is shared by every instance and only holds together when runs are drawn
 * one after another in line order.
 */
package com.syvinex.zmps.conversion.layout;

import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STRubyAlign;
import com.syvinex.zmps.conversion.compatibility.MissingFeatures;
import com.syvinex.zmps.conversion.emitter.MultiMaster;
import com.syvinex.zmps.conversion.emitterapi.ITargetFontFamily;
import com.syvinex.zmps.conversion.emitterapi.ITargetFontStyle;
import com.syvinex.zmps.conversion.emitterapi.ITextProperties;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.image.ImageProperties;

import java.math.BigInteger;
import java.util.HashSet;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.fontspec.TTFHeader;
import com.syvinex.zmps.conversion.parserx.GlyphMappingUTF16;
import com.syvinex.java.util.UnicodeList;
import com.syvinex.java.util.ZMath;
import java.util.Vector;
import com.syvinex.zmps.conversion.emitter.FontMetrics;
import com.syvinex.zmps.conversion.emitter.PSTargetFontStyle;
import com.syvinex.zmps.conversion.fontspec.TargetFontSpec;

/**
 * Instances are made per run and duplicated through copy() and the copy constructor; layout code
 * reads and writes most fields directly, while FontOut, LineOut and their helpers share the static
 * drawing state declared below.
 */
public class TextProperties implements ITextProperties {

  public int contentID;
  public int formatID = 0;
  public String formatDesc = null;
  private String numberFormatStartAt = null;
  public String bookMarkName = null;
  public String styleRef = null;
  private String hyperlinkTarget = null;
  /**
   * Font name as requested; setRequestedTargetFontName turns spaces into hyphens and drops the
   * cached family and style, so the next getTargetFontFamily resolves the font again. The
   * constructors set it to the empty string, which initFontProperties rejects with a logged error.
   */
  public String requestedTargetFontName;
  public String replacementSymbolFontName = null;
  public String asianAlternateTargetFontName = null;
  public String latinAlternateTargetFontName = null;
  private boolean hintEastAsia = false;
  public int prstTextWarpType = -1;
  public int[] prstTextWarpAdjustValues;
  public boolean wordArtCompatibility;
  public Wordart wordArt = null;
  /**
   * Text flow used for strike positions, wave underlines and effect orientation; changed by
   * setVertWritingParams and setTextFlow, and copied by copyFrom.
   */
  TextFlow textFlow = TextFlow.HOR_LTR;

  private static final int noPosit = 0;
  /**
   * Feature names registered once with MissingFeatures; the counter array returned is kept in
   * missingCounts, and FontOut increments its first slot whenever a run has a non-zero position.
   */
  private static final String[] noFeatures = {"FontPosition"};
  private static int[] missingCounts = null;

  /* Information needed to calculate the next segment's start point. */
  public static int currentColor = -1;
  /**
   * Underline type of the segment being gathered across runs: 0 for none, otherwise a UL* code.
   * FontOut draws the pending segment when the type, colour or outline changes, and LineOut draws
   * whatever is left at the end of the line and sets this back to 0.
   */
  private static int currentUnderline = 0;
  /**
   * Running sum of run sizes in twips (pointSizeTwips × sizeRatio, once per character) and the
   * character count; their quotient is the average size that scales underline thickness and
   * offset. Example: 4 characters at 240 and 2 at 160 give (960 + 320) / 6 = 213.
   */
  private static int sumUnderlineSize = 0;
  private static int numUnderlineSize = 0;
  /**
   * Underline colour of the pending segment; -1 means follow the text colour, which FontOut and
   * LineOut substitute into underlineColor when they draw it.
   */
  private static int currentUnderlineColor = -1;
  private static int underlineColor;
  /**
   * Start and end of the pending underline along the text advance axis of the flow in effect, so
   * for vertical flows they hold y values; for flows that advance from max to min the start is the
   * far edge of the run.
   */
  private static int underlineTxtAxisStart;
  private static int underlineTxtAxisEnd;
  /**
   * When positive, a fixed size that replaces the average of the size sums; within this class only
   * underlineWordArt sets it, to BoxPointSizeWA × 10.
   */
  private static int underlineSize;
  /**
   * End point LineOut uses for the pending underline; it can stop short of underlineTxtAxisEnd at
   * trailing spaces or be clipped to the right margin.
   */
  private static int lastUnderlineTxtAxisEnd;
  /**
   * Line-axis position (run baseline plus any script shift) that the pending underline is measured
   * from; drawUnderline adds the font's underline offset to it.
   */
  private static int underlinePosLineAxis;
  /**
   * Strike type of the pending strikethrough (0 none, 1 single, 2 double) with its colour, size
   * and x range; strikeEndX grows run by run until FontOut sees a change or LineOut ends the line.
   */
  private static int currentStrike = 0;
  private static int strikeColor;
  private static int strikeSize;
  private static int strikeStartX;
  private static int strikeEndX;
  private static int strikeY;
  /**
   * iss of the previously drawn run; a change into or out of subscript (2) forces FontOut to flush
   * and restart the underline, and leaving superscript moves the underline back to the baseline.
   */
  private static int lastIss = 0;
  /**
   * Size factor applied while iss marks super- or subscript; it scales fuScaleFactor, sizeRatio
   * and, in one application mode, the vertical metrics.
   */
  public double currentScriptRatio = SCRIPTRATIO;

  /* Use isExcelNumberFormat flag to distinguish Excel number format string from others */
  public boolean isExcelNumberFormat = false;

  /**
   * Cached font lookups; setRequestedTargetFontName clears both and getTargetFontFamily fills
   * them, and every metric getter reaches them through getTargetFontStyle.
   */
  private ITargetFontFamily targetFontFamily = null;
  private ITargetFontStyle targetFontStyle = null;

  /**
   * Vertical offset of the current run for super- or subscript, recomputed at the start of each
   * FontOut call and added to the text, underline and strike positions.
   */
  private static int shiftY;
  /**
   * Fractions of the point size by which superscript text is raised and subscript lowered; at 240
   * twips a superscript moves up round(240 × 0.45) = 108 and a subscript down round(240 × 0.15) =
   * 36.
   */
  public float superscript_shiftY_ratio = 0.45f;
  public float subscript_shiftY_ratio = 0.15f;

  /**
   * Word-underline bookkeeping: insideSegment is true while a single or word underline is pending
   * across runs and underlineStarted records that one has begun; FontOut reads them to decide
   * whether to resume the saved size averages.
   */
  private static boolean insideSegment;
  private static boolean underlineStarted;
  /**
   * Set by underlineWordArt when following single-underlined layouts continue a box underline; the
   * next FontOut then keeps the existing start and line position instead of starting over, and
   * clears it.
   */
  private static boolean extendWordArtUnderline = false;
  /**
   * Copies of the underline size sums taken before a run adds its own, so word underlining can
   * resume the average of the segment it continues.
   */
  private static int sumInsideSegmentSize;
  private static int numInsideSegmentSize;
  /**
   * Outline state of the text that owns the pending underline, set at the end of every FontOut; a
   * change of outline forces the pending underline to be drawn.
   */
  private static boolean underlineOutline;
  /**
   * Effect flags of the previously drawn run; a pending underline belongs to earlier text, so when
   * FontOut or LineOut flushes it, it is drawn with these effects rather than the current run's.
   */
  private static boolean lastShadow;
  private static boolean lastDoubleShadow;
  private static boolean lastEmboss;
  private static boolean lastImprint;

  /**
   * Whether the current run has character shading and paragraph shading, both recomputed by
   * charParagraphShadingSegment, and whether a character border box is open across runs;
   * handleTextBorder updates the last one through setDrawingTextBorder.
   */
  private static boolean charShading = false;
  private static boolean paraShading = false;
  private static boolean drawingTextBorder = false;

  /**
   * Glyph bounding box in twips, converted from the font's box by getGlyphMax.
   */
  public static class GlyphMax {
    float xMin;
    float yMin;
    float xMax;
    float yMax;

    @Override
    public String toString() {
      return "(" + xMin + "," + yMin + ", " + xMax + "," + yMax + ")";
    }
  }

  private boolean cellShading = false;
  private boolean boxShading = false;
  private boolean rtl;
  private boolean sectionBreakChar;
  private boolean paraEndChar = false;
  /**
   * East Asian typography settings; copyFrom stores the result of copy() instead of the source
   * reference, and canShare compares five of its fields.
   */
  private AsianTypography asianTypo = null;
  private double stackedCharSpacingAdjust;
  private boolean kumimoji;
  /**
   * Previous layout on the line; when a pending underline is flushed its text properties supply
   * the underline metrics and orientation, because the underline belongs to that earlier text.
   */
  private TextLayout prevTxtLayout;

  /**
   * Marker meaning that no shading end is recorded; setShadingEndX with reset stores 1E06, the
   * same value, and checkforGapFill, doTextShading and the two-lines path treat it as unset.
   */
  private static final int shadingReset = 1000000;
  private static Coords shadingEnd = new Coords(shadingReset, shadingReset);
  /**
   * True until the first paragraph-shaded run of a line has drawn; it switches getShadingStartPos
   * between starting at the paragraph start and starting at the run itself, and the line pass sets
   * it back to true.
   */
  private static boolean firstParaShading = true;

  public static final int FORMAT_NONE = 0;
  public static final int FORMAT_PAGENUMBER_CONSECUTIVE = 1;
  public static final int FORMAT_TOTAL_PAGES = 2;
  public static final int FORMAT_SAVEDATE = 6;
  public static final int FORMAT_TABLE_CONTENT_PAGEREF = 3;
  public static final int FORMAT_STYLE_REF = 4;
  public static final int FORMAT_COMMENTS_PPT= 5;

  /**
   * Default size factor for super- and subscript; a 240-twip run in script is measured and drawn
   * at 240 × 0.646 ≈ 155 twips.
   */
  private static final double SCRIPTRATIO = 0.646;
  private static final short twipsPerHalfPoint = 10;

  /**
   * One of the UL* codes below; FontOut copies it into txtUnderLine, which may then be zeroed for
   * overlay equations and horizontal-in-vertical boxes.
   */
  public int underline;
  public int underlineWA;     // underline WordArt
  public int BoxPointSizeWA;  //WordArt charbox pointsizeTwips

  public int rgbUnderlineWA;  // Word Art underline color
  public int rgb;
  public int rgbUnderline = -1;
  public int valueC;
  public boolean outline;
  public boolean smallCaps;
  public boolean strikeThrough;
  public boolean shadow;
  public boolean bgDark = false;
  public boolean fcDark;
  /**
   * -1 keeps the effect colour that FontOut derives from fcDark and bgDark; zero offsets make
   * FontOut use one twenty-fifth of the effect size instead.
   */
  public int shadowColor = -1;
  public int shadowOffsetX = 0;
  public int shadowOffsetY = 0;

  public boolean lowerCase;
  public boolean emboss;
  public boolean imprint;
  public boolean doubleStrikethrough;
  public boolean fitText;

  public boolean verticalWriting;
  public boolean forceFullWidth;
  public boolean accentChar;
  private boolean extendedUnicodeWidth;
  public boolean charIsCarriageReturn = false;

  public boolean twoLinesInOne = false;
  public boolean twoLinesInOneBracket = false;
  public BigInteger twoLinesInOneId = null;

  public boolean phoneticGuide = false;
  public boolean isRuby = true;
  public int rubyBaseHalfPoint;
  public int rubyHPS;
  public int rubyRaise;
  public int rubyRaiseHeight;
  public STRubyAlign rubyAlign;
  public String rubyLang = null;
  public boolean horInVert = false;

  private int parsedSpaceAfter;
  private String fitTextString = null;
  private float fitTextWidth = 0.0f;
  /**
   * Extra spacing in twips that textWidth adds after each character; a negative value is added
   * only when its magnitude does not exceed that character's width.
   */
  public int spaceAfter;
  private float fixedWidth;
  /**
   * charPitchDelta is added to every character's width in textWidth, and to getSpaceAfter, when
   * the page grid mode equals 1.
   */
  public float charPitch;
  public double charPitchDelta;
  public double scaleX = 1.0;
  public double scaleY = 1.0;
  /**
   * Kerning threshold in half-points: allowKerning is true only when kern is positive and
   * halfPoints is at least kern.
   */
  public int kern = 0;
  public int kcd;
  /**
   * Script mode: 0 normal, 1 superscript (text raised), 2 subscript (text lowered); any positive
   * value counts as script for scaling.
   */
  public int iss;
  public int hyphenation;
  public boolean autoHyphenation;
  public boolean hidden;
  public int foregroundColor = -1;
  public int backgroundColor = -1;
  public int waBackgroundColor = -1;
  public int shadingPattern;
  /**
   * -1 means no highlight; otherwise the value is turned into a colour by ZMath.getico and drawn
   * as a box behind the text.
   */
  public int highlightColor = -1;
  public String altLangEastAsia = null;
  public String lang = null;
  public String bidiLang = null;
  /**
   * Strike type set from strikeThrough and doubleStrikethrough during init: 1 single, 2 double, 0
   * none.
   */
  public int strike;
  /**
   * When set, glyphWidthTwips scales every width by 0.795, not only the lowercase letters of
   * smallCaps text.
   */
  public boolean inSmallcaps;
  public boolean paintGlyphs = false;
  /**
   * 1.0 for normal text and currentScriptRatio in script; set by setFontUnitsScaleFactor and used
   * for the reported font size and underline and strike sizes.
   */
  public double sizeRatio;
  /**
   * Raw position value; getPosition returns it times 10, and FontOut counts runs where it is
   * non-zero.
   */
  private int position;
  /**
   * Font size in twips, set to halfPoints × 10 during init, so 24 half-points become 240 twips.
   */
  public int pointSizeTwips;
  public boolean slanted;
  @Deprecated
  public int italicAngle = 15;
  public boolean emboldened;
  public double emboldeningFactor;
  public boolean emphasisMark;
  /**
   * Glyph rotation in degrees and the part of it applied to vertical-writing glyphs; FontOut and
   * LineOut subtract the latter from the underline rotation in vertical flows.
   */
  private double rotation = 0.0;
  private double vertWGlyphRot = 0.0;
  public boolean excludeLineSpacing = false;
  public boolean lastTextInPara;
  public MultiMaster multiMaster = null;
  public int stringStartIndex = 0;
  public DocLayout doc;
  /**
   * Fallback properties for a symbol font, created on first need by glyphWidthTwips and reused for
   * later glyphs missing from the main font.
   */
  public TextProperties symbolProps = null;
  public boolean bulletTabOnly = false;
  public boolean isBullet = false;
  public int equType;
  public String emphasisString;
  /**
   * Twips per font unit, pointSizeTwips / unitsPerEm; the first includes the script ratio, the
   * second does not. Example: 240 twips and 2048 units per em give 0.1171875, so a 1000-unit
   * advance is about 117 twips.
   */
  private double fuScaleFactor;
  private double fuScaleFactorNoScript;
  /**
   * Vertical metrics in twips filled by getFontMetricsCodings: maxAscender, maxDescender and
   * lineGap come from the possibly fudged values at the unscripted scale, while the noFudge pair
   * uses the raw values at the scripted scale.
   */
  float maxAscender;
  float maxDescender;
  /**
   * Height of the font's maximum y in twips, set by getFontMetricsCodings.
   */
  int boxHeight;
  float lineGap;
  private float noFudgeMaxDesc;
  private float noFudgeMaxAsc;
  /**
   * Extra extent reserved for text effects; height() adds it to ascender, descender and line gap.
   */
  private float txtEffectExtent;
  short advanceHeightMax;

  /**
   * Vertical text types; textVerticalType2textFlow maps each value 0 to 6 to a TextFlow through
   * textVertMapping.
   */
  public static final int TEXTVERTTYPE_HOR = 0; // Horizontal text
  public static final int TEXTVERTTYPE_EAVERT_RTL = 1; // Vertical text with RTL
  public static final int TEXTVERTTYPE_VERT270 = 2; // Vertical text, 270 rotation
  public static final int TEXTVERTTYPE_VERT90 = 3; // Vertical text, 90 rotation
  public static final int TEXTVERTTYPE_VERTALL_RTL = 4; // Vertical text, 270 rotation, glyphs
                                                        // rotated
  public static final int TEXTVERTTYPE_VERTALL_LTR = 5; // Vertical text, 90 rotation, glyphs
                                                        // rotated
  public static final int TEXTVERTTYPE_EAVERT_LTR = 6; // Vertical text with LTR

  public static final int TEXTWRAPBREAK_ALL = 0;
  public static final int TEXTWRAPBREAK_LEFT = 1;
  public static final int TEXTWRAPBREAK_RIGHT = 2;
  public static final int TEXTWRAPBREAK_NONE = -1;

  /**
   * One of the TEXTWRAPBREAK_* values; the default -1 is TEXTWRAPBREAK_NONE.
   */
  private int textWrappingBreak = -1;

  public boolean caps;
  public int halfPoints;

  /**
   * Effect colours; FontOut works with literals of the same values, using the light gray for a
   * default gray shadow.
   */
  private static final int SHADOWGRAY = 0xc8c8c8; // Light gray
  private static final int EFFECTGRAY = 0x808080;
  private static final int EFFECTBLACK = 0x000000;
  private static final int EFFECTWHITE = 0xffffff;
  /**
   * Offset of the shadow, emboss or imprint copy, kept static because a later FontOut or LineOut
   * uses it to draw the underline of the previous text with its effect.
   */
  private static int effectShiftX;
  private static int effectShiftY;
  /**
   * Colour of the effect copy: derived from fcDark and bgDark, or shadowColor when set, or a
   * variant of embossColor for the double shadow.
   */
  private int effectColor;
  private boolean doubleShadow;
  /**
   * Base colour of the double shadow: one copy is drawn at 1.4 times it and one at 0.6 times it,
   * and the text itself in this colour.
   */
  public int embossColor;
  /**
   * Character border; handleTextBorder draws it when BorderProperties.drawable accepts it.
   */
  public BorderProperties charbox = new BorderProperties();
  public int char2box = 0;

  public boolean bold;

  public boolean italic;

  public FillProperties textFillProps;
  public LineProperties textLineProps;
  public ImageProperties textFillImageProps;
  public DrawingEffects textEffectsProps;


  public boolean containsThai = false;
  public boolean containsHindi = false;

  public boolean glyphIndString = false;

  public boolean commentPresent = false;

  /**
   * Names of fonts that were replaced; reportUnsupported logs the first numReplacedFonts entries
   * and jobEnd sets the count back to 0.
   */
  static String[] unsupportedFonts = new String[500];
  static int numReplacedFonts = 0;

  public static final int TOCAP = 32;
  /**
   * Underline codes; drawUnderline has a drawing for 1, 2, 3, 4, 6, 7, 9, 10, 11, 20, 23, 25, 26,
   * 27, 39, 43 and 55, and draws nothing for the others, such as ULHIDDEN.
   */
  public static final int ULNONE = 0;
  public static final int ULSINGLE = 1;
  public static final int ULBYWORD = 2;
  public static final int ULDOUBLE = 3;
  public static final int ULDOTTED = 4;
  public static final int ULHIDDEN = 5;
  public static final int ULTHICK = 6;
  public static final int ULDASH = 7;
  public static final int ULDOT = 8;
  public static final int ULDOTDASH = 9;
  public static final int ULDOTDOTDASH = 10;
  public static final int ULWAVE = 11;
  public static final int ULKULDOTTEDHEAVY = 20;
  public static final int ULKULDASHEDHEAVY = 23;
  public static final int ULKULDOTDASHHEAVY = 25;
  public static final int ULKUL2DOTDASHHEAVY = 26;
  public static final int ULKULWAVEHEAVY = 27;
  public static final int ULKULDASHLONG = 39;
  public static final int ULKULWAVEDOUBLE = 43;
  public static final int ULKULDASHLONGHEAVY = 55;
  /**
   * Strike codes; init sets strike to STSINGLE for strikeThrough, else STDOUBLE for
   * doubleStrikethrough, else STNONE.
   */
  public static final int STNONE = 0;
  public static final int STSINGLE = 1;
  public static final int STDOUBLE = 2;

  public String footnoteRefID = null;
  private String endnoteRefID = null;
  /**
   * Offset added to underline, shading, highlight and border coordinates, so decorations follow
   * text drawn at a translated position.
   */
  private Coords translationForEffects = null;
  /**
   * When set and output is enabled, doTextShading draws nothing for this run.
   */
  private boolean doneShading = false;
  private boolean lastPageBreakHint = false;
  /**
   * Hyphenated font names tested by asianFontName with an exact, case-sensitive match.
   */
  private static HashSet<String> asianFontNames;
  /* Maps the TEXTVERTTYPE_* values to text flows */
  private static TextFlow[] textVertMapping;

  static {
    // Fills the Asian font-name set; the names use hyphens where spaces would be, matching the
    // form setRequestedTargetFontName produces.
    asianFontNames = new HashSet<>(81);
    asianFontNames = new HashSet<>(81);
    asianFontNames.add("HG\u6b63\u6977\u66f8\u4f53-PRO");
    asianFontNames.add("MS-Mincho");
    asianFontNames.add("MS-PMincho");
    asianFontNames.add("MS-Gothic");
    asianFontNames.add("MS-PGothic");
    asianFontNames.add("PMingLiU");
    asianFontNames.add("HGGothicE");
    asianFontNames.add("HGPGothicE");
    asianFontNames.add("HGSGothicE");
    asianFontNames.add("HGSoeiPresenceEB");
    asianFontNames.add("HGPSoeiPresenceEB");
    asianFontNames.add("HGSSoeiPresenceEB");
    asianFontNames.add("HGGyoshotai");
    asianFontNames.add("HGPGyoshotai");
    asianFontNames.add("HGSGyoshotai");
    asianFontNames.add("HGKyokashotai");
    asianFontNames.add("HGPKyokashotai");
    asianFontNames.add("HGSKyokashotai");
    asianFontNames.add("HGMinchoB");
    asianFontNames.add("HGPMinchoB");
    asianFontNames.add("HGSMinchoB");
    asianFontNames.add("HGSoeiKakupoptai");
    asianFontNames.add("HGPSoeiKakupoptai");
    asianFontNames.add("HGSSoeiKakupoptai");
    asianFontNames.add("HGMinchoE");
    asianFontNames.add("HGPMinchoE");
    asianFontNames.add("HGSMinchoE");
    asianFontNames.add("HGGothicM");
    asianFontNames.add("HGPGothicM");
    asianFontNames.add("HGSGothicM");
    asianFontNames.add("HGSoeiKakugothicUB");
    asianFontNames.add("HGPSoeiKakugothicUB");
    asianFontNames.add("HGSSoeiKakugothicUB");
    asianFontNames.add("HGSeikaishotaiPRO");
    asianFontNames.add("HGMaruGothicMPRO");
    asianFontNames.add("Meiryo");
    asianFontNames.add("Meiryo-UI");
    asianFontNames.add("Hiragino-Kaku-Gothic-Std-W8");
    asianFontNames.add("Hiragino-Kaku-Gothic-StdN-W8");
    asianFontNames.add("Hiragino-Kaku-Gothic-ProN-W3");
    asianFontNames.add("Hiragino-Kaku-Gothic-ProN-W6");
    asianFontNames.add("Hiragino-Maru-Gothic-Pro-W4");
    asianFontNames.add("Hiragino-Maru-Gothic-ProN-W4");
    asianFontNames.add("Hiragino-Mincho-Pro-W3");
    asianFontNames.add("Hiragino-Mincho-ProN-W3");
    asianFontNames.add("Hiragino-Mincho-Pro-W6");
    asianFontNames.add("Hiragino-Mincho-ProN-W6");
    asianFontNames.add("MS-UI-Gothic");
    asianFontNames.add("MotoyaLCedar");
    asianFontNames.add("MotoyaLMaru");
    asianFontNames.add("\u30e1\u30a4\u30ea\u30aa");
    asianFontNames.add("IPAGothic");
    asianFontNames.add("IPAPGothic");
    asianFontNames.add("IPAexGothic");
    asianFontNames.add("IPAMincho");
    asianFontNames.add("IPAPMincho");
    asianFontNames.add("IPAexMincho");
    asianFontNames.add("Kai");
    asianFontNames.add("Apple-LiGothic");
    asianFontNames.add("FangSong");
    asianFontNames.add("KaiTi");
    asianFontNames.add("Microsoft-JhengHei");
    asianFontNames.add("Microsoft-YaHei");
    asianFontNames.add("MingLiU");
    asianFontNames.add("MingLiU-ExtB");
    asianFontNames.add("MingLiU_HKSCS");
    asianFontNames.add("MingLiU_KHSCS-ExtB");
    asianFontNames.add("NSimSun");
    asianFontNames.add("PMingLiU");
    asianFontNames.add("PMingLiU-ExtB");
    asianFontNames.add("SimHei");
    asianFontNames.add("SimSun");
    asianFontNames.add("SimSun-ExtB");
    asianFontNames.add("Batang");
    asianFontNames.add("BatangChe");
    asianFontNames.add("Dotum");
    asianFontNames.add("DotumChe");
    asianFontNames.add("Gulim");
    asianFontNames.add("GulimChe");
    asianFontNames.add("Gungsuh");
    asianFontNames.add("GungsuhChe");
    asianFontNames.add("Malgun-Gothic");
    asianFontNames.add("Yu-Mincho");
    asianFontNames.add("\u5fae\u8edf\u6b63\u9ed1\u9ad4");
    // Indexed by the TEXTVERTTYPE_* values; for example TEXTVERTTYPE_VERT270 (2) maps to BT_LTR
    // and TEXTVERTTYPE_VERTALL_LTR (5) to TB_LTR.
    textVertMapping = new TextFlow[]{TextFlow.HOR_LTR, TextFlow.TB_RTL, TextFlow.BT_LTR, TextFlow.TB_RTL,
        TextFlow.TB_RTL, TextFlow.TB_LTR, TextFlow.TB_LTR};
  }

  // Constructor.
  @Deprecated
  public TextProperties() {
    // doc stays null with this constructor, so metrics loading and textWidth, which read doc, need
    // it set before use.
    requestedTargetFontName = "";
    // missingCounts is static, so the features are registered by the first constructor that runs
    // and shared by all instances.
    if (missingCounts == null) {
      missingCounts = MissingFeatures.registerUnimplemented(noFeatures);
    }
  }

  public TextProperties(DocLayout dl) {
    // The document supplies the page grid, paragraph, table and layout box state that measuring
    // and drawing read.
    doc = dl;
    requestedTargetFontName = "";
    if (missingCounts == null) {
      missingCounts = MissingFeatures.registerUnimplemented(noFeatures);
    }
  }

  public TextProperties(TextProperties copy) {
    // Every field is taken from copy through copyFrom; a null copy leaves all defaults, including
    // a null requestedTargetFontName.
    copyFrom(copy);
  }

  public TextProperties(TextProperties fProps, char charCode) {
    // fProps is copied only to ask for a substitute glyph; the copy is not kept, so this instance
    // gets just the substitute's name, or the empty name when no substitute is found, and doc
    // stays null.
    TargetSubstitutedGlyph sub = null;
    TextProperties newFont = (TextProperties) fProps.copy();
    requestedTargetFontName = "";

    sub = TargetSubstitutedGlyph.substituteForCharts(newFont, charCode);
    if (sub != null) {
      requestedTargetFontName = sub.winName;
    }
  }

  @Deprecated
  private boolean isInitialized() {
    return false;
  }

  public void copyFrom(TextProperties copy) {
    // A null source leaves this object unchanged.
    if (copy == null) {
      return;
    }

    doc = copy.doc;
    // Must come before targetFontFamily and targetFontStyle are assigned, because the setter
    // clears both caches.
    setRequestedTargetFontName(copy.getRequestedTargetFontName());
    halfPoints = copy.halfPoints;
    prstTextWarpType = copy.prstTextWarpType;
    prstTextWarpAdjustValues = copy.prstTextWarpAdjustValues;
    wordArtCompatibility = copy.wordArtCompatibility;
    pointSizeTwips = copy.pointSizeTwips;
    bold = copy.bold;
    italic = copy.italic;
    slanted = copy.slanted;
    setRtl(copy.isRtl());
    paraEndChar = copy.paraEndChar;
    setSectionBreakChar(copy.isSectionBreakChar());
    emboldened = copy.emboldened;
    emboldeningFactor = copy.emboldeningFactor;

    // Copying the loaded metrics lets the copy measure and draw without loading the font again.
    maxAscender = copy.maxAscender;
    maxDescender = copy.maxDescender;
    noFudgeMaxAsc = copy.noFudgeMaxAsc;
    noFudgeMaxDesc = copy.noFudgeMaxDesc;
    lineGap = copy.lineGap;
    boxHeight = copy.boxHeight;
    underline = copy.underline;
    underlineWA = copy.underlineWA;
    textWrappingBreak = copy.textWrappingBreak;
    rgb = copy.rgb;

    rgbUnderline = copy.rgbUnderline;

    BoxPointSizeWA = copy.BoxPointSizeWA;
    rgbUnderlineWA = copy.rgbUnderlineWA;

    valueC = copy.valueC;
    outline = copy.outline;

    strikeThrough = copy.strikeThrough;

    doubleStrikethrough = copy.doubleStrikethrough;
    strike = copy.strike;

    emboss = copy.emboss;
    imprint = copy.imprint;
    hidden = copy.hidden;
    inSmallcaps = copy.inSmallcaps;
    iss = copy.iss;
    fuScaleFactorNoScript = copy.fuScaleFactorNoScript;
    fuScaleFactor = copy.fuScaleFactor;
    sizeRatio = copy.sizeRatio;
    currentScriptRatio = copy.currentScriptRatio;
    superscript_shiftY_ratio = copy.superscript_shiftY_ratio;
    subscript_shiftY_ratio = copy.subscript_shiftY_ratio;
    lowerCase = copy.lowerCase;
    smallCaps = copy.smallCaps;

    twoLinesInOne = copy.twoLinesInOne;
    twoLinesInOneBracket = copy.twoLinesInOneBracket;
    twoLinesInOneId = copy.twoLinesInOneId;

    fitTextWidth = copy.fitTextWidth;
    fitTextString = copy.fitTextString;
    phoneticGuide = copy.phoneticGuide;
    isRuby = copy.isRuby;
    rubyBaseHalfPoint = copy.rubyBaseHalfPoint;
    rubyHPS = copy.rubyHPS;
    rubyRaise = copy.rubyRaise;
    rubyRaiseHeight = copy.rubyRaiseHeight;
    rubyAlign = copy.rubyAlign;
    rubyLang = copy.rubyLang;
    horInVert = copy.horInVert;
    caps = copy.caps;
    charIsCarriageReturn = copy.charIsCarriageReturn;
    foregroundColor = copy.foregroundColor;
    backgroundColor = copy.backgroundColor;
    waBackgroundColor = copy.waBackgroundColor;
    shadingPattern = copy.shadingPattern;
    highlightColor = copy.highlightColor;
    multiMaster = copy.multiMaster;

    hyphenation = copy.hyphenation;
    autoHyphenation = copy.autoHyphenation;
    spaceAfter = copy.spaceAfter;
    setParsedSpaceAfter(copy.getParsedSpaceAfter());
    charPitch = copy.charPitch;
    charPitchDelta = copy.charPitchDelta;
    kern = copy.kern;
    scaleX = copy.scaleX;
    scaleY = copy.scaleY;
    shadow = copy.shadow;
    bgDark = copy.bgDark;
    fcDark = copy.fcDark;
    shadowColor = copy.shadowColor;
    shadowOffsetX = copy.shadowOffsetX;
    shadowOffsetY = copy.shadowOffsetY;
    imprint = copy.imprint;
    emboss = copy.emboss;
    contentID = copy.contentID;
    stringStartIndex = copy.stringStartIndex;
    formatID = copy.formatID;
    formatDesc = copy.formatDesc;

    numberFormatStartAt = copy.numberFormatStartAt;
    setRotation(copy.getRotation());
    excludeLineSpacing = copy.excludeLineSpacing;

    // Restores the cached font after setRequestedTargetFontName cleared it, so the copy shares the
    // source's family and style.
    targetFontFamily = copy.targetFontFamily;
    targetFontStyle = copy.targetFontStyle;

    glyphIndString = copy.glyphIndString;

    replacementSymbolFontName = copy.replacementSymbolFontName;
    asianAlternateTargetFontName = copy.asianAlternateTargetFontName;
    latinAlternateTargetFontName = copy.latinAlternateTargetFontName;
    symbolProps = copy.symbolProps;
    paintGlyphs = copy.paintGlyphs;
    lastTextInPara = copy.lastTextInPara;

    textFlow = copy.textFlow;
    verticalWriting = copy.verticalWriting;
    forceFullWidth = copy.forceFullWidth;
    accentChar = copy.accentChar;

    bookMarkName = copy.bookMarkName;
    styleRef = copy.styleRef;
    altLangEastAsia = copy.altLangEastAsia;
    lang = copy.lang;
    bidiLang = copy.bidiLang;

    textFillProps = copy.textFillProps;
    textLineProps = copy.textLineProps;
    textFillImageProps = copy.textFillImageProps;
    textEffectsProps = copy.textEffectsProps;
    bulletTabOnly = copy.bulletTabOnly;
    isBullet = copy.isBullet;
    equType = copy.equType;
    // Passes the raw field, not getPosition(), which would return ten times the value.
    setPosition(copy.position);
    stackedCharSpacingAdjust = copy.stackedCharSpacingAdjust;
    charbox = copy.charbox;
    char2box = copy.char2box;
    prevTxtLayout = copy.prevTxtLayout;
    vertWGlyphRot = copy.vertWGlyphRot;
    // A null source value leaves this field as it was rather than clearing it.
    if (copy.asianTypo != null) {
      asianTypo = copy.asianTypo.copy();
    }
    fixedWidth = copy.getFixedWidth();

    setKumimoji(copy.isKumimoji());
    isExcelNumberFormat = copy.isExcelNumberFormat;
    footnoteRefID = copy.footnoteRefID;
    endnoteRefID = copy.endnoteRefID;
    extendedUnicodeWidth = copy.extendedUnicodeWidth;
    doneShading = copy.doneShading;
    // As with asianTypo, a null source value leaves the current offset in place.
    if (copy.translationForEffects != null) {
      translationForEffects = copy.translationForEffects.copy();
    }
    commentPresent = copy.commentPresent;
    hintEastAsia = copy.hintEastAsia;

    rubyHPS = copy.rubyHPS;
    rubyRaise = copy.rubyRaise;
    rubyAlign = copy.rubyAlign;

    setHyperlinkTarget(copy.getHyperlinkTarget());

    lastPageBreakHint = copy.lastPageBreakHint;

    // Resolves the font style when the source had none cached; the lookup can also set bold or
    // italic from the font info or table style.
    getTargetFontStyle();

  }


	public ITextProperties copy() {
		// Copy through the copy constructor; references such as charbox, fill properties and doc
		// are shared with this instance.
		return new TextProperties(this);
	}

	float toTwips(int FUnits) {
		// Font units to twips at the script-scaled size, so glyph boxes and unfudged metrics
		// shrink with super- and subscript.
		return (float) (fuScaleFactor * FUnits);
	}

	private float toTwipsNoScript(int FUnits) {
		// Same conversion at the full size, used for the line metrics so a line's height is not
		// reduced by script text.
		return (float) (fuScaleFactorNoScript * FUnits);
	}

	private float toTwipsScaleX(int FUnits) {
		// Adds the horizontal scale, used for advance widths and kerning; with scaleX 0.8 a
		// 1000-unit glyph at 0.1171875 is about 94 twips.
		return (float) (fuScaleFactor * scaleX * FUnits);
	}

	public double getKernTwips(int left, int right) {
		// Kern value for the pair in font units from the style; a zero pair returns 0 at once,
		// otherwise it is scaled like a width.
		short rWidth = getTargetFontStyle().getKern(left, right);
		if (rWidth == 0)
			return 0;
		return toTwipsScaleX(rWidth);
	}

	public Coords getTranslationForEffects() {
		return translationForEffects;
	}

	public void setTranslationForEffects(Coords offset) {
		translationForEffects = offset;
	}

	public float glyphWidthTwips(int charCode) {
		// Plain measurement, without the half-em treatment of spaces.
		return glyphWidthTwips(charCode, false);
	}

	float glyphWidthTwips(int charCode, boolean balanceSBDB) {
		// Width in twips of one character. Control codes measure zero, a space can be measured as
		// half an em, case rules map the code, and the width is looked up by glyph index, in the
		// target font, in a symbol fallback font, or as the font's missing width, then scaled by
		// toTwipsScaleX and shrunk for small caps.
		boolean found = false;
		short width = 0;
		double FVal = 0.0;
		boolean inSmall = false;
		// Tab, codes 28 and 31, and U+0305 skip the whole lookup and measure zero.
		if (charCode != 9 && charCode != 31 && charCode != 28 && charCode != 773) {
			// Other control codes below 9, except 3, also measure zero.
			if (charCode < 9 && charCode != 3)
				return 0.0f;
			// With balanceSBDB a space is measured as half the em, for example 1024 units in a
			// 2048-unit font, and the code becomes U+2000 for the checks below; found is already
			// set, so no lookup replaces this width.
			if (charCode == 32 && balanceSBDB) {
				// measure the space as a half-em wide space
				charCode = 8192;
				short em = getUPerEm();
				width = (short) (em / 2);
				found = true;
			}
			// Small caps measure a lowercase letter as its uppercase form and mark it for the
			// 0.795 reduction; a space in small caps is reduced too.
			if (smallCaps && !lowerCase && Character.isLowerCase(charCode)) {
				charCode = Character.toUpperCase(charCode);
				inSmall = true;
			}
			if (smallCaps && charCode == 32)
				inSmall = true;
			// All caps without small caps only maps the case, without any reduction.
			if (!smallCaps && caps && Character.isLowerCase(charCode))
				charCode = Character.toUpperCase(charCode);
			// The code is a glyph index here, so the width comes from the index directly,
			// bypassing character mapping and the fallbacks.
			if (glyphIndString) {
				found = true;
				width = getTargetFontStyle().glyphDirectWidth(charCode);
			}
			if (!found && getTargetFontStyle().hasTargetGlyph(charCode)) {
				found = true;
				width = getTargetFontStyle().glyphTargetWidth(charCode);
				short extWidth = 0;
				// With extended Unicode widths and italic text, the italic form from the mapping
				// table is measured too and the wider of the two is kept; the extended flag on the
				// style is set only around that lookup.
				if (getExtendedUnicodeWidth() && italic) {
					// the italic form in the extended Unicode range may be wider
					GlyphMappingUTF16 gm = new GlyphMappingUTF16();
					gm.createMappingTable();
					int extCharCode = gm.getUniItalic(charCode);
					if (extCharCode > 0) {
						getTargetFontStyle().setExtendedUnicode(true);
						extWidth = getTargetFontStyle().glyphTargetWidth(extCharCode);
						getTargetFontStyle().setExtendedUnicode(false);
					}
				}
				if (extWidth > width)
					width = extWidth;
			}
			if (!found) {
				// fall back to the symbol font
				if (symbolProps == null) {
					symbolProps = new TextProperties(doc);
					String actualSymbolFontName = replacementSymbolFontName;
					if (actualSymbolFontName == null)
						actualSymbolFontName = "Symbol";
					symbolProps.setRequestedTargetFontName(actualSymbolFontName);
					ITargetFontFamily fontFamily = symbolProps.getTargetFontFamily();
					if (symbolProps.targetFontStyle != null)
						getFontMetricsCodings(fontFamily, symbolProps);
				}
				// The width is taken from the fallback only when it has the glyph; otherwise the
				// missing width below is used.
				if (symbolProps.getTargetFontStyle().hasTargetGlyph(charCode)) {
					found = true;
					Log.logPrintf(3, "Substituting Windows glyph " + getRequestedTargetFontName()
							+ ":%04x becomes " + replacementSymbolFontName + ":%04x\n", charCode, charCode);
					if (symbolProps.targetFontStyle != null)
						width = symbolProps.getTargetFontStyle().glyphTargetWidth(charCode);
				}
			}
			// No font has the glyph: the main font's missing width is used and a level-3 log line
			// records the code.
			if (!found) {
				found = true;
				Log.logPrintf(3, "No entry found for Windows glyph " + getRequestedTargetFontName() + ":%04x\n",
						charCode);
				width = getTargetFontStyle().missingWidth();
			}
			// FVal is still 0 at this point; a zero or negative width therefore returns 0.
			if (FVal == 0.0 && width > 0)
				FVal = toTwipsScaleX(width);
			// small caps are drawn at a reduced size
			if (inSmall || inSmallcaps)
				FVal *= 0.795;
			return (float) FVal;
		}
		return 0.0f;
	}

	public GlyphMax getGlyphMax(int charCode) {
		// Converts the font's box with toTwips, so it includes the script ratio; a missing entry
		// returns null.
		TTFHeader.GlyphMaxTTF ttfgm = getTargetFontStyle().getGlyphMax(charCode);
		if (ttfgm == null)
			return null;
		GlyphMax ans = new GlyphMax();
		ans.xMin = toTwips(ttfgm.xMin);
		ans.xMax = toTwips(ttfgm.xMax);
		ans.yMin = toTwips(ttfgm.yMin);
		ans.yMax = toTwips(ttfgm.yMax);
		// An all-zero box is treated as no box, for example for a space.
		if (ans.xMax == 0.0f && ans.xMin == 0.0f && ans.yMax == 0.0f && ans.yMin == 0.0f)
			return null;
		return ans;
	}

	public boolean isDoneShading() {
		return doneShading;
	}

	public String getEndnoteRefID() {
		return endnoteRefID;
	}

	public void setEndnoteRefID(String endnoteRefID) {
		this.endnoteRefID = endnoteRefID;
	}

	public boolean isHintEastAsia() {
		return hintEastAsia;
	}

	public void setHintEastAsia(boolean hintEastAsia) {
		this.hintEastAsia = hintEastAsia;
	}

	public void setDoneShading(boolean doneShading) {
		this.doneShading = doneShading;
	}

	public ITargetFontFamily getTargetFontFamily() {
		// Looks the font up once per name; when the font info reports that the bold or italic
		// variant was found, the flags are forced on so the matching style is chosen.
		if (targetFontFamily == null) {
			FontInfoAdjusted fontInfo = DOSettings.getFontInfoManager()
					.lookupFontInfo(getRequestedTargetFontName(), this,
							DocLayout.emitter);
			targetFontFamily = fontInfo.fontFamily;
			if (fontInfo.bold) {
				// get a bold variant of the font
				bold = true;
			}
			if (fontInfo.italic) {
				// get an italic variant of the font
				italic = true;
			}
		}
		// Checked on every call: while a table is active and the run is not bold, bold comes from
		// the table style, which can turn it on.
		if (doc != null && doc.tableList != null && doc.activeSize() > 0
				&& doc.tableList.size() > 0 && !bold)
			bold = doc.tblStyleFontBold; // bold from the table style

		// The style is chosen again on each call, so a later change to bold or italic takes effect
		// on the next getTargetFontFamily.
		targetFontStyle = targetFontFamily.getStyle(bold, italic);
		return targetFontFamily;
	}

	/**
	 * Whether this and the other properties are alike in every respect, so
	 * that they can be shared.
	 */
	boolean canShare(TextProperties other) {
		// Always false when ApplicationInfo.isWord() is true, and false when the font names
		// differ.
		if (ApplicationInfo.isWord())
			return false;
		String tf1 = getRequestedTargetFontName();
		String tf2 = other.getRequestedTargetFontName();
		if (!tf1.equals(tf2))
			return false;
		// code records the last property found to differ
		int code = 0;
		// Each differing property sets code; only whether it is non-zero matters for the result,
		// and the number names the last difference found.
		if (halfPoints != other.halfPoints) {
			code = 1;
		}
		if (prstTextWarpType != other.prstTextWarpType) {
			code = 2;
		}
		// Arrays and object fields in this chain are compared with !=, so equal contents held in
		// different objects count as a difference.
		if (prstTextWarpAdjustValues != other.prstTextWarpAdjustValues) {
			code = 3;
		}
		if (wordArtCompatibility != other.wordArtCompatibility) {
			code = 4;
		}
		if (pointSizeTwips != other.pointSizeTwips) {
			code = 5;
		}
		if (fuScaleFactor != other.fuScaleFactor) {
			code = 6;
		}
		if (bold != other.bold) {
			code = 7;
		}
		if (italic != other.italic) {
			code = 8;
		}
		if (slanted != other.slanted) {
			code = 9;
		}
		if (rtl != other.rtl) {
			code = 11;
		}

		if (paraEndChar != other.paraEndChar) {
			code = 13;
		}
		if (isSectionBreakChar() != other.isSectionBreakChar()) {
			code = 14;
		}
		if (emboldened != other.emboldened) {
			code = 15;
		}
		if (emboldeningFactor != other.emboldeningFactor) {
			code = 16;
		}
		if (maxAscender != other.maxAscender) {
			code = 17;
		}
		if (maxDescender != other.maxDescender) {
			code = 18;
		}
		if (noFudgeMaxAsc != other.noFudgeMaxAsc) {
			code = 19;
		}
		if (noFudgeMaxDesc != other.noFudgeMaxDesc) {
			code = 20;
		}
		if (lineGap != other.lineGap) {
			code = 21;
		}

		if (underline != other.underline) {
			code = 23;
		}
		if (underlineWA != other.underlineWA) {
			code = 24;
		}
		if (textWrappingBreak != other.textWrappingBreak) {
			code = 25;
		}
		if (rgb != other.rgb) {
			code = 26;
		}
		if (rgbUnderline != other.rgbUnderline) {
			code = 27;
		}

		if (BoxPointSizeWA != other.BoxPointSizeWA) {
			code = 28;
		}

		if (rgbUnderlineWA != other.rgbUnderlineWA) {
			code = 29;
		}

		if (valueC != other.valueC) {
			code = 30;
		}

		if (outline != other.outline) {
			code = 31;
		}
		if (strikeThrough != other.strikeThrough) {
			code = 32;
		}
		if (doubleStrikethrough != other.doubleStrikethrough) {
			code = 33;
		}
		if (strike != other.strike) {
			code = 34;
		}
		if (iss != other.iss) {
			code = 35;
		}
		if (emboss != other.emboss) {
			code = 36;
		}
		if (imprint != other.imprint) {
			code = 37;
		}
		if (hidden != other.hidden) {
			code = 38;
		}
		if (inSmallcaps != other.inSmallcaps) {
			code = 39;
		}
		if (sizeRatio != other.sizeRatio) {
			code = 41;
		}
		if (superscript_shiftY_ratio != other.superscript_shiftY_ratio) {
			code = 42;
		}
		if (subscript_shiftY_ratio != other.subscript_shiftY_ratio) {
			code = 43;
		}
		if (lowerCase != other.lowerCase) {
			code = 44;
		}
		if (smallCaps != other.smallCaps) {
			code = 45;
		}

		if (twoLinesInOne != other.twoLinesInOne) {
			code = 46;
		}

		if (twoLinesInOneBracket != other.twoLinesInOneBracket) {
			code = 47;
		}

		if (twoLinesInOneId != other.twoLinesInOneId) {
			code = 48;
		}

		if (fitTextWidth != other.fitTextWidth) {
			code = 49;
		}

		if (fitTextString != other.fitTextString) {
			code = 50;
		}

		if (phoneticGuide != other.phoneticGuide) {
			code = 51;
		}

		if (isRuby != other.isRuby) {
			code = 52;
		}

		if (rubyBaseHalfPoint != other.rubyBaseHalfPoint) {
			code = 53;
		}

		if (rubyHPS != other.rubyHPS) {
			code = 54;
		}

		if (rubyRaise != other.rubyRaise) {
			code = 55;
		}
		if (rubyRaiseHeight != other.rubyRaiseHeight) {
			code = 56;
		}
		if (rubyAlign != other.rubyAlign) {
			code = 57;
		}
		if (horInVert != other.horInVert) {
			code = 58;
		}

		if (caps != other.caps) {
			code = 59;
		}

		if (charIsCarriageReturn != other.charIsCarriageReturn) {
			code = 60;
		}

		if (foregroundColor != other.foregroundColor) {
			code = 62;
		}

		if (backgroundColor != other.backgroundColor) {
			code = 62;
		}

		if (shadingPattern != other.shadingPattern) {
			code = 63;
		}

		if (highlightColor != other.highlightColor) {
			code = 64;
		}

		if (multiMaster != other.multiMaster) {
			code = 65;
		}
		if (hyphenation != other.hyphenation) {
			code = 66;
		}

		if (autoHyphenation != other.autoHyphenation) {
			code = 67;
		}

		if (spaceAfter != other.spaceAfter) {
			code = 68;
		}

		if (getParsedSpaceAfter() != other.getParsedSpaceAfter()) {
			code = 69;
		}

		if (charPitch != other.charPitch) {
			code = 70;
		}

		if (charPitchDelta != other.charPitchDelta) {
			code = 71;
		}

		if (kern != other.kern) {
			code = 72;
		}

		if (scaleX != other.scaleX) {
			code = 73;
		}

		if (scaleY != other.scaleY) {
			code = 74;
		}

		if (shadow != other.shadow) {
			code = 75;
		}

		if (bgDark != other.bgDark) {
			code = 76;
		}

		if (fcDark != other.fcDark) {
			code = 77;
		}

		if (shadowColor != other.shadowColor) {
			code = 78;
		}

		if (shadowOffsetX != other.shadowOffsetX) {
			code = 79;
		}

		if (shadowOffsetY != other.shadowOffsetY) {
			code = 80;
		}

		if (imprint != other.imprint) {
			code = 81;
		}

		if (emboss != other.emboss) {
			code = 82;
		}

		if (stringStartIndex != other.stringStartIndex) {
			code = 84;
		}

		if (formatID != other.formatID) {
			code = 85;
		}

		if (formatDesc != other.formatDesc) {
			code = 86;
		}

		if (getRotation() != other.getRotation()) {
			code = 87;
		}

		if (excludeLineSpacing != other.excludeLineSpacing) {
			code = 88;
		}

		if (targetFontFamily != other.targetFontFamily) {
			code = 89;
		}

		if (targetFontStyle != other.targetFontStyle) {
			code = 90;
		}

		if (glyphIndString != other.glyphIndString) {
			code = 91;
		}

		if (replacementSymbolFontName != other.replacementSymbolFontName) {
			code = 92;
		}

		if (asianAlternateTargetFontName != other.asianAlternateTargetFontName) {
			code = 93;
		}

		if (latinAlternateTargetFontName != other.latinAlternateTargetFontName) {
			code = 94;
		}

		if (symbolProps != other.symbolProps) {
			code = 95;
		}

		if (paintGlyphs != other.paintGlyphs) {
			code = 96;
		}

		if (lastTextInPara != other.lastTextInPara) {
			code = 97;
		}

		if (textFlow != other.textFlow) {
			code = 98;
		}

		if (verticalWriting != other.verticalWriting) {
			code = 99;
		}

		if (forceFullWidth != other.forceFullWidth) {
			code = 100;
		}

		if (accentChar != other.accentChar) {
			code = 101;
		}

		if (bookMarkName != other.bookMarkName) {
			code = 102;
		}

		if (styleRef != other.styleRef) {
			code = 103;
		}

		if (altLangEastAsia != other.altLangEastAsia) {
			code = 104;
		}

		if (lang != other.lang) {
			code = 105;
		}

		if (bidiLang != other.bidiLang) {
			code = 106;
		}

		if (textFillProps != other.textFillProps) {
			code = 107;
		}

		if (textLineProps != other.textLineProps) {
			code = 108;
		}

		if (textFillImageProps != other.textFillImageProps) {
			code = 109;
		}

		if (textEffectsProps != other.textEffectsProps) {
			code = 110;
		}
		if (bulletTabOnly != other.bulletTabOnly) {
			code = 111;
		}
		if (isBullet != other.isBullet) {
			code = 112;
		}

		if (equType != other.equType) {
			code = 113;
		}
		if (position != other.position) {
			code = 114;
		}
		if (stackedCharSpacingAdjust != other.stackedCharSpacingAdjust) {
			code = 115;
		}
		if (char2box != other.char2box) {
			code = 117;
		}

		if (vertWGlyphRot != other.vertWGlyphRot) {
			code = 119;
		}

		// Typography counts as different when only one side has it, or when any of its five
		// compared fields differ.
		AsianTypography at1 = this.getAsianTypo();
		AsianTypography at2 = other.getAsianTypo();
		if (at1 == null && at2 != null)
			code = 120;
		else if (at1 != null && at2 == null)
			code = 120;
		else if (at1 != null && at2 != null) {
			if ((at1.charSpacing != at2.charSpacing)
					|| (at1.kerning != at2.kerning)
					|| (at1.lineBreak != at2.lineBreak)
					|| (at1.textAlign != at2.textAlign)
					|| (at1.firstLastChar != at2.firstLastChar))
				code = 120;
		}

		if (isKumimoji() != other.isKumimoji())
			code = 121;

		if (isExcelNumberFormat != other.isExcelNumberFormat)
			code = 122;

		if (footnoteRefID != other.footnoteRefID)
			code = 123;

		if (endnoteRefID != other.endnoteRefID)
			code = 124;

		if (extendedUnicodeWidth != other.extendedUnicodeWidth)
			code = 125;

		if (doneShading != other.doneShading)
			code = 126;

		if (translationForEffects != other.translationForEffects)
			code = 127;

		if (commentPresent != other.commentPresent)
			code = 128;

		if (hintEastAsia != other.hintEastAsia)
			code = 129;
		
		if (rubyHPS != other.rubyHPS)
			code = 130;

		if (rubyRaise != other.rubyRaise)
			code = 131;
		
		if (rubyAlign != other.rubyAlign)
			code = 132;
		
		if (fixedWidth != other.fixedWidth)
			code = 133;
		
		// Compared case-insensitively, and only when this side has a value; a null here matches
		// anything on the other side.
		if (numberFormatStartAt != null && !numberFormatStartAt.equalsIgnoreCase(other.numberFormatStartAt))
			code = 134;
		
		// Null matches only null; two targets match when equal ignoring case.
		if (hyperlinkTarget != null && other.hyperlinkTarget == null)
			code = 135;
		else if (hyperlinkTarget == null && other.hyperlinkTarget != null)
			code = 135;
		else if (hyperlinkTarget != null && other.hyperlinkTarget != null)
			if (!hyperlinkTarget.equalsIgnoreCase(other.hyperlinkTarget))
				code = 135;

		// True only when no comparison above set code.
		boolean ans = true;
		if (code != 0)
			ans = false;

		return ans;
	}

	/**
	 * Normalise the requested font name, download the font and load its
	 * metrics, then set the strike mode and the font units scaling.
	 */
	public void initFontProperties()
	{
		// Without a name nothing is set up: the error is logged and size, metrics and strike keep
		// their old values.
		if ( getRequestedTargetFontName().length() == 0)
		{
			Log.logPrintf( 1, "Error: null font name \n");
			return;
		}
		// The "<default>" placeholder is replaced by a fixed fallback family name.
		if ( getRequestedTargetFontName().compareTo( "<default>") == 0)
		{
			setRequestedTargetFontName( "Times-New-Roman");
		}
		setRequestedTargetFontName( getRequestedTargetFontName().replace(' ', '-'));

		// Size in twips from half-points, for example 24 → 240.
		pointSizeTwips = halfPoints * 10;
// special adjustment for three arial TypeFaces to make lines and para as tall as Arial
// arialTextProps is only non-null if doing heights from Arial and Loaded.
		if (( getRequestedTargetFontName().equals( "Arial-Black") ||
			  getRequestedTargetFontName().equals( "Arial-Narrow") ||
			  getRequestedTargetFontName().equals( "Arial-Unicode-MS"))
				  && doc.arialTextProps == null && doc.paragraph.extraVerticalLineGap)
		{
			// Created once per document, guarded by arialTextProps being null, and only for the
			// three listed font variants when the paragraph asks for the extra vertical line gap;
			// getFontMetricsCodings later copies its vertical metrics into those variants.
			doc.arialTextProps = new TextProperties( doc);
			doc.arialTextProps.setRequestedTargetFontName( "Arial");
			ITargetFontFamily arialFontFamily = doc.arialTextProps.getTargetFontFamily();
			if ( arialFontFamily != null
					&& doc.arialTextProps.targetFontFamily != null
					&& doc.arialTextProps.targetFontStyle != null
				)
			{
				getFontMetricsCodings( arialFontFamily, doc.arialTextProps);
			}
		}
		// Order matters: the family must be resolved before its multiple-master data is read, the
		// font is downloaded before its metrics are loaded, and the scale factor is set last from
		// the loaded units per em.
		ITargetFontFamily fontFamily = this.getTargetFontFamily();
		multiMaster = family_getMultiMaster();
		DocLayout.emitter.downLoadFont( fontFamily);
		getFontMetricsCodings( fontFamily);
		
// Only use double/single horizontal line through characters
// vertical is handled outside even character layout
		if ( strikeThrough )
		{
			// Single strike wins when both flags are set.
			strike = 1;
		}
		else if ( doubleStrikethrough )
		{
			strike = 2;
		}
		else
		{
			strike = 0;
		}
		setFontUnitsScaleFactor();
	}

	public void initInternal()
	{
		// Same setup as initFontProperties without the empty-name check; it also sets
		// pointSizeTwips again right before the scale factor, after the metrics load.
		if ( getRequestedTargetFontName().compareTo( "<default>") == 0)
		{
			setRequestedTargetFontName( "Times-New-Roman");
		}
		setRequestedTargetFontName( getRequestedTargetFontName().replace(' ', '-'));

		pointSizeTwips = halfPoints * 10;
// special adjustment for three arial TypeFaces to make lines and para as tall as Arial
// arialTextProps is only non-null if doing heights from Arial and Loaded.
		if (( getRequestedTargetFontName().equals( "Arial-Black") ||
			  getRequestedTargetFontName().equals( "Arial-Narrow") ||
			  getRequestedTargetFontName().equals( "Arial-Unicode-MS"))
				  && doc.arialTextProps == null && doc.paragraph.extraVerticalLineGap)
		{
			doc.arialTextProps = new TextProperties( doc);
			doc.arialTextProps.setRequestedTargetFontName( "Arial");
			ITargetFontFamily arialFontFamily = doc.arialTextProps.getTargetFontFamily();
			if ( arialFontFamily != null
					&& doc.arialTextProps.targetFontFamily != null
					&& doc.arialTextProps.targetFontStyle != null
				)
			{
				getFontMetricsCodings( arialFontFamily, doc.arialTextProps);
			}
		}
		ITargetFontFamily fontFamily = this.getTargetFontFamily();
		multiMaster = family_getMultiMaster();
		DocLayout.emitter.downLoadFont( fontFamily);
		// Loads metrics through the deprecated helper, which forwards to this object's own
		// getFontMetricsCodings.
		getFontMetricsCodings( fontFamily, this);

// Only use double/single horizontal line through characters
// vertical is handled outside even character layout
		if ( strikeThrough )
		{
			strike = 1;
		}
		else if ( doubleStrikethrough )
		{
			strike = 2;
		}
		else
		{
			strike = 0;
		}
		pointSizeTwips = halfPoints * 10;
		setFontUnitsScaleFactor();
	}
	/**
	 * Copy the four items from TextMetrics
	 * @deprecated
	 * Renamed
	 */
	@Deprecated
	public void getFontMetricsCodings( ITargetFontFamily ifontFamily, TextProperties textProps)
	{
		// The metrics are loaded into textProps, not into this object, which is how the base-font
		// props in doc.arialTextProps get filled.
		textProps.getFontMetricsCodings( ifontFamily);
	}
	@Override
	public void getFontMetricsCodings( ITargetFontFamily ifontFamily)
	{
		// Fills the metric fields after the emitter has loaded the font: scale factor first since
		// the conversions need it, then emboldening and box height, then the optional copy of
		// base-font metrics, then ascender, descender and line gap in twips.
		if (DocLayout.emitter != null)
		{
// Call the PS layout methods that interrogate the ps object and fill in the above
			loadFontProperties( ifontFamily, this);
		}
		setFontUnitsScaleFactor();

		emboldeningFactor = family_getEmboldeningFactor();

		// Example: a font maximum y of 1854 units at 0.1171875 twips per unit gives a box height
		// of 217 twips.
		boxHeight = (int) toTwips( getYMax());

// For the Arial variants use the Arial metrics, so that line heights
// of like sizes are equal for these fonts.
		if (doc.arialTextProps != null
				&& (getRequestedTargetFontName().equals( "Arial-Black") ||
					getRequestedTargetFontName().equals( "Arial-Narrow") ||
					getRequestedTargetFontName().equals( "Arial") ||
					getRequestedTargetFontName().equals( "Arial-Unicode-MS")))
		{
			// copy arialTextProps properties to this text properties
			copyVerticalMetrics( this, doc.arialTextProps);
		}

		// Line metrics use the unscripted scale and the fudge flag from
		// doc.useTextPropsVerticalAdjustment, so script text does not shrink the line.
		maxAscender = toTwipsNoScript( style_getMaxAscender( true));
		maxDescender = toTwipsNoScript( style_getMaxDescender( true));
		lineGap = toTwipsNoScript( getLineGap());

		// The raw values use the script-scaled factor, so they shrink with super- and subscript.
		noFudgeMaxDesc = toTwips( style_getMaxDescender( false));
		noFudgeMaxAsc = toTwips( style_getMaxAscender( false));

		// Under ApplicationInfo.isPowerPoint() script text also scales its line metrics by the
		// script ratio, except in SmartArt paragraphs and equation boxes.
		if ( ApplicationInfo.isPowerPoint() && isInScript())
		{
// Scale the vertical metrics by the script ratio, except for SmartArt and equations
			boolean adjust = true;
			if ( doc.paragraph.isSmartArt())
			{
				adjust = false;
			}
			LayoutBox lBox = doc.currentLayoutBox();

			if ( lBox != null && lBox.isEquationBox())
			{
				adjust = false;
			}
			if ( adjust)
			{
				maxAscender *= currentScriptRatio;
				maxDescender *= currentScriptRatio;
				lineGap *= currentScriptRatio;
			}
		}
	}

	public void setFontUnitsScaleFactor()
	{
		// Example: 240 twips with 2048 units per em gives 0.1171875 twips per unit, and in script
		// 0.1171875 × 0.646 ≈ 0.0757.
		double unitsPerEm = getUPerEm();
		fuScaleFactorNoScript = ((double)pointSizeTwips)/unitsPerEm;
		fuScaleFactor = fuScaleFactorNoScript;
		if ( isInScript())
		{
			fuScaleFactor *= currentScriptRatio;
		}
		// A zero horizontal scale becomes 1.0 so scaled widths never collapse to zero.
		if ( scaleX == 0.0)
		{
			scaleX = 1.0;
		}
		// sizeRatio is recomputed on every call, so it follows a change of iss.
		sizeRatio = 1.0;
		if ( isInScript())
		{
			sizeRatio = currentScriptRatio;
		}
	}
	private void loadFontProperties( ITargetFontFamily ifontFamily,
			TextProperties textProps)
	{
		// The emitter fills font data into textProps.
		DocLayout.emitter.loadFontProperties( ifontFamily, textProps);
	}

	/**
	 * Copy the subset of TextProperties that are needed for lines of text for
	 * line number rendering. Sets the font unit scale factor.
	 * @param textProps
	 */
	public void textFactorLineNumber( TextProperties textProps)
	{
		// Only the size is taken; the font must already be resolved on this object for the scale
		// factor to be computed.
		halfPoints = textProps.halfPoints;
		pointSizeTwips = textProps.pointSizeTwips;
		setFontUnitsScaleFactor();
	}

	/**
	 * Width of the text in twips, including kerning and character spacing.
	 *
	 * @param text
	 * @param skipSpaces
	 * @return
	 */
	@Override
	public double textWidth( String text, boolean skipSpaces)
	{
		// Sums, per code point, the kerning with the previous character, the glyph width, the grid
		// pitch delta, the spacing after and the stacked spacing adjustment. Example: "ab" with
		// widths 100 and 110, no kerning or grid and spaceAfter 20 gives 100 + 20 + 110 + 20 =
		// 250.
		double size = 0;
		UnicodeList uList;
		int prevChar = 0;
		int charCode;

		if ( skipSpaces)
		{
			// With skipSpaces the text is trimmed first, so measuring stops at the first inner
			// space and only the first word counts.
			uList = new UnicodeList( UnicodeList.trim( text));
		}
		else
		{
			uList = new UnicodeList( text);
		}
		for ( short i = 0; i < uList.length(); i++)
		{
			charCode = uList.unicodeAt( i);
			// A tab or U+F029 ends the measurement whether or not spaces are skipped; the && binds
			// tighter than ||.
			if ( skipSpaces && charCode == 32
					|| charCode == 9
					|| charCode == 0xf029)
			{
				// stop at this char, skipping all chars after it
				break;  // The end
			}
			else
			{
				double kernWidth = 0;
				// Kerning applies from the second character on and only when allowKerning allows
				// it.
				if ( allowKerning() && prevChar != 0)
				{
					kernWidth = getKernTwips( prevChar, charCode);
				}
				double width = glyphWidthTwips( charCode);
				LayoutBox box = doc.currentLayoutBox();

				// In vertical writing a character advances by ascender plus descender, the line
				// height, rather than its width; Japanese sound marks take no space, and
				// horizontal-in-vertical boxes keep the glyph width.
				if ( isVerticalWriting())
				{
					if ( AsianTypography.isJapSoundMark( charCode))
					{
						width = 0;
					}
					else if ( (box == null) || !box.isHorInVertBox() )
					{
						width = maxAscender + maxDescender;
					}
				}
				prevChar = charCode;

				size += kernWidth + width;
				boolean ignoreSpaceAfter = false;
				// Grid mode 1 adds the pitch delta to every character.
				if ( doc.page.grid == 1 )
				{ 
					size += charPitchDelta;
				}

				// Negative spacing is added only when it does not exceed the character's width;
				// with width 100, -40 is added and -150 is skipped.
				if ( spaceAfter >= 0 || Math.abs( spaceAfter) <= width)
				{
					if ( !ignoreSpaceAfter ) 
						size += spaceAfter;
				}
				size += getStackedCharSpacingAdjust();
			}
		}

		return size;
	}
	/**
	 * Support for sizing lines of characters, when right alignment and
	 * justify
	 * @param text
	 */
	double wordWidth( String text)
	{
		// Measures up to the first space of the trimmed text.
		return textWidth( text, true);
	}
	
	/**
	 * For superscript/subscript
	 */
	public int getPosition()
	{
		// Ten times the stored value, computed as × 20 / 2; for example 6 gives 60.
		return position * 20 / 2;
	}
	
	/**
	 * For superscript/subscript
	 */
	public void setPosition( int p)
	{
		// Stores the raw value that getPosition multiplies.
		position = p;
	}

	public double charWidth( int code)
	{
		// Codes past the end of the width table measure zero; others use the table entry with
		// horizontal scaling.
		if ( code >= getWidths().length)
		{
			return 0.0;
		}
		return toTwipsScaleX( getWidths()[code]);
	}

	public float height()
	{
		// Full line height: ascender, descender, line gap and the extra extent reserved for
		// effects.
		float height = maxAscender + maxDescender;
		height += lineGap;  // leading...for os/2 typoLineGap.
		height += getTxtEffectExtent();
		return height;
	}
	/**
	 * Used for double underline
	 * @return
	 */
	public float charHeight()
	{
		// Half the line gap is counted, for example 180 + 40 + 20 / 2 = 230.
		return (maxAscender + maxDescender + lineGap / 2);
	}

	/**
	 * returns font size in twips, scaled for super/sub script
	 */
	@Override
	public int getFontSizeTwips()
	{
		// Script text reports the reduced size, for example 240 × 0.646 = 155.04, truncated to
		// 155.
		int twips = (int) (pointSizeTwips * sizeRatio);
		return twips;
	}

  /**
   * This method is used to draw the font underline, outline, shadow, emboss,
   * imprint, superscript/subscript, highlight, and strikeout.
   */
  public int FontOut(DocLayout doc, TextLayout layout, boolean prevParaShaded)
  {
    // Draws one run and the decorations around it. The steps run in order: fill the shading gap
    // before the run, apply the script shift, pick the effect offsets, flush or continue the
    // pending underline, handle word underlining and strikethrough, shade and border the run, then
    // draw the glyphs with their effect copies. Returns -1 for a null layout or a zero size,
    // otherwise the text colour, which may have been switched to white on dark shading.
    if (layout == null)
    {
      return -1;
    }
    if (pointSizeTwips == 0)
    {
      return -1;
    }

    boolean lineOnTop = false;

    // Local underline type; it is zeroed for overlay equation boxes and horizontal-in-vertical
    // boxes so no underline starts there.
    int txtUnderLine = underline;
    // Computed before lastIss is overwritten at the end of the call.
    final boolean changeIss = (lastIss != iss);

    LayoutBox lBox = layout.lBox;
    Coords adjustedPosForUnderLine = layout.point.copy();

    if ((lBox != null) && lBox.isOverLayEquationBox())
    {
      txtUnderLine = 0;
    }

    // If this layout's layout is inside a Horizontal text in vertical box,
    // don't do underline and backgrounds
    if ((lBox != null) && lBox.isHorInVertBox())
    {
      // Horizontal text inside a vertical box gets no underline and no character or paragraph
      // shading.
      txtUnderLine = 0;
      paraShading = false;
      charShading = false;
    }

    Shading shading = new Shading();

    TextFlow lTextFlow = getTextFlowForEffects(layout);

    // Moves the underline start back by the grid span placed before the text, so underline and
    // text begin together.
    adjustedPosForUnderLine = Coords.advance(adjustedPosForUnderLine, -layout
      .getGridSpanBeforeAfterText(), 0, lTextFlow);

    double vertWRot = getVertWGlyphRot();
    double underlineRot = getRotation();

    TextFlow txtFlowIncludingPgBody = getTextFlowIncludePageBody(layout);

    // In vertical flows the glyph's own vertical rotation is taken out of the underline rotation.
    if (txtFlowIncludingPgBody.isVertical() && (getVertWGlyphRot() > 0))
    {
      underlineRot -= getVertWGlyphRot();
    }

    lineOnTop = isUnderLineOnLineTop(txtFlowIncludingPgBody);
    adjustedPosForUnderLine = adjustUnderLinePosition(adjustedPosForUnderLine,
      txtFlowIncludingPgBody, layout);

    if (position != 0)
    {
      // debug counter
      missingCounts[0]++;
    }

    // Fill the shading gap before this text when needed
    if ((charShading || paraShading || (highlightColor != -1))
      && checkforGapFill(layout))
    {

      // Fills the space between the last shaded end and this run when checkforGapFill reports that
      // the run starts beyond it.
      charParagraphShadingGap(layout, prevParaShaded, lBox);
    }

    // Reset every call, so only the current run's script mode moves the text.
    shiftY = 0;
    // this is for superscript/subscript
    // shifts text up/down before anything else gets painted (underline,
    // effects, strike, etc.)
    if (iss == 1)
    {
      // With a ±90 rotation the script shift moves the pen along x instead of y; at 240 twips and
      // rotation -90 a superscript moves x left by 108.
      if (layout.textProps.getRotation() == -90)
      {
        layout.point.x -= ZMath.round(pointSizeTwips
          * superscript_shiftY_ratio);
      } else if (layout.textProps.getRotation() == 90)
      {
        layout.point.x += ZMath.round(pointSizeTwips
          * superscript_shiftY_ratio);
      } else
      {
        shiftY = -ZMath.round(pointSizeTwips * superscript_shiftY_ratio);
      }
    } else if (iss == 2)
    {
      if (layout.textProps.getRotation() == -90)
      {
        layout.point.x += ZMath.round(pointSizeTwips * subscript_shiftY_ratio);
      } else if (layout.textProps.getRotation() == 90)
      {
        layout.point.x -= ZMath.round(pointSizeTwips * subscript_shiftY_ratio);
      } else
      {
        shiftY = ZMath.round(pointSizeTwips * subscript_shiftY_ratio);
      }
    }

    // In PowerPoint embossed text is drawn as a double shadow
    doubleShadow = (ApplicationInfo.isPowerPoint() && emboss);

    // fcDark and bgDark together give white, fcDark alone gray, bgDark alone black, and neither
    // gray.
    effectColor = fcDark ? (bgDark ? 0xffffff : 0x808080)
      : (bgDark ? 0 : 0x808080);

    // an explicit shadow color overrides the default effect color
    if (shadowColor != -1)
    {
      effectColor = shadowColor;
    }

    // defaults to actual point size, but if iss (super/subscript) in on,
    // it is reduced by 35.4%
    int effectSize = pointSizeTwips;
    // In script the effect size shrinks too, for example 240 → (int)(240 × 0.646) = 155.
    if (isInScript())
    {
      effectSize = (int) (effectSize * currentScriptRatio);
    }

    // The offsets also follow the previous run's effect flags, so a pending underline of effect
    // text keeps its offset. Shadow uses size / 25 (240 → 9) unless explicit offsets are given,
    // double shadow size / 40 (240 → 6), emboss -4 and imprint 4.
    if (shadow || lastShadow)
    {
      effectShiftX = effectSize / 25;
      effectShiftY = effectSize / 25;
      if (shadowOffsetX != 0)
      {
        effectShiftX = shadowOffsetX;
      }
      if (shadowOffsetY != 0)
      {
        effectShiftY = shadowOffsetY;
      }
    } else if (doubleShadow || lastDoubleShadow)
    {
      effectShiftX = effectSize / 40;
      effectShiftY = effectSize / 40;
    } else if (emboss || lastEmboss)
    {
      effectShiftX = -4;
      effectShiftY = effectShiftX;
    } else if (imprint || lastImprint)
    {
      effectShiftX = 4;
      effectShiftY = effectShiftX;
    }

    // Baseline y including the script shift, used for the strike and the pen moves below.
    int positY = ZMath.round(layout.point.y + shiftY);

    // A word underline followed by a single underline of the same colour and outline continues as
    // one single underline instead of being flushed, unless a subscript change occurred; the size
    // averages restart.
    if ((currentUnderline == 2) && (txtUnderLine == 1)
      && currentUnderlineColor == rgbUnderline && underlineOutline == outline)
    {
      if (!changeIss || ((lastIss != 2) && (iss != 2)))
      {
        // change from word underline to regular underline
        currentUnderline = 1;
        // avoid continuing average line thickness calculation
        numUnderlineSize = 0;
        sumUnderlineSize = 0;
      }
    }

    // Forces a flush when the previous layout sat beside a horizontal obstruction and the
    // underline start is not past its right margin, so the line does not run across the
    // obstruction.
    boolean ugap = (prevTxtLayout != null)
      && (prevTxtLayout.getHorObstruction() != null)
      && !Coords.isAfterInTxtAxis(underlineTxtAxisStart, prevTxtLayout
        .getHorObstruction().boxRightMargin(), lTextFlow);

    double underLineWidth = 0;
    // The pending underline is drawn and a new one started when the type, colour or outline
    // changes, after an obstruction gap, when a word underline meets a run starting with a space,
    // or on any change into or out of subscript.
    if ((currentUnderline != txtUnderLine)
      || (currentUnderlineColor != rgbUnderline)
      || ugap
      || underlineOutline != outline
      || ((currentUnderline == 2)
        && (underlineTxtAxisStart != underlineTxtAxisEnd) && (layout.text
          .charAt(0) == ' ')) || (changeIss && (lastIss == 2 || iss == 2))
    )
    {

      // The pending underline belongs to the previous layout, so its orientation and glyph
      // rotation come from that layout's properties.
      if ((prevTxtLayout != null) && (prevTxtLayout.textProps != null))
      {
        lineOnTop = prevTxtLayout.textProps
          .isUnderLineOnLineTop(getTextFlowIncludePageBody(prevTxtLayout));
        vertWRot = prevTxtLayout.textProps.getVertWGlyphRot();
      }

      boolean useCurrentUnderlineColor = false;
      // With nothing pending there is nothing to draw; insideSegment and underlineStarted are
      // simply cleared below.
      if (currentUnderline != 0)
      {
        // draw a line if we went from underline to non underline
        if (currentUnderlineColor == -1)
        {
          underlineColor = rgb;
        } else
        {
          underlineColor = currentUnderlineColor;
        }

        // A separate underline colour, other than white and other than the text colour, is passed
        // on so drawUnderline draws a plain line instead of filling with the text fill.
        if ((currentUnderlineColor != rgb) && (underlineColor != 0xffffff))
        {
          useCurrentUnderlineColor = true;
        }

        // if line was initiated because of a tab wtih a line leader make its
        // size
        // equal to the tab length
        if ((txtUnderLine == 0) && !layout.tabLeader && layout.tabStop
          && (layout.tabPos > layout.point.x))
        {
          // A tab stop without a leader, running past the pen position, ends the pending underline
          // at this run's start.
          underlineTxtAxisEnd = (int) adjustedPosForUnderLine
            .txtAdvanceAxis(lTextFlow);
        }

        // only draw if the layout point is after underlineTxtAxisStart;
        // this disables negative width underlines
        if (Coords.isAfterInTxtAxis(layout.point.x, underlineTxtAxisStart,
          lTextFlow))
        {
          // Average size over the pending segment, for example 1280 / 6 = 213.
          int ulSize = sumUnderlineSize / numUnderlineSize;

          // use saved underline size in case some space characters were
          // included in the average size calculation.
          if (underlineSize > 0)
          {
            ulSize = underlineSize;
          }

          // Thickness and offset scale with the font's underline metrics; with ulSize 240,
          // underline width 150, position -217 and 2048 units per em, the width is about 17.6
          // twips and the offset 25.4 + 8.8 ≈ 34.2 twips.
          underLineWidth = ((double) ulSize * getUlWidth() / getUPerEm());

          double underLinePos = ((-(double) ulSize * getUlPos() / getUPerEm()) + (underLineWidth / 2));

          // When the type is changing, the metrics come from the previous layout's font, which the
          // underline belongs to.
          if ((prevTxtLayout != null) && (prevTxtLayout.textProps != null)
            && (txtUnderLine != currentUnderline))
          {
            underLineWidth = ((double) ulSize
              * prevTxtLayout.textProps.getUlWidth() / prevTxtLayout.textProps
                .getUPerEm());

            underLinePos = ((-(double) ulSize
              * prevTxtLayout.textProps.getUlPos() / prevTxtLayout.textProps
                .getUPerEm()) + (underLineWidth / 2));
          }

          // Draw the previous text's underline with its double shadow,
          // shadow, emboss or imprint effect
          if (lastDoubleShadow)
          {
            // Double shadow: a lighter copy is drawn up and to the left and a darker one down and
            // to the right, both filled, then the underline itself in the emboss colour.
            effectColor = modifyColor(1.4, embossColor);
            // effectColorOutline=false gives a fill instead of an outline
            drawUnderline(Coords.advanceInTxtAxis(underlineTxtAxisStart, -effectShiftX, lTextFlow), Coords.advanceInTxtAxis(underlineTxtAxisEnd, -effectShiftX, lTextFlow), Coords.advanceInLineAxis(underlinePosLineAxis, -effectShiftY, lTextFlow), ulSize, currentUnderline, effectColor,
              false, // effectColorOutline
              lTextFlow, lineOnTop, vertWRot, underlineRot, underLineWidth,
              underLinePos, useCurrentUnderlineColor);
            effectColor = modifyColor(0.6, embossColor);
            // effectColorOutline=false gives a fill instead of an outline
            drawUnderline(Coords.advanceInTxtAxis(underlineTxtAxisStart, effectShiftX, lTextFlow), Coords.advanceInTxtAxis(underlineTxtAxisEnd, effectShiftX, lTextFlow), Coords.advanceInLineAxis(underlinePosLineAxis, effectShiftY, lTextFlow), ulSize, currentUnderline, effectColor,
              false, // effectColorOutline
              lTextFlow, lineOnTop, vertWRot, underlineRot, underLineWidth,
              underLinePos, useCurrentUnderlineColor);
            underlineColor = embossColor;
          } else if (lastShadow || lastEmboss || lastImprint)
          {
            // Shadow copies are filled, emboss and imprint copies outlined; a default gray shadow
            // uses the lighter gray.
            boolean effectOutline = lastShadow ? false : true;
            // a default gray shadow is drawn in a lighter gray
            if (effectColor == 0x808080 && lastShadow)
            {
              effectColor = 0xC8C8C8;
            }
            drawUnderline(Coords.advanceInTxtAxis(underlineTxtAxisStart, effectShiftX, lTextFlow), Coords.advanceInTxtAxis(underlineTxtAxisEnd, effectShiftX, lTextFlow), Coords.advanceInLineAxis(underlinePosLineAxis, effectShiftY, lTextFlow), ulSize, currentUnderline, effectColor,
              effectOutline, lTextFlow, lineOnTop, vertWRot, underlineRot,
              underLineWidth, underLinePos, useCurrentUnderlineColor);
          }

          drawUnderline(underlineTxtAxisStart, underlineTxtAxisEnd,
            underlinePosLineAxis, ulSize, currentUnderline, underlineColor,
            underlineOutline, lTextFlow, lineOnTop, vertWRot, underlineRot,
            underLineWidth, underLinePos, useCurrentUnderlineColor);
        }

        // Marks that a single or word underline is now running, so word underlining can resume the
        // saved averages.
        insideSegment = (currentUnderline == 1) || (currentUnderline == 2);
        underlineStarted = true;
      } else
      {
        insideSegment = false;
        underlineStarted = false;
      }

      // start a new line of current underline type
      if (!extendWordArtUnderline)
      {
        // A new segment starts at this run unless a box underline is being extended, which keeps
        // its start.
        underlineTxtAxisStart = getUnderlineStartPos(ZMath
          .round(adjustedPosForUnderLine.txtAdvanceAxis(lTextFlow)), layout,
          lTextFlow);
      }

      underlineTxtAxisEnd = underlineTxtAxisStart;
      lastUnderlineTxtAxisEnd = underlineTxtAxisEnd;

      // The line position and averages restart on a type change, except from single (1) to word
      // (2), and on any subscript change.
      if ((currentUnderline != txtUnderLine)
        && ((currentUnderline != 1) || (txtUnderLine != 2))
        || (changeIss && (lastIss == 2 || iss == 2)))
      {

        if (!extendWordArtUnderline)
        {
          underlinePosLineAxis = ZMath.round(Coords.advanceInLineAxis(
            adjustedPosForUnderLine.lineAdvanceAxis(lTextFlow), shiftY,
            lTextFlow));
        }

        numUnderlineSize = 0;
        sumUnderlineSize = 0;
      }
      // The extension from a box underline lasts for one FontOut only.
      extendWordArtUnderline = false;

      // going from superscript back to normal text: restart at the base line
      if (underlineStarted && lastIss == 1 && iss == 0)
      {
        // Leaving superscript while an underline was begun puts it back on this run's baseline and
        // restarts the averages.
        underlinePosLineAxis = ZMath.round(adjustedPosForUnderLine
          .lineAdvanceAxis(lTextFlow));
        numUnderlineSize = 0;
        sumUnderlineSize = 0;
      }
    } else
    {
      // continuing underline after a superscript: move it to this text
      if (lastIss == 1 && iss == 0)
      {
        // A continuing underline after a superscript moves to this run's line position.
        underlinePosLineAxis = ZMath.round(Coords.advanceInLineAxis(
          adjustedPosForUnderLine.lineAdvanceAxis(lTextFlow), shiftY,
          lTextFlow));
      }
    }

    // The pending underline now takes this run's type and colour, including 0 when the run is not
    // underlined.
    currentUnderline = txtUnderLine;
    currentUnderlineColor = rgbUnderline;

    // check if we just finished drawing underline for segment of background
    if (insideSegment)
    {
      // Saves the sums before this run adds its own, so word underlining can resume from here.
      sumInsideSegmentSize = sumUnderlineSize;
      numInsideSegmentSize = numUnderlineSize;
    }

    // the size ratio accounts for super/sub scripts
    sumUnderlineSize += (int) (pointSizeTwips * sizeRatio * layout.text.length());
    // Example: "abc" at 240 twips with sizeRatio 1 adds 720 to the sum and 3 to the count.
    numUnderlineSize += layout.text.length();

    if (currentUnderline != 0)
    {

      // For flows advancing from max to min the start was placed at the far edge, so the end stays
      // at the run's start point.
      if (!lTextFlow.isMovingMaxtoMin())
      {
        underlineTxtAxisEnd = ZMath.round(Coords.advance(
          adjustedPosForUnderLine, layout.textWidth, 0, lTextFlow)
          .txtAdvanceAxis(lTextFlow));
      } else
      {
        underlineTxtAxisEnd = ZMath.round(adjustedPosForUnderLine
          .txtAdvanceAxis(lTextFlow));
      }

      // The trailing-space-aware end starts at the run start and is advanced by the measured text
      // below.
      lastUnderlineTxtAxisEnd = ZMath.round(adjustedPosForUnderLine
        .txtAdvanceAxis(lTextFlow));

      // Without underlining trailing spaces, only the text up to its last non-space is measured,
      // so "ab  " measures "ab"; an all-space run leaves the end at the run start, and spaces
      // count when the run has a tab leader.
      if (!doc.underlineTrailingSpaces)
      {
        int index = layout.text.length();

        while (index > 0)
        {
          index--;
          if (layout.text.charAt(index) == ' ' && !layout.tabLeader)
          {
            continue;
          }

          if (!lTextFlow.isMovingMaxtoMin())
          {
            lastUnderlineTxtAxisEnd = (int) Coords.advanceInTxtAxis(
              lastUnderlineTxtAxisEnd, textWidth(layout.text
                .substring(0, index + 1), false), lTextFlow);
          }
          break;
        }
      } else
      {
        if (!lTextFlow.isMovingMaxtoMin())
        {
          // with grid snapping the layout width is used instead of the
          // measured text width
          if (doc.page
            .snapToGrid(layout.lBox, layout.paragraph, layout.textProps))
          {
            // With grid snapping the laid-out width is used instead of the measured width.
            lastUnderlineTxtAxisEnd = (int) Coords.advanceInTxtAxis(
              lastUnderlineTxtAxisEnd, layout.textWidth, lTextFlow);
          } else
          {
            lastUnderlineTxtAxisEnd = (int) Coords.advanceInTxtAxis(
              lastUnderlineTxtAxisEnd, textWidth(layout.text, false),
              lTextFlow);
          }
        }

        // the underline is cut at the right margin only for text outside
        // boxes and without a tab leader
        boolean truncateToMargin = true;
        // Only text outside boxes and without a tab leader has its underline clipped at the
        // current right margin.
        if (lBox != null)
        {
          truncateToMargin = false;
        } else if (layout.tabLeader)
        {
          truncateToMargin = false;
        }
        if (truncateToMargin)
        {
          int rightMargin = (int) doc.page.currentRightMargin(doc);

          if (Coords.isAfterInTxtAxis(underlineTxtAxisEnd, rightMargin,
            lTextFlow))
          {
            underlineTxtAxisEnd = rightMargin;
            lastUnderlineTxtAxisEnd = rightMargin;
          }
        }
      }
    }

    if (txtUnderLine == 2)
    {
      // Word underlining splits the run into alternating words and space runs, draws an underline
      // as each word ends and starts a new segment after each run of spaces; the last piece stays
      // pending for the next FontOut or LineOut. Example: for "ab cd" the underline of "ab" is
      // drawn here and "cd" stays pending.
      int textLength = layout.text.length();
      int length = 0;
      int index = 0;
      int start = 0;
      double wordPos = adjustedPosForUnderLine.txtAdvanceAxis(lTextFlow);
      double leftWidth = layout.textWidth;

      // Whether the run begins inside a word; a leading space means no underline is pending.
      boolean inword = (layout.text.charAt(0) != ' ');

      if (!inword)
      {
        currentUnderline = 0;
      }

      // start new segment
      if (inword && insideSegment)
      {
        // A word continuing a segment from the previous run resumes its saved averages; otherwise
        // the averages restart.
        sumUnderlineSize = sumInsideSegmentSize;
        numUnderlineSize = numInsideSegmentSize;
      } else
      {
        numUnderlineSize = 0;
        sumUnderlineSize = 0;
      }
      numUnderlineSize++;
      sumUnderlineSize += (int) (pointSizeTwips * sizeRatio);

      while (index < textLength - 1)
      {
        insideSegment = true;

        length++;
        index++;

        // a word or a run of spaces ends here
        if (!(inword ^ layout.text.charAt(index) == ' '))
        {
          // A boundary is reached when the character at index differs in space-ness from the
          // current piece; the piece from start, length characters long, is then measured.
          double wordWidth = ZMath.round(textWidth(layout.text.substring(start,
            start + length), false));
          double wordEnd = Coords.advanceInTxtAxis(wordPos, wordWidth,
            lTextFlow);

          if (inword)
          {
            // A word that ends at or before the underline start is skipped.
            if (!Coords.isAfterInTxtAxis(wordEnd, underlineTxtAxisStart,
              lTextFlow))
            {
              // skip this word
            } else
            {
              int ulSize = sumUnderlineSize / numUnderlineSize;
              underLineWidth = ((double) ulSize * getUlWidth() / getUPerEm());
              double underlinePos = ((-(double) ulSize * getUlPos() / getUPerEm()) + (underLineWidth / 2));

              // Draw the word underline with its double shadow, shadow,
              // emboss or imprint effect
              if (lastDoubleShadow)
              {
                effectColor = modifyColor(1.4, embossColor);
                // effectColorOutline=false gives a fill instead of an outline
                drawUnderline(Coords.advanceInTxtAxis(underlineTxtAxisStart, -effectShiftX, lTextFlow), Coords.advanceInTxtAxis(underlineTxtAxisEnd, -effectShiftX, lTextFlow), Coords.advanceInLineAxis(underlinePosLineAxis, -effectShiftY, lTextFlow), ulSize,
                  currentUnderline, effectColor, false, lTextFlow,
                  lineOnTop, vertWRot, underlineRot, underLineWidth,
                  underlinePos, Boolean.FALSE.booleanValue());
                effectColor = modifyColor(0.6, embossColor);
                // effectColorOutline=false gives a fill instead of an outline
                drawUnderline(Coords.advanceInTxtAxis(underlineTxtAxisStart, effectShiftX, lTextFlow), Coords.advanceInTxtAxis(underlineTxtAxisEnd, effectShiftX, lTextFlow), Coords.advanceInLineAxis(underlinePosLineAxis, effectShiftY, lTextFlow), ulSize,
                  currentUnderline, effectColor, false, lTextFlow,
                  lineOnTop, vertWRot, underlineRot, underLineWidth,
                  underlinePos, Boolean.FALSE.booleanValue());
                underlineColor = embossColor;
              } else if (lastShadow || lastEmboss || lastImprint)
              {
                boolean effectOutline = lastShadow ? false : true;
                // a default gray shadow is drawn in a lighter gray
                if (effectColor == 0x808080 && lastShadow)
                {
                  effectColor = 0xC8C8C8;
                }
                drawUnderline(Coords.advanceInTxtAxis(underlineTxtAxisStart, effectShiftX, lTextFlow), Coords.advanceInTxtAxis(ZMath
                  .round(wordEnd), effectShiftX, lTextFlow),

                Coords.advanceInLineAxis(underlinePosLineAxis, effectShiftY,
                  lTextFlow), ulSize, 1, effectColor, effectOutline,
                  lTextFlow, lineOnTop, vertWRot, underlineRot,
                  underLineWidth, underlinePos, Boolean.FALSE.booleanValue());
              }
              drawUnderline(underlineTxtAxisStart, ZMath.round(wordEnd),
                underlinePosLineAxis, ulSize, 1, rgbUnderline, underlineOutline,
                lTextFlow, lineOnTop, vertWRot, underlineRot, underLineWidth,
                underlinePos, Boolean.FALSE.booleanValue());
            }
            // forget this word
            currentUnderline = 0;
            // After a word the underline is ended and its averages cleared until the next word
            // starts.
            numUnderlineSize = 0;
            sumUnderlineSize = 0;
            underlineStarted = true;
          } else
          {
            // start underlining word
            currentUnderline = 2;
            // The end of a run of spaces starts underlining the next word at this run's line
            // position, with fresh averages.
            underlinePosLineAxis = ZMath.round(Coords.advanceInLineAxis(
              adjustedPosForUnderLine.lineAdvanceAxis(lTextFlow), shiftY,
              lTextFlow));
            sumUnderlineSize = (int) (pointSizeTwips * sizeRatio);
            numUnderlineSize = 1;
            underlineStarted = false;
          }

          insideSegment = false;
          inword = !inword;
          // The position moves past the measured piece, and the pending end is set to the end of
          // the run's remaining width.
          wordPos += wordWidth;
          leftWidth -= wordWidth;
          underlineTxtAxisStart = ZMath.round(wordPos);
          underlineTxtAxisEnd = ZMath.round(Coords.advanceInTxtAxis(
            underlineTxtAxisStart, leftWidth, lTextFlow));
          lastUnderlineTxtAxisEnd = underlineTxtAxisEnd;
          length = 0;
          start = index;
        }
        // Every character after the first adds one size entry to the average.
        numUnderlineSize++;
        sumUnderlineSize += (int) (pointSizeTwips * sizeRatio);
      }
    }

    // change of strike or size
    if ((currentStrike != strike)
      || (strikeSize != (int) (pointSizeTwips * sizeRatio)))
    {

      // A change of strike type or size draws the pending strike up to this run's x and starts a
      // new one at this run, in the text colour and on the script-shifted baseline.
      if (currentStrike != 0)
      {
        drawStrike(strikeStartX, ZMath.round(layout.point.x), strikeY,
          strikeSize, currentStrike, strikeColor);
      }
      currentStrike = strike;
      strikeSize = (int) (pointSizeTwips * sizeRatio);
      strikeColor = rgb;
      strikeY = positY;
      strikeStartX = getStrikeStartPos(layout);
      strikeEndX = strikeStartX;
    }
    if (currentStrike != 0)
    {
      // The strike end grows by the run's full width, trailing spaces included; LineOut removes
      // the line's trailing spaces later.
      int index = layout.text.length();
      if (index > 0)
      {
        index--;
        double txtW = textWidth(layout.text.substring(0, index + 1), false);
        if (doc.page.snapToGrid(layout.lBox, layout.paragraph,
          layout.textProps))
        {
          txtW = layout.textWidth;
        }
        strikeEndX = (int) Coords.advanceInTxtAxis(strikeEndX, txtW, textFlow);
      }
    }

    // Stored for the next call, where they decide flushes, restarts and the effects of the pending
    // underline.
    lastIss = iss;
    lastShadow = shadow;
    lastEmboss = emboss;
    lastImprint = imprint;
    lastDoubleShadow = doubleShadow;

    // The colour is sent to the emitter only when it changes; resetGraphics sets currentColor to
    // -1 so the next run resends it.
    if (currentColor != rgb)
    {
      currentColor = rgb;
      DocLayout.emitter.setRGBColor(currentColor);
    }

    // Draws this run's character or paragraph shading and highlight, and records where the shading
    // ends.
    charParagraphShadingSegment(prevParaShaded, layout, lBox, lTextFlow);

    // The border is drawn only when the emitter has output enabled; a run whose border is not
    // drawable closes any open border box.
    if ((layout.textProps.charbox != null)
      && BorderProperties.drawable(charbox) && !DocLayout.emitter
        .outputDisabled())
    {
      boolean inEquation = (layout.lBox != null) && layout.lBox.isEquationBox();

      handleTextBorder(layout, doc, drawingTextBorder, inEquation);
    } else if ((layout.textProps.charbox != null)
      && !BorderProperties.drawable(charbox))
    {
      drawingTextBorder = false;
    }

    // Starting point for the shading colour: the paragraph's foreground and background mixed by
    // the darkness of its pattern.
    double fgpart = shading.darkness(layout.paragraph.shadingPattern);

    final int backgroundColor = layout.paragraph.backgroundColor;

    int shadingColor = mixedColor(layout.paragraph.foregroundColor,
      backgroundColor, fgpart);

    CellProperties cell = null;

    if ((lBox != null) && (lBox instanceof TableCellBox))
    {
      TableCellBox tBox = (TableCellBox) lBox;

      cell = tBox.cell;

      // A table cell with either fill colour replaces the shading colour with its own mix.
      cellShading = ((cell.fillProps.backgroundColor != -1) || (cell.fillProps.foregroundColor != -1));

      if (cellShading)
      {
        fgpart = shading.darkness(cell.shadingPattern);
        final int cellBackgroundColor = cell.fillProps.backgroundColor;

        shadingColor = mixedColor(cell.fillProps.foregroundColor,
          cellBackgroundColor, fgpart);
      }
    }

    DrawingProperties drawProps = null;

    if ((lBox != null) && (lBox instanceof DrawItemBox))
    {

      DrawingItem drawItem = ((DrawItemBox) lBox).itemBox;

      if (drawItem != null)
      {
        drawProps = drawItem.drawProps;

        if ((drawProps != null) && drawProps.fillProps.fillEnabled)
        {
          int fgc = drawProps.fillProps.foregroundColor;
          int fgopacity = drawProps.fillProps.foregroundOpacity;
          int bgc = drawProps.fillProps.backgroundColor;

          // For drawing boxes the fill type picks the colour: 0 uses the foreground when its
          // opacity is positive and the top byte is zero, and is always set for group boxes; 1 and
          // 9 use the background; 4 to 7 mix both half and half; other types and shape type 24
          // give no box shading.
          if (drawProps.shapeType == 24)
          {
            boxShading = false;
          } else
          {

            switch (drawProps.fillProps.fillType)
            {

              case 0:
                boxShading = ((fgopacity > 0) && (fgc != -1) && ((fgc & 0xFF000000) == 0));

                // set for drawing group background box if it is actually a
                // Group box
                if (drawProps.parentBox.drawing instanceof GroupProperties)
                {
                  boxShading = true;
                }

                // Outside XML input the foreground is used only when it is black or less opaque
                // than the background; with XML input it is always used.
                if (!ApplicationInfo.isXml
                  && (((fgc == 0) || (drawProps.fillProps.foregroundOpacity < drawProps.fillProps.backgroundOpacity))))
                {
                  shadingColor = fgc;
                } else if (ApplicationInfo.isXml)
                {
                  shadingColor = fgc;
                }
                break;

              case 1:
              case 9:
                boxShading = ((bgc != -1) && ((bgc & 0xFF000000) == 0));
                shadingColor = bgc;
                break;

              case 4:
              case 5:
              case 6:
              case 7:
                boxShading = ((fgc != -1) && ((fgc & 0xFF000000) == 0)
                  && (bgc != -1) && ((bgc & 0xFF000000) == 0));
                fgpart = 0.5;
                shadingColor = mixedColor(fgc, bgc, fgpart);
                break;

              default:
                boxShading = false;
                break;
            }
          }
        }
      }
    }

    // When any active paragraph, cell or box shading is too dark per tooDark, black text is
    // switched to white so it stays visible; otherwise nothing changes.
    if (!(paraShading && tooDark(shadingColor))
      && !((cell != null) && cellShading && tooDark(shadingColor))
      && !((drawProps != null) && boxShading && tooDark(shadingColor)))
    {
    }

    else if (rgb == 0)
    {
      // change color to white so it will be visible
      rgb = 0xFFFFFF;
      if (currentColor != rgb)
      {
        currentColor = rgb;
        DocLayout.emitter.setRGBColor(currentColor);
      }
    }

    // When glyphs are painted, only a relative script shift and one textOut are done, without the
    // effect copies.
    if ((paintGlyphs))
    {
      DocLayout.emitter.rMoveTo(0, shiftY);

      doc
        .textOut(layout.getText(), layout.getTextProperties(), outline, layout.textProps.getRotation());
    } else
    {
      // An absolute move is needed only for script text or a script change, since shiftY changes
      // the baseline.
      if ((changeIss || isInScript()))
      {
        DocLayout.emitter.moveTo(ZMath.round(layout.point.x), positY,
          Boolean.FALSE.booleanValue());
      }

      // Only need to go through this code when it is one of them!
      int myCurrentColor = rgb;
      // Double shadow: the text is drawn up-left in a lighter colour, down-right in a darker one,
      // then in the emboss colour; rgb holds each colour during these draws and is restored after
      // the main text.
      if (doubleShadow)
      {
        myCurrentColor = rgb;
        DocLayout.emitter.rMoveTo(-effectShiftX, -effectShiftY);
        effectColor = modifyColor(1.4, embossColor);
        rgb = effectColor;
        DocLayout.emitter.setRGBColor(effectColor);
        doc.textOut(layout.getText(), layout.getTextProperties(), false,
          getRotation());

        DocLayout.emitter.moveTo(ZMath.round(layout.point.x), positY,
          Boolean.FALSE.booleanValue());
        DocLayout.emitter.rMoveTo(effectShiftX, effectShiftY);
        effectColor = modifyColor(0.6, embossColor);
        rgb = effectColor;
        DocLayout.emitter.setRGBColor(effectColor);
        doc.textOut(layout.getText(), layout.getTextProperties(), false,
          getRotation());
        rgb = embossColor;
        DocLayout.emitter.setRGBColor(embossColor);

        DocLayout.emitter.moveTo(ZMath.round(layout.point.x), positY,
          Boolean.FALSE.booleanValue());

      } else if (shadow || emboss || imprint)
      {

        // The effect copy is drawn at the offset in the effect colour; the outline field is off
        // for a shadow on outlined text and forced on for emboss and imprint, and both rgb and
        // outline are restored afterwards.
        DocLayout.emitter.rMoveTo(effectShiftX, effectShiftY);

        myCurrentColor = rgb;
        // a default gray shadow is drawn in a lighter gray
        if (effectColor == 0x808080 && shadow)
        {
          effectColor = 0xC8C8C8;
        }

        rgb = effectColor;
        DocLayout.emitter.setRGBColor(effectColor);

        boolean myFontOutline = outline;
        if (outline && shadow)
        {
          outline = false;
        }

        if (!shadow)
        {
          outline = true;
        }
        doc.textOut(layout.getText(), layout.getTextProperties(), false,
          getRotation());

        DocLayout.emitter.moveTo(ZMath.round(layout.point.x), positY,
          Boolean.FALSE.booleanValue());

        // An emboldened effect copy gets a second pass with the flag argument true.
        if (emboldened)
        {
          doc.textOut(layout.getText(), layout.getTextProperties(), true,
            getRotation());
        }

        rgb = myCurrentColor;
        outline = myFontOutline;
        DocLayout.emitter.setRGBColor(rgb);

        DocLayout.emitter.moveTo(ZMath.round(layout.point.x), positY,
          Boolean.FALSE.booleanValue());
      }

      // Outlined shadow text gets a white pass first and then the outline; shadow is cleared on
      // this instance afterwards.
      if ((outline) && (shadow))
      {
        myCurrentColor = rgb;
        rgb = 0xFFFFFF;
        DocLayout.emitter.setRGBColor(0xFFFFFF);

        outline = false;
        doc.textOut(layout.getText(), layout.getTextProperties(), false,
          getRotation());

        rgb = myCurrentColor;
        DocLayout.emitter.setRGBColor(rgb);
        outline = true;

        shadow = false;

        DocLayout.emitter.moveTo(ZMath.round(layout.point.x), positY,
          Boolean.FALSE.booleanValue());
      }

      // output the text
      doc.textOut(layout.getText(), layout.getTextProperties(),
        Boolean.FALSE.booleanValue(), getRotation());

      // Emboldened text gets a second pass with the flag argument true, except when outlined.
      if (emboldened && !outline)
      {
        doc.textOut(layout.getText(), layout.getTextProperties(), true,
          getRotation());
      }

      if (doubleShadow)
      {
        rgb = myCurrentColor;
        DocLayout.emitter.setRGBColor(rgb);
      }
    }

    // Records the outline state that the pending underline now belongs to.
    underlineOutline = outline;

    // As at the start, overlay equation boxes and horizontal-in-vertical boxes leave no pending
    // underline, and the latter also clear the shading flags.
    if ((lBox != null) && lBox.isOverLayEquationBox())
    {
      currentUnderline = 0;
    }

    // If this layout's layout is inside a Horizontal text in vertical box,
    // don't do underline and backgrounds
    if ((lBox != null) && lBox.isHorInVertBox())
    {
      currentUnderline = 0;
      paraShading = false;
      charShading = false;
    }
    return rgb;
  }

    //called once per segment
    private void charParagraphShadingSegment(boolean prevParaShaded, TextLayout layout,
                                             LayoutBox lBox, TextFlow lTextFlow) {
        // Shades and highlights one run. Character and paragraph shading are decided from this
        // run's and its paragraph's colours, the run is shaded through doTextShading and
        // shadingEnd is moved past it; then the highlight box is sized, adjusted for ruby,
        // equations and two-lines boxes, and drawn.
        charShading = backgroundColor != -1
                || foregroundColor != -1;
        paraShading = layout.paragraph.backgroundColor != -1
                || layout.paragraph.foregroundColor != -1;
        // Inline equation boxes get no paragraph shading, except for phonetic guide text.
        if (layout.lBox != null && layout.lBox.isEquationBox()
                && layout.lBox.isInline() && !phoneticGuide) {
            paraShading = false;
        }

        if (layout.lBox != null && layout.lBox.isHorInVertBox()) {
            paraShading = false;
            charShading = false;
        }
        boxShading = false;
        cellShading = false;
        {
            if (charShading || paraShading) { //either paraShading or segment shading
                // The shaded width is the measured text, or the laid-out width under grid
                // snapping, or the distance to the tab position for a tab leader reaching past the
                // pen.
                double w = textWidth(layout.text, false);
                if (doc.page.snapToGrid(layout.lBox, layout.paragraph, layout.textProps))
                    w = layout.textWidth;

                if (layout.tabLeader &&
                        Coords.isAfterInTxtAxis(layout.tabPos,
                                                layout.point.txtAdvanceAxis(lTextFlow), lTextFlow))

                    w = layout.tabPos - layout.point.txtAdvanceAxis(lTextFlow);

                // The end is recorded before drawing, so the next run's gap fill starts from here.
                setShadingEndX(w, layout, false, doc);
                if (paraShading) {
                    doTextShading(layout, false, false, prevParaShaded);
                    if (firstParaShading) {
                        firstParaShading = false;
                    }
                }
                // Character shading is skipped for highlighted runs, since the highlight box
                // covers them.
                if (charShading && highlightColor == -1) {
                    // We don't emit character shading for a trailing run
                    // containing only white space.
                    boolean trailingBlanks = false;
                    // On horizontal pages, an all-blank run is skipped when every later layout in
                    // sortedListFitted on the same line is also blank; a null or non-blank text
                    // there means the blanks are not trailing.
                    if (doc.page.getTextFlow().isHorizontal() &&
                        layout.text.trim().length() == 0) {
                        // scan for subsequent non-blank space
                        // in adjacent segments
                        boolean done = false;
                        int lIndex = doc.sortedListFitted.indexOf(layout) + 1;
                        trailingBlanks = true;
                        for (; !done && lIndex < doc.sortedListFitted.size(); lIndex++) {
                            TextLayout txtLayout = (TextLayout)doc.sortedListFitted.elementAt(lIndex);
                            if (txtLayout.lineNo == layout.lineNo) {
                                if (txtLayout.text == null || txtLayout.text.trim().length() != 0) {
                                    trailingBlanks = false;
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        }
                    }
                    if (!trailingBlanks) {
                        doTextShading(layout, charShading, false, prevParaShaded);
                    }
                }
            } else {
                // Without shading the end is reset, unless a highlight still needs it.
                if (highlightColor == -1)
                    setShadingEndX(0, layout, true, doc);
            }
        }

        if (highlightColor != -1 && !DocLayout.emitter.outputDisabled()) {
            Coords size = getShadingSize(layout, false, false, false, false,
                                         prevParaShaded,
                                         false, true);
            double w = size.x;
            double h = size.y;

            Coords startPos = getShadingStartPos(layout, false, false, false,
                                                 false, prevParaShaded, false, true);
            double tw = textWidth(layout.text, false);
            //ruby text: highlight the whole equation box once, from its first run
            if (layout.lBox != null && phoneticGuide) {
                // Ruby text is highlighted once over the whole equation box, from its first text
                // run; other runs return here without moving the shading end.
                EquationProperties eqProps = layout.lBox.equationRef();
                EquationItemProperties eit = null;
                if (eqProps != null)
                    eit = eqProps.rootItem();
                boolean isfirst = false;
                if (eit != null) {
                    Vector temp = eit.getTextRuns();
                    if (layout == temp.firstElement())
                        isfirst = true;
                }
                if (eqProps == null || !isRuby || !isfirst)
                    return;
                startPos.y = eqProps.origin.y;
                startPos.x = eqProps.origin.x;
                h = eqProps.heightValue + eqProps.savedPrevDesc;
                w = eqProps.widthValue;
                tw = w;
            }

            double x = startPos.x;
            double y = startPos.y;
            TextFlow lBoxTxtFlow = TextFlow.HOR_LTR;
            Coords update = null;

            if (layout.lBox != null)
                lBoxTxtFlow = layout.lBox.getTextFlow();
            // Inline equations on the same line can enlarge the box: vertical boxes use the
            // phonetic guide search and store a negated width, horizontal boxes the equation
            // search, which gives a new top and height.
            if (lBoxTxtFlow.isVertical()) {
                update = checkVerticalTextList(doc, layout, lBox, x, w);
                if (update != null) {
                    x = update.x;
                    w = -update.y;
                }
            } else {
                update = checkTextList(doc, layout, y, h);
                if (update != null) {
                    y = update.x;
                    h = update.y;
                }
            }

            // For an inline equation box that no search adjusted, the box comes from the
            // equation's own shading bounds.
            EquationBox equProps = inlineEquProps(layout);

            //inline equation: use the equation's shading box
            if (equProps != null && update == null) {
                x = equProps.shadingBoxMinX(doc, layout, x);
                y = equProps.shadingBMinY(doc, layout, y);
                h = equProps.shadingBoxMaxHeight(doc, layout, h);
                w = equProps.shadingBoxMaxWidth(doc, layout, w);
            }

            if (doc.page.snapToGrid(layout.lBox, layout.paragraph, layout.textProps))
                tw = layout.textWidth;
            if (layout.tabLeader &&
                    Coords.isAfterInTxtAxis(layout.tabPos,
                                            layout.point.txtAdvanceAxis(lTextFlow),
                                            lTextFlow))
                tw = layout.tabPos - layout.point.txtAdvanceAxis(lTextFlow);
            //two-lines box: cover both lines from the first layout
            if (layout.lBox != null &&
                    layout.lBox.isTwoLinesBox()) {
                // In a two-lines box the first layout highlights both lines, from the top of the
                // first to the bottom of the last, at the widest width.
                TwoLinesBox temp = (TwoLinesBox)layout.lBox;
                if (temp.twoLines != null) {
                    boolean isfirstline = false;
                    if (layout == temp.twoLines.firstLayout)
                        isfirstline = true;
                    if (isfirstline) {
                        x = Math.min(temp.twoLines.firstLayout.point.x, temp.twoLines.lastLayout.point.x);
                        w = temp.twoLines.maxWidth();
                        y = temp.twoLines.firstLayout.lineTop;
                        h = temp.twoLines.lastLayout.lineBottom - temp.twoLines.firstLayout.lineTop;
                        if (temp.twoLines.currentMaxLineTop > 0) {
                            y = Math.min(y, temp.twoLines.currentMaxLineTop);
                            double templineh = temp.twoLines.currentMaxLineBottom - temp.twoLines.currentMaxLineTop;
                            if (templineh > 0)
                                h = Math.max(h, templineh);
                        }
                    }
                }
            }
            // The shading end moves past this run before the highlight is drawn.
            setShadingEndX(tw, layout, false, doc);
            int colorInd = highlightColor;
            Log.logPrintf(3,
                          "Segment: Highlighting with x=%f y=%f width=%f height=%f\n",
                          x, y, w, h);
            //Apply the translation used for effects
            if (translationForEffects != null) {
                x += translationForEffects.x;
                y += translationForEffects.y;
            }
            // The highlight is drawn with 0.0 and -1 for the first two style arguments and the
            // highlight colour for the last; the gap variant passes the colour for both.
            DocLayout.emitter.drawSimpleBox(x, y, w, h,
                                       0.0,
                                       -1,
                                       ZMath.getico(colorInd, 0));
        }
    }

    //called once for each gap between two segments
    private void charParagraphShadingGap(TextLayout layout, boolean prevParaShaded,
                                         LayoutBox lBox) {
        // Fills the space between the previous shaded end and this run: character shading alone
        // when present, otherwise paragraph shading and the highlight colour, after which the end
        // is moved to this run's start.
        TextFlow lTextFlow = getTextFlowForEffects(layout);
        boolean gapFill = true;

        // No gap fill when this run sits beside an obstruction further right than the previous
        // one, so the fill does not cover the obstruction.
        if (prevTxtLayout != null &&
                prevTxtLayout.getHorObstruction() != null &&
                layout.getHorObstruction() != null &&
                prevTxtLayout.getHorObstruction().boxLeftMargin() <
                layout.getHorObstruction().boxLeftMargin())
            gapFill = false;
        // Character shading returns early, leaving the shading end at the previous run for the
        // segment pass.
        if (charShading && highlightColor == -1) {
            doTextShading(layout, charShading, gapFill, prevParaShaded);
            return;
        }
        // Paragraph shading fills the gap too.
        if (paraShading)
            doTextShading(layout, false, true, prevParaShaded);

        if (highlightColor != -1 && !DocLayout.emitter.outputDisabled()) {
            Coords size = getShadingSize(layout, false, false, true, false,
                                         prevParaShaded,
                                         false, true);
            double w = size.x;
            double h = size.y;
            Coords startPos = getShadingStartPos(layout, false, false, true,
                    false, prevParaShaded, false, true);
            double y = startPos.y;
            double x = startPos.x;
            //ruby text: highlight the whole equation box once, from its first run
            if (layout.lBox != null && phoneticGuide) {
                EquationProperties eqProps = layout.lBox.equationRef();
                EquationItemProperties eit = null;
                if (eqProps != null)
                    eit = eqProps.rootItem();
                boolean isfirst = false;
                if (eit != null) {
                    Vector temp = eit.getTextRuns();

                    if (layout == temp.firstElement())
                        isfirst = true;
                }
                if (eqProps == null || !isRuby || !isfirst)
                    return;
                startPos.y = eqProps.origin.y;
                startPos.x = eqProps.origin.x;
                h = eqProps.heightValue + eqProps.savedPrevDesc;
                w = eqProps.widthValue;
            }
            TextFlow lBoxTxtFlow = TextFlow.HOR_LTR;
            Coords update = null;
            if (layout.lBox != null)
                lBoxTxtFlow = layout.lBox.getTextFlow();
            if (lBoxTxtFlow.isVertical()) {
                update = checkVerticalTextList(doc, layout, lBox, x, w);
                if (update != null) {
                    x = update.x;
                    w = -update.y;
                }
            } else {
                update = checkTextList(doc, layout, y, h);
                if (update != null) {
                    y = update.x;
                    h = update.y;
                }
            }

            EquationBox equProps = inlineEquProps(layout);
            //inline equation: use the equation's shading box
            if (equProps != null && update == null) {
                x = equProps.shadingBoxMinX(doc, layout, x);
                y = equProps.shadingBMinY(doc, layout, y);
                h = equProps.shadingBoxMaxHeight(doc, layout, h);
                w = equProps.shadingBoxMaxWidth(doc, layout, w);
            }

            int colorInd = highlightColor;
            Log.logPrintf(3,
                          "Gap:Highlighting with x=%f y=%f width=%f height=%f\n",
                          getShadingEnd().txtAdvanceAxis(lTextFlow),
                          y, w, h);
            //Apply the translation used for effects
            if (translationForEffects != null) {
                x += translationForEffects.x;
                y += translationForEffects.y;
            }

            DocLayout.emitter.drawSimpleBox(x, y, w, h,
                                       0.0,
                                       ZMath.getico(colorInd, 0),
                                       ZMath.getico(colorInd, 0));
        }
        // With a zero span the end becomes this run's start point, so the segment pass continues
        // from there.
        setShadingEndX(0.0, layout, false, doc);
    }

    private Coords adjustUnderLinePosition(Coords origPos,
                                           TextFlow txtFlowIncludingPgBody,
                                           TextLayout layout) {
        // Only vertical flows are adjusted: the grid and line adjustments are projected through
        // the box rotation plus 90 degrees, and vertical Japanese text is shifted by the wider of
        // the line ascender and text width. With box rotation 0, sin is 1 and cos 0, so the
        // text-axis adjustment only moves the text axis and the Japanese shift only moves the line
        // axis, forward for right-to-left line flow and backward otherwise.
        double containingBoxRot = 0.0;
        TextFlow boxTextFlow = TextFlow.HOR_LTR;
        Coords uPos = origPos.copy();

        if (layout.lBox != null) {
            containingBoxRot = layout.lBox.rotation();
            boxTextFlow = layout.getContaingLBoxTextFlow();
        }
        if (txtFlowIncludingPgBody.isVertical()) {
            double rads = Math.toRadians(containingBoxRot + 90);
            double cos = ZMath.round2(Math.cos(rads), 2);
            double sin = ZMath.round2(Math.sin(rads), 2);

            if (layout.applyTxtAxisAdjust()) {
                double txtAxis = uPos.txtAdvanceAxis(boxTextFlow) -
                                 layout.getTxtAxisAdjust() * sin;
                double lineAxis = uPos.lineAdvanceAxis(boxTextFlow) -
                                  layout.getTxtAxisAdjust() * cos;
                uPos.setTxtAdvanceAxis(boxTextFlow, txtAxis);
                uPos.setLineAdvanceAxis(boxTextFlow, lineAxis);
            }
            if (layout.applyLineAxisAdjust() && layout.lBox == null) {
                double txtAxis = uPos.txtAdvanceAxis(boxTextFlow) -
                                 layout.getLineAxisAdjust() * cos;
                double lineAxis = uPos.lineAdvanceAxis(boxTextFlow)-
                                  layout.getLineAxisAdjust() * sin;
                uPos.setTxtAdvanceAxis(boxTextFlow, txtAxis);
                uPos.setLineAdvanceAxis(boxTextFlow, lineAxis);
            }

            if (getAsianLang() != null && getAsianLang().contains("ja")) {
                rads = Math.toRadians(containingBoxRot);
                cos = ZMath.round2(Math.cos(rads), 2);
                sin = ZMath.round2(Math.sin(rads), 2);
                double span = Math.max(layout.maxLineAscender,
                                        layout.lineMaxTextWidth);

                double txtDirDisp = span * sin;
                double lineDirDisp = span * cos;
                if (boxTextFlow.isLineFlowRightToLeft()) {
                    double txtAxis = uPos.txtAdvanceAxis(boxTextFlow) +
                                     (txtDirDisp);
                    double lineAxis = uPos.lineAdvanceAxis(boxTextFlow) +
                                      (lineDirDisp);
                    uPos.setTxtAdvanceAxis(boxTextFlow, txtAxis);
                    uPos.setLineAdvanceAxis(boxTextFlow, lineAxis);
                } else {
                    double txtAxis = uPos.txtAdvanceAxis(boxTextFlow) -
                                     (txtDirDisp);
                    double lineAxis = uPos.lineAdvanceAxis(boxTextFlow) -
                                      (lineDirDisp);
                    uPos.setTxtAdvanceAxis(boxTextFlow, txtAxis);
                    uPos.setLineAdvanceAxis(boxTextFlow, lineAxis);
                }
            }
        }
        return uPos;
    }

    private int getUnderlineStartPos(int txtAdvanceAxis,
                                     TextLayout layout,
                                     TextFlow lTextFlow) {
        // For flows advancing from max to min the underline starts at the far edge of the run, for
        // example 5000 + 600 = 5600.
        int startPos = txtAdvanceAxis;
        if (lTextFlow.isMovingMaxtoMin()) {
            startPos = (int)(startPos + layout.textWidth);
        }
        return startPos;
    }

    private int getStrikeStartPos(TextLayout layout) {
        // Same idea for the strike, but it uses plain x, the layout's full width and this object's
        // own text flow.
        int startPos = ZMath.round(layout.point.x);
        startPos -= layout.getGridSpanBeforeAfterText();
        if (textFlow.isMovingMaxtoMin()) {
            startPos = (int)(startPos + layout.width());
        }
        return startPos;
    }


    boolean checkforGapFill(TextLayout layout) {
        // True when the run starts beyond the last shaded end in its text direction, for example a
        // run at 3200 after an end at 3000; bottom-to-top flows compare the other way, and an
        // unset end gives false.
        TextFlow lFlow = layout.getContaingLBoxTextFlow();
        double posInLine = layout.point.txtAdvanceAxis(
            layout.getContaingLBoxTextFlow());
        double shadingEnd = getShadingEnd().txtAdvanceAxis(lFlow);
        if (shadingEnd == 1E06)
            return false;
        if (layout.getContaingLBoxTextFlow().isTxtFlowBotToTop(true)) {
            if (posInLine < shadingEnd)
                return true;
        } else {
            if (posInLine > shadingEnd)
                return true;
        }
        return false;
    }

    /**
     * Draws shading for one run or gap. Character shading uses this run's colours and pattern and
     * paragraph shading the paragraph's; position and size come from getShadingStartPos and
     * getShadingSize, overridden for two-lines boxes and ruby text. Nothing is drawn when shading
     * was already done and output is enabled.
     */
    void doTextShading(TextLayout layout, boolean characterShading,
                               boolean gapFill, boolean prevParaShaded) {
            //skip when shading was already drawn and output is enabled
            if (!DocLayout.emitter.outputDisabled() && doneShading)
                return;
            // A local that hides the static flag: here it means this call shades for the paragraph
            // rather than the character.
            boolean paraShading = !characterShading;
            TextFlow lBoxTxtFlow = TextFlow.HOR_LTR;
            if (layout.lBox != null)
                lBoxTxtFlow = layout.lBox.getTextFlow();
            // Each value is taken from a separate call with the same arguments, so size and start
            // are computed twice.
            double shadeW = getShadingSize(layout, false, false, gapFill, paraShading,
                    prevParaShaded,
                    true, true).x;
            double startY = getShadingStartPos(layout, false, false, gapFill, paraShading,
                                               prevParaShaded, true, true).y;
            double shadeHt = getShadingSize(layout, false, false, gapFill, paraShading,
                                            prevParaShaded,
                                            true, true).y;
            double startX = getShadingStartPos(layout, false, false, gapFill, paraShading,
                                               prevParaShaded, true, true).x;
            //two-lines box: cover both lines from the first layout only
            if (layout.lBox != null &&
                    layout.lBox.isTwoLinesBox()) {
                TwoLinesBox temp = (TwoLinesBox)layout.lBox;
                if (temp.twoLines != null) {
                    boolean isfirstline = false;
                    // In a two-lines box only the first layout shades, covering both lines at
                    // their widest width.
                    if (layout == temp.twoLines.firstLayout)
                        isfirstline = true;
                    if (!isfirstline)
                        return;
                    startY = temp.twoLines.firstLayout.lineTop;
                    shadeHt = temp.twoLines.lastLayout.lineBottom -
                              temp.twoLines.firstLayout.lineTop;
                    shadeW = temp.twoLines.maxWidth();
                    if (temp.twoLines.currentMaxLineTop > 0) {
                        startY = Math.min(temp.twoLines.firstLayout.lineTop,
                                          temp.twoLines.currentMaxLineTop);
                        double templineh = temp.twoLines.currentMaxLineBottom -
                                           temp.twoLines.currentMaxLineTop;
                        if (templineh > 0)
                            shadeHt = Math.max(shadeHt, templineh);
                    }
                }
            }

            // Ruby text shades the equation box instead of the run, and draws nothing without an
            // equation reference or when isRuby is false.
            if (layout.lBox != null && phoneticGuide) {
                EquationProperties eqProps = layout.lBox.equationRef();
                if (eqProps == null || !isRuby)
                    return;
                startY = eqProps.origin.y;
                shadeHt = eqProps.heightValue + eqProps.savedPrevDesc;
                shadeW = eqProps.widthValue;
            }

            // Masking to 24 bits turns an unset -1 into 0xffffff, white.
            int bgcol = backgroundColor & 0xffffff;
            int fgcol = foregroundColor & 0xffffff;
            int shade = shadingPattern;

            // a negative size is skipped only for horizontal flow
            if ((shadeW < 0 || shadeHt < 0) &&
                    (lBoxTxtFlow.isHorizontal()))
                return;

            // A gap fill with no recorded end draws nothing.
            if (gapFill && getShadingEnd().txtAdvanceAxis(lBoxTxtFlow) ==
                1E06)
                return;
            if (paraShading) {
                bgcol = (layout.paragraph.backgroundColor & 0xffffff);
                fgcol = (layout.paragraph.foregroundColor & 0xffffff);
                shade = layout.paragraph.shadingPattern;
            }

            Shading shading = new Shading();
            // extend paragraph shading over inline images taller than the line
            if (paraShading && !gapFill && layout.baselineHeight > layout.topBottomHt
                    && layout.hasInlineImage) {
                // Paragraph shading on a run with an inline image taller than the line is extended
                // upward by the difference.
                startY -= (layout.baselineHeight - layout.topBottomHt);
                shadeHt += (layout.baselineHeight - layout.topBottomHt);
            }

            // Automatic paragraph foreground with plain white background and no pattern draws
            // nothing unless the text itself is white.
            if (layout.paragraph.autoForegroundColor &&
                layout.paragraph.foregroundColor == 0 && shade == 0 &&
                bgcol == 0xffffff && rgb != 0xffffff)
                return;
            Log.logPrintf(3,
                    "Shading with startX=%f y=%f width=%f height=%f\n", startX,
                    startY, shadeW, shadeHt);
            double paraLineWidth = layout.paragraph.endPoint.x - startX;
            
            //Apply the translation used for effects
            if(translationForEffects!=null) {
            	startX += translationForEffects.x;
            	startY += translationForEffects.y;
            }
           // WordArt runs with their own background scale the shaded box by the character warp.
           if (wordArt != null && waBackgroundColor != -1) {
            	shadeW *= wordArt.charWarp.scaleX;
            	shadeHt *= wordArt.charWarp.scaleY;
            }

            // Runs whose line number was emitted are not shaded here.
            if (!layout.lineNumEmitted)
                shading.drawShading(DocLayout.emitter, startX, startY, shadeW, shadeHt,
                                    bgcol, 65536, fgcol, 65536, shade, 0);
            // On lines after the first that contain an inline image, a run consisting of a single
            // space is shaded on to the paragraph end and the paragraph is marked as shaded; both
            // counters are local and start at 0 on every call.
            if (paraShading && !gapFill) {
    			double previousLineWidth = 0;
    			int lineShadeCount = 0;
    			if (layout.lineNo == 1 && layout.hasInlineImage) {
    				previousLineWidth += shadeW;
    			}
    			if (layout.lineNo > 1 && (startX + shadeW) > previousLineWidth && layout.hasInlineImage) {
    				if(Double.compare(startX,layout.paragraph.startPoint.x) == 0) {
    					lineShadeCount++;
    				}
    				if ((layout.lineNo > 1) && (layout.lineNo != lineShadeCount) && layout.hasInlineImage) {
    					if (layout.text.equals(" "))
    						shading.drawShading(DocLayout.emitter, startX,
    								startY, paraLineWidth, shadeHt,
    								bgcol, 65536, fgcol, 65536, shade, 0);
    					layout.paragraph.isParaShaded = true;
    				}
    			}
            }
        }

	private Coords getShadingSize(TextLayout layout, boolean empty, boolean lineShd,
			boolean gapFill, boolean paraShade, boolean lastShaded,
			boolean fullText, boolean padShading) {
		// Half the pattern width of the paragraph's right border, border index 3, which the end
		// point is pulled back by.
		double pRight = layout.paragraph.borders.getPatternWidthTwips(3)/2.0;
		TextFlow txtFlow=TextFlow.HOR_LTR;
		if(layout.lBox!=null){
			txtFlow=layout.lBox.getTextFlow();
		}
		
		// Runs start where the grid span before the text begins, as in the other shading
		// positions.
		Coords ptTmp = Coords.advance(layout.point,
				-layout.getGridSpanBeforeAfterText(),0,txtFlow);
		
		Coords endPt = Coords.advance(layout.paragraph.endPoint.copy(),
				-pRight,0,txtFlow);
		double wid = 0.0;
		// Line shading reaches from the shading start to the paragraph end.
		if (lineShd) {
			wid = endPt.txtAdvanceAxis(txtFlow) - getShadingStartPos(layout, empty, lineShd, gapFill,
						false, lastShaded, true, padShading).txtAdvanceAxis(txtFlow);
		} else {
			if (gapFill) {
				// A gap reaches from the last shaded end to this run's start.
				wid = ptTmp.txtAdvanceAxis(txtFlow)
						- getShadingEnd().txtAdvanceAxis(txtFlow);
			} else {
				wid = textWidth(layout.text,false);
				if(doc.page.snapToGrid(layout.lBox, layout.paragraph, layout.textProps)){
					wid=layout.textWidth;
				}
				if (wid == 0.0 && layout.tabLeader
						&&Coords.isAfterInTxtAxis(layout.tabPos,
								ptTmp.txtAdvanceAxis(txtFlow),txtFlow))
				{
					wid = layout.tabPos - ptTmp.txtAdvanceAxis(txtFlow);
				}
				// Paragraph shading also covers the distance from the shading start back before
				// the run.
				if (paraShade) {
					wid+=ptTmp.txtAdvanceAxis(txtFlow) - getShadingStartPos(layout, empty, lineShd,
							gapFill, paraShade, lastShaded, true, padShading).txtAdvanceAxis(txtFlow);
				}
			}
			
			if (paraShade) {
				Coords startShd = getShadingStartPos(layout,
						empty, lineShd, gapFill, paraShade, lastShaded, true, padShading);
				// Paragraph shading never passes the paragraph end, minus half the right border.
				if(checkIfBeyondMargin(startShd,wid,endPt,txtFlow)){
					wid=endPt.txtAdvanceAxis(txtFlow)-startShd.txtAdvanceAxis(txtFlow);
				}
			}
			// Italic character shading widens by the layout's italic overhang.
			if (!paraShade && italic && fullText) {
				double italicExtra = layout.getItalicExtra();
				wid += italicExtra;
			}
		}
		// The height is the run's top-to-bottom height; paragraph shading adds the first-line
		// adjustment and, on the paragraph's last line before a border, the space to the border;
		// inline images and drop caps can replace it for runs.
		double yExt = layout.topBottomHt;
		
		if (paraShade) {
			double shadingAdjustmentY = getShadingAdjustmentY(layout, lastShaded);
			yExt+= shadingAdjustmentY;
			if(layout.paragraph.lastBeforeBorder&&layout.lineNo== layout.paragraph.lineCount){
				yExt+=layout.paragraph.text2bottom;
			}
		} else if(!gapFill){
			if (yExt == 0.0 && layout.baselineHeight > 0 && layout.hasInlineImage){
				yExt = layout.baselineHeight;
			}
			if (layout.paragraph.dropCapHandler != null) {
				yExt = (float) layout.paragraph.dropCapHandler
						.fillHeight(layout);
			}
		}
		// orient the extents along the text flow of the box
		if(txtFlow.isVertical()){
			if(txtFlow.isTxtFlowBotToTop(true)){
				if(wid>0.0){
					wid=-wid;
				}
			}else if(wid<0.0){
				wid=-wid;
			}
			if(txtFlow.isLineFlowRightToLeft()){
				if(yExt>0.0){
					yExt=-yExt;
				}
			}else if(yExt<0.0){
				yExt=-yExt;
			}
			return new Coords(yExt,wid);
		}
		// For horizontal flows only the width's sign changes, negative for right-to-left line
		// flow.
		if(txtFlow.isLineFlowRightToLeft()&&wid>0.0){
			wid=-wid;
		}
		return new Coords(wid, yExt);
		
	}

	private boolean checkIfBeyondMargin(Coords startShd, double wid,
			Coords endPt,TextFlow txtFlow) {
		
		// True when the start advanced by the width passes the end point in the flow's direction,
		// reversed for bottom-to-top flows.
		Coords test=Coords.advance(startShd.copy(), wid,0,txtFlow);
		double txtAdv=test.txtAdvanceAxis(txtFlow);
		double margVal=endPt.txtAdvanceAxis(txtFlow);
		if(txtFlow.isTxtFlowBotToTop(true)){
			if(txtAdv<margVal){
				return true;
			}
		}
		else{
			if(txtAdv>margVal){
			      return true;
			}
		}
		return false;
	}

	private EquationBox inlineEquProps(TextLayout layout) {
		// The layout's box when it is an equation box, otherwise null.
		EquationBox equProps = null;
		LayoutBox lBox = layout.lBox;
		if (lBox != null && lBox.isEquationBox()) {
			equProps = (EquationBox) lBox;
		}
		return equProps;
	}

	private Coords checkTextList(DocLayout doc,TextLayout layout, double matchTop, double matchBottom)  {
		// Scans doc.textList for inline equations on the layout's line and returns the smallest
		// top and largest height found, as (top, height), or null when none were found. Printed
		// layouts that are not equations on this line are skipped but remembered, and the scan
		// stops early at the first layout left of and below the previous one, a new line.
		Coords height = null;
		int tSize = 0;
		TextLayout tmpLayout = null;
		TextLayout lastTextLayout = null;
		TextLayout tILayout = null;
		EquationProperties tmp = null;
		double tempy = 0;
		if (doc != null && doc.textList != null) {
			tSize = doc.textList.size();
			for (int ii = 0; ii < tSize; ii++) {
				tmpLayout = (TextLayout) doc.textList.elementAt(ii);
				if (tmpLayout.printed&&(layout.lineTop != tmpLayout.lineTop ||(tmpLayout.inlineProps == null||!(tmpLayout.inlineProps instanceof EquationProperties) ))) {
					tILayout = tmpLayout;
					continue;
				}

				// Stops when x goes back while y moves down, returning what was found so far.
				if (lastTextLayout != null
						&& lastTextLayout.point.x > tmpLayout.point.x
						&& tmpLayout.point.y > lastTextLayout.point.y) {
					// stop the search and use the values found so far
					return height;
				}
				if (tmpLayout.inlineProps != null &&tmpLayout.inlineProps instanceof EquationProperties) {
					tmp = (EquationProperties) tmpLayout.inlineProps;
				} else if (tILayout != null
						&& tILayout.inlineProps != null
						&& tILayout.inlineProps instanceof EquationProperties) {
					// The remembered equation is used only for layouts on its own line or earlier.
					if(tmpLayout.lineNo>tILayout.lineNo){
						lastTextLayout=tmpLayout;
						continue;
					}
					tmp = (EquationProperties) tILayout.inlineProps;
				}
				if (tmp != null&&tmp.equationList!=null){
					if(height==null)
						height=new Coords(matchTop,0);
					
					// The top moves up to the equation's minimum y when that lies above both
					// matchTop and the current result.
					tempy=tmp.minimumY();
					
					if (tempy < matchTop && tempy < height.x)
						height.x=tempy;
					height.y = Math.max(height.y, tmp.height()+ tmp.getMaxLineDescender());
				
					// An equation without default text properties keeps the given height; phonetic
					// ruby equations use their own box; equation type 3 gives zero height.
					if(tmp.defTextProps==null)
						height.y=matchBottom;
					
					if(tmp!=null&&isRuby&&tmp.isPhonetic()){
						height.y=tmp.heightValue+tmp.savedPrevDesc;
						height.x=tmp.origin.y;
					}
					if(layout.textProps.equType==3){
						height.y=0;
					}
				} 
				tmp=null;
				lastTextLayout = tmpLayout;
			}
		}
		return height;
	}
	private Coords checkVerticalTextList(DocLayout doc,TextLayout layout,LayoutBox lBox, double matchLeft, double matchRight)  {
		// Vertical version of the search: it reads the box's text list for table cells and drawing
		// boxes, else the document's, and returns the phonetic guide's origin x and height, the
		// summed element heights plus the largest line descender seen so far, or null.
		Coords ht = null;
		int tSize = 0;
		TextLayout tmpLayout = null;
		TextLayout lastTextLayout = null;
		TextLayout tILayout = null;
		EquationProperties tmp = null;
		Vector templist = null;
		boolean fequ = false;
		if(lBox!=null&&lBox.textList()!=null&&((lBox instanceof TableCellBox)||(lBox instanceof DrawItemBox))){
			templist = lBox.textList();
		}else{
			templist = doc.textList;
			fequ=true;
		}
		
		if (templist != null) {
			tSize = templist.size();
			double tempadj=0;
			for (int ii = 0; ii < tSize; ii++) {
				tmpLayout = (TextLayout) templist.elementAt(ii);
				tempadj=Math.max(tempadj,tmpLayout.maxLineDescender);
				// Phonetic guide text looks at every line; other text only at layouts on its own
				// line.
				if (layout.lineTop != tmpLayout.lineTop &&!phoneticGuide) {
					continue;
				}

				if (tmpLayout.inlineProps != null &&tmpLayout.inlineProps instanceof EquationProperties) {
					tmp = (EquationProperties) tmpLayout.inlineProps;
				} else if (tILayout != null
						&& tILayout.inlineProps != null
						&& tILayout.inlineProps instanceof EquationProperties) {
					if(tmpLayout.lineNo>tILayout.lineNo){
						lastTextLayout=tmpLayout;
						continue;
					}
					tmp = (EquationProperties) tILayout.inlineProps;
					
				}
				if (tmp != null&&tmp.equationList!=null&& tmp.rootItem()!=null&&tmp.rootItem() instanceof EquationPhonetic){
					if(ht==null)
						ht=new Coords(matchLeft,matchRight);
					
					EquationPhonetic eq=(EquationPhonetic)tmp.rootItem();
					double temph=0;
					if(eq.equationList!=null){
						int eqListSize=eq.equationList.size();
						temph=tempadj;
						for(int ind=0;ind<eqListSize;ind++){
							temph+=((EquationElement)eq.equationList.get(ind)).height;
						}
					}
				
					if(tmp!=null&&isRuby&&tmp.isPhonetic()&&temph>0){
						ht.y=temph;
						ht.x=tmp.origin.x;
					}
				} 
				tmp=null;
				lastTextLayout = tmpLayout;
			}
			
		}
	return ht;
}
	private boolean tooDark(int col){
		 // Packed with red in the low byte and blue in the high byte; the weighted sum 5r + 10g +
		 // 2b below 1016 counts as dark, so gray below about 60 per channel qualifies, black (0)
		 // is dark and 0x808080 (2176) is not. Only the isWord mode and the isExcel mode with the
		 // version check use it; everywhere else nothing is too dark.
		 int r =col		 & 0x000000ff;
		 int g =(col >> 8)	 & 0x000000ff;
		 int b =(col >> 16) & 0x000000ff;
		 
		return ApplicationInfo.isWord()||(ApplicationInfo.isExcel()&&ApplicationInfo.version<=2003) ? (5*r+10*g+2*b<1016):false ;
	}
	
	private int mixedColor(int rgb1,int rgb2,double bias){
		// Mixes two colours channel by channel with bias as the weight of the first; an unset
		// colour gives full weight to the other, and both unset give white. Example: 0x000000 and
		// 0xffffff at 0.5 give 127 per channel, 0x7f7f7f.
		if(rgb2==-1)bias=1;
		if(rgb1==-1)bias=0;
		
		int rgb=0x0ffffff;
		 if(rgb1!=-1||rgb2!=-1){
		 int r =(int)((rgb1 & 0x000000ff)*bias+(rgb2 & 0x000000ff)*(1-bias));
		 int g =(int)(((rgb1>>8) & 0x000000ff)*bias+((rgb2>>8) & 0x000000ff)*(1-bias));
		 int b =(int)(((rgb1>>16) & 0x000000ff)*bias+((rgb2>>16) & 0x000000ff)*(1-bias));
		 
		 rgb=(b<<16)+(g<<8)+r;
		 }
		 return rgb;
		//this color will be packed r then g then b
	}
    /**
     * Draws a character border across runs: a horizontal run draws its top and bottom edges, the
     * first run of a border also the left edge and the last run also the right edge, opening and
     * closing the static border flag. A run that is the last one while no border is open gets a
     * full box through drawBorderBox. Vertical boxes draw the same edges turned by a quarter.
     */
    static void handleTextBorder(TextLayout layout,DocLayout doc,boolean drawingBorder,boolean doc_inEquation){
    	if(layout.textProps==null){
    		return;
    	}
    	BorderProperties border=layout.textProps.charbox;
    	double w=layout.textProps.textWidth(layout.text,false);
        double h=layout.topBottomHt;
        double y=layout.lineTop;
    	double x=layout.point.x;
    	double lineBot=layout.lineBottom;
    	boolean vert=false;
    	// Layouts flagged to ignore the border draw nothing.
    	if(layout.getIgnoreTextBorder())return;
    	if(layout.textProps.translationForEffects!=null){
    		x+=layout.textProps.translationForEffects.x;
    		y+=layout.textProps.translationForEffects.y;
    		lineBot+=layout.textProps.translationForEffects.y;
    	}
    	
    	// In vertical boxes the width comes from the line height and the height from the text
    	// width, negated for right-to-left line flow, and the box starts at the line top.
    	if(layout.lBox != null&& layout.lBox.getTextFlow().isVertical()){
    		TextFlow tFlow=layout.lBox.getTextFlow();
    		
    		//layout width would be topBottomHt
    		w=layout.topBottomHt;
    		if(tFlow.isLineFlowRightToLeft())w=-w;
    		h=layout.textProps.textWidth(layout.text,false);
    		y=layout.point.y;
    		if(layout.applyTxtAxisAdjust()){
    			y-=layout.getTxtAxisAdjust();
    		}
    		x=layout.lineTop;
        	lineBot=y+h;
    		vert=true;
    	}
    	
    	FillProperties fprs=new FillProperties();
    	fprs.foregroundColor=-1;
    	fprs.backgroundColor=-1;
    	// Text in equations never draws a border; the later equation checks are therefore never
    	// reached with true.
    	if(doc_inEquation){
    		return;
    	}
    	if(drawingBorder||!layout.lastWithTextBorder|| doc_inEquation){
    		
    		double boxBorderWidth=0.0;
    		if (layout.textProps.charbox!=null) boxBorderWidth=layout.textProps.charbox.getPatternWidthTwips();
    		// Edges are inset by half the border width so the stroke stays on the text box.
    		Coords c1=new Coords(x,y+boxBorderWidth/2.0);
    		Coords c2=new Coords((x+w),y+boxBorderWidth/2.0);
    		
    		Coords rightTop=new Coords(c2.x,c2.y);
    		Coords rightBottom=new Coords(c1.x+w,lineBot+boxBorderWidth/2.0);
    		Coords leftTop=new Coords(c1.x,c1.y);
    		Coords leftBottom=new Coords(x,lineBot+boxBorderWidth/2.0);
    		
    		int rgb=0;
    		if (layout.textProps.charbox!=null) rgb=layout.textProps.charbox.rgb;
    		
			DocLayout.emitter.setLineWidth(boxBorderWidth);
			DocLayout.emitter.gsave();
			
			DocLayout.emitter.setRGBColor(rgb);
			if(!vert){
				if(!doc_inEquation){
					DocLayout.emitter.drawLine(leftTop, rightTop,true);
					DocLayout.emitter.drawLine(leftBottom, rightBottom, true);
				}
				if(layout.lastWithTextBorder){
					
					if(!doc_inEquation){
						DocLayout.emitter.drawLine(rightBottom, rightTop, true);
					}
						setDrawingTextBorder(false); // no longer drawing a box if doing borders
				}else if(!drawingBorder){
					c2.x=x;
					c2.y=y;
					if(!doc_inEquation){
						DocLayout.emitter.drawLine(leftBottom, c2,true);
					}
					setDrawingTextBorder(true);
				}
			}else{
				if(!doc_inEquation){
					DocLayout.emitter.drawLine(leftBottom, leftTop, true);
					DocLayout.emitter.drawLine(rightBottom, rightTop, true);
				}
				if(layout.lastWithTextBorder){
					if(!doc_inEquation){
						DocLayout.emitter.drawLine(leftBottom, rightBottom, true);
					}
					setDrawingTextBorder(false); // no longer drawing a box if doing borders
				}else if(!drawingBorder){
					c2.x=x;
					c2.y=y;
					if(!doc_inEquation){
						DocLayout.emitter.drawLine(leftTop, rightTop, true);
					}
					setDrawingTextBorder(true);
				}
			}
			
			DocLayout.emitter.grestore();	
		}else{
			border.drawBorderBox(x, y, w, h, border, border, border, border, border, border, null, null, 0, DocLayout.emitter, fprs, null, doc, 0.0, null);
		}
    }

	/* Call for every line that is created.
 	 * Line consists of a sequence of TextLayouts and associated images.
 	 * This method gets things like underlines that have been seen recently
  	 * and goes forward from there.
  	 * The TextLayouts needed are collected into a Vector, so that we can search back for trailing blanks on line
  	 */
	public void LineOut(DocLayout doc1, TextLayout layout, boolean prevParaShaded, boolean emptyLine, Vector lineContent, boolean usePreLayout)

	{
		// Finishes a line: trims the pending underline at trailing spaces, draws line shading, the
		// WordArt box underline, the pending underline and the pending strike, then clears the
		// underline state. Equation boxes return early, and so does a line whose shading pass
		// returns a negative result, before any underline or strike is drawn.
		if (layout == null) {
			return;
		}
		TextFlow lTxtFlow;
		boolean afterSpace = false;
		TextLayout tl;
		lTxtFlow = getTextFlowForEffects(layout); // Coords.isAfterInTxtAxis method must based on lTxtFlow here
		// Walks back over trailing layouts that are blank and have no positive tab position,
		// keeping the start of the first blank one.
		Coords trailSpacePt = layout.point.copy();
		// Search back for trailing spaces after the last word on the line
		for (int i = lineContent.size() - 1; i >= 0; i--) {
			tl = (TextLayout) lineContent.get(i);
			if (tl.text == null || tl.text.trim().length() != 0 || !(tl.tabPos <= 0.0)) {
				break;
			}
			afterSpace = true;
			trailSpacePt = tl.point.copy();
		}

		// Only in the isWord mode with XML input and with trailing-space underlining off, the
		// pending underline is cut back to where the trailing spaces begin.
		if (!(doc1.isUlTrailSpace()) && (ApplicationInfo.isWord() && (ApplicationInfo.isXml == true))) {
			if (afterSpace && Coords.isAfterInTxtAxis(underlineTxtAxisEnd, trailSpacePt.txtAdvanceAxis(lTxtFlow), lTxtFlow)) {
				underlineTxtAxisEnd = (int) trailSpacePt.txtAdvanceAxis(lTxtFlow);
				lastUnderlineTxtAxisEnd = underlineTxtAxisEnd;
			}
		}

		// Equation box lines stop here, before shading, so their pending underline and strike stay
		// in place.
		if (layout.lBox != null	&& layout.lBox.isEquationBox()) {
			return;
		}

		// The underline side and rotation are computed like in FontOut, with the previous layout's
		// orientation taking precedence.
		TextFlow txtFlowIncludingPgBody = getTextFlowIncludePageBody(layout);

		boolean underLineOnTop = layout.textProps.isUnderLineOnLineTop(getTextFlowIncludePageBody(layout));
		double lastVertWRot = 0.0;
		double underlineRot = getRotation();
		if (txtFlowIncludingPgBody.isVertical() && getVertWGlyphRot() > 0.0) {
			underlineRot -= getVertWGlyphRot();
		}

		if (prevTxtLayout != null && prevTxtLayout.textProps != null) {
			underLineOnTop = prevTxtLayout.textProps.isUnderLineOnLineTop(getTextFlowIncludePageBody(prevTxtLayout));
			lastVertWRot = prevTxtLayout.textProps.getVertWGlyphRot();
		}

		// Draws line shading; a negative result ends the line pass without drawing the pending
		// underline or strike.
		int result = charParagraphShadindingLine(prevParaShaded, emptyLine, usePreLayout, lTxtFlow, layout);
		if (result < 0) {
		    return;
		}

		// ------------------------------------------------Output WORDART Box underline
		if (layout.textProps.underlineWA > 0) {
			// A WordArt box underline is drawn or extended before the run underline.
			this.underlineWordArt(doc1, layout);
		}

		//---------------------------------------Output UNDERLINE
		boolean useCurrentUnderlineColor = false;
		// Flushes the pending underline with the same colour rules and effect copies as FontOut,
		// but up to lastUnderlineTxtAxisEnd, so trimmed trailing spaces stay bare.
		if (currentUnderline != 0) {
			if (currentUnderlineColor == -1) {
				underlineColor = this.rgb;
			}
			else {
				underlineColor = currentUnderlineColor;
			}
			if (currentUnderlineColor != this.rgb && underlineColor != 0xffffff) {
				// underline may have special color
				useCurrentUnderlineColor = true;
			}

			// Drawn only when the end lies after the start, so an empty or reversed segment draws
			// nothing.
			if (Coords.isAfterInTxtAxis(lastUnderlineTxtAxisEnd, underlineTxtAxisStart, lTxtFlow)) // the start is before the end, so draw
			{
				int ulSize = sumUnderlineSize / numUnderlineSize; // find average of all sizes in the line
				if (underlineSize > 0) {
					ulSize = underlineSize; // or use overall max of any underline, for consistency.
				}
				// Underline width and position from the font metrics
				double underLineW = (Double.valueOf(ulSize)).doubleValue() * getUlWidth() / getUPerEm();
				double underLinePos = (-(Double.valueOf(ulSize)).doubleValue() * getUlPos() / getUPerEm() + underLineW/2.0);
				// With usePreLayout the underline metrics come from the previous layout's font.
				if (prevTxtLayout != null && prevTxtLayout.textProps != null && usePreLayout) {
					underLineW = (Double.valueOf(ulSize)).doubleValue() * prevTxtLayout.textProps.getUlWidth() / prevTxtLayout.textProps.getUPerEm();
					underLinePos = (-(Double.valueOf(ulSize)).doubleValue() * prevTxtLayout.textProps.getUlPos()/prevTxtLayout.textProps.getUPerEm() + underLineW/2.0);
				}

				if (lastDoubleShadow) {
					effectColor = modifyColor(1.4, embossColor);
					drawUnderline(Coords.advanceInTxtAxis(underlineTxtAxisStart, -effectShiftX, lTxtFlow), Coords.advanceInTxtAxis(underlineTxtAxisEnd, -effectShiftX, lTxtFlow),
							Coords.advanceInLineAxis(underlinePosLineAxis, -effectShiftY, lTxtFlow),
							ulSize, currentUnderline, effectColor, false, lTxtFlow, underLineOnTop, lastVertWRot, underlineRot, underLineW, underLinePos, useCurrentUnderlineColor);
					effectColor = modifyColor(.6, embossColor);
					drawUnderline(Coords.advanceInTxtAxis(underlineTxtAxisStart, effectShiftX, lTxtFlow), Coords.advanceInTxtAxis(underlineTxtAxisEnd, effectShiftX, lTxtFlow),
							Coords.advanceInLineAxis(underlinePosLineAxis, effectShiftY, lTxtFlow),
							ulSize, currentUnderline, effectColor, false, lTxtFlow, underLineOnTop, lastVertWRot, underlineRot, underLineW, underLinePos, useCurrentUnderlineColor);
					underlineColor = embossColor;
				}
				else if (lastShadow || lastEmboss || lastImprint) {
					boolean effectOutline = !lastShadow; // emboss and imprint draw outline, shadow doesn't
					if (effectColor == 0x808080 && lastShadow) {
						effectColor = 0xC8C8C8;
					}
					drawUnderline(Coords.advanceInTxtAxis(underlineTxtAxisStart, effectShiftX, lTxtFlow), Coords.advanceInTxtAxis(lastUnderlineTxtAxisEnd, effectShiftX, lTxtFlow),
							Coords.advanceInLineAxis(underlinePosLineAxis, effectShiftY, lTxtFlow), ulSize, currentUnderline, effectColor, effectOutline, lTxtFlow, underLineOnTop, lastVertWRot, underlineRot, underLineW, underLinePos, useCurrentUnderlineColor);
				}
				drawUnderline(underlineTxtAxisStart, lastUnderlineTxtAxisEnd, underlinePosLineAxis, ulSize, currentUnderline, underlineColor, underlineOutline, lTxtFlow, underLineOnTop, lastVertWRot, underlineRot, underLineW, underLinePos, useCurrentUnderlineColor);
			}
		}

		// The underline state is cleared for the next line; the strike is cleared below after
		// drawing.
		currentUnderline = 0; // reset
		numUnderlineSize = 0;
		sumUnderlineSize = 0;
		insideSegment = false;

		// ----------------------------------------Output STRIKETHROUGH
		// The strike is shortened by the trailing spaces of the line and dropped if nothing is left

		double lineTrailingSpaceWidth = getTrailingSpaceWidth(lineContent);

		// The strike is shortened by the width of the line's trailing spaces and dropped when less
		// than 2 twips remain; for example a strike from 1000 to 1400 with two 60-twip trailing
		// spaces ends at 1280.
		if (currentStrike != 0) {
			boolean doStrike = true;
			strikeEndX = (int) Coords.advanceInTxtAxis(strikeEndX, -lineTrailingSpaceWidth, textFlow);
			if (lineTrailingSpaceWidth != 0.0 && Math.abs(strikeStartX - strikeEndX) < 2) {
				doStrike = false;
			}
			if (doStrike) {
				drawStrike(strikeStartX, strikeEndX, strikeY, strikeSize, currentStrike, strikeColor);
			}
			currentStrike = 0;
		}
	}

	/**
	 * Draws paragraph shading for a whole line and returns 1, or -1 to make LineOut stop: for a
	 * non-first line of a two-lines box, for a line with nothing to shade, or for automatic
	 * background colour around a behind-text image.
	 */
	private int charParagraphShadindingLine(boolean prevParaShaded, boolean emptyLine, boolean usePreLayout, TextFlow lTxtFlow, TextLayout layout) {
		// ---------------------------------- CHARACTER Shading OR PARAGRAPH SHADING FOR LINE
		Shading shading = new Shading();
		if (layout.paragraph.backgroundColor != -1 || layout.paragraph.foregroundColor != -1) {
			int bgcol = layout.paragraph.backgroundColor & 0x00ffffff;
			int fgcol = layout.paragraph.foregroundColor & 0x00ffffff;
			int shade = layout.paragraph.shadingPattern;


			// Start and size come from the line-shading variants; each value is taken from a
			// separate call.
			double startX = getShadingStartPos(layout, emptyLine, true, false, true, prevParaShaded, true, usePreLayout).x;
			double startY = getShadingStartPos(layout, emptyLine, true, false, true, prevParaShaded, true, usePreLayout).y;
			double shadingWidth = getShadingSize(layout, emptyLine, true, false, false, prevParaShaded, true, usePreLayout).x;
			double shadingHt = getShadingSize(layout, emptyLine, true, false, true, prevParaShaded, true, usePreLayout).y;
			// Each line except two-lines-in-one text starts again with the first-shading rule.
			if (layout.textProps == null || !layout.textProps.twoLinesInOne) {
			    firstParaShading = true;
			}

			//item1 & item2 for TwoLinesBox needed to merge into one shading.
			if (layout.lBox != null && layout.lBox.isTwoLinesBox()) {
				// A two-lines box is shaded once from its first layout; on the prepared pass it
				// spans the widest line, otherwise a box holding more than two layouts starts
				// after the recorded shading end, and both passes reach from the first line's top
				// to the last line's bottom.
				TwoLinesBox temp = (TwoLinesBox) (layout.lBox);
				if (temp.twoLines != null) {
					boolean isfirstline = false;
					if (layout == temp.twoLines.firstLayout) {
						isfirstline = true;
					}
					if (!isfirstline && usePreLayout) {
						return -1;
					}
					if (usePreLayout) {
						shadingWidth = temp.twoLines.maxWidth();
					}
					else if (temp.twoLines.textList != null && temp.twoLines.textList.size() > 2 && shadingEnd.x != 1000000) {
						shadingWidth = shadingWidth - (shadingEnd.x - startX);
						startX = Math.max(startX, shadingEnd.x);
						if (temp.twoLines.currentMaxLineTop > 0) {
							startY = Math.min(temp.twoLines.firstLayout.lineTop, temp.twoLines.currentMaxLineTop);
							double templineh = temp.twoLines.currentMaxLineBottom - temp.twoLines.currentMaxLineTop;
							if (templineh > 0) {
								shadingHt = Math.max(shadingHt, templineh);
							}
						}
					}
					if (isfirstline && !layout.fnewLine) {
						startX = layout.point.x;
					}
					startY = temp.twoLines.firstLayout.lineTop;
					shadingHt = temp.twoLines.lastLayout.lineBottom - temp.twoLines.firstLayout.lineTop;
					if (temp.twoLines.currentMaxLineTop > 0) {
						startY = Math.min(startY, temp.twoLines.currentMaxLineTop);
						double templineh = temp.twoLines.currentMaxLineBottom - temp.twoLines.currentMaxLineTop;
						if (templineh > 0) {
							shadingHt = Math.max(shadingHt, templineh);
						}
					}
				}
			}

			// In horizontal flow an empty or negative area means nothing on the line can be
			// shaded, for example only an image; the end is reset and the pass stops.
			if ((shadingWidth <= 0 || shadingHt <= 0) && (lTxtFlow.isHorizontal())) { // emit nothing if this line has no shadeable elements (e.g. img has no text)
				setShadingEndX(0.0, null, true, doc);
				return -1;
			}

			// With an image behind the text, the shading is drawn piece by piece around it

			boolean imageBehind = checkImageBehine(doc, layout);
			// With an image behind or wrapped into the line, shading is drawn in pieces around the
			// image boxes. Example: from 0 with a box whose left edge is 2000 and right edge plus
			// margin 3000 in a 9000-wide paragraph with no border, it draws 0 to 2000, jumps to
			// 3000 and draws 3000 to 9000.
			if (imageBehind) {//Test whether there is a image behind it
				double increasementx = startX;
				double tempstartx = startX;
				double prevIncreasementx = increasementx;
				while (increasementx < shadingWidth) { // keep on doing a part of the line until all done
					increasementx = tempstartx;

					increasementx = getShadingIncreasementX(doc, layout, increasementx);

					// A piece is drawn only when the position moved forward and stays within the
					// width; otherwise the loop stops to avoid repeating without progress.
					if (increasementx > prevIncreasementx && increasementx <= shadingWidth) {
						if (layout.paragraph.autoBackgroundColor) {
							return -1;
						}

						shading.drawShading(doc.emitter, tempstartx, startY, increasementx - tempstartx, shadingHt, bgcol, 0x10000, fgcol, 0x10000, shade, 0.0);

					}
					else {
						Log.logPrintf(1, "!!! Loooing in image-behind logic; exiting\n");
						break; // no progress, stop to avoid an endless loop
					}
					tempstartx = getShadingIncreasementX(doc, layout, increasementx);
					prevIncreasementx = increasementx;
				}
			}
			else {
				// Without images, the line is shaded in one box unless the paragraph has a drop
				// cap, the run is in a horizontal-in-vertical box, or its line number was emitted.
				if (layout.paragraph.dropCapHandler == null) {
				    boolean horinvertBox = (layout.lBox != null && layout.lBox.isHorInVertBox());
				    if (!horinvertBox && !layout.lineNumEmitted) {
				        shading.drawShading(doc.emitter, startX, startY, shadingWidth, shadingHt, bgcol, 0x10000, fgcol, 0x10000, shade, 0.0);
				    }
				}
			}
		}
		// The shading end is reset so the next line's gap fill does not reach back to this line.
		setShadingEndX(0.0, null, true, doc);
		return 1;
	}

	private TextFlow getTextFlowIncludePageBody(TextLayout layout) {
		// The page's flow, replaced by the layout box's flow, and for horizontal-in-vertical boxes
		// directly in the page body by that parent's flow.
		TextFlow lTxtFlow;
		lTxtFlow = doc.page.getTextFlow();
		if (layout.lBox != null) {
			lTxtFlow = layout.lBox.getTextFlow();
			if (layout.lBox != null && layout.lBox.isHorInVertBox() && layout.lBox.getPgBodyBoxParent() != null) {
				lTxtFlow = layout.lBox.getPgBodyBoxParentTextFlow(); // vert text in box and directly in pagebody
			}
		}
		return lTxtFlow;
	}

	private TextFlow getTextFlowForEffects(TextLayout layout) {
		// The run's own text flow, except on vertical pages outside any box, where effects use
		// plain horizontal flow.
		TextFlow lTxtFlow = TextFlow.HOR_LTR;
		if (doc.page.getTextFlow().isHorizontal() || layout.lBox != null) {
			lTxtFlow = layout.textProps.getTextFlow();
			if (layout.lBox != null && layout.lBox.isPageBodyBox() && layout.lBox.isHorInVertBox()) {
				lTxtFlow = layout.lBox.getPgBodyBoxParentTextFlow(); // vert text in box and directly in pagebody
			}
		}
		return lTxtFlow;
	}

	private double getTrailingSpaceWidth(Vector lineContent) {
		// Walks back from the line's last layout summing a space width for each trailing space,
		// measured with that layout's font, until a non-space or a layout without properties.
		// Example: "ab" then "  " with 60-twip spaces gives 120.
		double trailingW = 0.0;
		TextLayout layout;
		int index;
		for (int i = lineContent.size() - 1; i >= 0; i--) {
			layout = (TextLayout) lineContent.elementAt(i);
			if (layout.textProps == null) {
				return trailingW;
			}
			else {
				index = layout.text.length();
				while (index > 0) {
					index--;
					if (layout.text.charAt(index) != ' ') {
						return trailingW;
					}
					trailingW += layout.textProps.glyphWidthTwips(32);
				}
			}
		}
		return trailingW;
	}

	private Coords getShadingStartPos(TextLayout layout, boolean emptyLine, boolean lineShading, boolean gapFill, boolean paraShading, boolean prevParaShaded, boolean useItalicAdjust, boolean usePreLayout) {
		// Start of shaded areas as (text axis, line axis) coordinates, swapped for vertical flows.
		// Gap fills start at the last shaded end, runs at their own start with the italic
		// overhang, first paragraph-shaded runs at the earlier of paragraph start and run start,
		// and line shading at the paragraph start or after the run.
		double italicExtra = 0.0;
		if (this.italic && useItalicAdjust) {
			italicExtra = layout.getItalicExtra();
		}

		double advanceAmt = 0.0;
		Coords updatedPos = new Coords(0, 0); // failsafe
		TextFlow lboxTxtFlow = TextFlow.HOR_LTR;
		if (layout.lBox != null) {
			lboxTxtFlow = layout.lBox.getTextFlow();
		}

		// A known left border width moves the start in by half its pattern width; -1 means the
		// width is unknown.
		if (layout.paragraph.borders.getWidth(1) != -1) { // -1 is sentinel for unknown value
			advanceAmt = (layout.paragraph.borders.getPatternWidthTwips(1) / 2.0);
		}

		Coords startPt = layout.point;
		startPt = Coords.advance(startPt, -layout.getGridSpanBeforeAfterText(), 0, lboxTxtFlow);

		boolean moveByAsc = false; // line top was moved by ascent if true
		// For line shading after the first shaded run of a non-empty line, the start advances past
		// the run's width; otherwise a new line starts at the paragraph start, advanced by half
		// the left border.
		if (lineShading) {
			double tempborder = advanceAmt;
			if (!(firstParaShading) && !(emptyLine)) {
				advanceAmt = this.textWidth(layout.text, false);
				if (doc.page.snapToGrid(layout.lBox, layout.paragraph, layout.textProps)) {
					advanceAmt = layout.textWidth;
				}
			}
			else {
				if (layout.fnewLine) {
					startPt = layout.paragraph.startPoint;
				}
			}
			if (layout.fnewLine && usePreLayout) {
				startPt.x = layout.paragraph.startPoint.x;

				if (!firstParaShading) {
					advanceAmt = tempborder;
				}
			}
		}
		else {
			// A gap starts at the last shaded end, advanced by the italic overhang and, for
			// paragraph shading, the image adjustment from getShadingAdjustmentX.
			if (gapFill) {
				startPt = getShadingEnd();
				advanceAmt = italicExtra;
				if (paraShading) {
					advanceAmt = advanceAmt + getShadingAdjustmentX(doc, layout, getShadingEnd().txtAdvanceAxis(lboxTxtFlow));
				}
			}
			else { // start at top of line
				moveByAsc = true;
				if (paraShading) {
					if (firstParaShading) {
					    Coords pt = Coords.advance(layout.point, -layout.getGridSpanBeforeAfterText(), 0, lboxTxtFlow);
					    // The first paragraph-shaded run starts at whichever of the paragraph
					    // start and the run start comes first; a tight or through obstruction
					    // beside the first word keeps the run start.
					    startPt = Coords.min(layout.paragraph.startPoint, pt, lboxTxtFlow, true);
					    if (!startPt.isEqual(pt)) {
						moveByAsc = false;
					    }
						if (layout.paragraph.firstWordTextLayout != null && layout.paragraph.firstWordTextLayout.getHorObstruction() != null && layout.paragraph.firstWordTextLayout.getHorObstruction().isTightOrThrough(doc)) {
							startPt = pt;
						}
					}
					else {
						advanceAmt = 0.0;
					}
				}
				else
				{
					// Italic character shading shifts by the overhang, except when the last fitted
					// layout on the same y was not italic.
					if (italicExtra != 0 && !layout.textProps.doc.lineBreakX) {
						// no italic extra after a non-italic layout on the same line
						if ((layout.point.y == layout.textProps.doc.lastLayoutFitted.point.y) && !layout.textProps.doc.lastLayoutFitted.textProps.italic) {
							italicExtra = 0.0;
						}
						advanceAmt = italicExtra;
					}
				}
			}
		}

		// now compute initial position of end by advancing the start position
		updatedPos = Coords.advance(startPt.copy(), advanceAmt, 0, lboxTxtFlow);
		double posInTheLine = updatedPos.txtAdvanceAxis(lboxTxtFlow);
		boolean isTwolineBox = (layout.lBox != null && layout.lBox.isTwoLinesBox());
		// The grid adjustment along the text axis is removed only when the start was taken at a
		// run, in vertical boxes or on vertical pages outside two-lines boxes.
		if (moveByAsc && layout.applyTxtAxisAdjust() && (lboxTxtFlow.isVertical() || (doc.page.isVertical() && !isTwolineBox))) {
			posInTheLine = posInTheLine - layout.getTxtAxisAdjust();
		}
		double linePos = layout.lineTop;
		// Paragraph shading moves the top up by the first-line adjustment; a run of zero height
		// with an inline image moves it up by the baseline height.
		if (paraShading) {
			linePos = Coords.advanceInLineAxis(linePos,-getShadingAdjustmentY(layout, prevParaShaded), lboxTxtFlow);
		}
		else if (!gapFill && layout.topBottomHt == 0 && layout.baselineHeight > 0 && layout.hasInlineImage) {
			linePos = Coords.advanceInLineAxis(linePos, -layout.baselineHeight, lboxTxtFlow);
		}


		if (lboxTxtFlow.isVertical()) {
			return new Coords(linePos, posInTheLine);
		}
		else
		{
			return new Coords(posInTheLine, linePos);
		}
	}

	/*
	 * Used to output WordArt underline
	 */


	public void underlineWordArt(DocLayout dLayout, TextLayout waTextLayout)
	{

		// Draws or prepares the underline of a WordArt box, filling the static underline state
		// from the box: start at the box origin, line position at the origin plus the baseline,
		// fixed size, type and colour from the WordArt fields. When following single-underlined
		// layouts continue it, the end is extended and the next FontOut keeps that start;
		// otherwise it is drawn at once across the box width along its bottom edge.
		TextLayout nextLayout = null;
		int tSize = dLayout.textList.size();
		int i;

		double underlineWidth = 0;

		if (waTextLayout.lBox != null)
		{
			underlineTxtAxisStart = (int) waTextLayout.lBox.origin().x;
		}
		underlineTxtAxisEnd = (int) Coords.advanceInTxtAxis(underlineTxtAxisStart, (int) waTextLayout.textWidth, waTextLayout.getContaingLBoxTextFlow());

		if (waTextLayout.lBox != null) {
			underlinePosLineAxis = (int) waTextLayout.lBox.origin().y + (int) waTextLayout.baselineHeight;
		}

		// A fixed size of ten times the box value, for example 24 → 240, overriding the average in
		// later flushes.
		underlineSize = (waTextLayout.textProps.BoxPointSizeWA * 10);
		sumUnderlineSize = (int) ((double) pointSizeTwips * sizeRatio);
		numUnderlineSize = waTextLayout.text.length();

		currentUnderline = waTextLayout.textProps.underlineWA;

		currentUnderlineColor = waTextLayout.textProps.rgbUnderlineWA;
		// An unset colour draws black.
		if (currentUnderlineColor == -1) //default
		{
			currentUnderlineColor = 0;
		}

		// Scan the text list for the following underlined layouts that continue this underline

		for (i = 0; i < tSize; i++)
		{
			nextLayout = (TextLayout) doc.textList.elementAt(i);
			// The layout with the next ID and a single underline starts the extension; later
			// single-underlined layouts add their widths, and the first other layout after it ends
			// the scan.
			if (nextLayout != null && nextLayout.textLayoutID == (waTextLayout.textLayoutID + 1) && nextLayout.textProps != null && nextLayout.textProps.underline == 1) //This is going to be continuous
			{
				underlineWidth += nextLayout.textWidth;
				numUnderlineSize += nextLayout.text.length();
				extendWordArtUnderline = true;
			}
			else
			if (extendWordArtUnderline && nextLayout != null && nextLayout.textLayoutID > waTextLayout.textLayoutID) // positioned after an extended underline
			{
				if (nextLayout.textProps != null && nextLayout.textProps.underline == 1)
				{
					underlineWidth += nextLayout.textWidth;
					numUnderlineSize += nextLayout.text.length();
				}
				else // end of extended underline
				{
					break;
				}
			}
		}

		if (extendWordArtUnderline == false) // just single WordArtTextLayout with UL
		{
			// Underline width and position from the font metrics
			double uLineWidth = (Double.valueOf(underlineSize).doubleValue())* getUlWidth() / getUPerEm();
			double underLinePos = (-(Double.valueOf(underlineSize)).doubleValue() * getUlPos() / getUPerEm() + uLineWidth / 2.0);
			TextFlow lBoxTextFlow = waTextLayout.getContaingLBoxTextFlow();
			double containingBoxRot = 0.0;
			if (waTextLayout.lBox != null) {
				containingBoxRot = waTextLayout.lBox.rotation();
				underlineTxtAxisEnd = (int) Coords.advanceInTxtAxis(underlineTxtAxisStart, (int) waTextLayout.lBox.width(), lBoxTextFlow);

				underlinePosLineAxis = (int) waTextLayout.lBox.origin().lineAdvanceAxis(lBoxTextFlow);
				underlinePosLineAxis = (int) Coords.advanceInLineAxis(underlinePosLineAxis,  (int) waTextLayout.lBox.height(), lBoxTextFlow);
			}
			drawUnderline(underlineTxtAxisStart, underlineTxtAxisEnd, underlinePosLineAxis, underlineSize, currentUnderline, currentUnderlineColor, false, waTextLayout.getContaingLBoxTextFlow(), false, containingBoxRot, this.getRotation(), uLineWidth, underLinePos, false);
			//"false" as we cannot have an outlined shadow or emboss in wordart box underline
		}
		else {
			underlineTxtAxisEnd = (int) Coords.advanceInTxtAxis(underlineTxtAxisEnd, (int) underlineWidth, waTextLayout.getContaingLBoxTextFlow());
		}
		// The box underline leaves no pending underline of its own.
		currentUnderline = 0;

	}

	/**
	 Modify rgb color

	 factor: amount to multiply each of the r, g, and b values
	 rgb: integer with rgb in low, middle and high bytes, respectively

	 return the modified rgb, each component limited to 255
	 */
	private int modifyColor(double factor, int rgb)
	{
		// Example: 0x808080 at 1.4 becomes 179 per channel, 0xb3b3b3, and at 0.6 becomes 76 per
		// channel, 0x4c4c4c; each channel is truncated and capped at 255.
		int r = (rgb & 0xff);
		int g = ((rgb >> 8) & 0xff);
		int b = ((rgb >> 16) & 0xff);

		r = (int) ((double) r * factor);
		g = (int) ((double) g * factor);
		b = (int) ((double) b * factor);

		if (r > 255) {
			r = 255;
		}
		if (g > 255) {
			g = 255;
		}
		if (b > 255) {
			b = 255;
		}

		return (((b << 8) + g) << 8) + r;
	}

    /**
     * Draws one underline of type ulType between two text-axis positions at a line-axis position,
     * offset by underLinePos and drawn with width underLineWidth. Coordinates are translated,
     * truncated to whole twips and rotated for rotated text; nothing is drawn when output is
     * disabled, and the graphics state is saved and restored around the drawing.
     */
    private void drawUnderline(double startTxtAxis, double endTxtAxis, double lineAxisPos, int ulSize, int ulType, int ulColor, boolean outline, TextFlow txtFlow, boolean underLineOnTop, double vertWRot, double totalRot, double underLineWidth, double underLinePos,
            boolean useCurrentUnderlineColor) {

        if (translationForEffects != null) {
            startTxtAxis += translationForEffects.x;
            endTxtAxis += translationForEffects.x;
            lineAxisPos += translationForEffects.y;
        }

        int txtAxisStart = (int) startTxtAxis;
        int txtAxisEnd = (int) endTxtAxis;
        int posLineAxis = (int) lineAxisPos;

        double containerRot = totalRot;

        Coords C1 = new Coords(0.0, 0.0);
        Coords C2 = new Coords(0.0, 0.0);
        C1.setLineAdvanceAxis(txtFlow, posLineAxis);
        C2.setLineAdvanceAxis(txtFlow, posLineAxis);

        C1.setTxtAdvanceAxis(txtFlow, txtAxisStart);

        C2.setTxtAdvanceAxis(txtFlow, txtAxisEnd);

        // Length of the line, used to rebuild the end point when the text is rotated.
        double radius = Math.abs(C2.txtAdvanceAxis(txtFlow) - C1.txtAdvanceAxis(txtFlow));

        // Underlines on the line top, as for vertical Japanese text, take no offset.
        if (underLineOnTop) {
            underLinePos = 0;
        }

        // Rotated vertical text: lines flowing right to left subtract the
        // underline offset, all other layouts add it.
        if ((containerRot != 0) && (txtFlow.isVertical())) {

            // Rotated vertical text moves only the start point by the offset projected through the
            // rotation; other cases move both points along the line axis.
            double rads = Math.toRadians(containerRot);
            double cos = ZMath.round2(Math.cos(rads), 2);
            double sin = ZMath.round2(Math.sin(rads), 2);
            if (txtFlow.isLineFlowRightToLeft()) {
                C1.y -= (underLinePos * sin);
                C1.x -= (underLinePos * cos);
            } else {
                C1.y += (underLinePos * sin);
                C1.x += (underLinePos * cos);
            }

        } else {
            C1 = Coords.advance(C1, 0.0, underLinePos, txtFlow);
            C2 = Coords.advance(C2, 0.0, underLinePos, txtFlow);

        }

        C1.setLineAdvanceAxis(txtFlow, (int) C1.lineAdvanceAxis(txtFlow));
        C2.setLineAdvanceAxis(txtFlow, (int) C2.lineAdvanceAxis(txtFlow));

        Log.logPrintf(3, "Underline from x1=%d y1=%d to x2=%d y2=%d\n", (int) C1.x, (int) C1.y, (int) C2.x, (int) C2.y);
        Log.logPrintf(3, "Underline avgsize=%d\n", ulSize);
        if (DocLayout.emitter.outputDisabled()) {
            return;
        }

        DocLayout.emitter.gsave();
        DocLayout.emitter.setRGBColor(ulColor);
        DocLayout.emitter.newPath();

        // Rotated text rebuilds the end from the start, the length and the rotation, adding 270
        // degrees for bottom-to-top vertical flow and 90 for other vertical flows.
        if (getRotation() != 0) {
            double rot = totalRot;

            if (txtFlow.isVertical()) {

                if (txtFlow.isTxtFlowBotToTop(false)) {
                    rot = totalRot + 270.0;
                } else {
                    rot = totalRot + 90.0;
                }

            }
            C2 = C1.rotate(C1, rot, radius);
        }
        switch (ulType) {
            default:
                break;

            case 1:
            case 2:

                // Single or word underline: an outlined one is a white box outlined in the colour,
                // spanning half the width on each side of the offset; text with fill properties
                // gets a filled rectangle, unless a separate underline colour applies or a box
                // underline is extended; otherwise a plain solid line.
                if (outline && !extendWordArtUnderline) {

                    C1.setLineAdvanceAxis(txtFlow, posLineAxis);
                    C2.setLineAdvanceAxis(txtFlow, posLineAxis);
                    C1 = Coords.advance(C1, 0.0, (int) (underLinePos - (underLineWidth / 2.0)), txtFlow);
                    C2 = Coords.advance(C2, 0.0, (int) (underLinePos + (underLineWidth / 2.0)), txtFlow);

                    DocLayout.emitter.drawSimpleBox(C1.x, (int) C1.y, C2.x - C1.x, C2.y - C1.y, 1.0, ulColor, 0xffffff);
                    Log.logPrintf(3, "Underline from x1=%d y1=%d to x2=%d y2=%d\n", (int) C1.x, (int) C1.y, (int) C2.x, (int) C2.y);
                    Log.logPrintf(3, "Underline avgsize=%d\n", ulSize);
                } else if ((textFillProps != null) && !extendWordArtUnderline && !useCurrentUnderlineColor) {

                    // draw a box filled with the text fill properties
                    C1 = Coords.advance(C1, 0.0, -(underLineWidth / 2.0), txtFlow);
                    C2 = Coords.advance(C2, 0.0, -(underLineWidth / 2.0) + (underLineWidth), txtFlow);

                    DrawingProperties drawProps = new DrawingProperties();
                    drawProps.setLeft((int) C1.x);
                    drawProps.setTop((int) C1.y);
                    drawProps.setRight((int) C2.x);
                    drawProps.setBottom((int) C2.y);

                    drawProps.line = new LineProperties(textLineProps);
                    drawProps.line.lineFillProps = textFillProps.copy();
                    drawProps.fillProps = textFillProps.copy();
                    drawProps.effect = (textEffectsProps != null) ? textEffectsProps.copy() : null;
                    drawProps.shapeType = 20;
                    // draw the rectangle
                    drawProps.drawRectangle(ZMath.round(C1.x + (C2.x - C1.x) / 2.0), ZMath.round((C1.y + C2.y) / 2.0), ZMath.round((C2.x - C1.x) / 2.0), ZMath.round((C2.y - C1.y) / 2.0), 0.0, doc, C2.x - C1.x, (int) C2.y - C1.y);

                } else {

                    DocLayout.emitter.setNoDash();
                    DocLayout.emitter.setLineWidth((int) underLineWidth);
                    Log.logPrintf(3, "Underline from x1=%d y1=%d to x2=%d y2=%d\n", (int) C1.x, (int) C1.y, (int) C2.x, (int) C2.y);
                    DocLayout.emitter.drawLine(C1, C2);

                }
                break;

            // Double underline: two lines each a third of the width thick; under the isExcel()
            // check the second sits one width above the first, otherwise they sit one width either
            // side of the offset.
            case 3:
                DocLayout.emitter.setNoDash();
                DocLayout.emitter.setLineWidth((int) (underLineWidth / 3));
                if (ApplicationInfo.isExcel()) {
                    Log.logPrintf(3, "Underline from x1=%d y1=%d to x2=%d y2=%d\n", (int) C1.x, (int) C1.y, (int) C2.x, (int) C2.y);
                    DocLayout.emitter.drawLine(C1, C2);
                    C1 = Coords.advance(C1, 0.0, (int) -underLineWidth, txtFlow);
                    C2 = Coords.advance(C2, 0.0, (int) -underLineWidth, txtFlow);
                    Log.logPrintf(3, "Underline from x1=%d y1=%d to x2=%d y2=%d\n", (int) C1.x, (int) C1.y, (int) C2.x, (int) C2.y);
                    DocLayout.emitter.drawLine(C1, C2);
                } else {
                    C1.setLineAdvanceAxis(txtFlow, posLineAxis);
                    C2.setLineAdvanceAxis(txtFlow, posLineAxis);
                    C1 = Coords.advance(C1, 0.0, (int) (underLinePos - underLineWidth), txtFlow);
                    C2 = Coords.advance(C2, 0.0, (int) (underLinePos - underLineWidth), txtFlow);
                    Log.logPrintf(3, "Underline from x1=%d y1=%d to x2=%d y2=%d\n", (int) C1.x, (int) C1.y, (int) C2.x, (int) C2.y);
                    DocLayout.emitter.drawLine(C1, C2);

                    C1.setLineAdvanceAxis(txtFlow, posLineAxis);
                    C2.setLineAdvanceAxis(txtFlow, posLineAxis);
                    C1 = Coords.advance(C1, 0.0, (int) (underLinePos + underLineWidth), txtFlow);
                    C2 = Coords.advance(C2, 0.0, (int) (underLinePos + underLineWidth), txtFlow);
                    Log.logPrintf(3, "Underline from x1=%d y1=%d to x2=%d y2=%d\n", (int) C1.x, (int) C1.y, (int) C2.x, (int) C2.y);
                    DocLayout.emitter.drawLine(C1, C2);
                }

                break;

            case 4:
                {
                    // Dotted: dash on and off lengths 30 and 30 at the normal width; the heavy
                    // variants below use twice the width with the same patterns.
                    int[] dot = { 30, 30 };
                    DocLayout.emitter.setDash(dot, 0);
                    DocLayout.emitter.setLineWidth((int) (underLineWidth));
                    DocLayout.emitter.drawLine(C1, C2);
                    break;
                }

            // Thick: twice the width, or for outlined text a white box one width either side,
            // outlined in the colour.
            case 6:
                if (outline) {
                    C1 = Coords.advance(C1, 0.0, -(int) (underLineWidth), txtFlow);
                    C2 = Coords.advance(C2, 0.0, (int) (underLineWidth), txtFlow);
                    DocLayout.emitter.drawSimpleBox(C1.x, (int) C1.y, C2.x - C1.x, (int) (C2.y - C1.y), 1.0, ulColor, 0xffffff);
                } else {
                    DocLayout.emitter.setNoDash();
                    DocLayout.emitter.setLineWidth((int) (underLineWidth * 2));
                    DocLayout.emitter.drawLine(C1, C2);
                }
                break;

            case 7:
                {
                    int[] ldash = { 80, 40 };
                    DocLayout.emitter.setDash(ldash, 0);
                    DocLayout.emitter.setLineWidth((int) (underLineWidth));
                    DocLayout.emitter.drawLine(C1, C2);
                    break;
                }

            case 9:
                {
                    int[] ldashdot = { 60, 20, 20, 20 };
                    DocLayout.emitter.setDash(ldashdot, 0);
                    DocLayout.emitter.setLineWidth((int) (underLineWidth));
                    DocLayout.emitter.drawLine(C1, C2);
                    break;
                }

            case 10:
                {
                    int[] ldashdotdot = { 45, 15, 15, 15, 15, 15 };
                    DocLayout.emitter.setDash(ldashdotdot, 0);
                    DocLayout.emitter.setLineWidth((int) (underLineWidth));
                    DocLayout.emitter.drawLine(C1, C2);
                    break;
                }

            // Wave: drawn with a 1.0 line width, mitre joins and butt caps, using this object's
            // text flow to pick vertical or horizontal coordinates; the heavy wave below uses a
            // 10.0 line width.
            case 11:
                DocLayout.emitter.setNoDash();
                DocLayout.emitter.setLineCap(0);
                DocLayout.emitter.setLineJoin(2);
                DocLayout.emitter.setLineWidth(1.0);

                if (textFlow.isVertical()) {
                    DocLayout.emitter.drawWave((int) C1.y, (int) C2.y, (int) C1.x, underLineWidth, underLineWidth, false, true);
                } else {
                    DocLayout.emitter.drawWave((int) C1.x, (int) C2.x, (int) C1.y, underLineWidth, underLineWidth, false, false);
                }
                break;

            case 20:
                {
                    int[] hdot = { 30, 30 };
                    DocLayout.emitter.setDash(hdot, 0);
                    DocLayout.emitter.setLineWidth((int) (underLineWidth * 2));
                    DocLayout.emitter.drawLine(C1, C2);
                    break;
                }

            case 23:
                {
                    int[] hladash = { 80, 40 };
                    DocLayout.emitter.setDash(hladash, 0);
                    DocLayout.emitter.setLineWidth((int) (underLineWidth * 2));
                    DocLayout.emitter.drawLine(C1, C2);
                    break;
                }

            case 25:
                {
                    int[] hdashdot = { 60, 20, 20, 20 };
                    DocLayout.emitter.setDash(hdashdot, 0);
                    DocLayout.emitter.setLineWidth((int) (underLineWidth * 2));
                    DocLayout.emitter.drawLine(C1, C2);
                    break;
                }

            case 26:
                {
                    int[] hdashdotdot = { 45, 15, 15, 15, 15, 15 };
                    DocLayout.emitter.setDash(hdashdotdot, 0);
                    DocLayout.emitter.setLineWidth((int) (underLineWidth * 2));
                    DocLayout.emitter.drawLine(C1, C2);
                    break;
                }

            case 27:
                DocLayout.emitter.setNoDash();
                DocLayout.emitter.setLineCap(0);
                DocLayout.emitter.setLineJoin(2);
                DocLayout.emitter.setLineWidth(10.0);
                if (textFlow.isVertical()) {
                    DocLayout.emitter.drawWave((int) C1.y, (int) C2.y, (int) C1.x, underLineWidth, underLineWidth, false, true);
                } else {
                    DocLayout.emitter.drawWave((int) C1.x, (int) C2.x, (int) C1.y, underLineWidth, underLineWidth, false, false);
                }
                break;

            case 39:
                {
                    int[] lldash = { 160, 80 };
                    DocLayout.emitter.setDash(lldash, 0);
                    DocLayout.emitter.setLineWidth((int) (underLineWidth));
                    DocLayout.emitter.drawLine(C1, C2);
                    break;
                }

            case 55:
                {
                    int[] hlldash = { 160, 80 };
                    DocLayout.emitter.setDash(hlldash, 0);
                    DocLayout.emitter.setLineWidth((int) (underLineWidth * 2));
                    DocLayout.emitter.drawLine(C1, C2);
                    break;
                }

            // Double wave: two waves half a width either side of the offset.
            case 43:
                // two waves, half a line width above and below the underline position
                DocLayout.emitter.setNoDash();
                DocLayout.emitter.setLineCap(0);
                DocLayout.emitter.setLineJoin(2);
                DocLayout.emitter.setLineWidth(1.0);
                C1.setLineAdvanceAxis(txtFlow, posLineAxis);
                C2.setLineAdvanceAxis(txtFlow, posLineAxis);
                C1 = Coords.advance(C1, 0.0, underLinePos + (underLineWidth / 2), txtFlow);
                C2 = Coords.advance(C2, 0.0, underLinePos + (underLineWidth / 2), txtFlow);
                if (textFlow.isVertical()) {
                    DocLayout.emitter.drawWave((int) C1.y, (int) C2.y, (int) C1.x, (underLineWidth / 2), underLineWidth, false, true);
                } else {
                    DocLayout.emitter.drawWave((int) C1.x, (int) C2.x, (int) C1.y, underLineWidth, (underLineWidth / 2), false, false);
                }
                C1.setLineAdvanceAxis(txtFlow, posLineAxis);
                C2.setLineAdvanceAxis(txtFlow, posLineAxis);
                C1 = Coords.advance(C1, 0.0, underLinePos - (underLineWidth / 2), txtFlow);
                C2 = Coords.advance(C2, 0.0, underLinePos - (underLineWidth / 2), txtFlow);
                if (textFlow.isVertical()) {
                    DocLayout.emitter.drawWave((int) C1.y, (int) C2.y, (int) C1.x, (underLineWidth / 2), underLineWidth, false, true);
                } else {
                    DocLayout.emitter.drawWave((int) C1.x, (int) C2.x, (int) C1.y, underLineWidth, (underLineWidth / 2), false, false);
                }
                break;

        }
        DocLayout.emitter.grestore();
    }

    /**
     * The underline goes on top of the line for vertical Japanese text.
     */
    private boolean isUnderLineOnLineTop(TextFlow txtFlow) {
        // True only for vertical flow with an East Asian language containing "ja".
        if (txtFlow.isVertical() && isAsianLang() && getAsianLang().contains("ja")) {
            return true;
        }
        return false;
    }

    /**
     * Draw strikethrough line.
     * 
     * @param x1
     *            starting X position
     * @param x2
     *            ending X position
     * @param y
     *            Y coordinate of left end of the text
     */
    private void drawStrike(int x1, int x2, int y, int strikeSize, int strikeType, int strikeColor) {
        // Strike width and height come from the font's strike metrics scaled by the size. Example:
        // size 240, strike width 102, strike position 530 and 2048 units per em give a 11-twip
        // line about 62 twips above y; a double strike draws two lines one width above and below
        // that.
        double sw = (double) strikeSize * getStrWidth() / getUPerEm();
        double sp = (double) strikeSize * getStrPos() / getUPerEm();
        Coords C1 = new Coords(x1, (int) (y - sp));
        Coords C2 = new Coords(x2, (int) (y - sp));
        if (DocLayout.emitter.outputDisabled()) {
            return;
        }

        Log.logPrintf(3, "Strikethrough from x1=%d x2=%d at y=%d\n", x1, x2, C1.roundToIntY());
        DocLayout.emitter.gsave();
        DocLayout.emitter.setRGBColor(strikeColor);
        DocLayout.emitter.setLineWidth((int) sw);
        switch (strikeType) {
            default:
                break;
            case 1:
                DocLayout.emitter.drawLine(C1, C2);
                break;
            case 2:
                C2.y = C1.y = (int) (y - sp - sw);
                DocLayout.emitter.drawLine(C1, C2);
                C2.y = C1.y = (int) (y - sp + sw);
                DocLayout.emitter.drawLine(C1, C2);
        }
        DocLayout.emitter.grestore();
    }

    public static void resetGraphics() {
        // Only the colour and underline state are reset; strike, effect and shading state keep
        // their values.
        currentColor = -1;
        currentUnderline = 0;
        currentUnderlineColor = -1;
    }

    public static void reportUnsupported() {
        int i;

        if (numReplacedFonts > 0) {
            // Logs each name recorded as replaced.
            for (i = 0; i < numReplacedFonts; i++) {
                Log.logPrintf(1, "Unsupported font %s was replaced\n", unsupportedFonts[i]);
            }
        }
    }

    @Deprecated
    /**
     * Check if font is a known Asian font
     * 
     * @param fontName
     * @return
     */
    public static boolean asianFontName(String fontName) {
        // Exact, case-sensitive lookup in the hyphenated name set.
        return asianFontNames.contains(fontName);
    }

    /**
     * Checks if unicode character lies in one of the East Asian script and symbol blocks (Hangul, CJK, Kana,
     * Bopomofo, Yi, compatibility and fullwidth forms).
     * 
     * @param uni
     *            character
     * @return true if unicode character is East Asian.
     */
    public static boolean isEastAsian(char uni) {
        // Ranges include Hangul Jamo, CJK radicals, symbols and punctuation, kana, ideographs, Yi,
        // Hangul syllables, compatibility ideographs, compatibility forms and halfwidth and
        // fullwidth forms; for example 'A' is false and U+AC00 is true. A char cannot hold
        // supplementary code points, so those never match.
        if (uni < 0x1100) {
            return false;
        }
        if (uni >= 0x1100 && uni <= 0x11FF) {
            return true;
        }
        if (uni >= 0x2E80 && uni <= 0x2FD5) {
            return true;
        }
        if (uni >= 0x2FF0 && uni <= 0x2FFB) {
            return true;
        }
        if (uni >= 0x3000 && uni <= 0x319F) {
            return true;
        }
        if (uni >= 0x31F0 && uni <= 0x31FF) {
            return true;
        }
        if (uni >= 0x31C0 && uni <= 0x31EF) {
            return true;
        }
        if (uni >= 0x3200 && uni <= 0x4DFF) {
            return true;
        }
        if (uni >= 0x4A00 && uni <= 0x9FFF) {
            return true;
        }
        if (uni >= 0xA000 && uni <= 0xA4CF) {
            return true;
        }
        if (uni >= 0xA960 && uni <= 0xA97F) {
            return true;
        }
        if (uni >= 0xAC00 && uni <= 0xD7A3) {
            return true;
        }
        if (uni >= 0xD7B0 && uni <= 0xD7FF) {
            return true;
        }
        if (uni >= 0xF900 && uni <= 0xFAFF) {
            return true;
        }
        if (uni >= 0xFE20 && uni <= 0xFE6F) {
            return true;
        }
        if (uni >= 0xFF00 && uni <= 0xFFEF) {
            return true;
        }
        return false;
    }

    /**
     * Checks if font is a symbolic font
     * 
     * @param fontName
     *            font name
     */
    protected boolean symbolicFontName(String fontName) {
        // Exact, case-sensitive comparison against fixed hyphenated names.
        if (fontName.compareTo("Symbol") == 0) {
            return true;
        }
        if (fontName.compareTo("Webdings") == 0) {
            return true;
        }
        if (fontName.compareTo("Wingdings") == 0) {
            return true;
        }
        if (fontName.compareTo("Wingdings-2") == 0) {
            return true;
        }
        if (fontName.compareTo("Wingdings-3") == 0) {
            return true;
        }
        if (fontName.compareTo("ZapfDingbats-BT") == 0) {
            return true;
        }
        return false;
    }

    @Deprecated
    /**
     * Checks if the Windows font-name of target is a known Asian font.
     * @return <tt>true</tt> if the font is Asian, otherwise <tt>false</tt>.
     */
    public boolean asianFontName() {
        // Reads the cached family directly, so the font must already be resolved.
        return asianFontName(targetFontFamily.getWinName());
    }

    String getWinName() {
        // Also needs the family resolved.
        return targetFontFamily.getWinName();
    }

    /**
     * Checks if the font name of target is a symbolic font.
     * @return <tt>true</tt> if the font is symbolic, otherwise <tt>false</tt>.
     */
    public boolean symbolicFontName() {
        // Also needs the family resolved.
        return symbolicFontName(targetFontFamily.getWinName());
    }

    public float getMaxAscender(boolean withFudge) {
        // The fudged or raw ascender in twips, as filled by getFontMetricsCodings.
        if (withFudge) {
            return maxAscender;
        } else {
            return noFudgeMaxAsc;
        }
    }

    public float getMaxDescender(boolean withFudge) {
        if (withFudge) {
            return maxDescender;
        } else {
            return noFudgeMaxDesc;
        }
    }

    public static void jobEnd() {
        // Clears the replaced-font count between jobs; the names array is reused.
        numReplacedFonts = 0;
    }

    static void copyVerticalMetrics(TextProperties to, TextProperties from) {
        // Copies raw, unfudged font-unit values from the other font into this style through its
        // setters, before getFontMetricsCodings converts them.
        to.setMaxAscender(from.style_getMaxAscender(false));
        to.setMaxDescender(from.style_getMaxDescender(false));
        to.setLineGap(from.getLineGap());
    }

    public static boolean glyphIsBreakable(DocLayout layout, int code) {
        // False for characters in the listed CJK, kana, symbol, dingbat and fullwidth blocks, true
        // otherwise; for example U+3042 is false and 'a' is true. Outside Asian-font documents
        // U+F0BC is breakable again.
        boolean breakable = true;
        if (code >= 0x3000 && code <= 0x303D) {
            breakable = false; // CJK Symbols and Punctuation (3000 303F)
        }
        if (code >= 0x3041 && code <= 0x309F) {
            breakable = false; // Hiragana (3040 309F)
        }
        if (code >= 0x30A0 && code <= 0x30FF) {
            breakable = false; // Katakana (30A0 30FF)
        }
        if (code >= 0x3300 && code <= 0x33FF) {
            breakable = false; // CJK Compatibility (3300 33FF)
        }
        if (code >= 0x2600 && code <= 0x26FF) {
            breakable = false; // Miscellaneous Symbols (2600 26FF)
        }
        if (code >= 0x2700 && code <= 0x27BF) {
            breakable = false; // Dingbats (2700 27BF)
        }
        if (code >= 0x3400 && code <= 0x4DBF) {
            breakable = false; // CJK Unified Ideographs Extension A (3400 4DBF)
        }
        if (code >= 0x4E00 && code <= 0x62FF) {
            breakable = false; // CJK Unified Ideographs (4E00 9FFF) ...
        }
        if (code >= 0x6300 && code <= 0x77FF) {
            breakable = false; // "
        }
        if (code >= 0x7800 && code <= 0x8CFF) {
            breakable = false; // "
        }
        if (code >= 0x8D00 && code <= 0x9FFF) {
            breakable = false; // "
        }
        if (code >= 0xF900 && code <= 0xFAFF) {
            breakable = false; // CJK Compatibility Ideographs (F900 FAFF)
        }
        if (code >= 0xF900 && code <= 0xFAFF) {
            breakable = false; // CJK Compatibility Ideographs (F900 FAFF)
        }
        if (code >= 0xFE30 && code <= 0xFE4F) {
            breakable = false; // CJK Compatibility Forms (FE30 FE4F)
        }
        if (code >= 0xFF01 && code <= 0xFFEE) {
            breakable = false; // Halfwidth and Fullwidth Forms (FF00 FFEF)
        }
        if (code == 0xFF0C) {
            breakable = false; // Fullwidth comma
        }

        if (layout != null && !layout.asianFont) {
            // Only relevant for Western flow
            if (code == 61628/* 0xF0BC */) {
                breakable = true;
            }
        }

        return breakable;
    }

    public boolean allowKerning() {
        // Example: kern 20 allows kerning at 24 half-points but not at 18.
        if ((kern > 0) && (halfPoints >= kern)) {
            return true;
        }
        return false;
    }

    public AsianTypography getAsianTypo() {
        // May be null; copyFrom stores the result of the source's copy().
        return asianTypo;
    }

    public void setAsianTypo(AsianTypography asianTypo) {
        this.asianTypo = asianTypo;
    }

    private double getShadingAdjustmentX(DocLayout dl, TextLayout layout, double inshadingendx) {
        // Shift for gap shading around images: when the end is non-zero and not at the run's x, it
        // returns the run's x minus the end if an image is behind the line and 0 otherwise; when
        // they match or the end is zero it returns the end itself. Example: run at 3000, end at
        // 2500, image behind → 500.
        double shiftX = 0;
        if ((int) layout.point.x != inshadingendx && inshadingendx != 0) {
            if (checkImageBehine(dl, layout)) {
                shiftX = layout.point.x - inshadingendx;
            }
        } else {
            return inshadingendx;
        }
        return shiftX;

    }

	private boolean checkImageBehine(DocLayout dl, TextLayout layout) {

		boolean rvalue = false;
		if (dl==null || dl.behindTextBoxList==null || dl.behindTextBoxList.size()<=0)
			return rvalue;

		Vector templist = dl.behindTextBoxList;
		for (int i=0; i<templist.size(); i++) {
			DrawingBox dbox = (DrawingBox) templist.elementAt(i);

			BoxProperties thisbox = null;
			thisbox = dbox.box;

			if (!thisbox.printed)
				continue;
			if (thisbox.story!=null)
				continue;

			if (thisbox.boxLayoutType!=BoxLayoutType.TIGHT_WRAPBOTH && thisbox.boxLayoutType!=BoxLayoutType.THROUGH_WRAPBOTH
					&& !(thisbox.boxLayoutType == BoxLayoutType.BEHINDTEXT && layout.paragraph.autoForegroundColor&&layout.paragraph.autoBackgroundColor))
				continue;

			double my = (thisbox.getPoint().y+(thisbox.getBottomOffset()-thisbox.getTopOffset()));
			if (layout.lineBottom<thisbox.getPoint().y || layout.lineTop> my)
				continue;

			return true;
		}

		return rvalue;
	}
	private double getShadingIncreasementX(DocLayout dl, TextLayout layout, double currentx) {

		double shiftX = 0.0;
		if (dl==null || dl.behindTextBoxList==null || dl.behindTextBoxList.size()<=0) {
			shiftX = layout.paragraph.endPoint.x - layout.paragraph.startPoint.x - layout.paragraph.borders.getPatternWidthTwips(3)/2.0;
			return shiftX;
		}

		Vector templist = dl.behindTextBoxList;
		for (int i=0; i<templist.size(); i++) {
			DrawingBox dbox = (DrawingBox) templist.elementAt(i);

			BoxProperties thisbox = null;
			thisbox = dbox.box;

			if (!thisbox.printed)
				continue;
			if (thisbox.story!=null)
				continue;

			if (thisbox.boxLayoutType!=BoxLayoutType.TIGHT_WRAPBOTH && thisbox.boxLayoutType!=BoxLayoutType.THROUGH_WRAPBOTH)
				continue;

			double my = (thisbox.getPoint().y+(thisbox.getBottomOffset()-thisbox.getTopOffset()));
			if (layout.lineBottom<thisbox.getPoint().y || layout.lineTop> my)
				continue;
			if (currentx < (thisbox.getPoint().x-thisbox.leftMargin))
				return (thisbox.getPoint().x-thisbox.leftMargin);
			else if (Double.compare(currentx, thisbox.getPoint().x-thisbox.leftMargin)==0)
				return ((thisbox.getPoint().x+(thisbox.getRightOffset()-thisbox.getLeftOffset()))+thisbox.rightMargin);
		}

		shiftX = layout.paragraph.endPoint.x - layout.paragraph.startPoint.x - layout.paragraph.borders.getPatternWidthTwips(3)/2.0;
		return shiftX;
	}

	private double getShadingAdjustmentY(TextLayout layout, boolean prevParaShaded) {
		// Only a paragraph's first line moves: by the space to its top border, or by the previous
		// paragraph's space after plus this one's space before when the previous paragraph was
		// shaded.
		double shiftY = 0.0;

		if(layout.lineNo == 1) {
			if (layout.paragraph.firstAfterBorder)
			{
				shiftY = layout.paragraph.text2top;
			}
			else if(prevParaShaded)
				shiftY =  layout.paragraph.prevParaSpaceAfter + layout.paragraph.effectiveSpaceBefore;
		}
		return shiftY;

	}
	@Override
	public void setExtendedUnicodeWidth(boolean extended)
	{
		this.extendedUnicodeWidth = extended;
	}
	@Override
	public void setSlanted(boolean slanted)
	{
		this.slanted = slanted;
	}
	@Override
	public void setEmboldened(boolean emboldened)
	{
		this.emboldened = emboldened;
	}
	@Override
	public boolean getExtendedUnicodeWidth()
	{
		return this.extendedUnicodeWidth;   	
	}
	@Override
	public FontMetrics getFontMetrics() {
		// Any exception while resolving the style yields null, as does a style that is not
		// PSTargetFontStyle.
		FontMetrics result = null;
		try {
			ITargetFontStyle tfs = getTargetFontStyle();
			if (tfs instanceof PSTargetFontStyle) {
				result = ((PSTargetFontStyle) tfs).getFontMetrics();
			}
		} catch(Exception e) {
		}
		return result;
	}
	@Override
	public  boolean			isBold() {return bold;}
	@Override
	public  boolean			isItalic() {return italic;}		

	@Override
	public  String			getRequestedTargetFontName() {return requestedTargetFontName;}
	@Override
	public  boolean 		isAsianFontName() { return asianFontName(); }
	/**
	 * Exact match ignoring case, so "ko-KR" from langIDToString qualifies.
	 */
	public  boolean 		isKorean() {
		if(getAsianLang()!= null && getAsianLang().equalsIgnoreCase("ko-kr"))
			return true;
		return false;
	}
	/**
	 * Any language containing "zh", for example "zh-TW".
	 */
	public  boolean 		isChinese() {
		if((getAsianLang()!= null)&&(getAsianLang().contains("zh")))
			return true;
		return false;
	}
	/**
	 * Under ApplicationInfo.isPowerPoint() a language containing "en" gives altLangEastAsia, a
	 * missing language gives null and any other gives the language itself; otherwise
	 * altLangEastAsia. Example: "en-US" with "ja-JP" gives "ja-JP".
	 */
	public String getAsianLang() {
		String eastAsianLang = null;
		if (ApplicationInfo.isPowerPoint()) {
			if (lang!= null && lang.contains("en" )) {
				if(altLangEastAsia != null) {
					eastAsianLang = altLangEastAsia;
				}
			} else {
				eastAsianLang = lang;
			}
		} else {
			eastAsianLang = altLangEastAsia;
		}
		return eastAsianLang;
	}
	/**
	 * Same rule as getAsianLang in that mode, still using altLangEastAsia; otherwise bidiLang.
	 */
	public String getBiDiLang() {
		String bidiLanguage = null;
		if (ApplicationInfo.isPowerPoint()) {
			if (lang!= null && lang.contains("en" )) {
				if(altLangEastAsia != null) {
					bidiLanguage = altLangEastAsia;
				}
			} else {
				bidiLanguage = lang;
			}
		} else {
			bidiLanguage = bidiLang;
		}
		return bidiLanguage;
	}
	/**
	 * The East Asian language is chosen as in getAsianLang and counts when it contains "ja", "zh"
	 * or "ko".
	 */
	public boolean			isAsianLang() {
		String eastAsianLang = null;
		if (ApplicationInfo.isPowerPoint()) {
			if (lang!= null && lang.contains("en" )) {
				if(altLangEastAsia != null) {
					eastAsianLang = altLangEastAsia;
				}
			} else {
				eastAsianLang = lang;
			}
		} else {
			eastAsianLang = altLangEastAsia;
		}

		if (eastAsianLang!=null && (eastAsianLang.contains("ja") || eastAsianLang.contains("zh") || eastAsianLang.contains("ko")))
		{
			return true;
		}
		return false;
	}
	/**
	 * Printable ASCII, Latin-1 from U+00A0, and general punctuation from U+200E to U+2027 and
	 * U+2030 to U+205E; the dash and quote checks fall within those ranges.
	 */
	public static boolean isLatinGlyph(int c) {
		boolean result = false;
		//Latin glyphs
		if ((c >= 0x0020) && (c <= 0x007E) ) {
			result = true;
		}
		if ((c >= 0x00A0) && (c <= 0x00FF) ) {
			result = true;
		}
		if (c == 0x2013 ||
				c == 0x201C ||
				c == 0x201D ||
				c == 0x2018 ||
				c == 0x2019) {
			result = true;
		}
		//General punctuation
		if ((c >= 0x200E) && (c <= 0x2027) ) {
			result = true;
		}
		if ((c >= 0x2030) && (c <= 0x205E) ) {
			result = true;
		}
		return result;
	}
	@Override
	public 	boolean	 isSymbolicFontName() { return symbolicFontName(); }

	@Override
	public TextFlow     getTextFlow() { return textFlow; }
	@Override
	public 	  boolean		isVerticalWriting() {return verticalWriting;};
	@Override
	public 	boolean isGlyphIndString() { return glyphIndString; }
	@Override
	public 	double     getEmboldeningFactor() { return emboldeningFactor; }
	@Override
	public double getRotation() { return rotation; }
	@Override
	public MultiMaster     getMultiMaster() { return multiMaster; }
	@Override
	public boolean         isForceFullWidth() { return forceFullWidth==true; }
	@Override
	public boolean		isSmallcaps() { return inSmallcaps; }
	@Override
	public boolean			hasThai() { return containsThai; }
	@Override
	public boolean			hasHindi() { return containsHindi; }

	@Override
	public boolean 		isOutline(){ return outline;}

	@Override
	public boolean			isSlanted() {return slanted;}

	@Override
	public   int			getItalicAngle() {return italicAngle;}
	@Override
	public  int 		getSpaceAfter() { 
		// Grid mode 1 adds the truncated pitch delta, for example 12.7 + 20 → 32.
		if (doc.page.grid == 1)
		{
			return (int)charPitchDelta + spaceAfter;
		} else {
			return spaceAfter;	
		}
	}
	@Override
	public boolean		paintingGlyphs() {return paintGlyphs; }

	@Override
	public boolean 		isShadow() {return shadow;};
	@Override
	public boolean			isEmboldened() {return emboldened;}

	@Override
	public   void			setOutline(boolean b) { outline = b; }
	@Override
	public ITargetFontStyle getTargetFontStyle() {
		// Resolves the font on first use; every metric getter goes through here.
		if (targetFontStyle == null) getTargetFontFamily();
		return targetFontStyle; 
	} 
	@Override
	public String getEastAsia() {return altLangEastAsia; }
	@Override
	public double			getScaleX() {return scaleX;}

	@Override
	public double			getScaleY() {return scaleY;}

	@Override
	public void setRequestedTargetFontName(String requestedTargetFontName) {
		// Spaces become hyphens and the cached font is dropped, so the next lookup uses the new
		// name.
		this.requestedTargetFontName = requestedTargetFontName.replace(' ', '-'); 
		this.targetFontFamily = null;
		this.targetFontStyle = null;
	} // spaces become hyphens
	public void setCharCarriageReturn(boolean isCarriageReturn) { charIsCarriageReturn = isCarriageReturn; }
	/**
	 * Font metrics in font units, each resolving the style on demand.
	 */
	private short getUlWidth() { return getTargetFontStyle().getUlWidth(); }
	private short getUPerEm() { return getTargetFontStyle().getUPerEm(); }
	private short getUlPos() { return getTargetFontStyle().getUlPos(); }
	private short getStrWidth() { return getTargetFontStyle().getStrWidth(); }
	private short getStrPos() { return getTargetFontStyle().getStrPos(); }
	private short getYMax() { return getTargetFontStyle().getYMax(); }

	public boolean isSectionBreakChar() {
		return sectionBreakChar;
	}

	public void setSectionBreakChar(boolean sectionBreakChar) {
		this.sectionBreakChar = sectionBreakChar;
	}

	public int getTextWrappingBreak() {
		return textWrappingBreak;
	}

	public void setTextWrappingBreak(int textWrappingBreak) {
		this.textWrappingBreak = textWrappingBreak;
	}

	private short style_getMaxDescender(boolean applyFudgeFactor) {
		boolean useFudge = false;
		if (applyFudgeFactor) {
			// The fudge applies only when asked and when the document reports a vertical
			// adjustment for these properties.
			useFudge = doc.useTextPropsVerticalAdjustment(this);
		}
		return getTargetFontStyle().getMaxDescender(requestedTargetFontName, useFudge);
	}

	private short style_getMaxAscender(boolean applyFudgeFactor) {
		boolean useFudge = false;
		if (applyFudgeFactor) {
			useFudge = doc.useTextPropsVerticalAdjustment(this);
		}
		return getTargetFontStyle().getMaxAscender(requestedTargetFontName, useFudge);
	}

	/**
	 * Line gap in font units: a zero gap for an Asian font gets a tenth of the em when the
	 * paragraph has no extra gap and the fudge applies, for example 100 of 1000; vertical flows
	 * then multiply by getRotatedVerticalFudge, 1.8 for one font in the isWord mode, so 100
	 * becomes 180.
	 */
	private short getLineGap() { 
		short lineGap = getTargetFontStyle().getLineGap(requestedTargetFontName);
		if(lineGap==0 && isAsianFontName() && !doc.paragraph.extraVerticalLineGap && useLineGapFudge(requestedTargetFontName)){
			// Asian fonts without a line gap get a tenth of the em
			lineGap = (short)(getUPerEm()*0.1);
		}
		if (textFlow != null)
		{
			if (textFlow.isVertical())
			{
				// Widen the line gap for Times New Roman in vertical writing.
				lineGap = (short) (lineGap * getRotatedVerticalFudge(requestedTargetFontName));
			}
		} 
		return lineGap;
	}
	private double getRotatedVerticalFudge(String targetFontName) {
		// 1.8 only for the named font under ApplicationInfo.isWord(), else 1.0.
		if( ApplicationInfo.isWord() && targetFontName.equals("Times-New-Roman") )
		{
			return 1.8;
		}
		else
		{
			return 1.0;
		}
	}
	private boolean useLineGapFudge(String targetFontName) {
		// The fudge is skipped only in the isWord mode on horizontal pages and flows when the
		// font, or its alias, has a known vertical adjustment.
		if (ApplicationInfo.isWord() && doc.page.getTextFlow().isHorizontal() && doc.currentTextFlow(false).isHorizontal()) {
			//maps the font to its alias, if any
			String requestedFont = targetFontName;
			String fontAlias = TargetFontSpec.alias(requestedFont);
			if (fontAlias != null) requestedFont = fontAlias;
			if (doc.fontHasKnownVerticalAdjustment(requestedFont)) return false;		
		}
		return true;
	}

	private short[] getWidths() { 
		// Width table in font units indexed by character code, used by charWidth.
		return getTargetFontStyle().getWidths();
	}
	public short getFixedPitch() {
		return getTargetFontStyle().getFixedPitch();
	}

	public short getEncoding() { 
		return getTargetFontStyle().getEncoding();
	}
	private double family_getEmboldeningFactor() { 
		return getTargetFontFamily().getEmboldeningFactor();
	}
	private MultiMaster family_getMultiMaster() { 
		return getTargetFontFamily().getMultiMaster();
	}

	private void setMaxAscender(short s) {
		// These write into the shared style object, so every user of that style sees the new
		// value.
		getTargetFontStyle().setMaxAscender(s);
	}
	private void setMaxDescender(short s) {
		getTargetFontStyle().setMaxDescender(s);
	}
	private void setLineGap(short s) {
		getTargetFontStyle().setLineGap(s);
	}
	public boolean isParaEndChar() {
		// Reported only under ApplicationInfo.isWord().
		return paraEndChar && ApplicationInfo.isWord();
	}
	public void setParaEndChar(boolean paraEndChar) {
		this.paraEndChar = paraEndChar;
	}

	@Override
	public void setMultiMaster(MultiMaster multiMaster) {
		this.multiMaster = multiMaster;
	}
	public void setAltLangEastAsia(int val) {
		// Unknown language IDs store null.
		altLangEastAsia = langIDToString(val);
	}

	public void setLang(int val) {
		lang = langIDToString(val);
	}
	/**
	 * Maps the listed numeric language IDs to tags, for example 1041 → "ja-JP" and 2052 → "zh-CN";
	 * any other value gives null.
	 */
	private String langIDToString(int val) {
		String lang = null;
		switch(val) {
		case 1025: //ar-SA
			lang = "ar-SA";
			break;
		case 1042: //ko-KR
			lang = "ko-KR";
			break;
		case 1033: //en-US
			lang = "en-US";
			break;
		case 1041: //ja-JP
			lang = "ja-JP";
			break;
		case 1028: //zh-TW
			lang = "zh-TW";
			break;
		case 2052: //zh-CN
			lang = "zh-CN"; 
			break;
		case 3076: //zh-HK
			lang = "zh-HK"; 
			break;
		case 4100: //zh-SG
			lang = "zh-SG"; 
			break;
		case 5124: //zh-MO
			lang = "zh-MO"; 
			break;
		default :
			lang = null;
		}
		return lang;
	}
	public void setStackedCharSpacingAdjust(double perGlyphSpace) {
		// Extra per-glyph spacing that textWidth adds after every character.
		stackedCharSpacingAdjust = perGlyphSpace;
	}
	public double getStackedCharSpacingAdjust() {
		return stackedCharSpacingAdjust;
	}

	/**
	 * Sets rotation and vertical-writing state for a glyph. Rotated glyphs take glyphRot as
	 * rotation; outside text boxes the flow is taken and vertical writing turned on, except for
	 * non-Asian vertical glyphs in the two named fonts. Text boxes take the flow and write
	 * vertically only when not rotated, and translated glyphs never write vertically.
	 */
	public void setVertWritingParams(boolean rotate, boolean breakable, boolean translatedGlyph, TextFlow txtFlow, boolean txtBox,int glyphRot, boolean nonAsianVertGlyph) {
		//Horizontal text flow leaves the text flow properties untouched.
		if(txtFlow.isHorizontal())
			return;

		if(rotate) {
			setRotation(glyphRot);
			setVertWGlyphRot(glyphRot);

			if (!txtBox) {
				textFlow = txtFlow;
				if(txtFlow.isVertical()) { 
					verticalWriting = true;
					//if non-asian vert. glyph in normal text and non-asian font, then use rotation and normal text.
					if (nonAsianVertGlyph && (requestedTargetFontName.equalsIgnoreCase("calibri") || requestedTargetFontName.equalsIgnoreCase("arial")))
						verticalWriting =false;
				}
			}
		} 
		if(txtBox) {
			textFlow = txtFlow;
			if(!rotate) {
				verticalWriting = true;
			}else{
				verticalWriting =false;
			}
		}	
		if(translatedGlyph) {
			verticalWriting = false;
		}
	}

	public void setTextFlow(TextFlow tf) {
		textFlow = tf;
	}

	public boolean hasTextEffects() {
		// True when any of the effect, line, fill or image fill properties is set.
		if ((textEffectsProps==null) && (textLineProps==null) &&
				(textFillProps==null)&&(textFillImageProps==null)){
			return false;
		}else
			return true;
	}
	private static Coords getShadingEnd() {
		// Static, shared across runs and lines; the sentinel value 1E06 means unset.
		return shadingEnd;
	}
	/**
	 * Records where shading ended: reset stores the sentinel; otherwise the end is the run start
	 * less its grid span, advanced by textSpan. A two-lines box keeps a wider earlier end, and
	 * vertical-writing text on a horizontal page lifts y by the line ascender. A null layout
	 * without reset leaves the end unchanged.
	 */
	public static void setShadingEndX(double textSpan, TextLayout layout, boolean reset, DocLayout docL) {
		if (reset) {
			shadingEnd = new Coords(1E06, 1E06);
			return;
		}
		if (layout==null) return;
		TextFlow lboxtxtflow = TextFlow.HOR_LTR;
		if (layout.lBox != null) {
			lboxtxtflow = layout.lBox.getTextFlow();    	
		}    	    	
		Coords pos = Coords.advance(layout.point, (-layout.getGridSpanBeforeAfterText()), 0.0, lboxtxtflow);
		Coords lastmaxshading = shadingEnd;
		shadingEnd = pos;
		if (textSpan!=0) {

			shadingEnd = Coords.advance(pos,  textSpan, 0.0, lboxtxtflow);
			if(layout.lBox != null && (layout.lBox.isTwoLinesBox()) ) {
				TwoLinesBox temp = (TwoLinesBox) layout.lBox;
				// Keep the wider shading end reached before a two-lines box
				if(temp.twoLines!=null) {
					if(lastmaxshading.x > shadingEnd.x && lastmaxshading.x != 1000000) {
						shadingEnd.x = lastmaxshading.x;
					}
				}
			}
			if(layout.textProps != null && layout.textProps.isVerticalWriting())
				if(docL.page.getTextFlow().isHorizontal())
					shadingEnd.y-=layout.maxLineAscender;    	
		}	        
	}
	/**
	 * Package-private getter; setKumimoji and copyFrom set the value.
	 */
	boolean isKumimoji() {return kumimoji;}
	public void setKumimoji(boolean val){kumimoji = val;}
	/**
	 * Shared border flag; handleTextBorder opens it at a border's first run and closes it at the
	 * last.
	 */
	public static void setDrawingTextBorder(boolean drawBorder) {
		drawingTextBorder= drawBorder ;
	}
	public static boolean getDrawingTextBorder() {
		return drawingTextBorder;
	}
	/**
	 * Underlines an inline object across its width, using the width itself as the size for
	 * thickness and offset, with the object's underline type and an unset colour as black; it
	 * leaves no pending underline.
	 */
	public void drawInlineObjectUnderLine(TextLayout inlineTextL) {

		int curUnderline;
		int curUnderlineColor;
		curUnderline = inlineTextL.textProps.underline;
		curUnderlineColor = inlineTextL.textProps.rgbUnderline;
		if(curUnderlineColor == -1)
			curUnderlineColor = 0;

		TextFlow lBoxTextFlow = inlineTextL.getContaingLBoxTextFlow();

		double lineEnd = Coords.advanceInTxtAxis((int)inlineTextL.point.x,inlineTextL.width(),inlineTextL.getContaingLBoxTextFlow());

		double uw =  (double) (int)  inlineTextL.width()* getUlWidth() / getUPerEm();
		double up = -(double) (int)  inlineTextL.width() * getUlPos()   / getUPerEm() + uw/2;
		drawUnderline((int)inlineTextL.point.txtAdvanceAxis(lBoxTextFlow), (int)lineEnd,(int)inlineTextL.point.lineAdvanceAxis(lBoxTextFlow),(int)inlineTextL.width(),curUnderline, curUnderlineColor, false,inlineTextL.getContaingLBoxTextFlow(), false,getVertWGlyphRot(),getRotation(),uw,up,false);
		currentUnderline = 0;
	} 
	public static TextFlow textVerticalType2textFlow(int vType){
		// Valid for 0 to 6; other values throw ArrayIndexOutOfBoundsException.
		return textVertMapping[vType];
	}
	public static TextFlow mapToIncludeParaRTL(TextFlow tFlow) {
		// Right-to-left paragraph versions of the four base flows; other flows are returned
		// unchanged.
		if (tFlow == TextFlow.HOR_LTR) {
			return TextFlow.HOR_RTL;
		} 
		else if (tFlow == TextFlow.TB_LTR) {
			return TextFlow.TB_LTR_RTL;
		}
		else if (tFlow == TextFlow.TB_RTL) {
			return TextFlow.TB_RTL_RTL;
		}
		else if (tFlow == TextFlow.BT_LTR) {
			return TextFlow.BT_LTR_RTL;
		}
		else {
			return tFlow;
		}
	}
	public float getTxtEffectExtent() {
		// Added to height() for effect space.
		return txtEffectExtent;
	}
	public void setTxtEffectExtent(float txtEffectExtent) {
		this.txtEffectExtent = txtEffectExtent;
	}
	private TextLayout getPrevTxtLayout() {
		return prevTxtLayout;
	}
	void setPrevTxtLayout(TextLayout prevTxtLayout) {
		// Set by layout code; FontOut and LineOut read it to draw pending underlines with the
		// earlier run's metrics.
		this.prevTxtLayout = prevTxtLayout;
	}
	public void setRotation(double rotation) { this.rotation = rotation; }

	double getVertWGlyphRot() { return vertWGlyphRot; }
	void setVertWGlyphRot(double vertWGlyphRot) { this.vertWGlyphRot = vertWGlyphRot; }

	public boolean isRtl() {
		return rtl;
	}

	public void setRtl(boolean rtl) {
		this.rtl = rtl;
	}
	public static boolean isCSGlyph(int c)
	{
		if ( (c>=0x600) && (c<=0x6FF) ) return true;
		if ( (c>=0xFE70) && (c<=0xFEFF) ) return true;
		if ( (c>=0x0590) && (c<=0x05FF) ) return true;

		return false;
	}
	public static boolean containsHebrewGlyph(String text) {
		// Hebrew block only.
		for (int i=0; i<text.length(); i++) {
			char c = text.charAt(i);
			if ( (c >= 0x0590) && (c <= 0x05FF) )  return true;
		}
		return false;
	}
	public static boolean isLatinPunctuation(int c) {
		// Space through '/' and the backslash; other ASCII punctuation does not count.
		boolean result = false;
		//Latin punctuation
		if ((c >= 0x0020) && (c <= 0x002F) ) {
			result = true;
		}
		if (c == 0x005C) {
			result = true;
		}
		return result;
	}
	static boolean isLatinNumber(int latinChar) {
		// ASCII and fullwidth digits.
		if((latinChar >= 0x0030 && latinChar <= 0x0039)) // '0' - '9' (0x30 - 0x39)
		{
			return true;
		}

		if((latinChar >= 0xFF10 && latinChar <= 0xFF19)) // Full width numbers.
		{
			return true;
		}
		return false;
	}

	static boolean isLatinAlphabet(int latinChar) {
		// ASCII and fullwidth letters.
		if (((latinChar >= 'A') && (latinChar <= 'Z')) ||
				((latinChar >= 'a') && (latinChar <= 'z')) ||
				((latinChar >= (char) 0xFF21) && (latinChar <= (char) 0xFF3A)) ||	// fullwidth 'A'-'Z'
				((latinChar >= (char) 0xFF41) && (latinChar <= (char) 0xFF5A)) ) {	// fullwidth 'a'-'z'
			return true;
		}
		return false;
	}

	public static boolean isCSString(String str) {
		// True only for a non-empty string made entirely of these glyphs; the empty string gives
		// false.
		boolean csString = false;
		for (int i = 0; i < str.length(); i++) {
			if (!isCSGlyph(str.charAt(i)))
				return false;
			csString = true;
		}
		return csString;
	}

	public static boolean containsCSGlyph(String str) {
		for (int i = 0; i < str.length(); i++) {
			if (isCSGlyph(str.charAt(i)))
				return true;
		}
		return false;
	}
	public static boolean containsLatinNumber(String str) {
		for (int i = 0; i < str.length(); i++) {
			if (isLatinNumber(str.charAt(i)))
				return true;
		}
		return false;
	}

	public static boolean containsLatinPunctutation(String str) {
		for (int i = 0; i < str.length(); i++) {
			if (isLatinPunctuation(str.charAt(i)))
				return true;
		}
		return false;
	}

	public static boolean containsEastAsian(String str) {
		for (int i = 0; i < str.length(); i++) {
			if (isEastAsian(str.charAt(i)))
				return true;
		}
		return false;
	}

	public static boolean isLatinString(String text) {
		// True when every character is a letter, digit, space or the punctuation above; the empty
		// string gives true.
		boolean isLatin = true;
		for (int i = 0; i < text.length(); i++) {
			char charCode = text.charAt(i);
			if (isLatinAlphabet(charCode) || isLatinNumber(charCode) || charCode == ' ' || isLatinPunctuation(charCode))
				continue;
			return false;
		}
		return isLatin;
	}

    public void swapScaleForVerticalGlyphs() {
    	// Exchanges the scales so a glyph turned for vertical text keeps its stretch in the right
    	// direction.
    	double temp = scaleX;
    	scaleX = scaleY;
    	scaleY = temp;
    }


	public void drawBoxUnderline (TextLayout textEfflayout, LayoutBox lBox, TextLayout layout) {
		// Underlines a box from a layout's position, spanning the effect layout's top-to-bottom
		// height along the text axis; the thickness uses the effect layout's size times this
		// object's size ratio, which the sum and count reduce to, while the offset scales with the
		// span.
		if (lBox == null || textEfflayout == null || textEfflayout.textProps == null)
			return;
		int curUnderline = textEfflayout.textProps.underline;
		int curUnderlineColor = textEfflayout.textProps.rgbUnderline;

		TextFlow tFlow = textEfflayout.getContaingLBoxTextFlow();
		int sumUnderlineSz = (int) (textEfflayout.textProps.pointSizeTwips * sizeRatio * textEfflayout.text.length());
		int numUnderlineSz = textEfflayout.text.length();
		int ulSize = sumUnderlineSz / numUnderlineSz;
		Coords uPos = adjustUnderLinePosition(layout.point, tFlow, layout);

		boolean underLineOnTop = textEfflayout.textProps.isUnderLineOnLineTop(getTextFlowIncludePageBody(layout));

		double boxTextAxisSpan = 0;
		if (lBox != null) {
			boxTextAxisSpan = textEfflayout.topBottomHt;
		}
		double  txtWidth = boxTextAxisSpan;

		// an unset underline colour (-1) falls back to 0 (black)
		if (curUnderlineColor == -1) curUnderlineColor = 0;

		TextFlow lBoxTextFlow = textEfflayout.getContaingLBoxTextFlow();
		Coords lineEnd = Coords.advance(uPos, boxTextAxisSpan, 0, tFlow);

		double uw = ulSize * (double) getUlWidth() / getUPerEm();
		double up = -(int)txtWidth * (double) getUlPos() / getUPerEm() + uw/2;

		drawUnderline((int)uPos.txtAdvanceAxis(lBoxTextFlow), (int)lineEnd.txtAdvanceAxis(tFlow),
				 (int)uPos.lineAdvanceAxis(lBoxTextFlow), (int)boxTextAxisSpan,
				 curUnderline, curUnderlineColor, false,
				 tFlow, underLineOnTop,
				 getVertWGlyphRot(), getRotation(), uw, up, false);
		currentUnderline = 0;
	}


	public TextProperties scaleFont(DocLayout dl) {
		// Returns a copy bound to dl with its size reset from halfPoints and its metrics reloaded
		// from this object's font family; this object is not changed.
		TextProperties lTxtProps = new TextProperties( this);
		lTxtProps.doc = dl;

		lTxtProps.pointSizeTwips = this.halfPoints * 10;

		// refresh codings & metrics for the target font family
		lTxtProps.getFontMetricsCodings(getTargetFontFamily());

		return lTxtProps;
	}


	/** @return the Space After value parsed for this style */
	int getParsedSpaceAfter() {
		// Package-private; copyFrom and canShare read it through here.
		return parsedSpaceAfter;
	}

	public float getFixedWidth() {
		return fixedWidth;
	}


	public void setFixedWidth(float fixedWidth) {
		this.fixedWidth = fixedWidth;
	}



	public void setParsedSpaceAfter(int parsedSpaceAfter) {
		this.parsedSpaceAfter = parsedSpaceAfter;
	}

	double getFitTextWidth() {
		return fitTextWidth;
	}

	public void setFitTextWidth(float fitTextWidth) {
		this.fitTextWidth = fitTextWidth;
	}

	String getFitTextString() {
		return fitTextString;
	}

	public void setFitTextString(String fitTextString) {
		this.fitTextString = fitTextString;
	}


	/** For numbered lists: the value the numbering starts at */
	public String getNumberFormatStartAt() {
		return numberFormatStartAt;
	}

	public void setNumberFormatStartAt(String numberFormatStartAt) {
		this.numberFormatStartAt = numberFormatStartAt;
	}


	private boolean isInScript () {
		// Any positive iss counts, so both super- and subscript use the script ratio.
		return (iss > 0);
	}


	public String getHyperlinkTarget() { return hyperlinkTarget; }
	/**
	 * canShare compares targets case-insensitively, with null matching only null.
	 */
	public void setHyperlinkTarget (String link) {
 		hyperlinkTarget = link;
	}

	/**
	 * Stored and copied; nothing in this class reads it besides the getter.
	 */
	public void setLastRenderedPageBreak(boolean lastPageBreak) {
		lastPageBreakHint = lastPageBreak;
	}


	public boolean getLastRenderedPageBreak() {
		return lastPageBreakHint;
	}
}
