package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.IDocLayout;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import java.util.Vector;

public class DocLayout implements IDocLayout {
	public PageLayout page;			// current page being formatted
	public boolean lineBreakX;		// true if line break is in horizontal axis (for Japanese)
	public static IEmitter emitter;			// output API

	public Vector textList;			// list of text runs that need font replacement
	public float maxLineGap;
	public float maxLineAscender;
	public float maxLineDescender;
	
	boolean moveTo;
	
	TextLayout lastLayoutFitted = null;
	Vector sortedListFitted = null;

	private boolean dumpInlineEquation = false;
	private TextLayout maxLayout;
	private int lastLineNo = 0;

	/* Dump text layout vector to output API.
	 * returns true if the text overflows */
	public boolean dumpFittedText(Vector layoutList, double maxBottom, boolean enableVerticalOverflow, boolean emittedOnly, boolean addLineNum, double rotate, Coords point, double nonRotatedScaledWidth, double nonRotatedScaledHeight,DrawingProperties shapeDp) {
		int paraID = -1;
		int size = layoutList.size();
		int columnBreakNumber = -1;
		boolean overflow = false;
		boolean moveToPending = true; 				// assume "moveTo" required for each new text run
		boolean prevParaShaded = false;
		double x = 0, y = 0;
		int lineNo = 0;
		Vector columnBreakLayouts = null;
		TextLayout lastLayoutColumn = null;

		Vector inlinePropsTextList = null;
		double oldRotation = 0;
		boolean lineShadingDone = false;
		int layoutCountInLine = 0;
		
		TextLayout layout = null;
		Coords tempPoint = null;
		String styleText = null;

		double maxY = maxBottom;
		
		boolean lineBreak = false;
		Vector lineList = new Vector();
		
		Vector sortedList = new Vector();
		double startY = 0;
		// Horizontal page flow reorders the runs line by line before emitting; vertical flow keeps
		// the list order.
		if(page.getTextFlow().isHorizontal()){
			sortedList = sortTextLineByLine(layoutList,false,false, null, true);
		}else
			sortedList = layoutList;

		if(!emitter.outputDisabled()){
		}
		lastLayoutFitted = null;
		
		
		// Null entries still reach the end of the loop, so they are appended to lineList and clear
		// lastLayoutFitted.
		for( int i = 0; i < size; i++) {
			tempPoint = null;
			
			// maxY is reset for every run because the text-effects branch below narrows it to that
			// text's own bottom.
			maxY = maxBottom;
			layout = (TextLayout) sortedList.elementAt(i);
			Coords currentLineTopBottom = new Coords(0,0);
			if(layout != null)
				currentLineTopBottom = new Coords(layout.lineTop, layout.lineBottom);

			// get the top and bottom of the new line
			if((layout != null && layout.lineNo != lineNo))
				currentLineTopBottom = scancurrentline(sortedList,lineNo,i, layout);

			if(lastLayoutFitted != null)
				lastLineNo = lastLayoutFitted.lineNo;
			
			if(layout != null && layout.textProps != null)
				layout.textProps.setPrevTxtLayout(lastLayoutFitted);
			
			if(point != null)
				tempPoint = point.copy(); 
			double ymin = 0, ymax = 0;
			
			// For text effects or 3D text, ymin and ymax span the whole list, from the first run's
			// ascender to the last run's descender. A rotated shape replaces them with its rotated
			// bounds.
			if((layout != null && layout.textProps != null) && (checkForTextEffects(layout.textProps) || checkFor3DinText(layout, shapeDp))){
				TextLayout first = (TextLayout)layoutList.firstElement();
				TextLayout last = (TextLayout)layoutList.lastElement();
				ymin = first.point.y - first.maxLineAscender;
				ymax = last.point.y + last.maxLineDescender;

				if(shapeDp != null && rotate != 0 && tempPoint != null){					
					Coords lt = new Coords(0, 0);
					Coords rb = new Coords(0, 0);

					shapeDp.calcRotatedShapeBounds(lt, rb, true, true);
					ymin = lt.y;
					ymax = rb.y;
				}
				
				// With no point and no shape this is table text, so the run's own point and
				// ascender/descender (plus line gap) are used.
				if(tempPoint == null && shapeDp == null){  //To handle table Rotation.
					TextLayout tmp = (TextLayout)layout;
					tempPoint = tmp.point.copy();
					if(tmp.textProps != null){
						ymin = tmp.point.y - tmp.textProps.maxAscender;
						ymax = tmp.point.y + tmp.textProps.maxDescender + tmp.textProps.lineGap;
					}
				}
				maxY = ymax;
				if(layout.textProps != null)
					layout.textProps.paintGlyphs = true;
				moveToPending = true;
			}
			
			if(layout != null) {	// we get NULL layouts occasionally from the layout
				if(layout.textProps != null){
					// The rotation is saved here and restored after the run is emitted, because
					// rotate is added to it at setRotation below.
					oldRotation = layout.textProps.getRotation();
					if(layout.textProps.commentPresent && !emitter.outputDisabled()){
						PageNumbering.addToPN(layout.text, page.pageCount+1);							
					}
				}
				if(emittedOnly && !layout.emitted)
					continue;
				if(layout.textProps != null) {
					if(layout.textProps.isSectionBreakChar())
						continue;				
				}
				// A column change is recorded only when the section draws a line between columns.
				// The previous column's last run and the new run become separator anchors.
				if(layout.columnNumber > 0 && columnBreakNumber != layout.columnNumber && layout.paragraph.section.lineBetween){
					if(columnBreakLayouts == null)
						columnBreakLayouts = new Vector();
					if(lastLayoutColumn != null){
						columnBreakLayouts.addElement(lastLayoutColumn);
					}
					if(layout.paragraph.section.lineCount > 1){
						columnBreakLayouts.addElement(layout);
						columnBreakNumber = layout.columnNumber;
					}
				}
				if(layout.paragraph.contentID != paraID) {	// if new paragraph in flow
					// On a paragraph change the previous element decides whether the old paragraph
					// was shaded, where a background or foreground of -1 means unset. Its
					// collected style text is flushed to page numbering.
					if(paraID != -1 && i >0){    // track shading and style of the previous paragraph
						lastLayoutFitted = (TextLayout) sortedList.elementAt(i-1);
						if((lastLayoutFitted.paragraph.backgroundColor == -1) && (lastLayoutFitted.paragraph.foregroundColor == -1))
							prevParaShaded = false;
						else
							prevParaShaded = true;
						if(styleText != null){
							PageNumbering.addPageStyle(lastLayoutFitted.paragraph.style,styleText, page.sectionPageNum);
							styleText = null;
						}
					}
					
					if(layout.paragraph.drawsBorder && !layout.paragraph.isHidden) {
						boolean addRemoveStoryBox = false;
						int aSize = -1;
						if(layout.lBox!=null && layout.lBox.isStoryBox()){
							aSize = activeAppend(layout.lBox);
							addRemoveStoryBox = true;
						}
						layout.paragraph.drawParaBorder(this);	// draw paragraph border, if any
						// The story box is removed only when activeAppend reported a positive
						// size, which keeps append and remove paired.
						if(addRemoveStoryBox && aSize > 0)
							activeRemove();
					}
				}				
				lineBreakX = false;
				// mark line breaks
				boolean newLine = layout.lineNo != lineNo || layout.lineNo == 1 && paraID != layout.paragraph.contentID;
				layout.fnewLine = newLine;
				// A run whose line number does not pass the last fitted line, within the same
				// paragraph, is not marked as a new line.
				if(lastLineNo >= layout.lineNo && (paraID == layout.paragraph.contentID|| paraID == -1))
					layout.fnewLine = false;				

				// Inside a two-lines box the next line continues the same visual line.
				if(layout.lBox != null && layout.lBox.isTwoLinesBox() && (layout.lineNo == lineNo+1)){
					layout.fnewLine = false; 				
				}
				boolean lBoxTxtRotated = rotate > 0.0 || layout.lBox != null && layout.lBox.textRotation() > 0.0;
				if(layout.textProps != null && (layout.textProps.getTextFlow().isVertical()) && page.getTextFlow().isHorizontal()){
					if(layout.point.x != x && !layout.moveTo) {
						if(!moveToPending) moveToPending = true;    // provoke "moveTo()" but only for vertical text in horizontal flow
					}
					if((newLine || lBoxTxtRotated) && layout.point.x != x){
						lineBreakX = true;
						lineShadingDone = false;
						layoutCountInLine = 0;
					}
				} else {	// default for horizontal flow
					
					boolean ignore = dumpInlineEquation;
					if(!ignore && layout.inlineProps instanceof EquationProperties){
						EquationProperties eq = (EquationProperties)layout.inlineProps;
						double eqMinY = eq.minimumY();
						double eqMaxY = eq.maximumY();
						
						// An inline equation whose vertical extent covers the current y does not
						// force a moveTo or a line break.
						if(eqMinY <= y && eqMaxY >= y)
							ignore = true;
					}
					
					if(layout.point.y != y && !layout.moveTo) {
						if(!moveToPending && !ignore) moveToPending =  true;    // provoke "moveTo()" if point has changed
					}
					
					if((newLine || lBoxTxtRotated) && !ignore && layout.point.y != y && !ignore) {
						lineBreakX = true;
						lineShadingDone = false;
						layoutCountInLine = 0;
						if(page.lineNumbering && addLineNum){
							lineNumbering(layout);
						}
					}
				}
				
				
				paraID = layout.paragraph.contentID;  //  track contentID
				if(layout.textProps != null) {  //  track the style
					if(layout.paragraph.style != null){
						if(styleText == null)
							styleText = layout.text;
						else
							styleText += layout.text;
					}
					layout.textProps.setRotation(layout.textProps.getRotation() + rotate);
				  	// An empty run only draws its box decoration or line-end signal. It then
				  	// updates the tracked position and skips the rest of the loop body, including
				  	// the lineList update.
				  	if(layout.text != null && layout.text.length() == 0){  // empty text run
		 				if(layout.lBox != null && (layout.lBox.isTwoLinesBox())){
		 					TwoLinesBox tlBox = (TwoLinesBox)layout.lBox; 
		 					if(maxLayout != null){
		 						tlBox.twoLines.currentMaxLineTop = currentLineTopBottom.x;
		 						tlBox.twoLines.currentMaxLineBottom = currentLineTopBottom.y;
		 					}
		 					tlBox.twoLines.draw(tlBox, rotate);
		 				}else if(layout.lBox != null && layout.lBox.isHorInVertBox()){
		 					TextLayout textEfflayout = layout.lBox.getTextLayoutForTextEffects();
		 					if(textEfflayout != null && textEfflayout.textProps != null && (!emitter.outputDisabled())){
		 						Shading shading = new Shading();
								shading.drawShading(emitter, 
						        		layout.lBox.origin().x,
						        		layout.lineTop,
						        		layout.lBox.getTextAxisSpan(),
						        		layout.topBottomHt,
						        		textEfflayout.textProps.backgroundColor, 65536, 
						        		textEfflayout.textProps.foregroundColor, 65536, 
						        		textEfflayout.textProps.shadingPattern, 0);
		 					}
		 					HorizontalInVerticalBox hvBox = (HorizontalInVerticalBox)layout.lBox; 
		 					hvBox.horinVert.draw(hvBox);
		 					if(textEfflayout != null && textEfflayout.textProps != null && (textEfflayout.textProps.underline > 0) && (!emitter.outputDisabled())){
		 						textEfflayout.textProps.drawBoxUnderline(textEfflayout, layout.lBox, layout);
		 					}
		 				}else if(layout.textProps!=null && (!emitter.outputDisabled())&&lineBreakX) {
		 					layout.textProps.LineOut(this, layout, prevParaShaded, true, lineList,true);
		 				}
						layout.printed = true;
						x = layout.point.x;                 // return previous x and y positions
						y = layout.point.y; 
						lastLayoutFitted = layout;
						lineNo = layout.lineNo;
						continue;
					}
					maxLineGap = layout.maxLineGap;
					maxLineAscender = layout.maxLineAscender;
					maxLineDescender = layout.maxLineDescender;
					
					// Hard line breaks emit nothing but the line-end signal when a line break is
					// pending.
					if(layout.hardLineBreak()) {
						layout.printed = true;
						if(layout.textProps != null && (!emitter.outputDisabled()) && lineBreakX )    // provide line-end signaling for font replacement
							layout.textProps.LineOut(this, layout, prevParaShaded, true, lineList,true);
						continue;
					}
				}
				boolean imgOverflow = false;
				double startVal = layout.point.y;
				
				// Only runs below maxY are examined. Inline objects get a 400 margin before they
				// are flagged as overflowing images. For text, overflow is set unless the text top
				// sits at least 160 above maxY. Example: with maxY 14000, startVal 14100 and
				// ascender 200, the top is 13900, which is not below 13840, so overflow is set.
				if(!enableVerticalOverflow && startVal > maxY) {  // do not jump to bottom any inline elements
					if(layout.inlineProps != null){
						int fudge = 400;
						if((layout.point.y) > (maxY+fudge))
							imgOverflow = true;
					}
					else{
						if (ApplicationInfo.isExcel() && layout.lBox != null){
							//Partial data would otherwise be moved to the bottom of the page instead of being 
							//clipped; only text boxes that are not of shape type 1 overflow here.
							double minY = layout.lineTop;
							if (layout.lBox.isTextBox()){
								DrawItemBox dBox = (DrawItemBox )layout.lBox;
								if ((minY < maxY) && (layout.point.y > maxY)){
									if(dBox.itemBox.drawProps.shapeType != 1)
										overflow = true;
								}
							}
						}
						else{
							int fudge = 160;	// move to a new page only if the text top is not within the fudge above the bottom
							if(!(layout.textProps != null && (startVal - layout.textProps.maxAscender) < (maxY - fudge)))
								overflow = true;
						}
						
						// Once overflow is set on a horizontal page, runs that do not flow
						// vertically are skipped rather than emitted. On a vertical page they are
						// still emitted.
						if(!overflow || page.getTextFlow().isVertical())
							;// only do this once; else don't emit (return overflow)
						else if((layout.textProps == null) || !layout.textProps.getTextFlow().isVertical())
							continue;
					}
				}
				
				if(lineBreakX) {  // provide line-end signaling for hyphenation
					if(!emitter.outputDisabled())  {
						boolean skip = false;
						// After an inline equation, the line-end signal is sent for the previous
						// run instead of the current one.
						if(lastLayoutFitted != null && lastLayoutFitted.inlineProps != null && lastLayoutFitted.inlineProps instanceof EquationProperties){
							skip = true;
						}
						if(layout.textProps != null && !skip)
							layout.textProps.LineOut(this, layout, prevParaShaded, false, lineList,true);
						else if(lastLayoutFitted != null && lastLayoutFitted.textProps !=null && (!emitter.outputDisabled())){    
							lastLayoutFitted.fnewLine = false;
							lastLayoutFitted.textProps.LineOut(this,lastLayoutFitted,prevParaShaded,false,lineList,true);
						}
					}
					if(!layout.moveTo) {
						if(!moveToPending) moveToPending = true;    // provoke "moveTo()" if new line has begun
					}
				}
				x = layout.point.x;           // track previous x and y positions
				y = layout.point.y;
				lineNo = layout.lineNo;

				double paraWidth = 0;
				double shadeLineHeight = 0;
				if(maxLayout != null && maxLayout.paragraph != null){
					shadeLineHeight = maxLayout.baselineHeight;
				}


				startY = layout.lineTop;
				double shadeHeight = layout.topBottomHt;
				// A null-text run following an unprinted multi-line max layout has its shading
				// extended upward by one line height. Phonetic inline objects are excluded.
				if(layout.text == null && maxLayout != null && maxLayout.lineNo > 1 && !maxLayout.printed){
					if(shadeLineHeight == 0)
						shadeLineHeight = maxLayout.maxLineAscender + maxLayout.maxLineDescender + maxLayout.maxLineGap;
					if(!(layout.inlineProps != null && layout.inlineProps.isPhonetic())){
						startY -= shadeLineHeight;
						shadeHeight = layout.topBottomHt + shadeLineHeight;
					}
				}

				if(layout.inlineProps != null)  {
					if(layout.inlineProps instanceof EquationProperties)
						dumpInlineEquation = true;
					// for inline objects we fill the layout, then dump the object
					if((maxLayout != null && layout != null && layout.hasInlineImage) && (!layout.paragraph.isParaShaded) && (layout.paragraph.backgroundColor != -1)){
						double shiftX = 0;
						paraWidth =  layout.paragraph.lineShadingWidth(layout);
						if(layout.paragraph.borders.getWidth(1) != -1.0)
							shiftX += layout.paragraph.borders.getPatternWidthTwips(1)/2.0;
						// Paragraph shading behind an inline image is drawn once, and only when it
						// is the first item on the line.
						if(!lineShadingDone && layoutCountInLine == 0){
							Shading shading = new Shading();
							shading.drawShading(emitter, 
									layout.paragraph.startPoint.x + shiftX,
					            	startY,
					            	paraWidth,
					            	shadeHeight,
					            	layout.paragraph.backgroundColor, 65536, 
					            	layout.paragraph.foregroundColor, 65536, 
					            	layout.paragraph.shadingPattern, 0);
						}
						TextProperties.setShadingEndX(layout.width(), layout,false, this);
						lineShadingDone = true;
					}
					// textList points at the layout list while the inline object is dumped and is
					// restored afterwards.
					inlinePropsTextList = textList;
					textList = layoutList;
					double xPos = x;
					double yPos = y;
					layout.inlineProps.dumpInlineObject(xPos, yPos, imgOverflow, maxY, this, layout);
					
					TextLayout inlineTextL = layout.inlineProps.getInlineTextLayout();
					if(layout.inlineProps.drawCharacterBorder() && (!emitter.outputDisabled()) && inlineTextL != null) {
						inlineTextL.lastWithTextBorder = layout.lastWithTextBorder;
						TextProperties.handleTextBorder(inlineTextL, this, TextProperties.getDrawingTextBorder(), false);
						TextProperties.setDrawingTextBorder(true);
					}
					
					if(layout.inlineProps.drawUnderLine() && (!emitter.outputDisabled()) && inlineTextL != null && inlineTextL.textProps != null){
						inlineTextL.textProps.drawInlineObjectUnderLine(inlineTextL);        
					}
					textList = inlinePropsTextList;
					// After an inline object the next text run must reposition explicitly.
					moveToPending = true;
					layoutCountInLine++;
					if(layout.inlineProps instanceof EquationProperties)
						dumpInlineEquation = false;
					
					Log.logPrintf(3, "Dump fitted inline object (%.3f,%.3f) ",xPos, yPos);
					Log.logPrintf(3, "width=%d height=%d\n", layout.inlineProps.width(), layout.inlineProps.height());
			    } else if(layout.textProps != null)  {
					// text might be discarded if we have a INLINE object. We can omit the space char, but not merged kerns!
			    	if((layout.text != null && layout.text.length() >0))
			    		layoutCountInLine++;
				    Coords balancePt = null;
			    	if(!emitter.outputDisabled() && layout.isBalanceVertWLine()){
			    		balancePt = getBalancedPosition(layout);
			    	}
			    	layout.adjustPosForJapSoundMark(this);
			    	double xPos = layout.point.x;
			    	double yPos = layout.point.y;
					
					// The emitter takes either float coordinates or rounded ones, depending on
					// DOSettings.emitterFloat.
					if(moveToPending ||	moveTo || layout.moveTo || balancePt != null) {
						if(DOSettings.emitterFloat)
							emitter.moveTo(xPos, yPos);
						else
							emitter.moveTo(ZMath.round(xPos), ZMath.round(yPos), false);
						moveToPending = false;
					}
					
					
					if(!emitter.outputDisabled()) // for next line info
					{
						boolean simpleText = false;
						// This second moveTo, with flag 1, carries next-line position information
						// and is issued whenever output is enabled.
						emitter.moveTo(ZMath.round(xPos), ZMath.round(yPos),1);
						sortedListFitted = sortedList;
						// Warped preset text is emitted only from the first sorted run; runs with
						// no warp (-1) are always emitted.
						if(layout.textProps.prstTextWarpType != -1 && i==0){
							simpleText = emitSimpleOrComplexText(layout, prevParaShaded, tempPoint, ymin, ymax,nonRotatedScaledWidth, nonRotatedScaledHeight, shapeDp);
						}
						else if(layout.textProps.prstTextWarpType == -1)
						{
							simpleText = emitSimpleOrComplexText(layout, prevParaShaded, tempPoint, ymin, ymax,nonRotatedScaledWidth, nonRotatedScaledHeight, shapeDp); 
						}
						// Text not emitted as simple text leaves the current position uncertain,
						// so the next run moves again.
						if(!simpleText)
							moveToPending = true;
					}
					
					if((layout.textProps.bookMarkName != null)  && (layout.textProps.formatID == 0)){
						// TOC page entry
						PageNumbering.updateTableOFContent(layout.textProps.bookMarkName,page.sectionPageNum);
					}
					Log.logPrintf(3, "Dump fitted text (%.3f,%.3f) ID = %d|",xPos, yPos, layout.textProps.contentID);
					Log.logPrintfUnicode(3, layout.text);
					Log.logPrintfUnicode(3,"|");
					Log.logPrintf(3, "%s\n", layout.text);
			    }
			    layout.printed = true;
			    if(layout.columnNumber > 0)
			    	lastLayoutColumn = layout;
			}
			
			lastLayoutFitted = layout;

			// On a line break lineList is restarted so it holds only runs from the current line.
			if(!lineBreakX){
				lineList.addElement(layout);	
			}else{
				lineList.removeAllElements();
				lineList.addElement(layout);	
			}
			
			if(layout != null && layout.textProps != null)
				layout.textProps.setRotation(oldRotation);
		}
		
		// The last run gets one final line-end signal that closes the column. Rotation is applied
		// for that call and restored after it.
		if(layout != null && layout.textProps != null) {
			oldRotation = layout.textProps.getRotation();
			layout.textProps.setRotation(layout.textProps.getRotation() + rotate);  
		}

		if(layout != null && layout.textProps != null && (!emitter.outputDisabled()) )    // for next line info
			layout.textProps.LineOut(this, layout, prevParaShaded, false, lineList,false);    // for last line in column
		
		if(layout != null && styleText != null)
			PageNumbering.addPageStyle(layout.paragraph.style,styleText, page.sectionPageNum);
		
		if(lastLayoutColumn != null && lastLayoutColumn.columnNumber > 0 && columnBreakLayouts != null && lastLayoutColumn.paragraph.section.lineBetween){
			columnBreakLayouts.addElement(lastLayoutColumn);
			// Separators are drawn only when more than two anchors exist, which needs at least one
			// column change.
			if(columnBreakLayouts.size()> 2)
				page.drawColumnSeparators(this,columnBreakLayouts);
		}
		if(layout != null && layout.textProps != null)
			layout.textProps.setRotation(oldRotation);
		
		return overflow;
	}	// dumpFittedText()


	/*computes the balance position for a text.*/
	Coords getBalancedPosition(TextLayout layout){
		double width = layout.width();
		boolean lBoxTxtFlow =(layout.textProps != null && layout.textProps.getTextFlow().isVertical()) && page.getTextFlow().isHorizontal();
		if(layout.inlineProps != null){
			lBoxTxtFlow = layout.lBox != null && (!layout.lBox.getTextFlow().isHorizontal());
		}
		Coords bPoint = null;

		if(layout.lBox != null && layout.lBox.isEquationBox() && layout.lBox.isInline()){
			return null;
		}

		if(lBoxTxtFlow){
			double x;
			bPoint = new Coords(layout.point.x, layout.point.y);
			x =  layout.point.x + layout.maxLineAscender/2.0F;
			x -= width/2.0;
			bPoint.x = x;
			// This also moves the run's own point, not just the returned copy, and the returned
			// value is the position before the move.
			layout.point.x = x;
		}
		return bPoint;
	}
}
