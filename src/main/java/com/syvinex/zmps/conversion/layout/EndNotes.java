package com.syvinex.zmps.conversion.layout;

import java.util.Vector;

/**
 * Collects the endnote text and tables for one page; the separator line is drawn at most once per
 * reset, as tracked by the emitted flag.
 */
public class EndNotes {

	   public static final int  SEPARATOR = 0;
	   public static final int	CONTINUATION_SEPARATOR = 1;
	   public static final int	TEXT = 2;
	
	   Vector textList; 
	   Vector tableList;   
	   boolean  emitted = false; //Processed for current page? 
	   public int contentID;
	   public int endNoteType = TEXT;
	   DocLayout dl;
	   /**
	    * These flags are static, so they are shared by all instances until jobEnd or
	    * resetPageHasEndNoeRef clears them.
	    */
	   private static boolean continuationSeparator = false;//tracks whether a continuation separator is used
	   private static boolean pageHasEndNtRef = false; // true if page has an endnoteRefField
	   private Coords sepLineStart = null;
	   private Coords sepLineEnd = null;
	   private boolean continuedOnNextPage;
	   private int pageNum;
	   
	   //Constructor
	   public EndNotes(int cID, DocLayout dLayout, int pageNumber) {
		   textList = new Vector();
		   tableList = new Vector();
		   contentID = cID;
		   pageNum = pageNumber;
		   dl = dLayout;
		   
	   }//End CONSTRUCTOR
	   
	   public Coords position(PageLayout page) {
		   return new Coords(page.CurrentX, page.CurrentY);
	   }//End position

	   public void draw(DocLayout layout) {
		   // Cleared before the early returns, so a draw that is skipped leaves the next separator
		   // as an ordinary one.
		   continuedOnNextPage = false;
		   if(DocLayout.emitter.outputDisabled() == true) {
			   return;
		   }
		   if(emitted) {
			   return;
		   }
		   if(textList != null) {
			   if(textList.size() > 0) {
				   dl.emitter.setLineWidth(10.0);
				   dl.emitter.setRGBColor(0);
				   // The separator is drawn only if some line on the page was emitted;
				   // continuedOnNextPage then records that a full-width continuation separator may
				   // follow.
				   if(sepLineStart != null && sepLineEnd != null && hasOnlyNonEmittedText(textList) == false) {
					   dl.emitter.drawLine(sepLineStart, sepLineEnd);
					   continuedOnNextPage = true;				     
				   }					 
				   //Dump lines of text 
				   layout.dumpFittedText(textList, layout.currentHeight, true, true, false, 0.0, null, -1, -1, null);					   
			   }
		   }
		   if(tableList != null) {
			   layout.printTables(tableList, false);			   
		   }
		   emitted = true;
	   }
	   
	   private boolean hasOnlyNonEmittedText(Vector layoutList) {
		   boolean hasEmittedContent = false;
		   if(layoutList != null) {
			   for(int i = 0; i < layoutList.size(); i++) {
				   TextLayout text = (TextLayout) layoutList.elementAt(i);
				   if(text.emitted) {
					   hasEmittedContent = true;  
				   }
			   } //End for
		   }
		   return !hasEmittedContent;
	   }//hasOnlyNonEmittedText
	   
	   public static void prepForNextPage(Vector pageEndNotes, DocLayout docLayout) {
		   if(pageEndNotes.size() > 0) {
				   // The last endnote is reset, emptying its lists, before it is possibly kept as
				   // the carry-over entry.
				   EndNotes last = (EndNotes) pageEndNotes.lastElement();
				   last.reset();
				   pageEndNotes.removeAllElements();
				   //we only add the last endnote to the page endnote list in case it carries to 
				   //the next page
				   if(docLayout.currentLayoutBox() instanceof EndNotesBox) {
				     pageEndNotes.add(last);
				   }
		   }// End if there are endnotes
	   }//End prepForNextPage
	   
	   public void reset() {
		   emitted = false;
		   textList.removeAllElements();
		   tableList.removeAllElements();
		   sepLineStart = null;
		   sepLineEnd = null;
	   }//End reset
	      	   
	   public void processSeparator(DocLayout docLayout, boolean continuationSep) {
		   double prevParaAdjust = 0.0;
		   if(docLayout.prevParagraph != null) {
		       prevParaAdjust = docLayout.prevParagraph.lastLineSpacingAdjustment(false, false);			   
		   }
		   PageLayout curPage = docLayout.page;
		   double curX = docLayout.page.CurrentX;
		   double curY = docLayout.page.CurrentY;
		   // The separator only counts as a continuation when requested and when the previous draw
		   // actually drew a separator line.
		   boolean continuedSeparator = (continuationSep && continuedOnNextPage);
		   EndNotes.continuationSeparator = continuedSeparator;
		   //Word seems to use 1/3 Text_w		
		   double sepWidth = (curPage.Width - (curPage.getLeftMargin(curPage.getTextFlow()) + curPage.getRightMargin(curPage.getTextFlow())));
		   if(!continuedSeparator) {
			   // An ordinary separator spans a third of the text width, for example 9000 text
			   // width gives 3000, while a continuation separator spans the whole width.
			   sepWidth = sepWidth / 3.0;
		   }
		   TextProperties txtProps = new TextProperties(docLayout);
		   // A 12 pt Times New Roman line, 24 half-points, sets the separator height; the line is
		   // drawn at half that height and the current point moves down by all of it.
		   txtProps.halfPoints = 24;
		   txtProps.setRequestedTargetFontName("TimesNewRoman");
		   txtProps.initFontProperties();

		   double separatorHt = txtProps.height();
		   sepLineStart = new Coords(curX, curY + prevParaAdjust + separatorHt/2.0);
		   sepLineEnd = new Coords(curX + sepWidth, curY + prevParaAdjust + separatorHt/2.0);
		   docLayout.page.setCurrentPoint(docLayout, new Coords(curX, curY + separatorHt + prevParaAdjust));
		   
	   }// End processSeparator
	   
	   public static void jobEnd() {
		   EndNotes.continuationSeparator = false;
	   }
	   
	   static boolean pageHasEndnoteRef() {
			return pageHasEndNtRef;
		}
		
		//the ref field can be inside a hyperlink or something else ...
		//TODO .. better solution is to pack the endnoteRefield as an endnote item 
		//and emit it as part of the endnoteitem 
		public static void setPageHasEndNoteRef(TextProperties  myTextProps) {
			if(myTextProps != null) {
				String fieldID = myTextProps.getEndnoteRefID();
				if(fieldID != null) {
					pageHasEndNtRef = true;
				}
			}
		}
		
		public static void resetPageHasEndNoeRef() {
			pageHasEndNtRef = false;
		}


}//Class End
