package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import java.util.Collections;
import java.util.Vector;

public class ParagraphProperties
{

	public int contentID;
  	public boolean variableLineHeight;
	
	public boolean extraVerticalLineGap = false;

	public int height;

	public int frameHeight;

	public int spaceBefore;

	public int spaceAfter;
	
	public TabArrayList tabList = new TabArrayList();

	public boolean keep;

	public boolean widowControl = true;

	public boolean useRelativeTabs    = false;
	
	public int    dropCapSpecifier;

	Coords paraOrigin;

	
	public short multiLineSpace;

	int lineCount;

    float lastLineHeight;

    DocLayout docLayout;
    
    TextLayout	firstWordTextLayout = null;
    
	public boolean inProgress = false;
    
    DropCap dropCapHandler;
    
    public LineMetrics lastLineMetrics;

	private int anchoredFrameID = -1;
	
	/** 
	 * Returns the height of a tight or through wrapped drawing box anchored in this
	 * paragraph, or -1 if there is none.
	 */
	private double paraHasTightOrThroughTypeBox()
	{
    	Vector	boxList;
    	
		boxList = docLayout.currentBehindTextBoxList();

		for ( int i = 0; i < boxList.size(); i++ )
		{
			DrawingBox	dBox = (DrawingBox) boxList.elementAt(i);
			if (dBox.box.paracontentID == contentID)
			{
				if (dBox.isTightOrThrough(docLayout))
				{
					return dBox.box.height();
				}
			}
		}

		boxList = docLayout.currentNonBehindTextBoxList();
		for ( int i = 0; i < boxList.size(); i++ )
		{
			DrawingBox	dBox = (DrawingBox) boxList.elementAt(i);
			if (dBox.box.paracontentID == contentID)
			{
				if (dBox.isTightOrThrough(docLayout))
				{
					return dBox.box.height();
				}
			}
		}
		return -1.0;
	}

    /**
     * True when any box anchored in this paragraph has a wrap1 value other than 3; behind-text
     * boxes are checked first.
     */
    boolean paraHasWrappedTypeBox()
    {
    	Vector boxList;
    	
		
		boxList = docLayout.currentBehindTextBoxList();
		for ( int i = 0; i < boxList.size(); i++ )
		{
			DrawingBox	dBox = (DrawingBox) boxList.elementAt(i);
			if (dBox.box.paracontentID == contentID)
			{
				if ( dBox.box.wrap1 != 3 ) 
				{
					return true;
				}
			}
		}

		boxList  = docLayout.currentNonBehindTextBoxList();
		for ( int i = 0; i < boxList.size(); i++ )
		{
			DrawingBox	dBox = (DrawingBox) boxList.elementAt(i);
			if (dBox.box.paracontentID == contentID)
			{
				if ( dBox.box.wrap1 != 3  )
				{
					return true;
				}
			}
		}
		
		return false;
    }

    public double firstWordOffset()
    {
       // The offset is the first word's x minus the first line indent and the paragraph origin;
       // without both references it is 0.
       if ((firstWordTextLayout != null) && (paraOrigin != null))
          return (firstWordTextLayout.point.x - firstLineIndent(true) - paraOrigin.x);
       else
          return 0.0;
    }

    public void   addParagraphBoxestoObjectList( DocLayout layout, Vector boxList, boolean pgBreak )
    {
    	if (boxList == null) return;
    	
        for ( int i = 0; i < boxList.size(); i++ )
        {
        	LayoutBox lbox = (LayoutBox) boxList.elementAt(i);
        	BoxProperties box = ((DrawingBox) lbox).box;
            // With a page break, only boxes laid out before the break text layout are moved.
            if ( !pgBreak || box.textlayoutID < layout.pageBreakTextLayoutID  )
            {
                if ( contentID == box.paracontentID )
                {
                    // Only inline-wrapped boxes with reference type 2 or 4 are moved; front and
                    // behind text boxes stay in their own lists.
                    if ( box.getboxLayoutType() != BoxLayoutType.INFRONTOFTEXT &&
                            box.getboxLayoutType() != BoxLayoutType.BEHINDTEXT  &&
                            ( (box.refType ==  4) || 
                              (box.refType ==  2) ) )
                    {
                        // The box is removed first so that adding it again does not leave a
                        // duplicate entry.
                        box.remove( layout.objectList, false,true );
                        
                        layout.objectList.addElement( lbox );
                    }
                }
            }
        }
        
        // The object list is sorted again after every call, even when no box was moved.
        Collections.sort( layout.objectList, new LayoutBoxComparator() );

    }

	public int tabAlignType( double tabPos, DocLayout dLayout ) 
	{
		int type = -1;

		if ( useRelativeTabs )
		{
			// Relative tabs are stored from the left margin, so the absolute position is shifted
			// before being compared.
			tabPos -= dLayout.page.getLeftMargin();
		}
		
		for ( int i = 0; i < tabList.tabCount(); i++ )
		{
			type = tabList.getJustification(i);
			// Double.compare needs an exact match, so a tab stop at 72.0 does not match a position
			// of 72.0000001; a match breaks out with type still holding that stop's justification.
			if ( Double.compare(tabList.getPosition(i),tabPos) == 0 )
			{
				break;
			}
		
			// Resetting after every miss keeps the last stop's justification from leaking out when
			// no stop matches the position.
			type = -1;
		}
		
		// With exactly one tab stop, its justification is used even when the position does not
		// match it.
		if ( tabList.tabCount() == 1 && type == -1 )
		{
			type = tabList.getJustification(0);
		}
		
		return type;
	}

	public void drawParaStartDbgLine(DocLayout dLayout)
	{
		Coords endPoint = new Coords ( (paraOrigin.x+10000.0), paraOrigin.y );
		DocLayout.emitter.drawLine(paraOrigin, endPoint, true);
	}

	/**
	 * Returns 0 for single or default spacing, 1 for proportional, 2 for variable height and 3 for
	 * exact height; a negative height always means exact, and a positive multiLineSpace is checked
	 * first.
	 */
	public int lineSpacingType()
	{
		int					type = 0;
		float 				factor;

		if ( multiLineSpace > 0 )
		{
			// Height is divided by 240 to get a line multiple, so 480 gives 2.0 and type 1; a
			// factor of exactly 0 or 1 leaves type 0.
			factor = (float)(height/240.0);
			if (factor != 0 && factor != 1)
				type = 1;
		}
		else if ( height < 0 )
		{
			type = 3;
		}
		else if ( variableLineHeight && (height > 0 ))
		{
			if ( ApplicationInfo.isWord() && ApplicationInfo.isXml  )
			{
			}
					
			type = 2;
		}
		
		return type;
	}
	
	/**
	 * Returns the space before (type 1 uses space after) to add around a line.
	 */
	public double proportionalSpacing(DocLayout layout, short type, double lineHeight)
	{
		double newSpaceBefore = spaceBefore;
		int lCount   = 0;
		double val;
        LayoutBox lBox = layout.currentLayoutBox();

        if (lBox != null)
        	lCount = lBox.linesOfText();
		// In PowerPoint, space before is dropped while the current layout box has no lines of text
		// yet.
		if (type == 0 && lCount <= 0 && lBox != null && ApplicationInfo.isPowerPoint())
			return 0.0;
		
		if (type == 1)
			newSpaceBefore = spaceAfter;
			
		// A positive value is an absolute space; zero or a negative value is read as a percentage
		// of the line height.
		if (newSpaceBefore > 0)
			return newSpaceBefore;
	
		// A value of -50 with a line height of 24 gives 0.5 * 24 = 12; zero gives 0.
		double factor = -newSpaceBefore/100.0;
		val = lineHeight * factor;
		return val;

	}
	

	public void defineDropCap(Coords point)
	{
		dropCapHandler = new DropCap(dropCapSpecifier, point, this, docLayout.prevMaxDescender, 
				docLayout.prevParagraph);
		Log.logPrintf( 3, "Define Drop Cap:%.3f,%.3f\n",dropCapHandler.origin.x,dropCapHandler.origin.y) ;
	}
	
	public boolean dropCapPosition(Coords point, DocLayout dLayout)
	{
		short		type;
		Coords		newPoint = null;
		
		if (dropCapHandler == null)
		{
			return false;
		}
		
		// On a vertical page the drop cap is positioned only on its first line.
		if (dropCapHandler.getLineCount() > 0 && dLayout.page.isVertical()) return false;
		
		type = dropCapHandler.type();
		
		switch(type)
		{
		case 1:
		case 2:
			if ( dropCapHandler.dropThisLine() )
			{
				newPoint = dropCapHandler.dropPoint(dLayout);
				point.x = newPoint.x;
				// On a vertical page the y position and the previous-paragraph state are always
				// replaced; on a horizontal page this happens only on the drop cap's first line,
				// and otherwise only x changes.
				if (dLayout.page.isVertical())
				{
					point.y = newPoint.y;
					docLayout.prevMaxDescender =  dropCapHandler.prevMaxDescender;
					docLayout.prevParagraph =  dropCapHandler.prevParagraph;
				}
				else if (dropCapHandler.getLineCount() == 0)
				{
					point.y = newPoint.y;
					docLayout.prevMaxDescender =  dropCapHandler.prevMaxDescender;
					docLayout.prevParagraph =  dropCapHandler.prevParagraph;
				}
				return true;
			}
			else
			{
				return false;
			}
			
		}
		return false;
	}

	/*
	 * lineTop returns the position at which a new line starts
	 */
	public double lineTop(Coords curPoint, float baseLineHeight, LineMetrics lMetrics, float prevMaxDesc, float prevMaxLineGap, float topToBaseHt)
	{
		int		type = lineSpacingType();
        float   asc = lMetrics.maxLineAscender;
       	TextFlow lBoxTFlow =  TextFlow.HOR_LTR; 
		double top;
		double advance;
		Coords updatedPt;
        
		if (docLayout != null && docLayout.currentLayoutBox() != null)
			lBoxTFlow =  docLayout.currentTextFlow( false );

		top = curPoint.lineAdvanceAxis(lBoxTFlow );

		// Grid layout takes precedence over every spacing type below.
		if ( docLayout != null && docLayout.page != null && docLayout.page.useLineGrid(docLayout.currentLayoutBox(), this))
		{
			if (docLayout.getGridLineTopToBaseLineDist() != -1)
			{
				if (docLayout.currentLayoutBox() != null && docLayout.currentLayoutBox().isHorInVertBox())
				{
					top = top + baseLineHeight - docLayout.getGridLineTopToBaseLineDist();
				}
				else
				{
					advance =  Math.abs(baseLineHeight - docLayout.getGridLineTopToBaseLineDist());
	            	updatedPt = Coords.advance (curPoint.copy(), 0, advance, lBoxTFlow);
	            	top = updatedPt.lineAdvanceAxis(lBoxTFlow);
				}
			}
			else
            {
				// The first line of a page or column starts at the current point.
				if ( docLayout.page.lineCount == 0 || docLayout.page.columnLineCount == 0 )
				{
					top = curPoint.y;
				}
				else if (lineCount > 0 && lastLineMetrics != null)
				{
					top = docLayout.paragraph.lastLineMetrics.getLineBottom();
				}
				else if (docLayout.prevParagraph != null && docLayout.prevParagraph.lastLineMetrics != null)
				{
					top = docLayout.prevParagraph.lastLineMetrics.getLineBottom();
					// The larger of the previous paragraph's space after and this one's space
					// before is used, not their sum.
					if (docLayout.prevParagraph.spaceAfter > spaceBefore)
						top += docLayout.prevParagraph.spaceAfter;
					else
						top += spaceBefore;
				}
				else
					top = curPoint.y;
            }
		}	
		else if (docLayout != null && (lBoxTFlow.isVertical() || lMetrics.lineTextEffectsHt != 0))
		{	
			// without a top-to-base height the line ascender is used
			advance = 0;
			if (topToBaseHt == 0)
				topToBaseHt = asc;
			advance =  Math.abs(baseLineHeight - topToBaseHt);
	    	updatedPt = Coords.advance (curPoint.copy(), 0, advance, lBoxTFlow);
	    	top = updatedPt.lineAdvanceAxis(lBoxTFlow);
			
		}
		else
		{
			switch(type)
			{
				case 0: // internal line spacing
							top = top + prevMaxDesc + prevMaxLineGap;
							break;
				case 1: 	// proportional spacing
						if (topToBaseHt == 0)
							topToBaseHt = asc;
						top = top + baseLineHeight - topToBaseHt;
						break;
				case 2: // variable line height
				case 3: // exact line height
						
						// Types 2 and 3 add the previous descender only after a line has been
						// placed on the page; on the first line top stays at the current point.
						if ( docLayout != null  && docLayout.page != null && docLayout.page.lineCount > 0 )
						{
							top += prevMaxDesc;
							
							// An exact-height paragraph with a drop cap and no frame height is
							// moved down by the gap between the line height and the ascender.
							if ( dropCapHandler != null && frameHeight == 0 && type == 3 )
								top += Math.abs(baseLineHeight - asc); //This is done for avoiding the drop cap height accounting for document having drop cap
							}
						break;
			}
		}
		
		return top; 
	}
			
	/*
	 * lineBottom returns the position at which an existing line ends
	 */
	public double lineBottom(Coords curPoint, double baseLineHeight, LineMetrics lMetrics, float prevMaxDesc, float topToBaseHt)
	{
		int		type = lineSpacingType();
        float   asc = lMetrics.maxLineAscender;
        float   desc = lMetrics.maxLineDescender;
        float   lgap = lMetrics.lineGap;
		TextFlow lBoxTFlow =  TextFlow.HOR_LTR;
		double  bottom; 

		if (docLayout != null && docLayout.currentLayoutBox() != null)
			lBoxTFlow =  docLayout.currentTextFlow( false );
		
		
		bottom = curPoint.lineAdvanceAxis(lBoxTFlow );

		// Unlike lineTop, this assumes docLayout.page is not null when docLayout is set.
		if ( docLayout != null && docLayout.page.useLineGrid(docLayout.currentLayoutBox(), this) )
		{
			if (docLayout.currentLayoutBox() != null && docLayout.currentLayoutBox().isHorInVertBox())
					bottom = lMetrics.getLineTop() + docLayout.gridLineHeight;
			else
					bottom = Coords.advanceInLineAxis(lMetrics.getLineTop(),docLayout.gridLineHeight, lBoxTFlow);
				
		}
		else if (docLayout != null && lBoxTFlow.isVertical())
		{
			double ht = lastLineHeight;

			// Word documents keep the stored last line height even for single spacing.
			if (type == 0 && lMetrics.lineTextEffectsHt == 0 && !ApplicationInfo.isWord())  
				ht = asc + desc + lgap;
			bottom = Coords.advanceInLineAxis(lMetrics.getLineTop(),ht, lBoxTFlow);
		}
		else if  ( lMetrics.lineTextEffectsHt != 0 ) 
		{
			bottom = Coords.advanceInLineAxis(lMetrics.getLineTop(),lastLineHeight, lBoxTFlow);
		}
		else
		{
			switch(type)
			{
				case 2: 	bottom = bottom + baseLineHeight + desc;
							break;
				case 3:		bottom = bottom + baseLineHeight + getExactSpacingBaseToBottomDistance(desc, docLayout);
							break;
				case 1:		bottom = bottom + baseLineHeight + 
						computeSpacing(desc+asc+lgap, asc, desc, lgap, lMetrics.lineTextEffectsHt) 
							- asc;
							break; 
				case 0:		bottom = bottom + baseLineHeight + desc + lgap;
							break;
			}
		}		

		// The equation vertical adjustment is added for every spacing type.
		return bottom + lMetrics.getMetaEqVertAdjust(); 

	}
	
	/**
	 * Drops text layouts at or after this paragraph, or with moveFromLineAtY only those at or
	 * below y, and returns the first one dropped.
	 */
	public TextLayout removeOutput(DocLayout layout, Vector removeTextFromList, double y, boolean moveFromLineAtY, boolean ignoreEmittedAtY, boolean removeAnchoredBoxes)
	{
		int i = 0;
		int size = 0;
		TextLayout txtLayout;
		Vector	txtList = removeTextFromList;
		Vector newList = new Vector();
		TextLayout firstAtY = null;
		if (txtList!= null)
		{
			size = txtList.size();
		}
		
		for (i=0; i < size; i++)
		{
			txtLayout = (TextLayout)txtList.elementAt(i);
			if (txtLayout.paragraph.contentID >= contentID && !moveFromLineAtY)
			{
				continue;
			}
			else if (txtLayout.paragraph.contentID >= contentID && moveFromLineAtY && txtLayout.point.y >= y)
			{
				if (!ignoreEmittedAtY)
				{
					if (firstAtY == null)
						firstAtY = txtLayout;
					continue;
				}
				else if (!txtLayout.emitted)
				{
					if (firstAtY == null)
						firstAtY = txtLayout;
					continue;
				}
				
			}
			newList.addElement(txtLayout);
		}
		if (newList!= null && txtList != null)
		{
			// The caller's list is refilled in place so that other holders of the same Vector see
			// the change.
			txtList.removeAllElements();
			PageLayout.copyList(newList, txtList);
		}
		// The anchored frame is removed only for a full removal, not for a move from a line.
		if (!moveFromLineAtY && anchoredFrameID != -1)
		{
			TableProperties.remove(docLayout.tableList, true, anchoredFrameID);
		}
		
		size = 0;
		DrawingBox box;
		if (removeAnchoredBoxes)
		{
			if (newList.size() > 0)
			{
				newList.removeAllElements();
			}
			
			// The non-behind and behind box lists are combined into a copy, so removing from the
			// real lists does not disturb the loop.
			PageLayout.copyList(layout.nonBehindTextBoxList, newList);
			layout.page.appendList(layout.behindTextBoxList, newList);
			size = newList.size();
			for (i=0; i< size; i++)
			{
				box = (DrawingBox) newList.elementAt(i);
				if (box.box.paracontentID >= contentID)
				{
					if (firstAtY != null )
					{
						if (moveFromLineAtY)
						{
							// While moving, only boxes laid out after the first dropped text
							// layout are removed; when nothing was dropped, no box is removed in
							// this mode.
							if (box.box.textlayoutID > firstAtY.textLayoutID)
							{
								// If the box is not in the non-behind list, it is removed from the
								// behind list.
								if ((layout.nonBehindTextBoxList != null && !box.box.remove(layout.nonBehindTextBoxList, true, true)))
									box.box.remove(layout.behindTextBoxList,true, true);
								box.box.remove(layout.objectList,true, true); 
							}
						}
					}
					else if (!moveFromLineAtY)
					{
						if ((layout.nonBehindTextBoxList != null && !box.box.remove(layout.nonBehindTextBoxList, true, true)))
							box.box.remove(layout.behindTextBoxList,true, true);
						box.box.remove(layout.objectList,true, true); 
					}
				}
			}
			
			newList = null;
		}

		return firstAtY;
	}
	
	
	public boolean moveToNextPage( boolean pageBreak, double lineHeight)
	{
		boolean move = false;
		boolean ignore = ignorePagination();
		
		if (ignore)
		{
			return false;
		}
		// A kept paragraph that is still in progress moves as a whole unless a hard column break
		// is pending.
		if ( keep && inProgress)
		{
			if (docLayout.hardColumnBreakIn)
				return false;
			move = true;
		}
		else if (widowControl)
		{
			if (docLayout.hardPageBreakIn)
				return false;
			
			// for paragraphs with only one line
			if ( lineCount == 1 )
			{
				//for multiple column(2 or more) only if page line count is one we don't want 
				//to move the lines to next page
				if ((docLayout.newColumn && docLayout.page.columnLineCount == 1) || docLayout.page.getPageBodyLineCount() == 1)
					return false;
				if (  lastEmittedTextLayout(docLayout.currentTextList()) != null )
				{
					if (lastEmittedTextLayout(docLayout.currentTextList()).topBottomHt +
							lineHeight > docLayout.page.getPageMaxY() && pageBreak)
					   return false;
					if (pageBreak && hasHoriObstWidowCtrl(docLayout))
						return false;
				}
				move = true;
			}
			else
			{
				short state = docLayout.state;
				DocumentState docState = docLayout.docState;
				// Here short paragraphs with one or two lines move only when the page already
				// holds two or more paragraphs.
				if (( state == 7 ) && 
						checkPageHasMultipleParagraphs(docLayout.textList))
				{
					if (lineCount > 0 && lineCount <= 2)
						move = true;
					if ( lastTextLayout(docLayout.currentTextList()) != null && lineCount == 0)
					{
						if (lastTextLayout(docLayout.currentTextList()).point.y + lineHeight > docLayout.page.getPageMaxY())
								move = true;
					}
				}
			}
			
		}
						
		return move;
	}

	/**
	 * Counts changes of paragraph ID in order, so the same paragraph appearing again after another
	 * one counts twice.
	 */
	private boolean checkPageHasMultipleParagraphs(Vector textList)
	{
		int oldParaID  = -1;
		int thisParaID = -1;
		int paraCount = 0;
		TextLayout tLayout;
		for (int i=0; i<textList.size(); i++)
		{
			tLayout = (TextLayout) textList.elementAt(i);
			thisParaID = tLayout.paragraph.contentID;
			if ( thisParaID != oldParaID )
			{
				paraCount++;
			}
			oldParaID = thisParaID;
						
			if ( paraCount >= 2)
			{
				return true;
			}
		}
		
		return false;
	}
	
	private TextLayout lastEmittedTextLayout(Vector currentTextList)
	{
		TextLayout lastEmitted = null;
		
		// When nothing matches, this returns the list's first element rather than null; it returns
		// null only for an empty list.
		for (int i = currentTextList.size()-1; i >= 0; i--)
		{
			lastEmitted = (TextLayout) currentTextList.elementAt(i);
			if ( lastEmitted.paragraph.contentID == contentID && lastEmitted.emitted)
				break;
		}
		
		return lastEmitted;
	}
	
	/**
	 * The extra vertical gap is dropped for the fonts listed below; most names must match exactly,
	 * and the last three ignore case.
	 */
	public boolean extraLineGap()
	{
		boolean extraGap = false;
		if(extraVerticalLineGap)
		{
			extraGap = true;
			
			if(docLayout.textProps.getRequestedTargetFontName().equals("Calibri"))
			{
					extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equals("Constantia"))
			{
					extraGap = false;
			}

			if(docLayout.textProps.getRequestedTargetFontName().equals("Corbel"))   
			{
					extraGap = false;
			}

			if(docLayout.textProps.getRequestedTargetFontName().equals("Cambria"))
			{
					extraGap = false;
			}
			if(docLayout.textProps.getRequestedTargetFontName().equals("Candara"))
			{
					extraGap = false;
			}
			if(docLayout.textProps.getRequestedTargetFontName().equals("Palatino-Linotype"))
			{
				extraGap = false;
			}
			if(docLayout.textProps.getRequestedTargetFontName().equals("Times-New-Roman"))
			{
				extraGap = false;
			}
			if(docLayout.textProps.getRequestedTargetFontName().equals("Adobe-Heiti-Std-R"))
			{
				extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equals("SimSun"))
			{
				extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equals("\u5b8b\u4f53"))
			{
				extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equals("SimHei"))
			{
				extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equals("\u6977\u4f53"))
			{
				extraGap = false;
			}
				
			if(docLayout.textProps.getRequestedTargetFontName().equals("\u9ed1\u4f53"))
			{
				extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equals("\u65b0\u5b8b\u4f53"))
			{
				extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equals("STXihei"))
			{
				extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equals("\u534e\u6587\u7ec6\u9ed1"))
			{
				extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equals("STXinwei"))
			{
				extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equals("\u534e\u6587\u65b0\u9b4f"))
			{
				extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equals("\u534e\u6587\u65b0\u9b4f"))
			{
				extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equals("\u65b0\u7d30\u660e\u9ad4"))
			{
				extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equals("\u6e38\u30b4\u30b7\u30c3\u30af-Light"))
			{
				extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equalsIgnoreCase("Forte"))
			{
				extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equalsIgnoreCase("Rockwell"))
			{
				extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equalsIgnoreCase("Aharoni"))
			{
				extraGap = false;
			}
			
		}
		
		return extraGap;
	
	
	}

}
