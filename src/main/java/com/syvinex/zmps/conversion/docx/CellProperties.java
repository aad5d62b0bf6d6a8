/*
 * Sets up the formatting of one Word table cell and lays out its contents. The public
 * layout(IElementHandler) sends cells, paragraphs and structured-document blocks to private
 * overloads, and passes every other element to the dispatcher. For a cell, the width comes from
 * the row's grid first. Styles are then applied from broadest to narrowest: the document "table"
 * style, each table on the dispatcher's tableStack, the row's table properties, then the cell's
 * own tcPr. Each later source overwrites fields the earlier ones set. Paragraph and run properties
 * pushed onto the shared stacks along the way are counted and popped once the content between
 * cellStart and cellEnd has been emitted.
 */
package com.syvinex.zmps.conversion.docx;

import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTBorder;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTHyperlink;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTP;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPPrBase;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTR;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTRPr;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSdtBlock;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTShd;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTStyle;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblCellMar;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblLook;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblPrBase;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblStylePr;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTc;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTcBorders;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTcMar;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTcPr;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STShd;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;
import com.syvinex.zmps.conversion.xmlCommon.ST_Parsers;

import java.text.ParseException;
import java.util.List;

public class CellProperties extends com.syvinex.zmps.conversion.layout.CellProperties {
    private Docx2PS docx2PS;
    private SAXContentHandler sch;
    private RowProperties rowProperties;
    /**
     * Column index copied from the row when the cell is built; it drives the vertical banding and
     * the first- and last-column formatting.
     */
    private int cellNum;
    /**
     * Number of pushes this cell made onto the shared paragraph and run property stacks, so that
     * exactly those entries are popped when the cell ends.
     */
    private int pPrCount = 0, rPrCount = 0;
    /**
     * Set from the cell's tcPr; when true, an empty sole final paragraph is not laid out.
     */
    private boolean hideMark = false;

    /**
     * Leaves docx2PS, sch and rowProperties null, and the layout and set methods dereference all
     * three.
     */
    public CellProperties () {
    }

    /**
     * cellNum is read from the row once, here, so it must already be the index of this cell.
     */
    public CellProperties (Docx2PS docx2PS, SAXContentHandler sch, RowProperties rowProps) {
        this.docx2PS = docx2PS;
        this.sch = sch;
        rowProperties = rowProps;
        cellNum = rowProps.cellNum;
    }

    public boolean layout (IElementHandler eh) throws ParseException {
        if (eh instanceof CTTc) {
            return layout ((CTTc)eh);
        } else if (eh instanceof CTP) {
            return layout ((CTP)eh);
        } else if (eh instanceof CTSdtBlock) {
            return layout ((CTSdtBlock)eh);
        }

        // Elements with no cell-specific handling, such as tables nested in the cell, go to the
        // shared dispatcher with this cell's SAX handler.
        return docx2PS.dispatcher.layout (sch, eh);
    }

    /**
     * Lays out block content in order and keeps a running count of paragraphs seen. With hideMark
     * set, a trailing paragraph with no run or hyperlink is dropped only if it is the only
     * paragraph so far. Example: [empty P] is skipped, but [P, empty P] lays out both because
     * numParagraphs reaches 2.
     */
    public void layout (List<? extends Object> objList) throws ParseException {
        int numParagraphs = 0;

        if (objList != null) {
            for (int objIndex = 0; objIndex < objList.size(); objIndex++) {
                Object obj = objList.get (objIndex);

                if (obj instanceof CTP) {
                    numParagraphs++;
                }

                // Only the last element of the list is considered for skipping, and only when it
                // is a paragraph.
                if (hideMark && objIndex == objList.size()-1 && obj instanceof CTP) {
                    boolean hasContents = false;

                    CTP p = (CTP)obj;
                    if (p.egpContent != null) {
                        for (int i = 0; i < p.egpContent.size(); i++) {
                            IElementHandler eh = p.egpContent.get (i);
                            if (eh instanceof CTR || eh instanceof CTHyperlink) {
                                hasContents = true;
                                break;
                            }
                        }
                    }

                    // Because this is the last element, numParagraphs here equals the total number
                    // of paragraphs in the list.
                    if (!hasContents && numParagraphs == 1) {
                        continue;
                    }
                }

                // List entries that are not element handlers are ignored.
                if (obj instanceof IElementHandler) {
                    layout ((IElementHandler)obj);
                }
            }
        }
    }

    private boolean layout (CTP ctP) throws ParseException {
        // paragraphs of cells in merge positions 2 and 3 are not laid out
        if (mergePosition == 2 || mergePosition == 3) {
            return true;
        } else {
            return docx2PS.dispatcher.layout (sch, ctP);
        }
    }

    private boolean layout (CTTc ctTc) throws ParseException {
        // A span of 1 is the default when tcPr or gridSpan is absent.
        int gridSpan = 1;
        if (ctTc.tcPr != null && ctTc.tcPr.gridSpan != null) {
            gridSpan = ctTc.tcPr.gridSpan.val.intValue();
        }

        // Width is set before any style is applied, so the tcW check in set(CTTcPr) only takes
        // effect when the grid gives 0. Cell margins are also computed against this value.
        width = rowProperties.getCellWidth (gridSpan);

        // set styles to the cell
        // table style
        set (docx2PS.getStyle ("table"), null);

        // Each enclosing table's style is applied in stack order, so an inner table's settings
        // override an outer one's.
        if (docx2PS.dispatcher.tableStack != null) {
            for (int i = 0; i < docx2PS.dispatcher.tableStack.size(); i++) {
                TableProperties tblProps = docx2PS.dispatcher.tableStack.get(i);
                set (tblProps.style, null);
            }
        }
        set (rowProperties.tableProperties.getCtTblPr(), null);
        // The cell's own tcPr is applied last so its settings win over every table-level source.
        set (ctTc);

        // Content is emitted between cellStart and cellEnd, while all pushed paragraph and run
        // properties are still in effect.
        docx2PS.contentBuffer.cellStart (this);
        layout (ctTc.egBlockLevelElts);
        docx2PS.contentBuffer.cellEnd();

        // Pops only what this cell pushed, which restores the shared stacks for the content that
        // follows the cell.
        FontProperties.rPrPop (rPrCount);
        ParagraphProperties.pPrPop (pPrCount);

        return true;
    }

    private boolean layout (CTSdtBlock ctSdtBlock) throws ParseException {
        layout (ctSdtBlock.sdtContent.egContentBlockContent);
        return true;
    }

    private boolean set (CTPPrBase pPr) {
        if (pPr != null) {
            ParagraphProperties.pPrPush (pPr);
            pPrCount++;
        }
        return true;
    }

    private boolean set (CTRPr rPr) {
        if (rPr != null) {
            FontProperties.rPrPush (rPr);
            rPrCount++;
        }
        return true;
    }

    private boolean set (CTShd ctShd) {
        if (ctShd == null) {
            return false;
        }

        // The pattern must be read before fill and color, because their defaults compare against
        // it; if val is absent, the previous pattern is kept.
        if (ctShd.val != null) {
            shadingPattern = ST_Parsers.getValue(ctShd.val);
        }

        if (ctShd != null && ctShd.fill != null) {
            fillProps.backgroundColor = ctShd.fill.getInt();
            if (fillProps.backgroundColor == -1 && shadingPattern != ST_Parsers.getValue(STShd.CLEAR)) {
                fillProps.backgroundColor = 0xffffff; // white when unset and the pattern is not clear
            }
        }

        if (ctShd.color != null) {
            fillProps.foregroundColor = ctShd.color.getInt();
            if (fillProps.foregroundColor == -1 && shadingPattern != ST_Parsers.getValue(STShd.CLEAR)) {
                fillProps.foregroundColor = 0; // black when unset and the pattern is not clear
            }
        }

        return true;
    }

    /**
     * Applies the basedOn chain first so the derived style overrides its parent. Conditional
     * formats then follow in a fixed order: whole table, horizontal band, vertical band, first
     * column, last column, first row, last row. Later formats win where they overlap.
     */
    private boolean set (CTStyle ctStyle, CTTblLook ctTblLook) {
        if (ctStyle == null) {
            return false;
        }

        if (ctStyle.basedOn != null) {
            set (docx2PS.getStyle ("table", ctStyle.basedOn.val), ctTblLook);
        }

        String styleId = ctStyle.styleId;

        set (ctStyle.tblPr, styleId);
        set (ctStyle.tcPr);
        TableStyles tableStyles = TableProperties.getTableStyles (ctTblLook, ctStyle.tblStylePr);

        set (tableStyles.wholeTable);

        int rowNumber = rowProperties.getRowNumber();
        // Division binds before &, so the band index is rowNumber/rowBandSize. Example: with
        // rowBandSize 1, row 2 gives 2&1 = 0 and uses band2Horz, while row 3 gives 1 and uses
        // band1Horz.
        boolean horzBand = (rowNumber/rowProperties.tableProperties.rowBandSize & 1) == 0;

        TableProperties tableProperties = rowProperties.tableProperties;
        int mask = TableProperties.getTableLookMask(ctTblLook);
        // When the look mask has bit 0x20 and this is the first row, or bit 0x40 and this is the
        // last row, banding falls back to band1Horz.
        if ( (mask & 0x20) == 0x20 && rowNumber == 0 ||
            (mask & 0x40) == 0x40 && rowProperties.isLastRow ) {
            horzBand = false;
        }

        if (horzBand) {
            set (tableStyles.band2Horz);
        } else {
            set (tableStyles.band1Horz);
        }

        // Same scheme per column. Example: with colBandSize 1, cellNum 0 gives band2Vert unless
        // mask bit 0x80 forces band1Vert; bit 0x100 does the same for the last cell.
        boolean vertBand = (cellNum/rowProperties.tableProperties.colBandSize & 1) == 0;

        if ( (mask & 0x80) == 0x80 && cellNum == 0 ||
            (mask & 0x100) == 0x100 && cellNum == (rowProperties.cells-1) ) {
            vertBand = false;
        }

        if (vertBand) {
            set (tableStyles.band2Vert);
        } else {
            set (tableStyles.band1Vert);
        }

        if (cellNum == 0) {
            set (tableStyles.firstCol);
            // Bold comes from the first-column format only when the look enables firstColumn. A
            // first-row setting assigned further down overrides it for the top-left cell.
            if (ctTblLook != null && ctTblLook.firstColumn != null && ctTblLook.firstColumn.val) {
                cellFontBold = TableProperties.isBold (tableStyles.firstCol);
            }
        }
        if (cellNum == (rowProperties.cells-1)) {
            set (tableStyles.lastCol);
        }

        if (rowNumber == 0) {
            set (tableStyles.firstRow);
            if (ctTblLook != null && ctTblLook.firstRow != null && ctTblLook.firstRow.val) {
                cellFontBold = TableProperties.isBold (tableStyles.firstRow);
            }
        }
        if (rowProperties.isLastRow) {
            set (tableStyles.lastRow);
        }

        return true;
    }

    /**
     * Table-level margins are resolved with 0.0 as the base, whereas set(CTTcMar) passes the cell
     * width.
     */
    private boolean set (CTTblCellMar ctTblCellMar) {
        if (ctTblCellMar == null) {
            return false;
        }

        if (ctTblCellMar.bottom != null) {
            bottomMargin = TableProperties.getTableWidth (ctTblCellMar.bottom, 0.0);
        }

        if (ctTblCellMar.left != null) {
            leftMargin = TableProperties.getTableWidth (ctTblCellMar.left, 0.0);
        }

        if (ctTblCellMar.right != null) {
            rightMargin = TableProperties.getTableWidth (ctTblCellMar.right, 0.0);
        }

        if (ctTblCellMar.top != null) {
            topMargin = TableProperties.getTableWidth (ctTblCellMar.top, 0.0);
        }

        return true;
    }

    private boolean set (CTTblPrBase ctTblPr, String parentStyleId) {
        if (ctTblPr == null) {
            return false;
        }

        if (ctTblPr.tblStyle != null) {
            // The referenced style is looked up with the enclosing style id, and its own chain is
            // then applied with this tblPr's look.
            CTStyle style = docx2PS.getStyleSafe ("table", ctTblPr.tblStyle.val, parentStyleId);

            set (style, ctTblPr.tblLook);
        }

        set (ctTblPr.tblCellMar);

        return true;
    }

    private boolean set (CTTblStylePr tblStylePr) {
        if (tblStylePr == null) {
            return false;
        }

        // Applies the conditional format's table, cell, paragraph and run parts. The last two push
        // onto the shared stacks and raise the pop counts.
        set (tblStylePr.tblPr, null);
        set (tblStylePr.tcPr);
        set (tblStylePr.pPr);
        set (tblStylePr.rPr);

        return true;
    }

    private boolean set (CTTcMar ctTcMar) {
        if (ctTcMar == null) {
            return false;
        }

        if (ctTcMar.bottom != null) {
            bottomMargin = TableProperties.getTableWidth (ctTcMar.bottom, width);
        }

        if (ctTcMar.top != null) {
            topMargin = TableProperties.getTableWidth (ctTcMar.top, width);
        }

        if (ctTcMar.left != null) {
            leftMargin = TableProperties.getTableWidth (ctTcMar.left, width);
        }

        if (ctTcMar.right != null) {
            rightMargin = TableProperties.getTableWidth (ctTcMar.right, width);
        }

        return true;
    }

    private boolean set (CTTcPr ctTcPr) {
        if (ctTcPr == null) {
            return false;
        }

        // tcW is used only when the grid span gave no width.
        if (width == 0 && ctTcPr.tcW != null) {
            width = ctTcPr.tcW.getInt(ctTcPr.tcW.w);
        }

        if (ctTcPr.vAlign != null) {
            vertAlign = ST_Parsers.getValue(ctTcPr.vAlign.val);
        }

        set (ctTcPr.shd);
        set (ctTcPr.tcBorders);
        set (ctTcPr.tcMar);

        if (ctTcPr.textDirection != null) {
            setTextVerticalType (ST_Parsers.getValue(ctTcPr.textDirection.val));
        }

        if (ctTcPr.hideMark != null) {
            hideMark = ST_OnOff.booleanValue (ctTcPr.hideMark.val, true);
        }

        int rowNum = rowProperties.getRowNumber();
        int vColumn = rowProperties.getvColumn();

        // A negative row number means there is no row position, so the cell is treated as
        // unmerged.
        if (rowNum >= 0)
            mergePosition = rowProperties.tableProperties.getMergePosition(rowNum, vColumn);
        else
            mergePosition = 0;

        // endRow is rewritten on every merged row, so it ends at the last one visited; startRow is
        // set only at position 1. Both are stored one-based. Example: rows 2 to 4 give startRow 3
        // and endRow 5.
        if (mergePosition != 0) {
            mergeID = rowProperties.tableProperties.getMergeID(vColumn);
            rowProperties.tableProperties.merges[mergeID].endRow = rowNum+1;

            if (mergePosition == 1) {
                rowProperties.tableProperties.merges[mergeID].startRow = rowNum+1;
            }

            if (mergePosition == 3) {
                rowProperties.tableProperties.merges[mergeID].status = 103;
            }

            // Copies the merge bounds and status to the table already in the output display list,
            // if it has this merge.
            if (docx2PS.contentBuffer.dl.currentTable() != null &&
                    docx2PS.contentBuffer.dl.currentTable().merges[mergeID] != null) {
                docx2PS.contentBuffer.dl.currentTable().merges[mergeID].endRow = rowProperties.tableProperties.merges[mergeID].endRow;
                docx2PS.contentBuffer.dl.currentTable().merges[mergeID].startRow = rowProperties.tableProperties.merges[mergeID].startRow;
                docx2PS.contentBuffer.dl.currentTable().merges[mergeID].status = rowProperties.tableProperties.merges[mergeID].status;
            }
        }
        return true;
    }

    private boolean set (CTTc ctTc) {
        return set (ctTc.tcPr);
    }

    private boolean set (CTTcBorders ctTcBorders) {
        if (ctTcBorders == null) {
            return false;
        }

        // Border slots are 0 top, 1 left, 2 bottom, 3 right, 4 and 5 inside horizontal and
        // vertical, and 6 and 7 the two diagonals.
        setBorderProperties (0, ctTcBorders.top);
        setBorderProperties (1, ctTcBorders.left);
        setBorderProperties (2, ctTcBorders.bottom);
        setBorderProperties (3, ctTcBorders.right);

        setBorderProperties (4, ctTcBorders.insideH);
        setBorderProperties (5, ctTcBorders.insideV);

        setBorderProperties (6, ctTcBorders.tr2Bl);
        setBorderProperties (7, ctTcBorders.tl2Br);

        return true;
    }

    /**
     * A color that reads as negative is stored as black. Width and shadow change only when
     * present, while the type is set for every border element given.
     */
    private void setBorderProperties (int index, CTBorder ctBorder) {
        if (ctBorder != null) {
            int rgb;
            if (ctBorder.color != null) {
                rgb = ctBorder.color.getInt();
                if (rgb < 0) { rgb = 0; } // set black
                borders.setRgb (index, rgb);
            }

            if (ctBorder.sz != null) {
                borders.setWidth (index, ctBorder.sz.intValue());
            }

            if (ctBorder.shadow != null) {
                borders.setShadowed (index, ctBorder.shadow.booleanValue());
            }

            borders.setType (index, ST_Parsers.getValue (ctBorder.val));
        }
    }
}
