/*
 * Converts a WordprocessingML table into layout calls on the content buffer in one of two ways:
 * layout(CTTbl) walks a fully parsed table tree, while the ISAXEventListener callbacks handle the
 * table row by row as SAX events arrive. Both paths gather style, grid and table settings into the
 * inherited layout fields. For each row they compute an array of vertical-merge codes per grid
 * column (0 none, 1 start, 2 continue, 3 end, as in the VMERGE constants). Each row goes to a
 * RowProperties built with this object, which can read the codes back through getMergePosition.
 * Run properties pushed by table styles are counted and popped when the table ends.
 */
package com.syvinex.zmps.conversion.docx;

import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFramePr;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTRow;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSdtCell;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTStyle;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTbl;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblBorders;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblGrid;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblGridCol;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblLook;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblPPr;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblPr;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblPrBase;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblStylePr;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblWidth;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTc;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STHAnchor;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STMerge;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STTblOverlap;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STTblStyleOverrideType;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STTblWidth;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STVAnchor;
import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.Measurement;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;
import com.syvinex.zmps.conversion.xmlCommon.ST_Parsers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Extends the generic layout table properties, so fields such as merges, mergeCt, wrapCode, indent
 * and alignment come from the superclass and are filled in here from DOCX data.
 */
public class TableProperties extends com.syvinex.zmps.conversion.layout.TableProperties implements ISAXEventListener {

  /**
   * Band sizes default to 1 and are replaced only when tblPr carries tblStyleColBandSize or
   * tblStyleRowBandSize with a value.
   */
  protected int colBandSize = 1;
  private CTTblPr ctTblPr = null;
  private Docx2PS docx2PS;
  /**
   * Column widths from tblGrid; while set, its length is the column count for merge-code arrays.
   */
  private Measurement[] grid = null;
  /**
   * One merge-code array per CTRow in document order, indexed by grid column; codes of 2 are
   * rewritten to 3 once the following row shows the merge stops.
   */
  private ArrayList<int[]> mergeCodesByRow = new ArrayList<>();
  /**
   * Rows whose layout is postponed until the next row's merge codes are known, so that a continued
   * merge can be closed correctly.
   */
  private ArrayList<CTRow> rowCache = new ArrayList<>();
  private ArrayList<CTRow> mergedRows = new ArrayList<>();
  protected int rowBandSize = 1;
  protected int rows;
  private SAXContentHandler sch;
  /**
   * Guards contentBuffer.tableStart so it runs once per table; tableEnd and the frame end only run
   * when it is set.
   */
  private boolean started = false;
  protected CTStyle style = null;
  /**
   * The last row seen that had no pending vertical merge; it is laid out when the next row ends,
   * or at table end with isLastRow set.
   */
  private CTRow prevRow = null;
  private int curRowNum;
  protected boolean autofit = true;
  /**
   * Number of rPrPush calls made by styles, so the same count can be popped when the table is
   * finished.
   */
  private int rPrCount = 0;
  /**
   * Frame properties for a table positioned by framePr instead of tblpPr; kept only when x or y is
   * present.
   */
  private CTFramePr tableFramePr = null;
  public static final int VMERGE_NONE = 0;
  public static final int VMERGE_START = 1;
  public static final int VMERGE_CONTINUE = 2;
  public static final int VMERGE_END = 3;
  /**
   * Bit values of the combined table-look mask built by getTableLookMask; the literal masks used
   * below are these same values.
   */
  public static final int TableLook_ApplyFirstRow = 0x20;
  public static final int TableLook_ApplyLastRow = 0x40;
  public static final int TableLook_ApplyFirstCol = 0x80;
  public static final int TableLook_ApplyLastCol = 0x100;
  public static final int TableLook_NoRowBanding = 0x200;
  public static final int TableLook_NoColBanding = 0x400;

  public TableProperties() {
    super();
  }

  /**
   * The sch handler is passed on to each RowProperties and to the dispatcher; rows starts at 0 and
   * grows as rows are counted.
   */
  public TableProperties(Docx2PS docx2PS, SAXContentHandler sch) {
    super();
    this.docx2PS = docx2PS;
    this.sch = sch;
    this.rows = 0;
  }

  public CTTblPr getCtTblPr() {
    return this.ctTblPr;
  }

  public Measurement[] getGrid() {
    return this.grid;
  }

  /**
   * Returns the index of the newest merge entry with status 102 at this grid column, searching
   * from mergeCt down. If none exists, a new entry is appended at mergeCt, mirrored at the same
   * index in the content buffer's current table when there is one, and mergeCt is then advanced.
   */
  public int getMergeID(int vColumn) {
    int i = this.mergeCt;
    while (--i >= 0) {
      if (this.merges[i].status == 102 && this.merges[i].x == vColumn) {
        return i;
      }
    }
    this.merges[this.mergeCt] = newMerge();
    this.merges[this.mergeCt].x = vColumn;
    this.merges[this.mergeCt].status = 102;
    if (this.docx2PS.contentBuffer.dl.currentTable() != null) {
      this.docx2PS.contentBuffer.dl.currentTable().merges[this.mergeCt] = newMerge();
      this.docx2PS.contentBuffer.dl.currentTable().merges[this.mergeCt].x = vColumn;
      this.docx2PS.contentBuffer.dl.currentTable().merges[this.mergeCt].status = 102;
    }
    return this.mergeCt++;
  }

  /**
   * Row and column indexes outside the stored codes return 0, so callers treat them as not merged.
   */
  public int getMergePosition(int row, int vColumn) {
    if (row >= this.mergeCodesByRow.size()) {
      return 0;
    }
    int[] mergeCodes = this.mergeCodesByRow.get(row);
    if (vColumn >= mergeCodes.length) {
      return 0;
    }
    return mergeCodes[vColumn];
  }

  /**
   * Walks a row's cells in order, including cells nested inside content-control cells, and records
   * each cell's code at the grid column where the cell begins. Example: cells with gridSpan 2 then
   * 1, the second carrying a continuing vMerge, give [0, 0, 2] for a three-column grid.
   */
  private int[] getMergePositions(CTRow ctRow) {
    // Without a grid the length of the superclass merges array sets the width.
    int vColumns = this.grid != null ? this.grid.length : this.merges.length;
    int vColumn = 0;
    int[] mergePositions = new int[vColumns];
    int i = vColumns;
    while (--i >= 0) {
      mergePositions[i] = 0;
    }
    for (int cellIndex = 0; cellIndex < ctRow.egContentCellContent.size(); ++cellIndex) {
      IElementHandler eh = ctRow.egContentCellContent.get(cellIndex);
      if (eh instanceof CTTc) {
        CTTc ctTc = (CTTc)eh;
        vColumn = this.setMergePosition(ctTc, mergePositions, vColumn);
      } else if (eh instanceof CTSdtCell) {
        CTSdtCell ctSdtCell = (CTSdtCell)eh;
        if (ctSdtCell.sdtContent != null && ctSdtCell.sdtContent.egContentCellContent != null) {
          for (int index = 0; index < ctSdtCell.sdtContent.egContentCellContent.size(); ++index) {
            eh = ctSdtCell.sdtContent.egContentCellContent.get(index);
            if (eh instanceof CTTc) {
              CTTc ctTc = (CTTc)eh;
              vColumn = this.setMergePosition(ctTc, mergePositions, vColumn);
            }
          }
        }
      }

    }
    return mergePositions;
  }

  /**
   * Writes the cell's code at vColumn and returns the column after its span; vMerge without
   * RESTART yields 2, with RESTART 1. Columns covered by the rest of a span keep 0, and a column
   * past the array end is skipped but still advances the position.
   */
  private int setMergePosition(CTTc ctTc, int[] mergePositions, int vColumn) {
    int gridSpan = 1;
    int mergePos = 0;
    if (ctTc.tcPr != null) {
      if (ctTc.tcPr.gridSpan != null) {
        gridSpan = ctTc.tcPr.gridSpan.val.intValue();
      }
      if (ctTc.tcPr.vMerge != null) {
        mergePos = 2;
        if (ctTc.tcPr.vMerge.val == STMerge.RESTART) {
          mergePos = 1;
        }
      }
    }
    if (vColumn >= 0 && vColumn < mergePositions.length) {
      mergePositions[vColumn] = mergePos;
    }
    vColumn += gridSpan;
    return vColumn;
  }

  /**
   * True when any column of the row starts or continues a vertical merge, meaning the row's end
   * codes may depend on the row after it.
   */
  private boolean anyVMerge(CTRow ctRow) {
    int[] mergePositions = this.getMergePositions(ctRow);
    for (int i = 0; i < mergePositions.length; ++i) {
      int mp = mergePositions[i];
      if (mp == 1 || mp == 2) {
        return true;
      }
    }
    return false;
  }

  /**
   * Starts from the numeric val attribute and ORs in one bit per boolean attribute that is present
   * and true. Example: val 0 with firstRow and noVBand true gives 0x20 | 0x400 = 0x420.
   */
  public static int getTableLookMask(CTTblLook ctTblLook) {
    if (ctTblLook == null) {
      return 0;
    }
    int mask = ST_Parsers.getIntValue(ctTblLook.val);
    if (ctTblLook.firstColumn != null && ctTblLook.firstColumn.booleanValue()) {
      mask |= 128;
    }
    if (ctTblLook.firstRow != null && ctTblLook.firstRow.booleanValue()) {
      mask |= 32;
    }
    if (ctTblLook.lastColumn != null && ctTblLook.lastColumn.booleanValue()) {
      mask |= 256;
    }
    if (ctTblLook.lastRow != null && ctTblLook.lastRow.booleanValue()) {
      mask |= 64;
    }
    if (ctTblLook.noHBand != null && ctTblLook.noHBand.booleanValue()) {
      mask |= 512;
    }
    if (ctTblLook.noVBand != null && ctTblLook.noVBand.booleanValue()) {
      mask |= 1024;
    }
    return mask;
  }

  /**
   * Sorts the style's conditional formats by override type into one TableStyles slot each; a later
   * entry with the same type replaces an earlier one, and a null list yields an empty TableStyles.
   */
  public static TableStyles getTableStyles(List<CTTblStylePr> ctTblStylePrList) {
    TableStyles tableStyles = new TableStyles();
    if (ctTblStylePrList != null) {
      for (int i = 0; i < ctTblStylePrList.size(); ++i) {
        CTTblStylePr ctTblStylePr = ctTblStylePrList.get(i);
        STTblStyleOverrideType sType = ctTblStylePr.type;
        switch (sType) {
          case FIRST_COL:
            tableStyles.firstCol = ctTblStylePr;
            break;
          case FIRST_ROW:
            tableStyles.firstRow = ctTblStylePr;
            break;
          case LAST_COL:
            tableStyles.lastCol = ctTblStylePr;
            break;
          case LAST_ROW:
            tableStyles.lastRow = ctTblStylePr;
            break;
          case BAND_1_HORZ:
            tableStyles.band1Horz = ctTblStylePr;
            break;
          case BAND_1_VERT:
            tableStyles.band1Vert = ctTblStylePr;
            break;
          case BAND_2_HORZ:
            tableStyles.band2Horz = ctTblStylePr;
            break;
          case BAND_2_VERT:
            tableStyles.band2Vert = ctTblStylePr;
            break;
          case NW_CELL:
            tableStyles.nwCell = ctTblStylePr;
            break;
          case NE_CELL:
            tableStyles.neCell = ctTblStylePr;
            break;
          case SW_CELL:
            tableStyles.swCell = ctTblStylePr;
            break;
          case SE_CELL:
            tableStyles.seCell = ctTblStylePr;
            break;
          case WHOLE_TABLE:
            tableStyles.wholeTable = ctTblStylePr;
            break;
          default:
            break;
        }
      }
    }
    return tableStyles;
  }

  /**
   * An explicit b val of false wins; otherwise bold is reported only when the b element carries an
   * elementId.
   */
  public static boolean isBold(CTTblStylePr tblStylePr) {
    if (tblStylePr != null && tblStylePr.rPr != null && tblStylePr.rPr.b != null) {
      if (tblStylePr.rPr.b.val != null && !tblStylePr.rPr.b.val.val) {
        return false;
      }
      if (tblStylePr.rPr.b.elementId != null) {
        return true;
      }
    }
    return false;
  }

  /**
   * Clears conditional formats the table look turns off: first and last row or column need their
   * bit set to stay, while band formats are dropped when the matching no-banding bit is set.
   * Example: mask 0x4A0 keeps firstRow and firstCol, clears lastRow, lastCol and both vertical
   * bands. A null look keeps every format.
   */
  public static TableStyles getTableStyles(CTTblLook ctTblLook, List<CTTblStylePr> ctTblStylePrList) {
    TableStyles tableStyles = getTableStyles(ctTblStylePrList);
    if (ctTblLook != null) {
      int mask = getTableLookMask(ctTblLook);
      if ((mask & 0x80) == 0) {
        tableStyles.firstCol = null;
      }
      if ((mask & 0x20) == 0) {
        tableStyles.firstRow = null;
      }
      if ((mask & 0x100) == 0) {
        tableStyles.lastCol = null;
      }
      if ((mask & 0x40) == 0) {
        tableStyles.lastRow = null;
      }
      if ((mask & 0x400) != 0) {
        tableStyles.band1Vert = null;
        tableStyles.band2Vert = null;
      }
      if ((mask & 0x200) != 0) {
        tableStyles.band1Horz = null;
        tableStyles.band2Horz = null;
      }
    }
    return tableStyles;
  }

  /**
   * Parses w after removing a trailing percent sign and truncates it to an int. For PCT the value
   * is scaled by parentWidth then divided by 100: "50%" with parentWidth 10000 gives 50 * 10000 /
   * 100 = 5000. NIL gives 0, and any other type returns the parsed number unchanged.
   */
  public static int getTableWidth(CTTblWidth tableWidth, double parentWidth) {
    String val = tableWidth.w;
    if (val.endsWith("%")) {
      val = val.substring(0, val.length() - 1);
    }
    int width = (int)Double.parseDouble(val);
    STTblWidth tWidth = tableWidth.type;
    switch (tWidth) {
      case PCT:
        width = (int)(width * parentWidth);
        width /= 100;
        break;
      case NIL:
        width = 0;
        break;
      default:
        break;
    }
    return width;
  }

  /**
   * Entry point for a fully parsed table: each call builds a fresh TableProperties, so merge state
   * never carries over between tables.
   */
  public static boolean layout(Docx2PS docx2PS, SAXContentHandler sch, IElementHandler eh) throws ParseException {
    if (eh instanceof CTTbl) {
      TableProperties tp = new TableProperties(docx2PS, sch);
      return tp.layout((CTTbl)eh);
    }
    return false;
  }

  /**
   * Rows and nested tables are handled here; any other element goes back to the dispatcher with
   * the same handler.
   */
  public boolean layout(IElementHandler eh) throws ParseException {
    if (eh instanceof CTRow) {
      return this.layout((CTRow)eh);
    }
    if (eh instanceof CTTbl) {
      return this.layout((CTTbl)eh);
    }
    return this.docx2PS.dispatcher.layout(this.sch, eh);
  }

  public void layout(List<? extends Object> objList) throws ParseException {
    if (objList != null) {
      for (int objIndex = 0; objIndex < objList.size(); ++objIndex) {
        Object obj = objList.get(objIndex);
        if (obj instanceof IElementHandler) {
          this.layout((IElementHandler)obj);
        }
      }
    }
  }

  private boolean layout(CTRow ctRow) throws ParseException {
    RowProperties rowProperties = new RowProperties(this.docx2PS, this.sch, this);
    return rowProperties.layout(ctRow);
  }

  /**
   * The default table style is applied before the table's own grid and properties, so direct
   * settings overwrite style settings.
   */
  private boolean layout(CTTbl ctTbl) throws ParseException {
    this.docx2PS.dispatcher.tablePush(this);
    this.set(this.docx2PS.getStyle("table"));
    this.set(ctTbl);
    // Counts every content entry first, then recounts only CTRow entries, so rows ends up as the
    // number of real rows.
    this.rows = ctTbl.egContentRowContent.size();
    int rowIndex = 0;
    for (int i = 0; i < this.rows; ++i) {
      IElementHandler eh = ctTbl.egContentRowContent.get(i);
      if (eh instanceof CTRow) {
        this.mergeCodesByRow.add(rowIndex++, this.getMergePositions((CTRow)eh));
      }
    }
    this.rows = rowIndex;
    int[] nextRow = null;
    // Comment numbering is reset only while wrapCode is still 0; set(CTTblPPr) sets it to 2 for
    // tables positioned by tblpPr.
    if (this.wrapCode == 0 && this.docx2PS.commentsListener != null) {
      this.docx2PS.commentsListener.resetNoOfComment();
    }
    if (!this.started) {
      this.docx2PS.contentBuffer.tableStart(this);
      this.started = true;
    }
    // A continued vertical merge that is not continued in the next row ends in this row
    for (rowIndex = 0; rowIndex < this.rows - 1; ++rowIndex) {
      int[] thisRow = this.mergeCodesByRow.get(rowIndex);
      nextRow = this.mergeCodesByRow.get(rowIndex + 1);
      for (int codeIndex = 0; codeIndex < thisRow.length; ++codeIndex) {
        if (thisRow[codeIndex] == 2 && nextRow[codeIndex] != 2) {
          thisRow[codeIndex] = 3;
        }
      }
    }
    // After the loop nextRow is the last row, so every merge still continuing there is closed;
    // with a single row nextRow stays null and nothing changes.
    if (nextRow != null) {
      for (int codeIndex = 0; codeIndex < nextRow.length; ++codeIndex) {
        if (nextRow[codeIndex] == 2) {
          nextRow[codeIndex] = 3;
        }
      }
    }
    // Lays out every content entry, not just rows, so other entries reach the dispatcher in their
    // original order.
    this.layout(ctTbl.egContentRowContent);
    if (this.started) {
      this.docx2PS.contentBuffer.tableEnd();
      if (this.tableFramePr != null) {
        ParagraphProperties.endTableFrame(this.docx2PS, this.sch, false, this.tableFramePr);
        this.tableFramePr = null;
      }
    }
    this.docx2PS.dispatcher.tablePop();
    // Pops exactly as many run-property levels as the styles of this table pushed.
    FontProperties.rPrPop(this.rPrCount);
    return true;
  }

  /**
   * Streaming path: this listener is notified as table elements close and reacts to rows, the
   * grid, tblPr, framePr and the table itself.
   */
  @Override
  public void endElement(SAXContentHandler sch) {
    SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
    switch (ehTracker.elementId.ordinal()) {
      case ElementNames.ID_tr: // row
        {
        CTRow ctRow = (CTRow)ehTracker.elementHandler;
        // On the first finished row, any open frame is ended unless a frame child is in progress,
        // and a framePr-positioned table frame is opened before the table starts.
        if (!this.started) {
          if (!ParagraphProperties.isFrameChildInProgress(this.docx2PS, true)) {
            ParagraphProperties.endFrame(this.docx2PS);
          }
          if (this.tableFramePr != null) {
            ParagraphProperties.startTableFrame(this.docx2PS, this.sch, false, this.tableFramePr);
          }
          this.docx2PS.contentBuffer.tableStart(this);
          this.started = true;
        }
        // A held row is laid out first, since this new row proves it is not the last one.
        if (this.prevRow != null) {
          RowProperties rowProps = new RowProperties(this.docx2PS, this.sch, this);
          try {
            rowProps.layout(this.prevRow);
          } catch (ParseException ex) {
            Logger.getLogger(TableProperties.class.getName()).log(Level.SEVERE, null, ex);
          }
          this.prevRow = null;
        }
        int[] rowMergeCodes = this.getMergePositions(ctRow);
        this.mergeCodesByRow.add(rowMergeCodes);
        ++this.rows;
        this.rowCache.add(ctRow);
        ctRow = null;
        // A row is laid out only once the next row's merge codes are known
        while (!this.rowCache.isEmpty()) {
          if (this.rowCache.size() > 1) {
            ctRow = this.rowCache.remove(0);
            int[] nextRow = null;
            // After the removal, offset rows remain cached, so the removed row's index is rows -
            // offset - 1. Example: rows 5 with two cached rows compares row 3 against row 4.
            int offset = this.rowCache.size();
            for (int rowIndex = Math.max(0, this.rows - offset - 1); rowIndex < this.rows - offset; ++rowIndex) {
              int[] thisRow = this.mergeCodesByRow.get(rowIndex);
              nextRow = this.mergeCodesByRow.get(rowIndex + 1);
              for (int codeIndex = 0; codeIndex < thisRow.length; ++codeIndex) {
                if (thisRow[codeIndex] == 2 && nextRow[codeIndex] != 2) {
                  thisRow[codeIndex] = 3;
                }
              }
            }
            RowProperties rowProps = new RowProperties(this.docx2PS, this.sch, this);
            try {
              rowProps.layout(ctRow);
            } catch (ParseException ex) {
              Logger.getLogger(TableProperties.class.getName()).log(Level.SEVERE, null, ex);
            }
            continue;
          }
          // A lone row with vertical merges cannot be closed yet, so it stays cached until the
          // next row or the table end.
          if (this.rowCache.size() == 1 && this.anyVMerge(this.rowCache.get(0))) {
            ctRow = null;
            return;
          }
          ctRow = this.rowCache.remove(0);
          this.prevRow = ctRow;
        }
        return;
        }

      case ElementNames.ID_tbl: // table
        // Only the outermost table finishes here; tableLevel counts nesting through startElement
        // and is decreased below in every case.
        if (this.started && this.docx2PS.tableLevel == 1) {
          sch.unsetListener(this);
          if (this.prevRow != null) {
            RowProperties rowProps = new RowProperties(this.docx2PS, this.sch, this);
            rowProps.isLastRow = true;
            try {
              rowProps.layout(this.prevRow);
            } catch (ParseException ex) {
              Logger.getLogger(TableProperties.class.getName()).log(Level.SEVERE, null, ex);
            }
            this.prevRow = null;
          } else if (this.rowCache.size() > 0) {
            if (this.rowCache.size() > 1) {
              // The row loop above leaves at most one cached row, so more than one here stops the
              // conversion.
              throw new ConversionException("Table's row cache has more than one entry");
            }
            int[] nextRow = null;
            // Closes merges between the last two rows, then marks every merge still continuing in
            // the final row as ended, the same two steps layout(CTTbl) uses.
            for (int rowIndex = Math.max(0, this.rows - 2); rowIndex < this.rows - 1; ++rowIndex) {
              int[] thisRow = this.mergeCodesByRow.get(rowIndex);
              nextRow = this.mergeCodesByRow.get(rowIndex + 1);
              for (int codeIndex = 0; codeIndex < thisRow.length; ++codeIndex) {
                if (thisRow[codeIndex] == 2 && nextRow[codeIndex] != 2) {
                  thisRow[codeIndex] = 3;
                }
              }
            }
            if (nextRow != null) {
              for (int codeIndex = 0; codeIndex < nextRow.length; ++codeIndex) {
                if (nextRow[codeIndex] == 2) {
                  nextRow[codeIndex] = 3;
                }
              }
            }
            CTRow cachedRow = this.rowCache.remove(0);
            RowProperties cachedRowProperties = new RowProperties(this.docx2PS, this.sch, this);
            cachedRowProperties.isLastRow = true;
            try {
              cachedRowProperties.layout(cachedRow);
            } catch (ParseException ex) {
              Logger.getLogger(TableProperties.class.getName()).log(Level.SEVERE, null, ex);
            }
          }
          FontProperties.rPrPop(this.rPrCount);
          this.docx2PS.contentBuffer.tableEnd();
          if (this.tableFramePr != null) {
            ParagraphProperties.endTableFrame(this.docx2PS, this.sch, false, this.tableFramePr);
            this.tableFramePr = null;
          }
        }
        --this.docx2PS.tableLevel;
        // The dispatcher push happened when tblPr ended, so a table without tblPr has nothing to
        // pop.
        if (this.ctTblPr != null) {
          this.docx2PS.dispatcher.tablePop();
        }
        break;

      // When the grid arrives before any tblPr, the default table style is applied first so the
      // grid still follows style settings.
      case ElementNames.ID_tblGrid: // table grid
        if (this.ctTblPr == null) {
          this.set(this.docx2PS.getStyle("table"));
        }
        this.set((CTTblGrid) ehTracker.elementHandler);
        break;

      // Pushes this object on the dispatcher's table stack, then applies the default style before
      // the table's own properties so the latter take precedence.
      case ElementNames.ID_tblPr: // table properties
        this.docx2PS.dispatcher.tablePush(this);
        this.set(this.docx2PS.getStyle("table"));
        this.ctTblPr = (CTTblPr) ehTracker.elementHandler;
        this.set(this.ctTblPr);
        break;

      case ElementNames.ID_framePr: // frame properties
        // framePr is only used when the table has tblPr but no tblpPr; a framePr with neither x
        // nor y is discarded.
        if (this.ctTblPr != null && this.ctTblPr.tblpPr == null) {
          this.tableFramePr = (CTFramePr) ehTracker.elementHandler;
          if (this.tableFramePr.y == null && this.tableFramePr.x == null) {
            this.tableFramePr = null;
          }
        }
        sch.unsetListener(this, 35, ElementNames.fromInt(1304));
        break;

      default:
        break;
    }
  }

  /**
   * Applies the basedOn chain first, so settings in the derived style overwrite those of its base;
   * each rPr pushed here is counted for later popping.
   */
  private boolean set(CTStyle ctStyle) {
    if (ctStyle == null) {
      return false;
    }
    if (ctStyle.basedOn != null) {
      this.set(this.docx2PS.getStyle("table", ctStyle.basedOn.val));
    }
    CTTblLook ctTblLook = null;
    if (ctStyle.tblPr != null) {
      // The look from the style's tblPr decides which conditional formats survive in
      // getTableStyles.
      ctTblLook = ctStyle.tblPr.tblLook;
      String styleId = ctStyle.styleId;
      this.set(ctStyle.tblPr, styleId);
    }
    if (ctStyle.rPr != null) {
      FontProperties.rPrPush(ctStyle.rPr);
      ++this.rPrCount;
    }
    TableStyles tableStyles = getTableStyles(ctTblLook, ctStyle.tblStylePr);
    this.set(tableStyles.wholeTable);
    return true;
  }

  private boolean set(CTTbl ctTbl) {
    this.set(ctTbl.tblGrid);
    this.set(ctTbl.tblPr);
    this.ctTblPr = ctTbl.tblPr;
    return true;
  }

  private boolean set(CTTblStylePr tblStylePr) {
    return false;
  }

  private boolean set(CTTblBorders ctTblBorders) {
    if (ctTblBorders == null) {
      return false;
    }
    return true;
  }

  /**
   * Copies one width per gridCol into a new array, replacing any earlier grid; a grid without
   * gridCol leaves the previous grid in place.
   */
  private boolean set(CTTblGrid ctTblGrid) {
    if (ctTblGrid == null) {
      return false;
    }
    if (ctTblGrid.gridCol != null) {
      this.grid = new Measurement[ctTblGrid.gridCol.size()];
      for (int i = 0; i < ctTblGrid.gridCol.size(); ++i) {
        CTTblGridCol gridCol = ctTblGrid.gridCol.get(i);
        this.grid[i] = gridCol.w;
      }
    }
    return true;
  }

  /**
   * Marks the table as positioned by setting wrapCode to 2, then records anchors, offsets and
   * distances from surrounding text, each truncated from twips to int.
   */
  private boolean set(CTTblPPr ctTblPPr) {
    if (ctTblPPr == null) {
      return false;
    }
    this.wrapCode = 2;
    if (ctTblPPr.horzAnchor != null) {
      this.horizontalPosition = ST_Parsers.getValue(ctTblPPr.horzAnchor);
    }
    if (ctTblPPr.vertAnchor != null) {
      this.verticalPosition = ST_Parsers.getValue(ctTblPPr.vertAnchor);
    }
    // A named horizontal position wins over the numeric tblpX unless the anchor is the text; the
    // same rule applies to the vertical axis below.
    if (ctTblPPr.tblpXSpec != null && ctTblPPr.horzAnchor != STHAnchor.TEXT) {
      this.alignment = ST_Parsers.getValue(ctTblPPr.tblpXSpec);
      this.setFloatingTableAlignment(0, this.alignment);
    } else if (ctTblPPr.tblpX != null) {
      this.dxaAbs = (int)ctTblPPr.tblpX.getTWIP();
    }
    if (ctTblPPr.tblpYSpec != null && ctTblPPr.vertAnchor != STVAnchor.TEXT) {
      this.vertAlignment = ST_Parsers.getValue(ctTblPPr.tblpYSpec);
      this.setFloatingTableAlignment(1, this.vertAlignment);
    } else if (ctTblPPr.tblpY != null) {
      this.dyaAbs = (int)ctTblPPr.tblpY.getTWIP();
    }
    if (ctTblPPr.leftFromText != null) {
      this.dxaFromText = (int)ctTblPPr.leftFromText.getTWIP();
    }
    if (ctTblPPr.topFromText != null) {
      this.dyaFromText = (int)ctTblPPr.topFromText.getTWIP();
    }
    if (ctTblPPr.rightFromText != null) {
      this.dxaRightFromText = (int)ctTblPPr.rightFromText.getTWIP();
    }
    if (ctTblPPr.bottomFromText != null) {
      this.dyaBottomFromText = (int)ctTblPPr.bottomFromText.getTWIP();
    }
    return true;
  }

  /**
   * dir 1 selects the vertical axis, anything else the horizontal one; each alignment code maps to
   * a fixed value in dyaAbs or dxaAbs, and codes not listed leave the value unchanged.
   */
  void setFloatingTableAlignment(int dir, int alignment) {
    if (dir == 1) {
      switch (alignment) {
        case 0:
          this.dyaAbs = -4;
          break;
        case 1:
          this.dyaAbs = -8;
          break;
        case 2:
          this.dyaAbs = -12;
          break;
      }
    } else {
      switch (alignment) {
        case 0:
          this.dxaAbs = 0;
          break;
        case 1:
          this.dxaAbs = -4;
          break;
        case 2:
          this.dxaAbs = -8;
          break;
        case 3:
          this.dxaAbs = -12;
          break;
        case 4:
          this.dxaAbs = -16;
          break;
      }
    }
  }

  private boolean set(CTTblPr ctTblPr) {
    return this.set(ctTblPr, null);
  }

  /**
   * Positions still at -1 are set to 0 before anything else. A referenced style is applied before
   * the remaining direct settings so that those override it.
   */
  private boolean set(CTTblPrBase ctTblPr, String parentStyleId) {
    if (ctTblPr == null) {
      return false;
    }
    if (this.verticalPosition == -1) {
      this.verticalPosition = 0;
    }
    if (this.horizontalPosition == -1) {
      this.horizontalPosition = 0;
    }
    if (ctTblPr.tblStyle != null) {
      CTStyle style = this.docx2PS.getStyleSafe("table", ctTblPr.tblStyle.val, parentStyleId);
      this.set(style);
    }
    if (ctTblPr.tblInd != null) {
      // Passing 0 as parent width makes a percentage indent 0, and a result of 0 leaves the
      // current indent unchanged.
      int newIndent = getTableWidth(ctTblPr.tblInd, 0.0);
      if (newIndent != 0) {
        this.indent = newIndent;
      }
    }
    if (ctTblPr.jc != null) {
      this.alignment = ST_Parsers.getValue(ctTblPr.jc.val);
    }
    if (ctTblPr.tblOverlap != null) {
      this.fNoAllowOverlap = ctTblPr.tblOverlap.val == STTblOverlap.NEVER;
    }
    if (ctTblPr.tblStyleColBandSize != null && ctTblPr.tblStyleColBandSize.val != null) {
      this.colBandSize = ctTblPr.tblStyleColBandSize.val.intValue();
    }
    if (ctTblPr.tblStyleRowBandSize != null && ctTblPr.tblStyleRowBandSize.val != null) {
      this.rowBandSize = ctTblPr.tblStyleRowBandSize.val.intValue();
    }
    if (ctTblPr.tblCellSpacing != null) {
      // Cell spacing uses the same conversion as the indent, with the same zero parent width.
      this.cellSpacing = getTableWidth(ctTblPr.tblCellSpacing, 0.0);
    }
    if (ctTblPr.tblLayout != null) {
      this.autofit = ST_Parsers.getValue(ctTblPr.tblLayout.type);
    }
    if (ctTblPr.bidiVisual != null && ST_OnOff.booleanValue(ctTblPr.bidiVisual.val, true)) {
      this.setRTLTable(true);
    }
    this.set(ctTblPr.tblBorders);
    this.set(ctTblPr.tblpPr);
    return true;
  }

  @Override
  public void startElement(SAXContentHandler sch) {
    SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
    switch (ehTracker.elementId.ordinal()) {
      case ElementNames.ID_tr: // row
      case ElementNames.ID_tblGrid: // table grid
      case ElementNames.ID_tblpPr:
        ehTracker.elementHandler.claim();
        break;
      case ElementNames.ID_tbl: // table
        ++this.docx2PS.tableLevel;
        break;
      default:
        break;
    }
  }

  public int getCurRowNum() {
    return this.curRowNum;
  }

  public void incrementCurRowNum() {
    ++this.curRowNum;
  }
}
