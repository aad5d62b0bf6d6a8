/*
 * Adapts one drawing item to the LayoutBox interface so the text layout can place text inside a
 * shape. Most answers are read straight from itemBox.drawProps. The margin methods work out the
 * edges of the text area from several inputs: the shape point, the internal margins (each divided
 * by 635.0), the outline width, the inscribed text rectangle, rotation and column state. The
 * margin methods call each other: rightMargin uses leftMargin, vertical flows turn into topMargin
 * or bottomMargin, and inscribed bottomMargin starts from topMargin. The multicolumn helpers write
 * the column start, height, width and vertical-column fields back into drawProps, so results
 * depend on updateCurrentColumn having been called and on rightMargin running for column 1 before
 * later columns read the cached column width.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;

import java.util.Vector;

/**
 * Layout box backed by a single DrawingItem; it keeps the item and the DocLayout whose page text
 * flow feeds rotation() and the rotated inscribed left offset.
 */
public class DrawItemBox extends LayoutBox {

    /**
     * Shape whose drawProps supplies geometry, margins, text and table lists and the shared column
     * state that this box both reads and writes.
     */
    DrawingItem itemBox;
    /**
     * Used only for the page text flow; textStart takes its own DocLayout parameter, which shadows
     * this field.
     */
    DocLayout layout;

    // Used in leftMargin to decide when to print inscribed shape debug output
    boolean debugLeftMargin = false;

    public DrawItemBox(DrawingItem newItem, DocLayout layoutIN) {
        itemBox = newItem;
        layout = layoutIN;
    }

    @Override
    public Vector textList() {
        // Returns the Vector held in drawProps itself, so additions made through it land in the
        // shape's own list.
        return itemBox.drawProps.textList;
    }

    @Override
    public boolean isChartItem() {
        if (itemBox.drawProps.isChart) {
            return true;
        }

        return false;
    }

    @Override
    boolean isTextBox() {
        // Every drawing item box reports itself as a text box, whatever its content.
        return true;
    }

    @Override
    public TextFlow getTextFlow() {
        // The flow is derived from the shape's vertical type through TextProperties rather than
        // stored separately.
        int vType = getTextVerticalType();
        return TextProperties.textVerticalType2textFlow(vType);
    }

    @Override
    public int getTextVerticalType() {
        return itemBox.drawProps.getTextVerticalType();
    }

    @Override
    public int textRotBasedOnTxtFlow() {

        int vertType = itemBox.drawProps.getTextVerticalType();

        // Vertical types 1, 3, 4, 5 and 6 give 90 degrees and type 2 gives 270; any other value,
        // including 0, gives no rotation.
        if (vertType == 1 || vertType == 3 || vertType == 6) {
            return 90;
        }

        if (vertType == 2) {
            return 270;
        }

        if (vertType == 5 || vertType == 4) {
            return 90;
        }

        return 0; // Default to no rotation
    }

    @Override
    boolean useProprtionalSpacing() {
        return itemBox.drawProps.useProprtionalSpacing();
    }

    @Override
    public double rightMargin(TextFlow txtFlow) {

        // Starts from the unrotated shape, with x as its left point and xWidth as its scaled
        // width; the result is x plus the usable width, truncated to a whole number.
        double xWidth = itemBox.drawProps.nonRotatedScaledWidth();
        boolean useRotatedDims = false;

        double inscribedWidth = 0.0;
        double x = itemBox.drawProps.getPoint().x;

        // Only a positive rotation switches to rotated dimensions. With vertical-writing rotated
        // coordinates the unrotated height serves as the width; otherwise the rotated width is
        // used.
        double shpRotation = rotation();
        if (itemBox.drawProps.isTextFlowsInRotatedDims() && shpRotation > 0) {

            double vertWtextRot = itemBox.drawProps.pageVertWritingTextRotation();
            if (vertWtextRot > 0 && itemBox.drawProps.isRotatedCoords((int) vertWtextRot)) {
                x = itemBox.drawProps.getRotatedPoint().x;
                xWidth = itemBox.drawProps.nonRotatedScaledHeight();
                useRotatedDims = true;
            } else {
                x = itemBox.drawProps.getRotatedPoint().x;
                xWidth = itemBox.drawProps.rotatedScaledWidth();
                useRotatedDims = true;
            }
        }

        // Computed first because inscribed shapes replace x with it, so their right edge is
        // measured from the already inset left margin.
        double lm = leftMargin(txtFlow);
        double lineWidth = itemBox.drawProps.line.getLineWidthTwips();
        double leftInternalMargin = itemBox.drawProps.dxTextLeft / 635.0;
        double rightInternalMargin = itemBox.drawProps.dxTextRight / 635.0;
        boolean ignoreLineWidth = itemBox.drawProps.getIgnoreLineWidth();

        if (itemBox.drawProps.multiColumnTB) {
            // For a vertical flow this value is returned as is and skips every later adjustment.
            // For a horizontal flow it is the column width minus spacing. The call also records
            // the column start, height and width in drawProps.
            xWidth = multiColumnBoxRightMargin(x, xWidth, txtFlow);

            if (txtFlow.isVertical() == true) {
                return xWidth;
            }

            // LTR columns after the first start one column width further along per column
            if (!itemBox.drawProps.isRtlCol()) {
                x += itemBox.drawProps.columnMaxX * (itemBox.drawProps.currentColumn - 1);
            }
        }

        // Vertical flows run lines along the height, so the end of a line is the bottom for
        // top-to-bottom flow and the top otherwise.
        if (txtFlow.isVertical()) {

            if (txtFlow.isTxtFlowTopToBot(false)) {
                return bottomMargin();
            } else {
                return topMargin();
            }
        }

        if (ignoreLineWidth) {
            lineWidth = 0.0;
        }

        // defaultInscribe runs before each inscribed-shape check in all four margin methods.
        itemBox.drawProps.defaultInscribe();

        if (itemBox.drawProps.isInscribedAutoShape()
                && !itemBox.drawProps.inscribedException(useRotatedDims)) {

            double inscribedX = itemBox.drawProps.textLeft(useRotatedDims);

            if (itemBox.drawProps.ignoreInscribed()) {
                inscribedX = 0;
            }

            // Worked example: point x 1000, inscribed offset 100, inscribed width 800, outline 20,
            // no internal margins gives lm 1100. The outline fits inside the offset and is
            // dropped, so the result is 1100 + 800 = 1900.
            x = lm;

            if (useRotatedDims || itemBox.drawProps.multiColumnTB) {
                inscribedWidth = itemBox.drawProps.textWidth(useRotatedDims);
                // In rotated or multicolumn boxes the inscribed width replaces the shape width
                // only when rotatedShapeVariantWidth(-1) says so.
                if (itemBox.drawProps.rotatedShapeVariantWidth(-1)) {
                    xWidth = inscribedWidth;
                }
            } else {
                inscribedWidth = itemBox.drawProps.textWidth(useRotatedDims);
                if (itemBox.drawProps.ignoreInscribed()) {
                    inscribedWidth = 0.0;
                }

                // The inscribed width replaces the shape width unless it is zero, or unless the
                // offset is zero and the width is at most half the shape width. Example: shape
                // 1000, offset 0, inscribed 400 keeps 1000, while inscribed 600 uses 600.
                if (inscribedWidth > 0 && (inscribedX != 0 || !(inscribedWidth <= (xWidth / 2)))) {
                    xWidth = inscribedWidth;
                }
            }

            // Matches leftMargin, which drops the left internal margin for columns after the
            // first.
            if ((itemBox.drawProps.multiColumnTB && itemBox.drawProps.currentColumn == 1)
                    || !itemBox.drawProps.multiColumnTB) {
                xWidth -= leftInternalMargin;
            }

            // An outline no wider than the inscribed offset lies outside the text area and costs
            // nothing; otherwise half comes off here and half below.
            if (lineWidth <= inscribedX) {
                lineWidth = 0.0;
            } else {
                xWidth -= lineWidth / 2.0;
            }
        }

        // With ignoreLineWidth set, lineWidth is zero here, so nothing is taken off.
        xWidth -= lineWidth / 2.0;

        // The right internal margin is not used in a multicolumn textbox
        if (itemBox.drawProps.multiColumnTB) {
            rightInternalMargin = 0;
        }

        // The int cast truncates the fraction even though the method returns a double.
        int maxX = (int) (x + xWidth - rightInternalMargin);
        Log.logPrintf(3, "Right margin @%d\n", maxX);

        return maxX;
    }

    // Only checks the coords, not the base-line
    private boolean useShapeRotDims() {

        double vertWtextRot = itemBox.drawProps.pageVertWritingTextRotation();

        if (itemBox.drawProps.isRotatedCoords((int) vertWtextRot)
                || itemBox.drawProps.isRotatedCoords()) {
            return true;
        }
        return false;
    }

    @Override
    public double topMargin() {

        // Public form measures from the shape's upper-left point; textStart passes other start
        // points to the private overload.
        double minY = topMargin(itemBox.drawProps.getPoint()); // use UL as start

        return minY;
    }

    /**
     * Result is start y plus the inscribed top offset, the top internal margin and half the
     * outline. Half the outline is compared with the offset here, whereas leftMargin and
     * rightMargin compare the full width.
     */
    private double topMargin(Coords startPoint) {

        int minY = 0;

        boolean isRotated = rotation() != 0.0;
        double internalTopMargin = itemBox.drawProps.dyTextTop / 635.0;
        double y = startPoint.y;
        double lineWidth = itemBox.drawProps.line.getLineWidthTwips() / 2.0;

        if (itemBox.drawProps.ignoreLineWidth) {
            lineWidth = 0.0;
        }

        // Any non-zero rotation counts here, negative included, while the other margin methods
        // require a positive rotation.
        if (itemBox.drawProps.isTextFlowsInRotatedDims() && isRotated) {
            y = itemBox.drawProps.getRotatedPoint().y;
        }

        itemBox.drawProps.defaultInscribe();

        if (itemBox.drawProps.isInscribedAutoShape()
                && !itemBox.drawProps.inscribedException(isRotated)) {

            double rotTxtTop = itemBox.drawProps.textTop(true);
            double txtTop = itemBox.drawProps.textTop(false);

            if (itemBox.drawProps.ignoreInscribed()) {
                txtTop = 0;
            }

            // Offset sources are tried in order: textTop(true), then the unrotated textLeft if
            // non-zero, then rotatedTextTop for the shape's flow if not negative. The last one
            // that applies wins.
            if (itemBox.drawProps.isTextFlowsInRotatedDims() && isRotated) { //if shape is rotated & we're using rotated coords
                double rotTxtLeft = itemBox.drawProps.textLeft(false);
                if (rotTxtLeft != 0) {
                    rotTxtTop = rotTxtLeft;
                }
                double rotTextTop = itemBox.drawProps.rotatedTextTop(itemBox.drawProps.getTextFlow());
                if (rotTextTop >= 0.0) {
                    rotTxtTop = rotTextTop;
                }
                minY = (int) (y + rotTxtTop);

                if (lineWidth <= rotTxtTop) {
                    lineWidth = 0.0;
                }
                Log.logPrintf(3, "Top margin - inscribed text top offset = %.2f\n", rotTxtTop);

            } else { // not using rotated coords
                // Example: y 500, inscribed top 50, dyTextTop 6350 (10 after division), outline
                // 40. Half the outline (20) fits inside 50 and is dropped, so minY = 550 + 10 =
                // 560.
                minY = (int) (y + txtTop);

                if (lineWidth <= txtTop) {
                    lineWidth = 0.0;
                }
                Log.logPrintf(3, "Top margin - inscribed text top offset = %.2f\n", txtTop);
            }

            // minY is an int, so each compound addition of a double truncates the fraction.
            minY += internalTopMargin;
            // The height is only logged; it does not affect the result.
            double inscribedHeight = itemBox.drawProps.textHeight(itemBox.drawProps.isTextFlowsInRotatedDims());

            Log.logPrintf(3, "             inscribed text height = %.2f\n", inscribedHeight);

        } else { // not an inscribed autoshape
            minY = (int) (y + internalTopMargin);
        }

        minY += lineWidth;

        if (itemBox.drawProps.multiColumnTB) {
            // Leaves minY unchanged; it only records the first column's start.
            minY = multiColumnBoxTopMargin(y, minY);
        }

        return minY;
    }

    @Override
    public double bottomMargin() {

        // Result is y plus the usable height minus the bottom internal margin, truncated to an
        // int.
        double yHeight = itemBox.drawProps.nonRotatedScaledHeight();
        double inscribedHeight = 0.0;
        double y = itemBox.drawProps.getPoint().y;

        boolean useRotatedDims = false;

        double lineWidth = itemBox.drawProps.line.getLineWidthTwips();

        double topInternalMargin = itemBox.drawProps.dyTextTop / 635.0;

        boolean ignoreLineWidth = itemBox.drawProps.getIgnoreLineWidth();

        // sets heigth equal to rotated height if we want to use rotated dims
        if (itemBox.drawProps.isTextFlowsInRotatedDims() && rotation() > 0) {

            // With vertical-writing rotated coordinates the unrotated width becomes the height,
            // mirroring the swap in rightMargin.
            double vertWtextRot = itemBox.drawProps.pageVertWritingTextRotation();
            if (vertWtextRot > 0 && itemBox.drawProps.isRotatedCoords((int) vertWtextRot)) {
                y = itemBox.drawProps.getRotatedPoint().y;
                yHeight = itemBox.drawProps.nonRotatedScaledWidth();
                useRotatedDims = true;
            } else {
                y = itemBox.drawProps.getRotatedPoint().y;
                yHeight = itemBox.drawProps.rotatedScaledHeight();
                useRotatedDims = true;
            }
        }

        itemBox.drawProps.defaultInscribe();

        if (itemBox.drawProps.isInscribedAutoShape()) {
            // Unlike the other margin methods this branch skips inscribedException. y is already
            // past the inscribed top, the top internal margin and the outline, so those amounts
            // come off the height instead.
            y = topMargin(); // bottom is from top text position not origin
            inscribedHeight = itemBox.drawProps.textHeight(useRotatedDims);

            if (!itemBox.drawProps.ignoreInscribed()) {
                yHeight = inscribedHeight;
            }

            yHeight -= topInternalMargin;

            if (ignoreLineWidth == false) {
                yHeight -= lineWidth / 2.0;
            }
        }

        // Together with the inscribed branch, up to the full outline width is subtracted from the
        // height.
        if (ignoreLineWidth == false) {
            yHeight -= lineWidth / 2.0;
        }

        double htemp = itemBox.drawProps.dyTextBottom / 635.0;

        // Square-wrapped boxes of vertical type 1 leave out the bottom internal margin
        if (wrapText() && itemBox.box != null && itemBox.box.isSquareWrap()
                && itemBox.drawProps != null
                && itemBox.drawProps.getTextVerticalType() == 1) {
            htemp = 0.0;
        }

        // Example: y 560, height 800, bottom margin 10 gives maxY = 1350.
        int maxY = (int) (y + (yHeight - htemp));

        return maxY;
    }

    @Override
    public double leftMargin(final TextFlow txtFlow) {
        // Public form measures from the shape's upper-left point.
        double lMargin = leftMargin(itemBox.drawProps.getPoint(), txtFlow);
        return lMargin;
    }

    // Version that takes startPoint as a param - required for RTL paras & boxes
    private double leftMargin(Coords startPoint, TextFlow txtFlow) {

        // Steps in order: choose the start edge, apply the rotated point, apply the column
        // position, return early for vertical flows, and then add the inscribed offset, internal
        // margin and half the outline.
        boolean ignoreLineWidth = itemBox.drawProps.getIgnoreLineWidth();
        double x = startPoint.x;
        double inscribedX = 0;
        double lineWidth = itemBox.drawProps.line.getLineWidthTwips();
        double leftInternalMargin = itemBox.drawProps.dxTextLeft / 635.0;

        if (itemBox.drawProps.multiColumnTB && itemBox.drawProps.isRtlCol()) {

            // RTL columns start from the right edge with the right internal margin
            x = itemBox.drawProps.getRight();
            leftInternalMargin = itemBox.drawProps.dxTextRight / 635.0;
        }

        boolean useRotatedDims = false;

        // The rotated point overrides even the right-edge start chosen above, though RTL
        // multicolumn boxes replace x again just below.
        if (itemBox.drawProps.isTextFlowsInRotatedDims() && rotation() > 0) {

            x = itemBox.drawProps.getRotatedPoint().x;
            useRotatedDims = true;
        }

        if (itemBox.drawProps.isRtlCol() && itemBox.drawProps.multiColumnTB) {
            // For RTL columns the helper gives an absolute position from the right edge, so it
            // replaces x; for later LTR columns it gives an offset from the start, so it is added.
            x = multiColumnBoxLeftMargin(txtFlow);

            if (itemBox.drawProps.vertWritingMuliColTB) {
                return multiColumnBoxLeftMargin(txtFlow);
            }

        } else if (itemBox.drawProps.multiColumnTB && itemBox.drawProps.currentColumn > 1) {
            x += multiColumnBoxLeftMargin(txtFlow);
            // Later columns carry no left internal margin; rightMargin skips subtracting it to
            // match.
            leftInternalMargin = 0;

            if (itemBox.drawProps.vertWritingMuliColTB) {
                return multiColumnBoxLeftMargin(txtFlow);
            }
        }

        // The txtFlow argument only decides whether the flow is vertical; the direction comes from
        // the shape's own text flow.
        if (txtFlow.isVertical()) {
            // For bottom to top, text flow starts at the far bottom if vertical 
            if (itemBox.drawProps.getTextFlow().isTxtFlowTopToBot(false)) {
                return topMargin();
            } else {
                return bottomMargin(); // For bottom to top print from here
            }
        }

        if (ignoreLineWidth && lineWidth != 0) {
            lineWidth = 0;
        }

        itemBox.drawProps.defaultInscribe();

        if (itemBox.drawProps.isInscribedAutoShape()
                && !itemBox.drawProps.inscribedException(useRotatedDims)) {

            inscribedX = itemBox.drawProps.textLeft(useRotatedDims);

            if (itemBox.drawProps.ignoreInscribed()) { // skip inscribed by setting to 0
                inscribedX = 0;
            }

            // The width is only used for debug logging, which textStart turns on for horizontal
            // flows.
            double inscribedWidth = itemBox.drawProps.textWidth(useRotatedDims);

            if (debugLeftMargin) {
                Log.logPrintf(3, "Left margin - inscribed text left offset = %.2f\n", inscribedX);
                Log.logPrintf(3, "              inscribed text width = %.2f\n", inscribedWidth);

                double xWidth = itemBox.drawProps.nonRotatedScaledWidth();

                Log.logPrintf(3, "              Non-inscribed text width = %.2f\n", xWidth);
            }

            if (useRotatedDims) {
                // Rotated dimensions take the offset from rotatedTextLeft using the page text
                // flow, replacing the value set above.
                inscribedX = itemBox.drawProps.rotatedTextLeft(layout.page.getTextFlow());
            }

            x += inscribedX;

            // RTL multicolumn boxes don't take the inscribed offset
            if (itemBox.drawProps.multiColumnTB && itemBox.drawProps.isRtlCol()) {
                x -= inscribedX;
            }

            // An outline no wider than the offset is treated as lying outside the text area.
            if (lineWidth <= inscribedX) {
                lineWidth = 0;
            }
        }

        if (itemBox.drawProps.multiColumnTB && itemBox.drawProps.isRtlCol()) {
            // Example for the other branch: x 1100, dxTextLeft 6350 (10 after division), outline
            // 20 gives 1100 + 10 + 10 = 1120.
            x -= lineWidth / 2.0;
        } else {
            x += leftInternalMargin + lineWidth / 2.0;
        }

        return x;
    }

    /**
     * Method boxLeftMargin
     *
     * Similar to leftMargin - without considering inscribed, justification or multi column.
     * Simply returns left internal margin + the point... used for checking box overflow.
     *
     * @return double
     */
    @Override
    public double boxLeftMargin() {

        double x = itemBox.drawProps.getPoint().x;
        x += itemBox.drawProps.dxTextLeft / 635 + itemBox.drawProps.line.getLineWidthTwips() / 2;

        return x;
    }

    @Override
    public double boxRightMargin() {
        double xWidth = itemBox.drawProps.nonRotatedScaledWidth();
        double x = itemBox.drawProps.getPoint().x;

        // Counterpart of boxLeftMargin: it ignores rotation, inscribed text, columns and the
        // outline and subtracts only the right internal margin.
        double maxX = x + xWidth - itemBox.drawProps.dxTextRight / 635.0;

        return maxX;
    }

    private double multiColumnBoxLeftMargin(TextFlow txtFlow) {

        // Col space - divide by two as it is double the size so we ask for the first col amount
        double spacePerColumn = itemBox.drawProps.spaceCol / 2.0;
        // LTR offset from the box start. Example: column width 300, spaceCol 40, column 3 gives
        // 600 + 20 = 620.
        double columnLeftMargin = itemBox.drawProps.columnMaxX * (itemBox.drawProps.currentColumn - 1);

        double rightInternalMargin = itemBox.drawProps.dxTextRight / 635.0;

        // Right to left columns are measured back from the right edge
        if (itemBox.drawProps.isRtlCol()) {

            // Basic width... but we subtract col space and numb of col spaces to get the ACTUAL width available for text
            double widthTextBox = itemBox.drawProps.width() - rightInternalMargin
                    - (itemBox.drawProps.spaceCol * (itemBox.drawProps.numCol - 1));

            // Example: width 1000, no right margin, spaceCol 40, three columns gives (1000 - 80) /
            // 3 ≈ 306.67 per column.
            double columnWidth = widthTextBox / itemBox.drawProps.numCol;

            if (itemBox.drawProps.currentColumn == 1) {
                columnLeftMargin = itemBox.drawProps.getRight() - columnWidth;
            } else {
                // Column 2 in that example starts at right - (613.33 + 40), plus the half space
                // added below.
                columnLeftMargin = itemBox.drawProps.getRight()
                        - (itemBox.drawProps.currentColumn * columnWidth
                        + (itemBox.drawProps.currentColumn - 1) * itemBox.drawProps.spaceCol);
            }
        }

        if (itemBox.drawProps.currentColumn > 1) {
            // Each column after the first starts half a column space further in.
            columnLeftMargin += spacePerColumn;
        }

        if (itemBox.drawProps.vertWritingMuliColTB) {
            // Vertical-writing boxes use the height-based column layout instead.
            columnLeftMargin = vertWritingMultiColBoxLeftMargin(txtFlow);
        }

        return columnLeftMargin;
    }

    private double multiColumnBoxRightMargin(double xStart, double xWidthTB, TextFlow textFlow) {
        // Col space - divide by two as it is double the size so we ask for the first col amount
        double spacePerColumn = itemBox.drawProps.spaceCol / 2.0;
        double columnRightMargin = 0;

        double rightInternalMargin = itemBox.drawProps.dxTextRight / 635.0;
        double bottomInternalMargin = itemBox.drawProps.dyTextBottom / 635.0;

        // Get the columnStartY
        itemBox.drawProps.columnStartY = topMargin();

        // Used to get the column height. This value will be changed to the lowest value of columns
        // because we need to print from the lowest column.
        itemBox.drawProps.columnMaxY = itemBox.drawProps.nonRotatedScaledHeight() - bottomInternalMargin;

        // We only want to get this once.
        if (itemBox.drawProps.currentColumn == 1 && itemBox.drawProps.multiColumnTB
                && itemBox.drawProps.columnMaxX == 0) {
            // Cached once and never cleared in this class. Example: width 900, three columns gives
            // 300 for every later column.
            itemBox.drawProps.columnMaxX = xWidthTB / itemBox.drawProps.numCol;
        }

        if (itemBox.drawProps.multiColumnTB) {
            columnRightMargin = itemBox.drawProps.columnMaxX;

            if (itemBox.drawProps.currentColumn < itemBox.drawProps.numCol) {
                // Example: column width 300, spaceCol 40, column 2 gives 280. rightMargin then
                // adds 300 for the preceding column, giving x + 580, while leftMargin starts that
                // column at x + 320.
                columnRightMargin -= spacePerColumn;
            } else if (itemBox.drawProps.currentColumn == itemBox.drawProps.numCol) {
                columnRightMargin -= rightInternalMargin;
                columnRightMargin -= spacePerColumn;
            }

        }

        if (textFlow.isVertical()) {

            // Setting this flag makes leftMargin return the vertical column position directly on
            // later calls.
            itemBox.drawProps.vertWritingMuliColTB = true;
            columnRightMargin = vertWritingMultiColBoxRightMargin(xStart, xWidthTB, columnRightMargin, textFlow);
        }

        return (columnRightMargin);
    }

    private double vertWritingMultiColBoxRightMargin(double xStart, double xWidthTB, double colRightMargin, TextFlow txtFlow) {
        double topInternalMargin = itemBox.drawProps.dyTextTop / 635.0;
        double bottomInternalMargin = itemBox.drawProps.dyTextBottom / 635.0;
        double rightInternalMargin = itemBox.drawProps.dxTextRight / 635.0;

        double columnRightMargin = colRightMargin;
        double yWidth = itemBox.drawProps.nonRotatedScaledHeight();
        // Col space - divide by two as it is double the size so we ask for the first col amount
        double spacePerColumn = itemBox.drawProps.spaceCol / 2.0;
        double useInternalMargin;

        if (DocLayout.isTopToBot(txtFlow)) {
            useInternalMargin = bottomInternalMargin;
        } else {
            useInternalMargin = topInternalMargin;
        }

        if (itemBox.drawProps.vertColumnMaxY == 0 && itemBox.drawProps.currentColumn == 1
                && itemBox.drawProps.vertWritingMuliColTB && yWidth > 0) {

            // Runs only for column 1 while still unset, splitting the height into equal column
            // lengths and recording each reference position only if it is still zero.
            itemBox.drawProps.vertColumnMaxY = yWidth / itemBox.drawProps.numCol;

            if (itemBox.drawProps.vertColumnBottomX == 0) {
                itemBox.drawProps.vertColumnBottomX = xStart;
            }

            if (itemBox.drawProps.vertColumnMinX == 0) {
                itemBox.drawProps.vertColumnMinX = topMargin();
            }

            if (itemBox.drawProps.vertColumnStartX == 0) {
                itemBox.drawProps.vertColumnStartX = xStart + xWidthTB - rightInternalMargin;
            }

        }

        if (itemBox.drawProps.vertWritingMuliColTB) {

            columnRightMargin = itemBox.drawProps.vertColumnMaxY * itemBox.drawProps.currentColumn;

            if (itemBox.drawProps.currentColumn < itemBox.drawProps.numCol) {
                // Non-last columns lose half a column space plus an equal share of the end margin.
                // Example: height 900, three columns, spaceCol 40, margin 10, column 1 gives 300 -
                // 25 = 275. The last column loses the full margin: 900 - 10 = 890.
                columnRightMargin -= spacePerColumn
                        + (useInternalMargin / (itemBox.drawProps.numCol - 1));
            } else {
                columnRightMargin -= useInternalMargin;
            }

        }

        // Positions are returned relative to the recorded start edge, vertColumnMinX.
        return (columnRightMargin + itemBox.drawProps.vertColumnMinX);
    }

    private double vertWritingMultiColBoxLeftMargin(TextFlow txtFlow) {

        double topInternalMargin = itemBox.drawProps.dyTextTop / 635.0;
        double bottomInternalMargin = itemBox.drawProps.dyTextBottom / 635.0;

        // Col space - divide by two as it is double the size so we ask for the first col amount
        double spacePerColumn = itemBox.drawProps.spaceCol / 2.0;
        // Every column, the first included, starts half a column space in.
        double columnLeftMargin = (itemBox.drawProps.vertColumnMaxY * (itemBox.drawProps.currentColumn - 1)) + spacePerColumn;
        double useInternalMargin;

        if (DocLayout.isTopToBot(txtFlow)) {
            useInternalMargin = topInternalMargin;
        } else {
            useInternalMargin = bottomInternalMargin;
        }

        if (itemBox.drawProps.currentColumn > 1) {
            // Example: column length 300, spaceCol 40, start margin 10, three columns gives column
            // 2 at 300 + 20 + 5 = 325 past vertColumnMinX.
            columnLeftMargin += useInternalMargin / (itemBox.drawProps.numCol - 1);
        }

        return columnLeftMargin + itemBox.drawProps.vertColumnMinX;
    }

    @SuppressWarnings(value = "empty-statement")
    private int multiColumnBoxTopMargin(double startY, int minY) {
        int columnTopMargin = minY;

        // Records the first column's start only if none is stored yet; the returned value is
        // always minY.
        if (itemBox.drawProps.columnStartY == 0 && itemBox.drawProps.currentColumn == 1) {
            itemBox.drawProps.columnStartY = minY;
        }

        return columnTopMargin;
    }

    @Override
    public boolean isMultiColumnTB() {
        return itemBox.drawProps.multiColumnTB;
    }

    @Override
    public void updateCurrentColumn(int boxColumn) {
        itemBox.drawProps.currentColumn = boxColumn;
    }

    @Override
    public int getboxNumColumns() {
        return itemBox.drawProps.numCol;
    }

    @Override
    public short getboxCurrentColumn() {
        return (short) itemBox.drawProps.currentColumn;
    }

    @Override
    public double getboxColumnY() {
        double boxColumnY = 0.0;
        // Vertical-writing columns report their recorded x start instead of a y start.
        if (itemBox.drawProps.vertWritingMuliColTB) {
            boxColumnY = itemBox.drawProps.vertColumnStartX;
        } else {
            boxColumnY = itemBox.drawProps.columnStartY;
        }
        return boxColumnY;
    }

    @Override
    public double getboxColumnHeight() {
        // Both parts are recorded by multiColumnBoxRightMargin, so the result reflects the latest
        // rightMargin call for this box.
        double boxHeight = itemBox.drawProps.columnMaxY + itemBox.drawProps.columnStartY;
        return boxHeight;
    }

    @Override
    public double getVertColumnStartX() {
        return itemBox.drawProps.vertColumnStartX;
    }

    @Override
    public double getVertColumnBottomX() {
        return itemBox.drawProps.vertColumnBottomX;
    }

    @Override
    public double getLeftInternalMargin() {
        double leftInternalMargin = itemBox.drawProps.dxTextLeft / 635.0;
        return leftInternalMargin;
    }

    @Override
    public Coords origin() {
        return itemBox.drawProps.getPoint().copy();
    }

    @Override
    public Vector tableList() {

        // Created on first use, so callers never get null and every call returns the same Vector.
        if (itemBox.drawProps.tableList == null) {
            itemBox.drawProps.tableList = new Vector();
        }
        return itemBox.drawProps.tableList;
    }

    @Override
    public Vector equationList() {

        // Same lazy creation as the table list.
        if (itemBox.drawProps.equationList == null) {
            itemBox.drawProps.equationList = new Vector();
        }

        return itemBox.drawProps.equationList;
    }

    @Override
    public boolean wrapText() {
        return itemBox.drawProps.wrapText;
    }

    @Override
    public boolean overflowText() {
        return itemBox.drawProps.enableTextOverflow;
    }

    @Override
    public double width() {
        return itemBox.drawProps.nonRotatedScaledWidth();
    }

    @Override
    public double height() {
        return itemBox.drawProps.nonRotatedScaledHeight();
    }

    @Override
    public double inscribedWidth() {
        double width = 0.0;
        // Unrotated inscribed width; unlike the margin methods it does not call defaultInscribe
        // first.
        if (itemBox.drawProps.isInscribedAutoShape()) {
            width = itemBox.drawProps.textWidth(false);
        }
        return width;
    }

    public static boolean isActive(DocLayout layout) {

        LayoutBox object = null;
        // Returns true as soon as any active box is a DrawItemBox; an empty active list gives
        // false.
        for (int i = layout.activeSize() - 1; i >= 0; i--) {
            object = layout.activeGet(i);

            if (object instanceof DrawItemBox) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int linesOfText() {
        return itemBox.drawProps.textLineCount;
    }

    @Override
    public void updateLineCount() {
        // The count lives in drawProps, so it is shared by anything holding the same shape.
        itemBox.drawProps.textLineCount++;
    }

    @Override
    public boolean isWordArt() {

        boolean wordArt = false;

        if (itemBox.drawProps.isWordArt()) {
            wordArt = true;
        }

        return wordArt;
    }

    // Start point for the text in the box, taking RTL paragraphs and vertical text flows into account
    @Override
    public Coords textStart(Coords point, DocLayout layout, boolean useParaRTL) {

        // Starts from drawProps.textStart(point) and then overrides x and y according to the
        // shape's flow. Flows not handled below, and vertical multicolumn boxes, keep that initial
        // point.
        Coords newPoint = itemBox.drawProps.textStart(point);

        TextFlow txtFlow = itemBox.drawProps.getTextFlow();

        if (txtFlow.isHorizontal()) {
            // Enables leftMargin's inscribed-shape logging only for the duration of this call.
            debugLeftMargin = true;

            if (layout.paragraph.isRtl() && useParaRTL) {
                newPoint.x = rightMargin(txtFlow);
            } else { // new left, top coords based on txtFlow

                newPoint.x = leftMargin(point, txtFlow); // start from the original UL
            }

            debugLeftMargin = false;
            newPoint.y = topMargin(point); // start from the original UL
        } else if (layout.paragraph.isRtl() && useParaRTL && !isStackedText()) // stacked text stays L->R
        {
            // Vertical RTL paragraphs set the advance axis to the page's current left margin;
            // stacked text skips this and stays left to right.
            newPoint.setTxtAdvanceAxis(txtFlow, layout.page.currentLeftMargin(layout));
        } else if (!itemBox.drawProps.multiColumnTB) {
            switch (txtFlow) {
                case TB_LTR: {
                    // Passing HOR_LTR makes the margin methods compute a horizontal x instead of
                    // returning the top or bottom for the vertical flow.
                    newPoint.x = leftMargin(TextFlow.HOR_LTR);
                    newPoint.y = topMargin(point);
                    break;
                }
                case TB_RTL: {
                    newPoint.x = rightMargin(TextFlow.HOR_LTR);
                    newPoint.y = topMargin(point);
                    break;
                }
                case BT_LTR: {
                    newPoint.x = leftMargin(TextFlow.HOR_LTR);
                    // Bottom-to-top text starts from the bottom edge.
                    newPoint.y = bottomMargin();
                    break;
                }
                default:
                    break;
            }
        }

        Log.logPrintf(3, "Text start position for shape %d:%.2f,%.2f\n", itemBox.drawProps.shapeType, newPoint.x, newPoint.y);
        Log.logPrintf(3, "  Rotation = %.2f\n", rotation());

        return newPoint;
    }

    @Override
    public int verticalAlignment() {
        return itemBox.drawProps.textAlign;
    }

    @Override
    public double textRotation() {

        // Unlike rotation(), the raw drawProps value is returned without scaling or page flow.
        return itemBox.drawProps.rotation;
    }

    @Override
    public double rotation() {
        double rot;
        // The stored value is divided by 65536.0, so 5898240 gives 90.0.
        rot = itemBox.drawProps.getRotation(layout.page.getTextFlow()) / 65536.0;

        return rot;
    }

    @Override
    public boolean ignoreObstructionInBox() {
        // Text inside a drawing item is never blocked by obstructions, whichever box is passed in.
        return true;
    }

    @Override
    public boolean ignoreThisObstruction(LayoutBox ignoreThisBox) {

        return ignoreObstructionInBox();
    }

    @Override
    public boolean isLinkedTextReflowInProgress() {
        return itemBox.isLinkedTextReflowInProgress();
    }

    // Returns the first TextLayout in the text list that extends below the box
    public TextLayout getFirstOverFlowTLayout() {

        // Returns the first layout, in list order, whose line bottom (point y plus the largest
        // descender) passes bottomMargin(); it returns null when there is no list or nothing
        // overflows.
        if (itemBox.drawProps == null || itemBox.drawProps.textList == null) {
            return null;
        }

        Vector tList = itemBox.drawProps.textList;
        double bMargin = bottomMargin();

        for (int i = 0; i < tList.size(); i++) {
            TextLayout tL = (TextLayout) tList.elementAt(i);
            if (tL.point.y + tL.maxLineDescender > bMargin) {
                return tL;
            }
        }

        return null;
    }

    // Remove any overflowing TextLayouts
    public void removeOutPut(double y, DocLayout dl) {
        itemBox.drawProps.removeOutPut(y, dl);
    }

    @Override
    public boolean isInline() {
        boolean inLine = false;
        // itemBox.box must not be null here, whereas bottomMargin checks it before use.
        if (itemBox.box.inlineBox == true) {
            inLine = true;
        }
        return inLine;
    }

    @Override
    public boolean convertPgBrkToLnBrk() {
        // Everything is to convert to line breaks!
        return true;
    }

    @Override
    public boolean isStackedText() {

        // Only vertical flows with vertical type 4 or 5 count as stacked; textStart keeps such
        // text left to right.
        return (getTextFlow().isVertical() && (getTextVerticalType() == 5
                || getTextVerticalType() == 4));
    }

    @Override
    boolean useDocumentLineGrid(DocLayout dl) {
        // The line grid and the character grid both follow the same single drawProps flag.
        return itemBox.drawProps.isUseDocumnetGrid();
    }

    @Override
    boolean useDocumentCharacterGrid(DocLayout dl) {
        return itemBox.drawProps.isUseDocumnetGrid();
    }

    @Override
    boolean useSBDBRules() {
        return itemBox.drawProps.isUseSBDBAdjustRules();
    }

    @Override
    boolean useAdjustedCharPitchForGrid() {
        // Drawing item boxes always use the adjusted character pitch when a grid applies.
        return true;
    }

    @Override
    int contentID() {
        return itemBox.drawProps.contentID;
    }

}
