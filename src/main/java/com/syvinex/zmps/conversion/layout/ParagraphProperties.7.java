package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.fontspec.TargetFontSpec;
import java.util.Vector;

public class ParagraphProperties {

    // framing --------------------------------
    public BorderList borders = new BorderList();
    public int spaceAfter;
    public boolean autoAfter;
    public boolean keepFollow;
    public int height;
    public AsianTypography asianTypo;
    DocLayout docLayout;
    DropCap dropCapHandler;
    public String style = null;
    public int dropCapSpecifier;


    // MetricsRelated ---------------
    public Coords startPoint;
    public LineMetrics lastLineMetrics;
    
    /** preserve exact line spacing */
    private TextProperties exactSpacing = null;

    private int anchoredFrameID = -1;
    
    /* computes the spacing of a line with exact line spacing */
    private float exactLineSpacing(DocLayout layout, float paraSpace, float maxLineDescender, boolean firstLine) {
        float spacing = paraSpace;
        boolean firstLineInCell=false;
        ParagraphProperties prevPara = layout.prevParagraph;	    
	Coords curPoint = layout.page.getCurrentPoint();	    
	LayoutBox object = layout.currentLayoutBox();
        // The top-to-baseline distance is recorded before any adjustment, so it always reflects
        // paraSpace minus the descender even when the returned spacing differs.
        docLayout.setTopToBaseLineDistance(paraSpace - maxLineDescender);

        if (object instanceof TableCellBox){
            TableCellBox tCell = (TableCellBox) object;
            firstLineInCell = tCell.linesOfText() <= 0;
        }
	if (dropCapHandler == null) {
            if (firstLine) {
                setExactSpacing(layout);
                spacing -= getExactSpacingBaseToBottomDistance(maxLineDescender, layout);
            } 
	} else {
            // With a drop cap, the handler's height adjustment replaces the first-line descender
            // correction, and setExactSpacing is not called.
            spacing = (float)(spacing + dropCapHandler.adjustHeight(layout));
	}
	/* spacing = paraSpace - first line max descender. 
	*  Descender will be added while advancing to beginning of the line
	*/
	if (spacing < 0)
            spacing = paraSpace;
	else if ( object instanceof TableCellBox && firstLineInCell ){
            // A first line in a table cell drops its descender only when no drop cap paragraph is
            // active or this paragraph has no drop cap specifier.
            if ( docLayout.dropCapPara != null ||  dropCapSpecifier <= 0 )
                spacing = paraSpace - maxLineDescender;
	}
	else if (prevPara != null && lineCount == 0 ) {
            // Type 3 is treated as exact line spacing; only a previous paragraph without it, and
            // with recorded last-line metrics, passes its baseline-to-bottom gap into this
            // paragraph's first line.
            if (prevPara.lineSpacingType() != 3  
                    && prevPara.lastLineMetrics != null ) { // previous paragraph had no exact line spacing
                double adjust = Math.abs(prevPara.lastLineMetrics.getLineBottom() - prevPara.lastLineMetrics.getBaselinePos());
                if (layout.dropCapPara!=null && layout.dropCapPara.dropCapHandler!=null)
                    if (layout.dropCapPara.dropCapHandler.pointSpansHeight(curPoint)) // points overlap drop cap height
                        adjust = 0;
                if (dropCapHandler == null)
                    spacing = (float)(spacing + (adjust - maxLineDescender));
            }
	} else if(!firstLine && prevPara == null && object == null && lineCount  == 0 
             && lineSpacingType() == 3 &&  dropCapHandler == null && layout.dropCapPara == null )
            spacing = paraSpace - maxLineDescender;
	
	return spacing;
    }
    
    private float getExactSpacingBaseToBottomDistance(float maxLineDescender, DocLayout layout) {
        // height appears to hold exact spacing as a negative value, so -height is compared with
        // the font size in twips. For example, 24 half-points gives 240 twips, and a height of
        // -200 takes the saved descender.
        if (-height < layout.textProps.halfPoints * 10 && exactSpacing !=null)
            return exactSpacing.maxDescender;
        else if(layout.highImage && exactSpacing!=null) // LineSpacing is lower than image height. MSWord seems to put bottomBorder = lineSpacing/2.
            return exactSpacing.maxDescender - exactSpacing.lineGap/2;
        else
            return maxLineDescender;
    }    
    
    public int contentID;

    
    public int countOfTextLayouts(Vector txtList) {
        int numTLayouts=0;
	if (txtList != null) {
            for (int i = 0;  i < txtList.size(); i++) {
                TextLayout tLayout = (TextLayout)txtList.elementAt(i);
                if (tLayout.paragraph != null &&
                    tLayout.paragraph.contentID == contentID) {
                    numTLayouts++;
                }
            }
        }
        return  numTLayouts;
    }
    
    int lineCount;
    
    
    /**
     * The result reflects only the last run with text. A spaces-only run counts only while no real
     * text has been seen, and once text is seen the result stays false. Empty runs and runs of
     * other paragraphs are skipped, so a list with none gives false.
     */
    boolean hasSpacesOnly(Vector txtList) {
        boolean spaceOnly = false;
        boolean hasText = false;
        
	if (txtList != null) {
            for (int i = 0;  i < txtList.size(); i++) {
                TextLayout tLayout = (TextLayout) txtList.elementAt(i);
                if (tLayout.paragraph != null && tLayout.paragraph.contentID == contentID) {
                    if (tLayout.text != null && tLayout.text.length() > 0) {
                        if (tLayout.spacesOnly()&& !hasText)
                            spaceOnly = true;
                        else {
                            spaceOnly = false;
                            hasText = true;
                        }
                    }
                }
            }
	}
        return spaceOnly;
    }
   
    public void setAnchoredFrameID(int activeBoxContentID){
        anchoredFrameID = activeBoxContentID;
    }
    
    /* if the paragraph holds only spaces, its text layouts
     * ignore text borders
     */
    void setIgnoreTextBorder(Vector txtList) {
       // Borders are suppressed only when this paragraph's runs hold nothing but spaces; a null
       // list does nothing.
       boolean paraHasSpacesOnly = hasSpacesOnly(txtList);

	 if (txtList != null && paraHasSpacesOnly) {
	     for (int i = 0; i < txtList.size(); i++) {
		TextLayout tLayout = (TextLayout) txtList.elementAt(i);
		if (tLayout.paragraph != null &&
			tLayout.paragraph.contentID == contentID) {
		
		    tLayout.setIgnoreTextBorder(true);
		 }
	     }
	 
	 }
    }


    /**
     * Borders are deep-copied so later edits to this paragraph do not change the source. The left
     * indent is taken over only while no text of this paragraph has been laid out, so lines
     * already placed keep their indent.
     */
    public void combine(ParagraphProperties props) {
        spaceAfter = props.spaceAfter;

        autoAfter = props.autoAfter;
        keepFollow = props.keepFollow;    
        if (props.borders != null) {
            borders = props.borders.copy();
        }
        else
            borders = null;  

        if (countOfTextLayouts(docLayout.currentTextList()) == 0) {
            setLeftIndent(props.getLeftIndent());     
        }
    }
    
    /**
     * The width runs from the start point to the paragraph end point. Half of each drawn border
     * pattern is removed on the right, and half the left pattern is added on the left, so shading
     * stops at the border centre lines.
     */
    public double lineShadingWidth(TextLayout tLayout) {
        double rMargin = tLayout.paragraph.endPoint.x; 
        
        // right border
        if (borders.drawable(3))
            rMargin -=  borders.getPatternWidthTwips(3)/2.0;        
        
        double lMargin = startPoint.x;
        double shiftX = 0; 
        
        // left border
        if (borders.getWidth(1) != -1.0)                
                shiftX += borders.getPatternWidthTwips(1)/2.0;
        
        lMargin += shiftX; 
        
        return rMargin - lMargin;
    }

    /**
     * Only equations that are not overlays, or are combined or emphasis overlays, take part. For
     * phonetic guides in right-to-left flow, width stands in for height because the line runs
     * vertically. Returns null when nothing exceeds zero.
     */
    private TextLayout maxEQCurrentLine(Vector txtLayoutList) {
        TextLayout maxEquation = null;
        double maxHeight = 0;

        for(int i = 0; i < txtLayoutList.size(); i++) {
	     TextLayout txtLayout = (TextLayout)txtLayoutList.elementAt(i);
             TextFlow tf = txtLayout.getContaingLBoxTextFlow();

             // overlay equations are only used for balancing when combined or emphasis marks
             if (txtLayout.inlineProps != null &&
                  txtLayout.inlineProps instanceof EquationProperties &&
    	       (!txtLayout.inlineProps.isOverLay() || txtLayout.inlineProps.isCombined() || txtLayout.inlineProps.isEmphasis())) {// it may be EmphasisMarks or Combined
	        if (txtLayout.inlineProps.isPhonetic() && tf.isLineFlowRightToLeft()) {
                    if (txtLayout.inlineProps.width() > maxHeight) {
                        maxHeight =	txtLayout.inlineProps.width();
                        maxEquation = txtLayout;
                    }
                 }
                 else if (txtLayout.inlineProps.height() > maxHeight) {
                    maxHeight =	txtLayout.inlineProps.height();
                    maxEquation = txtLayout;
                 }
             }
        }
        return maxEquation;
    }
    
    
    private TextLayout maxTextCurrentLine(Vector txtLayoutList) {
        TextLayout maxText = null;
        double maxHeight = 0;
	float txtHeight = 0;
	for (int i = 0; i < txtLayoutList.size(); i++) {
            TextLayout txtLayout = (TextLayout)txtLayoutList.elementAt(i);
            if (txtLayout.inlineProps == null) {
                txtHeight = txtLayout.textHeight(this);
                
                if (txtHeight > maxHeight) {
                    maxHeight = txtHeight;
                    maxText = txtLayout;
                }
            }
        }
        
	return maxText;
    }
    
    private TextLayout maxTLIOCurrentLine(Vector txtLayoutList){
        TextLayout maxTLIO = null;
        double maxHeight = 0;
        double txtHeight = 0;
        
        for (int i = 0; i < txtLayoutList.size(); i++){
            TextLayout txtLayout = (TextLayout)txtLayoutList.elementAt(i);
            if (txtLayout.lBox != null && txtLayout.lBox.isTwoLinesBox()){
                TwoLinesBox tlBox = (TwoLinesBox) txtLayout.lBox;
                txtHeight = tlBox.height();
                
                if (txtHeight > maxHeight){
                    maxHeight = txtHeight;
                    maxTLIO = txtLayout;                    
                }
            }
        }
        
       return maxTLIO;
    } 
    
    

    // balances the line against its tallest two-lines-in-one box or equation
    void balanceLine(int eqCount, Vector txtLayoutList) {
	double eqMaxHeight = 0;
	double textBaselineY = 0;
	EquationProperties maxEquation = null;
	if (txtLayoutList == null)
	    return;
        boolean adjx = false;

	TextLayout txtLayout = maxTextCurrentLine(txtLayoutList);
	double textMaxHeight=0D;
	if (txtLayout != null) {
            textMaxHeight = (double)txtLayout.textHeight(this);

            // The baseline is taken from the last plain-text run on the line, scanning from the
            // end.
            for (int i = txtLayoutList.size() - 1; i >= 0; i--) {
                TextLayout txtl = (TextLayout)txtLayoutList.elementAt(i);
                if (txtl.inlineProps == null) {
                    textBaselineY = txtl.point.y;
                    break;
                }
            }
	}
        
        TextLayout tlioLayout = maxTLIOCurrentLine(txtLayoutList);
        double tlioMaxHeight = 0D;
        if (tlioLayout != null){
            TwoLinesBox tlBox = (TwoLinesBox) tlioLayout.lBox;
            tlioMaxHeight = tlBox.height();
        }

        TextLayout eqLayout = maxEQCurrentLine(txtLayoutList);
        
        if (eqLayout != null) {
             maxEquation = (EquationProperties) eqLayout.inlineProps;
             TextFlow tf = eqLayout.getContaingLBoxTextFlow();
             if (maxEquation.isPhonetic() && tf.isLineFlowRightToLeft()) {
                 adjx = true;
                 eqMaxHeight =	eqLayout.inlineProps.width();            
             } else
                 eqMaxHeight =	eqLayout.inlineProps.height();
             
             if (eqMaxHeight < tlioMaxHeight){
                 maxEquation = null;
             } else {
                 tlioLayout = null;
             }
             
             
         }
        
        if (tlioLayout != null){
            TwoLinesBox tlBox = (TwoLinesBox) tlioLayout.lBox;
            tlioMaxHeight = tlBox.height();                    
            textBaselineY = tlioLayout.point.y;
            balanceLine(tlioMaxHeight, textBaselineY, txtLayoutList);
             
        } else if (maxEquation != null) {
            if (adjx) {
		balancePGRTLLine(maxEquation, txtLayoutList);
		// After balancing on the equation, a further pass centres it when it is shorter than the
		// tallest text.
		if (maxEquation.width() < textMaxHeight)
                    eqBalanceLine(textMaxHeight, textBaselineY, txtLayoutList); 
            } else {
                eqbalanceLine(maxEquation, txtLayoutList);
                
        // if eq height < textMaxHeight we need to make
        // further adjustments so the equation is in the middle of the line
		if (maxEquation.height() < textMaxHeight) {
                    eqBalanceLine(textMaxHeight, textBaselineY, txtLayoutList); 
                }

            }                       

        }
    }
        
    private void eqbalanceLine(InlineDrawingObject equation, Vector txtLayoutList) {
        double eqHeight = equation.height();
        double balanceY = equation.balancePoint(null);
        balanceLine(eqHeight, balanceY, txtLayoutList);
    }
    
    /**
     * Only runs on the same y as lineY that are not yet emitted are counted. A run from another
     * paragraph counts only when it is an inline object taller than endCharHt.
     */
    public boolean useLineContentForHtCalc(Vector currentTextList, double endCharHt, double lineY) {
    /* true if the current line holds text of this paragraph, or an inline object
    *   taller than the end character height
    */  
        boolean hasText = false;
        if (currentTextList != null){
            for(int i=0; i<currentTextList.size(); i++) {
                TextLayout tL = (TextLayout)currentTextList.elementAt(i);
                if(tL.point.y == lineY && !tL.emitted) { // text layouts on the current line not emitted yet
                    if (tL.paragraph.contentID == contentID && tL.textProps != null && tL.text.trim().length()>0) {
                        hasText = true;
                    } else {
                        if (tL.inlineProps!= null && tL.inlineProps.height() > endCharHt)
                            hasText = true;
                    }
                }
            }
        }
        return hasText; 
    } 

    public boolean emulateParaEndCharHt(DocLayout doc) {
        Vector layoutList = doc.currentTextList();
        TextProperties endCharTxtProps = doc.textProps;
        TextLayout temp = new TextLayout(doc.page.CurrentX, doc.page.CurrentY, "", 0, endCharTxtProps,
                        doc.paragraph, doc.horObstruction, doc.vertObstruction, 
                        false, false, doc.currentLayoutBox());
        float txtEffectHt = (float)doc.calcTxtEffectExtent(temp);
        boolean lineHasContents = doc.hasPrintableContents(layoutList);
        double endCharHt = computeSpacing(endCharTxtProps.maxAscender + endCharTxtProps.maxDescender + endCharTxtProps.lineGap + txtEffectHt,
                        endCharTxtProps.maxAscender, endCharTxtProps.maxDescender, endCharTxtProps.lineGap, txtEffectHt);
        // The computed spacing is overwritten, so only the ascender is compared against inline
        // objects.
        endCharHt = endCharTxtProps.maxAscender;
        boolean useLineContentForHt = useLineContentForHtCalc(layoutList, endCharHt, doc.page.CurrentY);
        boolean emulateParaCharSz = !useLineContentForHt && lineHasContents;
        // Returns true only for Word documents, when the line has printable content but none of it
        // sets the height, and the end mark is not a section break.
        if (emulateParaCharSz && ApplicationInfo.isWord() && !endCharTxtProps.isSectionBreakChar() )
            return true;
        return false;
    } 

    /**
     * The result is in twips and is added between prevChar and curChar; 0 stands for "no
     * character", and 32 is a space. Snap-to-grid returns 0 before any Asian typography is
     * applied, so the space-width correction computed above is discarded in that case.
     */
    public double asianCharSpacingAdjust(int secondLastChar, int prevChar, int curChar, TextProperties prevTextProps, TextProperties curTextProps, boolean startOflineGlyph, boolean endLine) {
        double space = 0;

        boolean isCurCharLatin   = (curChar == 0) ? false : TextProperties.isLatinGlyph(curChar);
        boolean secondLastLatin  = (secondLastChar == 0) ? false : TextProperties.isLatinGlyph(secondLastChar);

        // 32 is the space character
        boolean latinSpaceLatinPair = (secondLastChar != 0) && (prevChar == 32) && (curChar != 32) && (secondLastChar != 32) && isCurCharLatin && secondLastLatin;
          boolean isSecondLastAsian  = !TextProperties.glyphIsBreakable(docLayout, secondLastChar);
          boolean isCurCharAsian     = !TextProperties.glyphIsBreakable(docLayout, curChar);
          boolean spaceAfterSpace  = (prevChar == 32 && curChar == 32);
          boolean adjustFirstorBeforeTabSpace  = (secondLastChar == 0 && !endLine) && prevChar == 32; // to handle first char in a line if tab space between word

          boolean isTwoLineBox = (docLayout.currentLayoutBox() != null && (docLayout.currentLayoutBox().isTwoLinesBox()));
          boolean isEmphasisMarkBox = (docLayout.currentLayoutBox() != null && (docLayout.currentLayoutBox().isEmphasisMarkEquationBox()));
          boolean adjustSpace = (!latinSpaceLatinPair && prevChar == 32 && (adjustFirstorBeforeTabSpace || isSecondLastAsian || isCurCharAsian || spaceAfterSpace || secondLastChar == 32));

          // A space next to Asian text is widened from the single-byte to the double-byte space
          // width, except at line start. The correction is dropped again when neither the
          // requested font nor the alternate font is Asian and no East Asia hint is set.
          if (docLayout.isBalanceSingleByteAndDoubleByteWidth(docLayout.currentLayoutBox()) && !isTwoLineBox && !isEmphasisMarkBox) {
              if(prevTextProps != null ) {
                  if (adjustSpace) {
                    if (!startOflineGlyph)
                        space = prevTextProps.glyphWidthTwips(32, true) - prevTextProps.glyphWidthTwips(32, false);
                    String reqFont = prevTextProps.requestedTargetFontName;
                    String altFont = prevTextProps.asianAlternateTargetFontName;
                    
                    if (!prevTextProps.isHintEastAsia() && (altFont == null || !isAsianFontName(altFont, prevTextProps)) && !isAsianFontName(reqFont, prevTextProps)) {
                        // font specified is not asian font so no adjustment is needed
                        space = 0;
                    } 
                  }
              } 
          }

        if (docLayout.page.snapToGrid(docLayout.currentLayoutBox(), docLayout.paragraph, docLayout.textProps))
            return 0.0;
        
        if (asianTypo != null) {
            double asianLatinExpansion = 0.0;
            double compression = 0.0;
            double lineStartPunctCompression = 0.0;
            double punctKerning = 0.0;

            String lang = null;
            if (curTextProps != null)
                lang = curTextProps.getAsianLang();
            LayoutBox lBox = docLayout.currentLayoutBox();
            boolean twoLinesBracket = false;
	    if (lBox != null && lBox.isTwoLinesBox()) {
                TwoLinesInOne tl = lBox.twoLinesRef();
                if (tl.hasBrackets && tl.fittedGlyphsCount() == 0)
                    twoLinesBracket = true;
	    } else if (curTextProps != null)
                twoLinesBracket = curTextProps.twoLinesInOneBracket;
            boolean allowTheKerning = (curTextProps != null && curTextProps.allowKerning());
            // Kerning of punctuation is turned off for Traditional Chinese language tags.
            if (lang != null && (lang.contains("TW") || lang.contains("tw")))
                allowTheKerning = false;

            if (!endLine) {
              boolean fitTextIsOn = ( curTextProps != null && curTextProps.getFitTextWidth() > 0);
              
              if (!fitTextIsOn)
                  fitTextIsOn = ( prevTextProps != null && prevTextProps.getFitTextWidth() > 0);
              
              if (!twoLinesBracket && !isEmphasisMarkBox) {
                  asianLatinExpansion = asianTypo.asianLatinAdjust(prevChar, curChar, docLayout, prevTextProps, curTextProps);
                  if (asianLatinExpansion > 0 && fitTextIsOn)
                      asianLatinExpansion = getFitTextAsianLatinPairSpace(curTextProps);
              }

              compression = asianTypo.compressionAdjust(prevChar, curChar, docLayout, curTextProps);

                if (!startOflineGlyph && allowTheKerning && curTextProps != null) {
                    punctKerning = asianTypo.punctuationKernAdjust(prevChar,curChar,
                            docLayout,prevTextProps,curTextProps,style);
                    // Punctuation kerning only adds the amount beyond the compression already
                    // applied, so the two never double-count. For example, a kerning of 30 with a
                    // compression of 20 yields 10.
                    if (punctKerning <= compression)
                        punctKerning = 0;
                    else
                        punctKerning -= compression;
                }
                if (startOflineGlyph)
                    lineStartPunctCompression = asianTypo.startLinePunctAdjust(curChar, curTextProps);
            } else {
                // At line end, compression becomes negative, which adds width back, unless hanging
                // punctuation is allowed.
                if (!asianTypo.allowHangingPunctuation(curChar, curTextProps, docLayout))
                  compression = -asianTypo.endLinePunctAdjust(prevChar, curChar, curTextProps);
            }

            if (asianLatinExpansion != 0 && compression != 0)
                Log.logPrintf(3, "Both asianLatinPair and compression adjustment are being applied");
          // Expansion and the space correction widen the gap, while compression and kerning narrow
          // it; lineStartPunctCompression is added as returned.
          return asianLatinExpansion - compression + lineStartPunctCompression - punctKerning + space;
        }

        return 0.0;
    }

    private boolean isAsianFontName(String fontName, TextProperties prevTextProps) {
        // Aliases are resolved first, so the literal names below are matched against the target
        // font name.
        String fontAlias = TargetFontSpec.alias(fontName);
        if (fontAlias != null)
            fontName = fontAlias;
    
        if (TextProperties.asianFontName(fontName))
             return true;
        
          if (fontName.contains("DFKai"))
          return true;
        if (fontName.contains("MS PGothic")  || fontName.contains("HGP"))
          return true; 
        if (fontName.equals("SimSun")  || fontName.equals("\u5b8b\u4f53"))
          return true; 
        if (fontName.contains("\u5b8b\u4f53"))
          return true; 

        if (fontName.equals("DFKai-SB")  || fontName.equals("\u6a19\u6977\u9ad4"))
          return true; 

        if (fontName.equals("PMingLiU"))
          return true; 
        if (fontName.equals("FangSong"))
          return true; 
        if (fontName.equals("KaiTi"))
          return true; 
        if (fontName.equals("Microsoft-JhengHei"))
          return true; 
        if (fontName.equalsIgnoreCase("Microsoft-YaHei"))
          return true; 
        if (fontName.equalsIgnoreCase("SimHei"))
          return true; 
        if (fontName.equalsIgnoreCase("Gulim"))
          return true;
        if (fontName.equals("STXingkai"))
          return true;

        if (fontName.equalsIgnoreCase("HGPGyoshoTai"))
          return true;
        if (fontName.equalsIgnoreCase("HGPMinchoE"))
          return true;
        if (fontName.equalsIgnoreCase("HGSSoeiKakugothicUB"))
          return true;
        if (fontName.equalsIgnoreCase("HGSSoeiKakupoptai"))
          return true;
        if (fontName.equalsIgnoreCase("HGMaruGothicMPRO"))
          return true;
        if (fontName.equalsIgnoreCase("HGSeikaishotaiPRO"))
          return true;
        if (fontName.equalsIgnoreCase("HGSKyokashotai"))
          return true;
        if (fontName.equalsIgnoreCase("HGPKyokashotai"))
          return true;
        if (fontName.equalsIgnoreCase("HGSGyoshotai"))
          return true;
        if (fontName.equalsIgnoreCase("HGGyoshotai"))
          return true;
        if (fontName.equalsIgnoreCase("HGPSoeiKakuGothicUB") || fontName.equalsIgnoreCase("HGSoeiKakuGothicUB"))
          return true;
        return false;
    }

    /**
     * asianTypo must be non-null here.
     */
    public boolean punctCompress(int prevChar, int curChar) {
        return asianTypo.isPunctuationCompress(prevChar, curChar);
    }
}
