package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.emitterapi.IDocLayout;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import java.util.Vector;

public class DocLayout implements IDocLayout
{
	float prevMaxDescender=(float)0.0; // max descender of the previous line, for vertically aligning fonts

	float prevMaxLineGap=(float)0.0;

	boolean hardLineBreakIn;

	public boolean tabPending;

	public PageLayout page;
	
	public ParagraphProperties paragraph;

	public static IEmitter emitter;
	public TextProperties textProps;
	public Vector textList;

	public short state;
	public DocumentState docState;
	private int storyInd=-1;

	public Vector tableList;	 // Vector of TableProperties
	public Vector equationList;	 // Vector of EquationProperties

	public Vector boxList;		 // Vector of BoxProperties
	public Vector nonBehindTextBoxList;	
	public Vector behindTextBoxList;	

	public ParagraphProperties prevParagraph;
	public Vector storiesList; // Vector of StoryProperties
	public Vector footnotesList;
	Vector docEndNotes;

	
	Vector docComments;

	public boolean multiPass=true;
	
	public  Vector currentTableList()
	{
		Vector list=null;
		int size=activeSize();
		// Searches the active boxes from innermost to outermost, so the nearest box that owns a
		// table list wins; falls back to the document-level list when none does.
		for(int i=size-1;i>=0;i--){
			LayoutBox lbox=activeGet(i);
			list=lbox.tableList();
			if(list!=null)
				break;
		}
		if(list==null)
			list=tableList;
		return list;
	}

	public  Vector currentEquationList()
	{
		Vector list=null;
		int size=activeSize();
		// Same innermost-first search as currentTableList, falling back to the document-level
		// equation list.
		for(int i=size-1;i>=0;i--){
			LayoutBox lbox=activeGet(i);
			list=lbox.equationList();
			if(list!=null)
				break;
		}
		if(list==null)
			list=equationList;
		return list;
	}

	// Returns the Vector the text should be laid out into.
	public Vector currentTextLayout()
	{
		Vector list=textList;
		TableProperties table=null;
		int tNum;
		CellProperties cell;
		BoxProperties box;
		DrawingProperties dBox;
		DrawingProperties item;
		StoryProperties story;
		EquationProperties eq;
		EquationItemProperties eqItem;
		// With multiPass set, the text list comes only from currentTextList() and none of the
		// table, box, equation or story rules below apply.
		if(multiPass){
			list=currentTextList();
			return list;
		}
		// Table, box list and equation are checked in that order and only the first match is used;
		// an existing boxList, even empty, keeps an equation from being reached.
		if(tableList !=null && tableList.size()>0){
			tNum=tableList.size()-1;
			table=(TableProperties)tableList.elementAt(tNum);
			cell=table.row.currentCell();
			list=cell.textList;
			box=currentBox();
			if(box!=null && box.drawing!=null){
				item=box.currentItem();
				if(item!=null)
					list=item.textList;
			}	
		}else if(boxList !=null){
			box=currentBox();
			if(box!=null && box.drawing!=null){
				dBox=box.currentItem();
				if(dBox!=null)
					list=dBox.textList;
			}	
		}else if(equationList!=null  && equationList.size()>0){
			tNum=equationList.size()-1;
			eq=(EquationProperties)equationList.elementAt(tNum);
			tNum=eq.equationList.size()-1;
			eqItem=(EquationItemProperties)eq.equationList.elementAt(tNum);
			list=eqItem.getTextList();
		}
		// An open story overrides every list chosen above, so story text never lands in a table
		// cell, box or equation.
		if(storyInd>=0){
			story=(StoryProperties)storiesList.elementAt(storyInd);
			list=story.textList;
		}
		return list;
	}

	// Does not create the list if it doesn't exist
	private Vector currentBoxList()
	{
		Vector list=boxList;
		TableProperties table=currentTable();
		if(table !=null){
			CellProperties cell=table.row.currentCell();
			list=cell.boxList;
		}	
		return list;
	}
	
	public Vector currentBehindTextBoxList()
	{
		Vector list=behindTextBoxList;
		// Inside a table cell box the cell's own list is created on first use, so callers never
		// get null there; outside a cell the document-level list is returned and may be null.
		TableCellBox cellBox=currentTableCellBox();
		if(cellBox!=null){
			if(cellBox.cell.behindTextBoxList==null)
				cellBox.cell.behindTextBoxList=new Vector();
			list=cellBox.cell.behindTextBoxList;
		}
		return list;
	}
	
	public Vector currentNonBehindTextBoxList()
	{
		Vector list=nonBehindTextBoxList;
		TableCellBox cellBox=currentTableCellBox();
		if(cellBox!=null){
			if(cellBox.cell.nonBehindTextBoxList==null)
				cellBox.cell.nonBehindTextBoxList=new Vector();
			list=cellBox.cell.nonBehindTextBoxList;
		}
		return list;
	}
	
	private void setBoxList(Vector bList)
	{
		Vector tList=currentTableList();
		int tNum;
		TableProperties table;
		// When a table is open the list goes to the last table's current cell; otherwise it
		// replaces the document-level box list.
		if(tList !=null && tList.size()>0){
			tNum=tList.size()-1;
			table=(TableProperties)tList.elementAt(tNum);
			table.updateCellBoxList(bList);
		}else{	
			boxList=bList;
		}
	}

	
	// True for hyphen, em dash and en dash.
	boolean breakingHyphen(char charCode){
		boolean result=false;
		if(charCode=='-' || charCode==0x2014 || charCode==0x2013)
			result=true;
		return result;
	}

	// Peek ahead to see if the word continues up to a hyphen.
	boolean hasHyphen(String text,int ind){
		boolean result=false;
		char code='\0';
		// Stops at the first hyphen or space; code then holds the stopping character, or the last
		// character if neither was found, or '\0' when ind is at or past the end.
		for(int i=ind; i<text.length(); i++){
			code=text.charAt(i);
			if(breakingHyphen(code) || code==' ')
				break;
		}
		if(breakingHyphen(code))
			result=true;
		return result;
	}

	float advanceWidth(int charCode )
	{
		float lCharWidth;
		float lAdvanceWidth=0;
	
        short fixedPitch=textProps.getTargetFontStyle().getFixedPitch();
       
    	TextFlow textFlow=TextFlow.HOR_LTR;
		textProps.getTargetFontFamily();
		LayoutBox lBox=null;
		
		float maxAsc;
		float maxDesc;
    	if(activeSize()>0){
			lBox=activeGet();
			textFlow=lBox.getTextFlow();
		}
    	
    	maxAsc=textProps.getMaxAscender(false);
		maxDesc=textProps.getMaxDescender(false);
		// The font's ascender and descender are capped by the values stored on the text
		// properties; stacked text ignores the font values entirely.
		if(maxAsc>textProps.maxAscender)
			maxAsc=textProps.maxAscender;
		if(maxDesc>textProps.maxDescender)
			maxDesc=textProps.maxDescender;
		
		if(lBox!=null && lBox.isStackedText()){
			maxAsc=textProps.maxAscender;
			maxDesc=textProps.maxDescender;
		}
		
		lCharWidth=textProps.glyphWidthTwips(charCode);
	
		if(ApplicationInfo.isPowerPoint() && textFlow==TextFlow.TB_RTL ){
			String fName=textProps.getTargetFontFamily().getWinName();
			// For a vertical right-to-left PowerPoint flow, U+3002 in a proportional font that is
			// not vertical writing takes a full em-box advance (ascender plus descender), except
			// for fonts whose name contains "MS-P" or "Mincho".
			if(fixedPitch==0 && !textProps.verticalWriting && charCode==0x3002 && !fName.contains("MS-P") && !fName.contains("Mincho"))
				lCharWidth=maxAsc+maxDesc;
		}
		
		
		
		boolean katakana=false;
	
		// In vertical writing the advance is the glyph height, not its width; horizontal text
		// inside a vertical box keeps its normal width.
		if((lBox==null || !lBox.isHorInVertBox()) && advanceByHeight()){
			if(paragraph.asianTypo!=null){
				katakana=AsianTypography.isKatakana(charCode);
				}
			lCharWidth=maxAsc+maxDesc;
			if(ApplicationInfo.isWord() && paragraph.asianTypo!=null){
				if(fixedPitch==0){
					lCharWidth=paragraph.asianTypo.verticalAdvanceWidthWord(textProps,lBox,charCode,lCharWidth,maxAsc,maxDesc);
					Log.logPrintf(3,"Unicode:%x vertical width = %2.2f\n",charCode,lCharWidth);
				}
			}
			if(ApplicationInfo.isPowerPoint()){
			if(paragraph.asianTypo!=null&& textIsStacked() &&fixedPitch==0){
				lCharWidth=paragraph.asianTypo.verticalAdvanceWidth(textProps,charCode,lCharWidth,maxAsc,maxDesc);
				}else if(katakana){
				lCharWidth=maxAsc;
			
			}
			}
			if(textProps.isVerticalWriting()){
				double tScaleY;
				// Scales are swapped for vertical glyphs, except for horizontal text in a vertical box
				if(currentTextFlow(true).isVertical() && (currentLayoutBox()==null || (currentLayoutBox()!=null && !currentLayoutBox().isHorInVertBox())))
					textProps.swapScaleForVerticalGlyphs();

				tScaleY=textProps.scaleY;
				// After the scale swap, scaleY stretches the vertical advance, e.g. an advance of
				// 240 with scaleY 0.5 becomes 120.
				lCharWidth=(float)(lCharWidth*tScaleY);
			}
			lBox=currentLayoutBox();
		}
		
		
		lAdvanceWidth+=lCharWidth;

		// Add the character pitch when the character grid is on.
		if(page.grid==1 && page.useCharacterGrid(currentLayoutBox(),paragraph,textProps)&& !page.isSnapToChar() && textProps.getFitTextWidth()==(double)0.0){
			textProps.charPitchDelta=textProps.charPitch;
			if(isBalanceSingleByteAndDoubleByteWidth(currentLayoutBox()) && textProps.getFixedPitch()==0
					  && AsianTypography.glyphNeedsSBDBAdjust(charCode) && AsianTypography.checkIfSBDBApplicableFont(textProps)){
				 // Balanced single/double-byte width gives these glyphs half the pitch, e.g. a
				 // pitch of 200 adds 100.
				 textProps.charPitchDelta/=2.0;
			}
			lAdvanceWidth+=textProps.charPitchDelta;
			}
		// Negative letter spacing is applied only when its magnitude does not exceed the advance,
		// so the total never goes below zero; e.g. an advance of 100 with spacing -150 keeps 100.
		if(textProps.spaceAfter>0 || Math.abs(textProps.spaceAfter)<=lAdvanceWidth)
			lAdvanceWidth+=textProps.spaceAfter;
		lAdvanceWidth+=paragraph.charSpacing;
		// Excel vertical text ignores all the above and advances by the text height.
		if(advanceByHeight() && ApplicationInfo.isExcel())
			lAdvanceWidth=textProps.height();
		
		if(page.snapToGrid(currentLayoutBox(),paragraph,textProps)){
			if(!TextProperties.glyphIsBreakable(this,charCode)){
				// Only glyphs that cannot be broken snap to the character grid.
				lAdvanceWidth=(float)page.getCharGridWidth(lAdvanceWidth,currentLayoutBox(),false);
			}
		}
		return lAdvanceWidth;
	}


	boolean advanceByHeight()
	{
		boolean height=false;
		TextFlow textFlow=page.getTextFlow();
	
		LayoutBox lBox=currentLayoutBox();
		if(lBox!=null)
			textFlow=lBox.getTextFlow();
			
		if(textFlow.isVertical()&& textProps.verticalWriting)
			height=true;
		
		return height;
	
	}

	public boolean footnoteOK(TextProperties tProps)
	{
		boolean ans=true;
			if(activeSize()>0){
				ans=false;
				Log.logPrintf(1,"!!! Skipping footnote in box\n");
			}
			if(page.getTextFlow().isVertical()){
				ans=false;
				Log.logPrintf(1,"!!! Skipping footnote on rotated page\n");
			}
		
		
		return ans;
	}



	public boolean sectionEndNotesStart(int cID,int type){
		
		Coords point;
		FootnoteBox fBox;
		FootnoteProperties fProps=null;
		EndNotes sectionEndNote;
		int pageNum=page.pageCount;
		int column=page.currentColumn;
		EndNotesBox lEBox;
		// The new footnote's reference position starts 1440 twips, one inch, below the current
		// line.
		int referenceFudge=1440;
		
		if(type==1){
			if( footnotesList == null ) {
				footnotesList = new Vector();
			}else{
				// Reuses the current footnote when one exists, so several references can share it.
				fProps=FootnoteProperties.getCurrent(); //previous footnote on vector
			}
			if(fProps==null){
				fProps=new FootnoteProperties(this,pageNum,column,page.CurrentY+referenceFudge);
				footnotesList.add(fProps);
			}
			fProps.currentSavePoint(new Coords(page.CurrentX,page.CurrentY));
			point=new Coords(page.CurrentX,page.CurrentY);
			point=fProps.getFlowPosition(point,page);
			page.setCurrentPoint(this,point);
			// Footnote text is laid out with the emitter suppressed; sectionEndNotesEnd with type
			// 1 turns it back on and restores the position and paragraph pushed here.
			suppressEmitter(true);
			fBox=new FootnoteBox(fProps);
			activeAppend(fBox);
			fProps.storeState(this);
			resetContextSwitchState();
			paragraphPush();
			return false;
		}else{ // end notes
			if(docEndNotes == null ) {
				docEndNotes = new Vector();
			}
	
			sectionEndNote=new EndNotes(cID,this,page.pageCount);
			 lEBox=new EndNotesBox(sectionEndNote);
			 activeAppend(lEBox);
 			docEndNotes.add(sectionEndNote);
 			sectionEndNote.processSeparator(this,false);
 			prevParagraph=null;
 			// End notes start a fresh flow, so spacing carried over from the previous line is
 			// cleared.
 			prevMaxDescender=(float)0.0;
 			prevMaxLineGap=(float)0.0;
			return false;
		}
	}
	
	
	public boolean sectionEndNotesEnd(int contentID,int type){

		LayoutBox box;
		FootnoteProperties fProps;
		FootnoteBox fBox;
		if(type==1){
			boolean ok=false;
			if(activeSize()>0){
				box=activeGet();
				if(box instanceof FootnoteBox){
					ok=true;
					fBox=(FootnoteBox)box;
					fProps=fBox.fProps;
					fProps.restoreState(this);
					page.saveX=page.CurrentX=fProps.savePoint.x;
					page.saveY=page.CurrentY=fProps.savePoint.y;
					activeRemove();
				}
			}
			if(!ok)
				Log.logPrintf(1,"!!! Can't pop footnote end; possible state problem\n");
			suppressEmitter(false);
			paragraphPop();
		
		}else{
			// For end notes the top active box is removed without checking it is an EndNotesBox.
			activeRemove();
		}
		
		return false;
	
	}
	

	public boolean commentLine()
	{	
		PageLayout curPage;
		double curX, curY;
		curPage=page;
		curX=curPage.CurrentX;
		curY=curPage.CurrentY;
		curX=2500;  // TODO: place the comment line at its real position
		curY=1500;
		Coords sepLineStart=new Coords(curX,curY);
		Coords sepLineEnd=new Coords(curX+5000,curY);
		emitter.setLineWidth(10.0);
		emitter.setRGBColor(255);
		emitter.drawLine(sepLineStart,sepLineEnd);
		
		return false;
	}
	
	
	public boolean sectionCommentStart(int cID,int type){

		if( docComments == null ) {
			docComments = new Vector();
		}
		return false;
	}
	
	
	public boolean sectioncommentsEnd(int contentID,int type){
	
		
		
		return false;
	
	}
	//========================================================================
//	Start a new text story
//========================================================================
	
	public boolean sectionStoryStart(int index, int contentID)
	{
		// Outside story replay, stories are skipped unless this is the first section or a break
		// code is set.
		if(!ContentBuffer.replayingStories && page.breakCode==0 && page.currentSection!=0)
			return false;

		Vector currentStoryList=null;
		StoryProperties story;
		StoryBox sBox;
		Coords point;
		
		story= new StoryProperties(index,this);
		story.contentID=contentID;
		story.flowState=new FlowState(this);
		DocumentState docState=this.docState;			
		state = 15;
		if( storiesList == null ) {
			storiesList = new Vector();
			// Stories are stored by index, so the list is pre-sized with null slots; an index of 6
			// or more throws.
			storiesList.setSize(6); // six story slots; unused ones stay null
		}
			
		currentStoryList=storiesList;

		story.currentSavePoint(new Coords(page.CurrentX,page.CurrentY));
	
		currentStoryList.setElementAt(story,index);
		storyInd=index;
		
		suppressEmitter(true);
		sBox=new StoryBox(story);
		activeAppend(sBox);
		storePageContent(story,contentID,state);
		point=new Coords(page.CurrentX,page.CurrentY);
		point=story.position(point,page);
		prevMaxDescender=(float)0.0;
		page.setCurrentPoint(this,point);
		return true;
	}
		
	public void sectionStoryEnd()
	{
		Vector currentStoryList=null;
		StoryProperties story;
		double	maxY;  // bottom of story;
		
		currentStoryList=storiesList;
		story=null;
		Log.logPrintf(3, "Story End:%d\n",storyInd);
		if(storyInd>=0 && currentStoryList != null){
			story=(StoryProperties)currentStoryList.elementAt(storyInd);
			}

		if(story!=null){
			if(!story.isHeader()){
				story.setFooterVerticalBottom(this);
				story.shiftLayoutBoxesVertically(this);
			}

			maxY=story.maxY(this);

			page.saveX = page.CurrentX = story.savePoint.x;
			// A header that ends below the top margin and belongs to the current page keeps the
			// flow pushed down; otherwise the flow returns to where the story began.
			if(!story.isHeader() || maxY< page.getTopMargin(page.getTextFlow()) || page.ignoreHeaderIntrusion() || !story.isCurrentPageContent(page.sectionPageNum,this) ){
				page.saveY = page.CurrentY = story.savePoint.y;
				if(page.numColumns>1)
					page.columnY=page.CurrentY;
			}

			if(story.isCurrentPageContent(page.sectionPageNum,this)){
				story.repositionMarginRelLayoutBoxes(behindTextBoxList,this);
				story.repositionMarginRelLayoutBoxes(nonBehindTextBoxList,this);
			}
			
			page.setSectionStartPos();
			page.lineCount=0;
			   prevMaxDescender=(float)0.0;
			   prevMaxLineGap=(float)0.0;
			   prevParagraph=null;
				tabPending=false;
		}
		if(!ContentBuffer.replayingStories)
			page.setSectionLineCount(0);
			
		storyInd=-1;
		
		suppressEmitter(false);
		activeRemove();
		// Whatever the story did, the point is reset to the page's top-left margin afterwards.
		page.setCurrentPoint(this,new Coords(page.pageLeftMargin(page.getTextFlow()),page.pageTopMargin(this)));

	}



	// Uses the text flow to find the end of line in all text flows.
	boolean endOfLine(Coords inPoint,double margin)
	{
		TextFlow textFlow=currentTextFlow(false);
		boolean lineBreak=false;
		// Inside a box its wrapText flag decides whether text wraps at the margin,
		// unless a hard line break is pending.
		boolean wrapText=true;
		double position=inPoint.x;
		LayoutBox lBox=currentLayoutBox();
		if(lBox!=null){
			// Outside any box the x coordinate is used even for a vertical flow.
			if(textFlow.isVertical())
				position=inPoint.y;
			wrapText=lBox.wrapText();
		}
		if(wrapText ||  hardLineBreakIn)
			lineBreak=Coords.isAfterInTxtAxis(position, margin, textFlow);
		return lineBreak;
	}
}
