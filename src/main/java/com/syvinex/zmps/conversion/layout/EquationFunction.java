/*
 * Lays out a function application: child items flagged functionName followed by argument items.
 * setNextPoint uses the first run's maxDescender as a spacing unit. Unless a neighbouring
 * delimiter or a padded text run already gives room, it shifts the whole item right by that
 * amount. It also shifts each argument child right and adds the space to the item width. The text
 * is then written, the width is added to the enclosing item on equation.activeItemStack and that
 * item's height is raised.
 */
package com.syvinex.zmps.conversion.layout;

import java.util.Vector;

public class EquationFunction extends EquationItemProperties {

	public EquationFunction() {
		type = 16;
	}

	public EquationFunction(EquationFunction itemProps) {
		super(itemProps);
	}

	public Coords setNextPoint() {

		double lineHeight = 0.0;
		double spacing = 0.0;
		double extraSpace = 0.0;

		Coords point = origin.copy();
		EquationItemProperties firstItem = null;
		EquationItemProperties previousItem = null;
		Vector txtList = null;
		TextLayout txtLayout = null;

		// firstElement throws on an empty list, so this layout requires at least one child.
		firstItem = (EquationItemProperties) equationList.firstElement();
		txtList = firstItem.getTextRuns();

		if (txtList != null) {
			txtLayout = (TextLayout) txtList.firstElement();
			// The first run's maxDescender serves as the spacing unit; with no runs it stays 0 and
			// nothing moves.
			spacing = txtLayout.textProps.maxDescender;
		}

		// Leading space is considered only when the equation holds more than one top-level item.
		if (equation.equationList.size() > 1) {
			boolean skip = false;
			int nItems = 0;
			nItems = equation.equationList.size();
			// The second-to-last top-level item is checked only when it sits on the same baseline
			// as this function.
			previousItem = (EquationItemProperties) equation.equationList.elementAt(nItems - 2);
			if (previousItem.origin.y == origin.y) {
				if (previousItem.isTextRun()) {
					if (((EquationTextRun) previousItem).glyphPadding) {
						skip = true;
					}
				} else if (previousItem.isDelimiter()) {
					skip = true;
				} else if (previousItem.equationList != null) {
					EquationItemProperties eqLast = null;
					eqLast = (EquationItemProperties) previousItem.equationList.lastElement();
					if (eqLast.isDelimiter()) {
						skip = true;
					}
				}
			}
			if (parent != null && parent.isDelimiter()) {
				skip = true;
			}
			// Example: spacing 3 with no skip shifts the item by 3 and starts extraSpace at 3.
			if (!skip) {
				shift(spacing, 0.0);
				extraSpace = spacing;
			}
		}

		EquationItemProperties eqItem = null;
		int extraCount = 0;
		// Every argument child moves right by spacing, but extraSpace grows only once, so with
		// spacing 3 and no skip the width grows by 6 in total.
		for (int i = 0; i < equationList.size(); i++) {
			eqItem = (EquationItemProperties) equationList.elementAt(i);
			if (!eqItem.functionName) {
				eqItem.shift(spacing, 0.0);
				if (++extraCount == 1) {
					extraSpace += spacing;
				}
			}
		}

		width += extraSpace;

		lineHeight = dumpText();

        if (equation.pageBreakPending) return point;

		if (lineHeight != 0) {
			point = equation.layout.page.getCurrentPoint();
			if (height == 0) {
				height += lineHeight;
			}
		}

		point = origin.copy();
		point.x += width;

		EquationItemProperties container = null;
		if (!equation.activeItemStack.empty()) {
			container = equation.activeItemStack.peek();
		}

		if (container != null) {
			container.width += width;
			// Include any text ascender in total height
			container.height = Math.max(container.height, height);
		}

		equation.layout.page.setCurrentPoint(equation.layout, point);
		return point;
	}

	boolean isFunction() {
		return true;
	}

	double balancePoint(TextLayout txtLayout) {
        double bPointY = 0.0;

		if (equationList.size() > 0) {
			EquationItemProperties eItem = (EquationItemProperties) equationList.elementAt(0);
			bPointY = eItem.balancePoint(txtLayout);
		}

		return bPointY;
	}

	boolean isLinear() {
		// Linear state follows the first child unless it is a text run
		boolean bLinear = true;
		EquationItemProperties eItem = (EquationItemProperties) equationList.firstElement();
		// A text-run first child counts as linear; any other first child decides for the whole
		// function.
		if (!eItem.isTextRun()) {
			bLinear = eItem.isLinear();
		}

		return bLinear;
	}

	boolean fitItemIsLinear() {
		boolean linear = isLinear();

		return linear;
	}

}
