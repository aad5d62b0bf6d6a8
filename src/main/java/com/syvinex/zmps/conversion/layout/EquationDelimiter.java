/*
 * Lays out a delimiter item: its opening and closing text runs placed around one argument.
 * setNextPoint flushes the item's text with dumpText and adopts the page's current point if any
 * text was written. It then adds the item's width to the enclosing item on top of
 * equation.activeItemStack and raises that item's height, so delimiters grow their container
 * sideways. stretch scales the first and last text runs vertically to the item height.
 * balancePoint and isLinear defer to the argument and to fraction ancestors.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;

import java.util.Vector;

public class EquationDelimiter extends EquationItemProperties {

	public EquationDelimiter() {

	}

	public EquationDelimiter(EquationDelimiter itemProps) {
		super(itemProps);
	}

	/**
	 * Returns where the next item starts and leaves the page's current point there, except on a
	 * pending page break.
	 */
	Coords setNextPoint() {

		double lineHeight = 0.0;
		Coords point = origin.copy();

		lineHeight = dumpText();

        // On a pending page break the origin copy is returned untouched: neither the container nor
        // the page's current point is updated.
        if (equation.pageBreakPending) return point;

		if (lineHeight != 0) {
			point = equation.layout.page.getCurrentPoint();
			// Height is taken from the written text only when nothing set it earlier.
			if (height == 0) {
				height = lineHeight;
			}
		}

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

	void stretch() {
		// Stretch delimiter text runs to the item height
		boolean reposition = true;
		double delimiterHeight = height;

		Vector eTxtList = getTextRuns();
		int tSize = 0;

        if (eTxtList == null) return;

		tSize = eTxtList.size() - 1;

		EquationItemProperties arg = null;
		if (equation.inLine && ApplicationInfo.isWord()) {
			// WORD inline: only reposition around arrays
			if (equationList != null && equationList.size() > 1) {
				arg = (EquationItemProperties) equationList.elementAt(1);
			}

			if (arg != null && arg.isArray()) {
				reposition = true;
			} else {
				reposition = false;
			}
		}

		TextLayout left = (TextLayout) eTxtList.elementAt(0);
		// Example: item height 30 over a run baselineHeight of 10 gives scaleY 3.
		left.textProps.scaleY = delimiterHeight / left.baselineHeight;

		// Only runs stretched beyond their natural size are moved down; scaleY at or below 1
		// leaves the position as is.
		if (left.textProps.scaleY > 1 && reposition) {

			if (arg != null && arg.isArray()) {
				left.point.y += shiftArray(left);
			} else {
				// Shift equals the ascender divided by the scale, e.g. ascender 8 at scaleY 3
				// moves the run down about 2.67.
				left.point.y += (left.maxLineAscender) / left.textProps.scaleY;
			}
		}

		// With a single run only the opening delimiter is stretched; tSize indexes the last run.
		if (eTxtList.size() > 1) {
			// Closing delimiter is the last text run
			TextLayout right = (TextLayout) eTxtList.elementAt(tSize);
			right.textProps.scaleY = delimiterHeight / right.baselineHeight;

			if (right.textProps.scaleY > 1 && reposition) {
				right.point.y += (right.maxLineAscender) / right.textProps.scaleY;
			}
		}
	}

    /**
     * Example: descender 4 at scaleY 3 gives 12; at scaleY 1.5 (not above 2) it stays 4.
     */
    private double shiftArray(TextLayout txtLayout)
    {
        double shift = txtLayout.maxLineDescender;
        if (txtLayout.textProps.scaleY > 2.0)
        {
            shift *= txtLayout.textProps.scaleY;
        }
        return shift;
    }

	/**
	 * Returns false as soon as any ancestor fraction is non-linear; with no fraction ancestors, or
	 * only linear ones, it is true.
	 */
	boolean isLinear() {

		boolean delimIsLinear = true;

		EquationItemProperties dParent = parent;
		while (dParent != null && delimIsLinear) {
			// Check all fraction ancestors for linear type
			if (dParent != null && dParent.isFraction()) {
				if (!dParent.isLinear())
                    delimIsLinear = false;
			}

			dParent = dParent.parent;
		}

		return delimIsLinear;
	}

	boolean isDelimiter() {
		return true;
	}

    /**
     * Balances on the second child when there are two or three children and that child is an array
     * or a stacked fraction, otherwise on the first child; with no child list it falls back to
     * origin.y.
     */
    double balancePoint(TextLayout txtLayout)
    {
        double bPoint = origin.y;

        if (equationList != null)
        {
            EquationItemProperties eItem = (EquationItemProperties)equationList.firstElement();

            if (equationList.size() > 1 && equationList.size() <= 3)
            {
                EquationItemProperties argItem = (EquationItemProperties)equationList.elementAt(1);
                if (argItem.isFraction() && !argItem.isLinear())
                {
                    eItem = argItem;
                }
                else if (argItem.isArray())
                {
                    eItem = argItem;
                }
            }

            bPoint = eItem.balancePoint(txtLayout);
        }

        return bPoint;
    }

    private boolean isBracket(char delimiter)
    {
        boolean bracket = false;

        switch(delimiter)
        {
            case '[':
            case ']':
            case '{':
            case '}':
                bracket = true;
                break;
            default:
        }

        return bracket;
    }
}
