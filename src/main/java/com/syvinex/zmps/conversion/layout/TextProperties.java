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

public class TextProperties implements ITextProperties {

  public int contentID;
  public int formatID = 0;
  public String formatDesc = null;
  private String numberFormatStartAt = null;
  public String bookMarkName = null;
  public String styleRef = null;
  private String hyperlinkTarget = null;
  public String requestedTargetFontName;
  public String replacementSymbolFontName = null;
  public String asianAlternateTargetFontName = null;
  public String latinAlternateTargetFontName = null;
  private boolean hintEastAsia = false;
  public int prstTextWarpType = -1;
  public int[] prstTextWarpAdjustValues;
  public boolean wordArtCompatibility;
  public Wordart wordArt = null;
  TextFlow textFlow = TextFlow.HOR_LTR;

  private static final int noPosit = 0;
  private static final String[] noFeatures = {"FontPosition"};
  private static int[] missingCounts = null;

  /* Information needed to calculate the next segment's start point. */
  public static int currentColor = -1;
  private static int currentUnderline = 0;
  private static int sumUnderlineSize = 0;
  private static int numUnderlineSize = 0;
  private static int currentUnderlineColor = -1;
  private static int underlineColor;
  private static int underlineTxtAxisStart;
  private static int underlineTxtAxisEnd;
  private static int underlineSize;
  private static int lastUnderlineTxtAxisEnd;
  private static int underlinePosLineAxis;
  private static int currentStrike = 0;
  private static int strikeColor;
  private static int strikeSize;
  private static int strikeStartX;
  private static int strikeEndX;
  private static int strikeY;
  private static int lastIss = 0;
  public double currentScriptRatio = SCRIPTRATIO;

  /* Use isExcelNumberFormat flag to distinguish Excel number format string from others */
  public boolean isExcelNumberFormat = false;

  private ITargetFontFamily targetFontFamily = null;
  private ITargetFontStyle targetFontStyle = null;

  private static int shiftY;
  public float superscript_shiftY_ratio = 0.45f;
  public float subscript_shiftY_ratio = 0.15f;

  private static boolean insideSegment;
  private static boolean underlineStarted;
  private static boolean extendWordArtUnderline = false;
  private static int sumInsideSegmentSize;
  private static int numInsideSegmentSize;
  private static boolean underlineOutline;
  private static boolean lastShadow;
  private static boolean lastDoubleShadow;
  private static boolean lastEmboss;
  private static boolean lastImprint;

  private static boolean charShading = false;
  private static boolean paraShading = false;
  private static boolean drawingTextBorder = false;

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
  private AsianTypography asianTypo = null;
  private double stackedCharSpacingAdjust;
  private boolean kumimoji;
  private TextLayout prevTxtLayout;

  private static final int shadingReset = 1000000;
  private static Coords shadingEnd = new Coords(shadingReset, shadingReset);
  private static boolean firstParaShading = true;

  public static final int FORMAT_NONE = 0;
  public static final int FORMAT_PAGENUMBER_CONSECUTIVE = 1;
  public static final int FORMAT_TOTAL_PAGES = 2;
  public static final int FORMAT_SAVEDATE = 4;
  public static final int FORMAT_TABLE_CONTENT_PAGEREF = 3;
  public static final int FORMAT_STYLE_REF = 4;
  public static final int FORMAT_COMMENTS_PPT= 5;

  private static final double SCRIPTRATIO = 0.646;
  private static final short twipsPerHalfPoint = 10;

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
  public int spaceAfter;
  private float fixedWidth;
  public float charPitch;
  public double charPitchDelta;
  public double scaleX = 1.0;
  public double scaleY = 1.0;
  public int kern = 0;
  public int kcd;
  public int iss;
  public int hyphenation;
  public boolean autoHyphenation;
  public boolean hidden;
  public int foregroundColor = -1;
  public int backgroundColor = -1;
  public int waBackgroundColor = -1;
  public int shadingPattern;
  public int highlightColor = -1;
  public String altLangEastAsia = null;
  public String lang = null;
  public String bidiLang = null;
  public int strike;
  public boolean inSmallcaps;
  public boolean paintGlyphs = false;
  public double sizeRatio;
  private int position;
  public int pointSizeTwips;
  public boolean slanted;
  @Deprecated
  public int italicAngle = 15;
  public boolean emboldened;
  public double emboldeningFactor;
  public boolean emphasisMark;
  private double rotation = 0.0;
  private double vertWGlyphRot = 0.0;
  public boolean excludeLineSpacing = false;
  public boolean lastTextInPara;
  public MultiMaster multiMaster = null;
  public int stringStartIndex = 0;
  public DocLayout doc;
  public TextProperties symbolProps = null;
  public boolean bulletTabOnly = false;
  public boolean isBullet = false;
  public int equType;
  public String emphasisString;
  private double fuScaleFactor;
  private double fuScaleFactorNoScript;
  float maxAscender;
  float maxDescender;
  int boxHeight;
  float lineGap;
  private float noFudgeMaxDesc;
  private float noFudgeMaxAsc;
  private float txtEffectExtent;
  short advanceHeightMax;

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

  private int textWrappingBreak = -1;

  public boolean caps;
  public int halfPoints;

  private static final int SHADOWGRAY = 0xc8c8c8; // Light gray
  private static final int EFFECTGRAY = 0x808080;
  private static final int EFFECTBLACK = 0x000000;
  private static final int EFFECTWHITE = 0xffffff;
  private static int effectShiftX;
  private static int effectShiftY;
  private int effectColor;
  private boolean doubleShadow;
  public int embossColor;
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

  static String[] unsupportedFonts = new String[500];
  static int numReplacedFonts = 0;

  public static final int TOCAP = 32;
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
  public static final int STNONE = 0;
  public static final int STSINGLE = 1;
  public static final int STDOUBLE = 2;

  public String footnoteRefID = null;
  private String endnoteRefID = null;
  private Coords translationForEffects = null;
  private boolean doneShading = false;
  private boolean lastPageBreakHint = false;
  private static HashSet<String> asianFontNames;
  /* Maps the TEXTVERTTYPE_* values to text flows */
  private static TextFlow[] textVertMapping;

  static {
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
    textVertMapping = new TextFlow[]{TextFlow.HOR_LTR, TextFlow.TB_RTL, TextFlow.BT_LTR, TextFlow.TB_RTL,
        TextFlow.TB_RTL, TextFlow.TB_LTR, TextFlow.TB_LTR};
  }

  // Constructor.
  @Deprecated
  public TextProperties() {
    requestedTargetFontName = "";
    if (missingCounts == null) {
      missingCounts = MissingFeatures.registerUnimplemented(noFeatures);
    }
  }

  public TextProperties(DocLayout dl) {
    doc = dl;
    requestedTargetFontName = "";
    if (missingCounts == null) {
      missingCounts = MissingFeatures.registerUnimplemented(noFeatures);
    }
  }

  public TextProperties(TextProperties copy) {
    copyFrom(copy);
  }

  public TextProperties(TextProperties fProps, char charCode) {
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
    if (copy == null) {
      return;
    }

    doc = copy.doc;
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
    setPosition(copy.position);
    stackedCharSpacingAdjust = copy.stackedCharSpacingAdjust;
    charbox = copy.charbox;
    char2box = copy.char2box;
    prevTxtLayout = copy.prevTxtLayout;
    vertWGlyphRot = copy.vertWGlyphRot;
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

    getTargetFontStyle();

  }

}
