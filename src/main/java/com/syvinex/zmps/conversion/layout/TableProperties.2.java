package com.syvinex.zmps.conversion.layout;

import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import java.util.Vector;

public class TableProperties {
	public int contentID;
	public int pageOrder = 0;
	public int dyaAbs; /* vertical offset of table */
	public int wrapCode; /* table wrap code */
	public boolean xlsTable = false;
	public Coords origin;
	public double xCorner, yCorner;
	public short cellNum, rowNum;
	public int removedRowNum = 0;
	public double maxY;
	public Vector rowList;
	public RowProperties row;
	public boolean isFrame = false;
	public boolean isStory = false;

	public Merge merges[] = new Merge[1000];

	public LayoutBox parent = null;

	/* Internal variables */
	private boolean hasSoftPageBreak;

	/* Store cell state when a row breaks across pages */
	Vector cellsPgBreakTextState;

	public Vector cellsColBrkTextState;

	/*
	 * Store the rowSart ID in case replay is needed for page break. need to be
	 * stored at the table property and not at the columndoct because, there could
	 * be multiple columnDC for the same document
	 */
	int replayRowStartID = -1;

	/* Mark that nested table starts in this table */
	boolean nested = false;

	/*
	 * This variable is to mark whether a nested table starts and breaks in
	 * different pages. Note that this differs from rowBreaksAcrossPage since this
	 * is used by the nested paragraphs and it would be set even in case of column
	 * breaks. Also note that this will be set for nested tables only.
	 */
	boolean nestedBreaksAcrossColPage;

	public void updateCellLineCount() {
		// cellNum is 1-based; past the end of the list the count goes to the last cell, so a
		// surplus cell number never throws. A null cell list leaves every count unchanged.
		int index = this.cellNum - 1;
		int size = 0;
		CellProperties cell = null;
		if (this.row.cellList != null) {
			size = this.row.cellList.size();
			if (index > size - 1) {
				cell = (CellProperties) row.cellList.lastElement();
			} else {
				cell = (CellProperties) row.cellList.elementAt(index);
			}
			cell.lineCount++;
		}
	}

	public int cellLineCount() {

		// cellNum is 1-based and unchecked here; a value past the list size or below 1 throws.
		CellProperties cell = (CellProperties) this.row.cellList.elementAt(cellNum - 1);
		return cell.lineCount;
	}

	/* Find the max height of the row cells */
	double setCellHeights(RowProperties curRow, DocLayout dLayout) {
		double max = 0.;
		double mergeHt = 0;
		CellProperties cell;
		// actualHeight keeps the tallest cell so far as each cell is measured, so later cells see
		// the running maximum.
		for (int i = 0; i < curRow.cellList.size(); i++) {
			cell = (CellProperties) curRow.cellList.elementAt(i);
			double ht = 0;
			ht = cell.cellHeight(this, curRow, dLayout, i);
			if (cell.mergePosition > 0) {
				mergeHt = Math.max(mergeHt, cell.height);
			}
			max = Math.max(max, ht);
			/* Update the RowHeight case it has changed */
			curRow.actualHeight = max;
		}
		// When every cell measures 0, the tallest cell of a merge decides the row height, so a row
		// made only of merge parts keeps a height.
		if (max == 0.0) {
			max = mergeHt;
		}

		return max;
	}

	public void shiftRow(DocLayout layout, RowProperties curRow, boolean updateCellPosition, double shiftX,
			double shiftY) {
		CellProperties cell;
		RowProperties previousRow = null;
		int indx = rowList.indexOf(curRow);
		// A zero shift changes nothing, so the cell loop is skipped.
		if (shiftX == 0 && shiftY == 0)
			return;

		for (int i = 0; i < curRow.cellList.size(); i++) {
			double textX = shiftX;
			cell = (CellProperties) curRow.cellList.elementAt(i);
			if (xlsTable) {
				previousRow = null;
				if (indx > 0) {
					previousRow = (RowProperties) rowList.elementAt(indx - 1);
				}
				// In spreadsheet tables, when the row above is merged and is not an active header,
				// text is shifted only vertically; cell positions still take the full shift.
				if (previousRow != null && previousRow.isMerged(this, true) && !previousRow.tableHeaderActive(this)) {
					textX = 0;
				}
			}
			cell.adjustText(textX, shiftY);
			if (updateCellPosition) {
				cell.point.x += shiftX;
				cell.point.y += shiftY;
				cell.origin.x += shiftX;
				cell.origin.y += shiftY;
			}
		}
	}

	public RowProperties headerRow() {
		RowProperties row = null;
		// Only the first row can be a header, and it counts only while active; an empty table has
		// no header.
		if (this.rowList.size() > 0) {
			row = (RowProperties) this.rowList.elementAt(0);
			if (!row.tableHeaderActive(this)) {
				row = null;
			}
		}
		return row;
	}

	public boolean drawRow(DocLayout layout, RowProperties curRow) {
		boolean suppress = DocLayout.emitter.outputDisabled();
		boolean printInProgress = layout.page.printingInProgress;
		boolean rowBreaksAcrossPage;

		if (curRow.corner == null) {
			curRow.corner = new Coords(xCorner, yCorner);
		}

		Coords point = new Coords(curRow.corner.x, curRow.corner.y);
		boolean discard = false;
		double maxHeight;
		boolean movingRowHasMergeCell = false;
		boolean columnBreak = false;
		boolean breakTest = false;
		int prevRowIDToMove = -1; /* The content ID which needs to be moved to next page/column */

		// A row with no cells draws nothing and asks for no replay.
		if (curRow.cellList.size() == 0)
			return discard;

		rowBreaksAcrossPage = false;
		if (suppress && !printInProgress)
			curRow.removeTxtBeyondColPgBrk(layout, this, false);
		if (layout.multiPass && printInProgress) {
			if (!curRow.printable(this))
				return discard;
		}

		/*
		 * Cell height and row width is now calculated and stored in the layout
		 */
		maxHeight = setCellHeights(curRow, layout);
		// Cell spacing is added above and below the row. For example, a 20.0 tall row with spacing
		// 1.5 gets an actual height of 23.0.
		curRow.actualHeight = maxHeight + 2 * curRow.cellSpacing;
		curRow.actualWidth = 0;
		boolean moveHeaderRow = false;
		rowBreaksAcrossPage = curRow.doesBreaksAcrossPage(maxHeight, layout, this);

		if (rowBreaksAcrossPage) {

			/*
			 * / row.breaksAcrossPage will be true even in case of absolute positioned tables
			 * where the rowheight > remaining page area. we have to move the tableDC to next
			 * paragraph in such case, the following condition is marked so
			 */
			if (curRow.rowNum == 1 && curRow.height < 0) {
				rowBreaksAcrossPage = false;
				curRow.resetNestedTableState(layout); /* Reset the nested table settings */
			}

			if (canMoveEntireRow(layout, maxHeight, point.y)) {
				rowBreaksAcrossPage = false;
			}

			// A row whose first paragraph keeps with next is not split; a height past the page
			// bottom makes the whole row move, unless this row is already the replay start.
			if (curRow.isFirstParaKeepNext() && replayRowStartID != curRow.contentID) {
				rowBreaksAcrossPage = false;
				maxHeight = layout.page.getPageMaxY() + 1; /* Reset the row height */
			}

			/*
			 * / If repeatable header row moves, then the rowbreaks has to be reset for the
			 * tablelayoutDC. Else it will remain as repeatable and new paragraphDC will be
			 * added as the new table when table layoutDC is destroyed
			 */

			if (curRow.tableHeaderActive(this)) {
				rowBreaksAcrossPage = false;
				moveHeaderRow = true;
			}

			/*
			 * / Make sure to change the height of the merge cell and update the properties
			 * list before saving the state
			 */
			curRow.setTopCellForMergeCells(this);
			if (rowBreaksAcrossPage == false) {
				curRow.resetColPgBreakState(layout);
			}
			Log.logPrintf(3, "Row breaks Across Page, Rownum = %d",  this.rowNum);
		}

		if (rowBreaksAcrossPage) {
			// A row that splits fills the rest of the column, so the column height is used for the
			// break tests.
			maxHeight = layout.page.getColumnHeight();
		}

		if (suppress && isTableBreakAllowed(layout) && layout.state != 5 ) {
			if (!printInProgress && !isStory) {
				boolean rowHtMoreThanPage = maxHeight > layout.page.getParsedPageHeight() ? true : false;
				if (!rowBreaksAcrossPage) {
					// A single row taller than the page body on an otherwise empty page cannot
					// move to help, so it is treated as too tall and drawn in place.
					boolean brkTest = maxHeight + dyaAbs + layout.page.pageTopMargin(layout) > layout.page
							.pageBottomMargin(layout, true);
					if (rowList.size() == 1 && brkTest && !nested && layout.page.getPageBodyLineCount() == 0) {
						rowHtMoreThanPage = true;
					}
					if (rowHtMoreThanPage) {
						curRow.resetColPgBreakState(layout);
					}
				}

				// Tables inside a drawing item box are not broken here
				if (!(layout.getParentObject() instanceof DrawItemBox)) {
					// A row too tall for any page is not moved, unless it splits or is a header
					// row that must move.
					if (!rowHtMoreThanPage || rowBreaksAcrossPage || moveHeaderRow) {
						PageLayout curPage = layout.page;
						// A row counts as breaking when it crosses the page bottom, or, failing
						// that, when it crosses a soft column break; the second pageBreak call
						// only repeats the first test.
						breakTest = (curPage.pageBreak(point.y, maxHeight, false)
								|| (!curPage.pageBreak(point.y, maxHeight, false)
										&& curPage.softColumnBreak(point.y, maxHeight)));
						if (breakTest || moveHeaderRow) {
							/*
							 * / Discard the contents which got added to the page layout recently. Rather
							 * than this method, replaying the parents of the table and discard them till
							 * the parent and seek to the table is the approach. But this may have impact
							 * on performance. So, this approach till a better approach is found
							 */

							boolean forceBreak = (this.contentID > layout.forcePgBreakContentID
									&& layout.forcePgBreakContentID != -1) ? true : false;

							/*
							 * / If page need to be moved, the replay the contents in the page to discard
							 * them. CurrentTable He will decide whether to replay or not based on whether
							 * table is nested or not. replay pulls out the text from the buffer and send
							 * them to textTable or frameTable etc. So clear them off.
							 */
							if (!forceBreak
									&& layout.replayRequesterContent != null
									&& !(layout.currentTable().parent instanceof StoryBox)
									&& !layout.currentTable().nested
									&& layout.removeBoxReverseTxtFlow(contentID, -1)) {
								layout.replayContent(-1);
								layout.discardTextInProgress = true;
								return true;
							}

							if (!nested) {
								setNeighbors();
								this.alignTable(layout);
							}

							if (!rowBreaksAcrossPage) {
								curRow.removeAllAnchoredBoxes(layout, true);
								curRow.resetColPgBreakState(layout);
								movingRowHasMergeCell = curRow.moveRowSaveMergeCellState(layout, this);
								curRow.colPgBreak = true;
							}

							// A keep-with-next chain is only looked for when the page holds other
							// content and this row is not the one already being replayed;
							// otherwise moving earlier rows would leave an empty page.
							if (pageHasMoreContent(layout, true) && curRow.contentID != replayRowStartID) {
								prevRowIDToMove = getKeepWithNextRowID(curRow, layout);
								// Moving back to the row that is already the replay start would
								// repeat the same replay, so the move is dropped.
								if (prevRowIDToMove == replayRowStartID) {
									prevRowIDToMove = -1;
								}
							}

							if (prevRowIDToMove != -1) {
								markRowsForColPgBreak(prevRowIDToMove);
							}

							// A repeating header row is never the first row to move; the move
							// starts from the second row instead, which needs at least two rows.
							if (headerRow() != null && (headerRow()).contentID == prevRowIDToMove
									&& rowList.size() >= 2) {
								prevRowIDToMove = ((RowProperties) rowList.elementAt(1)).contentID;
							}
						}

						if (!nested) {

							breakTest = layout.page.columnPageBreak(layout, maxHeight, null, point.x, point.y, true);
							if (layout.newColumn && !layout.pageBreak) {
								columnBreak = true;
							}

							/*
							 * / If Page break and current row breaks across page then the text might be
							 * added from the current box itself. That needs to be discarded.
							 */
							if (breakTest) {
								// Content before this table is discarded, or before the first row
								// to move when that lies earlier, so the moved rows are laid out
								// again on the new page. For example, with contentID 40 and
								// prevRowIDToMove 35, discardID becomes 34.
								int discardID = contentID - 1;
								if (prevRowIDToMove != -1 && prevRowIDToMove < discardID) {
									discardID = prevRowIDToMove - 1;
								}

								// On a column break the earlier text stays on the same page, so
								// nothing is discarded from the buffer.
								if (!columnBreak) {
									ContentBuffer.discardBefore(discardID);
								}
							}
						}
					}

					// This block can run again when the column or page breaks more than once; for
					// nested tables the flag lets only the first pass request a replay.
					if (breakTest && !nestedBreaksAcrossColPage) {
						/*
						 * / Since this code may be executed for mutiple time if the column page breaks
						 * for some reason. Only last would be useful in this case. To fix this we
						 * compare the nestedbreaksAcross page first. In ideal case, we should use
						 * different variables for the column page break and the page break.
						 */
						if (nested) {
							nestedBreaksAcrossColPage = true;
						}
						if (rowBreaksAcrossPage && layout.pageBreak) {
							// The decrement is matched by the row being counted again when it is
							// replayed on the next page.
							removedRowNum--; /* Ensure that the row is got added */
						}
						discard = colPgBreakRequestReplay(layout, curRow, prevRowIDToMove, rowBreaksAcrossPage,
								movingRowHasMergeCell);
					}
				}
			}
		} else if (isAbsoluteRepositionNeeded(layout, curRow.rowNum)) {
			discard = repositionAbsoluteTable(layout);
		}

		if (curRow.rowNum == 1) {
			point.y += (2. * curRow.cellSpacing);
		} else {
			point.y += curRow.cellSpacing;
		}
		curRow.actualWidth += 2 * curRow.cellSpacing;

		/*
		 * / Only in one case we will draw 1. if dont discard 2. case of column break
		 * and row had breaks across pages
		 */
		if (!discard || (discard && columnBreak && rowBreaksAcrossPage)) {
			curRow.draw(layout, this, point);
		}

		// This adds to the table's current row, which is not always curRow.
		row.actualWidth += row.cellSpacing;
		if (discard && !nested) {
			/* Remove the extra entry pushed to the layout table list. */
			if (layout.activeSize() > 0) {
				layout.activeRemove();
			}
			// On a column break the table entry is kept, so drop caps of wrapping paragraphs and
			// the replay from there still work.
			if (!columnBreak && layout.tableList != null && layout.tableList.size() > 0) {
				/*
				 * / If you remove the layoutDC for columnbrek, he will not show the drop capt
				 * for the wrapping paragraphs and replay from there mess up!
				 */
				layout.tableList.remove(layout.tableList.size() - 1);
			}
		}

		/*
		 * Set the removedRowNum num if the rowlength is more than than the column and a
		 * columnBreak is expected. Since the row number greater than column number
		 * cannot be moved.
		 */
		if (columnBreak && discard) {
			removedRowNum = rowNum - 1;
		}

		return discard;
	}

	/**
	 * Moving the whole row is only worth it when it crosses the page bottom and the page already
	 * holds other content.
	 */
	private boolean canMoveEntireRow(DocLayout doc, double maxHeight, double y) {
		boolean pgBrk = doc.page.pageBreak(y, maxHeight, false);

		if (rowList.size() > 0) {
		}

		/*
		 * / Move the row if page break and the page has more content.
		 */
		if (pageHasMoreContent(doc, true)) {
			if (pgBrk) {
				return true;
			}
			return false;
		}

		return false;
	}

	/*
	 * / Since the seek will happen before the next text is added to the layout box,
	 * the content ID must be used after checking for content ID of next text
	 * content. In case of Keep with next, if the last row of the complete table is
	 * a keep next, the first row of next table has to be moved. So, we have to
	 * decide based on the 1st para of next row rather than the last row of current
	 * table. At this point we are processing the first row of a new table and don
	 * know the last row of previous table. So find the last paragraph and proceed.
	 */
	private int getKeepWithNextRowID(RowProperties curRow, DocLayout dLayout) {
		int keepID = -1;
		boolean firstRow = false;
		// Walk up from the row just above the current one, since rowNum is 1-based; the chain
		// stops at the first row with no keep-with-next.
		for (int i = rowNum - 2; i >= 0; i--) {
			RowProperties row = (RowProperties) rowList.elementAt(i);

			if (row.isFirstParaKeepNext() && replayRowStartID != row.contentID) {
				keepID = row.contentID;
				if (i == 0) {
					firstRow = true;
				}
			} else {
				break; /* All the upper rows have no keep, so break */
			}
		}

		// Breaking at the first row means the keep may come from the paragraph just before the
		// table.
		if (curRow.rowNum == 1) {
			/*
			 * / If the move happens from Start, let us check what is the first para of the
			 * current row. Need to be done only when, the move happens for the Start of a
			 * row.
			 */
			firstRow = true;
		}
		if (firstRow) {
			ParagraphProperties keepPara = dLayout.page.findKeepNextPara(dLayout, false, false);
			if (keepPara != null) {
				keepID = keepPara.contentID;

				/*
				 * / If the para is keep-next, make sure to move it. But,
				 * split the line if needed
				 */
				keepPara.removeOutput(dLayout, dLayout.textList, -1, false, false, true);
				keepPara.paraBreakIgnoreSpaceBefore = true;
			} else {
				/*
				 * / Reset the keepID if no paragraph have keep-next property. This happens when
				 * we try to move rows for the first time. First go, if have to check for any
				 * keep-next. If have checked nothing is keep-Next, then just do the normal
				 * replay to do the break as well as adjust the space before.
				 */
				if (!pageHasMoreContent(dLayout, false)) {
					keepID = -1;
				}
			}
		}

		return keepID;
	}

	/*
	 * / Two actions to be taken for Absolute positioned table 1. Use new or current
	 * page as long as the table fits in either of thos pages 2. If does not fit in
	 * either of them, get the relative position and move the cell
	 */
	private boolean repositionAbsoluteTable(DocLayout layout) {
		boolean discard = false;
		double lastPageBodyContentEndY = -1.0;

		// An absolutely placed table that fits after the last body text on a new page is placed
		// there instead of being moved.
		if (dyaAbs > 0 && !nested) {
			if (layout.textList != null && layout.textList.size() > 0) {
				TextLayout lastLayout;
				int size = layout.textList.size();
				lastLayout = (TextLayout) layout.textList.elementAt(size - 1);

				// The last body line ends at its baseline plus its largest descender.
				lastPageBodyContentEndY = lastLayout.point.y + lastLayout.maxLineDescender;
			}

			/*
			 * / If the table fits in the new page, allow to render the table. If not move
			 * the table to new page
			 */
			if (lastPageBodyContentEndY + (maxY - origin.y) < layout.page.Height) {
				this.origin.y = lastPageBodyContentEndY;
				layout.page.setCurrentPoint(layout, new Coords(origin.x, origin.y));
				discard = true;
			}
		}

		if (!discard) {
			markRowsForColPgBreak(this.contentID);

			/*
			 * / Start of the table should move to new page or start of column
			 */
			if (!nested) {
				// Passing the whole page height as the needed height forces the break.
				layout.page.columnPageBreak(layout, layout.page.Height, null, origin.x, origin.y, true);
				if (layout.pageBreak) {
					/*
					 * / Move the id of this table as the page break content for the
					 * replay.
					 */
					int pgBreakID = this.contentID;
					layout.setPageBreakContent(pgBreakID, true);
				}
				discard = true;
			}
			replayRowStartID = this.contentID;
		}

		if (discard && !nested) {
			ContentBuffer.seek(this.contentID);
		}

		if (nested) {
			nestedBreaksAcrossColPage = true;
		}

		return discard;
	}

	private boolean isAbsoluteRepositionNeeded(DocLayout layout, int rowNum) {
		// State 5 is the only layout state where an absolute reposition is checked, and only for
		// the first row of a wrapped, non-frame table on a page with body text.
		if (layout.emitter.outputDisabled() && layout.state == 5 && rowNum == 1
				&& layout.page.getPageBodyLineCount() > 0 && wrapCode > 0 && !isFrame
				&& !layout.breakWrappedTableAcrossPage) {
			if (maxY > layout.page.getPageMaxY() && dyaAbs == 0) {
				return true;
			}

			if (maxY > layout.page.Height && dyaAbs > 0) {
				return true;
			}
		}

		return false;
	}

	private void markRowsForColPgBreak(int firstToMove) {
		RowProperties row;
		// Content IDs of 0 or below, including -1 for no row, mark nothing.
		if (firstToMove > 0) {

			/*
			 * / Mark the rows that need to be moved. Will be used to decide whether to
			 * display or not
			 */
			for (int i = 0; i < this.rowList.size(); i++) {
				row = (RowProperties) this.rowList.elementAt(i);
				// Rows from the given ID onward are marked to move; content IDs grow in row order.
				if (row.contentID >= firstToMove) {
					row.colPgBreak = true;
				}
			}
		}
	}

	/**
	 * copy Merge array
	 */
	private Merge[] copyMerge(TableProperties tableProperties) {
		Merge[] newMerges = null;
		if (merges != null) {
			newMerges = new Merge[merges.length];
			for (int i = 0; i < merges.length; i++) {
				Merge m = merges[i];
				Merge newMerge = new Merge();
				if (m != null) {
					newMerge.copyFrom(m);
					newMerges[i] = newMerge;
				}
			}
		}
		return newMerges;
	}

	private boolean colPgBreakRequestReplay(DocLayout layout, RowProperties curRow, int prevIDToMove,
			boolean rowBreaksAcrossPage, boolean rowHasMergeCell) {
		boolean newColumn = false;
		int replayID;
		newColumn = (!layout.pageBreak && layout.newColumn) ? true : false;
		boolean discard = false;

		/*
		 * Reset the Merge state when the previous row ID is set. Since the will move to
		 * the previous row and no more the row with merge cell is moved
		 */
		if (prevIDToMove != -1) {
			// When earlier rows move too, the current row is not split and its merge state is not
			// needed.
			rowBreaksAcrossPage = rowHasMergeCell = false;
		}

		// The saved cell states and replay start are cleared before new ones are stored, so an
		// older break's state is never reused.
		this.cellsPgBreakTextState = null;
		this.cellsColBrkTextState = null;
		this.replayRowStartID = -1;

		if (!newColumn) {
			hasSoftPageBreak = true;
		}

		/*
		 * / Start from the current row and set the replay ID to the current row
		 * contentID. But, if there is a row which has noKeepNext move is needed and
		 * found, use that contentID as the replay content ID.
		 */
		replayRowStartID = curRow.contentID;
		// The replay starts at whichever is later of the table start and the first row to move.
		if (prevIDToMove != -1) {
			if (prevIDToMove > this.contentID) {
				replayRowStartID = prevIDToMove;
			} else {
				replayRowStartID = this.contentID;
			}
		}

		/*
		 * / Save the current table state so taht when the replay happens, if this table
		 * is nested, the same layoutDC would be reused for replay. Else, new layoutDC
		 * would be created; In both cases, a layout DC should be created for replay and
		 * based on the new position and the flag to force the first row to break, the
		 * table and it's paragraph layout would be decided.
		 */
		this.storeState(layout);
		if (nested == false) {
			discard = true;
		}

		replayID = this.contentID; /* At the least replay should start from current table */
		// Replay starts at the table or, when earlier content must move too, at that content.
		if (prevIDToMove != -1 && prevIDToMove < this.contentID) {
			replayID = prevIDToMove;
		}
		/*
		 * rowBreaksAcrossPage will be true in case of cells row breaks. It will be
		 * false for row with no cell row breaks. But a row with mergeCell table with
		 * the either the previous set of merge not ended or top merge cell of the
		 * current cell not drawn. In this case, if we don't replay from the previous
		 * page, 1.) the Merge column height wont be accurate 2.) If the mergeCell will
		 * extend through mulitple page, we wont be able to decide where to draw the
		 * top-most cell and where to draw the bottom cell. So set the cellColState.
		 * Note that the cellColState will be set only for the row that moving for the
		 * first time. So, any later page breaks can be protected from this extra
		 * replay.
		 * Mark that the row is moved due to col/page break and to be forced break
		 */
		if (rowBreaksAcrossPage || rowHasMergeCell) {
			storeCellsColPgBrkState(curRow.cellList, rowBreaksAcrossPage, layout, rowHasMergeCell, newColumn);
		}

		if (newColumn == false) {
			/*
			 * / Reset this Vector here since the page break is requested and we will replay
			 * only from the page break content ID. Reason: In case of col breaks, The
			 * cellsCol state is set and the vector is set to null. But the pagebreak state
			 * is still be null since it is not set in case of col breaks. Purpose: If in
			 * the multiple tables, text and paras happened in the first cell of the row
			 * where in page break happened, we should not be using the column cell state.
			 * Instead, we need the corresponding cell state of pgcells state
			 */
			cellsColBrkTextState = null;

			/*
			 * / The replay requester has to be set only by a nested table for the replay. If
			 * it is not a nested row, then what ever the contentID is set will get used and
			 * may lead to some unexpected errors. So, if the table is nested, replay id and
			 * current table contentID should be same. 1. if prevID= -1, then no nested table
			 * in next row. so the replay ID = nestedTbl contentID = current contentID 2. if
			 * prevID != -1, then remove the previous page content and the replayID would
			 * start from the next page that the next nested table moved to. In case (2) the
			 * next time there is a call from the replay for the table, it will check the
			 * replayID and the current tablecontent ID. They will not be equal. So the old
			 * layout will be used and ultimately it will be wrapped based on the contentID
			 * check in new layout.
			 */
			if (!nested && replayID == this.contentID) {
				layout.setTablePageBreakContent(this);
			}
		}

		/*
		 * / If replaying for the current column, then there is no content to be added
		 * from previous page. So mark that as pagebreak to avoid adding more content to
		 * the page header area. Note that if the prevIDToMove is != -1, then this
		 * optimization is not used for the current column break.
		 */
		if (!nested) {
			ContentBuffer.seekTable(replayID, this);
			if (newColumn == false) {
				layout.setPageBreakContent(replayID, true);
			}
		}
		Log.logPrintf(3, "Replaying for Page Start with the row contentID %d \n", curRow.contentID);
		return discard;
	}

	private void storeCellsColPgBrkState(Vector cellList, boolean rowBreaksAcrossPage, DocLayout layout,
			boolean moveRowSaveMergeCellState, boolean newColumn) {
		CellProperties cell;
		PageContent pgContent;

		// Page breaks and column breaks keep separate state lists; new entries are added after the
		// ones already stored.
		Vector stateArrForReplay = getCellsPgBrkTextState();
		if (newColumn) {
			stateArrForReplay = getCellsColBrkTextState();
		}

		for (int i = 0; i < cellList.size(); i++) {
			cell = (CellProperties) cellList.elementAt(i);
			if (cell != null) {
				if (cell.getProcessTextState() != null) {
					stateArrForReplay.add(cell.getProcessTextState());
				} else {
					if (rowBreaksAcrossPage) {
						/*
						 * The state got added now and has to be in order in which it got added. Reason:
						 * When the cell state is fetched, we just take the first avaiable state.
						 * Actually, it must check for conditions like the row no, cell no etc. But, we
						 * don't have a housekeeping currently. So, order is important when the cell
						 * state is queued. If the content test is null, which means it is a empty
						 * cell. Then fetch up to this para contentID and discard them. In that case,
						 * make sure to discard up to endContentID. This will ensure that the next
						 * cells content will not be discarded.
						 */
						pgContent = new PageContent(cell.endContentID, (short) 0, layout.pageContentTable.size(), null,
								null, null);
						stateArrForReplay.add(pgContent);
					} else if (moveRowSaveMergeCellState) {
						/*
						 * Note that we push teh null state to the col state to between more than one
						 * mergeCells. This is to avoid the previous cells state to be used by the
						 * current cell.
						 */
						if (cell.mergePosition > 1) {
							pgContent = new PageContent(cell.endContentID, (short) 0, layout.pageContentTable.size(),
									null, null, null);
							stateArrForReplay.add(pgContent);
						} else {
							stateArrForReplay.add(null);
						}
					}
				}
			}
		}
	}

	private Vector getCellsColBrkTextState() {
		if (cellsColBrkTextState == null) {
			cellsColBrkTextState = new Vector();
		}

		return cellsColBrkTextState;
	}

	private Vector getCellsPgBrkTextState() {
		if (cellsPgBreakTextState == null) {
			cellsPgBreakTextState = new Vector();
		}

		return cellsPgBreakTextState;
	}

	CellProperties getTopMostMergeCell(int mergeID) {
		RowProperties row;
		// The stored top cell is used when set; otherwise the last cell with this merge ID at
		// position 1 is taken, or null when none exists.
		CellProperties cell, topMergeCell = merges[mergeID].topCell;
		if (topMergeCell == null && rowList != null && rowList.size() > 0) {
			for (int i = 0; i < rowList.size(); i++) {
				row = (RowProperties) rowList.elementAt(i);
				if (row.cellList != null && row.cellList.size() > 0) {
					for (int k = 0; k < row.cellList.size(); k++) {
						cell = (CellProperties) row.cellList.elementAt(k);
						if (cell.mergeID == mergeID && cell.mergePosition == 1) {
							topMergeCell = cell;
						}
					}
				}
			}
		}
		return topMergeCell;
	}

	/**
	 * This method would check for any un-rendered content in the current page.
	 * 
	 * @param layout
	 * @param countMyRows whether the earlier rows of this table count as content
	 **/
	public boolean pageHasMoreContent(DocLayout layout, boolean countMyRows) {
		boolean hasContent = false;
		RowProperties row;
		// Body lines, another table in the list, or a text box not behind the text count as
		// content on the page.
		if (layout.page.getPageBodyLineCount() != 0) {
			return true;
		}

		if (layout.tableList.size() > 1) {
			return true;
		}

		/*
		 * / Any text box which is not behind the text counts as content on the page.
		 */
		if (layout.nonBehindTextBoxList != null && layout.nonBehindTextBoxList.size() > 0) {
			return true;
		}

		if (hasContent == false && countMyRows) {
			/*
			 * / Check for the previous rows. if more than one and if first row is
			 * repeatable
			 */
			if (rowList.size() > 1) {
				row = (RowProperties) rowList.elementAt(0);
				if (row.tableHeaderActive(this)) {
					if (rowList.size() > 2) {
						/*
						 * If the header row is active, then we need check rows up to the row where
						 * break is expected. In this case, the header row, row to be move and the last
						 * row
						 */
						hasContent = true;
					}
				} else {
					hasContent = true;
				}
			}
		}

		return hasContent;
	}

	/**
	 * This method would check if Table is top block and is not wrapped if yes then
	 * only break is allowed.
	 * 
	 * @param layout
	 */
	public boolean isTableBreakAllowed(DocLayout layout) {
		// Only top-level or nested tables on the first page order can break; wrapped tables need
		// the option, and on multi-column pages only in the last column.
		if (this.pageOrder == 0 && (this.nested || this.parent == null)) {
			if (this.wrapCode == 0) { /* It is a full width table, hence no wrapping */
				return true;
			}

			/*
			 * / Need to check the option for breaking the wrapped table across page. If
			 * that option is on, make sure in last pages in case of multicolumn
			 */
			if (this.wrapCode != 0 && layout.breakWrappedTableAcrossPage) {
				// get page info
				if (layout.page.numColumns <= 1) {
					return true;
				}

				/*
				 * / In case of multicolumn, allow the break only in the last column
				 */
				if (layout.page.currentColumn == layout.page.numColumns) {
					return true;
				}

			}
		}

		return false;
	}

}
