package com.syvinex.zmps.conversion.layout;

import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import java.util.Vector;

public class TableProperties {

    public int pageOrder = 0; // 0 1 2 - not applicable, down then right, right then down

    public short rowsRequired = 0;
    public int[] printAreaRows;
    public int[] printAreaColumns;

    public boolean printHeadings = false;
    public boolean emptyTable = false;

    private int printAreaStatus = 0;

    public Coords currentDocumentOrigin = new Coords (-1d, -1d);

    private Coords drawingAreaPrinted = new Coords (0d, 0d);
    private Coords drawingAreaPosition = new Coords (0d, 0d);
    private int drawingAreaPages = 0;

    private int adjustHorizontal = 0;
    private int adjustVertical = 0;

    private int drawingTotalPages = 0;

    public Coords rowsMax = new Coords (-1d, -1d);

    public Coords origin;
    public int indent;
    public double maxY;
    public Vector rowList; // Vector [RowProperties]
    public RowProperties row;

    private int pagesWidePrinted = 0;
    private int pagesHighPrinted = 0;
    public int pagesEmitted = 0;

    private Vector pageSizes;
    private int headerRowsHeight = 0;

    private int currentStartRow;
    private int currentEndRow;

    private Coords headerRowsOrigin = new Coords (-1d, -1d);

    private boolean headerRowsVisited = false;

    boolean blankPagesRemain = false;

    private int firstPageNum = -1;
    private Coords firstRowOrigin;

    int maxColumnNumber = 0;
    
    private boolean drawingDoneInWidth;
    private boolean drawingDoneInHeight;

    private boolean headerRowsRepeated = false; // headings from previous pages

    private Coords doPageBreak(DocLayout layout, boolean drawingInProgress, boolean headerRowsRepeated, boolean tableEnd, Coords pageMax, Coords drawMax, double clipY, int pageHeight) {

        int pTopMargin = layout.page.getTopMargin(TextFlow.HOR_LTR);
        int pLeftMargin = layout.page.getLeftMargin();

        boolean drawingPrinted = false;

        boolean suppress = true;
        if (DocLayout.emitter.outputDisabled()) {
            suppress = true;
        } else {
            suppress = false;
        }
        boolean allCellsPrinted = allCellsPrinted();

        boolean startNewPage = true;
        Log.logPrintf(3, "Page break@ %f,%f\n", pageMax.x, pageMax.y);
        Log.logPrintf(3, "Printing Page: %d\n", layout.page.pageCount + 1);

        if (pageHeight <= 0) {
            pageHeight = layout.page.getPrintablePageHeight();
        }

        if (!drawingInProgress) {
            printDrawing(layout, false, false, clipY, pageMax);
        } else {
            boolean horizontalDone = drawingDoneHorizontally(layout.page.getPrintablePageWidth(), pLeftMargin, drawMax);
            if (pageOrder == 2 && horizontalDone && !tableEnd) {
                drawingPrinted = true;
            }
        }

        if (printHeadings && !drawingInProgress) {
            drawBottomBorderAtClipY(layout);
        }

        layout.page.pageEndPrint(layout, true);

        // While a drawing is in progress no page is opened here; printDrawing opens its own pages,
        // except when a right-then-down drawing has finished its width mid-table.
        if (drawingInProgress && !drawingPrinted) {
            startNewPage = false;
        } else if (!hasDrawing(layout) && allCellsPrinted) {
            startNewPage = false;
        } else if (emptyTable && hasDrawing(layout)) {
            DrawingBox dBox = (DrawingBox) layout.nonBehindTextBoxList.elementAt(0);

            if (dBox.box.printed) {
                blankPagesRemain = true;
            }
        }

        if (blankPagesRemain) {
            startNewPage = false;
        }

        // Print area status 3 also stops a new page from being opened.
        if (printAreaStatus == 3) {
            startNewPage = false;
        }

        if (startNewPage && hasDrawing(layout)) {
            DrawingBox dBox = (DrawingBox) layout.nonBehindTextBoxList.elementAt(0);
            if (allCellsPrinted && dBox.box.printed) {
                startNewPage = false;
            }
        }

        if (startNewPage) {
            layout.page.pageStartPrint(layout);
        }

        // Pages are counted only while output is enabled.
        if (suppress == false) {
            pagesEmitted++;
        }
        Coords newPoint = newPagePoint(layout);

        // The new page starts at the first row's x, so columns line up across pages.
        if (firstRowOrigin != null) {
            newPoint.x = firstRowOrigin.x;
        }

        Coords maxCopy = pageMax.copy();

        // The recorded page size excludes the top margin, and also the header rows when they are
        // repeated.
        maxCopy.y -= (double) pTopMargin; // used in pageSizes
        if (headerRowsRepeated) {
            maxCopy.y -= (double) headerRowsHeight;
        }

        pageSizes.addElement(maxCopy);

        return newPoint;
    }

    private Coords newPagePoint(DocLayout layout) {
        // Save point for start of new page
        Coords newPoint = new Coords(layout.page.currentLeftMargin(layout),
                layout.page.getTopMargin(layout.page.getTextFlow()));
        layout.page.setCurrentPoint(layout, newPoint);
        return newPoint;
    }

    public double[] getDrawingExtents(DocLayout layout) {
        Vector list = layout.nonBehindTextBoxList;

// Can be more than one drawing
        if (list == null || list.size() == 0) {
            return null;
        }

        double[] ans = new double[4]; // minX, minY, maxx, maxy
        for (int i = 0; i < list.size(); i++) {
            DrawingBox dBox = (DrawingBox) layout.nonBehindTextBoxList.elementAt(i);
            BoxProperties bProps = dBox.box;

            bProps.draw(layout, true); // Initializes bProps.maxima and minima

            // A zero entry means unset, so a real extent of exactly 0 is replaced by the next
            // drawing's value.
            if (ans[0] == 0d || bProps.minima.x < ans[0]) {
                ans[0] = bProps.minima.x;
            }

            if (ans[1] == 0d || bProps.minima.y < ans[1]) {
                ans[1] = bProps.minima.y;
            }

            // Maxima at or beyond the box's right or bottom offset are left out of the extents.
            if ((ans[2] == 0d || bProps.maxima.x > ans[2])
                    && bProps.maxima.x < bProps.getRightOffset()) {
                ans[2] = bProps.maxima.x;
            }

            if ((ans[3] == 0d || bProps.maxima.y > ans[3])
                    && bProps.maxima.y < bProps.getBottomOffset()) {
                ans[3] = bProps.maxima.y;
            }
        }

        return ans;
    }

    private Coords getPageMaxAllowed(DocLayout layout) {
        TextFlow textFlow = layout.page.getTextFlow();
        int pgWidth = layout.page.getPrintablePageWidth();
        int pgHeight = layout.page.getPrintablePageHeight();

        int pTopMargin = layout.page.getTopMargin(textFlow);
        int pLeftMargin = layout.page.getLeftMargin(textFlow);
        Coords pgMaxCorner = null;

        // For right-to-left text the limit is the left margin, since x runs toward it.
        if (isRTL()) {
            pgMaxCorner = new Coords(pLeftMargin, pTopMargin + pgHeight);
        } else {
            pgMaxCorner = new Coords(pLeftMargin + pgWidth, pTopMargin + pgHeight);
        }
        return pgMaxCorner;
    }

    /**
     * Prints a drawing over multiple pages in the form of tiles. Once the
     * drawing is fully printed its box is marked as printed so that it is not
     * printed on subsequent pages.
     *
     * @return true if a page break was made
     */
    private boolean printDrawing(DocLayout layout, boolean rowDataConsumed,
            boolean tableEnd, double clipAtY, Coords pageMax) {

        boolean done = false,
                pageBreak = false,
                suppressOutput = DocLayout.emitter.outputDisabled(),
                maxXVisited = false,
                centerThisPage = false;
        int blSize = 0,
                pgWidth = 0,
                pgHeight = 0,
                pTopMargin = 0,
                pLeftMargin = 0,
                rlMargins = 0,
                tbMargins = 0,
                stepValX = 0,
                stepValY = 0,
                loopCount = 0,
                pArea = 0,
                nRows;
        TextFlow textFlow;
        double bHeight = 0d,
                bWidth = 0d,
                heightAdjust = 0d;
        Coords bMax = null, bOrigin = null, pageMaxAllowed = null;

        RowProperties row;
        PageProperties tPage;

        tPage = layout.page;
        textFlow = tPage.getTextFlow();
        pgWidth = tPage.getPrintablePageWidth();
        pgHeight = tPage.getPrintablePageHeight();

        pTopMargin = tPage.getTopMargin(textFlow);
        pLeftMargin = tPage.getLeftMargin(textFlow);

        rlMargins = tPage.getRightMargin(textFlow);
        rlMargins += tPage.getLeftMargin(textFlow);

        tbMargins = tPage.getTopMargin(textFlow);
        tbMargins += tPage.getBottomMargin(textFlow);

        stepValX = pgWidth + rlMargins;
        stepValY = pgHeight + tbMargins;

        if (pageOrder == 2 && drawingDoneInWidth) { // 2 right then down
            return false;
        }

        if (clipAtY > 0d) {
            heightAdjust = heightToBottomMargin(clipAtY, layout);
        }

        if (layout.nonBehindTextBoxList != null) {
            blSize = layout.nonBehindTextBoxList.size();
        }
        // Only the last drawing added is handled; with none there is nothing to print.
        if (blSize <= 0) // Process the last entry added only
        {
            return false;
        }

        if (printAreaColumns != null) {
            // The result is a bit set; bit 2 marks a print area between columns.
            pArea = printAreaVisited(-1, -1, maxColumnNumber + 1); // check for print between columns
        }

        DrawingBox dBox = (DrawingBox) layout.nonBehindTextBoxList.elementAt(blSize - 1);
        if (dBox.box.printed) {
            return false; // drawing already printed on previous page(s)
        }

        pageMaxAllowed = getPageMaxAllowed(layout);

        bMax = new Coords(-1d, -1d);
        if (dBox.box.drawing instanceof GroupProperties) {
            bOrigin = dBox.box.getPoint().copy();
            bHeight = dBox.box.drawnHeight();
            bWidth = dBox.box.drawnWidth();

            bMax.x = bOrigin.x + dBox.box.maxima.x;
            bMax.y = bOrigin.y + dBox.box.maxima.y;

            if (drawingTotalPages <= 0) {
                Log.logPrintf(3, "Drawing width = %d height = %d\n", (int) bWidth, (int) bHeight);
                Log.logPrintf(3, "  minX = %f minY = %f\n", dBox.box.minima.x, dBox.box.minima.y);
                Log.logPrintf(3, "  maxX = %f maxy = %f\n", dBox.box.maxima.x, dBox.box.maxima.y);
                drawingTotalPages = getDrawingTotalPages(layout, pgWidth, pgHeight, dBox);
            }
        }

        int pagesSoFar = layout.page.pageCount - firstPageNum;
        int currentRowNum = currentEndRow;

        drawingAreaPages = pagesSoFar;

        double adjustClipX = 0d, adjustAdvanceX = 0d;

        // Clip extra width only when the drawing reaches past the right page limit before row data
        // is consumed, or when a column print area is active (bit 2 of pArea).
        if ((rowDataConsumed == false && dBox.box.maxima.x >= pageMaxAllowed.x)
                || (pArea & 2) != 0) {
            if (pageMaxAllowed.x > pageMax.x)
            {
                adjustClipX = pageMaxAllowed.x - pageMax.x;
            }
        }
        // The advance per horizontal step is reduced by the same clip amount only when the drawing
        // really extends past the right limit.
        if (dBox.box.maxima.x >= pageMaxAllowed.x) {
            adjustAdvanceX = adjustClipX;
        }

        while (done == false) {
            // The loop is capped at 25 passes; past that the drawing is marked printed so later
            // pages skip it, and true is returned as if a page break was made.
            if (++loopCount > 25) {
                Log.logPrintf(1, "Too many loops in printDrawing! Aborting XLS drawing...\n");
                dBox.box.printed = true; // Probably best to desist
                return true;
            }

            if (rowDataConsumed == true && centerThisPage
                    == true) {
                centerPage(-1, -1, layout);
                centerThisPage = false;
            }

            // Offsets are the negative of the area already printed, so each pass shifts the
            // drawing up and left by the part already emitted on earlier tiles.
            int tX = (int) (0d - drawingAreaPrinted.x),
                    tY = (int) (0d - drawingAreaPrinted.y);

            // On the first tile, a horizontal offset smaller than one page width is dropped,
            // unless a print area starts after column 0.
            if ((Math.abs(tX)) < pgWidth && drawingAreaPages <= 0 && (printAreaColumns == null || printAreaColumns[0] == 0)) {
                tX = 0;
            }

            // Same rule vertically: on the first tile a small offset is dropped only when the
            // print area starts at row 0 or there is none.
            if ((Math.abs(tY)) < pgHeight && drawingAreaPages <= 0) {
                int firstRowNum = 0;

                if (printAreaRows != null) {
                    firstRowNum = printAreaRows[0];
                }
                if (firstRowNum == 0) {
                    tY = 0;
                }
            }

            if (dBox.box.printed == false) {
                layout.page.drawingAreaPrinted = new Coords(tX + adjustHorizontal, tY + adjustVertical);
                DocLayout.emitter.gsave();

                boolean columnHeader = false;

                if (printHeadings && loopCount > 1) {
                    columnHeader = true;
                } else if (rowDataConsumed && printHeadings && loopCount >= 1) {
                    columnHeader = true;
                }

                if (printHeadings && rowDataConsumed == true) {
                    Coords startPoint = pageMax.copy();

                    if (loopCount > 1) {
                        startPoint = origin.copy();

                        if (rowList != null) {
                            row = (RowProperties) rowList.firstElement();
                            startPoint.y += row.actualHeight;
                        }
                    }

                    // Remaining drawing height below the current offset, plus the vertical adjust;
                    // if that is a full page or more, 0 is passed so row headings are not limited
                    // by the drawing.
                    double drawingBytes = bHeight - (double) Math.abs(tY);

                    drawingBytes += setVerticalAdjust();

                    // drawing bigger than page
                    if (drawingBytes >= pgHeight) {

                        drawingBytes = 0d;
                    }

                    int rowsProduced = printRowHeadings(startPoint, currentRowNum, currentEndRow, drawingBytes);
                    currentRowNum += rowsProduced;

                }

                // clipPage may return a different height for this page; it is used for the rest of
                // this pass and reset to the printable height near the end of the loop.
                int newPageHeight = clipPage(layout, rowDataConsumed, columnHeader, adjustClipX, clipAtY, layout.page.pageCount + 1);
                if (newPageHeight != pgHeight) {
                    pgHeight = newPageHeight;
                }

                if (suppressOutput == false) {
                    dBox.box.draw(layout, tX + adjustHorizontal, tY + adjustVertical);
                }
                DocLayout.emitter.grestore();
                drawingAreaPages++;

                if (rowDataConsumed == true) {
                    Coords drawMax = pageMax.copy();

                    if (dBox.box.maxima.x > rowsMax.x) {
                        // Width still to show, measured from the drawing's current position; on
                        // the first tile of a drawing reaching the page edge, only the part from
                        // its left edge to the right limit counts.
                        double span = dBox.box.maxima.x - drawingAreaPosition.x;
                        double maxX = pLeftMargin + pgWidth;

                        if (drawingAreaPosition.x == 0d && (dBox.box.maxima.x + bWidth >= maxX)) {
                            span = maxX - dBox.box.minima.x;
                        }

                        if (span >= pgWidth) {
                            drawMax.x = pgWidth;
                        } else {
                            drawMax.x = span;
                        }
                    }

                    if (dBox.box.maxima.y > rowsMax.y) {
                        double span = dBox.box.maxima.y - drawingAreaPosition.y;
                        double maxY = pTopMargin + pgHeight;

                        if (drawingAreaPosition.y == 0d && (dBox.box.maxima.y + bHeight >= maxY)) {
                            span = maxY - dBox.box.minima.y;
                        }

                        // Vertical span is capped at a page less the repeated header rows, then
                        // shifted down by the top margin because pageMax is in page coordinates.
                        if (span >= pgHeight - headerRowsHeight) {
                            drawMax.y = pgHeight - headerRowsHeight;
                        } else {
                            drawMax.y = span;
                        }

                        drawMax.y += pTopMargin;
                    }

                    // The page break is told a drawing is in progress, so doPageBreak does not
                    // call printDrawing again and does not start a new page unless the
                    // right-then-down drawing has finished its width.
                    doPageBreak(layout, true, false, tableEnd, drawMax, bMax, -1d, pgHeight);
                    pageBreak = true;

                    if (centerOnPage()) {
                        centerThisPage = true;
                    }
                }
            }

            boolean stepX = false, stepY = false;

            double drawnHeight = pgHeight;

            adjustHorizontal = (int) setHorizontalAdjust();
            adjustVertical = (int) setVerticalAdjust();

            switch (pageOrder) {
                case 1: // down then right
                    // Down then right: if the first tile of a drawing shorter than a page is cut
                    // by clipAtY, only the page height below the drawing's top counts as printed.
                    if (drawingAreaPrinted.y == 0d && bHeight < (double) pgHeight
                            && clipAtY > 0d && (dBox.box.minima.y + bHeight) > clipAtY) {
                        drawnHeight = pgHeight - dBox.box.minima.y; // Page height less any drawing location already printed above bottom margin
                    }

                    stepY = true;
                    if ((drawingAreaPrinted.y + drawnHeight + pTopMargin) >= bMax.y) {
                        nRows = 0;

                        if (rowList != null) {
                            nRows = rowList.size();
                        }
                        // An empty table, or a first-row table already printed at least one page
                        // wide, moves right once the column is done, but only while still at the
                        // left edge.
                        if ((emptyTable || currentStartRow == 1 && pagesWidePrinted >= 1) && drawingAreaPrinted.x == 0d) {
                            stepX = true;
                        }
                        // When the column reaches the drawing's bottom and no rows remain, the
                        // vertical state resets and the next step goes right.
                        if (rowDataConsumed == true || currentRowNum == rowsRequired || currentRowNum >= nRows || stepX) {
                            currentDocumentOrigin.y = origin.y;

                            drawingAreaPrinted.y = 0d;
                            drawingAreaPosition.y = 0d;
                            stepY = false;
                            stepX = true;

                            drawingDoneInHeight = true;
                        } else {
                            stepX = false;
                        }
                    }
                    break;
                case 2: // right then down
                    stepX = true;
                    // Right then down: when a row of tiles reaches the drawing's right edge, go
                    // back to the left; in mid-table stop here and resume later, otherwise stop
                    // only when the bottom is reached too.
                    if ((drawingAreaPrinted.x + pgWidth + pLeftMargin) >= bMax.x) {
                        maxXVisited = true;

                        currentDocumentOrigin.x = origin.x;

                        drawingAreaPrinted.x = 0d;
                        drawingAreaPosition.x = 0d;
                        stepY = true;
                        stepX = false;

                        if (tableEnd == false) { // still in middle of table
                            done = true;
                            drawingDoneInWidth = true;
                        } else if ((drawingAreaPrinted.y + pgHeight + tPage.getTopMargin(textFlow))
                                >= bMax.y) {
                            done = true;
                            drawingDoneInHeight = true;

                            dBox.box.printed = true;
                        }
                    }
                    break;
            }

            if (stepX) {
                if (isRTL()) {
                    currentDocumentOrigin.x -= (double) stepValX;
                } else {
                    currentDocumentOrigin.x += (double) stepValX;
                }

                // Horizontal advance is page width less the clip adjustment, not the drawn height
                // used vertically.
                drawingAreaPrinted.x += pgWidth - adjustAdvanceX; // not drawnHeight
                if ((origin.x + drawingAreaPrinted.x) >= dBox.box.minima.x) {
                    double span = pgWidth;

                    // The first step that reaches the drawing sets its position to its left edge
                    // and counts only the part of the page right of it, e.g. margin 50, width 500,
                    // minX 200 gives 350.
                    if (drawingAreaPosition.x == 0d) {
                        drawingAreaPosition.x = dBox.box.minima.x;
                        span = pLeftMargin + pgWidth - dBox.box.minima.x;
                    }

                    if (drawingAreaPosition.x < dBox.box.maxima.x) {
                        drawingAreaPosition.x += span;

                        // Position is capped at the drawing's right edge so later spans do not run
                        // past it.
                        if (drawingAreaPosition.x > dBox.box.maxima.x) {
                            drawingAreaPosition.x = dBox.box.maxima.x;
                        }
                    }
                }

                double width = bWidth + (dBox.box.minima.x - pLeftMargin);
                double visibleWidth = width;

                // With a negative left edge only the part right of 0 is visible, e.g. maxX 300,
                // minX -100 gives 200.
                if (dBox.box.minima.x < 0d) {
                    visibleWidth = dBox.box.maxima.x + dBox.box.minima.x;
                }

                // A drawing is complete only after its full height and then its full width are
                // covered.
                if (drawingDoneInHeight && (drawingAreaPrinted.x >= width
                        || drawingAreaPrinted.x >= visibleWidth)) {
                    done = true;
                    drawingAreaPages = drawingTotalPages;
                    dBox.box.printed = true;
                }

                // Pages wide are counted only with row data, before the right edge is reached, and
                // when the drawing runs below the rows.
                if (rowDataConsumed == true && maxXVisited == false && bMax.y > rowsMax.y) {
                    pagesWidePrinted++;
                }
            }

            if (stepY) {
                double adjust = heightAdjust;

                // A vertical step advances by a page less the bottom-margin clip, the repeated
                // header rows and the heading adjust; the clip applies to the first step only.
                if (headerRowsRepeated == true) {
                    adjust += headerRowsHeight;
                }

                if (printHeadings) {
                    adjust += setVerticalAdjust();
                }

                currentDocumentOrigin.y += (double) stepValY;

                drawingAreaPrinted.y += pgHeight - adjust;

                if ((origin.y + drawingAreaPrinted.y) >= dBox.box.minima.y) {
                    double span = pgHeight - adjust;

                    if (drawingAreaPosition.y == 0d) {
                        drawingAreaPosition.y = dBox.box.minima.y;
                        // The first vertical step that reaches the drawing counts only the page
                        // area below its top edge.
                        span = pTopMargin + pgHeight - dBox.box.minima.y;
                    }

                    if (drawingAreaPosition.y < dBox.box.maxima.y) {
                        drawingAreaPosition.y += span;

                        if (drawingAreaPosition.y > dBox.box.maxima.y) {
                            drawingAreaPosition.y = dBox.box.maxima.y;
                        }
                    }
                }

                heightAdjust = 0d;

                if (rowDataConsumed == true) {
                    pagesHighPrinted++;
                }
            }

            // Once the origin has moved down, later tiles are shifted by the header row height if
            // header rows start at the current row or were already visited.
            if (currentDocumentOrigin.y != origin.y) {
                row = null;

                if (rowList != null) {
                    row = (RowProperties) rowList.elementAt(indent);
                }

                if ((row != null && headerRowsOrigin.y == row.corner.y)
                        || headerRowsVisited == true) {
                    adjustVertical += headerRowsHeight;
                }
            }

            // Without consumed row data only one pass is made; the remaining tiles come from later
            // calls.
            if (rowDataConsumed == false) {
                done = true;
            }

            pgHeight = layout.page.getPrintablePageHeight();

            // With row data, the drawing ends when the planned page count is reached and
            // drawingConsumed agrees.
            if (rowDataConsumed == true && drawingTotalPages == layout.page.pageCount && drawingConsumed(layout, drawingAreaPages)) {
                done = true;
                dBox.box.printed = true;
            }

            // A column print area set during this call is flagged in bit 2 so the row-limit check
            // below takes effect.
            if (pArea == 0 && printAreaColumns != null) {
                if (rowDataConsumed == true && printAreaColumns[1] > 0) // printArea just set
                {
                    pArea |= 2;
                }
            }

            if (done == false && rowDataConsumed == true && (pArea & 2) != 0) {
                int pAreaLastRow = -1;

                if (printAreaRows != null) {
                    pAreaLastRow = printAreaRows[1];
                }

                // Printing stops after the last print-area row has been emitted (end row is one
                // past it).
                if (currentEndRow == pAreaLastRow + 1)
                {
                    done = true;
                    dBox.box.printed = true;
                }
            }

// Empty table, just the row to print
            if (done == false && emptyTable && printAreaRows != null && rowList != null) {
                row = (RowProperties) rowList.elementAt(0);

                nRows = printAreaRows[1] - printAreaRows[0] + 1;
                // In an empty table the height is nRows times the first row's height, with a small
                // margin for rounding, e.g. rows 2 to 4 at 20 give 59.9999.
                double limitY = ((double) nRows * row.height) - 0.0001d; // precision
                if (row.height > 0d && drawingAreaPrinted.y >= limitY) {
                    done = true;
                    dBox.box.printed = true;
                }
            }

            // A new page is opened only when tiles remain and the box is not marked printed.
            if (done == false) // drawing occupies more than one page and there is more drawing to print
            {
                if (dBox.box.printed == false) {
                    layout.page.pageStartPrint(layout);
                }
            }
        }
        return pageBreak;
    }

}
