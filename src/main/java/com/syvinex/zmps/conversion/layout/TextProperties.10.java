package com.syvinex.zmps.conversion.layout;

import com.syvinex.zmps.conversion.emitterapi.ITextProperties;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;

public class TextProperties implements ITextProperties {

	private String numberFormatStartAt = null;

	private String hyperlinkTarget = null;

	public int halfPoints;

	private int parsedSpaceAfter;

	private String fitTextString = null;		// split text used with fit text

	private float fitTextWidth = 0;				// full width of defacto fit text element

	private float fixedWidth;

	public double scaleX = 1.0;

	public double scaleY = 1.0;
	public int iss;
	public double sizeRatio;

	public int pointSizeTwips;

	public DocLayout doc;

	private static int currentUnderline = 0;

	private boolean lastPageBreakHint = false;

	/**
	 * Covers ASCII A-Z and a-z plus the fullwidth forms of both; digits are handled by
	 * isLatinNumber.
	 */
	static boolean isLatinAlphabet(int latinChar) {
		if (((latinChar >= (char) 'A') && (latinChar <= (char) 'Z')) ||
				((latinChar >= (char) 'a') && (latinChar <= (char) 'z')) ||
				((latinChar >= (char) 0xFF21) && (latinChar <= (char) 0xFF3A)) ||	// fullwidth 'A'-'Z'
				((latinChar >= (char) 0xFF41) && (latinChar <= (char) 0xFF5A)) ) {	// fullwidth 'a'-'z'
			return true;
		}
		return false;
	}

	/**
	 * True only when the string is non-empty and every char passes isCSGlyph; an empty string
	 * returns false.
	 */
	public static boolean isCSString(String str) {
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

	/**
	 * Accepts only ASCII or fullwidth letters, Latin digits, plain space and Latin punctuation; an
	 * empty string returns true.
	 */
	public static boolean isLatinString(String text) {
		boolean isLatin = true;
		for (int i = 0; i < text.length(); i++) {
			char charCode = text.charAt(i);
			if (isLatinAlphabet(charCode) || isLatinNumber(charCode) || charCode == ' ' || isLatinPunctuation(charCode))
				continue;
			return false;
		}
		return isLatin;
	}

    /**
     * Swaps the two scale factors, so calling it twice restores the original scaling.
     */
    public void swapScaleForVerticalGlyphs() {
    	double temp = scaleX;
    	scaleX = scaleY;
    	scaleY = temp;
    }


	public void drawBoxUnderline (TextLayout textEfflayout, LayoutBox lBox, TextLayout layout) {
		if (lBox == null || textEfflayout == null || textEfflayout.textProps == null)
			return;
		int curUnderline = textEfflayout.textProps.underline;
		int curUnderlineColor = textEfflayout.textProps.rgbUnderline;

		TextFlow tFlow = textEfflayout.getContaingLBoxTextFlow();
		// The summed size is pointSizeTwips * sizeRatio * length, then divided by length below, so
		// ulSize is the per-character size truncated to int; e.g. 240 twips at ratio 0.5 over 4
		// chars gives 480/4 = 120. An empty text makes the divisor zero and throws
		// ArithmeticException.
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

		// Underline thickness and offset are font units scaled by ulSize over units-per-em; the
		// offset is shifted by half the thickness so the stroke is centred on the font's underline
		// position.
		double uw = ulSize * (double) getUlWidth() / getUPerEm();
		double up = -(int)txtWidth * (double) getUlPos() / getUPerEm() + uw/2;

		drawUnderline((int)uPos.txtAdvanceAxis(lBoxTextFlow), (int)lineEnd.txtAdvanceAxis(tFlow),
				 (int)uPos.lineAdvanceAxis(lBoxTextFlow), (int)boxTextAxisSpan,
				 curUnderline, curUnderlineColor, false,
				 tFlow, underLineOnTop,
				 getVertWGlyphRot(), getRotation(), uw, up, false);
		// currentUnderline is static, so this reset is shared by every TextProperties instance.
		currentUnderline = 0;
	}


	public TextProperties scaleFont(DocLayout dl) {
		// Works on a copy, so this instance keeps its own doc, size and metrics.
		TextProperties lTxtProps = new TextProperties( this);
		lTxtProps.doc = dl;

		// The copy's twip size is always rebuilt from halfPoints times ten, replacing whatever
		// pointSizeTwips was copied from this instance.
		lTxtProps.pointSizeTwips = this.halfPoints * 10;

		// refresh codings & metrics for the target font family
		lTxtProps.getFontMetricsCodings(getTargetFontFamily());

		return lTxtProps;
	}


	/** @return the Space After value parsed for this style */
	int getParsedSpaceAfter() {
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


	/**
	 * Any positive iss counts as script; zero or negative does not.
	 */
	private boolean isInScript () {
		return (iss > 0);
	}


	public String getHyperlinkTarget() { return hyperlinkTarget; }
	public void setHyperlinkTarget (String link) {
 		hyperlinkTarget = link;
	}

	public void setLastRenderedPageBreak(boolean lastPageBreak) {
		lastPageBreakHint = lastPageBreak;
	}


	public boolean getLastRenderedPageBreak() {
		return lastPageBreakHint;
	}
}
