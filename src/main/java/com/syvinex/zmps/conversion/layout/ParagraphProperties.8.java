package com.syvinex.zmps.conversion.layout;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

public class ParagraphProperties {
	
	 public boolean extraVerticalLineGap = false;
	 private int leftIndent, leftIndent1,rightIndent ;
	 private double tabBeginPos;
     private boolean manualTabs = false;
     /**
      * The default automatic tab stop. For example, 12*60 = 720.
      */
     public int autoTab = 12*60;
     public boolean listInfo = false;
     /** The start point for a new para. Alignment, indents applied to this point*/ 
	 public Coords startPoint;
	 /** If a segment left to be entered and the para is justified.
	  * Then we cache its value here from previous text segment */ 
	 Coords endPoint;
	 public BorderList borders = new BorderList();
	
		/**
		 * space between text and border line 
		 */
		public int text2top = 0;
		public int text2left = 0;
		public int text2bottom = 0;
		public int text2right = 0;

	
	public AsianTypography asianTypo;
	int lineCount;
	DocLayout docLayout;
	public String style = null;
    private boolean rtl; // right-to-left text flow 
    private boolean smartArt;
    private int vertBoxPositionAdjustment = 0;

/**
 * Aligns each layout on the line to balanceY. Equations of a different height are shifted to the
 * common balance point. Text no taller than eqHeight is moved vertically onto balanceY.
 */
private void balanceLine(double eqHeight, double balanceY, Vector txtLayoutList) {
		InlineDrawingObject eqFit;
		int lSize=0;
        float txtHeight;
        if (txtLayoutList != null)lSize = txtLayoutList.size();
		for (int i=0; i<lSize; i++) {
	 TextLayout txtLayout = (TextLayout)(txtLayoutList.elementAt(i));
	 if (txtLayout.inlineProps != null && (txtLayout.inlineProps instanceof EquationProperties)) {
		 // Overlay equations are skipped unless they are combined or emphasis, so plain overlays
		 // keep their own position.
		 if (txtLayout.inlineProps.isOverLay() && ! txtLayout.inlineProps.isCombined()
				 && ! txtLayout.inlineProps.isEmphasis()) continue; 
		 eqFit = (InlineDrawingObject)txtLayout.inlineProps;
		 double eq2Height = eqFit.height();
		 // An exact double comparison; only identical heights skip the shift.
		 if (eq2Height == eqHeight) ; // Both eqs same ht, no change required
		 else {
			 	double fitBalY = eqFit.balancePoint(txtLayout);
			    double shiftY = balanceY - fitBalY;
			    if (Double.compare(shiftY, 0.0) != 0) {
				  Coords shift = new Coords(0.0,shiftY);
			  	  eqFit.shift(shift);
			    }
		 }
	 } else {
		txtHeight = txtLayout.textHeight(this);
		// Text taller than the reference height is left in place, since it cannot be centered
		// against it.
		if (txtHeight > eqHeight ) continue;// too big to be centered
		Vector newList = new Vector();
		newList.addElement(txtLayout);
		docLayout.page.adjustText(newList, 0.0, -(txtLayout.point.y - balanceY), -1.0, false);
		// Only a box in the first slot changes the reference. eqHeight and balanceY are then
		// reused, changed, by every later layout in the same loop.
		if (i == 0 && txtLayout.inlineProps != null) {
			if (txtLayout.inlineProps instanceof BoxProperties) {
				if (txtLayout.inlineProps.height() >  eqHeight) {
						// When the box is taller than the reference, eqHeight becomes the
						// difference of the two heights, not the box height. balanceY is then
						// moved up by half of whichever value eqHeight holds.
						eqHeight = txtLayout.inlineProps.height() - eqHeight ;
				}
				balanceY = balanceY - eqHeight/2;
			}
		}
	 } 
	}
	}

/**
 * Balance the line , if inlineproperties exist for this line 
 * 
 */
 private void balancePGRTLLine(InlineDrawingObject equation, Vector txtLayoutList) {
		InlineDrawingObject eqFit;
		int lSize=0;
		// the equation width is used since this function is only for PGRTL
		double eqHeight = equation.width();
		double balanceX = equation.balancePoint(null);
		float txtHeight;
        if (txtLayoutList != null)lSize = txtLayoutList.size();
		for (int i=0; i<lSize; i++) {
	 TextLayout txtLayout = (TextLayout)(txtLayoutList.elementAt(i));
	 if (txtLayout.inlineProps != null && (txtLayout.inlineProps instanceof EquationProperties)) {
		 eqFit = (InlineDrawingObject)txtLayout.inlineProps;
		 double eq2Height = eqFit.height();
		 if (eq2Height == eqHeight) ; // Both eqs same ht, no change required
		 else {
			 	double fitBalY = eqFit.balancePoint(txtLayout);
			    double shiftY = balanceX - fitBalY;
			    if (Double.compare(shiftY, 0.0) != 0) {
				  // Although the offset is computed against balanceX, the shift is applied to the
				  // y component of the coordinates.
				  Coords shift = new Coords(0.0,shiftY);
			  	  eqFit.shift(shift);
			    }
		 }
	 } else if (txtLayout.lBox != null && txtLayout.lBox.isTwoLinesBox()) {
		 TwoLinesBox tlBox = (TwoLinesBox)txtLayout.lBox;
		 TwoLinesInOne tl = tlBox.twoLinesRef();
		 if(tl.height < eqHeight) {
			 // A two-lines-in-one block with no saved descender is aligned to the balance
			 // position. Otherwise it is offset by the gap between the layout's topBottomHt and
			 // its own height.
			 if(tl.getSaveMaxDescender()==0) {
				 tl.shift(docLayout, txtLayout.point.x - balanceX, 0);
			 }
			 else {	//balanced vertically against text w/ descenders
				 tl.shift(docLayout, txtLayout.topBottomHt - tl.height, 0);				
			 }
		 }
	 }else {
		txtHeight = txtLayout.textHeight(this);
		// Unlike balanceLine, text of exactly the reference extent is not moved here.
		if (txtHeight < eqHeight) {			
		Vector newList = new Vector();
		newList.addElement(txtLayout);
		docLayout.page.adjustText(newList,-(txtLayout.point.x - balanceX), 0.0, -1.0, false);
		}
	 } 
	}
	  
	}


	/**
	 * Center the equations of the line that are shorter than the maximum text height
	 * on the text baseline.
	 */
	private void eqBalanceLine(double textMaxHeight, double textBaselineY, Vector txtLayoutList) {
         InlineDrawingObject eqFit;
		int lSize=0;
        if (txtLayoutList != null)lSize = txtLayoutList.size();
		 for (int i=0; i<lSize; i++) {
	          TextLayout txtLayout = (TextLayout)(txtLayoutList.elementAt(i));
	          if (txtLayout.inlineProps != null && (txtLayout.inlineProps instanceof EquationProperties)) {
		       if (txtLayout.inlineProps.isOverLay() && 
		    	   ! txtLayout.inlineProps.isCombined()
		    	   && ! txtLayout.inlineProps.isEmphasis()) continue; 
		       eqFit = (InlineDrawingObject)txtLayout.inlineProps;
		       // Only equations strictly shorter than textMaxHeight are moved; taller or equal
		       // ones set the line height themselves.
		       if (eqFit.height() < textMaxHeight) { // too small to be centered so center it  
			 	  double fitBalY = eqFit.balancePoint(txtLayout);
			       double shiftY = textBaselineY - fitBalY;
			     if (Double.compare(shiftY, 0.0) != 0) {
				  Coords shift = new Coords(0.0,shiftY);
			  	  eqFit.shift(shift);
			     }
		      }
	         } 
	      }
	}
	
	

	
	/**
	 * Spacing adjustment between an Asian and a Latin character, taken from the
	 * Asian typography settings of the paragraph.
	 */
	public double asianLatinAdjust(int prevChar, int uniCode, DocLayout doc, TextProperties prevTextProps, 
			TextProperties curTextProps) {
		
		if (asianTypo != null) {
			return asianTypo.asianLatinAdjust(prevChar, uniCode, doc, prevTextProps, curTextProps);
		}
		return 0.0;
	}

	public double endLinePunctAdjust(int prevChar, int uniCode, TextProperties textProps) {
		
		if (asianTypo != null) {
			return asianTypo.endLinePunctAdjust(prevChar, uniCode, textProps);
		}
		return 0.0;
	}
	
	 /**
	  * Reads asianTypo without a null check, so this may only be called when Asian typography is
	  * set. Bits are interpreted as in the log messages; lineBreak bit 2 is reported when clear,
	  * not set.
	  */
	 public void logAsianFeatures() {
         if ((asianTypo.charSpacing & 2) != 0)
             Log.logPrintf(1, "  Adjust Space Between Asian and Latin is true ");
         //Handle Asian and numbers
         if ((asianTypo.charSpacing & 4) != 0)
	     Log.logPrintf(1, "  Adjust Space Between Asian and number is true ");	
         if ((asianTypo.charSpacing & 1) != 0)
             Log.logPrintf(1, "  punctuation at start of line is compressed ");
         if ((asianTypo.charSpacing & 1) != 0)
             Log.logPrintf(1, "  punctuation at start of line is compressed ");
         if ((asianTypo.lineBreak & 4) != 0) // Allow hanging punctuation
    	     Log.logPrintf(1, "  Allow hanging punctuation ");
         if ((asianTypo.lineBreak & 2) == 0) 
    	     Log.logPrintf(1, "  Allow latin text to wrap in the middle of word ");
         if ((asianTypo.lineBreak & 1) != 0) {
        	 Log.logPrintf(1, "  Use asian rule for start and end line character ");
         }
         // charSpacingType is read as a static field of AsianTypography, not from this paragraph's
         // settings.
         if ((AsianTypography.charSpacingType & 1) != 0) {
        	 Log.logPrintf(1, "  compress punctuation ");
         }
         if ((AsianTypography.charSpacingType & 2) != 0) {
        	 Log.logPrintf(1, "  compress punctuation and Kana ");
         }
         if ((asianTypo.kerning & 2) != 0) {
        	 Log.logPrintf(1, "  Kern text and punctuation ");
         }
	} 
	 public boolean isRtl() {
		 // Stacked text in the current layout box is never reported as right-to-left, whatever rtl
		 // holds.
		 if(docLayout!=null&&docLayout.currentLayoutBox()!=null&&docLayout.currentLayoutBox().isStackedText()){
			 return false;
		 }
	 	 return rtl;
	 }

	 public void setRtl(boolean rtl) {
	 this.rtl = rtl;
	 }
	 
	/**
	 * start position for shading the paragraph, adjusted to the text flow of the layoutbox.
	 * The start point is returned unchanged for HOR_LTR.
	 * @param lboxTxtFlow text flow for the layoutbox containing the para
	 * @return start position for shading
	 */
	public Coords paraShadingStart(TextFlow lboxTxtFlow) {
		Coords shadeStart = startPoint.copy();
		if (lboxTxtFlow == TextFlow.HOR_LTR) return shadeStart; 
		// For top-to-bottom flows the y coordinate stays at startPoint. Bottom-to-top and
		// right-to-left flows take the matching coordinate from endPoint, which must already be
		// set.
		if (DocLayout.isTopToBot(lboxTxtFlow)) shadeStart.y = startPoint.y;
		if (DocLayout.isBotToTop(lboxTxtFlow)) shadeStart.y = endPoint.y;
		if (DocLayout.isRightToLeft(lboxTxtFlow)) shadeStart.x = endPoint.x; 
			
		return shadeStart;
	}
   public int getRightIndent() {
        return rightIndent;
    }

    public void setRightIndent(int rightIndent) {
        this.rightIndent = rightIndent;
    }

    public int getLeftIndent() {
       // When the page snaps to the character grid, a nonzero indent is converted through the grid
       // width and truncated to int. A zero indent, or a missing docLayout, returns the raw value.
       if ((leftIndent != 0) && (docLayout != null)
                              && (docLayout.page.snapToGrid(docLayout.
                              currentLayoutBox(), docLayout.paragraph,   
                      docLayout.textProps)))
                 return (int) docLayout.page.getCharGridWidth(leftIndent,
                                        docLayout.currentLayoutBox(), true);

        return leftIndent;
    }
   public void setLeftIndent(int leftIndent) {
        this.leftIndent = leftIndent;
    }

    public int getLeftIndent1() {
       if ((leftIndent1 != 0) && (docLayout != null)
                               && (docLayout.page.snapToGrid(docLayout.
                                                             currentLayoutBox(),
                                                             docLayout.paragraph,
                               docLayout.textProps)))
                                return (int) docLayout.page.getCharGridWidth(leftIndent1,
                                                       docLayout.currentLayoutBox(),
                                                       true);

       return leftIndent1;
   }

/**
 * @param leftIndent1 The leftIndent1 to set.
 */
    public void setLeftIndent1(int leftIndent1) {
        this.leftIndent1 = leftIndent1;
    }
	 double getTabBeginPos() {
        return tabBeginPos;
    }

   void setTabBeginPos(double tabBeginPos) {
        this.tabBeginPos = tabBeginPos;
    }
   private void getSortedLayoutList(Vector layoutList, TextFlow tFlow) {
	    // Sorts in place by position or text id for the given flow; the list passed in is
	    // reordered.
	    Comparator rotationComp = new PositionOrTxtIDComparator(tFlow, true, false);
	    Collections.sort(layoutList, rotationComp);
	    return;
   }

	public boolean isSmartArt() {
		return smartArt;
	}
	
	public void setSmartArt(boolean smartArt) {
		this.smartArt = smartArt;
	}

    private boolean isRtlAutoTab( TextFlow textFlow, boolean hebrewNumber) {
        boolean returnVal = false;
        
        
        // Applies only to the first line (lineCount <= 0) of a right-to-left list paragraph with a
        // positive autoTab, a Hebrew number and no manual tabs.
        if ((textFlow == TextFlow.HOR_RTL)
                && listInfo
                && lineCount <= 0 && autoTab > 0 && hebrewNumber && !isManualTabs()) {
            returnVal = true;
        }

        return returnVal;
    }
    
    public boolean isManualTabs() {
		return manualTabs;
	}

	public void setManualTabs(boolean manualTabs) {
		this.manualTabs = manualTabs;
	}

	public double getLeftBorderExtent(){
 		double extent = 0.0;
 		// The side indices are 0 = top, 1 = left, 2 = bottom, 3 = right. The extent is the pattern
 		// width in twips plus the text gap, or 0.0 when that side is not drawable.
 		if(borders.drawable(1)) //left
 			extent+=(double)(borders.getPatternWidthTwips(1)+text2left); 			 		
 		return extent;
 	}
	
	public double getRightBorderExtent(){
 		double extent = 0.0;
 		if(borders.drawable(3))//right
 			extent+=(double)(borders.getPatternWidthTwips(3)+text2right); 			 		
 		return extent;
 	}

	public double getTopBorderExtent() {
		double extent = 0.0;
		if (borders.drawable(0)) // top
			extent += (double) (borders.getPatternWidthTwips(0) + text2top);
		return extent;
	}
	
	public double getBottomBorderExtent() {
		double extent = 0.0;
		if (borders.drawable(2)) // bottom
			extent += (double) (borders.getPatternWidthTwips(2) + text2bottom);
		return extent;
	}

	/**
	 * Last character of the nearest layout with text, searching backward from index i
	 * through layouts that are not yet emitted.
	 * @return the character, or 0 if none is found
	 */
	private int getSecondLastChar(Vector layoutList, int i) {
		// An out-of-range index returns 0, the same value used for "no character found".
		if (i>=layoutList.size() || i<0) return 0;
		TextLayout tL = (TextLayout)layoutList.elementAt(i);
		// The loop walks backward only through layouts not yet emitted, and never examines index 0
		// itself. A layout at index 0 with text therefore yields 0.
		while (((i-1) >= 0) && tL != null && !tL.emitted) {
			if (tL != null && tL.text != null && tL.text.length() > 0) {
				return tL.lastChar();
			}
			--i;
			tL = (TextLayout)layoutList.elementAt(i);
		}
		return 0;
	}

	float verticalLineAdvance(float advance) {
		float advanceHeight = advance;
		// Line spacing type 3 and the "header" style keep the advance unchanged. All other lines
		// are scaled by 1.22, so an advance of 100 becomes 122.
		if (lineSpacingType() == 3 || 
				(style != null && style.equalsIgnoreCase("header") )) 
			return advanceHeight;
		advanceHeight = (float)(advanceHeight * 1.22 );
		return advanceHeight;
    }
	/**
	 * Get the width to be adjusted between Kana/Hangul and Latin.
	 */
	private double getFitTextAsianLatinPairSpace(TextProperties curTextProps) {
		double spway = 0.0;
		int countPairs = 0, len=0;
		if (curTextProps.getFitTextString() != null) {
			len = curTextProps.getFitTextString().length();
			boolean asianLatinPair;
			char prevChar, curChar;
			for (int i = 0; i < (curTextProps.getFitTextString().length()); i++) {
				prevChar = curTextProps.getFitTextString().charAt(i);
				// Each adjacent pair is tested once, with the last character having no successor.
				// A pair counts when exactly one of the two glyphs is breakable, in either order.
				if ((i+1) < len) {
					curChar = curTextProps.getFitTextString().charAt(i+1);
					asianLatinPair = !TextProperties.glyphIsBreakable(
							docLayout, prevChar) && TextProperties.glyphIsBreakable(
									docLayout, curChar);
					if (!asianLatinPair) {
						asianLatinPair = !TextProperties.glyphIsBreakable(
								docLayout, curChar) && TextProperties.glyphIsBreakable(
										docLayout, prevChar);
					}
					if (asianLatinPair) ++countPairs;
				}
			}
			// total Width to be justified
			double stringWidth = curTextProps.textWidth(curTextProps.getFitTextString(), false); 
			double remainingSpace = curTextProps.getFitTextWidth() - stringWidth;
			// Divides by the number of Asian/Latin pairs; with no pairs countPairs is 0, so the
			// result is infinite or NaN rather than 0.0. For example, a fit width of 1200 with
			// text 1000 wide and 4 pairs gives 50 per pair.
			spway = remainingSpace / countPairs;
		}
		return spway;
	}
	
	 public boolean compressDesc() {
	    	  boolean compressDesc = false;
	    	  
	    	  // Descenders are compressed only with the extra vertical line gap, and never for the
	    	  // fonts named here. The font name must be non-null.
	    	  if (extraVerticalLineGap) {
	    		  compressDesc = true; 
	    		  if (docLayout.textProps.getRequestedTargetFontName().equalsIgnoreCase("Forte")) compressDesc = false;
	    		  if (docLayout.textProps.getRequestedTargetFontName().equalsIgnoreCase("Rockwell")) compressDesc = false; // Don't compress desc for Rockwell
	    		  if (docLayout.textProps.getRequestedTargetFontName().equalsIgnoreCase("Aharoni")) compressDesc = false; // Don't compress desc for Aharoni
	    	  }
	    	  return compressDesc;
	    }

	 public void setVertBoxPositionAdjustment(int value) {
			this.vertBoxPositionAdjustment = value;
		} 
		public int getVertBoxPositionAdjustment() {
			return this.vertBoxPositionAdjustment;
		}
		
}
