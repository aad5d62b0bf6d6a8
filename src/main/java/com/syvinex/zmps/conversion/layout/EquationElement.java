/*
 * Lays out one element (row) of an enclosing equation item. setNextPoint writes the element's text
 * and derives its line height, then branches on the container on top of equation.activeItemStack.
 * Combined-character or emphasis containers hand off to an EquationOverlay copy, and phonetic
 * containers hand off to EquationPhonetic. Overlay containers keep the element on the container's
 * origin. Any other container stacks elements vertically, taking the widest width and summing
 * heights. isLinear and balancePoint follow the first child.
 */
package com.syvinex.zmps.conversion.layout;

import java.util.Vector;

public class EquationElement extends EquationItemProperties {

	public int elementNum = 0;
	public int gapHeight = 0;
	public int upHeight = 0;

	// Maximum metrics for this line
	private LineMetrics lineMaxMetrics;

	public EquationElement() {
		type = 18;
	}

	/**
	 * Copies the element fields; lineMaxMetrics starts null and is built again on demand.
	 */
	public EquationElement(EquationElement eqElem) {
		super(eqElem);

		type = eqElem.type;
		elementNum = eqElem.elementNum;
		gapHeight = eqElem.gapHeight;
		upHeight = eqElem.upHeight;
		isRuby = eqElem.isRuby;
	}

	boolean isElement() {
		return true;
	}

	boolean isLinear() {
		// If has children return the Linear state of the first child
		boolean bLinear = true;
		if (equationList != null) {
			EquationItemProperties eItem = (EquationItemProperties) equationList.firstElement();
			bLinear = eItem.isLinear();
		}

		return bLinear;
	}

	boolean fitItemIsLinear() {
		boolean linear = isLinear();

		return linear;
	}

	double balancePoint(TextLayout txtLayout) {
        double bPointY = 0.0;

		EquationItemProperties eItem = (EquationItemProperties) equationList.firstElement();
		bPointY = eItem.balancePoint(txtLayout);

		return bPointY;
	}

	public LineMetrics getLineMaxMetrics() {
		return lineMaxMetrics;
	}

	public Coords setNextPoint() {

		double lineHeight = 0.0;
		Coords point = origin.copy();

		EquationItemProperties container = null;

		lineHeight = dumpText();

        if (equation.pageBreakPending) return point;

		// The text flow must be set before the height step below, which asks getTextFlow() whether
		// the line size is a width or a height.
		if (equation.textProps != null && equation.textProps.getTextFlow() != null && !equation.layout.page.isVertical()) {
			setTextFlow(equation.textProps.getTextFlow());
		}

		if (lineHeight != 0) {
			// Inside a subscript the line height is scaled by the subscript's first run sizeRatio,
			// e.g. 20 at ratio 0.5 becomes 10.
			if (parent.parent != null && parent.parent.isSubscript()) {
				TextLayout txtLayout = parent.parent.textLayoutAt(0);
				if (txtLayout != null) {
					lineHeight *= txtLayout.textProps.sizeRatio;
				}
			}
			if (getTextFlow().isVertical()) {
				width = lineHeight;
			} else {
				height = lineHeight;
			}
			point = equation.layout.page.getCurrentPoint();
		}

		if (!equation.activeItemStack.empty()) {
			container = equation.activeItemStack.peek();
		}

		// Each of the three branches resets point.x to the element origin, so elements line up at
		// the left edge of the container.
		if (container != null && (container.isEqCombined() || container.isEqEmphasisMark())) {
			// Draw character combined with container combined char or emphasis mark
			point.x = origin.x;
			Vector textList = getTextRuns();
			// Height becomes the maxAscender of the text runs, and the line metrics are built
			// once, with that value as both of their first two figures.
			height = maxAscender(textList, true);
			if (lineMaxMetrics == null) {
				lineMaxMetrics = new LineMetrics((float) height, (float) height, (float) 0.0, (float) 0.0, equation.layout.page);
			}
			EquationOverlay combinedChar = new EquationOverlay((EquationOverlay) container);
			return combinedChar.setNextPoint(point, width, container, lineHeight, textList, equation);
		}
		else if (container != null && container.isEqPhonetic()) {
			// Draw character combined with container phonetics
			point.x = origin.x;
			Vector textList = getTextRuns();
			EquationPhonetic phonetic = (EquationPhonetic) container;
			phonetic.setTextFlow(getTextFlow());
			// Grid layout is switched on for the phonetic only when the page has a positive grid
			// value.
			if (equation.layout != null && equation.layout.page != null && equation.layout.page.grid > 0) {
				phonetic.setGridOn(true);
			}
			point = phonetic.setNextPoint(point, textList, lineHeight);
			// In vertical flow the phonetic's size replaces the element's; horizontally the width
			// only grows, while height always follows the phonetic.
			if (getTextFlow().isVertical()) {
				width = phonetic.width;
				height = phonetic.height;
			} else {
				width = Math.max(phonetic.width, width);
				height = phonetic.height;
			}
			equation.layout.page.setCurrentPoint(equation.layout, point);
			return point;
		} else {
			point.x = origin.x;
			// Moving down by this element's height puts the next element of a stacked container
			// directly below it.
			point.y += height;
		}

		// Overlay character case
		if (container != null && (container.isEqOverlay())) {
			// Overlay elements share one baseline, so the downward step just taken is undone.
			point.y = origin.y;
			Vector textList = getTextRuns();
			height = maxAscender(textList, true);
			if (lineMaxMetrics == null) {
				lineMaxMetrics = new LineMetrics((float) height, (float) height, (float) 0.0, (float) 0.0, equation.layout.page);
			}
            if (equation.pageBreakPending) return point;
			equation.layout.page.setCurrentPoint(equation.layout, point);
			return point;
		}
		// Not overlay character case
		else if (container != null) {
			// Stacking: container width is the widest element and height the sum, e.g. elements 12
			// and 15 high give 27.
			container.width = Math.max(container.width, width);
			container.height += height;
		}
		equation.layout.page.setCurrentPoint(equation.layout, point);
		return point;

	}

}
