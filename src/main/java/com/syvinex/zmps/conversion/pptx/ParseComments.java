/*
 * Reads a slide's comments part with a SAX parser and then writes those comments into a content
 * buffer as formatted text. The constructor runs the parse at once; when the comment list element
 * closes, `endElement` replaces the empty `commentList` with the parsed comments.
 * `dispatchComment` then draws a "Slide n" header with a rule in section stories 0 and 1, followed
 * by one paragraph per comment. `cb` is never assigned here, so it must be set before
 * `dispatchComment` or `drawHeader` is called.
 */
package com.syvinex.zmps.conversion.pptx;

import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTComment;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTCommentList;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.layout.BoxProperties;
import com.syvinex.zmps.conversion.layout.DocLayout;
import com.syvinex.zmps.conversion.layout.DrawingItem;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.PageLayout;
import com.syvinex.zmps.conversion.layout.ParagraphProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class ParseComments implements ISAXEventListener {
	
	public List<CTComment> commentList = new ArrayList<CTComment>();
	private Pptx2PS pptx2PS;
	private static final int cw1 = 1440;
	private static final int cw2 = 11520;
	
	public ContentBuffer cb;
	
	/**
	 * Parsing happens inside the constructor, so `endElement` may already have filled
	 * `commentList` before the constructor returns; only end-of-element events are routed to this
	 * listener.
	 */
	public ParseComments (Pptx2PS pptx, IOpcPart commentsPart) {
		pptx2PS = pptx;
		SAXContentHandler saxHandler = new SAXContentHandler();
        saxHandler.enableUnsupportedIgnore();
        saxHandler.setListenerEndElement(this, 24, ElementNames.fromInt(755));
        saxHandler.parse(commentsPart);
	}
	
	@Override
	public void startElement(SAXContentHandler sch)
    {
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
        // There are no cases here, so every start event that arrives only logs a message.
        switch(ehTracker.elementId.ordinal()) {
            default:
               Log.logPrintf(2, "ParseComment: Unknown Element\n"); 
        }
    }
	
	 @Override
	 public void endElement(SAXContentHandler sch)
	 {
		 SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
		 switch(ehTracker.elementId.ordinal()) {
		 case ElementNames.ID_cmLst:{
			 CTCommentList eh = (CTCommentList) ehTracker.elementHandler;
			 // If the list element has no comments, the initial empty list is kept, and
			 // `dispatchComment` draws only the two headers.
			 if(eh.cm != null) this.commentList = eh.cm;
			 break;
		 }
		 default:
		 Log.logPrintf(2, "ParseComment: Unknown Element\n");
		 }
	 }
	 
	 /**
	  * Needs `cb` set and `pptx2PS.commentAuthor` filled; each author entry is read as `[0]` name
	  * and `[1]` initials.
	  */
	 protected void dispatchComment(int sldNum) {
		 
		 drawHeader(0, sldNum);
		 drawHeader(1, sldNum);
		 
		 int size = commentList.size();
		 HashMap<Long, String[]> authorInfo = pptx2PS.commentAuthor.get();
		 for (int i=0; i<size; i++) {
			 CTComment comm = commentList.get(i);
			 String[] nameInitial = authorInfo.get(comm.authorId);
			 String left = nameInitial[1] + Long.toString(comm.idx);
			 String right = comm.text;
			 String dateTime = comm.dt.getCDATA();
			 // The date part before "T" is reordered from year-month-day to month/day/year, e.g.
			 // "YYYY-MM-DDThh:mm" becomes "MM/DD/YYYY"; the time part is dropped.
			 String dateParts[] = dateTime.split("T");
			 String[] dateParts1= dateParts[0].split("-");
			 String date = dateParts1[1] + "/" + dateParts1[2] + "/" + dateParts1[0];
			 String authorDate = nameInitial[0] + ", " + date;
			 displayComment(left, right, authorDate);
		 }		 
	 }
	 
	 public void drawHeader(int index, int sldNum)
	 {
		 TextProperties tp = getTp();
		 ParagraphProperties pp = getPp();
		 tp.rgb = 8355711;
		 tp.bold = true;
		 // Sets a static flag on `PageLayout`, so the effect reaches beyond this instance.
		 PageLayout.commentsPresent = true;
		// Display "Slide 'n'
		 cb.sectionStoryStart(index);
		 cb.paragraphStart(pp);
		 String slide = "Slide " + sldNum;
		 cb.processText(slide, tp);
		 cb.paragraphEnd();
		 
		 // A box containing a single drawing whose top and bottom are both 2500 and which spans
		 // from 0 to the page width, giving a zero-height horizontal rule under the slide label.
		 BoxProperties bp0 = new BoxProperties();
		 bp0.wrap1 = 3;
		 bp0.wrap2 = 0;
		 bp0.xRelativeTo = 3;
		 bp0.yRelativeTo = 3;
		 
		 cb.boxStart(bp0);
		 DrawingProperties dp0 = new DrawingProperties();
		 dp0.line.lineColor = 0;
		 dp0.line.lineWidth = 10;
		 dp0.line.noLine    = false;
		 dp0.setLeft   (0);
		 dp0.setRight  (pptx2PS.dl.page.Width);
		
		 dp0.setTop    (2500);  
		 dp0.setBottom (2500);
		 dp0.shapeType    = 20;
		 dp0.dxTextLeft   = 0; 
		 dp0.dxTextRight  = 0;
		 dp0.fillProps.fillType = 0;
		 dp0.fillProps.setFillEnabled(true);

		 cb.drawingItemStart(new DrawingItem(dp0));
		 cb.drawingItemEnd();
		 cb.boxEnd();
		 
		 
		 cb.sectionStoryEnd();
	 }
	 
	 public void displayComment(String left, String right, String authorDate)
    {
    ParagraphProperties ppL = getPp();
    cb.paragraphStart(ppL);
    // A first-line indent of -900 against a left indent of 900 puts the label at the margin and
    // wraps later lines under the text.
    ppL.setLeftIndent1(-900); // 5/8 inch hanging indent
    ppL.setLeftIndent(900); // 5/8 inch
    TextProperties tpL = getTp();
    tpL.rgb = 8355711;//0x7F7F7F
    tpL.bold = true;
    if(left != null)
    cb.processText(left, tpL); //Display author initials & comment idx
    cb.processText("          ", tpL);//Manually indent
    ParagraphProperties ppR = getPp();
    TextProperties tpR = getTp();
    ppR.setRightIndent(2000);
    if(right != null)
    {
    /* Format comment text */
    String[] splitPara = right.split("\n");//split into chunks on "\n" into paraLoop
    int sizePara = splitPara.length;
    for(int i = 0; i < sizePara; i++)
    	{
    	// Runs of whitespace collapse: each word is written followed by one space, and each
    	// newline-separated chunk ends with a "\n".
    	String[] split = splitPara[i].split("\\s+");// Split chunk into words on whitespace
    	int size = split.length;
    	for(int j = 0; j < size; j++)
    	{
    		// Words longer than 121 characters are cut to their first 121, so one long token
    		// cannot exceed that width.
    		if(split[j].length()>121)
    			{
    			split[j] = split[j].substring(0, 121);
    			}
    		cb.processText(split[j], tpR);
    		cb.processText(" ", tpR);
    	}
    	cb.processText("\n", tpR);
    	}
    }    
    // Changed only after the comment text has been passed on, just before the author and date line
    // is written.
    tpR.halfPoints = 12; 
    
    tpR.rgb = 8355711;
    cb.processText(authorDate, tpR); //Display author name & creation date

    cb.paragraphEnd();
    }
	 
	 /**
	  * Returns a new instance on every call, so callers can change indents without affecting one
	  * another.
	  */
	 private static ParagraphProperties getPp(){
		 ParagraphProperties pp = new ParagraphProperties();
		 pp.variableLineHeight = true;
		 return pp;
	 }
	 
	 private static TextProperties getTp(){
		 // Built with no `DocLayout`; only the font name and the 11pt size are preset.
		 TextProperties tp = new TextProperties((DocLayout)null);
		 tp.setRequestedTargetFontName("Calibri");
		 tp.halfPoints = 22; // 11pt
		 return tp;
	 }
	 


}
