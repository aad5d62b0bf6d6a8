package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.Format;
import com.syvinex.java.util.UnicodeList;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import java.util.Vector;

public class ParagraphProperties {
	public int contentID;
	public boolean autoBefore;
	public Coords startPoint;
	Coords paraOrigin;
	Coords endPoint;
	public BorderList borders = new BorderList();
	public int text2top = 0;
	public int text2left = 0;
	public int text2right = 0;
	int lineCount;
	DocLayout docLayout;
	TextLayout firstWordTextLayout = null; 
	boolean paraFirstWord;
	boolean drawsTopBorder = true;
	boolean drawsBottomBorder = true;
	public int effectiveSpaceBefore = 0;
	private int anchoredFrameID = -1;

	public void distributeText(Vector layoutList, double span) {
		int tSize = layoutList.size();
		TextLayout distTextLayout = null;
		TextLayout lastDistTextLayout = null;
		Coords nextPoint = new Coords(0, 0);
		double whiteSpace = 0;
		double addSpace = 0;
		double currentDistTextWidth = 0;
		double totalDistTextWidth = 0;
		double removeSpan = 0;
		int currentDistTextLength = 0;
		int totalDistTextLength = 0;
		int count = -1;
		int nextCount = -1;
		boolean ideographicSpace = false;
		boolean paraIndentApplied = false;
		boolean applyIndent = false;
		double spanDiff = span;
		boolean leadingSpaces = true;
		boolean ignoreIndent = false;
		if (docLayout != null && docLayout.dropCapPara != null && docLayout.dropCapPara.dropCapHandler != null) {
			DropCap dcHandler = docLayout.dropCapPara.dropCapHandler;
			if (dcHandler.dropThisLine() && 
					Coords.isAfterInTxtAxis(docLayout.page.currentLeftMargin(docLayout), 
							docLayout.page.getLeftMargin(), docLayout.currentTextFlow(false))) 
				ignoreIndent = true;
		}
		// The usable span is reduced by the first-line indent on the first line and by the left
		// indent afterwards, unless a drop cap is being applied to this line.
		if (!ignoreIndent) {			
			if (lineCount == 0) {
				spanDiff -= this.firstLineIndent(true);
			} else {
				spanDiff -= this.getLeftIndent();
			}
		}

		if (tSize > 0) {
			//
			// All the text in the line is collected together for a horizontal or vertical distribution
			//
			for (int p = 0; p < tSize; p++) {
				distTextLayout = (TextLayout) layoutList.elementAt(p);
				if (distTextLayout.paragraph.justification == 4 
						&& !distTextLayout.distTextApplied
						&& distTextLayout.textWidth > 0) {
					if (distTextLayout.text == null)
						leadingSpaces = false;
					if (distTextLayout.text != null  && distTextLayout.text.length() > 0) {
						// A leading tab restarts distribution from the tab position: everything
						// collected before it is marked applied and all totals are reset.
						if (distTextLayout.tabStop && distTextLayout.point.x >= distTextLayout.tabPos) { // Handle Leading Tabs
							spanDiff = distTextLayout.paragraph.endPoint.x - distTextLayout.point.x;
							TextLayout prevDistTextLayout = null;
							if (count >= 0) {
								for (int p1 = 0; p1 < p; p1++) {
									prevDistTextLayout = (TextLayout) layoutList.elementAt(p1);
									if (prevDistTextLayout.paragraph.justification == 4)
										prevDistTextLayout.distTextApplied = true;
								}
								totalDistTextWidth = 0;
								totalDistTextLength = 0;
								removeSpan = 0;
								count = -1;
							}
						}
						// Runs made only of U+0020 or U+3000 at the line start add to the width
						// but are marked applied and are never counted as characters; the first
						// run with other content ends this phase for the rest of the line.
						if (leadingSpaces && distTextLayout.text.length() > 0) {  // Handle leading spaces to line
							boolean allSpaces = true;
							UnicodeList uList = new UnicodeList(distTextLayout.text);
							for (int i = 0; i < uList.length(); i++) {
								int uniCode = uList.unicodeAt(i);
								if (uniCode != 32 && uniCode != 12288) {
									allSpaces = false;
									if (i > 0)
										Log.logPrintf(1, "Can't mix leading space with text during distribution\n");
									break;
								}
							}
							if (allSpaces) {
								totalDistTextWidth += distTextLayout.textWidth;
								distTextLayout.distTextApplied = true;
								continue;
							} else {
								leadingSpaces = false;
							}
						}
						// applyIndent is set only by a tab run seen before any counted text, so
						// the left indent is added once, to the first counted element after it.
						if (count < 0 && applyIndent)  {
							if (distTextLayout.tabPos < this.getLeftIndent()) {  // Only for the first element on the line							
								distTextLayout.point.x +=  distTextLayout.paragraph.getLeftIndent();
								spanDiff = distTextLayout.paragraph.endPoint.x - distTextLayout.point.x;
								if (distTextLayout.paragraph.getRightIndent() < removeSpan)
									removeSpan -= distTextLayout.paragraph.getRightIndent();
								else
									removeSpan = 0;
								applyIndent = false;
							}
						} 
						totalDistTextWidth += distTextLayout.textWidth;
						totalDistTextLength += distTextLayout.text.length();
						count++;
						if (!paraIndentApplied) {
							if (distTextLayout.paragraph.docLayout.state == 6 && 
								distTextLayout.point.x != distTextLayout.paragraph.paraOrigin.x) {
								spanDiff = distTextLayout.paragraph.endPoint.x - distTextLayout.point.x;
								paraIndentApplied = true;
							}
						}
						if (!paraIndentApplied) {
							if (distTextLayout.paragraph.docLayout.state == 6) {
								paraIndentApplied = true;
							}
						}
					} else if (distTextLayout.inlineProps != null) {  // Add space for pictures
						totalDistTextWidth += distTextLayout.textWidth;
						totalDistTextLength++;
					}
					// A run with neither text nor inline props is a tab; its width is kept aside
					// to be removed from the span, and it is not distributed.
					if (distTextLayout.text == null && distTextLayout.inlineProps == null) { // Handle trailing tabs
						removeSpan += distTextLayout.textWidth;
						distTextLayout.distTextApplied = true;
						if (count < 0)
							applyIndent = true;
					}
				} else if (distTextLayout.lBox != null &&
						distTextLayout.lBox.isTwoLinesBox() &&
						distTextLayout.emitted == false &&
						distTextLayout.textWidth <= 0) {
					TwoLinesBox tempb = (TwoLinesBox)distTextLayout.lBox;
					totalDistTextWidth += tempb.twoLines.maxWidth();
					totalDistTextLength++;
					count++;
				}
			}
			// Uses whichever layout the collection loop ended on, so with tSize > 0 this reads the
			// paragraph of the last element in the list.
			if ((int)(distTextLayout.paragraph.tabPos - distTextLayout.paragraph.startPoint.x) == distTextLayout.paragraph.getLeftIndent()) {
				spanDiff = distTextLayout.paragraph.endPoint.x - distTextLayout.paragraph.getLeftIndent();
			}
			int currentTextLength = -1;
			if (distTextLayout.text != null) {
				currentTextLength = distTextLayout.text.length();
				// A trailing single space (one character, positive width) is taken back out of the
				// totals so it receives no share of the distributed white space.
				if (distTextLayout.textWidth > 0 && distTextLayout.text.charAt(0) == ' ' && currentTextLength == 1) {
					totalDistTextWidth -= distTextLayout.textWidth;
					totalDistTextLength -= distTextLayout.text.length();
					count--;
				}

			}
			// Trailing tab widths gathered in removeSpan are subtracted so that only the remaining
			// span is spread across the characters.
			spanDiff -= removeSpan;
			span = spanDiff;
			// Example: span 9000, collected text width 6000 over 10 characters gives whiteSpace
			// 3000 and addSpace 300 per character.
			whiteSpace = span - totalDistTextWidth;
			// Divides by totalDistTextLength with no zero check; when nothing was collected the
			// result is an infinity or NaN in double arithmetic, not an exception, and it flows
			// into the positions below.
			addSpace = whiteSpace / totalDistTextLength;
			double saveAddSpace = addSpace;
			double lastAddSpace = addSpace;
			double lastTextWidth = 0;
			int lastUni = 0;
			int uniCode = 0;
			int lastUniCode = 0;
			int secondLastUni = 0;
			double asianCharSpacingWidth;
			double advanceBy = 0;
			// Second pass: widens each collected run by addSpace per character and moves it to
			// follow the previous run.
			for (int i = 0; i < tSize; i++) {
				distTextLayout = (TextLayout) layoutList.elementAt(i);
				// A picture that is not yet emitted takes no width change here; it sets advanceBy
				// so the next distributed run is shifted by one addSpace.
				if (!distTextLayout.emitted && distTextLayout.inlineProps != null) {
					advanceBy = addSpace;
					distTextLayout.distTextApplied = true;
				} else {
					if (distTextLayout.paragraph.justification == 4
							&& distTextLayout.text != null
							&& distTextLayout.text.length() > 0 
							&& !distTextLayout.distTextApplied
							&& distTextLayout.textWidth > 0) {
						asianCharSpacingWidth = 0;
						ideographicSpace = distTextLayout.text.charAt(0) == '\u3000';
						UnicodeList uList = new UnicodeList(distTextLayout.text);
						currentDistTextWidth = distTextLayout.textWidth;
						currentDistTextLength = distTextLayout.text.length();
						double currentSpaceAfter = distTextLayout.textProps.spaceAfter;
						double textWidthWithAddedSpace = 0;
						for (int currentIndex = 0; currentIndex < currentDistTextLength; currentIndex++) {
							lastUniCode = uniCode;
							uniCode = uList.unicodeAt(currentIndex);
							double w = docLayout.advanceWidth(uniCode);
							textWidthWithAddedSpace += w + addSpace;
							// The CJK spacing between the previous run's last characters and this
							// run's first character is computed once per run, only after a
							// previous run exists.
							if (lastDistTextLayout != null && lastUni > 0 &&  asianCharSpacingWidth == 0)
								asianCharSpacingWidth = asianCharSpacingAdjust(
									secondLastUni, lastUni, uList.unicodeAt(0),	// 0 == first unicode in string of current curTextLayout 
									lastDistTextLayout.textProps, distTextLayout.textProps, false, false);
						}
						// When a CJK adjustment applies, the previous run's width is rebuilt from
						// its saved width, and a negative addSpace is clamped to zero for this run
						// only; addSpace is restored from saveAddSpace at the end of the run.
						if (lastDistTextLayout != null && asianCharSpacingWidth > 0) {  
							lastDistTextLayout.textWidth = lastTextWidth + lastAddSpace * lastDistTextLayout.text.length();
							if (addSpace < 0)
								addSpace = 0;
						}
						// Per-character advance widths can sum differently from textWidth; the
						// larger result is kept.
						if (textWidthWithAddedSpace > currentDistTextWidth)
							distTextLayout.textWidth = textWidthWithAddedSpace;
						else
							distTextLayout.textWidth += addSpace * currentDistTextLength;
						// Compensate for differences in advance width calc. by adding to spaceAfter to absorb gap
						double widthSpace = distTextLayout.textWidth - currentDistTextWidth;
						widthSpace = widthSpace/currentDistTextLength;
						widthSpace = widthSpace/totalDistTextLength;
						if (currentDistTextLength > 1)
							widthSpace += widthSpace/currentDistTextLength;
						// With more than two counted elements spaceAfter is just addSpace, or one
						// and a half times it for a single ideographic space; otherwise the width
						// rounding residue is added as well.
						if (count > 1) {
							if (currentDistTextLength == 1 && ideographicSpace)
								distTextLayout.textProps.spaceAfter = (int)(addSpace + addSpace / 2);
							else
								distTextLayout.textProps.spaceAfter = (int)addSpace;
						}
						else
							distTextLayout.textProps.spaceAfter = (int)(addSpace + widthSpace);
						// If the run's original spaceAfter is larger than the new value it is
						// added back on top, so that gap is kept.
						if (currentSpaceAfter > distTextLayout.textProps.spaceAfter)
							distTextLayout.textProps.spaceAfter += currentSpaceAfter;
						distTextLayout.distTextApplied = true;
						nextCount++;
						if (lastDistTextLayout != null) {
							// Advance point in line by current made up width + addSpace
							if (currentDistTextLength > 1)
								 nextPoint.x = lastDistTextLayout.point.x + lastDistTextLayout.textWidth + addSpace/currentDistTextLength;
							else
								nextPoint.x = lastDistTextLayout.point.x + lastDistTextLayout.textWidth + addSpace/totalDistTextLength;
						}

						if (advanceBy != 0)
							 distTextLayout.point.x += advanceBy;
						// A run is only ever pushed right to follow the previous run, never pulled
						// left.
						if (distTextLayout.point.x < nextPoint.x)
							distTextLayout.point.x = nextPoint.x; 
						if (!(distTextLayout.lBox instanceof TableCellBox))
							distTextLayout.point.x += asianCharSpacingWidth; // Add asian char adjust to this distTextlayout
						lastTextWidth = currentDistTextWidth;
						secondLastUni = lastUniCode;
						lastUni = uniCode;
						lastAddSpace = addSpace;
						addSpace = saveAddSpace;
						lastDistTextLayout = distTextLayout;
					}
					advanceBy = 0;
				} 
			}
		}
	}

	/**
	 * Walks back from the end of the list until it reaches an emitted layout and counts trailing
	 * U+0020/U+3000 characters. Index 0 of each run is never examined. The result is {count, total
	 * width in twips}.
	 */
	private double[] endLineSpaceWidth(Vector layoutList) {
		int i = layoutList.size();
		TextLayout layout;
		double spaceWidth = 0;
		int spaceCount = 0;
		double endLineSpaces[] = new double[2];
		endLineSpaces[0] = 0;
		endLineSpaces[1] = 0;
		while (i > 0) {
			i--;
			layout = (TextLayout)layoutList.get(i);
			if (layout.emitted)
				break;
			if (layout.text != null) {
				UnicodeList ul2 = new UnicodeList(layout.text);
				for (int j = ul2.length() - 1; j > 0; j--) {
					int c = ul2.unicodeAt(j);
					if (c != 32 && c != 12288)
						break;
					spaceWidth += layout.textProps.glyphWidthTwips(c);
					spaceCount++;
				}
			}
		}
		endLineSpaces[0] = spaceCount;
		endLineSpaces[1] = spaceWidth;
		return endLineSpaces;
	}
	
	public String parseWord(Format fmt, String inStr, TextProperties textProps) {
		String aString = null;
		char glyph = (char)0;
		if (inStr.length() > 0)
			glyph = inStr.charAt(0);
		// A leading glyph that cannot break, or phonetic-guide text, is taken one character at a
		// time; otherwise the word is parsed by the format. An empty input gives glyph 0.
		if (!TextProperties.glyphIsBreakable(docLayout, glyph) ||
			textProps.phoneticGuide)
			aString = inStr.substring(0, 1);
		else
			aString = fmt.parseWord(inStr);
		return aString;
	}

	public int getAnchoredFrameID() {
		return anchoredFrameID;
	}
	
	
	/**
	 * Sets startPoint and endPoint outward by half the left and right border widths plus the text
	 * padding. Returns the top border width plus text2top as the vertical shift, or 0 when only
	 * the start x is being reset.
	 */
	public double markStart(Coords curPos, DocLayout layout, boolean colBrk, boolean resetStartX) {
		double shiftX = 0;
		double shiftY = 0;
		TextFlow textFlow = layout.currentTextFlow(false);
		int indent = 0;
		LayoutBox lBox = layout.currentLayoutBox();
		// A negative left indent is replaced by the first-line indent as the start offset.
		if (getLeftIndent1() < 0)
			indent = firstLineIndent(true);
		else
			indent = getLeftIndent();
		Coords posWithIndent = Coords.advance(curPos, indent, 0, textFlow);
		if (borders.getWidth(0) != -1) {
			shiftY = borders.getPatternWidthTwips(0);
		}
		if (borders.getWidth(1) != -1) {
			shiftX = borders.getPatternWidthTwips(1);
		}
		startPoint = new Coords(posWithIndent.x - shiftX/2 - text2left, 0);
		if (resetStartX)
			return 0;
		if (colBrk)
			startPoint.y = posWithIndent.y;
		if (borders.getWidth(3) != -1) {
			shiftX = borders.getPatternWidthTwips(3);
		}
		endPoint = new Coords(layout.page.currentRightMargin(layout) + shiftX/2 + text2right, 0);
		boolean inHeaderVerticalTxtFlow = lBox != null && lBox.isStoryBox() && layout.page.getTextFlow().isVertical();
		// When the text runs vertically on a horizontal page, or in a story box on a vertical
		// page, the right margin goes into endPoint.y instead of x.
		if (textFlow.isVertical() && layout.page.getTextFlow().isHorizontal()
				|| inHeaderVerticalTxtFlow) {
			endPoint = new Coords(0, layout.page.currentRightMargin(layout) + shiftX/2 + text2right);
			startPoint.y = posWithIndent.y;
		}
		return shiftY + text2top;
	}

	/**
	 * Dereferences para, startPoint and endPoint, so all three must be set before this is called.
	 */
	public boolean same(ParagraphProperties para) {
		return para.borders.same(0, borders, 0) &&
			para.borders.same(1, borders, 1) &&
			para.borders.same(2, borders, 2) &&
			para.borders.same(3, borders, 3) &&
			para.startPoint.x == startPoint.x &&
			para.endPoint.x == endPoint.x;
	}

	public double drawParaBorder(DocLayout layout) {
		boolean suppress = DocLayout.emitter.outputDisabled();
		double shiftY = 0;
		int topBorderType = borders.getBorderProperties(0).type;
		int bottomBorderType = borders.getBorderProperties(2).type;
		// The top and bottom types are cleared only for this drawing; the saved values are written
		// back afterwards, whether or not anything was drawn.
		if (!drawsTopBorder)
			borders.getBorderProperties(0).type = 0;
		if (!drawsBottomBorder)
			borders.getBorderProperties(2).type = 0;
		if (borders.drawable(0) || borders.drawable(1) ||
			borders.drawable(2) || borders.drawable(3)) {
			FillProperties fProps = new FillProperties();
			fProps.foregroundColor = -1;
			fProps.backgroundColor = -1;
			if (!suppress)
				borders.drawBorderBox(startPoint.x, startPoint.y, 
					endPoint.x - startPoint.x, endPoint.y - startPoint.y, 0, 
					DocLayout.emitter, fProps, null, layout, 0, null);
			Log.logPrintf(3, "Draw Par Border x=%d y=%d w=%d h=%d\n",
				startPoint.roundToIntX(), startPoint.roundToIntY(), 
				endPoint.roundToIntX() - startPoint.roundToIntX(),
				endPoint.roundToIntY() - startPoint.roundToIntY());
			// Returns the bottom border width so the caller can advance past it, or 0 when no side
			// is drawable.
			if  (borders.getWidth(2) != -1)
				shiftY = borders.getPatternWidthTwips(2);
		}
		borders.getBorderProperties(0).type = topBorderType;
		borders.getBorderProperties(2).type = bottomBorderType;
		return shiftY;
	}

	/**
	 * Runs only for the first word after paraFirstWord is set; it copies that word's position and
	 * obstructions into firstWordTextLayout. When the line is blocked horizontally, only the start
	 * x is recomputed.
	 */
	public void setFirstWordPosition(TextLayout textLayout) {
		if (paraFirstWord) {
			firstWordTextLayout.point = textLayout.point.copy();
			if (textLayout.tabStop && textLayout.tabStartPosList != null) 
				firstWordTextLayout.point.x = (Double)textLayout.tabStartPosList.get(0);
			firstWordTextLayout.textLayoutID = textLayout.textLayoutID;
			firstWordTextLayout.setHorObstruction(textLayout.getHorObstruction());
			firstWordTextLayout.setVertObstruction(textLayout.getVertObstruction());
			paraFirstWord = false;
			if (firstWordTextLayout.getHorObstruction() != null) 
				markStart(firstWordTextLayout.point, docLayout, false, true);
		}
	}
	
	public void applyFirstWordOffsetToBoxes(DocLayout layout, Vector boxList, boolean pgBreak, double offsetYByVertObs) {
		// These offsets are skipped for version 2013 and later, so the == 2013 check below can
		// never be true here.
		if (ApplicationInfo.version >= 2013)
			return;
		double offsetX = 0;
		double offsetY = 0;
		boolean boxOriginUpdated = false;
		if (boxList == null)
			return;
		if (firstWordTextLayout == null)
			return;
		if (offsetYByVertObs != 0)
			offsetY = offsetYByVertObs;
		int fLineIndent = firstLineIndent(true);
		TextFlow txtFlow = layout.currentTextFlow(false);
		
		if (firstWordTextLayout.getHorObstruction() != null) {
			if (Coords.isAfterInTxtAxis(firstWordTextLayout.point.x, 
					firstWordTextLayout.getHorObstruction().rightMargin(txtFlow), txtFlow))
				fLineIndent = (int)indentAfterObstruction(true);
		}
		Coords firstWordPosition = firstWordTextLayout.point.copy();
		// The horizontal offset is how far the first word sits past where the paragraph would
		// begin with its first-line indent.
		offsetX = firstWordPosition.x - fLineIndent - this.paraOrigin.x ;
		if (ApplicationInfo.version == 2013)
			offsetX = 0;
		LayoutBox vertObs = firstWordTextLayout.getVertObstruction();
		int vertObsParaId = -1;
		if (vertObs != null) {
			if (vertObs instanceof DrawingBox)
				vertObsParaId = ((DrawingBox)vertObs).getParaContentID();
			if (this.paraOrigin.y < vertObs.bottomMargin())
				offsetY = vertObs.bottomMargin() - this.paraOrigin.y;
			if (!vertObs.isTightOrThrough(docLayout)) {
				double width = vertObs.width();
				double currentPrintableSpan = docLayout.page.currentRightMargin(docLayout) - 
						docLayout.page.currentLeftMargin(docLayout);
				// A wrap object that leaves less than 720 twips of line, or that wraps top and
				// bottom, moves the anchored boxes up past the object rather than down.
				if (currentPrintableSpan - width < 720 || vertObs.isTopBottom(docLayout)) {
					if (this.paraOrigin.y < vertObs.bottomMargin()) {
						offsetY = 0;
					} else {
						offsetY = -vertObs.height();
						if (!this.autoBefore)
							offsetY -= this.effectiveSpaceBefore;
						double obsBottom = vertObs.origin().y + Math.abs(offsetY);						
						if (docLayout.prevParagraph == null)
							offsetY = -(obsBottom - docLayout.page.currentTopMargin(docLayout));
						else if (docLayout.prevParagraph != null) 
							offsetY = -(obsBottom - docLayout.prevParagraph.endPoint.y);
					}
				}	
			}
		}
		// A horizontal shift cancels any vertical one.
		if (offsetX > 0)
			offsetY = 0;
		Coords newPoint = null;
		for (int i = 0; i < boxList.size(); i++) {
			double xOffset = offsetX;
			BoxProperties box = ((DrawingBox)boxList.elementAt(i)).box;
			if (firstWordTextLayout.getHorObstruction() != null 
					&& firstWordTextLayout.getHorObstruction().getDrawingShapeType() == 116) {
				if (box.isTightOrThrough(layout) || box.isSquareWrap()) 
					xOffset = 0;
			}
			if (contentID == box.paracontentID && !box.tmpPosLock) { 
				if (!box.isXColumnRelative())
					xOffset = 0;
				// This resets offsetY for every later box in the list as well, not only for the
				// current one.
				if (!box.isYParaRelative())
					offsetY = 0;
				// Only the first box to move triggers an update check; boxOriginUpdated is never
				// set, so in practice every matching box is checked.
				if (!boxOriginUpdated && (xOffset != 0 || offsetY != 0)
					&& (!pgBreak || box.textlayoutID < layout.pageBreakTextLayoutID)
					&& !box.anchoredToNonPrintableChar) {
					newPoint = new Coords(box.getPoint().x + xOffset, box.getPoint().y + offsetY);
					if (box.useBoxNewOrigin(newPoint, box, xOffset, offsetY)) {
						if (box.getboxLayoutType() == BoxLayoutType.INFRONTOFTEXT ||
							box.getboxLayoutType() == BoxLayoutType.BEHINDTEXT) {
							if (!layout.applyVerticalFirstWordOffsets()) {
								if (paraOrigin.y == layout.page.getTopMargin(layout, false) &&
										ApplicationInfo.version == 2007 &&
										vertObsParaId > 0 &&
										vertObsParaId == box.paracontentID)
									newPoint = new Coords(box.getPoint().x + xOffset, box.getPoint().y);
							}
							box.updateObjectPosition(newPoint, layout);
						} else if (box.refType == 4 || box.refType == 2) {
							box.updateObjectPosition(newPoint, layout);
						}
					}
				}
			} 
		}
	}
}
