package com.syvinex.zmps.conversion.layout;
import com.syvinex.java.util.Format;
import com.syvinex.java.util.UnicodeList;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.IDocLayout;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import java.util.Collections;
import java.util.Vector;

public class DocLayout implements IDocLayout
{
    boolean moveTo; 
    boolean newColumn;		
    
    public PageLayout page;
    public ParagraphProperties paragraph;
    public TextProperties textProps;
    public Vector textList;
    public Vector tableList;
    public Vector nonBehindTextBoxList;	
    Vector objectList;			
    LayoutBox horObstruction = null; 
    LayoutBox vertObstruction = null; 
    private Coords decimalTabPoint = null; 
    public boolean multiPass = true;    
    
    double nextAvailableColumn(double width, Coords point, double heightIn, float maxLineDescender, 
    		DocLayout layout, LayoutBox tableBox)
    {
    	double x = point.x;
    	double span = Coords.advanceInTxtAxis(x, width, currentTextFlow(false));
    	Coords newPoint = new Coords(span, point.y);
    	LayoutBox lBox = currentLayoutBox();
    	float lineHt = (float) (heightIn + maxLineDescender); 
    	
    	if (DrawItemBox.isActive(this)) {
    		return x;	
    	}
    	
    	if (currentLayoutBox() != null && (currentLayoutBox().ignoreObstructionInBox()) ) {
    		return x;
    	}
    	
    	if (lBox != null && lBox.isFrame())	//If Frame and no non-behind-text objects, then ignore the objects
    	{
    		Vector tbList = lBox.nonBehindTextBoxList();
    		if (tbList == null || tbList.size() == 0)
    			return x;
    	}

    	// Note that objectList has text objects that do not have behind text set
    	// so behind text objects are ignored by intersectsObject().

		LayoutBox object = intersectsObject(point, newPoint, lineHt, 0, false, tableBox);

		if (object != null)
			horObstruction = object;
		
    	while (object != null)
    	{
    		int index = objectList.indexOf(object);
    	
    		x = object.advanceX(layout);
    	
    		if (x < 0)
    			x = page.currentRightMargin(this);
    	
    		span = Coords.advanceInTxtAxis(x,(int) width, currentTextFlow(false));
    		newPoint = new Coords(span, point.y);
    		Coords sPoint = new Coords(x, point.y);
    	
			object = intersectsObject(sPoint, newPoint, lineHt, index + 1, false, tableBox);

			if (object != null && horObstruction == null)
				horObstruction = object;
    	}
    		
    	return x;
    }
  
    Coords fitThisSpan(Coords startP, double spanX, double spanY, double yIncrement,
    		double maxX, boolean ignoreParaIndent, LayoutBox ignoreThisBox, boolean ignoreParaTextFllow, 
    		boolean fittingObject)
    {
    	int nLoops = 0;
    	boolean spanIsWideIgnoreLineBrk = false;
    	TextFlow txtFlow = currentTextFlow(false);

    	double lMargin = page.currentLeftMargin(this);
    	if (txtFlow.isParaRTL()&&ignoreParaTextFllow)
    	{
    		lMargin = page.currentRightMargin(this);
        	txtFlow = currentTextFlow(false);
    	}
    	
    	boolean done = false;

    	Coords next = startP.copy(); // Next unprocessed line position
        LineMetrics lMetrics = new LineMetrics(page);
        lMetrics.setLineMetrics(currentTextList(), startP.y, textProps, this);
        
        if (fittingObject)
        	lMetrics = null;

    	while (!done && (spanX > 0 || spanY > 0) && nLoops <= 15000)
    	{
        	float linedesc = 0;
        	if (lMetrics != null)
        		linedesc = lMetrics.maxLineDescender;
    		next = nextAvailablePoint(next, spanY, null, null, linedesc, false, 
        		ignoreParaIndent, ignoreThisBox, lMetrics, 0);
        		
        	boolean spanFits = true;
    		double x = nextAvailableColumn(spanX, next, spanY, linedesc, this, ignoreThisBox);
        		
    		Coords aPoint = new Coords(x, next.y);
    		aPoint.x = Coords.advanceInTxtAxis(x, spanX, txtFlow);
    		double lMarginIncludingParaIndent = Coords.advanceInTxtAxis(lMargin,paragraph.getLeftIndent(),txtFlow);
    		if (x == next.x && endOfLine(aPoint, maxX) && spanIsWideIgnoreLineBrk == false) 
    		{
    			boolean startOfLine = x == lMargin;
    			if (ignoreParaIndent == false)
    				startOfLine = (Double.compare(x, lMarginIncludingParaIndent) == 0);
    			//Text is wider than line width but accept it anyway if start of line
    		    if (ignoreParaIndent)
    		    	x = lMargin;
    		    else
    		    	x = lMarginIncludingParaIndent;
    			if (spanX >= page.currentRightMargin(this) - lMarginIncludingParaIndent &&
    				startOfLine)
    			{
    				spanIsWideIgnoreLineBrk = true;
    			}
    			else
    				next.y += yIncrement;
    		} 
    		if (Double.compare(x, next.x) != 0 && spanIsWideIgnoreLineBrk == false) 
    			spanFits = false;
        
    		while (spanFits == false) 
    		{
    			next.x = x;
          
    			x = nextAvailableColumn(spanX, next, spanY, 0, this, ignoreThisBox);

    			aPoint.x = Coords.advanceInTxtAxis(x, spanX, txtFlow);
    			aPoint.y = next.y;
    		//next.x != x suggests we are not at beginning of line
    			if (((next.x != x) || spanIsWideIgnoreLineBrk == false) && endOfLine(aPoint, maxX)) 
    			{
    				break;
    			}
    			
    			if (x == next.x)
    		    	spanFits = true;
    			else
    				next.x = x;
    		}
      
    		if (spanFits == false)
    		{
                if (ignoreParaIndent)
                	next.x = lMargin;
                else
                	next.x = lMarginIncludingParaIndent;
                next.y += yIncrement;
                nLoops++;
    		} else
    			done = true;
    	}
    	if (nLoops > 1)
    	{
    		Log.logPrintf(3,"fitThisSpan: %d\n",nLoops);
    		Log.logPrintf(3,"  fitThisSpan point in:%.3f,%.3f\n",startP.x, startP.y);
    		Log.logPrintf(3,"  fitThisSpan point out:%.3f,%.3f\n",next.x, next.y);
    	}
    	if (next.y != startP.y && horObstruction != null)
    	{
    		if (next.y >= horObstruction.height() && horObstruction != null)
    		{
    			vertObstruction = horObstruction;
    			horObstruction = null;
    			boolean moveAtEnd = false;
    			double obsWidth = vertObstruction.width();
    			boolean pgWideObs = (page.currentRightMargin(this) - page.currentLeftMargin(this) - obsWidth) < 50;
	    		if (vertObstruction instanceof DrawingBox &&
	    			(vertObstruction.isTightOrThrough(this) == false || 
	    			(vertObstruction.isTightOrThrough(this) == true && pgWideObs)))
	    			moveAtEnd = true;
	    		if (vertObstruction.isTopBottom(this))
	    			moveAtEnd = true;
				if (next.y >= vertObstruction.advanceY(this) && moveAtEnd)
				{
					next.y = vertObstruction.advanceY(this) + 1.0;
					if (paragraph.lineCount <= 0 && paragraph.autoBefore == false)
						next.y += (double) paragraph.effectiveSpaceBefore;
				}
    		}
    	}

    	return next;
    }
    
    public Coords updateTextList(Vector layoutList, Coords point, int startIndex)
    {
        int i = startIndex;
        int size = layoutList.size();
        TextLayout layout = null;
        Coords newPoint = point.copy();

        if (startIndex == -1)
        	for (i = 0; i < size; i++) 
        	{
        		layout = (TextLayout) layoutList.elementAt(i);
        		if (layout.lineBreak)
        			break;
        	}
      
        for (i = i + 1; i < size; i++) 
        {
            layout = (TextLayout) layoutList.elementAt(i);

            if (layout.emitted == false)
            {
            	if (layout.textProps != null)
            	{
            		layout.point = newPoint.copy();
            		layout.moveTo = true;
            		newPoint.x += layout.textWidth;
            	}
            	if (layout.inlineProps != null)
            	{
            		layout.point = newPoint.copy();
            		layout.inlineProps.updateObjectPosition(newPoint, this);
            		newPoint.x += layout.inlineProps.width();
            	}

            	if (layout.textLayoutID == paragraph.firstWordTextLayout.textLayoutID)
            	{
            		paragraph.firstWordTextLayout.point = Coords.copy(layout.point);
            	}
            }
        }

        return newPoint;
    }
    
    public Coords updateTextList(Vector layoutList, Coords point, double maxX, Coords tabStartPos, int startIndex) 
    {
        int span = 0;
        double lHeight = -1;
        int size = layoutList.size();
        TextLayout layout = null;
        Coords newPoint = point.copy();
        TextFlow txtFlow = currentTextFlow(false);
        boolean hasRTLContent = false;
     
        int i, nextInd = size;
    	for (i = 0; i < size; i++) 
    	{
    		layout = (TextLayout) layoutList.elementAt(i);
    		if (layout.lineBreak)
    			nextInd = i;
    	}
    	if (startIndex != -1)
    		nextInd = startIndex;
    	
    	i = nextInd;
        Vector newList = new Vector();
        for (i = i + 1; i < size; i++) 
        {
            layout = (TextLayout) layoutList.elementAt(i);

            if (layout.emitted == false)
            {
            	if (layout.textProps != null && layout.textProps.isRtl() == true)
            		hasRTLContent = true;
            	newList.addElement(layout);
            	if (layout.textProps != null)
            	{
            		span += layout.textWidth;
            		lHeight = Math.max(lHeight, layout.textProps.height());
            	}
            	if (layout.inlineProps != null)
            	{
            		span += layout.inlineProps.width();
            		lHeight = Math.max(lHeight, layout.inlineProps.height());
            	}
            }
        }
        
        Coords next = fitThisSpan(newPoint, span, lHeight, lHeight, maxX, false, null, false, false);
        if (this.isWordInProgress() && (newPoint.isEqual(next) == false))
        		newPoint = next.copy();
        
        double linePos = newPoint.lineAdvanceAxis(txtFlow);

        i = nextInd;
		int count = 0;
		if (txtFlow.isParaRTL() || hasRTLContent)
		{
			if (txtFlow.isHorizontal())
			{
				if (txtFlow.isParaRTL() == false)
					Collections.sort(newList, new PositionOrTxtIDComparator(txtFlow, false, false));
				else
					Collections.sort(newList, new PositionOrTxtIDComparator(txtFlow, true, false));
			}
			else
			{
				if (txtFlow.isTxtFlowTopToBot(true))
					Collections.sort(newList, new PositionOrTxtIDComparator(txtFlow, false, false));
				else
					Collections.sort(newList, new PositionOrTxtIDComparator(txtFlow, true, false));
			}
		}
        for (int k = 0; k < newList.size(); k++) 
        {
        	count++;
            layout = (TextLayout) newList.elementAt(k);

        	if (layout.emitted == false)
            {
        		double txtSpan = layout.textWidth;

            	if (layout.inlineProps != null)
            	{
            		if (currentTextFlow(false).isHorizontal())
            			txtSpan = layout.inlineProps.width();
            		else
            			txtSpan = layout.inlineProps.height();
            	}

            	if (layout.textProps != null && k == 0 && layout.text != null && layout.text.length() > 0)
            	{
            		UnicodeList ul2 = new UnicodeList(layout.text);
            		int c = ul2.unicodeAt(0);
            		if (layout.paragraph.asianTypo != null)
            		{
            			double punctStartAdjust = layout.paragraph.asianTypo.startLinePunctAdjust(c, layout.textProps);
            			newPoint = Coords.advance(newPoint, punctStartAdjust, 0.0, txtFlow);
            		}
            		layout.setHorObstruction(null);
            	}
            
            	if (txtFlow.isParaRTL())
            		newPoint = Coords.advance(newPoint, txtSpan, 0.0, txtFlow);
 				
            	double pos = newPoint.txtAdvanceAxis(txtFlow);
            	layout.point.setTxtAdvanceAxis(txtFlow, pos);
            	layout.point.setLineAdvanceAxis(txtFlow, linePos);
            	layout.moveTo = true;
            
            	if (layout.tabLeader && (tabStartPos != null))
            	{
            		layout.point = tabStartPos.copy();
            		layout.tabPos = newPoint.x;
            	}
            	else
            		layout.tabStop = false;
            
            	if (txtFlow.isParaRTL() == false)
            		newPoint = Coords.advance(newPoint, txtSpan, 0.0, txtFlow);
            	if (layout.inlineProps != null)
            	{
            		layout.inlineProps.updateObjectPosition(layout.point.copy(), this);
            	}

            	if (layout.textLayoutID == paragraph.firstWordTextLayout.textLayoutID)
            	{
            		paragraph.firstWordTextLayout.point = Coords.copy(layout.point);
            	}
            }
        }
        
        return newPoint;
    
    }
    
    void postNewColumnUpdate(Coords curPoint)
    {
    	setStartPoint(curPoint.copy());
    	moveTo = true;
    	newColumn = false;
    }
     
    void setBoxTextLayoutID(int contentID, Vector bList, boolean anchoredAtParaMark)
    {
    	if (bList != null)
    	{
	    	int size = bList.size();
	    	for (int i = 0 ; i < size; i++)
	    	{
	    		BoxProperties box = null;
	    		LayoutBox lBox = (LayoutBox) bList.elementAt(i);
	    		if (lBox instanceof DrawingBox)
	    			box = ((DrawingBox) lBox).box;

	        	if (box != null && box.textlayoutID == -1 && box.anchoredToNonPrintableChar == false)
	        	{
	        		box.textlayoutID = contentID;
	        		if (anchoredAtParaMark)
		    			box.setAnchoredAtEndOfText();
	        	}
	    	}
    	}
  
    }
  
    public BoxProperties getCurrentDrawingBoxParaID(int pContentID, Vector bList)
    {
    	BoxProperties box = null;
    	if (bList != null)
    	{
	    	int size = bList.size();
	    	for (int i = 0 ; i < size; i++)
	    	{
	    		LayoutBox lBox = (LayoutBox) bList.elementAt(i);
	    		if (lBox instanceof DrawingBox)
	    		{
	    			box = ((DrawingBox) lBox).box;
	    			if (box != null && box.paracontentID == pContentID)
	    				return box;
	    		}

	    	}
    	}
    	return null;
    }
    
    void adjustPendingTab(Vector layoutList, TextFlow textFlow)
    {
    	if (paragraph.tabPos <= 0)
    		return;
    	
    	if (paragraph.isRtl())
    		textFlow = TextProperties.mapToIncludeParaRTL(textFlow);
    	
    	boolean isRTL = textFlow.isHorRightToLeft();
    	int myJust = paragraph.currentTabJust;
    	if (myJust > 3)
    		myJust = 0;
    	
    	if (isRTL)
    		switch(myJust)
    		{
    		case 0:
    			myJust = 2;
    			break;
    		case 2:
    			myJust = 0;
    		}
    	
    	if (isRTL == false && myJust == 0)
    		return;
		
    	int size = layoutList.size();
        int indexLineBreak = size;
    	int indexLastTab = -1;
    	double oldLeftX = -1;
       	double oldRightX = -1;
    	double tabStartX = 0;
    	
    	for (int i = size - 1; i >= 0; i--) 
        {        		
    		TextLayout textLayout = (TextLayout) layoutList.elementAt(i);
    		if (textLayout.emitted)
    			break;
    		if (textLayout.lineBreak)
        	{
    			indexLineBreak = i + 1;
    			indexLastTab = -1;
        	}
    		if (textLayout.text != null && textLayout.text.equals("\t"))
    		{
    			indexLastTab = i;
    			tabStartX = textLayout.point.x;
    			break;
    		}
        	if (textLayout.tabLeader)
        	{
        		indexLastTab = i;
        		tabStartX = textLayout.point.x;
        		break;
        	} 
        }
    	
    	if (indexLastTab >= 0 && ((indexLastTab + 1) < indexLineBreak))	//We have one && at least one char?
    	{
    		//Get left and right sides of the text to align
    		for (int j = indexLastTab + 1; j < indexLineBreak; j++) 
    		{
    			TextLayout textLayout = (TextLayout) layoutList.elementAt(j);
    			
    			double thisLeft = textLayout.point.x;
    			if (textFlow.isVertical())
    				thisLeft = textLayout.point.y;
    			if (oldLeftX < 0 || thisLeft < oldLeftX)
    				oldLeftX = thisLeft;
    			
    			double trailingWhiteSpace = 0.0;
    			if (textLayout.text != null)
    			{
	    			if (textLayout.text.equals("\u000b"))
	    				continue;
	    			Format format = new Format();
	    			int nSpaces = format.trailingSpaces(textLayout.text);	//Ignore trailing spaces on right
	    			trailingWhiteSpace = nSpaces * textProps.textWidth(" ", false);	
    			}
    			double thisRight = thisLeft + textLayout.textWidth - trailingWhiteSpace;
    			if (oldRightX < 0 || thisRight > oldRightX)
    				oldRightX = thisRight;
    			
    		}
    	
    		double width = oldRightX - oldLeftX;
    		double adjust = width;
    		switch (myJust)
    		{
    		case 0:
    			adjust = 0.0;
    			break;
    		case 1:
    			adjust = adjust / 2;
    			break;
    		}
    		
    		double myTabPos = paragraph.tabPos;
    		if (myJust == 3 && decimalTabPoint != null) 
    		{
    			double decimalRightSide = oldRightX - decimalTabPoint.x;
    			if (decimalRightSide > 0)
    				myTabPos += decimalRightSide;
    		}
    		
    		double newLeftX = myTabPos - adjust;
    		if (isRTL)
    		{
    			double leftMargin = page.currentRightMargin(this);
    			if (myJust == 1 && newLeftX < leftMargin)
    				newLeftX = leftMargin;
    			if (newLeftX + width > tabStartX)
    				newLeftX = tabStartX - width;
    		}
    		else
    		{
    			if (textFlow.isVertical() == false)
    			{
	    			double rightMargin = page.currentRightMargin(this);
	    			if (myJust == 1 && newLeftX + width > rightMargin)
	    				newLeftX = rightMargin - width;
    			}
    			if (newLeftX < tabStartX)
    				newLeftX = tabStartX;
    		}

    		//In RTL, never move the text further right than it already is.
    		if (isRTL && newLeftX > oldLeftX)
    			newLeftX = oldLeftX;
    			
    		if (newLeftX != oldLeftX)
    		{
    			double shiftX = newLeftX - oldLeftX;
    			boolean setMove = true;
    			
    			for (int j = indexLastTab + 1; j < indexLineBreak; j++) 
       			{
      				TextLayout textLayout = (TextLayout) layoutList.elementAt(j);
    				if (textFlow.isVertical())
    					textLayout.point.y += shiftX;
    				else
    					textLayout.point.x += shiftX;
       				if (setMove)
    				{
    					textLayout.moveTo = true;
    					setMove = false;
    				}
       			}
    			
    			paragraph.setTabBeginPos(newLeftX + width);
    		}
    		
    		//If a tab leader, adjust characters
    		TextLayout textLayout = (TextLayout) layoutList.elementAt(indexLastTab);
    		if (textLayout.tabLeader && (textLayout.text.equals("\t") == false))
    		{
    			double leaderWidth = newLeftX - tabStartX;
    			if (leaderWidth >= 0)
    			{
    				String fillString = new String("");
    				int charLdr = UnicodeList.unicodeAt(textLayout.text,0);
    				double charWidth = textLayout.textProps.glyphWidthTwips(charLdr);
    				int numLdr = (int)(leaderWidth / charWidth);
    				for (int j = 0;j < numLdr;j++)
    					fillString += (char) charLdr;
    				textLayout.text = fillString;
    			}
    		}
    	}
   	
    }
    
    public boolean isTabPending(Vector layoutList, Coords point, TextFlow textFlow)
    {
     	//Check if pending centre/right tab
    	int size = 0;
		boolean pending = false;
    	if (layoutList != null)
    		size = layoutList.size();
	
		if (size > 0)
		{
			TextLayout text = (TextLayout)layoutList.elementAt(size - 1);
			double tabStartPos=0.0;
			tabStartPos = paragraph.getTabBeginPos();
			double centertabWidth = Math.abs(paragraph.tabPos - tabStartPos);
			double centerTextEnd = Coords.advanceInTxtAxis(paragraph.tabPos, centertabWidth, textFlow);
			if (text.emitted == false)
			{
				short align = (short) text.paragraph.currentTabJust;
				if (text.point.y == point.y && text.tabStop && textFlow.isHorizontal())
				{
					if (align == 1 ||
					   ((align == 2||align == 3) && Coords.isAfterInTxtAxis(text.tabPos, point.x,textFlow)))
					{
						pending = true;
						if (align == 1 && textFlow.isParaRTL() && 
							Coords.isAfterInTxtAxis(point.x, centerTextEnd, textFlow) &&
							Coords.isAfterInTxtAxis(page.currentRightMargin(this), centerTextEnd, textFlow))
								pending = false;
					}
				}
				else if (text.point.x == point.x && text.tabStop && textFlow.isVertical())
				{
					if (align == 1 ||
					   ((align == 2||align == 3) && Coords.isAfterInTxtAxis(point.y, text.tabPos, textFlow)))
					{
						pending = true;
						if (align == 1 && textFlow.isParaRTL() && 
							Coords.isAfterInTxtAxis(point.x, centerTextEnd, textFlow) &&
							Coords.isAfterInTxtAxis(page.currentRightMargin(this), centerTextEnd, textFlow))
								pending = false;
					}
				}
			}
		}
		return pending;
    }
    
    //Return deepest table level from the multiPass stack
    public TableProperties currentTable()
    {
    	TableProperties table = null;
    	if (multiPass)
    	{
    		LayoutBox lBox = null;
	    	int size = activeSize();
	    	for (int i = size - 1; i >= 0; i--)
	        {
	    		lBox = activeGet(i);
	    		if (lBox instanceof TableBox)
	    			return lBox.tableRef();
	        }
    	}
    	else
    	{
    		if (tableList != null && tableList.size() > 0)
    		{
    			int tNum = tableList.size() - 1;
    			table = (TableProperties) tableList.elementAt(tNum);
    		}
    	}
    	return table;
    }
    
    //Return deepest footnote level from the multiPass stack
    public FootnoteBox currentFootnoteBox()
    {
    	LayoutBox lBox = null;
    	int size = activeSize();
    	for (int i = size - 1; i >= 0; i--)
        {
    		lBox = activeGet(i);
    		if (lBox instanceof FootnoteBox)
    			return (FootnoteBox)lBox;
        }
    	
    	return null;
    }
    
    // Returns equation with deepest level from the multiPass stack
    public EquationProperties currentEquation()
    {
        EquationProperties equation = null;
     	LayoutBox lBox = currentLayoutBox();
    	int size = activeSize();
    	for (int i = size - 1; i >= 0; i--)
        {
    		lBox = activeGet(i);
    		if (lBox.isEquationBox())
    			return lBox.equationRef();
        }
    	
    	return equation;
    }
    
    //Return the text list of the current layout box, or the main text list if there is none
    public Vector currentTextList()
    {
   		Vector list = textList;
   		LayoutBox object = currentLayoutBox();
    	if (object != null)
    		list = object.textList();
    	
   		return list;
    }
    
}
