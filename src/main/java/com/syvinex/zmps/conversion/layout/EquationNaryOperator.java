package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;

import java.util.Vector;

/**
 * Lays out an n-ary operator: list element 0 holds the operator glyph, element 1 the lower limit,
 * element 2 the upper limit, and any further elements the argument.
 */
public class EquationNaryOperator extends EquationItemProperties {

	/** Is the operator under & over scripted? */
	public boolean underOver = true;
	/** Does the operator size itself with respect to its height? */
	public boolean grow = false;

	/***************************************************************************
	 * The three variables below are those that are defined in the current EMML
	 * RC
	 **************************************************************************/
	/** Is the superscript, if any, hidden? */
	public boolean supHide = false;
	/** Is the subscript, if any, hidden? */
	public boolean subHide = false;
	/** Specifies whether limits are displayed under/over or to the right. */
	public String limLoc = "";

	// Sizes of the limits and the operator padding/scale, computed while
	// laying out the limits.
	private double subWidth = 0;
	double subHeight = 0;
	private double superWidth = 0;
	double superHeight = 0;
	private double paddingX = 0;
	private double scaleX = 1;

	public EquationNaryOperator() {
		
	}

	/**
	 * Copies the layout flags only; the limit sizes, padding and horizontal scale start again from
	 * their defaults.
	 */
	public EquationNaryOperator(EquationNaryOperator itemProps){
		super(itemProps);
		grow = itemProps.grow;
		underOver = itemProps.underOver;
		supHide = itemProps.supHide;
		subHide = itemProps.subHide; 
		limLoc = new String(itemProps.limLoc);
		
	}	
	
	@Override
	Coords setNextPoint() {
		double lineHeight = 0.0;
		Coords point = origin.copy();

		lineHeight = dumpText();

		// Failure due to EOP, abort object layout.
		if (equation.pageBreakPending)
			return point;

		// If nothing failed, then the current point changes to where
		// the text emission terminated.
		if (lineHeight != 0.0) {
			// Only when text was emitted does the point move to where emission stopped; otherwise
			// it stays at the origin copy.
			point = equation.layout.page.getCurrentPoint();
			if (height == 0.0)
				height = lineHeight;
		}

		EquationItemProperties container = null;
		if (!equation.activeItemStack.empty())
			container = equation.activeItemStack
					.peek();
		// Adds this item's width to the enclosing item on the active stack and raises that item's
		// height to at least ours, so the outer box grows.
		if (container != null) {
			container.width += width;
			container.height = Math.max(container.height, height);
		}
		equation.layout.page.setCurrentPoint(equation.layout, point);
		return point;
	}

	@Override
	Coords setNextPoint(Coords pointIn, EquationItemProperties eqItem) {
		// The item count shows how far layout has got: a subscript arrives when two items exist, a
		// superscript when three exist.
		int nItems = equationList.size();
		char oper = '\0';
		Coords shiftX = new Coords(0.0, 0.0);
		Coords pointOut = pointIn.copy();
		TextLayout txtLayout = eqItem.textLayoutAt(0);
		TextLayout naryLayout = textLayoutAt(0); // The nary operator
		// the container for the narry operator which could be either
		// superscript or subscript. The container has the text item
		// with the sPoint, and the rPoint.
		EquationItemProperties naryItem = (EquationItemProperties) equationList
				.firstElement();

		// There will be no text layout when the operator is represented by
		// a typeset character.
		if (naryLayout != null)
			oper = naryLayout.text.charAt(0);

		// This excludes the dx that is applied to the superscript item
		// when its X coordinate is anchored to the narry operator.
		if (paddingX == 0 && txtLayout != null)
			paddingX = txtLayout.textWidth * 0.25;
		// The lower limit is handled when it is the second item, so subWidth and subHeight are
		// known before the upper limit arrives.
		if (eqItem.isSubscript() && nItems == 2) {
			// It is possible that the integral sign is not sized,
			// so you can't apply the padding.
			if (!isIntegral(oper)) {
				// paddingX is a quarter of the first limit's text width, set once; for example, a
				// width of 400 gives 100.
				shiftX.x = paddingX;
				eqItem.shift(shiftX);
			}

			// Whatever the operator, align the subscript position to the next
			// available point, on the assumption that there are no tabs or
			// subsequent OLE.
			pointOut.x = eqItem.origin.x;

			// Remember the width and paddingX, for stretching the
			// superscript, naryX, and subscript.
			subWidth = eqItem.width; // superscript width also
			// The height of the subscript is used for vertical positioning
			// according to the setting of the side padding. This varies
			// between integral and other nary objects.
			subHeight = eqItem.height;
			
			if( txtLayout != null  )
			{
				// A scaled baseline height replaces the box height, so vertical placement follows
				// the script size; for example, 240 at ratio 0.5 gives 120.
				subHeight = txtLayout.baselineHeight * txtLayout.textProps.currentScriptRatio;
			
			}
		}

		// If the nary operator is superscripted AND superscripted is NOT
		// hidden, also superscript and narry operator are all visible,
		// then resize if required and break up the processing depending
		// on whether we have under or over layout.
		if (eqItem.isSuperscript() && nItems == 3) {
			double limitsAdvance = 0.0;
			double limitMaxWidth = 0.0;
			superWidth = eqItem.width; // Superscript width also
			superHeight = eqItem.height; // ditto.
			// The wider of the two limits sets how far the operator may stretch and how far the
			// point advances.
			limitMaxWidth = Math.max(superWidth, subWidth);
			if (!isIntegral(oper) && grow && naryLayout != null
					&& naryLayout.textWidth < limitMaxWidth) {
				double oldWidth = naryItem.width;
				// Scaling the glyph so it is as wide as the widest limit; for example, a limit
				// width of 600 against a glyph width of 300 gives scaleX 2.
				scaleX = limitMaxWidth / naryLayout.textWidth;
				naryLayout.textProps.scaleX = scaleX;

				// Resize the narry character, size it to the width of
				// the limit with maximum width.
				naryItem.width = naryLayout.textWidth * scaleX;

				// Only the growth of the operator glyph is added here, not the glyph's whole
				// width.
				width += (naryItem.width - oldWidth); // Not as easy as that.

				// If width is growing along the x-axis, shift the
				// superscript and subscript.
				if (!underOver) {
					// With limits placed to the right, each limit moves right by the operator's
					// growth; element 0 is the operator and is skipped.
					for (int i = 1; i < nItems; i++) {
						EquationItemProperties limit = (EquationItemProperties) equationList
								.elementAt(i);
						limit.shift(naryItem.width - oldWidth, 0.0);
					}
				}
			}

			// Record the altitude of the nary operator.
			if (txtLayout != null) {
				// Word and Writer have a different definition of the 'sPoint'
				// position.
				if (ApplicationInfo.isWord()) {
					// In Word the limits sit on the full scaled baseline; in other hosts the line
					// descender is taken off first.
					superHeight = txtLayout.baselineHeight * txtLayout.textProps.currentScriptRatio;
				} else {
					superHeight = (txtLayout.baselineHeight - txtLayout.maxLineDescender) * txtLayout.textProps.currentScriptRatio;
				}
			}

			// If over/under is not on, OR if it is on but the padding
			// is easier to recompute than to ensure it is still current,
			// then the X-pivot is the length of the advance (superscript/nary
			// -operator).

			// remember, if it is an integral, then the width value will
			// not be correct until the "fitText" call which follows this one
			if (underOver || isIntegral(oper))
				limitsAdvance = limitMaxWidth;
			else
				limitsAdvance = paddingX + limitMaxWidth;

			// If the superscript is not over/under scripted, add up the
			// width in this direction.
			if (!underOver) {
				pointOut.x = eqItem.origin.x + limitsAdvance;
				// If the nary operator is not an integral, the width isn't
				// going to be correctly corrected in this direction.
				if (!isIntegral(oper))
					pointOut.x += paddingX;
				width += limitsAdvance;
				if (!isIntegral(oper))
					width += paddingX;
			} else {
				// Under/over advances by the larger of the current width and the widest limit,
				// plus the padding.
				pointOut.x = eqItem.origin.x
						+ Math.max(width, limitsAdvance);
				pointOut.x += paddingX;

				width += paddingX;

				if (limitsAdvance > width) {
					// Because this only runs when limitsAdvance exceeds width, it grows width
					// to the limit width.
					width += limitsAdvance - width;
				}
			}
		} else if (nItems > 3) { // One of the two limits has more characters.
			// If this is not neither a superscript nor a subscript, 
			// then it is likely OLE which is the nary argument.
			width += eqItem.width;
		}
		// With more than three items, anything past the limits is the argument and adds only its
		// width.
		return pointOut;
	}

	/*************************************************************************
	 * Given all the defining boxes (at this time), operator, lower limit,
	 * argument and upper limit,
	 ************************************************************************/
	@Override
	void stretch() {
		// Places the limits against the operator after it has been stretched vertically; this
		// relies on elements 1 and 2 existing.
		int itemDepth = depth();
		double scaleHeight = height;
		double scaleY = 0.0;
		Coords lowerLimitPoint = new Coords(0.0, 0.0);

		// The characters involved
		TextLayout naryLayout = null;
		TextLayout lLimitTxt = null;

		// The equation item that the operator can stretch or 
		// shift relative to.
		EquationItemProperties maxChildItem = maxItem(false);
		EquationItemProperties maxChildToplevel = equation.maxItem();
		Vector eTxtList = getTextRuns();

		// Whether the os the tallest item is the operator item
		// you can't tell at this point even by whether it intersects
		// with any of the superscript, lower limit boxes etc. So
		// the operator gets stretched as well, which may result in
		// weird looking nary operators.
		if ((maxChildItem.height != maxChildToplevel.height) && (parent == null)
				&& (maxChildToplevel.parent == null)) {
			// A top-level operator compares itself with the tallest item in the whole equation and
			// uses that item if it is taller.
			if (maxChildToplevel.height > maxChildItem.height) {
				maxChildItem = maxChildToplevel;
			}
		}
		if (parent == null) {
			// Figure out whether any of the other n-aries are vertical
			// integrals.
			for (int i = 0; i < equation.equationList.size(); i++) {
				EquationItemProperties eqItem = (EquationItemProperties) equation.equationList
						.elementAt(i);
				// Any vertical integral in the equation sets a floor for scaleHeight, which is
				// reset to the equation height first.
				if (eqItem.isNaryOperator() && isIntegral(eqItem)) {
					double itemHeight = eqItem.height;
					TextLayout txtLayout = eqItem.textLayoutAt(0);
					if (txtLayout != null)
						itemHeight = txtLayout.baselineHeight;
					if (scaleHeight != equation.heightValue)
						scaleHeight = equation.heightValue;
					scaleHeight = Math.max(scaleHeight, itemHeight);
				}
			}
		}

		if (eTxtList != null && eTxtList.size() > 0)
			naryLayout = (TextLayout) eTxtList.firstElement();

		// if there is no nary operator, there is no point in continuing
		if (naryLayout == null)
			return;

		// scaleY stays 1 unless grow is set; for example, a scaleHeight of 720 over a baseline
		// height of 240 gives 3.
		scaleY = 1.0;
		if (grow)
			scaleY = scaleHeight / naryLayout.baselineHeight;
		// A zero scale at depth 1 falls back to the equation height; an exact 1 becomes 1.2 so the
		// operator still grows.
		if (grow && scaleY == 0.0 && itemDepth == 1) { // nary is directly in I
			// outer large operator
			scaleY = (equation.heightValue / naryLayout.baselineHeight);
			scaleHeight = equation.heightValue;
			if (Double.compare(scaleY, 1.00) == 0)
				scaleY += 0.2;
		}

		// The vertical scale must be set on the glyph before the limits are measured against it
		// below.
		naryLayout.textProps.scaleY = scaleY;

		// All EMML RC operators are limitted to a single argument. One of
		// lower/superscript, or none if both supX and subX are hidden.
		EquationItemProperties lowerLimit = (EquationItemProperties) (equationList
				.elementAt(1));
		Vector lLimitLst = new Vector();
		lowerLimit.completeTextRun(lLimitLst);
		double limitShift;

		// This might be a collection of rectangles, for now we just use the
		// first one. There are however a number of assumptions:
		// 1. All rectangles are of the same height, i.e. represent
		// single-line objects.
		// 2. All rectangles would be part of the same EquaitonItemProperties
		// object, so as long as you use one you can use any other for
		// vertical positioning of the lower limit object.
		if (lLimitLst == null || lLimitLst.size() < 1) { // none
			lLimitTxt = null;
			limitShift = 0.0;
		} else {
			lLimitTxt = (TextLayout) (lLimitLst.firstElement());
			char limitChar = lLimitTxt.text.charAt(0); 
			// The limit's first glyph width is used as the horizontal shift, which is halved below
			// for integral signs.
			limitShift = lLimitTxt.textProps.glyphWidthTwips(limitChar); // op.width;
			lowerLimitPoint = lLimitTxt.point.copy();
		}

		// The uppper limit, is this control word specified.
		EquationItemProperties upperLimit = (EquationItemProperties) (equationList
				.elementAt(2));

		// Assume that the limit is not an integral. Since this is evaluated
		// every time a lower limit is present in the tree, that is extemely
		// cheap.
		// If the argument is an integral, whose point size is dependent on
		// its height, then the lower limit intersects the operator neatly.
		// Additionally, you expect the lower limit to be shifted by a padding
		// width along the x-axis and the regular vertical padding. However,
		// it is only necessary to shift as much as necessary to safe-guard
		// against the underlying integral sign, which is a one-degree rotation
		// anyway.
		Coords move;
		// The range 0x222B to 0x2230 is the same one isIntegral(char) uses; those glyphs slant, so
		// the lower limit also moves left.
		if (naryLayout.text.charAt(0) >= 0x222b
				&& naryLayout.text.charAt(0) <= 0x2230)
			move = new Coords(-limitShift / 2, scaleHeight / 3);
		else
			move = new Coords(0, scaleHeight / 3);

		// The no-limit layout needs to shift the inner content along the 
		// operator direction.
		if( Double.compare(move.y, 0.0) == 0)
		{
			// move.y is zero only when scaleHeight is zero; the lower limit is then moved below
			// the operator's descender.
			if( Double.compare(lowerLimitPoint.y, 0.0) != 0 && lLimitTxt != null)
			{
				move.y = naryLayout.point.y + naryLayout.maxLineDescender;
				move.y -= lowerLimitPoint.y;
				move.y += lLimitTxt.maxLineDescender/2.0F;
				lowerLimit.shift(move);
				move.y = 0.0;
			}
		}
		else if (underOver && lLimitTxt != null) { // The case of multi-line
			// lower limit, or single
			// line of multi-point size.
			Coords yMove = move.copy();

			// Focus on the operator; this will put the lower limit right
			// behind the operator more that it will the lower limit argument.
			if (scaleY > 1.0) { // align the upper-most limit to the operator
								// bottom
				yMove.y = maxChildItem.maxY() - lLimitTxt.point.y;

				// shift it up to the baseline ( rather the height of the last
				// descender )
				yMove.y += lLimitTxt.maxLineDescender;
			} else
				yMove.y = naryLayout.topBottomHt / 2.0F + naryLayout.maxLineDescender;
			// When the glyph has grown, the lower limit sits under the tallest item; otherwise it
			// drops by half of topBottomHt plus the descender.
			lowerLimit.shift(yMove);
		} else {
			// Nary operator of size 1 or greater. If of size 1, then just move
			// the sub/super by the white space padding (a fixed value), if of
			// size greater than 1, then align straight to the 'sPoint' based
			// on the argument's layout norms.
			if (equation.inLine && scaleY == 1.0 && lLimitTxt != null) // Nary operator
																	// of size 1
				if (!isIntegral(naryLayout.text.charAt(0)))
					move.y = lLimitTxt.baselineHeight * lLimitTxt.textProps.currentScriptRatio / 3;
			lowerLimit.shift(move);
		}

		// Align the upper limit, it needs to be re-aligned to the 
		// nary operator when the latter has scaled, and positioned
		// against the box of the parent item.
		move.x = 0.0;
		// The upper limit reuses the lower limit's vertical offset mirrored upwards, with no
		// horizontal shift.
		move.y = -move.y;

		// The case of align relative to the boxes involved, whether it is the
		// nary operator or the operand.
		if (underOver || scaleY > 1.0) {
			if (scaleY <= 1.0) { // operator hasn't stretched
				move.y -= naryLayout.maxLineDescender;
			} else { // operator has stretched, align to it's topmost point.
				TextLayout uLimitTxt = null;
				uLimitTxt = upperLimit.textLayoutAt(0);
				if (uLimitTxt != null) {
					// Align upper limit to the top of the maximum item
					// that it is going over.
					move.y = maxChildItem.minY() - uLimitTxt.lineTop;

					// When the height is larger than 1 stretch 
					// point, then the baseline of the upper limit is way too
					// far even when you subtract the descender.
					if (underOver || isIntegral(this))
						move.y += (-uLimitTxt.maxLineDescender * 2.0F);
				}
			}
			// A stretched operator puts the upper limit at the top of the tallest item, then
			// raises it by twice its descender.
			upperLimit.shift(move);
		} else {
			if (equation.inLine && scaleY == 1.0) { // Nary operator of size 1
				// adjust to correct the value above.
				if (lLimitTxt != null
						&& !isIntegral(naryLayout.text.charAt(0))) {
					move.y = lLimitTxt.baselineHeight
							* lLimitTxt.textProps.currentScriptRatio / 5;
					upperLimit.shift(move);
				}
			}
		}
	}

	@Override
	boolean isNaryOperator() {
		return true;
	}

	/*************************************************************************
	 * 
	 * Checks whether the first character of an eqItem is the integral sign.
	 *************************************************************************/
	private boolean isIntegral(EquationItemProperties eItem) {
		EquationTextRun txtItem = (EquationTextRun) eItem.equationList
				.elementAt(0);
		TextLayout txtLayout = (TextLayout) txtItem.textList.elementAt(0);
		int op = txtLayout.text.charAt(0);

		// Only U+222B counts here, unlike the range tested in isIntegral(char); this assumes
		// element 0 is a text run with at least one layout.
		return (op == 0x222b);
	}

	private boolean isIntegral(char oper) {
		boolean integral = (oper >= 0x222b && oper <= 0x2230);
		return integral;
	}

	@Override
	public boolean hideSuperscript() {
		return supHide;
	}

	@Override
	public boolean hideSubscript() {
		return subHide;
	}

	@Override
	boolean isUnderOver() {
		return underOver;
	}

	@Override
	void centerItem() {
		double limitMaxWidth = 0.0;
		EquationTextRun eqOperator = null;
		// Centering applies only to under/over limits where at least one limit is shown.
		if (!underOver || ((supHide && subHide) == true))
			return;

		if (equationList.size() > 0) 
			eqOperator = (EquationTextRun) equationList.firstElement();

		// Referencing the sizes for the superscript and subscript
		// values that are computed elsewhere.
		limitMaxWidth = Math.max(superWidth, subWidth);
		// Narrower limits are centered only when the operator is no wider than the widest limit.
		if (eqOperator == null || eqOperator.width > limitMaxWidth)
			return;
		Coords shiftX = new Coords(0.0, 0.0);
		if (!subHide) {
			EquationItemProperties eqLimit = (EquationItemProperties) equationList.elementAt(1);
			if (eqLimit.width < eqOperator.width) {
				// Moves a narrower limit right by half the width difference; for example, an
				// operator width of 300 against a limit width of 100 gives 100.
				shiftX.x = (eqOperator.width - eqLimit.width) / 2;
				eqLimit.shift(shiftX);
			}
		}
		if (!supHide) {
			EquationItemProperties eqLimit = (EquationItemProperties) equationList.elementAt(2);
			if (eqLimit.width < eqOperator.width) {
				shiftX.x = (eqOperator.width - eqLimit.width) / 2;
				eqLimit.shift(shiftX);
			}
		}
	}

	@Override
	double balancePoint(TextLayout txtLayout) {
		EquationItemProperties eItem = (EquationItemProperties) equationList.elementAt(0);
		double bPoint = 0.0;
		bPoint = midPointY();
		// For the separately parked tLayout,
		// base it on its sPoint , not the mid point
		TextLayout integralLayout = eItem.textLayoutAt(0);
		// The balance point is the operator glyph's baseline when it has a text layout; the
		// value from midPointY is then overwritten.
		if (integralLayout != null)
			bPoint = integralLayout.point.y;
		return bPoint;
	}
	



	@Override
	void fitTextItem() {
		
		// For very complex layout, in order to ensure the maintenance
		// of sanity, in particular for top-level nary operator, check
		// whether indeed the object that is aligned is a leaf.
		int nItems = 0;
		EquationItemProperties maxItem = maxItem(true);
		
		if (equationList != null) {
			nItems = equationList.size();
		}

		for (int i = 0; i < nItems; i++) {
			EquationItemProperties eItem = (EquationItemProperties) equationList.elementAt(i);
			// If any of our children are non-linear, we must fix their
			// positions as well. Or think of this: If all of my children
			// are linear already I have nothing to do. When actual 
			// positioning occurs is subject to the context. 
			if (i > 2 && !eItem.allChildrenLinear()) {
				eItem.fitTextItem();
			}
		}
		// Due to alignment issues, you need to fit the operator to the same
		// shift that the bPoint position. If the superscript is linear-aligned
		// then it is shifted both vertically and horizontally.
		double shiftY = 0.0;
		// The order matters: a limit takes the shift from the most recent non-limit item before it
		// in the list, or zero if there is none.
		for (int i = 0; i < nItems; i++) {
			EquationItemProperties eItem = (EquationItemProperties) equationList.elementAt(i);
			if (!eItem.allChildrenLinear())
				continue;
			// Along the assumption that the nary operator had been
			// vertically centered, center its superscript and subscript
			// the same way
			if (eItem.isSuperscript() || eItem.isSubscript()) {
				Coords subSuperShift = new Coords(0.0, shiftY);
				eItem.shift(subSuperShift);
			}
			// But first you have to know what the shift was.
			else shiftY = eItem.alignToItemRelative(maxItem);
		}
	}
}
