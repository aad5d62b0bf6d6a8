package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import java.util.Vector;

public class ParagraphProperties {
	int lineCount;
	float lastLineHeight;
	DocLayout docLayout;
	DropCap dropCapHandler;

	public boolean countSpace = false;

	boolean rightMarginRelease = false;

	public int height;

	public int currentTabJust = -1;
	public int currentTabLdr;
	public TabArrayList tabList = new TabArrayList();
	public double tabPos = -1; // position of last hit tab stop on current line

	public int autoTab = 720;

	public boolean listInfo = false;;
	public boolean listMultiLevel = false;
	public double listIndent;
	public boolean useRelativeTabs = false;
	public short multiLineSpace;
	public LineMetrics lastLineMetrics;
	public boolean extraVerticalLineGap = false;

	/**
	 * Extra space is only added after a multi-line-spaced paragraph that produced lines, and only
	 * when the factor height/240 differs from 1. For example, height 480 gives a factor of 2.
	 * Returns the amount by which the previous last line was taller, or 0.
	 */
	public double multiSpaceAdjust(double lineHeight, ParagraphProperties prevPara) {
		double spacing = 0.0;
		if (prevPara != null && prevPara.multiLineSpace > 0 && prevPara.lineCount > 0) {
			float factor = (float) (prevPara.height / 240.0);
			// a taller last line of a multi-line-spaced previous paragraph pushes this line down
			if (lineHeight < prevPara.lastLineHeight && factor != 1.0F) {
				spacing = prevPara.lastLineHeight - lineHeight;
			}
		}
		return spacing;
	}

	/**
	 * Returns the advance from the previous baseline to this line's baseline. The order of checks
	 * matters: text effects or vertical Word text, then multiple spacing, then exact spacing
	 * (height < 0), then first line, first line of paragraph, and subsequent lines. lastLineHeight
	 * is only updated when lineBreak is true, and the next paragraph reads it through prevPara.
	 */
	public float currentLineSpacing(DocLayout layout, float lineHeight,
			float maxLineAscender, float maxLineDescender, float maxLineGap,
			float lineTxtEffectHt, boolean lineBreak) {
		this.docLayout = layout;
		ParagraphProperties prevPara;
		LayoutBox object;

		float spacing = lineHeight;
		float paraSpace = computeSpacing(lineHeight, maxLineAscender,
				maxLineDescender, maxLineGap, lineTxtEffectHt);
		int maxPDelta = layout.prevMaxPointSize - layout.maxPointSize;
		int multiLine;
		int txtBoxLineCount = -1;
		int spacingType;
		boolean ignore = false;

		spacingType = layout.paragraph.lineSpacingType();
		prevPara = layout.prevParagraph;
		object = layout.currentLayoutBox();

		docLayout.setTopToBaseLineDistance(maxLineAscender);

		// A drop cap suppresses the text-effects path even when lineTxtEffectHt is nonzero.
		if ((lineTxtEffectHt != 0 && (dropCapHandler == null))
				|| (ApplicationInfo.isWord()
						&& layout.currentTextFlow(false).isVertical())) {
			return lineSpacingWithTextEffets(maxLineAscender, maxLineDescender, maxLineGap, lineTxtEffectHt,
					lineBreak, layout);
		}

		if (!extraVerticalLineGap) {
			if (spacingType == 1) {
				if (object != null) {
					// Equation boxes keep the plain line height instead of multiple spacing.
					if (object.isEquationBox()) {
						ignore = true;
					}
				}
				if (ignore == false) {
					return multiLineSpacing(layout, maxLineAscender, maxLineDescender, maxLineGap, lineBreak);
				} else {
					return lineHeight;
				}
			}
		}

		multiLine = multiLineSpace;
		// Spacing type 0 ignores any stored multiLineSpace value.
		if (spacingType == 0)
			multiLine = 0;

		if (object != null && object.isTextBox()) {
			txtBoxLineCount = object.linesOfText();
		}

		boolean firstLine = treatAsFirstLine(layout);
		if (height < 0) // exact spacing
		{
			spacing = exactLineSpacing(layout, paraSpace, maxLineDescender, firstLine);
		} else if (firstLine) {
			float lHeight = maxLineAscender;
			float advance = lHeight;

			if (multiLine > 0) {
				advance = maxLineAscender + maxLineDescender + maxLineGap;
			}
			if (extraVerticalLineGap && multiLine > 0) {
				lHeight = paraSpace;
				if ((object != null) && object.isTableCellBox()) {
				}
			} else {

				if ((object != null)
						&& (layout.page.lineHasVerticalWriting(layout.currentTextList(),
								object))) {
					lHeight += maxLineGap;
					lHeight = verticalLineAdvance(lHeight);
					paraSpace = lHeight;
				} else {
					paraSpace = computeSpacing(advance, maxLineAscender, maxLineDescender, maxLineGap, lineTxtEffectHt);
				}
			}
			if (multiLine <= 0) {
				boolean xtraLineGap = extraLineGap();
				if (xtraLineGap) {
					lHeight += maxLineGap;
				}
				if (!xtraLineGap && spacingType == 2 && !extraVerticalLineGap) {
					// The previous line's descender replaces this line's descender in the advance.
					// For example, with paraSpace 20, a descender of 4 and a previous descender of
					// 6, the result is 22.
					lHeight = paraSpace - maxLineDescender + layout.prevMaxDescender;
				}
			}
			spacing = lHeight;
		} else if (lineCount < 1 && (txtBoxLineCount < 1 || !ApplicationInfo.isPowerPoint())
				|| layout.page.lineCount <= 0) {
			if (prevPara != null && layout.page.lineCount > 0) {
				if ((prevPara.lineSpacingType() == 1) && prevPara.lineCount > 0) {
					if (lineSpacingType() != 0) {
						if (lineHeight < prevPara.lastLineHeight
								&& !(object != null && object.isEquationBox())) {
							spacing += multiSpaceAdjust(lineHeight, prevPara);
						}
						if (maxPDelta < 0) {
							if (multiLine > 0) {
								if ((paraSpace < spacing)) {
									spacing = paraSpace;
								} else {
									spacing += -maxPDelta;
								}
							} else {
								spacing += -maxPDelta;
							}
						}
					} else {
						// Spacing type 0 here means the baseline sits one ascender below the
						// previous paragraph's adjusted last line.
						spacing = maxLineAscender + prevPara.lastLineSpacingAdjustment(false, false);
					}
				} else if (prevPara.lastLineMetrics != null
						&& (prevPara.lastLineMetrics.lineTextEffectsHt != 0
								|| (layout.page.useLineGrid(layout.currentLayoutBox(), prevPara)
								      && !layout.page.useLineGrid(layout.currentLayoutBox(), this)))) {
					// previous(Prev) paragraph line might have text effects
					spacing = maxLineAscender + prevPara.lastLineSpacingAdjustment(false, false);
					float singleLineHt = maxLineAscender + maxLineDescender + maxLineGap + lineTxtEffectHt;
					paraSpace = computeSpacing(singleLineHt, maxLineAscender, maxLineDescender, maxLineGap, lineTxtEffectHt);
				} else if (multiLine <= 0) {
					spacing = paraSpace;
				} else {
					if ((paraSpace < spacing)) {
						spacing = paraSpace;
					}
				}
			}
		} else {
			spacing = paraSpace;
			if (lastLineMetrics != null && lastLineMetrics.lineTextEffectsHt != 0) {
				spacing = maxLineAscender + lastLineSpacingAdjustment(false, false);
				float singleLineHt = maxLineAscender + maxLineDescender + maxLineGap + lineTxtEffectHt;
				paraSpace = computeSpacing(singleLineHt, maxLineAscender, maxLineDescender, maxLineGap, lineTxtEffectHt);
			} else if (maxPDelta > 0 && multiLine > 0) {
				; // nothing really, line height is computed
				// as previous paragraphs paragraph spacing
			} else if ((paraSpace < layout.prevMaxPointSize) || (spacingType == 2)) {
				// PowerPoint skips this descender correction.
				if (lineHeight < height && !ApplicationInfo.isPowerPoint()) {
					spacing += layout.prevMaxDescender - maxLineDescender;
				}
			}
		}
		if (lineBreak)
			lastLineHeight = paraSpace;
		return spacing;

	}

	/**
	 * Reports whether the line starts a page, column or empty box, so that only the ascender is
	 * advanced. For an equation box, the enclosing text box or cell decides (activeGet(1)), and
	 * only when more than one box is active.
	 */
	boolean treatAsFirstLine(DocLayout layout) {
		boolean firstLine = false;
		boolean columnFirstLine;
		boolean firstLineOnPage;

		firstLineOnPage = (layout.page.getPageBodyLineCount() <= 0)
				&& (layout.currentLayoutBox() == null);
		int txtBoxLineCount = -1;
		LayoutBox object = layout.currentLayoutBox();
		if (object != null && object.isEquationBox()) {
			boolean txtBoxOrCell = false;
			int lineCount = object.linesOfText();
			if (layout.activeSize() > 1) {
				object = layout.activeGet(1);
				if (object.isTextBox() || object.isTableCellBox()) {
					txtBoxOrCell = true;
					txtBoxLineCount = object.linesOfText();
				}
			}
			if ((!txtBoxOrCell || lineCount != 0 || txtBoxLineCount > 0) && !firstLineOnPage)
				firstLine = false;
			else
				firstLine = true;
			return firstLine;
		}
		if (object != null && object.isTextBox()) {
			txtBoxLineCount = object.linesOfText();
		}

		columnFirstLine = ((layout.page.currentColumn > 1)
				&& (layout.page.columnLineCount == 0));

		if ((layout.page.lineCount <= 0) || (txtBoxLineCount == 0)
				|| firstLineOnPage
				|| columnFirstLine) {
			firstLine = true;
		} else {
			if (ApplicationInfo.isPowerPoint() && object != null
					&& object.isTableCellBox() && object.linesOfText() <= 0)
				firstLine = true;
			else
				firstLine = false;
		}
		return firstLine;
	}

	/**
	 * Baseline advance for spacing type 1. The stored lastLineHeight is the full computed line
	 * height, which is not the value returned. Subsequent lines use lastLineHeight minus the last
	 * ascender plus the current ascender.
	 */
	private float multiLineSpacing(DocLayout layout, float maxLineAscender, float maxLineDescender, float maxLineGap,
			boolean lineBreak) {

		LayoutBox object;
		float lineHt = 0;
		Vector textList = null;
		boolean verticalWriting = false;
		float baseLineSpacing;

		object = layout.currentLayoutBox();
		textList = layout.currentTextList();
		verticalWriting = layout.page.lineHasVerticalWriting(textList, object);
		baseLineSpacing = maxLineAscender;
		if (verticalWriting) {
			baseLineSpacing = verticalLineAdvance(baseLineSpacing);
		}

		lineHt = computeSpacing(maxLineAscender + maxLineDescender + maxLineGap,
				          maxLineAscender, maxLineDescender, maxLineGap, 0);

		if (verticalWriting) {
			lineHt = verticalLineAdvance(lineHt);
		}

		docLayout.setTopToBaseLineDistance(maxLineAscender);

		int boxLineCount = -1;
		TextLayout last = null;
		ParagraphProperties prevPara = layout.prevParagraph;
		if (object != null && object.isTextBox()) {
			boxLineCount = object.linesOfText();
		}
		if (object != null && object instanceof TableCellBox) {
			boxLineCount = object.linesOfText();
		}
		boolean firstLine;
		boolean columnFirstLine;
		firstLine = ((layout.page.getPageBodyLineCount() <= 0) && (layout.currentLayoutBox() == null));
		columnFirstLine = ((layout.page.currentColumn > 1) && (layout.page.columnLineCount == 0));
		if ((layout.page.lineCount <= 0) || (boxLineCount == 0) || firstLine || columnFirstLine) {
			baseLineSpacing = maxLineAscender;
			if(verticalWriting)
				baseLineSpacing = verticalLineAdvance(baseLineSpacing);
		} else if (lineCount >= 1 && ((layout.page.lineCount > 0))) {
			float lmAscender = 0;
			float maxAscender = maxLineAscender;
			if (lastLineMetrics != null) {
				lmAscender = lastLineMetrics.maxLineAscender;
			}
			if (verticalWriting) {
				lmAscender = verticalLineAdvance(lmAscender);
				maxAscender = verticalLineAdvance(maxAscender);
			}
			if (lastLineMetrics != null) {
				baseLineSpacing = lastLineHeight - lmAscender + maxAscender;
			}
			lineHt = computeSpacing(maxLineAscender + maxLineDescender + maxLineGap,
					          maxLineAscender, maxLineDescender, maxLineGap, 0);
			if (verticalWriting) {
				lineHt = verticalLineAdvance(lineHt);
			}

		} else if (prevPara != null && ((layout.page.lineCount > 0))) {
			if ((prevPara.lineSpacingType() == 1) && prevPara.lineCount > 0) {

				baseLineSpacing = maxLineAscender;
				if (verticalWriting) {
					baseLineSpacing = verticalLineAdvance(baseLineSpacing);
				}

				float factor = (float) (prevPara.height / 240.0);

				last = prevPara.lastTextLayout(docLayout.currentTextList());

				// The previous paragraph's last-line adjustment is added only when its factor
				// differs from 1 and a last layout exists.
				if (factor != 1.0 && last != null) {
					float lastLineAdj = prevPara.lastLineSpacingAdjustment(false, false);
					baseLineSpacing += lastLineAdj;
				}
			} else {

				last = prevPara.lastTextLayout(docLayout.currentTextList());

				if (last != null) {
					if (object != null && object.isTwoLinesBox()
							&& object.linesOfText() == 0)
						baseLineSpacing = maxLineAscender+ layout
						.prevMaxDescender;
					else
						baseLineSpacing = maxLineAscender+ last.maxLineDescender;
					if (verticalWriting) {
						baseLineSpacing = verticalLineAdvance(baseLineSpacing);
					}
				}
			}
		} else {
			baseLineSpacing = maxLineAscender;
			if (verticalWriting) {
				baseLineSpacing = verticalLineAdvance(baseLineSpacing);
			}
		}
		if (lineBreak)
			lastLineHeight = lineHt;
		return baseLineSpacing;
	}

	/**
	 * With text effects, the advance is measured from the previous line's bottom. The baseline
	 * distance is taken as an absolute value so the result does not depend on axis direction.
	 * Exact spacing (height < 0) places the baseline at lineHt minus the descender.
	 */
	private float lineSpacingWithTextEffets(float lineAsc, float lineDesc, float lineGap, float txtEffHt,
			                      boolean lineBreak, DocLayout layout) {
		ParagraphProperties prevPara;
		LayoutBox object;
		float lineHt = 0;
		Vector textList = null;
		boolean verticalWriting = false;
		float baseLineSpacing;
		float topToBaseDist = lineAsc;
		baseLineSpacing = lineAsc;

		lineHt = computeSpacing(lineAsc + lineDesc + lineGap + txtEffHt, lineAsc, lineDesc, lineGap, txtEffHt);

		if (height < 0) // exact spacing
		{
			baseLineSpacing = lineHt - lineDesc;
			topToBaseDist = baseLineSpacing;
		}

		textList = layout.currentTextList();
		object = layout.currentLayoutBox();
		verticalWriting = layout.page.lineHasVerticalWriting(textList, object);
		if (verticalWriting) {
			baseLineSpacing = verticalLineAdvance(baseLineSpacing);
			topToBaseDist = verticalLineAdvance(topToBaseDist);
			lineHt = verticalLineAdvance(lineHt);
		}

		int boxLineCount = -1;
		boolean firstLine;
		boolean columnFirstLine;
		prevPara = layout.prevParagraph;
		if (object != null && object.isTextBox()) {
			boxLineCount = object.linesOfText();
		}
		if (object != null && object instanceof TableCellBox) {
			boxLineCount = object.linesOfText();
		}

		firstLine = ((layout.page.getPageBodyLineCount() <= 0) && (layout.currentLayoutBox() == null));
		columnFirstLine = ((layout.page.currentColumn > 1) && (layout.page.columnLineCount == 0));
		if ((layout.page.lineCount <= 0) || (boxLineCount == 0) || firstLine || columnFirstLine) {
			baseLineSpacing = topToBaseDist;
		} else {
			if (lineCount >= 1 && ((layout.page.lineCount > 0))) {
				if (lastLineMetrics != null) {
					baseLineSpacing = Math.abs(lastLineMetrics.getLineBottom()
					  - lastLineMetrics.getBaselinePos())+ topToBaseDist;
				}
			} else if (prevPara != null && ((layout.page.lineCount > 0))
					&& prevPara.lastLineMetrics != null) {
				baseLineSpacing = Math
						.abs(prevPara.lastLineMetrics.getLineBottom()
								- prevPara.lastLineMetrics.getBaselinePos())
						+ topToBaseDist;
			}
		}
		if (lineBreak) {
			lastLineHeight = lineHt;
			docLayout.setTopToBaseLineDistance(topToBaseDist);
		}
		return baseLineSpacing;
	}

	/**
	 * Returns the offset added to the line start. The offset is 0 for left-aligned left-to-right
	 * text and for right-aligned right-to-left text. A first-line indent overrides the left
	 * indent, but only when lineCount <= 0. Centring uses half of either indent.
	 */
	public double alignment(double span, double width, double whiteSpace) {
		int alignVal = justifyMode();
		double adjust = 0.0;
		double indentAdj = 0.0;
		// Right-to-left Word XML text that is not SmartArt swaps the left (0) and right (2)
		// alignment codes.
		if (isRtl() && ApplicationInfo.isXml
				&& ApplicationInfo.isWord() && !isSmartArt()) {
			if (alignVal == 0)
				alignVal = 2;
			else if (alignVal == 2)
				alignVal = 0;
		}
		// padding for the case when widths exceed alloted
		if (countSpace)
			width += whiteSpace;
		else
			width -= whiteSpace;


		switch (alignVal) {

		case 0: /* left align */
			if (isRtl()) {
				adjust = span - Math.abs(width);
				if (getLeftIndent() != 0) { // check if left indent present
					indentAdj = getLeftIndent(); // apply a negative adjust
				}

				if (getLeftIndent1() != 0 && lineCount <= 0) {
					indentAdj = firstLineIndent(true);
				}
				adjust = adjust - indentAdj;
			} else
				adjust = 0.0;
			break;

		case 1: /* center align */
			adjust = (span / 2) - (width / 2);
			if (getLeftIndent() != 0) { // check if left indent present
				indentAdj = getLeftIndent() / 2.0; // apply half neg
			}
			if (getLeftIndent1() != 0 && lineCount <= 0) {
				indentAdj = firstLineIndent(true) / 2.0;
			}
			adjust = adjust - indentAdj;
			break;

		case 2: /* right align */
			if (isRtl()) {
				adjust = 0.0;
			} else {
				adjust = span - width;
				if (getLeftIndent() != 0) { // check if left indent present
					indentAdj = getLeftIndent(); // apply a negative adjust
				}

				if (getLeftIndent1() != 0 && lineCount <= 0) {
					indentAdj = firstLineIndent(true);
				}
				adjust = adjust - indentAdj;
			}
		}
		return adjust;
	}

	/**
	 * Same as the full form, with no bullet-only mode and maxX 0, so right-margin release never
	 * triggers.
	 */
	double nextTabStop(DocLayout layout, Coords point, TextFlow textFlow, boolean hebrewNumber) {
		return nextTabStop(layout, point, textFlow, false, 0, hebrewNumber);
	}

	double nextTabStop(DocLayout layout, Coords point, TextFlow textFlow,
			boolean bulletTabOnly, double maxX, boolean hebrewNumber) {
		int size;
		double leftMargin;
		double leftIndent2;
		double ans;
		boolean done;
		double autoMinimum;
		boolean indentPrecedence;
		int t;
		double candidatePos;
		final double TABTOLERANCE = 1.66;
		double beginPos;
		TextLayout lastLayout;

		leftMargin = layout.page.currentLeftMargin(layout);
		leftMargin += leftMarginShift(true, docLayout.getStartPoint());
		beginPos = point.x;
		if (textFlow.isVertical()) {
			beginPos = point.y;
		}
		setTabBeginPos(beginPos);
		// A centre, right or decimal tab that is still pending (justification 1 to 3) pushes the
		// start point past the previous tab position. It also moves it past the end of the last
		// unemitted run, so the next stop is searched from there. This must happen before
		// currentTabJust is reset to 0 below.
		if (layout.tabCount > 0 && (currentTabJust == 3
				|| currentTabJust == 2
				|| currentTabJust == 1)) {
			if (Coords.isAfterInTxtAxis(tabPos, beginPos, textFlow)) {
				if (textFlow.isHorizontal()) {
					point.x = tabPos;
					layout.getStartPoint().x = point.x;
					beginPos = point.x;
				} else {
					point.y = tabPos;
					layout.getStartPoint().y = point.y;
					beginPos = point.y;
				}
			}
			size = docLayout.currentTextList().size();
			if (size == 0)
				;
			else {
				lastLayout = (TextLayout) (docLayout.currentTextList()
						.elementAt(size - 1));
				if (textFlow.isHorizontal() && !lastLayout.emitted) {
					if (lastLayout.point.x + lastLayout.textWidth > point.x) {
						point.x = lastLayout.point.x + lastLayout.textWidth;
						layout.getStartPoint().x = point.x;
						beginPos = point.x;
					}
				}
			}
		}
		leftIndent2 = 0;
		leftIndent2 = getLeftIndent();
		if (listInfo == true && leftIndent2 == 0 && listIndent > 0)
			leftIndent2 = listIndent;

		if (lineCount <= 0) {
			if (getLeftIndent1() > 0) {
				leftIndent2 += getLeftIndent1();
			}
		}

		// In right-to-left or bottom-to-top flow, positions decrease along the text axis, so the
		// indent is subtracted from the margin instead of added.
		if (textFlow.isTxtFlowBotToTop(true)
				|| textFlow.isTxtFlowRightToLeft()) {
			leftIndent2 = -leftIndent2;
		}
		leftIndent2 += leftMargin;

		currentTabLdr = 0;
		currentTabJust = 0;
		ans = beginPos;
		// Bullet mode ignores the tab list entirely. It still counts as a tab hit and records
		// tabPos, as the normal path does.
		if (bulletTabOnly) {
			if (Coords.isAfterInTxtAxis(leftIndent2, beginPos, textFlow)) {
				ans = leftIndent2;
			} else if (textFlow.isTxtFlowBotToTop(true) || textFlow.isTxtFlowRightToLeft()) {
				if (beginPos < leftIndent2 && getLeftIndent1() > 0) {
					ans = beginPos - getLeftIndent1();
				}
			} else {
				if (beginPos > leftIndent2 && getLeftIndent1() > 0) {
					ans = beginPos + getLeftIndent1();
				}
			}
			layout.tabCount++;
			tabPos = ans;
			return ans;
		}

		done = false;
		autoMinimum = beginPos;

		indentPrecedence = true;
		if (listInfo == true && listMultiLevel == true) {
			indentPrecedence = false;
		}
		// tabList is scanned in order, and the first stop after beginPos wins. autoMinimum then
		// holds the last stop that was passed over. The auto tab search starts from that value, so
		// auto stops never fall before an explicit stop.
		for (t = 0; t < tabList.tabCount(); t++) {
			candidatePos = tabList.getPosition(t);
			if (useRelativeTabs) {
				candidatePos += leftMargin;
			}
			// A pending indent between beginPos and the next explicit stop takes precedence over
			// that stop. Multi-level lists turn this off, so their explicit stops win.
			if (indentPrecedence) {
				if (Coords.isAfterInTxtAxis(leftIndent2, beginPos, textFlow)
						&& Coords.isAfterInTxtAxis(candidatePos, leftIndent2, textFlow)) {
					ans = leftIndent2;
					done = true;
					break;
				}
			}

			if (Coords.isAfterInTxtAxis(candidatePos, beginPos, textFlow) && !(isRtlAutoTab(textFlow, hebrewNumber))) {
				currentTabLdr = tabList.getLeader(t);
				currentTabJust = tabList.getJustification(t);
				ans = candidatePos;
				// A stop landing on or beyond maxX sets rightMarginRelease so the line wraps at
				// the margin. A maxX of 0 disables this check.
				boolean tabPastRightMargin = (ans == maxX) || Coords.isAfterInTxtAxis(ans, maxX, textFlow);
				if (maxX > 0.0 && tabPastRightMargin) {
					// current tab is past right margin. Wrap at margin.
					rightMarginRelease = true;
				}
				done = true;
				break;
			}
			autoMinimum = candidatePos;
		}
		if (!done && (!(isRtlAutoTab(textFlow, hebrewNumber)) && indentPrecedence)) {
			if (Coords.isAfterInTxtAxis(leftIndent2, beginPos, textFlow)) {
				ans = leftIndent2;
				done = true;
			}
		}

		// Auto tab stops are generated only when no explicit stop or indent was chosen. They are
		// spaced autoTab apart and anchored on leftMargin, not on beginPos. With leftMargin 1440,
		// autoTab 720 and autoMinimum 2000, the forward walk stops at 2160. An autoTab of zero or
		// less skips this block, so ans stays at beginPos.
		if (!done && autoTab > 0) {
			candidatePos = leftMargin;
			// if leftMargin after autoMinimum rewind to before leftMargin
			if (Coords.isAfterInTxtAxis(candidatePos, autoMinimum, textFlow)) {
				if (textFlow.isTxtFlowBotToTop(true) || textFlow.isTxtFlowRightToLeft()) {
					// for the rtl case or vertical case (90 rotation)
					while (candidatePos - autoTab < autoMinimum)
						candidatePos = candidatePos + autoTab;
				} else {
					while (candidatePos - autoTab > autoMinimum)
						candidatePos = candidatePos - autoTab;
				}
			} else { // if leftMargin before autoMinimum go forward to after autoMinimum
				if (textFlow.isTxtFlowBotToTop(true) || textFlow.isTxtFlowRightToLeft()) {
					// for the rtl case or vertical case (90 rotation)
					while (candidatePos > autoMinimum)
						candidatePos -= autoTab;
					if (isRtlAutoTab(textFlow, hebrewNumber)) {
						candidatePos = beginPos - autoTab;
					}
				} else {
					while (candidatePos < autoMinimum)
						candidatePos = candidatePos + autoTab;
				}
			}

			// This loop ends only through a break. Each pass moves candidatePos one autoTab
			// further in the flow direction, so it relies on autoTab being positive, which the
			// enclosing check guarantees.
			while (!done) {
				if (Coords.isAfterInTxtAxis(leftIndent2, beginPos, textFlow)
						&& Coords.isAfterInTxtAxis(candidatePos, leftIndent2, textFlow)
						&& !(isRtlAutoTab(textFlow, hebrewNumber))) {
					ans = leftIndent2;
					done = true;
					break;
				}

				// a begin position falling just short of the tab stop is moved past it
				if (ApplicationInfo.isPowerPoint()) {
					if (candidatePos - beginPos > 0
							&& candidatePos - beginPos < TABTOLERANCE) {
						beginPos += TABTOLERANCE;
					}
				}
				if (Coords.isAfterInTxtAxis(candidatePos, beginPos,	textFlow)) {
					ans = candidatePos;
					done = true;
					break;
				}
				if (textFlow.isTxtFlowBotToTop(true) || textFlow.isTxtFlowRightToLeft()) {
					candidatePos -= autoTab; // for the rtl case
				} else {
					candidatePos += autoTab;
				}
			}
		}
		// tabCount and tabPos are updated on every path. The next call uses them to detect a
		// pending justified tab on this line.
		layout.tabCount++;
		tabPos = ans;
		return ans;
	}

}
