/*
 * Lays out a limit item whose element 0 is the base and whose later elements form the limit. After
 * dumping pending text, setNextPoint sets the width to the larger of the base width and the summed
 * limit width, then centres the narrower part. When the base is a group character with exactly one
 * limit element, it also stacks the two vertically and grows the height. The result feeds the
 * container on top of equation.activeItemStack and the page's current point.
 */
package com.syvinex.zmps.conversion.layout;

public class EquationLimit extends EquationItemProperties {
	/**
	 * Chooses the stacking in setNextPoint. True shifts the base group character down by the limit
	 * element's height; false shifts the limit element by the base's height.
	 */
	public boolean isUpper = false;

	public EquationLimit() {
	}

	public EquationLimit(  EquationLimit itemProps
				 ) {
		super(itemProps);
		isUpper = itemProps.isUpper;
	}

	public Coords setNextPoint() {

		double			lineHeight = 0;
		Coords			point = origin.copy();

		lineHeight = dumpText();
		if(equation.pageBreakPending) return point;

		if( lineHeight != 0) {
			point = equation.layout.page.getCurrentPoint();
		}

		point = origin.copy();
		if(equationList.size() > 1) {
			double 		limitWidth = 0;
			for(int i=1; i<equationList.size(); i++) {
				EquationItemProperties eItem = (EquationItemProperties)equationList.elementAt(i);
				limitWidth += eItem.width;
			}

			EquationItemProperties limTxt = (EquationItemProperties)equationList.elementAt(0);
			width = Math.max(limTxt.width, limitWidth);

			//Center the narrower of base and limit
			if(limitWidth != limTxt.width) {
				// Half the width difference, signed for the wider-limit case. Base 60 and limit
				// 100 give x = 20 applied to the base. Base 100 and limit 60 give -20, which is
				// negated below to 20 for the limit elements.
				Coords 		lShift = new Coords(limTxt.width - limitWidth, (double)0);
				lShift.x /= -2;
				if(limitWidth > limTxt.width) {
					EquationItemProperties eItem = (EquationItemProperties)equationList.elementAt(0);
					eItem.shift(lShift);
				}
				else {
					// Every limit element is moved; element 1 is used for the stacking below.
					EquationItemProperties eItem = (EquationItemProperties)equationList.elementAt(1);
					lShift.x = -lShift.x;
					if(equationList.size() == 2) {
						EquationItemProperties firstItem = (EquationItemProperties)equationList.firstElement();
						if(firstItem.isGroupChar()) {
							if(isUpper) {
								lShift.y = eItem.height;
								height += eItem.height;
								firstItem.shift(lShift);
								lShift.y = 0;
							}
							else {
								lShift.y = firstItem.height;
								height += firstItem.height;
							}
						}
					}
					for(int i=1; i<equationList.size(); i++) {
						EquationItemProperties limItem = (EquationItemProperties)equationList.elementAt(i);
						limItem.shift(lShift);
					}
				}
			}
		}
		point.x += width;
		EquationItemProperties 	container = null;
		if(!equation.activeItemStack.empty())
			container = equation.activeItemStack.peek();
		if(container != null) {
			container.width += width;
			container.height = Math.max(container.height, height);
		}
		equation.layout.page.setCurrentPoint(equation.layout, point);
		return point;
	}

	boolean isLimit() {
		return true;
	}

	/**
	 * Uses the y of the base's first text layout, or of its second layout when the base is a group
	 * character; with fewer than two elements the result is 0.
	 */
	double balancePoint(TextLayout txtLayout) {
		TextLayout 	argText;
		double 		bPointY = 0;

		if(equationList.size() >= 2) {
			EquationItemProperties eItem = (EquationItemProperties)equationList.elementAt(0);
			argText = eItem.textLayoutAt(0);
			if(eItem.isGroupChar())
				argText = eItem.textLayoutAt(1);
			bPointY = argText.point.y;
		}
		return bPointY;
	}

	/**
	 * Always the base element's baseline; -1 when the list is null.
	 */
	double baseLine() {
		double baseLineY = -1;
		EquationItemProperties baseItem = null;

		if(equationList != null) {
			baseItem = (EquationItemProperties) equationList.elementAt(0);
			baseLineY = baseItem.baseLine();
		}
		return baseLineY;
	}
}
