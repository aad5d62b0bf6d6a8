/*
 * Reads one spreadsheet table part with a SAX parser, keeps the table's attributes (cell range,
 * header and totals row counts, differential format ids, auto filter range, column list) and the
 * dxf parts of its named preset style, then answers border queries for single cells. The
 * constructor runs the whole parse, so every getter reflects the table as soon as construction
 * returns. getPresetTableBorder layers the border sides of several dxf sources in a fixed order
 * into four shared fields, which callers then read through getTopBorder, getBottomBorder,
 * getLeftBorder and getRightBorder. Each call overwrites those four fields, so they must be read
 * before the next cell is queried.
 */
package com.syvinex.zmps.conversion.parser.excel;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTBorderPr;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDxf;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTTable;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTTableColumn;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.parserx.PresetTableStyle;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Serves as the SAX listener for its own parse; the dxf id fields start at -1 so that the >= 0
 * checks in getPresetTableBorder skip stylesheet lookups for ids the table never set.
 */
class ParsePresetTableStyles implements ISAXEventListener {

    /**
     * Bit mask tested by debug(); at zero no bit matches, so debug() always yields level 0.
     */
    int debugFlags = 0x00;

    Xlsx2PS xlsx;
    IOpcPart tableStylePart;
    private CTDxf firstColumnStripe;
    private CTDxf wholeTableStyleDxf;
    private CTDxf totalRowDxf;
    private CTDxf firstColumnDxf;
    private CTDxf lastColumnDxf;
    private CTDxf firstRowStripeDxf;
    private CTDxf firstColumnStripeDxf;
    private boolean showRowStripes;
    private String tableRef;
    private String name;
    private String tableStyleName;
    /**
     * -1 means the table has no such attribute; the stylesheet dxf is then not looked up.
     */
    private int tableBorderDxfId = -1;
    private int dataDxfId = -1;
    private String autoFilterRef;
    private CTDxf headerRowStyleDxf;
    /**
     * Defaults used when the table leaves the attribute out: one header row and no totals row.
     */
    private int headerRowCount=1;
    private int headerRowDxfId=-1;
    private String headerRowCellStyle;
    private int headerRowBorderDxfId=-1;
    private int totalsRowCount=0;
    private int totalsRowDxfId=-1;
    /**
     * Result of the last getPresetTableBorder call; a null side has no border to draw.
     */
    private CTBorderPr topBorder=null;
    private CTBorderPr bottomBorder=null;
    private CTBorderPr leftBorder=null;
    private CTBorderPr rightBorder=null;

    public CTBorderPr getTopBorder() {
        return topBorder;
    }

    public CTBorderPr getBottomBorder() {
        return bottomBorder;
    }

    public CTBorderPr getLeftBorder() {
        return leftBorder;
    }

    public CTBorderPr getRightBorder() {
        return rightBorder;
    }
    public String getAutoFilterRef() {
        return autoFilterRef;
    }
 
    /**
     * Parsing happens inside the constructor, and endElement is called back during
     * saxHandler.parse, so all fields are filled before the constructor returns.
     */
    public ParsePresetTableStyles(Xlsx2PS xlsx, IOpcPart tableStylePart) {

        this.xlsx = xlsx;
        this.tableStylePart = tableStylePart;

        SAXContentHandler saxHandler = new SAXContentHandler();
        saxHandler.enableUnsupportedIgnore();
        // Registers this object for the end of the element whose id endElement also matches and
        // casts to CTTable.
        saxHandler.setListenerEndElement(this, 28, ElementNames.fromInt(2495));
        saxHandler.parse(this.tableStylePart);
    }

    @Override
    public void startElement(SAXContentHandler sch) {
        // Ancestor 0 is taken as the element being reported.
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
        // Only a default branch exists, so every start event is logged at level 2 and ignored.
        switch (ehTracker.elementId.ordinal())
        {
            default:
                Log.logPrintf(2, "ParseSheet: Unknown Element\n");
                return;
        }
    }

    @Override
    public void endElement(SAXContentHandler sch) {
        
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);

        switch (ehTracker.elementId.ordinal()) {
            // At the end event the CTTable holds all of its parsed attributes and children, so the
            // table is read in one step; on an IOException the error is logged and fields not yet
            // copied keep their defaults.
            case 2495: {
                CTTable eh = (CTTable) ehTracker.elementHandler;
                try {
                    parseTableStyle(eh);
                } catch (FileNotFoundException ex) {
                    Logger.getLogger(ParsePresetTableStyles.class.getName()).log(Level.SEVERE, null, ex);
                    Log.logPrintf(2, "ParseSheet: File not found\n");
                } catch (IOException ex) {
                    Logger.getLogger(ParsePresetTableStyles.class.getName()).log(Level.SEVERE, null, ex);
                    Log.logPrintf(2, "ParseSheet: File not found\n");
                }
                break;
            }

            default:
                // debug(1) gives 0 unless bit 1 is set in debugFlags.
                Log.logPrintf(debug(1), "ParseSheet: Unknown Element\n");
        }
    }

    public String getName() {
        return name;
    }

    /**
     * Copies only attributes that are present, so absent ones keep their field defaults; for
     * example a table without headerRowCount still reports 1 header row.
     */
    private void parseTableStyle(CTTable eh) throws FileNotFoundException, IOException {
        if (eh.id != 0) {
        }
        if (eh.name != null) {
            this.name = eh.name;
        }
        if(eh.totalsRowCount!= null){
            totalsRowCount = eh.totalsRowCount.intValue();
        }
        if(eh.headerRowCellStyle!= null){
            headerRowCellStyle = eh.headerRowCellStyle;
        }
        if (eh.ref != null) {
            this.tableRef = eh.ref;
        }
        if (eh.headerRowCount != null) {
            this.headerRowCount = eh.headerRowCount.intValue();
        }
        if(eh.headerRowDxfId!= null){
            this.headerRowDxfId = eh.headerRowDxfId.intValue();
        }
        if(eh.dataDxfId!= null){
            this.dataDxfId = eh.dataDxfId.intValue();
        }
        if(eh.totalsRowDxfId!= null){
           this.totalsRowDxfId = eh.totalsRowDxfId.intValue();
        }
        if(eh.tableBorderDxfId!= null){
           this.tableBorderDxfId = eh.tableBorderDxfId.intValue();
        }
        if(eh.headerRowBorderDxfId!= null){
           this.headerRowBorderDxfId = eh.headerRowBorderDxfId.intValue();
        }
        
        // The preset style's dxfs are filled only when the table names a style; otherwise they
        // stay null and the border logic relies on the stylesheet dxf ids alone.
        if (eh.tableStyleInfo != null) {
            setTableStyleName(eh.tableStyleInfo.name);
            showRowStripes = eh.tableStyleInfo.showRowStripes;
            PresetTableStyle pts = new PresetTableStyle(tableStyleName);
            this.firstColumnStripe = pts.firstColumnStripe;
            this.wholeTableStyleDxf = pts.wholeTableStyle;
            this.headerRowStyleDxf = pts.headerRowStyle;
            this.totalRowDxf = pts.totalRowStyle;
            this.firstColumnDxf = pts.firstColumn;
            this.lastColumnDxf = pts.lastColumn;
            this.firstRowStripeDxf = pts.firstRowStripe;
            this.firstColumnStripeDxf = pts.firstColumnStripe;
        }
        
        // Kept for getColumnID and for the per-column dxf lookup in getPresetTableBorder.
        if(eh.tableColumns!=null){
            tableColumnsList = eh.tableColumns.tableColumn;
        }
        
        // Its range decides later which table cells count as the totals row.
        if(eh.autoFilter!=null){
          autoFilterRef = eh.autoFilter.ref;
        }

    }

    public boolean isShowRowStripes() {
        return showRowStripes;
    }

    public int getHeaderRowCount() {
        return headerRowCount;
    }

    public int getHeaderRowDxfId() {
        return headerRowDxfId;
    }

    public int getDataDxfId() {
        return dataDxfId;
    }
    
     public String getHeaderRowCellStyle() {
        return headerRowCellStyle;
    }

    public String getTableRef() {
        return tableRef;
    }

    /**
     * Returns the first column stripe dxf taken from the preset style.
     */
    public CTDxf getdxF() {
        return firstColumnStripe;
    }

    public CTDxf getWholeTableStyleDxf() {
        return wholeTableStyleDxf;
    }

    public CTDxf getHeaderRowStyleDxf() {
        return headerRowStyleDxf;
    }

    public CTDxf getFirstRowStripeDxf() {
        return firstRowStripeDxf;
    }

    public CTDxf getFirstColumnStripeDxf() {
        return firstColumnStripeDxf;
    }

    public int getTableBorderDxfId() {
        return tableBorderDxfId;
    }

    public int getTotalsRowCount() {
        return totalsRowCount;
    }

    public int getTotalsRowDxfId() {
        return totalsRowDxfId;
    }

    public int getHeaderRowBorderDxfId() {
        return headerRowBorderDxfId;
    }

    public String getTableStyleName() {
        return tableStyleName;
    }

    public void setTableStyleName(String tableStyleName) {
        this.tableStyleName = tableStyleName;
    }
    
     /**
      * Compares names ignoring case and returns the id of the first matching column, or -1 when
      * the list or the name is null or nothing matches; for a column named "Qty" with id 2,
      * getColumnID("QTY") returns 2.
      */
     public int getColumnID(String tstring){
        int rval = -1;
        if(tableColumnsList != null && tstring != null){
            for(int i=0; i<tableColumnsList.size(); i++){
                CTTableColumn tempc = tableColumnsList.get(i);
                if(tstring.equalsIgnoreCase(tempc.name)){
                    rval = (int)tempc.id;
                    break;
                }
            }
        }else{
            return -1;
        }
        return rval;  
    }

    /**
     * Returns log level 2 when any bit of f is also set in debugFlags, else 0.
     */
    private int debug(int f) {
        if ((f & debugFlags) != 0) {
            return 2;
        }
        return 0;
    }
    /**
     * Null until a parsed table has a tableColumns element.
     */
    public List<CTTableColumn> tableColumnsList;

    /**
     * Both bounds are inclusive on rows and columns; for a range from row 2, column 1 to row 5,
     * column 3, the cell (5, 3) is inside and (6, 3) is not. A null range or a null corner gives
     * false.
     */
    private boolean checkDimensionRange(ExcelRange inRange, int r, int c) {
        boolean rval = false;

        if (inRange != null && inRange.from != null && inRange.to != null) {
            if(r >= inRange.from.row && r <= inRange.to.row){
              if(c >= inRange.from.col && c <= inRange.to.col){
              rval = true;
              }
            }
        }

        return rval;
    }
    
    /**
     * This and the three edge tests below compare one coordinate with the matching corner of the
     * range and give false when the range or either corner is null.
     */
    private boolean isPresetTableTop(int r, ExcelRange inRange) {
        boolean rvalue = false;
        if(inRange != null && inRange.from != null && inRange.to != null){
            if(r == inRange.from.row){
               rvalue = true;
            }
        }
        return rvalue;
    }

    private boolean isPresetTableBottom(int r, ExcelRange inRange) {
        boolean rvalue = false;
        if(inRange!= null && inRange.from != null && inRange.to != null){
            if(r == inRange.to.row){
               rvalue = true;
            }
        }
        return rvalue;
    }
    
    private boolean isPresetTableLeft(int c, ExcelRange inRange) {   
       boolean rvalue = false;
       if(inRange != null && inRange.from != null && inRange.to != null){
            if(c == inRange.from.col){
               rvalue = true;
            }   
        }       
        return rvalue;
    }

    private boolean isPresetTableRight(int c, ExcelRange inRange) {   
       boolean rvalue = false;
       if(inRange != null && inRange.from != null && inRange.to != null){
            if(c == inRange.to.col){
               rvalue = true;
            }
        }        
        return rvalue;
    }
    
    /**
     * Overwrites only the sides this dxf actually sets, either a color or a style, and leaves the
     * rest as they were, so successive calls stack like layers. A horizontal border sets top and
     * bottom and takes the place of the top and bottom entries even when it sets neither color nor
     * style; vertical works the same way for left and right.
     */
    private void applyPresetTableCellBorder(CTDxf dxfStyle)
    {
          if(dxfStyle != null && dxfStyle.border != null){
                if(dxfStyle.border.horizontal!=null)
                {
                    if(dxfStyle.border.horizontal.color != null || dxfStyle.border.horizontal.style!=null){
                    topBorder = dxfStyle.border.horizontal;
                    bottomBorder = dxfStyle.border.horizontal;
                     }
                    
                }else{
                    if(dxfStyle.border.top != null)
                    {
                        if(dxfStyle.border.top.color != null || dxfStyle.border.top.style!=null){
                        topBorder = dxfStyle.border.top;
                        }
                    }
                    if(dxfStyle.border.bottom != null)
                    {
                        if(dxfStyle.border.bottom.color != null || dxfStyle.border.bottom.style !=null){
                        bottomBorder = dxfStyle.border.bottom;
                        }
                    }

                }
                if(dxfStyle.border.vertical != null)
                {
                  if(dxfStyle.border.vertical.color!= null || dxfStyle.border.vertical.style!=null){
                    rightBorder = dxfStyle.border.vertical;
                    leftBorder = dxfStyle.border.vertical;
                  }
                }else{
                    if(dxfStyle.border.left != null)
                    {
                        if(dxfStyle.border.left.color!=null || dxfStyle.border.left.style!=null){
                        leftBorder = dxfStyle.border.left;
                        }
                    }
                    if(dxfStyle.border.right != null)
                    {
                        if(dxfStyle.border.right.color!=null || dxfStyle.border.right.style!=null){
                        rightBorder = dxfStyle.border.right;              
                         }
                    }
               }
          }
    }
    /**
     * Public entry for the inclusive range test, used with a range built by the caller.
     */
    public boolean inPresetTableRange(ExcelRange rangeTableRef, int r , int c){
        boolean inTableRange = checkDimensionRange(rangeTableRef, r, c);
        return inTableRange;
    }
    
    /**
     * When tableRef is null the method returns at once without clearing the four border fields, so
     * they keep the previous call's values.
     */
    public void getPresetTableBorder(XParseSheet xsheet, int r, int c){
        if(this.tableRef != null){
            ExcelRange rangeTableRef = new ExcelRange(this.tableRef);
            boolean inTableRange = checkDimensionRange(rangeTableRef, r, c);
            // Clearing comes before the range test, so a cell outside the table ends with all four
            // sides null.
            topBorder = null;
            bottomBorder = null;
            leftBorder = null;
            rightBorder = null;
            if(inTableRange){
            CTDxf dataDxStyle = xlsx.getStyleSheetDxf(this.dataDxfId);
            CTDxf tcoldxf = null;
            CTDxf tcoltotaldxf = null;
            CTDxf tcolheaderdxf = null;
            // The whole-table style is the base layer and copies every side as is, null sides
            // included.
            if(wholeTableStyleDxf!= null && wholeTableStyleDxf.border != null){
            topBorder = wholeTableStyleDxf.border.top;
            bottomBorder = wholeTableStyleDxf.border.bottom;
            leftBorder = wholeTableStyleDxf.border.left;
            rightBorder = wholeTableStyleDxf.border.right;
            }
            // The table-wide data dxf comes next and overrides only the sides it sets.
            if(dataDxStyle!= null && dataDxStyle.border != null) applyPresetTableCellBorder(dataDxStyle); 
                if(tableColumnsList!=null){
                  for(int i=0;i<tableColumnsList.size();i++)
                  {
                      CTTableColumn tcol = tableColumnsList.get(i);
                      if(tcol != null){
                          // ic is the 1-based column position inside the table; with a table
                          // starting at column 3, a cell in column 5 gives ic 3, which is matched
                          // against the column id, and only the first matching column is used.
                          int ic = c - rangeTableRef.from.col+1;
                          if(ic == (int)tcol.id){
                              int dxfid=-1;
                              int dxftotalid=-1;
                              int dxfheaderid=-1;
                              if(tcol.dataDxfId!=null)
                                 dxfid = tcol.dataDxfId.intValue();
                              // Each column dxf id is looked up only when the attribute is present
                              // and not negative.
                              if(dxfid >= 0) tcoldxf = xlsx.getStyleSheetDxf(dxfid); 
                              if(tcol.totalsRowDxfId!=null)
                                 dxftotalid = tcol.totalsRowDxfId.intValue();
                              if(dxftotalid >= 0) tcoltotaldxf = xlsx.getStyleSheetDxf(dxftotalid);
                              if(tcol.headerRowDxfId!=null)
                                 dxfheaderid = tcol.headerRowDxfId.intValue();
                              if(dxfheaderid >= 0) tcolheaderdxf = xlsx.getStyleSheetDxf(dxfheaderid);
                              break;
                          }
                      }
                  }
                }
                // Stays true while the cell counts as data, so the column data dxf is applied; it
                // turns false for the totals row and for a styled header row.
                boolean fdatatable = true;
                if(this.autoFilterRef != null){
                    // cells outside the autofilter range are treated as the totals row
                    ExcelRange rangeAutoFilterRef = new ExcelRange(this.autoFilterRef);
                    boolean inRange = checkDimensionRange(rangeAutoFilterRef, r, c);
                    // For totals cells the layers go stylesheet totals dxf, then preset total row
                    // style, then column totals dxf, each overriding the sides it sets.
                    if(!inRange){
                      if(this.totalsRowDxfId >= 0){
                         CTDxf totalsRowDxStyle = xlsx.getStyleSheetDxf(this.totalsRowDxfId);
                         applyPresetTableCellBorder(totalsRowDxStyle);
                      }
                      applyPresetTableCellBorder(totalRowDxf);
                      applyPresetTableCellBorder(tcoltotaldxf);
                      fdatatable = false;
                    }
                }
                // The first row of the table is treated as the header; only the first available
                // source in this chain is applied, and if none exists the cell falls back to data
                // styling.
                if(isPresetTableTop(r, rangeTableRef)){
                    fdatatable = false;
                    if(tcolheaderdxf != null)
                    { 
                      applyPresetTableCellBorder(tcolheaderdxf);
                    }else if(this.headerRowBorderDxfId >= 0){
                      CTDxf headerborder = xlsx.getStyleSheetDxf(this.headerRowBorderDxfId);
                      applyPresetTableCellBorder(headerborder);
                    }else if(headerRowStyleDxf != null){
                      applyPresetTableCellBorder(headerRowStyleDxf);
                    }else if(this.headerRowDxfId >= 0){
                      CTDxf headerrow = xlsx.getStyleSheetDxf(this.headerRowDxfId);
                      applyPresetTableCellBorder(headerrow);
                    }else{
                      fdatatable = true;
                    }
                }
                // Applied after the whole-table and table data layers, so the column data dxf wins
                // on any side it sets.
                if(tcoldxf != null && fdatatable){
                  applyPresetTableCellBorder(tcoldxf);
                }
                
                // Assigned directly rather than layered, so a first column dxf whose border lacks
                // a left side clears the left border.
                if(isPresetTableLeft(c, rangeTableRef)){
                   if(firstColumnDxf != null){
                     if(firstColumnDxf.border != null) 
                     leftBorder = firstColumnDxf.border.left;
                   }
                }
                // Same direct assignment for the right side of the last column.
                if(isPresetTableRight(c, rangeTableRef)){
                   if(lastColumnDxf != null){
                     if(lastColumnDxf.border != null)
                     rightBorder = lastColumnDxf.border.right;
                   }
                }
                // Uses >= 0, so a table border dxf with id 0 is applied, like the other dxf ids.
                if(getTableBorderDxfId() >= 0){
                  // Applied last so the outer frame wins over every row and column style.
                  int borderdfxid = getTableBorderDxfId();
                  CTDxf borderdfx=xlsx.getStyleSheetDxf(borderdfxid);
                  // Each side of this dxf counts only on the matching outer edge of the table (top
                  // on the first row, bottom on the last row, left and right on the outer
                  // columns), and only when it sets a color or a style.
                  if(borderdfx.border != null){
                     if(isPresetTableTop(r, rangeTableRef)){
                         if(borderdfx.border.top!=null)
                         {
                             if(borderdfx.border.top.color != null || borderdfx.border.top.style !=null){
                             topBorder = borderdfx.border.top;
                             }
                         }
                     }
                     if(isPresetTableBottom(r, rangeTableRef)){
                         if(borderdfx.border.bottom!=null)
                         {
                             if(borderdfx.border.bottom.color != null || borderdfx.border.bottom.style !=null){
                             bottomBorder = borderdfx.border.bottom;
                             }
                         }
                     }
                     if(isPresetTableLeft(c, rangeTableRef)){
                         if(borderdfx.border.left!=null)
                         {
                             if(borderdfx.border.left.color != null || borderdfx.border.left.style !=null){
                             leftBorder = borderdfx.border.left;
                             }
                         }
                     }
                     if(isPresetTableRight(c, rangeTableRef)){
                         if(borderdfx.border.right!=null)
                         {
                             if(borderdfx.border.right.color != null || borderdfx.border.right.style !=null){
                             rightBorder = borderdfx.border.right;
                             }
                         }
                     }
                 }
                }
            }
        }
       
    }


}
