package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.Format;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import java.util.Vector;

public class ParagraphProperties {
	DocLayout docLayout;

	private double leftMarginShift(boolean lineProcessingInProgress, Coords startPos) { /* compute left margin shift caused by a horizontal obstruction */
		double shift = 0;
		TextLayout firstOnLine = null;
		Vector layoutList = docLayout.currentTextList();
		int indFirstLayout = -1;
        LayoutBox obsBox = null;
		if (lineProcessingInProgress) {
			indFirstLayout = docLayout.page.firstNonEmittedLayoutAtY(layoutList, docLayout.page.CurrentY);
		}
		else { 
			indFirstLayout = docLayout.page.firstLayoutAtY(layoutList, docLayout.page.getCurrentPoint(), TextFlow.HOR_LTR);
		}
		if (indFirstLayout != -1)
			firstOnLine = (TextLayout) layoutList.elementAt(indFirstLayout);
		if (firstOnLine != null && firstOnLine.getHorObstruction() != null) { /* compute shift for part of paragraph where obstruction present */
			obsBox = firstOnLine.getHorObstruction();
			double posX = firstOnLine.point.x;
           if (firstOnLine.tabStop && firstOnLine.tabStartPosList != null)
                posX = ((Double)firstOnLine.tabStartPosList.get(0)).doubleValue();
			if (firstOnLine.point.x >= firstOnLine.getHorObstruction().
				rightMargin(firstOnLine.getHorObstruction().getTextFlow()))
					shift = posX - docLayout.page.
					currentLeftMargin(docLayout);
		}
		if (lineProcessingInProgress && indFirstLayout == -1 && shift == 0 && startPos != null) {
			obsBox = docLayout.getHorObstruction();
			if (obsBox != null && startPos.x >= obsBox.rightMargin(obsBox.getTextFlow()))
					shift = startPos.x - docLayout.page.
					currentLeftMargin(docLayout);
		}
		if (shift > 0 && !(obsBox instanceof TableBox))
			shift -= indentAfterObstruction(false); /* so wrap does not shift paragraph */
		return shift;
	}

    public void justify(Vector layoutList, double span, int last_layoutInd) {
        int nSpaces = 0, nInlineLayouts = 0, count = 0, nNonBreakable = 0, nBreakable = 0,
        	fromInd = 0, toInd = 0, prevL = -1, lastInd = -1, newCount = 0, i;
        double extraSpace = 0, textWidth = 0, totalShift = 0;
		boolean lineBreakPending = false, afterSpace = false, moveTo, noShift, setTextID;
		boolean symbol = false;
		boolean asianAdjustApplied = false;
		boolean ltrParaHasRTLContent = false;
		String word, aString = "";
		Format format = new Format();
		Coords point = new Coords(0D, 0D), c;
		TextLayout textLayout, txtlay, prevLayout = null;
		LayoutBox lBox = docLayout.currentLayoutBox();
    	double trailingSpaceAdjust = 0;
		boolean hasTwoLines = false;
		
		
		if (layoutList.size() == 0)
			return;
        txtlay = (TextLayout)layoutList.firstElement(); 
        TextProperties ttp = null;  
        if (txtlay != null && txtlay.textProps != null){ 
            ttp = txtlay.textProps;
         }
  
        /* find number of breakable and non-breakable glyphs in line; count words */
        short state = docLayout.state; 
        DocumentState docState = docLayout.docState;      
         if(state == 7 && (ttp == null || ttp.phoneticGuide == false)){ 
             return;
         } 
		for (i = 0; i < layoutList.size(); i++) {
			TextLayout txtLayout = (TextLayout) layoutList.elementAt(i);
            if (txtLayout.lBox != null && txtLayout.lBox.isTwoLinesBox() || ((txtLayout.textProps != null) && txtLayout.textProps.phoneticGuide) ||(txtLayout.ignore(docLayout.getStartPoint().y, docLayout.getStartPoint().x, docLayout.currentTextFlow(false), txtLayout) == false)) {
			if (last_layoutInd >= 0 && i > last_layoutInd) /* past the last layout to justify */
				break;
			if (txtLayout.textProps != null && !ltrParaHasRTLContent) {
				ltrParaHasRTLContent = txtLayout.textProps.isRtl();
			}
			if (count == 0 // leave spaces before text flow
					&& txtLayout.text != null && txtLayout.text.trim().length() == 0)
				continue;
			else
				count++;
			if (count == 1)
				fromInd = i;
			if (!lineBreakPending) { /* until line break encountered */
				lastInd = i; /* update last text layout index for line to be justified */
				aString = aString + txtLayout.text + "";
			}
			toInd = i; /* update last text layout index for current line */
			char ch = (txtLayout.text != null && txtLayout.text != "") ? txtLayout.text.charAt(0) : 0;
			if (txtLayout.textProps != null && (!TextProperties.glyphIsBreakable(docLayout, ch) || txtLayout.textProps.phoneticGuide))
				{
				if (txtLayout.text != null)
                    nNonBreakable += txtLayout.text.length();
				}
			else if (count > 1)
				nBreakable++;
           if (txtLayout.inlineProps != null) // check for inline
               nInlineLayouts++;
			if (txtLayout.lineBreak)
				lineBreakPending = true;
			int tLength = 0;
			double newWidth = 0;
			if (txtLayout.textProps == null && lineBreakPending == false) {
				if (txtLayout.inlineProps != null && txtLayout.inlineProps instanceof EquationProperties && txtLayout.inlineProps.isPhonetic())
                    textWidth += txtLayout.inlineProps.width();
				else if (txtLayout.textWidth > 0)
					textWidth += txtLayout.textWidth;
				else if (txtLayout.inlineProps != null)
					textWidth += txtLayout.inlineProps.width();
			} else if (txtLayout.textProps != null) {
				if (txtLayout.text != null) {
					tLength = txtLayout.text.length();
					newWidth = txtLayout.textProps.textWidth(txtLayout.text, false);
					if (txtLayout.textProps.twoLinesInOne && tLength == 0 && ((lBox == null) ||(lBox.isTwoLinesBox() == false))) {
					TwoLinesBox tlBox = (TwoLinesBox)txtLayout.lBox; // take the maximum width of the lines in the box
						if(tlBox != null){
							newWidth = tlBox.twoLines.maxWidth();
							hasTwoLines = true;
						}
					}
					textWidth += newWidth;
				}
				if (newWidth == 0 && txtLayout.tabPos > 0)
					textWidth += Math.abs(txtLayout.tabPos - txtLayout.point.x);
				// ASIAN
				if (txtLayout.moveTo && prevLayout != null && txtLayout.paragraph != null && txtLayout.paragraph.asianTypo != null) {
					int prevChar = prevLayout.lastChar(); // fetch last char of previous text layout
					int curChar = txtLayout.firstChar(); // fetch first char of current text layout
					int secondLastChar = 0;						
					if (curChar != (int) ' ') trailingSpaceAdjust = 0;	
					if(prevLayout.text != null && prevLayout.text.length() > 1){
						int prevTxtIndx = prevLayout.text.length() -2;
						secondLastChar = prevLayout.text.charAt(prevTxtIndx);
					}else{	
						secondLastChar = this.getSecondLastChar(layoutList, i-2);
					}
					double adjust = txtLayout.paragraph.asianCharSpacingAdjust(0, prevChar, curChar, prevLayout.textProps, txtLayout.textProps, false, false);
					if (docLayout.isBalanceSingleByteAndDoubleByteWidth(prevLayout.lBox) && prevLayout != null){															
						adjust = txtLayout.paragraph.asianCharSpacingAdjust(secondLastChar, prevChar, curChar, prevLayout.textProps, txtLayout.textProps, false, false);															
					}
					if (adjust != 0) { // make adjustment
						textWidth += adjust;
						asianAdjustApplied = true;
						if (curChar == (int) ' ') { // remember adjustment applied to spaces
							trailingSpaceAdjust += adjust;
						}
					}
				}
			}
			if (txtLayout.lineBreak) // stop when line break encountered
				break;
			prevLayout = txtLayout;
            	}
		}
		if (lastInd < 0) // no justification
			return;
		/* find number of spaces in line; subtract spaces at end of line */
		lineBreakPending = false;// reset line break at begininning
		extraSpace = span - textWidth;
		textLayout = (TextLayout) layoutList.elementAt(lastInd);
		for (i = 0; i < aString.length();) {
			word = format.parseWord(aString.substring(i)); /* parse into words */
			i += word.length();
			if (word.length() > 0) {
				char firstChar = word.charAt(0);
				if (firstChar == '\u000B' || firstChar == ' ') // space	
					{
					String trimmed = word.trim();
					if (trimmed.length() == 0 && i == aString.length()) { // subtract end spaces
						if (textLayout.textProps != null) {
							textWidth -= textLayout.textProps.textWidth(word, false);
						}
						if (nNonBreakable > 0 && ApplicationInfo.isXml && ApplicationInfo.isWord())
							nBreakable = nBreakable - (word.length()); 
						continue;
						}
					nSpaces++;
					}
				textWidth -= trailingSpaceAdjust; // ASIAN
				} // word length > 0
			} // while
		// sanity check
		if (nSpaces == 0 && nNonBreakable == 0 && nInlineLayouts == 0)
			{
			return;
			}
		Vector newList = new Vector(); /* order layouts in line */
		double add = span - textWidth; 
		newCount = 0;
		if (ApplicationInfo.isXml && ApplicationInfo.isWord())
			extraSpace = span - textWidth;
		if (nSpaces > 0)
			add = (span - textWidth) / nSpaces;
		else if (nInlineLayouts > 1)
			add = (span - textWidth) / (nInlineLayouts - 1);
		if (nNonBreakable > 0)
			add = extraSpace / (nNonBreakable + nBreakable);
		count = 0;
        Vector sortedList = null;
        int size = layoutList.size();
		if(this.isRtl() || ltrParaHasRTLContent){
            sortedList = new Vector();
    		for ( i = 0; i < (last_layoutInd + 1); i++) {
               TextLayout temp = (TextLayout)layoutList.get(i);
               sortedList.add(temp);
            }
            docLayout.getSortedList(sortedList, docLayout.currentTextFlow(false), true, false);
            size = sortedList.size();
        }
        afterSpace = false;
        for (i = 0; i < size; i++) {
			moveTo = false;
			setTextID = true;
			noShift = false;
			aString = "";
			TextLayout txtLayout = (TextLayout) layoutList.elementAt(i);
            if((this.isRtl() || ltrParaHasRTLContent) && sortedList != null) {
                txtLayout = (TextLayout) sortedList.elementAt(i);
                }
            if (txtLayout.lBox != null && txtLayout.lBox.isTwoLinesBox() || ((txtLayout.textProps != null ) && txtLayout.textProps.phoneticGuide) ||(txtLayout.ignore(docLayout.getStartPoint().y, docLayout.getStartPoint().x, docLayout.currentTextFlow(false), txtLayout) == false)) { 
				if (count == 0)
					point = txtLayout.point.copy();
				if (txtLayout.lineBreak) // line break encountered
					lineBreakPending = true;
				if (last_layoutInd >= 0 && i > last_layoutInd)
					break;
				if (count == 0 // leave spaces before text flow
						&& txtLayout.text != null && txtLayout.text.trim().length() == 0)
					continue;
				int j = 0;
				int txtLID = txtLayout.textLayoutID;

				if(hasTwoLines && (txtLayout.lBox != null && txtLayout.lBox.isTwoLinesBox())){
					point = Coords.advance(point, add, 0, docLayout.currentTextFlow(false));
					TextLayout newLayout = new TextLayout(txtLayout, point, null, true); /* put layout in its position */
					newLayout.text = "";
					double shiftv = newLayout.point.x - txtLayout.point.x;
					TwoLinesInOne tl = newLayout.lBox.twoLinesRef();
					if (docLayout.currentTextFlow(false).isHorizontal())
						tl.shift(docLayout, shiftv, 0);
					else {
						shiftv = newLayout.point.y - txtLayout.point.y;
						tl.shift(docLayout, 0, shiftv);
					}
					newList.addElement((Object)newLayout);
					totalShift += add;
					TwoLinesBox tlBox = (TwoLinesBox)txtLayout.lBox;
					point = Coords.advance(point, tlBox.twoLines.maxWidth(), 0, docLayout.currentTextFlow(false)); 
				}
				if (txtLayout.lBox != null && txtLayout.lBox.isHorInVertBox()) {
					TextLayout newLayout = new TextLayout(txtLayout, point, null, true); /* put layout in its position */
					point = Coords.advance(point, add, 0, docLayout.currentTextFlow(false));
					newLayout.text = "";
					double shiftv = newLayout.point.x - txtLayout.point.x;
					HorizontalInVerticalBox hvBox = (HorizontalInVerticalBox)txtLayout.lBox;
					if (docLayout.currentTextFlow(false).isHorizontal())
						hvBox.horinVert.shift(docLayout, shiftv, 0);
					else {
						shiftv = newLayout.point.y - txtLayout.point.y;
						hvBox.horinVert.shift(docLayout, 0, shiftv);
					}
					point = Coords.advance(point, hvBox.horinVert.getHeight(), 0, docLayout.currentTextFlow(false));
					newList.addElement((Object)newLayout);
					totalShift += add;
				}
				if (txtLayout.text != null) {
					boolean tabStop = txtLayout.tabStop;
					while (j < txtLayout.text.length()) {
						aString = parseWord(format, txtLayout.text.substring(j), txtLayout.textProps); // parse into words
						j += aString.length();			
						if ((count == newCount) && (prevL == 1) && aString.charAt(0) == ' ' && symbol) {
							noShift = true;
							if (totalShift == 0) {
								add = span - textWidth;
								if (nSpaces - 1 > 0 )
									add = (span - textWidth)/ (nSpaces - 1);
							}
						}
						prevL = j;
						if (j == txtLayout.text.length() && i == layoutList.size() - 1 && aString.trim().length() == 0)
							continue;
						if (lineBreakPending) /* do not generate spans for line-break */{
							String nextWord = format.parseWord(txtLayout.text.substring(j));
							String nextWordCopy = nextWord.toString();
							nextWord = nextWord.trim();
							if(nextWord.length() == 0){ // white spaces
								aString = aString + nextWordCopy.toString() + "";
								j += nextWordCopy.length();
							}
						}
						double tWidth = txtLayout.textProps.textWidth(aString, false); /* compute LayoutWidth */
						double val = add;
						if (aString.charAt(0) == ' ') /* blank moved */ {
							moveTo = true;
							if (afterSpace && nNonBreakable == 0) {
								noShift = true;
							}
						} else {
							if (TextProperties.glyphIsBreakable(docLayout, aString.charAt(0)) == false // justify every first char
									&& (count != 0 || txtLayout.textProps.asianFontName())) { // unless at line start
								moveTo = true;
							}
							if (txtLayout.textProps.phoneticGuide) {
								moveTo = true;
								if (j == 1)
									val = val / 2;
							}
							if (txtLayout.textProps.isSymbolicFontName()) {
								noShift = true;
								symbol = true;
								}
						}
						if (moveTo && !noShift) {
							point = Coords.advance(point, val, 0, docLayout.currentTextFlow(false));
							totalShift += val;
							}
						TextLayout newLayout = new TextLayout(txtLayout, point, aString, true); /* put layout in its position */
						if (txtLayout.moveTo && j == aString.length() && asianAdjustApplied) {
							// ASIAN - adjustment has been applied to the whole layout, defer text comit
							// until here
							Coords newPoint = Coords.advance(txtLayout.point, totalShift, 0, docLayout.currentTextFlow(false));
							newLayout = new TextLayout(txtLayout, new Coords(newPoint.x, newPoint.y), aString, true);
							point = newLayout.point.copy(); // remember current offset
						}
						if (txtLayout.moveTo && j == aString.length() && (this.isRtl() || ltrParaHasRTLContent))// RTL: place relative to the original layout position
                        {    
							Coords newPoint = Coords.advance(txtLayout.point, totalShift, 0, docLayout.currentTextFlow(false));
							newLayout = new TextLayout(txtLayout, new Coords(newPoint.x, newPoint.y), aString, true);
							point = newLayout.point.copy(); // remember current offset
					}
						if (tabStop) {// handle text after tabStop
							newLayout = new TextLayout(txtLayout, new Coords(txtLayout.point.x + totalShift, txtLayout.point.y), aString, true);
							point.x = newLayout.point.x;
						}
						if (setTextID) // first layout corresponding to this line
						{
							newLayout.textLayoutID = txtLayout.textLayoutID;
							setTextID = false;
						}
						newLayout.lineBreak = false;
						newLayout.lastWithTextBorder = false;
						if (j >= txtLayout.text.length()) { // make flags true only for last layout
							if (lineBreakPending) { // in case was reset by spaces
								newLayout.lineBreak = true;
								lineBreakPending = false;
							}
							if (txtLayout.lastWithTextBorder)
								newLayout.lastWithTextBorder = true;
						}
						newLayout.textLayoutID = txtLID;
						if (newLayout.spacesOnly()) {
							afterSpace = true;
						} else
							afterSpace = false;
						Log.logPrintf(3, "newlayout %s\n", newLayout.text);
						Log.logPrintf(3, "newlayout %d\n", (int) newLayout.point.x);
						newList.addElement((Object)newLayout);
						newCount++;
						moveTo = false;
						noShift = false;
						if(!this.isRtl())
                        point = Coords.advance(point, tWidth, 0, docLayout.currentTextFlow(false));
						tabStop = false;
					} // each word
				} else if (txtLayout.inlineProps != null) {
					if (newCount > 0) { /* shift subsequent glyphs */
						point = Coords.advance(point, add, 0, docLayout.currentTextFlow(false));
                        totalShift += add;
					}
					TextLayout newLayout = new TextLayout(txtLayout, point, null, true); /* put layout in its position */

                    newLayout.inlineProps.shift(new Coords(point.x - txtLayout.point.x, point.y - txtLayout.point.y));
					newList.addElement((Object)newLayout);
					point = Coords.advance(point, txtLayout.width(), 0, docLayout.currentTextFlow(false));
                    newCount++;
				}
				count++;
				if (txtLayout.lineBreak) // line break encountered
					break;
			    }
			}
        // keep skipped layouts on the same line as the justified layouts positioned after them
		if(last_layoutInd != -1 && toInd < layoutList.size() && layoutList.size() > last_layoutInd + 1) { 
			int index = 0;
			int totalSkippedIndexes = layoutList.size() - last_layoutInd - 1;
			int nextIndex = last_layoutInd + 1;
			int lastIndex = newList.size() - 1;
			while(index < totalSkippedIndexes){
				TextLayout lastLayout = (TextLayout)layoutList.elementAt(nextIndex + index);
				TextLayout lastNewLayout;
				if(index == 0)
					lastNewLayout = (TextLayout)newList.elementAt(lastIndex);
				else
					lastNewLayout = (TextLayout)layoutList.elementAt(lastIndex);
				if (DocLayout.sameLineTxtLayouts(lastLayout,lastNewLayout)==true){
					double beginX = lastNewLayout.point.txtAdvanceAxis(docLayout.currentTextFlow(false)); // start of text at the end of last new layout
					double lastX = beginX + lastNewLayout.width(); // end of inline or last non-breakable char of last new layout
					if (lastNewLayout.textProps != null) {
						double w = lastNewLayout.textProps.textWidth(lastNewLayout.text, false);
						c = Coords.advance(new Coords(beginX, beginX), w, 0, docLayout.currentTextFlow(false)); // both coordinates set to the start position
						lastX = c.txtAdvanceAxis(docLayout.currentTextFlow(false));
						}
					if (lastNewLayout.lineBreak == false) { // do not move last char if it is line break
						double saveX = lastLayout.point.x;
						if (docLayout.currentTextFlow(false).isVertical())
							lastLayout.point.y = lastX;
						else
							lastLayout.point.x = lastX;
						if (lastX > saveX && lastNewLayout.textProps != null && lastNewLayout.textProps.underline != lastLayout.textProps.underline)
							lastLayout.textProps.underline = 0;
					}
				}
				index ++;
				lastIndex = nextIndex;
			}
	}
		for (count = toInd - fromInd + 1; count > 0; count--)
			layoutList.remove(fromInd); /* remove elements from current layout */
		for ( i = newList.size(); i > 0; i--) { /* put them back in sorted order */
			textLayout = (TextLayout) newList.elementAt(i - 1);
			layoutList.insertElementAt(textLayout, fromInd);
        	}
    	}

	private int countLeadingSpaces(String str1) {
		int len = str1.length();
		int i, spaceCount;
		char ch;

		spaceCount = 0;
		for (i = 0; i < len; i++) {
			ch = str1.charAt(i);
			if (ch == ' ')
				spaceCount++;
			else
				return (spaceCount);
		}
		return 0; // a string of spaces only counts as none
	}


}
