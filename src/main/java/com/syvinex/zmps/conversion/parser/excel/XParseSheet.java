/*
 * Converts one worksheet or chartsheet part of an xlsx package into table, text and drawing output
 * through a content buffer. The constructor copies shared state from Xlsx2PS and SAX-parses the
 * part. endElement then receives the parsed root and calls parseSheet, which decides whether the
 * sheet is printed, sets up paper, scale, margins, headers, footers, drawings and comments, and
 * then calls parseAndSendRows. That method normally runs scanRows as a measuring pass and then as
 * an emitting pass. Each cell goes through sendCell, which resolves its value and styles and hands
 * off to createCell and sendPara, while cellOpen builds fill, text mode, borders and merge
 * geometry. sendCell sets per-cell fields such as cellType, cellColor, currentDxf and
 * currentPresetTableStyles before the later helpers read them, so that order must be kept.
 */
package com.syvinex.zmps.conversion.parser.excel;
import com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTConditionalFormattings;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTChartsheet;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDxf;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFont;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRow;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTWorksheet;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTXf;
import com.syvinex.java.util.UTF8;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.SystemHooks;
import com.syvinex.zmps.conversion.excelchart.ChartCommon;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.layout.ParagraphProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parser.PageColBreak;
import com.syvinex.zmps.conversion.parserx.ParseVMLDrawingsX;
import com.syvinex.zmps.conversion.sdkapi.IIPSProcess;
import com.syvinex.zmps.conversion.sdkglue.CallbackManager;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTCfRule;
import com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTConditionalFormatting;
import com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTSparklineGroups;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTBreak;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTChartsheetView;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCol;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCols;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtension;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTMergeCell;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTOleObject;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTOleObjects;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSheetView;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTTablePart;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STOrientation;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STPageOrder;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.OPC.OpcRelationshipId;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.layout.PageLayout;
import com.syvinex.zmps.conversion.layout.PageSelection;
import com.syvinex.zmps.conversion.parser.Watermark;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import java.util.ListIterator;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTBorder;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCell;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTHyperlink;
import com.syvinex.zmps.conversion.layout.BorderProperties;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCellAlignment;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExternalCell;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExternalReference;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExternalRow;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExternalSheetData;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRElt;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STCellType;
import java.util.Vector;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTBorderPr;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STBorderStyle;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.layout.BorderList;
import com.syvinex.zmps.conversion.layout.CellProperties;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFill;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTGradientFill;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTGradientStop;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STPatternType;
import com.syvinex.zmps.conversion.image.ImageProperties;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.FillProperties;
import com.syvinex.zmps.conversion.parser.IImageDataReader;
import com.syvinex.zmps.conversion.parserx.ParseDrawingsX;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTBooleanProperty;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTColor;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFontName;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFontScheme;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFontSize;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRPrElt;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTUnderlineProperty;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTVerticalAlignFontProperty;
import com.syvinex.zmps.conversion.pptx.ParseTheme;
import com.qualcomm.com.microsoft.schemas.office.excel._2006.main.CTSqref;
import com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTSparklineGroup;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STCfType;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSheetData;

public class XParseSheet extends ExcelCommon implements ISAXEventListener{
    public static boolean newLogic = true;

    /**
     * Bit mask tested by debug(); with the default of zero, every debug-gated log call gets level
     * 0 instead of 2.
     */
    int debugFlags = 0;
    /**
     * Cleared when the sheet is not selected and at the start of parseAndSendRows, and set again
     * once rows or a drawing are emitted, so it reports whether this sheet produced output.
     */
    boolean hasPrintableContents = false;
    /**
     * Set from the pageSetup scale divided by 100 (75 gives 0.75), from a fitted scale stored by
     * an earlier scanning pass, or from the paper scale in setPaper. It multiplies column widths,
     * row heights, font half-points and drawing offsets.
     */
    public double iscale = 1.0;  // Internal excel scale factor for all cells.  Not to be confused with the "zoom" concept!

    protected Xlsx2PS xlsx;
    /**
     * The sheet part being converted; relationships for drawings, tables, pivot tables and
     * hyperlinks are resolved from it.
     */
    private IOpcPart part;
    /**
     * Resolved once from the drawing relationship in parseSheet and reused for both the measuring
     * and the emitting drawing pass.
     */
    private IOpcPart drawingPart;

    public Xlsx2PS getXlsx() {
        return xlsx;
    }

    /**
     * Index of this sheet in the workbook. It marks activeSheets, numbers the output section, and
     * reads and writes Xlsx2PS.fittedScales.
     */
    public int sheetNum = -1;
    private int totalSheets = 0;

    private String sheetName = "";
    private String fileName = "";
    private String filePath = "";
    /**
     * Built from the Print_Area defined name in setLastRowCol; it stays null when there is no
     * print area or print areas are ignored.
     */
    public ExcelRange printRange;
    /**
     * Same object as printRange; scanRows takes its last column as toCol when that column is
     * nonzero.
     */
    public ExcelRange colRange;
    /**
     * Parsed from the worksheet's dimension ref when no print area applies, and used to trim the
     * last printed row and column.
     */
    private ExcelRange dimensionRange;
    /**
     * Holds the last row and column returned by the first drawing pass, so setLastRowCol can tell
     * a drawing-driven extent from a data-driven one.
     */
    private ExcelLocation imgCell = new ExcelLocation();
    /**
     * Result type from ExcelNumberFormat for the current cell. 0 is treated as text, bit 0x10
     * marks left-aligned text-like values, and value 4 gets wider margins and left justification.
     */
    private int cellType = 0;        //regular cell type
    private boolean fRTL = false; //print A1 in upper right
    private boolean rightToLeft = false;  //print A1 in upper right
    /**
     * Index into XPredefined.indexedFontColors for the current cell, or -1 when the number format
     * sets no colour; sendCell resets it for each cell.
     */
    private int cellColor = -1;
    // refers to the current (previous) cell color and not the conditional format color.
    private boolean showGridLines = false;
    /**
     * Cleared when any sheet view read turns zeros off; sendCell then drops literal "0" values,
     * except shared-string indexes.
     */
    private boolean showZeros = true;
    private boolean printHeadings = false;

    private String toStringSpid;
    /**
     * Passed to the drawing converters: false requests the measuring pass made before rows are
     * sent, true the emitting pass made after.
     */
    private boolean parse = true;
    /**
     * Set for each column spec while column widths are read. After that loop it keeps the last
     * spec's value, which getColWidth consults for columns without a width.
     */
    private boolean colHidden = false;
    /**
     * Set per row in scanRows. isHiddenRow returns this flag whatever row it is asked about, so it
     * describes the row currently being processed.
     */
    private boolean rowHidden = false;
    /**
     * Row flags reset for each row in scanRows and read by calculateRowHeight and by the getters
     * near the end of the class.
     */
    private boolean thickTop = false;
    private boolean thickBot = false;
    private boolean customHeight = false;
    private boolean newRowHeightLogic = true;
    /**
     * Differential format of the matching conditional-format rule with the lowest priority number.
     * cellOpen clears and recomputes it for each cell, and it overrides the style's alignment,
     * fill, border, number format and font.
     */
    private CTDxf currentDxf = null;
    /**
     * First entry of cellStyleXfs; applyCellTextMode falls back to its alignment when neither the
     * cell style nor the dxf supplies one.
     */
    private CTXf masterStyle = null;
    /**
     * Font taken from a table dxf in sendPara. It is not reset per cell, so later cells and the
     * column-width measurement pass it on to getFontProperties.
     */
    private CTFont fontStyle = null;
    /**
     * Index in cellStyleXfs of the named header-row cell style of the current table, or -1;
     * applyCellFill reads its fill for header rows.
     */
    private int headerRowCellStyleXfId = -1;
    /**
     * Sheet-level dyDescent, or -1 when the sheet gives none; a nonzero value also makes rows
     * default to custom height.
     */
    private double defaultdyDescent = -1;
    /**
     * Built by initRowHeights from font 0 scaled by iscale; the row-height code and sendPara
     * compare fonts against it.
     */
    private TextProperties defaultFont;
    /**
     * Maps cell locations to external hyperlink targets; rebuilt for each parseSheet and read by
     * sendPara to tag text.
     */
    private Hashtable<ExcelLocation, String> cellWithHyperlink = null;

    public ArrayList<ParsePivotTable> getPivotTableList() {
        return pivotTableList;
    }

    /**
     * Pivot tables found through this part's pivotTable relationships, created lazily in
     * parseSheet.
     */
    private ArrayList<ParsePivotTable> pivotTableList;
    /**
     * Returns the pivot table whose range contains the given cell, or null if none does.
     *
     * @param row
     * @param col
     * @return
     */
    ParsePivotTable getPivotTableByCell(int row, int col) {
        // The range is re-parsed from the table ref on each call, and the first pivot table in
        // list order that contains the cell wins; with no list the result is null.
        ParsePivotTable rvalue = null;
        if (pivotTableList != null && pivotTableList.size() > 0) {
            for (int iid = 0; iid < pivotTableList.size(); iid++) { //each ranges..
                ParsePivotTable temp = pivotTableList.get(iid);
                String temprs = temp.getTableRef();
                ExcelRange tempr = new ExcelRange(temprs);
                if (temp.inPivotTableRange(tempr, row, col)) {
                    return temp;
                }

            }
        }
        return rvalue;
    }

    /**
     * Parallel to tableStylesFromTablePartsRange: the same index in both lists refers to one table
     * part, so entries must be added to both lists together.
     */
    public ArrayList<ParsePresetTableStyles> getTableStylesFromTableParts() {
        return tableStylesFromTableParts;
    }    private ArrayList<ParsePresetTableStyles> tableStylesFromTableParts;

    public ArrayList<ExcelRange> getTableStylesFromTablePartsRange() {
        return tableStylesFromTablePartsRange;
    }    private ArrayList<ExcelRange> tableStylesFromTablePartsRange;
    private boolean usePresetTableStylesFromTableParts;
    /**
     * Table whose range contained a cell most recently; it is not cleared when a later cell lies
     * outside every table.
     */
    private ParsePresetTableStyles currentPresetTableStyles = null;

    /**
     * Paragraph indents in twips computed by applyCellTextMode and applied by sendPara, so the
     * text mode must be applied before the paragraph is sent.
     */
    private double cRightM = 0;
    private double cLeftM = 0;
    private boolean scaleWithDoc = true;
    /**
     * When true, odd and even pages get separate headers and footers; otherwise the odd header and
     * footer serve every page.
     */
    private boolean differentOddEven = false;

    /**
     * workbook headerFooter  "oddHeader" or "evenHeader" , "evenFooter" oddFooter
     */
    private String headerRow;//strings in header or footer

    /**
     * Last column from the row's spans attribute, overridden by the print range's last column; it
     * is compared with the dimension range and with a merge's last column.
     */
    private int toCol;/*toColumn*/
    /**
     * Header and footer margins in inches, handed to ExcelHeaderFooter.
     */
    private double headerMargin;
    private double footerMargin;
    /**
     * Printable page height in twips once the section has started; the empty-table layout divides
     * it into rows.
     */
    private int imageablePageHeight;

    PageColBreak[] pageColBreak = null;
    /**
     * Holds the sheet's pageOrder value as written in the file; setPageOrder maps "downThenOver"
     * and "overThenDown" to table page orders.
     */
    private String pageOrder = "PAGEORDER_NONE";
    /**
     * Set once any merge is recorded. It disables incremental printing and lets zero-width columns
     * still carry merged text.
     */
    private boolean isMerge = false;
    /**
     * Set when setLastRowCol took the smaller of the dimension and data last columns; scanRows
     * then keeps pColL at the dimension's last column.
     */
    private boolean selectMin = false;
    /**
     * pColL as computed from the data, kept so scanRows can tell whether pColL was changed
     * afterwards.
     */
    private int tempColL;

    /**
     * Set when any standard conditional-format rule has priority 1. Together with colorScale and
     * collected colours, it keeps cellColorTopPriority alive in sendCell.
     */
    private boolean topMostPriorityFill = false;
    protected boolean colorScale = false;
    private List<Integer> cellColors;
    private int cellColorTopPriority = -1;

    private boolean bothDrawings = false;
    private boolean onlyDrawings = false;

    /**
     * Shape ids of OLE objects, filled after the rows are sent and passed to the emitting VML
     * drawing pass; only the first five are stored.
     */
    private String oleSpids[] = new String[5];

    /**
     * Conditional formats and sparklines in the order they were defined; x14 rules and sparklines
     * from the extension list come before standard rules.
     */
    private List<ConditionalFormat> conditionalFmtList;
    protected CTConditionalFormattings CTCFormattings;
    /**
     * Zero-based indexes of rows that have neither cells nor spans, filled in the order met;
     * parseAndSendRows compares the drawing's last row against them.
     */
    public int doNotPrintRows[];
    private boolean isSetFromVMLDrawings = false;
    private ArrayList<Integer> hiddenRowsList;
    /**
     * VML header and footer images, passed to every ExcelHeaderFooter so header pictures can be
     * drawn.
     */
    private List vmlData = new ArrayList();
    ParseVMLDrawingsX pvm;

    /**
     * Zero-based header row taken from the table ref of the current table, or -1, in which case
     * rowIsHeader treats row 0 as the header.
     */
    private int headerRowNumFromTableRef = -1;
    /**
     * Largest row and column covered by any sparkline group; they widen the padded row and trigger
     * flushSparklines.
     */
    private int sparklineMaxRow = -1;
    private int sparklineMaxCol = -1;
    /**
     * Minimum row with a drawing on it
     */
    private int minDrawingRow = Integer.MAX_VALUE;
    /**
     * Max row with a drawing on it.
     */
    private int maxDrawingRow = Integer.MIN_VALUE;

    private boolean casStart = false;   //Are we capturing a custom attribute string?

    private casBox currentCas = null;

    /**
     * When false, applyCellFill drops every fill; used for padding rows that must not show colour.
     */
    private boolean fillCells = true;

    /**
     * Shared formulas with more than one reference, kept so later cells with the same si reuse the
     * parsed formula.
     */
    private List<SharedExcelFormula> sharedFormulaList;
    /**
     * Recomputed formula values per row; lookForCellValue prefers them over the values stored in
     * the file.
     */
    private List<ExcelCachedRow> cachedValueList;

    /**
     * Shared by all sheets of a job: one byte per sheet, set to 1 when the sheet is printed. The
     * count of ones decides the number of sections. jobEnd and the scanning pass of sheet 0 clear
     * it.
     */
    private static byte[] activeSheets = null;
    /**
     * Index of the cell being processed within its row, set in scanRows.
     */
    private int currentci = -1;

    public static void jobEnd() {
        activeSheets = null;
    }

    /**
     * setPageOrder
     * Sets the page order of the table from the settings or, if the settings defer to it, from the sheet.
     */
    private void setPageOrder() {

        // Orders are 1 for down then over and 2 for over then down. A setting of 1 or 2 forces the
        // order, and 0 defers to the sheet. Any other sheet value, including the initial
        // "PAGEORDER_NONE", leaves 1, as does any other setting.
        tablep.pageOrder = 1;  // Default ordering: down, then over

        if (DOSettings.sheetPageOrder == 1) {
            tablep.pageOrder = 1;
        }

        if (DOSettings.sheetPageOrder == 2) {
            tablep.pageOrder = 2;
        }

        if (DOSettings.sheetPageOrder == 0) {

            if (pageOrder.equalsIgnoreCase("overThenDown")) {
                tablep.pageOrder = 2;
            } else if (pageOrder.equalsIgnoreCase("downThenOver")) {
                tablep.pageOrder = 1;
            }
        }
    }


    /**
     * setContextualReadingOrder
     * Marks the paragraph right-to-left if the first non-blank character of the text is a complex-script glyph.
     *
     * @param text
     */
    private void setContextualReadingOrder(String text, ParagraphProperties pp) {
        // Only plain spaces are skipped; an empty or all-space string tests the space character
        // itself. The flag is only ever turned on here, so a paragraph already marked
        // right-to-left stays so.
        char firstChar = ' ';
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != ' ') {
                firstChar = c;
                break;
            }
        }
        if (TextProperties.isCSGlyph(firstChar)) {
            pp.setRtl(true);
        }
    }

    /**
     * Parser row data structure
     */
    private class XParseSheetRowData {
        /**
         * Height in points; getRowHeight multiplies it by 20 to get twips, so 15 gives 300.
         */
        private float heightPoints;
        /**
         * Set once the height has been finalised for the current pass; rows still false are
         * handled after the row loop in scanRows.
         */
        private boolean adjusted = false;
        private boolean parsedRow = false;      // True iff we have read this row
        /**
         * Cleared once a row above the print area has had its height added to
         * printAreaIgnoreHeight, so each row is counted only once per pass.
         */
        private boolean spansPrintArea = true;
        /**
         * Non-default font recorded by sendPara for this row, used by the height calculation.
         */
        private TextProperties fontProps;

        /**
         * Every flag starts at its default, which initRowHeights relies on when it replaces
         * entries to restart a pass.
         */
        private XParseSheetRowData(float rowHeight, TextProperties textProps) {
            this.heightPoints = rowHeight;
            this.fontProps = textProps;
        }

    }

    /**
     * For shared format array.
     */
    private int NUMCOLS = 256;
    /**
     * Column widths in unscaled twips: -1 until a column spec or the default fills them, and 0 for
     * hidden columns.
     */
    private double[] colWidths = new double[NUMCOLS];
    // Table of col widths for shared format array.
    private XParseSheetRowData rowHeights[] = new XParseSheetRowData[NUMROWS];
    /**
     * Style of the row found by getCurrentRowStyle, used by cellOpen when neither the cell nor its
     * column has a style.
     */
    private CTXf currentRowStyle = null;

    private int currentRowNumber = 0;

    /**
     * Rows of sheetData without null entries, built in parseAndSendRows. getRow binary-searches
     * it, so it relies on rows appearing in ascending r order.
     */
    private CTRow theRows[] = null;
    /**
     * Worksheet root, or null for a chartsheet; most of parseSheet and the lookups test it first.
     */
    CTWorksheet ws = null;

    /**
     * When true, the worksheet is only registered with Xlsx2PS for cross-sheet lookups and nothing
     * is converted.
     */
    private boolean saveSheetRefs;


    /**
     * setFileName
     * Splits the path into the file name and the directory part.
     *
     * @param path Full Path to Excel file
     */
    private void setFileName(String path) {
        // Both kinds of separator are accepted, but a path containing any '/' is split at its last
        // '/' only. For "C:\dir\book.xlsx" the name becomes "book.xlsx" and the path "C:\dir"; a
        // bare name leaves an empty path.
        int i;
        if (path == null) {
            this.fileName = "Unknown";
            this.filePath = "Unknown";
            return;
        }
        if (path.indexOf('/') >= 0) {
            i = path.lastIndexOf('/');
        } else {
            i = path.lastIndexOf('\\');
        }
        if (i < 0) {
            this.fileName = path;
            this.filePath = "";
        } else {
            this.fileName = path.substring(i + 1);
            this.filePath = path.substring(0, i);
        }

    }


    /**
     * XParseSheet
     * <p/>
     * Parses and converts the contents of given sheet part.
     */
    XParseSheet(Xlsx2PS xlsx, IOpcPart part, CTChartsheet chartSheet, int sheetNum, int totalSheets, boolean saveSheetsReference) {

        //Store partent and local references.
        this.xlsx = xlsx;
        // Every field the conversion needs is set before saxHandler.parse at the end, because
        // endElement runs the whole conversion synchronously from inside that call.
        saveSheetRefs = saveSheetsReference;

        this.part = part;
        this.sheetNum = sheetNum;
        this.totalSheets = totalSheets;
        this.sheetName = xlsx.currentSheetName;
        this.setPifmt(xlsx.pifmt);
        this.cb = xlsx.cb;
        this.dl = xlsx.dl;
        this.textPropsList = xlsx.textPropsList;
        //Clear PageBreak and PageInfo lists, in case they are appended to the next sheet.
        xlsx.parseDrawings.clearRowColInfo();

        // Default character width and column width; parseSheet later replaces the column width
        // from the default font or the sheet format.
        defCharWidth = 105;
        defColWidth = magicNumber3;

        // 300 twips is 15 points, less the base class's border width.
        defRowHeight = 300.0 - defBorderWidth;


        // A document name set in the settings takes precedence over the package name.
        if(DOSettings.getDocumentName() != null) {
            this.setFileName(DOSettings.getDocumentName());
        }
        else {
            //Strip down to just the file name, dropping the directories.
            String fullName = part.getPackage().getName();
            this.setFileName(fullName);
        }
        // The -1 sentinel marks columns without a spec. parseSheet replaces it with the default
        // width only when the sheet has column specs, and getColWidth treats it as default.
        for (int c = 0; c < colWidths.length; c++) {
            colWidths[c] = -1l;    // Signal to prepare-page that this col has no style.
        }

        // Every row entry must exist before parsing, since scanRows and getRowHeight dereference
        // entries without null checks.
        defineRowHeights();
        
	        // Only end-element listeners are registered, for the two root elements that endElement
	        // handles as worksheet and chartsheet; unsupported elements are ignored rather than
	        // failing the parse.
	        SAXContentHandler saxHandler = new SAXContentHandler();
	        saxHandler.enableUnsupportedIgnore();
	        saxHandler.setListenerEndElement(this, 28, ElementNames.fromInt(2820));
	        saxHandler.setListenerEndElement(this, 28, ElementNames.fromInt(718));
	        saxHandler.parse(part);


    }

    @Override
    public void startElement(SAXContentHandler sch) {
        // No start listeners are registered, so any call here is unexpected and is only logged.
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
        switch (ehTracker.elementId.ordinal()) {
            default:
                Log.logPrintf(2, "ParseSheet: Unknown Element\n");
        }
    }

    @Override
    public void endElement(SAXContentHandler sch) {
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
        switch (ehTracker.elementId.ordinal()) {
            case 718: {
                // A chartsheet has no worksheet, so ws is cleared and parseSheet works from the
                // chartsheet's own settings.
                CTChartsheet eh = ((CTChartsheet)ehTracker.elementHandler);
                ws = null;
                //Now parse the remaining data and emit the sheet.
                if (saveSheetRefs == false) {
                    this.parseSheet(eh);
                }
                break;
            }
            case 2820: {
                CTWorksheet eh = ((CTWorksheet)ehTracker.elementHandler);
                // In reference-saving mode the sheet is only registered, so that getRow(rNum,
                // sheetName) can later find it through xlsx.getSheet.
                if (saveSheetRefs) {
                    xlsx.addSheet(eh, sheetName);
                    break;
                }
                this.ws = eh;
                // When only sheet names are wanted, the name is logged and the page reported
                // complete without converting anything.
                if (DOSettings.isScanModeSheetNamesOnly()) {
                    SystemHooks.logSheetName(UTF8.encode(sheetName));
                    CallbackManager.call_PAGE_COMPLETE(0, sheetName);
                    break;
                }
                this.parseSheet(null);
                break;
            }
            default:
                Log.logPrintf(debug(1), "ParseSheet: Unknown Element\n");
                break;
        }
    }

    private double getDefColWidth() {
        // The default column width comes from the default font. For the one font name compared
        // here it is the measured maximum digit width times 8.43 characters, so a digit width of
        // 100 gives 843; every other font uses magicNumber3.
        TextProperties tp = xlsx.getFontProperties(null, 0, -1, null, null, this.fontStyle, null, usePresetTableStylesFromTableParts);
        //Japanese default font gets a width from its maximum digit width.
        if (tp.requestedTargetFontName.equals("\uFF2D\uFF33-\uFF30\u30B4\u30B7\u30C3\u30AF")) {   //MS-PGothic

            ChartCommon cc= new ChartCommon(dl, getPifmt(), null);
            double maxDigitWidth = cc.getDefCharWidth(tp);
            return maxDigitWidth * 8.43;
        } else {
            return magicNumber3;
        }
    }

	private void parseSheet(CTChartsheet cs) {

		// Stages run in a fixed order: selection, page setup, first drawing pass, comments,
		// section start, breaks, column widths, print range, merges, headers and footers, tables
		// and conditional formats, rows, second drawing pass, fit-to-page scale and section end.
		// Drawings are measured before the print range is fixed because their extent can replace
		// it.
		cellWithHyperlink = null;
		List<String> columns = null;// saved column letter specification

		boolean tabSelected = false;
		ChartCommon cc = new ChartCommon(dl, getPifmt(), null);
		// A worksheet gets a fresh content buffer; a chartsheet keeps the one copied from Xlsx2PS.
		if (cb != null && cs == null) {
			cb = new ContentBuffer(dl);
		}

		// Views are read until the first selected one, or the first view at all while
		// selectFirstSheet holds. Any view read on the way can switch showZeros off, and only the
		// selected view sets right-to-left.
		if (ws != null && ws.sheetViews != null
				&& ws.sheetViews.sheetView != null) {
			ArrayList<CTSheetView> sheetViews = (ArrayList<CTSheetView>) ws.sheetViews.sheetView;
			for (int i = 0; i < sheetViews.size(); i++) {
				Object child = sheetViews.get(i);
				if (child instanceof CTSheetView) {
					CTSheetView view = (CTSheetView) child;
					if (view.showZeros != null && !view.showZeros)
						showZeros = false;
					if (xlsx.selectFirstSheet
							|| (view.tabSelected != null && view.tabSelected)) {
						tabSelected = true;
						if (view.rightToLeft != null) {
							rightToLeft = view.rightToLeft;
							tablep.setRTLTable( rightToLeft );
						}
						break;
					}
				}
			}

		} else if (cs == null && xlsx.nSheets == 1 && ws != null
				&& ws.sheetData != null) {
			tabSelected = true; // only sheet and nothing else exists
		}

		// Chartsheets are selected only by their own views' tabSelected flag.
		if (cs != null && cs.sheetViews != null
				&& cs.sheetViews.sheetView != null) { // chartsheet?
			List<CTChartsheetView> chartViews = cs.sheetViews.sheetView;
			for (int i = 0; i < chartViews.size(); i++) {
				CTChartsheetView get = chartViews.get(i);
				if (get.tabSelected != null && get.tabSelected) {
					tabSelected = true;
					break;
				}
			}
		}
		// An explicit sheet selection by name overrides both selectAll and the tab selection.
		boolean mySelected = false;
		if (PageSelection.hasSheetSelection()) {
			if (PageSelection.isSelected(xlsx.currentSheetName))
				mySelected = true;
		} else {
			if (DOSettings.selectAll || tabSelected)
				mySelected = true;

		}
		if (mySelected) {
			// A worksheet with no column specs, an empty row list and no drawings is skipped even
			// if selected; a missing sheetData element does not count as empty here.
			boolean emptySheet = false;
			if (cs == null && ws.cols == null && ws.sheetData != null
					&& ws.sheetData.row == null && ws.drawing == null
					&& ws.legacyDrawing == null) {
				emptySheet = true;
			}
			if (emptySheet)
				mySelected = false;

		}
		if (mySelected == false) {
			hasPrintableContents = false;
			return;
		}
		// selectFirstSheet is cleared so that only the first printed sheet is forced into
		// selection.
		xlsx.selectFirstSheet = false;
		hasPrintableContents = true;
		// The static array is renewed when a scanning pass starts with sheet 0 and is otherwise
		// allocated once, so marks from earlier sheets of the job remain and are summed into the
		// section count.
		if (DOSettings.isScanning() && sheetNum == 0) {
			activeSheets = null;
		}
		if (activeSheets == null) {
			activeSheets = new byte[totalSheets];
		}
		activeSheets[sheetNum] = 1;
		// Title rows come from the Print_Titles name. For "'Data'!$1:$2" the split gives sheet
		// "Data" and rows "$1" and "$2", so headerRowF is 0 and headerRowL is 1. Column-only
		// titles such as "$A:$B" fail the digit test, and lists with commas or #REF! are ignored.
		headerRow = xlsx.lookupName("_xlnm.Print_Titles", sheetNum, false);
		if (headerRow != null && !headerRow.contains(",")
				&& !headerRow.contains("REF!")) {
			String[] split = headerRow.split("!");
			String[] headerRows = split[1].split(":");
			String sheetReference = split[0];
			String[] split2 = sheetReference.split("'");
			if (split2.length>1 && split2[1]!=null)
			sheetReference = split2[1];
			if (sheetName.equals(sheetReference)) {
				if (headerRows[0].charAt(1) >= 48
						&& headerRows[0].charAt(1) <= 57) {
					headerRowF = Integer.parseInt(headerRows[0].substring(1,
							headerRows[0].length())) - 1;
					headerRowL = headerRowF;
				}
				if (headerRows.length > 1 && headerRows[1].charAt(1) >= 48
						&& headerRows[1].charAt(1) <= 57)
					headerRowL = Integer.parseInt(headerRows[1].substring(1,
							headerRows[1].length())) - 1;
			}

		}
		// Default margins in twips: 1007 is just under 0.7 inch and 1080 is 0.75 inch; sheet or
		// chartsheet margins replace them below.
		pl = new PageLayout();
	
		pl.setLeftMargin(1007);
		pl.setRightMargin(1007);
		pl.setTopMargin(1080);
		pl.setBottomMargin(1080);

		
		int papersize = 1;// default (Excel) is US letter is 8.5" x 11"
		boolean landscape = false;

		// hyperlinks are a table mapping cell coordinates to a URL
		if (ws != null && ws.hyperlinks != null)
			populateHyperlinkTable();

		// parse printer settings
		if (ws != null && ws.printOptions != null) {
			// Horizontal centring also sets hCenter; vertical centring affects only the table.
			if (ws.printOptions.horizontalCentered != null && ws.printOptions.horizontalCentered) {
				hCenter = 1;
				tablep.alignment = 1;
			}
			if (ws.printOptions.verticalCentered != null && ws.printOptions.verticalCentered)
				tablep.vertAlignment = 1;
		}
		
		// Fit to page starts as one page by one page; fitToWidth and fitToHeight from pageSetup
		// override it below.
		if (ws != null && ws.sheetPr != null && ws.sheetPr.pageSetUpPr != null  && ws.sheetPr.pageSetUpPr.fitToPage!=null && ws.sheetPr.pageSetUpPr.fitToPage ==true){
			tablep.setFitPagesHigh( 1);
			tablep.setFitPagesWide( 1);
		}
		
		if (ws != null && ws.sheetFormatPr != null
				&& ws.sheetFormatPr.defaultRowHeight != 0) {
			// The default row height in points becomes twips less the border allowance, so 15
			// points gives 300 - (defBorderWidth + 1). With application version value 2016 and
			// 14.4 points, the full 288 twips are kept.
			double defHeightPoints = ws.sheetFormatPr.defaultRowHeight;
			double defaultRowHeight = (defHeightPoints * 20) - (defBorderWidth + 1.);
			if (ApplicationInfo.version == 2016 && ws.sheetFormatPr.defaultRowHeight == 14.4)
			{
				defHeightPoints = ws.sheetFormatPr.defaultRowHeight;
				defaultRowHeight = (defHeightPoints * 20);
			}
			defRowHeight = defaultRowHeight;
			
			if (ws.sheetFormatPr.customHeight != null)
				defaultCustomHeight = ws.sheetFormatPr.customHeight
						.booleanValue();
			// Any nonzero sheet dyDescent makes rows default to custom height.
			if (ws.sheetFormatPr.dyDescent != null) {
				defaultdyDescent = ws.sheetFormatPr.dyDescent;
				if (defaultdyDescent != 0 && defaultCustomHeight == false) {
					defaultCustomHeight = true;
				}
			}

		}

		defColWidth = getDefColWidth();

		// A sheet default column width in characters replaces the font-based width: 8.43 times
		// defCharWidth 105 gives 885.15.
		if (ws != null && ws.sheetFormatPr != null
				&& ws.sheetFormatPr.defaultColWidth != null)
			defColWidth = ws.sheetFormatPr.defaultColWidth * defCharWidth;
		if ((ws != null && ws.pageSetup != null)
				|| (cs != null && cs.pageSetup != null)) {
			// pageOrder is taken only from a worksheet. Chartsheet orientation and paper size are
			// checked before the worksheet's.
			if (ws != null && ws.pageSetup.pageOrder != null) {
				if (ws.pageSetup.pageOrder == STPageOrder.DOWN_THEN_OVER)
					pageOrder = STPageOrder.DOWN_THEN_OVER.value();
				else if (ws.pageSetup.pageOrder == STPageOrder.OVER_THEN_DOWN)
					pageOrder = STPageOrder.OVER_THEN_DOWN.value();
			}

			if (cs != null
					&& cs.pageSetup.orientation == STOrientation.LANDSCAPE)
				landscape = true;
			else if (ws != null
					&& ws.pageSetup.orientation == STOrientation.LANDSCAPE)
				landscape = true;
			if(cs != null && cs.pageSetup.paperSize != null)
				papersize = cs.pageSetup.paperSize.intValue();
			else if (ws != null && ws.pageSetup.paperSize != null)
				papersize = ws.pageSetup.paperSize.intValue();
			// Scale 75 gives iscale 0.75; fitToWidth and fitToHeight pass straight to the table.
			if (ws != null && ws.pageSetup.scale != null)
				iscale = ws.pageSetup.scale.doubleValue() / 100.;
			
			if (ws != null && ws.pageSetup.fitToWidth != null)
				tablep.setFitPagesWide( ws.pageSetup.fitToWidth.intValue() );
			
			if (ws != null && ws.pageSetup.fitToHeight != null)
				tablep.setFitPagesHigh( ws.pageSetup.fitToHeight.intValue());
		}

		// Without fit to page, comments are dropped unless comment mode is 1, and a scanning pass
		// for a non-PDF emitter stops here. With fit to page, a scale stored by an earlier
		// scanning pass replaces iscale, capped at 1.
		if (!tablep.isFitToPage()) {
			if (DOSettings.getCommentMode() != 1)
				xlsx.commentListener = null;
			if (DOSettings.isScanning() && DOSettings.emitterType != IEmitter.EMITTER_PDF)
				return;// first pass only computes the scale
		} else {
			double fittedScale = Xlsx2PS.fittedScales[sheetNum];
			if (fittedScale > 0. ) {
				iscale = fittedScale;
				if(iscale>1)
					iscale=1;
			}

		}
		// setPaper may still replace iscale with the paper scale, so the font cache is rescaled
		// and the table is told the final scale only afterwards.
		setPaper(papersize, landscape);// set PaperSize and width and height
		Log.logPrintf(debug(1), "scale factor = %f\n", iscale);
		if (iscale != 1.0)
			Log.logPrintf(1, "Scale factor %f applied\n", iscale);
		xlsx.scaleFont(iscale);// Need to recalculate cache
	   tablep.parsedScale=iscale;//Need to pass that value to table as well
		// printer grid
		if (ws != null && ws.printOptions != null
				&& ws.printOptions.gridLines != null) {
			// The gridlines and headings print flags go both to this parser and to the table.
			showGridLines = ws.printOptions.gridLines;
			tablep.drawTableGridLines = showGridLines;
		}
		if (ws != null && ws.printOptions != null
				&& ws.printOptions.headings != null) {
			printHeadings = ws.printOptions.headings;
			tablep.printHeadings = printHeadings;
		}
		// page margins do this now to support drawings
		if (ws != null && ws.pageMargins != null) {

			// Margins in inches become twips at 1440 per inch, so 0.7 gives 1008; header and
			// footer margins are also kept in inches for ExcelHeaderFooter.
			pl.setLeftMargin((int) (ws.pageMargins.left * 1440.0));
			pl.setRightMargin((int) (ws.pageMargins.right * 1440.0));
			pl.setTopMargin((int) (ws.pageMargins.top * 1440.0));
			pl.setBottomMargin((int) (ws.pageMargins.bottom * 1440.0));
			headerMargin = ws.pageMargins.header;
			footerMargin = ws.pageMargins.footer;
			pl.setHFTopMargin((int) (ws.pageMargins.header * 1440.0));
			pl.setHFbottomMargin((int) (ws.pageMargins.footer * 1440.0));
			
		} else if (cs != null && cs.pageMargins != null) {
			pl.setLeftMargin((int) (cs.pageMargins.left * 1440.0));
			pl.setRightMargin((int) (cs.pageMargins.right * 1440.0));
			pl.setTopMargin((int) (cs.pageMargins.top * 1440.0));
			pl.setBottomMargin((int) (cs.pageMargins.bottom * 1440.0));
			headerMargin = cs.pageMargins.header;
			footerMargin = cs.pageMargins.footer;
			pl.setHFTopMargin((int) (cs.pageMargins.header * 1440.0));
			pl.setHFbottomMargin((int) (cs.pageMargins.footer * 1440.0));
			
		}

		int convertXLSX[] = null;
		// First drawing pass, with parse false. It measures drawings and returns an extent whose
		// four entries are taken below as first row, first column, last row and last column.
		if ((ws != null && ws.drawing != null)
				|| (cs != null && cs.drawing != null)) {
			OpcRelationshipId rid = null;
			if (ws != null && ws.drawing != null) {
				rid = new OpcRelationshipId(ws.drawing.id);
			} else if (cs != null && cs.drawing != null)
				rid = new OpcRelationshipId(cs.drawing.id);
			Log.logPrintf(debug(1), "$$Drawing relId=" + rid.toString() + "\n");

			Log.shiftIndent(2, 4);
			drawingPart = part.getRelatedPart(rid);

			parse = false;
			convertXLSX = xlsx.parseDrawings.convertXLSX(cb, drawingPart,
					xlsx.theme, null, this, pl, null, parse, bothDrawings,
					onlyDrawings);
		}
		// In comment mode 1 the comments are laid out once in a scanning section only to count
		// their pages. Scanning is forced on and restored, and the page count is stored as the
		// comment page count and then zeroed.
		if (DOSettings.getCommentMode() == 1
				&& xlsx.commentListener != null) {

			boolean scanStatus = DOSettings.isScanning();
			if (DOSettings.isScanning() == false)
				DOSettings.setScanning(true);
			dl.page.pageCount = 0;

			PageLayout newPage = new PageLayout(pl.getParsedPageHeight(), pl.getParsedPageWidth());
			newPage.setLeftMargin(pl.getLeftMargin());
			newPage.setRightMargin(pl.getRightMargin());
			// A worksheet with pageMargins is read directly; otherwise the margins already on pl are used.
			if (ws != null && ws.pageMargins != null) {
				newPage.setBottomMargin((int) (ws.pageMargins.bottom * 1440));
				newPage.setTopMargin((int) (ws.pageMargins.top * 1440));
			} else {
				newPage.setBottomMargin(pl.getBottomMargin(TextFlow.HOR_LTR));
				newPage.setTopMargin(pl.getTopMargin(TextFlow.HOR_LTR));
			}
			newPage.setHFLeftMargin(pl.getHFLeftMargin());  
			newPage.setHFRightMargin(pl.getHFRightMargin());
			newPage.setHFbottomMargin(pl.getHFBottomMargin());
			newPage.setHFTopMargin(pl.getHFTopMargin());
			
			cb.sectionStart(pl, 2, 0, null, false);
			xlsx.commentListener.cb = cb;

			xlsx.commentListener.dispatchComment(15880 , 12440, 1007 );

			cb.sectionEnd(1, 0);
			DOSettings.setScanning(scanStatus);
			dl.page.setcommentExcelPgCount(dl.page.pageCount);
			dl.page.pageCount = 0;
		}
		// Legacy VML drawings get the same measuring pass, with the OLE shape id slots passed
		// along.
		if ((ws != null && ws.legacyDrawing != null)
				|| (cs != null && cs.legacyDrawing != null)) {
			
			parse = false;
			IOpcPart legacyDrawing = part.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/vmlDrawing");

			convertXLSX = xlsx.parseDrawings.convertXLSX(cb, legacyDrawing,
					xlsx.theme, null, this, pl, oleSpids, parse, bothDrawings,
					onlyDrawings);
		}
		// Header and footer VML images are parsed into vmlData for the header and footer objects
		// created below.
		if (((ws != null && ws.legacyDrawingHF != null))) {
			parse = false;
			IOpcPart legacyDrawingHF = part.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/vmlDrawing");
			pvm = new ParseVMLDrawingsX( true );
			vmlData = pvm.convertShapeData(legacyDrawingHF, null, parse, this,
					null, oleSpids, cb, xlsx.parseDrawings);

		}
		// A drawing extent with any nonzero entry replaces the print range, and its last cell is
		// remembered in imgCell.
		if (convertXLSX != null
				&& (convertXLSX[0] != 0 || convertXLSX[1] != 0
						|| convertXLSX[2] != 0 || convertXLSX[3] != 0)) {
			pRowF = convertXLSX[0];
			pColF = convertXLSX[1];
			pRowL = convertXLSX[2];
			pColL = convertXLSX[3];

			imgCell.row = pRowL;
			imgCell.col = pColL;
		}
		Log.logPrintf(debug(1), ">Section\n");
		int totalSections = 0;
		// The section count includes a comment section when comments are printed and, outside
		// scanning, one section per printed sheet. With three printed sheets and no comments the
		// count is 3 and this sheet starts section sheetNum; with one or none, a single unnumbered
		// section is used.
		if (DOSettings.getCommentMode() == 1
				&& xlsx.commentListener != null) {
			totalSections = 1;
			PageLayout.commentsPresent = true;
			xlsx.commentListener.cb =cb;
		}

		if (!DOSettings.isScanning()) {
			for (int i = 0; i < activeSheets.length; i++) {
				if (activeSheets[i] > 0)
					totalSections++;
			}
		}

		// just need 1 section if only one sheet in whole workbook
		if (totalSections <= 1) {
			cb.sectionStart(pl, 0, 0, null, false);
		} else {
			cb.sectionStart(pl, totalSections, sheetNum, null, false);
		}
		imageablePageHeight = pl.getPrintablePageHeight();
		Log.shiftIndent(2, 4);

		// Only manual breaks keep their row id; other entries stay 0. The breaks are dropped when
		// fit to page fixes the number of pages high.
		if (ws != null && ws.rowBreaks != null
				&& ws.rowBreaks.brk != null) {
			List<CTBreak> rowBrkList = ws.rowBreaks.brk;
			int rowBreaks[] = new int[rowBrkList.size()];
			for (int i = 0; i < rowBrkList.size(); i++) {

				CTBreak brk = rowBrkList.get(i);
				// flag row break from next row

				if (brk.man)
					rowBreaks[i] = brk.id.intValue();
				tablep.rowPageBreaks = rowBreaks;
			}

				if ( tablep.isFitToPage() && tablep.getFitPagesHigh()!=0)

				tablep.rowPageBreaks = null;
		}

		// Each column spec's font gives the maximum digit width used to convert that spec's width
		// in characters to twips.
		TextProperties textProps = null; // drctCharProps applied to child
											// elements
		long styleId = -1; // style for the entire column
		if (ws != null && ws.cols != null) {
			ListIterator<CTCols> colsList = ws.cols.listIterator();
			while (colsList.hasNext()) {
				CTCols colsSpec = colsList.next();
				ListIterator<CTCol> colList = colsSpec.col.listIterator();

				while (colList.hasNext()) {
					styleId = -1;
					colHidden = false;
					CTCol colSpec = colList.next();
					if (colSpec.hidden != null)
						colHidden = colSpec.hidden.booleanValue();
					// Clamping max to 256 keeps every index within colWidths.
					long max = colSpec.max;

					// strange things happen if max >255 like perhaps one form
					// of
					// automatic fill
					if (max > NUMCOLS)
						max = NUMCOLS;

					// A filled column style widens lastC so that padding cells reach the filled
					// columns.
					if (colSpec.style != null) {
						styleId = colSpec.style;
						CTXf style = getStyle(styleId);
						if (style != null && style.applyFill != null
								&& max - 1 > lastC) {

							lastC = (int) max - 1;
						}
					}
					CTFont dfont = null;
					if(currentDxf!=null)
					dfont = currentDxf.font;
					CTDxf tempdxf = null;
					if(currentPresetTableStyles!=null)
					   tempdxf = currentPresetTableStyles.getdxF();
					textProps = xlsx.getFontProperties(null, 0, styleId, dfont,
							null,fontStyle,tempdxf,usePresetTableStylesFromTableParts);
					double maxDigitWidth = cc.getDefCharWidth(textProps);

					// min is at least 1 and the loop is inclusive, with one-based column i stored
					// at index i - 1.
					long min = Math.max(1L, colSpec.min);
					for (int i = (int) Math.min(min, max + 1); i <= max; i++) {
						
						// column width is given in characters of the maximum
						// digit width; convert it to twips
						double wid = (maxDigitWidth/1440.)*96.;
						// Example: a digit width of 105 twips is 7 pixels. Width 8.43 gives (8.43
						// - 0.71) × 256 + 128/7 = 1994.6, then 1994.6 / 256 × 7 = 54.5 pixels,
						// stored as 54.5 × 15 + 60 = 878 twips. Hidden columns store 0.
						if (!colHidden) {
							  double nw = ((colSpec.width - 0.71) * 256. +
							  128./wid);
							  double nw1 = (nw / 256.*wid);
							  // add column body border width to col. width
							  colWidths[i - 1] = nw1 * 15.+ 60;
							 
							
						} else
							colWidths[i - 1] = 0;

					}
				}
				// After each cols group, columns still at -1 get the default width; a sheet with
				// no cols element keeps -1 and relies on getColWidth.
				for (int i = 0; i < colWidths.length; i++) {
					if (colWidths[i] == -1)
						colWidths[i] = defColWidth;

				}
			}
		}
		// The print range is fixed here, after drawings may have set it and before merges are
		// clamped to it.
		setLastRowCol(ws);

		// parse all merged cells associated with sheet and
		// if they're in print area to force inclusion of borders
		if (ws != null && ws.mergeCells != null) {
			// With a print area, merges entirely outside its columns are skipped and the others
			// clipped to it. Without one, merges widen the row range, and they widen the column
			// range unless they reach column index 16383. Recording stops when mergeList is full.
			ListIterator<CTMergeCell> listMergeCell = ws.mergeCells.mergeCell
					.listIterator();

			while (listMergeCell.hasNext()) {

				CTMergeCell merge = listMergeCell.next();
				String ref = merge.ref;
				ExcelRange mm = new ExcelRange(ref);
				// oddly merges can lie outside of print area. Should they be
				// included?
				MergeBox mb = new MergeBox();
				mb.rf = mm.from.row;
				mb.rl = mm.to.row;
				mb.cf = mm.from.col;
				mb.cl = mm.to.col;
				// Each merge's id is its index in mergeList, which cellOpen uses to index
				// tablep.merges.
				mb.mergeID = mergeCt;
				if (printAreaSet) { // top-level init sets default print area if
									// none set
					if (mb.cl < pColF || mb.cf > pColL)
						continue;
					if (mb.cf < pColF)
						mb.cf = pColF;
					if (mb.cl > pColL)
						mb.cl = pColL;
				} else {// update print area since no range defined
					if (mb.cl < (16383))
						pColL = Math.max(mb.cl, pColL);
					pRowL = Math.max(mb.rl, pRowL);
				}
				if (mergeCt < 0 || mergeCt >= mergeList.length)
					break;
				isMerge = true;
				mergeList[mergeCt++] = mb;
			}
			setTableMergeList();
		}

		// workbook-level watermark
		cb.dl.exchangeRotatedOffsets = false;
		// Watermark state is reset for each sheet before a workbook watermark is dispatched.
		cb.dl.setWaterMarkBox(null);
		if (DOSettings.isWaterMarkEnabled())
			Watermark.dispatchWatermarks(true, cb, null);

		// headers/footers need picture data from drawing
		// if present so we need to do this
		// after the drawing or unhandled shape is processed
		if ((ws != null && ws.headerFooter != null)
				|| (cs != null && cs.headerFooter != null)) {
			// When alignWithMargins is false, the header and footer side margins are set to
			// defHFLRMargin inches. When it is true, their top and bottom margins are set to the
			// page margins, replacing the values read from pageMargins.
			boolean adjustWithMargin = true;
			if (ws != null && ws.headerFooter.scaleWithDoc != null)
				scaleWithDoc = ws.headerFooter.scaleWithDoc;
			else if (cs != null && cs.headerFooter.scaleWithDoc != null)
				scaleWithDoc = cs.headerFooter.scaleWithDoc.booleanValue();
			if (ws != null && ws.headerFooter.differentOddEven != null)
				differentOddEven = ws.headerFooter.differentOddEven;
			else if (cs != null && cs.headerFooter.differentOddEven != null)
				differentOddEven = cs.headerFooter.differentOddEven
						.booleanValue();
			if (ws != null && ws.headerFooter.alignWithMargins != null)
				adjustWithMargin = ws.headerFooter.alignWithMargins.booleanValue();
			else if (cs != null && cs.headerFooter.alignWithMargins != null)
				adjustWithMargin = cs.headerFooter.alignWithMargins
						.booleanValue();
			// A different first page turns on the title page in the layout; firstHeader and
			// firstFooter are sent separately below.
			if (ws != null && ws.headerFooter != null
					&& ws.headerFooter.differentFirst != null
					&& ws.headerFooter.differentFirst == true)
				pl.fTitlePage = true;
			
			if (!adjustWithMargin){
				pl.setHFLeftMargin((int) (defHFLRMargin * 1440));  
				pl.setHFRightMargin((int) (defHFLRMargin * 1440));
			}
			else {
				
				pl.setHFTopMargin(pl.getTopMargin(TextFlow.HOR_LTR));
				pl.setHFbottomMargin(pl.getBottomMargin(TextFlow.HOR_LTR));
			}

			if ((ws != null && ws.headerFooter.oddHeader != null)
					|| (cs != null && cs.headerFooter.oddHeader != null)) {
				// The last argument to xlsx07SetHeaderFooter is 1 for headers and 0 for footers,
				// and the default font is the first entry of textPropsList. A header or footer
				// that asks for the total page count makes the table print it.
				ExcelHeaderFooter hf = createXLSHeaderFooter();
				if (scaleWithDoc)
					hf.iscale = iscale;
				if (ws != null && ws.headerFooter.oddHeader != null)
					hf.xlsx07SetHeaderFooter(ws.headerFooter.oddHeader
							.toString(), textPropsList.get(0),
							1);
				else if (cs != null && cs.headerFooter.oddHeader != null)
					hf.xlsx07SetHeaderFooter(cs.headerFooter.oddHeader
							.toString(), textPropsList.get(0),
							1);
				if (hf.setTotalPages)
					tablep.printTotalPages = true;
				// With different odd and even pages the odd header is sent as such; otherwise it
				// is the header for every page.
				if (differentOddEven)
					hf.sendOddHeader();
				else
					hf.sendHeader();
			}
			if ((ws != null && ws.headerFooter.evenHeader != null)
					|| (cs != null && cs.headerFooter.evenHeader != null)) {
				ExcelHeaderFooter hf = createXLSHeaderFooter();
				if (scaleWithDoc)
					hf.iscale = iscale;
				if (ws != null && ws.headerFooter.evenHeader != null)
					hf.xlsx07SetHeaderFooter(ws.headerFooter.evenHeader
							.toString(), textPropsList.get(0),
							1);
				else if (cs != null && cs.headerFooter.evenHeader != null)
					hf.xlsx07SetHeaderFooter(cs.headerFooter.evenHeader
							.toString(), textPropsList.get(0),
							1);
				if (hf.setTotalPages)
					tablep.printTotalPages = true;
				hf.sendEvenHeader();
			}

			if ((ws != null && ws.headerFooter.firstHeader != null)
					|| (cs != null && cs.headerFooter.firstHeader != null)) {
				ExcelHeaderFooter hf = createXLSHeaderFooter();
				if (scaleWithDoc)
					hf.iscale = iscale;
				if (ws != null && ws.headerFooter.firstHeader != null)
					hf.xlsx07SetHeaderFooter(ws.headerFooter.firstHeader
							.toString(), textPropsList.get(0),
							1);
				else if (cs != null && cs.headerFooter.firstHeader != null)
					hf.xlsx07SetHeaderFooter(cs.headerFooter.firstHeader
							.toString(), textPropsList.get(0),
							1);
				if (hf.setTotalPages)
					tablep.printTotalPages = true;
				hf.sendFirstHeader();
			}
			if ((ws != null && ws.headerFooter.firstFooter != null)
					|| (cs != null && cs.headerFooter.firstFooter != null)) {
				ExcelHeaderFooter hf = createXLSHeaderFooter();
				if (scaleWithDoc)
					hf.iscale = iscale;
				if (ws != null && ws.headerFooter.firstFooter != null)
					hf.xlsx07SetHeaderFooter(ws.headerFooter.firstFooter
							.toString(), textPropsList.get(0),
							0);
				else if (cs != null && cs.headerFooter.firstFooter != null)
					hf.xlsx07SetHeaderFooter(cs.headerFooter.firstFooter
							.toString(), textPropsList.get(0),
							0);
				if (hf.setTotalPages)
					tablep.printTotalPages = true;
				hf.sendFirstFooter();
			}

			if ((ws != null && ws.headerFooter.oddFooter != null)
					|| (cs != null && cs.headerFooter.oddFooter != null)) {
				ExcelHeaderFooter hf = createXLSHeaderFooter();
				if (scaleWithDoc)
					hf.iscale = iscale;
				if (ws != null && ws.headerFooter.oddFooter != null)
					hf.xlsx07SetHeaderFooter(ws.headerFooter.oddFooter
							.toString(), textPropsList.get(0),
							0);
				else if (cs != null && cs.headerFooter.oddFooter != null)
					hf.xlsx07SetHeaderFooter(cs.headerFooter.oddFooter
							.toString(), textPropsList.get(0),
							0);
				if (hf.setTotalPages)
					tablep.printTotalPages = true;
				if (differentOddEven)
					hf.sendOddFooter();
				else
					hf.sendFooter();
			}
			if ((ws != null && ws.headerFooter.evenFooter != null)
					|| (cs != null && cs.headerFooter.evenFooter != null)) {
				ExcelHeaderFooter hf = createXLSHeaderFooter();
				if (scaleWithDoc)
					hf.iscale = iscale;
				if (ws != null && ws.headerFooter.evenFooter != null)
					hf.xlsx07SetHeaderFooter(ws.headerFooter.evenFooter
							.toString(), textPropsList.get(0),
							0);
				else if (cs != null && cs.headerFooter.evenFooter != null)
					hf.xlsx07SetHeaderFooter(cs.headerFooter.evenFooter
							.toString(), textPropsList.get(0),
							0);
				if (hf.setTotalPages)
					tablep.printTotalPages = true;
				hf.sendEvenFooter();
			}
		}

			// preset table styles from the sheet's table parts
			if(ws!=null && ws.tableParts !=null) {
				
			 // Each table part is parsed once, and its style and its range are added to the two
			 // parallel lists at the same index.
			 tableStylesFromTableParts = new ArrayList<ParsePresetTableStyles>();
			 tableStylesFromTablePartsRange = new ArrayList<ExcelRange>();
			 List<CTTablePart> tablePartList = ws.tableParts.tablePart;
			for(int j=0; j < tablePartList.size();j++) {
				CTTablePart tablePart = tablePartList.get(j);
				String rId = tablePart.id;
				OpcRelationshipId relId = new OpcRelationshipId(rId);
				IOpcPart tableStylePart = part.getRelatedPart(relId);

				ParsePresetTableStyles parsePresetTableStyles = new ParsePresetTableStyles(xlsx, tableStylePart);
				tableStylesFromTableParts.add(parsePresetTableStyles);
				
				ExcelRange range = new ExcelRange( parsePresetTableStyles.getTableRef());
				tableStylesFromTablePartsRange.add(range);

			}
				}
			
			 // Pivot tables are found through the part's relationships rather than through sheet
			 // elements.
			 IOpcPart[] ptPocPartlist = part.getRelatedParts("http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotTable");
	
			 if (ptPocPartlist != null && ptPocPartlist.length>0)
			 {
				for (int iid = 0 ; iid < ptPocPartlist.length ; iid++)
				{
					 IOpcPart pivottable = ptPocPartlist[iid];			 
					ParsePivotTable pivotTableStyle = new ParsePivotTable(xlsx, pivottable);
			        if (pivotTableList == null)
			        	pivotTableList = new ArrayList<ParsePivotTable>();
					pivotTableList.add(pivotTableStyle);
				}
			 }
			 
			 if(ws!=null) {
				 
			// Extension-list conditional formats are read first, and only icon sets are supported
			// there; sparkline groups come from the same list.
			if(ws.extLst!=null && ws.extLst.ext !=null) {
				 for(int i =0;i<ws.extLst.ext.size();i++) {
					 CTExtension ctEX = ws.extLst.ext.get(i);
					 
					ElementHandlerDefault ctc= ctEX.any;
					if(ctc instanceof CTConditionalFormattings) {
						CTCFormattings = (CTConditionalFormattings) ctc;
						for(int j=0; j <CTCFormattings.conditionalFormatting.size();j++) {
							
							CTConditionalFormatting ctcFmt = CTCFormattings.conditionalFormatting.get(j);
							for(int k=0; k <ctcFmt.cfRule.size();k++) {
								CTCfRule cfRule = ctcFmt.cfRule.get(k);
								defineConditionalFormatX14(cfRule, ctcFmt.sqref);
							}
					
						}
					
					}
					
					if (ctc instanceof CTSparklineGroups) {
	                    parseSparklineGroups((CTSparklineGroups) ctc);
					}
				 }
			 }
			 // Standard rules follow the extension rules; any rule with priority 1 sets
			 // topMostPriorityFill.
			 int cfSize = 0;
			 if(ws.conditionalFormatting!=null)
				 cfSize = ws.conditionalFormatting.size();
			 for(int i=0; i < cfSize;i++) {
				 com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTConditionalFormatting cfGet = ws.conditionalFormatting.get(i);
				 
				 if(cfGet.cfRule!=null) {
			    for(int k=0; k <cfGet.cfRule.size();k++) {
			    	com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCfRule cfRule = cfGet.cfRule.get(k);
			    	if(cfRule.priority ==1)
			    	  topMostPriorityFill=true;
					defineConditionalFormat(cfRule, cfGet.sqref);
			    }
				 }
		
			 }
			 }

			
			
			
			// masterStyle is the first cell style xf when the stylesheet counts any.
			if (xlsx.stylesheet.cellStyleXfs != null)
			{
				long count = 0;
				if(xlsx.stylesheet.cellStyleXfs.count != null)
				 count  =   (int) xlsx.stylesheet.cellStyleXfs.count.longValue();
				  if (count > 0) {
					  masterStyle =  xlsx.stylesheet.cellStyleXfs.xf.get(0);
				  }
			}
			// Incremental printing is used only when nothing needs the whole table at once: no
			// gridlines, drawings, merges, title rows, headings, total page count or print area.
			if(!showGridLines &&  !hasDrawings(cs) && !isMerge && headerRowF < 0 && !this.tablep.printHeadings && !this.tablep.printTotalPages && !printAreaSet)
				this.tablep.incrementalPrinting= true;
			// Without incremental printing the range is capped at 2000 rows, matching the row
			// trimming in parseAndSendRows.
			if (pRowL > 2000 && !tablep.incrementalPrinting)
			{
				Log.logPrintf(1, "!!! Truncating large worksheet to 2000 rows\n");
				pRowL = 2000;
			}
			// rowHeights is regrown to cover every printed row, and every entry is recreated.
			if (pRowL > NUMROWS)
			{
				rowHeights = new XParseSheetRowData[pRowL + 1];
				defineRowHeights();
			}
			parseAndSendRows(columns, false);
			
			// If the table asks for all rows again, each replay resets the output position, opens
			// a new section and re-sends the rows without the measuring pass; more than 1000
			// replays throws.
			if(tablep.incrementalPrinting && tablep.repeatSendAllRows)
			{
				cb.sectionEnd(1, 0);
				int pass = 0;
				while(tablep.repeatSendAllRows){
					if( pass++>1000 ){
						throw new ConversionException("Too many loops in parseSheet()");
					}
					table_open = false;
					rowOut = 0;
					colOut = 0;
					cell_open = false;
		        	row_empty = true;
		        	cb.sectionStart(pl, 0, 0, null, false);
		        	parseAndSendRows(columns, true);
		        	if(tablep.repeatSendAllRows)
		        		cb.sectionEnd(1, 0);
				}
			}
		
			// The flags for the second drawing pass depend on whether anchored drawings appear
			// together with OLE objects or VML drawings, or only one kind is present.
			if (((ws != null && ws.drawing != null) || (cs != null && cs.drawing != null)) &&
			 	 ((ws != null && ws.oleObjects != null) || (ws != null && ws.legacyDrawing !=null))) 
			 	{
			   bothDrawings = true;
			 	}
			 else if (((ws != null && ws.drawing != null) || (cs != null && cs.drawing != null)) ||
				      ((ws != null && ws.oleObjects != null) || (ws != null && ws.legacyDrawing != null))){
				         onlyDrawings = true;
				     }
			
			 if ((ws != null && ws.drawing != null)
					|| (cs != null && cs.drawing != null)) {
				// set Page Order print setting for output

				setPageOrder();

				// Second drawing pass, with parse true, which emits the drawings on the pages laid
				// out by the rows.
				parse = true;
				xlsx.parseDrawings.convertXLSX(cb, drawingPart, xlsx.theme,
				null, this, pl, null, parse, bothDrawings,
							onlyDrawings);
			
				hasPrintableContents = true;
			}

		// OLE shape ids become strings in oleSpids for the VML pass below; objects after the fifth
		// are not stored.
		if ((ws != null && ws.oleObjects != null)) {
				CTOleObjects oo = ws.oleObjects;
				List<CTOleObject> oleList = oo.oleObject;
				if(oleList!=null) {
					for(int ole=0;ole < oleList.size();ole++)
					{
						CTOleObject get =  oleList.get(ole);
					  long spid = get.shapeId;
					  toStringSpid = Long.toString(spid);
					  if(ole < oleSpids.length)
					    oleSpids[ole] = toStringSpid;
				}
			}

		}

			// set Page Order print setting for output

			if ((ws != null && ws.legacyDrawing != null)
				|| (cs != null && cs.legacyDrawing != null)) {
			// The VML drawing is emitted with bothDrawings cleared.
			setPageOrder();
			parse = true;
			IOpcPart legacyDrawing = part.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/vmlDrawing");
			bothDrawings=false;
			convertXLSX = xlsx.parseDrawings.convertXLSX(cb, legacyDrawing,
					xlsx.theme, null, this, pl, oleSpids, parse, bothDrawings,
					onlyDrawings);
		}

		if (xlsx.currentSheetName != null)
			dl.page.pageName = xlsx.currentSheetName;

		// In a scanning pass with fit to page, the extra factor from the drawing extents is
		// multiplied into the fitted scale stored for the next pass: iscale 0.8 and factor 0.5
		// store 0.4. A non-PDF emitter stops here without ending the section.
		if (DOSettings.isScanning() && tablep.isFitToPage()) {
			double []drawingExtents = tablep.getDrawingExtents(dl);
			double extraScale ;
			if(printRange!=null)
				extraScale = extraScaleFactor(tablep.getFitPagesHigh(), tablep.getFitPagesWide(), drawingExtents, iscale);
			else
				extraScale = extraScaleFactor(tablep.getFitPagesHigh(), tablep.getFitPagesWide(), drawingExtents, iscale);
			if (extraScale > 0.) {
				Log.logPrintf(1, "Fit to page additional scale factor = %f\n",
						extraScale);
				double fittedScale = iscale * extraScale;
				Xlsx2PS.fittedScales[sheetNum] = fittedScale;// modify scale
																// for sheet if
																// needed
				Log.logPrintf(1, "Fitted scale for sheet %d = %f\n", sheetNum,
						fittedScale);
			}
			if (DOSettings.emitterType != IEmitter.EMITTER_PDF)
				return; // first pass only computes the scale

		}

		// Incremental printing keeps nothing once the section ends, so its table list is cleared.
		cb.sectionEnd(2, 1);
		if (tablep.incrementalPrinting)
			dl.clearTableList();
		
		// Comments get their own section after the sheet, with the odd header and footer only. The
		// total page count adds the comment pages counted earlier, and the listener is cleared so
		// that comments are printed once.
		if (DOSettings.getCommentMode() == 1
				&& xlsx.commentListener != null) {
			cb.sectionStart(pl, 1, totalSections, null,false);
			
			if ((ws != null && ws.headerFooter != null && ws.headerFooter.oddHeader != null)
					|| (cs != null && cs.headerFooter.oddHeader != null)) {
				ExcelHeaderFooter hf = createXLSHeaderFooter();
				if (scaleWithDoc)
					hf.iscale = iscale;
				if (ws != null && ws.headerFooter.oddHeader != null)
					hf.xlsx07SetHeaderFooter(ws.headerFooter.oddHeader
							.toString(), textPropsList.get(0),
							1);
				else if (cs != null && cs.headerFooter.oddHeader != null)
					hf.xlsx07SetHeaderFooter(cs.headerFooter.oddHeader
							.toString(), textPropsList.get(0),
							1);
				if (differentOddEven)
					hf.sendOddHeader();
				else
					hf.sendHeader();
			}
			if ((ws != null && ws.headerFooter != null && ws.headerFooter.oddFooter != null)
					|| (cs != null && cs.headerFooter.oddFooter != null)) {
				ExcelHeaderFooter hf = createXLSHeaderFooter();
				if (scaleWithDoc)
					hf.iscale = iscale;
				if (ws != null && ws.headerFooter.oddFooter != null)
					hf.xlsx07SetHeaderFooter(ws.headerFooter.oddFooter
							.toString(), textPropsList.get(0),
							0);
				else if (cs != null && cs.headerFooter.oddFooter != null)
					hf.xlsx07SetHeaderFooter(cs.headerFooter.oddFooter
							.toString(), textPropsList.get(0),
							0);
				if (differentOddEven)
					hf.sendOddFooter();
				else
					hf.sendFooter();
			}
			dl.page.mTotalPages = dl.page.pageCount + dl.page.getcommentExcelPgCount();
			
			xlsx.commentListener.dispatchComment(pl.Height, pl.Width, pl.getLeftMargin());
			cb.sectionEnd(2, 1);
			xlsx.commentListener = null;
		}
		
		Log.shiftIndent(2, -4);

	}

	/**
	 * Creates a Hashtable of ExcelLocations(s) and their Hyperlinks allowing a quick reverse
	 * lookup of hyperlinks/cells during main parsing.
	 */
	private void populateHyperlinkTable() {
		// Only external relationship targets are kept; internal or unresolved links are logged and
		// skipped. The table is keyed by the ExcelLocation built from the link's ref.
		if (cellWithHyperlink == null) {
			cellWithHyperlink = new Hashtable<ExcelLocation, String>();
		}
		// go through all of the hyperlinks collecting external Targets by their Location(s)
		List<CTHyperlink> links = ws.hyperlinks.hyperlink;
		for (int i = 0; i < links.size(); i++) {
			CTHyperlink hLink = links.get(i);
			ExcelLocation loc = new ExcelLocation(hLink.ref);
			OpcRelationshipId rid = new OpcRelationshipId(hLink.id);
			String linkTarget = this.part.getRelatedTargetName(rid);
			boolean external = this.part.isRelatedTargetExternal(rid);
			if (external) {
				if (linkTarget != null) {
					// Only handling external relationships.
					cellWithHyperlink.put(loc, linkTarget);
				}
			} else {
				Log.logPrintf(2, "Hyperlink target is internal or invalid or not available\n");
			}
		}
	}

	/**
	 * search the Extension List for IDs to identify the extList CfRule
	 * 
	 * @param inid
	 * @return CTCfRule
	 */
	public CTCfRule getExtList(String inid) {
		// Returns the first extension rule whose id matches, ignoring case, or null. It also
		// leaves CTCFormattings pointing at the last extension list it scanned.
		CTCfRule rvalue = null;

		if (ws != null && ws.extLst != null && ws.extLst.ext != null) {
			for (int i = 0; i < ws.extLst.ext.size(); i++) {

				CTExtension ctEX = ws.extLst.ext.get(i);
				ElementHandlerDefault ctc = ctEX.any;

				if (ctc instanceof CTConditionalFormattings) {
					CTCFormattings = (CTConditionalFormattings) ctc;
					for (int j = 0; j < CTCFormattings.conditionalFormatting.size(); j++) {
						CTConditionalFormatting ctcFmt = CTCFormattings.conditionalFormatting.get(j);
						for (int k = 0; k < ctcFmt.cfRule.size(); k++) {
							CTCfRule cfRule = ctcFmt.cfRule.get(k);
							String tid = cfRule.id;
							if (tid.equalsIgnoreCase(inid)) {
								rvalue = cfRule;
								return rvalue;
							}
						}
					}
				}
			}
		}
		return rvalue;
	}

	// Get the current row's style
	private void getCurrentRowStyle(int ind) {
		// Linear search that stops at the first null entry. currentRowStyle is cleared on every
		// step, so a missing row leaves it null. currentRowNumber changes only on a match, which
		// is why cellOpen compares it with rowOut before using the style.
		int ri;
		int rnum;
		CTRow row;

		if (theRows == null) {
			return;
		}
		for (ri = 0; ri < theRows.length; ri++) {
			row = theRows[ri];
			if (row == null) {
				break;
			}
			currentRowStyle = null;
			rnum = (int) row.r.longValue() - 1;
			if (rnum == ind) {
				currentRowNumber = rnum;
				if (row.s != null) {
					long styleId = row.s;
					currentRowStyle = getStyle(Long.valueOf(styleId));
				}
				return;
			}
		}
	}

	/**
	 * Process all the available rows.<br>
	 * Quick fetch the cells, styles and text for rows falling outside of the print area to<br>
	 * calculate the stand-alone row heights which are used to adjust the printArea.
	 */
	private void scanRows(CTRow[] rows, List<String> columns, boolean scan) {
		// Called with scan true to collect centre-across runs, pre-process conditional formats and
		// record row fonts, and with scan false to emit cells. Rows above the print area only
		// contribute their height to printAreaIgnoreHeight.
		int ci;
		int firstRowNum = -1;
		int drToRow = -1;
		boolean emptyRows = false;
		double dyDescent = defaultdyDescent;
		CTRow firstRow = null;

		if (rows == null) {
			return;
		}
		if (rows.length <= 0) {
			return;
		}
		firstRow = rows[0];
		// firstRowNum is one-based, as in the file.
		firstRowNum = (int) firstRow.r.longValue();

		if (dimensionRange != null) {
			drToRow = dimensionRange.from.row - 1;
		}
		// see if this looks like empty rows
		if (!scan && firstRowNum > 1 && (headerRow == null) && printRange == null && pRowL < drToRow) {
			if (rowOut > 0) {
				rowOut = pRowF;
			}
			emptyRows = true;
			// create the leading empty row without filling cells
			fillCells = false;
			createCell(firstRowNum - 1, Math.min(lastC, pColL), null, null, -1);
			fillCells = true;
		}
		// process the rows top to bottom
		int doNotPrint = 0;
		int hiddenRowsNum = 0;
		for (int ri = 0; ri < rows.length; ri++) {
			CTRow row = rows[ri];
			if (row == null) {
				break;
			}
			int rnum = (int) row.r.longValue() - 1;
			rowHidden = false;
			if (row.hidden != null) {
				rowHidden = row.hidden;
				// Hidden rows are recorded for getHiddenRowsList, with at most one entry per row
				// of the list.
				if (hiddenRowsNum < rows.length && rowHidden) {
					if (hiddenRowsList == null) {
						hiddenRowsList = new ArrayList<Integer>();
					}
					hiddenRowsList.add(Integer.valueOf(rnum));
					hiddenRowsNum++;
				}
			}
			// Rows with no cells and no spans are noted in doNotPrintRows.
			if ((row.c == null) && (row.spans == null) && (doNotPrint < rows.length)) {
				if (doNotPrintRows == null) {
					doNotPrintRows = new int[rows.length];
				}
				doNotPrintRows[doNotPrint] = rnum;
				doNotPrint++;
			}
			// Rows come in ascending order, so the loop stops at the first row past the print
			// range.
			if (rnum > pRowL && !emptyRows) {
				break;
			}
			// Rows above the print range only add height, in twips, so a 15-point row adds 300.
			// printAreaIgnoreHeight restarts when the first row of the list is one of them.
			if (rnum < pRowF) {
				if (ri == 0) {
					tablep.printAreaIgnoreHeight = 0;
				}
				if (rnum >= 0 && rnum < rowHeights.length) {
					if (row.ht != null) {
						rowHeights[rnum].heightPoints = calculateRowHeight(null, row.ht.floatValue(), 0.0, 0.0);
					} else {
						// no text
						rowHeights[rnum].heightPoints = adjustRowHeight(row, null, dyDescent, 0.0f);
					}
					tablep.printAreaIgnoreHeight += (rowHeights[rnum].heightPoints * 20);
					rowHeights[rnum].spansPrintArea = false;
				}
			} else {
				// A stored row height is taken as is here and refined below.
				if ((rnum >= 0) && (rnum < rowHeights.length) && (row.ht != null)) {
					// this row may have a custom height
					float fVal = row.ht.floatValue();
					rowHeights[rnum].heightPoints = fVal;
				}

				if (row.c != null) {
					ArrayList<CTCell> cells = (ArrayList<CTCell>) row.c;
					// For spans such as "1:5", toCol becomes 5, with the last span's end winning;
					// a print range's last column then overrides it.
					if (row.spans != null) {
						columns = row.spans;
						for (int in = 0; in < columns.size(); in++) {
							String get = columns.get(in);
							String[] split = get.split(":");
							toCol = Integer.parseInt(split[1]);
						}
					}
					if ((colRange != null && colRange.to.col != 0)) {
						toCol = colRange.to.col;
					}
					// This applies when the row's span ends at the dimension's last column, pColL
					// equals that column and no print area is set. After selectMin pColL stays
					// there; otherwise it moves one column left if it differs from the value saved
					// by setLastRowCol.
					if (dimensionRange != null && ((toCol - 1) == dimensionRange.to.col) && (pColL == dimensionRange.to.col)
							&& !printAreaSet) {
						if (selectMin) {
							pColL = dimensionRange.to.col;
						} else {
							if (tempColL != pColL) {
								pColL = dimensionRange.to.col - 1;
							}
						}
					}

					// reset the row attributes and adjust the row height from the first cell's style and borders
					customHeight = defaultCustomHeight;
					// Row attributes restart from the sheet defaults. Custom height, dyDescent,
					// thick borders and border widths are read only when the first cell's style
					// names a border, and a dyDescent of 0 or more forces custom height.
					dyDescent = defaultdyDescent;
					thickTop = false;
					thickBot = false;
					CTXf style = getStyle(cells.get(0));
					BorderProperties bpTop = null;
					BorderProperties bpBottom = null;
					if (style != null && style.borderId != null) {
						long borderId = 0;
						if (style != null && style.borderId != null) {
							borderId = style.borderId;
						}
						CTBorder border = xlsx.stylesheet.borders.border.get((int) borderId);
						bpTop = new BorderProperties();
						bpBottom = new BorderProperties();
						BorderProperties bpDiagonal = new BorderProperties();
						if (row.customHeight != null) {
							customHeight = (boolean) row.customHeight;
						}
						if (row.dyDescent != null) {
							dyDescent = (double)row.dyDescent;
						}
						if (dyDescent >= 0.0) {
							customHeight = true;
						}
						if (row.thickTop != null) {
							thickTop = (boolean) row.thickTop;
						}
						if (row.thickBot != null) {
							thickBot = (boolean) row.thickBot;
						}
						applyCellBorder(border.top, bpTop);
						applyCellBorder(border.bottom, bpBottom);
						applyCellBorder(border.diagonal, bpDiagonal);
						if (rnum >= 0 && rnum < rowHeights.length) {
							float oldHeight = rowHeights[rnum].heightPoints;
							TextProperties rowProps = rowHeights[rnum].fontProps;
							if (row.ht != null) {
								// With a stored height, the height is corrected for the top and
								// bottom border widths. Without one, adjustRowHeight derives it
								// from the row font recorded on the measuring pass or, on the
								// emitting pass, from the first cell's font scaled by iscale.
								rowHeights[rnum].heightPoints = calculateRowHeight(rowProps, oldHeight, bpTop.width, bpBottom.width);
							} else {
								if ((!scan) && (rowProps == null) && (style != null)) {
									long id = 0;
									if (style.fontId != null) {
										id = (long)style.fontId;
									}
									rowProps = xlsx.getFontProperties(rowProps, id, -1L, null, style, null, null, usePresetTableStylesFromTableParts);
									if (iscale != 0 && iscale != 1 && iscale != 0.0 && iscale != 1.0) {
										rowProps.halfPoints = (int)(rowProps.halfPoints * iscale);
									}
								}
								rowHeights[rnum].heightPoints = adjustRowHeight(row, rowProps, dyDescent, oldHeight);
							}
							rowHeights[rnum].adjusted = true;
							rowHeights[rnum].parsedRow = true;
						}
					}

					// process all the cells in a row
					for (ci = 0; ci < cells.size(); ci++) {
						// Cells left of the print range are skipped. Past its last column, only a
						// cell inside a merge is still sent, and then the loop ends.
						CTCell cell = cells.get(ci);
						currentci = ci;
						ExcelLocation loc = new ExcelLocation(cell.r);

						int cnum = loc.col;
						if (cnum > pColL) {
							MergeBox mb = findMergeL(loc);
							if (mb != null) {
								sendCell(cell, scan, ci, ri);
							}
							break;
						}
						if (cnum >= pColF) {
							cnum -= pColL;
							sendCell(cell, scan, ci, ri);
						}
					} // end cells
					// Padding cells fill the row out to the larger of the print range's and the
					// sparklines' last column, or to lastC when that is larger and no print area
					// is set.
					int lastColumn = Math.max(pColL, sparklineMaxCol);
					if (colOut < Math.max(lastColumn, lastC) && !scan) {
						if (lastC > lastColumn && !printAreaSet) {
							createCell(rowOut, Math.max(lastColumn, lastC), null, null, -1);
						} else {
							createCell(rowOut, lastColumn, null, null, -1);
						}
						if (tablep.haltRowParsing != 0) {
							resetForNextRow();
						}
					}
				}

			}
		} // end rows

		// adjust the heights of the rows not adjusted yet
		CTRow row = null;
		// Rows not yet adjusted in this pass, either missing from the file or with a first cell
		// that names no border, get their heights here from the stored height or adjustRowHeight.
		// Rows above the print range that are still uncounted add their height, scaled by iscale.
		thickTop = false;
		thickBot = false;
		for (int i = 0; i < rowHeights.length; i++) {
			XParseSheetRowData rowData = rowHeights[i];
			if (!rowData.adjusted) {
				float oldHeight = rowData.heightPoints;
				row = getRow(i);
				if ((row != null) && (row.ht != null)) {
					// this row has a custom height
					float fVal = row.ht.floatValue();
					rowData.heightPoints = calculateRowHeight(rowData.fontProps, fVal, -1.0, -1.0);
				} else {
					rowData.heightPoints = adjustRowHeight(null, rowData.fontProps, dyDescent, oldHeight);
				}
				rowData.adjusted = true;
				rowData.parsedRow = false;
				if (i < pRowF && rowData.spansPrintArea) {
					if (i == 0) {
						tablep.printAreaIgnoreHeight = 0;
					}
					tablep.printAreaIgnoreHeight += (rowData.heightPoints * 20 * iscale);
					rowData.spansPrintArea = false;
				}
			}
		}

	}

	private void sendCell(CTCell cell, boolean scan, int cellindex, int rowindex) {
		// styleId 1 is used when the cell names no style.
		long styleId = 1;// Numeric style Id
		List<CTRElt> getListOfStrings = null;

		String locStr = cell.r; // location as a string
		ExcelLocation loc = new ExcelLocation(locStr); // see if we need to skip
														// this (merge
														// processing)

		int myCol = loc.col;
		int myRow = loc.row;

		// Find out if there is a preset table style defined for the
		// cell
		usePresetTableStylesFromTableParts = false;
		// If several table ranges contain the cell, the last one wins. Its header row comes from
		// the ref: for "B3:F20" the digits start after "B", so the header row is 3, or 2
		// zero-based. A ref without a leading column letter or without digits gives -1.
		if ((tableStylesFromTablePartsRange != null)
				&& (tableStylesFromTableParts != null)) {
			for (int tabId = 0; tabId < tableStylesFromTablePartsRange.size(); tabId++) {
				ExcelRange r = tableStylesFromTablePartsRange
						.get(tabId);
				if ((myCol >= r.from.col) && (myCol <= r.to.col)
						&& (myRow >= r.from.row) && (myRow <= r.to.row)) {
					usePresetTableStylesFromTableParts = true;
					currentPresetTableStyles = tableStylesFromTableParts
							.get(tabId);
					// lookup the table header row
					String tableRef = currentPresetTableStyles.getTableRef(); // tableRef
																				// is
																				// stored
																				// in
																				// ParsePresetTableStyles
																				// obj
					if (tableRef != null) {
						String[] tableCR = tableRef.split(":");
						int x = 0;
						int len = tableCR[0].length();
						for (; (x < len)
								&& ((tableCR[0].charAt(x) < '0') || (tableCR[0]
										.charAt(x) > '9')); x++)
							;

						if ((x > 0) && (x < len)) {
							headerRowNumFromTableRef = Integer
									.parseInt(tableCR[0].substring(x));
							headerRowNumFromTableRef--;
						} else {
							headerRowNumFromTableRef = -1;
						}
					}
					if (currentPresetTableStyles.getHeaderRowCellStyle() != null) {
						// lookup cell style xf id by the style name
						String styleName = currentPresetTableStyles
								.getHeaderRowCellStyle();
						headerRowCellStyleXfId = (int) xlsx
								.getCellStyleXfIdFromName(styleName);
					}
				}
			}
		}

		// Reset per cell because cellOpen, applyCellTextMode and sendPara read these fields.
		cellType = 0;// reset var
		cellColor = -1;// reset var
		STCellType type = cell.t; // ENUM type value
		String value = cell.v; // value for the cell

		if (cell.s != null) {
			styleId = cell.s;
		}

		// An inline string is handled as a plain string cell.
		if ((value == null) && (cell.is != null) && (cell.is.t != null)) {
			type = STCellType.STR; // inline string
			value = cell.is.t;
		}

		// Shared-string cells are excluded because their "0" is a string index.
		if ((showZeros == false) && (value != null) && (value.equals("0"))
				&& (type != STCellType.S)) {
			value = null; // don't show zero cell values if the sheet turns
							// them off
		}
		CTXf style = getStyle(cell); // need style here for later
		long numFmt = 0;
		if ((style != null) && (style.numFmtId != null)) {
			numFmt = style.numFmtId;
		}

		Log.logPrintf(debug(2), "$$Cell address=" + locStr
				+ " row=%d col=%d value=" + value + " type=" + type, myRow,
				myCol);

		// An index that does not parse or is out of range drops the value. A rich-text entry has
		// no plain text, so its runs are kept and the placeholder "TextExists" tells sendPara to
		// use them.
		if (type == STCellType.S) {
			int index = -1;
			if (value != null) {
				try {
					index = Integer.parseInt(value);
				} catch (NumberFormatException e) {
					index = -1;
				}
			}
			if ((index < 0) || (index >= xlsx.sharedStrings.length)
					|| (xlsx.sharedStrings[index] == null)) {
				Log.logPrintf(debug(1), "shared string index %s out of range, skip\n",
						value);
				value = null;
			} else {
				value = xlsx.sharedStrings[index].text;
			}
			if ((value == null) && (index >= 0)
					&& (index < xlsx.sharedStrings.length)
					&& (xlsx.sharedStrings[index] != null)
					&& (xlsx.sharedStrings[index].listOfStrings != null)) {
				getListOfStrings = xlsx.sharedStrings[index].listOfStrings; // rich
																			// text,
																			// a
																			// list
																			// of
																			// strings
			}
			if (getListOfStrings != null) {
				value = "TextExists";
			}
		}
		// Any value that parses as a double counts, such as "3.5", not just integers.
		boolean fvalueisint = false;
		if (value != null) { // Process value for number format
			double dvalue = 0.0;
			try {
				dvalue = Double.parseDouble(value);
				fvalueisint = true;
			} catch (NumberFormatException e) {
				;
			}

			boolean fuseformulaAndEmpty = false;

			// Formulas are evaluated only on the emitting pass. A ca formula whose si was seen
			// before reuses that shared formula, and a recomputed number is cached for lookups. A
			// new ca or shared formula is evaluated, and shared ones with more than one reference
			// are kept for later cells.
			if ((cell.f != null) && (scan != true)) {

				boolean efca = false;
				if (cell.f.ca != null)
					efca = cell.f.ca;
				boolean fshared = false;
				if (cell.f.t != null && cell.f.t.toString() != null
						&& cell.f.t.toString().equalsIgnoreCase("shared")
						&& cell.f.ref != null) {
					fshared = true;
				}
				boolean newCell = true;
				if (efca && sharedFormulaList != null
						&& sharedFormulaList.size() > 0) { // look for existing
															// shared formula
					for (int ind = 0; ind < sharedFormulaList.size(); ind++) {
						SharedExcelFormula aef = sharedFormulaList.get(ind);
						if (cell.f.si != null) {
							int sii = cell.f.si.intValue();
							if (sii == aef.siKey) {
								newCell = false;
								// found one !!
								if (aef.searchsharedList(this, cell, myRow,
										myCol)) {
									if (aef.isFormatted()) {
										value = aef.getNewString();
										fvalueisint = false;
									} else {
										dvalue = aef.getNewValue();
										this.addToCachedValue(this.sheetName,
												myRow, myCol, dvalue);
									}
								}
							}

						}

					}
				}

				if (newCell && (efca || fshared)) {
					SharedExcelFormula aef = new SharedExcelFormula(cell, this,
							myRow, myCol);
					newCell = false;
					if (efca) {
						fuseformulaAndEmpty = aef.isFuseformulaAndEmpty();
						if (aef.isFfound()) {
							if (aef.isFormatted()) {
								value = aef.getNewString();
								fvalueisint = false;
							} else {
								dvalue = aef.getNewValue();
								fvalueisint = true;
							}
						}
						if ((type == null)
								|| ((type != STCellType.S) && (type != STCellType.STR))) {
							this.addToCachedValue(this.sheetName, myRow, myCol,
									dvalue);
						}
					}
					if (fshared && aef.moreThanOne()) {
						if (sharedFormulaList == null) {
							sharedFormulaList = new ArrayList<SharedExcelFormula>();
						}
						sharedFormulaList.add(aef);
					}
				}

				// A formula without ca is evaluated only to learn whether its result should show
				// as empty.
				if (efca == false) {
					// handle fuseformulaAndEmpty for non-shared formula
					SharedExcelFormula aef = new SharedExcelFormula(cell, this,
							myRow, myCol);
					fuseformulaAndEmpty = aef.isFuseformulaAndEmpty();
				}
			}

			// ExcelNumberFormat supplies the display string, cell type, colour and RTL need; a
			// shared string whose format is General keeps its text.
			if (fvalueisint) {
				ExcelNumberFormat currentNumber = new ExcelNumberFormat(null,
						getPifmt(), dvalue, (int) numFmt, null);
				// a shared string with the "General" format gets no number
				// formatting
				if (!((type == STCellType.S) && (currentNumber.getcFormat().equalsIgnoreCase("General")))) {
					value = currentNumber.dvalToString();
					if (scan != true) {
						Log.logPrintf(debug(4), " lan test formula cell = %d, row = %d", cellindex, rowindex);
						Log.logPrintf(debug(4), " lan test formula val  = %d\n", (int) dvalue);
						Log.logPrintf(debug(4), " lan test formula value= %s\n", value);
					}
					cellType = currentNumber.nCellType;
					cellColor = currentNumber.nCellColor;
					fRTL = currentNumber.fNeedRTL;
					// Colour values above 1 are lowered by one before they index
					// XPredefined.indexedFontColors, so 3 becomes 2.
					if (currentNumber.nCellColor > 1) {
						cellColor--;
					}

					// A formula result flagged as empty shows nothing, although its type and
					// colour are still set.
					if (fuseformulaAndEmpty) {
						value = null;
					}
				}
			}
		}

		if (scan != true) {
			// merged cells: skip this cell, except for the last cell of the
			// first row of a horizontal merge, which gets the first cell's
			// text and style
			MergeBox mb = findMergeL(loc);
			// For a horizontal merge, the first cell's text and style are stashed and nothing is
			// emitted, and other cells left of the last column are skipped. The last column of the
			// first row is emitted at the first column with the stashed text and style, keeping
			// its own style as lastStyle for the right border.
			if ((mb != null) && (mb.horizontal == true)) {
				if ((loc.col == mb.cf) && (loc.row == mb.rf)) {
					mb.firstStyle = getStyle(cell);
					mb.firstText = value;
					if (getListOfStrings != null) {
						mb.getListOfStrings = getListOfStrings;
					}
					return;
				} else if (loc.col < mb.cl) {
					return; // we are in this Merge box
				} else if ((loc.col) == mb.cl && (loc.row == mb.rf)) {
					value = mb.firstText; // replace the value with the
											// first text
					mb.lastStyle = style;
					style = mb.firstStyle;
					myCol = mb.cf;
					getListOfStrings = mb.getListOfStrings; // list of strings
															// to handle with
															// merge condition
				}
			}

			if (style != null) {
				// A quote-prefixed cell of type 1 gets type 16, so it aligns left like text.
				if ((style.quotePrefix != null) && (style.quotePrefix == true)
						&& (cellType == 1)) {
					cellType = 16;
				}
			}

			// Right alignment is the default for numbers; text (type 0) and bit-16 types are left
			// aligned.
			int align = 2; // defaults
			if ((cellType == 0) || (((cellType) & 16) > 0)) {
				align = 0;
			}

			setPageOrder(); // set on first call

			// conditional color
			if (!((topMostPriorityFill == true) && (colorScale == true)
					&& (cellColors != null) && (!cellColors.isEmpty()))) {
				// The top-priority colour survives only with a priority-1 rule, a colour scale and
				// collected colours; otherwise -1 means no override in applyCellFill.
				cellColorTopPriority = -1;
			}

			// Among formatting rules that match a formula cell, the lowest priority number decides
			// currentDxf.
			if (conditionalFmtList != null) {
				int lastPriority = 100;
				for (int i = 0; i < conditionalFmtList.size(); i++) {
					ConditionalFormat cfItem = conditionalFmtList
							.get(i);
					if (cfItem instanceof ECFFormatting) {
						ECFFormatting ef = (ECFFormatting) cfItem;

						String ts = null;
						if (value != null)
							ts = value;
						if (ef.process(myRow, myCol, ts)) {
							if ((cell.f != null) && (cell.f.getCDATA() != null)) { // formula
																					// cell
								if (ef.getPriority() < lastPriority) {
									currentDxf = xlsx
											.getStyleSheetDxf(ef.getDxfid());
									lastPriority = ef.getPriority();
								}
							}
						}
					}
				}
			}

			createCell(myRow, myCol, cell, style, cellColorTopPriority);

			// Text is skipped when the row being processed is hidden.
			if (!isHiddenRow(myRow)) {
				sendPara(myRow, myCol, style, value, align, styleId,
						getListOfStrings, cellColor, false);
			}
			// Numeric cells are then run through every non-sparkline rule with their stored value.
			if ((conditionalFmtList != null) && (fvalueisint)) {
				for (int i = 0; i < conditionalFmtList.size(); i++) {
					ConditionalFormat cfItem = conditionalFmtList
							.get(i);
					if (!(cfItem instanceof ECFSparkline)) {
						cfItem.process(myRow, myCol, cell.v);
					}
				}
			}
		} else {// scan == true
			// scan: pick up any center across selection ranges
			CTCellAlignment ctcalign = null;
			// Measuring pass. A CENTER_CONTINUOUS cell extends the open centre-across run when it
			// is empty and lies on the same row right after it; a cell with a value, or one that
			// is not adjacent, starts a new run. For "Title" in A1 with empty centred B1 and C1,
			// the run covers columns 0 to 2.
			if ((style != null) && (style.alignment != null)) {
				ctcalign = style.alignment;
			}
			if ((currentDxf != null) && (currentDxf.alignment != null)) {
				ctcalign = currentDxf.alignment;
			}

			if ((ctcalign != null) && (ctcalign.horizontal != null)) {

				if (ctcalign.horizontal.name().equals("CENTER_CONTINUOUS")) {
					if (((currentCas != null)
							&& ((currentCas.rf != myRow) || (currentCas.cl != (myCol - 1)))) // last
																								// centered
																								// field
																								// not
																								// to
																								// the
																								// left
																								// of
																								// this
																								// field,
																								// start
																								// a
																								// new
																								// CAS
							|| ((value != null))) { // field has a value, end the
													// previous CAS, if any
						casStart = false;
					}

					if (casStart == false) { // start a new CAS
						currentCas = new casBox();
						currentCas.rf = myRow;
						currentCas.cf = myCol;
						currentCas.cl = myCol;
						if (casList == null) {
							casList = new Vector<casBox>();
						}
						casList.add(currentCas);
						casStart = true;

					} else if (currentCas != null) {
						currentCas.update(myCol);
					}
				} else {
					casStart = false;// not CAS
				}
			}

			// Shared-string cells pass null, since their stored value is an index.
			if (conditionalFmtList != null) {
				for (int i = 0; i < conditionalFmtList.size(); i++) {
					ConditionalFormat cfItem = conditionalFmtList
							.get(i);
					cfItem.preProcess(myRow, myCol, (type == STCellType.S) ? null : cell.v);
				}
			}

			// With scan true, sendPara emits nothing but records the row's font for the height
			// calculation.
			if (!isHiddenRow(myRow)) {
				sendPara(myRow, myCol, style, value, -1, styleId,
						getListOfStrings, cellColor, true);
			}
		}

	}

	/**
	 * Determine if there is another cell to the right, a border, grid lines
	 * or a best-fit column at the given cell
	 */
	private boolean hasRightCellOrBorder(int icol, int irow, CTXf style) {
		// Any one of the four reasons makes the result true; applyCellTextMode uses it to choose
		// between clipping and overflow for General and text cells. Best fit is taken from the
		// first spec covering the column in each cols group.
		boolean rval = false;

		if (theRows != null) {
			CTRow row = getRow(irow);
			if (row != null && row.c != null) {
				// a simple check goes only 1 cell to the right, looked up by its column
				CTCell cell = getCol(row, icol + 1);
				if (cell != null) {
					rval = true;
				}
			}
		}

		if (style != null && style.borderId != null) {
			if (style.applyBorder != null && style.applyBorder == true) {
				rval = true;
			}
		}

		if (showGridLines) {
			rval = true;
		}

		// also when the column is set to best fit
		if (ws != null && ws.cols != null) {
			ListIterator<CTCols> colsList = ws.cols.listIterator();
			while (colsList.hasNext()) {
				CTCols colsSpec = colsList.next();
				ListIterator<CTCol> colList = colsSpec.col.listIterator();
				while (colList.hasNext()) {
					CTCol colSpec = colList.next();
					// finally!! we have the CTCol range
					long min = colSpec.min;
					long max = colSpec.max;
					if (icol >= (min - 1) && icol <= (max - 1)) {
						if (colSpec.bestFit != null && colSpec.bestFit) {
							rval = true;
						}
						break;
					}

				}
			}
		}

		return rval;
	}

	/**
	 * Look for the current cell value as an integer (no decimals) and return
	 * it as a string, else return null
	 * 
	 * @return The answer as a string or null
	 */
	public String lookForCurrentCellInt() {
		// Only whole numbers pass: "12" is returned, while "12.0" or a missing value gives null,
		// the latter through the caught NullPointerException.
		String s = lookForCurrentCellValue();
		try {
			Integer.parseInt(s);
			return s;
		} catch (NumberFormatException e) {
			Log.logPrintf(debug(1), "%s Not a number, skip\n", s);
			return null;
		} catch (NullPointerException e) {
			Log.logPrintf(debug(1), "NULL pointer, skip\n");
			return null;
		}

	}

	// value of the cell currently being processed
	public String lookForCurrentCellValue() {
		// Looks at the current output position colOut and rowOut on this sheet, or on the external
		// sheet when the sheet name begins with '['.
		CTCell cell = null;
		CTExternalCell extCell = null;
		String extName = getExernalLinkName(sheetName);

		if (extName != null) {
			extCell = lookForExternalCell(extName, colOut, rowOut);
			if (extCell != null) {
				return extCell.v;
			}
		} else {
			cell = lookForCell(sheetName, colOut, rowOut);
			if (cell != null) {
				return cell.v;
			}
		}
		return null;
	}

	/**
	 * Look for cell value as an integer (no decimals) and return it as a
	 * string, else return null
	 * 
	 * @param sheetName
	 *            name of the sheet
	 * @param icol
	 *            column index
	 * @param irow
	 *            row index
	 * @return The answer as a string or null
	 */
	public String lookForCellInt(String sheetName, int icol, int irow) {
		// Same rule as lookForCurrentCellInt: "12" passes, and "12.5" or a missing cell gives
		// null.
		String s = lookForCellValue(sheetName, icol, irow);
		try {
			Integer.parseInt(s);
			return s;
		} catch (NumberFormatException e) {
			Log.logPrintf(debug(1), "%s Not a number, skip\n", s);
			return null;
		} catch (NullPointerException e) {
			Log.logPrintf(debug(1), "NULL pointer, skip\n");
			return null;
		}

	}

	public String lookForCellValue(String sheetName, int icol, int irow) {
		// Lookup order: the external sheet's value, then a recomputed formula value returned
		// through Double.toString (5 gives "5.0"), then shared-string text, then the stored value.
		CTCell cell = null;
		CTExternalCell extCell = null;
		String extName = getExernalLinkName(sheetName);

		if (extName != null) {
			extCell = lookForExternalCell(extName, icol, irow);
			if (extCell != null)
				return extCell.v;
		} else {
			if (this.hasCachedValue(sheetName, irow, icol)) {
				return Double.toString(getCachedValue(sheetName, irow,
						icol));
			}

			cell = lookForCell(sheetName, icol, irow);
			String ss = getCellString(cell);
			if (ss != null) {
				return ss;
			}

			if (cell != null)
				return cell.v;
		}
		return null;
	}

	public String lookForCellFormula(String sheetName, int icol, int irow) {
		// Formula text is returned only for cells of this workbook; names of external sheets give
		// null.
		CTCell cell = null;
		if (hasExernalLink(sheetName)) {
			// External reference formula not supported
			return null;
		} else {
			cell = lookForCell(sheetName, icol, irow);
			if (cell != null) {
				if (cell.f != null && cell.f.getCDATA() != null) {
					return cell.f.getCDATA();
				}
			}

		}
		return null;
	}

	private CTCell lookForCell(String sheetName, int icol, int irow) {
		// Works for this sheet and for other sheets registered with Xlsx2PS.
		CTCell rvalue = null;
		CTRow row = getRow(irow, sheetName);
		rvalue = getCol(row, icol);
		return rvalue;
	}

	public String lookForString(int icol, int irow, String sheetName) {
		CTCell cell = null;
		CTExternalCell extCell = null;
		String extName = getExernalLinkName(sheetName);
		if (extName != null) {
			extCell = lookForExternalCell(extName, icol, irow);
			return getExtCellString(extCell);
		} else {
			cell = lookForCell(sheetName, icol, irow);
			return getCellString(cell);
		}
	}

	private boolean hasExernalLink(String inName) {
		// Sheet names beginning with '[' refer to another workbook.
		if (inName != null && inName.charAt(0) == '[') {
			return true;
		} else {
			return false;
		}
	}

	private String getExernalLinkName(String inName) {
		// "[1]Sheet1" gives "Sheet1". A name ending at "]" or without "]" gives null, which
		// callers treat as a local sheet.
		String extname = null;
		if (hasExernalLink(inName)) {
			if (inName.indexOf("]") > 0) {
				if ((inName.indexOf("]") + 1) < inName.length()) {
					extname = inName.substring(inName.indexOf("]") + 1);
				}
			}
		}
		return extname;
	}

	private String getExtCellString(CTExternalCell cell) {
		// Shared-string cells give their text and formula-string cells their value; numbers and
		// other types give null.
		String rval = null;
		if (cell != null && cell.v != null) {

			if (cell.t != null && cell.t == STCellType.S) {
				int ind = Integer.parseInt(cell.v);
				if (ind >= 0 && ind < xlsx.sharedStrings.length) {
					rval = xlsx.sharedStrings[ind].text;
				}
			} else if (cell.t != null && cell.t == STCellType.STR) {
				return cell.v;
			}
		}

		return rval;
	}

	// CTCell cell.t value can be : b e inlineStr n s str, "str" for calc and
	// cell.v is the calculated value
	// b Cell containing a boolean.
	// e Cell containing an error.
	// inlineStr Cell containing an (inline) rich string, i.e., one not in the
	// shared string table.
	// n Cell containing a numeric.
	// s Cell containing a shared string.
	// str Cell containing a formula string
	public CTExternalCell lookForExternalCell(String sName, int icol, int irow) {
		CTExternalCell rvalue = null;
		CTExternalRow row = getExternalRow(irow, sName);
		rvalue = getExternalCol(row, icol);
		return rvalue;
	}

	private CTExternalCell getExternalCol(CTExternalRow therow, int cNum) { // get
																			// column
																			// value
		CTExternalCell thecell = null;
		// Linear search by the column parsed from each cell's reference.
		if ((therow != null) && (therow.cell != null) && (cNum >= 0)) {
			for (int ci = 0; ci < therow.cell.size(); ci++) {
				thecell = therow.cell.get(ci);
				if (thecell != null && thecell.r != null) {
					String locstr = thecell.r.toString();
					ExcelRange tempr = new ExcelRange(locstr);
					if (tempr != null && tempr.from != null
							&& tempr.from.col == cNum) {
						return thecell;
					}
				}
			}
		}
		return null;
	}

	private CTExternalRow getExternalRow(int rNum, String extSheetName) { // get
																			// one
																			// row
		if (extSheetName == null) {
			return null;
		}
		// When the external sheet is not loaded yet, every external reference part is parsed
		// looking for that name, and the lookup is repeated after each. Rows match by one-based r,
		// so rNum 0 matches r 1.
		String extname = extSheetName;
		CTExternalSheetData extSheet = xlsx.getExternalSheet(extname);

		if (extSheet == null && (xlsx.externalReferences != null)
				&& (xlsx.extpart != null)) {
			List<CTExternalReference> list = xlsx.externalReferences.externalReference;
			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					CTExternalReference extref = list.get(i);
					OpcRelationshipId rid = new OpcRelationshipId(extref.id);
					IOpcPart childPart = xlsx.extpart.getRelatedPart(rid);
					new XParseExternalLinks(xlsx, childPart, extname);

					extSheet = xlsx.getExternalSheet(extname);

				}
			}
		}
		if (extSheet != null) {

			if (extSheet.row != null) {
				ArrayList<CTExternalRow> rowList = (ArrayList<CTExternalRow>) extSheet.row;

				for (int ri = 0; ri < rowList.size(); ri++) {
					CTExternalRow row = rowList.get(ri);
					if (row != null) {
						if (row.r == (rNum + 1)) {
							return row;
						}
					}
				}
			}
		}
		return null;
	}

	public String getCellString(CTCell cell) {
		String rval = null;
		// Only shared-string cells yield text; a value that is not an integer is logged and
		// skipped.
		if (cell != null) {
			if (cell.v != null) {
				try {
					int ind = Integer.parseInt(cell.v);
					if (cell.t != null && cell.t == STCellType.S && ind >= 0
							&& ind < xlsx.sharedStrings.length) {
						rval = xlsx.sharedStrings[ind].text;
					}

				} catch (NumberFormatException nfe) {
					Log.logPrintf(debug(1), "cell value %s Not a number, skip\n",
							cell.v);
				}
			}
		}
		return rval;
	}

	public int lookForStringID(int icol, int irow, String sheetName) {
		CTCell cell = null;
		CTExternalCell extCell = null;
		String extName = getExernalLinkName(sheetName);
		if (extName != null) {
			extCell = lookForExternalCell(extName, icol, irow);
			return getExtCellStringID(extCell);
		} else {
			cell = lookForCell(sheetName, icol, irow);
			return getCellStringID(cell);
		}
	}

	private int getExtCellStringID(CTExternalCell cell) {
		// Returns -1 unless the cell is a shared string with an index inside the shared-string
		// table.
		int rval = -1;
		if (cell != null && cell.v != null && cell.t != null) {
			if ((cell.t == STCellType.S) || (cell.t == null)) {

				int ind = Integer.parseInt(cell.v);
				if (ind >= 0 && ind < xlsx.sharedStrings.length) {
					rval = ind;
				}
			}
		}
		return rval;
	}

	private int getCellStringID(CTCell cell) {
		// Returns -1 for missing cells, non-shared-string cells and out-of-range indexes.
		int rval = -1;
		if (cell != null) {
			// only shared string cells hold an index in their value
			if (cell.v != null && cell.t != null && cell.t == STCellType.S) {
				int ind = Integer.parseInt(cell.v);
				if (ind >= 0 && ind < xlsx.sharedStrings.length) {
					rval = ind;
				}

			}
		}
		return rval;
	}
 // working Worksheet structure

	// ------------------------------------------------------------

	public CTXf getStyle(Object styleRef) {
		// Accepts a cell or a Long index; anything else, including null or a cell without s, uses
		// xf 0. An index equal to the cellXfs count selects the last entry, so with count 10 index
		// 10 gives xf 9.
		CTCell cell = null;
		CTXf style = null;
		long styleIndex = 0;
		if(styleRef != null && styleRef instanceof CTCell) {
			cell = (CTCell)styleRef;			
			if (cell != null && cell.s != null)
				styleIndex = cell.s;
		}
		else if (styleRef != null && styleRef instanceof Long) {
			styleIndex = (Long)styleRef;
		}
		if (styleIndex >= 0) {
			if (styleIndex == xlsx.stylesheet.cellXfs.count.longValue()) {
                style = xlsx.stylesheet.cellXfs.xf.get( (int) styleIndex - 1);
			} else {
                style = xlsx.stylesheet.cellXfs.xf.get( (int) styleIndex);
			}
		}
		return style;
	}

	public CTXf getStyle(String sheetName, int icol, int irow) {
		// Same index rule for a looked-up cell, so a missing cell gives xf 0.
		CTCell cell = lookForCell(sheetName,icol,irow);
		CTXf style = null;
		long styleIndex = 0;
		if(cell != null && cell != null && cell.s != null)
			styleIndex = cell.s;
		if (styleIndex >= 0) {
			if (styleIndex == xlsx.stylesheet.cellXfs.count.longValue()) {
                style = xlsx.stylesheet.cellXfs.xf.get( (int) styleIndex - 1);
			} else {
                style = xlsx.stylesheet.cellXfs.xf.get( (int) styleIndex);
			}
		}
		return style;
	}
	
	private MergeBox findMergeL(ExcelLocation loc) {
		// A null location falls back to the current output position.
		if(loc != null)
			return findMerge(loc.row, loc.col);
		else
			return findMerge(rowOut, colOut);
	}
	
	/*
	 * Combines an existing border type (inType) with a candidate type (cType):
	 * the larger of the two wins, except that type 5 gives way to the other one.
	 * A zero existing type takes the candidate.
	 */
	private int borderType(int inType, int cType) {
		// Examples: (0, 3) gives 3, (1, 3) gives 3, (2, 5) gives 2, (5, 1) gives 1 and (5, 0)
		// gives 5.
		int rType;
		rType = Math.max(inType, cType);
		if(inType > 0 && !(inType == 5 && cType > 0)) {
			if(cType == 5)
				return inType;
			return rType;
		}
		else 
			return cType;
	}

	/*
	 * Applying Cell Border 
	 */
	private void applyCellBorder(CTBorderPr spec, BorderProperties bp) {
		// Only styled, non-NONE sides change bp, so defaults survive otherwise. A side without
		// colour is black, and tint -1 means none. The widths set here feed calculateRowHeight
		// through scanRows.
		if (spec != null && bp != null && spec.style != null && spec.style != STBorderStyle.NONE) {
			if (spec.color != null) {
				double tint = -1;
				if(spec.color.tint != null)
					tint = spec.color.tint;
				bp.rgb = xlsx.getColor(spec.color,tint);
			} else
				bp.rgb = 0;
			switch (spec.style) {
			case NONE:
				bp.type = 0;
				bp.width = 0;
				break;
			case DASH_DOT:
				bp.type = 8;
				bp.width = 8;
				break;
			case DASH_DOT_DOT:
				bp.type = 9;
				bp.width = 8;
				break;
			case DASHED:
				bp.type = 7;
				bp.width = 8;
				break;
			case DOTTED:
				bp.type = 6;
				bp.width = 8;
				break;
			case DOUBLE:
				bp.type = 3;
				bp.width = 8;
				break;
			case HAIR:
				bp.type = 6;
				bp.width = 0;
				break;
			case MEDIUM:
				bp.type = 1;
				bp.width = 16;
				break;
			case MEDIUM_DASH_DOT:
				bp.type = 8;
				bp.width = 16;
				break;
			case MEDIUM_DASH_DOT_DOT:
				bp.type = 9;
				bp.width = 16;
				break;
			case MEDIUM_DASHED: 
				bp.type = 7;
				bp.width = 16;
				break;
			case SLANT_DASH_DOT:
				bp.type = 23;
				bp.width = 16;
				break;
			case THICK: 
				bp.type = 2;
				bp.width = 24;
				break;
			default:
				bp.type = 1;
				bp.width = 8;
				break;
			}
		}
	}

	private void applyCellBorder(CTBorderPr spec, BorderList borders, int index) {
		// Same style mapping as the single-border version, written into slot index (0 top, 1 left,
		// 2 bottom, 3 right, 6 and 7 the diagonals) together with the theme index, or -1.
		if (spec != null && borders != null && spec.style != null && spec.style != STBorderStyle.NONE) {
			if (spec.color != null) {
				double tint = -1;
				if(spec.color.tint != null)
					tint = spec.color.tint;
				borders.setRgb(index,xlsx.getColor(spec.color,tint));
				if(spec.color.theme != null) {
					borders.setThemeIndex(index, spec.color.theme.intValue());
				}
				else {
					borders.setThemeIndex(index, -1);
				}
			} else
				borders.setRgb(index, 0);
			switch (spec.style) {
			case NONE:
				borders.setType(index, 0);
				borders.setWidth(index, 0);
				break;
			case DASH_DOT:
				borders.setType(index, 8);
				borders.setWidth(index, 8);
				break;
			case DASH_DOT_DOT:
				borders.setType(index, 9);
				borders.setWidth(index, 8);
				break;
			case DASHED:
				borders.setType(index, 7);
				borders.setWidth(index, 8);
				break;
			case DOTTED:
				borders.setType(index, 6);
				borders.setWidth(index,  8);
				break;
			case DOUBLE:
				borders.setType(index, 3);
				borders.setWidth(index, 8);
				break;
			case HAIR:
				borders.setType(index, 6);
				borders.setWidth(index, 0);
				break;
			case MEDIUM:
				borders.setType(index, 1);
				borders.setWidth(index, 16);
				break;
			case MEDIUM_DASH_DOT:
				borders.setType(index, 8);
				borders.setWidth(index, 16);
				break;
			case MEDIUM_DASH_DOT_DOT:
				borders.setType(index, 9);
				borders.setWidth(index, 16);
				break;
			case MEDIUM_DASHED: 
				borders.setType(index, 7);
				borders.setWidth(index, 16);
				break;
			case SLANT_DASH_DOT:
				borders.setType(index, 23);
				borders.setWidth(index, 16);
				break;
			case THICK: 
				borders.setType(index, 2);
				borders.setWidth(index, 24);
				break;
			default:
				borders.setType(index, 1);
				borders.setWidth(index, 8);
				break;
			}
		}
	}

	private void applyCellBorders(CTXf style, CellProperties cellp, int r, int c) {
		if (cellp != null) {
			// Precedence per side: a stylesheet or dxf border side that has a colour or style
			// wins; otherwise the pivot table's side applies, else the preset table's. If those
			// give none, the stylesheet side is used anyway. Pivot tables are checked before
			// preset tables.
			long borderId = 0;
			if (style != null && style.borderId != null)
				borderId = style.borderId;
			CTBorder border = xlsx.stylesheet.borders.border.get((int) borderId);
			CTBorderPr topBorder = null;
			CTBorderPr bottomBorder = null;
			CTBorderPr leftBorder = null;
			CTBorderPr rightBorder = null;
			
			if (currentDxf != null && currentDxf.border != null)
				border = currentDxf.border;
			
			// If a pivot table resides at this location use the pivot table's borders settings.
			// Notice: If the same location appears in presetTables ranges -  
			// Then we use the above pivot table locations instead of these preset table fields. 
			ParsePivotTable pivotTableStyle =  getPivotTableByCell(r, c);
			if (pivotTableStyle != null) {
				if (!isHiddenRow(r)) {
					pivotTableStyle.getPivotTableBorder(this, r, c);
					
					topBorder = pivotTableStyle.getTopBorder();
					bottomBorder = pivotTableStyle.getBottomBorder();
					leftBorder = pivotTableStyle.getLeftBorder();
					rightBorder = pivotTableStyle.getRightBorder();
				}
			// If a ParsePresetTableStyles resides at this location use the table styles settings. 
			} else if (usePresetTableStylesFromTableParts) {
				currentPresetTableStyles.getPresetTableBorder(this, r, c);
				topBorder = currentPresetTableStyles.getTopBorder();
				bottomBorder = currentPresetTableStyles.getBottomBorder();
				leftBorder = currentPresetTableStyles.getLeftBorder();
				rightBorder = currentPresetTableStyles.getRightBorder();
			}
			
			if (border.top != null && (border.top.color != null || border.top.style != null) || (topBorder == null))
				topBorder  = border.top;
			if (border.left != null && (border.left.color != null || border.left.style != null) || (leftBorder == null))
				leftBorder = border.left;
			if (border.bottom != null && (border.bottom.color != null || border.bottom.style != null) || (bottomBorder == null))
				bottomBorder = border.bottom;
			if (border.right != null && (border.right.color != null || border.right.style != null) || (rightBorder == null))
				rightBorder = border.right;
			
			applyCellBorder(topBorder,cellp.borders,0);	
			applyCellBorder(leftBorder,cellp.borders,1);
			applyCellBorder(bottomBorder, cellp.borders,2);
			applyCellBorder(rightBorder, cellp.borders,3);
			
			// diagonals simplified
			if(border.diagonalUp != null && border.diagonalUp)
				applyCellBorder(border.diagonal,cellp.borders,6);
			if(border.diagonalDown != null && border.diagonalDown)
				applyCellBorder(border.diagonal, cellp.borders,7);
		}
	}


	private CTXf getColStyle(int num) {
		// Returns the style of the first visible, styled column spec that covers zero-based num;
		// min and max are one-based.
		CTXf style = null;
		if (ws != null) {
			// At the Worksheet Level - <cols> stores the style and width to apply to all cells in each range
			// 	Get column style from <cols> subtree
			if (ws.cols != null) {
				ListIterator<CTCols> colsList = ws.cols.listIterator();
				while (colsList.hasNext()) {
					CTCols colsSpec = colsList.next();
					ListIterator<CTCol> clist = colsSpec.col.listIterator();
					while (clist.hasNext()) {
						CTCol colSpec = clist.next();
						long min = colSpec.min; // one based
						long max = colSpec.max;
						if ((colSpec.hidden == null || !colSpec.hidden)
								&& colSpec.style != null
								&& (num >= min - 1 && num <= max - 1)) {
							style = getStyle(colSpec.style);
							break;
						}
					}
				}
			}
		}
		return style;
	}

	@Override
    void cellOpen(int r, int c, Object cellSource, CTXf xfStyle, int cellColorTopPriority) {
		/*
		 * xfStyle is the cell format. If it is not specified it is found from the columns, 
		 *    otherwise from the current row style.
		 */
		CTCell cell = null;
		// The cell and style arrive as created by sendCell or as nulls for padding cells.
		CTXf style = null;

		if(cellSource != null) {
			if(cellSource instanceof CTCell) {
				cell = (CTCell)cellSource;
			}
		}
		// Without an explicit style the column style of colOut is tried, then the row style, which
		// is used only when getCurrentRowStyle found rowOut.
		if(xfStyle != null) {
			if(xfStyle instanceof CTXf) 
				style = xfStyle;
		}
		else {
			// no style was specified for the cell; look in possible sources, column and/or row styles
			if(xfStyle == null) {
				style = getColStyle(colOut);
			}
			if(style == null) {
				getCurrentRowStyle(rowOut);
				if(rowOut == currentRowNumber)
					style = currentRowStyle;
			}
		}
		CellProperties cellp = new CellProperties();
		// Every rule may set cell members; among matching formatting rules the lowest priority
		// number picks the dxf. colorScale is reset first so rules can set it again.
		currentDxf = null; // conditional formatting
		if (conditionalFmtList != null) {
			colorScale = false;
			int item = 0;
			int tempPriority = Integer.MAX_VALUE;
			for(item = 0; item < conditionalFmtList.size();item++) {
				ConditionalFormat cfItem = conditionalFmtList.get(item);
				if(cfItem.setCellMembers(rowOut, colOut, cellp, cell)) {
					if(cfItem instanceof ECFFormatting) {
						ECFFormatting ef = (ECFFormatting) cfItem;
						if(ef.getPriority() < tempPriority) {
							currentDxf = xlsx.getStyleSheetDxf(ef.getDxfid());
							tempPriority = ef.getPriority();
						}
					}
				}
			}			
		}
		
		// casList holds cells whose content is cast across further columns;
		// set cellp.casWidth if this cell starts one of them
		if(casList != null) {
			// A cell that starts a centre-across run gets the summed width of all the run's
			// columns.
			int casid = 0;
			for(casid = 0; casid < casList.size();++casid) {
				ExcelCommon.casBox casB = casList.get(casid);
				if(r == casB.rf && c == casB.cf) {
					int i = 0;
					double casWidth = 0;
					for(i = casB.cf; i <= casB.cl; i++)
						casWidth += getColWidth(i);
					cellp.casWidth = casWidth;
					break;
				}
			}
		}
		// Order matters: fill comes first because gridlines depend on it, and gridline defaults
		// come before stylesheet borders so that explicit borders replace them.
		applyCellFill(r, c, style, cellp, cellColorTopPriority);			
		applyCellTextMode(style, cellp, r, c);
		
		boolean inPresettable = false; // If the table resides at a preSetTable Range do not apply grid-lines  
		if (usePresetTableStylesFromTableParts && currentPresetTableStyles != null) {
			ExcelRange rangeTableRef = new ExcelRange(currentPresetTableStyles.getTableRef());
			
			inPresettable = currentPresetTableStyles.inPresetTableRange(rangeTableRef, r, c);
		}
		
		// Only show grid-lines if table does not reside at a preSetTable Range 
		if ( showGridLines && !inPresettable) {
			// 	Add the default thin grid line border where there is no fill colour
			int i;
			for(i = 0; i < 4; ++i) {
				// Thin gridlines of width 3.6 are added only where the background is unset or
				// white; the outer edges of the print range get width 8.
				if(cellp.fillProps.backgroundColor == -1 || cellp.fillProps.backgroundColor == 0xFFFFFF) {
					cellp.borders.setType(i, borderType(cellp.borders.getType(i),1));
					cellp.borders.setWidth(i,  3.6);	//thin
					cellp.borders.setRgb(i, 0);
				}
			}
			if(rowOut == 0 || rowOut == pRowF) {
				cellp.borders.setType(0,borderType(cellp.borders.getType(0),1));
				cellp.borders.setWidth(0, 8);	
				cellp.borders.setRgb(0, 0);
			}

			if(rowOut == pRowL) {
				cellp.borders.setType(2,borderType(cellp.borders.getType(2),1));
				cellp.borders.setWidth(2,8);
				cellp.borders.setRgb(2,0);
			}
			if(colOut == 0 || colOut == pColF) {
				cellp.borders.setType(1,borderType(cellp.borders.getType(1),1));
				cellp.borders.setWidth(1,8);
				cellp.borders.setRgb(1,0);	
			}
			if(colOut == pColL) {
				cellp.borders.setType(3,borderType(cellp.borders.getType(3),1));
				cellp.borders.setWidth(3,8);
				cellp.borders.setRgb(3,0);	
			}
		}
		applyCellBorders(style, cellp, r, c);
		// With headings printed, the last row and column get a closing bottom and right border.
		if(printHeadings) {
			if(rowOut == pRowL) {
				cellp.borders.setType(2,borderType(cellp.borders.getType(2),1));
				cellp.borders.setWidth(2,8);
				cellp.borders.setRgb(2,0);
			}
			if(colOut == pColL) {
				cellp.borders.setType(3,borderType(cellp.borders.getType(3),1));
				cellp.borders.setWidth(3,8);
				cellp.borders.setRgb(3,0);	
			}
		}
		int myCol = colOut;
		ExcelLocation loc = null;
		if(cell != null) {
			String locStr = cell.r;
			loc = new ExcelLocation(locStr);
			myCol = loc.col;
		}
		MergeBox merge = findMergeL(loc);
		
		// if there is a merge, i.e. the cell has a width greater than one unit
		// AND if we have looped right to here from a different cell (i.e. this one not
		// 		the merge start) then use the merge start column as the column number.
		if(cell != null && merge != null && merge.horizontal && loc.col == merge.cl)
			myCol = merge.cf;
		
		// this may be changed from here if it is set for a merged cell 
		double width = getColWidth(myCol);
		double height = getRowHeight(rowOut);
		cellp.height = height;
		  
		// Merged cells take the summed width of their columns and, for vertical merges, the summed
		// height of their rows. mergePosition 1, 2 and 3 mark the top, middle and bottom rows and
		// set the merge status to 102, 101 and 103.
		if (merge != null) {
			cellp.mergeID = merge.mergeID;
			width = 0;
			int i;

			for(i = merge.cf; i <= merge.cl; i++)
				width += getColWidth(i);
			// The right border of a horizontal merge comes from the last cell's style when that
			// names a nonzero border, otherwise from the first cell's; a dxf border overrides it.
			if(merge.horizontal) {
				// Ensure RHS border of last (LHS border of first) is included
				if(style != null && style.borderId != null) {
					long borderIdOfFirstCell = style.borderId;
					long borderIdOfLastCell  = style.borderId;
					if(merge.lastStyle != null) {
						borderIdOfLastCell = merge.lastStyle.borderId;
					}
					CTBorder borderOfFirstCell = xlsx.stylesheet.borders.border.get((int) borderIdOfFirstCell);
					CTBorder borderOfLastCell = xlsx.stylesheet.borders.border.get((int) borderIdOfLastCell);
					if(borderIdOfLastCell != 0)
						applyCellBorder(borderOfLastCell.right, cellp.borders, 3);
					else
						applyCellBorder(borderOfFirstCell.right, cellp.borders, 3);
				}
				if (currentDxf != null && currentDxf.border != null) {
					CTBorder border = currentDxf.border;
					applyCellBorder(border.right, cellp.borders, 3);
				}
				if (showGridLines && merge.cl == toCol) {
                    cellp.borders.setType(3, borderType(cellp.borders.getType(3),1));
				}
			}
			cellp.textMode |= 4;

			if(merge.rf != merge.rl) {
				height = 0;

				for(i = merge.rf; i <= merge.rl; i++)
					height += getRowHeight(i);
				tablep.merges[cellp.mergeID].originHeight = height; // could be varying height in merge
			    if(rowOut == merge.rf)
			    	cellp.mergePosition = 1;
			    else if(rowOut == merge.rl)
			    	cellp.mergePosition = 3;
			    else if(rowOut > merge.rf && rowOut < merge.rl)
			    	cellp.mergePosition = 2;
			} // END V-alignment (vertical merging cells)
			
			
			if(cellp.mergePosition == 1) {
 				tablep.merges[cellp.mergeID].status = 102;
			}
			
			else if(cellp.mergePosition == 2) {
 				tablep.merges[cellp.mergeID].status = 101;
			}
			
			else if(cellp.mergePosition == 3) {
 				tablep.merges[cellp.mergeID].status = 103;
			}
			
			
			// Emit blank cells covering the merged columns, each carrying its own column width
			if(merge.cl - colOut != 0) // if and only if there is more than 1 column merged here
			{
				// For each column from colOut to the merge's last column, a content-free cell is
				// emitted with that column's width and the top, left and bottom borders. colOut
				// then jumps to the last column so that the caller continues after the merge.
				int ii;
				for(ii = colOut; ii <= merge.cl; ii++) {
					CellProperties cc = new CellProperties();
					for(i=0; i < 3; ++i)
						cc.borders.copyBorderProperties(i,cellp.borders,i);
					cc.mergeChildWidth = getColWidth(ii); // width of this column
					cb.cellStart(cc);
					cb.cellEnd();
				}
			}
			colOut = merge.cl; // for loop in the caller will increment it
		}
		cellp.width = width;
		Log.logPrintf(debug(2), " XParseSheet height = %f\n", cellp.height);
		cb.cellStart(cellp);
		cell_open = true;
		
		// Sparklines are drawn into the cell just opened.
		if(conditionalFmtList != null) { // handle sparklines  - not otherwise processed
			int item;
			for(item = 0; item < conditionalFmtList.size();item++) {
				ConditionalFormat cfItem = conditionalFmtList.get(item);
				if(cfItem instanceof ECFSparkline) {
					cfItem.process(r, c, null);
				}
			}
		}
	}
 // cellopen

	public ArrayList<Integer> getHiddenRowsList() {
		return hiddenRowsList;
	}

	boolean checkPresetTableDimensionRange(int r, int c) {
		// Returns false when no tables exist or when the zero-based cell lies in a table range,
		// and true when tables exist but none contains the cell; getFilledColor then suppresses
		// colours.
		boolean rval = false;
		if (tableStylesFromTablePartsRange != null) {
			rval = true;
			for (int ind = 0; ind < tableStylesFromTablePartsRange.size(); ind++) {
				ExcelRange temp = tableStylesFromTablePartsRange.get(ind);
				if (temp.from != null && temp.to != null &&
					r + 1 > temp.from.row && c + 1 > temp.from.col &&
					r <= temp.to.row && c <= temp.to.col)
				return false;
			}
		}
		return rval;
	}
	
	public int scaleWInTwip(int colNum, int widthTicks, boolean vml) {
		int returnW = 0;
		// EMU to twips, at 635 EMU per twip.
		returnW = scaleW(colNum, widthTicks,vml) / 635; // width in TWIPS, given a column number and an offset
		return returnW;
	}
	
	public int scaleHInTwip(int rowNum, int heightTicks, boolean vml) {
		int returnW = 0;
		returnW = scaleH(rowNum, heightTicks,vml) / 635; // height in TWIPS, given a row number and an offset
		return returnW;
	}
	
	/**
	 * scale the width argument in ticks units into CGM units depending on the column number
	 * @param colNum	column number
	 * @param widthTicks
	 * @return
	 */
	public int scaleW(int colNum, int widthTicks, boolean vml) {
		// The left edge is the sum of the scaled widths of the preceding columns plus the left
		// margin, in twips, converted to EMU at 635 per twip. VML offsets are pixels at 9525 EMU
		// each, and others are already EMU; both are scaled by iscale and clipped to the column's
		// width. Two 900-twip columns and a 1008-twip margin put column 2 at 1,783,080 EMU plus
		// the offset.
		Log.logPrintf(debug(1), "scaleW: colum = %d, %d\n",colNum,widthTicks);
		double colLeft = 0;
		int returnW;
		int i;
		for(i = 0; i < colNum; i++)
			colLeft += getColWidth(i);
		double colOffset;
		if(vml) {
			colOffset = widthTicks * iscale * 9525;
		}
		else {
			colOffset = widthTicks * iscale * 1;
		}
		if(colNum < colWidths.length) {
			double currentColEMU = getColWidth(colNum) * 635.0;
			if(colOffset > currentColEMU)
				colOffset =  currentColEMU;
		}
		if(!tablep.isRTL())
			returnW = ZMath.round((colLeft + pl.getLeftMargin(TextFlow.HOR_LTR)) * 635.0+ colOffset);
		else {	// RTL: measure from the right margin
			double rightMargin = pl.currentRightMargin(this.dl);
			returnW = ZMath.round((rightMargin - colLeft) * 635.0 - colOffset);
		}
		return returnW;
	}
	
	/*
	 * scale the height of a row into the CGM coordinate system;
	 * vml offsets are scaled by 9525
	 */
	public int scaleH(int rowNum, int heightTicks, boolean vml) {
		// Same as scaleW for rows, using drawing row heights and the top margin; there is no
		// right-to-left case.
		Log.logPrintf(debug(2), "scaleH: row = %d.%d\n", rowNum, heightTicks);
		double rowTop = 0;
		int returnH;
		int i;
		for(i = 0; i < rowNum; i++)  {
			double temp = 0;
			temp = getRowHeightForDrawing(i, vml);
			rowTop += temp;
				
		}
		double rowOffset;
		if(vml) {
			rowOffset = heightTicks * iscale * 9525;
		}
		else {
			rowOffset = heightTicks * iscale;
		}
		if(rowNum < rowHeights.length) {
			double currentRowEMU = getRowHeight(rowNum) * 635.0;
			if(rowOffset > currentRowEMU)
				rowOffset =  currentRowEMU;
		}
		Log.logPrintf(debug(2), "row %d top/height=%f/%f ",rowNum,rowTop,getRowHeight(rowNum));

		Log.logPrintf(debug(2), " ticks/offset=%d/%f\n", heightTicks, rowOffset);
		returnH = ZMath.round((rowTop + pl.getTopMargin(TextFlow.HOR_LTR)) * 635.0 + rowOffset);
		return returnH;
	}

    private void applyCellTextMode(CTXf style, CellProperties cellp, int ir, int ic) {
        // Margins start at half a space width, and cLeftM and cRightM start at the smaller of that
        // and 20. Each indent level adds three space widths: a 60-twip space gives a half width of
        // 30 and 180 per level, so indent 2 gives 360.
        boolean cellCAS = false;
        boolean wrapT = false;
        int indent = 0;
        cellp.leftMargin = 30;
        cellp.rightMargin = 30;
        TextProperties textProps = getCurrentFont(style);

        double halfSpaceWidth = textProps.glyphWidthTwips(' ') / 2.; // half of width of glyphWidthTwips (' ')

        cellp.leftMargin = halfSpaceWidth;
        cellp.rightMargin = halfSpaceWidth;
        cellp.vertAlign = 2;
        cLeftM = cRightM = Math.min(halfSpaceWidth, 20);
        double mmargin = 0;
        double indentspace = halfSpaceWidth * 2;
        indentspace *= 3;
        // Numbers lose the left margin, and text loses the right one.
        if ((cellType != 0) && ((cellType & 0x10) <= 0)) {
            cellp.leftMargin = mmargin;
        } else {
            cellp.rightMargin = mmargin;
        }
        CTCellAlignment ctcalign = null;
        // Alignment comes from the style when it applies alignment, then from the dxf, then from
        // the master style.
        if ((style != null) && (style.applyAlignment != null) && (style.applyAlignment)) {
            if (style.alignment != null) {
                ctcalign = style.alignment;
            }
        }
        if (currentDxf != null) {
            if (currentDxf.alignment != null) {
                ctcalign = currentDxf.alignment;
            }
        }
        if (ctcalign == null) {
            if ((masterStyle != null) && (masterStyle.alignment != null)) {
                ctcalign = masterStyle.alignment;
            }
        }

        if (ctcalign != null) {
            if (ctcalign.indent != null) {
                indent = ctcalign.indent.intValue();
                cellp.setIndentvalue(indent);
            }
            indentspace *= indent;

            if (ctcalign.horizontal != null) {
                switch (ctcalign.horizontal) {
                    case CENTER:
                        cellp.leftMargin = mmargin;
                        cellp.rightMargin = mmargin;
                        cLeftM = mmargin;
                        cRightM = mmargin;
                        break;
                    case RIGHT:
                        cellp.rightMargin = halfSpaceWidth;
                        if (indent != 0) {
                            cRightM = indentspace;
                        }
                        cellp.leftMargin = mmargin;
                        break;
                    case LEFT:
                        cellp.leftMargin = halfSpaceWidth;
                        if (indent != 0) {
                            cLeftM = indentspace;
                        }
                        cellp.rightMargin = mmargin;
                        break;
                    case GENERAL:
                        if ((cellType != 0) && ((cellType & 0x10) <= 0)) {
                            cellp.rightMargin = halfSpaceWidth;
                            if (indent != 0) {
                                cRightM = indentspace;
                            }
                            cellp.leftMargin = mmargin;
                        } else {
                            cellp.leftMargin = halfSpaceWidth;
                            if (indent != 0) {
                                cLeftM = indentspace;
                            }
                            cellp.rightMargin = mmargin;
                        }
                        break;
                    case CENTER_CONTINUOUS:
                        cellp.textMode |= 0x40; // center across selection
                        cellCAS = true;
                        cellp.leftMargin = mmargin;
                        cellp.rightMargin = halfSpaceWidth;
                        break;
                    case FILL:
                        cellp.textMode |= 0x80;
                        if (indent != 0) {
                            cLeftM = indentspace;
                        }
                        break;
                    default:
                        Log.logPrintf(debug(1), "cell alignment not supportted. Use left alignment as default.\n");
                        cellp.leftMargin = halfSpaceWidth;
                        if (indent != 0) {
                            cLeftM = indentspace;
                        }
                        cellp.rightMargin = mmargin;
                        break;
                }

            }
            if (ctcalign.vertical != null) {
                switch (ctcalign.vertical) {
                    case TOP:
                        cellp.vertAlign = 0;
                        break;
                    case CENTER:
                        cellp.vertAlign = 1;
                        break;
                    case BOTTOM:
                        cellp.vertAlign = 2;
                        break;
                    default:
                        cellp.vertAlign = 2;
                        break;
                }
            }
            if (ctcalign.wrapText != null) {
                wrapT = ctcalign.wrapText;
            }

            if (ctcalign.textRotation != null) {
                cellp.rotation = ctcalign.textRotation.doubleValue();
            }
            if (ctcalign.shrinkToFit != null) {
                boolean shrink = ctcalign.shrinkToFit.booleanValue();
                if (shrink) {
                    cellp.textMode |= 0x10; // set shrinktofit mode
                }
            }
        }

        if (wrapT) {
            cellp.textMode |= 1; // set wordwarp mode
        } else {
            if ((style != null) && (style.alignment != null) && (style.alignment.wrapText != null) && (style.alignment.wrapText)) {
                cellp.textMode = 1; // set wordwarp mode
            } else {
                // default
                cellp.textMode |= 2; // set no clip mode
            }
        }
        // For number cells, General or "@" formats decide overflow. With nothing to the right, the
        // mask 0xd7 clears bits 0x20 and 0x08; otherwise bit 0x20 is set.
        if (!cellCAS) {
            if (cellType != 0) {
                cellp.textMode |= 8;
                
                String fmt = getPifmt().get(0);
                if (style != null && style.numFmtId != null) {
                    fmt = getPifmt().get(style.numFmtId.intValue());
                }
                if (currentDxf != null && currentDxf.numFmt != null) {
                    if (currentDxf.numFmt.formatCode != null) {
                        fmt = currentDxf.numFmt.formatCode;
                    } else {
                        fmt = getPifmt().get((int) currentDxf.numFmt.numFmtId);
                    }
                }
                if (fmt != null && (fmt.indexOf("General") >= 0) || (fmt != null && fmt.equalsIgnoreCase("@"))) {
                    if (!hasRightCellOrBorder(ic, ir, style)) {
                        cellp.textMode &= 0xd7;
                    } else {
                        cellp.textMode |= 0x20;
                    }
                }
            }
        }

        // Type 4 cells get a full space width on both sides.
        if ((cellType & 4) > 0) {
            cellp.cellType = cellType;
            cellp.rightMargin = halfSpaceWidth * 2;
            cellp.leftMargin = halfSpaceWidth * 2;
        }

    }

    private void applyCellFill(int r, int c, CTXf style, CellProperties cellp, int cellColorTopPriority) {
        // Fill sources in order: the style's fill, a dxf fill, and then, when no colour was given,
        // a pivot table fill or the preset table's whole-table, header-row or striping rules.
        // fillCells false drops the fill, and a top-priority colour overrides both colours.
        CTFill fill = null;
        if ((style != null) && (cellp != null)) {
            long fillId = style.fillId;
            fill = xlsx.stylesheet.fills.fill.get((int) fillId);
        }
        if (currentDxf != null) {
            if (currentDxf.fill != null) {
                fill = currentDxf.fill;
            }
        }

        if ((fill == null) || (fill != null && fill.patternFill != null && fill.patternFill.bgColor == null && fill.patternFill.fgColor == null)) {
            CTDxf dxfHeaderRowStyle = null;
            CTDxf dxFFromTableStyles = null;
            String tableStyleName = null;
            boolean rowStriping = false;
            ParsePivotTable pivotTableStyle = getPivotTableByCell(r, c);
            if (pivotTableStyle != null) {
                if (!isHiddenRow(r)) {
                    fill = pivotTableStyle.getPivotTableFill(this,r, c);
                }
            } else if (currentPresetTableStyles != null) {
                dxfHeaderRowStyle = currentPresetTableStyles.getHeaderRowStyleDxf();
                dxFFromTableStyles = currentPresetTableStyles.getdxF();
                tableStyleName = currentPresetTableStyles.getTableStyleName();
                rowStriping = currentPresetTableStyles.isShowRowStripes();
            }
            if (pivotTableStyle == null) {
                if ((usePresetTableStylesFromTableParts && (dxFFromTableStyles != null) && (dxFFromTableStyles.fill != null))) {
                    fill = dxFFromTableStyles.fill;
                }
                // Header rows take the fill of the named header cell style when that style applies
                // fill, otherwise the header-row dxf fill.
                if (rowIsHeader(r)) {
                    if (headerRowCellStyleXfId != -1) {
                        CTXf hdrStyle = xlsx.stylesheet.cellStyleXfs.xf.get(headerRowCellStyleXfId);
                        if (hdrStyle.applyFill != null && hdrStyle.applyFill == true) {
                            long fillId = hdrStyle.fillId;
                            fill = xlsx.stylesheet.fills.fill.get((int) fillId);
                        }
                    } else {
                        if (usePresetTableStylesFromTableParts && ((dxfHeaderRowStyle != null) && (dxfHeaderRowStyle.fill != null))) {
                            fill = dxfHeaderRowStyle.fill;
                        }
                    }
                } else if (usePresetTableStylesFromTableParts && rowStriping && ((r % 2) == 0)) {
                    // Striped tables clear the fill on even zero-based rows for Light styles, and
                    // for Medium styles whose names contain none of 22 to 28.
                    if (tableStyleName != null) {

                        if (tableStyleName.contains("Light")) {
                            fill = null;
                        }
                        if (tableStyleName.contains("Medium")) {
                            if (!tableStyleName.contains("22")
                                    && !tableStyleName.contains("23")
                                    && !tableStyleName.contains("24")
                                    && !tableStyleName.contains("25")
                                    && !tableStyleName.contains("26")
                                    && !tableStyleName.contains("27")
                                    && !tableStyleName.contains("28")) {
                                fill = null;
                            }
                        }
                    }
                }
            }
        }

        if ((fill != null) && (!fillCells)) {
            fill = null;
        }

        if ((fill != null) && (cellp != null)) {

            if (fill.gradientFill != null) {
                Log.logPrintf(debug(1), "gradient fill\n");
                parseGradientFill(fill.gradientFill, cellp.fillProps);
            }
            // A pattern fill without a type is given NONE on the stylesheet object itself, so
            // later cells sharing the fill see the type as set.
            if (fill.patternFill != null && fill.patternFill.patternType == null) {
                fill.patternFill.setPatternType(STPatternType.NONE);
            }

            // Colour-scale cells keep the colour their rule set and skip pattern colours.
            if (fill.patternFill != null && fill.patternFill.patternType != null && !colorScale) {
                parsePatternFill(fill, r, c, cellp);
            }
        }

        if (cellColorTopPriority != -1) {
            if (cellp != null) {
                cellp.fillProps.backgroundColor = cellColorTopPriority;
                cellp.fillProps.foregroundColor = cellColorTopPriority;
            }
        }
    }

    private void parsePatternFill(CTFill fill, int r, int c, CellProperties cellp) {
        // Patterned fills read both colours first. Solid and none fills copy an explicit
        // foreground into the background, and a missing foreground takes the background. Gray
        // patterns try a tiled pattern image before a shading index; the other patterns use a
        // shading index only.
        if (fill.patternFill.patternType != STPatternType.SOLID && fill.patternFill.patternType != STPatternType.NONE) {
            cellp.fillProps.foregroundColor = getFilledColor(fill.patternFill.fgColor, r, c);
            cellp.fillProps.backgroundColor = getFilledColor(fill.patternFill.bgColor, r, c);
        }
        switch (fill.patternFill.patternType) {

            case SOLID:
            case NONE: {// For pattern type == SOLID, set only foregroundColor is set. So that backgroundColor going to set same as foregroundColor.
                if (fill.patternFill.bgColor != null) {
                    cellp.fillProps.backgroundColor = getFilledColor(fill.patternFill.bgColor, r, c);
                }
                if (fill.patternFill.fgColor != null) {
                    cellp.fillProps.foregroundColor = getFilledColor(fill.patternFill.fgColor, r, c);
                    if (cellp.fillProps.foregroundColor != -1) {
                        if ((fill.patternFill.fgColor.indexed != null) || (fill.patternFill.fgColor.rgb != null)) {
                            cellp.fillProps.backgroundColor = cellp.fillProps.foregroundColor;
                        }
                        if (fill.patternFill.fgColor.tint != null) {
                            cellp.fillProps.backgroundColor = cellp.fillProps.foregroundColor;
                        }

                        if (fill.patternFill.bgColor != null && fill.patternFill.bgColor.indexed != null
                                && fill.patternFill.bgColor.indexed.intValue() >= 0) {

                            if (fill.patternFill.bgColor.indexed.intValue() == 64 && fill.patternFill.fgColor.theme != null
                                    && fill.patternFill.fgColor.theme.intValue() == 0) {
                                cellp.fillProps.backgroundColor = cellp.fillProps.foregroundColor;
                            }

                        }
                    }
                }

                // if no foreground color is specified, use the background color
                if (fill.patternFill.fgColor == null || cellp.fillProps.foregroundColor == -1) {
                    cellp.fillProps.foregroundColor = cellp.fillProps.backgroundColor;
                }

                break;
            }

            case GRAY_0625: {
                if (!setShadingAsTiledPatternFill("pct5", fill, r, c, cellp)) {
                    setShadingPatternIndex(fill, cellp, 34);

                }

                break;
            }
            case GRAY_125: {
                if (!setShadingAsTiledPatternFill("pct10", fill, r, c, cellp)) {
                    setShadingPatternIndex(fill, cellp, 37);
                }

                break;
            }
            case DARK_GRAY: {
                if (!setShadingAsTiledPatternFill("pct75", fill, r, c, cellp)) {
                    setShadingPatternIndex(fill, cellp, 11);
                }

                break;
            }
            case DARK_TRELLIS: {
                setShadingPatternIndex(fill, cellp, 19);
                break;
            }
            case DARK_VERTICAL: {
                setShadingPatternIndex(fill, cellp, 15);
                break;
            }
            case LIGHT_TRELLIS: {
                setShadingPatternIndex(fill, cellp, 25);
                break;
            }
            case LIGHT_GRAY: {
                if (!setShadingAsTiledPatternFill("pct25", fill, r, c, cellp)) {
                    setShadingPatternIndex(fill, cellp, 5);
                }

                break;
            }
            case LIGHT_HORIZONTAL: {
                setShadingPatternIndex(fill, cellp, 20);
                break;
            }
            case MEDIUM_GRAY: {
                setShadingPatternIndex(fill, cellp, 8);
                break;
            }
            case DARK_HORIZONTAL: {
                setShadingPatternIndex(fill, cellp, 14);
                break;
            }
            case DARK_DOWN: {
                setShadingPatternIndex(fill, cellp, 16);
                break;
            }
            case DARK_UP: {
                setShadingPatternIndex(fill, cellp, 17);
                break;
            }
            case DARK_GRID: {
                setShadingPatternIndex(fill, cellp, 18);
                break;
            }
            case LIGHT_GRID: {
                setShadingPatternIndex(fill, cellp, 24);
                break;
            }
            case LIGHT_DOWN: {
                setShadingPatternIndex(fill, cellp, 22);
                break;
            }
            case LIGHT_UP: {
                setShadingPatternIndex(fill, cellp, 23);
                break;
            }
            case LIGHT_VERTICAL: {
                setShadingPatternIndex(fill, cellp, 21);
                break;
            }
            // Unlisted patterns end with both colours equal to the background.
            default:

                Log.logPrintf(1, "pattern " + fill.patternFill.patternType);

                cellp.fillProps.foregroundColor = getFilledColor(fill.patternFill.fgColor, r, c);
                cellp.fillProps.backgroundColor = getFilledColor(fill.patternFill.bgColor, r, c);

                cellp.fillProps.foregroundColor = cellp.fillProps.backgroundColor;
                if (fill.patternFill.bgColor == null) {
                    cellp.fillProps.backgroundColor = cellp.fillProps.foregroundColor;
                }
                break;
        }
    }

    private boolean setShadingPatternIndex(CTFill fill, CellProperties cellp, int shadeIndex) {
        // Missing colours default to a white background and a black foreground, and so do two
        // colours that both resolved to -1.
        if (fill != null && cellp != null) {
            if (fill.patternFill.bgColor == null) {
                cellp.fillProps.backgroundColor = 0xffffff;

            }
            if (fill.patternFill.fgColor == null) {
                cellp.fillProps.foregroundColor = 0x0;

            }
            if (cellp.fillProps.backgroundColor == -1 && cellp.fillProps.foregroundColor == -1) {
                cellp.fillProps.backgroundColor = 0xffffff;
                cellp.fillProps.foregroundColor = 0x0;

            }
            cellp.shadingPattern = shadeIndex;
            return true;
        }
        return false;
    }

    private boolean setShadingAsTiledPatternFill(String patternType, CTFill fill, int r, int c, CellProperties cellp) {
        boolean enabled = false;
        if (enabled) {
            IImageDataReader patternReader = ParseDrawingsX.getPatternFillImageDataReader(patternType);
            if (patternReader != null) {
                if (cellp.imageDProps == null) {
                    cellp.imageDProps = new DrawingProperties();
                }
                cellp.imageDProps.shapeType = 1;
                cellp.imageDProps.iProps = new ImageProperties(cellp.imageDProps);
                cellp.imageDProps.iProps.dataReader = patternReader;
                cellp.imageDProps.fillProps.fillType = 1;
                cellp.imageDProps.fillProps.foregroundColor = getFilledColor(fill.patternFill.fgColor, r, c);
                cellp.imageDProps.fillProps.backgroundColor = getFilledColor(fill.patternFill.bgColor, r, c);
                if (cellp.imageDProps.fillProps.backgroundColor == -1) {
                    cellp.imageDProps.fillProps.backgroundColor = 0xffffff;

                }
                if (cellp.imageDProps.fillProps.foregroundColor == -1) {
                    cellp.imageDProps.fillProps.foregroundColor = 0x0;

                }
                return true;
            }
        }
        return false;
    }

    private void parseGradientFill(CTGradientFill gradFill, FillProperties fillProps) {
        int rotation = 0;
        int toLeftI = 0;
        int toRightI = 0;
        int toTopI = 0;
        int toBottomI = 0;
        String fillType = "linear";
        int gradFillRotAngle = 0;
        boolean rotateWithShapeFlag = false;
        List<Object> gss = null;
        boolean rotateWithShape = false;
        // Degrees become 16.16 fixed point, so 90 gives 5,898,240, and edge fractions scale by
        // 65536, so 0.5 gives 32768. Linear gradients map to fill type 7 and path gradients to 5.
        if (gradFill != null) {
            if (gradFill.degree != null) {
                gradFillRotAngle = gradFill.degree.intValue();
            }
            if (gradFill.stop != null) {
                gss = (List<Object>) (List<?>) gradFill.stop;
            }
            rotation = gradFillRotAngle;
            fillProps.rotWithShape = true;
            if (rotateWithShapeFlag) {
                fillProps.rotWithShape = rotateWithShape;
            }
            if (gradFill.left != null) {
                toLeftI = (int) (gradFill.left * 65536d);
            }
            if (gradFill.top != null) {
                toTopI = (int) (gradFill.top * 65536d);
            }
            if (gradFill.right != null) {
                toRightI = (int) (gradFill.right * 65536d);
            }
            if (gradFill.bottom != null) {
                toBottomI = (int) (gradFill.bottom * 65536d);
            }

            // The four corner combinations of 0 and 65536 are rewritten: left 0, right 65536, top
            // 0, bottom 65536 becomes all zero, and the mirrored cases become equal pairs.
            if (!fillType.equalsIgnoreCase("circle")) {
                
                 if (toLeftI ==0 && toRightI == 65536 && toTopI == 0 && toBottomI == 65536) {
                 toLeftI = 0;
                 toTopI = 0;
                 toRightI = 0;
                 toBottomI = 0;
                 } else if (toLeftI ==65536 && toRightI == 0 && toTopI == 0 && toBottomI == 65536) {
                 toLeftI = 65536;
                 toTopI = 0;
                 toRightI = 65536;
                 toBottomI = 0;
                 } else if (toLeftI ==0 && toRightI == 65536 && toTopI == 65536 && toBottomI == 0) {
                 toLeftI = 0;
                 toTopI = 65536;
                 toRightI = 0;
                 toBottomI = 65536;
                 } else if (toLeftI ==65536 && toRightI == 0 && toTopI == 65536 && toBottomI == 0) {
                 toLeftI = 65536;
                 toTopI = 65536;
                 toRightI = 65536;
                 toBottomI = 65536;
                 }
                
            }

            fillProps.fillType = 0;
            if (gradFill.type != null) {
                fillType = gradFill.type.value();
            }

            if (gss != null) {
                if (fillType.equalsIgnoreCase("linear")) {
                    fillProps.fillType = 7;
                } else if (fillType.equalsIgnoreCase("path")) {
                    fillProps.fillType = 5;
                }

                fillProps.setFillEnabled(true);
                fillProps.fillFocus = 100;
                fillProps.fillToBottom = toBottomI;
                fillProps.fillToLeft = toLeftI;
                fillProps.fillToRight = toRightI;
                fillProps.fillToTop = toTopI;

                fillProps.fillAngle = rotation << 16;

                Object gs;
                CTGradientStop gsSpreadSheet;
                List<Object> sortedGSList = gss;

                int listSize = sortedGSList.size();

                fillProps.fillColors = new int[listSize];
                fillProps.fillPositions = new int[listSize];
                fillProps.fillOpacities = new int[listSize];
                fillProps.nFillColors = listSize;

                gsSpreadSheet = null;

                int rgb = -1;
                int alpha = 65536;

                // Each stop's position scales by 65536 and its opacity is fixed at 65536. A stop
                // without colour repeats the previous stop's colour, or -1 for the first stop.
                for (int i = 0; i < listSize; i++) {
                    gs = sortedGSList.get(i);
                    if (gs instanceof CTGradientStop) {
                        gsSpreadSheet = (CTGradientStop) gs;
                    }
                    if (gs != null) {
                        double pos = 0;
                        if (gsSpreadSheet != null) {
                            pos = gsSpreadSheet.position;
                            double tint = -1;
                            if (gsSpreadSheet.color != null && gsSpreadSheet.color.tint != null) {
                                tint = gsSpreadSheet.color.tint;
                            }
                            if (gsSpreadSheet.color != null) {
                                rgb = xlsx.getColor(gsSpreadSheet.color, tint);
                            }
                        }

                        fillProps.fillColors[i] = rgb;
                        fillProps.fillPositions[i] = (int) (pos * 65536d);
                        fillProps.fillOpacities[i] = alpha;

                        fillProps.setFillEnabled(true);
                        
                        
                    }
                }
            }
        }
    }
		

	private int getFilledColor(CTColor ctColor, int r, int c)
	{
		// -1 means no colour and is returned for preset-table cells outside every table range, for
		// null colours and for automatic colours. Odd zero-based rows of striped Medium 22 to 28
		// or Dark tables get a tint 0.15 higher, so -0.25 becomes -0.10; tint -1 means none and is
		// left alone.
		if (usePresetTableStylesFromTableParts && checkPresetTableDimensionRange(r,c))
		{
			return -1;
		}
		if (ctColor == null) {
			return -1;
		}

		double tint;
		if (ctColor.tint != null) {
			tint = ctColor.tint;
		} else if (ctColor._auto == null) {
			tint = -1;
		} else {
			if (ctColor._auto) {
				return -1;
			}
			tint = -1;
		}

		String tableStyleName = null;
		boolean rowStriping = false;
		if(currentPresetTableStyles!=null){
			tableStyleName = currentPresetTableStyles.getTableStyleName();
			rowStriping = currentPresetTableStyles.isShowRowStripes();
		}

		if (tint != -1 && usePresetTableStylesFromTableParts && rowStriping && r%2 != 0 && tableStyleName != null &&!tableStyleName.contains("Light"))
		{
			if (tableStyleName.contains("Medium") &&(tableStyleName.contains("22") || tableStyleName.contains("23") || tableStyleName.contains("24")
				 || tableStyleName.contains("25") || tableStyleName.contains("26") || tableStyleName.contains("27") || tableStyleName.contains("28")))
			{
				tint += 0.15;
			}
			else if (tableStyleName.contains("Dark"))
			{
				tint += 0.15;
			}
		}

		int rVal = xlsx.getColor(ctColor, tint);
		
		return rVal;
	}
		

	private TextProperties getCurrentFont(CTXf style) {
		// The style's font is used only when applyFont is set, and ids beyond textPropsList fall
		// back to 0; a dxf font rebuilds the properties through getFontProperties.
		ChartCommon cc=new ChartCommon(dl, getPifmt(), null);

		TextProperties textProps = new TextProperties(dl);
		int fontId = 0;
		if (style == null || style.applyFont == null || !style.applyFont) {

		} else {
			fontId = style.fontId.intValue();
		}
		
		if(textPropsList != null && fontId >= textPropsList.size())
		{
			fontId = 0;
		}
		
		if(textPropsList != null)
		{
			textProps = new TextProperties(textPropsList.get(fontId));
		}

		CTDxf dxFFromTableStyles = null;
		if(currentPresetTableStyles!=null)
		{
			dxFFromTableStyles = currentPresetTableStyles.getdxF();
		}

		if (currentDxf != null && currentDxf.font != null) {
			textProps = xlsx.getFontProperties(null, fontId, 0L, currentDxf.font, style, fontStyle, dxFFromTableStyles, usePresetTableStylesFromTableParts);
		}
		cc.setFont(textProps);

		return textProps;
	}

	// justification values: 0 left, 1 center, 2 right, 3 justify
	private void applyAlignment(CTCellAlignment ctcAlign, int align, ParagraphProperties pp) {
		// Starts from the caller's default. General follows cellType (text left, numbers right),
		// distributed centres or right-aligns for right-to-left text, and type 4 always ends left.
		if (pp != null) {
			pp.justification = align;
			if (ctcAlign != null) {
				if (ctcAlign.horizontal != null)
					switch (ctcAlign.horizontal) {
					case CENTER:
					case CENTER_CONTINUOUS:
						pp.justification = 1;
						break;
					case RIGHT:
						pp.justification = 2;
						break;
					case LEFT:
						pp.justification = 0;
						break;
					case GENERAL:
						if (cellType == 0 || (cellType & 0x10) > 0) {
							pp.justification = 0;
						} else {
							pp.justification = 2;
						}
						break;
					case FILL:
						pp.justification = 0;
						break;
					case JUSTIFY:
						pp.justification = 3;
						break;
					case DISTRIBUTED:
						if (!pp.isRtl()) {
							pp.justification = 1;
						} else {
							pp.justification = 2;
						}
						break;
					default:
						break;
					} // switch ctcAlign.horizontal
			}
			if (cellType == 0x04) {
				pp.justification = 0;
			}
		}
	}
 // applyAlignment	

	private void sendPara(int row, int col, CTXf style, String text, int align, long styleId, List<CTRElt> listOfStrings, int cellColor, boolean scan) {
		// Text in a zero-width column is emitted only inside a merge, using the merge's total
		// width.
		if (text == null)
			return;
		double width = getColWidth(col);
		if (width <= 0) {
			if (!isMerge)
				return;
			final ExcelLocation loc = new ExcelLocation();
			loc.row = row;
			loc.col = col;
			final MergeBox mb = findMergeL(loc);
			if (mb != null){
				width=0;
				for (int i = mb.cf; i <= mb.cl; i++) width+=getColWidth(i);
			}
			if(width<=0)
			return;
		}
		try {
			ParagraphProperties pp = new ParagraphProperties();
			pp.variableLineHeight = true;
			pp.setLeftIndent(ZMath.round(cLeftM));
			pp.setRightIndent(ZMath.round(cRightM));

			// for rich text the reading order is taken from the first run
			String textForContextOrder=null;
			textForContextOrder = text;

			// Rich text takes its reading order from the first run.
			if(text.equals("TextExists")&& listOfStrings != null)
			{
				CTRElt get = listOfStrings.get(0);
				textForContextOrder = get.t;
			}

			// readingOrder 2 is right-to-left and 1 left-to-right; 0, and a style without a
			// reading order, follow the first character.
			if (style != null && style.alignment != null && style.alignment.readingOrder != null) {
				if (style.alignment.readingOrder.intValue() == 2) {
					pp.setRtl(true);
				}
				if (style.alignment.readingOrder.intValue() == 1) {
					pp.setRtl(false);
				}
				if (style.alignment.readingOrder.intValue() == 0) {
					setContextualReadingOrder(textForContextOrder , pp);
				}
			} else {
				setContextualReadingOrder(textForContextOrder, pp);
			}

			if (style != null && style.applyAlignment != null && style.applyAlignment) {
				applyAlignment(style.alignment, align, pp);
				double rAngle = 0.0;
				if (style.alignment != null) { 
					if (style.alignment.textRotation != null)
						rAngle = style.alignment.textRotation.doubleValue();
					// Without an explicit horizontal alignment, rotation 90 right-aligns, rotation
					// 255 centres, right-to-left text right-aligns and rotated right-to-left text
					// left-aligns, with the later rules winning.
					if (style.alignment.horizontal == null && rAngle == 90) {
						pp.justification = 2;
					}
					if (style.alignment.horizontal == null && rAngle == 255) {
						pp.justification = 1;
					}
					if (style.alignment.horizontal == null && pp.isRtl()) {
						pp.justification = 2;
					}
					if (style.alignment.horizontal == null && pp.isRtl() && rAngle > 0){
						pp.justification = 0;
					}

				}
			} else {
				pp.justification = align;
				if (style != null && style.alignment != null)
					if (style.alignment.horizontal == null && pp.isRtl()) {
						pp.justification = 2;
					}
				if (cellType == 0x04) {
					pp.justification = 0;
				}
			}

			// Number cells count spaces.
			if (cellType != 0 && (cellType & 0x10) <= 0)
				pp.countSpace = true;

			// Measuring passes and halted rows open no paragraph, and the same test guards every
			// output call below.
			if (!scan && tablep.haltRowParsing == 0) {
				cb.paragraphStart(pp);
			}
			TextProperties textProps = null;

			CTFont dfont = null;
			if (currentDxf != null)
				dfont = currentDxf.font;

			boolean doingHeaderRow = rowIsHeader(row) && headerRowsToShow() > 0;

			int headerRowDxfId = -1;
			CTDxf dxfHeaderRowStyle = null;
			CTDxf dxfWholeTableStyle = null;
			int dataDxfId = -1;
			if(currentPresetTableStyles!=null)
			{
				headerRowDxfId = currentPresetTableStyles.getHeaderRowDxfId();
				dxfHeaderRowStyle = currentPresetTableStyles.getHeaderRowStyleDxf();
				dataDxfId = currentPresetTableStyles.getDataDxfId();
				dxfWholeTableStyle = currentPresetTableStyles.getWholeTableStyleDxf();
			}

			// Font resolution: pivot tables use their own font. Header rows layer the header dxf,
			// the cell style and the header row style. Other cells layer the data dxf font or
			// whole-table style, then the cell style. fontStyle is kept across cells.
			final ParsePivotTable pivotTableStyle = getPivotTableByCell(row, col);
			if (pivotTableStyle != null) {
				/*
				 * pivot table styling
				 */
				dfont = pivotTableStyle.getPivotTableFont(this, row, col);
				textProps = xlsx.getFontProperties(textProps, -1L, styleId, null, style, dfont, null, true);

			} else if (doingHeaderRow) {
				/*
				 * table header rows: header row dxf, then cell style, then header row style
				 */
				if(usePresetTableStylesFromTableParts && headerRowDxfId != -1){
					final CTDxf dxF = xlsx.getStyleSheetDxf(headerRowDxfId);
					if (dxF != null) {
						fontStyle = dxF.font;
						if( fontStyle != null)
						textProps = xlsx.getFontProperties(textProps, -1L, -1L, null, null, fontStyle, null, usePresetTableStylesFromTableParts);
					}
				}
				
				if (style != null && style.fontId != null)
					textProps = xlsx.getFontProperties(textProps, style.fontId, styleId, dfont, style, null, null, usePresetTableStylesFromTableParts);
				
				if ( dxfHeaderRowStyle != null)
				textProps = xlsx.getFontProperties(textProps, -1L, -1L, null, null, null, dxfHeaderRowStyle, usePresetTableStylesFromTableParts); 

			} else {
				/*
				 * default styling and standard format
				 */
				if(usePresetTableStylesFromTableParts && dataDxfId != -1)
				{
					final CTDxf dxF=xlsx.getStyleSheetDxf(dataDxfId);
				
					if(dxF != null){
						fontStyle = dxF.font;
					}
				}
				if(fontStyle != null || dxfWholeTableStyle != null)
				{
					textProps = xlsx.getFontProperties(textProps, -1L, -1L, null, null, fontStyle, dxfWholeTableStyle, usePresetTableStylesFromTableParts);
				}
				if (style != null && style.fontId != null)
					textProps = xlsx.getFontProperties(textProps, style.fontId, styleId, dfont, style, null, null, usePresetTableStylesFromTableParts);
			
			}
			
			if (textProps != null) {
				if (cellWithHyperlink != null && cellWithHyperlink.containsKey(new ExcelLocation(row, col)))
					textProps.setHyperlinkTarget(cellWithHyperlink.get(new ExcelLocation(row, col)));
				// Half-points scale by iscale, so 22 at 0.75 becomes 16.
				textProps.halfPoints = (int) (textProps.halfPoints * iscale);
				if (cellType != 0)
					textProps.isExcelNumberFormat = true;
				if (cellType == 0x20 && fRTL)
					textProps.setRtl(true);
			}

			if (text.equals("TextExists") && listOfStrings != null && textProps != null) // rich text runs
			{
				// Each run starts from a copy of the cell font. Runs with properties first reset
				// bold, italic, underline, strike and sub- and superscript, then apply what they
				// name: size 11 at scale 1 gives 22 half-points, and a boolean element without val
				// means true. Underline none gives 0, double 3 and any other 1; superscript gives
				// 1 and subscript 2.
				TextProperties textPropsOrig = (TextProperties) textProps.copy();
				for (int i = 0; i < listOfStrings.size(); i++) {
					textProps.copyFrom(textPropsOrig);
					CTRElt get = listOfStrings.get(i);
					String value = get.t;
					CTRPrElt runTimeProps = get.rPr;
					if (value != null && runTimeProps == null) {
						if (!scan && tablep.haltRowParsing == 0) {
							cb.processText(value, textProps);
						}
					} else if (value != null && runTimeProps != null) {

						if (runTimeProps.rFontOrCharsetOrFamily != null) {
							textProps.strikeThrough = false;
							textProps.bold = false;
							textProps.italic = false;
							textProps.underline = 0;
							textProps.iss = 0;
							List<ElementHandlerDefault> fontSet = runTimeProps.rFontOrCharsetOrFamily;
							CTFontSize fontSize = null;
							CTFontName fontName = null;
							CTColor fontColor = null;
							CTBooleanProperty fontBold = null, fontItalic = null, fontStrike = null;
							CTUnderlineProperty fontUnderline = null;
							CTVerticalAlignFontProperty fontAlign = null;
							String minorFontName = null;

							for (int j = 0; j < fontSet.size(); j++) {
								
								if (fontSet.get(j) instanceof CTFontSize){
									fontSize = (CTFontSize) fontSet.get(j);
								}
								if (fontSet.get(j) instanceof CTFontName) {
									fontName = (CTFontName) fontSet.get(j);
								}
								if (fontSet.get(j) instanceof CTFontScheme) {
									CTFontScheme fontScheme = (CTFontScheme) fontSet.get(j);
									if (fontScheme.val != null && fontScheme.val.value().equalsIgnoreCase("minor")
											&& ParseTheme.getMinorFontTypeFace(null) != null) {
										minorFontName = ParseTheme.getMinorFontTypeFace(null);
									}
								}

								if (fontSet.get(j) instanceof CTColor) {
									fontColor = (CTColor) fontSet.get(j);
								}
								if (fontSet.get(j) instanceof CTUnderlineProperty) {
									fontUnderline = (CTUnderlineProperty) fontSet.get(j);
								}
								if (fontSet.get(j) instanceof CTVerticalAlignFontProperty) {
									fontAlign = (CTVerticalAlignFontProperty) fontSet.get(j);

								}
								if (fontSet.get(j) instanceof CTBooleanProperty) {
									final ElementNames id = fontSet.get(j).elementId;
									String name = id.toString();
									if (name.equalsIgnoreCase("b")) {
										fontBold = (CTBooleanProperty) fontSet.get(j);
									}
									if (name.equalsIgnoreCase("i")) {
										fontItalic = (CTBooleanProperty) fontSet.get(j);
									}
									if (name.equalsIgnoreCase("strike")) {
										fontStrike = (CTBooleanProperty) fontSet.get(j);
									}
								}
							}
							textProps.rgb = xlsx.getTextRGBValue(fontColor);
							// an indexed cell colour overrides the run colour
							if (cellColor != -1) {
								textProps.rgb = XPredefined.indexedFontColors[cellColor];
							}

							if (fontSize != null) {
								textProps.halfPoints = (int) (fontSize.val * 2 * iscale);
							}
							if (fontName != null) {
								textProps.setRequestedTargetFontName(fontName.val);
							}
							// The theme's minor font replaces the run's font only when the cell
							// style applies a font.
							if (minorFontName != null && styleId != -1 && style != null && style.applyFont != null && style.applyFont)
							{
								textProps.setRequestedTargetFontName(minorFontName);		
							}

							if (fontBold != null) {
								if (fontBold.val == null) {
									textProps.bold = true;
								} else {
									textProps.bold = fontBold.val;
								}
							}
							if (fontItalic != null) {
								if (fontItalic.val == null) {
									textProps.italic = true;
								} else {
									textProps.italic = fontItalic.val;
								}
							}

							if (fontUnderline != null) {
								if (fontUnderline.val == null) {
									textProps.underline = 1;
									textProps.rgbUnderline = textProps.rgb;
								} else if (fontUnderline.val.value().equalsIgnoreCase("NONE")) {
									textProps.underline = 0;
								} else if (fontUnderline.val.value().equalsIgnoreCase("DOUBLE")) {
									textProps.underline = 3;
								} else {
									textProps.underline = 1;
									textProps.rgbUnderline = textProps.rgb;
								}

							}
							if (fontStrike != null) {
								if (fontStrike.val == null) {
									textProps.strikeThrough = true;
								} else {
									textProps.strikeThrough = fontStrike.val;
								}
							}
							if (fontAlign != null) {
								if (fontAlign.val.value().equalsIgnoreCase("SUBSCRIPT")) {
									textProps.iss = 2;
								}
								if (fontAlign.val.value().equalsIgnoreCase("SUPERSCRIPT")) {
									textProps.iss = 1;
								}
							}

						}

						if (!scan && tablep.haltRowParsing == 0) {
							cb.processText(value, textProps);
						}
					}
				}
			} else {
				if (textProps != null) {
					if (cellColor != -1) {
						textProps.rgb = XPredefined.indexedFontColors[cellColor];
					}

					if (!scan && tablep.haltRowParsing == 0) {
						cb.processText(text, textProps);
					}
				}
			}

			Log.logPrintf(debug(2), "    [%s]\n", text);
			if (!scan && tablep.haltRowParsing == 0) {
				cb.paragraphEnd();
			}			
			// A font differing from the default in size or name is stored on the row, where
			// scanRows uses it for the height.
			if (textProps != null) {
				String name = textProps.requestedTargetFontName;
				if (textProps.halfPoints != defaultFont.halfPoints || !name.equalsIgnoreCase(defaultFont.requestedTargetFontName))
					rowHeights[row].fontProps = textProps;
			}

		} catch (Exception e) {
			throw new ConversionException(e.toString(), e);
		}
	}
 // sendPara

	/*
	 * Set the parsed page size from the Excel paper size constant. When the
	 * scale is still 1 and the sheet is not fit to page, the paper's scale is
	 * taken.
	 */
	private void setPaper(int ps, boolean landscape) {

		ExcelPaperSize paperSize = new ExcelPaperSize();
		paperSize.setPaper(ps, landscape, iscale);
		double paperScale = paperSize.getPscale();

		if (iscale == 1. && !tablep.isFitToPage()) iscale = paperScale;
		pl.setParsedPageWidth(paperSize.getWidth());
		pl.setParsedPageHeight(paperSize.getHeight());
	}

	private ExcelHeaderFooter createXLSHeaderFooter() {
		// Header and footer text defaults to black, or to the last colour of the theme's dark-1
		// system colour when that colour is windowText.
		ExcelHeaderFooter xlshf = new ExcelHeaderFooter();

		xlshf.cb = cb;
		xlshf.pl = pl;

		xlshf.fileName = fileName;
		xlshf.filePath = filePath;
		xlshf.sheetName = sheetName;
		xlshf.headerMargin = headerMargin;
		xlshf.footerMargin = footerMargin;

		xlshf.defaultFontTextColor = 0;
		if (xlsx.theme != null && xlsx.theme.themeElements != null && xlsx.theme.themeElements.clrScheme != null
				&& xlsx.theme.themeElements.clrScheme.dk1 != null && xlsx.theme.themeElements.clrScheme.dk1.sysClr != null
				&& xlsx.theme.themeElements.clrScheme.dk1.sysClr.val != null && xlsx.theme.themeElements.clrScheme.dk1.sysClr.val.value().equalsIgnoreCase("windowText")) {
			int rr = xlsx.theme.themeElements.clrScheme.dk1.sysClr.lastClr.r;
			int gg = xlsx.theme.themeElements.clrScheme.dk1.sysClr.lastClr.g;
			int bb = xlsx.theme.themeElements.clrScheme.dk1.sysClr.lastClr.b;
			xlshf.defaultFontTextColor = ExcelHeaderFooter.rgb2i(rr, gg, bb);
		}
		xlshf.sheet = this;
		xlshf.VMLImageData = vmlData;
		return xlshf;
	}
	
	@Override
	double getColWidth(int c) {
		// Widths are stored unscaled and scaled here, so 878 at iscale 0.8 gives 702.4; a stored 0
		// marks a hidden column.
		if (c > 255)
			return defColWidth * iscale;

		double w = colWidths[c];
		if (!(w > 0) && !colHidden) {
			if (w == 0)
				return 0;
			return defColWidth * iscale;
		} else
			return w * iscale;
	}

	/*
	 * Row height for drawing, scaled; hidden rows have zero height and rows
	 * without a height fall back to the default row height.
	 */
	double getRowHeightForDrawing(int r, boolean vml) {
		// Returns heights in twips scaled by iscale; hidden rows give 0 and rows without a height
		// give the default row height.
		if (r > NUMROWS-1) return defRowHeight*iscale;
		CTRow row = null;
		row = getRow(r);
		float h = rowHeights[r].heightPoints*20.0F;
		
		if (ws.sheetFormatPr != null && !vml) {
			if (row == null) {
				if(ApplicationInfo.is2016() && !newRowHeightLogic){
					if (Double.compare(ws.sheetFormatPr.defaultRowHeight, 14.4) == 0) {
						h = (float) (300 - defBorderWidth);
					}
				}
				
				else if(ApplicationInfo.is2010() || ApplicationInfo.is2007()){
					
				}
			}
		}
		
		double defRh = defRowHeight;

		if ( (row != null) && (row.hidden != null) && row.hidden ) {
			h = 0;
			defRh=0.;
		}
		
		return h > 0? h*iscale:defRh*iscale;
	}

	@Override
	double getRowHeight(int r) {
		// A 15-point row gives 300 twips times iscale; hidden rows give 0, and rows beyond NUMROWS
		// or without a height give the default.
		CTRow row = null;
		if (r > NUMROWS - 1)
			return defRowHeight * iscale;
		row = getRow(r);
		float h = rowHeights[r].heightPoints * 20;
		double defRh = defRowHeight;
		//hidden row needs to return 0
		if (row != null && row.hidden != null && row.hidden == true) {
			h = 0f;
			defRh = 0.0;
		}
		if (h > 0.0f)
			return h * iscale;
		return defRh * iscale;
	}
	
	@Override
	boolean getThickTop() {return thickTop;}

	@Override
	boolean getThickBot() {return thickBot;}

	@Override
	boolean getCustomHeight() {return customHeight;}
	
	@Override
	boolean isHiddenRow(int rowInd){return rowHidden;}

	@Override
	boolean setManualSetHeight(int r){

		return false;

	}
    private void setLastRowCol( CTWorksheet ws) {
		// A print area is used unless the settings ignore it; otherwise the range comes from the
		// data, drawings and the dimension.
		String printArea = null;
        if(!DOSettings.ignorePrintArea)
        	printArea = xlsx.lookupName("_xlnm.Print_Area", sheetNum, true);
		ExcelLocation lastCell = findLastCell();

        if (printArea != null ) {
        	String area = printArea; 
        	Log.logPrintf(1, "area=%s\n", area);
            // Only the first range before an unquoted comma is printed: "'A,B'!$A$1:$C$9,S!$E$1"
            // keeps "'A,B'!$A$1:$C$9", and the sheet part is then dropped. Title rows above the
            // area move its first row up.
            int comma = -1;
            boolean inQuotes = false;
            for( int i = 0; i < area.length(); ++i ) {
            	char c = area.charAt(i);
            	if( c == '\'' )
            		inQuotes = !inQuotes;
            	else if( c == ',' && !inQuotes ) {
            		comma = i;
                	break;
            	}
            }
            if( comma >= 0 ) {
            	area = area.substring(0, comma );
            	Log.logPrintf(1, "Multiple print areas; only printing first one\n");
            	CallbackManager.call_WARNING(IIPSProcess.WARNING_MULTIPLE_PRINT_AREAS, "Multiple Print Areas", null, null);
            }                
            if (area.contains("!"))
                area = area.substring(area.indexOf("!")+1);
            
            printRange = new ExcelRange(area);
            colRange = printRange;

            if (printRange != null && printRange.from != null) {
            	printAreaSet = true;
            	pRowF = printRange.from.row;
            	pColF = printRange.from.col;
            	pRowL = printRange.to.row;
            	pColL = printRange.to.col;
            	if ((headerRowF > 0 || headerRowL > 0) && (pRowF > Math.min(headerRowF, headerRowL)))
            		pRowF = Math.min(headerRowF, headerRowL);
            	
            	tablep.printAreaRows = new int[2];
            	tablep.printAreaRows[0] = pRowF;
            	tablep.printAreaRows[1] = pRowL;
            	
            	tablep.printAreaColumns = new int[2];
            	tablep.printAreaColumns[0] = pColF;
            	tablep.printAreaColumns[1] = pColL;
            	return;
            }
        }
        
        // Without a print area, the range starts at row and column 0 and grows to the last used
        // cell unless VML drawings set it. The dimension ref then trims rows and columns unless a
        // drawing set them, and lastC is capped at the dimension's last column.
        pRowF = 0;
    	pColF = 0;
    	if (!getFromVMLDrawings()) {
			pRowL = Math.max(lastCell.row, pRowL);
			pColL = Math.max(lastCell.col, pColL);
			tempColL = pColL;
    	}
        
        if ((ws != null) && (ws.dimension != null)) {
            String dimension = ws.dimension.ref;
        
        	dimensionRange = new ExcelRange(dimension);
            
        	if (dimensionRange != null && dimensionRange.to != null) {
            	if (pRowL == lastCell.row && pRowL != imgCell.row || pRowL == 0)
            		pRowL = Math.min(dimensionRange.to.row, lastCell.row);
            	//check if a drawing is lying outside the snip area whether to take lastCol or dl col
            	if ((pColL == lastCell.col && pColL != imgCell.col || pColL == 0) && !isMerge) {
            		if (lastCell.col > 0 && dimensionRange.to.col > 0)
            			pColL = Math.min(dimensionRange.to.col, lastCell.col);
            		else
            			pColL = Math.max(dimensionRange.to.col, lastCell.col);
            		selectMin = true;
            	}
            	else if ((pColL == lastCell.col && pColL != imgCell.col || pColL == 0))
            	{
            		pColL = Math.max(dimensionRange.to.col, lastCell.col);
            	}
            	lastC = Math.min(dimensionRange.to.col, lastC);
            }
        } 
        
        
    }
    
    private ExcelLocation findLastCell() {
		// Starts from the current range. The row is that of the last cell with content, since rows
		// come in order, and the column is the largest seen. A styled empty cell counts only when
		// it applies alignment with a nonzero xfId, or applies a nonzero border or fill.
		ExcelLocation rval = new ExcelLocation();
    	rval.row = pRowL;
    	rval.col = pColL;

		if( ws != null && ws.sheetData != null && ws.sheetData.row != null ) {
			ArrayList<CTRow> rows = ( ArrayList<CTRow> )ws.sheetData.row;
			for( int ri = 0; ri < rows.size(); ++ri ) {
				CTRow row = rows.get(ri);
				if( row == null )
					break;
				if( row.c == null )
					continue;
				ArrayList<CTCell> cells = ( ArrayList<CTCell> )row.c;
				for( int ci = 0; ci < cells.size(); ++ci ) {
					CTCell cell = cells.get(ci);
					if (cell.v != null || cell.t != null || cell.f != null) {
						ExcelLocation loc = new ExcelLocation(cell.r);
						if (loc != null) {
							rval.row = loc.row;
							rval.col = Math.max(loc.col, rval.col);
						}
					} else if (cell.s != null) {
						CTXf cStyle = getStyle(cell);
						boolean countCell = false;
						if(cStyle != null) {
							if( cStyle.applyAlignment != null && cStyle.applyAlignment && 
									cStyle.xfId != null && cStyle.xfId != 0 )
								countCell = true;
							
							if( cStyle.applyBorder != null && cStyle.applyBorder && 
									cStyle.borderId != null && cStyle.borderId != 0 )
								countCell = true;
							
							if( cStyle.applyFill != null && cStyle.applyFill && 
									cStyle.fillId != null && cStyle.fillId != 0 )
								countCell = true;
							
							if( countCell )
							{
								ExcelLocation loc = new ExcelLocation(cell.r);
								if (loc != null) {
									rval.row = loc.row;
									rval.col = Math.max(loc.col, rval.col);
								}
							}
						}
					}
				}
			}
		}
		return rval;
	}
    
	private int debug(int f) {
		// Returns log level 2 when the bit is set in debugFlags, otherwise 0.
		if( (f & debugFlags) != 0 )
			return 2;
		return 0;
	}
	
	private CTRow getRow(int rNum) {
		if( theRows == null )
			return null;

		// Binary search on r: with rows r 1, 3 and 7, getRow(2) looks for r 3 and finds index 1; a
		// missing row gives null.
		int bot = 0;
		int top = theRows.length;
	    ++rNum;              // Rows in sheet are 1 based
		while(true) {
			if( bot >= top )
				break;
			int mid = (bot + top)/2;
			CTRow ctRow = theRows[mid];
			int rVal = ctRow.r.intValue();
			if( rNum == rVal )
				return ctRow;
			else if( rNum < rVal )
				top = mid;
			else
				bot = mid+1;
		}
		return null;
	}

	private CTRow getRow(int rNum, String sheetName) {
	    // Other sheets are searched linearly among the sheets registered with Xlsx2PS.
	    if( sheetName == null )
	    	return getRow(rNum);
	    if( sheetName.equalsIgnoreCase(xlsx.currentSheetName) )
	    	return getRow(rNum);

	    CTWorksheet wSheet = xlsx.getSheet(sheetName);
		if( wSheet == null || wSheet.sheetData == null )
			return null;
		if( wSheet.sheetData.row == null )
			return null;
		ArrayList<CTRow> rowList = ( ArrayList<CTRow> )wSheet.sheetData.row;

	    for( int ri = 0; ri < rowList.size(); ++ri ) {
	        CTRow row = rowList.get(ri);
	        if( row == null || row.r == null )
	        	continue;
		    if( row.r.intValue() == rNum + 1 )
		    	return row;
		}
		return null;
	}

	private CTCell getCol(CTRow therow, int cNum) {
		CTCell thecell = null;
		
		// Linear search by the column parsed from each cell reference.
		if ((therow != null) && (therow.c != null) && (cNum >= 0))
        {
            for (int ci = 0; ci < therow.c.size(); ++ci)
            {
            	thecell = therow.c.get(ci);
            	if ((thecell != null) && (thecell.r != null))
            	{
            		String locstr = thecell.r.toString();
            		
            		ExcelRange tempr = new ExcelRange(locstr);
            		if (tempr != null && tempr.from != null)
            		{
            			if (tempr.from.col == cNum)
            				return thecell;
            		}		
            	}
            }	
        }                        
		return null;
	}
    
	private float adjustRowHeight(CTRow row, TextProperties textProps, double dyDescent, float rowHeight) {    	
    	// Returns a height in points derived from the sheet default row height (15 when none) or
    	// from the given height, with deductions that depend on the default font, the application
    	// version and dyDescent. Without dyDescent, a non-15 default and no stored row height, a
    	// 12.75-point default gives 255 twips less defBorderWidth.
    	int version = ApplicationInfo.version;
    	float fval = rowHeight;
    	float newHeightTwips = fval * 20;
		double sheetDefRowHeight = 15;
		if( ws != null && ws.sheetFormatPr != null ) {
			sheetDefRowHeight = (ws.sheetFormatPr.defaultRowHeight);
		}
    	if((dyDescent == -1 ) && (sheetDefRowHeight != 15) && (row == null || row.ht == null)){
    		newHeightTwips = (float)sheetDefRowHeight * 20;
    		if (sheetDefRowHeight == 13.5) {
    				newHeightTwips = newHeightTwips - 25;
    			if (defaultAsianFont(defaultFont.requestedTargetFontName)) {
    				if(version <= 2010 && ApplicationInfo.isLanguageJapanese() && xlsx.styleMinorFontName != "" ) {
    					newHeightTwips = (float)300.0;
    					newHeightTwips = (float)(newHeightTwips - defBorderWidth);
    				}else if( version == 2010 && !ApplicationInfo.isLanguageJapanese() ) {
    					newHeightTwips = (float)300.0;
    					newHeightTwips = newHeightTwips - 11;
    				}
    			}
    		}
    		else if(sheetDefRowHeight == 12.75 || sheetDefRowHeight == 14.25 || sheetDefRowHeight == 14.1) {
    			newHeightTwips = (float)(newHeightTwips - defBorderWidth);
    		} else if (fval > 15) {
				newHeightTwips = newHeightTwips - 30;
    		} else if ( version == 2016 && sheetDefRowHeight == 13.8) {
    			newHeightTwips = newHeightTwips - 20;
    		}

    		return newHeightTwips/20;
    	}
    	else if ((row == null || row.ht == null) && (textProps == null || textProps.halfPoints == defaultFont.halfPoints)) {
    		
    		// Rows with no stored height and the default font start from the sheet default in
    		// twips. With a 15-point default and an application version other than 2010 or 2007,
    		// 300 - 11 gives 289 twips, or 14.45 points.
    		newHeightTwips = (float)sheetDefRowHeight * 20;
    		if (sheetDefRowHeight != 15 && sheetDefRowHeight != 13.5) {
				if (version == 2010) {
					if (sheetDefRowHeight == 13) {
						return newHeightTwips/20;
					} else if (sheetDefRowHeight == 14.4) {
						newHeightTwips = (float)300.0;
					}
					newHeightTwips = (float)(newHeightTwips - defBorderWidth);
				}
				if (version == 2016) {
					if (sheetDefRowHeight == 12 || sheetDefRowHeight == 13.2) {
						newHeightTwips = (float)(newHeightTwips - defBorderWidth);
					}
				}
			}
        	else{
				if( (dyDescent > 0 ) && (sheetDefRowHeight == 13.5)){
					if (defaultAsianFont(defaultFont.requestedTargetFontName) && xlsx.styleMinorFontName=="" ) {
	    				newHeightTwips = newHeightTwips - 30;
	    				return newHeightTwips/20;
					} else {
						newHeightTwips = (float)300.0;
					}
				} else if( (version == 2010) || (version == 2007 && dyDescent < 0)) {
            		newHeightTwips = newHeightTwips - 10;
            		return newHeightTwips/20;
            	}
            	newHeightTwips = newHeightTwips - 11;
            	
        	}
    	}
    	// Rows with a stored height or a non-default font keep the given height.
    	return newHeightTwips/20;
	}
	
	private void initRowHeights(boolean scan, float defHeightPts) {
		
		// With scan true, the default font is rebuilt from font 0 at the current scale and every
		// row is reset to the given height; with scan false, rows not parsed in the last pass keep
		// their height. Every entry is replaced, so adjusted, parsedRow and spansPrintArea restart
		// while row fonts survive.
		if (scan) {
			TextProperties textProps = xlsx.getFontProperties(null, 0L, -1L, null, null, fontStyle, null, usePresetTableStylesFromTableParts);		
			defaultFont = new TextProperties(textProps);
			defaultFont.doc = dl;
			if( iscale != 0.0 && iscale != 1.0 ) {
				defaultFont.halfPoints = (int) (defaultFont.halfPoints * iscale);
			}
			defaultFont.pointSizeTwips = defaultFont.halfPoints * 10;
			defaultFont.getFontMetricsCodings(textProps.getTargetFontFamily());
		}
		for (int ir = 0; ir < this.rowHeights.length; ++ir) {
    		float rHeight = defHeightPts;
    		TextProperties rTextProps = rowHeights[ir].fontProps;
    		if (!scan) {
    			XParseSheetRowData entry = rowHeights[ir];
    			if (!entry.parsedRow)
    				rHeight = entry.heightPoints;
    		}
    		rowHeights[ir] = new XParseSheetRowData(rHeight, rTextProps);
		}
	}
	
	protected int parseColor(CTColor color) {
		byte []colorByte = color.rgb;
		int colorOut = parseColor(colorByte);
		return colorOut;
	}

	protected int parseColor(byte[] colorByte) {
		// Colour bytes are ARGB; the first byte is ignored, and null gives 0, black.
		if( colorByte == null ) {
			return 0;
		}
		int r = colorByte[1]&0xff;
		int g = colorByte[2]&0xff;
		int b = colorByte[3]&0xff;
	
		int colorOut = ParseDrawingsX.rgb2i(r, g, b);
		return colorOut;
	}
	
	private void defineConditionalFormat( com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCfRule cfRule,
			List<String> rangeList) {
		// Colour scales, data bars and icon sets get their own classes, all comparison-type rules
		// share ECFFormatting, and other types are logged and skipped. The list keeps definition
		// order.
		if( conditionalFmtList == null )
			conditionalFmtList = new ArrayList<ConditionalFormat>();

		if( cfRule != null ) {
			STCfType cftype = cfRule.type;
			ConditionalFormat ccf = null;
			switch (cftype) {
			case COLOR_SCALE:
				ccf = new ECFColorScale(cfRule, rangeList, this);
				break;
			case DATA_BAR:
				ccf = new ECFDataBar(cfRule, rangeList, this);
				break;
			case ICON_SET:
				ccf = new ECFIconSet(cfRule, rangeList, this);
				break;
			case TOP_10:
			case UNIQUE_VALUES:
			case DUPLICATE_VALUES:
			case CONTAINS_TEXT:
			case NOT_CONTAINS_TEXT:
			case BEGINS_WITH:
			case ENDS_WITH:
			case CONTAINS_BLANKS:
			case NOT_CONTAINS_BLANKS:
			case CONTAINS_ERRORS:
			case NOT_CONTAINS_ERRORS:
			case TIME_PERIOD:
			case ABOVE_AVERAGE:
			case CELL_IS:
			case EXPRESSION:
				ccf = new ECFFormatting(cfRule, rangeList, this);
				break;
			default:
				Log.logPrintf(1, "cfRul: %s not supported, skip\n", cftype.toString());
				break;
			}
			if (ccf != null)
				conditionalFmtList.add(ccf);
		}
	}

	private void defineConditionalFormatX14(CTCfRule cfRule, CTSqref sqref) {	
		// Only icon sets from the extension list are supported; the sqref text becomes the single
		// range.
		STCfType cftype = cfRule.type;
		ConditionalFormat ccf = null;
		switch (cftype) {
		case ICON_SET:
			ArrayList<String> aList = new ArrayList<String>();
			aList.add(sqref.getCDATA());
			ccf =  new ECFIconSet(cfRule, aList, this);
			break;
		default:
			Log.logPrintf(1, "spreadsheetml._2009._9.main.CTCfRul: %s not supported, skip\n", cftype.toString());
			break;
		}
		if (ccf != null){
			if(conditionalFmtList==null)
				conditionalFmtList = new ArrayList<ConditionalFormat>(); 		
			conditionalFmtList.add(ccf);
		}
	}
	private void parseSparklineGroups(CTSparklineGroups ctc) {
		// The extent is tracked from each group's first range only.
		int size = 0;
		if( ctc != null && ctc.sparklineGroup != null ) {
			size = ctc.sparklineGroup.size();
			for( int i=0; i<size; i++ ) {
				CTSparklineGroup ctSparkline = ctc.sparklineGroup.get(i);
				if( ctSparkline != null ) {
					ECFSparkline eSparkline = new ECFSparkline(ctSparkline, this);
					if( eSparkline.cellRange != null ) {
						ExcelRange range = (ExcelRange) eSparkline.cellRange.get(0);
						sparklineMaxRow = Math.max(sparklineMaxRow, range.to.row);
						sparklineMaxCol = Math.max(sparklineMaxCol, range.to.col);
					}
					if( conditionalFmtList == null )
						conditionalFmtList = new ArrayList<ConditionalFormat>();
					conditionalFmtList.add(eSparkline);
				}
			}
		}
	}
		
	protected String stripNonNumeric(String inString) {
		// strip leading $ and trailing %
		if( inString == null || inString.length() == 0 )
			return inString;
		// "$12%" becomes "12"; a lone "$" or "%" is left as it is.
		String newString = new String(inString);
		int strLength = newString.length();
		if( ( newString.length() > 1 ) && ( newString.charAt(0) == '$' ) ) {
			newString = newString.substring(1);
			strLength = newString.length();
		}
		if( ( newString.length() > 1 ) && ( newString.charAt(strLength - 1) == '%') ) {
			newString = newString.substring(0, strLength - 1);
		}
		return newString;
	}

	private void flushSparklines() {
		// Emits the rows after the last printed row up to the last sparkline row. With pRowL 10
		// and sparklineMaxRow 13 that is rows 11 to 13, each with pColL + 1 cells holding only
		// sparklines. It reuses the base rowp and cellp.
		int rowNum = pRowL;
		for( int i=0; i<(sparklineMaxRow - pRowL); i++ ) {
			++rowNum;
			cb.rowStart(rowp);
			for( int cellNum=0; cellNum<(pColL+1); cellNum++ ) {
				cellp.height = rowp.height;
				cellp.width = getColWidth(cellNum);
				cb.cellStart(cellp);
				for( int k=0; k<conditionalFmtList.size(); k++ ) {
					ConditionalFormat cFmt = conditionalFmtList.get(k);
					if( cFmt instanceof ECFSparkline ) {
						cFmt.setCellMembers(rowNum, cellNum, cellp, null);
						cFmt.process(rowNum, cellNum, null);
					}
				}
				cb.cellEnd();
			}
			cb.rowEnd();
		}
	}
	
	public void setFromVMLDrawings(boolean value) {
		isSetFromVMLDrawings = value;
	}
	
	public boolean getFromVMLDrawings() {
		return isSetFromVMLDrawings;
	}
	
	private boolean rowIsHeader(int row) {
		// With no header row from a table ref, row 0 is the header.
		boolean isHeader = false;
		if( headerRowNumFromTableRef == -1 ) {
			if( row == 0 )
				isHeader = true;
		}
		else {
			if( row == headerRowNumFromTableRef )
				isHeader = true;
		}
		return isHeader;
	}

	private int headerRowsToShow() {
		// An unknown count of -1 counts as one header row.
		int headerRowCount = -1;
		if( currentPresetTableStyles != null )
				headerRowCount = currentPresetTableStyles.getHeaderRowCount();
		if( headerRowCount == -1 )
			return 1;
		return headerRowCount;
	}
	
	public void setMinDrawingRow(int fromRow, int toRow) {
		// Widens the known drawing row extent.
		minDrawingRow = Math.min(minDrawingRow, fromRow);
		maxDrawingRow = Math.max(maxDrawingRow, toRow);
	}

    private void parseAndSendRows(List<String> columns, boolean replay) {
        // Heights are reset before the rows are rebuilt.
        initRowHeights(true, (float) defRowHeight / 20.0f);
        hasPrintableContents = false;

        if (ws != null) {

            CTSheetData sd = ws.sheetData;

            if(sd.row!=null) {
                ArrayList<CTRow> rows = (ArrayList<CTRow>) sd.row;

                // Not incremental printing and more than 2000 rows
                // Eliminate records at end.

                int ri = rows.size();
                // Entries without r are removed back to front so that indexes stay valid; without
                // incremental printing, rows after the first 2000 are dropped.
                while(--ri>=0) {
                    Object obj = rows.get(ri);
                    if(obj == null || ((CTRow)obj).r==null)
                        rows.remove(ri);
                }

                if(tablep.incrementalPrinting==false) {
                    int ri0 = rows.size();
                    while(--ri0 >= 2000)
                        rows.remove(ri0);
                }


                rows.trimToSize();

                theRows = new CTRow[rows.size()];

                ri = rows.size();
                while(--ri>=0)
                    theRows[ri] = rows.get(ri);

            // The measuring pass runs only on the first send, and replays go straight to emitting.
            // The merge column limit is set before emitting.
            if (replay == false) {
                scanRows(theRows, columns, true);
            }
            initRowHeights(false, (float) defRowHeight / 20.0f);
            setMaxMergeColumn(pColL + 1);
            scanRows(theRows, columns, false);

            }
        }

        int maxParsedRowNum = -1;
        boolean hasDrawing = false;

        if (theRows != null && theRows.length > 0) {
            CTRow lastRow = theRows[theRows.length - 1];
            if (lastRow != null) {
                maxParsedRowNum = (int) lastRow.r.longValue();

                // A drawing counts for trailing rows when the rows end past the print range,
                // unless the drawing's last row is one of the rows without cells.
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

        // Trailing padding makes the table reach pRowL when the rows stopped short; which width is
        // used depends on the print area, page breaks and drawings.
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

        // Gridlines or printed headings need a closing cell in the last column.
        if (showGridLines || (printHeadings && pRowL > 0 && pColL > 0 && (rowOut < pRowL || colOut < pColL))) {
            // Simply put a empty cell in last column
            createCell(pRowL, pColL, null, null, -1);
        }

        if (cell_open)
            cellClose();

        if(theRows!=null && theRows.length>0) {
            hasPrintableContents = true;
        }

        // An open table is finished with overflow text, the last row, trailing sparklines and the
        // table end.
        if (table_open) {

            processOverflowText(tablep, pColL);

            cb.rowEnd();

            if (sparklineMaxRow > pRowL)
                flushSparklines();

            cb.tableEnd();

        } else {
            // Flag empty tables to the renderer
            // so it can set draw rules and borders.

            boolean underflow = true;
            // Otherwise an empty table is sent so that the renderer can still draw rules and
            // borders. With no rows, the page height is split into whole rows: 14400 twips and
            // 300-twip rows give 48 rows of (14400 - 0.01) / 48 twips each. With rows, one row
            // uses the first row's stored height.
            int startRow = pRowF;                           // Print range
            int lastRow = pRowL + 1;                        // Print range
            int lastColumn = pColL;

            if(lastRow<=0) lastRow = 1;

            if (theRows != null && theRows.length > 0) {
                underflow = false;
            }

            double rowHeight;

            tablep.emptyTable = true;
            cb.tableStart(tablep);

            rowHeight = adjustRowHeight(null, defaultFont, defaultdyDescent, (float) defRowHeight / 20.0f);
            rowHeight = (float) (rowHeight * 20);

            if (underflow == false) {
                CTRow row = theRows[0];

                if (row.ht != null) {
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
                double nRows = (int) (pHeight / rowHeight);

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

    private float calculateRowHeight(TextProperties rowProps, float rHeight,
                                     double topBorderWidth, double bottomBorderWidth) {

        // Corrects a stored height in points. Custom-height rows with a thick border lose half its
        // width, so a 24-twip border takes 0.6 points. On a 15-point default sheet, heights of 72
        // or more lose 1 point and others 0.5, so 20 becomes 19.5; other defaults get font- and
        // version-dependent deductions.
        int version = ApplicationInfo.version;
        boolean asianDefaultFont = false;

        double newHeight = rHeight;
        double defaultRowHeight = 0.0;

        TextProperties textProps = null;

        if (ws.sheetFormatPr != null) {
            defaultRowHeight = ws.sheetFormatPr.defaultRowHeight;
        }

        if (rowProps != null)
            textProps = rowProps.scaleFont(dl);

        if(defaultAsianFont(defaultFont.requestedTargetFontName) )
            asianDefaultFont = true;

        if (customHeight && (thickTop || thickBot)) {

            if (thickTop && (topBorderWidth > 0)) {
                newHeight -= (topBorderWidth / 2) / 20;
            }

            if (thickBot && (bottomBorderWidth > 0)) {
                newHeight -= (bottomBorderWidth / 2) / 20;
            }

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
            if (newHeight >= 72.0) {
                return (float) (newHeight - 1.0);
            } else {
                return (float) (newHeight - 0.5);
            }
        }

    }

    private void defineRowHeights() {
        // Zero heights make getRowHeight fall back to the default height.
        for (int r = 0; r < rowHeights.length; r++) {
            rowHeights[r] = new XParseSheetRowData(0.0f, null);
        }
    }

    private boolean defaultAsianFont(String fontName) {
        // Compares against the same fixed font name as getDefColWidth.
        if (fontName.equals("\uff2d\uff33-\uff30\u30b4\u30b7\u30c3\u30af")) {
            return true;
        } else
            return false;
    }

    private double defaultRowHeight() {
        // Returns 0 when the sheet gives no default height.
        double value = 0.0;

        if (ws != null) {

            if(ws.sheetFormatPr!=null) {
                if (ws.sheetFormatPr.defaultRowHeight != 0)
                    value = ws.sheetFormatPr.defaultRowHeight;
            }
        }
        return value;
    }


    public ParsePresetTableStyles getRefTableByName(String reftable) {
		// "Table1[Col]" compares "Table1" with each table's name; refs without "[" give null.
		if (reftable != null && reftable.indexOf("[") >= 0) {
            if (getTableStylesFromTableParts() != null && getTableStylesFromTablePartsRange() != null) {
                for (int ind = 0; ind < getTableStylesFromTableParts().size(); ind++) {
                    ParsePresetTableStyles temp = getTableStylesFromTableParts()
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

    private void addToCachedValue(String sheetName, int myRow, int myCol, double invalue) {
        // Keeps one ExcelCachedRow per row index; a row already present gets the column added,
        // matched by row alone.
        if (cachedValueList == null) {
            cachedValueList = new ArrayList<ExcelCachedRow>();
        }

        boolean newvalue = true;
        for (int iir = 0; iir < cachedValueList.size(); iir++) {
            ExcelCachedRow ttr = cachedValueList.get(iir);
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

    public double getCachedValue(String sheetName, int myRow, int myCol) {
        // Returns 0.0 when nothing is cached, so callers test hasCachedValue first, as
        // lookForCellValue does.
        double rval = 0.0;
        if (cachedValueList != null) {
            for (int iir = 0; iir < cachedValueList.size(); iir++) {
                ExcelCachedRow ttr = cachedValueList.get(iir);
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
                ExcelCachedRow ttr = cachedValueList.get(iir);
                if (ttr.isCached(sheetName, myRow, myCol)) {
                    return true;
                }
            }
        }
        return false;
    }

}
