package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.IDocLayout;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.image.ImageProperties;
import java.util.Hashtable;
import java.util.Vector;

public class DocLayout implements IDocLayout {

   int tabCount;
   
   boolean moveTo;
   boolean hardLineBreakIn;
   public boolean tabPending;
   public PageLayout page;
  
   public ParagraphProperties paragraph;
   public static IEmitter emitter;
   
   public TextProperties textProps;
   public short state;
   
   
   


	private int storyInd = -1;
 
   private Vector<LayoutBox> activeList;
   
 
   LayoutBox horObstruction = null;
   LayoutBox vertObstruction = null;
 
   public boolean multiPass = true;
   public Hashtable pageContentTable;
   
   public boolean discardTextInProgress = false;
   int textLayoutID = 1;
   
   private boolean autofitToFirstFixedWidthCell = false;
   int textStringPrevChar;
   private boolean pageBreakPending;
   public boolean undoCompression = false;


   	Coords processInlineObject(Object props, boolean applyLineCompression)
   	{
	   	// When single- and double-byte widths are balanced and the previous character was a space,
	   	// the Asian spacing adjustment for a space followed by a tab is applied to the last
	   	// layout, and the current point advances by that amount before placing the object.
	   	if (isBalanceSingleByteAndDoubleByteWidth(currentLayoutBox())
	   	&& textStringPrevChar == 0x0020
	   	) {
			TextProperties lastCTP = TextString.lastCharTextProps(currentTextList());
	   	  	double asianCharSpacingWidth = paragraph.asianCharSpacingAdjust(0, textStringPrevChar, 0x0009/**NextCharCode**/, lastCTP, textProps, false/*inTableCell*/, false /**undoCompression**/); 
	        if (asianCharSpacingWidth != 0) {
	        	TextString.updateLastLayout(currentTextList(), asianCharSpacingWidth);
	    		Coords pagePos = new Coords(page.CurrentX, page.CurrentY);
	    		pagePos = Coords.advance(pagePos, asianCharSpacingWidth, 0/*Shift*/, currentTextFlow(false));
	    		page.setCurrentPoint(this, pagePos);
	        	moveTo = true;
	        }
	   	}
	   	
    	double maxX = page.currentRightMargin(this);
    	double marginWidth = maxX - page.currentLeftMargin(this);
    	boolean saveTabPending = tabPending;
    	boolean rightTab = false;
    	boolean hRule = false;
  
    	discardTextInProgress = false;
    	
		BoxProperties bProps = null;
   		
   		TextFlow tFlow = currentTextFlow(false);
   		
		LayoutBox lBox = currentLayoutBox();
	
		paragraph.isHidden = false;
		
		if (props instanceof ImageProperties) {
	    	state = 14;
	    	storePageContent(props, ((ImageProperties)props).contentID, state);
		}
    
    	InlineDrawingObject inlineProps = (InlineDrawingObject)props;
    	inlineProps.saveRefForLinkedBoxes(this);
		Coords curPoint = new Coords(page.CurrentX, page.CurrentY);    
	
	    // Any positive character-grid remainder is consumed before the object is placed, so that
	    // the object starts on a grid cell when snap-to-grid applies.
	    double lastCharGridAdjust = charGridAdjust(curPoint,0); 
	    if (page.snapToGrid(currentLayoutBox(), paragraph, textProps) && lastCharGridAdjust > 0) {
			curPoint = Coords.advance(curPoint, lastCharGridAdjust, 0/*Shift*/, currentTextFlow(false));
		    
		    page.setCurrentPoint(this, curPoint);
		    
		    updateTextWidthForGrid(lastCharGridAdjust);
	    }
		setLatinRunStartParams(null);
		
    	Log.logPrintf(3, "processInlineObject:\n");	
    
    	if (!(inlineProps instanceof EquationProperties))
    		inlineProps.setInlineObjectPosition(curPoint);
    
        int oWidth  = inlineProps.width();
        int oHeight = inlineProps.height();
        int imgSpan = oWidth;
        if (tFlow.isVertical())
        	imgSpan = oHeight;
      	Coords translation = null;
        Vector layoutList = currentTextLayout();
        boolean lineHasContent = hasNonEmittedText(layoutList);
        
        if (!(props instanceof EquationProperties))
			bProps = (BoxProperties)props;
		
		if (bProps != null && bProps.drawing != null)
			translation = bProps.centerTranslation(this);
    
		paragraph.emptyLineAdvance = false;
  	
  		Coords point;
		boolean beyondMargin = false;
		
  		point = nextAvailablePoint(curPoint, oHeight, null, null/*startPoint*/, 0, /**fullJustify**/false,false/*bottomAnchor*/, 
			null/*table*/,null/*cell*/,0/*heightInTexLyayout*/);
    	point.x = nextAvailableColumn(
				oWidth, 			// width
				point, 				// start point for search (use small values)
				oHeight, 			// height (use large values)
				0f,					// max line descender
				this,				// this, doc layout
				null );				// table for DrawItem adjustment
				
		boolean placedAroundObstruction = false;
		// A point different from the current one means an obstruction moved the object. In
		// left-to-right horizontal flow, an object narrower than the margin width that ended up
		// past maxX is marked beyondMargin, which keeps it at the original point and clips it to
		// the obstruction.
		if (!point.isEqual(curPoint)) {
			placedAroundObstruction = true;
			if (!saveTabPending
			&& tFlow.isHorLeftToRight())
				beyondMargin = point.x > maxX && oWidth < marginWidth;
		}
  		page.setCurrentPoint(this, point);
  		
		if (saveTabPending) {
			double firstTab = maxX;
			if (paragraph.tabList.size() > 0)
				firstTab = paragraph.tabList.getPosition(0);
		
			// A single tab whose stop is already the current x has been consumed, so the pending
			// tab is ignored for this object.
			if (tabCount == 1 && curPoint.x == firstTab) 
				saveTabPending = false;
			
			if (saveTabPending && tabCount > 0) {
				// The switch only acts on alignment type 2: the object is right-aligned so its far
				// edge sits on the tab stop, and rightTab then keeps the end-of-line check below
				// from breaking the line. Other types leave the searched point as is.
				switch (paragraph.tabAlignType(paragraph. tabPos, this)) {
				case 2:
				  	point.x = paragraph.tabPos - oWidth;
				  	rightTab = true;
				default:
				}
			  }
		  }
    
   		boolean replay = false;
   		Coords inlineLayoutPos = point.copy(); 
   		if (beyondMargin) {
   			inlineLayoutPos = curPoint.copy();
   			inlineProps.setClipToObstruction(true);
   		}
   		// In right-to-left paragraphs the object's layout position is its far edge, one span
   		// beyond the placed point.
   		if (tFlow.isParaRTL())
   			inlineLayoutPos = Coords.advance(point, imgSpan, 0/*Shift*/, tFlow);
   			
   		if (!(inlineProps instanceof EquationProperties))
			inlineProps.setInlineObjectPosition(inlineLayoutPos);
			
		// When the object is set up for replay, the placed point is returned before any layout is
		// created.
		replay = inlineProps.setupObjectReplay(this, curPoint, point);
		if (replay)
			return point;
			
		Log.logPrintf(3, "InlineBox Position = %.3f, %.3f\n", 
					point.x,
					point.y);			
	
		TextLayout layout = null; 
	 	layout = new TextLayout(inlineLayoutPos.x, 
		 							inlineLayoutPos.y, 
		 							null,//initText
		 							oWidth,
		 							null, //text style
		 							paragraph,
		 							horObstruction, vertObstruction, 
		 							moveTo, false, currentLayoutBox());

	
		boolean stackedText = stackedTextInProgress();
		
		if (tFlow.isParaRTL()) {
			double txtW = TextString.shiftCSMixedText(layoutList, imgSpan,
												layoutList.size() -1, 
												false, 
												tFlow, 
												stackedText);
			if (txtW > 0)
				layout.point = Coords.advance(layout.point, -txtW, 0/*Shift*/, tFlow);
		}

		layout.inlineProps = inlineProps;
				
		if (layout.inlineProps.drawCharacterBorder()
		&& layoutList.size() > 0) {
			TextLayout lastLayout = (TextLayout)layoutList.lastElement();
			if (!lastLayout.emitted)
				lastLayout.lastWithTextBorder = false;
		}
		
	    // The ID is assigned before the box lists are tagged, both before and after the layout is
	    // added, so boxes anchored to this object carry its ID.
	    layout.textLayoutID = textLayoutID++;
	    if(!(currentLayoutBox() instanceof DrawItemBox))
	    {
	    	setBoxTextLayoutID(layout.textLayoutID,currentBehindTextBoxList(),false);
	    	setBoxTextLayoutID(layout.textLayoutID,currentNonBehindTextBoxList(),false);
	    }
		layoutList.addElement(layout);
		
		paragraph.setFirstWordPosition(layout);
		
	    if(!(currentLayoutBox() instanceof DrawItemBox))
	    {
	    	setBoxTextLayoutID(layout.textLayoutID,currentBehindTextBoxList(),false);
	    	setBoxTextLayoutID(layout.textLayoutID,currentNonBehindTextBoxList(),false);
	    }
	
	   if (bProps != null
		&& bProps.drawing != null
		&& bProps.drawing.drawProps != null)
			hRule = bProps.drawing.drawProps.horizontalRule;
	     
	  	boolean wordArt = false;
		if (bProps != null
		&& bProps.drawing != null
		&& bProps.drawing.drawProps != null)
			wordArt = bProps.drawing.drawProps.isWordArt();
	  
	  	Coords aPoint = Coords.advance(point, imgSpan, 0/*Shift*/, tFlow);
	  	// Vertically flowing WordArt advances by its width along x rather than by its span along
	  	// the text axis.
	  	if (wordArt && tFlow.isVertical())
	  	  	aPoint = new Coords(point.x + oWidth, point.y);
	  	page.setCurrentPointTxtAxis(tFlow, aPoint.txtAdvanceAxis(tFlow));
	
	    boolean fullLineWideObs = false;
	    boolean eqForceLineBreak = false;
	    boolean hasEquInlineProps = false;
	    if (inlineProps instanceof EquationProperties) {
	    	hasEquInlineProps = true;
	    	if (((EquationProperties)inlineProps).lineBreakPending )
	    		eqForceLineBreak = true;
	    }		
		 		
	    // Taken when the object's advance passes the right margin or an equation asks for a break.
	    // With a right tab pending the line is never broken here, since the object was already
	    // pulled back to end at the tab position.
	    if ((endOfLine(aPoint, maxX) || eqForceLineBreak) && !rightTab) {
	    	double adjust = 0;
			if (applyLineCompression && getAsianCompressionAdjust() == 0)
				adjust = TextString.asianCompressionAmount(aPoint.x - maxX,  -1, textProps, maxX, this, currentTextFlow(true), point, true );
	      	// If Asian line compression can recover enough width, the whole line is replayed with
	      	// that adjustment instead of breaking. The box just pushed on the active list is
	      	// popped and null is returned, so the caller must treat null as "line replayed,
	      	// nothing placed".
	      	if (adjust > 0 && !undoCompression) {
	      		TextString.replayLine(adjust, false, this, point, inlineProps.getContentID(), null);
				activeList.remove(activeList.size()-1);
				return null;
	      	}
	    	
	    	boolean lineBreakIsSet = false;
	      	if (!(oWidth >= marginWidth)) {
		      	if (placedAroundObstruction)
			        aPoint = fitThisSpan(curPoint, oWidth, oHeight, 1, maxX, false, null, false, true); 
			}

			boolean pageBreakPending = page.pageBreak(aPoint.y, oHeight, false);
			TextLayout layoutBeforeThisOb = null;
			if (layoutList.size() > 1)
				layoutBeforeThisOb = (TextLayout)layoutList.elementAt(layoutList.size() - 2);
		
			boolean fTempBreakafPG = false;
			if (!saveTabPending
			&& !hardLineBreakIn) {
				boolean applyTotalWidth = false;
				if (layoutBeforeThisOb != null 
				&& !layoutBeforeThisOb.lineBreak 
				&& !(inlineProps instanceof EquationProperties)
				&& lBox == null
				&& !layoutBeforeThisOb.emitted) {
		
					// When the object would fit only with the preceding unemitted text run, that
					// run's width is added to oWidth so the run moves down with the object rather
					// than being stranded at the line end.
					applyTotalWidth = layoutBeforeThisOb != null && layoutBeforeThisOb.inlineProps == null && layoutBeforeThisOb.text != null && layoutBeforeThisOb.text.length() > 0;
					double spaceAvailable = marginWidth - (layoutBeforeThisOb.point.x + layoutBeforeThisOb.textWidth);
					if (applyTotalWidth 
					&& spaceAvailable > 0
					&& spaceAvailable < oWidth) {
						oWidth += layoutBeforeThisOb.textWidth;
						layout.moveInline = true; 
					}
				}
		
		
				if (oWidth >= marginWidth) {
	        		fullLineWideObs = true;
	        
					if (layoutList.size() > 1) {
						if (layoutBeforeThisOb != null)
		    				layoutBeforeThisOb.lineBreak = true;
						
						lineBreakIsSet = true;
					}
				} else {
					boolean isLastCharNonBreakable = false;
					if (layoutBeforeThisOb != null
					&& !pageBreakPending
					&& !eqForceLineBreak) {
					
		        		boolean breakTheWord = ApplicationInfo.isWord() && ApplicationInfo.isXml && !autofitToFirstFixedWidthCell;
		        		
		        		TextProperties textProps = layoutBeforeThisOb.textProps;
	        		
   		        		isLastCharNonBreakable = !TextProperties.glyphIsBreakable(this, layoutBeforeThisOb.lastChar());
		        					          		
   		        		boolean ignoreLineBreak = false;
		        			        		
					
		      	  		if (isLastCharNonBreakable
		        		||  layoutBeforeThisOb.inlineProps != null
		        		||  breakTheWord) {
		        					        		
		  	        		// Scans the layout list backwards for the last equation only; the loop
		  	        		// always breaks after the first equation found. If that equation
		  	        		// shares the line with the earlier run and the run ends before maxX,
		  	        		// the break before this object is suppressed.
		  	        		for (int j = layoutList.size(); j > 0; j--) {
			          			TextLayout eLayout = (TextLayout)layoutList.elementAt(j-1);
			          			if (eLayout.inlineProps == null
			          			|| !(eLayout.inlineProps instanceof EquationProperties) )
			          				continue;
			          			EquationProperties eq = (EquationProperties)eLayout.inlineProps;
			          			boolean fsameline = eLayout.point.y == layout.point.y;
			          			double tempy = layoutBeforeThisOb.point.x + layoutBeforeThisOb.textWidth;
			          			if ((layoutBeforeThisOb.textProps != null) 
			          			&&  (layoutBeforeThisOb.textProps.getTextFlow().isVertical())
			          			&&  !page.getTextFlow().isVertical()) {
			          				tempy = layoutBeforeThisOb.nonTransformedPoint.y + layoutBeforeThisOb.textProps.maxAscender;
			          				fsameline = eLayout.point.x == layout.point.x;
			          				if (eq != null && fsameline && tempy < maxX && layout.inlineProps != null) {
			          					ignoreLineBreak = true;
			          					
			          					if (eq != null && eq.isPhonetic()) {
			      	                    	fTempBreakafPG = true;
			      	                        Log.logPrintf(3,"Position Inline Box after PG line break= %.3f, %.3f\n", page.CurrentX, page.CurrentY); 
			          					}
			          				}
			          			}
			          			else if (eq != null && fsameline && tempy < maxX && eLayout.textLayoutID < layout.textLayoutID && layout.inlineProps != null && !hasEquInlineProps)
			          			{
			          				ignoreLineBreak = true;
			          				
			          				if (eq != null && eq.isPhonetic()) {
			      	                    fTempBreakafPG = true;
			      	                    Log.logPrintf(3,"Position Inline Box after PG line break= %.3f, %.3f\n", page.CurrentX, page.CurrentY);
			          				}
			          			}
			          			break;
			          		}
		        		
			          		if (!ignoreLineBreak) {
		        		 		layoutBeforeThisOb.lineBreak = true;
		        		 		lineBreakIsSet = true;
			      	  		}
		            	}
					}
					if (!lineBreakIsSet) {
						if (eqForceLineBreak)
			        		layout.lineBreak = true;
			  		    else {
			  		    	addLineBreak(layoutList, curPoint, maxX, -1, hRule);
			  		    	if (layoutBeforeThisOb != null) {
				        		if (layout.inlineProps != null
				        		&& layout.inlineProps.isPhonetic())		
				        			layoutBeforeThisOb.lineBreak = true;
			  		    	}
			  		    }
					}
		        }
			} else {
				if (!pageBreakPending)
					layout.emitted = true;
			}
		
	  		Coords newPoint = new Coords(0,0);	

	  		double height = 0;
	  		// A full-line-wide object on an otherwise empty line, with no horizontal rule and no
	  		// page break pending, is not flushed yet; the start point is also left alone further
	  		// down in that case.
	  		boolean delayDumpText =	!lineHasContent 
	  							&& 	fullLineWideObs
	  							&&	!hRule
	  							&&	!pageBreakPending;

		
	  		if (pageBreakPending
		    && placedAroundObstruction && layoutBeforeThisOb != null && layoutBeforeThisOb.emitted) {
		    		layout.point = aPoint;
	  		}
		    
      		if (!delayDumpText)
      			height = dumpText(layoutList, false);
	  		
      		// dumpText may request that the text in progress be dropped; the active box is then
      		// popped and null returned, as in the compression replay case.
      		if (discardTextInProgress) {
      			if (activeSize() > 0)
      				activeRemove();
      			return null;
      		}
      		
  			if (lineHasContent && !eqForceLineBreak)
  				layout.emitted = false;
      		
      		if (height > 0) {
	          	maxX = postLineBreak(point, height, maxX, false);
	          	
	            if (fTempBreakafPG) {
	        		if (layoutBeforeThisOb != null
	        		&& layoutBeforeThisOb.emitted)
	        	 		layoutBeforeThisOb.lineBreak = true;
	            }
			
	          	newPoint = updateTextList(layoutList, point, maxX, null, -1);
	      	}
			
			if ((saveTabPending || hardLineBreakIn) && !pageBreakPending)
				layout.emitted = false;
			
			if (saveTabPending) {
	    		tabPending = true;
	    		
	    		Coords iNewPoint = fitThisSpan(newPoint, oWidth, inlineProps.height(), inlineProps.height(), maxX, false, null, false, false);
	    		layout.tabPos = iNewPoint.x;
	    		layout.point = iNewPoint.copy();
	    		inlineProps.setInlineObjectPosition(iNewPoint);
				paragraph.setFirstWordPosition(layout);
	    		newPoint = iNewPoint.copy();
	    		newPoint = Coords.advance(newPoint, imgSpan, 0/*Shift*/, tFlow);
	       	}

		
			if (!delayDumpText) {
				setStartPoint(newPoint.copy());
				page.CurrentX = getStartPoint().x;
				page.CurrentY = getStartPoint().y;
			}
	    } 
		
		moveTo = false;
		tabPending = false;
		
	   	Log.logPrintf(3, "Position After Inline Box = %.3f, %.3f\n", 
						page.CurrentX,
						page.CurrentY);
	  	return translation;
   	}
   	
	
	public void drawingGroupStart(GroupProperties group) {
		BoxProperties box = currentBox();
		
		DrawingProperties drawProps = group.drawProps;
		drawProps.parentBox = box;
		
		if (drawProps.isTextUpright())
			drawProps.setTextFlowsInRotatedDims(true);

		drawProps.dLayout = this;
		group.box         = box;
		group.dl      	  = this;
		
		if (box == null)
			return;
	
		if (box.isPosLocked(this))
			return;
			
		if (group.drawProps.effect != null) {
	         group.drawProps.effect.c3DRotationCenterX = group.drawProps.effect
	               .c3DRotationCenterXOrg;
	         group.drawProps.effect.c3DRotationCenterY = group.drawProps.effect
	               .c3DRotationCenterYOrg;
	   	}
	   	
		group.resetState();
		group.drawingObjectList = new Vector<>();
		
		if (box.drawing == null) {
			group.setAsTopMostParent(box, this);
		} else
			box.drawing.processDrawingObject(group, this, true);
	}
	
	public void drawingGroupEnd() {	
		BoxProperties box = currentBox();
		if (box == null)
			return;

		if (box.isPosLocked(this))
			return;
	
		GroupProperties currentGroup = box.currentGroup();
		if (currentGroup != null )
			currentGroup.endGroup = true;
	}
	
	public void drawingItemStart(DrawingItem item) {
		BoxProperties box = currentBox();
		
		item.drawProps.parentBox = box;
		
		if (item.drawProps.isTextUpright())
			item.drawProps.setTextFlowsInRotatedDims(true);
			
		if (page.getTextFlow().isVertical()) {
			if (item.drawProps.isTextUpright()
			&&  item.drawProps.isRotatedCoords(item.drawProps.rotation))
				item.drawProps.setTextFlowsInRotatedDims(true);
			else
				item.drawProps.setTextFlowsInRotatedDims(false);
		}
		
		item.box = box;
		item.dl  = this;
		item.drawProps.dLayout = this;

		if (item.drawProps.effect != null) {
	         item.drawProps.effect.c3DRotationCenterX = item.drawProps.effect
	               .c3DRotationCenterXOrg;
	         item.drawProps.effect.c3DRotationCenterY = item.drawProps.effect
	               .c3DRotationCenterYOrg;
	    }

		// A drawing item whose right edge does not exceed its left gets a width of 1, so
		// width-based calculations never see zero or a negative value.
		if (item.drawProps.getRight() <= item.drawProps.getLeft()) {
			Log.logPrintf(2, "WARNING: drawing item with right <= left; adjusting...\n");
			item.drawProps.setRight(item.drawProps.getLeft() + 1);
		}
	
		if (box == null)
			return;

		item.resetState();
	
		// The first item in a box becomes its root drawing. It is marked as root parent shape
		// unless the box sits in a table cell or a drawing item box.
		if (box.drawing == null) {
			boolean rootShape = box.parentLayoutBox == null 
							 || box == null
							 || !(box.parentLayoutBox instanceof TableCellBox || box.parentLayoutBox instanceof DrawItemBox);
			
			if (rootShape)
				item.drawProps.setRootParentShape(true);
				
			box.drawing = item;
		}
	
		if (!box.isPosLocked(this)) {
			box.drawing.processDrawingObject(item, this, true);
			item.drawProps.emitter = emitter;
		}
	
		if (discardTextInProgress)
			return;
	
		item.prepareForTextFlow(this);
	}
	
	public void drawingItemEnd() {
		if (activeSize() > 0) {
			LayoutBox box = activeGet();
			if (box instanceof DrawItemBox) {
				if (!box.wrapText()) {
					Vector list = box.textList();
					if (list  != null && list.size() > 0) {
						TextLayout tLayout = (TextLayout)list.elementAt(0);
				    	int    textWidth = (int)tLayout.textWidth;
				    	double inWidth   = box.inscribedWidth();
				    	
			    		// Only centred text (justification 1) wider than the inscribed width of a
			    		// non-wrapping drawing box is shifted to the box's left margin and
			    		// re-justified across the box width, and only when the box does not
			    		// overflow its text.
			    		if (inWidth > 0 
			    		&&  textWidth > inWidth
			    		&&  tLayout.paragraph.justification == 1) {
			    			double shiftX = box.boxLeftMargin() - tLayout.point.x;
			    			
			    			if (!box.overflowText()) { 
								page.adjustText(list, shiftX, 0/*yShift*/, tLayout.point.y, true);
								
								justifyText(list, box.boxRightMargin() - box.boxLeftMargin(), box.getTextFlow(), false);
							}
						}    	
					}
			    }
			    activeRemove();
			}
		}	
	}
	
	boolean suppressEmitter(boolean suppress) {
		boolean result = false;
		// In multi-pass mode the emitter is always suppressed until printing is in progress; after
		// that, and in single-pass mode, the caller's flag is used unchanged. Graphics state is
		// reset each time.
		if (multiPass) {
			result = suppress;
			if (!page.printingInProgress)
				result = true;
		} else
			result = suppress;
		
		emitter.suppress(result);
		
		TextProperties.resetGraphics();
		
		return result;
	}
	
	public void saveContentState(int id, Object save) { 
		PageContent content = null;
		// A missing content ID is ignored here, and getContentState returns null for it.
		content = (PageContent)pageContentTable.get(new Integer(id));
		if (content != null)
			content.saveState(save);	
	}
   
    public int getStory() {
    	return storyInd;
    }
   	
	public Object getContentState(int id) {
		PageContent content = null; 
		Object stateObj = null;
		content = (PageContent)pageContentTable.get(new Integer(id));
		if (content != null)
			stateObj = content.content;
		return stateObj;
	}
	
}
