package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.UnicodeList;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;

import java.util.Vector;

public class TextString {
    private static int debugFlags = 0;
    private int lineCount, toBeStoredWordCt = 0;
    private float lineHeight;
    private double maxX;
    private static final int BREAK_SPACE = 1;
    private static final int BREAK_HYPHEN = 2;
    private static final int BREAK_TAB = 3;
    private static final int BREAK_ASIAN = 4;
    private TextProperties textProps;
    private Vector layoutList;
    private UnicodeList uList;
    private Coords pointCurrent;
    private static int wordCt = 0;
    private int unstoredIndex = 0;
    private double unstoredWordsWidth = 0;
    private int currentWordIndex = 0;
    private double currentWordTextWidth = 0.0,
    currentWordSpaceWidth = 0.0;
    private int currentIndex = 0;
    private DocLayout doc;
    private TextFlow textFlow;
    private boolean punctOverFlow;
    
    private double stackedSpaceAdjust = 0.0;
    private double asianSpacingAdjust = 0.0;

    private boolean checkLastWordForHypenation = false, autoHyphenationEnabled = false, movePunctToNextLine;

    private double spacingAdjust;
    
    private boolean hebrewNumber, halfGridWidthPair;
    
    private static final double JUSTIFY_LOW_PERCENT = 0.25;


    TextString(DocLayout dl) {
	doc = dl;
    }

    void process(String pText, TextProperties pTextProps, TextFlow pTextFlow) {
	this.textProps = pTextProps;
	textFlow = pTextFlow;
	layoutList = doc.currentTextList();

	textProps.doc = doc;
	textProps.initInternal();

	if (textProps.getFixedWidth() > 0.0 && pText.length() > 0) {
	    textProps.spaceAfter = (int) (textProps.getFixedWidth() - textProps.glyphWidthTwips(pText.charAt(0)));
	}

	if (doc.textProps.canShare(textProps)) {
	    textProps = doc.textProps;
	} else {
	    doc.textProps = (TextProperties)textProps.copy();
	    doc.textProps.initInternal();
	}

	if (!textProps.isAsianLang() && textProps.autoHyphenation)
	    autoHyphenationEnabled = true;
	
	// on replay, restore the position saved for this content
    if (doc.replayInProgress) {
        Coords newPoint = null;
        Object saveState = doc.getContentState(textProps.contentID);

        if (saveState != null && saveState instanceof Coords) {
            newPoint = (Coords) saveState;
            PageContent content = (PageContent) doc.pageContentTable.get(new Integer(textProps.contentID));
            doc.page.restoreState(doc, content);
            doc.page.setCurrentPoint(doc, newPoint);
        }
    }

	doc.storePageContent(textProps, textProps.contentID,
		(short) 8);

    boolean processParaEndChar = false;
    if ( pTextProps.isParaEndChar() && doc.paragraph.emulateParaEndCharHt(doc)) {
    	processParaEndChar = true;
    }  
    
	if ( !processParaEndChar && !checkLastWordForHypenation && !movePunctToNextLine
		&& (pText.length() == 0 || pTextProps.isSectionBreakChar()) ) {
	    doc.processEmptyPara( pointCurrent );
	    return;
	}

	if (doc.textProps.caps) {
	    pText = UnicodeList.toUpperCase(pText);
	}

	double leftMargin = doc.page.currentLeftMargin(doc);
	double rightMargin = doc.page.currentRightMargin(doc);
	if( textFlow != TextFlow.BT_LTR && !doc.paragraph.isRtl() && (rightMargin <= leftMargin)) {
	    throw new ConversionException("processTextString(): no space to flow into !");
	}

	LineMetrics curLMetrics = new LineMetrics(doc.page);
	curLMetrics.setLineMetrics(layoutList, doc.page.CurrentY, textProps, doc);
	lineHeight = curLMetrics.getLineHeight(doc);

	if (doc.tabPending) {
	    setPointCurrent(new Coords( doc.page.CurrentX, doc.page.CurrentY));
	    doc.setStartPoint(pointCurrent.copy());
	    doc.moveTo = true;
	} else {
	    setPointCurrent(new Coords(doc.page.CurrentX, doc.page.CurrentY));
	    if( !movePunctToNextLine ) {
		    setPointCurrent(adjustPoint(curLMetrics, rightMargin, pText));
	    }
	    doc.setStartPoint(pointCurrent.copy());
	    
	    if (hasAsianLayout()) {
		doc.moveTo = true;
	    } else if( doc.page.isSnapToChar()) {
		doc.moveTo = true;
	    } else if (doc.horObstruction == null && textFlow.isHorizontal()
		    && doc.page.getTextFlow().isHorizontal()
		    && !doc.paragraph.isRtl()) {
		doc.moveTo = false;
	    } else {
		doc.moveTo = true;
	    }
	}
	// empty paragraph
	if( !pTextProps.isSectionBreakChar() && processParaEndChar) {
	    doc.page.setCurrentPoint(doc, pointCurrent);
	    boolean saveEmptyParaAdvance = doc.paragraph.emptyLineAdvance;
	    addTextLayout(layoutList, "", pointCurrent, 0, 0, false, false);
	    doc.paragraph.emptyLineAdvance = saveEmptyParaAdvance;
    }

	maxX = rightMargin;

	uList = new UnicodeList(pText);

    if(textProps.isBullet )
        checkForHebrewBullet();
    
	if (checkLastWordForHypenation) {
	    hyphenate();
	    while (checkLastWordForHypenation) {
		hyphenate();
	    }
	} else if (movePunctToNextLine) {
	    moveParaLastGlyphToNextLine();
	} else {
		fitText(hebrewNumber);
	}

	doc.state = 8;

	if (doc.discardTextInProgress) { // from replayLine() flag
	    return;
	}

	doc.page.setCurrentPoint(doc, pointCurrent);
    }

    
	private static boolean doNotAllowHangPunctAsParaLastGlyph(DocLayout dLayout) {
		if (dLayout.currentTextList() != null
				&& dLayout.currentTextList().size() > 0) {
			TextLayout last = (TextLayout) dLayout.currentTextList()
					.lastElement();
			if (last.text != null && last.text.length() > 0) {
				UnicodeList uList = new UnicodeList(last.text);
				int uLen = uList.length();
				int lastGlyph = uList.unicodeAt(uLen - 1);
				if (AsianTypography.isPunctuation(lastGlyph)) {
					boolean lineEnd = false;

					if (!lineEnd) {
						double newX = dLayout
								.nextAvailableColumn(0.0, new Coords(
										last.point.x + last.width(),
										last.point.y), 0.0,
										last.maxLineDescender, dLayout, null);
						if (Double.compare(newX, last.point.x + last.width()) != 0) {
							lineEnd = true;
						}
					}
					if (lineEnd && lastGlyph == 12290)
						return true;
				}
			}
		}
		return false;
	}

	private void moveParaLastGlyphToNextLine() {
		if (doc.currentTextList() != null && doc.currentTextList().size() > 0) {
			TextLayout last = (TextLayout) doc.currentTextList().lastElement();
			if (last.text != null && last.text.length() > 0) {
				UnicodeList uList = new UnicodeList(last.text);
				int uLen = uList.length();
				int lastGlyph = uList.unicodeAt(uLen - 1);
				applyAsianStartEndLineRule(-1, lastGlyph);
				endLine(false);
			}
		}
	}

    private void fitText(boolean hebrewNumber) {
	boolean afterSpace = false, afterHyphen = false, afterAsian = false, afterPunctCompress = false;
	boolean letPunctuationHang = false;
	int textLength = uList.length();
	double asianEndLineAdjust = 0, punctEndLineAdjust = 0;

	LayoutBox lBox = doc.currentLayoutBox();

	punctOverFlow = lineHasOverFlowGlyph();
	stackedSpaceAdjust = 0.0;
	spacingAdjust = 0.0;
	
	int count = 0;
	double overflowWidthLong = 0.0;

	// overflow for all chars in word
	double overflowWidth = 0.0;
	double previousOverflowWidth = 0.0;

	boolean debugLB = false;

	boolean overflowing = false;
	double lastOverflowWidth = 0.0;
	double lastSpacePos = -1.0;

	halfGridWidthPair = adjustPointForCharGrid();

	double justifyOverFlowStats[] = getJustifyOverflowForStoredPart(textFlow, pointCurrent, doc);
	if ( justifyOverFlowStats != null) {
		overflowWidthLong = justifyOverFlowStats[0];
		previousOverflowWidth = overflowWidth;
		lastOverflowWidth = justifyOverFlowStats[1];
		lastSpacePos = justifyOverFlowStats[2];
		if (justifyOverFlowStats[3] > 0.0)
			overflowing = true;
	}

	currentIndex = 0;
	while (currentIndex < textLength) {
	    letPunctuationHang = false;
	    int uniCode = uList.unicodeAt(currentIndex);

	    asianEndLineAdjust = 0.0;

	    Log.logPrintf( debug(2) ,"++ char=%c ", uniCode  );
	    Log.logPrintf( debug(2), "inSpace=%d currentWordTextWidth=%f\n",  afterSpace ? 1 : 0, currentWordTextWidth);

	    // page or column break becomes a line break in boxes that ask for it
	    if( (uniCode == 12 || uniCode == 14 ) && doc.currentLayoutBox() != null
			&&  doc.currentLayoutBox().convertPgBrkToLnBrk() ) {
            uniCode = 11;
        }

	    if ( uniCode == 9 || uniCode == 0xF009 ) {
		processTab(hebrewNumber);
		doc.setLatinRunStartParams(null);
		if (doc.discardTextInProgress) {
		    return;
		}
		currentIndex++;
		currentWordIndex = currentIndex;
		doc.textStringPrevChar = uniCode;
		continue;
	    } else if (uniCode == 11) {

		boolean wrapText = true;
		Coords textWrapBreakPos = new Coords(pointCurrent.x,pointCurrent.y);
		if( ApplicationInfo.isExcel() && lBox != null && lBox.isTableCellBox()) {
		    wrapText = lBox.wrapText();
		}

		if( wrapText ) {
		    processLineBreak();
		} else {
		    currentIndex++;
		}

		if (doc.discardTextInProgress) {
		    return;
		}

		currentWordIndex = currentIndex;
		if( wrapText )
		    doc.setTextWrapBreak(textWrapBreakPos);
		doc.textStringPrevChar = uniCode;
		continue;
	    } else if (uniCode == 12 || uniCode == 14 ) {
		    processBreak(uniCode);
		    if (doc.discardTextInProgress) {
			return;
		    }
		    currentIndex++;
		    currentWordIndex = currentIndex;
		    doc.textStringPrevChar = uniCode;
		    continue;
	    }  else if (uniCode == 46 ) {
			double width = unstoredWordsWidth + currentWordTextWidth;
			Coords testPoint = Coords.advance(pointCurrent, width, 0.0, textFlow );

			if( doc.getDecimalTabPoint() == null ) {
				doc.setDecimalTabPoint( testPoint );
			}
	    }  

	    // record if Thai word in progress
	    if ( charIsThai(uniCode) ) {
	       doc.setWordInProgressThai( true);
	    }

	    double w = doc.advanceWidth( uniCode );
	    if( halfGridWidthPair )
	        w /= 2.0;

	    double charGridAdjust = 0.0;
	    if( uniCode == 32 && doc.balanceWhiteSpace(textProps) && unstoredIndex < currentIndex ) {
	        doc.moveTo = true;
	        storeLayoutAll();
	        doc.setStartPoint(pointCurrent);
	    }

	    double stackedHtAdjust = doc.verticalWritingAdjust( w );
	    w += stackedHtAdjust;
	    setStackedSpaceAdjust(stackedHtAdjust);

	    if( (textFlow.isVertical() || doc.page.getTextFlow().isVertical() )
	    		&& AsianTypography.isJapSoundMark(uniCode) ) {
	         moveBackToPositionJapSoundMark(uniCode, w);
	    }

	    double kernWidth = 0.0;
	    double asianCharSpacingWidth = 0.0;
	    TextProperties lastCTP = textProps;
	    if ( unstoredIndex >= (currentIndex-1) && doc.textStringPrevChar != 0 ) {
	    	lastCTP = lastCharTextProps(layoutList);
	    }	    
	    asianEndLineAdjust = doc.paragraph.asianCharSpacingAdjust(0, doc.textStringPrevChar, uniCode, lastCTP, textProps, false, true);
	    
	    if( ApplicationInfo.isPowerPoint() ) {
	    	if( isAsian( uniCode ) ) {
	    		String fontName = textProps.getRequestedTargetFontName();
	    		boolean km = textProps.isKumimoji();
	    		if( fontName.equals("Meiryo-UI") && km == false) {
	    			asianEndLineAdjust -= 10.0;
	    		}
	    	}
			
		}
	    
        overflowWidth = getAdjustedJustifyOverflow(overflowWidthLong,
        		lastSpacePos, lastOverflowWidth);

        // a non-breakable character is about to be added to the current word
        if (!endsWord(uniCode) && !afterSpace && !afterHyphen && !isWordBreakEnabled()) {
            double width = unstoredWordsWidth + currentWordTextWidth + w ;
            Coords testPoint = Coords.advance( pointCurrent, width + asianEndLineAdjust + charGridAdjust, 0.0, textFlow );

            if( testPoint.x > maxX && (AsianTypography.charSpacingType & 1) != 0 ) {
                double colonWidth = compressFullWidthColon(testPoint);
                testPoint.x -= colonWidth;
            }

            if( textProps.allowKerning() && doc.textStringPrevChar != 0 ) {
                kernWidth = textProps.getKernTwips( doc.textStringPrevChar, uniCode );
            }
            letPunctuationHang = isHangingPunctution(uniCode, testPoint) &&
                           endOfLine(testPoint, maxX - kernWidth);

            if( letPunctuationHang ) {
                punctOverFlow = true;
            }

            if(overflowWidth > 0.0 && !overflowing) {
                if(endOfLine(testPoint, maxX - kernWidth)) {
                    overflowing = true;
                }
            }

            if(endOfLine(testPoint, maxX + overflowWidth - kernWidth) && !letPunctuationHang){
                punctOverFlow = false;
                overflowWidthLong = 0.0;
                overflowing = false;
                storeLayoutToCurrentWord();
                if( storedLineHasFullWord(layoutList) && allowWordWrap(uniCode, afterAsian) ) {

                    double adjust =
                        asianCompressionAmount(testPoint.x - maxX, uniCode,
                                textProps, maxX, doc, textFlow, pointCurrent, false);

                    if (adjust > 0.0 && !doc.undoCompression) {
                        replayLine(adjust, false, doc, pointCurrent, textProps.contentID, textProps);
                        return;
                    }
                    if (doc.getAsianCompressionAdjust() > 0.0 && !isAsian(doc.textStringPrevChar)) {
                        doc.undoCompression = true;
                        replayLine(0.0, false, doc, pointCurrent, textProps.contentID, textProps);
                        return;
                    }

                    doc.tabPending = false;
                    endLine(false);

                    Log.logPrintf(debug(1), "After call to endLine2():\n");

                    if( lBox != null && textFlow.isVertical() ) {
                        removeLayoutOutsideTextBox(lBox);
                    }

                    if (doc.discardTextInProgress) {
                        return;
                    }
                    doc.setStartPoint(pointCurrent);

                    doc.tabPending = false;
                    currentIndex = unstoredIndex;
                    currentWordTextWidth = 0.0;
                    currentWordSpaceWidth = 0.0;
                    unstoredWordsWidth = 0.0;
                    currentWordIndex = currentIndex;

                    // restart at the first character not yet stored
                    continue;
                }
                doc.setStartPoint(pointCurrent);

                if(textProps.formatID != 1 && (doc.horObstruction == null ||
                        doc.horObstruction != null && doc.horObstruction.allowWordBreak(doc)))
                {
                    storeLayoutAll();
                    double adjust =
                        asianCompressionAmount(testPoint.x - maxX, uniCode,
                                textProps, maxX, doc, textFlow, pointCurrent, false);

                    if (adjust > 0.0 && !doc.undoCompression) {
                        replayLine(adjust, false, doc, pointCurrent, textProps.contentID, textProps);
                        return;
                    }

                    doc.setWordInProgress(false);
                    doc.setLatinRunStartParams(null);
                    doc.tabPending = false;
                    endLine(false);

                    if (doc.discardTextInProgress) {
                        return;
                    }
                }
                afterHyphen = isHyphen2(uniCode);
                afterAsian = isAsian(uniCode);
                afterSpace = false;
                doc.setStartPoint(pointCurrent);
            } else if( !storedLineHasFullWord(layoutList)
                    && toBeStoredWordCt == 0 && !checkLineContent( 1 ) &&
                    !isAsian(uniCode) && breakWordAroundObstruction(w) ) {
                storeLayoutAll();
                doc.setWordInProgress(false);
                doc.setLatinRunStartParams(null);
                doc.tabPending = false;
                endLine(false);
                if (doc.discardTextInProgress) {
                    return;
                }
                afterHyphen = isHyphen2(uniCode);
                afterAsian = isAsian(uniCode);
                afterSpace = false;
            }
        }
        if( endsWord(uniCode) ) {
	    		hyphenate();
	            while (checkLastWordForHypenation) {
	                hyphenate();
	            }
	    		
	        afterSpace = true;
	        int secondLastChar = getPrevChar(2);
	        if( doc.isBalanceSingleByteAndDoubleByteWidth(doc.currentLayoutBox()) && 
	    			doc.textStringPrevChar == 32 && uniCode == 32 )
	    	{
	    		if( (unstoredIndex < currentIndex) ) {
	    			doc.moveTo = true;
	    			storeLayoutAll();
	    			doc.setStartPoint(pointCurrent);
	    		}
	    	
	    	    if ( unstoredIndex >= (currentIndex-1) && doc.textStringPrevChar != 0 ) {
	    	    	lastCTP = lastCharTextProps(layoutList);
	    	    }	    
	    		asianCharSpacingWidth = doc.paragraph.asianCharSpacingAdjust(secondLastChar, doc.textStringPrevChar, uniCode, lastCTP, textProps, false, false);
	    		if( asianCharSpacingWidth != 0 ) { 
		    		updateLastLayoutandCurrentPoint(asianCharSpacingWidth);
	    		}
	    	}

	    	afterPunctCompress = doc.paragraph.punctCompress(doc.textStringPrevChar, uniCode );
	    	if(  afterPunctCompress ) {
	       		currentWordSpaceWidth += w - asianEndLineAdjust;
	       		punctEndLineAdjust = asianEndLineAdjust;
	       	} else {
	       		currentWordSpaceWidth += w;
	       	}
	    	
	    	doc.textStringPrevChar = uniCode;
        } else { 
		if ( afterSpace || afterHyphen || afterAsian) {
		    processWord(letPunctuationHang, asianEndLineAdjust, previousOverflowWidth);

		    if( textProps.allowKerning() && afterSpace && currentIndex >= 2 )
		    {
		    	int prevChar = uList.unicodeAt(currentIndex-2);
		    	kernWidth = textProps.getKernTwips( prevChar, 32 );
		    	if( kernWidth != 0.0 ) {
			        if( unstoredIndex < currentIndex )
			        {
			            storeLayoutAll();
			        }
		    		spacingAdjust = kernWidth;
		    		pointCurrent = Coords.advance( pointCurrent, kernWidth, 0.0, textFlow );
		    		doc.setStartPoint( pointCurrent);
		    		doc.moveTo = true;
		    	}
		    }

		    if (doc.discardTextInProgress) {
			return;
		    }
		    
		}
		boolean startOflineGlyph = isStartOfLine();
		
		if( !doc.isWordArtInProgress()) {
		    if ( unstoredIndex >= (currentIndex-1) && doc.textStringPrevChar != 0 ) {
		    	lastCTP = lastCharTextProps(layoutList);
		    }	   
		    
		    int secondLastChar = getPrevChar(2);
	    	asianCharSpacingWidth = doc.paragraph.asianCharSpacingAdjust(secondLastChar,doc.textStringPrevChar, uniCode, lastCTP, textProps, startOflineGlyph, false);
	    	
		}


		if( asianCharSpacingWidth == 0.0 && punctEndLineAdjust > 0.0 && afterPunctCompress ) {
				asianCharSpacingWidth = -punctEndLineAdjust;
		}

		if( textProps.allowKerning() || (asianCharSpacingWidth != 0.0 ))
		{
			if( textProps.allowKerning() && doc.textStringPrevChar != 0 ) {
				kernWidth = textProps.getKernTwips( doc.textStringPrevChar, uniCode );
			}

			if( kernWidth != 0.0 || (asianCharSpacingWidth != 0.0) ) {
				if(  textProps.formatID != 1 && unstoredIndex < currentIndex )
				{
					storeLayoutAll();
					
					int prevChar = uList.unicodeAt(currentIndex-1);
					if ( !endsWord(prevChar) && !isHyphen2(prevChar) ) {
		                doc.setWordInProgress( true );
		            } else {
		            	doc.setWordInProgress( false );
		            }
				}
				
			    if (doc.textStringPrevChar != -1 && layoutList.size() > 0) {
				TextLayout last = (TextLayout) layoutList
					.elementAt(layoutList.size() - 1);
				if (last.textProps != null) {
					last.setKernAdjust(kernWidth);
				    doc.setCurrentLatinRunTextWidth(
				    		doc.getCurrentLatinRunTextWidth() + kernWidth + asianCharSpacingWidth);
					last.setAsianSpacingAdjust(asianCharSpacingWidth);
				    last.updateTextWidth(asianCharSpacingWidth);
				}
			    }

				spacingAdjust = kernWidth + asianCharSpacingWidth;
				pointCurrent = Coords.advance( pointCurrent, kernWidth + asianCharSpacingWidth, 0.0, textFlow );
				doc.setStartPoint( pointCurrent);
				doc.moveTo = true;
			}
		}
		
		doc.textStringPrevChar = uniCode;
		currentWordTextWidth += w;
		afterHyphen = isHyphen2(uniCode);
		afterAsian = isAsian(uniCode);
		if( afterHyphen || afterAsian ) {
	            doc.setWordInProgress(false);
	     }
		afterSpace = false;
		asianCharSpacingWidth = 0.0;
		punctEndLineAdjust = 0.0;
		}
	    
        if (uniCode == 32 && !isStartOfLine()) {

      	if (allowJustifyOverflow()) {
      		    lastOverflowWidth = spaceCompressionAmount(textProps);	
      		    if(overflowWidth > 0.0)
      			    previousOverflowWidth = overflowWidth;

	    		if(!overflowing) {
	    			overflowWidthLong += spaceCompressionAmount(textProps);
	    		}
	    		double width = unstoredWordsWidth + currentWordTextWidth;
	 			Coords testPoint = Coords.advance( pointCurrent, width + asianEndLineAdjust + charGridAdjust, 0.0, textFlow );
	 			lastSpacePos = testPoint.x;
      	    }
            
        }
        currentIndex++;
    }
	if( currentWordIndex < currentIndex ) {
	     if (!isWordBreakEnabled() && currentWordTextWidth > 0.0) {
	          processWord(letPunctuationHang, asianEndLineAdjust, overflowWidth);
	     }

	    if (doc.discardTextInProgress) {
		return;
	    }

	    if (afterHyphen || afterSpace || afterAsian || textProps.hyphenation == 1 ) {
	            doc.setWordInProgress(false);
	    } else {
		doc.setWordInProgress(true);
	    }

	}

	if (unstoredIndex < currentIndex) {
	    Log.logPrintf( debug(1), "++ EOP: ");
	    storeLayoutAll();
	}

	halfGridWidthPair = false;
    }

	
	private double getAdjustedJustifyOverflow(double overflowWidth ,
			double lastSpacePos, double lastOverflowWidth) {
		
		// all the justify overflow allowance is used up
    	// check if word contains justifyOverFlowIndent width space 
    	double underflowWidth = overflowWidth - lastOverflowWidth;
    	underflowWidth *= 2.0;
    	
    	double innerMargin = Coords.advanceInTxtAxis(maxX, -underflowWidth, textFlow);
    	if(  Coords.isAfterInTxtAxis(lastSpacePos, innerMargin, textFlow)  &&
    			underflowWidth > 0.0 ) {
    		
             // get 0-100 % intrusion across maxX allowed 
    		double wordIntrusion = Coords.sub(maxX, lastSpacePos, textFlow);
    		if( wordIntrusion < 0.0)
    			return 0.0;
    		double percentIntrusion = wordIntrusion/underflowWidth;

    		double newOverflowWidth = percentIntrusion * overflowWidth;
    		if(  newOverflowWidth > 0.0 ) {
    			overflowWidth = newOverflowWidth;
    	    }
    		
    	}
    	return overflowWidth;
	}

	
	private boolean allowJustifyOverflow() {
		if( ApplicationInfo.isXml && ApplicationInfo.isWord() && ApplicationInfo.version >= 2013 &&
				(doc.paragraph.justifyMode() == 3
				|| doc.paragraph.justifyMode() == 6) ) {
			if( doc.page.charGridIsSet(doc.currentLayoutBox(), doc.paragraph, textProps)) {
				return false;
			}
			if(doc.isSBDBAppliedOnCharSpacing(textProps, uList.toString()))
				return false;
			// rtl has end punctiation on left
			if( textFlow.isHorRightToLeft()  )
				return false;
		} else {
			return false;
		}
		return true;
  }
	
	private int getPrevChar( int indexFromEnd )
	{
		if ( currentIndex >= indexFromEnd ) {
			return uList.unicodeAt(currentIndex - indexFromEnd);
		} else {
			indexFromEnd = indexFromEnd - currentIndex;
		    if (layoutList.size() > 0 ) {
			for (int listIndex = layoutList.size() - 1; listIndex >= 0; listIndex--) {
				TextLayout tLayout = (TextLayout) layoutList.elementAt(listIndex);
			    if (tLayout.emitted) {
			    	return 0;
			    }

			    if (tLayout.text == null) {
			    	indexFromEnd--;
			    	return -1;
			    }
	
				if ( tLayout.text.length() >= indexFromEnd && indexFromEnd > 0) {
					return tLayout.text.charAt(tLayout.text.length() - indexFromEnd);
				}
	
				indexFromEnd = indexFromEnd - tLayout.text.length();
			}
		    }
		    return 0;
		}
	}

    private boolean adjustPointForCharGrid() {
    	boolean halfWidthPair = false;
		if (uList.length() > 0 && doc.page.snapToGrid(doc.currentLayoutBox(), doc.paragraph, textProps)) {
		    TextFlow tFlow = doc.currentTextFlow(false);
		    double lastCharGridAdjust = 0.0;
		    TextLayout lastLayout = null;
	        if (layoutList.size() > 0) {
		            lastLayout = (TextLayout) (layoutList.lastElement());
	        }
	        if( doc.paragraph.currentTabJust > 0 ) {
        		if (Coords.isAfterInTxtAxis(doc.paragraph.tabPos, pointCurrent.txtAdvanceAxis(tFlow), tFlow)) {
        			return halfWidthPair;
        		}
        	}
		    if( lastLayout != null && lastLayout.isTabLayout() && !isTab( uList.unicodeAt(0)) 
		    		&& doc.paragraph.currentTabJust == 0){
		    	lastCharGridAdjust = doc.charGridAdjust(pointCurrent);
		    } else if( doc.getUseEastAsianBreakingRules() && lastLayout != null && lastLayout.text != null &&
                	lastLayout.text.length() > 0 &&
                	AsianTypography.halfWidthGridPair( lastLayout.text.charAt(0), uList.unicodeAt(0)) )
                  {
        		lastCharGridAdjust = doc.page.getCharGridWidth( ZMath.round(textProps.glyphWidthTwips( 12290)), doc.currentLayoutBox(), false  );
        		lastCharGridAdjust = -lastCharGridAdjust / 2.0;
        		lastLayout.updateTextWidth(lastCharGridAdjust );
	        	halfWidthPair = true;	
	        	doc.setLatinRunStartParams(null);
		    } else if( isAsian( uList.unicodeAt(0) ) || isTab( uList.unicodeAt(0)) ||
					isGeometricShape( uList.unicodeAt(0) ) ) {
		    	lastCharGridAdjust = doc.charGridAdjust(pointCurrent, 0.0);
		    	doc.updateTextWidthForGrid( lastCharGridAdjust );
		    	doc.setLatinRunStartParams(null);
		    }

		    
		    if( lastCharGridAdjust != 0.0 ) {
                pointCurrent = Coords.advance(pointCurrent, lastCharGridAdjust, 0.0, doc.currentTextFlow(false));
                doc.setStartPoint(pointCurrent.copy());
		    }
		}
		
		return halfWidthPair;
    }

	private boolean isTab(int uCode) {
		if (uCode == 9 || uCode == 0xF009)
			return true;
		return false;
	}

    private boolean isGeometricShape( int uCode){
	// geometric shapes only
	if ( uCode >= 9632 && uCode <= 9643)
	    return true;
	return false;
    }

    private boolean isWordBreakEnabled() {
    	
    	if (!autoHyphenationEnabled
    			&& !doc.isWordInProgressThai()
    	)
    		return false;
    	return true;
	}

    private void moveBackToPositionJapSoundMark( int uni, double w)
    {
    	TextFlow txtFlow = doc.currentTextFlow(false);
        if(AsianTypography.isJapSoundMark(uni))
        {
    		if( txtFlow.isVertical()) {
    			pointCurrent = Coords.advance(pointCurrent, -w, 0.0, textFlow);
    		}
    		else if(doc.page.getTextFlow().isVertical()) {
    			setPointCurrentX(pointCurrent.x - w);
    		}
    		doc.page.setCurrentPoint(doc, pointCurrent.copy());
            doc.setStartPoint(pointCurrent.copy());
        }
    }
    
    private void hyphenate() {

	checkLastWordForHypenation = false;
	if (!isWordBreakEnabled())
	    return;

    double textX = pointCurrent.x + unstoredWordsWidth + currentWordTextWidth;
    if( textX < maxX)
        return;

    Coords testPoint = pointCurrent.copy();
    testPoint.x = textX;
    if (!endOfLine(testPoint, maxX))
	    return;
	
	storeLayoutAll();

	// find the last word etc
	int size = layoutList.size();
	int wordLayoutIndex = -1;
	int wordCharIndex = -1;
	boolean wordFound = false;
	int charCt = 0;
	int fitChars = 0;
	for (int i = size - 1; i >= 0 && !wordFound; i--) {
	    TextLayout layout = (TextLayout) layoutList.get(i);
	    if (layout.text == null) {
		break;
	    }
	    double hyphWidth = 0;
	    hyphWidth = layout.textProps.textWidth("-", false);

	    int size2 = layout.text.length();
	    for (int i2 = size2 - 1; i2 >= 0; i2--) {
		char c = layout.text.charAt(i2);
		double x = getX(layout, i2);
		Log.logPrintf( debug(1), "%d/%d char=%c x=%d\n",  i, i2, c, (int)x );
		boolean wordEnd = false;
		if( doc.isWordInProgressThai() ) {
			if( c == ' ')
				wordEnd = true;
		} else {
		    wordEnd =  !Character.isLetter(c);
		}
		if ( wordEnd ) {
		    if (x < maxX) {
			wordFound = true;
			break;
		    }
		    charCt = 0;
		} else {
		    wordLayoutIndex = i;
		    wordCharIndex = i2;
		    charCt++;
		    if ((x + hyphWidth > maxX) ) {
			fitChars = 0;
		    } else {
			fitChars++;
		    }
		}
	    }
	}
	int breakIndex = -1;
	if ( fitChars >= 2 && charCt >= 4) {
	    String str = "";
	    int wli2 = wordLayoutIndex;
	    int wci2 = wordCharIndex;
	    TextLayout layout = (TextLayout) layoutList.get(wli2);
	    for (int i = 0; i < charCt; i++) {
		while (wci2 >= layout.text.length()) {
		    wli2++;
		    wci2 = 0;
		    layout = (TextLayout) layoutList.get(wli2);
		}
		char c = layout.text.charAt(wci2++);
		str += c;
	    }
	    if(doc.hyphDict == null)
            doc.hyphDict = new HyphenDictionary();
	    int[] bpts;
	    if(doc.isWordInProgressThai())
	        bpts = ThaiWordBreak.getWordBreakPoints(str);
	    else {
	        byte[] hyphPts = doc.hyphDict.getHyphenPoints(str);
	        bpts = hyphPts == null ? null : new int[hyphPts.length];
	        for (int i = 0; hyphPts != null && i < hyphPts.length; i++)
	            bpts[i] = hyphPts[i];
	    }
	    if (bpts != null) {
		for (int i = 0; i < bpts.length; i++) {
		    int candidate = bpts[i];
		    if (candidate > fitChars)
			break;
		    if (candidate > 1 && candidate < charCt - 1) {
			breakIndex = candidate;
		    }
		}
	    }
	}

	if (breakIndex > 0) {
	    int wli2 = wordLayoutIndex;
	    int wci2 = wordCharIndex;
	    TextLayout layout = (TextLayout) layoutList.get(wli2);
	    for (int i = 0; i < breakIndex; i++) {
		wci2++;
		if ( wci2 >= layout.text.length() ) {
		    wli2++;
		    wci2 = 0;
		    layout = (TextLayout) layoutList.get(wli2);
		}
	    }
	    if( doc.isWordInProgressThai( ) ) {
	    	split(wli2, wci2, false );
	    	checkLastWordForHypenation = true;	// for multi Thai syllables
	    } else {
	    	split(wli2, wci2, true );
	    }
	}
	else if ( wordLayoutIndex > 0 || ( wordLayoutIndex == 0 && wordCharIndex > 0 )){
		split( wordLayoutIndex, wordCharIndex, false );
		if( doc.isWordInProgressThai( ) )
        	checkLastWordForHypenation = true;	// for multi Thai syllables
	}

	double lineHeight = doc.dumpText(layoutList, false);
	if(doc.discardTextInProgress)
		return;

	if (doc.deferredSpaceBeforePara > 0.0) {
	    pointCurrent.y += doc.deferredSpaceBeforePara;
	    doc.deferredSpaceBeforePara = 0.0;
	}

	doc.tabPending = false;
	maxX = doc.postLineBreak(pointCurrent, lineHeight, maxX, false);

	Coords tabStartPos = null;

	Coords newPoint = doc.updateTextList(layoutList,
					   pointCurrent, maxX, tabStartPos, -1);
	setPointCurrent( newPoint.copy());
	doc.setStartPoint(pointCurrent.copy());
	lineCount++;
	doc.paragraph.resetTabStartPosList();	
    }

    private static boolean charIsThai(int c) {
        if( c < 0x0E01 || c > 0x0E5B )
           return false;
        return true;
    }
    
    private double getX(TextLayout layout, int i) {
	double ans = layout.point.x;
	if(i > 0) {
	    String str = layout.text.substring(0, i);
	    double ww =  layout.textProps.textWidth(str, false);
	    ans += ww;
	}
	return ans;
    }

    private void split(int lIndex, int cIndex, boolean addHyphen) {
	TextLayout layout = (TextLayout) layoutList.get(lIndex);
	if( layout.text == null )
	    return;
	int size = layout.text.length();
	if (cIndex > 0 && cIndex < size) {
	    String str = layout.text.substring(cIndex);
	    layout.setText(layout.text.substring(0, cIndex));
	    TextLayout newLayout = new TextLayout(layout, layout.point, str, true);
	    newLayout.lineBreak = false;
	    // new textProps for font (this means new TextProps for endLine processing)
	    newLayout.textProps = new TextProperties( layout.textProps );
	    layoutList.add(lIndex + 1, newLayout);
	} else if (lIndex > 0) {
	    layout = (TextLayout) layoutList.get(lIndex - 1);
	}

	layout.lineBreak = true;
	if(addHyphen) {
	    layout.setText(layout.text + "-");
	}
    }

    private boolean lineHasOverFlowGlyph() {
	
    	if (layoutList.size() > 0) {
		int sz = layoutList.size();
		Coords testPoint;
		TextLayout tLast = (TextLayout) layoutList.elementAt(sz - 1);
		if ( !tLast.emitted ) {
		    double width = tLast.textWidth;
		    testPoint = Coords.advance(tLast.point, width, 0.0, textFlow );
		    if( endOfLine(testPoint, maxX) ) {
		    	return true;
		    }
		}
	}
        return false;
    }

    static TextProperties lastCharTextProps(Vector txtList) {
      if ( txtList != null && txtList.size() > 0) {
        TextLayout tl = (TextLayout)txtList.elementAt(txtList.size()-1);
        if ( tl.textProps != null ) {
      	  return tl.textProps;
        }
      }
      return null;
    }


    private boolean isStartOfLine() {
	    TextLayout first = null;
	    int lineCount = 0;
	    for (int i = 0; i < layoutList.size(); i++) {
		TextLayout layout = (TextLayout) layoutList.get(i);
		if (!layout.lineBreak && !layout.emitted) {
		    first = layout;
		    break;
		}
		lineCount++;
	    }
	    if( doc.textStringPrevChar == 0) {
	    	return true;
	    } else if (first == null && unstoredIndex == currentIndex) {
		    	return true;
	    }
	    return false;

    }
    
    private boolean allowWordWrap(int charCode, boolean afterAsian) {
	
	if( isAsian(charCode) || afterAsian)
	     return false;


	if( !allowCharacterWrap())
	    return true; // USE WORD WRAP !


    if(textProps.isKorean()) {
            return true;  // USE WORD WRAP !
    }
	return false;
    }


    private boolean isHangingPunctution(int charCode, Coords testPoint ) {
	
	if( charCode == 12288 )
	    return true;
	
	if( punctOverFlow && ApplicationInfo.isPowerPoint() )
	        return false;

	boolean asianFont = textProps.isAsianFontName();
	boolean applyRestricted =
	        ApplicationInfo.version > 2010;
	if (ApplicationInfo.isWord() && applyRestricted
	        && doc.isBalanceSingleByteAndDoubleByteWidth(doc.currentLayoutBox())
	        && !asianFont
	        && doc.currentLayoutBox() == null
	        && textProps.getWinName().equals("DFKai-SB")) {
	    asianFont = true;
	    if (doc.paragraph.justification != 3
	     	    && doc.paragraph.asianTypo != null) {
		AsianTypography asianTypo = doc.paragraph.asianTypo;
		if (AsianTypography.compressPunctuation()) {
	            return false;
	        }             
	    }
	    if (doc.getAsianCompressionAdjust() > 0.0) {
	        return false;
	    }
	}

	if( doc.paragraph.asianTypo != null &&
		doc.paragraph.asianTypo.allowHangingPunctuation(charCode, textProps, doc) &&
		( (textProps.isAsianLang() && ApplicationInfo.isPowerPoint()) || asianFont ) ) {
		return true;
	}
	return false;
    }

    // asianOrComplexText: 1 looks for Asian glyphs, 2 for complex-script (RTL) text
    private boolean checkLineContent(int asianOrComplexText) {
      int i = layoutList.size();
      while (i > 0) {
        i--;
        TextLayout layout = (TextLayout) layoutList.get(i);
        if (layout.lineBreak)
          return false;

        if (layout.emitted)
          return false;

        if (textFlow.isHorizontal() && layout.point.y != pointCurrent.y)
            return false;

        if (textFlow.isVertical() && layout.point.x != pointCurrent.x)
            return false;

        if (layout.text != null) {
            if(layout.textProps != null && layout.textProps.isRtl() && asianOrComplexText == 2) {
                return true;
            }
            UnicodeList ul2 = new UnicodeList(layout.text);
            for (int j = 0; j < ul2.length(); j++) {
                int c = ul2.unicodeAt(j);
                if(TextProperties.isCSGlyph(c) && asianOrComplexText == 2) {
                    return true;
                }
                if (isAsian(c) && asianOrComplexText == 1) {
                    return true;
                }
            }
        }
      }
      return false;
    }
    
    private boolean breakWordAroundObstruction(double currentCharWidth) {
        LayoutBox origHorOb = doc.horObstruction;
        LayoutBox origVertObs = doc.vertObstruction;
        
    	LineMetrics curLMetrics =  new LineMetrics(doc.page);
        curLMetrics.setLineMetrics(layoutList, pointCurrent.y, textProps, doc);
    	lineHeight  = curLMetrics.getLineHeight(doc);
        Coords pointWordStart = new Coords( pointCurrent.x + unstoredWordsWidth, pointCurrent.y );
        double width = currentWordTextWidth + currentCharWidth;
        double newX = doc.nextAvailableColumn( width , pointWordStart, lineHeight,
                                curLMetrics.maxLineDescender, doc, null );
        if( newX != pointWordStart.x && newX >= maxX && doc.horObstruction.allowWordBreak(doc) ) {
            return true;
        } 
    	doc.horObstruction = origHorOb;
    	doc.vertObstruction = origVertObs;
    	return false;
    }
    
    // There are Glyphs that can begin or begin and end line AND glyphs that can only end a line.
    // LineStartFollowing - glyph order on line -> (firstGlyphOnLine, currentGlyph)
    // LineEndFollowing - glyph order on line -> (currentGlyph, firstGlyphOnNextLine)
    private boolean canEndLine(int c, TextProperties tp) {
	
	boolean mayEndLine = doc.paragraph.asianTypo.glyphMayEndLine(c, tp );
      	
	if( mayEndLine ) {
	    
	    return true;
	}
    	return false;
    }

    private boolean endsWord(int charCode) {
	if (charCode == 32 )
	    return true;
	return false;
    }

    private boolean storedLineHasFullWord(Vector layoutList) {
      int i = layoutList.size();
      boolean lastCharWasTab = false;

      while (i > 0) {
        i--;
        TextLayout layout = (TextLayout) layoutList.get(i);
        if (layout.lineBreak)
          return false;

        if (layout.emitted)
            return false;

        if (textFlow.isHorizontal() && layout.point.y != pointCurrent.y)
            return false;

        if (textFlow.isVertical() && layout.point.x != pointCurrent.x)
            return false;

        if (layout.text != null) {
            UnicodeList ul2 = new UnicodeList(layout.text);
            for (int j = 0; j < ul2.length(); j++) {
                int c = ul2.unicodeAt(j);
                if (c == 32 )
                    return true;
	    	    if (isHyphen2(c))
	    	        return true;

                if (isLangSpecificBreakChar(c, layout.textProps))
                    return true;
                if (c == 9) {
                    if (!doc.paragraph.rightMarginRelease) {
                        if (lastCharWasTab) {
                            return true;
                        } else {
                            lastCharWasTab = true;
                        }
                    }
                }
            }
        }
      }
      return false;
    }

    private boolean isLangSpecificBreakChar(int c, TextProperties textProp) {

	    if ( isAsian(c) && textProp.getRequestedTargetFontName() != null  
	    		&& !textProp.getRequestedTargetFontName().startsWith("Wingding"))
	        return true;
	    return false;
    }
    private boolean allowCharacterWrap()
    {
	if ( doc.paragraph.asianTypo != null && doc.paragraph.asianTypo.allowCharacterWrap() )
	    return true;
	return false;
    }

    private boolean isHyphen2(int c) {
	if (c == '-' || c == 31 || c == 8211
		|| c == 8212)
	    return true;
	return false;
    }


    private boolean isAsian(int c) {
	TextProperties textProps = doc.textProps;
	return !TextProperties.glyphIsBreakable( doc, c );
    }
    
    public double getStackedSpaceAdjust() {
        return stackedSpaceAdjust;
    }

    public void setStackedSpaceAdjust(double charSpacingAdjust) {
        this.stackedSpaceAdjust = charSpacingAdjust;
    }

    private void processTab(boolean hebrewNumber) {
	storeLayoutAll();
	
	if( doc.isBalanceSingleByteAndDoubleByteWidth(doc.currentLayoutBox()) && 
			doc.textStringPrevChar == 32 )
   	{
	    TextProperties lastCTP = lastCharTextProps(layoutList);
	    double asianCharSpacingWidth = doc.paragraph.asianCharSpacingAdjust(0, doc.textStringPrevChar, 9, lastCTP, textProps, false, false);
		if( asianCharSpacingWidth != 0 ) { 
			updateLastLayoutandCurrentPoint( asianCharSpacingWidth );
		}
	};

	doc.adjustPendingTab(layoutList, textFlow);

	if( endOfLine(pointCurrent, maxX) ) {
	    endLine(false);
	    if (doc.discardTextInProgress) {
		return;
	    }
	}

	unstoredIndex++;
	currentWordIndex = unstoredIndex;

	if( textFlow.isHorizontal() ){
	    doc.setStartPointX( pointCurrent.x );
	    double saveX = pointCurrent.x;
	    doc.paragraph.addPosXToTabStartPosList( pointCurrent.x );
	    printNewX( saveX, pointCurrent.x);
	} else {
	    doc.setStartPointY( pointCurrent.y );
	    doc.paragraph.addPosXToTabStartPosList( pointCurrent.y );
	}

	double nextStop = doc.paragraph.nextTabStop(doc, pointCurrent, textFlow, textProps.bulletTabOnly, maxX, hebrewNumber );
	Log.logPrintf( debug(1), "tab nextStop=%f max=%f\n",  nextStop, maxX );

	Coords pointNext = pointCurrent.copy();
	if( textFlow.isHorizontal())
	    pointNext.x = nextStop;
	else
	    pointNext.y = nextStop;
	if ( doc.paragraph.currentTabJust == 0 && endOfLine(pointNext, maxX)) {
	    doc.tabPending = false;
            doc.setWordInProgress(false);
            doc.setLatinRunStartParams(null);
	    endLine(true);
	    if (doc.discardTextInProgress) {
		return;
	    }
	    // recalculate the tab stop on the new line
	    nextStop = doc.paragraph.nextTabStop(doc, pointCurrent, textFlow, false, maxX, hebrewNumber );
	}

	// tab leader character construction
	char fill[] = { ' ', '.', '-', '_', '-', '.', ' ' };

	boolean layoutSent = false;
	if ( doc.paragraph.currentTabLdr != 0 
			|| doc.textProps.underline != 0 || BorderProperties.drawable(doc.textProps.charbox) ) {
	    if(doc.paragraph.currentTabLdr < fill.length ) {
		double endPos = nextStop;
		double pos = pointCurrent.x;
		if( endPos > doc.page.currentRightMargin(doc) ) {
		    endPos = doc.page.currentRightMargin(doc);
			if( doc.currentLayoutBox() == null ) {
				if (doc.page.numColumns > 1) {
					if (doc.page.currentColumn < doc.page.numColumns) {
						endPos = endPos + (doc.page.columnSeparation / 2.0);
					} else {
						endPos = nextStop;
					}
				} else {
					endPos = nextStop;
				}
			}
		}
		char charLdr = fill[doc.paragraph.currentTabLdr];
		
		if(textFlow.isVertical()) {
		    pos = pointCurrent.y;
		}
	
		int  numLdr = (int)((endPos - pos )/doc.advanceWidth(charLdr));
		String fillString = new String("");
		for(int j = 0; j < numLdr; j++) {
		    fillString += charLdr;
		}
	
		if( numLdr > 0) {
		        addTextLayout(layoutList, fillString, pointCurrent, 0, numLdr, true, false);
		        layoutSent = true;
		}
	    }
	}

	if(!layoutSent)
	    addTextLayout(layoutList, uList.toString(),
		      pointCurrent, unstoredIndex-1,  unstoredIndex, true, false);

	// centered, decimal and right tabs keep the start at the current point;
	// other tabs move it to the tab stop
	switch( doc.paragraph.currentTabJust ){
		case 1:
	    case 2:
	    case 3:
            if( textFlow.isHorizontal()){
                doc.setStartPointX( pointCurrent.x );
            } else {
                doc.setStartPointY( pointCurrent.y );
            }
	        break;
	    default:
                if( textFlow.isHorizontal()){
			pointCurrent.x = nextStop;
            doc.setStartPointX( pointCurrent.x );
		} else {
			pointCurrent.y = nextStop;
            doc.setStartPointY( pointCurrent.y );
		}
	}

	doc.moveTo = true;
	doc.tabPending = true;
	doc.tabProcessing = true;

	doc.setDecimalTabPoint(null);
	if( doc.tabPending ) {
        if( textFlow.isHorizontal() ) {
            doc.lastTabStop = pointCurrent.x;
        } else {
            doc.lastTabStop = pointCurrent.y;
        }
	}
	doc.setWordInProgress(true);
    }
    
    // for asian double byte and latin single byte balance where last char first 
    private void updateLastLayoutandCurrentPoint( double asianCharSpacingWidth ) {
    	updateLastLayout( layoutList, asianCharSpacingWidth );
      	spacingAdjust = asianCharSpacingWidth;
        pointCurrent = Coords.advance(pointCurrent, asianCharSpacingWidth, 0.0, textFlow);
        doc.setStartPoint(pointCurrent);
        doc.moveTo = true;
    }
    
	static void updateLastLayout( Vector layoutList, double asianCharSpacingWidth) {
		if (layoutList.size() > 0) {
			TextLayout last = (TextLayout) layoutList.elementAt(layoutList
					.size() - 1);
			if (last.textProps != null) {
				last.setAsianSpacingAdjust(asianCharSpacingWidth);
				last.updateTextWidth(asianCharSpacingWidth);
			}
		}
	}

    private void processLineBreak() {
	storeLayoutAll();
	if(isCompletedLinePending()) {
	    endLine(false);
	    if (doc.discardTextInProgress) {
		return;
	    }
	}

	doc.setWordInProgress(false);
    doc.setLatinRunStartParams(null);
	currentIndex++;
	storeLayoutAll();
	endLine(false);

	if (doc.discardTextInProgress) {
	    return;
	}


    LineMetrics curLMetrics =  new LineMetrics(doc.page);
	curLMetrics.setLineMetrics(layoutList, pointCurrent.y, textProps, doc);
	lineHeight  = curLMetrics.getLineHeight(doc);

        double saveX = pointCurrent.x;
	setPointCurrent(doc.fitThisSpan(pointCurrent, currentWordTextWidth, lineHeight,
			   lineHeight, maxX, false, null, false, false));

	printNewX( saveX, pointCurrent.x );

	double rMargin = doc.page.currentRightMargin(doc);

	doc.setStartPoint(pointCurrent.copy());
	maxX = rMargin;
    }

    private boolean isCompletedLinePending() {

	if( doc.hasNonEmittedText(layoutList) && endOfLine(pointCurrent, maxX) ) {
	    if( layoutList.size() > 0 ) {
		TextLayout last = (TextLayout) layoutList.elementAt(layoutList.size()-1);
		if (last.inlineProps != null) {
			return true;
		}
	    }
	}
	return false;
    }


    private void processBreak(int charCode) {

	if ( doc.hasNonEmittedText(layoutList)) {
	    boolean pagebreak = false;
	    if( charCode == 12)
	        pagebreak = true;
	    doc.dumpText(layoutList, pagebreak);
	    if (doc.discardTextInProgress) {
		return;
	    }
	}

	LayoutBox lb = doc.currentLayoutBox();
	if( lb == null) {
	    if( charCode == 14 ) {
	        if( pointCurrent.y > doc.page.columnBottomY)
	            doc.page.columnBottomY = pointCurrent.y;
	    }

	    pointCurrent.y = doc.page.getPrintablePageHeight() + doc.page.getBottomMargin(doc.page.getTextFlow()) + doc.page.getTopMargin(doc.page.getTextFlow()) + 1;

	    markBoxAnchoredToSpecialChar(doc.nonBehindTextBoxList);
	    markBoxAnchoredToSpecialChar(doc.behindTextBoxList);

	    if(charCode == 12) {
		doc.pageBreak = true;
		doc.hardPageBreakIn = true;
	    }
	    if( charCode == 14) {
	        doc.hardColumnBreakIn = true;
	        doc.sectionHasHardColBrk = true;
	    }
	    doc.page.columnPageBreak(doc, doc.previousLineHeight, null, pointCurrent.x, pointCurrent.y);
   	    doc.setStartPoint( new Coords( doc.page.CurrentX, doc.page.CurrentY ));
	    setPointCurrentX( doc.getStartPoint().x );
	    pointCurrent.y = doc.getStartPoint().y;
	    doc.paragraph.rightMarginRelease = false;
	}
    }

    private void processWord(boolean lineEndHangingPunct, double asianEndLineAdjust, double justifyOverflow) {

    LineMetrics curLMetrics =  new LineMetrics(doc.page);
	curLMetrics.setLineMetrics(layoutList, pointCurrent.y, textProps, doc);
	lineHeight  = curLMetrics.getLineHeight(doc);

	boolean lineBreak = false;
	Coords pointWordEnd = new Coords(pointCurrent.x + unstoredWordsWidth + currentWordTextWidth, pointCurrent.y);

	if( textProps.hyphenation == 1 ) {
		double hWidth = doc.advanceWidth( 45 );
	    if(hWidth > 0.0) {
	    	pointWordEnd.x += hWidth;
	    }
	}
	
	if( asianEndLineAdjust != 0 ) {
	    pointWordEnd.x += asianEndLineAdjust;
	}
	
	if( currentWordTextWidth > 0.0 && endOfLine(pointWordEnd, maxX + justifyOverflow) && !lineEndHangingPunct ) {
	        lineBreak = true;
	} 
	else {
	    Coords pointWordStart = Coords.advance(pointCurrent, unstoredWordsWidth, 0.0, textFlow );
	    double newX = doc.nextAvailableColumn( currentWordTextWidth , pointWordStart, lineHeight,
	            					curLMetrics.maxLineDescender, doc, null );
	    if( newX != pointWordStart.x ) {
	        double wordEndPos = Coords.advanceInTxtAxis(newX, currentWordTextWidth, textFlow);
		if( Coords.isAfterInTxtAxis(maxX, wordEndPos, textFlow) ) {
		   
		    storeLayoutToCurrentWord();
		    int index = breakAtWordBoundary(false);
            if (index != -1) {
                Coords endPos = doc.updateTextList(layoutList, new Coords(newX, pointWordStart.y), maxX, null, index-1);
                newX = endPos.x;
            }
            int lastLayoutIndx = setLastLayoutObstruction( index);
            if( textFlow.isParaRTL() ) {
                rtlRemoveGlyphsShift( lastLayoutIndx );
            }
		    
            setPointCurrentX( newX );
            doc.setStartPointX(newX);
            doc.moveTo = true;
        } else {
            boolean letPunctuationHang = false;
            if( currentWordIndex  < uList.length()  ) {
                int uniCode = uList.unicodeAt(currentWordIndex);
                letPunctuationHang = isHangingPunctution(uniCode, null);
            }

            if( !letPunctuationHang ) {
                lineBreak = true;
            }
        }
	    }
	}
	
	if (lineBreak) {

		storeLayoutToCurrentWord();
		// Keep obstruction with one word next line
		if ( doc.horObstruction != null ) {
            int index = breakAtWordBoundary(false);
            setLastLayoutObstruction( index);
		}
		endLine(false);
		if (doc.discardTextInProgress) {
		    return;
		}
        doc.horObstruction = null;

	        double saveX = pointCurrent.x;
		setPointCurrent( doc.fitThisSpan(pointCurrent, currentWordTextWidth, lineHeight,
				   lineHeight, maxX, false, null, false, false) );

		printNewX( saveX, pointCurrent.x );
		double rMargin = doc.page.currentRightMargin(doc);
		doc.setStartPoint( pointCurrent.copy());
		maxX = rMargin;
    } 
	toBeStoredWordCt++;
	unstoredWordsWidth += currentWordTextWidth + currentWordSpaceWidth;
	currentWordTextWidth = 0.0;
	currentWordIndex = currentIndex;
	currentWordSpaceWidth = 0.0;
    }

    private int setLastLayoutObstruction(int breakIndx){
        int lastIndx = layoutList.size()-1;
        if (breakIndx != -1) {
            lastIndx = breakIndx-1;
        }
        if(lastIndx >= 0){          // at least one layout in current list
            if(layoutList.size() > 0){
                TextLayout last = (TextLayout)layoutList.elementAt(lastIndx);

                if( !last.emitted ) {
                    if(last.getHorObstruction() == null) {
                        last.setHorObstruction(doc.horObstruction);
                        doc.horObstruction = null;
                    }
                }
            }
            return lastIndx;
        }
        return -1;
    }
    
    private void storeLayoutToCurrentWord() {

	if( unstoredIndex < currentWordIndex ) {
    	    double width = unstoredWordsWidth;
    	    storeLayout(currentWordIndex, width);
    	    pointCurrent = Coords.advance(pointCurrent, width, 0.0, textFlow);
    	    unstoredWordsWidth = 0.0;
    }
	
    }
    
    private void storeLayoutAll() {

	if( unstoredIndex < currentIndex ) {
	    double width = unstoredWordsWidth + currentWordTextWidth
		+ currentWordSpaceWidth;
	    storeLayout(currentIndex, width);
	    pointCurrent = Coords.advance(pointCurrent, width, 0.0, textFlow);
	    unstoredWordsWidth = 0.0;
	    currentWordSpaceWidth = 0.0;
	    currentWordTextWidth = 0.0;
	}
    }

    private void storeLayout(int index2, double width) {
	if ( unstoredIndex < index2 ) {
	    if (debugFlags > 0) {
		String substr = uList.substring(unstoredIndex, index2);
		Log.logPrintf(debug(1), "  ++    lineCt=%d\n", lineCount);
		Log.logPrintf(debug(1), "  ++    Adding layout x/y=%f/%f",
		    pointCurrent.x, pointCurrent.y );
		Log.logPrintf(debug(1), "  index1=%d wordInProgress=%d ",
			      unstoredIndex, doc.isWordInProgress() ? 1 : 0);
		Log.logPrintf( debug(1), "str=[%s]\n", substr);
	    }
	    Coords newPointCurrent = pointCurrent.copy();
	    newPointCurrent = Coords.advance(newPointCurrent, width, 0.0, textFlow);
	    
	    addTextLayout(layoutList, uList.toString(), newPointCurrent,
		      unstoredIndex, index2, false, halfGridWidthPair);

	    // stays same until new char processed
	    setStackedSpaceAdjust(0.0);
	    doc.tabPending = false;
        doc.horObstruction = null;
	} 
	unstoredIndex = index2;
    if(currentWordIndex < unstoredIndex)
     currentWordIndex = unstoredIndex;
    }

    private void endLine(boolean tabInProgress) {
        int indxNewLineCandidate = breakAtWordBoundary(true);

	    int size = layoutList.size();

        if( size > 0 ) {
            TextLayout layout = (TextLayout) layoutList.get(size - 1);
            if( indxNewLineCandidate != -1)
                layout = (TextLayout) layoutList.get(indxNewLineCandidate - 1);
            if (layout != null && layout.text != null && !tabInProgress) {
                UnicodeList ul2 = new UnicodeList(layout.text);
                int tsize = ul2.length();
                if (tsize > 0) {
                    int firstOnNextLine = 0;
                    int c = getLastNonSpaceChar(layoutList, indxNewLineCandidate - 1);
                    TextProperties tp = layout.textProps;

                    boolean bCanEndLine = canEndLine(c, tp);
                    if( unstoredIndex < uList.length()) {
                        firstOnNextLine = uList.unicodeAt(unstoredIndex);
                    }
                    boolean bCanStartLine = canStartLine(firstOnNextLine, tp);
                    if ( !bCanEndLine || !bCanStartLine ) {
                        applyAsianStartEndLineRule(indxNewLineCandidate, firstOnNextLine);
                    }
                }
            }  else if( layout != null && layout.isEquation() && !layout.emitted )	        {
            }
        }

	    if( textFlow.isParaRTL() || checkLineContent( 2 ) ) {
	    	rtlRemoveGlyphsShift(-1);
	    }
    	
	    TextLayout curLineLastLayout = lastLayoutOfLine();
	    if (curLineLastLayout != null && curLineLastLayout.textProps != null) {
	    	curLineLastLayout.updateTextWidth(-curLineLastLayout.getAsianSpacingAdjust());
	    	curLineLastLayout.setAsianSpacingAdjust(0.0);
	    }
	    
	    if( doc.page.snapToGrid( doc.currentLayoutBox(), doc.paragraph, textProps ) ) {
	    	boolean balanceLastLatinRun = false;
	    	if( currentIndex >= 0 && uList.length() > currentIndex ) {
	    		balanceLastLatinRun = isAsian(uList.unicodeAt(currentIndex));
	    	}
	    	doc.page.snapCharsToTheGrid(doc, layoutList, balanceLastLatinRun);
	    }
	    
	    double lineHeight = doc.dumpText(layoutList, false);
		
		if(doc.discardTextInProgress)
			return;
		
	    if (doc.deferredSpaceBeforePara > 0.0) {
            pointCurrent.y += doc.deferredSpaceBeforePara;
            doc.deferredSpaceBeforePara = 0.0;
        }


	    double saveX = pointCurrent.txtAdvanceAxis(textFlow);

        boolean myTabPending = doc.tabPending;
	    doc.tabPending = false;
	    maxX = doc.postLineBreak(pointCurrent, lineHeight, maxX, false);
	    printNewX(saveX, pointCurrent.x);

	    Coords tabStartPos = null;
	    if ( myTabPending ) {
	        double nextStop =   doc.paragraph.nextTabStop(doc, pointCurrent, textFlow, false, maxX, hebrewNumber );
	        tabStartPos = new Coords(pointCurrent.x, pointCurrent.y);
	        setPointCurrentX( nextStop );
	        Log.logPrintf( debug(1), "tab after break nextStop=%f max=%f\n", nextStop, maxX );
	    }

	    saveX = pointCurrent.x;

	    Coords newPoint = doc.updateTextList(layoutList, pointCurrent, maxX, tabStartPos, -1);	
      
	    if(doc.horObstruction != null) {
		    TextLayout firstOnNextLine = getFirstNonEmittedLayout();
        	if (firstOnNextLine != null) {
        		firstOnNextLine.setHorObstruction(doc.horObstruction);
				doc.horObstruction = null;
			}
	    }
	    
	    printNewX( saveX, pointCurrent.x);
	    setPointCurrent(newPoint.copy());
	    doc.setStartPoint(pointCurrent.copy());
	    lineCount++;
	    doc.paragraph.resetTabStartPosList();
    }
    
    private TextLayout getFirstNonEmittedLayout() {
    	TextLayout nonEmittedTL = null;
    	for( int i = layoutList.size()-1; i >= 0; i-- ) {
    		TextLayout tL = (TextLayout)layoutList.elementAt(i);
    		if ( tL.emitted )
    			break;
			nonEmittedTL = tL;
    	}
    	return nonEmittedTL;
    }
    
	private void removeLayoutOutsideTextBox( LayoutBox lBox )
	{

		if( lBox instanceof DrawItemBox && lBox.wrapText() ) {
			doc.page.snapCharsToTheGrid( doc, layoutList, false); 
			DrawItemBox dBox = (DrawItemBox)lBox;
			if(dBox.itemBox != null && dBox.itemBox.drawProps != null && 
					(dBox.itemBox.drawProps.isSpAutoFit() || dBox.itemBox.drawProps.rotation != 0)) {
				return;
			}
			int tSize = layoutList.size();
			TextLayout tLayout;
			double gridSpanX = 0;
			int startX = 0;
			for(int i=tSize; i > 0; i-- ) {
			  tLayout = (TextLayout)layoutList.elementAt(i-1);
			  if(dBox.itemBox != null && dBox.itemBox.box != null) {
				startX = (int)( dBox.itemBox.box.getPoint().x + dBox.itemBox.box.leftMargin);
			  }
			  if( tLayout != null && (tLayout.point.x - tLayout.getGridSpanBeforeAfterText()) < startX ) {
				  if ( tLayout.emitted ) 
					  break;
				  layoutList.removeElementAt(i-1);
				  gridSpanX = tLayout.getGridSpanBeforeAfterText();
			  } else
				  break;
			}
			if(pointCurrent.x - gridSpanX < startX)
				doc.discardTextInProgress = true;
		}
	}
	
	private void rtlRemoveGlyphsShift( int lastIndex ) {
		double nextLineLayoutW = 0, txtWidth = 0.0;
		int currentLineEndIndx = -1;

		int indx = layoutList.size()-1;	
		boolean stackedText = doc.stackedTextInProgress();
		for( int i = indx; i >= 0; i-- ) {
			TextLayout tL = (TextLayout)layoutList.elementAt(i);

			if ( tL.emitted || tL.tabStop ) {
				break;
			}

			if ( isShiftedString(textFlow, tL, stackedText) ) {
				if ( tL.lineBreak || ( lastIndex != -1 && i == lastIndex ) ) {
					currentLineEndIndx = i;
					nextLineLayoutW  = txtWidth;
					break;
				} else {
					txtWidth += tL.width();
				}
			} else {
					txtWidth = 0.0;
				if ( tL.lineBreak || ( lastIndex != -1 && i == lastIndex ) ) {
					break;
				}
			}
		}

		if ( nextLineLayoutW > 0.0  && currentLineEndIndx >= 0 ) {
			shiftCSMixedText( layoutList, -txtWidth, currentLineEndIndx, false, textFlow, false );
		}
	}
	
	private static boolean isShiftedString(TextFlow tFlow, TextLayout tL, boolean stackedText ) {
		if(tFlow.isParaRTL()) {
			 if ( tL.textProps != null && isRTLLeftShiftedText(tL.text, tL.textProps.isRtl(), tFlow, stackedText, tL.textProps.isExcelNumberFormat) ) {
				return true;
			 }
		} else {
			if ( tL.textProps != null && isLTRRightShiftedText(tL.text, tL.textProps.isRtl(), tFlow, stackedText) ) {
				return true;
			} 
		}
		
		return false;
	}
    
	private void applyAsianStartEndLineRule(int indxNewLineCandidate, int firstOnNextLine) {
		int sz = layoutList.size();

		int layoutIndex = layoutList.size() - 1;
		TextLayout layout = (TextLayout) layoutList.get(sz - 1);
		if( indxNewLineCandidate != -1 )
			layout = (TextLayout)layoutList.get(indxNewLineCandidate-1);
		int charIndex = layout.text.length() - 1;

		int lineBrkIndex[] = { -1, -1 };
		boolean newBreakPosition = getValidIndexToStartNextLine(layoutList, lineBrkIndex, firstOnNextLine );
		if (newBreakPosition) {
			layoutIndex = lineBrkIndex[0];
			charIndex = lineBrkIndex[1] + 1;
		}

		if ( newBreakPosition && layoutIndex >= 0 ) {
			splitLayout( layoutIndex, charIndex );
			layout = (TextLayout) layoutList.get(layoutIndex);
			if( layout.text != null && UnicodeList.length(layout.text) > 0 && indxNewLineCandidate != -1 ) {
				TextLayout tl = (TextLayout)layoutList.elementAt(indxNewLineCandidate);
				tl.lineBreak = false;
				tl.lineNo++;
			}
			layout.lineBreak = true;
		}
	}
	
	private TextLayout lastLayoutOfLine() {
		int sz = layoutList.size();
		TextLayout last = null;

		if( sz > 0 ) {
		  last = (TextLayout) layoutList.elementAt(sz - 1);
		  if( last.emitted) {
	           return null;
		  }
		  if (!last.emitted && last.lineBreak) {
		    return last;
	   	  }
		}

	    for(int i = sz - 1; i >= 0; i--){
	        TextLayout tLayout = (TextLayout)layoutList.elementAt(i);
	        if( tLayout.emitted )
	             break;
	        if( tLayout.lineBreak ){
	              last = tLayout;
	              break;
	          }
	    }
	    return last;
	}
	
    private int getLastNonSpaceChar(Vector tList, int indx) {
	int c = -1;
	for (int listSz = tList.size(); listSz > 0; listSz--) {
	    TextLayout layout = (TextLayout) layoutList.get(listSz - 1);
	    if( indx > -1 && listSz == tList.size() ) {
		layout = (TextLayout)layoutList.get(indx);
	    }
	    if (layout != null) {
	       if(layout.emitted)
	           return c;
	       if (layout.text != null) {
		UnicodeList ul2 = new UnicodeList(layout.text);
		int tsize = ul2.length();
		if (tsize > 0) {
		    for (int sz = ul2.length(); sz > 0; sz--) {
			c = ul2.unicodeAt(sz - 1);
			if ( (c != 32) && (c != 12288) ) {
			    return c;
			}
		    }
		}
	       }
	    }
	}
	return c;
    }

    private int breakAtWordBoundary(boolean endOfLine) {
	boolean asianLayoutInProgress = false;
	int moveLayoutAtIndx = -1;

	LayoutBox lBox = doc.currentLayoutBox();
    if( lBox != null && lBox.isTwoLinesBox() ){
    	asianLayoutInProgress = true;
    }

	if( doc.isWordInProgress() ) {
	    int size = layoutList.size();
	    for (int i = size; i > 0; i--) {
		TextLayout layout = (TextLayout) layoutList.elementAt(i - 1);
		if (layout.emitted)
		    break;
		if (layout.text == null)
		    break;

		if( !asianLayoutInProgress && ( (layout.textProps != null && layout.textProps.twoLinesInOneBracket) ||
				layout.isTwoLines(false)) )
			break;
		
		int breakIndex = -1;
		int breakType = 0;
		UnicodeList ul2 = new UnicodeList(layout.text);

		for (int i2 = ul2.length() - 1; i2 >= 0 && breakType == 0; i2--) {

		    int c = ul2.unicodeAt(i2);
		    // split on space and char after
		    if( isLangSpecificBreakChar(c, layout.textProps) && !allowCharacterWrap() ) {
	        	breakIndex = i2;
				breakType = TextString.BREAK_ASIAN;
		    }
		    if (c == 32 ) {
		    	breakIndex = i2;
				breakType = TextString.BREAK_SPACE;
		    }
		    else if (c == 9) {
				breakIndex = i2;
				breakType = TextString.BREAK_TAB;
			} else if (isHyphen2(c)) {
			    breakIndex = i2;
			    breakType = TextString.BREAK_HYPHEN;
			}
		}
		if (breakType == TextString.BREAK_SPACE || breakType == TextString.BREAK_ASIAN) {
		    String str = ul2.substring(breakIndex + 1);
		    // adjust start position of the split-off text
		    double spanDiff = layout.textWidth - layout.textProps.textWidth(str, false);
		    layout.setText(ul2.substring(0, breakIndex + 1));
		    if (endOfLine)
		        layout.lineBreak = true;
		    if( str.length() > 0 ) {
		    	Coords newLayoutPos = Coords.advance(layout.point, spanDiff, 0.0, textFlow);
			    TextLayout newLayout = new TextLayout(layout, newLayoutPos, str, true);
			    newLayout.lineBreak = false;
			    // new textProps for font (this means new TextProps for endLine processing)
			    newLayout.textProps = new TextProperties( layout.textProps );
			    newLayout.textProps.stringStartIndex += breakIndex + 1;
			    layoutList.add(i, newLayout);
		    }
		    moveLayoutAtIndx = i;
		    Log.logPrintf( debug(1), "++ endLine2() Splitting at space [%s | ", layout.getText() );
		    Log.logPrintf( debug(1), "%s]\n",  str);
		    break;

		} else if ( breakType == TextString.BREAK_TAB && endOfLine ) {
			Log.logPrintf( debug(1), "++ endLine2() Splitting at tab");
			if (i > 1) {
			    TextLayout layoutPrev = (TextLayout) layoutList.get(i - 2);
			    layoutPrev.lineBreak = true;
			    moveLayoutAtIndx = i - 1;
			    Log.logPrintf( debug(1), " after [%s]\n", layoutPrev.getText());
			}
			Log.logPrintf( debug(1), "\n");
			doc.tabPending = true;
		    break;

		} else if (breakType == TextString.BREAK_HYPHEN) {
		    String str = ul2.substring(breakIndex + 1);
		    layout.setText(layout.text.substring(0, breakIndex + 1));
		    if (endOfLine)
			layout.lineBreak = true;
		    if( str.length() > 0 ) {
		    	TextLayout newLayout = new TextLayout(layout, layout.point, str, true);
		    	newLayout.lineBreak = false;
		    	// new textProps for font (this means new TextProps for endLine processing)
		    	newLayout.textProps = new TextProperties( layout.textProps );
		    	newLayout.textProps.stringStartIndex += breakIndex + 1;
		    	layoutList.add(i, newLayout);
		    }
		    moveLayoutAtIndx = i;
		    Log.logPrintf( debug(1), "++ Splitting at hyphen %s | ", layout.getText());
		    Log.logPrintf( debug(1), "%s\n",  str  );
		    break;
		}
	    }
	}
	return moveLayoutAtIndx;
   }

	private void splitLayout(int layoutIndex, int charIndex) {
		TextLayout oldLayout = (TextLayout) layoutList.get(layoutIndex);
		String newLayoutStr = UnicodeList.substring(oldLayout.text, charIndex);
		double spanDiff = oldLayout.textWidth - oldLayout.textProps.textWidth(newLayoutStr, false);
		Coords newLayoutPos = Coords.advance(oldLayout.point, spanDiff, 0.0, textFlow);
		TextLayout newLayout = new TextLayout(oldLayout, newLayoutPos, UnicodeList.substring(
				oldLayout.text, charIndex), true);
		newLayout.lineBreak = false;
		newLayout.textProps = new TextProperties(oldLayout.textProps);
		newLayout.textProps.stringStartIndex += charIndex;
		oldLayout.text = UnicodeList.substring(oldLayout.text, 0, charIndex);
		if( newLayout.text.length() > 0 ) {
			layoutList.add(layoutIndex + 1, newLayout);
		}
	}
    
    private Coords adjustPoint(LineMetrics curLMetrics, double rightMargin, String pText) {
    	

        Coords point;

	/*
	 * Sets target point, and information about floating objects that are
	 * causing interference. The lineBottomOffset is the distance between the
	 * baseline and the bottom of the line.
	 */
	double saveX = pointCurrent.x;
	point = doc.nextAvailablePoint( pointCurrent, lineHeight, null, null,
					curLMetrics.getBaselineToBottomDist(), false, false, null, curLMetrics, 0.0);
	printNewX( saveX, pointCurrent.x );
	
	if (point.y != pointCurrent.y) {
	    if (doc.hasNonEmittedText(layoutList)) {
		point = pointCurrent.copy();
        point.x = rightMargin + 1.0;
	    }
	}
	if (!point.isEqual(pointCurrent) && doc.paragraph.lineCount <= 0  ) {
	    LayoutBox lBox = doc.currentLayoutBox();
	    if( lBox != null && lBox.isTwoLinesBox() ) {
	        lBox.setNewPoint( doc, point );
	    }

	    if (point.x == doc.page.currentLeftMargin(doc)) {
		point.x += doc.paragraph.firstLineIndent(true);
	    }
	}
	if( doc.paragraph.dropCapHandler != null)
	    point.x = doc.paragraph.dropCapHandler.inMargin(point.x, pText, textProps);

	return point;
    }

    static void paragraphStart(DocLayout doc) {
	doc.textStringPrevChar = 0;
    }

    
    static void paragraphEnd(DocLayout doc) {
        
        boolean isMyThai = false;
        int c = doc.textStringPrevChar;
        if( charIsThai( c ))
            isMyThai = true;
        if(doc.isWordInProgressThai() )
            isMyThai = true;
        
	    if (doc.textProps.autoHyphenation || isMyThai) {
			TextString me = new TextString(doc);
			me.checkLastWordForHypenation = true;
			me.process("", doc.textProps, TextFlow.HOR_LTR);
		}

		// move punctuation to next line if compressed and hanging value
		if (AsianTypography.compressPunctuation()
		 	    && doc.currentTextFlow(true).isHorizontal()
		 	    && doNotAllowHangPunctAsParaLastGlyph(doc)) {
			TextString me = new TextString(doc);
			me.movePunctToNextLine = true;
			me.process("", doc.textProps, TextFlow.HOR_LTR);
		}

    }
    
    private void addTextLayout(Vector layoutList, String text, Coords curPoint,
	    int start, int strIndex, boolean tabldr, boolean halfWidthPair ) {

        doc.resetTextWrapBreak();
	UnicodeList uList = new UnicodeList(text);
	int uLen = uList.length();
	if( start > uLen )
	    start = uLen;
	if( strIndex > uLen )
	    strIndex = uLen;
	int ind = start;

	Coords posit = doc.getStartPoint().copy();

	boolean wasSmall = false;
	boolean hardLineBreak = false;
	boolean emitMoveTo = doc.moveTo;
	boolean isTab = doc.tabProcessing;
	        
        double width;
        String emitString = "";
        TextLayout textLayout = null;
        
        boolean wordArt = false;
        boolean textEffects = false;
        LayoutBox lBox = doc.currentLayoutBox();
        boolean useCharPitchForAsian = false;
		if( doc.page.snapToGrid(doc.currentLayoutBox(), doc.paragraph, textProps) && 
				uList.length() > 0 && 
				isAsian( uList.unicodeAt(0) ) ) {
			useCharPitchForAsian = true;
		}
		
	    if( lBox != null ) {
			wordArt = lBox.isWordArt();
	    }
	    if(doc.textProps.textFillProps != null || doc.textProps.textLineProps != null
	    		|| doc.textProps.textFillImageProps != null ) {
			textEffects = true;
	    }

    	if (strIndex - start == 1) {
    		if ((uList.unicodeAt(start) == 12 || uList.unicodeAt(start) == 14 )
    			&& doc.currentLayoutBox() != null  && doc.currentLayoutBox().convertPgBrkToLnBrk()) {
	            hardLineBreak = true;
    		}
    		if( uList.unicodeAt(start) == 11 ) {
	            hardLineBreak = true;
    		}
	    }

    	UnicodeList ulCopy = new UnicodeList(text, ind, strIndex);
    	for( int i = 0; i < ulCopy.length(); i++ ) {
    		int code = ulCopy.unicodeAt(i);
    		if( code != 11 && code != 12
    				&& code != 14 ) {
    			if (code == 30)
                	code = 45;
        		emitString += (char)code;
    		}
    	}

    	if ( emitString.length() == 0 && !hardLineBreak  && !textProps.isParaEndChar() ) {
    			doc.postNewColumnUpdate(curPoint);
    			return;
        }
    	
    	if ( (wordArt || textEffects) && (ulCopy.length() == uList.length() || textFlow.isVertical()) ) {
    		// to force each textLayout a new moveTo
    		// needed in emitter so that fills and strokes update properly
    		emitMoveTo = true;
    	}
    
    	// length measured before small-cap transformation adds/subtracts char widths
	       
		//	set into textProps so Emitters can get the values from
		//  the textOut
        doc.textProps.setStackedCharSpacingAdjust(getStackedSpaceAdjust());

        width = doc.textProps.textWidth( emitString, false );

    	if ( isNumberString(emitString, false) && textProps.isRtl() && !textProps.isBullet && !textProps.isExcelNumberFormat)
    		rePositionNumber(layoutList, 0.0, layoutList.size()-1, true, textFlow);
    	
	    if (hardLineBreak) {
			emitString = "\u000B";
	    }
		
	    double listAdjust = 0.0;
	    if( !doc.tabProcessing && 	!doc.isTabPending(layoutList, doc.getStartPoint(), textFlow) ){
		    if( doc.paragraph.listJustification != 0 &&
		    		doc.paragraph.lineCount == 0 && !doc.paragraph.ignoreFirstLineIndent &&
	    	    		doc.tabCount == 0 && !storedLineHasFullWord(layoutList) ) {
		    	
		    	if( doc.paragraph.listJustification == 1 ) // centered
		            listAdjust = (doc.getStartPoint().x - curPoint.x) / 2.0;
		        else if( doc.paragraph.listJustification == 2 ) // right justified
		            listAdjust = (doc.getStartPoint().x - curPoint.x);
		    	    
		        setPointCurrentX(pointCurrent.x + listAdjust);
		        posit.setTxtAdvanceAxis( textFlow, doc.getStartPoint().txtAdvanceAxis(textFlow));
			    posit = Coords.advance(posit, listAdjust, 0.0, textFlow);
		    }
        } else {
        	doc.tabProcessing = false;
    	}
        int wasInd = 0;
        UnicodeList ulEmit = new UnicodeList(emitString);
	    
	    if (doc.textProps.smallCaps && ulEmit.length() > 0) {
		int len = ulEmit.length();

		int code = ulEmit.unicodeAt(0);
		wasSmall = (Character.isLowerCase( code )
			    && !doc.textProps.lowerCase)
		    || code == 32;
		wasInd = 0;
		for (ind = 1; ind < len; ind++) {
		    code = ulEmit.unicodeAt(ind);
		    boolean isSmall = (Character.isLowerCase(code)
				       && !doc.textProps.lowerCase)
			|| code == 32;
		    if (wasSmall != isSmall) {
			String emitStringSubset = ulEmit.substring(wasInd, ind);
			doc.textProps.inSmallcaps = wasSmall;
			if (wasSmall) {
				emitStringSubset = emitStringSubset.toUpperCase();
			}

			if ( emitStringSubset.length() > 0 && textFlow.isParaRTL() ) {
			   posit = Coords.advance(posit, width, 0.0, textFlow);
			   emitMoveTo = true;
			}
		        width = doc.textProps.textWidth(emitStringSubset, false);
		        if( useCharPitchForAsian )
		            width = doc.page.getCharGridWidth(width, doc.currentLayoutBox(), false);
		        
		        if( halfWidthPair )
		            width /= 2.0;
			Log.logPrintf( 3, "addTextLayoutSmallCap for '%s'", emitStringSubset );
			Log.logPrintf( 3, " at x=%.3f y=%.3f w=%.3f", posit.x, doc.getStartPoint().y, width );
			Log.logPrintf( 3, " moveto=%d\n", emitMoveTo ? 1 : 0 );

	    		textLayout = new TextLayout(posit.x, posit.y, emitStringSubset, width, doc.textProps, doc.paragraph,
	    				doc.getHorObstruction(), doc.getVertObstruction(), emitMoveTo, isTab, doc.currentLayoutBox());
			textLayout.textProps.stringStartIndex = wasInd + start + doc.stringStartOffset;
			textLayout.textLayoutID = doc.textLayoutID++;
			textLayout.setTxtEffectExtent( (float)doc.calcTxtEffectExtent(textLayout));
    		layoutList.addElement(textLayout);

			doc.paragraph.setFirstWordPosition( textLayout );
			wasSmall = isSmall;
			wasInd = ind;
			if(!textFlow.isParaRTL() || !TextProperties.isCSString(emitStringSubset )) {
			    posit = Coords.advance(posit, width, 0.0, textFlow);
			}

			doc.moveTo = false;
		    }
		}
	    }

	    String emitStringSubset = ulEmit.substring(wasInd);
	    doc.textProps.inSmallcaps = wasSmall;

	    if (wasSmall) {
	    	emitStringSubset = emitStringSubset.toUpperCase();
	    }
	    
	    boolean stackedText = doc.stackedTextInProgress();

	        width = doc.textProps.textWidth(emitStringSubset, false);

	        if ( useCharPitchForAsian ) {
	            width = doc.page.getCharGridWidth(width, doc.currentLayoutBox(), false);
	        } 
	        
            if( emitStringSubset.length() > 0 &&
                (textFlow.isParaRTL() ||  textProps.isRtl() || checkLineContent( 2 ))) {
                emitMoveTo = true;
            }
	        
            if( emitStringSubset.length() > 0 && textFlow.isParaRTL() && !stackedText) {
	            posit = Coords.advance(posit, width, 0.0, textFlow);
	        }

	        Log.logPrintf( debug(1), "  ++    addTextLayout() ");
	        Log.logPrintf( debug(1), "at x=%.3f y=%.3f w=%.3f ", posit.x, doc.getStartPoint().y, width );
	        Log.logPrintf( debug(1), "moveto=%d ", emitMoveTo ? 1 : 0 );
	        Log.logPrintf( debug(1), "[%s]\n", emitStringSubset );


	    if( halfWidthPair )
	        width /= 2.0;

	        textLayout = new TextLayout(posit.x, posit.y, emitStringSubset, width,
					       doc.textProps, doc.paragraph,
					       doc.getHorObstruction(), doc.getVertObstruction(),
					       emitMoveTo, isTab, doc.currentLayoutBox());
	        textLayout.tabLeader =  tabldr;
	        textLayout.populateTabStartPosList();
			textLayout.textProps.stringStartIndex = wasInd + start + doc.stringStartOffset;
	        textLayout.textLayoutID = doc.textLayoutID++;
	        textLayout.adjust = listAdjust;
	        textLayout.setTxtEffectExtent( (float)doc.calcTxtEffectExtent(textLayout));
			// remember the layout ID in the floating box lists
			if( !(lBox instanceof DrawItemBox) ) {
		        doc.setBoxTextLayoutID( textLayout.textLayoutID, doc.currentBehindTextBoxList(), false);
		        doc.setBoxTextLayoutID( textLayout.textLayoutID, doc.currentNonBehindTextBoxList(), false);
	        }
			
			BorderProperties charbox = textLayout.textProps.charbox;
			if( BorderProperties.drawable(textLayout.textProps.charbox) &&
					!textLayout.hardLineBreak() ) {
				if( layoutList.size() > 0 ) {
					TextLayout lastLayout = (TextLayout)layoutList.lastElement();
					if ( !lastLayout.emitted )
						lastLayout.lastWithTextBorder = false;
				}
			}
            if ( !tabldr ) {
                shiftText( emitStringSubset,
                            spacingAdjust, textLayout, width, stackedText );
            }
	        layoutList.addElement(textLayout);

	        if( doc.page.snapToGrid( doc.currentLayoutBox(), doc.paragraph, textProps ) ) {
	            doc.setLatinRunStartParams(textLayout);
	        }
	        // looking for pieces of text like list numbers
	        doc.paragraph.setFirstWordPosition( textLayout );
	   
		doc.moveTo = false;
		doc.textProps.inSmallcaps = false;

		if (doc.newColumn) {
			    doc.postNewColumnUpdate(curPoint);
		}
		
        if (hardLineBreak) {
            doc.paragraph.emptyLineAdvance = true;
        } else {
            doc.paragraph.emptyLineAdvance = false;
        }
       if( doc.paragraph.dropCapHandler != null ) {
    	   doc.paragraph.dropCapHandler.saveLayout(textLayout);
       }

		spacingAdjust = 0.0;
    }

	private void shiftText(String emitStringSubset, double kernOrAsianAdjust, 
				TextLayout newTL, double newTLWidth, boolean stackedTxt) {

		    if (emitStringSubset.length() > 0) {

			if (textFlow.isParaRTL()) {
				if (isRTLLeftShiftedText(emitStringSubset, textProps.isRtl(), textFlow, stackedTxt,
						textProps.isExcelNumberFormat)) {
					double txtW = shiftCSMixedText(layoutList, newTLWidth
							+ kernOrAsianAdjust, layoutList.size() - 1,
							isNumberString(emitStringSubset, newTL.isNumStrSeparator()) && textProps.isRtl(), textFlow,
							stackedTxt);
					if (txtW > 0.0) {
						newTL.point = Coords.advance(newTL.point, -(txtW + kernOrAsianAdjust), 0.0, textFlow);
					}
				}
			} else {
				if ((textProps.isRtl() || checkLineContent(2))
						&& isLTRRightShiftedText(emitStringSubset, textProps.isRtl(), textFlow, stackedTxt)) {
					double txtW = shiftCSMixedText(layoutList, newTLWidth + kernOrAsianAdjust,
							layoutList.size() - 1, isNumberString(emitStringSubset, newTL.isNumStrSeparator()) && textProps.isRtl(), textFlow, stackedTxt);
					newTL.point = Coords.advance(newTL.point, -(txtW + kernOrAsianAdjust), 0.0, textFlow);
					newTL.moveTo = true;
				}
			}
		    }
	}

	static double shiftCSMixedText( Vector txtList, double shift, int listStartIndex, boolean rtlNum, TextFlow tFlow, boolean stackedTxt) {
	    double txtWidth = 0.0;
	    boolean useObstruction = true;
	    boolean continuedNum = true;
	    double dotWidth = 0.0;
	    for( int i = listStartIndex; i >= 0; i-- ) {
	    	TextLayout tL = (TextLayout)txtList.elementAt(i);
	    	
	    	if( tL.text != null && tL.text.length() > 0 ) {
	    		if ( (!isShiftedString(tFlow, tL, stackedTxt) && 
	    				dotWidth == 0.0 && !tL.isNumStrSeparator() ) || tL.tabLeader )
	    			return txtWidth;
	    		if( rtlNum && continuedNum ) {
	    			if (!tFlow.isParaRTL()) {
	    				if ( isNumberString(tL.text, tL.isNumStrSeparator()) && tL.textProps != null && tL.textProps.isRtl() ) {
	    					continue;
	    				}
	    				continuedNum = false;
	    			} else {
	    				if( !isNumberString(tL.text, tL.isNumStrSeparator()) || (tL.textProps != null && !tL.textProps.isRtl()) ) {
	    					return txtWidth;
	    				} 
	    			}
	    		} else if ( isNumberString(tL.text, tL.isNumStrSeparator()) && tL.textProps != null && tL.textProps.isRtl() && tFlow.isParaRTL()) {
	    			return txtWidth;
	    		} 
	    	} else if( !tFlow.isParaRTL() && tL.inlineProps != null ) {
	    		return txtWidth;
			} if( tL.emitted ) {
	    		return txtWidth;
	    	}

	    	if(shift < 0.0 && i == listStartIndex) {
	    	    useObstruction = false;
	    	}

	    	if ( tL.firstInNonEmittedLine(i, txtList) )
	    	    useObstruction = false;
	    	
	    	if(tL.getHorObstruction() != null && useObstruction) {
			return txtWidth;
		    }
	    	useObstruction = true;

	    	tL.point = Coords.advance(tL.point, shift, 0.0, tFlow);
	        txtWidth += tL.textWidth;
	    } 
	    return txtWidth;
	}
	

	static void rePositionNumber( Vector txtList, double shift, int listStartIndex, boolean rtlNum, TextFlow tFlow) {
	    double dotWidth = 0.0;
	    double numberWidth = 0.0;
	    TextLayout dotTL = null;
	    Coords dotPos = null;
	    for( int i = listStartIndex; i >= 0; i-- ) {
	    	TextLayout tL = (TextLayout)txtList.elementAt(i);
	    	
	    	if( tL.text != null && tL.text.length() > 0 && !tL.emitted && tL.textProps != null) {
	    		if( isRTLLangNumStrSeparator(tL.text, tL.textProps.getBiDiLang()) && tL.textProps.isRtl() && i == listStartIndex ) {
	    			dotWidth = tL.textWidth;
	    			if( tFlow.isParaRTL() )
	    				dotWidth = -dotWidth;
	    			dotTL = tL;
	    			dotPos = dotTL.point.copy();
	    		} else if( dotWidth == 0.0 ) {
	    			return;	// could be text or eq emulator objects in text
	    		} else if ( isNumberString(tL.text, tL.isNumStrSeparator()) && tL.textProps.isRtl() ) {
	    			if( dotWidth != 0.0 ) {
	    				dotTL.setNumStrSeparator(true);
	    				tL.point = Coords.advance(tL.point, -dotWidth, 0.0, tFlow);
	    				numberWidth += tL.textWidth;
	    			}
	    		} else
	    			break;
	    	} 
	    } 
	    if(dotTL != null && numberWidth > 0.0 ) {
	    	if( tFlow.isParaRTL() )
	    		numberWidth = -numberWidth + shift;
	    	dotTL.point = Coords.advance(dotPos, numberWidth, 0.0, tFlow);	
	    }
	}
	
	private static boolean isNumberString(String str, boolean numSeparator) {
		boolean num = false;
		for(int i = 0; i < str.length(); i++) {
			if ( !TextProperties.isLatinNumber(str.charAt(i)) && !numSeparator) {
				return false;
			}
			num = true;
		}
		return num;
	}
	
	private static boolean isRTLLangNumStrSeparator( String str, String lang ) {
		if ( str.length() == 1 && (str.charAt(0) == '.' || str.charAt(0) == ',' ||
				str.charAt(0) == '-' || str.charAt(0) == '/' ) ) {
			if( lang != null && lang.contains("ar") && str.charAt(0) == '-' )
				return false;
			return true;
		}
		return false;
	}
	
	private static boolean isRTLLeftShiftedText( String str, boolean rtlTextRun, TextFlow tFlow, boolean stackedText, boolean isExcelNumFmt ) {
		
		if(stackedText)
			return false;
		
		if( str.length() > 1 ) {
			return false;
		}
		if ( !rtlTextRun && isExcelNumFmt ) { 
			return true;
		}
		if (rtlTextRun && str.length() > 0) {
			if ( TextProperties.isLatinPunctuation(str.charAt(0)) )
				return false;
			if ( str.charAt(0) == ':' )
				return false;
		}

		if( str.length() > 0 && !TextProperties.isCSGlyph(str.charAt(0)) )
			return true;
		
		return false;
	}
	
	private static boolean isLTRRightShiftedText( String str, boolean rtlTextRun, TextFlow tFlow, boolean stackedText ) {
		
		if(stackedText)
			return false;
		
		if( rtlTextRun ) {
			for(int i = 0; i < str.length(); i++) {
				if ( TextProperties.isLatinAlphabet( str.charAt(i) ) )  {
					return false;
				}
			}
			return true;
		}
		return false;
	}
    
    
/**
 * If we find a floating item anchored to a non-printable character, we have to mark that somehow, 
 * and store the ID of the last layout which contains text.
 * At higher level, this ID will be validated to be sure we can discard that page contents.
 */
    private void markBoxAnchoredToSpecialChar( Vector bList )
    {
    	if( bList != null) {
        	int size = bList.size();
        	for(int i=0; i<size; i++) {
        		BoxProperties box = null;
        		LayoutBox lBox = (LayoutBox)bList.elementAt(i);
				if(lBox instanceof DrawingBox) {
					box = ((DrawingBox)lBox).box;
				}

        	    if( box != null)  {
        	        boolean textLayoutNonExist =
                            (box.textlayoutID == -1) && !box.anchoredToNonPrintableChar;
                    if( textLayoutNonExist ) {
        	            box.anchoredToNonPrintableChar = true;
        	        }
        		}
        	}
    	}
    }

    private boolean endOfLine(Coords point, double maxX) {
    	if( doc.paragraph.rightMarginRelease ) {
	    	return false;
	    }
	return doc.endOfLine(point, maxX);
    }
    
    private boolean canStartLine(int c, TextProperties tp ) {
	if ( doc.paragraph.asianTypo.glyphMayStartLine(c, tp)) {
	    return true;
	}
    	return false;
    }
    
    private boolean getValidIndexToStartNextLine(Vector layoutList, int[] lineBrkIndex, int firstOnNextLine) {

	boolean gotNewBrkPos = false;
	boolean moveLatinWord = false;
	int lastVisitedChar = 0;
	int prevChar = 0;
	ParagraphProperties currentPara = doc.paragraph;
	boolean printableGlyphVisited = false;
	
	for( int k = layoutList.size()-1; k >= 0 ; k-- ) {
		TextLayout layout = (TextLayout)layoutList.elementAt(k);
		if( layout == null ) {
		    lineBrkIndex[0] = -1;
		    lineBrkIndex[1] = -1;
		    return false;
		}
		if ( layout.textProps == null || layout.text == null || layout.emitted  ) {
		    lineBrkIndex[0] = -1;
		    lineBrkIndex[1] = -1;
		    return false; 
		}
    	
		if ( (layout.lineBreak) ) {
			lineBrkIndex[0] = -1;
	        lineBrkIndex[1] = -1;
	        return false; 
		}
    	
		UnicodeList ul2 = new UnicodeList(layout.text);
		for( int gInd = ul2.length()-1; gInd >= 0; gInd-- ) {
			lastVisitedChar = prevChar;
			prevChar = ul2.unicodeAt(gInd);
			boolean tabLayout = (layout.tabPos > 0.0 && layout.tabStop);
			if( (prevChar == 12288 || prevChar == 32) && (lastVisitedChar == 0 || !printableGlyphVisited)  ) {
				if( tabLayout && k > 0 ) { 
					lineBrkIndex[0] = k-1;
					lineBrkIndex[1] = gInd;
				    gotNewBrkPos = true;
				    return true;
				}
			} else {
				printableGlyphVisited = true;
				if( prevChar == 32 || prevChar == 45 ) {
					lineBrkIndex[0] = k;
					lineBrkIndex[1] = gInd;
				    gotNewBrkPos = true;
				    return true;
				}
				if( !isAsian( prevChar ) ) {
					
					if( currentPara.asianTypo != null &&
						(currentPara.asianTypo.lineBreak & 2) == 0 &&
						!layout.textProps.isKorean() ) {
						int lastGlyphOnLine = 0;
						layout = setValidIndex( k, gInd-1, lineBrkIndex, layoutList);
						ul2 = new UnicodeList(layout.text);
						if(lineBrkIndex[1] >= 0) {
							lastGlyphOnLine = ul2.unicodeAt(lineBrkIndex[1]);
						}
						if ( currentPara.asianTypo.glyphMayEndLine(lastGlyphOnLine, layout.textProps) &&
								currentPara.asianTypo.glyphMayStartLine(prevChar, layout.textProps) ) {
							gotNewBrkPos = true;
							return gotNewBrkPos;
						}
					} else { 
						moveLatinWord = true;
					}
				} else if(moveLatinWord) {
					layout = setValidIndex(k, gInd, lineBrkIndex, layoutList);
					ul2 = new UnicodeList(layout.text);
					int lastGlyphOnLine = ul2.unicodeAt(gInd);	
	    			if ( currentPara.asianTypo != null && currentPara.asianTypo.glyphMayEndLine(lastGlyphOnLine, layout.textProps) && 
	    					currentPara.asianTypo.glyphMayStartLine(lastVisitedChar, layout.textProps) ) {
	    				gotNewBrkPos = true;
		    			return gotNewBrkPos;
	    			}
				} else {
	    			if( currentPara.asianTypo != null && currentPara.asianTypo.glyphMayStartLine(prevChar, layout.textProps) ) {
	    				int lastGlyphOnLine = 0;
	    				layout = setValidIndex( k, gInd-1, lineBrkIndex, layoutList);
	    				ul2 = new UnicodeList(layout.text);
	    				if(lineBrkIndex[1] >= 0) {
	    					lastGlyphOnLine = ul2.unicodeAt(lineBrkIndex[1]);
	    				}
	    				if ( currentPara.asianTypo.glyphMayEndLine(lastGlyphOnLine, layout.textProps) ) {
	    					gotNewBrkPos = true;
			    			return gotNewBrkPos;
	    				}
	    			}
				}
			}
		}
    }
	gotNewBrkPos = false;
	lineBrkIndex[0] = -1;
	lineBrkIndex[1] = -1;
    return gotNewBrkPos;
    }
	
    private TextLayout setValidIndex( int layoutInd, int glyphIndex, int lineBrkIndex[], Vector layoutList ) {
    	lineBrkIndex[0] = layoutInd;
		lineBrkIndex[1] = glyphIndex;
		TextLayout layout = (TextLayout)layoutList.elementAt( layoutInd );
		if( glyphIndex == -1 ) {
			lineBrkIndex[0] = layoutInd-1;
			if( layoutInd-1 >= 0 ) {
				layout = (TextLayout)layoutList.elementAt( layoutInd-1 );
				if(layout.text != null)
					lineBrkIndex[1] = UnicodeList.length(layout.text)-1;
			}
		}
		return layout;
    }
    
	private static int getCompressableGlyphsCount(boolean emitted, TextFlow tFlow, Coords pt, DocLayout dl) {
		int compressableGlyphCount = 0;
		int firstGlyph = 0;
		TextLayout firstOnLine = null;
		Vector textList = dl.currentTextList();
		for( int i = textList.size()-1; i >= 0; i-- ) {
			TextLayout layout = (TextLayout)textList.elementAt(i);
			if ( ( layout.emitted || layout.lineBreak ) && !emitted || ( tFlow.isHorizontal() && layout.point.y != pt.y) || 
							( tFlow.isVertical() && layout.point.x != pt.x) ) {
				break;
			}
			if( emitted && layout.emitted && layout.lineBreak ) {
				if(( tFlow.isHorizontal() && layout.point.y != pt.y) )
					return compressableGlyphCount;
				if(( tFlow.isVertical() && layout.point.x != pt.x) )
					return compressableGlyphCount;
			}

			if( layout.text != null  && ( (layout.emitted && emitted) || ( !layout.emitted && !emitted) ) ) {
				UnicodeList ul2 = new UnicodeList(layout.text);
				firstOnLine = layout;
				for( int j = 0; j < ul2.length(); j++ ) {
					int c = ul2.unicodeAt(j);
					firstGlyph = c; 
					if( AsianTypography.isCompressablePunct(c, layout.textProps))
						compressableGlyphCount++;
				}
			}
		}
		// do not compress the first glyph if it already gets a line-start adjustment
		if( firstOnLine != null && (firstOnLine.paragraph != null && firstOnLine.paragraph.asianTypo != null) && firstGlyph != 0 &&
			firstOnLine.paragraph.asianTypo.startLinePunctAdjust(firstGlyph, firstOnLine.textProps) != 0.0 ) {
			compressableGlyphCount--;
		}
		return compressableGlyphCount;
	}
	
    boolean replayLine0( double compress, boolean emitted )
    {
	   doc.discardTextInProgress = true;
	
        Vector newList = new Vector(); 
	
        TextLayout first = null;
        int i = 0;
	
        // keep the layouts of finished lines; replay starts at the first open layout
        while( i < layoutList.size()) { 
            TextLayout layout=(TextLayout)layoutList.get(i);
            if( layout.lineBreak || layout.emitted )  { 
                if( !emitted ||
                    !layout.emitted ||
                    layout.point.y != pointCurrent.y )
                    {
                        newList.add(layout); 
                        i++;
                        continue;
                    }
                // replay in the middle of an emitted line
                first = layout;
            }
		
            first = layout;
            break;
        } 
	
        if(first != null ){
            layoutList.removeAllElements();
            PageLayout.copyList(newList,layoutList);
        }
	
        int seekID = textProps.contentID;
        if(first != null){
            int cID = first.getContentID();
            if(cID != -1) {
                seekID = cID;
            }
            if(first.isTwoLines( false )) {
                seekID = first.lBox.contentID();
            }
        }
	
        double startX = pointCurrent.x;
	
        if(first != null){
            startX = first.point.x;
	
            if( first.textProps != null && first.textProps.isBullet )
                {
                    int unicode = first.text.charAt(0);
                    if(unicode == 65288) 
                        startX += compress;
                }
        }
	
        if(startX < doc.page.currentLeftMargin(doc)){
            startX = doc.page.currentLeftMargin(doc);
        }
	
        doc.page.setCurrentPoint(doc,new Coords(startX,pointCurrent.y));
	
        if(emitted && first != null){
            double y = pointCurrent.y - first.baselineHeight;
            doc.page.setCurrentPoint(doc,new Coords(doc.page.currentLeftMargin(doc),y));
        }
        // this for case back at beginning of para in a text box
        // and start of text has listNumber whose
        // lineNo is 0;
        if( first != null && first.lineNo == 0 )
            first.lineNo = doc.paragraph.lineCount+1;
	
        if(first == null){
            first = new TextLayout(pointCurrent.x,pointCurrent.y,"",0.0,textProps,doc.paragraph,null, null,false, false,
            		doc.currentLayoutBox());
	        first.textProps.stringStartIndex = doc.stringStartOffset;
            first.lineNo = doc.paragraph.lineCount;
            first.textLayoutID = doc.textLayoutID++;
        }
	
        doc.setLineStartState(first);
	
        doc.setAsianCompressionAdjust( compress );
	
        doc.textStringPrevChar = 0;
	
        ContentBuffer.seek(seekID);
        Log.logPrintf( 3, "CB seek to id %d\n", seekID );
        return true;
    }

    static boolean replayLine(double compress, boolean emitted, DocLayout dl, Coords curPt, int id, TextProperties tProps )
    {
        dl.discardTextInProgress = true;
	
        Vector newList = new Vector(); 
	
        TextLayout first = null;
        int i = 0;
        Vector layoutList = dl.currentTextList();
        // keep the layouts of finished lines; replay starts at the first open layout
        while( i < layoutList.size()) { 
            TextLayout layout=(TextLayout)layoutList.get(i);
            if( layout.lineBreak || layout.emitted )  { 
                if( !emitted ||
                    !layout.emitted ||
                    layout.point.y != curPt.y )
                    {
                        newList.add(layout); 
                        i++;
                        continue;
                    }
                // replay in the middle of an emitted line
                first = layout;
            }
		
            first = layout;
            break;
        } 
	
        if(first != null ){
            layoutList.removeAllElements();
            PageLayout.copyList(newList,layoutList);
        }
	
        int seekID = id;
        if(first != null){
            int cID = first.getContentID();
            if(cID != -1) {
                seekID = cID;
            }
            if(first.isTwoLines( false )) {
                seekID = first.lBox.contentID();
            }
        }
	
        double startX = curPt.x;
	
        if(first != null){
            startX = first.point.x;
	
            if( first.textProps != null && first.textProps.isBullet )
                {
                    int unicode = first.text.charAt(0);
                    if(unicode == 65288) 
                        startX += compress;
                }
        }
	
        if(startX < dl.page.currentLeftMargin(dl)){
            startX = dl.page.currentLeftMargin(dl);
        }
	
        dl.page.setCurrentPoint(dl,new Coords(startX,curPt.y));
	
        if(emitted && first != null){
            double y = curPt.y - first.baselineHeight;
            dl.page.setCurrentPoint(dl,new Coords(dl.page.currentLeftMargin(dl),y));
        }
        // this for case back at beginning of para in a text box
        // and start of text has listNumber whose
        // lineNo is 0;
        if( first != null && first.lineNo == 0 )
            first.lineNo = dl.paragraph.lineCount+1;
	
        if(first == null  && tProps != null){
            first = new TextLayout(curPt.x,curPt.y,"",0.0,tProps,dl.paragraph,null, null,false, false,
            		dl.currentLayoutBox());
	        first.textProps.stringStartIndex = dl.stringStartOffset;
            first.lineNo = dl.paragraph.lineCount;
            first.textLayoutID = dl.textLayoutID++;
        }
	
        dl.setLineStartState(first);
	
        dl.setAsianCompressionAdjust( compress );
	
        dl.textStringPrevChar = 0;
	
        ContentBuffer.seek(seekID);
        Log.logPrintf( 3, "CB seek to id %d\n", seekID );
        return true;
    }
    
    private double compressFullWidthColon(Coords testPoint) {
    	double compressWidth = 0.0;
    	double lineY = testPoint.y;
    	double widthDiff = 0.0;
    	if( testPoint.x > maxX && ApplicationInfo.isWord() ) {
    		widthDiff = testPoint.x - maxX + 1.0;
    		int tSize = layoutList.size();
    		for( int i = tSize; i > 0; i-- ) {
    			TextLayout layout =	(TextLayout)layoutList.elementAt(i-1);
    			if( layout.emitted || layout.text == null )
    				return compressWidth;
                if( layout.text.length() == 0 )
                    continue;
    			UnicodeList ul2 = new UnicodeList(layout.text);
    			int ulLenghth = ul2.length();
    			int c = ul2.unicodeAt(ulLenghth-1);
    			double cWidth = layout.textProps.glyphWidthTwips(c);
    			double toCompress = widthDiff / cWidth;
    			if( c == 65306 && lineY == layout.point.y &&
    					toCompress >= .453 && toCompress <= .46 && i+1 == tSize ) {
    				setPointCurrentX( pointCurrent.x - widthDiff);
    				return widthDiff;
    			}
    		}
    		
    		return compressWidth;
    	} 
    	return compressWidth;
    }

    static double asianCompressionAmount(double spaceNeeded, int uniCode, TextProperties tProps, 
    						double maximumX, DocLayout dl, TextFlow tFlow, Coords curPt, boolean lineEndsWithImage) {
    	if( dl.currentActiveStory() != null) {
    		Log.logPrintf( 3, "!!! skipping Asian compression during page story\n");
    		return 0.0;
    	}
    	    
    	if( dl.page.getTextFlow().isHorizontal() && tFlow.isHorizontal() ) {
    		double asianLatinAdjust = dl.paragraph.asianLatinAdjust( dl.textStringPrevChar, uniCode, dl, null, tProps );
    		int glyphsAvailForCompress = getCompressableGlyphsCount( false, tFlow, curPt, dl );
    		double perGlyphSpace = tProps.glyphWidthTwips( 29289 ) / 2.0f;
    		if( glyphsAvailForCompress > 0 && dl.paragraph.asianTypo != null ) {
    			AsianTypography asianTypo = dl.paragraph.asianTypo;
    			if( AsianTypography.compressPunctuation() ) {
    				// compress if the space needed per glyph is no more than perGlyphSpace (0.5 em)
    				//   and the remaining space is greater than 0.25 em
    				double compressionAmount = (int)((spaceNeeded/glyphsAvailForCompress)+1) + dl.getAsianCompressionAdjust();
    				double quarterEm = tProps.glyphWidthTwips( 29289 ) / 4.0f;
    				double minX = dl.page.currentLeftMargin(dl);
    				int lineLength =	(int)((maximumX - minX) / tProps.glyphWidthTwips( 29289 ));
    				double lineMaxTwips = (lineLength * 4) * quarterEm + minX;
    				boolean isFullWidth = AsianTypography.isFullWidthChar(uniCode, tProps);

    				boolean ignoreLineMax = ( ( maximumX - lineMaxTwips) > (2.0 * quarterEm) );
    				double currentX = curPt.x + asianLatinAdjust;
    				if( quarterEm < 50.0 )
    					quarterEm = 50.0;
					// compress by quarter-em's if full width char
					if ((maximumX - currentX) > quarterEm && compressionAmount <= perGlyphSpace && isFullWidth ) {
                        if ((!ignoreLineMax) && (lineMaxTwips - 35.0 <= curPt.x + asianLatinAdjust) &&
                                (curPt.x + asianLatinAdjust < lineMaxTwips + 35.0))  {
                            return 0.0;
                        }
						return compressionAmount;
					} else if ((maximumX - currentX) >= quarterEm && compressionAmount <= perGlyphSpace && !isFullWidth ) {
                        if ((!ignoreLineMax) && (lineMaxTwips - 35.0 <= curPt.x + asianLatinAdjust) &&
                                (curPt.x + asianLatinAdjust < lineMaxTwips + 35.0))  {
                            return 0.0;
                        }
						return compressionAmount;
					} 
    			}
    		}
    	}
    	return 0.0;
    }

  public static void printLayoutList(Vector layoutList)
  {
    if (debugFlags == 0)
      return;

    for (int i = 0; i < layoutList.size(); i++) {
      TextLayout layout = (TextLayout) layoutList.get(i);
      Log.logPrintf( 1, "  layout %d ", i);
      Log.logPrintf( 1, " emitted=%d", layout.emitted ? 1 : 0);
      Log.logPrintf( 1, " lineBreak=%d", layout.lineBreak ? 1 : 0);
      Log.logPrintf( 1, " moveTo=%d", layout.moveTo ? 1 : 0);
      Log.logPrintf( 1, " x/y=%f/%f", layout.point.x, layout.point.y);
      Log.logPrintf( 1, "  text=[%s]\n", layout.text);
    }
  }

	private double[] getJustifyOverflowForStoredPart( TextFlow tFlow, Coords pt, DocLayout dl) {
		double overflowAmount = 0.0;
		double[] stats = null;
		Vector textList = dl.currentTextList();
		int overFlowingWordCt = 0;
		
		if(!allowJustifyOverflow())
			return null;
		
		for( int i = textList.size()-1; i >= 0; i-- ) {
			TextLayout layout = (TextLayout)textList.elementAt(i);
			if( ( layout.emitted || layout.lineBreak ) || ( (tFlow.isHorizontal() && layout.point.y != pt.y) || 
							( tFlow.isVertical() && layout.point.x != pt.x) ) ) {
				break;
			}
			
			if( layout.text != null ) {
				UnicodeList ul2 = new UnicodeList(layout.text);
				double posX = Coords.advanceInTxtAxis(layout.point.x, layout.textWidth, textFlow);
				for( int j = ul2.length()-1; j >= 0; j-- ) {
					int c = ul2.unicodeAt(j);
					double w = layout.textProps.glyphWidthTwips( c );
					posX = Coords.advanceInTxtAxis(posX, -w, textFlow);
				
					if( c == 32 ) {
						double amount = spaceCompressionAmount( layout.textProps);
						overflowAmount += amount;
						if(stats == null) {
							stats = new double[4];
							stats[1] = amount;
							stats[2] = posX;
							stats[3] = overFlowingWordCt;
							
							if( Coords.isAfterInTxtAxis(posX, maxX, textFlow) && overFlowingWordCt == 0) {
								stats[3] = 2;
							}
						}
						stats[0] = overflowAmount;
					} else if( Coords.isAfterInTxtAxis(posX, maxX, textFlow) && overFlowingWordCt == 0) {
						overFlowingWordCt = 1;
					}
				} 
			}
		}
		return stats;
	}
    
    
    private double spaceCompressionAmount( TextProperties tProps ) {
    	
    	final double spaceCompressionPercent = TextString.JUSTIFY_LOW_PERCENT;
    	double amount = spaceCompressionPercent * tProps.glyphWidthTwips( 32 );
		return amount;
    }

    
    private void setPointCurrent(Coords point) {
    	pointCurrent = point;
    }
    
    private void setPointCurrentX( double x) {
	pointCurrent.x = x;
    }
    
    private void printNewX( double oldX, double newX ) {
    }
    
    private int debug(int f) {
        if ((f & debugFlags) != 0)
          return 1;
        return 0;
    }
    
	private void checkForHebrewBullet() {
	//Detect bullet, initialize Hebrew flag properly
	for(int i = layoutList.size() - 1; layoutList.size() > 0 && i >= 0; i--) {
        TextLayout tl = (TextLayout) layoutList.get(i);

        if( tl.textProps != null &&  !tl.textProps.isBullet )  
            break;
        
        if( tl.textProps != null && tl.text != null &&
                TextProperties.containsHebrewGlyph(tl.text) )
        {
            hebrewNumber = true;
            break;
        }
    }	
}
    
    private boolean hasAsianLayout( ) {
    	int lSize = 0;
    	TextLayout txtLayout;
    	boolean asianLayout = false;
		
		if( this.textProps.twoLinesInOne ) {
			return true;
		}
		if(this.textProps.horInVert) {
			return true;
		}
		if (this.layoutList != null) {
			lSize = layoutList.size();
		}
		for(int i = lSize -1 ; i >= 0; i--){
			txtLayout = (TextLayout) layoutList.elementAt(i);
			// stop looking at emitted layouts
			if(txtLayout.emitted){
				break;
			}
			if(txtLayout.lBox != null && txtLayout.lBox.isTwoLinesBox()  ){
				asianLayout = true;
				break;
			} else if(txtLayout.lBox != null && txtLayout.lBox.isHorInVertBox()  ){
				asianLayout = true;
				break;
			}
		}
		return asianLayout;
	}

    
}
