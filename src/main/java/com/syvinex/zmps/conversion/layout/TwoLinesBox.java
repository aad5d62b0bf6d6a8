/*
 * Adapts a TwoLinesInOne to the LayoutBox queries used during layout. The constructor takes the
 * page's current margins from the DocLayout once, and most methods then hand back values from the
 * wrapped TwoLinesInOne. Text flow and vertical type come from its parent box when one is set.
 * lineCount is the only state this class changes: updateLineCount increments it, and rightMargin
 * and advanceY read it. Their answers therefore depend on how many lines have been counted so far.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.zmps.conversion.emitterapi.TextFlow;

import java.util.Vector;

public class TwoLinesBox extends LayoutBox
{
	public TwoLinesInOne twoLines;
	
	private int lineCount = 0;
	private double lMargin;
	private double rMargin;
	private double tMargin;	
	private double bMargin;
	double fitSpan;
	DocLayout dLayout;
	
	public TwoLinesBox(TwoLinesInOne twoLineProps, DocLayout dl)
	{
		this.twoLines = twoLineProps;
		dLayout = dl;
		this.lMargin = dl.page.currentLeftMargin(dl);
		this.rMargin = dl.page.currentRightMargin(dl);
		// Computed once from the stored margins, so later page margin changes do not update it.
		fitSpan = rMargin - lMargin;
		this.tMargin = dl.page.currentTopMargin(dl);	
		this.bMargin = dl.page.currentBottomMargin(dl);
	}
	
	public int contentID()
	{
		return twoLines.contentID;
	}
	
	public double topMargin()
	{
		return tMargin;
	}
	
	public double bottomMargin()	
	{
		return bMargin;
	}	

	public double rightMargin(TextFlow tFlow)
	{
		double tlRightMargin = rMargin;
		
		// Only before the first line is counted, and only with a positive span, is the right edge
		// taken from advancing the origin by span along tFlow. It uses x for horizontal flow and y
		// otherwise. After that, the stored page right margin is returned.
		if (twoLines.span > 0 && lineCount <= 0)
		{
			Coords newPoint = Coords.advance(twoLines.origin, twoLines.span, 0, tFlow);
			
			if (tFlow.isHorizontal())
				tlRightMargin = newPoint.x;
			else 
				tlRightMargin = newPoint.y;
		}
		return tlRightMargin;
	}
	
	public double leftMargin(TextFlow tFlow)
	{
		double tlLeftMargin = lMargin;
		
		// The stored left margin is always replaced: the origin's x is used, or its y for vertical
		// flow.
		tlLeftMargin = twoLines.origin.x;
		
		if(tFlow.isVertical())
			tlLeftMargin = twoLines.origin.y;
		return tlLeftMargin;
	}
		
	boolean isTwoLinesBox()
	{
		return true;
	}
	
	public Vector textList()
	{
		return twoLines.textList;
	}
	
	boolean wrapText()
	{
		return twoLines.wrapText;
	}	
	
	public void updateLineCount()
	{
		lineCount++;
	}
	
	public int linesOfText()
	{
		return lineCount;
	}	
	
	double height()
	{
		return twoLines.height;
	}	
	
	double width()
	{
		return twoLines.span;
	}
	
	public void shiftVertically(double adjust, DocLayout docLayout)
	{
		twoLines.shift(docLayout, 0,adjust);	
	}
	
	double advanceY(DocLayout layout)
	{
		// Only after a second line is counted does the last line's descender feed the vertical
		// advance; zero or one line gives 0.
		if (lineCount > 1)
		{
			return twoLines.lastLineDescender(layout);
		}
		
		return 0;
	}
	
	public double getRightMargin()
	{
		return rMargin;
	}
	
	public TextFlow getTextFlow()
	{
		if (twoLines.parentBox != null)
		{
			return twoLines.parentBox.getTextFlow();
		}
		
		return twoLines.textFlow;
	}
	
	public int getTextVerticalType()
	{
		if (twoLines.parentBox != null)
		{
			return twoLines.parentBox.getTextVerticalType();
		}
		
		return 0;
	}
	
	public boolean usePageBodyTextFlow()
	{
		// A box without a parent follows the page body's text flow.
		if (twoLines.parentBox == null)
		{
			return true;
		}
		
		return false;
	}

	public TwoLinesInOne twoLinesRef()
	{
		return twoLines;
	}	
	
	public void setNewPoint(DocLayout doc, Coords point) 
	{		
		// When the vertical obstruction is a drawing box that is tight or through for the stored
		// layout, the point is left unchanged.
		if(doc.vertObstruction!=null && doc.vertObstruction.isDrawingBox())
		{
			DrawingBox dBox = (DrawingBox)doc.vertObstruction;
			if(dBox.box.isTightOrThrough(dLayout))
				return;
		}
		twoLines.newPoint = point.copy();				
	}
	
	public boolean isPageBodyBox()
	{
		return true;
	}
	
	public LayoutBox getPgBodyBoxParent()
	{
		return this.twoLines.parentBox;
	}
	
	public TextFlow getPgBodyBoxParentTextFlow()
	{
		if (this.twoLines.parentBox != null)
		{
			return this.twoLines.parentBox.getTextFlow();
		}
		// Without a parent box, horizontal left-to-right flow is returned.
		return TextFlow.HOR_LTR;
	}
}
