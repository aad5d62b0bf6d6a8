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
import com.syvinex.zmps.conversion.layout.ParagraphProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parser.PageColBreak;
import com.syvinex.zmps.conversion.parserx.ParseVMLDrawingsX;
import com.syvinex.zmps.conversion.sdkglue.CallbackManager;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * One instance handles one sheet part: it reads the part with SAX and either converts the sheet or
 * registers it with the parent workbook converter.
 */
public class XParseSheet extends ExcelCommon implements ISAXEventListener{
    public static boolean newLogic = true;

    int debugFlags = 0;
    boolean hasPrintableContents = false;
    public double iscale = 1.0;  // Internal excel scale factor for all cells.  Not to be confused with the "zoom" concept!

    protected Xlsx2PS xlsx;
    private IOpcPart part;
    private IOpcPart drawingPart;

    public Xlsx2PS getXlsx() {
        return xlsx;
    }

    public int sheetNum = -1;
    private int totalSheets = 0;

    private String sheetName = "";
    private String fileName = "";
    private String filePath = "";
    public ExcelRange printRange;
    public ExcelRange colRange;
    private ExcelRange dimensionRange;
    private ExcelLocation imgCell = new ExcelLocation();
    private int cellType = 0;        //regular cell type
    private boolean fRTL = false; //print A1 in upper right
    private boolean rightToLeft = false;  //print A1 in upper right
    private int cellColor = -1;
    // refers to the current (previous) cell color and not the conditional format color.
    private boolean showGridLines = false;
    private boolean showZeros = true;
    private boolean printHeadings = false;

    private String toStringSpid;
    private boolean parse = true;
    private boolean colHidden = false;
    private boolean rowHidden = false;
    private boolean thickTop = false;
    private boolean thickBot = false;
    private boolean customHeight = false;
    private boolean newRowHeightLogic = true;
    private CTDxf currentDxf = null;
    private CTXf masterStyle = null;
    private CTFont fontStyle = null;
    private int headerRowCellStyleXfId = -1;
    private double defaultdyDescent = -1;
    private TextProperties defaultFont;
    private Hashtable<ExcelLocation, String> cellWithHyperlink = null;

    public ArrayList<ParsePivotTable> getPivotTableList() {
        return pivotTableList;
    }

    private ArrayList<ParsePivotTable> pivotTableList;
    /**
     * Returns the pivot table whose range contains the given cell, or null if none does.
     *
     * @param row
     * @param col
     * @return
     */
    ParsePivotTable getPivotTableByCell(int row, int col) {
        ParsePivotTable rvalue = null;
        // A null or empty list yields null.
        if (pivotTableList != null && pivotTableList.size() > 0) {
            for (int iid = 0; iid < pivotTableList.size(); iid++) { //each ranges..
                ParsePivotTable temp = pivotTableList.get(iid);
                String temprs = temp.getTableRef();
                // The table reference string is parsed again into a range on every call for each
                // pivot table. The first table that contains the cell is returned, so overlapping
                // tables resolve in list order.
                ExcelRange tempr = new ExcelRange(temprs);
                if (temp.inPivotTableRange(tempr, row, col)) {
                    return temp;
                }

            }
        }
        return rvalue;
    }

    public ArrayList<ParsePresetTableStyles> getTableStylesFromTableParts() {
        return tableStylesFromTableParts;
    }    private ArrayList<ParsePresetTableStyles> tableStylesFromTableParts;

    public ArrayList<ExcelRange> getTableStylesFromTablePartsRange() {
        return tableStylesFromTablePartsRange;
    }    private ArrayList<ExcelRange> tableStylesFromTablePartsRange;
    private boolean usePresetTableStylesFromTableParts;
    private ParsePresetTableStyles currentPresetTableStyles = null;

    private double cRightM = 0;
    private double cLeftM = 0;
    private boolean scaleWithDoc = true;
    private boolean differentOddEven = false;

    /**
     * workbook headerFooter  "oddHeader" or "evenHeader" , "evenFooter" oddFooter
     */
    private String headerRow;//strings in header or footer

    private int toCol;/*toColumn*/
    private double headerMargin;
    private double footerMargin;
    private int imageablePageHeight;

    PageColBreak[] pageColBreak = null;
    private String pageOrder = "PAGEORDER_NONE";
    private boolean isMerge = false;
    private boolean selectMin = false;
    private int tempColL;

    private boolean topMostPriorityFill = false;
    protected boolean colorScale = false;
    private List<Integer> cellColors;
    private int cellColorTopPriority = -1;

    private boolean bothDrawings = false;
    private boolean onlyDrawings = false;

    private String oleSpids[] = new String[5];

    private List<ConditionalFormat> conditionalFmtList;
    protected CTConditionalFormattings CTCFormattings;
    public int doNotPrintRows[];
    private boolean isSetFromVMLDrawings = false;
    private ArrayList<Integer> hiddenRowsList;
    private List vmlData = new ArrayList();
    ParseVMLDrawingsX pvm;

    private int headerRowNumFromTableRef = -1;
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

    private boolean fillCells = true;

    private List<SharedExcelFormula> sharedFormulaList;
    private List<ExcelCachedRow> cachedValueList;

    private static byte[] activeSheets = null;
    private int currentci = -1;

    public static void jobEnd() {
        // activeSheets is static and shared by all sheets in a job, so it has to be cleared
        // between jobs.
        activeSheets = null;
    }

    /**
     * setPageOrder
     * Sets the page order of the table from the settings or, if the settings defer to it, from the sheet.
     */
    private void setPageOrder() {

        // The settings value decides the order: 1 means down then over, and 2 means over then
        // down. Only 0 defers to the sheet's own pageOrder, and any value the sheet does not
        // recognise keeps the default of down then over.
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
        // Leading spaces are skipped; only the first other character decides direction. An empty
        // or all-space string checks a space, and the paragraph is never reset to left-to-right
        // here.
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
        private float heightPoints;
        private boolean adjusted = false;
        private boolean parsedRow = false;      // True iff we have read this row
        private boolean spansPrintArea = true;
        private TextProperties fontProps;

        private XParseSheetRowData(float rowHeight, TextProperties textProps) {
            this.heightPoints = rowHeight;
            this.fontProps = textProps;
        }

    }

    /**
     * For shared format array.
     */
    private int NUMCOLS = 256;
    private double[] colWidths = new double[NUMCOLS];
    // Table of col widths for shared format array.
    private XParseSheetRowData rowHeights[] = new XParseSheetRowData[NUMROWS];
    private CTXf currentRowStyle = null;

    private int currentRowNumber = 0;

    private CTRow theRows[] = null;
    CTWorksheet ws = null;

    private boolean saveSheetRefs;


    /**
     * setFileName
     * Splits the path into the file name and the directory part.
     *
     * @param path Full Path to Excel file
     */
    private void setFileName(String path) {
        int i;
        if (path == null) {
            this.fileName = "Unknown";
            this.filePath = "Unknown";
            return;
        }
        // A forward slash takes precedence; a backslash is used only when the path contains no
        // forward slash at all. A path with no separator becomes the file name with an empty path,
        // and a null path gives "Unknown" for both.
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

        defCharWidth = 105;
        defColWidth = magicNumber3;

        // The default row height leaves room for one border, so a cell plus its border still
        // totals 300.
        defRowHeight = 300.0 - defBorderWidth;


        // A document name from the settings takes precedence over the package name when the file
        // and path names are derived.
        if(DOSettings.getDocumentName() != null) {
            this.setFileName(DOSettings.getDocumentName());
        }
        else {
            //Strip down to just the file name, dropping the directories.
            String fullName = part.getPackage().getName();
            this.setFileName(fullName);
        }
        // Every column starts at -1 so that page preparation can tell columns with no width style
        // apart from columns given an explicit width.
        for (int c = 0; c < colWidths.length; c++) {
            colWidths[c] = -1l;    // Signal to prepare-page that this col has no style.
        }

        defineRowHeights();
        
	        // The handler parses the part synchronously inside the constructor, so conversion or
	        // sheet registration happens before construction returns; all fields used by
	        // parseSheet must be set above this point.
	        SAXContentHandler saxHandler = new SAXContentHandler();
	        // Unsupported elements are ignored rather than treated as errors, so unknown markup in
	        // a sheet does not stop the conversion.
	        saxHandler.enableUnsupportedIgnore();
	        // Parsing is driven entirely by end-element callbacks for element ids 2820 (worksheet)
	        // and 718 (chartsheet); the sheet is only converted once its whole root element has
	        // been read, so every child structure is complete by then.
	        saxHandler.setListenerEndElement(this, 28, ElementNames.fromInt(2820));
	        saxHandler.setListenerEndElement(this, 28, ElementNames.fromInt(718));
	        saxHandler.parse(part);


    }

    @Override
    public void startElement(SAXContentHandler sch) {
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
                CTChartsheet eh = ((CTChartsheet)ehTracker.elementHandler);
                // ws is cleared so parseSheet sees only the chartsheet and not a worksheet left
                // over from earlier parsing.
                ws = null;
                //Now parse the remaining data and emit the sheet.
                if (saveSheetRefs == false) {
                    this.parseSheet(eh);
                }
                break;
            }
            case 2820: {
                CTWorksheet eh = ((CTWorksheet)ehTracker.elementHandler);
                // When sheet references are being saved, the worksheet is only handed to the
                // workbook under its name and nothing is emitted; ws stays unset in that case.
                if (saveSheetRefs) {
                    xlsx.addSheet(eh, sheetName);
                    break;
                }
                this.ws = eh;
                // In sheet-names-only scan mode the name is logged and the page is reported
                // complete with index 0 without any layout work.
                if (DOSettings.isScanModeSheetNamesOnly()) {
                    SystemHooks.logSheetName(UTF8.encode(sheetName));
                    CallbackManager.call_PAGE_COMPLETE(0, sheetName);
                    break;
                }
                // A null chartsheet tells parseSheet to work from ws, which was set just above;
                // the order of these two steps matters.
                this.parseSheet(null);
                break;
            }
            default:
                Log.logPrintf(debug(1), "ParseSheet: Unknown Element\n");
                break;
        }
    }

    private double getDefColWidth() {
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

}
