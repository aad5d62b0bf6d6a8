package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.IDocLayout;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import java.util.Vector;

public class DocLayout implements IDocLayout {

	public ParagraphProperties paragraph;         // current paragraph properties
    public TextProperties textProps;              // font properties of last regular text printed
    boolean expandShiftEnter = true;
    
    /**
     * Align the text runs of a line by moving their text position. Runs that have their
     * emitted flag set are skipped when skipEmitted is true.
     */
    public void justifyText(Vector layoutList, double span, TextFlow textFlow, boolean skipEmitted)
    {
        int        ii, lastInd = -1;
        TextLayout layout, start = null, last = null, hardLineBreak = null;
        double     width = 0;
        short      count = 0; // Number of TextLayout objects in the line.
        // Align types 3 and 4 are handled after the shift loop by justify and distributeText; any
        // value above 0, or right-to-left text, moves runs by the alignment offset.
        int        alignType = paragraph.justifyMode();
        double     whiteSpace = 0;
        LayoutBox  lBox = currentLayoutBox();

        // Use a positive span for bottom-to-top and right-to-left text.
        if (textFlow == TextFlow.BT_LTR  &&  span < 0)
            span = Math.abs(span);
        if (paragraph.isRtl()  &&  span < 0)
            span = Math.abs(span);
        /**
         * Text in equation boxes is not aligned for this alignment type.
         */ 
        if (null != lBox  &&  lBox.isEquationBox())
        {
            // Type 3 returns before any run is moved.
            if (alignType == 3)
                return;
        }
        if (layoutList.size() <= 0)
            return;

        for (ii = 0; ii < layoutList.size(); ii++)
        {
            layout = (TextLayout)layoutList.elementAt(ii);
            if (layout.emitted && skipEmitted)
                continue;
            if (layout.hardLineBreak())
            {
                hardLineBreak = layout;
            }
		    // skip empty TextLayout elements once the line has counted elements, but stop
		    // at the line break element.
			if ((layout.text != null && layout.text.trim().length() == 0 && !layout.tabLeader) &&
                (layout.textProps != null && !layout.textProps.isParaEndChar()) &&
                (layout.lBox == null || (!layout.lBox.isTwoLinesBox() && !layout.lBox.isHorInVertBox())))
			{
				// Blank runs count only before the first counted run, so trailing blanks do not
				// change the line width.
				if (count > 0)
				{
					if (layout.lineBreak)
						break;
					else
						continue;
				}
			}
			// Tab leaders past the right margin are left out of the line.
			if (layout.tabLeader &&
			    Coords.isAfterInTxtAxis(layout.point.x, page.currentRightMargin(this), currentTextFlow(false)))
            {
                continue;
            }
            if (count == 0  &&  layout.text != null  &&  layout.text.trim().length() == 0  &&  alignType == 3)
            {
            	// don't justify an empty line
            	continue;
            }
            count++;
            if (alignType > 0  ||  paragraph.isRtl())
            {
                if (count == 1)
                    start = layout;
			    else
                    last = layout;
            }

            if (layout.lineBreak)
                break;
        }

        /*
         * If the number of TextLayout objects is not zero
         */
        if ((alignType > 0  &&  count > 0)
            ||
            paragraph.isRtl())
        {
        	double adjust = 0.0D;
			// A single run uses its own width, or the widest of the two lines in a two lines box;
			// a width over the column is capped to the column.
			if (count == 1  &&  start != null)
			{
		        if (null != lBox  &&  lBox.isTwoLinesBox())
                {
                    TwoLinesBox tlBox = (TwoLinesBox)lBox;
                    width = tlBox.twoLines.maxWidth();
                }
                else
                    width = start.width();

                if (page.numColumns > 1 && width > page.columnWidth && currentLayoutBox() == null)
					width = page.columnWidth;

				whiteSpace = start.trailingSpaces();
			}
			else if (last != null  &&  start != null)
            {
                if (textFlow.isHorizontal())
                    width = getLineTextSpan(layoutList, true);
                else // vertical
			        width = Math.abs(last.point.y - start.point.y) + last.width(true, page.currentRightMargin(this));
                
				if (page.numColumns > 1  &&  width > page.columnWidth  &&  currentLayoutBox() == null)
					width = page.columnWidth;

				whiteSpace = last.trailingSpaces();
                // For right-to-left text the trailing spaces of the first run are used, because it
                // ends the line visually.
                if (paragraph.isRtl())
                    whiteSpace = start.trailingSpaces();
                // Passed to justify as the last run included in the line.
                lastInd = layoutList.indexOf(last);
            }
            if (ApplicationInfo.isExcel()  &&  alignType == 1)
            {
                // count the trailing spaces if the text exceeds the span
                lBox = currentLayoutBox();
                if (null != lBox)
                {
                    // Excel left alignment counts trailing spaces only when the text is wider than
                    // the span and text mode bit 2 is set.
                    if (!paragraph.countSpace  &&  width > span  &&  (lBox.textMode() & 2) != 0)
                        width += whiteSpace;
                }
            }

			Log.logPrintf(3,
                          "Align type:%d span = %d text width = %d\n",
                          alignType, (int)span, (int)width);

			// With grid snapping the offset stays 0, so runs are not moved but type 3 and 4 still
			// apply.
			if (!page.snapToGrid(currentLayoutBox(), paragraph, null))
                adjust = paragraph.alignment(span, width, whiteSpace);


            for (ii = 0; ii < layoutList.size(); ii++)
            {
                layout = (TextLayout) layoutList.elementAt(ii);
                if (layout.emitted && skipEmitted)
                    continue;
                if (adjust != 0.0D)
                {
		            layout.point = Coords.advance(layout.point, adjust, 0.0D, currentTextFlow(false));
					/*
					 *	Move two lines boxes on the line so they are displaced in the same way
					 *	as the rest of the text runs on the line.
					 */
					if (alignType != 3  &&  layout.lBox != null  &&  layout.lBox.isTwoLinesBox())
					{
						TwoLinesBox tlBox = (TwoLinesBox) layout.lBox;
                        double x = adjust;
                        double y = 0.0D;
                        if (tlBox.getTextFlow().isVertical())
                        {
                            y = adjust;
                            x = 0.0D;
                        }
						tlBox.twoLines.shift(this, x, y);
					}
                    /*
                     * The HorizontalInVertical box also needs to shift its internal content as well
                     */
                    if (null != layout.text  &&  0 == layout.text.length()  &&
                        null != layout.lBox  &&  layout.lBox.isHorInVertBox())
                    {
                        HorizontalInVerticalBox hvBox = (HorizontalInVerticalBox)layout.lBox;
                        hvBox.horinVert.alignmentTextX(this, layout, adjust);
                    }
                }
                // Equation runs are moved by the offset even when it is 0.
                if (layout.isEquation())
                {
                    Coords c = new Coords(adjust, 0.0D);
                    if (textFlow.isVertical())
                        c = new Coords(0.0D, adjust);
                    layout.inlineProps.shift(c);
                }
                if (layout.lineBreak)
                    break;
            }
        }
        if (alignType == 3)
        {
            // Lines ended by a hard line break are not justified if expansion is off, the font is
            // Asian, or the break is a carriage return.
            if (hardLineBreak != null  &&   (!expandShiftEnter  ||
                                             hardLineBreak.textProps.isAsianFontName()  ||
                                                hardLineBreak.textProps.charIsCarriageReturn))
            {
                // this line ended by a hard line break is not justified
            }
            else
            {
                paragraph.justify(layoutList, span, lastInd);
            }
        }
		else if (alignType == 4)
			paragraph.distributeText(layoutList, span);        
    }    
	/*
	 *	Space taken by leading tabs when the first tab starts at or before the given margin.
	 */
	private double leadingTabSpace(TextLayout tLayout, double lMargin)
	{
		double	length = 0;
		
		// A first tab start of -1 means no tab; length is the gap from that start to the text.
		if (tLayout.tabPos > 0  &&
		    tLayout.getFirstTabStartPos() < tLayout.point.x  &&
		    tLayout.getFirstTabStartPos() != -1  &&
		    tLayout.getFirstTabStartPos() <= lMargin)
		{
			length += tLayout.point.x - tLayout.getFirstTabStartPos();
		}
		return length;
	}

    /*
     *	Mark where the current line breaks. Find the last own TextLayout element of the line,
     *	hyphenate it if requested and move the remainder of its text to a new element.
     */
    public void addLineBreak(Vector layoutList, Coords startPoint, double maxX, 
                             int nextIncomingGlyph, boolean hRule)
    {
        int         index = -1;
        int         index2 = -1;
        int         size = layoutList.size();
        int         ii = size;
        int         lastIndex = -1;
        TextLayout  tLayout;
		String      str;
		TextFlow  	textFlow = TextFlow.HOR_LTR;
		char 		lastGlyph = 0;
		boolean		autoHyphen = autoHyphenate;
		TextLayout	layout = null;
		TextLayout	eolLayout = null;
		LayoutBox   lBox = currentLayoutBox();
        int[]       lineBrkIndex = new int[] { -1 , -1};
        boolean     containsNonBreakableGlyph = false;
        
		if (lBox != null)
		    textFlow = lBox.getTextFlow();

        /**
         * Decide if we need to do auto hyphenation
         */
        for (; ii > 0; ii--)
        {
            layout = (TextLayout)layoutList.elementAt(ii - 1);
            if (layout == null || layout.textProps == null || layout.text == null || layout.emitted)
            {
                continue;
            }
			// Scans from the last line element backwards and stops at the first element that has a
			// space, hyphen or dash; index is the break offset within that element's text, or -1.
			index = layout.text.lastIndexOf(32);
			index2 = layout.text.lastIndexOf(45);
            int index3 = layout.text.lastIndexOf(31);
            // A nonprinting hyphen wins when it sits at or after the last space; it is made
            // visible and counts as a hyphen candidate.
            if (index3 >=  0  &&  (index3 >= index  ||  index == -1  ))
            {
                /*
				 Replace the nonprinting hyphen (character 31) by a visible '-'.
				*/
                layout.text = TextLayout.setChar(layout.text, index3, '-');
                layout.textWidth = layout.textProps.glyphWidthTwips('-');
                if (index3 > index2)
                    index2 = index3;
            }
            // A hyphen after the last space moves the break to the hyphen, and the hyphen stays on
            // this line because hyphenPending keeps it in the cut text.
            if (index2 > index)
			{
                index = index2;
				hyphenPending = true;
			}
			if (layout.text != null)
				index2 = layout.text.lastIndexOf('\u2014');
			// The en dash is looked for only when there is no em dash in the text.
			if (index2 < 0 && layout.text != null)
				index2 = layout.text.lastIndexOf('\u2013');
			if (index2 > index)
			{
				index = index2;
				hyphenPending = true;
			}

            /**
             *  Remember the last element with text in the line
             */
            if (null != layout.text  && 0 < layout.text.length()  &&  0 == lastGlyph)
            {
                lastGlyph = layout.text.charAt(layout.text.length() - 1);
                eolLayout = layout;
                lastIndex = ii - 1;
            }
            if (!containsNonBreakableGlyph)
                containsNonBreakableGlyph = layout.hasNonBreakableGlyph(this);
				
			if (index >= 0)
				break;
			// Reached only when no break character was found in this element; the loop ends here
			// instead of looking at earlier elements.
			if (layout.textProps.hyphenation == 1)
			{
				/*
				 *	An explicit opt hyphen is available in the text. The purpose with
				 *	this is that we need to know if there is room on the current line for
				 *	the word. If we hyphenate here we need to remove the word in progress
				 *	on the line and carry it over to the next line.
				 */
				TextLayout prevLayout = ii >= 2 ? (TextLayout) layoutList.elementAt(ii - 2) : null;
				if (isWordInProgress() && prevLayout != null)
				{
					/**
					 * Check if the previous element is inside the hyphenation zone of the line.
					 */
					boolean inZone = page.isInsideHyphenZone(prevLayout, maxX);
					if (inZone)
					{
						layout = prevLayout;
						// The word in progress is carried over, so the break moves to the last
						// space of the previous element, and ii is stepped back so the new element
						// goes in after it.
						index = prevLayout.text.lastIndexOf(32);
						--ii;
					}
				}
				break;
			}
			if (isWordInProgress()  &&  autoHyphenate)
			{
				double hyphenWidth = layout.textProps.textWidth("-", false);
				hyphenWidth += layout.textWidth;
				Coords aPoint = new Coords(layout.point.x + hyphenWidth, layout.point.y);
                if (layout.point.x < maxX &&
					endOfLine(aPoint, maxX) &&
					layout.textProps.hyphenation <= 0 &&
                    layout.text != null &&
                    !hyphenPending)
                {
					double width = layout.textProps.charWidth(layout.text.charAt(0));
					// Auto hyphenation is used only if the first character of the element still
					// starts before maxX.
					if (layout.point.x + width < maxX)
						autoHyphen = true;
					else
						autoHyphen = false;
                }
			}
        }
        // With the asian line break flag set, a non-East-Asian incoming glyph may move the break
        // to an earlier position found by checkForNonBreakableGlyph; ii is set one past the
        // element so the insert index matches.
        if ((paragraph.asianTypo.lineBreak & 2) > 0
        && (index == -1 || containsNonBreakableGlyph) && !hyphenPending
        && nextIncomingGlyph != -1
        && !TextProperties.isEastAsian((char)nextIncomingGlyph))
        {
            checkForNonBreakableGlyph(layoutList, (char) nextIncomingGlyph, lineBrkIndex);
            if (lineBrkIndex[0] != -1)
            {
                hyphenPending = false;
                ii = lineBrkIndex[0];
                index = lineBrkIndex[1];
				layout = (TextLayout) layoutList.elementAt(ii);
                ii += 1;
            }
        }
        if (paragraph.asianTypo != null && eolLayout != null && eolLayout.textProps != null)
        {
            if (eolLayout.textProps.altLangEastAsia != null)
            {
                // Without the asian line break flag, East Asian text other than Korean drops any
                // space or hyphen break position.
                if ((paragraph.asianTypo.lineBreak & 2) == 0 &&
                    !eolLayout.textProps.altLangEastAsia.equalsIgnoreCase("ko-kr"))
                {
                    index = -1;
                }
            }
        }

        if (size >= 2)
        {
            tLayout = (TextLayout)layoutList.elementAt(size - 1);
            Coords aPoint = Coords.advance(startPoint.copy(), tLayout.width(), 0.0D, textFlow);
            // ii is 0 only when the scan found no break element; if the last element then runs
            // past maxX and the one before it is an inline object, the line breaks after that
            // object.
            if (ii == 0 && endOfLine(aPoint, maxX))
            {
                /*
                 *	If the element before the last one is an inline object, break the
                 *	line after it.
                 */
                layout = (TextLayout)layoutList.elementAt(size - 2);
                if (layout.inlineProps != null)
                    ii = size - 1;
            }
        }

		boolean lineBreak = true;
		/**
		 * Read the last glyph of the last element with text again.
		 */
		if (-1 != lastIndex)
		{
            // Reloaded because the scan above may have replaced layout and changed lastGlyph use;
            // lastIndex always points at an element with non-empty text.
            eolLayout = (TextLayout) layoutList.elementAt(lastIndex);
            lastGlyph = eolLayout.text.charAt(eolLayout.text.length() - 1);
		}
		/**
		 * See if this line can be broken: the previous character on the last text element or
         * the previous element to the last text element must be breakable.
		 */
		if (eolLayout != null && eolLayout.textProps.asianFontName())
		{
            int tLen = eolLayout.text.length();
            boolean pBreakable = true;
            char prevGlyph = 0;
            TextLayout prevLayout = null;
            if (tLen > 1)
            {
                prevGlyph = eolLayout.text.charAt(tLen-2);
                pBreakable = TextProperties.glyphIsBreakable(this, prevGlyph);
            }
            // With a one-character last element, breakability is judged on the last character of
            // the element before it, skipping emitted elements or ones without text properties.
            if (0 == prevGlyph && (lastIndex - 1) >= 0)
            {
                prevLayout = (TextLayout) layoutList.elementAt(lastIndex-1);
                if (prevLayout.emitted ||prevLayout.textProps == null)
                    prevLayout = null;
                if (null != prevLayout)
                {
                    prevGlyph = prevLayout.lastChar();
                    pBreakable = TextProperties.glyphIsBreakable(this, prevGlyph);
                }
            }
            // The line is not broken here when neither the last glyph nor the glyph before it is
            // breakable.
            if (!pBreakable  &&  !TextProperties.glyphIsBreakable(this, lastGlyph))
                {
                    lineBreak = false;
                    hyphenPending = false;
                }
            if (lineBreak && containsNonBreakableGlyph)
            {
                lineBreak = false;
                // I don't take care of hyphenPending flag yet.
            }
            boolean gotNewBreakPosition = false;
            if (-1 == lineBrkIndex[0])
            {
                /**
                 * see if the last char on this line can be at the line-end
                 */
                if (null != paragraph.asianTypo && !paragraph.asianTypo.glyphMayEndLine(lastGlyph, eolLayout.textProps))
                    gotNewBreakPosition = getValidIndexToStartNextLine(layoutList, lineBrkIndex);
            }
            if (-1 != nextIncomingGlyph  &&  null != paragraph.asianTypo)
            {
                if (!paragraph.asianTypo.glyphMayStartLine((char) nextIncomingGlyph, textProps))
                {
                    if (!gotNewBreakPosition  && nextIncomingGlyph != 32 && nextIncomingGlyph != 45 )
                    {
                        /**
                         * Can't start the next line with this char so find a character that we can
                         */
                        getValidIndexToStartNextLine(layoutList, lineBrkIndex);
                    }
                }
            }
                
            /**
             * Valid indexes were set, so use them as the break position.
             */
            if (lineBrkIndex[0] >= 0 &&  lineBrkIndex[1] >= 0)
            {
                ii = lineBrkIndex[0];
                index = lineBrkIndex[1];
                layout = (TextLayout) layoutList.elementAt(ii);
                // Positions from lineBrkIndex name the element that keeps the break; ii must point
                // one past it, where the carried text is inserted.
                ii += 1; // cuz there is one less to move out
                lineBreak = true; // the line break position was found here
            }
        }

		// From here, layout is the element that ends the line and ii the index where the remainder
		// goes.
		if (ii > 0 && lineBreak && layout != null && !hRule)
		{
			/*
			 *	The element identified by ii - 1 ends the line; text after the break
			 *	position goes into a new element inserted at ii.
			 */
			layout.lineBreak = true;
			if (layout.inlineProps == null && layout.text != null)
			{
				int len = layout.text.length();
                // Text is non-empty here in every path above, so len - 1 is at least 0.
                char lastChar = layout.text.charAt(len - 1);
				// Auto hyphenation appends a visible hyphen instead of splitting the text, unless
				// the text already ends in a space or a breaking hyphen.
				if (autoHyphen && lastChar != ' ' && !breakingHyphen(lastChar))
				{
					str = layout.text + "-";
					layout.text = str;
					if (layout.textProps != null)
						layout.textWidth = layout.textProps.textWidth(layout.text, false);
				}
				else if ( index >= 0)
				{
					if (layout.text.length() > (index + 1))
						str = layout.text.substring(index+1);
					else
						str = "";
					// A hyphen break keeps the hyphen on this line; for a space break the trailing
					// space is kept only when the text already ends in a space.
					if (hyphenPending)
                        layout.text = layout.text.substring(0, index + 1);
                    else if (lastChar != ' ')
                        layout.text = layout.text.substring(0, index+1);
					layout.textWidth = layout.textProps.textWidth(layout.text, false);
					/*
                     *	A remainder of the line that should appear at the next line has been
                     *	identified. Create a new TextLayout object and insert it after the
                     *	current text layout object.
                    */
					if (str.length() > 0)
					{
						TextLayout newLayout = new TextLayout(layout, layout.point, str, true);
						newLayout.lineBreak = false;
						newLayout.textProps = new TextProperties(layout.textProps);
						// String position tracking
						newLayout.textProps.stringStartIndex += index + 1;
						layoutList.add(ii, newLayout);
						// reset CurrentX to the end of the carried over text
						page.CurrentX = page.currentLeftMargin(this) + newLayout.textWidth;
					}
				}
			}
        }
		if (layout != null)
		{
			// A horizontal rule always ends the line at the last element looked at, even when no
			// text split was done.
			if (hRule)
				layout.lineBreak = true;
		}
    }
    /*
     * Look backwards in the line for a position where it may be broken before the next
     * incoming glyph.
     * */
    private boolean checkForNonBreakableGlyph(Vector layoutList, char nextIncomingChar, int [] lineBrkIndex)
    {
        boolean gotValidIndex = false;
        char prevChar = 0;
        char lastVisitedChar = 0;
        TextLayout layout;
        // A space or hyphen coming next is already a break, so no earlier position is searched and
        // the result stays at its default.
        if (nextIncomingChar != ' ' && nextIncomingChar != '-')
        {
            for (int k = layoutList.size() - 1; k >= 0; k--)
            {
                layout = (TextLayout) layoutList.elementAt(k);
                // An element that cannot be read, or one already emitted, stops the search with no
                // position.
                if (null == layout || null == layout.textProps || null == layout.text || layout.emitted)
                {
                    lineBrkIndex[0] = -1;
                    lineBrkIndex[1] = -1;
                    return false;
                }
                else if (layout.lineBreak)
                {
                    lineBrkIndex[0] = -1;
                    lineBrkIndex[1] = -1;
                    gotValidIndex = false;
                    return gotValidIndex;
                }
                for (int gInd = layout.text.length() - 1; gInd >= 0; gInd--)
                {
                    lastVisitedChar = prevChar;
                    prevChar = layout.text.charAt(gInd);
                    /**
                     * see if the last char on this line can be at the line-end
                     */
                    if (prevChar == ' ' || prevChar == '-')
                    {
                        /**
                         * Can still break on these chars
                         */
                        lineBrkIndex[0] = k;
                        lineBrkIndex[1] = gInd;
                        return gotValidIndex;
                    }
                    else if (!TextProperties.isEastAsian(prevChar))
                    {
                        gotValidIndex = true;
                        // Set Latin word to be moved. then continue look for "CJK<<Latin||Breakable>>" sequence.
                        lineBrkIndex[0] = k;
                        lineBrkIndex[1] = gInd;
                    }
                    else if (null != paragraph.asianTypo &&
                             paragraph.asianTypo.glyphMayEndLine(prevChar, layout.textProps) &&
                             paragraph.asianTypo.glyphMayStartLine(lastVisitedChar, layout.textProps))
                    {
                        /**
                         * the line may end with this glyph and the next line start with the following one
                         */
                        lineBrkIndex[0] = k;
                        lineBrkIndex[1] = gInd;
                        return gotValidIndex ;
                    }
                }
            }
            lineBrkIndex[0] = -1;
            lineBrkIndex[1] = -1;
        }
        return gotValidIndex;
    }
    /**
     * We try to find characters that are breakable backwards in the TextLayout list. We start looking at the end of the
     * list.
     */
    private boolean getValidIndexToStartNextLine(Vector layoutList, int [] lineBrkIndex)
    {
        TextLayout layout;
        boolean gotValidIndex = false;
        boolean moveLatinWord = false;
        char prevChar = 0;
        char lastVisitedChar = 0;
        for (int k = layoutList.size() - 1; k >= 0; k--)
        {
            layout = (TextLayout) layoutList.elementAt(k);
            if (null == layout || null == layout.textProps || null == layout.text || layout.emitted)
            {
                lineBrkIndex[0] = -1;
                lineBrkIndex[1] = -1;
                return false;
            }
            else if (layout.lineBreak)
            {
                lineBrkIndex[0] = -1;
                lineBrkIndex[1] = -1;
                gotValidIndex = false;
                return gotValidIndex;
            }
            for (int gInd = layout.text.length() - 1; gInd >= 0; gInd--)
            {
                lastVisitedChar = prevChar;
                prevChar = layout.text.charAt(gInd);
                /**
                 * see if the last char on this line can be at the line-end
                 */
                if (prevChar == ' ' || prevChar == '-')
                {
                    /**
                     * Can still break on these chars
                     */
                    gotValidIndex = true;
                    lineBrkIndex[0] = k;
                    lineBrkIndex[1] = gInd;
                    return true;
                }
                /**
                 * This should not be EastAsia, but still a Latin word that was at the end of the line
                 */
                else if (!TextProperties.isEastAsian(prevChar))
                {
                    // altLangEastAsia is read without a null check here; the caller only reaches
                    // this with an East Asian font.
                    if (null != paragraph.asianTypo && (paragraph.asianTypo.lineBreak & 2) == 0 &&
                        !layout.textProps.altLangEastAsia.equalsIgnoreCase("ko-kr"))
                    {
                        char lastGlyphOnLine = 0;
                        // The break goes before this Latin character, so the position is moved
                        // back by one glyph, possibly into the previous element.
                        layout = setValidIndex(k, gInd - 1, lineBrkIndex, layoutList);
                        if (lineBrkIndex[1] >= 0)
                        {
                            lastGlyphOnLine = layout.text.charAt(lineBrkIndex[1]);
                        }
                        if (paragraph.asianTypo.glyphMayEndLine(lastGlyphOnLine, layout.textProps) &&
                            paragraph.asianTypo.glyphMayStartLine(prevChar, layout.textProps))
                        {
                            gotValidIndex = true;
                            return gotValidIndex;
                        }
                    }
                    else
                    {
                        // Set Latin word to be moved. then continue look for "CJK<<Latin||Breakable>>" sequence.
                        moveLatinWord = true;
                    }
                }
                /**
                 * If we need to move the Latin word that was before the CJK, then
                 *  we'll try to find the sequence "CJK<<Latin||Breakable>>" sequence
                 *  so this char will be the first CJK
                 */
                else if (moveLatinWord)
                {
                    // This East Asian glyph ends the line, so the Latin word after it moves to the
                    // next line as a whole.
                    layout = setValidIndex(k, gInd, lineBrkIndex, layoutList);
                    char lastGlyphOnLine = layout.text.charAt(gInd);
                    if (paragraph.asianTypo.glyphMayEndLine(lastGlyphOnLine, layout.textProps) &&
                        paragraph.asianTypo.glyphMayStartLine(lastVisitedChar, layout.textProps))
                    {
                        gotValidIndex = true;
                        return gotValidIndex;
                    }
                }
                /**
                 * This glyph may start the next line; check whether the glyph before it may end this one.
                 */
                else if (null != paragraph.asianTypo && paragraph.asianTypo.glyphMayStartLine(prevChar, layout.textProps))
                {
                    char lastGlyphOnLine = 0;
                    layout = setValidIndex(k, gInd - 1, lineBrkIndex, layoutList);
                    if (lineBrkIndex[1] >= 0)
                    {
                        lastGlyphOnLine = layout.text.charAt(lineBrkIndex[1]);
                    }
                    if (paragraph.asianTypo.glyphMayEndLine(lastGlyphOnLine, layout.textProps))
                    {
                        gotValidIndex = true;
                        return gotValidIndex;
                    }
                }
            }
        }
        /**
         * We didn't find a valid break position
         */
        gotValidIndex = false;
        lineBrkIndex[0] = -1;
        lineBrkIndex[1] = -1;

        return gotValidIndex;
    }
    
    /**
     * Stores a break position; a glyphIndex of -1 means before the first character, so it moves to
     * the last character of the previous element. If there is no previous element, lineBrkIndex[0]
     * becomes -1 while glyphIndex stays -1.
     */
    private TextLayout setValidIndex(int layoutInd, int glyphIndex, int[] lineBrkIndex, Vector layoutList)
    {
        lineBrkIndex[0] = layoutInd;
        lineBrkIndex[1] = glyphIndex;
        TextLayout layout = (TextLayout) layoutList.elementAt(layoutInd);
        if (-1 == glyphIndex)
        {
            lineBrkIndex[0] = layoutInd - 1;
            if (layoutInd - 1 >= 0)
            {
                layout = (TextLayout) layoutList.elementAt(layoutInd - 1);
                if (layout.text == null)
                    return layout;
                lineBrkIndex[1] = layout.text.length() - 1;
            }
        }
        return layout;
    }
    
    /**
     * Boxes keep the given height; otherwise the first line of the page outside a table gets
     * height 0.
     */
    int setLineHeight(int height)
    {
		TableProperties table = currentTable();
		BoxProperties box = currentBox();
    	if (box != null)
        {
            return height;
        }
		if (page.lineCount != 0 || table != null)
		{
        }
		else
			height = 0;

		return height;
    }    
    
    /**
     * Raised text adds its offset to the ascender and lowered text to the descender; for example,
     * a position of -3 with descender 10 gives a descender of 13.
     */
    public void setFontMaxima(TextLayout layout)
    {
        int raisedBy = 0;
        int loweredBy = 0;
        int position = layout.textProps.getPosition();
        if (0 > position)
            loweredBy = (-position);
        else if (0 < position)
            raisedBy = position;
        maxLineGap = Math.max(maxLineGap, layout.textProps.lineGap);
        maxLineAscender = Math.max(maxLineAscender, layout.textProps.maxAscender + raisedBy);
        maxLineDescender = Math.max(maxLineDescender, layout.textProps.maxDescender + loweredBy);
        setMaxLineTextEffectExtent(Math.max(getLineTextEffectExtent(), layout.getTxtEffectExtent()));
    }
    /**
     * Call before a new line so the maxima from the line before are not kept.
     */
    public void initFontMaxima()
    {
        maxLineGap = 0.0f;
        maxLineAscender = 0.0f;
        maxLineDescender = 0.0f;
        setMaxLineTextEffectExtent(0.0f);
    }

    public float maxLineGap;
    public float maxLineAscender;
    public float maxLineDescender;
	/**
	 * Set when the line is to be broken at a hyphen
	 */
	boolean hyphenPending;
    boolean autoHyphenate = false;              // ==true for auto hyphenate; false otherwise
    public PageLayout page;                     // page layout object for the document


}
