/*
 * Reads a workbook comments part with a SAX handler and keeps the comment and author lists once
 * the comments element ends. dispatchComment then writes each comment into the content buffer cb
 * as two paragraphs: one for the cell reference and one for the comment text. The constructor
 * never assigns cb, so it must be set before dispatchComment runs. The label font goes to the
 * converter's own buffer, while paragraphs and text go to cb.
 */
package com.syvinex.zmps.conversion.parser.excel;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTComment;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTComments;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRElt;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.layout.DocLayout;
import com.syvinex.zmps.conversion.layout.ParagraphProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.util.ArrayList;
import java.util.List;

public class ParseComment implements ISAXEventListener {

	public List<CTComment> commentList= new ArrayList<>();
	private List<String> authorList = new ArrayList<String>();
	public double iscale=1.;
	private Xlsx2PS xlsx2PS;
	/**
	 * cw2 is static, so a dispatchComment call on any instance changes it for every instance.
	 */
	private static int cw1=1440, cw2=7920;
	public ContentBuffer cb;

	public ParseComment(Xlsx2PS xlsx, IOpcPart commentsPart){
		xlsx2PS=xlsx;
		SAXContentHandler saxHandler = new SAXContentHandler();
		saxHandler.enableUnsupportedIgnore();
		saxHandler.setListenerEndElement(this, 28, ElementNames.fromInt(799));
		// Parsing finishes inside the constructor, so the lists are filled by the time it returns.
		saxHandler.parse(commentsPart);
	}
	
	/**
	 * Process the start of an XML element
	 * @param sch - the current SAXContentHandler object
	 */
	@Override
	public void startElement( SAXContentHandler sch){
		SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
		switch( ehTracker.elementId.ordinal() ){
		default:
			Log.logPrintf(2, "ParseComment: Unknown Element\n");
		}
	}

	/**
	 * Process the end of an XML element
	 * @param sch - The SAXContentHandler object
	 */
	@Override
	public void endElement(SAXContentHandler sch){
		SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
		switch( ehTracker.elementId.ordinal() ){
		case 799: {
			// this gives us a list of comments and corresponding authors
			CTComments eh= (CTComments)ehTracker.elementHandler;
			authorList=eh.authors.author;
			// With no comment list in the part, commentList stays the empty list from its
			// initializer, so dispatchComment writes nothing.
			if(eh.commentList!=null){
				commentList=eh.commentList.comment;
			}

			break;
		}

		default:
			Log.logPrintf(2, "ParseComment: Unknown Element\n");
		}
	}


	public void dispatchComment(int ht, int width, int leftMargin){
		// comment width depends on the page orientation
		if(width>ht){
			cw2=(int)( width/1.25 );
		}else{
			cw2=(int)( width/1.545 ); 
		}
		int size=commentList.size();
		for(int i=0; i<size; i++){
			String ref;
			CTComment comm=commentList.get(i);
			// Null entries are skipped.
			if(comm!=null){
				ref=comm.ref;
				List<CTRElt> list=comm.text.r;
				parseText(list, ref, leftMargin);
			}
		}
	}

	protected void parseText(List<CTRElt> listOfStrings, String ref, 
			int leftMargin){
		String commentString = "";

		TextProperties tp=getTp();
		ParagraphProperties ppCell=getPp();
		ppCell.multiLineSpace=1; ppCell.height=255;
		tp.bold=true;
		// Margins from 0 to 199 get the deeper 970 indent. Larger or negative margins get 570.
		if( leftMargin>=0 && leftMargin<200 ){
			ppCell.setLeftIndent1(970);
		}else{
			ppCell.setLeftIndent1(570);
		}

		// Formatting the Cell address as a separate paragraph
		cb.paragraphStart(ppCell);
		cb.processText("Cell: ", tp);
		tp.bold=false;
		cb.processText(ref,tp);
		cb.paragraphEnd();

		// Formatting the Comment as a separate paragraph
		ParagraphProperties ppComment=getPp();
		ppComment.multiLineSpace=1; ppComment.height=255;
		tp.bold=true;
		xlsx2PS.cb.setFont(tp);

		if( leftMargin>=0 && leftMargin<200 ){
			ppComment.setLeftIndent1(400);
		}
		// The label is measured after bold is switched on, so the indent matches the bold
		// "Comment: " label.
		int widthComment=ZMath.round(tp.textWidth("Comment: ", false));
		cb.paragraphStart(ppComment);
		// A negative first-line indent paired with a left indent of the same width forms a hanging
		// indent. Wrapped comment lines then line up after the label.
		ppComment.setLeftIndent1(-1*widthComment);
		cb.processText("Comment: ", tp);
		tp.bold=false;
		ppComment.setLeftIndent(widthComment);
		// The text runs are joined in order into one string.
		for(int i=0;i<listOfStrings.size();i++){
			CTRElt get = listOfStrings.get(i);
			commentString=commentString+get.t;
		}
		// The text is cut to at most 8135 characters. Shorter text is kept whole.
		commentString=commentString.substring(0, Math.min(commentString.length(),8135));
		cb.processText(commentString, tp);
		cb.paragraphEnd();
	}

	private ParagraphProperties getPp(){
		ParagraphProperties pp= new ParagraphProperties();
		pp.variableLineHeight=true;
		return pp;

	}
	
	private TextProperties getTp(){
		TextProperties tp= new TextProperties((DocLayout)null);
		tp.setRequestedTargetFontName("Calibri");
		// 22 half-points is 11 points.
		tp.halfPoints=22;
		return tp;

	}


}
