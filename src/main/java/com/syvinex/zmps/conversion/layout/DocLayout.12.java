package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.emitterapi.IDocLayout;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

public class DocLayout implements IDocLayout {

    float previousLineHeight, prevMaxDescender;
    boolean pageBreak;
    public boolean tabPending;
    boolean autoHyphenate = false;
    int consecutiveHyphenLimit = 1;
    boolean doNotHyphenateCaps = false;
    int hyphenationZone = 360;
    public PageLayout page;
    public ParagraphProperties paragraph;
    public TextProperties textProps;
    public short state;
    public DocumentState docState;
    public Vector tableList;
    Vector objectList;
    LayoutBox horObstruction = null;
    LayoutBox vertObstruction = null;
    public ParagraphProperties prevParagraph;
    int forcePgBreakContentID = -1;
    PageContent replayRequesterContent;
    private ParagraphProperties[] paraStack = new ParagraphProperties[1000];
    private int paraStackPointer = 0;
    public boolean multiPass = true;
    public Hashtable pageContentTable;
    public boolean discardTextInProgress = false;
    int pageBreakTextLayoutID = 0;
    boolean useHTMLParagraphAutoSpacing = true;
    private boolean pageBreakPending;

    boolean hasNonEmittedText(Vector layoutList) {
        if (layoutList != null) {
            for (int i = 0; i < layoutList.size(); i++) {
                TextLayout text = (TextLayout) layoutList.elementAt(i);
                if (text.emitted == false) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setAutoHyphenate(boolean autoHyphenate) {
        this.autoHyphenate = autoHyphenate;
    }

    public void setConsecutiveHyphenLimit(int consecutiveHyphenLimit) {
        this.consecutiveHyphenLimit = consecutiveHyphenLimit;
    }

    public void setDoNotHyphenateCaps(boolean doNotHyphenateCaps) {
        this.doNotHyphenateCaps = doNotHyphenateCaps;
    }

    public void setHyphenationZone(int hyphenationZone) {
        this.hyphenationZone = hyphenationZone;
    }

    private int setLayoutBoxesReferenceType(boolean pgBreak) {
        int replayRequestFromBox;
        Vector currentParaBoxes = new Vector();
        if (replayRequesterContent != null) {
            if (replayRequesterContent.para != null) {
                // A requester from the paragraph now being laid out is cleared, so the replay it
                // asked for is not requested again.
                if (replayRequesterContent.para.contentID == paragraph.contentID) {
                    replayRequesterContent = null;
                }
            }
        }
        replayRequestFromBox = setBoxReferenceType(pgBreak, currentNonBehindTextBoxList(), currentParaBoxes);
        // Any replay request from a behind-text box is raised to code 2, whatever the other list
        // returned.
        if (setBoxReferenceType(pgBreak, currentBehindTextBoxList(), currentParaBoxes) > 0) {
            replayRequestFromBox = 2;
        }

        // When replay is requested, all type-4 boxes of this paragraph are set to type 1,
        // overriding the types chosen in the pass.
        if (replayRequestFromBox > 0) {
            int size = currentParaBoxes.size();
            for (int i = 0; i < size; i++) {
                BoxProperties box = (BoxProperties) currentParaBoxes.elementAt(i);
                box.refType = 1;
            }
        }
        currentParaBoxes.removeAllElements();
        // no paragraph replay is requested while a page break is pending
        if (pageBreakPending) {
            replayRequestFromBox = 0;
        }
        return replayRequestFromBox;
    }

    private int setBoxReferenceType(boolean pgBreak, Vector boxList, Vector currentParaBoxes) {
        int replayRequestFromBox = 0;
        int i = 0;
        if (boxList == null) {
            return 0;
        }
        int size = boxList.size();
        double paraEndY = paragraph.endPoint.y;
        boolean currentcellSpansPages = checkIfCurrentBoxSpansPages();
        // When the paragraph runs past a page or column break, its end is taken as the page
        // bottom, so every box below its origin on this page counts as inside it.
        if (pgBreak || paragraph.paraSpansColBreak) {
            paraEndY = page.getPageMaxY();
        }
        for (i = 0; i < size; i++) {
            LayoutBox lBox = (LayoutBox) boxList.elementAt(i);
            if (lBox instanceof DrawingBox) {
                BoxProperties thisBox = (BoxProperties) ((DrawingBox) lBox).box;
                // Only non-inline boxes anchored to the current paragraph are considered; boxes of
                // other paragraphs keep their reference type.
                if (thisBox.paracontentID == paragraph.contentID && thisBox.getboxLayoutType() != BoxLayoutType.IN_LINE) {
                    if (pgBreak || currentcellSpansPages) {
                        // Across a page break or a cell continuing onto another page, boxes from
                        // the text layout at or after the break point belong to the next page and
                        // are skipped here.
                        if (thisBox.textlayoutID >= pageBreakTextLayoutID) {
                            continue;
                        }
                    }
                    int currentReplay = 0;
                    if (thisBox.getboxLayoutType() != BoxLayoutType.BEHINDTEXT && thisBox.getboxLayoutType() != BoxLayoutType.INFRONTOFTEXT) {
                        if (thisBox.refType == 4) {
                            currentParaBoxes.addElement(thisBox);
                            // A box placed above or left of the paragraph origin, or with a
                            // negative offset, cannot be anchored to the paragraph; it is reset to
                            // type 0 and requests replay code 2.
                            if (thisBox.getPoint().y < paragraph.paraOrigin.y || thisBox.getPoint().x < paragraph.paraOrigin.x || thisBox.getTopOffset() < 0 || thisBox.getLeftOffset() < 0) {
                                thisBox.refType = 0;
                                currentReplay = 2;
                                // In multi-column layout a box right of the current column's right
                                // margin is given type 2 instead.
                                if (page.numColumns > 1) {
                                    if (thisBox.getPoint().x > page.currentRightMargin(this)) {
                                        thisBox.refType = 2;
                                    }
                                }
                            } else if (thisBox.getTopOffset() > 0 && thisBox.tmpPosLock) {
                                thisBox.refType = 1;
                            } else if (thisBox.getPoint().y >= paragraph.paraOrigin.y && thisBox.getPoint().y < paraEndY) {
                                thisBox.refType = 1;
                                // before version 2016 a box at the paragraph top requests replay code 2,
                                // otherwise replay code 1
                                if (thisBox.getPoint().y == paragraph.paraOrigin.y && ApplicationInfo.version < 2016) {
                                    currentReplay = 2;
                                } else {
                                    currentReplay = 1;
                                }
                                if (page.numColumns > 1) {
                                    if (thisBox.getPoint().x > page.currentRightMargin(this)) {
                                        thisBox.refType = 2;
                                        // A box pushed into a later column does not request a
                                        // replay of this paragraph.
                                        currentReplay = 0;
                                    }
                                }
                            } else if (thisBox.getPoint().y > paraEndY) {
                                thisBox.refType = 2;
                            }
                        }
                    } else {
                        thisBox.refType = 2;
                    }
                    if (thisBox.isWaterMark()) // watermarks always keep reference type 1
                    {
                        thisBox.refType = 1;
                    }
                    // The result is the largest replay code seen in the list, 0 to 2.
                    if (currentReplay > replayRequestFromBox) {
                        replayRequestFromBox = currentReplay;
                    }
                    // Once any box has requested replay, each later matching box overwrites the
                    // requester, so the last such box in the list is recorded.
                    if (replayRequestFromBox > 0) {
                        replayRequesterContent = new PageContent(thisBox.contentID, state, pageContentTable.size(), paragraph, textProps, lBox);
                    }
                }
            }
        }
        return replayRequestFromBox;
    }

    private boolean checkIfCurrentBoxSpansPages() {
        // True only inside a table cell whose process-text state is set, meaning its content
        // continued from a break.
        if (currentTable() != null && currentTableCellBox() != null) {
            if (currentTableCellBox().cell.getProcessTextState() != null) {
                return true;
            }
        }
        return false;
    }

    private void paragraphPush() {
        // Fixed capacity of 1000 entries; a push beyond that throws
        // ArrayIndexOutOfBoundsException, since only pop checks its bound.
        paraStack[paraStackPointer++] = paragraph;
    }

    private void paragraphPop() {
        if (paraStackPointer <= 0) {
            throw new ConversionException("Paragraph stack underflow ! Check boxStart(),boxEnd() calls.");
        }
        // Pre-decrement pairs with the post-increment in push, so the pointer always names the
        // next free slot.
        paragraph = paraStack[--paraStackPointer];
    }

    public void clearTableList() {
        if (tableList != null) {
            tableList.removeAllElements();
        }
    }

    /**
     * tableStart()
     * Pushes a new table on the top of the current / document table stack
     *
     * @param props TableProperties (by reference)
     */
    public void tableStart(TableProperties props) {

        props.contentComplete = false;

        // A deferred page break is taken here only at the top level, outside any layout box, and
        // is then cleared.
        if (pageBreakPending && currentLayoutBox() == null) {
            page.columnPageBreak(this, page.Height, null, page.CurrentX, page.CurrentY);
            pageBreakPending = false;
        }

        if (prevParagraph != null && (prevParagraph.autoAfter == true && useHTMLParagraphAutoSpacing)) {
            // HTML auto spacing after a paragraph is fixed at 280 twips; the cursor moves down by
            // 280 minus the space the previous paragraph already added, e.g. 280 - 200 = 80.
            int spaceAfter = 2 * 140;
            int spaceDifference = spaceAfter - prevParagraph.currentSpaceAfter(false);
            page.setCurrentPoint(this, new Coords(page.CurrentX, page.CurrentY + spaceDifference));
        }

        // A forced break applies to every table whose content ID is at or after the recorded one;
        // -1 means none is pending.
        if (forcePgBreakContentID != -1 && forcePgBreakContentID <= props.contentID) {
            page.columnPageBreak(this, page.Height, null, page.CurrentX, page.CurrentY);
            props.resetState();
        }

        TableProperties tableProps = props;

        // If there is already a current table, mark this one as nested within it
        if (currentTable() != null) {
            if (!tableProps.incrementalPrinting) {
                props.nested = true;
            }
        }

        // A table continued from an earlier page is laid out on a prepared copy, so later field
        // changes go to the copy, not props.
        if (tableProps.isContinued(page)) {
            tableProps = tableProps.prepAndGetCopiedInstance(this);
        }

        discardTextInProgress = false;

        pageBreak = false;

        state = 4;
        storePageContent(tableProps, tableProps.contentID, state);

        tableProps.cellNum = 0;
        tableProps.rowNum = 0;
        tableProps.actualHeight = 0;
        tableProps.actualWidth = 0;
        tableProps.parent = currentLayoutBox();
        tableProps.dLayout = this;

        if (tableProps.xlsTable) {
            Coords newPoint = new Coords(page.getLeftMargin(TextFlow.HOR_LTR), page.getTopMargin(TextFlow.HOR_LTR));
            page.setCurrentPoint(this, newPoint);
            prevMaxDescender = 0;
            for (int i = 0; i < tableProps.merges.length; i++) {
                if (tableProps.merges[i] != null) {
                    tableProps.merges[i].height = 0;
                    tableProps.merges[i].adjust = 0;
                    tableProps.merges[i].originHeight = 0;
                }
            }
        }

        Vector tList = currentTableList();

        tableProps.storeState(this);

        // Inline tables (no wrap, not a frame, or drop-cap frames) and tables with no row yet are
        // positioned from the current point; wrapped tables and frames keep their stored origin
        // and are locked there.
        if (tableProps.wrapCode == 0 && (!tableProps.isFrame || tableProps.dropCapFrame) || tableProps.row == null) {
            tableProps.resetState();
            tableProps.setTablePosition(this);
            tableProps.origin = new Coords(tableProps.xCorner, tableProps.yCorner);
        } else {
            tableProps.posLocked = true;
            tableProps.xCorner = tableProps.origin.x;
            tableProps.yCorner = tableProps.origin.y;
            tableProps.xPos = tableProps.origin.x;
            tableProps.yPos = tableProps.origin.y;
        }

        // Finding stored content for this ID means the table is being replayed, so its layout
        // state is reset.
        if (multiPass) {
            PageContent content = (PageContent) pageContentTable.get(new Integer(tableProps.contentID));
            if (content != null) {
                tableProps.resetState();
            }
        }

        boolean newTable = true;
        // An incremental table already in the list is another pass over the same table; it is
        // counted but not added or appended again.
        if (tableProps.incrementalPrinting && tList.size() > 0) {
            tableProps.passCount++;
            newTable = false;
        } else {
            tList.addElement(tableProps);
        }

        suppressEmitter(true); //suppress any text inside the table until row/cell is started

        page.lineCount++;
        LayoutBox tBox = new TableBox(tableProps);
        if (newTable) {
            activeAppend(tBox);
        }
        // Wrapped tables and non-drop-cap frames obstruct text flow, so they join the object list,
        // kept sorted by the comparator.
        if (tableProps.wrapCode != 0 || (tableProps.isFrame && !tableProps.dropCapFrame)) {
            objectList.addElement(tBox);
            Collections.sort(objectList, new LayoutBoxComparator());
        }
        Log.logPrintf(3, "Table start (%.3f,%.3f):%d\n", tableProps.xPos, tableProps.yPos, tableProps.contentID);
    }

    /**
     * tableEnd()
     * Draws the table on the page and removes the table from the document table object stack
     */
    public void tableEnd(int endID) {
        state = 5;
        Vector tList = currentTableList();
        int pos = tList.size() - 1;

        if (pos >= 0) {
            TableProperties table = (TableProperties) tList.elementAt(pos);
            table.endContentID = endID;

            // With cell spacing, the spacing and any drawable bottom row border are added below
            // the last row.
            if (table.row.cellSpacing != 0) {
                table.actualHeight += table.row.cellSpacing;
                table.yCorner += table.row.cellSpacing;
                if (table.row.borders.drawable(2)) {
                    table.actualHeight += table.row.borders.getPatternWidthTwips(2);
                    table.yCorner += table.row.borders.getPatternWidthTwips(2);
                }
            }

            boolean discard = table.drawTable(this);

            // When drawTable discards the table, the state changes that follow are skipped.
            if (discard) {
                return;
            }

            if (table.dropCapFrame && table.wrapCode == 0) {
                table.remove(objectList, false, false, false); //remove from list as a obstruction
            }
            if (prevMaxDescender <= 0.0f) {
                prevMaxDescender = textProps.maxDescender;
            }

            if (!table.incrementalPrinting) {
                activeRemove();
            }
            // Wrapping tables and frames restore the state saved at start, so text continues
            // beside them; otherwise the cursor moves below the table and its widest bottom
            // border.
            if (table.wrapCode != 0 || (table.isFrame && !table.dropCapFrame && !table.boxInLineWithFrame)) {
                table.restoreState(this);
            } else {
                page.saveY = table.yCorner + table.maxBBLWidth;
                page.saveX = page.currentLeftMargin(this);
                page.setCurrentPoint(this, new Coords(page.saveX, page.saveY));
                //force a new paragraph ie. begin on new line after table
                prevParagraph = null;
                prevMaxDescender = 0;
            }
            if (table.nested && (table.nestedBreaksAcrossColPage || table.wrapCode == 0) && table.parent != null) {
                if (table.parent.tableRef() != null) {
                    table.parent.tableRef().updateCellLineCount();
                }
            }
            // A requested replay returns early; contentComplete stays false.
            if (table.replayTable(this)) {
                return;
            }

            table.setCellHeightsVertFlow(null, -1, this, true);

            if (table.incrementalPrinting) {
                // Incremental tables repeat their rows until every cell is visited; only then is
                // the table box removed.
                if (!table.allCellsVisited()) {
                    table.repeatSendAllRows = true;
                    table.resetState();
                } else {
                    activeRemove();
                    table.repeatSendAllRows = false;
                }
            }
            table.contentComplete = true;
        }
        Log.logPrintf(3, "Table end (%.3f,%.3f)\n", page.saveX, page.saveY);
    }

    public void rowStart(RowProperties props) {
        TableProperties table = currentTable();

        if (table == null) {
            throw new ConversionException("No current table during rowStart()");
        }
        if (table.incrementalPrinting) {
            table.preProcessIncrementalRow(props);
            ContentBuffer.discardBefore(props.contentID);
        }

        // In a continued table, rows before the replay point are skipped by seeking the content
        // buffer forward, except header rows, which are repeated.
        if (table.isContinued(page)) {
            if (!props.tableHeaderActive(table)) {
                if (table.replayRowStartID > props.contentID) {
                    ContentBuffer.seek(table.replayRowStartID);
                    return;
                }
            }
        }
        storePageContent(props, props.contentID, (short) 12);

        pageBreak = false;
        Log.logPrintf(3, "Row start...\n");

        table.rowNum++;
        table.maxBBLWidth = 0;
        table.row = new RowProperties(props);
        table.row.actualWidth = 0;
        table.alignment = table.row.alignment;

        if (table.rowList == null) {
            table.rowList = new Vector();
        }

        table.addRow(table.row);

        table.cellNum = 0;
        state = 12;
    }

    /**
     * rowEnd()
     * Update the row details
     *
     */
    public void rowEnd(int contentID) {
        TableProperties table = currentTable();
        if (table == null) {
            throw new ConversionException("No current table during rowEnd()");
        }
        table.haltRowParsing = 0;
        // The pending row is dropped from the row list and not drawn or measured.
        if (table.nested && table.nestedBreaksAcrossColPage) {
            // nested rows of a table that breaks across columns/pages are not drawn here
            table.rowList.remove(table.rowList.size() - 1);
            return;
        }

        if (table.row.width > 0 && table.row.width != table.row.actualWidth) {
            Log.logPrintf(3, "Table row width mismatch, defined=%f actual=%f\n", table.row.width, table.row.actualWidth);
        }
        boolean discard = table.drawRow(this, table.row);
        if (!discard) {
            Vector tList = currentTableList();
            int pos = tList.size() - 1;
            table.actualHeight += table.row.actualHeight;
            table.yCorner += table.row.actualHeight;
            if (table.row.cellSpacing != 0) {
                int extraHeight = 0;
                // With cell spacing, the first row adds its top border and one spacing; later rows
                // add only their bottom border width.
                if (table.rowNum == 1) {
                    if (table.row.borders.drawable(0)) {
                        extraHeight += table.row.maxCellBorderWidthTwips;
                    }
                } else {
                    if (table.row.borders.drawable(2)) {
                        extraHeight += table.row.maxCellBorderWidthTwips;
                    }
                }
                if (table.rowNum == 1) {
                    extraHeight += table.row.cellSpacing;
                }
                table.actualHeight += extraHeight;
                table.yCorner += extraHeight;
            }
            table.xCorner = table.origin.x - table.leftMargin;
            // Table width is the widest row seen so far.
            table.actualWidth = table.actualWidth > table.row.actualWidth ? table.actualWidth : table.row.actualWidth;

            if (pos >= 0) {
                table.updateTableList(tList, pos);
            }

            Log.logPrintf(3, "Row end...\n");
            state = 13;
        }
    }

    /**
     * cellStart()
     *
     * @param props CellProperties (by reference)
     */
    public void cellStart(CellProperties props) {
        TableProperties table = currentTable();
        if (table == null) {
            return;
        }

        if (table.incrementalPrinting) {
            short columnNum = table.cellNum;
            props.tableRef = table;
            columnNum++;
            // Cells done in an earlier pass are skipped; bit 1 of haltRowParsing marks the row as
            // partly skipped.
            if (table.cellVisited(columnNum)) //in replay,some cells have been processed
            {
                table.haltRowParsing |= 1;
                table.cellNum++;
                return;
            }
            if (table.cellNum > 0 && props.horizontalPageBreak(this, table)) {
                boolean exit = true;
                table.cellNum++;
                // When the break falls past the required columns and text mode bit 2 is set,
                // processing continues; otherwise bits 1 and 2 halt parsing of the row.
                if (table.cellNum > table.columnsRequired && (props.textMode & 2) != 0) {
                    exit = false;
                }
                if (exit) {
                    table.haltRowParsing |= 1;
                    table.haltRowParsing |= 2;
                    return;
                }
            }
            table.haltRowParsing = 0;
        }

        // limit the cell width to the printable page width
        if (table.pageOrder != 0) {
            if (props.width > page.getPrintablePageWidth() && !props.isParentPlaceholder(table)) {
                props.width = page.getPrintablePageWidth();
            }
            if (props.mergeChildWidth > page.getPrintablePageWidth()) {
                props.mergeChildWidth = page.getPrintablePageWidth();
            }
        }

        CellProperties newCell = new CellProperties(this, props, table);

        // compensate for any borders at the top of the cell
        if (newCell.borders.getWidth(0) > 0 && !table.xlsTable) {
            newCell.topMargin += newCell.borders.getPatternWidthTwips(0);
        }
        // track the widest bottom border of the row's cells
        if (newCell.borders.getWidth(2) != 0.0) {
            if (newCell.borders.getPatternWidthTwips(2) > table.maxBBLWidth) {
                table.maxBBLWidth = newCell.borders.getPatternWidthTwips(2);
            }
        }

        boolean firstCellThisRow = false;
        if (table.incrementalPrinting && (table.row.cellList == null || table.row.cellList.size() == 0)) {
            firstCellThisRow = true;
        }

        // Row corner and margins are computed only for the first cell of a row.
        if (table.cellNum == 0 || firstCellThisRow) {
            if (table.rowNum >= 1) {
                boolean invadeMargin = (ApplicationInfo.isWord()) && !page.snapToGrid(null, null, null);
                if (invadeMargin && table.rowNum == 1) {
                    table.leftMargin = newCell.leftMargin - table.row.widthIndent;
                }
                if (!table.isRTL()) {
                    if (invadeMargin && table.parent == null && table.rowNum >= 2 && table.row.widthIndent != 0) {
                        table.leftMargin = newCell.leftMargin - table.row.widthIndent;
                        table.xPos = table.saveCurrentPoint.x;
                        table.xCorner = table.xPos - table.leftMargin;
                    }
                }
                if (table.rowNum == 1) {
                    table.xCorner = table.xPos - table.leftMargin;
                    // nested table: keep the row corner x from being less than the parent cell origin
                    if (table.nested && table.parent != null && table.xCorner < table.parent.origin().x) {
                        table.xCorner += table.leftMargin;
                        table.leftMargin = 0;
                    }
                }
            }
            table.row.corner = new Coords(table.xCorner, table.yCorner);
            Log.logPrintf(3, "Row corner (%.3f,%.3f)\n", table.xCorner, table.yCorner);
        } else {
            if (table.rowNum == 1) {
                previousLineHeight = table.saveLineHeight;
                prevMaxDescender = table.saveMaxDescender;
            }
        }
        // Clears the descender just restored, so every cell starts with no previous descender.
        prevMaxDescender = 0;
        prevParagraph = null;
        tabPending = false;
        horObstruction = null;
        vertObstruction = null;
        setAsianCompressionAdjust(0);
        resetLineStartState(null);

        if (newCell.mergePosition == 1) {
            table.merges[newCell.mergeID].startCornerY = table.yCorner;
        }

        table.cellNum++;

        Coords point = newCell.startPoint(false, prevMaxDescender, false);
        page.setCurrentPoint(this, point);
        table.xPos = point.x;
        table.yPos = point.y;

        if (newCell.topMargin > table.row.maxTM) {
            table.row.maxTM = newCell.topMargin;
        }
        if (newCell.bottomMargin > table.row.maxBM) {
            table.row.maxBM = newCell.bottomMargin;
        }

        newCell.lineCount = 0; //reset line count for cell
        if (table.rowNum == 1) {
            // The first row's cells sit two cell spacings below the corner, later rows one.
            newCell.origin = new Coords(table.xCorner, table.yCorner + 2 * table.currentRow().cellSpacing);
        } else {
            newCell.origin = new Coords(table.xCorner, table.yCorner + table.currentRow().cellSpacing);
        }

        if (table.getCellHeightsVertFlow() != null) {
            double[] rowHts = ((double[]) table.getCellHeightsVertFlow().content);
            if (rowHts != null && table.getCellHeightsVertFlow().contentID == table.contentID) {
                int cellNum = table.processedCellCount();
                newCell.setcellOriginalHeight(rowHts, cellNum);
            }
        }
        table.row.addCell(newCell, table.xPos, table.yPos);

        Log.logPrintf(3, "Cell Start... (%.3f,%.3f)\n", newCell.point.x, newCell.point.y);
        Log.logPrintf(3, "Cell margins T/L/R/B (%.3f,%.3f,%.3f,%.3f)\n", newCell.topMargin, newCell.leftMargin, newCell.rightMargin, newCell.bottomMargin);
        Log.logPrintf(3, "First paragraph location (%.3f,%.3f)\n", point.x, point.y);

        table.cellWidth = newCell.cellWidthWithParent();
        table.row.actualWidth += newCell.cellWidthWithChild();

        // Add the table cell layout to the main active layout list
        LayoutBox cBox = new TableCellBox(table, newCell);
        activeAppend(cBox);
        storePageContent(table.row, table.row.contentID, state);
        int cellSpansBreak = table.continuedCellUseSavedState(this);
        if (cellSpansBreak != 0) {
            Vector savedCellsState = null;
            if (cellSpansBreak == 1) {
                savedCellsState = table.cellsColBrkTextState;
            } else {
                savedCellsState = table.cellsPgBreakTextState;
            }
            // Saved states are indexed by cell number minus one; a missing or null entry means the
            // cell has no continued content.
            if (savedCellsState.size() > table.cellNum - 1) {
                if (savedCellsState.elementAt(table.cellNum - 1) != null) {
                    newCell.continued = true;
                    PageContent savedContent = (PageContent) savedCellsState.elementAt(table.cellNum - 1);
                    newCell.continuedCellRequestReplay(savedContent, this, table);
                }
            }
        }
        if (table != null) {
            if (table.incrementalPrinting) {
                table.cellProcessed();
            }
        }
    }
}
