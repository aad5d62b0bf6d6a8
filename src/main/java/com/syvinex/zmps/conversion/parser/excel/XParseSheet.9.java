package com.syvinex.zmps.conversion.parser.excel;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTChartsheet;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRow;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSheetData;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTWorksheet;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;

import java.util.ArrayList;
import java.util.List;

public class XParseSheet extends ExcelCommon implements ISAXEventListener {


	boolean hasPrintableContents = false;

	protected Xlsx2PS xlsx;

	private ExcelLocation imgCell = new ExcelLocation();

	private boolean showGridLines = false;
    private boolean printHeadings = false;

    private boolean thickTop = false;
	private boolean thickBot = false;
	private boolean customHeight = false;

    private double defaultdyDescent = -1;
    private TextProperties defaultFont;
    private int imageablePageHeight;

    public int[] doNotPrintRows;

    private int sparklineMaxRow = -1;

    private boolean fillCells = true;
    private List<ExcelCachedRow> cachedValueList;

    private class XParseSheetRowData {
        private float heightPoints;
        private boolean adjusted = false;
        private boolean parsedRow = false;
        private boolean spansPrintArea = true;
        private TextProperties fontProps;

        private XParseSheetRowData(float rowHeight, TextProperties textProps) {
            heightPoints = rowHeight;
            fontProps = textProps;
        }
    };

    private XParseSheetRowData rowHeights[] = new XParseSheetRowData[NUMROWS];

    private CTRow theRows[] = null;

    CTWorksheet ws = null;

    private void parseAndSendRows(List<String> columns, boolean replay) {
        initRowHeights(true, (float) defRowHeight / 20.0f);
        hasPrintableContents = false;

        if (ws != null) {

            CTSheetData sd = ws.sheetData;

            if(sd.row!=null) {
                ArrayList<CTRow> rows = (ArrayList<CTRow>) sd.row;

                // Not incremental printing and more than 2000 rows
                // Eliminate records at end.

                int ri = rows.size();
                // Walks from the end so removing an entry never shifts an index still to be
                // visited; drops null entries and rows without a row number, since later code
                // reads r unguarded.
                while(--ri>=0) {
                    Object obj = rows.get(ri);
                    if(obj == null || ((CTRow)obj).r==null)
                        rows.remove(ri);
                }

                // When not printing incrementally, only the first 2000 rows are kept; indices 2000
                // and up are cut from the end, so a list of 2500 ends with 2000 entries.
                if(tablep.incrementalPrinting==false) {
                    int ri0 = rows.size();
                    while(--ri0 >= 2000)
                        rows.remove(ri0);
                }


                rows.trimToSize();

                // Copied into an array after filtering, so theRows holds only non-null rows that
                // carry a row number, in list order.
                theRows = new CTRow[rows.size()];

                ri = rows.size();
                while(--ri>=0)
                    theRows[ri] = (CTRow) rows.get(ri);

            // On replay the first scan is skipped and only the second pass runs against freshly
            // reset row heights.
            if (replay == false) {
                scanRows(theRows, columns, true);
            }
            // Row heights are reset between the two scans so the second pass starts from the
            // default height rather than values left by the first.
            initRowHeights(false, (float) defRowHeight / 20.0f);
            setMaxMergeColumn(pColL + 1);
            scanRows(theRows, columns, false);

            }
        }

        int maxParsedRowNum = -1;
        boolean hasDrawing = false;

        if (theRows != null && theRows.length > 0) {
            // Takes the last kept row as the highest parsed row, which assumes the rows are in
            // ascending row order.
            CTRow lastRow = theRows[theRows.length - 1];
            if (lastRow != null) {
                maxParsedRowNum = (int) lastRow.r.longValue();

                // A drawing past the last print row is ignored when the image cell's row is listed
                // in doNotPrintRows.
                if (ws != null && (ws.drawing != null || ws.legacyDrawing != null) && maxParsedRowNum > pRowL) {
                    hasDrawing = true;
                    if (doNotPrintRows != null) {
                        for (int i = 0; i < doNotPrintRows.length; i++) {
                            if (imgCell.row == doNotPrintRows[i]) {
                                hasDrawing = false;
                            }
                        }
                    }
                } else if (ws != null && (ws.drawing != null || ws.legacyDrawing != null)) {
                    hasDrawing = true;
                }
            }
        }

        // Each branch pads the table out to the print area's last row with one empty cell so the
        // renderer emits the whole range; only the first matching branch runs.
        if (rowOut < pRowL && !printAreaSet && lastC != -1 && colOut <= Math.max(lastC, pColL)) {
            // printAreaSet is used when there is both a print area that exends
            // further than existing data and a vertical page break is set. Otherwise
            // Page 2 etc will be filled with a row of empty cells

            createCell(pRowL, (Math.max(lastC, pColL)), null, null, -1);
        } else if (rowOut < pRowL && colOut <= Math.min(lastC, pColL)) {
            // Vertical Page break set - ensure left margin is correct.
            createCell(pRowL, (Math.min(lastC, pColL)), null, null, -1);
        } else if (rowOut < pRowL && tablep.rowPageBreaks != null) {
            // Set the page order once the horizontal page break is hit...
            if(tablep.pageOrder == 0)
                setPageOrder();
            createCell(pRowL, (Math.min(lastC, pColL)), null, null, -1);
        } else if ((hasDrawing || printAreaSet) && rowOut > 0 && rowOut < pRowL) {
            // For drawing pages
            fillCells = false;
            createCell(pRowL, (Math.min(lastC, pColL)), null, null, -1);
        }

        // With grid lines or headings on, the bottom-right print cell must exist so lines and
        // headings cover the whole area.
        if (showGridLines || (printHeadings && pRowL > 0 && pColL > 0 && (rowOut < pRowL || colOut < pColL))) {
            // Simply put a empty cell in last column
            createCell(pRowL, pColL, null, null, -1);
        }

        if (cell_open)
            cellClose();

        // Any surviving row marks the sheet as printable, even when that row has no cells.
        if(theRows!=null && theRows.length>0) {
            hasPrintableContents = true;
        }

        if (table_open) {

            // Overflow text is resolved before the row and table are closed, because it needs the
            // table still open.
            processOverflowText(tablep, pColL);

            cb.rowEnd();

            // Sparklines below the last print row are emitted only when some sparkline row lies
            // past pRowL.
            if (sparklineMaxRow > pRowL)
                flushSparklines();

            cb.tableEnd();

        } else {
            // Flag empty tables to the renderer
            // so it can set draw rules and borders.

            boolean underflow = true;
            int startRow = pRowF;                           // Print range
            int lastRow = pRowL + 1;                        // Print range
            int lastColumn = pColL;

            // Keeps at least one row so an empty print range still yields a table.
            if(lastRow<=0) lastRow = 1;

            if (theRows != null && theRows.length > 0) {
                underflow = false;
            }

            double rowHeight;

            tablep.emptyTable = true;
            cb.tableStart(tablep);

            rowHeight = adjustRowHeight(null, defaultFont, defaultdyDescent, (float) defRowHeight / 20.0f);
            // Converts points to twentieths of a point, the unit the row height is used in from
            // here on.
            rowHeight = (float) (rowHeight * 20);

            if (underflow == false) {
                CTRow row = theRows[0];

                if (row.ht != null) {
                    // A stored height on the first row overrides the default; the result is a
                    // single 1x1 placeholder.
                    rowHeight = row.ht.intValue() * 20;
                }

                startRow = 0;
                lastRow = 1;
                lastColumn = 1;

            } else {
                // The row heights should not be 100% of the page, there appears to be
                // a min usable row height, so reduce the height by .01 to ensure an extra
                // page is not generated.

                // 2016 has a defRowHeight == 14.5 so we have to use defRowHeight ( with the extra 2) ...
                // dyDescent does not appear to be at issues
                if(ApplicationInfo.version==2016 && defaultRowHeight()==14.5)
                    rowHeight = defRowHeight;

                double pHeight = imageablePageHeight;
                // Whole rows that fit on the page; e.g. a 15840 tall page at 300 per row gives 52
                // rows.
                double nRows = (int) (pHeight / rowHeight);

                // Spreads the page over those rows, less .01 so rounding never spills to an extra
                // page; with the numbers above each row is about 304.6.
                rowHeight = (pHeight - .01) / nRows;
                initRowHeights(true, (float) rowHeight / 20.0f);
            }

            setPageOrder();

            for (int r = startRow; r < lastRow; r++) {
                rowp.height = rowHeight;
                rowp.actualHeight = rowp.height;

                cb.rowStart(rowp);

                for (int c = pColF; c < lastColumn; c++) {
                    cellp.width = getColWidth(c);
                    cb.cellStart(cellp);
                    cb.cellEnd();
                }

                cb.rowEnd();
            }

            cb.tableEnd();
        }
    }

    /**
     * True when the worksheet or chartsheet has a drawing or legacy drawing, or the worksheet has
     * OLE objects.
     */
    private boolean hasDrawings(CTChartsheet cs) {
        boolean drawings = false;

        if ((ws != null && ws.drawing != null) || (cs != null && cs.drawing != null)) {
            drawings = true;
        }

        if (ws != null && ws.oleObjects != null) {  // Implies a Drawing is Set
            drawings = true;
        }

        if ((ws != null && ws.legacyDrawing != null) || (cs != null && cs.legacyDrawing != null)) {
            drawings = true;
        }

        return drawings;
    }

    private void resetForNextRow() {

        if (tablep.incrementalPrinting && cell_open) {
        }

        if (tablep.incrementalPrinting) {
        }

    }

    /**
     * Returns the height in points after correcting for border width, default row height,
     * application version and the default font. All subtractions are in points.
     */
    private float calculateRowHeight(TextProperties rowProps, float rHeight,
                                     double topBorderWidth, double bottomBorderWidth) {

        int version = ApplicationInfo.version;
        boolean asianDefaultFont = false;

        double newHeight = rHeight;
        double defaultRowHeight = 0.0;

        TextProperties textProps = null;

        // Without sheet format properties the default height stays 0.0, which falls into the
        // branch for defaults other than 15.
        if (ws.sheetFormatPr != null) {
            defaultRowHeight = ws.sheetFormatPr.defaultRowHeight;
        }

        if (rowProps != null)
            textProps = rowProps.scaleFont(dl);

        // Reads defaultFont unguarded, so it must be set before this is called.
        if(defaultAsianFont(defaultFont.requestedTargetFontName) )
            asianDefaultFont = true;

        // Thick top and bottom borders take half their width, in twentieths of a point, out of a
        // custom height; e.g. a 40 wide top border removes 1.0 point.
        if (customHeight && (thickTop || thickBot)) {

            if (thickTop && (topBorderWidth > 0)) {
                newHeight -= (topBorderWidth / 2) / 20;
            }

            if (thickBot && (bottomBorderWidth > 0)) {
                newHeight -= (bottomBorderWidth / 2) / 20;
            }

            // Only rows taller than 36 points with the Asian default font and a non-Calibri minor
            // font lose the extra 6.5 points.
            if(asianDefaultFont && rHeight > 36
                && !xlsx.styleMinorFontName.equals("Calibri"))
                    return 	(float) (newHeight-6.5);  // Asian Font height overcompensated normally...

            return (float) (newHeight);
        }

        if (defaultRowHeight != 15.0) {

            if (defaultRowHeight == 13.5) {
                if(asianDefaultFont && newHeight > 2.5
                    && !xlsx.styleMinorFontName.equals("Calibri"))
                    return (float) (newHeight - 2.5); // Asian Font height overcompensated normally...
                else
                    return (float) (newHeight);
            }

            if (defaultRowHeight == 12.75) {
                if (version == 2007 && textProps == null && rHeight > 15.0f) // 2007 needs the extra height
                    return (float) (newHeight - 2.5);
                else
                    return (float) (newHeight - 0.5);
            }

            // Every default height other than 15 below this point is compared exactly; a row equal
            // to the default keeps its height.
            if (version == 2007 || defaultRowHeight <= 15.0) {
                if (defaultRowHeight == newHeight)
                    return (float) (newHeight);
                else
                if
                ( asianDefaultFont && version > 2007 && newHeight > 2.5)
                {
                    if(!xlsx.styleMinorFontName.equals("Calibri"))
                        return (float) (newHeight - 2.5); // Asian Font height overcompensated perhaps...
                    else
                        return (float) (newHeight - 0.5);
                }
                else
                    return (float) (newHeight - 0.5);
            } else {
                if(xlsx.styleMinorFontName.equals("Calibri"))
                    return (float) (newHeight - 1.0);
                else
                    return (float) (newHeight - 2.0);
            }
        } else {
            // With the 15 point default, rows of 72 points and up lose 1.0 point and shorter rows
            // lose 0.5.
            if (newHeight >= 72.0) {
                return (float) (newHeight - 1.0);
            } else {
                return (float) (newHeight - 0.5);
            }
        }

    }

    /**
     * Fills every slot with a zero height entry so later lookups never meet a null.
     */
    private void defineRowHeights() {
        for (int r = 0; r < rowHeights.length; r++) {
            rowHeights[r] = new XParseSheetRowData(0.0f, null);
        }
    }

    private boolean defaultAsianFont(String fontName) {
        if (fontName.equals("\uff2d\uff33-\uff30\u30b4\u30b7\u30c3\u30af")) {
            return true;
        } else
            return false;
    }

    /**
     * Returns 0.0 when there is no worksheet, no format properties or a zero default.
     */
    private double defaultRowHeight() {
        double value = 0.0;

        if (ws != null) {

            if(ws.sheetFormatPr!=null) {
                if (ws.sheetFormatPr.defaultRowHeight != 0)
                    value = ws.sheetFormatPr.defaultRowHeight;
            }
        }
        return value;
    }


    /**
     * Matches the part before the first "[" of a structured reference against the table style
     * names; returns null with no "[" or no match. The first equal name wins.
     */
    public ParsePresetTableStyles getRefTableByName(String reftable) {
		if (reftable != null && reftable.indexOf("[") >= 0) {
            if (getTableStylesFromTableParts() != null && getTableStylesFromTablePartsRange() != null) {
                for (int ind = 0; ind < getTableStylesFromTableParts().size(); ind++) {
                    ParsePresetTableStyles temp = (ParsePresetTableStyles) getTableStylesFromTableParts()
                            .get(ind);
					String tableName = (reftable.substring(0,
							reftable.indexOf("[")));
					if (tableName.equals(temp.getName())) {
						return (temp);
					}
				}
			}
		}
		return (null);
	}

    /**
     * Values are grouped one entry per row number; the sheet name is not compared here, so the
     * same row number on another sheet joins the existing entry.
     */
    private void addToCachedValue(String sheetName, int myRow, int myCol, double invalue) {
        if (cachedValueList == null) {
            cachedValueList = new ArrayList<ExcelCachedRow>();
        }

        boolean newvalue = true;
        for (int iir = 0; iir < cachedValueList.size(); iir++) {
            ExcelCachedRow ttr = (ExcelCachedRow) cachedValueList.get(iir);
            if (ttr.introw == myRow) {
                ttr.addValue(myCol, invalue);
                newvalue = false;
                return;
            }
        }

        if (newvalue) {
            ExcelCachedRow cachedr = new ExcelCachedRow(sheetName, myRow, myCol, invalue);
            cachedValueList.add(cachedr);
        }
    }

    /**
     * Returns 0.0 when nothing is cached, so call hasCachedValue first to tell a cached zero from
     * a miss.
     */
    public double getCachedValue(String sheetName, int myRow, int myCol) {
        double rval = 0.0;
        if (cachedValueList != null) {
            for (int iir = 0; iir < cachedValueList.size(); iir++) {
                ExcelCachedRow ttr = (ExcelCachedRow) cachedValueList.get(iir);
                if (ttr.isCached(sheetName, myRow, myCol)) {
                    rval = ttr.dataAt(myCol);
                    return rval;
                }
            }
        }
        return rval;
    }

    public boolean hasCachedValue(String sheetName, int myRow, int myCol) {
        if (cachedValueList != null) {
            for (int iir = 0; iir < cachedValueList.size(); iir++) {
                ExcelCachedRow ttr = (ExcelCachedRow) cachedValueList.get(iir);
                if (ttr.isCached(sheetName, myRow, myCol)) {
                    return true;
                }
            }
        }
        return false;
    }

}
