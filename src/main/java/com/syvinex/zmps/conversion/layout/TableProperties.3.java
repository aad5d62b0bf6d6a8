package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import java.util.Vector;

public class TableProperties {
	public int contentID;
	public int pageOrder = 0;
	public int dyaAbs;
	public int dxaAbs;
	public int verticalPosition = -1;
	public int horizontalPosition = -1; // 1=hmarg, 2=hpage
	public int wrapCode;
	public int dxaFromText;
	public int dyaFromText;
	public Coords origin;
	public int alignment;
	public short cellNum;
	public boolean unSupportedImg = false;
	public double maxY;
	public Vector rowList;
	public RowProperties row;
	public DocLayout dLayout = null;
	public boolean isFrame = false;
	public boolean posLocked = false;
	boolean dropCapFrame = false;
	public LayoutBox parent = null;
	
	boolean nested = false;
	/*
	 * Draws the table row by row, moving rows to the next column or page
	 * when a break is needed.
	 */
	public boolean drawTable(DocLayout layout) {
		
		boolean printingInProgress = layout.page.printingInProgress;
		boolean pageBodyParent = (parent == null || (parent != null && parent
				.usePageMargins()));

		setNeighbors();

		if (nested && parent != null) {
			if (parent.getTextFlow().isVertical() && !printingInProgress && !posLocked && horizontalPosition == 0){
				adjustTablePosition(new Coords(origin.x-width(), origin.y), layout);
			}
		}
		
		if ((horizontalPosition == 1 || horizontalPosition == 2) && !posLocked && pageBodyParent && layout.page.getTextFlow().isVertical()){
			adjustTablePosition(new Coords(origin.x, origin.y-width()), layout);
		}
		
		if ((dxaAbs < 0 || dyaAbs < 0 || alignment > 0) && !printingInProgress)
			alignTable(layout);

		if (this.isFrame && !printingInProgress) {
			alignAutoFrameFirstLine();
		}

		int shiftVertical = 0;
		int shiftHorizontal = 0;

		int breakCount = 0;

		boolean newBreak;

		boolean discard = false;

		for (int i = 0; i < rowList.size(); i++) {
			RowProperties curRow = (RowProperties) rowList.elementAt(i);

			if (shiftVertical != 0 || shiftHorizontal != 0) {
				shiftRow(layout, curRow, false, -shiftHorizontal,
						-shiftVertical);
			}

			double x = curRow.corner.x;
			double y = curRow.corner.y;
			x -= shiftHorizontal;
			y -= shiftVertical;
			double lineHeight = curRow.actualHeight;

			newBreak = false;
			if ((wrapCode == 0) && !layout.multiPass) {
				newBreak = layout.page.columnPageBreak(layout, lineHeight,
						null, x, y, true);
			}

			Log.logPrintf(3, "Trying row x=%f y=%f height=%f", x, y, lineHeight);
			Log.logPrintf(3, " result=%d\n", newBreak ? 1 : 0);

			if (newBreak) {
				breakCount++;

				if (breakCount > 10) {
					throw new ConversionException("Too many table breaks");
				}

				double shiftX = x - layout.page.CurrentX;
				double shiftY = y - layout.page.CurrentY;

				x -= shiftX;
				y -= shiftY;

				curRow.corner.x = x;
				curRow.corner.y = y;

				shiftRow(layout, curRow, false, -shiftX, -shiftY);

				shiftVertical += shiftY;
				shiftHorizontal += shiftX;

				maxY = 0;
			} else {
				curRow.corner.x = x;
				curRow.corner.y = y;
			}

			discard = drawRow(layout, curRow);

			if (discard) return discard;

		}
		
		return discard;
	}

	private void alignAutoFrameFirstLine() {
		CellProperties cell;
		RowProperties row;

		if (rowList.size() > 0) {
			row = (RowProperties) rowList.lastElement();
			if (row != null) {
				if (row.cellList.size() > 0) {
					cell = (CellProperties) row.cellList.lastElement();
					cell.alignAutoFrameFirstLine();
				}
			}
		}
	}
/*
 * Moves the table according to its alignment and its absolute
 * horizontal and vertical position codes.
 */
	private void alignTable(DocLayout layout) {
		
		Coords point = new Coords(origin.x, origin.y);
		Coords newPoint = point;
		boolean updateTable = false;
		boolean xAlign = false, yAlign = false;
		
		if (wrapCode == 0 && !isFrame) {
			if (pageOrder != 0) return;
			if (alignment == 1) {
				newPoint = centerXAlign(point, layout);
				updateTable = true;
			} else if (alignment == 2) {
				updateTable = true;
				newPoint = rightAlign(point, layout);
			}
		} else {
			switch (dxaAbs) {
			case -16:
			case -8:
				newPoint = rightAlign(point, layout);
				updateTable = true;
				xAlign = true;
				break;
			case -4:
				newPoint = centerXAlign(point, layout);
				updateTable = true;
				xAlign = true;
				break;
			default:
			}

			if (!isContinued(layout.page))
				switch (dyaAbs) {
				case -12:
					newPoint = bottomAlign(newPoint, layout);
					updateTable = true;
					yAlign = true;
					break;
				case -8:
					newPoint = centerYAlign(newPoint, layout);
					updateTable = true;
					yAlign = true;
				default:
				}
		}
		if (updateTable) {
			if ((parent == null || (parent != null && parent.usePageMargins()))&& layout.page.getTextFlow().isVertical()) {
					if (xAlign)
						newPoint.x = layout.page.getParsedPageWidth() - newPoint.x;
					if (xAlign && yAlign)
						newPoint.swap();
					else
						if (yAlign) {
							newPoint.x = newPoint.y;
							newPoint.y = point.y;
						} else {
							newPoint.y = newPoint.x;
							newPoint.x = point.x;
						}
			} 
			adjustTablePosition(newPoint, layout);
		}
	}

	void adjustTablePosition(Coords newPoint, DocLayout layout) {
		double x = newPoint.x;
		double y = newPoint.y;

		if (isRTL()) x += width();

		for (int i = 0; i < rowList.size(); i++) {
			RowProperties aRow = (RowProperties) rowList.elementAt(i);
			double adjustX = aRow.corner.x - x;
			double adjustY = origin.y - y;
			
			aRow.corner.x = x;
			aRow.corner.y -= adjustY;

			for (int j = 0; j < aRow.cellList.size(); j++) {
				CellProperties aCell = (CellProperties) aRow.cellList
						.elementAt(j);
				aCell.origin.x -= adjustX;
				aCell.origin.y -= adjustY;
				adjustCellLayouts(adjustX, adjustY, aCell.textList);	
				for (int n=0; n<aCell.getNestedTableList().size(); n++){
					TableProperties nestedTable = (TableProperties)aCell.getNestedTableList().elementAt(n);
					Coords newPos = new Coords(nestedTable.origin.x - adjustX, nestedTable.origin.y - adjustY);
					nestedTable.adjustTablePosition(newPos, layout);
				}
			}
		}
		this.origin = new Coords(newPoint.x, newPoint.y);
	}
	
	private void adjustCellLayouts(double adjustX, double adjustY, Vector textList){
		dLayout.page.adjustText(textList, -adjustX, -adjustY, -1.0, true);
		for (int k = 0; k < textList.size(); k++) {
			TextLayout text = (TextLayout) textList.elementAt(k);
			if (text.isTwoLines(false)) {
				Vector tlList = text.lBox.textList();
				if (tlList != null) {
					adjustCellLayouts(adjustX, adjustY, tlList);
				}
			}
		}
	}

	private Coords rightAlign(Coords point, DocLayout layout) {
		Coords newPoint = new Coords(point.x, point.y);
		LayoutBox parentBox = layout.getParentObject();

		int horAnchor = horizontalPosition;
		if (wrapCode == 0)
			horAnchor = 0;

		if (parentBox != null && !parentBox.usePageMargins())
				newPoint.x = layout.page.multipassRightMargin(layout, true, TextFlow.HOR_LTR)
						- width();
		else
			switch (horAnchor) {
			case 0:// column
				newPoint.x = layout.page.multipassRightMargin(layout, true, layout.currentTextFlow(true))
						- width();
				break;
			case 1:// page text area
				newPoint.x = layout.page.getParsedPageWidth()
						- layout.page.getRightMargin(layout.page.getTextFlow())
						- width();
				break;
			case 2:// edge of page
				newPoint.x = layout.page.getParsedPageWidth() - width();
				if (layout.page.isVertical())  newPoint.x = layout.page.getParsedPageWidth();
			default:
			}
		return newPoint;
	}

	public Coords centerXAlign(Coords point, DocLayout layout) {

		TextFlow txtFlow = layout.currentTextFlow(true);
		Coords newPoint = new Coords(point.x, point.y);
		double xHalf = 0;
		xHalf = width() / 2;
		LayoutBox parentBox = layout.getParentObject();

		int horAnchor = horizontalPosition;
		
		if (layout.page.isVertical()) xHalf = -xHalf;
		
		if (wrapCode == 0)
			horAnchor = 0;

		if (parentBox != null && !parentBox.usePageMargins())
			newPoint.x = (layout.page.multipassRightMargin(layout, true, TextFlow.HOR_LTR) 
			+ layout.page.multipassLeftMargin(layout, true, TextFlow.HOR_LTR))/ 2 - xHalf;
		else {
			switch (horAnchor) {
			case 0:
				newPoint.x = (layout.page.multipassRightMargin(layout, true, layout.currentTextFlow(true))+layout.page.multipassLeftMargin(layout, true, txtFlow))/2 - xHalf;
				break;
			case 1:
				newPoint.x = (layout.page.getParsedPageWidth()
						- layout.page.getRightMargin(TextFlow.HOR_LTR) +
						layout.page.getLeftMargin(TextFlow.HOR_LTR))/ 2 - xHalf;

				break;
			case 2:
					newPoint.x = (layout.page.getParsedPageWidth())/ 2 - xHalf;	
				break;
			default:
			}
		}

		return newPoint;
	}
	
	public Coords centerYAlign(Coords point, DocLayout layout) {
		Coords newPoint = new Coords(point.x, point.y);
		int yHalf = 0;
		yHalf = height() / 2;
		LayoutBox parentBox = layout.getParentObject();

		if (parentBox != null && !parentBox.usePageMargins()) {
			newPoint.y = (layout.page.currentBottomMargin(layout) + layout.page
					.currentTopMargin(layout)) / 2 - yHalf;

		} else {
			switch (verticalPosition) {
			case 0:
				newPoint.y = (layout.page.getParsedPageHeight()
						- layout.page.getBottomMargin(TextFlow.HOR_LTR)
						+ layout.page.getTopMargin(TextFlow.HOR_LTR))
						/ 2 - yHalf;
				break;
			case 1:
				newPoint.y = layout.page.getParsedPageHeight() / 2 - yHalf;
				break;
			case 2:
				newPoint.y -= yHalf;
				break;
			}
		}
		return newPoint;
	}

public Coords bottomAlign(Coords point, DocLayout layout) {
		Coords newPoint = new Coords(point.x, point.y);
		LayoutBox parentBox = layout.getParentObject();

		if (parentBox != null && !parentBox.usePageMargins()) {
				newPoint.y = layout.page.currentBottomMargin(layout) - height();

		} else {
			switch (verticalPosition) {
			case 0:
				newPoint.y = layout.page.getParsedPageHeight()
						- layout.page.getBottomMargin(layout.page.getTextFlow())
						- this.height();
				break;
			case 1:
				newPoint.y = layout.page.getParsedPageHeight() - this.height();
				if (layout.page.isVertical()) newPoint.y =  layout.page.getParsedPageHeight() - layout.page.getBottomMargin(layout.page.getTextFlow());
				break;
			case 2:
				newPoint.y -= height();
				break;
			}
		}
		return newPoint;
	}

	// Aligns an inline table horizontally within its parent box, column or page
	public void alignInlineTable(DocLayout layout) {
		double adjust = 0;

		double tableWidth = 0;
		double x, center;

		tableWidth = this.width();
		LayoutBox lBox = layout.getParentObject();

		x = 0;
		center = 0;

		if (alignment == 1) {
			if (lBox != null) {
				center = (lBox.leftMargin(lBox.getTextFlow()) + lBox
						.rightMargin(lBox.getTextFlow())) / 2;
				x = center - tableWidth / 2;
			} else {
				if (layout.page.currentColumn >= 1) {
					x = (layout.page.columnWidth - tableWidth) / 2;
				} else {
					x = (layout.page.Width - tableWidth) / 2;
				}
			}
		} else if (alignment == 2) {
			if (lBox != null) {
				x = lBox.rightMargin(lBox.getTextFlow()) - tableWidth;
			} else {
				if (layout.page.currentColumn >= 1) {
					x = layout.page.columnWidth - tableWidth;
				} else {
					x = layout.page.Width
							- layout.page.getRightMargin(layout.page
									.getTextFlow()) - tableWidth;
				}
			}
		}

		if (x < 0) x = 0;

		origin = new Coords(x, origin.y);

		for (int i = 0; i < rowList.size(); i++) {
			RowProperties aRow = (RowProperties) rowList.elementAt(i);

			adjust = aRow.corner.x - x;

			aRow.corner.x = x;

			for (int j = 0; j < aRow.cellList.size(); j++) {
				CellProperties aCell = (CellProperties) aRow.cellList
						.elementAt(j);
				for (int k = 0; k < aCell.textList.size(); k++) {
					TextLayout text = (TextLayout) aCell.textList.elementAt(k);
					text.point.x -= adjust;
				}
			}
		}

	}
	/*
	 * This method returns the width of the widest row.
	 */

	public double width() {
		double maxWidth = 0;
		double rowW = 0;
		if (rowList != null) {
			for (int i = 0; i < rowList.size(); i++) {
				RowProperties curRow = (RowProperties) rowList.elementAt(i);
				rowW = curRow.actualWidth;
				if (rowW <= 0) rowW = curRow.rowWidth();
				maxWidth = Math.max(rowW, maxWidth);
			}
		}
		return maxWidth;
	}

	public double cellTopMargin() {
		CellProperties cell;
		double margin = 0;
		if (row != null) {
			double widthTwips = 0;
			cell = (CellProperties) row.cellList.elementAt(cellNum - 1);
			if (cell.borders.isExplicit(0))
				widthTwips = cell.borders.getWidthTwips(0);
			if (widthTwips > cell.topMargin)
				margin = widthTwips;
			else
				margin = Math.max(0, cell.topMargin - widthTwips);
		}
		return margin;
	}
	
	public void updateCellBoxList(Vector list){
		int index = row.cellList.size()-1;
		CellProperties cell = row.currentCell();
		cell.boxList = list;
		row.cellList.setElementAt(cell, index);
	}
	
	private void setNeighbors(){
		int nRows = rowList.size();
		int nCells;
		RowProperties curRow;
		RowProperties previousRow = null;
		CellProperties cell;

		for (int i = 0; i < nRows; i++) {
			Log.logPrintf(3, "Set Cell Neighbors Row = %d\n", i+1);
			curRow = (RowProperties) rowList.elementAt(i);
			nCells = curRow.cellList.size();

			// Link the cells to their neighbours on the previous row
			curRow.setTopBottomCellFromPreviousRow(this, previousRow);

			// Move cells left to right on the current row
			for (int j = 0; j < nCells; ++j) {
				cell = (CellProperties) curRow.cellList.elementAt(j);

				if (j > 0) cell.leftCell = (CellProperties) curRow.cellList
						.elementAt(j - 1);

				if (j != nCells - 1)
					cell.rightCell = (CellProperties) curRow.cellList
							.elementAt(j + 1);
			}

			previousRow = curRow;
		}
	}
	
	public Coords wrapPosition(DocLayout layout) {
		Coords point = new Coords(0.0,0.0);

		switch (alignment) {
		case 0:
			point.x = layout.page.currentLeftMargin(layout);
			point.y = origin.y + height() + dyaFromText;
			break;
		case 1:
			point.x = layout.page.currentLeftMargin(layout);
			point.y = origin.y;
			break;
		case 2:
			point.x = layout.page.currentLeftMargin(layout);
			point.y = origin.y;
			break;
		default:
		}
		return point;
	}
	
	public boolean nextPoint(DocLayout layout, TableProperties newTable,
		Coords newPoint, double baseLineHt, LineMetrics curLMetrics) {
		boolean yIntersect = false;
		TableProperties activeTable = layout.currentTable();
		boolean isNestedTable = false;
		isNestedTable = isNestedInCurrentLBox(layout);
		double distToLineBottom = baseLineHt;

		if (curLMetrics != null) {
			if (curLMetrics.getLineBottom() > 0  && ApplicationInfo.version < 2013)
				distToLineBottom += 	curLMetrics.getBaselineToBottomDist();			
			else 
				distToLineBottom += 	curLMetrics.maxLineDescender; 				
			
			if (!(isFrame))
				distToLineBottom += curLMetrics.lineGap;
		}
		
		if (activeTable != null && !isNestedTable)
			return false;

		// Same position as the new table
		if (newTable != null)
			if (this.origin.x == newTable.origin.x
					&& this.origin.y == newTable.origin.y)
				return false;

		if (layout.currentLayoutBox() == null && this.parent != null
				&& !this.parent.usePageMargins())
			return false;
		
		if (layout.currentLayoutBox() != null && this.parent != null && !parent.usePageMargins() && parent.contentID() != layout.currentLayoutBox().contentID())
			return false;

		double tMaxX = obstructionMaxX(false);
		double tMaxY = obstructionMaxY(false);
		double tMinX, tMinY;
		tMinX = origin.x;
		tMinY = origin.y;
			
		if (!isInline()) {
				tMaxX += textWrapRightMargin(dLayout);
				tMaxY += textWrapBottomMargin(dLayout);
				tMinX -= textWrapLeftMargin(dLayout);
				tMinY -= textWrapTopMargin(dLayout);
		}
		
		// skip a table lying beyond the current margins
		if(layout.page.isRectBeyondCurrentMargins(origin.x, origin.y, tMaxX, tMaxY, layout))
			return false;
		
		double lineTop = newPoint.y;
		if (layout.page.lineCount > 0) {
			if (layout.page.snapToGrid(layout.currentLayoutBox(), layout.paragraph, null))
				lineTop = lineTop + layout.getPrevMaxDescender();
		}

		if (lineTop >= tMinY && lineTop <= tMaxY)
			yIntersect = true;
		else 
			if (lineTop < tMinY){
				if (newTable != null && newPoint.y + distToLineBottom >= tMinY)
					yIntersect = true; 
				else 
					if (newPoint.y + distToLineBottom >= tMinY && newPoint.y + distToLineBottom <= tMaxY)//start|end within the table area
						yIntersect = true;
			} else 				
				if ( lineTop > tMaxY) 				
					yIntersect = false;			
				
		if (!yIntersect && tMinY > lineTop && tMinY <= newPoint.y + distToLineBottom)
			yIntersect = true;				
		
		if (yIntersect)  {
			boolean boxInline = isFrameAroundInlineBox(layout, isFrame, wrapCode, verticalPosition);
			if (isFrame  && !unSupportedImg && (wrapCode == 0|| wrapCode == 1|| boxInline) && !dropCapFrame) {
				if (tableInsideCurrentMargins(layout)) {
					newPoint.y = maxY + 1;
					newPoint.x = layout.page.currentLeftMargin(layout);
					return true;	
				}
				else
					return false;
			}
		}
			
		if (yIntersect) {
			if (isXintersect(newPoint.x, origin.x-textWrapLeftMargin(dLayout), tMaxX)){
				newPoint.x = tMaxX+ 1;
				newPoint.x += dxaFromText; //right distance from text
				if (newPoint.x >= layout.page.currentRightMargin(layout)) {
					newPoint.x = layout.page.currentLeftMargin( layout);
					if (newPoint.y >= tMinY && newPoint.y <= tMaxY)
						newPoint.y = tMaxY + 1;
				}
				return true;
			} else if (checkForNoTextArea(newPoint, layout))
					return true;										
		}
				
		return false;
	}
}
