/*
 * Holds a matrix item whose list elements are its rows (EquationMatrixRow), with column specs
 * added through newColumn. justify, reached through centerItem, walks the specs; each spec covers
 * count consecutive columns with one justification code. For each column it finds the widest cell
 * over the nRows rows and has every narrower row justify its cell against it. setNextPoint passes
 * only the width and height already set to the container and advances the current point.
 * columnGapWidth and balancePoint supply the gap between columns and a vertical balance point.
 */
package com.syvinex.zmps.conversion.layout;

import java.util.Vector;

public class EquationMatrix extends EquationItemProperties {
	int[]   rSp;
	/**
	 * cGpRule selects the gap in columnGapWidth: rules 0 to 2 are multiples of the 'M' width, and
	 * rule 3 uses cGp directly.
	 */
	int 	baseJc = 1, cGp = 1, cGpRule = 0, cSp = 0;
	boolean pLcHide = false;
	public  int     nRows = 0;

	int rSpRule = 0;

	/**
	 * One column spec: count consecutive columns sharing the justification code mcJc.
	 */
	private class MatrixColumnProperties {
		int count = 0, mcJc = 1;

		private MatrixColumnProperties(int countIn, int mcJcIn) {
			count = countIn;
			mcJc  = mcJcIn;
		}
	}
	MatrixColumnProperties matrixColumns[];

	public EquationMatrix() {
		type = EquationItemTypes.matrix;
	}

	public EquationMatrix(	EquationMatrix itemProps) {
		super(itemProps);
		type = itemProps.type;
		baseJc = itemProps.baseJc;
		cGp = itemProps.cGp;
		cGpRule = itemProps.cGpRule;
		cSp = itemProps.cSp;
		pLcHide = itemProps.pLcHide;
		nRows = itemProps.nRows;
		if(itemProps.rSp != null && itemProps.rSp.length > 0) {
			int aSize = itemProps.rSp.length;
			rSp = new int[aSize];
			for(int i=0; i<itemProps.rSp.length; i++) {
				rSp[i] = itemProps.rSp[i];
			}
		}
		rSpRule = itemProps.rSpRule;
		// The array is created on the first pass, so an empty source array leaves matrixColumns
		// null; null source entries stay null.
		for(int i=0; i<itemProps.matrixColumns.length; i++) {
			if(matrixColumns == null) matrixColumns = new MatrixColumnProperties[itemProps.matrixColumns.length];
			if(itemProps.matrixColumns[i]!=null)
				matrixColumns[i] = new MatrixColumnProperties(itemProps.matrixColumns[i].count, itemProps.matrixColumns[i].mcJc);
		}
	}

	/**
	 * Dumps no text; it reports the width and height already set on the matrix.
	 */
	Coords setNextPoint() {
		EquationItemProperties 	container = null;
		Coords 					point = origin.copy();

		if(!equation.activeItemStack.empty()) 		container = equation.activeItemStack.peek();
		if(container != null) {
			container.width += width;
			container.height = Math.max(container.height, height);
		}
		point.x += width;
		equation.layout.page.setCurrentPoint(equation.layout, point);
		return point;
	}

	public void newColumn(int size, int countIn, int justify) {
		int index = 0;
		MatrixColumnProperties mcp = new MatrixColumnProperties(countIn, justify);
		if(matrixColumns == null) matrixColumns = new MatrixColumnProperties[size];
		// Each call fills the next free entry, and size matters only on
		// the first call.
		while(index < matrixColumns.length - 1 && matrixColumns[index] != null) index++;
		matrixColumns[index] = mcp;
	}

	/**
	 * E.g. an 'M' width of 200 twips gives 200, 300 or 400 for rules 0, 1 and 2; any other rule
	 * gives 0.
	 */
	float columnGapWidth(TextProperties textProps) {
		float gapWidth = 0;
		float emWidth = textProps.glyphWidthTwips((int) 'M');
		switch(cGpRule) {
			case 0	: gapWidth = emWidth; break;
			case 1	: gapWidth = emWidth * 1.5f; break;
			case 2	: gapWidth = emWidth * 2.0f; break;
			case 3	: gapWidth = cGp; break;//twips
		}
		return gapWidth;
	}

	void centerItem() {
		justify();
	}

	private void justify() {

		// colNum counts real column indexes across all specs, so a spec with count 3 covers three
		// consecutive columns.
		for(int i=0, colNum=0; i<matrixColumns.length; i++) {
			MatrixColumnProperties mcp = matrixColumns[i];
			for(int countLoop=0; mcp!=null && countLoop<mcp.count; countLoop++){
				// Columns with justification 0 are skipped, and colNum is still advanced for them.
				if(mcp.mcJc==0) { colNum++; continue; }
				int maxRow = 0;
				double maxWidth = 0;
				double colWidths[] = new double[nRows];
				int rowNum;
				EquationMatrixRow row;
				for(rowNum=0; rowNum<nRows; rowNum++) {
					row = (EquationMatrixRow)equationList.elementAt(rowNum);
					colWidths[rowNum] = row.columnWidth(colNum);
					if(colWidths[rowNum] > maxWidth) {
						maxWidth = colWidths[rowNum];
						maxRow = rowNum;
					}
				}
				//Justify
				for(rowNum=0; rowNum<nRows; rowNum++) {
					row = (EquationMatrixRow)equationList.elementAt(rowNum);
					// Rows already at the maximum width are left alone; the widest row (maxRow) is
					// the x reference for the others.
					if(Double.compare(colWidths[rowNum],maxWidth)!=0)
						row.justify(mcp.mcJc, colNum, maxRow, colWidths[rowNum], maxWidth);
				}
				colNum++;
			}
		}
	}

	boolean isLinear() {
		return nRows <= 1;
	}

	boolean isMatrix() {
		return true;
	}

	/**
	 * With an odd row count, the result is the bottom of the middle row, e.g. row index 1 of 3.
	 * With an even count, it is the vertical middle plus half the largest line ascender among all
	 * the matrix's text.
	 */
	double balancePoint(TextLayout txtLayoutIn) {
		double bPoint = origin.y + height/2;
		if(nRows%2 != 0) {
			int midRow = (nRows+1)/2;
			EquationMatrixRow eqRow = (EquationMatrixRow)equationList.elementAt(midRow-1);
			bPoint = eqRow.origin.y + eqRow.height;
		}
		else {
			double maxAscender = 0;
			Vector	txtRun 		  = new Vector();
			completeTextRun(txtRun);

			TextLayout txtLayout;
			for(int i=0; i<txtRun.size(); i++) {
				txtLayout = (TextLayout)txtRun.elementAt(i);
				maxAscender = Math.max(maxAscender, txtLayout.maxLineAscender);
			}
			bPoint += maxAscender/2;
		}
		return bPoint;
	}

	boolean fitItemIsLinear() {
		boolean linear = isLinear();
		return linear;
	}
}
