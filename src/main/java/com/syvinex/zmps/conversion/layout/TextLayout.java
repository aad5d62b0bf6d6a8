/*
 * Holds one positioned run of text, or an inline object through inlineProps, together with its
 * measured width, page position and line metrics, and answers the line-building questions the
 * layout code asks about it. Constructors take coordinates, the paragraph and optionally run
 * properties, obstructions and the containing box. The run's position and width then drive box
 * repositioning in updateTextLayoutBoxes and are clamped for tab leaders in width(). Character
 * tests such as process, ignore, hardLineBreak and spacesOnly decide how the run joins a line. The
 * getLineAxisAdjust and getTxtAxisAdjust pair compute offsets for East Asian punctuation from the
 * run's ascender and descender metrics.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.Format;
import com.syvinex.java.util.UnicodeList;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.fontspec.TargetFontSpec;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Metric information for a portion of text to be emitted at a particular
 * position on the page. The object simply contains the text to be displayed and
 * information about how wide that text is and the point at which it should
 * appear.
 */
public class TextLayout {
	public double angle = 0.0;
	public TextProperties textProps;
	public String text;
	public double textWidth;
	/**
	 * Taken from the paragraph in the main constructor; when tabLeader is set, width() measures
	 * from point.x up to this value.
	 */
	public double tabPos;
	/**
	 * Stays null until populateTabStartPosList finds a list on the paragraph; getFirstTabStartPos
	 * returns -1.0 while it is null or empty.
	 */
	ArrayList tabStartPosList = null;
	public double adjust = 0.0;// used only in justify text via Tj, by emitter
	/**
	 * When true, width() ignores textWidth and inline width and returns the distance from point.x
	 * to tabPos.
	 */
	public boolean tabLeader;
	boolean moveTo; // if true, then use Tm
	boolean moveInline;// use Td
	boolean tabStop;
	boolean lineBreak; // if true, this is the line containing the breaks
	/**
	 * Once set, ignore() skips this layout and isTabLayout no longer counts a tab character in it.
	 */
	public boolean emitted;
	boolean printed;
	boolean lineNumEmitted;

	boolean lastWithTextBorder = true; // used in textbox processing
	boolean secLineNumEmitted;
	public boolean addSectionLineNum;
	boolean isShape;
	/**
	 * Line-wide metrics that textHeight sums before the paragraph applies its spacing rules.
	 */
	float maxLineGap, maxLineAscender, maxLineDescender;
	/**
	 * Line-wide effect extent used by textHeight, kept apart from the per-run extent stored in
	 * textProps.
	 */
	private float maxLinetxtEffectExtent;
	public float baselineHeight, topBottomHt;
	/**
	 * Both points start at the same coordinates; adjustPosForJapSoundMark moves only point, so
	 * nonTransformedPoint keeps the constructor position.
	 */
	public Coords point;
	public Coords nonTransformedPoint;
	/**
	 * Obstructions are stored as given, but getVertObstruction reports the vertical one only while
	 * point.y is past its bottom margin.
	 */
	BoxProperties box;
	ParagraphProperties paragraph;
	private LayoutBox horObstruction;
	private LayoutBox vertObstruction;
	public int textLayoutID;
	/**
	 * Containing layout box; a null value selects the page or body branches in the line-axis and
	 * text-axis adjustments.
	 */
	public LayoutBox lBox;
	public int lineNo;
	public boolean fnewLine = false;
	/**
	 * lineTop is the starting y for anchored drawings in updateTextLayoutBoxes; lineBottom
	 * replaces it on vertical pages.
	 */
	public float lineBottom, lineTop;
	public boolean distTextApplied = false;
	public boolean hasInlineImage = false;
	public int columnNumber = -1;

	/**
	 * Minimal constructor: text and textProps stay null, so height() reads inlineProps and width()
	 * returns 0 until something is assigned.
	 */
	public TextLayout(double x, double y, ParagraphProperties para) {
		this.point = new Coords(x, y);
		this.nonTransformedPoint = new Coords(x, y);
		this.lineBreak = false;
		this.emitted = false;
		paragraph = para;
	}

	/**
	 * Full constructor for a measured run. para must be non-null because its tabPos is read. The
	 * run keeps the result of myTextProps.copy() rather than the caller's object, so changes made
	 * through textProps here go to that returned object.
	 */
	public TextLayout(double x, double y, String newText, double width,
			TextProperties myTextProps, ParagraphProperties para,
			LayoutBox hObstruction, LayoutBox vObstruction, boolean move,
			boolean tab, LayoutBox txtFlowBox) {
		this.point = new Coords(x, y);
		this.nonTransformedPoint = new Coords(x, y);
		this.lineBreak = false;
		this.emitted = false;
		this.text = newText;
		// A null myTextProps leaves textProps null, and methods such as trailingSpaces and setText
		// then need it set before use.
		if (myTextProps != null)
			this.textProps = (TextProperties) myTextProps.copy();
		this.textWidth = width;
		this.moveTo = move;
		this.tabStop = tab;
		this.tabPos = para.tabPos;
		paragraph = para;
		setHorObstruction(hObstruction);
		setVertObstruction(vObstruction);
		lBox = txtFlowBox;
	}

	// Copy the TextLayout object without copying the string
	public TextLayout(TextLayout copy, Coords position, String newString,
			boolean move) {

		inlineProps = copy.inlineProps;
		textProps = copy.textProps;
		this.text = newString;
		// With a null string or null properties textWidth stays at 0.
		if (newString != null && textProps != null)
			textWidth = copy.textProps.textWidth(newString, false);
		moveTo = move;
		this.tabStop = copy.tabStop;
		this.tabPos = copy.tabPos;
		this.tabLeader = copy.tabLeader;
		this.lineBreak = copy.lineBreak;
		this.emitted = copy.emitted;
		this.isShape = copy.isShape;
		printed = copy.printed;
		maxLineGap = copy.maxLineGap;
		maxLineAscender = copy.maxLineAscender;
		maxLineDescender = copy.maxLineDescender;

		this.point = position.copy();
		this.nonTransformedPoint = position.copy();
		this.box = copy.box;
		paragraph = copy.paragraph;
		setHorObstruction(copy.getHorObstruction());
		lBox = copy.lBox;
		topBottomHt = copy.topBottomHt;
		lineNo = copy.lineNo;
		fnewLine = copy.fnewLine;
		lineTop = copy.lineTop;
		lineBottom = copy.lineBottom;
		kernAdjust = copy.kernAdjust;
		hasInlineImage = copy.hasInlineImage;
		balanceVertWLine = copy.balanceVertWLine;
		lastWithTextBorder = copy.lastWithTextBorder;
		gridSpanBeforeAfterText = copy.gridSpanBeforeAfterText;
		ignoreTextBorder = copy.ignoreTextBorder;
	}

	/**
	 * Prefers text metrics; a layout with neither textProps nor inlineProps cannot answer this.
	 */
	public float height() {
		float height;
		if (textProps != null)
			height = textProps.height();
		else
			height = inlineProps.height();
		return height;
	}

	/**
	 * Extra width for Asian spacing, added back by reCalcTextWidth whenever the width is
	 * re-measured.
	 */
	private double asianSpacingAdjust;
	public double lineMaxTextWidth;
	private boolean numStrSeparator;
	private boolean balanceVertWLine;
	private double gridSpanBeforeAfterText;
	private double kernAdjust;
	private boolean ignoreTextBorder;

	/**
	 * Inline objects report their own width; otherwise the measured textWidth is used. Example: a
	 * tab leader at x=100 with tabPos=300 reports 200 whatever its text measures.
	 */
	public double width() {
		double textLayoutWidth = 0;
		if (inlineProps != null)
			textLayoutWidth = inlineProps.width();
		else
			textLayoutWidth = textWidth;

		if (tabLeader)
			textLayoutWidth = tabPos - point.x;
		return textLayoutWidth;
	}

	/**
	 * Matches only a text made of exactly the single character 0x0b; longer text containing it is
	 * left to hasHardBreakChar.
	 */
	public boolean hardLineBreak() {
		boolean result = false;
		if (text != null && text.length() == 1) {
			if (text.charAt(0) == 0x0b)
				result = true;
		}
		return result;
	}

	/*
	 * Decides whether this text layout should be processed as part of the
	 * current line.
	 */
	public boolean process(Vector layoutList, DocLayout dLayout,
			boolean yAtPrevLineBase) {
		int trimLen = 0;
		int len = 0;
		boolean process = false;
		boolean lineHasNotext = dLayout.page.lineHasOnlyNonPrintableChar(
				layoutList, dLayout, point.y, yAtPrevLineBase);
		if (text != null) {
			len = text.length();
			trimLen = text.trim().length();
		}
		if (trimLen != 0 || hardLineBreak())
			process = true;

		// consider spaces as layout text if paragraph should consider it,
		// empty space is added to length to keep position that in line
		// where only space exists
		if (paragraph.lineHeightIncludesSpaces && len > 0 && trimLen == 0)
			process = true;

		if (!process) {
			if (tabStop) {
				if (text != null && text.length() != 0)
					process = true;
			}
		}

		// The override sets the result outright, so it can also turn off a layout with visible
		// text when the page uses the high-image mode.
		if (lineHasNotext) {
			//For high image, lines with only non-printable characters are dumped.
			if (!dLayout.highImage) {
				process = true;
			} else
				process = false;
			// Word-only rule on top of the override; textProps must be non-null here since
			// isParaEndChar is called on it.
			if(ApplicationInfo.isWord()){
				short state = dLayout.state;
				DocumentState docState = dLayout.docState;
				if(state==7 && !textProps.isParaEndChar())
				process=false;
			}
		}

		return process;
	}

	/**
	 * True means skip this layout when emitting the line at (x, y). The line is identified by
	 * exact equality of y for horizontal flow and of x for vertical flow. A reference layout
	 * inside a horizontal-in-vertical box returns false before the emptiness test, so empty
	 * layouts are kept there.
	 */
	public boolean ignore(double y, double x, TextFlow txtFlow, TextLayout tl) {
		if (emitted) {
			return true;
		}
		/*
		 * The text or image may have wound up on a different line than the
		 * one being checked.
		 */
		if (txtFlow.isHorizontal()) {
			if (point.y != y)
				return true;
		} else {
			if (point.x != x)
				return true;
		}
		if (tl != null) {
			if (tl.lBox != null) {
				if (tl.lBox.isHorInVertBox())
					return false;
			}
		}
		if (inlineProps == null && (text == null || text.length() == 0)) {
			return true;
		}
		return false;
	}

	/**
	 * Computes the width of all the trailing spaces that are part of the text.
	 * 
	 * 
	 * @return the width of the trailing spaces
	 */
	public double trailingSpaces() {
		Format format = new Format();
		int nSpaces = 0;
		double whiteSpace = 0.0;
		if (text != null) {
			nSpaces = format.trailingSpaces(text);
			whiteSpace = (nSpaces * textProps.textWidth(" ", false));
		}
		return whiteSpace;
	}

	/**
	 * Looks for the drawings anchored to this layout, meaning those with the same paragraph
	 * contentID and textLayoutID. Each match gets refType 4. The match with the smallest contentID
	 * is returned, or null when none match. The list walked is the behind-text list after
	 * appendList has been called with the non-behind list.
	 */
	LayoutBox resetBoxRefType(DocLayout dLayout) {
		LayoutBox minIDBox = null;
		Vector boxList = dLayout.currentBehindTextBoxList();
		dLayout.page.appendList(dLayout.currentNonBehindTextBoxList(), boxList);
		if (boxList == null)
			return minIDBox;
		for (int i = 0; i < boxList.size(); i++) {
			LayoutBox lBox = (LayoutBox) boxList.elementAt(i);
			BoxProperties box = ((DrawingBox) lBox).box;
			if (box.paracontentID == paragraph.contentID) {
				if (box.textlayoutID == this.textLayoutID) {
					box.refType = 4;
					if (minIDBox == null)
						minIDBox = lBox;
					else if (minIDBox.contentID() > box.contentID)
						minIDBox = lBox;
				}

			}
		}
		return minIDBox;
	}

	/**
	 * Searches the behind-text boxes first and consults the non-behind list only when nothing
	 * matched.
	 */
	boolean hasAnchoredBoxID(DocLayout dLayout) {
		boolean hasAnchoredLine = hasAnchoredBox(dLayout
				.currentBehindTextBoxList());
		if (hasAnchoredLine == false)
			hasAnchoredLine = hasAnchoredBox(dLayout
					.currentNonBehindTextBoxList());
		return hasAnchoredLine;
	}

	/**
	 * Same anchoring test as resetBoxRefType without changing any box; every element must be a
	 * DrawingBox for the cast to succeed.
	 */
	private boolean hasAnchoredBox(Vector boxList) {
		LayoutBox minIDBox = null;

		for (int i = 0; i < boxList.size(); i++) {
			LayoutBox lBox = (LayoutBox) boxList.elementAt(i);
			BoxProperties box = ((DrawingBox) lBox).box;
			if (box.paracontentID == paragraph.contentID) {
				if (box.textlayoutID == this.textLayoutID) {
					return true;
				}
			}
		}

		return false;
	}

	/*
	 * Note that subclasses of just text layout (like drawing layout) will
	 * return text = null to indicate that the layout is a drawing
	 */
	public char lastChar() {
		char cCode = 0;
		if (text != null && text.length() > 0) {
			cCode = text.charAt(text.length() - 1);
		}
		return cCode;
	}

	/*
	 * We want to remove the specified character from a string.
	 */
	public String removeChar(String txt, char ch) {
		if ((txt.indexOf(ch)) < 0)
			return txt;
		else {
			StringBuffer result = new StringBuffer(txt.length());

			for (int i = 0; i < txt.length(); i++) {
				char c = txt.charAt(i);
				if (c != ch)
					result.append(c);
			}
			return result.toString();
		}
	}

	/*
	 * Returns the string with the character at the given index replaced.
	 */
	public static String setChar(String txt, int index, char ch) {
		if (index >= txt.length())
			return txt;
		StringBuffer strBuf = new StringBuffer(txt);
		strBuf.setCharAt(index, ch);
		return strBuf.toString();
	}

	public static String strTrim(String input) {
		int ind = input.indexOf(0x1f);

		if (ind < 0)
			return input.trim();
		String returnStr = "";
		String trimmed = input.trim();
		int find = input.indexOf(0x1f);
		int lastInd = input.lastIndexOf(0x1f);

		int trimStrInd = input.indexOf(trimmed);
		if (find >= 0 && find < trimStrInd) {
			for (int i = 0; i < trimStrInd; i++) {
				char ch = input.charAt(i);
				if (ch == 0x1f)
					returnStr = returnStr + (char) 0x1f;
			}
		}
		returnStr += trimmed;
		int endTrimStr = trimStrInd + trimmed.length();
		if (lastInd >= (trimStrInd + trimmed.length()) && lastInd >= 0) {
			for (int i = endTrimStr; i < input.length(); i++) {
				if (input.charAt(i) == 0x1f) {
					returnStr = returnStr + (char) 0x1f;
				}
			}
		}

		return returnStr;
	}

	public String getText() {
		return text;
	}

	/**
	 * Re-measures the width for a non-null string, which then requires textProps; setting null
	 * leaves the old textWidth in place.
	 */
	public void setText(String str) {
		text = str;
		if (str != null)
			textWidth = textProps.textWidth(str, false);

	}

	public boolean isBalanceVertWLine() {
		return balanceVertWLine;
	}

	public void setBalanceVertWLine(boolean balanceVertWLine) {
		this.balanceVertWLine = balanceVertWLine;
	}

	public TextProperties getTextProperties() {
		return textProps;
	}

	/**
	 * Returns at the first glyph textProps reports as unbreakable; null text gives false.
	 */
	public boolean hasNonBreakableGlyph(DocLayout docLayout) {
		if (text != null)
			for (int i = 0; i < text.length(); i++)
				if (!this.textProps.glyphIsBreakable(docLayout, text.charAt(i)))
					return true;
		return false;
	}

	/**
	 * Moves drawings anchored to this layout so that they follow the text. Candidate boxes share
	 * the paragraph and either carry this textLayoutID or, on a horizontal page, belong to a
	 * paragraph with lineCount 0. They move only on a new break or when positioned relative to
	 * character or line, and never when locked. The reference point starts at point.x, shifted by
	 * the paragraph alignment for an empty first-line run, and at lineTop.
	 */
	void updateTextLayoutBoxes(DocLayout layout, Vector boxList,
			boolean newBreak) {
		if (boxList == null)
			return;
		double newX = point.x;

		if (textProps != null && text == ""
				&& this.paragraph.lineCount == 1) {
			newX += this.paragraph.alignment(
					layout.page.currentWidth(layout, true), 0.0, 0.0);
		}

		double startX = newX;
		double newY = lineTop;
		int size = boxList.size();
		for (int i = 0; i < size; i++) {
			LayoutBox lbox = (LayoutBox) boxList.elementAt(i);
			if (lbox instanceof DrawingBox) {
				BoxProperties box = ((DrawingBox) lbox).box;
				boolean reposition;

				// Check if we need to reposition the drawing
				reposition = ((box.paracontentID == this.paragraph.contentID && ((this.paragraph.lineCount == 0 && !layout.page
						.isVertical()) || box.textlayoutID == this.textLayoutID)));

				// Only DrawingBox entries are handled; other box types in the list are passed
				// over.
				if ((newBreak || box.isXCharRelative() || box
						.isYLineRelative())
						&& reposition && !box.isPosLocked(layout)) {
					Coords newPoint = new Coords(box.getPoint().x,
							box.getPoint().y);
					Coords boxPoint = null;
					// Anchors at the end of the text move the reference point past this layout's
					// width. newX starts from the same position for each box, so the offset is
					// applied only once per box.
					newX = startX;
					if (box.isAnchoredAtEndOfText())
						newX += width();
					// A comment box whose line y differs and that was not hit by a new break keeps
					// its current position.
					if (newY != box.getPoint().y && box.isCommentBox()
							&& !newBreak)
					{
					} else {
						if (box.isCommentBox() && newBreak) {
							if (inlineProps != null) {
								// Since updateTextLayoutBoxes gets called
								// before
								// baseline is adjusted.
								newY = point.y - baselineHeight;
							}
						}
						// On vertical pages, y comes from lineBottom in newer versions, plus space
						// after when state 7 and the box is X-aligned, and from lineTop otherwise.
						// Y-aligned boxes start past this layout's width.
						if (layout.page.isVertical()) {
						    //Vertical text boxes but off from current line is not supported yet
							if (ApplicationInfo.version > 2010) {
								newY = lineBottom;
								if (box.isXAligned()) {
									if(layout.state==7)
                                        newY += layout.paragraph.currentSpaceAfter(false);
								}
							} else
							newY = lineTop;
							if (box.isYAligned())
								newX = point.x + width();
						}
						// On horizontal pages the new point is used only when x changed; an
						// unchanged x keeps the box's own point, so a changed newY alone does not
						// move it.
						if (newX != box.getPoint().x || layout.page.isVertical()
								)
							newPoint = new Coords(newX, newY);

						// Compute the new box position; rotated floating boxes
						// are positioned from their center.
						DrawingProperties dProps = box.drawing.drawProps;						
						boxPoint = box.boxPosition(newPoint, layout);								
						if (box.boxLayoutType != BoxLayoutType.IN_LINE && 
								dProps.isRotatedCoords()&& !layout.exchangeRotatedOffsets) {
							// Rotated floating boxes are positioned from the center of the
							// unrotated frame, with width and height swapped. Example: center
							// (500,400), height 100 and width 60 give (450,370).
							Coords center = DrawingProperties.centerPoint(
									dProps.getLeft(), dProps.getTop(),
									dProps.getRight(), dProps.getBottom(),
									boxPoint);
							Coords rotatedPoint = new Coords(
									(center.x - (dProps.height()) / 2.0),
									(center.y - dProps.width() / 2.0));
							boxPoint = rotatedPoint.copy();

						}
						box.updateObjectPosition(boxPoint, layout);
					}
				}
			}
		}
	}

	/*
	 * this function should be initially called for first token of first line of
	 * para and needs to be copied to every line.
	 */
	void updateLineNumLayout(TextLayout layout, boolean addLineNumbering) {

		if (!layout.secLineNumEmitted) {
			layout.addSectionLineNum = true;
			// add section line num only to rendered i.e supported sections
			if (addLineNumbering == false)
				layout.addSectionLineNum = false;
		}
		layout.secLineNumEmitted = true;

	}

	/**
	 * Copies the positions the paragraph has gathered and then clears them there, so each call
	 * picks up only positions added since the previous one. When the paragraph has none, the
	 * existing list is kept.
	 */
	public void populateTabStartPosList() {
		if (paragraph.getTabStartPosList() != null) {
			tabStartPosList = new ArrayList();
			PageLayout.copyList(paragraph.getTabStartPosList(), tabStartPosList);
		}
		paragraph.resetTabStartPosList();
	}

	/**
	 * Entries are expected to be Double values.
	 */
	public double getFirstTabStartPos() {
		if (tabStartPosList != null && tabStartPosList.size() > 0) {
			return ((Double) tabStartPosList.get(0)).doubleValue();
		}
		return -1.0;
	}

	LayoutBox getHorObstruction() {
		if (horObstruction != null)
			return horObstruction;
		else
			return null;
	}

	void setHorObstruction(LayoutBox obstruction) {
		horObstruction = obstruction;

	}

	void setVertObstruction(LayoutBox vObs) {
		vertObstruction = vObs;
	}

	/**
	 * Returns the obstruction only once point.y is greater than its bottom margin; above that,
	 * null.
	 */
	LayoutBox getVertObstruction() {
		if (vertObstruction != null && point.y > vertObstruction.bottomMargin())
			return vertObstruction;
		else
			return null;
	}

	public double getGridSpanBeforeAfterText() {
		return gridSpanBeforeAfterText;
	}

	public void setGridSpanBeforeAfterText(double gridSpanBeforeAfterText) {
		this.gridSpanBeforeAfterText = gridSpanBeforeAfterText;
	}

	/**
	 * Caps a tab leader at the page edge when asked. Example: x=100, tabPos=700, pageMaxX=600
	 * gives 500 instead of 600; other layouts keep width().
	 */
	public double width(boolean marginBoundTabWidth, double pageMaxX) {
		double textLayoutWidth = this.width();
		if ((tabLeader && tabPos > pageMaxX) && marginBoundTabWidth == true)
			textLayoutWidth = pageMaxX - point.x;
		return textLayoutWidth;

	}

	/**
	 * Counts ASCII spaces and U+3000 as spaces; null or empty text returns false.
	 */
	public boolean spacesOnly() {
		int nspaces = 0;
		int nonSpaces = 0;

		if (text != null) {
			for (int i = 0; i < text.length(); i++) {
				if (text.charAt(i) == ' ')
					nspaces++;
				else if (text.charAt(i) == 0x3000)
					// japanese space
					nspaces++;
				else
					nonSpaces++;
			}
		}
		if (nspaces > 0 && nonSpaces == 0)
			// Both zero has to return false.
			return true;
		else
			return false;
	}

	/**
	 * True only when the inline object is an EquationProperties.
	 */
	public boolean isEquation() {
		boolean result = false;
		if (inlineProps != null) {
			if (this.inlineProps instanceof EquationProperties)
				result = true;
		}
		return result;
	}

	/**
	 * True for a single character 0xf0b7 in a font requested as "symbol"; the requested font name
	 * must be non-null.
	 */
	public boolean isMiddleDot(DocLayout docLayout) {
		boolean middot = false;

		if (textProps != null) {
			String fontName = textProps.getRequestedTargetFontName();
			if (fontName.equalsIgnoreCase("symbol")) {
				if (text != null && text.length() == 1) {
					char ch = text.charAt(0);

					if (ch == 0xf0b7)
						middot = true;
				}
			}
		}
		return middot;
	}

	/**
	 * Returns the first character widened to int, or 0 for null or empty text.
	 */
	public int firstChar() {
		char cCode = 0;

		if (text != null && text.length() > 0)
			cCode = text.charAt(0);
		return cCode;
	}

	/**
	 * Adds to the stored width directly; reCalcTextWidth re-measures from the text and does not
	 * see such additions.
	 */
	public void updateTextWidth(double spacing) {
		this.textWidth += spacing;
	}

	public void setAsianSpacingAdjust(double spacing) {
		asianSpacingAdjust = spacing;
	}

	public double getAsianSpacingAdjust() {
		return asianSpacingAdjust;
	}

	/**
	 * Measures the text again and adds the Asian spacing adjustment, so grid and spacing
	 * increments applied through updateTextWidth are not included.
	 */
	public double reCalcTextWidth(boolean skipSpaces) {
		double tWidth = textProps.textWidth(text, skipSpaces);
		tWidth += getAsianSpacingAdjust();
		return tWidth;
	}

	/**
	 * In a two-lines box, twoLinesRef is called before the box width is taken; otherwise the
	 * per-glyph widths in twips are summed. Null text or textProps gives 0.
	 */
	public double horizontalSpan() {
		double horSpan = 0;
		if (text != null && textProps != null) {
			if (lBox != null && lBox.isTwoLinesBox()) {
				lBox.twoLinesRef();
				horSpan = lBox.width();
			} else {
				for (int i = 0; i < text.length(); i++)
					horSpan += textProps.glyphWidthTwips(text.charAt(i));
			}
		}
		return horSpan;
	}

	// called by latin grid adjust to make sure a single space doesn't get
	// adjusted.

	public boolean isSingleLatinGlyphLayout() {

		if (text != null && this.textProps != null) {

			if (text.length() == 1
					&& this.textProps.glyphIsBreakable(null, text.charAt(0)))
				return true;

		}
		return false;
	}

	/**
	 * Finds 0x0c, 0x0e or 0x0b anywhere in the text, unlike hardLineBreak, which matches a lone
	 * 0x0b.
	 */
	public boolean hasHardBreakChar() {
		// NOTE - this does not use string or character length, because
		// the uList.length is the accurate length.
		if (text != null) {
			UnicodeList uList = new UnicodeList(text);
			for (int i = 0; i < uList.length(); i++) {
				if (uList.unicodeAt(i) == 0x0c
						|| (uList.unicodeAt(i) == 0x0e)
						|| (uList.unicodeAt(i) == 0x0b))
					return true;
			}
		}
		return false;
	}

	/**
	 * Moves the run by 20 units when its first character is a Japanese sound mark: right for a
	 * vertical run on a horizontal page, otherwise up on a vertical page. Each call moves it
	 * again, so it must run once per layout.
	 */
	public void adjustPosForJapSoundMark(DocLayout doc) {
		boolean lBoxVertFlow;
		lBoxVertFlow = (this.textProps != null
				&& this.textProps.getTextFlow().isVertical() && doc.page
				.getTextFlow().isHorizontal());
		if (lBoxVertFlow || doc.page.getTextFlow().isVertical()) {
			if (this.text != null && this.text.length() > 0) {
				int uni = this.text.charAt(0);
				if (AsianTypography.isJapSoundMark(uni)) {
					if (lBoxVertFlow)
						point.x += 20;
					else
						point.y -= 20;
				}
			}
		}
	}

	/**
	 * Per-run extent stored in textProps, 0 without it; because copies share textProps, the setter
	 * also changes them.
	 */
	public float getTxtEffectExtent() {
		if (this.textProps != null) {
			return this.textProps.getTxtEffectExtent();
		}
		return 0.0f;
	}

	public void setTxtEffectExtent(float txtEffectExtent) {
		if (this.textProps != null) {
			this.textProps.setTxtEffectExtent(txtEffectExtent);
		}

	}

	public float getLinetxtEffectExtent() {
		return maxLinetxtEffectExtent;
	}

	public void setMaxLinetxtEffectExtent(float maxLinetxtEffectExtent) {
		this.maxLinetxtEffectExtent = maxLinetxtEffectExtent;
	}

	/**
	 * Defaults to horizontal left-to-right without a box; a page-body box reports its parent's
	 * flow instead of its own.
	 */
	TextFlow getContaingLBoxTextFlow() {
		TextFlow tFlow = TextFlow.HOR_LTR;
		if (lBox != null) {
			tFlow = lBox.getTextFlow();
			if (lBox.isPageBodyBox())
				tFlow = lBox.getPgBodyBoxParentTextFlow();
			return tFlow;
		}
		return tFlow;

	}

	/**
	 * Horizontal overhang of italic text: baselineHeight divided by tan(90° minus italic angle),
	 * falling back to topBottomHt when that is 0 and never below 0. Example: angle 12 and baseline
	 * 240 give 240 / tan(78°), about 51.
	 */
	double getItalicExtra() {
		if (this.textProps != null && this.textProps.italic) {
			double italicExtra = 0;
			double angle = 180 - (90 + this.textProps.getItalicAngle());
			angle = Math.toRadians(angle);
			double tanAngle = Math.tan(angle);
			double extra = baselineHeight / tanAngle;
			if (extra == 0.0)
				extra = topBottomHt / tanAngle;
			italicExtra = Math.max(italicExtra, extra);

			return italicExtra;
		}
		return 0.0;

	}

	/**
	 * Reads entries i and i-1 of txtList rather than this object. Index 0 is always first. An
	 * emitted entry is never first. An unemitted entry is first only if its predecessor was
	 * emitted or ended a line.
	 */
	public boolean firstInNonEmittedLine(int i, Vector txtList) {

		int last = i - 1;
		if (last < 0 || i < 0)
			return true;
		TextLayout lastTL = (TextLayout) txtList.elementAt(last);
		TextLayout thisLayout = (TextLayout) txtList.elementAt(i);
		if (thisLayout.emitted == false) {
			if (!lastTL.lineBreak && !lastTL.emitted)
				return false;
			else
				return true;
		}
		return false;
	}

	public void setNumStrSeparator(boolean numSep) {
		numStrSeparator = numSep;
	}

	public boolean isNumStrSeparator() {
		return numStrSeparator;
	}

	/**
	 * Sums ascender, descender, gap and effect extent, then lets the paragraph apply its line
	 * spacing to that total.
	 */
	float textHeight(ParagraphProperties para) {
		float textEffects = this.getLinetxtEffectExtent();
		float txtHeight;
		txtHeight = (maxLineAscender + maxLineDescender + maxLineGap + textEffects);
		txtHeight = para.computeSpacing(txtHeight, maxLineAscender,
				maxLineDescender, maxLineGap, textEffects);
		return txtHeight;
	}

	/**
	 * Returns "<inline>" for inline objects and otherwise the raw text, which may be null.
	 */
	@Override
	public String toString() {
		if (inlineProps != null)
			return "<inline>";
		return text;
	}

	/**
	 * Non-null for inline objects; takes precedence over text in width(), toString() and
	 * getContentID().
	 */
	InlineDrawingObject inlineProps;

	/**
	 * A tab character counts only while the layout is not yet emitted; a tab leader always counts.
	 */
	public boolean isTabLayout() {
		if (this.text != null
				&& this.text.contains("\t")
				&& !this.emitted) {
			return true;
		}
		if (tabLeader)
			return true;
		return false;
	}

	/**
	 * Checks for a tab anywhere but tests only the first character for the other cases, so " x"
	 * returns true because it starts with a space.
	 */
	public boolean isNonPrintableSingleChar() {
		if (this.text != null && this.text.length() > 0) {
			if (this.text.contains("\t"))
				return true;
			else if (this.text == " ")
				return true;
			else if (this.text.charAt(0) == 0x0b || this.text.charAt(0) == 0x0c
					|| this.text.charAt(0) == 0x0e
					|| this.text.charAt(0) == 0x3000 || this.text.charAt(0) == ' ')
				return true;
		}
		if (this.tabLeader)
			return true;
		return false;

	}

	public boolean isEAFullStop() {
		if (this.text != null && this.text.length() > 0
				&& this.text.charAt(0) == 0x3002)
			return true;
		return false;
	}

	/**
	 * Requires textProps whenever text is non-null, because isBullet is read from it.
	 */
	boolean isBullet(boolean ignoreEmitted) {
		if (text != null && textProps.isBullet && !this.emitted
				&& ignoreEmitted)
			return true;

		if (text != null && textProps.isBullet)
			return true;
		return false;

	}

	// only latin/ ASCII glyphs get grid adjusted, by modifying the TextWidth of
	// the layout.

	void updateLatinTextWidthForGrid(double amount, DocLayout dl) {
		if (text != null && text.length() > 0) {
			if (this.textProps.glyphIsBreakable(dl, this.text.charAt(0)))
				this.textWidth += amount;
		}

	}

	public void setKernAdjust(double kernWidth) {
		kernAdjust = kernWidth;
	}

	public double getKernAdjust() {
		return kernAdjust;
	}

	/**
	 * Decides whether getLineAxisAdjust applies special offsets. A rotated glyph with no box
	 * qualifies. Inside a box with its own flow, these qualify: a long-vowel mark in a
	 * proportional font outside Excel, unrotated stacked text in right-to-left line flow, the
	 * vertical types 6 and 1, and general punctuation in those types.
	 */
	public boolean applyLineAxisAdjust() {
		// text vertical types 6 and 1 are the East Asian vertical types
		boolean txtBoxEAVerticalType = (lBox != null)
				&& ((lBox.getTextVerticalType() == 6) || (lBox
						.getTextVerticalType() == 1));
		if (this.textProps != null && this.text != null
				&& this.text.length() > 0) {
			boolean ignoreLatinGroup = AsianTypography
					.stackedIgnoreLineAdjust(this.text.charAt(0));
			/* Used by textString in TextBox */
			if (this.textProps.getVertWGlyphRot() > 0 && this.lBox == null) {
				return true;
			}
			/*
			 * Used by EndString in BodyBox, Used by glyphs in TextBox
			 * (non-stacked)
			 */
			if (lBox != null && (!(lBox.usePageBodyTextFlow()))) {
				/* Used by textString in TextBox; excel documents have no skew */
				if (this.text.charAt(0) == 0x30fc
						&& this.textProps.getFixedPitch() == 0
						&& !ApplicationInfo.isExcel()) {
					return true;
				}
				if ((this.textProps != null)
						&& (this.textProps.getVertWGlyphRot() == 0)) {
					/* Used by textString in TextBox - Vert Stacked type */
					if ((lBox != null)
							&& ((lBox.isStackedText()
									&& !(ignoreLatinGroup) && lBox
									.getTextFlow().isLineFlowRightToLeft()) || ((txtBoxEAVerticalType))))
						return true;

				}

				// left adjust for ideographic punctuation marks, in vertical
				// orientation
				if ((this.text != null) && (this.text.length() > 0)
						&& ((AsianTypography
								.uniCodeGeneralPunctuation(this.text.charAt(0)))
								&& ((lBox.getTextVerticalType() == 6) || (lBox
										.getTextVerticalType() == 1)))) {
					return true;
				}
			}
		}
		return false;
	}

	// right adjust for ideographic punctuation marks, in vertical orientation
	public float getLineAxisAdjust() {

		if (applyLineAxisAdjust() == true) {
			float maxAsc = this.textProps.getMaxAscender(false);
			float maxDesc = this.textProps.getMaxDescender(false);
			if (this.lBox == null
					|| (this.lBox != null && this.lBox.usePageBodyTextFlow())) {
				// Page or BodyBox
				if (this.text != null && this.text.length() > 0) {
					char ch = this.text.charAt(0);
					String fontName = this.textProps
							.getRequestedTargetFontName();
					String fontAlias = TargetFontSpec.alias(fontName);

					// switchOffset selects the fixed multipliers for vertical MingLiu and
					// Yu-Mincho; Yu-Mincho, named directly or by alias, doubles the descender.
					if (ch == 0x201d) {
						if (switchOffset()) {
							if (fontAlias != null)
								fontName = fontAlias;
							if (fontName.equalsIgnoreCase("Yu-Mincho"))
								return maxDesc * 2;
							else
								return (float) (maxDesc * -1.4);
						}
						if (!this.textProps.verticalWriting)
							return (float) (-maxDesc * 0.5);
					} else if (ch == 0x201c) {
						if (switchOffset()) {
							if (fontAlias != null)
								fontName = fontAlias;
							if (fontName.equalsIgnoreCase("Yu-Mincho"))
								return maxDesc * 2;
							return maxAsc;
						} else
							return maxDesc;
					} else if (ch >= 0x2032 && ch <= 0x2037) {
						if (this.textProps.verticalWriting)
							return (float) (maxAsc * 0.2);
					}
					if (ch == 0x2018) {
						if (this.textProps.verticalWriting)
							return maxAsc;
						return (float) (-maxDesc * 0.4);
					} else if (ch == 0x2019) {
						if (switchOffset()) {
							return -maxDesc;
						}
						return (float) (-maxDesc * 3.5);
					}
				}
				return maxDesc;

			} else {
				// Inside a box; 0x0025 uses the line descender rather than the run's, and
				// unmatched characters fall through to -maxLineDescender.
				char ch = this.text.charAt(0);
				if (ch == 0x2018)
					return -maxAsc;
				else if (ch == 0x2019)
					return (float) (maxDesc * 0.8);
				else if (ch == 0x0025)
					return (float) (((-maxLineDescender) * 0.6));
				else if (this.text.charAt(0) == 0x30FC) // Long Vowel
					return -maxDesc;
				else
				{
					// The double-quote offsets are skipped for PowerPoint, leaving those
					// characters on the default.
					if (!ApplicationInfo.isPowerPoint()) {
						if (ch == 0x201C) {
							if (this.textProps.verticalWriting)
								return -maxAsc;
							return (float) (maxDesc * 0.3);
						}

						else if (ch == 0x201D) {
							if (this.textProps.verticalWriting)
								return (float) (maxAsc * 0.4);

							return (float) (maxDesc * 0.3);
						}
					}
				}

			}
		}
		return -maxLineDescender;
	}

	
	/*
	 * True for vertical text flow in a MingLiu or Yu-Mincho font (or a font
	 * aliased to one of them).
	 */
	private boolean switchOffset() {
		String fontName = this.textProps.getRequestedTargetFontName();
		String fontAlias = TargetFontSpec.alias(fontName);

		if (fontAlias != null)
			fontName = fontAlias;
		if (this.textProps.textFlow.isVertical()
				&& (fontName.equalsIgnoreCase("MingLiu") || fontName
						.equalsIgnoreCase("Yu-Mincho"))) {
			return true;
		}
		return false;

	}

	/**
	 * Pure vertical writing always qualifies; otherwise the first character must be general
	 * punctuation, with no box or in a box of vertical type 6 or 1 that uses its own flow.
	 */
	boolean applyTxtAxisAdjust() {
		if (textProps != null) {
			if (textProps.isVerticalWriting()) // Pure Kanji Text
				return true;
			// Ideographic Punctuation in Vertical Orientation
			if (text != null && text.length() > 0
					&& AsianTypography.uniCodeGeneralPunctuation(text.charAt(0))) {
				if (lBox == null)
					return true;
				else if (!lBox.usePageBodyTextFlow()	
						&& ((lBox.getTextVerticalType() == 6) || (lBox
								.getTextVerticalType() == 1)))
					return true;
			}
		}
		return false;
	}

	/**
	 * The ascender is capped at the textProps maxAscender field, and stacked boxes use that field
	 * directly. Example: 0x201d with no box and horizontal writing gives 0.8 of it. Returns 0 when
	 * no adjustment applies.
	 */
	public float getTxtAxisAdjust() {
		if (applyTxtAxisAdjust() == true) {
			float maxAsc = this.textProps.getMaxAscender(false);
			if (maxAsc > this.textProps.maxAscender)
				maxAsc = this.textProps.maxAscender;
			if (lBox != null && lBox.isStackedText())
				maxAsc = this.textProps.maxAscender;
			if (this.text != null && this.text.length() > 0) {
				char ch = text.charAt(0);
				if (lBox == null) { // Page or BodyBox
					if (ch == 0x201d) {
						if (this.textProps.verticalWriting) {
							return maxAsc;
						}
						return (float) (maxAsc * 0.8);
					} else if (ch == 0x2018) {
						if (this.textProps.verticalWriting) {
							return maxAsc;
						}
						return (float) (maxAsc * 0.8);
					} else if (ch >= 0x2032 && ch <= 0x2037) {
						if (this.textProps.verticalWriting) {
							return maxAsc;
						}
					}
				}
				else if (lBox != null && this.textProps.verticalWriting &&
						ApplicationInfo.isWord()) {
					if (ch == 0x201c || ch == 0x201d) {
						return (float) (maxAsc * 1.5);
					}
				}				
			}
			return maxAsc;
		}
		return 0;
	}
    /**
     * True only for an empty run in a two-lines box; with isBracketed the result follows the box's
     * hasBrackets flag, and the box must be a TwoLinesBox.
     */
    public boolean isTwoLines(boolean isBracketed)
    {
    	boolean twoLines=false;
    	if(lBox!=null && lBox.isTwoLinesBox() && text!=null && text.length()==0)
    	{
    		TwoLinesBox tl=(TwoLinesBox)lBox;
    		twoLines=true;
    		if(isBracketed){
    			if(tl.twoLines.hasBrackets)
    				return true;
    			else
    				return false;
    		}
    	}
		return twoLines;
    }

	void setIgnoreTextBorder(boolean ignoreBorder) {
		this.ignoreTextBorder = ignoreBorder;

	}
	boolean getIgnoreTextBorder()
	{
		return ignoreTextBorder;
	}
	/**
	 * Text properties win over inline ones; with neither, a log message is written and -1 is
	 * returned.
	 */
	int getContentID()
	{
		if(textProps!=null)
			return textProps.contentID;
		else if(inlineProps!=null)
		 return inlineProps.getContentID();
		else
		{
		Log.logPrintf(3, "TextLayout does not have valid content");
			return -1;
		}
	}

	public boolean isHorInVertBox() {
		if(lBox !=null && lBox.isHorInVertBox())
			return true;
		return false;
	}
	public boolean getLastRenderedPageBreak() {
		if(textProps != null && textProps.getLastRenderedPageBreak())
			return true;
		return false;
	}
}
