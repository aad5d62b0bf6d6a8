package com.syvinex.zmps.conversion.layout;

import com.syvinex.zmps.conversion.emitterapi.TextFlow;

import java.util.Vector;

/*
 * EndNotesBox 
 */
public class EndNotesBox extends LayoutBox {
	/**
	 * A layout box that takes its text, tables and margins from one EndNotes instance.
	 */
	EndNotes endNotes;
	
	public EndNotesBox(EndNotes endNts) {
		endNotes = endNts;
	}

	@Override
	Vector textList() {
		return endNotes.textList;
	}
	
	@Override
	double leftMargin(TextFlow txtFlow) {
		double x = endNotes.dl.page.pageLeftMargin(txtFlow);
		// With several columns the box uses the current column's edges instead of the page
		// margins.
		if(endNotes.dl.page.numColumns > 1) { 
			x = endNotes.dl.page.columnleftMargin();
		}
		return x;		
	}
	
	@Override
	double rightMargin(TextFlow txtFlow) {
		PageLayout page = endNotes.dl.page;		
		if(endNotes.dl.page.numColumns <= 1) {
			return page.Width - page.getRightMargin(page.getTextFlow());
		} else {
			return page.columnleftMargin() + page.columnWidth;
		}
	}
	
	@Override
	double bottomMargin() {
		// A value of -1 is returned for both the top and bottom margin of this box.
		int x = -1;
		return x;
	}
	
	@Override
	double topMargin() {
		int x = -1;
		return x;
	}

	@Override
	Vector tableList() {
		return endNotes.tableList;
	}
	
	@Override
	int contentID() {
		return endNotes.contentID;
	}
	
	@Override
	public boolean usePageMargins() {
		return true;
	}
	
	//Resets the endnotes and makes them the document endnotes again for replay
	@Override
	public void retrieveBoxForReplay(DocLayout layout) {
		// Replay works on a single endnote: the list is emptied, the entry is reset and re-added,
		// and then the box is appended so it is laid out again.
		if(layout.docEndNotes == null) {
			layout.docEndNotes = new Vector();
		} else {
			layout.docEndNotes.removeAllElements();
		}
		endNotes.reset();
		layout.docEndNotes.add(endNotes);
		//We might already have painted something on this page, we still have to plot the text
		layout.activeAppend(this);
	}//End retrieveBoxForReplay
	
	@Override
	public boolean ignoreObstructionInBox() {
		return true;
	}//End ignoreObstructionInBox
	
	@Override
	public boolean ignoreThisObstruction(LayoutBox ignoreThisBox) {
		return true;
	}//End ignoreThisObstruction
	
	@Override
	public boolean ignorePagination() {
		return false;
	}//ignorePagination
	
	@Override
	public void processSeparator(DocLayout docLayout, boolean continuationSep) {
		endNotes.processSeparator(docLayout, continuationSep);
	}//End processSeparator
		
	@Override
	public boolean countLinesInPageBody() {
		return true;
	}//countLinesInPageBody
	
	@Override
	public boolean usePageBodyTextFlow() {
		return true;
	}//usePageBody

}//End Class EndNotesBox
