package com.syvinex.zmps.conversion.parser.excel;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTXf;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.InvalidFormatException;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.compatibility.MissingFeatures;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.excelchart.ChartCommon;
import com.syvinex.zmps.conversion.excelchart.GOChart;
import com.syvinex.zmps.conversion.excelchart.GODrawingItem;
import com.syvinex.zmps.conversion.excelchart.GOLegend;
import com.syvinex.zmps.conversion.excelchart.GOPos;
import com.syvinex.zmps.conversion.excelchart.GOSeries;
import com.syvinex.zmps.conversion.excelchart.GOText;
import com.syvinex.zmps.conversion.excelchart.GraphicObject;
import com.syvinex.zmps.conversion.layout.BoxProperties;
import com.syvinex.zmps.conversion.layout.CellProperties;
import com.syvinex.zmps.conversion.layout.DocLayout;
import com.syvinex.zmps.conversion.layout.DrawingItem;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.GroupProperties;
import com.syvinex.zmps.conversion.layout.PageSelection;
import com.syvinex.zmps.conversion.layout.ParagraphProperties;
import com.syvinex.zmps.conversion.layout.RowProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parser.Blip;
import com.syvinex.zmps.conversion.parser.BufferedDrawing;
import com.syvinex.zmps.conversion.parser.DrawingHost;
import com.syvinex.zmps.conversion.parser.DrawingHostXLS;
import com.syvinex.zmps.conversion.parser.PageColBreak;
import com.syvinex.zmps.conversion.parser.ParseBlips;
import com.syvinex.zmps.conversion.parser.ParseDrawings;
import com.syvinex.zmps.conversion.parser.ParseIFMT;
import com.syvinex.zmps.conversion.parser.Rect;
import com.syvinex.zmps.conversion.parser.ShapeProperties;
import com.syvinex.zmps.conversion.parser.WBFDoc;
import com.syvinex.zmps.conversion.parser.WBFStream;
import com.syvinex.zmps.conversion.parser.WBFStreamBuffer;
import com.syvinex.zmps.conversion.parser.Watermark;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/**
 * Converts a BIFF8 workbook stream sheet by sheet. scan() collects a sheet's formatting, sizes and
 * values; convert() then walks the same records and emits into the content buffer.
 */
public class ParseXls extends ExcelCommon {
	int debugFlags = 0; /* bit mask enabling the debug logs */
	
	public double headerMargin = 0.5;
	public double footerMargin = 0.5;


	public static final short xlsGroup = 0;
	public static final short xlsLine = 1; /* Line */
	public static final short xlsRectangle = 2; /* Rectangle */
	public static final short xlsOval = 3; /* Oval */
	public static final short xlsArc = 4; /* Arc */
	public static final short xlsChart = 5; /* Chart */
	public static final short xlsText = 6; /* Text */
	public static final short xlsButton = 7; /* Button */
	public static final short xlsPicture = 8; /* Picture */
	public static final short xlsPolygon = 9; /* Polygon */
	public static final short xlsCheckBox = 11; /* Check Box */
	public static final short xlsOptionButton = 12; /* Option Button */
	public static final short xlsEditBox = 13; /* Edit Box */
	public static final short xlsLabel = 14; /* Label */
	public static final short xlsDialogBox = 15; /* Dialog box */
	public static final short xlsSpinner = 16; /* Spinner */
	public static final short xlsScrollBar = 17; /* Scroll Bar */
	public static final short xlsListBox = 18; /* List Box */
	public static final short xlsGroupBox = 19; /* Group Box */
	public static final short xlsComboBox = 20; /* Combo Box (Drop-Down List Box) */
	public static final short xlsComment = 25; /* Comment */
	public static final short xlsMSODrawing = 30; /*  MSODrawing */

	private final static int cellValuesInitialSize = 500;

	public int selectedTab = 0;
	private int currentTab = -1;
	public int numberSheets = 0;
	private boolean sheetSelected = true;

	public class SheetInfo {
		/**
		 * sp is set from the first four bytes of the BoundSheet record and sn from its name.
		 */
		int sp = 0;
		String sn = "";
	}

	/**
	 * Visible sheets only, in BoundSheet order.
	 */
	public Vector<SheetInfo> sheetVector = new Vector<SheetInfo>(); /* store the info about each sheet */

	public Vector<GraphicObject> graphicObjectList;// Graphic object for chart
													// object in xls

	int currentGO;

	public Rect currentRect = null;
	public ShapeProperties myShape;
	public ArrayList<RowData> cellValue;

	/**
	 * Sparse numeric values of one row, keyed by column. A column never set reads as 0, so charts
	 * see 0 for empty or text cells.
	 */
	public class RowData {
		HashMap<Integer, Double> ht = new HashMap<Integer, Double>();

		public double RowDataAt(int i) {
			double val = 0;
			Integer key = new Integer(i);
			if (ht.containsKey(key))
				val = ht.get(key);
			return val;
		}

		public void setRowDataAt(int key, double val) {
			ht.put(new Integer(key), new Double(val));
		}
	}

	public ArrayList<xlsTxo> sharedStrings = new ArrayList<xlsTxo>();
	public Vector<xlsTxo> txoVector = null; /* store all of text objects in xls */

	/**
	 * Slots for column indices 0 to 256; ColInfo entries beyond that are ignored.
	 */
	public xlsCol myCol[] = new xlsCol[257];/* For setting the column width */

	public class xlsCol {
		/**
		 * -1 means no width from ColInfo, and getColWidth then uses defColWidth.
		 */
		double colWidths = -1;
		boolean hiddenFlag = false;
		int layoutInd = -1;
		int ixfe = 0; // XF style for the column

	}

	public class xlsRow {
		double rowHeights = 0; /* zero => use default */
		boolean manualSet = false;
		boolean hiddenFlag = false;
		boolean rowFormatted = false;
		/**
		 * Set once defBorderWidth has been subtracted, so it is never subtracted twice.
		 */
		boolean rowAdjusted = false;
		int cellIxfe = -1; // XF style for the row
	}

	public int rowMac = 0; // 1 more than last row with value.
	public xlsRow[] myRow = null; /* For setting the row height */

	/**
	 * Shared by all instances and registered only once.
	 */
	private static int[] missingCounts = null;
	private final static int oldExcel = 0;
	private static String[] noFeatures = { "Convert from Old Excel Version" };
	private double iscale = 1.0;

	private int[] pageRowBreakArray = null;
	private PageColBreak[] pageColBreaks = null;

	private WBFStream s_book; /* SFT stream for this workbook */
	private WBFStreamMapped sstStream = null;
	private WBFStream s_drawing;

	private ParseXlsXF pxf = new ParseXlsXF();

	private String xlsFullPath;
	private String xlsFileName = "";
	private String xlsFilePath = "";
	private boolean pGrid; /* pGrid store the property of print grid file */

	private boolean WsBoolFitToPage = false;

	private boolean bufferD = false;
	private boolean streamStart = false; /*
										 * Flag to denote we are currently in
										 * stream
										 */

	private int rwUsedMax = 0; // next row to be used

	private TextProperties textProps;

	private ParseDrawings parseDrawings;
	public ParseBlips parseBlips;

	private BufferedDrawing bd;
	private int lastColWithContent = 0;
	private int lastRowWithContent = 0;
	private boolean cellCAS = false;
	private int cellType = 0;
	private int cellColor = -1;
	private double cellMax = 0.0;
	private double cellMin = 0.0;
	private int GOInd;
	private boolean fComment = false;
	private GraphicObject go = null;
	ChartCommon cc;

	class xlsTxo { /* TxO cache structure for text object */
		String txoText = "";
		boolean showText = true; // Show/Hide Comment.
		int txoSize = 0;
		int txoFlag = 0;
		int txoIfnt = 0; // font index
		int txoRot = 0;
		/**
		 * ifntInd[i] is the font for text from charInd[i] up to charInd[i+1]. For shared strings,
		 * entry 0 is font 0 from character 0.
		 */
		int ifntInd[]; // font index of each run
		int charInd[]; // first character of this font
		int vertical = 0; // vertical alignment
		int horizontal = 0;
		int left = 0;
		int right = 0;
		int top = 0;
		int bottom = 0;
	}

	public int TextInd = 0; /* Text index in xlsTxo vector */
	private int colIxfe[]; /* backing the XF style for columns in xls */

	DrawingHost dh;

	private boolean foundChart = false;
	private boolean casStart = false;
	private casBox currentCas = null;
	private boolean setPrinterSettings = true;

	/* **************Constructor******************* */
	/*
	 * Read the stream @param s_book Excel stream @param emitter output binary
	 */
	public ParseXls(WBFDoc wbfd, WBFStream s_book, IEmitter emitter,
			ParseIFMT ifmtTable) {
		/* Define internal varibles */
		this.s_book = s_book;
		// Drawings are read from the workbook stream itself.
		this.s_drawing = this.s_book;
		setPifmt(ifmtTable);

		if (missingCounts == null) {
			missingCounts = MissingFeatures.registerUnimplemented(noFeatures);
		}

		// The right margin setter's result feeds the left margin. 1080 twips is 0.75 inch and 1440
		// is 1 inch.
		pl.setLeftMargin(pl.setRightMargin(1080)); /* Default left/right 0.75", top/bottom 1" */
		pl.setTopMargin(pl.setBottomMargin(1440));

		/* Determine the full path and file name */
		xlsFullPath = wbfd.in_name;
		if (DOSettings.getDocumentName() != null) {
			this.setFileName(DOSettings.getDocumentName()); // the input file
															// name
		} else {
			setFileName(xlsFullPath);
		}

		pGrid = false; /* Initialized as false. The real value is read below */
		xlsColor = new ExcelColor();

		dl = new DocLayout("file", emitter);
		dl.exchangeRotatedOffsets = true;
		cb = new ContentBuffer(dl);

		cc = new ChartCommon(dl, getPifmt(), xlsColor);
		dh = new DrawingHostXLS(this);
		parseDrawings = new ParseDrawings(s_book, s_drawing, dh, false);
		bd = new BufferedDrawing(parseDrawings, cb);
		parseBlips = new ParseBlips(cb, null);
		parseDrawings.setParseBlips(parseBlips);

		myShape = new ShapeProperties();
		GOInd = 0;
		textProps = new TextProperties(dl);
		// The default font has to be set before defCharWidth is measured from it: Arial, 20 half
		// points (10 pt).
		textProps.setRequestedTargetFontName("Arial"); // Set default font for xls
													// file.
		textProps.halfPoints = 20;
		defCharWidth = cc.getDefCharWidth(textProps); // init, GetCharWidth
														// assume textProps
														// initialized
		pRowF = 0;
		pRowL = 0;
		pColF = 0;
		pColL = 0;

	}

	/* **************parseXLS File******************* */
	/*
	 * Read and understand XLS file @param sPointer record pointer @param nSheets
	 * number of sheets @param sheetNum current sheet number (1,2,3)
	 * 
	 * Entry point to record parsing and printing of one sheet.
	 */

	public boolean printSheet(int sPointer, int nSheets, int sheetNum) {
		/* Reset the table state */
		table_open = false;
		cell_open = false;
		tablep.xlsTable = true;
		tablep.pageOrder = 1;

		if (DOSettings.sheetPageOrder == 1)
			tablep.pageOrder = 1;
		if (DOSettings.sheetPageOrder == 2)
			tablep.pageOrder = 2;

		/* The pointer should be at the beginning of a record */
		if (sPointer <= 0)
			return false;

		// cellValue is allocated once with 500 empty rows and reused by later sheets.
		if (cellValue == null || cellValue.size() == 0) {
			cellValue = new ArrayList<RowData>(cellValuesInitialSize);
			for (int i = 0; i < cellValuesInitialSize; i++)
				cellValue.add(i, new RowData());
		}

		// Re-armed per sheet so each sheet's first SETUP record applies.
		setPrinterSettings = true; // set to true on a new sheet to override
									// default settings.
		scan(sPointer);
		// scan must run first, since it collects the fonts, XFs, widths, print area and charts
		// that everything below relies on. An empty sheet with a print area and no fit-to-page
		// gets rows of default height plus the border width.
		if (lastRowWithContent == 0 && WsBoolFitToPage == false && pRowL != 0) {
			tablep.defaultRowHeight = (defRowHeight + defBorderWidth) * iscale;
		} else
			tablep.defaultRowHeight = defRowHeight * iscale;

		if (PageSelection.hasSheetSelection()) {
			SheetInfo thisSheet;
			// Requires setCurrentTab to have set an index into sheetVector.
			thisSheet = sheetVector.get(currentTab);
			if (!PageSelection.isSelected(thisSheet.sn)) {
				return false;
			}
			// With a sheet selection, the section count is the number of selected sheets.
			nSheets = PageSelection.getActiveSheetCount();
		}

		// Without -all and without a sheet selection, skip tabs that are not selected.
		if (!DOSettings.selectAll && !PageSelection.hasSheetSelection())
			if (sheetSelected == false)
				return false;

		if (myCol != null) {
			updateLayoutColIndex();
		}

		if (pageColBreaks != null) {
			updatePageColBreaks();
		}

		setTableMergeList();

		// set approximate default Font with correct EOL

		if (textPropsList != null && textPropsList.size() >= 4) {
			// A copy of font 0 fills slot 4 so list positions match XF font indices, which never
			// use 4.
			TextProperties tp = new TextProperties(textPropsList.get(0));
			textPropsList.insertElementAt(tp, 4);
		}
		scaleFont(iscale);
		Log.logPrintf(2, ">Section (note: Row/Cell not shown)\n");
		Log.shiftIndent(2, 4);
		if (nSheets > 1)
			cb.sectionStart(pl, nSheets, sheetNum - 1, null, false);
		else
			cb.sectionStart(pl, 1, 0, null, false);

		cb.dl.setWaterMarkBox(null);
		if (DOSettings.isWaterMarkEnabled()) {
			Watermark.dispatchWatermarks(true, cb, null);
		}

		/* first things first; default to sane parameters */
		pp.variableLineHeight = true;
		pp.height = 200;
		adjustRowHeight();

		Log.logPrintf(2, "Xls total row = %d, col=%d\n", lastRowWithContent,
				lastColWithContent);

		// Without a print area, the last row and column with content bound the output.
		if (pRowL <= 0) {
			pRowL = lastRowWithContent;
		}
		if (pColL <= 0) {
			pColL = lastColWithContent;
		}

		boolean emptyCol = false;
		if (myCol != null) {
			/* Find the last column with a fill or pattern color */
			for (int i = pColL; i < myCol.length; i++) {
				if (myCol[i] != null) {

					int ixid = myCol[i].ixfe;
					ParseXlsXF.XFProperties xp;
					xp = pxf.getProp(ixid, null);
					if (xlsColor.foregroundIndex(xp.xficvFore, -1) != -1
							|| xlsColor.backgroundIndex(xp.xficvBack, -1) != -1)
						lastC = i;
				}
			}
		}
		if (printAreaSet == false) {
			/* Take care of gridlines. Get last row needed */
			if (pGrid) {
				if (pRowL < objectRow)
					pRowL = objectRow;
				if (pColL < objectCol)
					pColL = objectCol - 1;
			}

			if (lastC > pColL) { // Handle formatting of empty columns.
				pColL = lastC;
				emptyCol = true;
				if (pRowL < objectRow)
					pRowL = objectRow;
			}
		}

		// colIxfe needs a slot per printed column before convert; sendCell and cellOpen index it
		// by column.
		colIxfe = new int[pColL + 1];

		/* Reset object and text index, object vector */
		GOInd = 0;
		// Both indices restart because convert and the drawing callbacks walk the same lists from
		// the beginning.
		TextInd = 0;

		/* Scan records in the book stream */
		convert(sPointer);
		currentGO = 0;

		/* Handle special case when last cell is empty */
		if (printAreaSet == false && emptyCol == true && pRowL < objectRow)
			pRowL = objectRow;
		// If output stopped short of a formatted last column, the remaining rows are filled in
		// below.
		if (colOut < Math.min(lastC, pColL) && rowOut < pRowL) {
			if (pRowL < objectRow)
				pRowL = objectRow;
			emptyCol = true;
		}

		if (pGrid || (emptyCol == true)) {
			int cr = rowOut;
			int ixfe = 0;
			if (myCol != null && pColL < myCol.length && myCol[pColL] != null) {
				ixfe = myCol[pColL].ixfe;
			}
			// Blank cells go down the last column so borders or fill on empty trailing cells are
			// drawn.
			for (; cr < pRowL; cr++) {
				// Scan the row, in case last cell has only border info.
				sendCell(cr, pColL, null, ixfe);
			}
		}

		if (cell_open)
			cb.cellEnd();

		/* If there is no cell, we need to create one for the empty sheet */
		if (table_open) {
			cb.rowEnd();
			cb.tableEnd();
		} else {
			// A sheet that produced no cells still gets a one-cell table holding a space, so the
			// section isn't empty.
			cb.tableStart(tablep);

			RowProperties rowtemp = new RowProperties();
			cb.rowStart(rowtemp);

			cb.cellStart(cellp);
			pp = new ParagraphProperties();
			cb.paragraphStart(pp);
			if (textPropsList != null)
				textProps = new TextProperties(textPropsList.get(0));
			cb.processText(" ", textProps);

			cb.paragraphEnd();

			cb.cellEnd();
			cb.rowEnd();
			cb.tableEnd();
		}

		/* flush graphic object if input object buffer is not empty */
		if (!bd.flush(pl.Width, pl.Height) && graphicObjectList != null
				&& graphicObjectList.size() > 0) {

			// Charts left after the buffered drawings are flushed are drawn in a box covering the
			// area inside the margins.
			if (myShape != null) {
				GraphicObject tempgo = graphicObjectList.get(currentGO);
				tempgo.setLocation(pl.getLeftMargin(), (pl.Width
						- (pl.getLeftMargin()) - pl.getRightMargin()),
						pl.getTopMargin(TextFlow.HOR_LTR), (pl.Height
								- pl.getTopMargin(TextFlow.HOR_LTR) - pl
								.getBottomMargin(TextFlow.HOR_LTR)), false, true, 1.0);
			}

			/* Create a new box for this page with header. */
			BoxProperties bp = new BoxProperties();

			// Use the margin for the full file setting
			bp.getPoint().x = bp.setLeftOffset(pl.getLeftMargin());
			bp.getPoint().y = bp.setTopOffset(pl.getTopMargin(TextFlow.HOR_LTR));
			// Right and bottom offsets are the content width and height; e.g. a 12240-twip page
			// with 1080-twip margins gives 10080.
			bp.setRightOffset(pl.Width - pl.getLeftMargin()
					- pl.getRightMargin());
			bp.setBottomOffset((pl.Height) - (pl.getTopMargin(TextFlow.HOR_LTR))
					- (pl.getBottomMargin(TextFlow.HOR_LTR)));
			bp.xRelativeTo = 1; // relative to margin
			bp.yRelativeTo = 1;

			/* Save box coordinates in DocLayout for floating graphic */
			dl.page.saveX = bp.getPoint().x;
			dl.page.saveY = bp.getPoint().y;

			cb.boxStart(bp);
			drawGO();
			cb.boxEnd();
		}

		SheetInfo thisSheet;
		thisSheet = sheetVector.get(currentTab);
		dl.page.pageName = thisSheet.sn;

		/* Print Section done */
		cb.sectionEnd(1, 0);
		Log.shiftIndent(2, -4);

		/* clear current rect data */
		currentRect = null;

		return true;
	}

	/* **************Scan XLS file and get the properties******************* */
	/*
	 * @param sp stream offset of the first record of the sheet
	 */

	public void scan(int sp) {
		// Pre-pass over one sheet's records, from its BOF to the matching EOF. It records layout,
		// formatting and the numeric values charts need, but emits nothing.
		int p, type, sz, nest, r, c, flag, cl, val;
		int temp1;
		long lval;
		double dval;
		double margin;
		UnicodeString us;
		String str;
		int ixfe;

		p = sp;
		nest = 0;
		margin = 0;
		r = 0;
		temp1 = 0;
		cl = 0;
		us = null;
		flag = 0;

		for (;;) {
			type = s_book.getShort(p);
			sz = s_book.getShort(p + 2);
			p += 4;

			Log.logPrintf(
					debug(1),
					"BIFF record(0x%x) type=0x%x(" + getRecordName(type)
							+ ") size= %d\n", p, type, sz);

			// bufferD marks that the previous record owns the Continue records that follow. Any
			// other record type ends that ownership.
			if (bufferD && type != 0x003C)
				bufferD = false;

			// sstStream lives only for the one pass in which its last fragment was appended. Any
			// later record drops it, so the SST case sees a mapped stream only when the table
			// arrived in pieces.
			if (streamStart == false)
				sstStream = null;

			// make sure it is the same string, merging two string records.
			if ((sz >= 8224 && type != 0x00EB && type != 0x00EC) || (sz >= 8200 && type == 0x00FC)) {
				// Records of 8224 bytes or more (8200 or more for SST), other than the two drawing
				// types, are taken to continue in the following Continue records. Their data and
				// each Continue's data are appended to sstStream, and handling waits until the
				// next record is not a Continue. At that point the type saved at the start is
				// restored for the switch below. Drawing records are left out because their
				// Continue fragments go to the drawing buffer instead.
				if (streamStart == false) {
					if (sstStream != null)
						sstStream = null;
					if (type != 0x003C) // minimum mapped buffer size
						streamStart = true;
				} else {
					if (type != 0x003C)
						streamStart = false;
				}
				if (streamStart) {
					if (sstStream == null)
						sstStream = new WBFStreamMapped(s_book);
					if (type == 0x003C) {
						sstStream.extend(p, sz);
					} else {
						sstStream.extend(p, sz);
						sstStream.type = type;
					}
					p += sz;
					continue;
				}
			} else {
				// This is the tail of a split record. The fragment is appended, and if another
				// Continue follows, the loop moves on without handling anything.
				if (streamStart) {
					if (sstStream == null)
						sstStream = new WBFStreamMapped(s_book);
					sstStream.extend(p, sz);
					int nextType = s_book.getShort(p + sz);
					if (nextType == 0x003C) { // Continue
						p += sz;
						continue;
					}

					type = sstStream.type;
					streamStart = false;
					// reusing top handler with mapped stream
				}
			}

			// A Continue only means something after a drawing, OBJ or TXO record has set bufferD.
			// A stray one is skipped whole.
			if (bufferD == false && type == 0x003C) {
				Log.logPrintf(2, "Opps!!! A record followed by a continue record.");
				p += sz;
				continue;
			}

			Log.shiftIndent(2, 4);
			int p2, i, len;

			ixfe = 0;
			val = 0;
			str = null;
			switch (type) {
			case 0x0006: /* Formula */

				r = s_book.getShort(p);// row
				temp1 = s_book.getShort(p + 2);// column
				Log.logPrintf(debug(2), "scan Formula r/c=%d/%d ", r, temp1);

				ixfe = s_book.getShort(p + 4); // XF record Index
				Log.logPrintf(debug(2), "scan 0x6---------ixfe= 0x%x\n", ixfe);

				// result of formula
				lval = s_book.getLong(p + 6);
				// The 8-byte result is a double unless its last two bytes are 0xFFFF. In that case
				// the first byte gives the kind: 0 is a string (held in a following STRING record,
				// possibly after a SHRFMLA record), 1 a boolean, 2 an error, and 3 empty.
				val = s_book.getShort(p + 12);
				if (val == 0xFFFF) {
					if ((lval & 0xFF) == 0) {
						type = s_book.getShort(p + sz);
						if (type == 0x0207) { // Formula string
							// p and sz are moved onto the STRING record so the shared p += sz
							// after the switch steps past it as well.
							p += sz; // end of  Formula
							str = parseString519(p, s_book);
							sz = s_book.getShort(p + 2);// string sz
							p += 4; // end of String
							Log.logPrintf(debug(2), str + "\n");
							maxCell(r, temp1, str, ixfe, false);
						} else if (type == 0x04BC) { 
							// optional shared formula record followed by the
							// string
							p += sz;
							// A SHRFMLA record sits between the formula and its STRING record; its
							// size is skipped to reach the string.
							sz = s_book.getShort(p + 2);// length of the rest of
														// SHRFMLA
							p += 4;
							type = s_book.getShort(p + sz);
							if (type == 0x0207) { // Formula string
								p += sz; // end of  Formula
								str = parseString519(p, s_book);
								sz = s_book.getShort(p + 2);// string sz
								p += 4; // end of String
								maxCell(r, temp1, str, ixfe, false);
							}
						} else
							Log.logPrintf(debug(1), " string unknown = %d sz = \n", type, sz);
					} else if ((lval & 0xFF) == 1) { // boolean
						// A boolean result carries no text, so only the used range and the
						// center-across tracking are updated.
						maxCell(r, temp1, str, ixfe, false);
					} else if ((lval & 0xFF) == 2) {	
						// error value
						int byte3 = (int)((lval >> 16) & 0xFF);
						// The error code is the third byte of the result, e.g. 0x07 gives
						// "#DIV/0!".
						str = getErrorString(byte3);
						maxCell(r, temp1, str, ixfe, false);
					} else if ((lval & 0xFF) == 3) { 
						maxCell(r, temp1, null, ixfe, false);
					} else {
						Log
								.logPrintf(2,
										"!!! This is Xnum , scan type = 0x%x, size = %d\n",
										type, sz);
						Log.logPrintf(2, "Skip this cell...\n");
					}
				} else { // numeric cell
					dval = Double.longBitsToDouble(lval);
					maxCell(r, temp1, Double.toString(dval), ixfe, false);
				}
				break;

			case 0x000A: // EOF
				// After a chart substream, the EOF re-arms bufferD for the Continue records that
				// follow.
				if (foundChart == true) {
					bufferD = true;
				}
				foundChart = false;
				Log.shiftIndent(2, -4);
				break;
			case 0x0018: /* LBL: defined name for print area and print titles */
				val = s_book.getByte(p + 8); /* the number of sheet */
				flag = s_book.getByte(p + 15); /* type of name */
				// The name's sheet number is 1-based, hence currentTab + 1. Type 6 carries the
				// print area and type 7 the print titles. Only the area-reference form is read,
				// with rows at 19 and 21 and columns at 23 and 25.
				if (val == currentTab + 1) {
					if (flag == 6) {
						int ptg = s_book.getByte(p + 16);
						if (ptg == 0x29)
							break;
						else if (ptg == 0x3b) {
							/* Set print area from the area reference */
							if (DOSettings.ignorePrintArea)
								break;
							pRowF = s_book.getShort(p + 19);
							pRowL = s_book.getShort(p + 21);
							pColF = s_book.getShort(p + 23);
							pColL = s_book.getShort(p + 25);

							printAreaSet = true;
							tablep.printAreaRows = new int[2];
							tablep.printAreaRows[0] = pRowF;
							tablep.printAreaRows[1] = pRowL;
							tablep.printAreaColumns = new int[2];
							tablep.printAreaColumns[0] = pColF;
							tablep.printAreaColumns[1] = pColL;
						}
					} else if (flag == 7) {
						int ptg = s_book.getByte(p + 16);
						if (ptg == 0x3b) {
							headerRowF = s_book.getShort(p + 19);
							headerRowL = s_book.getShort(p + 21);
						}
					}
				}
				break;
			case 0x001A: /*
						 * read in the number of pages that should page break
						 * between columns
						 */
				val = s_book.getShort(p); /* number of page break */
				if (pageColBreaks == null)
					pageColBreaks = new PageColBreak[val];
				// Each entry is 6 bytes: column, first row, last row. The array is allocated on
				// the first such record only.
				for (i = 0; i < val; i++) {
					p2 = 2 + i * 6;
					if (pageColBreaks[i] == null)
						pageColBreaks[i] = new PageColBreak();
					pageColBreaks[i].col = s_book.getShort(p + p2); /* column number */
					pageColBreaks[i].rowStart = s_book.getShort(p + p2
							+ 2); /* Row min */
					pageColBreaks[i].rowEnd = s_book.getShort(p + p2
							+ 4); /* Row max */
				}
				tablep.columnPageBreaks = pageColBreaks;
				break;
			case 0x001B: /*
						 * read in the number of row breaks that we should force
						 * page breaks between
						 */
				val = s_book.getShort(p); /* number of page break */
				pageRowBreakArray = new int[val];
				tablep.rowPageBreaks = new int[val];
				// Only the row number of each 6-byte entry is kept.
				for (i = 0; i < val; i++) {
					p2 = 2 + i * 6;
					pageRowBreakArray[i] = s_book.getShort(p + p2); /* row number */
					tablep.rowPageBreaks[i] = pageRowBreakArray[i];
				}
				break;
			case 0x0022: /* 1904 */
				Log.logPrintf(debug(2), "[1904] %x\n", s_book.getShort(p));
				break;
			case 0x0026: /* margin */
				margin = s_book.getDouble(p);
				// Margins are doubles in inches; 72 * 20 = 1440 twips per inch, so 0.75 gives
				// 1080.
				pl.setLeftMargin((int) (margin * 72 * 20));
				Log.logPrintf(debug(2), "Left Margin: %d\n", pl
						.getLeftMargin(TextFlow.HOR_LTR));

				break;
			case 0x0027: /* margin */
				margin = s_book.getDouble(p);
				pl.setRightMargin((int) (margin * 72 * 20));
				Log.logPrintf(debug(2), "Right Margin: %d\n", pl
						.getRightMargin(TextFlow.HOR_LTR));
				break;
			case 0x0028: /* margin */
				margin = s_book.getDouble(p);
				pl.setTopMargin((int) (margin * 1440)); /* 1440 Twips per inch */
				Log.logPrintf(debug(2), "Top Margin: %d\n", pl
						.getTopMargin(TextFlow.HOR_LTR));
				break;
			case 0x0029: /* margin */
				margin = s_book.getDouble(p);
				pl.setBottomMargin((int) (margin * 1440));
				Log.logPrintf(debug(2), "Bottom Margin: %d\n", pl
						.getBottomMargin(TextFlow.HOR_LTR));
				break;
			case 0x002A: /* print row/colums labels */
				Log.logPrintf(debug(2), "Print row/column labels = %d\n", s_book
						.getShort(p));
				break;
			case 0x002B: /* PrintGrid */
				Log.logPrintf(debug(2), "print gridlines flag = %d\n", s_book
						.getShort(p));
				if (s_book.getShort(p) != 0) {
					pGrid = true;
					tablep.drawTableGridLines = true;
				}
				break;
			case 0x002F: /* encryption */
				// Encrypted workbooks are always rejected: type 1 is reported as RC4, anything
				// else as XOR.
				int eType = s_book.getShort(p);
				if (eType == 1)
					throw new InvalidFormatException(
							"Excel Password protected (RC4)");
				else
					throw new InvalidFormatException(
							"Excel Password protected (XOR)");
			case 0x0031: /* Font */
				textProps = new TextProperties(dl);
				int attributes = s_book.getShort(p + 2);
				int boldweight = s_book.getShort(p + 6);
				int under = s_book.getByte(p + 10);
				int nsize = s_book.getByte(p + 14);
				int grbits = s_book.getByte(p + 15);
				// The height at offset 0 is in twentieths of a point, so halfPoints = h * 2 / 20;
				// e.g. 200 gives 20 half points (10 pt). Weights above 400 count as bold. Each
				// FONT appends to textPropsList in record order, which is how XF font indices find
				// it.
				textProps.halfPoints = (s_book.getShort(p) * 2 / 20);
				textProps.rgb = xlsColor.colorIndex(s_book.getShort(p + 4), -1);
				textProps.iss = s_book.getShort(p + 8);

				// Bit 0 of the option byte marks 16-bit characters in the name.
				if ((grbits & 0x01) == 1)
					textProps.setRequestedTargetFontName(s_book
							.getString16c(p + 16, nsize));
				else
					textProps.setRequestedTargetFontName(s_book
							.getString8c(p + 16, nsize));

				textProps.italic = (attributes & 0x02) != 0;
				textProps.strikeThrough = (attributes & 0x08) != 0;
				if (boldweight > 400)
					textProps.bold = true;

				// Codes 1 and 0x21 give single underline, 2 and 0x22 double; other codes leave
				// underline unset.
				switch (under) {
				case 1:
				case 0x21:
					textProps.underline = 1; // Single underline
					break;

				case 2:
				case 0x22:
					textProps.underline = 3; // Double underline
					break;
				}

				if (textPropsList == null)
					textPropsList = new Vector<TextProperties>();
				textPropsList.add(textProps);
				Log.logPrintf(debug(2), "Font count = %d", textPropsList.size());
				Log.logPrintf(debug(2), "Font " + textProps.getRequestedTargetFontName()
						+ " size=%d atts=0x%x color=0x%x wt=%d\n",
						textProps.halfPoints, attributes, textProps.rgb,
						boldweight);
				if (textProps.bold)
					Log.logPrintf(debug(2), "bold\n");
				if (textProps.italic)
					Log.logPrintf(debug(2), "italic\n");
				break;
			case 0x003C: /* handle Continue */
				/* collect all the fragments, send Box for Drawing item only */
				if (bufferD)
					bd.fragment(s_book, p, sz, 1, myShape);
				break;
			case 0x003D: /* WINDOW */
				val = s_book.getShort(p + 10); /* the current active tab */
				selectedTab = val; // use this for printing
				val = s_book.getShort(p + 14); /* the number tab selected */
				numberSheets = val;
				Log.logPrintf(debug(2),
						"current active sheet ind = %d, total selected sheets = %d\n",
						selectedTab, numberSheets);
				break;
			case 0x004D: // PLS, environment specific print record
				// Clearing bufferD makes Continue records after PLS get skipped.
				bufferD = false;
				break;
			case 0x0055: /* DEFCOLWIDTH */
				val = s_book.getShort(p); /* read the default column width */
				int ind = 0;
				// The font of the first XF with xffStyle 1 sets the default character width;
				// Geneva is measured as Arial.
				for (int k2 = 0; k2 < pxf.list.length; k2++) {
					ParseXlsXF.XFProperties xfi = pxf.getProp(k2, null); /* get the property of style */
					if (xfi.xffStyle == 1) {
						ind = xfi.ifnt;
						break;
					}
				}
				if (textPropsList != null && ind >= 0
						&& textPropsList.size() >= 1) {
					TextProperties tp = new TextProperties(textPropsList
							.get(ind));
					if (tp.getRequestedTargetFontName().equals("Geneva")) {
						tp.setRequestedTargetFontName("Arial");
					}
					defCharWidth = cc.getDefCharWidth(tp);
				}
				defColWidth = magicNumber3;
				Log.logPrintf(debug(2), "Def Col Width %f\n", defColWidth);
				break;

			case 0x005D: /* OBJ */
				if (graphicObjectList == null)
					graphicObjectList = new Vector<GraphicObject>();
				int ft;

				ft = s_book.getShort(p);
				// Only an OBJ starting with subrecord 0x15 is read, and unknown object types are
				// treated as groups. Any such OBJ sends the following Continue records to the
				// drawing buffer.
				if (ft == 0x15) { /* catch ft */
					len = s_book.getShort(p + 2);
					int ot = s_book.getShort(p + 4);
					go = new GraphicObject(this, cb, xlsColor);

					switch (ot) {
					case xlsGroup: // group
					case xlsLine: // line
					case xlsRectangle: // Rectangle
					case xlsOval: // Oval
					case xlsArc: // Arc
					case xlsChart: // Chart
					case xlsText: // Text
					case xlsButton: // Button
					case xlsPicture: // Picture
					case xlsPolygon: // Polygon
					case xlsCheckBox: // Check Box
					case xlsOptionButton: // Option Button
					case xlsEditBox: // Edit Box
					case xlsLabel: // label
					case xlsDialogBox: // Dialog box
					case xlsSpinner: // Spinner
					case xlsScrollBar: // Scroll Bar
					case xlsListBox: // List Box
					case xlsGroupBox: // Group Box
					case xlsComboBox: // Combo Box (Drop-Down List Box)
					case xlsComment: // Comment
					case xlsMSODrawing: // MSODrawing
						Log.logPrintf(debug(2), "\t graphic object:(%d)", ot);
						Log.logPrintf(debug(2), "\t %s\n", getGraphicName(ot));
						break;
					default:
						Log.logPrintf(2, "\t !!!Unknown graphic object: %d\n", ot);
						ot = xlsGroup;
						break;
					}

					go.goType = ot;
					int id = s_book.getShort(p + 6);
					Log.logPrintf(debug(2), "\t Object size = %d, id = %d\n", len, id);
					int grbitFlag = s_book.getShort(p + 8);
					Log.logPrintf(debug(2), "\t Object flag = %x\n", grbitFlag);
					if ((grbitFlag & 0x0010) != 0) {
						Log.logPrintf(debug(2), "\t Object is printable.\n");
					}
					bufferD = true;
				}
				break;

			case 0x007D: /* Column Information */
				temp1 = s_book.getShort(p); /* column */
				cl = s_book.getShort(p + 2); /* last column */
				val = s_book.getShort(p + 4); /* column width. 1/256 of
												 * character width */
				flag = s_book.getShort(p + 8);

				Log.logPrintf(debug(2), "[Col Info] %d/%d %d\n", temp1, cl, val);

				// Columns outside myCol's 257 slots are ignored. Width is in 1/256 of a character:
				// val 2560 with defCharWidth 120 gives 1200. Only bit 0 of the options (hidden) is
				// used.
				for (c = temp1; c <= cl; c++) {
					if (c >= 0 && c < myCol.length) {
						if (myCol[c] == null)
							myCol[c] = new xlsCol();
						myCol[c].colWidths = val * defCharWidth / 256.0;
						myCol[c].hiddenFlag = (flag & 0x01) == 1;
						myCol[c].ixfe = s_book.getShort(p + 6);

						Log.logPrintf(debug(2), "colWidth[%d] = %d col hidden = %d\t",
								c, (int) myCol[c].colWidths,
								(myCol[c].hiddenFlag) ? 1 : 0);
						Log.logPrintf(debug(2), "col ixfe = %d\n", myCol[c].ixfe);
					}
				}
				break;
			case 0x007E: /* RK Number */
			case 0x027E: /* RK Number */
				// In an RK value the low two bits select the encoding and the upper 30 bits hold
				// the value. For floats those 30 bits become the top of a 64-bit double: rk
				// 0x3FF00000 gives bits 0x3FF0000000000000, which is 1.0. For integers, rk 10
				// gives 2, and rk 403 (divide-by-100 form) gives 1.0.
				int rk = s_book.getInt(p + 6); // 4-byte
				ixfe = s_book.getShort(p + 4);
				int tt = rk & 3; // the type of the value in the low 2 bits
				long llval = 0;
				// The arithmetic shift keeps the sign. Widening to long before the left shift
				// keeps bits from falling off the 32-bit value.
				lval = (rk >> 2); // cast the 32 bits before
													// moving to 64 bits
				switch (tt) {
				case 0: // float 4 byte
				case 1: // float divided by 100
					llval = lval << 34;
					dval = Double.longBitsToDouble(llval);
					if (tt == 1)
						dval = dval / 100;
					break;
				case 2: // the integer value in the remaining 30 bits
					dval = lval;
					break;
				default: /* integer in the remaining 30 bits divided by
							 * 100 */
					dval = lval / 100.0;
					break;
				}
				maxCell(s_book.getShort(p), s_book.getShort(p + 2), Double
						.toString(dval), ixfe, false);
				break;
			case 0x0081: /* WSBOOL */
				// Bit 0x0100 requests fit to page. printerSetup reads this flag, so WSBOOL has to
				// come before SETUP in the sheet.
				WsBoolFitToPage = (s_book.getShort(p) & 0x0100) != 0;
				break;
			case 0x0083: /* HCENTER */
				tablep.alignment = hCenter = s_book.getShort(p);
				break;
			case 0x0084: /* VCENTER */
				tablep.vertAlignment = s_book.getShort(p); /* this is vertical center along (y) axis */
				break;
			case 0x0085: /* BoundSheet */
				if (sheetVector == null)
					sheetVector = new Vector<SheetInfo>();
				SheetInfo thisSheet = new SheetInfo();
				thisSheet.sp = s_book.getInt(p); /* unsigned long */
				int options = s_book.getShort(p + 4);
				int hiddenState = options & 0x0003;
				// Only visible sheets are added, so an index into sheetVector counts visible
				// sheets only.
				if (hiddenState == 0) {// visible sheets only
					int sct = s_book.getByte(p + 6);
					int flags = s_book.getByte(p + 7);
					if ((flags & 1) != 0)
						thisSheet.sn = s_book.getString16cz(p + 8, sct);
					else
						thisSheet.sn = s_book.getString8cz(p + 8, sct);
					sheetVector.add(thisSheet);
				}
				break;
			case 0x0092: /* Color PAlette */
				temp1 = s_book.getShort(p);
				Log.logPrintf(debug(2), " 0x%x\n", temp1);
				xlsColor.colorPaletteArray = new int[temp1];
				for (int n = 0; n < temp1; n++) {
					// Each entry is 4 bytes, of which the first three are packed low to high into
					// BBGGRR. For example, bytes 0x11, 0x22, 0x33 become 0x332211.
					int value = (s_book.getByte(p + 2 + n * 4) & 0xFF)
							+ ((s_book.getByte(p + 2 + n * 4 + 1) & 0xFF) << 8)
							+ ((s_book.getByte(p + 2 + n * 4 + 2) & 0xFF) << 16);
					Log.logPrintf(debug(2), " [%d] %06x (BBGGRR)\n", n, value);
					xlsColor.colorPaletteArray[n] = value;
				}
				break;
			case 0x0099: /* DXGCOL, default column width */
				val = s_book.getShort(p); /* in 1/256 the size of char 0 */
				// Same unit as ColInfo widths: val 2304 with defCharWidth 100 gives 900.
				defColWidth = (defCharWidth * val) / 256.0;
				break;
			case 0x00A1: /* SETUP */
				// Only the first SETUP after printSheet re-arms setPrinterSettings takes effect.
				printerSetup(p);
				setPrinterSettings = false;
				break;
			case 0x00BD: /* MULRK */
				r = s_book.getShort(p);
				temp1 = s_book.getShort(p + 2); /* first col index */
				// The last column index is the final word of the record. The entries before it are
				// 6 bytes each: XF index, then RK value.
				cl = s_book.getShort(p + sz - 2); /* last col index */
				Log.logPrintf(debug(2), "MULRK r/c/c=%d/%d/%d\n", r, temp1, cl);
				p2 = p + 4;

				for (c = temp1; c <= cl; c++) {
					i = s_book.getShort(p2); /* ixfe */
					val = s_book.getInt(p2 + 2);
					maxCell(r, c, Double.toString(rk2double(val)), i, false);
					p2 += 6;
				}
				break;
			case 0x00BE: /* MULBLANK */
				r = s_book.getShort(p);
				temp1 = s_book.getShort(p + 2); /* first column index */
				cl = s_book.getShort(p + sz - 2); /* last col index */
				Log.logPrintf(debug(2), "MULBLANK r/c/c/ixfe=%d/%d/%d/%d\n", r, temp1,
						cl, ixfe);
				p2 = p + 4;
				for (c = temp1; c <= cl; c++) {
					ixfe = s_book.getShort(p2); /* ixfe */
					// Blanks with a fill, a colour or a border count as content and extend the
					// used range. Plain blanks only feed the center-across tracking.
					if(cellFormatted(ixfe)) {
						maxCell(r, c, null, ixfe, false);
					} else {
						maxCell(r, c, null, ixfe, true);
					}
					p2 += 2;
				}
				// A run ending in a center-across-selection XF closes the current run, so it
				// doesn't join the next record's cells.
				if (currentCas != null) {
					ParseXlsXF.XFProperties xp = pxf.getProp(ixfe, null);
					if (xp.alig == 6) {
						casStart = false;
					}
				}
				break;
			case 0x00E0: // XF, extended format
				// XF records are added in order; a cell's ixfe is the position in that order.
				pxf.add(s_book, p - 4);
				break;
			case 0x00E5: // Cell Merging
				len = s_book.getShort(p);
				p2 = (p + 2);
				Log.logPrintf(debug(2), "[Merge]:\n");
				for (i = 0; i < len; i++) {
					MergeBox mb = new MergeBox();
					mb.rf = s_book.getShort(p2);
					mb.rl = s_book.getShort(p2 + 2);
					mb.cf = s_book.getShort(p2 + 4);
					mb.cl = s_book.getShort(p2 + 6);
					Log.logPrintf(debug(2), "\t row %d/%d  col %d/%d\n", mb.rf, mb.rl,
							mb.cf, mb.cl);
					mb.mergeID = mergeCt;
					// Ranges beyond mergeList's capacity are dropped. Each range widens
					// lastColWithContent to its last column.
					if (mergeCt < mergeList.length)
						mergeList[mergeCt++] = mb;
					p2 += 8;
					if (mb.cl > lastColWithContent)
						lastColWithContent = mb.cl;
				}
				break;

			case 0x00EC: /* MsoDrawing */
			case 0x00EB: /* MsoDrawingGroup */
				bufferD = true;
				scanDrawing(s_book, p, sz, myShape, 0);
				break;

			case 0x00FC: /*
						 * Shared String Table, scan and create all the string
						 * before we proceed. No returning to start
						 */
				if (sstStream == null) {
					sstStream = new WBFStreamMapped(s_book);
					sstStream.extend(p, sz);
				}
				// An SST that fits in one record is mapped on the spot; a split one was assembled
				// above.
				scanSharedStrings(sstStream);
				break;

			case 0x00FD: /* Label SST */
				ixfe = s_book.getShort(p + 4);
				// The 32-bit index at offset 6 selects an already parsed shared string.
				maxCell(s_book.getShort(p), s_book.getShort(p + 2),
						sharedStrings.get(s_book.getInt(p + 6)).txoText,
						ixfe, false);
				break;
			case 0x01B6: /* TXO */
				if (txoVector == null)
					txoVector = new Vector<xlsTxo>();
				sz = parseTxO(p - 4);
				bufferD = true;
				break;
			case 0x0200: /* DIMENSION row and column used info */
				rwUsedMax = s_book.getInt(p + 4); /* next row to be used */
				temp1 = cellValue.size();
				// cellValue grows to the sheet's row limit. myRow is replaced by a new array when
				// missing or too short, which drops any rows set before.
				if (rwUsedMax > temp1) {
					for (int k3 = temp1; k3 < rwUsedMax; k3++)
						cellValue.add(k3, new RowData());
				}
				if (myRow == null
						|| (myRow != null && rwUsedMax > myRow.length))
					myRow = new xlsRow[rwUsedMax];
				break;
			case 0x0201: /* BLANK */
				/*
					 * Row and Column, used average to compute col width. Get
					 * ixfe backing for column width calculation at the end
					 */
				ixfe = s_book.getShort(p + 4);
				r = s_book.getShort(p);
				temp1 = s_book.getShort(p + 2);
				if(cellFormatted(ixfe)) {
					maxCell(r, temp1, null, ixfe, false);
				} else {
					maxCell(r, temp1, null, ixfe, true);
				}
				Log.logPrintf(debug(2), "type blank, row = %d, col = %d, ixfe = %d\n",
						r, temp1, ixfe);
				break;

			/* All cells have an index to ixfe backing */
			case 0x0203: /* NUMBER */
				ixfe = s_book.getShort(p + 4);
				double fVal = s_book.getDouble(p + 6);

				maxCell(s_book.getShort(p), s_book.getShort(p + 2), Double
						.toString(fVal), ixfe, false);
				break;
			case 0x0208: /* ROW information */
				r = s_book.getShort(p);
				int cMic = s_book.getShort(p + 2); /* min cell index */
				int cMac = s_book.getShort(p + 4); /* limit cell index */
				int height = s_book.getShort(p + 6); /* row height in 1/20'th of
														 * a point */
				val = s_book.getShort(p + 12);
				// myRow must already be sized by DIMENSION or INDEX to cover r. Flag bits: 0x20
				// hidden, 0x40 manually set height, 0x80 row formatted. The row XF is the low 12
				// bits of the word at 14.
				if (myRow[r] == null)
					myRow[r] = new xlsRow();

				myRow[r].hiddenFlag = ((val & 0x20) >> 5) == 1;
				myRow[r].manualSet = ((val & 0x40) >> 6) == 1;
				myRow[r].rowFormatted = ((val & 0x80) >> 7) == 1;
				/* ixfe set for entire row not used unless rowFormatted is true */
				myRow[r].cellIxfe = s_book.getShort(p + 14) & 0x0FFF;
				myRow[r].rowHeights = height;
				Log.logPrintf(debug(2), "Row=%d col bs/lim=%d/%d, height = %d\t", r, cMic,
						cMac, height);
				Log.logPrintf(debug(2), "ixfe = %d\t", myRow[r].cellIxfe);
				Log.logPrintf(debug(2), "hidden=%d\n", (myRow[r].hiddenFlag) ? 1 : 0);
				break;
			case 0x020B: /* INDEX */
				// rowMac is one past the last row. Every slot below it gets a row object, so later
				// lookups need no null check.
				rowMac = s_book.getInt(p + 8) + 1; /* row upperlimit */

				// if myRow == null then assume that you can use the computed
				// value
				if (myRow == null) {
					myRow = new xlsRow[rowMac];
				}

				for (int ir = 0; ir < rowMac; ir++) {
					if (myRow[ir] == null) {
						myRow[ir] = new xlsRow();
					}
				}
				break;
			case 0x0225: /* Default row height */
				defRowHeight = s_book.getShort(p + 2);
				// Any height other than 288 has defBorderWidth removed; row heights get the same
				// adjustment in adjustRowHeight.
				if (defRowHeight != 288)
					defRowHeight -= defBorderWidth;
				Log.logPrintf(debug(2), "[Default row height]: %f \n", defRowHeight);
				break;
			case 0x023E: /* WINDOW2 */
				flag = s_book.getShort(p);
				// Bit 0x0200 marks the sheet as selected. printSheet skips unselected sheets
				// unless all are requested or a sheet selection is given.
				sheetSelected = ((flag & 0x0200) >> 9) == 1;
				// select multiple tab or one table
				if (sheetSelected == true)
					Log.logPrintf(debug(2), "sheet selected\n");

				break;
			case 0x041E: /* format - number format */
				int ifmt = s_book.getShort(p);

				us = new UnicodeString(this, p + 2, p + sz);
				str = us.get();
				Log.logPrintf(debug(2), "[Number Format] %d: ", ifmt);
				Log.logPrintf(debug(2), "%s\n", str);

				getPifmt().set(ifmt, str);
				break;

			case 0x0809: {/* BOF */
				int ver = s_book.getShort(p);
				// Only version 0x0600 substreams are read; others are logged and passed over but
				// still raise the nesting depth.
				if (ver != 0x0600) {
					// Only BIFF8 (0x0600) is handled
					Log.logPrintf(2, "!!!Something wrong here\n");
					break;
				}
				int dt = s_book.getShort(p + 2);
				if (dt == 0x0005) /* Workbook Globals */
				{
					Log.logPrintf(debug(2), "\t Workbook Substream\n");
					int platformInfo = s_book.getInt(p + 8);
					boolean lastEditedOnWindows = false;
					// Platform bit 0 set means last edited on Windows; otherwise the application
					// is flagged as Mac.
					if ((platformInfo & 1) == 1)
						lastEditedOnWindows = true;

					if (lastEditedOnWindows == false) {
						Log.logPrintf(1, "File created on Macintosh\n");
						ApplicationInfo.setIsMac(true);
					}

					// Check the Excel version that last saved the file.
					int verLastXLSaved = s_book.getByte(p + 13);
					// Unlisted version bytes count as 2003; versions before 2003 are counted as a
					// missing feature.
					int version = 2003;

					switch (verLastXLSaved) {
					case 0x00: // Excel 97
						version = 1997;
						break;
					case 0x01: // Excel 2000
						version = 2000;
						break;
					case 0x02: // Excel 2002
						version = 2002;
						break;
					case 0x03: // Excel 2003
						version = 2003;
						break;
					case 0x04: // Excel 2007
						version = 2007;
						break;
					case 0x06: // Excel 2010
						version = 2010;
						break;
					}
					Log.logPrintf(debug(1), "File most recently saved with Excel version: %d\n",
							version);
					if (version < 2003) {
						Log.logPrintf(1, "!!!Warning: this is an older excel file (year: %d)\n",
								version);
						missingCounts[oldExcel]++;
					}
				} else if (dt == 0x0010) /* Dialog Sheet\worksheet Substream */
				{
					Log.logPrintf(debug(2), "\t Dialog Sheet\\Workbook Substream\n");
				} else if (dt == 0x0020) /* Chart Sheet Substream */
				{
					Log.logPrintf(debug(2), "\t Chart Sheet Substream\n");
					// A chart sheet with no earlier OBJ record gets a placeholder chart object, so
					// the parse below has a target.
					if (graphicObjectList == null) {
						Log.logPrintf(2,"\t File only have a chart, no table.\n");
						graphicObjectList = new Vector<GraphicObject>();
						go = new GraphicObject(this, null, xlsColor);
						go.goType = xlsChart;
						bufferD = true;
					}
					// parseGO reads the chart substream after this BOF, and its size is added to
					// sz so the scan resumes past it. convert repeats the skip with the stored
					// size, taking objects from graphicObjectList in order. The list order must
					// therefore stay the order in which chart BOFs appear.
					if (go != null) {
						int size;
						ParseGraphic pgo = new ParseGraphic(this);
						size = pgo.parseGO(s_book, p + sz);
						go = pgo.graphic;
						go.size = size;
						// The drawing anchor is used only when its right and bottom are both
						// non-zero. Half the left and top margins is added to its edges.
						if (myShape != null && go.locationSet == false
								&& (myShape.drawing.getRight()
										* myShape.drawing.getBottom() != 0)) {
							if (!go.setLocation(myShape.drawing.getLeft()
									+ pl.getLeftMargin(TextFlow.HOR_LTR) / 2, myShape.drawing.getRight()
									+ pl.getLeftMargin(TextFlow.HOR_LTR) / 2,
									myShape.drawing.getTop()
											+ pl.getTopMargin(TextFlow.HOR_LTR) / 2,
									myShape.drawing.getBottom()
											+ pl.getTopMargin(TextFlow.HOR_LTR) / 2,
									false, false, 1.0)) {
								break;
							}
						}

						sz += size - 4;
						graphicObjectList.addElement(pgo.graphic);
						Log.logPrintf(debug(2),
								"after GraphicObject size = 0x%x,sz = 0x%x  p = 0x%x, count = %d\n",
								size, sz, p, graphicObjectList.size());
						go = null;
						// foundChart makes the next EOF re-arm bufferD, so Continue records after
						// the chart go to the drawing buffer.
						foundChart = true;
					}
				} else if (dt == 0x0040) /*MS Excel V4.0 macro sheet substream*/
				{
					Log.logPrintf(debug(2), "\t Macro sheet substream\n");
				} else {
					Log.logPrintf(2, "\t !!! Unknown substream\n");
				}

				Log.shiftIndent(2, 4);
				break;
			}
			case 0x087D: /* XF EXT */
			{
				ixfe = s_book.getShort(p + 14); // ixfe
				int cexts = s_book.getShort(p + 18);
				Log.logPrintf(debug(2), "[XFEXT] ixfe=%d\n", ixfe);
				p2 = p + 20;
				for (i = 0; i < cexts; i++) {
					int t = s_book.getShort(p2);
					int psz = s_book.getShort(p2 + 2);
					Log.logPrintf(debug(2), "\t %d %d\n", t, psz);
					p2 += psz;
				}
				break;
			}

			}

			Log.shiftIndent(2, -4);

			p += sz;
			
			// BOF raises the nesting depth and EOF lowers it. The scan ends at the EOF that closes
			// the first BOF, so embedded substreams are read through. The check comes after p +=
			// sz, where sz may have been enlarged to skip a chart.
			if (type == 0x0809) {
				nest++;
			} else if (type == 0x000A) {
				if (--nest == 0)
					break;
			}
		}

		return;
	}

	public void setCurrentTab(int tab) {
		currentTab = tab; // sheet index 0, 1, 2...
	}

	private void updateLayoutColIndex() {
		// Each visible column with ColInfo gets its position after removing hidden columns to its
		// left. With column 1 hidden, column 2 gets 1 and column 3 gets 2. Columns without ColInfo
		// are neither counted nor numbered.
		int skip = 0;
		for (int i = 0; i < myCol.length; i++) {
			if (myCol[i] != null) {
				if (myCol[i].hiddenFlag) {
					skip++;
				} else {
					if (i >= skip)
						myCol[i].layoutInd = i - skip;
				}
			}
		}
	}

	private void updatePageColBreaks() {
		if (myCol == null)
			return;
		int i, colInd;
		for (i = 0; i < pageColBreaks.length; i++) {
			// The stored column is the first after the break, so col - 1 is the column before it.
			// A break after a hidden column outside the printed columns is disabled.
			colInd = pageColBreaks[i].col - 1;
			if (colInd > myCol.length)
				return; // bad data
			if (colInd < pColF || colInd > pColL) {
				if (myCol[colInd] != null && myCol[colInd].hiddenFlag == true)
					pageColBreaks[i].disabled = true;
			}
		}
	}

	private void setFileName(String fullPath) {
		if (fullPath == null) {
			xlsFileName = "Unknown";
			xlsFilePath = "Unknown";
			return;
		}
		int i = -1;
		// Splits on the last '/' when there is one, else on the last '\'. A path with no separator
		// serves as both name and path.
		if (fullPath.indexOf('/') >= 0)
			i = fullPath.lastIndexOf('/');
		else
			i = fullPath.lastIndexOf('\\');

		if (i < 0) {
			xlsFileName = fullPath;
			xlsFilePath = fullPath;
		} else {
			xlsFileName = fullPath.substring(i + 1);
			xlsFilePath = fullPath.substring(0, i);
		}
	}

	/* **********************UnicodeString************* */
	/**
	 * This class handles unicodeString used in xls records. the parameter
	 * lim(limit) is the point after the end of the record or sub-record
	 */

	private class UnicodeString {
		/**
		 * Read cursor that advances with each get().
		 */
		private int p;
		private int lim;
		private WBFStream stream;
		int count; /* size of unicode string */

		UnicodeString(ParseXls xls, int p, int lim) {
			init(xls.s_book, p, lim);
		}

		UnicodeString(WBFStream stream, int p, int lim) {
			init(stream, p, lim);
		}

		private void init(WBFStream stream, int p, int lim) {
			this.stream = stream;
			this.p = p;
			this.lim = lim;
			this.count = 0;
		}

		/**
		 * Accepts printable ASCII and anything from 0xA1 up; control characters and 0x7F to 0xA0
		 * are left out.
		 */
		private boolean ok(char c) { // presume ASCII
			if ((c >= ' ' && c < 127) || c >= 0xa1)
				return true;
			else
				return false;
		}

		/**
		 * Reads one string at the cursor and leaves the cursor after it, so repeated calls walk
		 * consecutive strings. The header is a character count (2 bytes) and a flags byte (1). A
		 * run count (2) follows when flag 0x08 is set, and an extension size (4) when 0x04 is set.
		 * Returns null as soon as a read would pass lim.
		 */
		private String get() { // return valid unicode string
			int flags, cRun, cbExtRst;
			String ans;

			ans = "";

			if (p + 3 > lim)
				return null;

			// count first holds the start offset and is turned into bytes consumed at the end. For
			// example, an 8-bit "abc" with no runs takes 3 + 3 = 6 bytes.
			this.count = p;

			int sz = stream.getShort(p); // get length of string from first word
			flags = stream.getByte(p + 2); // In 1st bit, indicate if is 16 or 8 bit string
			p += 3;
			/* check if cRun and cbExtRst are filled */
			cRun = 0;
			if ((flags & 0x08) != 0) {
				if (p + 2 > lim)
					return null;
				cRun = stream.getShort(p);
				p += 2;
			}
			cbExtRst = 0;
			if ((flags & 0x04) != 0) {
				if (p + 4 > lim)
					return null;
				cbExtRst = stream.getInt(p);
				p += 4;
			}
			int i, j;
			for (i = 0; i < sz; i++) {
				// When a string crosses into another fragment of a mapped stream, that fragment
				// starts with a new flags byte, so the character width can change mid-string. The
				// byte is read and skipped.
				if (stream instanceof WBFStreamMapped) {
					WBFStreamMapped wbfstream = (WBFStreamMapped) stream;
					for (j = 0; j < wbfstream.getStreamSize(); j++) {
						if (p == stream.getOffset(j)) {
							flags = stream.getByte(p); // get the byte at position p
							p++;
							break;
						} else if (j != 0 && stream.getOffset(j) == 0) {
							break;
						}
					}
				}
				if ((flags & 0x01) > 0) { // Check Byte Data type
					if (p + 2 > lim)
						return null;
					char c = (char) stream.getShort(p); // force wchar_t
					// In 16-bit strings a line feed becomes char 11, while 8-bit strings keep
					// '\n'. Characters rejected by ok() are dropped but still consume their bytes.
					if (c == '\n') {
						c = 11;
						ans += c;
					} else if (ok(c))
						ans += c;
					p += 2;
				} else {
					if (p > lim)
						return null;
					char c = (char) stream.getByte(p);
					if (c == '\n')
						ans += '\n';
					else if (ok(c))
						ans += c;
					p++;
				}
			}
			// Run data (4 bytes per run) and the extension block are skipped so the cursor lands
			// on the next string. scanSharedStrings reads the runs itself.
			p += 4 * cRun; // formatting run - ignore
			p += cbExtRst;

			count = p - count; /* length of the string */
			return ans;
		}
	}

	/* **********************parseTxO************* */
	/**
	 * function for TxO: Text Object record @return the size of TxO fragment
	 */

	private int parseTxO(int p) {
		// Walks a TXO record and its Continue records, starting at the TXO header. The first
		// Continue holds the text, whose first byte is 1 for 16-bit characters. The next holds
		// 8-byte formatting runs: first character, then font index. It stops at EOF, at a Continue
		// that starts with a drawing record header, or at any other record. The size returned runs
		// from the end of the TXO header to the header of the stopping record, so the caller's p
		// += sz lands on that record. Example: TXO body 18, text Continue 4+11, run Continue 4+16
		// gives fsize 61 and a size of 53.
		int type, sz, fsize;
		xlsTxo thisTxo;
		int textSz = 0;
		int fmtSz = 0;
		int cCount = 0;

		fsize = 0;
		thisTxo = new xlsTxo();

		for (;;) {
			type = s_book.getShort(p);
			sz = s_book.getShort(p + 2);
			p += 4;
			fsize += 4;

			Log.logPrintf(debug(1), "parseTxO: %d, size = %d - [" + getRecordName(type)
					+ "]\n", type, sz);

			switch (type) {
			case 0x000A: // EOF
				thisTxo.txoSize = fsize - 8;
				// Comment objects keep their text hidden unless fComment is set. go is the last
				// OBJ seen, so a TXO has to follow an OBJ record.
				if (go.goType == xlsComment && fComment == false)
					thisTxo.showText = false;
				txoVector.add(thisTxo);
				return thisTxo.txoSize;
			case 0x001C: /* NOTE */
				thisTxo.showText = false;
				break;
			case 0x003C: /* Continue Record */
				// Only the first Continue after the TXO is read as text, and only while text is
				// still expected.
				if (cCount == 0 && textSz > 0) {
					if (s_book.getByte(p) == 1) { // high byte
						thisTxo.txoText += s_book.getString16cz(p + 1,
								(sz - 1) / 2);
						textSz -= ((sz - 1) / 2); // decrease count
					} else {
						thisTxo.txoText += s_book.getString8cz(p + 1, sz - 1);
						textSz -= (sz - 1);
					}
					Log.logPrintf(debug(2), "parseTxO Text: %s\n", thisTxo.txoText);
					cCount++;
					break;
				} else { // if this continue holds drawing data, the text object ends
					// A Continue whose second word has the top nibble 0xF is treated as drawing
					// data rather than text or runs.
					int ftype = s_book.getShort(p + 2);
					if ((ftype & 0xF000) == 0xF000) {
						thisTxo.txoSize = fsize - 8;
						if (go.goType == xlsComment && fComment == false)
							thisTxo.showText = false;
						txoVector.add(thisTxo);
						return thisTxo.txoSize;
					}
				}
				// Runs are read only from the Continue right after the text, and only when its
				// size equals the run size the TXO declared.
				if (cCount == 1 && fmtSz == sz) { /*
													 * check if not the first
													 * formatting run
													 */
					thisTxo.txoIfnt = s_book.getShort(p + 2); // font index of
																// the first run
					thisTxo.ifntInd = new int[sz / 8];
					thisTxo.charInd = new int[sz / 8];
					for (int i = 0; i < thisTxo.ifntInd.length; i++) {
						thisTxo.charInd[i] = s_book.getShort(p + i * 8);
						thisTxo.ifntInd[i] = s_book.getShort(p + i * 8 + 2);
					}
				}
				break;
			case 0x01B6:
				thisTxo.txoFlag = s_book.getShort(p);

				thisTxo.txoRot = s_book.getShort(p + 2);
				textSz = s_book.getShort(p + 10);
				fmtSz = s_book.getShort(p + 12);

				/* horizontal alignment */
				switch ((thisTxo.txoFlag >> 1) & 0x07) {
				// Alignment bits 1-3 map to paragraph justification: 1 gives 0, 2 gives 1, 3 gives
				// 2, and anything else gives 3.
				case 0x01:
					thisTxo.horizontal = 0;
					break;
				case 0x02:
					thisTxo.horizontal = 1;
					break;
				case 0x03:
					thisTxo.horizontal = 2;
					break;
				default:
					thisTxo.horizontal = 3;
				}

				/* Vertical alignment */
				switch ((thisTxo.txoFlag >> 4) & 0x07) {
				// Bits 4-6 give the vertical placement: 2 gives 1, 3 gives 2, anything else 0.
				case 0x02:
					thisTxo.vertical = 1;
					break;
				case 0x03:
					thisTxo.vertical = 2;
					break;
				default:
					thisTxo.vertical = 0;
				}

				Log.logPrintf(debug(2), "parseTxO textSz=%d fmtSz=%d\n", textSz, fmtSz);
				break;
			default: // unexpected
				thisTxo.txoSize = fsize - 8;
				if (go.goType == xlsComment && fComment == false)
					thisTxo.showText = false;
				txoVector.add(thisTxo);
				return thisTxo.txoSize;
			}

			p += sz;
			fsize += sz;
		}
	}

	// return the error string given the value represented by the particular
	// error
	private String getErrorString(int val) {
		// Unknown codes give an empty string.
		String str = null;
		switch (val) {
			case 0x00: str = "#NULL!"; break;
			case 0x07: str = "#DIV/0!"; break;
			case 0x0F: str = "#VALUE!"; break;
			case 0x17: str = "#REF!"; break;
			case 0x1D: str = "#NAME!"; break;
			case 0x24: str = "#NUM!"; break;
			case 0x2A: str = "#N/A!"; break;
			default: str = ""; break;
		}
		return str;
	}

	/* **********************sharedStringTable************* */
	/**
	 * This method goes through the SST record and adds each string, with its
	 * formatting runs, to the shared string list.
	 */

	private boolean scanSharedStrings(WBFStream stream) {
		// Offsets are relative to the SST data: the unique-string count is at 4 and the first
		// string at 8. us keeps its own cursor across get() calls. p is moved by the same count
		// only so each string's header can be read here for its runs.
		int lim = stream.size;
		int stringCt = stream.getInt(4);
		UnicodeString us;
		us = new UnicodeString(stream, 8, lim);
		Log.logPrintf(2, "[Shared String Table], sz = 0x%x csrUnique = %d\n",
				lim, stringCt);
		int stringCurrent;
		int p = 8;

		for (stringCurrent = 0; stringCurrent < stringCt; stringCurrent++) {
			int i = stream.getShort(p); // get length of string from first word
			int flag = stream.getByte(p + 2);// In first bit, indicate if 16 or 8
										// bit string
			int cRun = 0;
			// The run count sits right after the flags byte. The bound check keeps the read inside
			// the table near its end.
			if ((p + 3 + i) < lim)// check if we are out of bounds
				cRun = stream.getShort(p + 3);
			xlsTxo thisTxo = new xlsTxo();
			boolean fHighByte = (((flag & 0x01) == 1) ? true : false);
			// i starts as the character count; 16-bit strings take two bytes per character in the
			// run offset below.
			if (fHighByte)
				i *= 2;
			int cbExtCount = 0;
			int phs = (flag >> 2) & 0x01; // phonetic string
			if (phs == 1)
				cbExtCount = 4; // appended at the end of rgb.
			int rts = (flag >> 3) & 0x01; // rich string.
			// Runs get an extra leading entry (character 0, font 0) so text before the first run
			// has a font. Run k starts after the 5-byte header, the character bytes and, for
			// phonetic strings, the 4-byte extension size, at 4 bytes per run. For example, an
			// 8-bit 10-character string reads its first run at p + 15.
			if (rts == 1) {
				if (cRun > 0) {
					thisTxo.ifntInd = new int[cRun + 1];
					thisTxo.charInd = new int[cRun + 1];
					thisTxo.charInd[0] = 0;
					thisTxo.ifntInd[0] = 0;
					for (int ii = 1; ii < thisTxo.ifntInd.length; ii++) {
						thisTxo.charInd[ii] = stream.getShort((p + 5 + i + ((ii-1) * 4) + cbExtCount));
						thisTxo.ifntInd[ii] = stream.getShort((p + 5 + i + (((ii-1) * 4) + 2) + cbExtCount));					
					}
				}
			} else {
				cRun = 0; // string does not have formatting.
			}

			String str = us.get();// add the unicodeString to the vector
			// An unreadable string ends the scan; strings already added stay in the list.
			if (str == null)
				return false;

			Log.logPrintf(debug(2), "Shared string[%d]:\t", stringCurrent);
			Log.logPrintf(debug(2), "%s\n", str);
			thisTxo.txoText = str;
			thisTxo.txoIfnt = -1; // initialize the index to the fontlist.
									// -1 for use of shared string
			sharedStrings.add(stringCurrent, thisTxo);
						
			Log.logPrintf(debug(2), "stringSize = %d; str length = %d, count = %d\n", i, str
					.length(), us.count);
			Log.logPrintf(debug(2), "[%x]:\t", p);
			Log.logPrintf(debug(2), "\n");

			p += us.count;
			// Stops when the data runs out, even if fewer strings than announced were read.
			if (p >= lim)
				break;
		}
		return true;
	}

	/* *********get the name of a graphic object type */

	static String getGraphicName(int type) {
		String s;
		switch (type) {
		case 1:
			s = "Line";
			break;
		case 2:
			s = "Rectangle";
			break;
		case 3:
			s = "Oval";
			break;
		case 4:
			s = "Arc";
			break;
		case 5:
			s = "Chart";
			break;
		case 6:
			s = "Text";
			break;
		case 7:
			s = "Button";
			break;
		case 8:
			s = "Picture";
			break;
		case 9:
			s = "Polygon";
			break;
		case 11:
			s = "CheckBox";
			break;
		case 12:
			s = "RadioButton";
			break;
		case 13:
			s = "EditBox";
			break;
		case 14:
			s = "Label";
			break;
		case 15:
			s = "DialogBox";
			break;
		case 16:
			s = "SpinControl";
			break;
		case 17:
			s = "ScrollBar";
			break;
		case 18:
			s = "ListBox";
			break;
		case 19:
			s = "GroupBox";
			break;
		case 20:
			s = "DropdownList";
			break;
		case 25:
			s = "Comment";
			break;
		case 30:
			s = "OfficeArtObject/MSODrawing";
			break;
		default:
			s = "UNKNOWN";
			break;
		}
		return s;
	}

	/* get the name of a BIFF record type, for logging */

	static String getRecordName(int type) {
		// Names used only in log output; unknown types give UNKNOWN.
		String s;
		switch (type) {
		case 0x0006:
			s = "FORMULA";
			break; // calculated cell
		case 0x000A:
			s = "EOF";
			break;
		case 0x000C:
			s = "CALCCOUNT";
			break;
		case 0x000D:
			s = "CACLMODE";
			break;
		case 0x000E:
			s = "PRECISION";
			break;
		case 0x000F:
			s = "REFMODE";
			break;
		case 0x0010:
			s = "DELTA";
			break;
		case 0x0011:
			s = "ITERATION";
			break;
		case 0x0012:
			s = "PROTECT";
			break;
		case 0x0013:
			s = "PASSWORD";
			break;
		case 0x0014:
			s = "HEADER";
			break;
		case 0x0015:
			s = "FOOTER";
			break;
		case 0x0017:
			s = "EXTERNSHEET";
			break;
		case 0x0018:
			s = "LBL";
			break;
		case 0x0019:
			s = "WINDOWPROTECT";
			break;
		case 0x001A:
			s = "VerticalPageBreaks";
			break;
		case 0x001B:
			s = "HorizontalPageBreaks";
			break;
		case 0x001C:
			s = "Note";
			break;
		case 0x001D:
			s = "SELECTION";
			break;
		case 0x0022:
			s = "1904";
			break;
		case 0x0026:
			s = "LeftMargin";
			break;
		case 0x0027:
			s = "RightMargin";
			break;
		case 0x0028:
			s = "TopMargin";
			break;
		case 0x0029:
			s = "BottomMargin";
			break;
		case 0x002A:
			s = "PRINTHEADERS";
			break;
		case 0x002B:
			s = "PRINTGRIDLINES";
			break;
		case 0x002F:
			s = "FILEPASS";
			break;
		case 0x0031:
			s = "FONT";
			break;
		case 0x003C:
			s = "CONTINUE";
			break;
		case 0x003D:
			s = "WINDOW1";
			break;
		case 0x0040:
			s = "BACKUP";
			break;
		case 0x0042:
			s = "CODEPAGE";
			break;
		case 0x004D:
			s = "PLS"; /* Environment specific print record */
			break;
		case 0x0055:
			s = "DEFCOLWIDTH"; // default for colums in width
			break;
		case 0x0059:
			s = "XCT";
			break;
		case 0x005A:
			s = "CRN";
			break;
		case 0x005C:
			s = "WRITEACCESS";
			break;
		case 0x005D:
			s = "OBJ";
			break;
		case 0x005F: // recalculate the formula before saving.
			s = "SAVERECALC";
			break;
		case 0x007D:
			s = "ColInfo";
			break;
		case 0x0080:
			s = "GUTS";
			break;
		case 0x0081: // Worksheet options
			s = "WSBOOL";
			break;
		case 0x0082:
			s = "GRIDSET";
			break;
		case 0x0083:
			s = "HCENTER";
			break;
		case 0x0084:
			s = "VCENTER";
			break;
		case 0x0085:
			s = "BOUNDSHEET";
			break;
		case 0x008C:
			s = "COUNTRY";
			break;
		case 0x008D:
			s = "HIDEOBJ";
			break;
		case 0x0092:
			s = "PALETTE";
			break;
		case 0x0099:
			s = "DXGCOL";
			break;
		case 0x009C:
			s = "FNGROUPCOUNT";
			break;
		case 0x00A0:
			s = "SCL";
			break;
		case 0x00A1: // page setup
			s = "SETUP";
			break;
		case 0x00BD:
			s = "MULRK";
			break;
		case 0x00BE:
			s = "MULBLANK";
			break;
		case 0x00C1:
			s = "ADDMENU/DELMENU";
			break;
		case 0x00D7:
			s = "DBCELL";
			break;
		case 0x00DA:
			s = "BOOKBOOL";
			break;
		case 0x00E0:
			s = "XF";
			break;
		case 0x00E1:
			s = "INTERFACEHDR";
			break;
		case 0x00E2:
			s = "INTERFACEEND";
			break;
		case 0x00E5:
			s = "MERGECELLS";
			break;
		case 0x00EB:
			s = "MSODRAWINGGROUP";
			break;
		case 0x00EC:
			s = "MSODRAWING";
			break;
		case 0x00EF:
			s = "PHONETICINFO";
			break;
		case 0x00FC:
			s = "SST";
			break;
		case 0x00FD:
			s = "LABELSST";
			break;
		case 0x00FF:
			s = "EXTSST"; /* extended string table - index to SST table */
			break;
		case 0x013D:
			s = "TABID";
			break;
		case 0x0160:
			s = "USESELFS";
			break;
		case 0x0161:
			s = "DSF";
			break;
		case 0x01AE:
			s = "SUPBOOK";
			break;
		case 0x01AF:
			s = "PROT4REV";
			break;
		case 0x01B6:
			s = "TXO"; /* text of object */
			break;
		case 0x01B7:
			s = "REFRESHALL";
			break;
		case 0x01BC:
			s = "PROT4REVPASS";
			break;
		case 0x01C0:
			s = "EXCEL9FILE";
			break;
		case 0x01C1:
			s = "RECALCID";
			break;
		case 0x0200: // Cell Table Size, max value of rows and columns
			s = "DIMENSIONS";
			break;
		case 0x0201: // Cell that is blank with formatting data
			s = "BLANK";
			break;
		case 0x0203: // Floating-point number value
			s = "NUMBER";
			break;
		case 0x0207: // String formula result, value follows FORMULA Record
			s = "STRING";
			break;
		case 0x0208: // Row information, width and height
			s = "ROW";
			break;
		case 0x020B: // specifies the locations of cell records
			s = "INDEX";
			break;
		case 0x0225:
			s = "DEFAULTROWHEIGHT";
			break;
		case 0x023E:
			s = "WINDOW2";
			break;
		case 0x027E: // RK number
			s = "RK";
			break;
		case 0x0293: /* style */
			s = "STYLE";
			break;
		case 0x041E: /* format - number format */
			s = "FORMAT";
			break;
		case 0x04BC: /* Shared formula */
			s = "SHRFMLA";
			break;
		case 0x0809:
			s = "BOF";
			break;
		case 0x0863: /* BOOKEXT - extended book properties */
			s = "BOOKEXT";
			break;
		case 0x0866:
			s = "HFPicture";
			break;
		case 0x087C:
			s = "XFCRC";
			break;
		case 0x087D: /* Represents extended attributes of a XF record */
			s = "XFExt";
			break;
		case 0x088B: /* Used to store information about the Page Layout View */
			s = "PLV";
			break;
		case 0x088E: /* Specifies the formatting for a table style */
			s = "TableStyles";
			break;
		case 0x0892: /* Specifies extended formatting information for a style. */
			s = "StyleExt";
			break;
		case 0x089A:
			s = "MTRSettings";
			break;
		case 0x08A3:
			s = "ForceFullCalculation";
			break;
		case 0x105C: /* CLRTCLIENT - color table client */
			s = "CLRTCLIENT";
			break;
		default:
			s = "UNKNOWN";
			break;
		}
		return s;
	}

	private String parseString519(int p, WBFStream stream) {
		// p points at the STRING record header. The body is a character count (2 bytes), a flags
		// byte whose bit 0 means 16-bit characters, then the characters.
		String rst = null;
		p += 4; // point to the first byte of string.
		int cch = stream.getShort(p);
		int flags = stream.getByte(p + 2);
		if ((flags & 1) == 1) {
			rst = stream.getString16cz(p + 3, cch);
		} else {
			rst = stream.getString8cz(p + 3, cch);
		}
		return rst;
	}

	/* **********************convert************* */
	/*
	 * @param sp stream offset of the first record of the sheet
	 */
	private void convert(int sp) {
		// Second pass over the same records, emitting headers, footers, cells and drawings from
		// what scan collected. Split-record merging and Continue handling match scan's.
		int p;
		p = sp;
		int nest;
		nest = 0;
		int type;
		int sz;
		Log.logPrintf(debug(1), "-------------convert---------\n");
		int ixfe = 0; /* xF index to backing */
		int txoId = 0; /*
						 * vector id for xlsTxo, increase it by txoSize, until
						 * reaches the vector size
						 */

		int r, cf, cl, val, p2;
		/*
			 * r: row cf: the first column in multiple columns cl: last column
			 * val: intermediate variable
			 */

		int goIndex = 0;
		while (true) {

			type = s_book.getShort(p);
			sz = s_book.getShort(p + 2);
			p += 4;

			// Reset for every record so one number format's type and colour don't carry over to
			// the next cell.
			cellType = 0; /* tracking the new cell to apply cell type */
			cellColor = -1; /* tracking for format */
			Log.logPrintf(debug(1), "convert() pointer = 0x%x record type=%x(" + getRecordName(type)
					+ ") size = %d\t", p, type, sz);
			Log.logPrintf(debug(1), " row=%d, col =%d\n", rowOut, colOut);

			if (bufferD && type != 0x003C)
				bufferD = false;

			if (streamStart == false)
				sstStream = null;

			// make sure it is the same string, merging two string records.
			if ((sz >= 8224 && type != 0x00EB && type != 0x00EC) || (sz >= 8200 && type == 0x00FC)) {
				if (streamStart == false) {
					if (sstStream != null)
						sstStream = null;
					if (type != 0x003C) // minimum mapped buffer size
						streamStart = true;
				} else {
					if (type != 0x003C)
						streamStart = false;
				}
				if (streamStart) {
					if (sstStream == null)
						sstStream = new WBFStreamMapped(s_book);
					if (type == 0x003C) {
						sstStream.extend(p, sz);
					} else {
						sstStream.extend(p, sz);
						sstStream.type = type;
					}
					p += sz;
					continue;
				}
			} else {
				if (streamStart) {
					if (sstStream == null)
						sstStream = new WBFStreamMapped(s_book);
					sstStream.extend(p, sz);
					int nextType = s_book.getShort(p + sz);
					if (nextType == 0x003C) { // Continue
						p += sz;
						continue;
					}

					type = sstStream.type;
					streamStart = false;
					// reusing top handler with mapped stream
				}
			}

			if (bufferD == false && type == 0x003C) {
				Log.logPrintf(2, "Opps!!! A record followed by a continue record.");
				p += sz;
				continue;
			}
			
			String str = null;
			switch (type) {
			/* Cell records are handled directly */
			case 0x0006: // calculated cell
				r = s_book.getShort(p);// row
				cf = s_book.getShort(p + 2);// column
				ixfe = s_book.getShort(p + 4); // XF record Index
				Log.logPrintf(debug(2), "Formula r/c=%d/%d ixfe = %d\n", r, cf, ixfe);

				// result of formula
				long lval = s_book.getLong(p + 6);
				val = s_book.getShort(p + 12);
				if (val == 0xFFFF) {
					if ((lval & 0xFF) == 0) {
						type = s_book.getShort(p + sz);
						if (type == 0x0207) { 	
							// Formula string 	
							p += sz; // end of Formula
							str = parseString519(p, s_book);
							sz = s_book.getShort(p + 2);// string sz
							p += 4; // end of String
							Log.logPrintf(debug(1), str + "\n");
							sendCell(r, cf, str, ixfe);
						} else if (type == 0x04BC) { 
							// optional shared formula record followed by the
							// string
							p += sz;
							sz = s_book.getShort(p + 2);// length of the rest of
														// SHRFMLA
							p += 4;
							type = s_book.getShort(p + sz);
							if (type == 0x0207) { // Formula string
								p += sz; // end of  Formula
								str = parseString519(p, s_book);
								sz = s_book.getShort(p + 2);// string sz
								p += 4; // end of String
								Log.logPrintf(debug(1), "SHRFMLA string:" + str + "\n");
								sendCell(r, cf, str, ixfe);
							}
						}
					} else if ((lval & 0xFF) == 1) { // boolean
						// Booleans are emitted with no text, only the cell formatting.
						sendCell(r, cf, str, ixfe);
					} else if ((lval & 0xFF) == 2) {	
						// error value
						int byte3 = (int)((lval >> 16) & 0xFF);
						str = getErrorString(byte3);
						Log.logPrintf(debug(1), "Err value:" + str + "\n");
						sendCell(r, cf, str, ixfe);
					} else { // Unanticipate case
						sendCell(r, cf, str, ixfe);
					}
				} else { // numeric value
					double dval = Double.longBitsToDouble(lval);
					currentNumber = new ExcelNumberFormat(pxf, getPifmt(), dval, ixfe, null);
					currentNumber.setGeneralCount((getColWidth(cf)),
							defCharWidth);

					str = currentNumber.dvalToString();
					// The number format's cell type and colour are kept for the cell properties
					// and text colour applied when this cell is emitted.
					cellType = currentNumber.nCellType;
					cellColor = currentNumber.nCellColor;
					Log.logPrintf(debug(2), str + "\n");
					sendCell(r, cf, str, ixfe);
				}
				break;
			case 0x000A:
				if (foundChart == true) {
					bufferD = true;
				}
				foundChart = false;
				break;
			case 0x0014: /* header */
				/* the header start with 2 bytes length of string */
				ExcelHeaderFooter header;
				// An empty HEADER or FOOTER record means none. A field that asks for the page
				// total turns on printTotalPages.
				if (sz == 0)
					break;
				header = createXLSHeaderFooter();

				header.iscale = iscale;
				header.xls03SetHeaderFooter(s_book, p);
				if (header.setTotalPages == true)
					tablep.printTotalPages = true;
				header.sendHeader();
				break;
			case 0x0015: /* footer */
				/* the footer start with 2 bytes length of string */
				if (sz == 0)
					break;
				ExcelHeaderFooter footer;
				footer = createXLSHeaderFooter();
				footer.iscale = iscale;
				footer.xls03SetHeaderFooter(s_book, p);
				if (footer.setTotalPages == true)
					tablep.printTotalPages = true;
				footer.sendFooter();
				break;
			case 0x003C: /* continue record */
				if (bufferD)
					bd.fragment(s_book, p, sz, 1, myShape);
				break;
			
			case 0x004D: // PLS, environment specific print record
				bufferD = false;
				break;
			case 0x005D: /* handle object */

				int ft;
				ft = s_book.getShort(p); /* catch the first ft in ftGmo ftPioGrbit */
				// Only bufferD is set here; the object itself was recorded by scan.
				if (ft == 0x15) { /* catch ft */
					int ot = s_book.getShort(p + 4);
					switch (ot) {
					case xlsGroup: // group
					case xlsLine: // line
					case xlsRectangle: // Rectangle
					case xlsOval: // Oval
					case xlsArc: // Arc
					case xlsChart: // Chart
					case xlsText: // Text
					case xlsButton: // Button
					case xlsPolygon: // Polygon
					case xlsCheckBox: // Check Box
					case xlsOptionButton: // Option Button
					case xlsEditBox: // Edit Box
					case xlsLabel: // label
					case xlsDialogBox: // Dialog box
					case xlsSpinner: // Spinner
					case xlsScrollBar: // Scroll Bar
					case xlsListBox: // List Box
					case xlsGroupBox: // Group Box
					case xlsComboBox: // Combo Box (Drop-Down List Box)
					case xlsComment: // Comment
					case xlsMSODrawing: // MSODrawing
						Log.logPrintf(debug(2), "\t graphic object:(%d)", ot);
						Log.logPrintf(debug(2), "\t %s\n", getGraphicName(ot));
						break;
					case xlsPicture:
						Log.logPrintf(debug(2), "\t a picture\n");
						break;
					default:
						Log.logPrintf(2, "\t !!!Unknown graphic object: %d\n", ot);
						break;
					}
					bufferD = true;
				}
				break;
			case 0x007E:
			case 0x027E: // RK number
				ixfe = s_book.getShort(p + 4);
				val = s_book.getInt(p + 6); // 4-byte
				Log.logPrintf(debug(2), "%x RK Number r/c=%d/%d\n", type, s_book.getShort(p),
						s_book.getShort(p + 2));
				String rkstr = rk2str(val, ixfe);
				Log.logPrintf(debug(2), rkstr + "\n");
				sendCell(s_book.getShort(p), s_book.getShort(p + 2), rkstr, ixfe);
				break;

			case 0x00BD: // multiple RK records in a row
				r = s_book.getShort(p);
				cf = s_book.getShort(p + 2); // first column index
				cl = s_book.getShort(p + sz - 2); // last column index
				Log.logPrintf(debug(2), "MULRK r/c/c=%d/%d/%d\n", r, cf, cl);

				p2 = p + 4;

				for (int c = cf; c <= cl; c++) {
					ixfe = s_book.getShort(p2); // ixfe
					val = s_book.getInt(p2 + 2); // RK value
					String mulrkstr = rk2str(val, ixfe);
					Log.logPrintf(debug(2), "  fmt=%d ", ixfe);
					Log.logPrintf(debug(2), "%s\n", mulrkstr);
					sendCell(r, c, mulrkstr, ixfe);
					p2 += 6;
				}
				break;

			case 0x00BE: /* MULBLANK  */
				r = s_book.getShort(p);
				cf = s_book.getShort(p + 2); // first column index
				cl = s_book.getShort(p + sz - 2); // last column index
				Log.logPrintf(debug(2), "MULBLANK r/c/c/ixfe=%d/%d/%d/%d\n", r, cf, cl,
						ixfe);
				p2 = p + 4;
				for (int c = cf; c <= cl; c++) {
					ixfe = s_book.getShort(p2); // ixfe
					sendCell(r, c, null, ixfe);
					p2 += 2;
				}
				break;

			case 0x00EB: /* MsoDrawingGroup */
				bufferD = true;
				scanDrawing(s_book, p, sz, myShape, 1);
				break;
			case 0x00EC: /* MsoDrawing */
				bufferD = true;
				scanDrawing(s_book, p, sz, myShape, 1);
				// When the drawing buffer is not active after this record, the shape is sent at
				// once.
				if (!bd.active()) {
					sendDrawing();
				}
				break;
			case 0x00FD: /* Label SST */
				ixfe = s_book.getShort(p + 4);
				r = s_book.getShort(p);
				cl = s_book.getShort(p + 2);
				pxf.getProp(ixfe, getPifmt());
				Log.logPrintf(debug(2), "Label String r/c=%d/%d ", r, cl);
				ParseXlsXF.XFProperties cxp = pxf.getProp(ixfe, null);
				// Clearing overflow on the cached XF affects every later cell that uses the same
				// XF.
				cxp.overflow = false;
				Log.logPrintf(debug(2), "%s\n", sharedStrings.get(s_book.getInt(p + 6)).txoText);
				sendCell(r, cl, sharedStrings.get(s_book.getInt(p + 6)), ixfe);

				/* Store the value for the GraphicObject */
				if (graphicObjectList != null) {
					for (int gi = 0; gi < graphicObjectList.size(); gi++) {
						// The walk over objects stops at the first one without charts.
						GraphicObject aGO = graphicObjectList.get(gi);
						if (aGO.goChartVector != null
								&& aGO.goChartVector.size() > 0) {
							for (int chartid = 0; chartid < aGO.goChartVector
									.size(); chartid++) {
								GOChart tchart = aGO.goChartVector
										.get(chartid);
								for (int j = 0; j < tchart.gocSeriesVector
										.size(); j++) {
									GOSeries aSeries = tchart.gocSeriesVector.get(j);
									if (aSeries.valueRowColVector != null
											&& aSeries.valueRowColVector.size() > 0) {
										if (aSeries.valueArray == null)
											aSeries.valueArray = new double[aSeries.cValx];
										for (int iVector = 0; iVector < aSeries.valueRowColVector
												.size(); iVector++) {
											GOPos tempP = aSeries.valueRowColVector
													.get(iVector);
											if (tempP == null
													|| tempP.mdTopLt == 1)
												continue;
											// A shared string inside a series reference becomes
											// that series' next label. This applies along the
											// range's first row or down its first column, until
											// labelSet is true. References with mdTopLt 1 are
											// skipped.
											if ((r == tempP.y1)
													&& (cl <= tempP.x2)
													&& (cl >= tempP.x1)
													&& ((cl - tempP.x1) <= aSeries.labelArray.length)
													&& (aSeries.labelSet == false)) {
												aSeries.labelArray[aSeries.lArrayCount] = sharedStrings
														.get(s_book.getShort(p + 6)).txoText;
												aSeries.lArrayCount++;
											} else if ((cl == tempP.x1)
													&& (r <= tempP.y2)
													&& (r >= tempP.y1)
													&& ((r - tempP.y1) <= aSeries.labelArray.length)
													&& (aSeries.labelSet == false)) {
												aSeries.labelArray[aSeries.lArrayCount] = sharedStrings
														.get(s_book.getShort(p + 6)).txoText;
												aSeries.lArrayCount++;
											}
										}
									}
								}
							}
						} else
							break;

					}
				}
				break;
			case 0x0201: /*
						 * Blank Cell with formatting to be sent. The next cell
						 * type will overwrite
						 */
				ixfe = s_book.getShort(p + 4);
				sendCell(s_book.getShort(p), s_book.getShort(p + 2), null, ixfe);
				Log.logPrintf(debug(2), "type blank, row = %d, col = %d, ixfe = %d\n",
						rowOut, colOut, ixfe);
				break;
			case 0x01B6: /* TxO record */
				if (txoVector == null) {
					txoVector = new Vector<xlsTxo>();
					// If scan saw no TXO, the record is parsed here just for its size.
					sz = parseTxO(p - 4);
				} else {
					// TXO sizes recorded by scan are reused in the same order, so the Continue
					// records after each TXO are stepped over instead of parsed again.
					if (txoId <= txoVector.size()) {
						xlsTxo myText = txoVector.get(txoId); // only the
																		// first
																		// one
																		// need
																		// to
																		// be
																		// stored
						sz = myText.txoSize;
						txoId++;
					}
				}
				bufferD = true;
				break;
			case 0x0203:
				ixfe = s_book.getShort(p + 4);
				double fVal = s_book.getDouble(p + 6); /* 64-bit value of float */
				Log.logPrintf(debug(2), "%x RK Number r/c=%d/%d\n", type, s_book.getShort(p),
						s_book.getShort(p + 2));
				str = double2str(fVal, ixfe);
				sendCell(s_book.getShort(p), s_book.getShort(p + 2), str, ixfe);
				break;
			case 0x0809: { /* BOF */
				int dt = s_book.getShort(p + 2);
				if (dt == 0x0020) /* Chart Sheet Substream */
				{
					foundChart = true;
					if (graphicObjectList != null && goIndex < graphicObjectList.size()) {
						GraphicObject myGO = graphicObjectList.get(goIndex);
						// This skips the chart substream by the size scan recorded. goIndex must
						// advance in the same order that scan added the objects.
						sz += myGO.size - 4;
						goIndex++;
					}
				}
				break;
			}
	
			}

			p += sz;
			if (type == 0x0809) {
				nest++;
			} else if (type == 0x000A) {
				if (--nest == 0)
					break;
			}
		}
		return;
	}

	/* **********************createXLSHeaderFooter factory */
	/**
	 * @return customized ExcelHeaderFooter
	 */

	private ExcelHeaderFooter createXLSHeaderFooter() {
		ExcelHeaderFooter xlshf;
		xlshf = new ExcelHeaderFooter();
		xlshf.cb = this.cb;
		xlshf.pl = this.pl;
		xlshf.headerMargin = this.headerMargin;
		xlshf.footerMargin = this.footerMargin;
		xlshf.fileName = this.xlsFileName;
		xlshf.filePath = this.xlsFilePath;
		xlshf.sheetName = "Unknown String";
		// The sheet name falls back to "Unknown String" when currentTab is outside sheetVector.
		if (sheetVector != null && currentTab < sheetVector.size()) {
			SheetInfo thesheet = sheetVector.get(currentTab);
			xlshf.sheetName = thesheet.sn;
		}
		return xlshf;
	}

	/* **********************setPaper********************* */
	/**
	 * @param ps Paper size, corresponding to ExcelPaperSize id
	 * @param landscape
	 */

	public void setPaper(int ps, boolean landscape, int fitPagesWide, int fitPagesHigh) {
		// For paper ids 9 and 10, the sheet scale drops to the paper scale only when it is larger
		// and no fit-to-page is set. Other papers always take the paper scale.
		ExcelPaperSize paperSize;
		paperSize = new ExcelPaperSize();
		paperSize.setPaper(ps, landscape, iscale);
		double pScale;
		pScale = paperSize.getPscale();

		/*
			 * For paper sizes 9 and 10 keep the sheet scale unless it is larger
			 * than the paper scale and no fit to page is requested.
			 */
		if (ps == 9 || ps == 10) {
			if (iscale > pScale && fitPagesWide <= 0 && fitPagesHigh <= 0) {
				iscale = pScale;
			}
		} else {
			iscale = pScale;
		}

		pl.Width = paperSize.getWidth();
		pl.Height = paperSize.getHeight();
		pl.setParsedPageHeight(pl.Height);
		pl.setParsedPageWidth(pl.Width);
	}

	/* **********************printerSetUp********************* */
	/**
	 * @param p, the point pointer
	 */
	public void printerSetup(int p) {
		int flags, pt, iFitWidth, iFitHeight, copies;
		// Applies the first SETUP record of a sheet; later ones return here.
		if (setPrinterSettings == false)
			return; // These setting need to be set for a new sheet

		flags = s_book.getShort(p + 10);
		pt = 1;

		boolean landscape = false;
		fComment = false;

		// Bit 0x0001 picks the page order unless the settings force one.
		if (DOSettings.sheetPageOrder == 0) {
			if ((flags & 0x0001) == 0)
				tablep.pageOrder = 1;
			else
				tablep.pageOrder = 2;
		}

		iFitWidth = s_book.getShort(p + 6);
		iFitHeight = s_book.getShort(p + 8);
		// Paper size, orientation and scale are read only when bit 0x0004 is clear; landscape is
		// bit 0x0002 clear. Scale is a percentage, so 85 gives 0.85.
		if ((flags & 0x0004) == 0) { // if we can use the printer setup
			pt = s_book.getShort(p);
			landscape = (((flags & 0x0002) == 0) ? true : false);
			Log.logPrintf(debug(2), "\t Page setup paper=%d landscape=%x\n", pt,
					landscape ? 1 : 0);
			iscale = s_book.getShort(p + 2) / 100.0;
			tablep.parsedScale = iscale; // store the actual value
		}
		// Fit-to-page counts apply only when WSBOOL asked for them. A non-zero fit height also
		// drops the row page breaks.
		if (WsBoolFitToPage == false) { // Check WsBoolFitToPage not requested.
			iFitWidth = 0;
			iFitHeight = 0;
		} else if (iFitHeight != 0) // Dump page break info if rows aren't
									// restricted to single page
		{
			// disregard the page breaks because the printer wants the table
			// to fit in one page.
			tablep.rowPageBreaks = null;
		}
		setPaper(pt, landscape, iFitWidth, iFitHeight);

		// A table scale from the settings caps the sheet scale.
		if (((int) (iscale * 100)) != 100 || tablep.scale > 0) {
			if (tablep.scale != 0 && tablep.scale < iscale)
				iscale = tablep.scale;
			Log.logPrintf(1,"!!!Warning: scale factor(%1.2f) applied!\n",iscale);
		}

		Log.logPrintf(debug(2), "scale factor = %f\n", iscale);
		tablep.setFitPagesWide(iFitWidth);
		tablep.setFitPagesHigh(iFitHeight);

		Log.logPrintf(debug(2), "\t fit pages = %d, fit height = %d\n", iFitWidth,
				iFitHeight);

		/* Header and footer margins in inches */
		headerMargin = s_book.getDouble(p + 16);
		footerMargin = s_book.getDouble(p + 24);
		// Header and footer margins are inches stored in twips, so 0.5 gives 720.
		pl.setHFTopMargin((int) (headerMargin * 1440));
		pl.setHFbottomMargin((int) (footerMargin * 1440));

		pl.setHFLeftMargin((int) (defHFLRMargin * 1440));
		pl.setHFRightMargin((int) (defHFLRMargin * 1440));

		/* Number of copies to print */
		copies = s_book.getShort(p + 32);
		Log.logPrintf(debug(2), "\t copies = %d\n", copies);
	}

	/**
	 * This decodes an RK value with the same layout as scan. Integer forms keep their sign, e.g.
	 * rk -6 decodes to -2.
	 */
	private double rk2double(int rk) {
		double dval;
		long llval, val;
		int tt = rk & 3; /* the type of the value in the low 2 bits */
		llval = 0;
		val = (rk >> 2); /* cast the 32 bits before moving to 64 bits */
		switch (tt) {
		case 0: // float 4 byte
		case 1: // float divided by 100
			llval = val << 34;
			dval = Double.longBitsToDouble(llval);
			if (tt == 1)
				dval = dval / 100;
			break;

		case 2: // the integer value in the remaining 30 bits
			dval = (double) val;
			break;

		default:
			/*
			 * integer in the remaining 30 bits divided by 100
			 */
			dval = val / 100.0;
			break;
		}
		return dval;
	}

	/* lookup for number */
	private String rk2str(int rk, int ixfe) {
		// Also sets cellType and cellColor for the cell about to be emitted.
		double dval = rk2double(rk);
		currentNumber = new ExcelNumberFormat(pxf, getPifmt(), dval, ixfe, null);
		currentNumber.setGeneralCount(getColWidth(colOut + 1), defCharWidth);
		String ans = currentNumber.dvalToString();
		cellType = currentNumber.nCellType;
		cellColor = currentNumber.nCellColor;
		return ans;
	}

	/* lookup for number */
	public String double2str(double dval, int ixfe) {

		currentNumber = new ExcelNumberFormat(pxf, getPifmt(), dval, ixfe, null);
		currentNumber.setGeneralCount(getColWidth(colOut + 1), defCharWidth);
		String ans = currentNumber.dvalToString();
		cellType = currentNumber.nCellType;
		cellColor = currentNumber.nCellColor;
		return ans;
	}

	/**
	 * Records a cell during scan: it extends the used range unless empty is set, tracks
	 * center-across-selection runs, and stores numeric values for charts. Text that doesn't parse
	 * as a number is not stored.
	 */
	private void maxCell(int r, int c, String vs, int xpid,
			boolean empty) {
		if (empty == false) {
			if (r > lastRowWithContent)
				lastRowWithContent = r;
			if (c > lastColWithContent)
				lastColWithContent = c;
		}

		ParseXlsXF.XFProperties xp = pxf.getProp(xpid, null);
		if (xp.alig == 6) {// handle center across selection
			// A run continues only while each next cell is on the same row, directly right of the
			// run's last cell, and carries no value. Otherwise a new run starts at this cell.
			if ((currentCas != null && (currentCas.rf != r || currentCas.cl != c - 1))
					|| (vs != null && empty == false)) {
				casStart = false;
			}
			/* add to legacy structure */
			if (casStart == false) {
				currentCas = new casBox();
				currentCas.rf = r;
				currentCas.cf = c;
				currentCas.cl = c;
				if (casList == null) {
					casList = new Vector<casBox>();
				}
				casList.add(currentCas);
				casStart = true;
			} else {
				if (currentCas != null)
					currentCas.update(c);
			}
		} else {
			casStart = false;
		}

		if (vs == null)
			return;

		// Rows are added 100 at a time when r lies past the end of the list.
		if (r > cellValue.size()) {
			int count = cellValue.size();
			for (int i = count; i < count + 100; i++) {
				cellValue.add(i, new RowData());
			}
		}

		double dval;
		try {
			dval = Double.valueOf(vs.trim()).doubleValue();
			if (dval < cellMin)
				cellMin = dval;
			if (dval > cellMax)
				cellMax = dval;
			cellValue.get(r).setRowDataAt(c, dval);
		} catch (NumberFormatException nfe) {
			Log.logPrintf(debug(2), "%s Not a number, skip\n", vs);
		}
	}

	/**
	 * True when the XF resolves a fill or pattern colour or has any border; -1 means no XF.
	 */
	private boolean cellFormatted(int ixfeInd) {
		boolean rv = false;
		if (ixfeInd != -1) {
			ParseXlsXF.XFProperties xp = pxf.getProp(ixfeInd, null);
			if (xlsColor.backgroundIndex(xp.xficvBack, -1) != -1) { 
				//has a filled background
				rv = true;				
			}			
			if (xlsColor.foregroundIndex(xp.xficvFore, -1) != -1) {
				rv = true;
			}	
			if(xp.bf != 0){ // If any border set.
				rv = true;
			}
		}
		return rv;
	}
 
	/**
	 * Missing rows get the default height. Stored heights lose defBorderWidth once, and
	 * rowAdjusted prevents a second subtraction on a later call.
	 */
	private void adjustRowHeight() {
		if(myRow == null)
			return;

		for (int r = 0; r < myRow.length; r++) {
			if (myRow[r] == null) {
				myRow[r] = new xlsRow();
				myRow[r].rowHeights = defRowHeight;
				myRow[r].rowAdjusted = true;
			} else if (myRow[r].rowAdjusted == false && myRow[r].rowHeights > 0) {
				myRow[r].rowHeights -= defBorderWidth;
				myRow[r].rowAdjusted = true;
			}
		}
	}

	/* **********************send Cell********************* */
	/**
	 * @param r, row
	 * @param c, column
	 */
	void sendCell(int r, int c, Object val, int ixfe) {
		ParseXlsXF.XFProperties xp = pxf.getProp(ixfe, null);
		// Outside the print area, only a cell continuing a center-across-selection run is opened,
		// as an empty no-wrap cell of its own width. Anything else is dropped and ends the run.
		if (r > pRowL || c > pColL || r < pRowF || c < pColF) {
			/* Outside the print area: only continue a center across selection cell */
			if (cellp != null && cellCAS && (cellp.textMode & 0x40) > 0 && ixfe != -1
					&& xp.alig == 6) {
				cellClose();

				cellp = new CellProperties();
				cellp.width = getColWidth(c);
				cellp.height = getRowHeight(r);

				cellp.textMode |= 0x40;
				cellp.textMode |= 2; // no wrap
				cb.cellStart(cellp);
				cell_open = true;
				return;
			}
			cellCAS = false;
			return;
		}
		cellCAS = false;

		MergeBox mb = findMerge(r, c);
		if (mb != null) {
			if (mb.horizontal) {
				// In a horizontal merge, the top-left cell's value and XF are stashed and nothing
				// is emitted. Cells inside the range are swallowed. The cell at the right end of
				// the first row then emits the merged cell at column cf, with the stashed value
				// and XF, and its own XF becomes lastIxfe.
				if (c == mb.cf && r == mb.rf) {
					mb.firstIxfe = ixfe;
					mb.lastIxfe = ixfe;
					mb.cellContent = val;
					return;
				} else if (c < mb.cl) {
					if (r != mb.rf) { /*
														 * initialize colIxfe
														 * for read ixfe
														 * property array in
														 * function cellClose
														 */
						colIxfe[c] = ixfe;
					}
					return;
				} else {
					if (c == mb.cl && r == mb.rf) { /* handle merged cells */
						val = mb.cellContent; /* get left cell content */
						mb.lastIxfe = ixfe;
						ixfe = mb.firstIxfe;
						c = mb.cf;
					}
				}
			}
		} else {
			if (myCol != null && c < myCol.length) {
				xlsCol acol = myCol[c];
				// Hidden columns emit nothing unless the cell is center-across-selection.
				if (acol != null && acol.hiddenFlag) {
					if (xp.alig != 6) // for CAS
						return;
				}
			}
		}

		createCell(r, c, new Integer(ixfe), null, -1 /* ordinary, unknown type */);
		cellText(val, ixfe);
	}

	@Override
	boolean setManualSetHeight(int r) {
		// Assumes every slot below myRow.length holds a row object.
		if (r < myRow.length)
			return myRow[r].manualSet;
		else
			return false;
	}

	@Override
	double getColWidth(int c) {
		// Hidden columns are 0 wide, and unknown or non-positive widths fall back to defColWidth.
		// All widths are scaled by iscale.
		if ((myCol == null) || (c >= myCol.length) || (myCol[c] == null))
			return defColWidth * iscale;

		if (myCol[c].hiddenFlag)
			return 0;

		double w = myCol[c].colWidths;
		if (w > 0)
			return w * iscale;
		else
			return defColWidth * iscale;
	}

	String getColName(int column) {
		String columnName = "";
		return columnName;
	}

	@Override
	double getRowHeight(int r) {
		// Hidden rows are 0 tall. Rows without data use the default height, plus the border width
		// on an empty sheet with a print area and no fit-to-page. All heights are scaled by
		// iscale.
		if ((myRow == null) || (r >= myRow.length) || (myRow[r] == null)) {
			if (lastRowWithContent == 0 && WsBoolFitToPage == false
					&& pRowL != 0) {
				return (defRowHeight + defBorderWidth) * iscale;
			} else
				return defRowHeight * iscale;
		}

		if (myRow[r].hiddenFlag)
			return 0;

		double h = 0;
		if (r < myRow.length)
			h = myRow[r].rowHeights;

		if (h > 0)
			return h * iscale;
		else
			return defRowHeight * iscale;
	}

	@Override
	boolean getThickTop() {
		return false;
	}

	@Override
	boolean getThickBot() {
		return false;
	}

	@Override
	boolean getCustomHeight() {
		return false;
	}

	/* **********************cellOpen********************* */
	/**
	 * 
	 * @param obj
	 *            : ixfe index to backing
	 */
	@Override
	void cellOpen(int r, int c,  Object obj,
			CTXf notUsed, int cellColor) {
		int ixfe = 0; /* index to backing */

		// The XF comes from the cell, else from the column, else from a formatted row.
		if (obj != null && obj instanceof Integer) {
			ixfe = ((Integer) obj).intValue();
		} else {
			/* Use the column's ixfe or formatted row */
			if (myCol != null && colOut < myCol.length
					&& myCol[colOut] != null) {
				ixfe = myCol[colOut].ixfe;
			} else if (myRow != null && rowOut < myRow.length
					&& myRow[rowOut] != null
					&& myRow[rowOut].rowFormatted == true) {
				ixfe = myRow[rowOut].cellIxfe;
			}
		}

		double width = getColWidth(colOut);
		double height = getRowHeight(rowOut);
		MergeBox mb = findMerge(rowOut, colOut);
		cellp = new CellProperties();
		cellp.height = height;
		// The first cell of a center-across run gets the summed width of the run's columns.
		if (casList != null) {
			for (int casid = 0; casid < casList.size(); casid++) {
				casBox casB = casList.get(casid);
				if (r == casB.rf && c == casB.cf) {
					double casWidth = 0.0;
					for (int i = casB.cf; i <= casB.cl; i++) {
						casWidth += getColWidth(i);
					}
					cellp.casWidth = casWidth;
					break;
				}
			}
		}

		pp = new ParagraphProperties();
		if (cellType != 0 && (cellType & 0x10) <= 0)
			pp.countSpace = true; // White space is not a character.

		if (mb != null) {// cell is part of a merge range
			// A merge spans the sum of its column widths only when it has content or its last
			// column carries an XF; otherwise its width is 0.
			width = 0;
			/*
				 * Include column width if the indexed column has content, or
				 * has property
				 */
			if (mb.cellContent != null
					|| (mb.cellContent == null && colIxfe.length > mb.cl && colIxfe[mb.cl] != 0)) {
				for (int i = mb.cf; i <= mb.cl; i++) {
					width += getColWidth(i);
				}
			}
			cellp.width = width;

			cellp.mergeID = mb.mergeID;

			if (mb.horizontal) {
				cellProp(mb.firstIxfe);
				ParseXlsXF.XFProperties bxp = pxf.getProp(ixfe, null);
				ParseXlsXF.XFProperties bxpl = pxf.getProp(mb.lastIxfe, null);
				// Border indices are 0 top, 1 left, 2 bottom, 3 right. The merge's right border
				// takes the heavier type of the first and last cell's right borders.
				if (bxp.bf != 0) {
					if (bxpl.borders[3].type > bxp.borders[3].type)
						cellp.borders.copyBorderProperties(3, bxpl.borders[3]);
					else
						cellp.borders.copyBorderProperties(3, bxp.borders[3]);
				}
				if (pGrid && mb.cl == pColL) {
					cellp.borders.setType(3, borderType(cellp.borders.getType(3),
							1));
					cellp.borders.setWidth(3, 3.6);
				}
			} else { /* vertical */
				cellProp(ixfe);
			}

			cellp.textMode |= 0x0004; /* merged cell. Don't modifie align */
			ParseXlsXF.XFProperties xp = pxf.getProp(ixfe, null);

			// A multi-row merge reports its summed row height and whether this row is the top, a
			// middle or the bottom of the range.
			if (mb.rf != mb.rl) {
				/* Sum of row heights to get the height */
				height = 0;
				for (int i = mb.rf; i <= mb.rl; i++) {
					height += getRowHeight(i);
				}
				tablep.merges[cellp.mergeID].originHeight = height;

				Log.logPrintf(debug(2), "mergeID = %d, r = %d, c = %d\n", mb.mergeID,
						rowOut, colOut);
				Log.logPrintf(debug(2), "rf = %d, rl = %d\n", mb.rf, mb.rl);
				Log.logPrintf(debug(2), "height = %f, width = %f\n", height, width);
				if (rowOut == mb.rf) {
					cellp.mergePosition = 1; /* top */
					cellp.vertAlign = xp.xfAlcV; /* Vertical alignment */
					Log.logPrintf(debug(2), "aligV = %d\n", xp.xfAlcV);
				} else {
					if (rowOut == mb.rl) {
						cellp.mergePosition = 3; /* bottom */
					} else if (rowOut > mb.rf && rowOut < mb.rl) {
						cellp.mergePosition = 2; /* center */
					}
				}
			}

			/* fill in blank xfe for hidden column to have the style drawn */
			if (colOut < mb.cl) {
				// Columns covered by the merge get placeholder cells carrying the top, left and
				// bottom borders, and their colIxfe slots take this XF.
				for (int ii = colOut; ii <= mb.cl; ii++) {
					CellProperties dummyc = new CellProperties();
					for (int i = 0; i < 3; i++)
						dummyc.borders.copyBorderProperties(i, cellp.borders, i);

					double widthDummy = getColWidth(ii);
					dummyc.mergeChildWidth = widthDummy;
					cb.cellStart(dummyc);
					cb.cellEnd();

					if (ii < colIxfe.length)
						colIxfe[ii] = ixfe;
				}
			}

			cb.cellStart(cellp);
			cell_open = true;

			// Set the Merged box to be opend with current cell adding later.
			if (cellp.mergePosition == 1) { // Top
				tablep.merges[cellp.mergeID].status = 102;
			} else if (cellp.mergePosition == 2) { // Middle
				tablep.merges[cellp.mergeID].status = 101;
			} else if (cellp.mergePosition == 3) { // Bottom
				tablep.merges[cellp.mergeID].status = 103;
			}
			// Output continues after the merge's last column.
			colOut = mb.cl;
		} else { /* Merge range == null */
			cellp.width = width;
			cellProp(ixfe);
			cb.cellStart(cellp); /* Start the cell */
			cell_open = true;
		}
		// colIxfe keeps the last XF emitted in each column; cellProp reads it as the cell above.
		if (colOut < colIxfe.length)
			colIxfe[colOut] = ixfe;
	}

	private void scaleFont(double i) {
		if (textPropsList == null)
			return;
		for (int k = 0; k < textPropsList.size(); k++) {
			textProps = textPropsList.get(k);
			textProps.halfPoints = ZMath.round(textProps.halfPoints * i);
			cc.setFont(textProps);
		}
	}
	
	/**
	 * Emits a cell's text as one paragraph. textPropsList must be non-null. The font is the XF's
	 * when its index is in range, else font 0.
	 */
	private void cellText(Object val, int ixfe) {
		if (val == null)
			return;
		pp.variableLineHeight = true;
		pp.height = 0;
		pp.setLeftIndent(30); /*
								 * Set default indentation. Will change later if
								 * there is alignment defined in ixfe backing
								 */
		pp.setRightIndent(30);
		Log.logPrintf(debug(2), ">Para\n");
		Log.shiftIndent(2, 4);

		/* Extract the textProps that belongs to a text box for alignment */
		textProps = new TextProperties(textPropsList.get(0));

		ParseXlsXF.XFProperties xp;

		if (ixfe != -1) {
			xp = pxf.getProp(ixfe, null);
			pp.justification = xp.alig;
			// Fill alignment becomes right for numbers and left for text, and
			// center-across-selection becomes centered. String cells are always left-aligned.
			if (xp.alig == 7) {
				if (cellType != 0 && ((cellType & 0x10) <= 0))
					pp.justification = 2; // Justify right
				else
					pp.justification = 0;
			} else if (xp.alig == 6) {
				pp.justification = 1;
			}

			// is a string
			if (cellType == 4) {
				pp.justification = 0;
			}

			if (xp.ifnt - 1 < textPropsList.size() && xp.ifnt > 0)
				textProps = new TextProperties(textPropsList
						.get(xp.ifnt));

			Log.logPrintf(debug(2), "cell proper row = %d, col=%d, ifnt = 0x%x italic = 0x%x\n",
					rowOut, colOut, xp.ifnt, pp.justification);
		}
		Log.logPrintf(debug(2), ">Para\n");
		Log.shiftIndent(2, 4);
		/* set the font color and draw */
		Log.logPrintf(debug(2), "font size = %d\n",textProps.halfPoints);
		Log.logPrintf(debug(2), "font color = 0x%x, cell color= 0x%x\n", textProps.rgb,
				cellp.fillProps.foregroundColor);

		// Handle Cell number format colors, default to -1 for text
		if (cellColor != -1)
			textProps.rgb = xlsColor.colorIndex(cellColor, -1); /*
																 * Grab format
																 * color from
																 * the class
																 */
		
		/* For alignment of cell values which are numeric */
		if(cellType != 0)
			textProps.isExcelNumberFormat = true;
		
		cc.setFont(textProps);
		cb.paragraphStart(pp);
		if (val instanceof xlsTxo)
			sendXlsTxo((xlsTxo) val, textProps, true);
		else if (val instanceof String) {
			Log.logPrintf(debug(2), "celltext [%s]\n", (String) val);
			cb.processText((String) val, textProps);
		}
		cb.paragraphEnd();
		Log.shiftIndent(2, -4);
		Log.shiftIndent(2, -4);

		row_empty = false;
	}

	private int debug(int f) {
		// Returns log level 2 when any bit of f is set in debugFlags, else 0.
		if ((f & debugFlags) != 0)
			return 2;
		return 0;
	}

	/*------------------------------------------------
		 -------------------------Graphic Object
		  -----------------------------------------------*/

	/* only register text */
	public void updateTextCount() {
		// Moves to the next text object, taking its vertical alignment and clearing the text
		// margins.
		if (txoVector == null)
			return;
		if (TextInd >= txoVector.size())
			return;

		xlsTxo myText = txoVector.get(TextInd);

		myShape.drawing.textAlign = myText.vertical;

		/* Reset the text margins */
		myShape.drawing.dxTextLeft = myShape.drawing.dxTextRight = myShape.drawing.dyTextTop = myShape.drawing.dyTextBottom = 0;

		TextInd++;
	}

	public void updateGOLocation(boolean ischild) {
		/* use pl and use bp.getPoint() to set the location */
		if (graphicObjectList == null)
			return;
		if (GOInd >= graphicObjectList.size())
			return;
		GraphicObject myGO = graphicObjectList.get(GOInd);
		// GOInd advances only when the location is accepted, so a rejected rectangle is retried on
		// the next call. currentRect must be set.
		if (myGO.setLocation(currentRect.left, currentRect.right,
				currentRect.top, currentRect.bottom, false, false, 1.0)) {
			GOInd++;
		}
	}

	private void setGraphicData(GraphicObject myGO) {
		// Fills each series' values from cellValue once per object. Column references read down
		// the rows; row references read across the columns, skipping hidden ones. Values past
		// valueArray's length are dropped, and references with mdTopLt 2 are skipped.
		if (myGO.valueSet)
			return;

		if (myGO.goChartVector != null && myGO.goChartVector.size() > 0) {
			for (int chartid = 0; chartid < myGO.goChartVector.size(); chartid++) {
				GOChart tchart = myGO.goChartVector.get(chartid);
				for (int sInd = 0; sInd < tchart.gocSeriesVector.size(); sInd++) {
					GOSeries aseries = tchart.gocSeriesVector
							.get(sInd);
					int index = 0;
					if (aseries.valueRowColVector != null
							&& aseries.valueRowColVector.size() > 0) {
						if (aseries.valueArray == null)
							aseries.valueArray = new double[aseries.cValx];
						for (int iVector = 0; iVector < aseries.valueRowColVector
								.size(); iVector++) {
							GOPos tempP = aseries.valueRowColVector
									.get(iVector);
							if (tempP == null || tempP.mdTopLt == 2)
								continue;
							if (tempP.x1 == tempP.x2) {// column
								for (int rx = tempP.y1; rx <= tempP.y2; rx++) {
									if (index <= aseries.valueArray.length - 1) {
										aseries.valueArray[index] = cellValue.get(rx).RowDataAt(tempP.x1);
										index++;
									}
								}
							} else if (tempP.y1 == tempP.y2) {// row
								for (int rx = tempP.x1; rx <= tempP.x2; rx++) {
									// Only get through the column if the column
									// is visible
									if ((myCol != null && myCol[rx] != null && myCol[rx].hiddenFlag))
										continue;
									if (index <= aseries.valueArray.length - 1) {
										aseries.valueArray[index] = cellValue.get(tempP.y1).RowDataAt(rx);
										index++;
									}
								}
							}
						}
					}
				}
			}
		}
	}

	public boolean checkTextPrintable(int num) {
		boolean rvalue = true;
		if (txoVector == null)
			return false;
		if (num >= txoVector.size())
			return false;
		Log.logPrintf(2, "XLS check text box is commont or not = %d\n", num);
		xlsTxo myText = txoVector.get(num);
		if (myText.showText == false)
			rvalue = false;
		return rvalue;
	}

	public void flushText() {
		// Draws the text object last registered by updateTextCount; hidden comments are skipped.
		Log.logPrintf(2, "XLS draw text object number = %d\n", TextInd - 1);
		if (txoVector == null)
			return;
		if (TextInd - 1 < 0)
			return;
		if (TextInd - 1 >= txoVector.size())
			return;
		xlsTxo myText = txoVector.get(TextInd - 1);
		if (myText.showText == false)
			return;
		ParagraphProperties ctp = new ParagraphProperties();
		ctp.variableLineHeight = true;

		ctp.justification = myText.horizontal;
		cb.paragraphStart(ctp);
		TextProperties myTextProps = textPropsList
				.get(myText.txoIfnt);
		sendXlsTxo(myText, myTextProps, false);
		cb.paragraphEnd();
		return;
	}

	private void sendXlsTxo(xlsTxo myText, TextProperties ffp,
			boolean isCellText) {
		Log.logPrintf(debug(2), "sendXlsTxo text = %s\n", myText.txoText);
		// Without runs, the whole text uses ffp. With runs, run i covers charInd[i] up to
		// charInd[i+1], so charInd {0,5} splits "HelloWorld" into "Hello" and "World". A run whose
		// font index is out of range reuses the last valid run's font, and for cell text the first
		// run keeps the cell font.
		if (myText.ifntInd == null) {
			cb.processText(myText.txoText, ffp);
		} else {
			if (myText.ifntInd.length > 1) {
				int lastFont = 0; /* index to font list */
				String subs;
				for (int i = 0; i < myText.ifntInd.length; i++) {
					subs = null;
					if (myText.ifntInd[i] <= textPropsList.size()
							&& myText.ifntInd[i] >= 0)
						lastFont = i;

					textProps = textPropsList
							.get(myText.ifntInd[lastFont]);

					if (i == 0 && isCellText)
						textProps = ffp;

					if (i + 1 < myText.charInd.length
							&& myText.charInd[i] < myText.txoText.length()
							&& myText.charInd[i + 1] < myText.txoText.length())
						subs = myText.txoText.substring(
								myText.charInd[i], myText.charInd[i + 1]);
					else if (i < myText.charInd.length
							&& myText.charInd[i] < myText.txoText.length())
						subs = myText.txoText
								.substring(myText.charInd[i]);
					else
						subs = "";
					cb.processText(subs, textProps);
					if (i + 1 >= myText.charInd.length)
						break;
				}
			} else {
				cb.processText(myText.txoText, ffp);
			}
		}
		return;
	}

	/**
	 * color and type is not supported draw a rectangle around where the chart
	 * should be
	 */
	private void drawBoundingRectangle(GraphicObject myGO) {
		// With showMissingBox off, an invisible rectangle keeps the space reserved. Otherwise the
		// rectangle carries a message and is crossed by two lines, the second flipped vertically.
		// The final drawingItemEnd closes whichever item is still open.
		myGO.goGroup.appScale = iscale;
		cb.drawingGroupStart(myGO.goGroup);
		DrawingProperties dp = new DrawingProperties();
		dp.shapeType = 1;// msosptRectangle
		dp.setLeft(myGO.goLeft);
		dp.setRight(myGO.goRight);
		dp.setTop(myGO.goTop);
		dp.setBottom(myGO.goBottom);
		Log.logPrintf(debug(2), "drawBoundingRectangle: draw item, left = %d, top = %d, right = %d, bottom = %d\n"
				, dp.getLeft(), dp.getTop(), dp.getRight(), dp.getBottom());

		if(DOSettings.showMissingBox == false){
			dp.line.noLine = true;
			if (dp.fillProps != null) {
				dp.fillProps.fillEnabled = false;
			}			
			cb.drawingItemStart(new DrawingItem(dp));
		}else{
			dp.line.noLine = false;
			cb.drawingItemStart(new DrawingItem(dp));	

			// Create text box for the Chart type
			ParagraphProperties ctp = new ParagraphProperties();
			cb.paragraphStart(ctp);
			textProps = new TextProperties(textPropsList.get(0));
			textProps.rgb = (255);
			String chartText;
			String text;
			if (myGO.currentChart == null)
				chartText = "(no current chart)";
			else
				chartText = myGO.currentChart.gocType.chartType.toString();			
			text = "Chart type: " + chartText + " is not supported.";
			cb.processText(text, textProps);
			cb.paragraphEnd();		
			cb.drawingItemEnd();

			//Diagonal lines
			dp = new DrawingProperties(dp);
			dp.shapeType = 20; // line
			cb.drawingItemStart(new DrawingItem(dp));
			cb.drawingItemEnd();

			dp = new DrawingProperties(dp);
			dp.flipV = true;
			cb.drawingItemStart(new DrawingItem(dp));	
		}
		cb.drawingItemEnd();
		cb.drawingGroupEnd();
	}

	public void drawGO() {
		// Draws the object at currentGO and advances. An object with no group returns without
		// advancing. One 1 twip or less in either size is skipped, and an unsupported chart is
		// drawn as a placeholder.
		Log.logPrintf(2, "XLS draw graphic object number = %d\n", currentGO);
		if (graphicObjectList == null)
			return;
		if (currentGO >= graphicObjectList.size())
			return;
		GraphicObject myGO = graphicObjectList.get(currentGO);
		if (myGO.goGroup == null) { /* chart is empty */
			return;
		}
		if (myGO.goBottom - myGO.goTop <= 1
				|| myGO.goRight - myGO.goLeft <= 1) {
			currentGO++;
			return;
		}
		
		setGraphicData(myGO);
		
		myGO.fontScale = iscale;
		
		//Convert the chart data to something we can draw (DrawingProperties)
		myGO.convert(null);
		
		if (myGO.notSupported) {
			Log.logPrintf(2, "Chart not supportted. \n");
			drawBoundingRectangle(myGO);
			currentGO++;
			return;
		}
				
		// Nesting: the object group, a chart group for the drawn items, then text, legend and data
		// table, before the object group is closed.
		myGO.goGroup.appScale = 1;
		cb.drawingGroupStart(myGO.goGroup);
		GroupProperties chartgroup = myGO.goGroup.createFakeChartGroup(myGO.fNeedZorder);
		cb.drawingGroupStart(chartgroup);
		drawGOGraphic(myGO.drawingObjectList, myGO);						
		cb.drawingGroupEnd(); // chart Group

		drawGOText(myGO.textList, myGO);

		//Draw the Legend Group
		if (myGO.goLegend != null) {
			GOLegend legend = myGO.goLegend;
			legend.legendGroup.appScale = 1;
			cb.drawingGroupStart(legend.legendGroup);
			drawGOGraphic(legend.itemList, myGO);						

			//Draw the Text in the Legend
			drawGOText(legend.textList, myGO);
			cb.drawingGroupEnd(); // Legend Group
		}
		
		//Draw the Table
		if (myGO.goTable != null) {
			DrawingProperties dp = new DrawingProperties();
			if (myGO.goTable.offset1Pos == null)
				myGO.goTable.offset1Pos = new GOPos(myGO.plotFrame.pos);
			// The data table starts at the bottom of the plot frame.
			myGO.goTable.offset1Pos.y1 = myGO.plotFrame.pos.y2;
			dp.setLeft(myGO.goTable.offset1Pos.x1);
			dp.setRight(myGO.goTable.offset1Pos.x2);
			dp.setTop(myGO.goTable.offset1Pos.y1);
			dp.setBottom(myGO.goTable.offset1Pos.y2);
			dp.shapeType = 202; // msosptTextBox
			dp.line.noLine = true;
			dp.fillProps.fillEnabled = false;
			Log.logPrintf(debug(2), "drawGOTable: draw text, left = %d, top = %d, right = %d, bottom = %d\n"
							, dp.getLeft(), dp.getTop(), dp.getRight(), dp.getBottom());
			cb.drawingItemStart(new DrawingItem(dp));
			myGO.goTable.drawTable(iscale);
			cb.drawingItemEnd();
		}

		cb.drawingGroupEnd(); // Graphic Group
		currentGO++;
	}

	private void drawGOGraphic(Vector<GODrawingItem> graphiclist, GraphicObject thego) {
		if (graphiclist != null) {
			for (int j = 0; j < graphiclist.size(); j++) {
				GODrawingItem gdi = graphiclist.get(j);
				DrawingProperties dp = gdi.gdp;
				Log.logPrintf(debug(2), "drawGO: draw item, left = %d, top = %d, right = %d, bottom = %d\n"
								, dp.getLeft(), dp.getTop(), dp.getRight(), dp.getBottom());
				Log.logPrintf(debug(2), "drawGO: draw item, type = %d, number = %d\n",
						dp.shapeType, j);
				// Items are clamped to the object's bounds with at least one unit of height.
				// Images are converted whether or not they lie inside the frame; other items are
				// drawn only inside it.
				if (dp.getTop() < thego.goTop)
					dp.setTop( thego.goTop);
				if (dp.getBottom() > thego.goBottom)
					dp.setBottom( thego.goBottom);
				if (dp.getLeft() < thego.goLeft)
					dp.setLeft( thego.goLeft);
				if (dp.getRight() > thego.goRight)
					dp.setRight( thego.goRight);
				if (dp.getTop() >= dp.getBottom())
					dp.setBottom(dp.getTop() + 1);
				/*
					 * for image
					 */
				if (gdi.gsp != null && gdi.gsp.buf != null) {
					/* convert image */
					WBFStream blipstream = new WBFStreamBuffer(gdi.gsp.buf);
					Blip blip = new Blip(blipstream, this.cb, 0);
					blip.convert(dp, null, null);
				}

				/* Ignore items outside the chart frame */
				
				else if (thego.insideChartFrame(dp)) { /*
																 * Draw graphic
																 * inside the
																 * frame
																 */
					cb.drawingItemStart(new DrawingItem(dp));
					cb.drawingItemEnd();
				} else {
					Log.logPrintf(2, "!!! Skipping invalid chart item TLBR=%d/%d/%d/%d\n",
							dp.getTop(), dp.getLeft(), dp.getBottom(), dp
									.getRight());
				}
			}
		}
	}

	private void drawGOText(Vector<GOText> textlist, GraphicObject thego) {
		if (textlist != null) {
			for (int j = 0; j < textlist.size(); j++) {
				GOText got = textlist.get(j);
				DrawingProperties dp = thego.getTextDP(got);
				if (dp.getTop() < thego.goTop)
					dp.setTop(thego.goTop);
				if (dp.getBottom() > thego.goBottom)
					dp.setBottom(thego.goBottom);
				if (dp.getLeft() < thego.goLeft)
					dp.setLeft(thego.goLeft);
				if (dp.getRight() > thego.goRight)
					dp.setRight(thego.goRight);
				if (dp.getTop() > dp.getBottom())
					dp.setBottom(dp.getTop() + 1);
				Log.logPrintf(debug(2), "drawGOText: draw text, left = %d, top = %d, right = %d, bottom = %d\n"
								, dp.getLeft(), dp.getTop(), dp.getRight(), dp.getBottom());
				Log.logPrintf(debug(2), "text = %s\n", got.textString);
				if (thego.insideChartFrame(dp)) { /* only text within the chart */
					cb.drawingItemStart(new DrawingItem(dp));
					ParagraphProperties ctp = new ParagraphProperties();
					ctp.variableLineHeight = true;
					ctp.justification = got.at;
					Log.logPrintf(debug(2), ">Para [drawGO]\n");
					Log.shiftIndent(2, 4);
					cb.paragraphStart(ctp);

					textProps = got.getFont();
					// Font order: the text's own, then the workbook font at ifnt, then the
					// object's default.
					if (textProps == null) {
						if (got.ifnt >= 0 && got.ifnt <= textPropsList.size())
							textProps = new TextProperties(textPropsList
									.get(got.ifnt));
						else
							/* Default font attribute of the graphic object */
							textProps = thego.getDefaultFont();
					}
					textProps.rgb = got.rgbText;
					Log.logPrintf(debug(2), "[%s]\n", got.textString);
					cb.processText(got.textString, textProps);
					cb.paragraphEnd();
					Log.shiftIndent(2, -4);
					cb.drawingItemEnd();
				}
			}
		}
	}

	/* **************************Drawing************************* */

	public void sendDrawing() {
		// Places the current shape in a margin-relative box from currentRect, which must be set
		// and is cleared afterwards.
		Log.logPrintf(debug(1), "XLS request drawing...\n");
		BoxProperties bp = new BoxProperties();

		// Use the margin for the full file setting
		bp.getPoint().x = bp.setLeftOffset(currentRect.left);
		bp.getPoint().y = bp.setTopOffset(currentRect.top);
		bp.setRightOffset(currentRect.right);
		bp.setBottomOffset(currentRect.bottom);
		bp.xRelativeTo = 1; // relative to margin
		bp.yRelativeTo = 1; // relative to margin

		myShape.drawing.posh = 0;
		myShape.drawing.posv = 0;

		Log.logPrintf(debug(2), ">Box [XLS sendDrawing] LTRB=%d/%d/%d/%d ", bp
				.getLeftOffset(), bp.getTopOffset(), bp.getRightOffset(), bp
				.getBottomOffset());
		Log.logPrintf(debug(2), "rel=%d/%d\n", bp.xRelativeTo, bp.yRelativeTo);

		/* Save box coordinates in DocLayout for floating graphic */
		dl.page.saveX = bp.getPoint().x;
		dl.page.saveY = bp.getPoint().y;
		cb.boxStart(bp);

		Log.logPrintf(debug(2), "    >Shape type=%d blipNum=%d ",
				myShape.drawing.shapeType, myShape.blipNum);
		Log.logPrintf(debug(2), "LTRB=%d/%d/%d/%d\n", myShape.drawing.getLeft(), myShape.drawing.getTop(), myShape.drawing.getRight(), myShape.drawing.getBottom());

		cb.drawingItemStart(new DrawingItem(myShape.drawing));

		cb.boxEnd();

		/* clear current rect data */
		currentRect = null;
	}

	public void scanDrawing(WBFStream stream, int p, int size,
			ShapeProperties prop, int ttype) {
		// The operation is chosen from the record type at offset 2, but only while the buffer is
		// idle. 0xF000 gives 3; 0xF002 gives 4 in scan and 5 in convert; 0xF119 gives 2. All else,
		// and every fragment while the buffer is active, gives 1.
		int type = stream.getShort(p + 2) & 0xFFFF;
		int op = 1;
		if (!bd.active()) {
			if ((type & 0xF000) == 0xF000) {
				if (type == 0xF000) {
					op = 3;
				} else {
					if (type == 0xF002) {
						if (ttype == 0)
							op = 4;
						else
							op = 5;
					} else {
						if (type == 0xF119) {
							op = 2;
						}
					}
				}
			}
		}
		bd.fragment(stream, p, size, op, myShape);
	}

	private int borderType(int inType, int cType) {
		/* The higher index as maximum */
		int rType = Math.max(inType, cType);
		// Combines an existing border type with a requested one; otherwise the larger type wins.
		// An existing 5 gives way to any positive request, and a request of 5 never replaces a
		// non-zero type. Examples: (0,1) gives 1, (3,1) gives 3, (5,1) gives 1, (2,5) gives 2.
		if (inType > 0 && (inType != 5 || cType <= 0)) { /*
																 * for
																 * pre-existing
																 * enclosing
																 * border
																 */
			if (cType == 5)
				return inType;
			return rType;
		}
		return cType;
	}

	private void cellProp(int ixfe) {
		// Fills cellp from the XF: margins, vertical placement, alignment, wrap, fill, grid and
		// inherited borders. Border widths are scaled at the end.
		ParseXlsXF.XFProperties xp = pxf.getProp(ixfe, null);

		double defCellMargin;
		defCellMargin = 30;/* default, same as word */
		TextProperties myTextProps = null;
		cellp.rotation = xp.xfTrot;

		/* Use the total font size based on first font in list */
		if (xp.ifnt - 1 < textPropsList.size() && xp.ifnt > 0) {
			myTextProps = new TextProperties(textPropsList
					.get(xp.ifnt));
			cc.setFont(myTextProps);
			// The default horizontal margin is half a space's width in the cell's font, or 30 when
			// the XF has no usable font.
			defCellMargin = myTextProps.glyphWidthTwips(32);
			defCellMargin = defCellMargin / 2;
		}

		cellp.leftMargin = defCellMargin;
		cellp.rightMargin = defCellMargin;

		if (myTextProps == null) {
			/* parse default text property */
			myTextProps = new TextProperties(textPropsList.get(0));
			cc.setFont(myTextProps);
		}

		int cellTextHeight = (int) (myTextProps.height());
		cellp.vertAlign = xp.xfAlcV;

		double cellH = getRowHeight(rowOut); /*
												 * height for formatting the
												 * cell element
												 */
		MergeBox mb = findMerge(rowOut, colOut);
		if (mb != null) { // In case top left cell has no value but belongs to a
							// MergeBox.
			if (mb.rf != mb.rl) {
				cellH = 0;
				for (int i = mb.rf; i <= mb.rl; i++) {
					cellH += getRowHeight(i);
				}
			}
		}

		if (cellp.vertAlign == 2) {// Bottom alignment
			cellp.bottomMargin = 5;
		} else if (cellp.vertAlign == 0) {// Top alignment
			cellp.topMargin = 30;
		} else if (cellp.vertAlign == 1) {// Center
			// Centered text that doesn't fit within the current margins has the leftover height
			// split evenly. For example, a 300-twip cell with 240-twip text gets 30 at top and
			// bottom; no leftover gives 0.
			if ((cellH - (cellp.topMargin) - (cellp.bottomMargin)
					- cellTextHeight) <= 0) {
				int margin = (int) cellH - cellTextHeight;
				if (margin > 0) {
					cellp.topMargin =
					(cellp.bottomMargin) = margin / 2.0;
				} else {
					cellp.bottomMargin =
					cellp.topMargin = 0;
				}
			}
		} else { // Set to top alignment, if vertAlign is not set.
			cellp.bottomMargin =
			cellp.topMargin = 30;
		}

		/* Parse alignment in cell */
		switch (xp.alig) {
		// Indented alignments add xfCIndent character widths to the margin on the aligned side.
		case 0: /* default alignment */
			cellp.leftMargin = defCellMargin	+ xp.xfCIndent * defCharWidth;
			cellp.rightMargin = 0;
			break;
		case 1: /* left alignment */
			cellp.leftMargin = 0;
			cellp.rightMargin = 0;
			break;
		case 2: /* right alignment */
			cellp.rightMargin = defCellMargin + xp.xfCIndent * defCharWidth;
			cellp.leftMargin = 0;
			break;
		case 6: /* center across selection, set width to full cell width */
			cellp.textMode |= 0x40;
			cellCAS = true;
			cellp.leftMargin = 0;
			break;
		case 7: /* fill alignment */
			// Fill alignment places numbers like right alignment and text like left alignment.
			if (cellType != 0 && (cellType & 0x10) <= 0) {
				cellp.rightMargin = defCellMargin + xp.xfCIndent * defCharWidth;
				cellp.leftMargin = 0;
			} else {
				cellp.leftMargin = defCellMargin	+ xp.xfCIndent * defCharWidth;
				cellp.rightMargin = 0;
			}
			break;
		default: /* Use the default margins */
			Log.logPrintf(2, "cell alignment not supportted. Use left alignment as default.\n");
			cellp.leftMargin = defCellMargin + xp.xfCIndent * defCharWidth;
			cellp.rightMargin = 0;
		}

		cellp.height = getRowHeight(rowOut);

		if (xp.xffWrap)
			cellp.textMode |= 0x1; /* text wrap in this cell */
		else
			cellp.textMode |= 0x2; /* nowrap, use tine breaks */

		// Handle Auto-fit.
		if (!cellCAS && cellType != 0) {
			if (xp.overflow) {
				cellp.textMode |= 0x8;
			}
			if (xp.fmt != null) {
				if (xp.fmt.indexOf("General") >= 0 || xp.fmt.equalsIgnoreCase("@"))
					cellp.textMode |= 0x20;
			}
		}
		// String and date cells get double margins on both sides plus the indent.
		if ((cellType & 0x4) > 0) {
			// String or date cell type
			cellp.cellType = cellType; // flag to report the span change for
										// "continuity" support
			cellp.rightMargin = cellp.leftMargin = defCellMargin * 2.0 + xp.xfCIndent	* defCharWidth;
		}

		cellp.fillProps.foregroundColor = xlsColor.backgroundIndex(xp.xficvBack, -1);
		cellp.fillProps.backgroundColor = xlsColor.foregroundIndex(xp.xficvFore, -1);
		
		// If printing grid, add grid borders to unfilled cells
		if (pGrid)	{
			// Grid lines go only on unfilled or white cells. The edges of the print area get a
			// heavier line of width 8.
			for (int i = 0; i < 4; i++) {
				if (cellp.fillProps.backgroundColor == -1	|| cellp.fillProps.backgroundColor == 0xFFFFFF) {
					cellp.borders.setType(i, 
							borderType(cellp.borders.getType(i), 1));
					cellp.borders.setWidth(i, 3.6);
					cellp.borders.setRgb(i, 0);
				}
			}
			if (rowOut == pRowF) {
				cellp.borders.setType(0, 
						borderType(cellp.borders.getType(0), 1));
				cellp.borders.setWidth(0, 8f);
				cellp.borders.setRgb(0, 0);
			}
			if (rowOut == pRowL) {
				cellp.borders.setType(2, 
						borderType(cellp.borders.getType(2), 1));
				cellp.borders.setWidth(2, 8f);
				cellp.borders.setRgb(2, 0);
			}
			if (colOut == pColF) {
				cellp.borders.setType(1, 
						borderType(cellp.borders.getType(1), 1));
				cellp.borders.setWidth(1, 8f);
				cellp.borders.setRgb(1, 0);
			}
			if (colOut == pColL) {
				cellp.borders.setType(3, 
						borderType(cellp.borders.getType(3), 1));
				cellp.borders.setWidth(3, 8f);
				cellp.borders.setRgb(3, 0);
			}
		}

		boolean useParentBB = false;
		if (xp.bf != 0) {
			cellp.borders.setInheritStyle(xp.borders);
			if (cellp.borders.getType(0) == 0 && xp.borders[2] != null) {
				useParentBB = true;
			}
		}
		// With no top border of its own, a cell copies the bottom border of the XF last emitted in
		// its column, which is the cell above.
		if ((xp.bf == 0 || useParentBB) && this.colIxfe != null) {
			xp = pxf.getProp(colIxfe[colOut], null);
			if (xp.bf != 0) {
				cellp.borders.copyBorderProperties(0, xp.borders[2]);
			}
		}

		/* Scale the border widths */
		for (int i = 0; i < 4; i++) {
			// Widths are scaled last, so grid and inherited borders are scaled too.
			if (cellp.borders.getWidth(i) > 0)
				cellp.borders.setWidth(i, cellp.borders.getWidth(i) * iscale);
		}
	}

	@Override
	public boolean isHiddenRow(int rowInd) {
		if (myRow == null || rowInd >= myRow.length)
			return false;

		xlsRow arow = myRow[rowInd];
		if (arow != null) {
			if (arow.hiddenFlag)
				return true;
		}
		return false;
	}
	void documentEnd() {	
		cb.documentEnd();
	}
}
