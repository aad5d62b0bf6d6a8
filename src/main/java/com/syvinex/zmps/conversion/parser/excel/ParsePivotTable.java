/*
 * Reads one pivot table definition part and its related pivot cache definition through SAX
 * end-element callbacks, keeping the table's name, location reference, captions, row, column and
 * data fields, style flags and cache field names. The pivot style name is resolved to differential
 * formats (CTDxf), first through PresetTableStyle and otherwise through the workbook's custom
 * table styles. Per-cell queries then map a sheet cell to an offset inside the pivot rows, pick a
 * dxf for that kind of row and fall back to the whole-table dxf. Many dxf getters also record
 * currentStyle, which the fill and border logic reads afterwards, so their call order matters.
 */
package com.syvinex.zmps.conversion.parser.excel;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTBorder;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTBorderPr;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCacheField;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTColFields;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTColItems;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDataFields;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDxf;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTField;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFill;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFont;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTI;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTLocation;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotCacheDefinition;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotFields;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotTableDefinition;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRowFields;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRowItems;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTTableStyle;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTTableStyleElement;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STItemType;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STTableStyleType;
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
 * Listener registered with SAXContentHandler; the parse calls run inside the constructor, and
 * afterwards the object answers style queries for single cells.
 */
public class ParsePivotTable implements ISAXEventListener
{
    /**
     * Bit mask tested by debug(); it starts at 0, so debug() returns 0 for any flag until this
     * package-visible field is changed.
     */
    int debugFlags = 0;
    /**
     * Workbook converter that supplies the custom table style list and the stylesheet dxf lookup
     * by index; when it is null only the preset style lookup is attempted.
     */
    private Xlsx2PS xlsx;
    /**
     * Style resolved in parseTableStyle; it stays null when the definition has no style info, and
     * every dxf getter then returns null.
     */
    private PresetTableStyle pivotTableStye;
    /**
     * Display flags copied from the style info; showColStripes and showRowStripes switch striping
     * in getPivotTableFill, and showRowHeaders gates subheading selection in getDxf.
     */
    public boolean showColHeaders;
    public boolean showColStripes;
    public boolean showLastColumn;
    public boolean showRowHeaders;
    public boolean showRowStripes;
    /**
     * Location reference of the table; every per-cell method rebuilds an ExcelRange from it, so
     * the bounds always follow the last stored reference.
     */
    private String tableRef;
    private String ptName;
    private String pivotTableStyleName;
    private String autoFilterRef;

    public PresetTableStyle getPivotTableStye()
    {
        return pivotTableStye;
    }
    private String dataCaption = null;

    public String getDataCaption()
    {
        return dataCaption;
    }
    private String rowHeaderCaption = null;

    public String getRowHeaderCaption()
    {
        return rowHeaderCaption;
    }
    /**
     * Names of the cache fields in cache order, one entry per field; null until a cache definition
     * with at least one field is parsed.
     */
    private String[] cacheName = null;

    public String[] getCacheName()
    {
        return cacheName;
    }
    /**
     * Outputs of getPivotTableBorder: cleared and refilled on each call that has a table reference
     * and read through the getters below, so they describe only the most recent cell.
     */
    private CTBorderPr topBorder = null;
    private CTBorderPr bottomBorder = null;
    private CTBorderPr leftBorder = null;
    private CTBorderPr rightBorder = null;

    public CTBorderPr getTopBorder()
    {
        return topBorder;
    }

    public CTBorderPr getBottomBorder()
    {
        return bottomBorder;
    }

    public CTBorderPr getLeftBorder()
    {
        return leftBorder;
    }

    public CTBorderPr getRightBorder()
    {
        return rightBorder;
    }

    public String getAutoFilterRef()
    {
        return autoFilterRef;
    }
    /**
     * Field and item lists taken by reference from the definition; rowItems, rowFields and
     * pivotFields drive the row classification in getDxf and getPivotRowInd.
     */
    private CTRowFields rowFields = null;

    public CTRowFields getRowFields()
    {
        return rowFields;
    }
    private CTRowItems rowItems = null;
    private CTColFields colFields = null;

    public CTColFields getColFields()
    {
        return colFields;
    }
    private CTColItems colItems = null;
    private CTPivotFields pivotFields = null;
    private CTDataFields dataFields = null;

    public CTDataFields getDataFields()
    {
        return dataFields;
    }
    private int rowType = 0;
    private int colType = 0;
    /**
     * Region picked by the last dxf getter that records one; getPivotTableFill and
     * getPivotTableBorder read it right after calling getDxf, so any getter call in between
     * changes their decisions. The stripe getters and getFirstColumnDxf leave it untouched.
     */
    private STTableStyleType currentStyle = STTableStyleType.WHOLE_TABLE;

    /**
     * Registers for the end of the two elements handled in endElement, parses the table part, then
     * reuses the same handler on the part related through the pivot cache definition relationship,
     * so the table definition is stored before the cache field names are read. Every field filled
     * by parsing is set by the endElement callbacks fired during these two parse calls.
     */
    ParsePivotTable(Xlsx2PS xlsx, IOpcPart part)
    {
        this.xlsx = xlsx;
        SAXContentHandler saxHandler = new SAXContentHandler();
        saxHandler.enableUnsupportedIgnore();
        saxHandler.setListenerEndElement(this, 28, ElementNames.fromInt(1951));
        saxHandler.setListenerEndElement(this, 28, ElementNames.fromInt(1929));
        saxHandler.parse(part);
        IOpcPart pivotcachepart = part.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotCacheDefinition");
        saxHandler.parse(pivotcachepart);
    }

    @Override
    public void startElement(SAXContentHandler sch)
    {
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
        switch (ehTracker.elementId.ordinal())
        {
            default:
                Log.logPrintf(2, "ParseStyles: Unknown Element\n");
        }
    }

    @Override
    public void endElement(SAXContentHandler sch)
    {
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
        switch (ehTracker.elementId.ordinal())
        {
            case 1951:
                CTPivotTableDefinition eh = (CTPivotTableDefinition) ehTracker.elementHandler;
                try
                {
                    parseTableStyle(eh);
                } catch (FileNotFoundException ex)
                {
                    Logger.getLogger(ParsePresetTableStyles.class.getName()).log(Level.SEVERE, null, ex);
                    Log.logPrintf(2, "parsePivotTableDefinition: File not found\n");
                } catch (IOException ex)
                {
                    Logger.getLogger(ParsePresetTableStyles.class.getName()).log(Level.SEVERE, null, ex);
                    Log.logPrintf(2, "parsePivotTableDefinition: File not found\n");
                }
                break;
            case 1929:
                CTPivotCacheDefinition pcache = (CTPivotCacheDefinition) ehTracker.elementHandler;
                try
                {
                    parseTableCache(pcache);
                } catch (FileNotFoundException ex)
                {
                    Logger.getLogger(ParsePresetTableStyles.class.getName()).log(Level.SEVERE, null, ex);
                    Log.logPrintf(2, "parsePivotCacheDefinition: File not found\n");
                } catch (IOException ex)
                {
                    Logger.getLogger(ParsePresetTableStyles.class.getName()).log(Level.SEVERE, null, ex);
                    Log.logPrintf(2, "parsePivotCacheDefinition: File not found\n");
                }
                break;
            default:
                Log.logPrintf(2, "parsePivotTable: Unknown Element\n");
        }
    }

    public String getName()
    {
        return ptName;
    }

    /**
     * Copies each cache field's name into cacheName by position. A null definition, a missing list
     * or an empty list leaves cacheName as it was; with three cache fields the array has length 3
     * and index 2 holds the third field's name.
     */
    private void parseTableCache(CTPivotCacheDefinition eh) throws FileNotFoundException, IOException
    {
        if (eh == null)
        {
            return;
        }
        if (eh.cacheFields != null)
        {
            if (eh.cacheFields.cacheField != null)
            {
                if (eh.cacheFields.cacheField.size() > 0)
                {
                    int ccount = eh.cacheFields.cacheField.size();
                    if (ccount > 0)
                    {
                        // A fresh array replaces any earlier one, so a second cache definition
                        // discards the names of the first.
                        cacheName = new String[ccount];
                        for (int i = 0; i < ccount; i++)
                        {
                            CTCacheField cachefield = eh.cacheFields.cacheField.get(i);
                            cacheName[i] = cachefield.name;
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores name, style flags, location and field lists from the definition and resolves the
     * style. Captions and field lists are assigned even when null, overwriting earlier values,
     * while name and location are only replaced when present.
     */
    private void parseTableStyle(CTPivotTableDefinition eh) throws FileNotFoundException, IOException
    {
        if (eh == null)
        {
            return;
        }

        if (eh.pivotTableStyleInfo != null)
        {
        }
        if (eh.name != null)
        {
            ptName = eh.name;
        }
        if (eh.pivotTableStyleInfo != null)
        {
            // The name is stored before PresetTableStyle is built because the constructor call and
            // the custom style search below both read pivotTableStyleName.
            this.setTableStyleName(eh.pivotTableStyleInfo.name);
            showColHeaders = eh.pivotTableStyleInfo.showColHeaders;
            showColStripes = eh.pivotTableStyleInfo.showColStripes;
            showLastColumn = eh.pivotTableStyleInfo.showLastColumn;
            showRowHeaders = eh.pivotTableStyleInfo.showRowHeaders;
            showRowStripes = eh.pivotTableStyleInfo.showRowStripes;
            // get styles happen here for the style defined in the preset table style list
            pivotTableStye = new PresetTableStyle(this.pivotTableStyleName);
            // The custom style list is searched only when the preset lookup by name yields no
            // table styles; the xlsx check guards both the loop and getTablestyle, which
            // dereference it.
            if (pivotTableStye.getTableStyles() == null &&xlsx != null && xlsx.tableStylesList != null)
            {
                CTTableStyle temp = null;
                // Names match case-insensitively and every entry is scanned even after a match, so
                // a later matching entry reloads its regions over an earlier one.
                for (int i = 0; i < xlsx.tableStylesList.size(); i++)
                {
                    temp = xlsx.tableStylesList.get(i);
                    if (temp != null && temp.name != null && temp.name.equalsIgnoreCase(this.pivotTableStyleName))
                    {
                        getTablestyle(temp);
                    }
                }
            }
        }
        // Without a location ref tableRef keeps its previous value, null on the first parse, and
        // getPivotTableBorder then does nothing.
        if (eh.location != null)
        {
            CTLocation ptl=eh.location;
            if (ptl.ref != null)
            {
                tableRef = ptl.ref;
            }
        }
        // These are kept by reference, so later cell queries read the parsed definition's own
        // objects.
        dataCaption = eh.dataCaption;
        rowHeaderCaption = eh.rowHeaderCaption;
        rowFields = eh.rowFields;
        rowItems = eh.rowItems;
        colFields = eh.colFields;
        colItems = eh.colItems;
        pivotFields = eh.pivotFields;
        dataFields = eh.dataFields;
    }

    public boolean isShowRowStripes()
    {
        return showRowStripes;
    }

    /**
     * Sets currentStyle to HEADER_ROW even when no style is resolved; getPivotTableBorder uses
     * that mark to apply header row borders.
     */
    public CTDxf getHeaderRowDxf()
    {
        currentStyle = STTableStyleType.HEADER_ROW;
        if (pivotTableStye != null)
        {
            return pivotTableStye.headerRowStyle;
        }
        return null;
    }

    public String getTableRef()
    {
        return tableRef;
    }

    /**
     * The stripe getters leave currentStyle alone, so getPivotTableFill can fetch a stripe without
     * losing the region it already chose.
     */
    public CTDxf getFirstColumnStripe()
    {
        if (pivotTableStye != null)
        {
            return pivotTableStye.firstColumnStripe;
        }
        return null;
    }

    public CTDxf getSecondColumnStripe()
    {
        if (pivotTableStye != null)
        {
            return pivotTableStye.secondColumnStripe;
        }
        return null;
    }

    /**
     * Also resets currentStyle to WHOLE_TABLE, so any fallback to the whole-table dxf makes later
     * checks treat the cell as plain body, which enables striping in getPivotTableFill and skips
     * side borders in getPivotTableBorder.
     */
    public CTDxf getWholeTableStyleDxf()
    {
        currentStyle = STTableStyleType.WHOLE_TABLE;
        if (pivotTableStye != null)
        {
            return pivotTableStye.wholeTableStyle;
        }
        return null;
    }

    public CTDxf getFirstRowStripeDxf()
    {
        if (pivotTableStye != null)
        {
            return pivotTableStye.firstRowStripe;
        }
        return null;
    }

    public CTDxf getSecondRowStripeDxf()
    {
        if (pivotTableStye != null)
        {
            return pivotTableStye.secondRowStripe;
        }
        return null;
    }

    /**
     * Does not record FIRST_COLUMN; getPivotTableFill sets that region itself when it uses this
     * dxf.
     */
    public CTDxf getFirstColumnDxf()
    {
        if (pivotTableStye != null)
        {
            return pivotTableStye.firstColumn;
        }
        return null;
    }

    public CTDxf getBlankRowDxf()
    {
        currentStyle = STTableStyleType.BLANK_ROW;
        if (pivotTableStye != null)
        {
            return pivotTableStye.blankRow;
        }
        return null;
    }

    /**
     * The subtotal, subheading and grand total getters are called only from getDxf; each records
     * its region in currentStyle before returning, whether or not a style is resolved.
     */
    private CTDxf getFirstSubtotalRowDxf()
    {
        currentStyle = STTableStyleType.FIRST_SUBTOTAL_ROW;
        if (pivotTableStye != null)
        {
            return pivotTableStye.firstSubtotalRow;
        }
        return null;
    }

    private CTDxf getSecondSubtotalRowDxf()
    {
        currentStyle = STTableStyleType.SECOND_SUBTOTAL_ROW;
        if (pivotTableStye != null)
        {
            return pivotTableStye.secondSubtotalRow;
        }
        return null;
    }

    private CTDxf getThirdSubtotalRowDxf()
    {
        currentStyle = STTableStyleType.THIRD_SUBTOTAL_ROW;
        if (pivotTableStye != null)
        {
            return pivotTableStye.thirdSubtotalRow;
        }
        return null;
    }

    private CTDxf getFirstRowSubheadingDxf()
    {
        currentStyle = STTableStyleType.FIRST_ROW_SUBHEADING;
        if (pivotTableStye != null)
        {
            return pivotTableStye.firstRowSubheading;
        }
        return null;
    }

    private CTDxf getSecondRowSubheadingDxf()
    {
        currentStyle = STTableStyleType.SECOND_ROW_SUBHEADING;
        if (pivotTableStye != null)
        {
            return pivotTableStye.secondRowSubheading;
        }
        return null;
    }

    private CTDxf getThirdRowSubheadingDxf()
    {
        currentStyle = STTableStyleType.THIRD_ROW_SUBHEADING;
        if (pivotTableStye != null)
        {
            return pivotTableStye.thirdRowSubheading;
        }
        return null;
    }

    /**
     * Grand total rows use the total row dxf and are marked TOTAL_ROW.
     */
    private CTDxf getGrandTotalRowDxf()
    {
        currentStyle = STTableStyleType.TOTAL_ROW;
        if (pivotTableStye != null)
        {
            return pivotTableStye.totalRowStyle;
        }
        return null;
    }

    public String getTableStyleName()
    {
        return pivotTableStyleName;
    }

    /**
     * Only the name is stored; dxfs are loaded once in parseTableStyle, so a later name change
     * alters the ElementNames lookups in the border and first-column logic but not the dxfs
     * already loaded.
     */
    public void setTableStyleName(String tableStyleName)
    {
        this.pivotTableStyleName = tableStyleName;
    }

    /**
     * Returns 2 when any bit of f is also set in debugFlags, otherwise 0; f = 4 with debugFlags =
     * 6 gives 2, with debugFlags = 1 gives 0.
     */
    private int debug(int f)
    {
        return (f & this.debugFlags) != 0 ? 2 : 0;
    }

    /**
     * Bounds are inclusive at both ends: for a range from row 3, column 1 to row 12, column 4, the
     * cell (12, 4) is inside and (13, 4) is not. A null range or one with a missing corner counts
     * as outside.
     */
    private boolean checkDimensionRange(ExcelRange inRange, int r, int c)
    {
        boolean rval = false;
        if (inRange != null && inRange.from != null && inRange.to != null
            && r >= inRange.from.row && r <= inRange.to.row
            && c >= inRange.from.col && c <= inRange.to.col)
        {
            rval = true;
        }
        return rval;
    }

    /**
     * Public wrapper so callers can test a range they build themselves, for example from
     * getTableRef().
     */
    public boolean inPivotTableRange(ExcelRange rangeTableRef, int r, int c)
    {
        boolean inTableRange = checkDimensionRange(rangeTableRef, r, c);
        return inTableRange;
    }

    /**
     * Compares by reference, so only the exact CTFont object held by the whole-table dxf matches,
     * not an equal copy; the call also resets currentStyle to WHOLE_TABLE.
     */
    public boolean isWholeTableStyleFont(CTFont infont)
    {
        boolean rval = false;
        CTDxf wholeTableStyleDxf = getWholeTableStyleDxf();
        if (wholeTableStyleDxf != null && infont == wholeTableStyleDxf.font)
        {
            rval = true;
        }
        return rval;
    }

    /**
     * Uses the font of the dxf chosen by getDxf and falls back to the whole-table font when that
     * dxf has none. Cells outside the range, or tables without pivot fields, get null because
     * getDxf returns null there.
     */
    public CTFont getPivotTableFont(XParseSheet xsheet, int r, int c)
    {
        CTFont textfont = null;
        CTDxf tempdxf = getDxf(xsheet, r, c);
        if (tempdxf != null)
        {
            if (tempdxf.font != null)
            {
                textfont = tempdxf.font;
            } else
            {
                tempdxf = getWholeTableStyleDxf();
                if (tempdxf != null)
                {
                    textfont = tempdxf.font;
                }
            }
        }
        return textfont;
    }

    /**
     * Picks the cell's base fill, then lets stripes override it while the region is still
     * WHOLE_TABLE. A qualifying first-column dxf takes precedence over row classification. Column
     * stripes are applied before row stripes, so with both enabled a row stripe fill replaces a
     * column stripe fill.
     */
    public CTFill getPivotTableFill(XParseSheet xsheet, int r, int c)
    {
        CTFill fill = null;
        ExcelRange tempr = new ExcelRange(this.tableRef);
        CTDxf tempdxf = getFirstCol(c, tempr);
        if (tempdxf == null)
        {
            tempdxf = getDxf(xsheet, r, c);
        } else
        {
            // getFirstColumnDxf records no region, so it is set here, which keeps the stripe
            // blocks below from running for this cell.
            currentStyle = STTableStyleType.FIRST_COLUMN;
        }
        if (tempdxf != null && tempdxf.fill != null)
        {
            fill = tempdxf.fill;
        } else
        {
            // A missing fill, or no dxf at all, falls back to the whole-table fill; that call sets
            // currentStyle to WHOLE_TABLE, so a region dxf without its own fill still gets
            // striped.
            tempdxf = getWholeTableStyleDxf();
            if (tempdxf != null && tempdxf.fill != null)
            {
                fill = tempdxf.fill;
            }
        }
        if (this.currentStyle == STTableStyleType.WHOLE_TABLE && this.showColStripes)
        {
            // Stripe parity counts from the range's first column: with the range starting at
            // column 2, column 5 gives index 3 and takes the second column stripe.
            int cind = getPivotColInd(xsheet, r, c);
            if (cind >= 0)
            {

                if (cind % 2 == 0)
                {
                    tempdxf = this.getFirstColumnStripe();
                } else
                {
                    tempdxf = this.getSecondColumnStripe();
                }
            }

            // When the index is negative tempdxf still holds the dxf used above, so its fill is
            // simply kept.
            if (tempdxf != null && tempdxf.fill != null)
            {
                fill = tempdxf.fill;

            }
        }
        if (this.currentStyle == STTableStyleType.WHOLE_TABLE && this.showRowStripes)
        {
            // Row parity comes from getPivotRowInd, so header rows above the first item are
            // negative and get no stripe; the first item row has index 0 and takes the first row
            // stripe.
            int rind = getPivotRowInd(xsheet, r, c);
            if (rind >= 0)
            {

                if (rind % 2 == 0)
                {
                    tempdxf = this.getFirstRowStripeDxf();
                } else
                {
                    tempdxf = this.getSecondRowStripeDxf();
                }
            }

            if (tempdxf != null && tempdxf.fill != null)
            {
                fill = tempdxf.fill;

            }
        }
        return fill;
    }

    /**
     * Computes the four border sides for one cell and leaves them in topBorder, bottomBorder,
     * leftBorder and rightBorder instead of returning them. Nothing changes when tableRef is null;
     * otherwise all four are cleared and stay null for cells outside the range. Inside it the
     * border comes from the cell's dxf or the whole-table dxf, and style-specific rules then keep
     * or drop edges by style name, column edge and header row.
     */
    public void getPivotTableBorder(XParseSheet xsheet, int r, int c)
    {
        if (this.tableRef != null)
        {
            ExcelRange rangeTableRef = new ExcelRange(this.tableRef);
            boolean inTableRange = this.checkDimensionRange(rangeTableRef, r, c);
            // Runs before the range test matters because it also sets currentStyle, which the
            // side-border and header checks below depend on.
            CTDxf tempdxf = getDxf(xsheet, r, c);
            topBorder = null;
            bottomBorder = null;
            leftBorder = null;
            rightBorder = null;
            // The table style name is looked up as an ElementNames entry; its ordinal selects the
            // style groups in the switches below, and a null result skips all of them.
            ElementNames elementID = ElementNames.enumByName(this.pivotTableStyleName);
            if (inTableRange)
            {
                CTBorder tempborder = null;
                if (tempdxf != null)
                {
                    tempborder = tempdxf.border;
                }
                if (tempborder == null)
                {
                    tempdxf = this.getWholeTableStyleDxf();
                    if (tempdxf != null)
                    {
                        tempborder = tempdxf.border;
                    }
                }
                if (tempborder != null)
                {
                    // A horizontal inner border serves as both top and bottom, and explicit top or
                    // bottom sides then override it.
                    if (tempborder.horizontal != null)
                    {
                        topBorder = tempborder.horizontal;
                        bottomBorder = tempborder.horizontal;
                    }

                    if (tempborder.top != null)
                    {
                        topBorder = tempborder.top;
                    }
                    if (tempborder.bottom != null)
                    {
                        bottomBorder = tempborder.bottom;
                    }
                    // Vertical and side borders are taken only when the cell is in a specific
                    // region; whole-table cells, including those reached through the fallback
                    // above, keep left and right null here.
                    if (currentStyle != STTableStyleType.WHOLE_TABLE)
                    {
                        if (tempborder.vertical != null)
                        {
                            leftBorder = tempborder.vertical;
                            rightBorder = tempborder.vertical;
                        }
                        if (tempborder.left != null)
                        {
                            leftBorder = tempborder.left;
                        }
                        if (tempborder.right != null)
                        {
                            rightBorder = tempborder.right;
                        }
                        // For this group of styles only outer edges keep a side: the leftmost
                        // column keeps its left border, the rightmost its right border, and inner
                        // columns lose both.
                        if (elementID != null)
                        {
                            switch (elementID.ordinal())
                            {
                                case 152:
                                case 153:
                                case 154:
                                case 155:
                                case 156:
                                case 177:
                                case 178:
                                    if (this.isPresetTableLeft(c, rangeTableRef) && tempborder.left != null)
                                    {
                                        leftBorder = tempborder.left;
                                        rightBorder = null;
                                    } else if (this.isPresetTableRight(c, rangeTableRef) && tempborder.right != null)
                                    {
                                        rightBorder = tempborder.right;
                                        leftBorder = null;
                                    } else
                                    {
                                        leftBorder = null;
                                        rightBorder = null;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    //header row border
                    int rind = getPivotRowInd(xsheet, r, c);
                    // Header handling applies only when getDxf chose the header dxf, which happens
                    // for negative row offsets. Offset -1 is the row directly above the first
                    // item: its top is kept only on the range's first row and its bottom comes
                    // from the explicit bottom side. Rows further up keep a bottom border only for
                    // the listed styles that have a horizontal border.
                    if (currentStyle == STTableStyleType.HEADER_ROW && rind < 0)
                    {
                        ExcelRange tempr = new ExcelRange(this.tableRef);
                        if (rind == -1)
                        {
                            if (!isPresetTableTop(r, rangeTableRef))
                            {
                                this.topBorder = null;
                            }
                            if ((tempborder.bottom != null))
                            {
                                this.bottomBorder = tempborder.bottom;
                            }
                        } else
                        {
                            if (elementID != null && (this.bottomBorder != null))
                            {
                                switch (elementID.ordinal())
                                {
                                    case 151:
                                    case 162:
                                    case 172:
                                    case 173:
                                    case 174:
                                    case 175:
                                    case 176:
                                        if (tempborder.horizontal != null)
                                        {
                                            // On the range's first row the outer top side is used;
                                            // lower header rows take the inner horizontal line as
                                            // their top.
                                            if ((tempr != null) && (tempr.from != null) && r == tempr.from.row)
                                            {
                                                topBorder = tempborder.top;
                                            } else
                                            {
                                                topBorder = tempborder.horizontal;
                                            }
                                            this.bottomBorder = tempborder.horizontal;
                                        }
                                        break;
                                    default:
                                        this.bottomBorder = null;
                                        break;
                                }
                            } else
                            {
                                this.bottomBorder = null;
                            }
                        }
                    }
                    // This second group of styles uses the same outer-edge rule as above, but for
                    // every region, since it sits outside the region check.
                    if (elementID != null)
                    {
                        switch (elementID.ordinal())
                        {
                            case 124:
                            case 125:
                            case 126:
                            case 127:
                            case 128:
                            case 149:
                            case 150:
                                if (this.isPresetTableLeft(c, rangeTableRef) && tempborder.left != null)
                                {
                                    leftBorder = tempborder.left;
                                    rightBorder = null;
                                } else if (this.isPresetTableRight(c, rangeTableRef) && tempborder.right != null)
                                {
                                    rightBorder = tempborder.right;
                                    leftBorder = null;
                                } else
                                {
                                    leftBorder = null;
                                    rightBorder = null;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    // For the first group again, the leftmost column takes its right border from
                    // the first-column dxf; running last lets it override the edge rule, which had
                    // cleared that side.
                    if (elementID != null)
                    {
                        switch (elementID.ordinal())
                        {
                            case 152:
                            case 153:
                            case 154:
                            case 155:
                            case 156:
                            case 177:
                            case 178:
                                if (this.isPresetTableLeft(c, rangeTableRef))
                                {
                                    tempdxf = this.getFirstColumnDxf();
                                    if (tempdxf != null && tempdxf.border != null && tempdxf.border.right != null)
                                    {
                                        rightBorder = tempdxf.border.right;
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }

            }
        }
    }

    /**
     * Converts a sheet row into an index into rowItems: the row is made relative to the range
     * start, then shifted by the number of range rows not covered by row items, counting those
     * rows at the top. For a range over rows 3 to 12 (10 rows) with 8 row items, row 5 gives 5 - 3
     * - (10 - 8) = 0, row 4 gives -1 and row 3 gives -2.
     */
    private int getPivotRowInd(XParseSheet xsheet, int r, int c)
    {
        ExcelRange tempr = new ExcelRange(this.tableRef);
        int rind = r;
        int tablerange = 0;
        if (tempr != null && tempr.from != null)
        {
            rind = rind - tempr.from.row;
            if (tempr.to != null)
            {
                tablerange = tempr.to.row - tempr.from.row + 1;
            }
        }
        // Without pivot fields or row items no shift is applied and the result is the plain offset
        // from the range start.
        if (pivotFields != null && pivotFields.count.intValue() > 0)
        {
            if (rowItems != null && rowItems.i != null)
            {
                rind = rind - (tablerange - rowItems.i.size());
            }
        }
        return rind;
    }

    /**
     * Column offset from the range start with no header adjustment; it only feeds column stripe
     * parity.
     */
    private int getPivotColInd(XParseSheet xsheet, int r, int c)
    {
        ExcelRange tempr = new ExcelRange(this.tableRef);
        int colind = c;
        if (tempr != null && tempr.from != null)
        {
            colind = colind - tempr.from.col;
        }
        return colind;
    }

    /**
     * Classifies a cell by its row item and returns that region's dxf, setting currentStyle
     * through the getter it calls. Cells outside the range, or tables whose pivot fields are
     * absent or count zero, get null. Negative row offsets give the header dxf; offsets past the
     * last item, and a missing rowItems list, end at the whole-table dxf.
     */
    private CTDxf getDxf(XParseSheet xsheet, int r, int c)
    {
        CTDxf rvalue = null;
        ExcelRange tempr = new ExcelRange(tableRef);
        boolean inTableRange = checkDimensionRange(tempr, r, c);
        int rowind = getPivotRowInd(xsheet, r, c);
        if (inTableRange && pivotFields != null && pivotFields.count.intValue() > 0)
        {
            if (rowItems != null && rowItems.i != null)
            {
                if (rowind >= 0 && rowind < rowItems.i.size())
                {
                    CTI tempcti = rowItems.i.get(rowind);
                    // Typed items decide first: grand total, default (subtotal whose level r picks
                    // the second dxf for 1, the third for 2, and the first otherwise or when r is
                    // absent), or blank. Other types continue to the subheading logic below.
                    if (tempcti.t != null)
                    {
                        if (tempcti.t.equals(STItemType.GRAND))
                        {
                            return getGrandTotalRowDxf();
                        } else if (tempcti.t.equals(STItemType.DEFAULT))
                        {
                            if (tempcti.r != null)
                            {
                                int rval = tempcti.r.intValue();
                                if (rval == 1)
                                {
                                    return getSecondSubtotalRowDxf();
                                }
                                if (rval == 2)
                                {
                                    return getThirdSubtotalRowDxf();
                                }
                            }
                            return getFirstSubtotalRowDxf();
                        } else if (tempcti.t.equals(STItemType.BLANK))
                        {
                            return getBlankRowDxf();
                        }
                    }
                    // maxrowfield is the largest field index x among the counted row fields,
                    // starting from 0, so negative indexes never raise it.
                    int maxrowfield = 0;
                    if (rowFields != null)
                    {
                        CTField temp = null;
                        for (int indr = 0; indr < rowFields.count.intValue(); indr++)
                        {
                            temp = rowFields.field.get(indr);
                            if (temp != null && maxrowfield < temp.x)
                            {
                                maxrowfield = temp.x;
                            }
                        }
                    }
                    int rval = 0;
                    // The equality test runs before the level checks: with row field indexes 0 and
                    // 2, an item at level 2 gets the whole-table dxf rather than the third
                    // subheading.
                    if (tempcti.r != null && showRowHeaders)
                    {
                        rval = (tempcti.r).intValue();
                        if (rval == maxrowfield)
                        {
                            return getWholeTableStyleDxf();
                        }
                        if (rval == 1)
                        {
                            return getSecondRowSubheadingDxf();
                        }
                        if (rval == 2)
                        {
                            return getThirdRowSubheadingDxf();
                        }
                        if (rval == 3)
                        {
                            return getWholeTableStyleDxf();
                        }
                    }
                    // Items reaching here use the whole-table dxf when every counted row field
                    // index is 0 or at most one row field is counted; otherwise, with row headers
                    // shown, they get the first subheading dxf.
                    if (maxrowfield == 0 || (rowFields != null && rowFields.count.intValue() <= 1))
                    {
                        return getWholeTableStyleDxf();
                    }
                    if (showRowHeaders)
                    {
                        return getFirstRowSubheadingDxf();
                    }
                } else if (rowind < 0)
                {
                    return getHeaderRowDxf();
                }
            }
            // Reached when no branch above returned, such as with row headers hidden; inside the
            // range the whole-table dxf is the default.
            if (rvalue == null)
            {
                rvalue = getWholeTableStyleDxf();
            }
        }
        return rvalue;
    }

    /**
     * Returns the first-column dxf only for the range's leftmost column and only when the style
     * name maps to one of the listed ElementNames ordinals; every other cell gets null so
     * getPivotTableFill falls back to row classification. currentStyle is not changed here.
     */
    private CTDxf getFirstCol(int c, ExcelRange tempr)
    {
        CTDxf rvalue = null;
        if (this.isPresetTableLeft(c, tempr))
        {
            ElementNames elementID = ElementNames.enumByName(this.pivotTableStyleName);
            if (elementID != null)
            {
                switch (elementID.ordinal())
                {
                    case 138:
                    case 139:
                    case 140:
                    case 141:
                    case 142:
                    case 143:
                    case 193:
                    case 194:
                    case 195:
                    case 196:
                    case 197:
                    case 198:
                    case 199:
                        return getFirstColumnDxf();
                    default:
                        break;

                }
            }
        }
        return rvalue;
    }

    /**
     * These edge tests compare only against the range corners and need both corners present; for a
     * range from column 2 to column 6, column 2 is left, column 6 is right, and columns between
     * are neither.
     */
    private boolean isPresetTableTop(int r, ExcelRange inRange)
    {
        boolean rvalue = false;
        if (inRange != null && inRange.from != null && inRange.to != null && r == inRange.from.row)//for header row
        {
            rvalue = true;
        }
        return rvalue;
    }

    private boolean isPresetTableLeft(int c, ExcelRange inRange)
    {
        boolean rvalue = false;
        if (inRange != null && inRange.from != null && inRange.to != null && c == inRange.from.col)//for first column
        {
            rvalue = true;
        }
        return rvalue;
    }

    private boolean isPresetTableRight(int c, ExcelRange inRange)
    {
        boolean rvalue = false;
        if (inRange != null && inRange.from != null && inRange.to != null && c == inRange.to.col)//for last column
        {
            rvalue = true;
        }
        return rvalue;
    }

    /**
     * Loads a custom table style into pivotTableStye: each element's type selects the target
     * field, and its dxfId indexes the stylesheet's dxf list through xlsx. Elements are read in
     * order, so when two share a type the later one wins. It needs pivotTableStye created and xlsx
     * non-null, which parseTableStyle ensures before calling.
     */
    private void getTablestyle(CTTableStyle instyle)
    {
        CTTableStyleElement getOne = null;
        List<CTTableStyleElement> tableStylEle = instyle.tableStyleElement;
        for (int tbe = 0; tbe < tableStylEle.size(); tbe++)
        {
            getOne = tableStylEle.get(tbe);
            Long dxfId;
            switch (getOne.type)
            {
                case WHOLE_TABLE:
                    dxfId = getOne.dxfId;
                    pivotTableStye.wholeTableStyle = xlsx.getStyleSheetDxf(dxfId.intValue());
                    break;
                case HEADER_ROW:
                    dxfId = getOne.dxfId;
                    pivotTableStye.headerRowStyle = xlsx.getStyleSheetDxf(dxfId.intValue());
                    break;
                case TOTAL_ROW:
                    dxfId = getOne.dxfId;
                    pivotTableStye.totalRowStyle = xlsx.getStyleSheetDxf(dxfId.intValue());
                    break;
                case FIRST_COLUMN_STRIPE:
                    dxfId = getOne.dxfId;
                    pivotTableStye.firstColumnStripe = xlsx.getStyleSheetDxf(dxfId.intValue());
                    break;
                case SECOND_COLUMN_STRIPE:
                    dxfId = getOne.dxfId;
                    pivotTableStye.secondColumnStripe = xlsx.getStyleSheetDxf(dxfId.intValue());
                    break;
                case FIRST_ROW_STRIPE:
                    dxfId = getOne.dxfId;
                    pivotTableStye.firstRowStripe = xlsx.getStyleSheetDxf(dxfId.intValue());
                    break;
                case SECOND_ROW_STRIPE:
                    dxfId = getOne.dxfId;
                    pivotTableStye.secondRowStripe = xlsx.getStyleSheetDxf(dxfId.intValue());
                    break;
                case FIRST_COLUMN:
                    dxfId = getOne.dxfId;
                    pivotTableStye.firstColumn = xlsx.getStyleSheetDxf(dxfId.intValue());
                    break;
                case LAST_COLUMN:
                    dxfId = getOne.dxfId;
                    pivotTableStye.lastColumn = xlsx.getStyleSheetDxf(dxfId.intValue());
                    break;
                case FIRST_HEADER_CELL:
                    dxfId = getOne.dxfId;
                    pivotTableStye.firstHeaderCell = xlsx.getStyleSheetDxf(dxfId.intValue());
                    break;
                case LAST_HEADER_CELL:
                    dxfId = getOne.dxfId;
                    break;
                case FIRST_TOTAL_CELL:
                    dxfId = getOne.dxfId;
                    break;
                case LAST_TOTAL_CELL:
                    dxfId = getOne.dxfId;
                    break;
                case BLANK_ROW:
                    dxfId = getOne.dxfId;
                    pivotTableStye.blankRow = xlsx.getStyleSheetDxf(dxfId.intValue());
                    break;
                case FIRST_COLUMN_SUBHEADING:
                    dxfId = getOne.dxfId;
                    pivotTableStye.firstColumnSubheading = xlsx.getStyleSheetDxf(dxfId.intValue());
                    break;
                case SECOND_COLUMN_SUBHEADING:
                    dxfId = getOne.dxfId;
                    pivotTableStye.secondColumnSubheading = xlsx.getStyleSheetDxf(dxfId.intValue());
                    break;
                case THIRD_COLUMN_SUBHEADING:
                    dxfId = getOne.dxfId;
                    pivotTableStye.thirdColumnSubheading = xlsx.getStyleSheetDxf(dxfId.intValue());
                    break;
                case FIRST_ROW_SUBHEADING:
                    dxfId = getOne.dxfId;
                    pivotTableStye.firstRowSubheading = xlsx.getStyleSheetDxf(dxfId.intValue());
                    break;
                case SECOND_ROW_SUBHEADING:
                    dxfId = getOne.dxfId;
                    pivotTableStye.secondRowSubheading = xlsx.getStyleSheetDxf(dxfId.intValue());
                    break;
                case THIRD_ROW_SUBHEADING:
                    dxfId = getOne.dxfId;
                    pivotTableStye.thirdRowSubheading = xlsx.getStyleSheetDxf(dxfId.intValue());
                    break;
                case FIRST_SUBTOTAL_COLUMN:
                    dxfId = getOne.dxfId;
                    pivotTableStye.firstSubtotalColumn = xlsx.getStyleSheetDxf(dxfId.intValue());
                    break;
                case SECOND_SUBTOTAL_COLUMN:
                    dxfId = getOne.dxfId;
                    pivotTableStye.secondSubtotalColumn = xlsx.getStyleSheetDxf(dxfId.intValue());
                    break;
                case THIRD_SUBTOTAL_COLUMN:
                    dxfId = getOne.dxfId;
                    pivotTableStye.thirdSubtotalColumn = xlsx.getStyleSheetDxf(dxfId.intValue());
                    break;
                case FIRST_SUBTOTAL_ROW:
                    dxfId = getOne.dxfId;
                    pivotTableStye.firstSubtotalRow = xlsx.getStyleSheetDxf(dxfId.intValue());
                    break;
                case SECOND_SUBTOTAL_ROW:
                    dxfId = getOne.dxfId;
                    pivotTableStye.secondSubtotalRow = xlsx.getStyleSheetDxf(dxfId.intValue());
                    break;
                case THIRD_SUBTOTAL_ROW:
                    dxfId = getOne.dxfId;
                    pivotTableStye.thirdSubtotalRow = xlsx.getStyleSheetDxf(dxfId.intValue());
                    break;
                case PAGE_FIELD_LABELS:
                    dxfId = getOne.dxfId;
                    break;
                case PAGE_FIELD_VALUES:
                    dxfId = getOne.dxfId;
                    break;
                default:
                    break;
            }

        }
    }
}
