/*
 * Lays out a group character item: element 0 of its list holds the group character and the
 * remaining elements hold its argument. setNextPoint dumps pending text first. If that yields a
 * line height, it adds the height to the item and realigns either the character (realignBracket,
 * for the two characters isBracketChar accepts) or the argument (realign). It then advances the
 * page's current point by the item width. The item on top of equation.activeItemStack absorbs this
 * width and height. baseLine, balancePoint and itemAlign read positions from element 0 or 1, so
 * they rely on those text layouts being laid out.
 */
package com.syvinex.zmps.conversion.layout;

public class EquationGroupChar extends EquationItemProperties {
	/**
	 * Placement keyword, compared with "top" ignoring case; balancePoint treats an empty value
	 * like "top".
	 */
	public String pos = "";

	public EquationGroupChar() {
		type = EquationItemTypes.groupChar;
	}

	public EquationGroupChar(	EquationGroupChar itemProps
					 ) {
		super(itemProps);
		pos = itemProps.pos;
	}

	boolean isGroupChar() {
		return true;
	}

	public Coords setNextPoint() {
		double			lineHeight = 0;
		Coords			point = origin.copy();

		// A zero return skips the height and realignment step below.
		lineHeight = dumpText();
		// While a page break is pending, the origin is returned and neither the container nor the
		// page's current point changes.
		if(equation.pageBreakPending) return point;

		if(lineHeight != 0) {
			point = equation.layout.page.getCurrentPoint();
			height += lineHeight;
			if(isCurlyBracket()) realignBracket();
			else				 realign();
		}

		// Recomputed from the origin whatever page point was read above, e.g. origin x 100 and
		// width 40 give x 140.
		point = origin.copy();
		point.x += width;

		EquationItemProperties 	container = null;
		if(!equation.activeItemStack.empty())
			container = equation.activeItemStack.peek();
		if(container != null ) {
			container.width += width;
			container.height = Math.max(container.height, height);
			// Inside a limit whose list has exactly one element, the x advance is undone so the
			// next element starts at this item's x, while the limit's width still grows.
			if(container.isLimit() &&
			   container.equationList != null && container.equationList.size()==1)
				point.x -= width;
		}
		equation.layout.page.setCurrentPoint(equation.layout, point);
		return point;
	}

	/**
	 * Argument widths and character counts are summed over elements 1 onward. With a positive
	 * width and more than two characters, the group character is stretched (scaleX = argument
	 * width / character width) and nothing moves. Otherwise every argument element moves right by
	 * half the difference, e.g. character width 60 and argument width 20 give a shift of 20.
	 */
	private void realign() {
		double 		shiftX;
		int 		argTxtWidth;
		EquationTextRun bChar = (EquationTextRun)equationList.firstElement();
		TextLayout 	groupLayout = null, txtLayout;
		if(bChar != null) groupLayout = bChar.textLayoutAt(0);
		if(groupLayout != null && groupLayout.textProps != null) {
			argTxtWidth = 0;
			int nArgChars = 0;
			for(int i=1; i<equationList.size(); i++) {
				EquationItemProperties eItem = (EquationItemProperties)equationList.elementAt(i);
				txtLayout = eItem.textLayoutAt(0);
				argTxtWidth += eItem.width;
				nArgChars += txtLayout.text.length();
			}
			shiftX = (groupLayout.textWidth - argTxtWidth) / 2.0;
			if(argTxtWidth > 0 && nArgChars > 2) {
				groupLayout.textProps.scaleX = argTxtWidth / groupLayout.textWidth;
				shiftX = 0;
			}
			Coords moveTo = new Coords(shiftX, (double)0);
			for(int i=1; i<equationList.size(); i++) {
				EquationItemProperties eItem = (EquationItemProperties)equationList.elementAt(i);
				eItem.shift(moveTo);
			}
		}
	}

	/**
	 * Moves the group character itself rather than the argument. With argument text longer than
	 * two characters, it stretches the character to the argument's text width and applies no x
	 * shift. Otherwise it moves the character left by character width minus argument width, and
	 * "top" cancels that x move. The upward shift is 0.8 of the descender, e.g. a descender of 50
	 * lifts the character 40 and adds 40 to the height.
	 */
	private void realignBracket() {
		char bChar = 0;
		EquationTextRun bItem = (EquationTextRun)equationList.firstElement();
		TextLayout groupLayout = null, txtLayout;
		if(bItem != null) {
			groupLayout = bItem.textLayoutAt(0);
			bChar = groupLayout.text.charAt(0);
		}
		if(groupLayout != null && groupLayout.textProps != null && equationList.size()>1) {
			EquationItemProperties eItem = (EquationItemProperties)equationList.elementAt(1);
			txtLayout = eItem.textLayoutAt(0);

			double shiftX, shiftY;
			shiftX = shiftY = 0;
			if(txtLayout != null) {
				shiftX = groupLayout.textWidth - txtLayout.textWidth;
				if(txtLayout.text.length() > 2) {
					groupLayout.textProps.scaleX = txtLayout.textWidth / groupLayout.textWidth;
					shiftX = 0;
				}
			}
			if(pos.equalsIgnoreCase("top") &&
			   isBracketChar(bChar)) shiftX = 0;
			shiftY = groupLayout.maxLineDescender*.8;
			Coords moveTo = new Coords(-shiftX, -shiftY);
			bItem.shift(moveTo);
			height += shiftY;
		}
	}

	boolean isLinear() {
		return true;
	}

	boolean isBracketChar(char ch) {
		return ch == 0x23DE ||
			   ch == 0x23DF ?
			   true : false;
	}

	/**
	 * Returns false only for the two bracket characters, true for any other character.
	 */
	boolean forceLineBreak(char ch) {
		boolean result = true;
		if(isBracketChar(ch)) result = false;
		return result;
	}

	/**
	 * Reads the first character of element 0's first text layout; if nothing is read, the value
	 * stays 0, which is not a bracket.
	 */
	private boolean isCurlyBracket() {
		char groupChar = 0;
		EquationTextRun eqGroup = (EquationTextRun)equationList.firstElement();
		if(eqGroup != null) {
			TextLayout groupCharLayout = eqGroup.textLayoutAt(0);
			groupChar = groupCharLayout.text.charAt(0);
		}
		return isBracketChar(groupChar);
	}

	/**
	 * Uses the y of the first text layout of element 0 when pos is empty or "top", of element 1
	 * otherwise; with fewer than two elements the result is 0.
	 */
	double balancePoint(TextLayout txtLayout) {
		TextLayout 	argText;
		double 		bPointY = 0;

		if(equationList.size() >= 2) {
			int ind = 1;
			if(pos.length() == 0 || pos.equalsIgnoreCase("top")) ind = 0;
			EquationItemProperties eItem = (EquationItemProperties)equationList.elementAt(ind);
			argText = eItem.textLayoutAt(0);
			bPointY = argText.point.y;
		}
		return bPointY;
	}

	/**
	 * Bracket characters keep the incoming shiftY. Otherwise the result aligns the group character
	 * with alignTo's midpoint plus its descender, and adds 10 more for a non-linear fraction. E.g.
	 * midpoint 200, layout y 150 and descender 12 give 62, or 72 for such a fraction.
	 */
	double itemAlign(EquationItemProperties alignTo, EquationItemProperties argument, double shiftY) {
		double y = shiftY;
		EquationTextRun groupChar = null;
		if(isCurlyBracket()) return y;
		if(equationList != null) {
			groupChar = (EquationTextRun)equationList.firstElement();
			TextLayout gLayout = groupChar.textLayoutAt(0);
			y = alignTo.itemMidPointY() - gLayout.point.y;
			y += gLayout.maxLineDescender;
			if(alignTo.isFraction() && !alignTo.isLinear())
				y += 10;
		}
		return y;
	}

	/**
	 * Returns -1 for a null or empty list. When a second element exists and the group character is
	 * one of the two bracket characters, the second element's baseline is used; otherwise the
	 * first element's is.
	 */
	double baseLine() {
		TextLayout 	txtLayout;
		char 		unicode = 0;
		double 		baseLineY = -1;
		EquationItemProperties firstItem = null;

		if(equationList != null && equationList.size() > 0) {
			firstItem = (EquationItemProperties) equationList.firstElement();
			txtLayout = firstItem.textLayoutAt(0);
			unicode   = txtLayout.text.charAt(0);
			baseLineY = firstItem.baseLine();
		}
		if(equationList != null && equationList.size() > 1) {
			EquationItemProperties baseItem =
				(EquationItemProperties) equationList.elementAt(1);
			if(unicode == 0x23DF ||
			   unicode == 0x23DE) {
				baseLineY = baseItem.baseLine();
			}
			else {
				if(firstItem != null)
					baseLineY = firstItem.baseLine();
			}
		}
		return baseLineY;
	}

}
