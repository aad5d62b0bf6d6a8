/*
 * Lays out a radical equation item. setNextPoint flushes text and folds this item's size into the
 * enclosing item at the top of the active stack; stretch then moves the radical sign, the degree
 * when shown and the line runs into place. Runs are ordered sign then line when the degree is
 * hidden, and degree, sign, line when shown, which also moves the examined child from index 2 to
 * 3. balancePoint defers to the first child.
 */
package com.syvinex.zmps.conversion.layout;

import java.util.Vector;

/**
 * Equation radical with an optional degree.
 */
public class EquationRadical extends EquationItemProperties {
    int degree = 0;
    /**
     * Hidden by default; stretch chooses run and child indices from this flag.
     */
    boolean degreeHide = true;

    public EquationRadical() {
        super();
    }

    /**
     * Of this class's own fields only degreeHide is copied.
     */
    public EquationRadical(EquationRadical itemProps) {
        super(itemProps);
        degreeHide = itemProps.degreeHide;
    }

    @Override
    boolean isRadical() {
        return true;
    }

    /**
     * @param hide true if the degree is not shown
     */
    public void setDegreeHide(boolean hide) {
        degreeHide = hide;
    }

    /*
     * Put out all the text and then set the next point.
     */
    @Override
    Coords setNextPoint() {
        boolean isLinear = equation.equationIsLinear();
        double lineHeight = 0.0;
        Coords point = origin.copy();
        lineHeight = dumpText();
        if (equation.pageBreakPending)
            return point;        // If page break pending

        EquationItemProperties container = null;
        if (!equation.activeItemStack.empty())
            container = equation.activeItemStack.peek();
        // With a non-zero line height the point becomes the page's current point, and a non-linear
        // item with no height takes the line height when some item is on the active stack.
        if (lineHeight != 0.0) {
            point = equation.layout.page.getCurrentPoint();
            if (!isLinear && height == 0.0) {
                if (!equation.activeItemStack.empty())
                    height = lineHeight;
            }
            if (container != null && container.isDenominator()) {
            }
        }

        // E.g. a 500x240 container and a 200x300 radical leave the container 700x300.
        if (container != null) {
            container.width += width;
            container.height = Math.max(container.height, height);
        }
        equation.layout.page.setCurrentPoint(equation.layout, point);
        return point;
    }

    /*
     * Positions the radical sign, the degree and the vinculum line and
     * stretches the line over the radical's width.
     */
    @Override
    void stretch() {
        int childInd = 2;
        double shiftX = 0.0;
        double shiftY = 0.0;
        TextLayout lineLayout = null;
        TextLayout radicalLayout = null;

        Vector eTxtList = getTextRuns();
        Vector shiftList = new Vector();
        EquationItemProperties child = null;

        if (!hideDegree())
            childInd = 3;

        if (equationList != null && equationList.size() > childInd) {
            child = (EquationItemProperties) equationList.elementAt(childInd);
        }

        if (eTxtList != null) {
            if (hideDegree())
                radicalLayout = (TextLayout) eTxtList.elementAt(0);
            else
                radicalLayout = (TextLayout) eTxtList.elementAt(1);
        }
        // align the radical sign with the denominator of a stacked fraction
        if (child != null && child.isFraction() && !child.isSkewed() && !child.isLinear()) {
            EquationItemProperties denominator = child.denominator();
            Vector txtList = new Vector();
            denominator.completeTextRun(txtList);

            // Moves the sign vertically so its y matches the first run of the fraction's
            // denominator.
            if (txtList.size() > 0 && radicalLayout != null) {
                TextLayout dLayout = (TextLayout) txtList.elementAt(0);
                shiftList.addElement(radicalLayout);
                shiftY = dLayout.point.y - radicalLayout.point.y;
                equation.layout.page.adjustText(shiftList, 0.0, shiftY, -1, true);
                shiftList.clear();
            }
        }

        if (eTxtList != null && eTxtList.size() > 1) {
            int limit = 0;

            if (hideDegree()) {
                lineLayout = (TextLayout) eTxtList.elementAt(1);
                // limit is the run count needed before the line is stretched.
                limit = 3;
            } else if (radicalLayout != null) {
                // put the degree in the top left of the radical sign
                TextLayout degree = (TextLayout) eTxtList.elementAt(0);
                shiftList.addElement(degree);
                // Moves the degree right by a third of its width and up by the sign's text width.
                shiftX = degree.textWidth / 3.0;
                shiftY = -radicalLayout.textWidth;

                equation.layout.page.adjustText(shiftList, shiftX, shiftY, -1, true);
                shiftList.clear();
                lineLayout = (TextLayout) eTxtList.elementAt(2);
                limit = 4;
            }

            if (radicalLayout != null) {
                // Raises the line by the sign's width plus half its descender; e.g. 240 and 60
                // give -270.
                shiftY = -radicalLayout.textWidth + -(radicalLayout.maxLineDescender / 2.0F);

                shiftList.addElement(lineLayout);
                equation.layout.page.adjustText(shiftList, 0.0, shiftY, -1, true);
                shiftList.clear();
                if (eTxtList.size() >= limit) {
                    if ((width - radicalLayout.textWidth) > lineLayout.textWidth)
                        lineLayout.textProps.scaleX =
                                (width - radicalLayout.textWidth * 0.6) / lineLayout.textWidth;
                }
            }
        }
    }

    public boolean hideDegree() {
        return (degreeHide);
    }

    @Override
    double balancePoint(TextLayout txtLayout) {
        double bPointY = 0.0;
        EquationItemProperties rad =
                (EquationItemProperties) equationList.elementAt(0);
        bPointY = rad.balancePoint(txtLayout);
        return bPointY;
    }
}
