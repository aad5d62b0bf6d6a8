package com.syvinex.zmps.conversion.layout;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.emitterapi.IDocLayout;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import java.util.Vector;

public class DocLayout implements IDocLayout {

    /**
     * Maximum character line height of the line being processed.
     */
    float maxLineHeight;
    
    /**
     *  True if anything was emitted whose height is determined
     * by a high image.
     */
    boolean highImage;

    /** 
     * Page being laid out.
     */
    public PageLayout page;

    /**
     * Paragraph in the process of being laid out.
     */
    public ParagraphProperties paragraph;
	
    /** 
     *  The following are the property values propagated
     *  to the document layer.
     */
    public TextProperties textProps;

    /** 
     * The state of the document during layout processing.
     */
    public short state;

	
    /** 
	 * Processes the passed tentative line.
	 * @return the maximum height of the items
	 * emitted to the line.
     */
    public float processLine(Vector layoutList, boolean justify, boolean hashardbreak) {

        short count = 0;
        boolean listSpacingRequired = false;
        float maxSize = 0;
        TextLayout firstLayout = null;
        TextLayout lastLayoutForHyphen = null;
        TextLayout lastLayout = null;
        boolean setFirstIndex = true;
        LayoutBox lBox = currentLayoutBox();
        // highImage and the font maxima are reset before the null check, so a null or empty list
        // still leaves them cleared.
        highImage = false;
		
		initFontMaxima();
		
        if (layoutList == null) {
            return 0;
        }
        boolean lineHasCSContent = false;
		boolean lineHasPG = false;

        if (layoutList.size() > 0) {
            
             if (page.grid <= 0) {
                listSpacingRequired = paragraph.listSpacing(page);
            }

            for (int i = 0; i < layoutList.size(); i++) {
                
                boolean twoLines = false;
                boolean horInVert = false;
                
				TextLayout layout = (TextLayout) layoutList.elementAt(i);

                paragraph.updateLineNumbers(layout, page.lineNumbering);
                
                if (layout.emitted) {
                    continue;
                }
                
                // The flag is set only when the layout's box differs in kind from the current box.
                // Inside such a box its layouts count as ordinary text.
                if (layout.lBox != null && layout.lBox.isTwoLinesBox()) {
                    twoLines = true;
                    if (lBox != null && lBox.isTwoLinesBox()) {
                        twoLines = false;
                    }
                }

                if (layout.lBox != null && layout.lBox.isHorInVertBox()) {
                    horInVert = true;
                    if (lBox != null && lBox.isHorInVertBox()) {
                        horInVert = false;
                    }
                }

                // Whitespace-only layouts add no height and are not counted. They still become
                // lastLayout and can end the line with a line break. Paragraph-end characters and
                // special boxes are measured.
                if (layout.text != null && layout.text.trim().length() == 0 &&
                      layout.textProps != null && 
                      !layout.textProps.isParaEndChar() && !twoLines && 
                      !horInVert) {
                    
                    if (count == 0 &&
                            layout.tabLeader && setFirstIndex) {
                        setFirstIndex = false;
                    }
                    
                    // Don't process lines consisting of only spaces
                    // that are not a tab leader.
                    
                    lastLayout = layout;
                    
                    if (layout.lineBreak) {
                        break;
                    }
                    continue;
                }

                if (layout.inlineProps != null) {
                  
					// Note whether the line holds a phonetic guide.

					if (layout.inlineProps != null && layout.inlineProps.isPhonetic()) {
						lineHasPG = true;
					}
					
                    if (currentTextFlow(false).isVertical()) {
                        if (layout.inlineProps.width() > maxSize) {
                            maxSize = layout.inlineProps.width();
                            highImage = true;
                            if (layout.inlineProps.maxAscender() > 0) {
                                highImage = false;
                            }
                        }
                    } else {
                        if (layout.inlineProps.height() > maxSize) {
                            maxSize = layout.inlineProps.height();
                            if (layout.inlineProps.maxAscender() == 0) {
                                highImage = true;
                            }
                        }
                    }
                       
                }

                boolean skip = false;
                // When list spacing applies, the first counted layout, the list label, does not
                // contribute to the line height or the RTL check.
                if (count == 0 && listSpacingRequired) {
                    skip = true;
                }

                if (layout.textProps != null && !skip) {  
                    
                    if (!lineHasCSContent) {
                        lineHasCSContent = layout.textProps.isRtl();
                    }

                    float temph = layout.textProps.height();

                    // Vertical writing excludes the line gap from the measured height.
                    if (layout.textProps.isVerticalWriting()) {
                        temph -= layout.textProps.lineGap;
                    }

                    // Text that is taller than everything before it means the height no longer
                    // comes from an image.
                    if (temph > maxSize) {
                         maxSize = temph;
                         highImage = false;
                    }
					
					// Layouts marked excludeLineSpacing still set the height but not the font
					// maxima.
					if (!layout.textProps.excludeLineSpacing) {
						setFontMaxima(layout);
					}
                }

                count++;
                if (count == 1) {
                   firstLayout = layout;
                }

                lastLayoutForHyphen = layout;
                
                // check horizontal box
                if (horInVert) {
                  if (layout.lBox != null && layout.lBox.isHorInVertBox()) {
                      HorizontalInVerticalBox hvBox =
                               (HorizontalInVerticalBox) layout.lBox;
                      // A horizontal-in-vertical box contributes its width as height in the
                      // vertical line.
                      if (maxSize < hvBox.width()) {
                          maxSize = (float) hvBox.width();
                      }
                  } 
                }
            
                if (layout.lineBreak) {
                    break;
                }
            }

            int len;
            char lastC = 0;
            
            maxLineHeight = maxSize;
            
            // When hyphenation is on, a hyphen is appended to the last counted layout and its
            // width is added. This is skipped for empty text or when the text already ends in a
            // breaking hyphen.
            if (lastLayoutForHyphen != null && 
                lastLayoutForHyphen.text != null && 
                lastLayoutForHyphen.textProps != null && 
                lastLayoutForHyphen.textProps.hyphenation > 0) {

                String str = "-";
                double strwidth = lastLayoutForHyphen.textProps.textWidth(str, false);
                
                lastC = 0;
                len = lastLayoutForHyphen.text.length();
                if (len > 0) {
                    lastC = lastLayoutForHyphen.text.charAt(len - 1);
                }
                
                if (!breakingHyphen(lastC) && len > 0) {
                    lastLayoutForHyphen.text = 
                          lastLayoutForHyphen.text.concat(str);
                    lastLayoutForHyphen.textWidth += strwidth;
                }
            }
 
            // Pending tabs are adjusted before justification, so that positions are final.
            adjustPendingTab(layoutList, currentTextFlow(false));

            if (count > 0 && justify) {
                
                boolean ignore = false;

                // Equation and horizontal-in-vertical boxes are never justified here. Neither are
                // two-lines boxes with text under justification 3.
                if (lBox != null) {
                    if (lBox.isEquationBox() || lBox.isHorInVertBox()) {
                        ignore = true;
                    }
                    else if (lBox.isTwoLinesBox() && lBox.linesOfText() >= 1 &&
                         paragraph.justification == 3) {
                        ignore = true;
                    }
                }
               
                if (!ignore) {

                    justifyLine(layoutList, firstLayout, hashardbreak, lineHasCSContent, false);
                    
                    // If the last layout in a RTL para is an empty line breaking TextLayout, 
                    // align it to the left-most text of the line

                    if (paragraph.isRtl() && lastLayout != null && lastLayout.lineBreak && 
                        lastLayout.text != null && lastLayout.text.trim().length() == 0 &&
                         layoutList.size() > 0) {

                         TextLayout leftMost = getMinXLayout(layoutList, 
                                                                 false, true);
                         lastLayout.point = Coords.advance(leftMost.point, 
                                                            lastLayout.textWidth, 
                                                                    0, 
                                                                    currentTextFlow(false));
                    }
                }
            }
            
        } else {
            return 0;
        }
        return maxSize;
    }

    
    
    public void justifyLine(Vector textLayoutList, TextLayout start, boolean hasHardBreak, boolean ltrParaHasRTLContent, boolean asianLayout) {
    
        int i;
        int count = 0;
        int fromInd = -1;
        int startIndex = 0; 
        int tabInd = -1;
        int leadingAsianLayoutCount = 0;
        TextFlow textFlow = TextFlow.HOR_LTR;
        int nObstructions = 0;
        int nLayouts = 0;
        short nSpans = 0;
        short toInd = -1;
        double span = page.currentWidth(this, false);
        double rMargin = page.currentRightMargin(this);
        double lMargin = page.currentLeftMargin(this);
        double boxLMargin = 0;
        double boxRMargin = 0;
        boolean spanPending = false;
        TextLayout last = null;
        LayoutBox aBox = null;
        LayoutBox lBox = currentLayoutBox();
        Vector newList = null;
        
        
        // The start point is read before the empty-list check below, so start must be non-null
        // even when the list is empty.
        double startPos = start.point.x;
        // With justification 3, leading two-lines-in-one and horizontal-in-vertical layouts are
        // stepped over, so the span starts at the first ordinary layout. Start only moves if at
        // least one such leading layout was found.
        if (paragraph.justification == 3) {
            for (i = 0; i < textLayoutList.size(); i++) {
                TextLayout txtLayout = (TextLayout) textLayoutList.elementAt(i);
                if (txtLayout.emitted) {
                    continue;
                }
                if (txtLayout.textProps !=null && txtLayout.textProps.twoLinesInOneBracket) {
                    leadingAsianLayoutCount++;
                }
                else if (txtLayout.isTwoLines(false) || txtLayout.isHorInVertBox()) {
                    leadingAsianLayoutCount++;
                }
                else {
                    if (leadingAsianLayoutCount > 0) {
                        startIndex = i;
                        start = txtLayout;
                        startPos = start.point.x;
                    }
                    break;
                }
            }
        }
        
        // In an RTL paragraph the span starts from the layout with the largest x. When the flow is
        // RTL, getJustificationSpanStartPos adds that layout's width, so the start is its far
        // edge.
        if (paragraph.isRtl()) {
            TextLayout maxTL = getMaxXLayout(textLayoutList, true);
            
            if (maxTL != null) {
                startPos = getJustificationSpanStartPos(maxTL);
            }
            else {
                startPos = lMargin;
            }
        }
        else if (ltrParaHasRTLContent) {
            TextLayout minTL = getMinXLayout(textLayoutList, true, true);
            if (minTL != null) {
                startPos = getJustificationSpanStartPos(minTL);
            }
        }
        
        // In vertical flow the span runs along y, so any x-based start chosen above is replaced.
        if (currentTextFlow(false).isVertical()) {
            startPos = start.point.y;
        }
        

        if (textLayoutList.size() <= 0) {
            return;
        }
        
        if (lBox != null && (lBox.isTwoLinesBox() || 
                             lBox.isHorInVertBox())) {
            return;
        }
        
        if (state == 7 && 
             paragraph.justification == 3) {
            return;
        }
        
        // A drop cap is counted by walking back from the end to the first layout already marked
        // distTextApplied. Index 0 is never examined.
        if (state == 7 && 
              paragraph.justification == 4 && 
               paragraph.dropCapHandler != null) {

             // Align a drop cap at the text indent with the text.
         
             int dropCapTextCount = 0;
             TextLayout dCap = null;

             for (int k = textLayoutList.size() - 1; k >= 1; k--) {
                   TextLayout tLayout = (TextLayout) textLayoutList.elementAt(k);
                   if (tLayout.distTextApplied) {
                       break;
                   }
                   dCap = tLayout;
                   dropCapTextCount++;
             }
 
             // A single one-character trailing layout is taken as the drop cap. It is marked so
             // the next pass stops at it, and this line is left unjustified.
             if (dropCapTextCount <= 1 && dCap != null && 
                    dCap.text != null && dCap.text.length() == 1) {
                 dCap.distTextApplied = true;
                 return;
             }
        }
 
        // Lines snapped to the grid are not justified.
        if (page.snapToGrid(currentLayoutBox(), paragraph, null)) {
            return;
        }
        
        // Only RTL paragraphs or a nonzero justify mode go on to span justification. Otherwise
        // only equations inside a text box are justified, and the method returns.
        if (paragraph.isRtl() ||
              (paragraph.justifyMode() > 0)) {
              
             if (lBox != null) {
                 textFlow = lBox.getTextFlow();
           
                 if (paragraph.justifyMode() != 0) {
                     if (lBox instanceof TableCellBox) {
                        double angle = lBox.textRotation();
                        // A vertical table cell rotated by a non-orthogonal angle is not
                        // justified.
                        if (textFlow.isVertical() && !ZMath.isOrthogonal(angle)) {
                            return;
                        }
                     }
                 }

             }
                 
             textFlow = currentTextFlow(false);
        }
        else {
         
            for (i = 0; i < textLayoutList.size(); i++) {
                TextLayout txtLayout = (TextLayout) textLayoutList.elementAt(i);
                
                if (txtLayout.inlineProps != null && txtLayout.inlineProps instanceof EquationProperties) {
                    EquationProperties eq = (EquationProperties) txtLayout.inlineProps;
                    
                    if (lBox != null && lBox.isTextBox()) {
                         eq.justify();
                     }
                }
            }

            return;
        }

        last = (TextLayout)textLayoutList.elementAt(textLayoutList.size() - 1);
        newList = new Vector();

        // No obstruction is searched for inside a drawing item box or in Asian layout. An active
        // frame table also clears any hit.
        if (! (currentDrawingItemBox() instanceof DrawItemBox) && !asianLayout) {
            aBox = intersectsObject(start.point, last.point, textProps.height(),
                                    0, true, null);
        }

        TableProperties activeTable = currentTable();

        if (activeTable != null && activeTable.isFrame) {
            aBox = null;
        }

        if (aBox != null && aBox.boxInProgress()) {
            if (aBox.boxInProgress()) {
                aBox = null;
            }
            else if (aBox.isTextBox()) {
                aBox = null;
            }
        }
        
        // Obstruction margins are taken in the box's own text flow. In RTL they are swapped so
        // boxLMargin is always the edge the text meets first.
        if (aBox != null) {
            boxLMargin = aBox.leftMargin(aBox.getTextFlow());
            
            boxRMargin = aBox.rightMargin(aBox.getTextFlow());
            
            if (leadingAsianLayoutCount > 0) {
                boxRMargin = Math.max(boxRMargin, startPos);
            }
            
            if (paragraph.isRtl()) {
               double temp = boxLMargin;
               boxLMargin = boxRMargin;
               boxRMargin = temp;
            }
            
            Coords newPoint = new Coords(rMargin - 1, start.point.y);
            LayoutBox rightBox = 
                   aBox.nextRightObstruction(this, 
                                             start.point, newPoint, 
                                             textProps.height());
            
            // A second, different obstruction to the right pulls rMargin in, which shortens the
            // span. For example, with startPos 100 and rightBoxMargin 400, the span becomes 300.
            if (rightBox != null && !rightBox.origin().isEqual(aBox.origin())) {
                 double rightBoxMargin = 
					    rightBox.leftMargin(rightBox.getTextFlow());
        
                 if (Coords.isAfterInTxtAxis(rMargin, rightBoxMargin, textFlow)) {
                     rMargin = rightBoxMargin;
                     span = rMargin - startPos;            
                 }
             }

            // The box is used only if it overlaps the line between the margins. The span is then
            // the stretch after the box when text starts at or past its left edge, and the stretch
            // before it otherwise.
            if (Coords.isAfterInTxtAxis(rMargin, boxLMargin, textFlow) &&
                Coords.isAfterOrEqualInTxtAxis(boxRMargin, lMargin, textFlow)) {

                // If the last layout already carries its own obstruction, the per-layout handling
                // in the main loop takes over, so the line-level box is dropped.
                if (last.getHorObstruction() != null) {
                    aBox = null;
                }
                else {
                    if (Coords.isAfterOrEqualInTxtAxis(startPos, boxLMargin, textFlow)) {
                        span = rMargin - boxRMargin;
                    }
                    else {
                        span = boxLMargin - startPos;
                    }
                    spanPending = true;
                }
            }
            else {
                aBox = null;
            }
        }
        
        // In mode 3 with no line-level box, this pass counts layouts, finds the tab index and
        // counts distinct obstructions by origin. Consecutive layouts sharing an origin count
        // once. last stops at the first layout that breaks the line.
        if (paragraph.justifyMode() == 3 && 
               aBox == null) { 
            boolean lineBreak = false;
            Coords point = new Coords(0, 0);
          
            for (i = startIndex; i < textLayoutList.size(); i++) {
                TextLayout layout = (TextLayout) textLayoutList.elementAt(i);
                if (layout.emitted) {
                   continue;
                }
                // In list paragraphs only the first tab stop counts, so the list number's tab is
                // used. Elsewhere the last tab or tab leader wins.
                if (layout.paragraph.listInfo) {
                    if (layout.tabStop && tabInd < 0) {
                         tabInd = i;
                    }
                }
                else if (layout.tabStop || layout.tabLeader) {
                    tabInd = i;
                }

                nLayouts++;

                if (layout.getHorObstruction() != null) {
                   Coords obPoint = layout.getHorObstruction().origin();
                   if (!obPoint.isEqual(point)) {
                        nObstructions++;
                        point = obPoint.copy();
                   }
                }

                if (!lineBreak) {
                   last = layout;
                }

                if (!lineBreak) {
                    lineBreak = layout.lineBreak;
                }
            }
        }
        
        boolean justifyToBoxLeftMargin = false ;
        
        // With exactly one obstruction the span ends at its left margin. If that margin lies after
        // the last layout, the line is justified up to the box.
        if (nObstructions == 1) {
            if (Coords.isAfterInTxtAxis(boxLMargin, last.point.x, textFlow)) {
                justifyToBoxLeftMargin = true;
            }
            span = boxLMargin - startPos;            
        }
        
        // A tab at index 0 does not count. Justification then runs from the tab layout to the
        // right margin, and lines that have both a tab and a hard break are left as they are.
        if (tabInd > 0) {
            if (hasHardBreak) { // skip lines with hard breaks and tabs.
                return;
            }
            TextLayout layout = (TextLayout) textLayoutList.elementAt(tabInd);
            startPos = getJustificationSpanStartPos(layout);
            span = Math.abs(rMargin - startPos);
            if (justifyToBoxLeftMargin) {
                span = boxLMargin - startPos;
            }
            else {
                spanPending = true;
            }
        }
            
        LayoutBox lastObstruction = null;
        LayoutBox nextObstruction = null;
        TextLayout newstart = start;
        boolean oreset = false;
        
        // Main pass. Copies of the layouts from the tab onward are collected in newList. Each time
        // an obstruction is met, the copies before it are justified to the box's left margin and
        // marked emitted. oreset then makes the next layout after the box start a fresh span.
        for ( i = startIndex; i < textLayoutList.size(); i++) { 

            TextLayout layout = (TextLayout) textLayoutList.elementAt(i);
            if (layout.emitted || i < tabInd) {
                continue;
            }

            // A whitespace-only layout that is not a tab leader or paragraph end ends the pass if
            // it breaks the line. Otherwise it is skipped, unless it is a two-lines or
            // horizontal-in-vertical box, or it is a spacesOnly layout that is not the leading
            // layout of an RTL line.
            if ((layout.text != null && (layout.text.trim().length() == 0) && 
                !layout.tabLeader && layout.textProps != null && 
                !layout.textProps.isParaEndChar())) {
                
                if (layout.lineBreak) {
                    break;
                }
                
                // don't justify lines that only contain white space. 
               
                if (!layout.isTwoLines(false) && !layout.isHorInVertBox() && 
                       (!layout.spacesOnly() || paragraph.isRtl() && i == 0)) {
                    continue;
                }
            }
            
            // Tab leaders that start past the right margin are not justified.
            if (layout.tabLeader && (layout.point.x > rMargin)) {
                continue;
            }

            // fromInd records the first layout taken into the span, and toInd the last. Together
            // they mark the range later replaced by the copies.
            if (++count == 1) {
                if (fromInd < 0) {
                       fromInd = (short)i;
                }
            }
            else {
                 last = layout;
            }

            if (newList != null) {
               // The copy keeps the original's ID and width, so the replacement is
               // indistinguishable apart from its justified position.
               TextLayout newLayout = new TextLayout(layout, layout.point,
                                     layout.text, layout.moveTo);

               newLayout.textLayoutID = layout.textLayoutID;
               newLayout.textWidth = layout.textWidth;
               newList.addElement(newLayout);
            }
        
            if (layout.getHorObstruction() != null && !justifyToBoxLeftMargin) {
            
                aBox = layout.getHorObstruction();
                boxLMargin = aBox.leftMargin(aBox.getTextFlow());
                boxRMargin = aBox.rightMargin(aBox.getTextFlow());
        
                if (paragraph.isRtl()) {
                    double temp = boxLMargin;
                    boxLMargin = boxRMargin;
                    boxRMargin = temp;
                }
                
                // A second obstruction is tracked only when exactly two were counted. The new span
                // starts at the first layout past whichever box was last passed.
                if (nObstructions == 2 && lastObstruction != null) {
                    nextObstruction = aBox;
                }
                else if (lastObstruction == null) {
                    lastObstruction = aBox;
                }
            
                if (nextObstruction != null && 
                    Coords.isAfterInTxtAxis(nextObstruction.rightMargin(nextObstruction.getTextFlow()), 
                                                             layout.point.x, textFlow) && 
                    oreset) {
                    
                    newstart = layout;    
                    startPos = getJustificationSpanStartPos(newstart);
                    
                    oreset = false;
                }
                else if (Coords.isAfterInTxtAxis(layout.point.x, 
                                                lastObstruction.rightMargin(lastObstruction.getTextFlow()), textFlow) && 
                                                     oreset) {
                    newstart = layout;
                    startPos = getJustificationSpanStartPos(newstart);
                    oreset = false;
                }  
                
                if (Coords.isAfterInTxtAxis(boxLMargin, startPos, textFlow)) { 
                    span = boxLMargin - startPos;
                    nSpans++;
                    justifyText(newList, span, textFlow, true);
                    
                    for (int j = 0; j < newList.size(); j++) {
                        TextLayout newLayout = (TextLayout) newList.elementAt(j);
                        newLayout.emitted = true;
                        newList.setElementAt(newLayout, j);
                    }
                    oreset = true;
                }
                spanPending = false;
                count = 0;
                // The stretch after the box is left pending. For example, with rMargin 500 and
                // boxRMargin 300 the span is 200. In mode 3, text starting past the box measures
                // from startPos instead.
                if (Coords.isAfterInTxtAxis(rMargin, boxRMargin, textFlow)) {
                    span = rMargin - boxRMargin;
                    if (paragraph.justifyMode() == 3) {
                        if (Coords.isAfterInTxtAxis(startPos, boxRMargin, textFlow)) {
                            span = rMargin - startPos;
                        }
                    }
                    nSpans++;
                    spanPending = true;
                }
            }   
            else if (lastObstruction != null && layout.getHorObstruction() == null && !justifyToBoxLeftMargin && oreset) {
                newstart = layout;
                startPos = getJustificationSpanStartPos(newstart);
                // In RTL after an obstruction, the span starts at the box's swapped right margin
                // rather than at the layout.
                if (boxRMargin != 0 && paragraph.isRtl()) {
                    startPos = boxRMargin;
                }
                oreset = false;
            }
            
            toInd = (short)i;
            
            if (layout.lineBreak) {
                break;
            }

        } /* For all layout arrays */

        // With no obstruction, at most one span and no tab, the original list is justified in
        // place. In mode 3 the span runs from startPos to the right margin, or is the two-lines
        // box width in Asian layout.
        if (aBox == null && nSpans <= 1 && tabInd < 0 && !justifyToBoxLeftMargin) {
            if (paragraph.justifyMode() == 3) {
                if (paragraph.isRtl()) {
                    span = Math.abs(rMargin - startPos);
                }
                else {
                    span = rMargin - startPos;
                }
                
                TextLayout txtLayout = (TextLayout) newList.firstElement();
                if (asianLayout && txtLayout.lBox != null && txtLayout.lBox.isTwoLinesBox()) {
                    span = ((TwoLinesBox) txtLayout.lBox).twoLines.maxWidth();
                }
            }
            justifyText(textLayoutList, span, textFlow, true);
        }
        else {
        
            // A span still pending after the last obstruction is justified here.
            if (spanPending || justifyToBoxLeftMargin) {
                justifyText(newList, span, textFlow, true);
            }
            
            for (i = 0; i < newList.size(); i++) {
                TextLayout newLayout = (TextLayout) newList.elementAt(0);
                newLayout.emitted = true;
            }
                    
            count = 0;
            
            // The originals from fromInd to toInd are removed and replaced by the copies. For
            // example, fromInd 2 and toInd 5 removes 4 layouts. The copies are inserted back to
            // front at fromInd so their order is kept, and their emitted flag is cleared so they
            // are emitted normally.
            if (toInd >= 0 && fromInd >= 0) {
                count = (toInd - fromInd) + 1;
            }
            
            for ( ; count > 0; count--) {
                textLayoutList.remove(fromInd);
            }

            for (i = newList.size(); i > 0; i--) {
                TextLayout layout = (TextLayout) newList.elementAt(i - 1);
                layout.emitted = false;
                textLayoutList.insertElementAt(layout, fromInd);
            }
        }
    }

    /**
     * Returns the start of the justifiable span for the textlayout.
     */
    private double getJustificationSpanStartPos(TextLayout newstart) {
    
         double startPos = newstart.point.x; 
         TextFlow tFlow = currentTextFlow(false);
         // For RTL paragraph flow the span starts at the layout's far edge. For example, with x
         // 120 and width 30 the start is 150.
         if (tFlow.isParaRTL()) {
             startPos += newstart.textWidth;
         }
        
        return startPos;
    }


}
