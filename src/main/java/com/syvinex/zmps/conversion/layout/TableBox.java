/*
 * Adapts a TableProperties to the LayoutBox interface so the layout can position, measure and
 * remove a table like any other box. Placement work (nextPoint, intersects, advanceX, advanceY,
 * adjustTablePosition) is delegated to the wrapped table. Margins and extents are derived from the
 * table's origin, width, height and dxaFromText. The text list comes from the current cell of the
 * table's current row.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.zmps.conversion.emitterapi.TextFlow;

import java.util.Vector;

public class TableBox extends LayoutBox {

	TableProperties table = null;

	public TableBox(TableProperties newTable) {
		table = newTable;
	}

	/**
	 * Returns null when the table has no current row or that row has no current cell.
	 */
	public Vector textList() {
		Vector list = null;
		if (table.row != null) {
			CellProperties cell = table.row.currentCell();
			if (cell != null) {
				list = cell.textList;
			}
		}
		return list;
	}

	public boolean nextPoint(DocLayout layout,
			Object newTable,
			Coords newPoint,
			double baseLineHeight,
			LineMetrics curLMetrics,
			boolean ignorePrevDesc) {
		// The Object argument is cast to TableProperties, and ignorePrevDesc is not passed on.
		return table.nextPoint(layout, (TableProperties) newTable, newPoint, baseLineHeight, curLMetrics);
	}

	public boolean intersects(Coords startPoint, Coords newPoint, double lineHeight, boolean yOnly, DocLayout dLayout) {
	    double lGap = 0.0;
	    // The text line gap applies only to non-frame tables, so lineHeight 240 with lineGap 60 is
	    // tested as 300.
	    if(dLayout.textProps != null && !table.isFrame)
	    {
	      lGap = dLayout.textProps.lineGap;
	    }
	    return table.intersects(newPoint, lineHeight+ lGap, yOnly, dLayout);
	}

	public double advanceX(DocLayout layout) {
		double x = table.advanceX(layout);
		return x;
	}

	public double advanceY(DocLayout layout) {
		double y = table.advanceY(layout);
		return y;
	}

	public boolean isBoxInLineWithFrame(DocLayout docLayout) {
		return table.boxInLineWithFrame;
	}

	public Coords origin() {
		return table.origin;
	}

	/**
	 * The box is widened by dxaFromText on both sides, so origin.x 1440, width 5000 and
	 * dxaFromText 180 give margins 1260 and 6620.
	 */
	public double leftMargin(TextFlow txtFlow) {
		return table.origin.x - table.dxaFromText;
	}

	public double rightMargin(TextFlow txtFlow) {
		return table.origin.x + table.width() + table.dxaFromText;
	}

	public double bottomMargin() {
		return table.origin.y + table.height();
	}

	public double topMargin() {
		return table.origin.y;
	}

	public int contentID() {
		return table.contentID;
	}

	public double width() {
		return table.width();
	}

	public double height() {
		return table.height();
	}

	public boolean isFrame() {
		return table.isFrame;
	}

	public TableProperties tableRef() {
		return table;
	}

	public Coords textStart(Coords pointIn, DocLayout layout, boolean useParaRTL) {
		return table.origin;
	}

	public int verticalAlignment() {
		return table.vertAlignment;
	}

	/**
	 * The table is removed from both the layout's table list and its object list.
	 */
	public void remove(boolean resetState, DocLayout dl) {
		table.remove(dl.tableList, resetState, false, false);
		table.remove(dl.objectList, resetState, false, false);
	}

	public boolean isAnchoredInStory(int storyID) {
		// storyID is not consulted, so the result depends only on table.isStory.
		if (table.isStory) {
			return true;
		}
		return false;
	}

	public boolean isYParaRelative() {
		return table.isYParaRelative();
	}

	public void shiftVertically(double adjust, DocLayout docLayout) {
		Coords newPosition = new Coords(table.origin.x, (table.origin.y + adjust));
		table.adjustTablePosition(newPosition, docLayout);
	}

	public boolean isFooterVerticalShiftNeeded(DocLayout dl) {

		boolean applyShift = false;
		if (isYParaRelative()) {
			applyShift = true;
		}
		// A shift is also needed for a non-frame table with wrapCode 0, even when it is not
		// paragraph-relative.
		if ((table.wrapCode == 0) && (table.isFrame == false)) {
			applyShift = true;
		}
		return applyShift;
	}

	public boolean isInline() {

		boolean inLine = false;
		// A table counts as inline only when both alignment and wrapCode are 0.
		if ((table.alignment == 0) && (table.wrapCode == 0)) {
			inLine = true;
		}
		return inLine;
	}


	public boolean ignoreThisObstruction(LayoutBox lBox) {

		// The other box is skipped when it is this same table, or when this nested table sits in a
		// cell whose table has the other box's contentID.
		if(lBox != null && lBox instanceof TableBox && contentID() == lBox.contentID())
			return true;
		
		if(lBox != null && lBox instanceof TableBox && table.nested && 
			        table.parent instanceof TableCellBox && 
			        table.parent.tableRef().contentID == lBox.contentID())
				return true;
		
		return false;
	}

}
