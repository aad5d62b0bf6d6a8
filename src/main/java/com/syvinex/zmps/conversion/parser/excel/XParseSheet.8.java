package com.syvinex.zmps.conversion.parser.excel;

import com.qualcomm.com.microsoft.schemas.office.excel._2006.main.CTSqref;
import com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTCfRule;
import com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTSparklineGroup;
import com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTSparklineGroups;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCell;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTColor;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFont;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRow;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTWorksheet;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTXf;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STCfType;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parserx.ParseDrawingsX;
import com.syvinex.zmps.conversion.sdkglue.CallbackManager;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;

import java.util.ArrayList;
import java.util.List;

public class XParseSheet extends ExcelCommon implements ISAXEventListener {
	int debugFlags = 0;
	public double iscale = 1.0;
	protected  Xlsx2PS xlsx;

	public int sheetNum = -1;
	public ExcelRange printRange;
	public ExcelRange colRange;      // Print column range
	private ExcelRange dimensionRange;
	private ExcelLocation imgCell = new ExcelLocation();

	private boolean rowHidden = false;       // True if the row is hidden
    private boolean thickTop = false;		 // True if thick top border
    private boolean thickBot = false;		 // True if thick bottom border
    private boolean customHeight = false;		 // True if custom height
    private CTFont fontStyle = null;    
    private TextProperties defaultFont;

    private boolean usePresetTableStylesFromTableParts;
    private ParsePresetTableStyles currentPresetTableStyles = null;
    private boolean isMerge = false;
    private boolean selectMin = false;
    private int tempColL;

    private List<ConditionalFormat> conditionalFmtList;
    
    private boolean isSetFromVMLDrawings = false;
    
    private int headerRowNumFromTableRef = -1;
    private int sparklineMaxRow = -1;
    private int sparklineMaxCol = -1;
    
    private int minDrawingRow = Integer.MAX_VALUE;
    private int maxDrawingRow = Integer.MIN_VALUE;
    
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
    
	private XParseSheetRowData rowHeights[] = new XParseSheetRowData[NUMROWS];

	private CTRow[] theRows = null;
	CTWorksheet ws = null;

	@Override
	double getRowHeight(int r) {
		CTRow row = null;
		if (r > NUMROWS - 1)
			return defRowHeight * iscale;
		row = getRow(r);
		// Stored heights are in points; times 20 converts to twips, the unit defRowHeight is
		// returned in. A 15 pt row gives 300 twips before iscale is applied.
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
		String printArea = null;
        if(!DOSettings.ignorePrintArea)
        	printArea = xlsx.lookupName("_xlnm.Print_Area", sheetNum, true);
		ExcelLocation lastCell = findLastCell();

        if (printArea != null ) {
        	String area = printArea; 
        	Log.logPrintf(1, "area=%s\n", area);
            int comma = -1;
            boolean inQuotes = false;
            // Commas inside single quotes belong to a quoted sheet name, so only a comma outside
            // quotes separates print areas.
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
            	CallbackManager.call_WARNING(102, "Multiple Print Areas", null, null);
            }                
            // Keeps only the cell reference after the sheet qualifier, so "'Sheet 1'!$A$1:$D$20"
            // becomes "$A$1:$D$20".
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
            	// Pulls the first print row up to the earliest header row so header rows still
            	// print when the print area begins below them.
            	if ((headerRowF > 0 || headerRowL > 0) && (pRowF > Math.min(headerRowF, headerRowL)))
            		pRowF = Math.min(headerRowF, headerRowL);
            	
            	tablep.printAreaRows = new int[2];
            	tablep.printAreaRows[0] = pRowF;
            	tablep.printAreaRows[1] = pRowL;
            	
            	tablep.printAreaColumns = new int[2];
            	tablep.printAreaColumns[0] = pColF;
            	tablep.printAreaColumns[1] = pColL;
            	// With a print area set, the dimension and last-cell logic below is skipped
            	// entirely.
            	return;
            }
        }
        
        // No usable print area: printing starts at A1 and ends at the larger of the last used cell
        // and any bounds already in pRowL and pColL.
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
            	// The last row is clipped to the dimension ref only when it came from the cell
            	// scan and no drawing sits on that row, or when nothing set it at all, so rows
            	// kept for drawings survive.
            	if (pRowL == lastCell.row && pRowL != imgCell.row || pRowL == 0)
            		pRowL = Math.min(dimensionRange.to.row, lastCell.row);
            	//check if a drawing is lying outside the snip area whether to take lastCol or dl col
            	if ((pColL == lastCell.col && pColL != imgCell.col || pColL == 0) && !isMerge) {
            		// Takes the smaller bound only when both are positive; otherwise the larger
            		// keeps a zero value from discarding the other.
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
    
    /**
     * Finds the last cell holding a value, type or formula, or whose style applies a non-default
     * alignment, border or fill. The row is taken from the last such cell in row order, not as a
     * maximum, while the column is the widest seen. Starts from the current pRowL and pColL.
     */
    private ExcelLocation findLastCell() {
		ExcelLocation rval = new ExcelLocation();
    	rval.row = pRowL;
    	rval.col = pColL;

		if( ws != null && ws.sheetData != null && ws.sheetData.row != null ) {
			ArrayList<CTRow> rows = ( ArrayList<CTRow> )ws.sheetData.row;
			for( int ri = 0; ri < rows.size(); ++ri ) {
				CTRow row = rows.get(ri);
				// A null entry ends the scan; rows after it are ignored.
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
		if( (f & debugFlags) != 0 )
			return 2;
		return 0;
	}
	
	/**
	 * Binary search over theRows, which must be sorted by ascending r for it to find anything;
	 * returns null when theRows is unset or no row has that number.
	 */
	private CTRow getRow(int rNum) {
		if( theRows == null )
			return null;

		int bot = 0;
		int top = theRows.length;
	    // Callers pass 0-based indexes while CTRow.r is 1-based, so index 4 finds the row with r
	    // == 5.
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

	/**
	 * Rows of the current sheet (or when no sheet is named) use the sorted lookup; other sheets
	 * are searched linearly by 1-based row number.
	 */
	private CTRow getRow(int rNum, String sheetName) {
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

	/**
	 * Returns the first cell in the row whose reference has column cNum, or null for a null row,
	 * no cells or a negative column.
	 */
	private CTCell getCol(CTRow therow, int cNum) {
		CTCell thecell = null;
		
		if ((therow != null) && (therow.c != null) && (cNum >= 0))
        {
            for (int ci = 0; ci < therow.c.size(); ++ci)
            {
            	thecell = (CTCell) therow.c.get(ci);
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
    
	/**
	 * Returns a row height in points. Rows with no explicit ht get the sheet default height
	 * adjusted per application version and default font; the result works in twips and divides by
	 * 20 at the end, so 13.5 pt gives 270 - 25 = 245 twips, 12.25 pt.
	 */
	private float adjustRowHeight(CTRow row, TextProperties textProps, double dyDescent, float rowHeight) {    	
    	int version = ApplicationInfo.version;
    	float fval = rowHeight;
    	float newHeightTwips = fval * 20;
		double sheetDefRowHeight = 15;
		if( ws != null && ws.sheetFormatPr != null ) {
			sheetDefRowHeight = (ws.sheetFormatPr.defaultRowHeight);
		}
    	// dyDescent of -1 combined with a non-15 default and no explicit height takes this branch
    	// and always returns here.
    	if((dyDescent == -1 ) && (sheetDefRowHeight != 15) && (row == null || row.ht == null)){
    		newHeightTwips = (float)sheetDefRowHeight * 20;
    		if (sheetDefRowHeight == 13.5) {
    				newHeightTwips = (float)(newHeightTwips - 25);
    			if (defaultAsianFont(defaultFont.requestedTargetFontName)) {
    				if(version <= 2010 && ApplicationInfo.isLanguageJapanese() && xlsx.styleMinorFontName != "" ) {
    					newHeightTwips = (float)300.0;
    					newHeightTwips = (float)(newHeightTwips - defBorderWidth);
    				}else if( version == 2010 && !ApplicationInfo.isLanguageJapanese() ) {
    					newHeightTwips = (float)300.0;
    					newHeightTwips = (float)(newHeightTwips - 11);
    				}
    			}
    		}
    		else if(sheetDefRowHeight == 12.75 || sheetDefRowHeight == 14.25 || sheetDefRowHeight == 14.1) {
    			newHeightTwips = (float)(newHeightTwips - defBorderWidth);
    		} else if (fval > 15) {
				newHeightTwips = (float)(newHeightTwips - 30);
    		} else if ( version == 2016 && sheetDefRowHeight == 13.8) {
    			newHeightTwips = (float)(newHeightTwips - 20);
    		}

    		return newHeightTwips/20;
    	}
    	else if ((row == null || row.ht == null) && (textProps == null || textProps.halfPoints == defaultFont.halfPoints)) {
    		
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
	    				newHeightTwips = (float)(newHeightTwips - 30);
	    				return newHeightTwips/20;
					} else {
						newHeightTwips = (float)300.0;
					}
				} else if( (version == 2010) || (version == 2007 && dyDescent < 0)) {
            		newHeightTwips = (float)(newHeightTwips - 10);
            		return newHeightTwips/20;
            	}
            	newHeightTwips = (float)(newHeightTwips - 11);
            	
        	}
    	}
    	return newHeightTwips/20;
	}
	
	/**
	 * A scan pass builds the default font (scaled by iscale, twips = halfPoints * 10) and resets
	 * every row to defHeightPts. A non-scan pass keeps the stored height of rows not yet parsed
	 * and resets parsed rows to defHeightPts. Every rowHeights entry must already exist, as
	 * fontProps is read from it.
	 */
	private void initRowHeights(boolean scan, float defHeightPts) {
		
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

	/**
	 * Reads bytes 1 to 3 as red, green and blue and skips byte 0, so a non-null array needs at
	 * least 4 bytes. A null array gives color 0.
	 */
	protected int parseColor(byte[] colorByte) {
		if( colorByte == null ) {
			return 0;
		}
		int r = colorByte[1]&0xff;
		int g = colorByte[2]&0xff;
		int b = colorByte[3]&0xff;
	
		int colorOut = ParseDrawingsX.rgb2i(r, g, b);
		return colorOut;
	}
	
	/**
	 * Adds one ConditionalFormat per supported rule type; unsupported types are logged and
	 * dropped. A null rule still creates the list.
	 */
	private void defineConditionalFormat( com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCfRule cfRule,
			List<String> rangeList) {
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

	/**
	 * Only icon sets are handled here; the sqref becomes the single range string of the rule.
	 */
	private void defineConditionalFormatX14(CTCfRule cfRule, CTSqref sqref) {	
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
	/**
	 * Each sparkline group is added to conditionalFmtList, and sparklineMaxRow and sparklineMaxCol
	 * grow to the end of the first range of each group so rows past the printed area can be
	 * emitted later.
	 */
	private void parseSparklineGroups(CTSparklineGroups ctc) {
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
		
	/**
	 * Strips one leading $ and one trailing %, only while more than one character is left, so
	 * "$5%" becomes "5" and "$" is unchanged.
	 */
	protected String stripNonNumeric(String inString) {
		// strip leading $ and trailing %
		if( inString == null || inString.length() == 0 )
			return inString;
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

	/**
	 * Emits extra rows from pRowL + 1 through sparklineMaxRow across columns 0 to pColL, running
	 * only the sparkline formats in each cell. Nothing is emitted when sparklineMaxRow <= pRowL.
	 * conditionalFmtList must be non-null here.
	 */
	private void flushSparklines() {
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
	
	/**
	 * Without a table ref header row, row 0 is the header.
	 */
	private boolean rowIsHeader(int row) {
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

	/**
	 * Falls back to one header row when no preset table style is set or the style reports -1.
	 */
	private int headerRowsToShow() {
		int headerRowCount = -1;
		if( currentPresetTableStyles != null )
				headerRowCount = currentPresetTableStyles.getHeaderRowCount();
		if( headerRowCount == -1 )
			return 1;
		return headerRowCount;
	}
	
	/**
	 * Widens the tracked drawing row span; the first call replaces the MAX_VALUE and MIN_VALUE
	 * starting values.
	 */
	public void setMinDrawingRow(int fromRow, int toRow) {
		minDrawingRow = Math.min(minDrawingRow, fromRow);
		maxDrawingRow = Math.max(maxDrawingRow, toRow);
	}
}
