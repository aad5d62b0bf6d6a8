/*
 * Lays out a fraction whose style comes from the fType string: "LIN" for linear, "SKW" for skewed,
 * "NO_BAR" for no bar, and any other value for stacked. The first child is the numerator. The
 * denominator is the second child, or the third when skewed, with the middle child then being the
 * divisor. centerItem aligns the children and drawLine draws the bar for stacked fractions. The
 * advance and balance methods report how far the layout moves past the fraction and where it
 * balances. setNextPoint moves the current point to the fraction's right edge and widens the
 * enclosing item.
 */
package com.syvinex.zmps.conversion.layout;

import java.util.Vector;

public class EquationFraction extends EquationItemProperties {

	/**
	 * Bar thickness passed to the page's drawLine.
	 */
	static final int LINE_WIDTH = 10;

	public boolean reducedScale = false;

	private String fType = "";

	public EquationFraction() {

	}

	public EquationFraction(EquationFraction itemProps) {
		super(itemProps);

		fType = itemProps.fType;
		reducedScale = itemProps.reducedScale;
	}

	void centerItem() {
		// Centers children using adjusted width
        int eSize = 0;
        EquationItemProperties numer = null;
        EquationItemProperties denom = null;

		if (equationList != null) {
			eSize = equationList.size();
			if(eSize != 0)
		        numer = (EquationItemProperties) equationList.elementAt(0);
			if(eSize > 1)
       			denom = (EquationItemProperties)equationList.elementAt(1);
		}

		// Centering is done only for exactly two children; a skewed fraction with three goes to
		// the second branch.
		if (eSize == 2) {

        	double adjustX = 0;
        	double maxWidth = 0.0;

			Vector tList = new Vector();

			if (numer != null && denom != null) {
                // Example: numerator 40 wide and denominator 24 give adjustX 16, so the
                // denominator runs move right by 8; equal widths move nothing.
                adjustX = Math.abs(numer.width - denom.width);
				maxWidth = Math.max(numer.width, denom.width);
			}

			if (numer != null && numer.width < maxWidth) {
				numer.completeTextRun(tList);
			}

			if (denom != null && denom.width < maxWidth) {
				denom.completeTextRun(tList);
			}

			if (tList != null && adjustX > 0) {

				equation.layout.page.adjustText(tList, adjustX / 2, 0.0, -1.0, true);
			}
		}
		else if (isSkewed())
		{
            double shiftY = 0;
			// The divisor is moved by minus half its first run's descender and stretched to 1.5
			// times its height.
			EquationItemProperties divisor = (EquationItemProperties)equationList.elementAt(1);
			TextLayout txtLayout = divisor.textLayoutAt(0);
			shiftY = -(txtLayout.maxLineDescender / 2);

			divisor.shift(0.0, shiftY);
			txtLayout.textProps.scaleY = 1.5;
		}
	}

	public void drawLine() {
		int lineWidth = LINE_WIDTH;
		Coords startPoint = new Coords(origin.x, origin.y);
		Coords endPoint = startPoint.copy();
		EquationItemProperties numer = null;
		EquationItemProperties denom = null;
		TextLayout numTxtLayout = null;
		TextLayout denomTxtLayout = null;

		if (equationList != null) {
			numer = numerator();
			numTxtLayout = numer.textLayoutAt(0);

			denom = denominator();
			denomTxtLayout = denom.textLayoutAt(0);
		}

		// The text layouts are fetched before this check, but NO_BAR draws nothing at all.
		if (fType.equalsIgnoreCase("NO_BAR")) {
			return;
		}

		startPoint.y = itemMidPointY();
		if (numTxtLayout != null) {
			// Example: midpoint 100 with the numerator run at 97 leaves a gap of 3; a descender of
			// 5 pushes the bar down by 2, to 102.
			double y = startPoint.y - numTxtLayout.point.y;
			if (y < numTxtLayout.maxLineDescender) {
				y = numTxtLayout.maxLineDescender - y;
				startPoint.y += y;
                if (!equation.layout.page.useLineGrid(null, numTxtLayout.paragraph)) {
                    // Without a line grid the bar is kept no lower than the top of the
                    // denominator's first line.
                    startPoint.y = Math.min(startPoint.y, denomTxtLayout.lineTop);
                }
			}
		}
		endPoint.x += width;
		endPoint.y = startPoint.y;
		// Skewed and linear fractions compute the bar position but draw no bar.
		if (!isSkewed() && !isLinear()) {
			equation.layout.page.drawLine(equation.layout, startPoint, endPoint, lineWidth);
		}

	}

	public Coords setNextPoint() {

		double lineHeight = 0.0;
		Coords point = origin.copy();

		lineHeight = dumpText();

        if (equation.pageBreakPending) return point;

		if (lineHeight != 0) {
			point = equation.layout.page.getCurrentPoint();
		}

		// The next point is always the origin moved right by the fraction width, whatever the page
		// reported above.
		point = origin.copy();
		point.x += width;

		EquationItemProperties container = null;
		if (!equation.activeItemStack.empty()) {
			container = equation.activeItemStack.peek();
		}
		// Under an n-ary operator the next point takes the operator's origin y, so following items
		// sit on its line.
		if (container != null && container instanceof EquationNaryOperator) {
			// Take into account over/under positioning of new container operator
			point.y = container.origin.y;
		}

		if (container != null) {
			container.width += width;
			// Include any text ascender in total height
			container.height = Math.max(container.height, height);
		}

		equation.layout.page.setCurrentPoint(equation.layout, point);
		return point;
	}

	boolean isFraction() {
		return true;
	}

	public void setFractionType(String typeIn) {
		fType = typeIn;
	}

	double advanceWidth(double widthIn) {
		// xWidth is primary dimension of this item
        double xWidth = 0.0;

		// Stacked fractions do not advance the layout horizontally; only linear and skewed ones
		// return the given width.
		if (isSkewed() || isLinear())
            xWidth = widthIn;

		return xWidth;
	}

	double advanceHeight(int eqType, double heightIn) {

        double yHeight = 0.0;

		// Linear fractions add no height; other styles use the given height unless skewed metrics
		// override it.
		if (fType.equalsIgnoreCase("LIN")) {
            return yHeight;
		}
		yHeight = heightIn;
		if (fType.equalsIgnoreCase("SKW")) {
            EquationItemProperties component = null;
            TextLayout txtLayout = null;

			// eqType 2 takes the numerator's ascender minus its descender, and 3 the denominator's
			// ascender; any other value keeps heightIn.
			switch (eqType) {
			case 2:
				component = numerator();
				txtLayout = component.textLayoutAt(0);
				if (txtLayout != null)
                    yHeight = txtLayout.maxLineAscender - txtLayout.maxLineDescender;
				break;
			case 3:
				component = denominator();
				txtLayout = component.textLayoutAt(0);
				if (txtLayout != null)
                    yHeight = txtLayout.maxLineAscender;
				break;
			}
		}

		return yHeight;
	}

	public boolean isLinear() {

		boolean isLinearFlag = false;

		if (fType.equalsIgnoreCase("LIN")) {
			isLinearFlag = true;
		}

		return isLinearFlag;
	}

	public boolean isSkewed() {

		boolean isSkewedFlag = false;

		if (fType.equalsIgnoreCase("SKW")) {
			isSkewedFlag = true;
		}

		return isSkewedFlag;
	}

	String getFractionType() {
		return fType;
	}

	void setPrevMaxDescender(double maxDescender) {

        EquationItemProperties denom = (EquationItemProperties) equationList.firstElement();
		// Applies only when the first child is all text, no descender has been kept yet
		// (maxDescender 0), and the fraction is linear or skewed; a positive previous descender is
		// then cleared.
		if (denom.allText()) {
			// Adjust first line descender if nothing retained to this point
			if (maxDescender != 0.0)
				return;
			if (isLinear() || isSkewed()) {
				if (equation.layout.prevMaxDescender > 0.0) {
					equation.layout.prevMaxDescender = 0.0f;
				}
			}
		}
	}

	EquationItemProperties denominator() {
        int index = 1;
		EquationItemProperties denom = null;
		if (equationList != null && equationList.size() > 1) {
			// Second entry is denominator, third when skewed
			if (isSkewed())
				index = 2;
			return (EquationItemProperties) equationList.elementAt(index);
		}

		return denom;
	}

	private EquationItemProperties numerator() {
		EquationItemProperties numer = null;
		if (equationList != null && equationList.size() > 0) {
			return (EquationItemProperties) equationList.firstElement();
		}
		return numer;
	}

	double balancePoint(TextLayout txtLayout) {
        double bPointY = 0;

        // A linear fraction balances on its bottom edge; other styles balance on the numerator's
        // maxY.
        if (isLinear())
        {
            bPointY = origin.y + height;
        }
        else
        {
            EquationItemProperties num = (EquationItemProperties)equationList.elementAt(0);
			bPointY = num.maxY();
		}

		return bPointY;
	}

	boolean fitItemIsLinear() {
		boolean linear = isLinear();

		return linear;
	}

	double itemMidPointY() {
		// Example: origin.y 100 and height 40 give 120; a numerator descender of 4 makes it 124,
		// and 126 when baselineHeight differs from the ascender.
		double midPoint = origin.y + (height / 2.0);

		EquationItemProperties numer = null;
		TextLayout numTxtLayout = null;

		if (equationList != null) {
			numer = (EquationItemProperties) equationList.firstElement();
			numTxtLayout = numer.textLayoutAt(0);

			if (numTxtLayout != null) {
				midPoint += numTxtLayout.maxLineDescender;

				if (numTxtLayout.baselineHeight != numTxtLayout.maxLineAscender) {
					midPoint += numTxtLayout.maxLineDescender / 2;
				}
			}
		}

		return midPoint;
	}

	public double shadingMaxWidth(double inval) {
        double fractionLineWidth = inval;
		EquationItemProperties eqProp = null;

		if (equationList != null) {
            int eqListSize = equationList.size();
			// The result is the larger of inval and the widest child, and inval itself when there
			// are no children.
			for (int ii = 0; ii < eqListSize; ii++) {
				Object list = equationList.elementAt(ii);
				// Takes the widest child item together with the input width.
				if (list instanceof EquationItemProperties)
                    eqProp = (EquationItemProperties) list;
				if (eqProp != null) {
                    fractionLineWidth = Math.max(fractionLineWidth, eqProp.width);
				}
			}
            return fractionLineWidth;
		} else {
			return fractionLineWidth;
		}
	}

}
