package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitter.FontCodeConversion;
import com.syvinex.zmps.conversion.emitterapi.IDocLayout;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.emitterapi.ITargetFontFamily;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.parserx.GlyphMappingUTF16;
import java.util.Vector;

public class DocLayout implements IDocLayout {

	boolean pageBreak;
	boolean asianFont = false;

	public PageLayout page; // this means that at any given time there is only ONE current page

	public ParagraphProperties paragraph;

	public static IEmitter emitter;
	public TextProperties textProps;

	public short state;

	public DocumentState docState;


	public Vector tableList;

	public TwoLinesInOne twoLinesTextState = null;
	int stringStartOffset = 0;
	
	TextLayout tl;
	private PageContent columnProcessTextState = null;
	public boolean discardTextInProgress = false;
	int textLayoutID = 1;

	private boolean pageBreakPending;

	private PageContent lineStartState;

    
	public void processText(String text, TextProperties myTextProps) {

		EndNotes.setPageHasEndNoteRef(myTextProps);

		myTextProps.spaceAfter = myTextProps.getParsedSpaceAfter();

		boolean skipbreaktest = false; // no forced break test on page numbers
		// A text of "1" with formatID 1 stands for a page number field and is replaced by the
		// formatted current page number.
		if(text.equals("1") && myTextProps.formatID == 1 && page != null){
			text=page.pageNumber(myTextProps.formatDesc, null);
			skipbreaktest=true;
		}
		
		int i = 0;
		int len = text.length();
		
		// surrogate UTF-16 pair: map to a single glyph if one is available
		if ( len == 2 ){
			int c0 = text.charAt(0);
			if ( (c0 & 0xFC00) == 0xD800 ){
				GlyphMappingUTF16 glyphMapping = new GlyphMappingUTF16();
				char subGlyph = glyphMapping.mapUTF16ToGlyph(text);
				if ( subGlyph != '\0' ){
					text = String.valueOf(subGlyph);
					len=1;
				}

			}
		}

		TextFlow textBoxTextFlow = TextFlow.HOR_LTR;
		TextFlow textFlow = TextFlow.HOR_LTR;
		if (page != null)
			textFlow = page.getTextFlow();

		boolean done = false;
		boolean breakable = false;
		// SBDB adjust attribute distinguishes double-byte char position and
		// single-byte char position inside two each-side of the run
		boolean splitForSBDBAdjust = false;
		boolean wordArt = false;
		boolean rotate = false;
		boolean printable = true;
		char charCode = 0;
		StringBuffer newString = null;

		LayoutBox lBox = currentLayoutBox();

		boolean sbdbdisOn = myTextProps.spaceAfter != 0 && isBalanceSingleByteAndDoubleByteWidth(lBox);

		boolean stackedText = false;
		if (lBox != null && lBox.isStackedText())
			stackedText = true;
		boolean rtlForceArialRegular = false;
		boolean textContainsCSGlyph = TextProperties.containsCSGlyph(text);

		/**
		 * In Word, CS glyphs set the text as RTL, even if formatted LTR or HOR_LTR.
		 * Exception is Excel's number format
		 */
		if (TextProperties.isCSString(text)
				&& !myTextProps.isRtl()
				&& ApplicationInfo.isWord()
				&& !myTextProps.isExcelNumberFormat) {
			myTextProps.setRtl(true);
		}

		// A pending page break is applied only outside any layout box and only for non-empty text.
		// Otherwise it stays pending for a later call.
		if (pageBreakPending) {
			if (currentLayoutBox() == null && text.length() > 0) {
				page.columnPageBreak(this, page.Height, null, page.CurrentX, page.CurrentY);
				pageBreakPending = false;
			}
		}

		discardTextInProgress = false;
		stringStartOffset = 0;
		pageBreak = false;

		// This must run after stringStartOffset is reset to 0, so that a saved continuation point
		// can restore the offset where an interrupted string resumes.
		setStringStartOffset(myTextProps, text);

		i = stringStartOffset;
		Log.logPrintfUnicode(3, text);
		Log.logPrintfUnicode(3, "|");
		Log.logPrintf(3, "processText:%s\n", text);
		Log.logPrintf(3, "Font:%s", myTextProps.getRequestedTargetFontName());
		Log.logPrintf(3, " halfPoints = %d\n", myTextProps.halfPoints);

		if (text.length() > 0 && stringStartOffset < text.length()) {
			charCode = text.charAt(stringStartOffset);
		}

		if (myTextProps.doc == null)
			myTextProps.doc = this;

		
		if(myTextProps.getAsianTypo()==null){
			myTextProps.setAsianTypo(paragraph.asianTypo);
		}
		
		String localWinName = myTextProps.getTargetFontFamily().getWinName();

		// apply glyph shaping for arabic, and update len accordingly
		// for arabic does not apply to bullets, special char situations...only words
		// basically ....
		if (!myTextProps.isBullet && !stackedText)
			text = Arabic.applyPresentation(text);

		// wordart and textbox
		if (lBox != null && !lBox.usePageMargins()) {
			wordArt = lBox.isWordArt();
			if (!lBox.usePageBodyTextFlow()) {
				textBoxTextFlow = lBox.getTextFlow();
				textFlow = lBox.getTextFlow();
			}

		} // messy logic to accommodate absent outer text flow in 3d od rotation

		boolean alwaysBreak = false;

		// If a drawing item has 3D XY rotation, every character becomes its own run.
		if (lBox != null && lBox instanceof DrawItemBox) {
			DrawingProperties dProps = ((DrawItemBox) lBox).itemBox.drawProps;
			boolean is3dXY = false;
			if (dProps.effect != null)
				is3dXY = dProps.effect.is3DRotationXY();
			
			if (is3dXY)
				alwaysBreak = true;
		}

		if (lBox != null && lBox instanceof StoryBox) {
			textBoxTextFlow = lBox.getTextFlow();
			textFlow = lBox.getTextFlow();
		}

		boolean isExcel = false;
		if (tableList != null && tableList.size() > 0) {
			TableProperties table = (TableProperties) tableList.elementAt(0);
			isExcel = table.xlsTable;
		}

		if (!myTextProps.hidden && !myTextProps.isBullet) {
			paragraph.isHidden = false;
		}

		// 0x0b, 0x0c and 0x0e are treated as non-printable. The run loop is skipped and the whole
		// text is emitted in one call.
		if (charCode == 0x0b || charCode == 0x0c || charCode == 0x0e) {
			printable = false;

			if (textBoxTextFlow.isVertical() && lBox != null && !lBox.isMultiColumnTB()) {
				myTextProps.setVertWritingParams(true
						, true
						, translateGlyph(charCode), textFlow, textBoxTextFlow.isVertical(), 0, false);
			}
		}

		done = (len <= 0) || !printable || (wordArt && !ApplicationInfo.isXml);

		if (text.length() <= 0 && textBoxTextFlow.isVertical()) {
			myTextProps.setVertWritingParams(true,
					true,
					translateGlyph(charCode), textFlow,

					textBoxTextFlow.isVertical(), 0, false);
		}

		boolean resetRTL = false;

		// Each pass of this loop gathers one run of characters that share a font name, a
		// breakability and an SBDB-adjust need, emits it through processTextString and resets the
		// per-run properties. The loop ends when a pass gathers nothing or the current text is
		// discarded.
		while (!done) {
			boolean breakTest = false;
			String newWinName = null;

			stringStartOffset = i;

			// The inner loop stops at the first character that would change the run's font,
			// breakability or SBDB need. That character is not consumed, so the next outer pass
			// starts with it.
			while (!breakTest) {

				if (i < len) {

					charCode = text.charAt(i);

					rtlForceArialRegular = false;

					if (textContainsCSGlyph 
							&& !myTextProps.isRtl()
							&& ApplicationInfo.isExcel()
							&& !myTextProps.isExcelNumberFormat) { 
						if (paragraph.isRtl()) {
							resetRTL = true;
							myTextProps.setRtl(true);
						} else {
							if ((TextProperties.isLatinAlphabet(charCode) 
								|| TextProperties.isLatinNumber(charCode))) {
								// nothing...yet
							} else {
								resetRTL = true;
								myTextProps.setRtl(true);
							}
						}
					}

					// Hidden characters are skipped one by one. A section-break char still stores
					// page content with state 8.
					if (myTextProps.hidden) {
						textProps = myTextProps;
						if (textProps.isSectionBreakChar())
							storePageContent(textProps, textProps.contentID, (short) 8);
						i++;
						continue;
					}

					// ============================================= //
					myTextProps.textFlow = currentTextFlow(true);

					myTextProps.setRequestedTargetFontName(myTextProps.getRequestedTargetFontName());

					String currentWinName = localWinName;

					// subtitute char here and find win name and other properties as need be
					TargetSubstitutedGlyph sub = TargetSubstitutedGlyph
							.substituteChar(myTextProps, charCode);

					// The text flow is set only for the substitution lookup and is restored to
					// HOR_LTR right after.
					myTextProps.textFlow = TextFlow.HOR_LTR;

					if (sub != null) {
						charCode = sub.uni;
						if (sub.winName != null)
							currentWinName = sub.winName;

						rtlForceArialRegular = sub.isStrongRtlForceArialRegular();
					}

					// Characters that map to 0x81 after substitution are dropped and never
					// emitted.
					if (charCode == 0x81) {
						i++;
						continue;
					}

					asianFont = TextProperties.asianFontName(currentWinName);

					if (paragraph.extraVerticalLineGap && myTextProps.getFixedPitch() == 0)
						myTextProps.forceFullWidth = true;

					rotate = paragraph.asianTypo.isRotateable(charCode,
                            lBox,
                            myTextProps,
                            paragraph.extraVerticalLineGap,
                            asianFont,
                            isExcel,
                            textBoxTextFlow,
                            TextProperties.glyphIsBreakable(this, charCode));

					if (newString == null) {
						breakable = TextProperties.glyphIsBreakable(this, charCode);
						splitForSBDBAdjust = (AsianTypography.glyphNeedsSBDBAdjust(charCode) && sbdbdisOn);
						int glyphRot = getGlyphRotation(lBox, charCode, rotate, textFlow);

						boolean nonAsianOrEnclosedVertGlyph = AsianTypography.uniCodeGeneralPunctuation(charCode)
								|| AsianTypography.isEnclosedGlyph(charCode);

						myTextProps.setVertWritingParams(rotate, breakable, translateGlyph(charCode), textFlow,
								textBoxTextFlow.isVertical(), glyphRot, nonAsianOrEnclosedVertGlyph);

						newWinName = currentWinName;
					}

					// On the first character of a run newWinName is set to currentWinName, so this
					// test can only be true for later characters. It closes the run before the
					// font switches.
					if (!currentWinName.equals(newWinName)) { // the font name changed
						breakTest = true;
					} else if (breakable != TextProperties.glyphIsBreakable(this, charCode)
							&& myTextProps.phoneticGuide == false) {
						// text with a phonetic guide is not split on breakability changes
						breakTest = true;
						/** split when the sbdb-spacing need changes between chars **/
					} else if (splitForSBDBAdjust != (AsianTypography.glyphNeedsSBDBAdjust(charCode) && sbdbdisOn)
							&& myTextProps.phoneticGuide == false) {
						breakTest = true;
					} else {

						if (newString == null)
							newString = new StringBuffer(text.length());

						newString.append(charCode);

						// Vertical flow, RTL text, CS glyphs, grid modes 1 and 3 and text-effect
						// spaces all force a run of one character. Page numbers set skipbreaktest
						// so the formatted number is emitted as a single run.
						if (!skipbreaktest && (
									textFlow.isVertical()
									
									|| checkForTextEffects(textProps) && (charCode == ' ') 
									|| paragraph.isRtl()
									|| myTextProps.isRtl() 
									|| textContainsCSGlyph 
									|| (page.grid == 1 || page.grid == 3)
							))
								breakTest = true;

						i++;

					}

					if (alwaysBreak)
						breakTest = true;

				} else {
					breakTest = true;
				}
			}

			// process the string we built
			if (newString != null) {

				// The run was built with a substituted font, or needs the slanted Arial Regular
				// treatment. It is emitted with a copy of the properties so that myTextProps keeps
				// the caller's font.
				if ((newWinName != null && !newWinName.equals(localWinName)) || rtlForceArialRegular) {
					// we need new font info to process the accumulated chars

					TextProperties subTextProps = (TextProperties) myTextProps.copy();
					subTextProps.setRequestedTargetFontName(newWinName);

					if (rtlForceArialRegular) {
						subTextProps.italic = false;
						subTextProps.setSlanted(true);
					}

					ITargetFontFamily fontFamily = subTextProps.getTargetFontFamily();
					emitter.loadFontProperties(fontFamily, subTextProps);

					processTextString(newString.toString(), subTextProps, textBoxTextFlow);

				} else {

					processTextString(newString.toString(), myTextProps, textBoxTextFlow);
				}

				// These resets restore myTextProps after each run. Without them, vertical,
				// full-width, rotation and SBDB spacing values set for one run would leak into the
				// next run and into the caller's properties.
				newString = null;
				breakTest = false;
				myTextProps.setTextFlow(TextFlow.HOR_LTR);
				myTextProps.verticalWriting = false;
				myTextProps.forceFullWidth = false;
				myTextProps.spaceAfter = myTextProps.getParsedSpaceAfter();
				myTextProps.setVertWGlyphRot(0.0);
				myTextProps.setRotation(0.0);
				
				// RTL is cleared only when this loop set it for Excel CS text. RTL set earlier for
				// Word CS strings stays on.
				if(resetRTL){
					myTextProps.setRtl(false);
				}
				
			} else {
				done = true;
			}

			if (discardTextInProgress)
				done = true;
		}

		if (discardTextInProgress)
			done = true;


		// Empty, non-printable or WordArt (non-XML) text never enters the run loop. It is passed
		// whole to processTextString in one call.
		if ((len <= 0) || !printable || (wordArt && !ApplicationInfo.isXml)) {

			if (wordArt) {
				if (myTextProps.getEncoding() == 0) {
					text = FontCodeConversion.sym2uni(text);
				}

				if (len > 0) {

					charCode = text.charAt(0);
					TargetSubstitutedGlyph sub = TargetSubstitutedGlyph
							.substituteChar(myTextProps, charCode);

					if (sub != null && sub.winName != null)
						myTextProps.setRequestedTargetFontName(sub.winName);

				}
			}

			processTextString(text, myTextProps, textBoxTextFlow);

		}
	}

	/**
	 * This returns true only when SBDB balancing is on, spacing is non-zero, the text holds East
	 * Asian chars, page flow is horizontal and the font qualifies. Fixed-pitch fonts need nothing
	 * more; proportional fonts also need needsSBDBAdjust.
	 */
	boolean isSBDBAppliedOnCharSpacing(TextProperties myTextProps, String text) {

		if (isBalanceSingleByteAndDoubleByteWidth(currentLayoutBox()) && myTextProps.spaceAfter != 0) {
			if (TextProperties.containsEastAsian(text) && page.getTextFlow().isHorizontal()
					&& AsianTypography.checkIfSBDBApplicableFont(myTextProps)) {
				if (myTextProps.getFixedPitch() != 0) {
					return true;
				} else if ((myTextProps.getFixedPitch() == 0) && AsianTypography.needsSBDBAdjust(text)) {
					return true;
				}
			}
		}
		return false;
	}

	// ========================================= //
	/*
	 * Asian glyphs and foreign glyphs embedded in e.g. cyrillic text at horizontal
	 * flow is not rotated but at wordlart and verticalflow it is ...
	 */

	private int getGlyphRotation(LayoutBox lBox, char charCode, boolean rotate, TextFlow textFlow) {

		int rot = 0;

		// A box with its own text flow takes the box's rotation. For a two-lines-in-one box, the
		// parent box is used when it has one.
		if (lBox != null && !lBox.usePageBodyTextFlow()) {

			if (lBox.isTwoLinesBox()) {
				TwoLinesInOne tl = lBox.twoLinesRef();
				if (tl.parentBox != null)
					return tl.parentBox.textRotBasedOnTxtFlow();
			}

			return lBox.textRotBasedOnTxtFlow();
		}

		// In page flow, only rotatable glyphs in vertical flow turn 270 degrees.
		if (rotate && textFlow.isVertical())
			rot = 270;

		return rot;

	}

	// ========================================= //

	private boolean translateGlyph(char charCode) {

		TextFlow textFlow = page.getTextFlow();
		LayoutBox lBox = currentLayoutBox();
		boolean translate = false;

		if (lBox != null && !lBox.usePageBodyTextFlow())
			textFlow = lBox.getTextFlow();

		if (textFlow.isVertical() && paragraph.asianTypo.splTranslatedGlyph(charCode))
			translate = true;

		return translate;
	}

	// ========================================= //

	/*
	 * Restores the string continuation offset (and line count) saved when a text
	 * string in progress was interrupted, e.g. by a page or column break, a line
	 * start or a two-lines-in-one box.
	 */

	private void setStringStartOffset(TextProperties myTextProps, String text) {

		// The process, column and line-start states are checked in that order, so a later match
		// overrides the offset. Column and line-start states are used only once and are cleared
		// here.
		if (getProcessTextState() != null
				&& getProcessTextState().contentID == myTextProps.contentID) {
			TextLayout layout = (TextLayout) getProcessTextState().content;
			stringStartOffset = layout.textProps.stringStartIndex;

			// lineNo is 1-based and lineCount is 0-based, so lineNo 3 resumes with lineCount 2.
			paragraph.lineCount = (layout.lineNo - 1);
		}

		if (columnProcessTextState != null && columnProcessTextState.contentID == myTextProps.contentID) {
			TextLayout layout = (TextLayout) columnProcessTextState.content;
			stringStartOffset = layout.textProps.stringStartIndex;
			columnProcessTextState = null;
			paragraph.lineCount = (layout.lineNo - 1);
		}

		if (lineStartState != null && lineStartState.contentID == myTextProps.contentID) {
			TextLayout layout = (TextLayout) lineStartState.content;
			stringStartOffset = layout.textProps.stringStartIndex;
			lineStartState = null;
			textLayoutID = layout.textLayoutID;
			paragraph.lineCount = (layout.lineNo - 1);
		}

		// reset setup for stringStartOffset when breaking 2l-in-1-line
		// whose paragraph has yet to be dispatched / requests yet to be committed
		if (twoLinesTextState != null && twoLinesTextState.nGlyphsEmitted > 0) {
			// remain is the number of glyphs emitted but not yet dispatched. It is clamped to 0
			// when dispatch has run ahead.
			int remain = twoLinesTextState.nGlyphsEmitted - twoLinesTextState.glyphsDispatched;

			if (text != null)
				twoLinesTextState.glyphsDispatched += text.length();
			if (text != null && twoLinesTextState.glyphsDispatched <= twoLinesTextState.nGlyphsEmitted) {
				// While dispatch has not passed the emitted count, the offset is set past the end
				// of text, so nothing from this string is processed again.
				stringStartOffset = text.length() + 1;
			} else {
				if (remain < 0)
					remain = 0;
				stringStartOffset = remain;
			}
		}

	}

	// ========================================= //

	public boolean rotateThisText(LayoutBox lBox, boolean asianFont, boolean katakana) {

		TextFlow textFlow = TextFlow.HOR_LTR;
		boolean rotate = false;
		boolean isPPT = paragraph.extraVerticalLineGap;
		boolean isExcel = false;
		TableProperties table = null;
		if (tableList != null && tableList.size() > 0) {
			table = (TableProperties) tableList.elementAt(0);
			isExcel = table.xlsTable;
		}

		if (lBox != null)
			textFlow = lBox.getTextFlow();

		if (textFlow.isVertical()) {

			// In vertical flow, drawing items outside the contexts where extraVerticalLineGap is
			// set and outside Excel tables rotate all their text. Elsewhere only non-Asian fonts
			// or katakana rotate.
			if (!isPPT && !isExcel && (lBox instanceof DrawItemBox)) { // rotate all text in a wordart
				                                                 
				rotate = true;

			}

			else {

				if (textFlow.isVertical() && (!asianFont || katakana))
					rotate = true;
			}
		}
		return rotate;
	}

	// ========================================= //

	private void processTextString(String text, TextProperties myTextProps, TextFlow textFlow) {

		TextString pts = new TextString(this);

		if (paragraph.isRtl()) {
			textFlow = TextProperties.mapToIncludeParaRTL(textFlow);
			myTextProps.textFlow = TextProperties.mapToIncludeParaRTL(myTextProps.textFlow);
		}
		
		// When SBDB balancing applies, the parsed character spacing is doubled for this string.
		// For example, a parsed value of 20 becomes 40.
		if (isSBDBAppliedOnCharSpacing(myTextProps, text))
			myTextProps.spaceAfter = 2 * myTextProps.getParsedSpaceAfter();

		pts.process(text, myTextProps, textFlow);
		return;
	}

	// ========================================= //

	// auto space: applies the first and last character rules to glyphs that are
	// not breakable

	int asianEndOfLineProcessing(String text, TextProperties myTextProps, int charCount, int strIndex, char charCode) {

		int value = 0;
		TextProperties textProps = this.textProps;
		// First and last character rules apply only to glyphs that are not breakable. Breakable
		// glyphs return 0.
		if (!TextProperties.glyphIsBreakable(this, charCode)) {
			value = paragraph.firstAndLastCharacters(text, charCount, strIndex, charCode, myTextProps);
		}
		return value;
	}

	// ========================================= //


	void processEmptyPara(Coords curPoint) {

		DocumentState docState = this.docState;

		state = 8;
	}

}
