package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;

import java.util.Vector;

/**
 * Layout box for one table cell; margins come from the cell's point and origin and change meaning
 * when the text flow is vertical.
 */
public class TableCellBox extends LayoutBox {
	CellProperties cell;	//Current CellProperties instance
	TableProperties table;	//reference to TableProperties instance the cell is within
	
	public TableCellBox(TableProperties tableRef, CellProperties newCell) {
		table = tableRef;
		cell = newCell;
	}
	
	public boolean isTableCellBox() {
		return true;
	}
	
	public Vector textList() {
		return cell.textList;
	}
	public double rightMargin(TextFlow tFlow) {
		// Usable right edge is the cell start plus its width minus both inner margins.
		double maxX = cell.point.x + (cell.cellWidthWithParent() - (cell.rightMargin + cell.leftMargin));

		// In case of autofit, keep some extra space on the right side of the text.
		  if (table.row.autofit){
			  // Autofit adds a tenth of the right margin, for example 10 units for a margin of
			  // 100.
			  maxX += cell.rightMargin/10;
		  }

		  // With text mode bit 0x40 and a positive casWidth, that width replaces the computed edge
		  // outright.
		  if((cell.textMode & 0x40) > 0  && cell.casWidth > 0.0) {
			  maxX = cell.point.x + cell.casWidth;
		  } else 
			  if(Double.compare(maxX, cell.point.x) == 0) {
			  maxX = cell.point.x + (cell.cellWidthWithParent() );
			  }
		double frameWidth = cell.getFrameWidth();
		// The frame width acts as a lower bound on the result.
		maxX = Math.max (maxX, frameWidth);
		// For an auto-width framed cell, take the width from the parent box
		// or from the page, measured from the start of the cell.
		if((table.isFrame && cell.autoWidth)){
			// Unlike the check below, this test gates only the RTL check; the width assignment
			// after it runs for every auto-width framed cell.
			if((frameWidth == 0) || (cell.lineCount > 0))
			if(!tFlow.isParaRTL() ) { 
			if((table.parent != null) &&
					((table.parent == null) ||
							!table.parent.usePageMargins())) {
				frameWidth = table.parent.width();
			} else {
				frameWidth = table.dLayout.page.currentWidth(table.dLayout, true);
			}
			}
			maxX = cell.point.x + (frameWidth - (cell.rightMargin + cell.leftMargin));
		}
		// In vertical flow the right margin becomes the cell's bottom or top edge, depending on
		// flow direction.
		if (tFlow.isVertical()) {
			if (tFlow.isTxtFlowTopToBot(false))
				maxX = bottomMargin();
			else
				maxX = topMargin();
		}
		return maxX;
	}
	/**
	 * In vertical flow the left margin is the opposite edge from the one rightMargin uses.
	 */
	public double leftMargin(TextFlow tFlow) {
		double x = cell.point.x;
		if (tFlow.isVertical()) {
			if (tFlow.isTxtFlowTopToBot(false))
				x = topMargin();
			else
				x = bottomMargin();
		}
		return x;
	}
	public double boxLeftMargin() {
		return leftMargin(cell.textDirection(cell.rotation));
	}
	public double boxRightMargin() {
		return rightMargin(cell.textDirection(cell.rotation));
	}

	public double bottomMargin() {
	  double cHeight = cell.height;
      double adjust = 0;
      TextFlow tFlow = cell.textDirection(cell.rotation );
      if (tFlow.isVertical()){
    	  // Vertical flow measures against the unsigned original height rather than the current
    	  // height.
    	  cHeight = Math.abs(cell.originalHeight);
    	  // For non-orthogonal rotation the bottom edge moves by how much the rotated text length
    	  // exceeds the height inside the margins.
    	  if(cell.rotation != 0 && !ZMath.isOrthogonal(cell.rotation)){
    	  double rotatedLength = cell.rotatedLength();
    	  double nonRotatedHeight = cHeight - (cell.topMargin + cell.bottomMargin);
    	  adjust = rotatedLength - nonRotatedHeight;
    	  }
      }
		double y = cell.origin.y + cHeight - cell.bottomMargin;
      y =  y+adjust;
		return y;
	}
	public double textToBoxBottomDist(short state, double paraSpaceAfter) {
		// Distance from text bottom to box bottom: margin plus cell spacing, plus the bottom
		// border width when that border is drawn.
		double dist = cell.bottomMargin + tableRef().row.cellSpacing;
		if (cell.borders.drawable(2)) {
			dist += cell.borders.getPatternWidthTwips(2);
		}
		boolean containsBreakingNestedTable = tableRef().doesCellHasBreakingNestedTable(new Integer(contentID()));
		// Paragraph space after is added only in state 7 and only when the cell holds no breaking
		// nested table.
		if ((state == 7) && (! containsBreakingNestedTable))
			dist += paraSpaceAfter;
		if (table.parent instanceof TableCellBox) { // This is for internal box bottom from external cell.
												  // Need not add for top margin.
			TableCellBox tCell = (TableCellBox) table.parent;
			dist += tCell.cell.bottomMargin;
		}
		return dist;
	}
	public double topMargin() {
		double y = cell.origin.y + cell.topMargin;
		return y;
	}
	public Coords origin() {
		return cell.point;
	}
	public TableProperties tableRef() {
		return table;
	}
	
	/**
	 * Returns the nested table list of the cell.
	 */
	public Vector tableList() {
		return cell.getNestedTableList();
	}
	public Vector equationList() {
		return cell.equationList;
	}
	public int contentID() {
		return cell.contentID;
	}
	public int textMode() {
		return cell.textMode;
	}
	public TextFlow getTextFlow() {
		TextFlow flow = cell.textDirection(cell.rotation);
		return flow;
	}
	public int getTextVerticalType() {
		return cell.getTextVerticalType();
	}
	/**
	 * In Excel the text flow decides first; otherwise the vertical text type maps to 90, 270 or 0
	 * degrees.
	 */
	public int textRotBasedOnTxtFlow() {
		if (ApplicationInfo.isExcel()) {
			TextFlow textFlow = getTextFlow();
			if (textFlow == TextFlow.TB_RTL)
				return 90;
			else if (textFlow == TextFlow.BT_LTR)
				return 270;
		}
		// Map the vertical text type to a rotation angle.
		int vertType = cell.getTextVerticalType();
		if ((vertType == 1) || (vertType == 3)
		        || (vertType == 6))
			return 90;
		else if (vertType == 2)
			return 270;
	    else if ((vertType == 5) || (vertType == 4))
			return 90;
		else
			return 0;
	}
	public boolean wrapText() {
		boolean wrap = true;
		int mode = textMode();

		// In no-wrap mode the text is not wrapped.
		if ((mode & 2)!= 0) {
			wrap = false;
		}

		return wrap;
	}
	public double width() {
		return cell.width;
	}
	public double height() {
		return cell.height;
	}
	public int linesOfText() {
		return cell.lineCount;
	}
	public void updateLineCount() {
		table.updateCellLineCount();
	}
	public boolean isFrame() {
		return table.isFrame;
	}
	public Vector nonBehindTextBoxList() {
		return cell.nonBehindTextBoxList;
	}
	public Coords textStart(Coords point, DocLayout layout, boolean useParaRTL) {
		double fontMetric  = layout.prevMaxDescender;
		// For rotated Excel cells with top-to-bottom RTL flow and an angle 0 to 45 degrees past
		// 90, the ascender replaces the previous descender.
		if(ApplicationInfo.isExcel() && !ZMath.isOrthogonal(cell.rotation)){
		 TextFlow tFlow = getTextFlow();
		  if(tFlow == TextFlow.TB_RTL && layout.textProps != null){
		    double angle = cell.rotation - 90;
		    if (angle > 0 && angle <= 45)
		      fontMetric = layout.textProps.maxAscender;
		 }
		}
		Coords newPoint = null;
		if (useParaRTL && layout.paragraph.isRtl()) {
			newPoint = cell.startPoint(true, fontMetric, true);
		} else
			newPoint = cell.startPoint(true, fontMetric, false);
		return newPoint;
	}
	public int verticalAlignment() {
		return cell.vertAlign;
	}

	public double textRotation() {
		return cell.rotation;
	}

	/**
	 * Records the first valid page-break y only once, while the cell's pgBreakY is still -1, with
	 * output suppressed and horizontal flow.
	 */
	public void colPgBreakSetPageContent(DocLayout layout, double y, TextLayout tLayout) {
		boolean suppress = DocLayout.emitter.outputDisabled(); // check suppression
		if ((tableRef().row.isRowBreakAllowed(tableRef(), layout))&& // need to check row splits
							suppress && getTextFlow().isHorizontal() && // We don't split in vertical text flow
							cell.pgBreakY == -1.0)  {
			cell.pgBreakY = y;                     // Valid split y coord.
			// Merged cells copy the break y to their merge entry so every part sees the same first
			// coordinate.
			if(cell.mergePosition > 0) {                   // Merges have to also know the first valid coord.
				tableRef().merges[cell.mergeID].pgBreakY = y;
			}
			// A nested table that breaks across column or page keeps the cell's break state until
			// the cell ends.
			if(cell.getBreakingNestedTable() != null  &&
                       cell.getBreakingNestedTable().nestedBreaksAcrossColPage){
				Log.logPrintf(3, "Cell Has Breaking Nested Table, We inherit the cell colPage state in Cell End\n");
			}
			else
				cell.setColPgBreakState(tLayout, layout, -1, -1);
		}
    }

	/**
	 * Resets the text list of the cell.
	 */
	public void newTextList() {
		cell.textList = new Vector();
	}

	/* Use the document line grid when the layout requests grid height in tables.
	 */
	boolean useDocumentLineGrid(DocLayout dl){
	  if(dl != null && dl.isUseGridHtInTable())
	    return true;
	  else
	    return false;
	}

	/**
	 * Use the adjusted character pitch when calculating the line grid.
	 */
	boolean useAdjustedCharPitchForGrid(){
	  return true;
	}
	
}
