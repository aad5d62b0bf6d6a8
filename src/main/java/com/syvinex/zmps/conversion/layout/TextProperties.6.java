package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.emitterapi.ITextProperties;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import java.util.Vector;

public class TextProperties implements ITextProperties {
	public boolean italic;
	public boolean phoneticGuide = false;
	public boolean isRuby = true;
	public int rgb;
	public DocLayout doc;
	private static int shiftY;

	private Coords getShadingSize(TextLayout layout, boolean empty, boolean lineShd,
			boolean gapFill, boolean paraShade, boolean lastShaded,
			boolean fullText, boolean padShading) {
		double pRight = layout.paragraph.borders.getPatternWidthTwips(3)/2.0;
		TextFlow txtFlow=TextFlow.HOR_LTR;
		if(layout.lBox!=null){
			txtFlow=layout.lBox.getTextFlow();
		}
		
		// Moves the pen back by the grid span before the text so shading starts at the grid cell
		// edge, not at the glyphs.
		Coords ptTmp = Coords.advance(layout.point,
				-layout.getGridSpanBeforeAfterText(),0,txtFlow);
		
		// The paragraph end is pulled in by half the width of border pattern 3 so shading stops at
		// the middle of that border line.
		Coords endPt = Coords.advance(layout.paragraph.endPoint.copy(),
				-pRight,0,txtFlow);
		double wid = 0.0;
		// Line shading runs from its start position right up to the pulled-in paragraph end.
		if (lineShd) {
			wid = endPt.txtAdvanceAxis(txtFlow) - getShadingStartPos(layout, empty, lineShd, gapFill,
						false, lastShaded, true, padShading).txtAdvanceAxis(txtFlow);
		} else {
			if (gapFill) {
				wid = ptTmp.txtAdvanceAxis(txtFlow)
						- getShadingEnd().txtAdvanceAxis(txtFlow);
			} else {
				wid = textWidth(layout.text,false);
				// Under snap-to-grid the measured glyph width is replaced by the width the layout
				// already stored.
				if(doc.page.snapToGrid(layout.lBox, layout.paragraph, layout.textProps)){
					wid=layout.textWidth;
				}
				// An empty run with a tab leader still shades up to the tab stop, but only when
				// the stop lies ahead of the pen in the text direction.
				if (wid == 0.0 && layout.tabLeader
						&&Coords.isAfterInTxtAxis(layout.tabPos,
								ptTmp.txtAdvanceAxis(txtFlow),txtFlow))
				{
					wid = layout.tabPos - ptTmp.txtAdvanceAxis(txtFlow);
				}
				if (paraShade) {
					wid+=ptTmp.txtAdvanceAxis(txtFlow) - getShadingStartPos(layout, empty, lineShd,
							gapFill, paraShade, lastShaded, true, padShading).txtAdvanceAxis(txtFlow);
				}
			}
			
			if (paraShade) {
				Coords startShd = getShadingStartPos(layout,
						empty, lineShd, gapFill, paraShade, lastShaded, true, padShading);
				// Paragraph shading is clipped so it never runs past the paragraph end.
				if(checkIfBeyondMargin(startShd,wid,endPt,txtFlow)){
					wid=endPt.txtAdvanceAxis(txtFlow)-startShd.txtAdvanceAxis(txtFlow);
				}
			}
			// Italic glyphs lean past their advance width, so run-level shading is widened by the
			// italic overhang.
			if (!paraShade && italic && fullText) {
				double italicExtra = layout.getItalicExtra();
				wid += italicExtra;
			}
		}
		double yExt = layout.topBottomHt;
		
		if (paraShade) {
			double shadingAdjustmentY = getShadingAdjustmentY(layout, lastShaded);
			yExt+= shadingAdjustmentY;
			if(layout.paragraph.lastBeforeBorder&&layout.lineNo== layout.paragraph.lineCount){
				yExt+=layout.paragraph.text2bottom;
			}
		} else if(!gapFill){
			// A line with only an inline image has no text height, so the baseline height is used.
			if (yExt == 0.0 && layout.baselineHeight > 0 && layout.hasInlineImage){
				yExt = layout.baselineHeight;
			}
			if (layout.paragraph.dropCapHandler != null) {
				yExt = (float) layout.paragraph.dropCapHandler
						.fillHeight(layout);
			}
		}
		// orient the extents along the text flow of the box
		if(txtFlow.isVertical()){
			if(txtFlow.isTxtFlowBotToTop(true)){
				if(wid>0.0){
					wid=-wid;
				}
			}else if(wid<0.0){
				wid=-wid;
			}
			if(txtFlow.isLineFlowRightToLeft()){
				if(yExt>0.0){
					yExt=-yExt;
				}
			}else if(yExt<0.0){
				yExt=-yExt;
			}
			return new Coords(yExt,wid);
		}
		// In horizontal flow only a right-to-left line flow makes the width negative.
		if(txtFlow.isLineFlowRightToLeft()&&wid>0.0){
			wid=-wid;
		}
		return new Coords(wid, yExt);
		
	}

	/**
	 * Returns true when start plus width passes the end point; for bottom-to-top text the
	 * comparison is reversed because positions decrease along the text.
	 */
	private boolean checkIfBeyondMargin(Coords startShd, double wid,
			Coords endPt,TextFlow txtFlow) {
		
		Coords test=Coords.advance(startShd.copy(), wid,0,txtFlow);
		double txtAdv=test.txtAdvanceAxis(txtFlow);
		double margVal=endPt.txtAdvanceAxis(txtFlow);
		if(txtFlow.isTxtFlowBotToTop(true)){
			if(txtAdv<margVal){
				return true;
			}
		}
		else{
			if(txtAdv>margVal){
			      return true;
			}
		}
		return false;
	}

	private EquationBox inlineEquProps(TextLayout layout) {
		EquationBox equProps = null;
		LayoutBox lBox = layout.lBox;
		if (lBox != null && lBox.isEquationBox()) {
			equProps = (EquationBox) lBox;
		}
		return equProps;
	}

	/**
	 * Returns null when no equation is found on the line; otherwise x is the smallest top and y
	 * the tallest equation height found.
	 */
	private Coords checkTextList(DocLayout doc,TextLayout layout, double matchTop, double matchBottom)  {
		Coords height = null;
		int tSize = 0;
		TextLayout tmpLayout = null;
		TextLayout lastTextLayout = null;
		TextLayout tILayout = null;
		EquationProperties tmp = null;
		double tempy = 0;
		if (doc != null && doc.textList != null) {
			tSize = doc.textList.size();
			for (int ii = 0; ii < tSize; ii++) {
				tmpLayout = (TextLayout) doc.textList.elementAt(ii);
				// Printed layouts that are on another line or are not equations are only
				// remembered as the preceding layout and skipped.
				if (tmpLayout.printed&&(layout.lineTop != tmpLayout.lineTop ||(tmpLayout.inlineProps == null||!(tmpLayout.inlineProps instanceof EquationProperties) ))) {
					tILayout = tmpLayout;
					continue;
				}

				// A layout that is both left of and below the previous one has wrapped to a new
				// line, so the search ends there.
				if (lastTextLayout != null
						&& lastTextLayout.point.x > tmpLayout.point.x
						&& tmpLayout.point.y > lastTextLayout.point.y) {
					// stop the search and use the values found so far
					return height;
				}
				if (tmpLayout.inlineProps != null &&tmpLayout.inlineProps instanceof EquationProperties) {
					tmp = (EquationProperties) tmpLayout.inlineProps;
				} else if (tILayout != null
						&& tILayout.inlineProps != null
						&& tILayout.inlineProps instanceof EquationProperties) {
					// An equation from an earlier layout applies only to layouts on the same or an
					// earlier line number.
					if(tmpLayout.lineNo>tILayout.lineNo){
						lastTextLayout=tmpLayout;
						continue;
					}
					tmp = (EquationProperties) tILayout.inlineProps;
				}
				if (tmp != null&&tmp.equationList!=null){
					if(height==null)
						height=new Coords(matchTop,0);
					
					tempy=tmp.minimumY();
					
					if (tempy < matchTop && tempy < height.x)
						height.x=tempy;
					height.y = Math.max(height.y, tmp.height()+ tmp.getMaxLineDescender());
				
					if(tmp.defTextProps==null)
						height.y=matchBottom;
					
					// Phonetic ruby equations replace the accumulated extents with their own
					// height and origin.
					if(tmp!=null&&isRuby&&tmp.isPhonetic()){
						height.y=tmp.heightValue+tmp.savedPrevDesc;
						height.x=tmp.origin.y;
					}
					if(layout.textProps.equType==3){
						height.y=0;
					}
				} 
				// Cleared every pass so an equation found for one layout is never reused for the
				// next.
				tmp=null;
				lastTextLayout = tmpLayout;
			}
		}
		return height;
	}
	private Coords checkVerticalTextList(DocLayout doc,TextLayout layout,LayoutBox lBox, double matchLeft, double matchRight)  {
		Coords ht = null;
		int tSize = 0;
		TextLayout tmpLayout = null;
		TextLayout lastTextLayout = null;
		TextLayout tILayout = null;
		EquationProperties tmp = null;
		Vector templist = null;
		boolean fequ = false;
		// Table cells and drawing items search their own text list; everything else searches the
		// whole document list.
		if(lBox!=null&&lBox.textList()!=null&&((lBox instanceof TableCellBox)||(lBox instanceof DrawItemBox))){
			templist = lBox.textList();
		}else{
			templist = doc.textList;
			fequ=true;
		}
		
		if (templist != null) {
			tSize = templist.size();
			double tempadj=0;
			for (int ii = 0; ii < tSize; ii++) {
				tmpLayout = (TextLayout) templist.elementAt(ii);
				// The largest descender seen so far is added as a base to the ruby height.
				tempadj=Math.max(tempadj,tmpLayout.maxLineDescender);
				if (layout.lineTop != tmpLayout.lineTop &&!phoneticGuide) {
					continue;
				}

				if (tmpLayout.inlineProps != null &&tmpLayout.inlineProps instanceof EquationProperties) {
					tmp = (EquationProperties) tmpLayout.inlineProps;
				} else if (tILayout != null
						&& tILayout.inlineProps != null
						&& tILayout.inlineProps instanceof EquationProperties) {
					if(tmpLayout.lineNo>tILayout.lineNo){
						lastTextLayout=tmpLayout;
						continue;
					}
					tmp = (EquationProperties) tILayout.inlineProps;
					
				}
				if (tmp != null&&tmp.equationList!=null&& tmp.rootItem()!=null&&tmp.rootItem() instanceof EquationPhonetic){
					if(ht==null)
						ht=new Coords(matchLeft,matchRight);
					
					EquationPhonetic eq=(EquationPhonetic)tmp.rootItem();
					double temph=0;
					if(eq.equationList!=null){
						int eqListSize=eq.equationList.size();
						temph=tempadj;
						for(int ind=0;ind<eqListSize;ind++){
							temph+=((EquationElement)eq.equationList.get(ind)).height;
						}
					}
				
					if(tmp!=null&&isRuby&&tmp.isPhonetic()&&temph>0){
						ht.y=temph;
						ht.x=tmp.origin.x;
					}
				} 
				tmp=null;
				lastTextLayout = tmpLayout;
			}
			
		}
	return ht;
}
	private boolean tooDark(int col){
		 // Colour ints are packed with red in the low byte, green in bits 8-15 and blue in bits
		 // 16-23.
		 int r =col		 & 0x000000ff;
		 int g =(col >> 8)	 & 0x000000ff;
		 int b =(col >> 16) & 0x000000ff;
		 
		// Weighted brightness 5r+10g+2b has a maximum of 17*255 = 4335; below 1016 counts as dark.
		// Only Word, or Excel at version 2003 or older, can report dark; every other application
		// gets false.
		return ApplicationInfo.isWord()||(ApplicationInfo.isExcel()&&ApplicationInfo.version<=2003) ? (5*r+10*g+2*b<1016):false ;
	}
	
	private int mixedColor(int rgb1,int rgb2,double bias){
		// A colour of -1 means unset: the other colour then takes all the weight, and if both are
		// unset the result is white (0xffffff).
		if(rgb2==-1)bias=1;
		if(rgb1==-1)bias=0;
		
		int rgb=0x0ffffff;
		 if(rgb1!=-1||rgb2!=-1){
		 // Each channel is blended separately and truncated, e.g. r 200 and 100 at bias 0.25 gives
		 // 50+75 = 125.
		 int r =(int)((rgb1 & 0x000000ff)*bias+(rgb2 & 0x000000ff)*(1-bias));
		 int g =(int)(((rgb1>>8) & 0x000000ff)*bias+((rgb2>>8) & 0x000000ff)*(1-bias));
		 int b =(int)(((rgb1>>16) & 0x000000ff)*bias+((rgb2>>16) & 0x000000ff)*(1-bias));
		 
		 rgb=(b<<16)+(g<<8)+r;
		 }
		 return rgb;
		//this color will be packed r then g then b
	}
    /**
     * Draws a character border. A border still open on the current line is drawn as separate
     * segments, and setDrawingTextBorder records whether a box is still being drawn.
     */
    static void handleTextBorder(TextLayout layout,DocLayout doc,boolean drawingBorder,boolean doc_inEquation){
    	if(layout.textProps==null){
    		return;
    	}
    	BorderProperties border=layout.textProps.charbox;
    	double w=layout.textProps.textWidth(layout.text,false);
        double h=layout.topBottomHt;
        double y=layout.lineTop;
    	double x=layout.point.x;
    	double lineBot=layout.lineBottom;
    	boolean vert=false;
    	// Returns before anything is drawn when the layout says to ignore the text border.
    	if(layout.getIgnoreTextBorder())return;
    	if(layout.textProps.translationForEffects!=null){
    		x+=layout.textProps.translationForEffects.x;
    		y+=layout.textProps.translationForEffects.y;
    		lineBot+=layout.textProps.translationForEffects.y;
    	}
    	
    	// In vertical flow the line height becomes the box width, negated for right-to-left lines,
    	// and the text width becomes the box height.
    	if(layout.lBox != null&& layout.lBox.getTextFlow().isVertical()){
    		TextFlow tFlow=layout.lBox.getTextFlow();
    		
    		//layout width would be topBottomHt
    		w=layout.topBottomHt;
    		if(tFlow.isLineFlowRightToLeft())w=-w;
    		h=layout.textProps.textWidth(layout.text,false);
    		y=layout.point.y;
    		if(layout.applyTxtAxisAdjust()){
    			y-=layout.getTxtAxisAdjust();
    		}
    		x=layout.lineTop;
        	lineBot=y+h;
    		vert=true;
    	}
    	
    	FillProperties fprs=new FillProperties();
    	fprs.foregroundColor=-1;
    	fprs.backgroundColor=-1;
    	// Nothing is drawn inside an equation.
    	if(doc_inEquation){
    		return;
    	}
    	if(drawingBorder||!layout.lastWithTextBorder|| doc_inEquation){
    		
    		double boxBorderWidth=0.0;
    		if (layout.textProps.charbox!=null) boxBorderWidth=layout.textProps.charbox.getPatternWidthTwips();
    		// Lines are moved down by half the border width so the stroke sits inside the box.
    		Coords c1=new Coords(x,y+boxBorderWidth/2.0);
    		Coords c2=new Coords((x+w),y+boxBorderWidth/2.0);
    		
    		Coords rightTop=new Coords(c2.x,c2.y);
    		Coords rightBottom=new Coords(c1.x+w,lineBot+boxBorderWidth/2.0);
    		Coords leftTop=new Coords(c1.x,c1.y);
    		Coords leftBottom=new Coords(x,lineBot+boxBorderWidth/2.0);
    		
    		int rgb=0;
    		if (layout.textProps.charbox!=null) rgb=layout.textProps.charbox.rgb;
    		
			DocLayout.emitter.setLineWidth(boxBorderWidth);
			// gsave and grestore enclose the colour change so it does not affect later drawing.
			DocLayout.emitter.gsave();
			
			DocLayout.emitter.setRGBColor(rgb);
			if(!vert){
				if(!doc_inEquation){
					DocLayout.emitter.drawLine(leftTop, rightTop,true);
					DocLayout.emitter.drawLine(leftBottom, rightBottom, true);
				}
				// The last bordered run closes the box with its far side.
				if(layout.lastWithTextBorder){
					
					if(!doc_inEquation){
						DocLayout.emitter.drawLine(rightBottom, rightTop, true);
					}
						setDrawingTextBorder(false); // no longer drawing a box if doing borders
				}else if(!drawingBorder){
					// On a run that opens a box the leading side is drawn and the box is marked as
					// still open.
					c2.x=x;
					c2.y=y;
					if(!doc_inEquation){
						DocLayout.emitter.drawLine(leftBottom, c2,true);
					}
					setDrawingTextBorder(true);
				}
			}else{
				if(!doc_inEquation){
					DocLayout.emitter.drawLine(leftBottom, leftTop, true);
					DocLayout.emitter.drawLine(rightBottom, rightTop, true);
				}
				if(layout.lastWithTextBorder){
					if(!doc_inEquation){
						DocLayout.emitter.drawLine(leftBottom, rightBottom, true);
					}
					setDrawingTextBorder(false); // no longer drawing a box if doing borders
				}else if(!drawingBorder){
					c2.x=x;
					c2.y=y;
					if(!doc_inEquation){
						DocLayout.emitter.drawLine(leftTop, rightTop, true);
					}
					setDrawingTextBorder(true);
				}
			}
			
			DocLayout.emitter.grestore();	
		}else{
			border.drawBorderBox(x, y, w, h, border, border, border, border, border, border, null, null, 0, DocLayout.emitter, fprs, null, doc, 0.0, null);
		}
    }

}
