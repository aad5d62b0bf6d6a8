/*
 * Lays out one matrix row. Its list holds cell content separated by text runs flagged
 * emitMatrixColumnGap, and each such run starts the next column index. setNextPoint returns to the
 * row's origin x and moves down by the row height. The containing matrix grows taller by that
 * height and keeps its width at the widest row. columnWidth, columnElement and columnText locate a
 * column by counting gap markers. justify, called by the matrix for each row, moves a column's
 * members into line with the widest row's cell.
 */
package com.syvinex.zmps.conversion.layout;

import java.util.Vector;

public class EquationMatrixRow extends EquationItemProperties {
	public  int rowNum = 0;

	public EquationMatrixRow() {
		type = EquationItemTypes.matrixRow;
	}

	public EquationMatrixRow(EquationMatrixRow eqRow) {
		super(eqRow);
		type = eqRow.type;
		rowNum = eqRow.rowNum;
	}

	public Coords setNextPoint() {
		double 		lineHeight = 0;
		Coords 		point = origin.copy();
		EquationItemProperties 	container = null;

		lineHeight = dumpText();
		if(equation.pageBreakPending) return point;

		if(lineHeight != 0) {
			// A nonzero line height replaces the row height rather than adding to it.
			height = lineHeight;
			point = equation.layout.page.getCurrentPoint();
		}

		if(!equation.activeItemStack.empty()) 		container = equation.activeItemStack.peek();
		point.x = origin.x;
		point.y += height;
		if(container != null) {
			// Rows stack vertically, so the container keeps the largest width and sums the
			// heights.
			container.width = Math.max(container.width, width);
			container.height += height;
		}
		equation.layout.page.setCurrentPoint(equation.layout, point);
		return point;
	}

	boolean isMatrixRow() {
		return true;
	}

	boolean isLinear() {
		return true;
	}

	/**
	 * Appends to listOut, in order, the text layouts of the text runs in the given column; items
	 * that are not text runs are skipped.
	 */
	void columnText(int column, Vector listOut) {
		int colNum = 0;
		EquationItemProperties txtRun;
		EquationTextRun eqTxt;
		for(int i=0; i<equationList.size(); i++) {
			txtRun = (EquationItemProperties) equationList.elementAt(i);
			if(txtRun.isTextRun()) {
				if(txtRun.isTextRun()) {
					eqTxt = (EquationTextRun)equationList.elementAt(i);
					if(eqTxt.emitMatrixColumnGap) {
						colNum++;
						continue;
					}
				}
				if(colNum == column) {
					Vector txtList 	 = new Vector();
					int    fromInd	 = listOut.size();
					txtRun.completeTextRun(txtList);
					TextLayout txtLayout;
					for(int j=0; j<txtList.size(); j++) {
						txtLayout = (TextLayout)txtList.elementAt(j);
						listOut.insertElementAt(txtLayout, fromInd+j);
					}
				}
			}
		}
	}

	/**
	 * Gap markers themselves are not counted. E.g. items of widths 30 and 50 between the first and
	 * second markers give 80 for column 1.
	 */
	double columnWidth(int column) {
		EquationItemProperties eqItem;
		EquationTextRun eqTxt;
		int 		colNum = 0, eSize = 0;
		double 		width = 0;
		if(equationList != null)	eSize = equationList.size();
		for(int i=0; i<eSize; i++) {
			eqItem = (EquationItemProperties)equationList.elementAt(i);
			if(eqItem.isTextRun() &&
		 		(eqTxt = (EquationTextRun)equationList.elementAt(i)).emitMatrixColumnGap) {
				colNum++; continue;
			}
			if(colNum==column) width += eqItem.width;
		}

		return width;
	}

	//Justify column members
	double justify(int justify, int column, int maxRow, double colWidth, double maxWidth) {
		// The first member of the column in this row sets colShift, the x distance to the widest
		// row's cell; each member then moves by colShift plus the alignment offset.
		EquationItemProperties eqItem, maxItem;
		EquationTextRun eqTxt;
		int 		colNum = 0, eSize = 0, nColumnMembers = 0;
		double 		width = 0, colShift = 0;

		// The reference cell comes from the widest row in the parent matrix's list.
		EquationMatrixRow eqMaxRow = (EquationMatrixRow)parent.equationList.elementAt(maxRow);
		maxItem = eqMaxRow.columnElement(column);

		if(equationList != null)	eSize = equationList.size();
		for(int i=0; i<eSize; i++) {
			eqItem = (EquationItemProperties)equationList.elementAt(i);
			if(eqItem.isTextRun() &&
		 		(eqTxt = (EquationTextRun)equationList.elementAt(i)). emitMatrixColumnGap) {
				colNum++;
				nColumnMembers = 0;
				colShift	   = 0;
				continue;
			}
			if(colNum==column) {
				int saveJustification = 0;
				Coords shift = new Coords((double)0, (double)0);
				TextLayout txtLayout = eqItem.textLayoutAt(0);
				saveJustification = txtLayout.paragraph.justification;
				txtLayout.paragraph.justification = justify;
				// The paragraph's justification is swapped in only to compute the offset for
				// maxWidth against colWidth, and it is restored after the shift.
				shift.x = txtLayout.paragraph.alignment(maxWidth, colWidth, 0);
				if(nColumnMembers == 0) colShift = maxItem.origin.x - eqItem.origin.x;
				shift.x += colShift;
				eqItem.shift(shift);
				txtLayout.paragraph.justification = saveJustification;
				nColumnMembers++;
			}
		}

		return width;
	}

	/**
	 * Returns the first item of the given column, or null when this row has no item in that
	 * column.
	 */
	private EquationItemProperties columnElement(int column) {
		EquationItemProperties eqItem;
		EquationTextRun eqTxt;
		int 		colNum = 0;

		for(int i=0; i<equationList.size(); i++) {
			eqItem = (EquationItemProperties)equationList.elementAt(i);
			if(eqItem.isTextRun() &&
		 		(eqTxt = (EquationTextRun)equationList.elementAt(i)). emitMatrixColumnGap) {
				colNum++;
				continue;
			}
			if(colNum==column) return eqItem;
		}

		return null;
	}
}
