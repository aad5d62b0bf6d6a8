package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.sdkglue.CallbackManager;

public class PageHandoutLayout
{
	private IEmitter emitter;
	private DocLayout dl;
	
	PageHandoutLayout(DocLayout layout, IEmitter emitter)
	{
		dl = layout;
		this.emitter = emitter;
	}
			
	private boolean pageStarted = false;
	private boolean lastPageOnHandout = false;
	private boolean handoutStarted = false;
	private boolean stateSaved = false;
	private int pageCountInHandout = 0;
	private int handoutCount = 0;
	private double handoutWidth = 0;
	private double handoutHeight = 0;
	/**
	 * Units are twips: 360 twips is 0.25 inch, since 1440 twips make an inch.
	 */
	private double handoutLeftMargin = 360; // 0.25 inch margin
	private double handoutTopMargin = handoutLeftMargin;
	private double handoutGutter = 360;
	private int boxCountX = 1;
	private int boxCountY = 1;
	private boolean acrossThenDown = true;
	private boolean reverseX = false;
	private double boxWidth = 0.0;
	private double boxHeight = 0.0;
	
	void pageStart(double pageHeight, double pageWidth)
	{
		if (pageStarted) {
			Log.logPrintf(1, "!!! starting page with page already started");
		}
		
		boolean pptScalePortrait = false;
		// PowerPoint in orientation 2 with at most one page per sheet is still scaled as a
		// handout, two boxes high.
		if (ApplicationInfo.isPowerPoint())
			if (DOSettings.userDefinedOrientation == 2)
				if (DOSettings.nUpNumber <= 1)
					pptScalePortrait = true;
		
		// scale nx1 down and center on page, add separators
		int boxIndexX = 0;
		int boxIndexY = 0;
		
		if (DOSettings.nUpNumber <= 1 && pptScalePortrait == false) {
			// normal mode
			if ( ! emitter.outputDisabled()) {
				// While output is disabled, this flag stays false so pageEnd does not emit a page.
				lastPageOnHandout = true; // only one page per "handout"
			}
			emitter.pageStart(dl, pageHeight, pageWidth);
			return;
		} else {
			// nup mode
			if (handoutWidth == 0) { // set up calculations for beginning of handout
				switch(DOSettings.nUpNumber) {
				case 0: boxCountX = 1; boxCountY = 1; break;
				case 1: boxCountX = 1; boxCountY = 1; break;
				case 16: boxCountX = 4; boxCountY = 4; break;
				case 9: boxCountX = 3; boxCountY = 3; break;
				case 8: boxCountX = 4; boxCountY = 2; break;
				case 6: boxCountX = 3; boxCountY = 2; break;
				case 4: boxCountX = 2; boxCountY = 2; break;
				case 3: boxCountX = 3; boxCountY = 2; break; // with back lines
				case 2: boxCountX = 2; boxCountY = 1; break;
				default: throw new ConversionException("Invalid nUp Number");
				}
				
				// if Auto orientation, then assume rotation is desireable unless it is square
				// if Portrait or Landscape orientation, then only rotate if natural orientation is different
				
				boolean rotate = false;
				switch(DOSettings.nUpOrientation) {
				case 0: // auto
					if (boxCountX != boxCountY) rotate = true; 
					break;
				case 1: // portrait, do not pre-rotate
					if (pageWidth > pageHeight) rotate = true; 
					break;
				case 2: // landscape
					if (pageWidth < pageHeight) rotate = true; 
					break;
				default: throw new ConversionException("Invalid nUp Orientation");
				}
				
				handoutWidth = pageWidth;
				handoutHeight = pageHeight;
				if (rotate) {
					double temp = handoutHeight;
					handoutHeight = handoutWidth;
					handoutWidth = temp;
				}
				
				// Puts the larger box count along the longer side. For example, 8-up on a portrait
				// handout becomes 2 across by 4 down.
				if (handoutWidth < handoutHeight) {
					int temp = boxCountX;
					boxCountX = boxCountY;
					boxCountY = temp;
				}
				
				// calculate boxWidth, boxHeight for remaining pages
				boxWidth = (handoutWidth - 2 * handoutLeftMargin - ((boxCountX - 1) * handoutGutter)) / boxCountX;
				boxHeight = (handoutHeight - 2 * handoutTopMargin - ((boxCountY - 1) * handoutGutter)) / boxCountY;
				if (pptScalePortrait == true)
					boxHeight = ((handoutHeight - handoutTopMargin) / 2);
				// kludge for three-line look
				if (DOSettings.nUpNumber == 3) {
					if (boxCountX == 2) {
						boxCountX = 1;
					} else {
						boxCountY = 1;
					}
				}
				
				switch (DOSettings.nUpOrder) 
				{
					case 1: acrossThenDown = false; break; //Down, then across
					case 2: reverseX = true; break;       //across, reverse X dir
					case 3: acrossThenDown = false; reverseX = true; break; //down then across reverse X dir
					case 0: //Across, then Down--do nothing
					default: //
				}
			}
			
			int boxCount = boxCountX * boxCountY;
			// For example, 4-up with acrossThenDown gives page 5 the index 1, which is the
			// right-hand box of the top row.
			int boxIndex = pageCountInHandout % boxCount;
			boolean handoutStart = false;
			lastPageOnHandout = false;
			if (boxIndex == 0) handoutStart = true;
			if (boxIndex == boxCount - 1 && ! emitter.outputDisabled()) lastPageOnHandout = true;
			
			if (acrossThenDown) {
				boxIndexX = boxIndex % boxCountX;
				boxIndexY = boxIndex / boxCountX;
			} else {
				boxIndexX = boxIndex / boxCountY;
				boxIndexY = boxIndex % boxCountY;
			}
			if(reverseX) 
				{
					boxIndexX = (boxCountX - 1) - boxIndexX;
				}
			double boxLeft = handoutLeftMargin + (boxIndexX * (boxWidth + handoutGutter));
			double boxTop = handoutTopMargin + (boxIndexY * (boxHeight + handoutGutter)); 
			
			// start new handout if first box, otherwise continue with preprinted separator page
			if (handoutStart) {
				// start new handout, do scaling and centering
				emitter.pageStart(dl, handoutHeight, handoutWidth);
			}
			
			emitter.gsave();
			// Only a gsave made with output on is matched by a grestore in pageEnd.
			if (! emitter.outputDisabled()) stateSaved = true;
			if (pptScalePortrait == true)
				if (pageWidth < pageHeight) {
					double temp = pageWidth;
					pageWidth = pageHeight;
					pageHeight = temp;
				}
			// Uses the smaller of the two ratios so the whole page fits in its box, then centers
			// it along the axis with spare room.
			double scale = boxWidth / pageWidth;
			if (boxHeight / pageHeight < scale) scale = boxHeight / pageHeight; // fit on
			double extraX = (boxWidth - (scale * pageWidth)) / 2.0; // center
			double extraY = (boxHeight - (scale * pageHeight)) / 2.0;
			emitter.translate(boxLeft + extraX, boxTop + extraY);
			emitter.scale(scale, scale);
			
			if (DOSettings.nUpBorder) { // do this here to scale border
				// Drawn after scaling, in page units, so the border shrinks along with the page.
				emitter.drawSimpleBox(0, 0, pageWidth, pageHeight, 100, 0, -1);
			}
		}
		
		if ( ! emitter.outputDisabled()) {
			pageCountInHandout++;
			pageStarted = true;
		}
	}

	void pageEnd(String pageName) {pageEnd(false, pageName);}
	
	private void pageEnd(boolean forceHandout, String pageName)  {
		if (stateSaved) {
			emitter.grestore();
			stateSaved = false;
		}
		
		if (ApplicationInfo.isPowerPoint()) {
			emitter.initClipMax();
			dl.printDrawingBoxes(dl.commentPPTextBoxList, false, false, -1);
		}
		
		// While scanning, every page still counts as an output page so that the page-complete
		// callbacks keep counting.
		if ( ! (forceHandout || lastPageOnHandout) ) { // not a complete handout, or not time to print one
			if (DOSettings.isScanning()) {
				handoutCount++;
				CallbackManager.call_PAGE_COMPLETE(handoutCount, pageName);
			} else {
				if (pageStarted) {
					handoutStarted = true; // indicate that there is an unfinished handout
				} 
			}
		} else {
			// last page or abort receives a page end
			boolean wasSuppressed = emitter.outputDisabled();
			if (forceHandout) {
				// Turns output on for a moment so a forced partial handout still emits its page
				// end, then sets the earlier suppress state back.
				emitter.suppress(false); // allow callback for incomplete page
			}
			
			emitter.pageEnd(dl);
			
			handoutCount++;
			CallbackManager.call_PAGE_COMPLETE(handoutCount, pageName);
						
			if (forceHandout) emitter.suppress(wasSuppressed);
			lastPageOnHandout = false;
			handoutStarted = false; // handout finished
		}
		if (this.dl.commentPPTextBoxList != null)
			if (ApplicationInfo.isPowerPoint())
				this.dl.commentPPTextBoxList.clear();
		pageStarted = false;
		
		
	}
	
	void docEnd()
	{
		// Flushes a handout that has fewer pages than boxes at the end of the document.
		if (handoutStarted) { // there is an unfinished handout
			lastPageOnHandout = true; // force callback for handout (page end with suppress false)
			pageEnd(true, dl.page.pageName);
		}
		emitter.docEnd(dl);
	}
	
	public int getHandoutCount()
	{
		return handoutCount;
	}
}
