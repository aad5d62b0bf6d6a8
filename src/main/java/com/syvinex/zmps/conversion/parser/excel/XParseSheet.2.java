package com.syvinex.zmps.conversion.parser.excel;
import com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTCfRule;
import com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTConditionalFormatting;
import com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTConditionalFormattings;
import com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTSparklineGroups;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTBreak;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTChartsheet;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTChartsheetView;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCol;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCols;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDxf;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtension;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFont;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTMergeCell;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTOleObject;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTOleObjects;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSheetView;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTTablePart;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTWorksheet;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTXf;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STOrientation;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STPageOrder;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.OPC.OpcRelationshipId;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.excelchart.ChartCommon;
import com.syvinex.zmps.conversion.layout.PageLayout;
import com.syvinex.zmps.conversion.layout.PageSelection;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parser.Watermark;
import com.syvinex.zmps.conversion.parserx.ParseVMLDrawingsX;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.ListIterator;

public class XParseSheet extends ExcelCommon implements ISAXEventListener {
	boolean hasPrintableContents = false;
	public double iscale = 1.0;// scale factor to apply to text (also as
								// computed by Excel as needed to fit page)
	protected Xlsx2PS xlsx; // parent object
	private IOpcPart part; // part for this sheet
	private IOpcPart drawingPart; // drawing associated with this sheet

	public int sheetNum = -1; // current sheet number in Sheets list
	private int totalSheets = 0;
	private String sheetName = ""; // so we only process headings and comments
									// from proper sheet
	public ExcelRange printRange; // defined print range
	private ExcelLocation imgCell = new ExcelLocation(); // cell in which to
															// process drawing

	// options set in workbook/sheetX.XML
	private boolean rightToLeft = false;
	private boolean showGridLines = false;
	private boolean showZeros = true;
	private boolean printHeadings = false;
	private String toStringSpid;
	private boolean parse = true;

	// globals for whole table

	private boolean colHidden = false;

	private CTDxf currentDxf = null;

	private CTXf masterStyle = null;
	private CTFont fontStyle = null;
	private double defaultdyDescent = -1;
	private Hashtable<ExcelLocation, String> cellWithHyperlink = null;
	private ArrayList<ParsePivotTable> pivotTableList;
	private ArrayList<ParsePresetTableStyles> tableStylesFromTableParts;
	private ArrayList<ExcelRange> tableStylesFromTablePartsRange;
	private boolean usePresetTableStylesFromTableParts;

	private ParsePresetTableStyles currentPresetTableStyles = null;
	private boolean scaleWithDoc = true;
	private boolean differentOddEven = false;

	private String headerRow;
	private double headerMargin;
	private double footerMargin;
	private int imageablePageHeight;
	private String pageOrder = "PAGEORDER_NONE";
	private boolean isMerge = false;
	private boolean topMostPriorityFill = false;
	private boolean bothDrawings = false;
	private boolean onlyDrawings = false;
	private String[] oleSpids = new String[5];

	protected CTConditionalFormattings CTCFormattings;

	private List vmlData = new ArrayList<>();

	ParseVMLDrawingsX pvm;

	private static byte[] activeSheets = null;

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
	}

	private int NUMCOLS = 256;
	private double[] colWidths = new double[NUMCOLS];
	private XParseSheetRowData[] rowHeights = new XParseSheetRowData[NUMROWS];
	CTWorksheet ws = null;

	/**
	 * Builds the print setup for one worksheet or chartsheet and emits it as a section; returns
	 * early when the sheet is not selected, is empty, or when a scanning pass only needs the
	 * scale.
	 */
	private void parseSheet(CTChartsheet cs) {

		cellWithHyperlink = null;
		List<String> columns = null;// saved column letter specification

		boolean tabSelected = false;
		ChartCommon cc = new ChartCommon(dl, getPifmt(), null);
		// A fresh ContentBuffer is made only for worksheets (cs == null) and only when one already
		// exists; a chartsheet keeps the current buffer.
		if (cb != null && cs == null) {
			cb = new ContentBuffer(dl);
		}

		if (ws != null && ws.sheetViews != null
				&& ws.sheetViews.sheetView != null) {
			ArrayList<CTSheetView> sheetViews = (ArrayList<CTSheetView>) ws.sheetViews.sheetView;
			for (int i = 0; i < sheetViews.size(); i++) {
				Object child = sheetViews.get(i);
				if (child instanceof CTSheetView) {
					CTSheetView view = (CTSheetView) child;
					if (view.showZeros != null && !view.showZeros)
						showZeros = false;
					// When selectFirstSheet is set, the first view is treated as selected whatever
					// its tabSelected flag, and the loop stops at the first selected view, so
					// later views never change rightToLeft.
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
		boolean mySelected = false;
		// An explicit sheet selection overrides both selectAll and the tab selection stored in the
		// file.
		if (PageSelection.hasSheetSelection()) {
			if (PageSelection.isSelected(xlsx.currentSheetName))
				mySelected = true;
		} else {
			if (DOSettings.selectAll || tabSelected)
				mySelected = true;

		}
		if (mySelected) {
			boolean emptySheet = false;
			// A worksheet with sheetData but no rows, no column specs and no drawings is skipped
			// even if it is selected.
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
		// Cleared once any sheet prints, so selectFirstSheet only forces selection of the first
		// printable sheet.
		xlsx.selectFirstSheet = false;
		hasPrintableContents = true;
		// activeSheets is static and shared across calls; it is reset at sheet 0 of a scanning
		// pass, and later used to count how many sections the output has.
		if (DOSettings.isScanning() && sheetNum == 0) {
			activeSheets = null;
		}
		if (activeSheets == null) {
			// Sized from totalSheets, so sheetNum must be below totalSheets or the store below
			// throws.
			activeSheets = new byte[totalSheets];
		}
		activeSheets[sheetNum] = 1;
		// The print-titles name is only handled when it is a single area without a broken
		// reference, e.g. "'Sheet 1'!$3:$4" splits into the sheet reference 'Sheet 1' and rows
		// "$3" and "$4".
		headerRow = xlsx.lookupName("_xlnm.Print_Titles", sheetNum, false);
		if (headerRow != null && !headerRow.contains(",")
				&& !headerRow.contains("REF!")) {
			String[] split = headerRow.split("!");
			String[] headerRows = split[1].split(":");
			String sheetReference = split[0];
			// Strips the quotes around a quoted sheet name; an unquoted name has no quote and is
			// kept as is.
			String[] split2 = sheetReference.split("'");
			if (split2.length>1 && split2[1]!=null)
			sheetReference = split2[1];
			if (sheetName.equals(sheetReference)) {
				// Character 1 must be a digit (48 to 57) for this to be a row reference like "$3";
				// "$3" gives headerRowF = 2, since rows here are zero-based.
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
		pl = new PageLayout();
	
		// Default margins in twips: 1007 is about 0.7 inch and 1080 is 0.75 inch; they are
		// replaced later when pageMargins is present.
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
			if (ws.printOptions.horizontalCentered != null) {
				hCenter = 1;
				tablep.alignment = 1;
			}
			if (ws.printOptions.verticalCentered != null)
				tablep.vertAlignment = 1;
		}
		
		// fitToPage on its own means fit to one page wide and one page high; fitToWidth and
		// fitToHeight from pageSetup below override this.
		if (ws != null && ws.sheetPr != null && ws.sheetPr.pageSetUpPr != null  && ws.sheetPr.pageSetUpPr.fitToPage!=null && ws.sheetPr.pageSetUpPr.fitToPage ==true){
			tablep.setFitPagesHigh( 1);
			tablep.setFitPagesWide( 1);
		}
		
		if (ws != null && ws.sheetFormatPr != null
				&& ws.sheetFormatPr.defaultRowHeight != 0) {
			double defHeightPoints = ws.sheetFormatPr.defaultRowHeight;
			// Converts points to twips (x20) and takes off the border width plus one, e.g. 15 pt
			// with a border width of 20 gives 300 - 21 = 279.
			double defaultRowHeight = (defHeightPoints * 20) - (defBorderWidth + 1.);
			// For this application version with the 14.4 pt default the border is not subtracted,
			// so 14.4 pt gives 288 twips.
			if (ApplicationInfo.version == 2016 && ws.sheetFormatPr.defaultRowHeight == 14.4)
			{
				defHeightPoints = ws.sheetFormatPr.defaultRowHeight;
				defaultRowHeight = (defHeightPoints * 20);
			}
			defRowHeight = defaultRowHeight;
			
			if (ws.sheetFormatPr.customHeight != null)
				defaultCustomHeight = ws.sheetFormatPr.customHeight
						.booleanValue();
			if (ws.sheetFormatPr.dyDescent != null) {
				defaultdyDescent = ws.sheetFormatPr.dyDescent;
				// A non-zero dyDescent makes the default height count as custom even when
				// customHeight is absent or false.
				if (defaultdyDescent != 0 && defaultCustomHeight == false) {
					defaultCustomHeight = true;
				}
			}

		}

		defColWidth = getDefColWidth();

		if (ws != null && ws.sheetFormatPr != null
				&& ws.sheetFormatPr.defaultColWidth != null)
			defColWidth = ws.sheetFormatPr.defaultColWidth * defCharWidth;
		if ((ws != null && ws.pageSetup != null)
				|| (cs != null && cs.pageSetup != null)) {
			// pageSetup is checked for ws only through the outer condition, which guarantees
			// either ws.pageSetup or cs.pageSetup is non-null; the inner ws tests rely on this.
			if (ws != null && ws.pageSetup.pageOrder != null) {
				if (ws.pageSetup.pageOrder == STPageOrder.DOWN_THEN_OVER)
					pageOrder = STPageOrder.DOWN_THEN_OVER.value();
				else if (ws.pageSetup.pageOrder == STPageOrder.OVER_THEN_DOWN)
					pageOrder = STPageOrder.OVER_THEN_DOWN.value();
			}

			// A chartsheet's orientation and paper size take priority over the worksheet's.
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
			// Scale is a percent, e.g. 85 gives iscale 0.85.
			if (ws != null && ws.pageSetup.scale != null)
				iscale = ws.pageSetup.scale.doubleValue() / 100.;
			
			if (ws != null && ws.pageSetup.fitToWidth != null)
				tablep.setFitPagesWide( ws.pageSetup.fitToWidth.intValue() );
			
			if (ws != null && ws.pageSetup.fitToHeight != null)
				tablep.setFitPagesHigh( ws.pageSetup.fitToHeight.intValue());
		}

		// Without fit-to-page the scan pass has nothing to measure, so it stops here unless the
		// emitter type is 2.
		if (!tablep.isFitToPage()) {
			if (DOSettings.getCommentMode() != 1)
				xlsx.commentListener = null;
			if (DOSettings.isScanning() && DOSettings.emitterType != 2)
				return;// first pass only computes the scale
		} else {
			// Fit-to-page reuses the scale saved by the scanning pass for this sheet, capped at 1
			// so fitting never enlarges the sheet; 0 or less means no scale was saved and iscale
			// stays as set.
			double fittedScale = Xlsx2PS.fittedScales[sheetNum];
			if (fittedScale > 0. ) {
				iscale = fittedScale;
				if(iscale>1)
					iscale=1;
			}

		}
		setPaper(papersize, landscape);// set PaperSize and width and height
		Log.logPrintf(debug(1), "scale factor = %f\n", iscale);
		if (iscale != 1.0)
			Log.logPrintf(1, "Scale factor %f applied\n", iscale);
		// The font cache depends on the scale, so this must run after iscale is final and before
		// any text is measured.
		xlsx.scaleFont(iscale);// Need to recalculate cache
	   tablep.parsedScale=iscale;//Need to pass that value to table as well
		// printer grid
		if (ws != null && ws.printOptions != null
				&& ws.printOptions.gridLines != null) {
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

			// Margins are given in inches and stored in twips, e.g. 0.7 inch gives 1008.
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

			// This first drawing pass runs with parse false, before the rows, and returns the
			// print extents the drawing needs as {rowF, colF, rowL, colL}.
			parse = false;
			convertXLSX = xlsx.parseDrawings.convertXLSX(cb, drawingPart,
					xlsx.theme, null, this, pl, null, parse, bothDrawings,
					onlyDrawings);
		}
		if (DOSettings.getCommentMode() == 1
				&& xlsx.commentListener != null) {

			// Comments are laid out in a forced scanning pass only to count their pages; the
			// scanning state and page count are restored afterwards.
			boolean scanStatus = DOSettings.isScanning();
			if (DOSettings.isScanning() == false)
				DOSettings.setScanning(true);
			dl.page.pageCount = 0;

			PageLayout newPage = new PageLayout(pl.getParsedPageHeight(), pl.getParsedPageWidth());
			newPage.setLeftMargin(pl.getLeftMargin());
			newPage.setRightMargin(pl.getRightMargin());
			// This reads ws.pageMargins directly, so it needs a worksheet with pageMargins.
			newPage.setBottomMargin((int) (ws.pageMargins.bottom * 1440));
			newPage.setTopMargin((int) (ws.pageMargins.top * 1440));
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
		if ((ws != null && ws.legacyDrawing != null)
				|| (cs != null && cs.legacyDrawing != null)) {
			
			parse = false;
			IOpcPart legacyDrawing = part.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/vmlDrawing");

			convertXLSX = xlsx.parseDrawings.convertXLSX(cb, legacyDrawing,
					xlsx.theme, null, this, pl, oleSpids, parse, bothDrawings,
					onlyDrawings);
		}
		if (((ws != null && ws.legacyDrawingHF != null))) {
			parse = false;
			IOpcPart legacyDrawingHF = part.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/vmlDrawing");
			pvm = new ParseVMLDrawingsX( true );
			vmlData = pvm.convertShapeData(legacyDrawingHF, null, parse, this,
					null, oleSpids, cb, xlsx.parseDrawings);

		}
		// An all-zero result means the drawing gave no extent and the print area is kept.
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
		if (DOSettings.getCommentMode() == 1
				&& xlsx.commentListener != null) {
			totalSections = 1;
			PageLayout.commentsPresent = true;
			xlsx.commentListener.cb =cb;
		}

		// When printing, each sheet marked in activeSheets adds one section; during scanning only
		// the comment section, if any, is counted.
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

				// A fit-to-page height other than 0 drops all manual row breaks.
				if ( tablep.isFitToPage() && tablep.getFitPagesHigh()!=0)

				tablep.rowPageBreaks = null;
		}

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
					long max = colSpec.max;

					// strange things happen if max >255 like perhaps one form
					// of
					// automatic fill
					if (max > NUMCOLS)
						max = NUMCOLS;

					if (colSpec.style != null) {
						styleId = colSpec.style;
						CTXf style = getStyle(styleId);
						// A styled column with a fill pushes lastC out to that column, so filled
						// empty columns are still printed.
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

					// min is forced to at least 1 so index i - 1 is never negative; if min is
					// above max the loop does nothing.
					long min = Math.max(1L, colSpec.min);
					for (int i = (int) Math.min(min, max + 1); i <= max; i++) {
						
						// column width is given in characters of the maximum
						// digit width; convert it to twips
						double wid = (maxDigitWidth/1440.)*96.;
						if (!colHidden) {
							  // Width in characters minus 0.71, in 1/256 units, plus half a pixel
							  // for rounding, then back to pixels; 15 twips per pixel and 60 twips
							  // are added for the border.
							  double nw = ((colSpec.width - 0.71) * 256. +
							  128./wid);
							  double nw1 = (nw / 256.*wid);
							  // add column body border width to col. width
							  colWidths[i - 1] = nw1 * 15.+ 60;
							 
							
						} else
							colWidths[i - 1] = 0;

					}
				}
				// Columns still marked -1 get the default width; this runs after each cols group.
				for (int i = 0; i < colWidths.length; i++) {
					if (colWidths[i] == -1)
						colWidths[i] = defColWidth;

				}
			}
		}
		setLastRowCol(ws);

		// parse all merged cells associated with sheet and
		// if they're in print area to force inclusion of borders
		if (ws != null && ws.mergeCells != null) {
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
				mb.mergeID = mergeCt;
				// With a print area set, merges wholly outside its columns are dropped and the
				// rest are clipped to it; rows are not clipped.
				if (printAreaSet) { // top-level init sets default print area if
									// none set
					if (mb.cl < pColF || mb.cf > pColL)
						continue;
					if (mb.cf < pColF)
						mb.cf = pColF;
					if (mb.cl > pColL)
						mb.cl = pColL;
				} else {// update print area since no range defined
					// Column 16383 is the last column index, so a merge reaching it does not widen
					// the print area.
					if (mb.cl < (16383))
						pColL = Math.max(mb.cl, pColL);
					pRowL = Math.max(mb.rl, pRowL);
				}
				// Once mergeList is full, any further merges are ignored.
				if (mergeCt < 0 || mergeCt >= mergeList.length)
					break;
				isMerge = true;
				mergeList[mergeCt++] = mb;
			}
			setTableMergeList();
		}

		// workbook-level watermark
		cb.dl.exchangeRotatedOffsets = false;
		cb.dl.setWaterMarkBox(null);
		if (DOSettings.isWaterMarkEnabled())
			Watermark.dispatchWatermarks(true, cb, null);

		// headers/footers need picture data from drawing
		// if present so we need to do this
		// after the drawing or unhandled shape is processed
		if ((ws != null && ws.headerFooter != null)
				|| (cs != null && cs.headerFooter != null)) {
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
			if (ws != null && ws.headerFooter != null
					&& ws.headerFooter.differentFirst != null
					&& ws.headerFooter.differentFirst == true)
				pl.fTitlePage = true;
			
			// When not aligned with margins, left and right use the default header/footer margin;
			// otherwise the top and bottom use the page margins.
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
				// Flag 1 marks a header and 0 a footer; the same order is used for every part
				// below.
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
			 int cfSize = 0;
			 if(ws.conditionalFormatting!=null)
				 cfSize = ws.conditionalFormatting.size();
			 for(int i=0; i < cfSize;i++) {
				 com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTConditionalFormatting cfGet = ws.conditionalFormatting.get(i);
				 
				 if(cfGet.cfRule!=null) {
			    for(int k=0; k <cfGet.cfRule.size();k++) {
			    	com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCfRule cfRule = cfGet.cfRule.get(k);
			    	// A rule with priority 1 marks that the top conditional fill wins over the
			    	// cell fill.
			    	if(cfRule.priority ==1)
			    	  topMostPriorityFill=true;
					defineConditionalFormat(cfRule, cfGet.sqref);
			    }
				 }
		
			 }
			 }

			
			
			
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
			// gridlines, drawings, merges, print titles, headings, total pages or print area.
			if(!showGridLines &&  !hasDrawings(cs) && !isMerge && headerRowF < 0 && !this.tablep.printHeadings && !this.tablep.printTotalPages && !printAreaSet)
				this.tablep.incrementalPrinting= true;
			// Without incremental printing the row count is capped at 2000.
			if (pRowL > 2000 && !tablep.incrementalPrinting)
			{
				Log.logPrintf(1, "!!! Truncating large worksheet to 2000 rows\n");
				pRowL = 2000;
			}
			// rowHeights is grown to pRowL + 1 entries when the print area is larger than NUMROWS.
			if (pRowL > NUMROWS)
			{
				rowHeights = new XParseSheetRowData[pRowL + 1];
				defineRowHeights();
			}
			parseAndSendRows(columns, false);
			
			// Incremental printing can ask for all rows to be sent again; each pass reopens the
			// section and resets the table state, and more than 1000 passes throws.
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
		
			// These flags are set after the first drawing passes, so they only affect the second
			// passes below.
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

				// The second drawing pass runs with parse true, after the rows, so the drawing is
				// laid over the emitted table.
				parse = true;
				xlsx.parseDrawings.convertXLSX(cb, drawingPart, xlsx.theme,
				null, this, pl, null, parse, bothDrawings,
							onlyDrawings);
			
				hasPrintableContents = true;
			}

		if ((ws != null && ws.oleObjects != null)) {
				CTOleObjects oo = ws.oleObjects;
				List<CTOleObject> oleList = oo.oleObject;
				if(oleList!=null) {
					for(int ole=0;ole < oleList.size();ole++)
					{
						CTOleObject get =  oleList.get(ole);
					  long spid = get.shapeId;
					  toStringSpid = Long.toString(spid);
					  // Only the first five OLE shape ids fit in oleSpids; the rest are ignored.
					  if(ole < oleSpids.length)
					    oleSpids[ole] = toStringSpid;
				}
			}

		}

			// set Page Order print setting for output

			if ((ws != null && ws.legacyDrawing != null)
				|| (cs != null && cs.legacyDrawing != null)) {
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

		// In a fit-to-page scan, the extra scale needed to fit the pages is saved in fittedScales
		// for the printing pass, where it replaces iscale.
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
			if (DOSettings.emitterType != 2)
				return; // first pass only computes the scale

		}

		cb.sectionEnd(2, 1);
		if (tablep.incrementalPrinting)
			dl.clearTableList();
		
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
			// The total page count adds the comment pages counted in the earlier scan.
			dl.page.mTotalPages = dl.page.pageCount + dl.page.getcommentExcelPgCount();
			
			xlsx.commentListener.dispatchComment(pl.Height, pl.Width, pl.getLeftMargin());
			cb.sectionEnd(2, 1);
			// The comment listener is cleared so the comments are emitted only once.
			xlsx.commentListener = null;
		}
		
		Log.shiftIndent(2, -4);

	}

}
