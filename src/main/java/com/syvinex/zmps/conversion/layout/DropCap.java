package com.syvinex.zmps.conversion.layout;

import java.util.Vector;

/**
 * Remembers where a dropped capital starts and how far it reaches down, so the text lines next to
 * it can be moved over to start to its right.
 */
public class DropCap {
	
	public static final int  DROPCAP_NONE = 0; 
	public static final int  DROPCAP_DROPPED = 1; 
	public static final int  DROPCAP_INMARGIN = 2; 
    
    public int  options;                                       /* bits 0-2: type of dropcap, bits 3-7: lines to drop */
    public Coords origin = null; 
    Coords curPoint = null;
    private TextLayout txtLayout = null;
    int lineCount = 0;
    private int offset = 0;
    ParagraphProperties para = null;        
    float prevMaxDescender; 
    ParagraphProperties prevParagraph = null;
    
    //Constructor
    //We pass all the parameters because when we request the format properties for a paragraph they 
    //will change with the dropcap -- so these must be saved in the dropcap, as they are no longer 
    //valid for the paragraph..
    public DropCap(int params, Coords point, ParagraphProperties paraRef, float prevMaxDesc, ParagraphProperties prevPara) {
    	options = params;
    	origin = point.copy();
    	curPoint = origin.copy();
    	para = paraRef;
    	prevMaxDescender = prevMaxDesc;
    	prevParagraph = prevPara;
    }
        
    public short type() {
    	// The low three bits hold the type, so options 0x1A (binary 11010) gives type 2, which is
    	// DROPCAP_INMARGIN.
    	short  type =  (short) (options & 7);
    	return type;
    }
    
    public short linesToDrop() {
    	// Bits 3-7 hold the line count, so options 0x1A gives 0x1A >> 3 = 3 lines; the mask keeps
    	// it at 31 or below.
    	short lines  = (short) (options >> 3);
    	lines = (short) (lines & 0x001F);
    	return lines;
	
    }
    
    public void saveLayout(TextLayout layout) {
    	txtLayout = layout;
    }
    
    public Coords dropPoint(DocLayout dLayout) {
    	Coords point = new Coords(0,0);
    	if((txtLayout != null) && (txtLayout.point != null) && (para != null)) {
    		// If no text layout or paragraph has been saved, x stays at 0 while y still follows
    		// the origin.
    		point.x = txtLayout.point.x + txtLayout.width() + para.dxaFromText - txtLayout.getGridSpanBeforeAfterText();
    	}    	
    	point.y = origin.y;
    	return point;
    }
    
    public float adjustSpacing(float paraSpace, float maxLineAscender) {
    	float value = paraSpace;
    	//Dropcap lines usually EXceed available space of the line 
    	//But we need to calc space after them based on the actual used space on the line
    	//So subtract the line ascender while no line has been counted yet
    	if(lineCount == 0) {
    		// The ascender is taken off only before the first counted line; once updateLineCount
    		// has run, the spacing is returned as given.
    		value -= maxLineAscender;
    	}
    	return value;
    }
    
    public void  updateLineCount(DocLayout layout) {
    	int size = 0;
    	Vector txtList = layout.currentTextList();
    	TextLayout tLayout = null;
    	if(txtList != null) {
    		size = txtList.size();
    	}
    	if((txtList != null) && (size > 0)) {
        	tLayout = (TextLayout) txtList.lastElement();
        	
    	}
    	if(tLayout != null) {
    		if(!layout.page.isVertical()) {
     			// In horizontal flow the line bottom is its top plus the descender, and
     			// dropThisLine compares that bottom against the drop end; in vertical flow only
     			// the line's y is used.
     			curPoint.y = tLayout.point.y + tLayout.maxLineDescender;
    		} else {
    			curPoint.y = tLayout.point.y;
    		}    		
    	}
    	lineCount++;
    }
    
    //For the lines occupied by the dropcap the text starts to the right of the dropcap:
    //the dropcap origin plus the dropcap width plus the distance from text
    public double dropCapColumn(double x) {
    	double newX = x;
    	// Lines below the drop extent, or a drop cap with no saved layout, keep the x they were
    	// given.
    	if(dropThisLine() && (txtLayout != null)) {
    		newX = origin.x + txtLayout.width() + para.dxaFromText;    		
    	}
    	    	   	
    	return newX;
    }
    
    public double inMargin(double  x, String text, TextProperties textProps) {    	
    	double newX = x;
    	if(type() != DROPCAP_INMARGIN) {
    		return newX;
    	}    	    	    	
    	//Here it might be better to use txtLayout width but 
    	//since it isn't currently reliable use textProps width to calculate
    	double tWidth = textProps.textWidth(text, true);	
    	
    	//Shift left by the letter width and the distance from text, but not past 0.
    	//The dropcap origin is moved along with it.
      	newX = x - (tWidth + para.dxaFromText);
      	if(newX < 0) {
      		newX = 0;
      	}
    	// The origin is moved too so that dropCapColumn places the following lines relative to the
    	// new margin position.
    	this.origin.x = newX; 
    	return newX;
    }
    
    public boolean dropThisLine() {
    	double endY = origin.y + para.lastLineHeight;  //The paragraph lastLine has now been calculated for us!!    	
    	// A negative paragraph height is the case where the previous paragraph's descender is
    	// added to the drop extent.
    	if(para.height < 0) {
    		//Include the previous paragraph's max descender in the dropcap extent
    		endY += prevMaxDescender;
    	}
    	boolean drop = false;
    	// The test is strict, so a line whose bottom lands exactly on endY is no longer dropped.
    	if(curPoint.y < endY) {
    		drop = true;
    	}
    	return drop;
    }     
    
    public int getLineCount() {
    	return lineCount;
    }    
     
	public void update(Coords point) {
		// Restarts the drop at a new point, and also forgets the state that was carried over from
		// the previous paragraph.
		origin = Coords.copy(point);
    	curPoint = point.copy();
    	prevMaxDescender = 0;
    	prevParagraph=null;
		
	}
	
	public double width() {
		double width = 0;
		if (txtLayout != null) {
		    width = txtLayout.width();
		}
		return width;
	}
	
	public double height() {   	    	    		     		 
		return para.lastLineHeight;
	}
   
    public boolean pointSpansHeight(Coords curPoint) {
    	
    	double endY = origin.y + height();
    	boolean spans = false;
    	if((curPoint.y >= origin.y) && (curPoint.y <= endY)) {
    		spans = true;
    	}
    	return spans;
    }
	   
	public double adjustHeight(DocLayout layout) {
		int pSpaceType = 0;
		if(prevParagraph != null) {
			pSpaceType = prevParagraph.lineSpacingType();
		}
		float adjust = 0;
		// Only applies when the previous paragraph uses spacing type 1 and did not advance past an
		// empty line; in every other case the adjustment is 0.
		if((pSpaceType == 1) && (prevParagraph != null) && (prevParagraph.emptyLineAdvance == false)) {
			float lHeight = layout.prevMaxDescender - layout.maxLineGap;			
			if(lHeight > 0) {				
				adjust = prevParagraph.computeSpacing(lHeight, 0, 0, 0, 0);
			}			
		} 
		return adjust;
	}

   public double fillHeight(TextLayout txtLayout) {
    	double fillHeight = 0;
    	if(txtLayout != null) {
        	fillHeight = txtLayout.maxLineAscender - txtLayout.maxLineGap;
    	}
    	return fillHeight;
    }   	
}
