package com.syvinex.zmps.conversion.layout;

import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STRubyAlign;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitter.MultiMaster;
import com.syvinex.zmps.conversion.emitterapi.ITargetFontFamily;
import com.syvinex.zmps.conversion.emitterapi.ITargetFontStyle;
import com.syvinex.zmps.conversion.emitterapi.ITextProperties;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.fontspec.TTFHeader;
import com.syvinex.zmps.conversion.image.ImageProperties;
import com.syvinex.zmps.conversion.parserx.GlyphMappingUTF16;

import java.math.BigInteger;

public class TextProperties implements ITextProperties {

	public static class GlyphMax {
		float xMin, yMin, xMax, yMax;

		public String toString() {
			return "(" + xMin + "," + yMin + ", " + xMax + "," + yMax + ")";
		}
	}

	public int formatID = 0;
	public String formatDesc = null;
	private String numberFormatStartAt = null;
	public String bookMarkName = null;
	public String styleRef = null;
	private String hyperlinkTarget = null;
	public String replacementSymbolFontName = null;
	public String asianAlternateTargetFontName = null;
	public String latinAlternateTargetFontName = null;
	private boolean hintEastAsia = false;
	public int prstTextWarpType = -1;
	public int[] prstTextWarpAdjustValues;
	public boolean wordArtCompatibility;
	public int halfPoints;
	public boolean bold;
	public boolean italic;
	public boolean caps;
	TextFlow textFlow = TextFlow.HOR_LTR;
	public int underline;
	public int underlineWA;
	public int BoxPointSizeWA;
	public int rgbUnderlineWA;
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
	public boolean horInVert = false;
	private String fitTextString = null;
	private float fitTextWidth = 0.0f;
	public int spaceAfter;
	private float fixedWidth;
	public float charPitch;
	public double charPitchDelta;
	public double scaleX = 1.0;
	public double scaleY = 1.0;
	public int kern = 0;
	public int iss;
	public int hyphenation;
	public boolean autoHyphenation;
	public boolean hidden;
	public int foregroundColor = -1;
	public int backgroundColor = -1;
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
	public boolean emboldened;
	public double emboldeningFactor;
	private double vertWGlyphRot = 0.0;
	public boolean excludeLineSpacing = false;
	public boolean lastTextInPara;
	public MultiMaster multiMaster = null;
	public int stringStartIndex = 0;
	public DocLayout doc;
	public TextProperties symbolProps = null;
	public boolean bulletTabOnly = false;
	public boolean isBullet = false;
	private int textWrappingBreak = -1;
	public int equType;
	private double fuScaleFactor;
	private double fuScaleFactorNoScript;
	float maxAscender;
	float maxDescender;
	float lineGap;
	private float noFudgeMaxDesc;
	private float noFudgeMaxAsc;
	public int char2box = 0;
	public FillProperties textFillProps;
	public LineProperties textLineProps;
	public ImageProperties textFillImageProps;
	public DrawingEffects textEffectsProps;
	public boolean glyphIndString = false;
	public boolean commentPresent = false;
	public boolean isExcelNumberFormat = false;
	private ITargetFontFamily targetFontFamily = null;
	private ITargetFontStyle targetFontStyle = null;
	public float superscript_shiftY_ratio = 0.45f;
	public float subscript_shiftY_ratio = 0.15f;
	private boolean rtl;
	private boolean paraEndChar = false;
	private double stackedCharSpacingAdjust;
	public String footnoteRefID = null;
	private String endnoteRefID = null;
	private Coords translationForEffects = null;
	private boolean doneShading = false;

	public ITextProperties copy() {
		return new TextProperties(this);
	}

	float toTwips(int FUnits) {
		return (float) (fuScaleFactor * FUnits);
	}

	private float toTwipsNoScript(int FUnits) {
		return (float) (fuScaleFactorNoScript * FUnits);
	}

	private float toTwipsScaleX(int FUnits) {
		return (float) (fuScaleFactor * scaleX * FUnits);
	}

	public double getKernTwips(int left, int right) {
		short rWidth = getTargetFontStyle().getKern(left, right);
		if (rWidth == 0)
			return 0;
		double ans = toTwipsScaleX(rWidth);
		return ans;
	}

	public Coords getTranslationForEffects() {
		return translationForEffects;
	}

	public void setTranslationForEffects(Coords offset) {
		translationForEffects = offset;
	}

	public float glyphWidthTwips(int charCode) {
		return glyphWidthTwips(charCode, false);
	}

	/**
	 * Returns 0 for control codes below 9 except 3, and for 9, 28, 31 and 773. With balanceSBDB a
	 * space measures half an em, e.g. 1024 units for a 2048-unit em. Small caps scale the width by
	 * 0.795.
	 */
	float glyphWidthTwips(int charCode, boolean balanceSBDB) {
		boolean found = false;
		short width = 0;
		double FVal = 0.0;
		boolean inSmall = false;
		// Codes 9, 28, 31 and 773 skip all measuring and fall through to the final return of 0.
		if (charCode != 9 && charCode != 31 && charCode != 28 && charCode != 773) {
			// Code 3 is the one control code below 9 that is still measured.
			if (charCode < 9 && charCode != 3)
				return 0.0f;
			if (charCode == 32 && balanceSBDB) {
				// measure the space as a half-em wide space
				charCode = 8192;
				// The half-em width is set before any lookup, and found stays true, so the glyph
				// tables are never consulted for this space.
				short em = getUPerEm();
				width = (short) (em / 2);
				found = true;
			}
			// Small caps measure a lowercase letter as its uppercase form and mark it for the
			// reduced size, unless lowerCase is set.
			if (smallCaps && !lowerCase && Character.isLowerCase(charCode)) {
				charCode = Character.toUpperCase(charCode);
				inSmall = true;
			}
			// A space in a small-caps run is also shrunk, so spaces keep the proportion of the
			// letters around them.
			if (smallCaps && charCode == 32)
				inSmall = true;
			// Plain caps swap in the uppercase glyph at full size. The check on smallCaps keeps
			// the two modes from both applying.
			if (!smallCaps && caps && Character.isLowerCase(charCode))
				charCode = Character.toUpperCase(charCode);
			// When the string holds glyph indices, charCode is a glyph index rather than a
			// character. Its width is read directly, and no symbol-font or missing-width fallback
			// follows.
			if (glyphIndString) {
				found = true;
				width = getTargetFontStyle().glyphDirectWidth(charCode);
			}
			if (!found && getTargetFontStyle().hasTargetGlyph(charCode)) {
				found = true;
				width = getTargetFontStyle().glyphTargetWidth(charCode);
				short extWidth = 0;
				// The italic width is read with extended Unicode switched on, then switched off
				// again. Skipping the reset would leave the shared font style mapping every later
				// lookup through the extended range.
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
				// The wider of the two widths is kept, so italic text is never measured narrower
				// than its regular form.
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
					// Metrics are only fetched when getTargetFontFamily resolved a style for the
					// symbol font.
					if (symbolProps.targetFontStyle != null)
						getFontMetricsCodings(fontFamily, symbolProps);
				}
				if (symbolProps.getTargetFontStyle().hasTargetGlyph(charCode)) {
					found = true;
					Log.logPrintf(3, "Substituting Windows glyph " + getRequestedTargetFontName()
							+ ":%04x becomes " + replacementSymbolFontName + ":%04x\n", charCode, charCode);
					if (symbolProps.targetFontStyle != null)
						width = symbolProps.getTargetFontStyle().glyphTargetWidth(charCode);
				}
			}
			// As a last resort the current font's missing-glyph width is used, so every measured
			// code gets a width.
			if (!found) {
				found = true;
				Log.logPrintf(3, "No entry found for Windows glyph " + getRequestedTargetFontName() + ":%04x\n",
						charCode);
				width = getTargetFontStyle().missingWidth();
			}
			// A width of 0 leaves FVal at 0. scaleX applies here, so a 2000-unit glyph at scaleX
			// 0.5 measures as 1000 units in twips.
			if (FVal == 0.0 && width > 0)
				FVal = toTwipsScaleX(width);
			// small caps are drawn at a reduced size
			if (inSmall || inSmallcaps)
				FVal *= 0.795;
			return (float) FVal;
		}
		return 0.0f;
	}

	/**
	 * Returns null when the font has no box for the code, or when all four edges convert to 0, as
	 * with an empty glyph.
	 */
	public GlyphMax getGlyphMax(int charCode) {
		TTFHeader.GlyphMaxTTF ttfgm = getTargetFontStyle().getGlyphMax(charCode);
		if (ttfgm == null)
			return null;
		GlyphMax ans = new GlyphMax();
		ans.xMin = toTwips(ttfgm.xMin);
		ans.xMax = toTwips(ttfgm.xMax);
		ans.yMin = toTwips(ttfgm.yMin);
		ans.yMax = toTwips(ttfgm.yMax);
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

	/**
	 * The font lookup runs only once, but the style is picked again on every call. A bold or
	 * italic change after the first call still selects the right style.
	 */
	public ITargetFontFamily getTargetFontFamily() {
		if (targetFontFamily == null) {
			FontInfoAdjusted fontInfo = DOSettings.getFontInfoManager()
					.lookupFontInfo(getRequestedTargetFontName(), this,
							DocLayout.emitter);
			targetFontFamily = fontInfo.fontFamily;
			// A font whose entry already implies bold or italic turns that flag on here. This
			// changes bold and italic as a side effect of the getter.
			if (fontInfo.bold) {
				// get a bold variant of the font
				bold = true;
			}
			if (fontInfo.italic) {
				// get an italic variant of the font
				italic = true;
			}
		}
		// Inside an active table, text that is not already bold takes its bold from the table
		// style.
		if (doc != null && doc.tableList != null && doc.activeSize() > 0
				&& doc.tableList.size() > 0 && !bold)
			bold = doc.tblStyleFontBold; // bold from the table style

		targetFontStyle = targetFontFamily.getStyle(bold, italic);
		return targetFontFamily;
	}

	/**
	 * Whether this and the other properties are alike in every respect, so
	 * that they can be shared.
	 */
	boolean canShare(TextProperties other) {
		// Under Word, properties are never shared.
		if (ApplicationInfo.isWord())
			return false;
		String tf1 = getRequestedTargetFontName();
		String tf2 = other.getRequestedTargetFontName();
		// A null requested font name on this side throws here.
		if (!tf1.equals(tf2))
			return false;
		// code records the last property found to differ
		int code = 0;
		if (halfPoints != other.halfPoints) {
			code = 1;
		}
		if (prstTextWarpType != other.prstTextWarpType) {
			code = 2;
		}
		// Arrays, strings, BigInteger and object fields are compared by reference. Two equal but
		// separate values count as different and block sharing.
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
		// The section-break and parsed-space-after checks go through methods, so sharing also
		// depends on state those methods read.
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

		// Foreground and background colour share code 62. Only whether the code is nonzero is
		// used.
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

		// Imprint and emboss were already compared above, so these two checks repeat earlier ones.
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

		// A missing Asian typography block on only one side blocks sharing. When both are present,
		// their five settings must match.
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
		
		// The ruby size, raise and alignment repeat comparisons made earlier.
		if (rubyHPS != other.rubyHPS)
			code = 130;

		if (rubyRaise != other.rubyRaise)
			code = 131;
		
		if (rubyAlign != other.rubyAlign)
			code = 132;
		
		if (fixedWidth != other.fixedWidth)
			code = 133;
		
		// This check runs only when this side has a start value, compared without case. A null
		// here matches any value on the other side.
		if (numberFormatStartAt != null && !numberFormatStartAt.equalsIgnoreCase(other.numberFormatStartAt))
			code = 134;
		
		// Hyperlink targets must both be null or be equal ignoring case.
		if (hyperlinkTarget != null && other.hyperlinkTarget == null)
			code = 135;
		else if (hyperlinkTarget == null && other.hyperlinkTarget != null)
			code = 135;
		else if (hyperlinkTarget != null && other.hyperlinkTarget != null)
			if (!hyperlinkTarget.equalsIgnoreCase(other.hyperlinkTarget))
				code = 135;

		boolean ans = true;
		if (code != 0)
			ans = false;

		return ans;
	}

}
