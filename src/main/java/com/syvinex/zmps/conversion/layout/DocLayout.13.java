package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.emitterapi.IDocLayout;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import java.util.Vector;

/**
 * Layout state for one document: tracks the active box stack, pending tabs, obstruction lists and
 * per-line carry-over values used while placing text, boxes and tables.
 */
public class DocLayout implements IDocLayout  {

	private Vector<DrawingBox>  inlineBoxRefs;

	float prevMaxDescender;
	float prevMaxLineGap;

	int    tabCount;
	public    double lastTabStop;
	boolean autoFlow;

	boolean pageBreak;
	public boolean tabPending;

	public PageLayout page;
	
	public boolean exchangeRotatedOffsets = false;
	public ParagraphProperties paragraph;
	public static IEmitter emitter;

	public Vector textList;
	public short  state;	
	public DocumentState docState;

	public Vector  nonBehindTextBoxList;
	public Vector  behindTextBoxList;
	Vector  objectList;
	
		
	LayoutBox  horObstruction = null;
	LayoutBox  vertObstruction = null;

	public ParagraphProperties prevParagraph;

	int forcePgBreakContentID = -1;
	
	public boolean multiPass = true;
	
	public boolean discardTextInProgress = false;
	
	public LinkedTextBoxes linkedBoxes;
	

	public void cellEnd(int contentID) {
		// remove cell from active boxes
		LayoutBox cell = currentLayoutBox();
		if(cell.isTableCellBox())
			activeRemove();
		
		TableProperties table = currentTable();
		if (table == null) {
			throw new ConversionException("No current table during cellEnd()");
		}

		// if table is not printing, nothing to do here
		if (table.incrementalPrinting && table.haltRowParsing > 0) {
			return;
		}
		
		// Right-to-left tables move the cell corner leftward; each step is the cell width plus
		// spacing on both sides of the cell.
		if ( table.isRTL() ) {
			table.xCorner -= table.cellWidth;
			table.xCorner -= (2.0 * table.currentRow().cellSpacing);  
		} else {
			table.xCorner += table.cellWidth;
			table.xCorner += (2.0 * table.currentRow().cellSpacing);  
		}
		
		if (cell.isTableCellBox()) {
			TableCellBox thisCell = (TableCellBox) cell;
			thisCell.cell.endContentID = contentID;
			if(thisCell.cell.mergeID != -1 && thisCell.cell.mergePosition == 1){
				table.merges[thisCell.cell.mergeID].mergedTextEndID = contentID;
			}
					
			thisCell.cell.inheritStateFromNestedTables(this);
			thisCell.cell.setColPgBreakStateEndID();
			prevParagraph = null;
					
			// Text-mode bit 2 marks cells whose text may be printed after the table; an
			// overflowing cell is recorded for that.
			if ( table.incrementalPrinting && ( ( thisCell.cell.textMode & 2) != 0)
					&& (thisCell.cell.textWidth(this) > thisCell.cell.width) ) {
				// cell text does not fit, try printing after table printing
				table.setCellReference(thisCell.cell);
			}
		}
		
		Log.logPrintf(3, "Cell end...\n");
	}
	
	public void boxStart(BoxProperties props) {
		props.dl = this;
		discardTextInProgress = false;
		int height =  props.getBottomOffset() - props.getTopOffset();
		int width =  props.getRightOffset() - props.getLeftOffset();

		int below = props.belowText ? 1 : 0;
		int anchor = props.anchorLocked ? 1 : 0;
		props.setboxLayoutType();
		
		// Under both character and line grids, a multi-line paragraph about to break the page
		// forces the column page break before the box is anchored, so the box lands on the new
		// page.
		if (page.useCharacterGrid(null,paragraph, null)
				&& page.useLineGrid(null,paragraph)
				&& !props.inlineBox
				&& props.yRelativeTo == 2
				&& paragraph.lineCount > 1
				&& page.pageBreak(page.CurrentY, page.linePitch, false)
				&& currentLayoutBox() == null 
				&& page.numColumns < 2) {
			int indx = page.firstNonEmittedLayout(textList);
			TextLayout tL = null;
			if(indx >= 0) {
				tL = (TextLayout) textList.elementAt(indx);
			}
			page.columnPageBreak(this, page.Height, tL
					,page.CurrentX
					,page.CurrentY);
		}

		paragraphPush();

		Log.logPrintf(3,"boxStart - xRelativeTo:%d yRelativeTo:%d \n", props.xRelativeTo, props.yRelativeTo);
		Log.logPrintf(3,"  belowText:%d anchorLocked:%d\n", below, anchor);
		Log.logPrintf(3,"  height:%d width:%d\n", height, width);
		Log.logPrintf(3,"  wrap1:%d wrap2:%d\n", props.wrap1, props.wrap2);
		Log.logPrintf(3,"  boxContenID:%d \n", props.contentID);

		// State 9 is recorded with the page content so a replay of this content ID restores the
		// box-start state.
		state = 9;
		storePageContent(props, props.contentID, state);
		props.storeState(this);

		props.exchangeRotatedOffset = exchangeRotatedOffsets;
		props.textlayoutID = -1;
		props.printed = false;	
		if(props.paracontentID == -1)
			props.paracontentID = paragraph.contentID;
		
		LayoutBox boxParent = currentLayoutBox();

		if(props.saveInTheList())
			props.parentLayoutBox = boxParent;
		
		if ( boxParent instanceof StoryBox ) 
			props.story = ((StoryBox)boxParent).storyBox;

		if ( currentActiveStory() != null )
			props.story = currentActiveStory().storyBox;
		
		LayoutBox aBox = new DrawingBox(props);
		activeAppend(aBox);

		// Position-locked boxes are queued and return early, leaving pageBreak unchanged.
		if ( props.isPosLocked(this) ) {
			props.addToAptList(this);
			return;
		} else {
			props.resetState();
			if(!props.isPosLocked(this))
				props.remove(objectList, false, true);
		}

		pageBreak = false;
	}

	public void boxEnd() {
		boolean replayBox = false;
		state = 10;
		
		BoxProperties box = currentBox();
		BoxLayoutType boxLayoutType = null;
		if (box != null) {
			box.adjustBoxLayoutType(this);
			Log.logPrintf(3,"boxEnd...%d\n", box.contentID);
			boxLayoutType = box.getboxLayoutType();
		}
				
		if(box != null) {
			// A box whose size was reset is replayed once from its content ID; reSized guards
			// against replaying it again. Boxes in a story are repositioned instead.
			if( box.resetSize(this) &&	!box.reSized) {
				if ( box.story == null ) {
					box.reSized = true;
					replayBox = true;
					box.setSwapBoxSz(false);
				} else {
					box.repositionIfMarginRel(this, false);
				}
			}
			boxLayoutType = box.getboxLayoutType();
			box.setBoxZOrder();
			
			if ( !box.isPosLocked(this) && box != null && box.saveInTheList() 
					&&	(forcePgBreakContentID == -1 || box.contentID < forcePgBreakContentID)
					&& boxLayoutType != BoxLayoutType.IN_LINE && !replayBox) {
				box.addToAptList(this);
			}
		}
		
		// restore parameters
		if(box != null) {
			box.restoreState(this, false);
			
			if(box.boxLayoutType == BoxLayoutType.IN_LINE) {
				box.updateParamsPostInlineImageProcessing(this);
			}
		}

		paragraphPop();
		activeRemove();

		// Reference types 0 and 1, and type 4 while temporarily locked, are not emitted here.
		if(box != null && (box.refType == 1 || box.refType == 0 || (box.refType == 4 && box.tmpPosLock))) {
			return;
		}
		
		DrawingBox dBox = new DrawingBox(box);
		
		if(linkedBoxes == null) {
			linkedBoxes = new LinkedTextBoxes();
		} 
		if(emitter.outputDisabled() && !replayBox) {
			linkedBoxes.addBoxToTheList(dBox);
		}
		
		// Replay rewinds the content buffer to the box start; for inline boxes the last text
		// layout is dropped so it is not emitted twice.
		if ( replayBox ) {
			ContentBuffer.seek(box.contentID);
			box.restoreState(this, true);
			if(box.inlineBox) {
				Vector list = currentTextList();
				if(list.size() > 0){
					int index = list.size() - 1;
					list.remove(index);
				}
			}
		} else {
			if(box!= null && box.drawing != null)
				box.setObsMinMax();	
		}
	}
	
	public BoxProperties currentBox() {
		// Single-pass mode reads the last box list entry, which counts only while active;
		// multi-pass takes the innermost drawing box on the active stack.
		if(!multiPass){
			BoxProperties box = null;
			Vector bList = currentBoxList();
			int index = -1;
			if(bList != null)
				index  = bList.size() - 1;

			if (index >= 0) {
				box = (BoxProperties)bList.elementAt(index);
			}
			
			if (box != null && !box.active) {
				box = null;
			}
			return box;
		} else {
			BoxProperties box = null;
			int size =  activeSize();
			for(int i = size - 1; i >=0; i--){
				LayoutBox lbox = activeGet(i);
				if( lbox instanceof DrawingBox) {	
					DrawingBox dbox = (DrawingBox)lbox;
					box = dbox.box;
					break;
				}
			}
			return box;
		}
	}
	
	/**
	 * Lookup order is boxes in front of text, then behind text, then inline; the first match wins
	 * and matching ignores case.
	 */
	public DrawingBox getDrawingBox(String shapeID) {
		DrawingBox dBox = getDrawingBox(shapeID, nonBehindTextBoxList, false);
		if(dBox == null)
			dBox = getDrawingBox(shapeID, behindTextBoxList, false);
		if(dBox == null)
			dBox = getDrawingBox(shapeID, inlineBoxRefs, false);
		return dBox;
	}

	private DrawingBox getDrawingBox(String id, 
            Vector dBoxList, boolean txbxID) {
		Vector allBoxes = dBoxList;
		if(allBoxes != null)
			for (int i = 0; i < allBoxes.size(); i++) {
				DrawingBox dBox = (DrawingBox) allBoxes.elementAt(i);
				if(txbxID == false) {
					if(dBox.getShapeID() != null && dBox.getShapeID().equalsIgnoreCase(id))
						return dBox;
				} else {
					if(dBox.getTxBxID() != null && dBox.getTxBxID().equalsIgnoreCase(id))
						return dBox;
				}
			}
		return null;
	}

	public short textPending(Vector layoutList) {
		short Count = 0;

		for (short i=0; i < layoutList.size(); i++) {
			TextLayout Layout = (TextLayout) layoutList.elementAt(i);
			if (!Layout.emitted) {
				Count++;
			}
		}
		return Count;
	}

	public LayoutBox intersectsObject
	(Coords startPoint, Coords Point, double lineHeight, int index, boolean yOnly, LayoutBox ignoreBox)
	{
		int size = 0;
		LayoutBox object = null;
		
		if (objectList == null) {
			return null;
		}
		
		if (currentLayoutBox() != null && currentLayoutBox().ignoreObstructionInBox()) {
			return null;
		}
			
		size = objectList.size();	
		// Scanning starts at index; autoFlow keeps whether the returned object intersects, and
		// null means no hit.
		for (int i = index; i < size; i++) {
			autoFlow = false;
			object = (LayoutBox) objectList.elementAt(i);
			if(!object.ignoreThisObstruction(ignoreBox))
				autoFlow = object.intersects(startPoint, Point, lineHeight, yOnly, this);
			if ( (autoFlow) ) {
				break;
			}
			object = null;
		}

		return (object);
	}

	public Coords nextAvailablePoint(
			Coords curPointIn
			,double lineHeightIn
			,BoxProperties newBox
			,TableProperties newTable
			,float maxLineDescender
			,boolean endText
			,boolean ignoreParaIndent
			,LayoutBox ignoreThisBox
			,LineMetrics curLMetrics
			,double leftIndent){

		int i = 0;
		int size = 0;
		Coords point = new Coords(curPointIn.x, curPointIn.y);
		boolean splcase = false;
		double maxX = page.currentRightMargin(this);
		ParagraphProperties prevPara = prevParagraph;
		autoFlow = false;
		boolean ignorePrevDesc = false;

		Log.logPrintf(3,"nextAvailablePoint in:%.3f,%.3f\n",point.x,point.y);

		// A pending tab resumes from the last tab stop; the first tab in a paragraph takes
		// position 0 of the tab list and, for justification 0, moves the point there.
		if (tabPending) {
			if(tabCount > 0 )  {
				point.x = lastTabStop;
			} else if (paragraph.tabList != null && paragraph.tabList.size() > 0) {
				// KBA we do not care about line Indent right now.
				// check if current txt alignment is LEFT
				int adjust = paragraph.getLeftIndent();
				
				// Temporary workaround:
				// check if there is front align tab on first position
				if ( adjust > 0 || paragraph.extraVerticalLineGap )
					adjust = 0;
				
				paragraph.tabPos = paragraph.tabList.getPosition(0);
				paragraph.setTabBeginPos(point.txtAdvanceAxis(currentTextFlow(false)));
				paragraph.currentTabJust = paragraph.tabList.getJustification(0);
				lastTabStop = paragraph.tabPos;
				tabCount = tabCount + 1;
				if ( paragraph.currentTabJust == 0 ) {
					double newPos = Coords.advanceInTxtAxis(paragraph.tabList.getPosition(0), adjust , currentTextFlow(false));
					point.setTxtAdvanceAxis(currentTextFlow(false), newPos);
				}
			}
			// At the end of text the pending tab is kept so the following text still applies it.
			if( !endText)
				tabPending = false;
		}	

		// Drawing item boxes place only their own content; obstruction search is skipped unless a
		// new box is being placed.
		if ( newBox == null && DrawItemBox.isActive(this) ) {
			return point;
		}

		if (objectList.size() != 0)  {
			size = objectList.size();
		}

		// ignore obstructions ?
		if (currentLayoutBox() != null && currentLayoutBox().ignoreObstructionInBox()) {
			return point;
		}
		// checking vertical new line position
		Vector currentLineObstruction = new Vector();
		boolean useDesc = false;
		boolean multipleLineMove = false;
		TextFlow txtFlow = currentTextFlow(false);
		boolean anyObstructions = false;
		// Obstruction search loop: each pass scans objects for a horizontal hit, shifts x past it,
		// and if the line is still blocked moves y below an obstruction and retries. The counter
		// throws after 15000 passes so a layout that never settles fails loudly instead of
		// hanging.
		for ( int counter = 0 ;;) {
			if (++counter > 1500 * 10) {
				throw new ConversionException("Too many loops in nextAvailablePoint()");
			}

			boolean obstructionFlag = false;

			for (i = 0; i < size; i++) { // horizontal
				LayoutBox object = (LayoutBox) objectList.elementAt(i);
				if(object.ignoreThisObstruction(ignoreThisBox)) continue;
				Coords coords = point;
				Coords pointToCheck = Coords.advance(point, 0.0,0.0,currentTextFlow(false));
				if (object instanceof DrawingBox) {
					// KBA Temporary workaround
					if(ApplicationInfo.version >= 2010 && getSuppressIndentation() 
							&& ! object.isTightOrThrough(this) ) {
						coords = point;
						pointToCheck = Coords.advance(point, leftIndent,0.0,currentTextFlow(false));
					}
					obstructionFlag = object.nextPoint(this, newBox, pointToCheck, lineHeightIn, curLMetrics, ignorePrevDesc);
				} else if (object instanceof TableBox) {
					// KBA Temporary workaround
					if(ApplicationInfo.version >= 2010 && getSuppressIndentation() ) {
						coords = point;
						pointToCheck = Coords.advance(point, leftIndent,0.0,currentTextFlow(false));
					}
					
					obstructionFlag = object.nextPoint(this, newTable, pointToCheck, lineHeightIn, curLMetrics, false);
				}

				if (obstructionFlag) {
					anyObstructions = true;
					horObstruction = object;
					currentLineObstruction.add(horObstruction);
					if(!currentLineObstruction.contains(object))
						currentLineObstruction.add(object);
					
					//	Position is obstructed on the Right hand side. 
					double x;
					// A negative advance means the obstruction leaves no room on this line; x is
					// set to the right margin so the bottom-edge search below starts a new line.
					if ( (x = object.advanceX(this)) < 0.0)  {
						obstructionFlag = false;
						point.x = maxX; // force new line search.
					} else {
						Log.logPrintf(3,"new nextAvailablePoint() advancing x %.3f->%.3f\n",point.x,x);
						// The obstruction pushes x to or past the right margin; splcase marks
						// square-wrap cases where text may still sit at the shape's edge, which
						// stops the vertical move below.
						if ( x == maxX || Coords.isAfterInTxtAxis(x, maxX, currentTextFlow(false))) {
						
							
							splcase = false;
							// special case for square warp
							if( x < maxX + paragraph.getRightIndent()) {				
								splcase = true;
							} else {
								if(ApplicationInfo.version >= 2010) {
								
								if(object.isDrawingBox()) {
									DrawingBox dBox = (DrawingBox) object;
									if(dBox.box.isSquareWrap()){
										// check if we are at the edge of shape
										double width = dBox.box.width();
										double boxRight = dBox.box.getAdvanceX(this);
										double boxRightMaxX = Math.abs(dBox.box.getPoint().x) + width;
										// special case most common
										if ( x == maxX && curPointIn.x > dBox.box.getPoint().x 
												&& x == boxRight) {
											double rMargin = page.pageColumnRightMargin(this);
										
											if ( x >= boxRightMaxX && x < rMargin)
												splcase = true;
										}
									}
								}
								}
							}
							point.x = x;
							obstructionFlag = false;
							break;
							
						} 

						// If the obstruction's advance would not move x forward in the text
						// direction, step 20 units ahead instead, so the next pass does not test
						// the same point forever.
						if (x == point.x ||  Coords.isAfterInTxtAxis(point.x, x, txtFlow) ) {
							x = Coords.advanceInTxtAxis(point.txtAdvanceAxis(txtFlow), 20.0, txtFlow);
						}

						point.x = x;
					}

					break;
				}
			}// for
			
		    boolean pgWideObs = false;
			if (obstructionFlag == false) {
				if (!anyObstructions) {
					break;
				} else {
					// Position is obstructed on the bottom. Advance to the lower edge of this object and repeat the process.

					double maxMargin;
					if(newBox == null) {
						maxMargin = page.currentRightMargin(this);
					} else {
						maxMargin = page.pageColumnRightMargin(this);
					}
					
					// Stop when the point still lies before the margin in the text axis or the
					// square-wrap case applies; otherwise restart at the left margin and move
					// down.
					if (Coords.isAfterInTxtAxis(maxMargin, point.x, txtFlow) || splcase)  {
						break;
					}
					point.x = page.currentLeftMargin(this);

					if (!ignoreParaIndent) {
						if (paragraph.lineCount <= 0) {
							point = Coords.advance(point, paragraph.firstLineIndent(true), 0.0,currentTextFlow(false));
						} else {
							point = Coords.advance(point, paragraph.getLeftIndent(), 0.0,currentTextFlow(false));
						}
					}
					double nextY = -1.0;
					double tempY = -1.0;
					vertObstruction = horObstruction;
					horObstruction = null;
				
				if (vertObstruction instanceof TableBox && !page.useLineGrid(currentLayoutBox(),paragraph)) {
				} else {
				// Descender and line-gap carry-over are kept while wrapping tight or through, or
				// while text is still unemitted, and cleared otherwise so the new line starts
				// fresh.
				if (vertObstruction.isTightOrThrough(this) || hasNonEmittedText(currentTextList())) {
					if (vertObstruction.isTightOrThrough(this) && multipleLineMove) {
						// keep descender to accumulate
						prevMaxDescender = maxLineDescender;
					}
				} else {
					prevMaxDescender = 0.0f;
					prevMaxLineGap   = 0.0f;
					prevParagraph = null;
				}
				}

					// Inline-with-frame boxes occupy their own line, so the point jumps just below
					// the box and returns without further search.
					if (vertObstruction.isBoxInLineWithFrame(this)) {
						//This must be an Inline with Frame image box, meaning that it is in its own line
						point.x = Coords.advanceInTxtAxis(curPointIn.x, 1.0, txtFlow);
						point.y = vertObstruction.advanceY(this) + 1.0;
						return point;
					}

		            double lHeight = lineHeightIn;
		            if ( page.useLineGrid(currentLayoutBox(),paragraph)) {
		            	ignorePrevDesc = true;
		            }
		            
		            if (useDesc) {
		            	lHeight = lHeight + (double)maxLineDescender;
		    			prevMaxDescender = maxLineDescender;
		    			page.updateLineCounts(this);
		            }
		            
		            if ( lHeight <= 0)
		            	lHeight = 1;

		            nextY = point.y + lHeight;
					// Check for the case of instance when the new horizontal obstacles have a placement that would put
					// the text next to it vertically instead of being below it.
					pgWideObs = ((page.currentRightMargin(this) - page.currentLeftMargin(this)) - vertObstruction.width()) < 50.0;
			        boolean moveAtEnd =   (!vertObstruction.isTightOrThrough(this) ||
			       		(vertObstruction.isTightOrThrough(this) && (pgWideObs && page.getPageBodyLineCount() == 0 )));

					
					double minObsY = -1.0;
					
					if(!vertObstruction.isTopBottom(this)){
						minObsY = vertObstruction.advanceY(this);
					}
					
					// With several obstructions on this line, pick the one whose lower edge is
					// highest so text resumes just under the nearest bottom rather than skipping
					// past others.
					if (currentLineObstruction != null && currentLineObstruction.size() > 1) {
						for(int k = 0; k < currentLineObstruction.size(); k++ ) {
							LayoutBox obs = (LayoutBox) currentLineObstruction.get(k);
							if (!obs.isTopBottom(this)) {
								minObsY = Math.min(obs.advanceY(this), minObsY);
								if( minObsY < vertObstruction.advanceY(this)) {
									vertObstruction = obs;
								}
							}
						}
					}

					// Top-bottom wrap always clears the whole object; space-before is added only
					// on the paragraph's first line.
					if(vertObstruction.isTopBottom(this)){
						nextY = vertObstruction.advanceY(this)+1;
						if (paragraph.lineCount <= 0 && !paragraph.autoBefore) {
							nextY += paragraph.effectiveSpaceBefore;
						}
					} else if ( ( (nextY + 1.0) >= minObsY && minObsY != -1.0 
							&& moveAtEnd)) {
						nextY = minObsY + 1.0;
						if (paragraph.lineCount <= 0 && (!paragraph.autoBefore
								|| (!vertObstruction.isTightOrThrough(this) && !( vertObstruction instanceof  TableBox) )  ) 
								&& !(prevPara != null && prevPara != null && prevPara.autoAfter)) {
							nextY += paragraph.effectiveSpaceBefore;
						}
					} else {
						// After 10000 passes without converging, force y past the current vertical
						// obstruction so the remaining passes can still terminate before the 15000
						// limit.
						if (counter > 10000) {
							nextY = vertObstruction.advanceY(this) + 1.0;
							if(paragraph.lineCount <= 0 && !paragraph.autoBefore)
								nextY += paragraph.effectiveSpaceBefore;
						}
					}
					// lineheight keep is for cases: tight- none; tight-tight; tight-through. 
					// it is not needed for none-through case
					if (page.getPageBodyLineCount() == 0 
							&& (vertObstruction.isTightOrThrough(this) && (!moveAtEnd)))
						useDesc = true;
					if (!moveAtEnd) {
						multipleLineMove = true;
					}
					// nextY stays -1 only when no rule picked a new y; then the loop stops to
					// avoid re-testing the same position.
					if (nextY != -1.0) {
						Log.logPrintf(3,"new nextAvailablePoint() advancing y %.3f->%.3f\n",point.y,nextY);
						point.y = nextY;
						currentLineObstruction.removeAllElements();
						anyObstructions = false;
					} else {
						break;
					}
					// try it again
				}
			}
		} // for
		currentLineObstruction = null;

		Log.logPrintf(3,"nextAvailablePoint out:%.3f,%.3f\n",point.x,point.y);
		return (point);
	}	
}
