/*
 * Collects chains of linked text boxes during the scanning pass, then flows text through each
 * chain box by box in the later layout pass. During scanning, addBoxToTheList records each
 * DrawingBox in one of two ways: as a direct shape-ID to next-shape-ID link, or grouped under its
 * link head ID when WPS2010 data is present. reflowText first turns each group into links, then
 * finds the chain heads and lays out each chain in order. For each box it replays content from
 * where the previous box overflowed, and records the new overflow point under the next box's ID.
 * The two static tables are shared across instances until jobEnd clears them or reset prunes them.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;

public class LinkedTextBoxes 
{
	/**
	 * Maps a shape ID to the next shape ID in its chain, where "0" marks a box with no next shape.
	 */
	private static Hashtable<String, String> textBoxesLinkTable;
	/**
	 * Per-instance map from a shape ID to the overflow state where its text must resume; it is
	 * filled while the previous box in the chain is laid out.
	 */
	private Hashtable<String, PageContent > shapeTextStateTable;
	
	/**
	 * Groups boxes by link head text-box ID; each list stays in scan order until setNextShapeIDs
	 * sorts it.
	 */
	private static Hashtable<String, ArrayList> linkedBoxes;
	
	//Adds Drawing Box(in pass 1) for "Reflowing"(in  pass 2)
	//Adds to the one of the following tables based on the availability 
	//of wps2010 information
	public void addBoxToTheList(DrawingBox box) {
		// Boxes are recorded only while scanning, and reflowText returns early while scanning, so
		// recording and reflow always happen in separate passes.
		if(DOSettings.isScanning()) {
			if( box == null || (box.getShapeID() == null)) {
				return;
			}
			
			String spID = box.getShapeID();
			
			// "0" is the end-of-chain marker that getFirstShapeOfLinkChain stops on and reset
			// removes.
			String nextSpID = "0";
			if (box.hasNextShape()){
				nextSpID = box.nextShapeID();
			}

			//TODO: what if text is overflow and spID == null for the first one
			if ( (spID != null) && (box.isWPS2010DataAvailable() == false) ) {
				if(textBoxesLinkTable == null) {
					textBoxesLinkTable = new Hashtable();
				}
				textBoxesLinkTable.put(spID, nextSpID);
			} 
			else {
				populateLinkedBoxTable(box);
			}
		}
	}
	
	private void populateLinkedBoxTable(DrawingBox box) {
		// A box is grouped only when it has both a link head ID and a linked sequence value.
		boolean linkedBox = ( (box.getLinkHeadTxBxID() != null) &&
				(box.box.drawing.drawProps.getLinkedSeq() != null) );
		if (linkedBox == true) {
			if(linkedBoxes == null) {
				linkedBoxes = new Hashtable();
			}
			
			String headKey = box.getLinkHeadTxBxID();
			if(linkedBoxes.containsKey(headKey) == true) {
				ArrayList<DrawingBox> eList =  linkedBoxes.get(headKey); 
				// listHasThisBox keeps a box that is scanned twice from being added to its chain
				// twice.
				if(box.box.listHasThisBox(eList) == false) {
					eList.add(box);
				}
			} else {
				ArrayList<DrawingBox> eList = new ArrayList<DrawingBox>();
				if(box.box.listHasThisBox(eList) == false) {
					eList.add(box);
				}
				linkedBoxes.put(headKey, eList);
			}
		}
	}

	public void reflowText( DocLayout dl) {
		if(DOSettings.isScanning() == true) {
			return;
		}
		
		// Neither table was filled during scanning, so there is no chain to lay out.
		if ( (textBoxesLinkTable == null) && (linkedBoxes == null) ) {
			return; //Nothing to do here
		}
		
		// Grouped chains must be turned into textBoxesLinkTable entries before
		// getLinkedChainsHeadIDs reads that table.
		if ( (linkedBoxes != null) &&(linkedBoxes.size() > 0) ) {
			setNextShapeIDs(dl);
		}
		
		PageLayout page = dl.page;
		// Laying out the boxes moves the cursor and changes paragraph and tab state, so all of it
		// is saved here and restored at the end.
		double saveX = page.CurrentX;
		double saveY = page.CurrentY;
		float savePrevMaxDescender = dl.prevMaxDescender;
		boolean saveTabPending =  dl.tabPending;
		ParagraphProperties savePrevPara=  dl.prevParagraph;
		double saveLastTabStop = dl.lastTabStop;
		int saveTabCount = dl.tabCount;
		ParagraphProperties oldPara = dl.paragraph; 
		LayoutBox saveObstruction = dl.horObstruction;
		LayoutBox saveNextPointObstruction = dl.vertObstruction; 
		
		ArrayList<String> linkedChainsHeadArr = getLinkedChainsHeadIDs(dl);
		for (int i = 0; i < linkedChainsHeadArr.size(); ++i) {
			int startID = -1;
			PageContent processTextState = null;
			int processedLineCount = 0; //Number of Lines in the first processed box
			String linkStartShapeID = linkedChainsHeadArr.get(i);
			DrawingBox dBox = getFirstShapeOfLinkChain(dl, 
									linkStartShapeID);
			int linkSz = 0;
			while(dBox != null) {
				processTextState = null;
				startID = -1; 
				
				++linkSz;

				// A saved state exists only for a box whose previous box overflowed; startID stays
				// -1 for the first box of a chain.
				if(shapeTextStateTable != null) {
					processTextState = shapeTextStateTable.get(dBox.getShapeID());
				}
				if(processTextState != null) {
					startID = processTextState.contentID;
					
					if (startID != -1) {
						dl.paragraph = processTextState.para;
						if ( processTextState.content != null) {
							TextLayout saved = (TextLayout)processTextState.content;
							if(saved.textProps != null) {
								dl.setProcessTextState(null, processTextState);
							}
							// Remembers how many lines of the overflowing paragraph were already
							// laid out, so the continuation can skip paragraph-start spacing.
							processedLineCount = saved.lineNo;
						}
					}
				}
				
				DrawingItem dItem = (DrawingItem)dBox.box.drawing;
				// A box that was already printed is skipped, but the walk still moves on to its
				// next shape.
				if(dBox.box.printed == true) {
					dBox = 	dBox.hasNextShape() ? dl.
							getDrawingBox(dBox.nextShapeID()) : null ;
					continue;
				}
				dItem.setLinkedTextBoxReflowInProgress(true);
				dItem.prepareForTextFlow(dl);
				
				// A resumed paragraph is restarted in the new box. If it had already laid out,
				// say, 3 lines, the first-line indent and space-before are suppressed because this
				// is a continuation.
				if ( (startID != -1) && (startID != dl.paragraph.contentID)){
					//New text on a new page
					if(processedLineCount > 1) {
						dl.paragraph.ignoreFirstLineIndent = true;
						dl.paragraph.paraBreakIgnoreSpaceBefore = true;
					}
					dl.paragraphStart(dl.paragraph, false);
				}
				
				boolean contentOverflows = true;
				// Example: for the second box (linkSz 2) with no saved state, the first box held
				// all the text, so nothing is replayed.
				if ( (linkSz > 1) && (startID == -1)) {//No more contents to Render
					contentOverflows = false;
				}
				if(contentOverflows == true) {
					// Replays the chain's content starting at startID; for the first box, startID
					// is -1.
					ContentBuffer.replayRangeContent(1,
											linkStartShapeID, 
											startID);
				}
				dl.activeRemove();
				DrawItemBox dItemBox = new DrawItemBox(dItem, dl);
				// The first TextLayout that did not fit marks the overflow point; its y position
				// is where output gets cut.
				TextLayout firstOnNextBox = dItemBox.getFirstOverFlowTLayout();
				if (firstOnNextBox != null) {
					processTextState = null;
					// Output is cut only when a next box exists to take the rest, so the last box
					// in a chain keeps its overflow.
					if(dBox.hasNextShape() == true) {
							dItemBox.removeOutPut(firstOnNextBox.point.y, dl);
					}
					if(firstOnNextBox.textProps != null) {
						// The resume ID comes from the text's content ID, or from the inline box's
						// content ID when the line begins with an inline object.
						processTextState = new PageContent(
													firstOnNextBox.textProps.contentID ,
													dl.state, 
	                                                dl.pageContentTable.size(), 
	                                                firstOnNextBox.paragraph,
	                                                null,
	                                                dl.currentLayoutBox());
					} else if(firstOnNextBox.inlineProps != null) {
						int id = ((BoxProperties) firstOnNextBox.inlineProps).contentID;
						processTextState = new PageContent(
								id,
								dl.state,
                                dl.pageContentTable.size(),
                                firstOnNextBox.paragraph,
                                
                                null,
                                dl.currentLayoutBox());
						
					}
					if(processTextState != null) {
						processTextState.saveState(firstOnNextBox);
					}
					if(shapeTextStateTable == null) {
						shapeTextStateTable = new Hashtable();
					}
					// The state is stored under the next shape's ID so the next loop iteration
					// finds it.
					if ((dBox.hasNextShape() == true) && (processTextState != null)) {
						shapeTextStateTable.put(dBox.nextShapeID(), 
								processTextState);	
					}
				}
				dBox = dBox.hasNextShape() ? dl.
						getDrawingBox(dBox.nextShapeID()) :  null ;
			}
		}
		
		dl.page.setCurrentPoint(dl, new Coords(saveX, saveY));//Current Point
		 dl.prevMaxDescender = savePrevMaxDescender;
		 dl.prevParagraph = savePrevPara;
		 dl.tabPending = saveTabPending;
		 dl.lastTabStop = saveLastTabStop;
		 dl.tabCount = saveTabCount;
		 dl.paragraph = oldPara; 
		 dl.horObstruction = saveObstruction ;
		 dl.vertObstruction = saveNextPointObstruction;
	}
	
	//Only the head will have wps information
	//The wps information is used to make a link for
	//each TxBx within a chain
	private void setNextShapeIDs(DocLayout dl) {
		Enumeration<String> iter = linkedBoxes.keys();
		while(iter.hasMoreElements()) {
			String txbxID = iter.nextElement();
			DrawingBox dBox = dl.getDrawingBox(txbxID, true);
			ArrayList<DrawingBox> eList =  linkedBoxes.get(txbxID);
			Collections.sort(eList, new LinkedSeqComparator());
			for(int i = 0; i < eList.size(); ++i) {
				String nextID = eList.get(i).getShapeID();
				if(dBox != null) {
					dBox.box.drawing.drawProps.setNextSpID(nextID);
				} 
				if(textBoxesLinkTable == null) {
					textBoxesLinkTable = new Hashtable<String, String>();
				}
				if(dBox != null) {
					textBoxesLinkTable.put(dBox.getShapeID(), nextID);
				}
				dBox = dl.getDrawingBox(nextID);
			}
		}
	}
	
	
	/**
	 * Follows links from the head to the first box that either has a next shape or is not the head
	 * itself. That box is returned only if it falls before the page-break text layout, or if there
	 * is no break (ID 0); otherwise the result is null.
	 */
	private DrawingBox getFirstShapeOfLinkChain(DocLayout dl, String linkStartShapeID) {
		String shapeID = linkStartShapeID;
		
		int linkSz = 1;

		while ((shapeID != null) && (shapeID.equals("0") == false)) {
			DrawingBox dBox = dl.getDrawingBox(shapeID); 
			if ((dBox != null) && ( (dBox.hasNextShape() == true) || (linkSz > 1) ) ) {
				//To be printed?
				boolean printBox = 
					( (dBox.box.textlayoutID < dl.pageBreakTextLayoutID ) && (dl.pageBreakTextLayoutID > 0)) ||
					(dl.pageBreakTextLayoutID == 0);
				
				if (printBox == true) {
					return dBox;
				} else {
					return null;
				}
			}
			// The table is non-null here because chain heads are taken only from its keys.
			shapeID = textBoxesLinkTable.get(shapeID);
			++linkSz;
		}
		return null;
	}
	
	//A chain head is a shape ID that is never the next shape of another one
	private ArrayList getLinkedChainsHeadIDs(DocLayout dl) {
		ArrayList<String> startOfLinkedChains = new ArrayList<String>();
		if(textBoxesLinkTable != null) {
			Enumeration<String> iter = textBoxesLinkTable.keys();
			while(iter.hasMoreElements()) {
				String shapeID = iter.nextElement();
				if (textBoxesLinkTable.containsValue(shapeID) == true) {
					continue;
				}
				startOfLinkedChains.add(shapeID);
			}
		}
		return startOfLinkedChains;
	}
	
	/**
	 * Clears only the static tables; shapeTextStateTable belongs to each instance and is
	 * untouched.
	 */
	public static void jobEnd() {
		textBoxesLinkTable = null;
		linkedBoxes = null;
	}
	
	public static boolean isLinkedBoxHead(String txtID) {
		if(            (txtID != null) && 
				(linkedBoxes != null) &&
				(linkedBoxes.size() > 0) &&
				(linkedBoxes.containsKey(txtID) == true)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Keeps only links to a real next shape. Example: {A->B, B->0} becomes {A->B}, and a table
	 * left empty becomes null, so reflowText treats it as having nothing to do.
	 */
	public static void reset() {
		if(textBoxesLinkTable != null) {
			Hashtable<String, String> newLinkTable = new Hashtable(textBoxesLinkTable.size());
			Enumeration<String> iter = textBoxesLinkTable.keys();
			while(iter.hasMoreElements()) {
				String key = iter.nextElement();
				String val = textBoxesLinkTable.get(key);
				if( (val != null) && (val.equals("0") == false) ) {
					newLinkTable.put(key, val);
				}
			}//while
			if(newLinkTable.size() == 0) {
				textBoxesLinkTable = null;
			} else {
				textBoxesLinkTable = newLinkTable;
			}
		}//if(textBoxesLinkTable
	}	//reset
}
