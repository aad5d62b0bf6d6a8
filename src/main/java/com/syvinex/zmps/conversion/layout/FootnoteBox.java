/*
 * A layout box for footnote content. Its text and table lists come from the footnote properties,
 * and it always uses horizontal left-to-right flow with no vertical rotation. Its horizontal
 * margins follow the page or, when there are several columns, the current column.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.zmps.conversion.emitterapi.TextFlow;

import java.util.Vector;

public class FootnoteBox extends LayoutBox {
	
	FootnoteProperties fProps;

	public FootnoteBox(FootnoteProperties fProps) {
		this.fProps = fProps;
	}

	@Override
	public Vector textList() {
		return fProps.textList;
	}

	@Override
	boolean isFootnoteBox() {
		return true;
	}

	@Override
	public double leftMargin(TextFlow txtFlow) {
		double x = fProps.dl.page.pageLeftMargin(txtFlow);
		// With more than one column, the column's left edge replaces the page margin.
		if (fProps.dl.page.numColumns > 1) {
			x = fProps.dl.page.columnleftMargin();
		}
		return x;
	}

	@Override
	public double rightMargin(TextFlow txtFlow) {
		int right;
		if (fProps.dl.page.numColumns <= 1) {
			// For example, a page width of 600 and a right margin of 72 give a right edge of 528.
			right = fProps.dl.page.Width - fProps.dl.page.getRightMargin(txtFlow);
		} else {
			right = fProps.dl.page.columnleftMargin() + fProps.dl.page.columnWidth;
		}
		return right;
	}

	@Override
	public double bottomMargin() {
		// Both vertical margins return -1, as does contentID.
		return -1;
	}

	@Override
	public double topMargin() {
		return -1;
	}

	@Override
	public Vector tableList() {
		return fProps.tableList;
	}

	@Override
	public TextFlow getTextFlow() {
		return TextFlow.HOR_LTR;
	}

	@Override
	public int getTextVerticalType() {
		return 0;
	}

	@Override
	public int textRotBasedOnTxtFlow() {
		return 0;
	}

	@Override
	int contentID() {
		return -1;
	}

	@Override
	public boolean usePageBodyTextFlow() {
		return true;
	}

}
