/*
 * Lays out a chart's data table and writes it into the graphic object's ContentBuffer as one
 * table. The table has a header row of category labels, then one row per series with its formatted
 * values, and an optional row of second-level category labels. preSetTableFontAndScale must run
 * first, because it fixes tablefont, tscale and keyLength; the key-width, height and drawing code
 * all read these. getTableHeight sets rowCount and lineCount. drawTable divides the offset1Pos box
 * by those counts, so setoffset1Pos and getTableHeight must both run before it. columnCount,
 * lineCount and lastRow are shared between the methods and rewritten while they run.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.layout.BoxProperties;
import com.syvinex.zmps.conversion.layout.CellProperties;
import com.syvinex.zmps.conversion.layout.DrawingItem;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.ParagraphProperties;
import com.syvinex.zmps.conversion.layout.RowProperties;
import com.syvinex.zmps.conversion.layout.TableProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;

public class GODataTable {
    /**
     * Keeps the given graphic object; every sizing and drawing method reads its charts, font table
     * and ContentBuffer through it.
     */
    public GODataTable(GraphicObject graphO) {
        this.go = graphO;
    }

    /**
     * Swaps the graphic object in place; the copy constructor does not carry it over, so this is
     * how a copy gets one.
     */
    public  void updateGO(GraphicObject graphitem)
    {
        this.go=graphitem;
    }

    /**
     * Copies border flags, modes, counts, font and key width, and makes new GOPos and GOLegend
     * objects from the source's. It does not copy the graphic object, m_dataTableArea or
     * m_dataTableLine, or the lineCount, lastRow and tscale working state. A null source leaves
     * every field at its default.
     */
    public GODataTable(GODataTable copy) {
        if (copy == null) return;
        this.fHasBordHorz = copy.fHasBordHorz;
        this.fHasBordVert = copy.fHasBordVert;
        this.fHasBordOutline = copy.fHasBordOutline;
        this.fShowSeriesKey = copy.fShowSeriesKey;
        this.fLayoutTargetInner = copy.fLayoutTargetInner;
        this.tableBorderColor = copy.tableBorderColor;
        this.tableFillColor = copy.tableFillColor;
        this.noLineFlag = copy.noLineFlag;
        wXMode = copy.wXMode;
        wYMode = copy.wYMode;
        wWidthMode = copy.wWidthMode;
        wHeightMode = copy.wHeightMode;
        offset1Pos = new GOPos(copy.offset1Pos);
        offset2Pos = new GOPos(copy.offset2Pos);
        rowCount = copy.rowCount;
        columnCount = copy.columnCount;
        fontID = copy.fontID;
        tablefont = copy.tablefont;
        dataLeg = new GOLegend(copy.dataLeg);
        keyLength = copy.keyLength;
    }

    public GOPos offset1Pos, offset2Pos;
    public boolean fHasBordHorz = false;
    public boolean fHasBordVert = false;
    public boolean fHasBordOutline = false;
    public boolean fShowSeriesKey = false;
    public boolean fLayoutTargetInner = false;
    public int wXMode = 0;
    public int wYMode = 0;
    public int wWidthMode = 0;
    public int wHeightMode = 0;
    /**
     * Total rows, meaning all series rows plus the header's text lines; getTableHeight sets it and
     * drawTable divides the box height by it.
     */
    public int rowCount=1;
    /**
     * getTableHeight sets this to the category count. drawTable and insertMultiLevelLabel set it
     * to the category count plus one, for the key column.
     */
    public int columnCount=1;
    public int tableBorderColor=0;
    public GOArea  m_dataTableArea=null;
    public GOLine  m_dataTableLine=null;
    public GOLegend  dataLeg=null;
    private GraphicObject go;
    int fontID=0;
    public TextProperties tablefont=null;
    /**
     * Width of the first column, which holds series names and key icons; preSetTableFontAndScale
     * computes it.
     */
    public double keyLength=0.0;
    /**
     * Number of text lines the header row needs; it starts at 1 and getTableHeight only ever
     * raises it with Math.max.
     */
    private int lineCount=1;
    /**
     * True while drawTable emits the last series row of the last non-null chart; newCell reads it
     * to choose the outline border over the horizontal one.
     */
    private boolean lastRow=false;
    /**
     * Font size ratio, halfPoints / 20, so a font of 20 half-points gives 1.0.
     */
    private double tscale=1.0;
    public int tableFillColor;
    public boolean noLineFlag;
    
    /**
     * Chooses the table font once, then recomputes the scale and key width on every call.
     */
    public void preSetTableFontAndScale()
    {
        if(this.tablefont==null)
        {
            // The data-table legend's font id is checked after the chart legend's, so it wins when
            // both exist.
            if (go.goLegend!=null && go.goLegend.lt!=null)
            {
                this.fontID = go.goLegend.lt.ifnt;
            }
            if (this.dataLeg!=null && this.dataLeg.lt!=null)
            {
                 this.fontID = this.dataLeg.lt.ifnt;
            }
            this.tablefont = go.getFont(this.fontID);
            // The table text is forced to colour 0 whatever the source font had.
            this.tablefont.rgb=0;
        }
        this.tscale =(this.tablefont.halfPoints/20.0);
        keyLength = this.getKeyWidth();
    }
    /**
     * For each non-null chart, takes the widest series name measured with getStringWidthWithSpace.
     * It adds 284 * tscale when keys are shown, plus 200 more for line charts. It keeps the
     * largest result over all charts, then adds 20 per series over all charts, plus 20. Example: 2
     * series, widest name 1000, key shown, tscale 0.5 gives 1000 + 142 = 1142, plus 3 * 20 = 1202.
     */
    public double getKeyWidth()
    {
        double rvalue=0.0;
        int count=0;
        for (int chartid = 0; chartid < this.go.goChartVector.size(); chartid++)
        {
            GOChart achart=this.go.goChartVector.get(chartid);
            if(achart!=null)
            {
                double totalS=0.0;
                count=count+achart.svCount;
                for (int ind=0;ind<achart.svCount;ind++)
                {
                    GOSeries currentSeries =  achart.gocSeriesVector.get(ind);
                    String legendName = currentSeries.seriesName;
                    // Unnamed series get a 1-based default name, so index 0 is measured as
                    // "Series1", the same as getLegend shows.
                    if (legendName == null) legendName = "Series" + Integer.toString(ind + 1);

                    totalS=Math.max(totalS, this.go.getStringWidthWithSpace(this.tablefont, legendName));
               }
                if(this.fShowSeriesKey) {
                    //key-width for graphic icon
                    totalS += 284 * this.tscale;
                    if (achart.gocType.chartType == GOType.ChartType.LINE) {
                        totalS += 200.0;//line has different width
                    }
                }
                rvalue=Math.max(rvalue, totalS);
            }
        }
        rvalue += (count + 1) * 20;
        return rvalue;
    }
    /**
     * Each row is 72 plus the font's string height when a chart context exists. count is the total
     * series, plus extra rows for unequal second-level categories.
     */
    public double getTableHeight()
    {
        double rvalue = 0;
        double rowHeight = 72;
        int count=0;
         if(this.go.cc!=null)
         {
          rowHeight += this.go.cc.getStringHeight(this.tablefont);
         }
         for (int chartid = 0; chartid < this.go.goChartVector.size(); chartid++)
         {
            GOChart achart=this.go.goChartVector.get(chartid);
            if(achart!=null)
            {
                count=count+achart.svCount;
                GOSeries aseries=achart.gocSeriesVector.get(0);
                // Only the first series of each chart sets columnCount, and later charts overwrite
                // it.
                this.columnCount=aseries.cValx;
                if(aseries.intSecondLvl>1&&aseries.flvlequal==false)
                {
                    // A series with unequal second-level categories adds intSecondLvl - 1 rows,
                    // which covers the label row that drawTable inserts after the header.
                    count=count+(aseries.intSecondLvl-1);
                }
                // maxw is the plot-frame width shared equally among categories. It is used only to
                // estimate how many lines each header label wraps into.
                double maxw=(double)(this.go.plotFrame.pos.x2-this.go.plotFrame.pos.x1)/(double)this.columnCount;
                    for (int j=0; j<(this.columnCount); j++)
                    {
                        String legendName=this.getFirstRowText(j);
                        double totalS=this.go.getStringWidthWithSpace(this.tablefont, legendName);
                        // Lines needed is floor(width / maxw + 1). Example: a label 1500 wide in a
                        // 1000 column gives 2.5, so 2 lines.
                        this.lineCount=Math.max(this.lineCount,(int)(totalS/maxw+1));
                    }
            }
         }
        // Example: 3 series, lineCount 2, rowHeight 272 gives rowCount 5 and 1360. The spacing
        // adds 4 * 20 * tscale, which is 80 at scale 1.0, for a total of 1440.
        this.rowCount=count+this.lineCount;
        rvalue = rowCount * rowHeight;
        //space
        rvalue += (count + 1) * 20 * this.tscale;
        return rvalue;
    }
    /**
     * Writes the whole table as nested tableStart/rowStart/cellStart/paragraphStart blocks, each
     * closed in reverse order. It does nothing without a graphic object, chart context or
     * ContentBuffer.
     */
    public void drawTable(double iscale)
    {
        if(this.go==null||this.go.cc==null||this.go.cc.cb==null)return;
        ContentBuffer cb=this.go.cc.cb;
        TableProperties tablep=new TableProperties();
         RowProperties rowp = null;
        CellProperties cellp = null;
         ParagraphProperties pp = null;
        GOChart currentChart = this.go.goChartVector.get(0);
        GOSeries currentSeries = currentChart.gocSeriesVector.get(0);
        // The first series of chart 0 sets the layout for all charts: one key column plus one
        // column per category.
        this.columnCount=currentSeries.cValx+1;
        // Example: box height 1000 with rowCount 5 gives rh 200. Width 5000, keyLength 1000 and 4
        // categories give cw 1000. A positive iscale then multiplies both.
        double rh = (double)(this.offset1Pos.y2 - this.offset1Pos.y1) / (double)(this.rowCount);
        double cw = (this.offset1Pos.x2 - this.offset1Pos.x1 - this.keyLength) / (double)(this.columnCount - 1);
        if (iscale>0)
        {
            rh = rh*iscale;
            cw = cw*iscale;
        }
        if (go.goLegend!=null && go.goLegend.lt!=null)
        {
            this.fontID = go.goLegend.lt.ifnt;
        }
        // Computed after columnCount is reset, because getMaxCount loops over columnCount - 1
        // categories.
        int iccount=this.getMaxCount(cw);
        // Index of the last non-null chart, so lastRow can mark the final emitted row even when
        // trailing chart slots are null.
        int lastChart=-1;
        for (int c = 0; c < this.go.goChartVector.size(); c++)
        {
            if (this.go.goChartVector.get(c)!=null) lastChart=c;
        }
        cb.tableStart(tablep);
        boolean first=true;
        for (int chartid = 0; chartid < this.go.goChartVector.size(); chartid++)
        {
            GOChart achart=this.go.goChartVector.get(chartid);
            if(achart!=null)
            {
                int startind=0;
                // Only the first non-null chart starts at -1, so the header row is written once,
                // before that chart's series.
                if(first==true){startind=-1;first=false;}
                for (int i=startind;i<achart.svCount; i++)
                {
                    int rind=i;
                    this.lastRow = (chartid == lastChart && i == achart.svCount-1);
                    rowp = new RowProperties();
                    rowp.alignment = 0;
                    rowp.height = rh;

                    if(i==-1)
                    {
                        // The header row is as tall as its wrapped label needs, rh times
                        // lineCount.
                        rowp.height = rh*this.lineCount;
                    }
                    cb.rowStart(rowp);
                    GOSeries aseries = achart.gocSeriesVector.get(0);
                    if (i>=0)
                    {
                        if ((achart.gocType.isStacked==true && achart.gocType.isBar==false) ||
                            (achart.gocType.isStacked==false && achart.gocType.isBar==true) )
                        {
                            // Stacked non-bar charts and unstacked bar charts list their series
                            // bottom-up. Example: with svCount 3, row i 0 shows series 2.
                            rind = (achart.svCount - i) - 1;
                            // Falls back to the unreversed index if the mirrored one is out of
                            // range.
                            if (rind < 0 || rind > achart.svCount - 1) rind = i;
                            aseries = achart.gocSeriesVector.get(rind);
                        }
                        else
                        {
                            aseries = achart.gocSeriesVector.get(i);
                        }
                    }
                    // On the header row aseries is still the chart's first series; only its
                    // second-level fields are read there.
                    double[] va = aseries.valueArray;
                    for (int j = 0; j < this.columnCount; j++)
                    {
                        // The header's key-column cell is an empty spacer, keyLength wide.
                        if (i == -1 && j == 0)
                        {
                            cellp = new CellProperties();
                            cellp.height = rh*this.lineCount;
                            cellp.width = this.keyLength;
                            cb.cellStart(cellp);
                            cb.cellEnd();
                            continue;
                        }
                        if (j == 0)
                        {
                            cellp=this.newCell(i, j, rh, this.keyLength);
                            if(this.fShowSeriesKey!=false)
                            {
                                // Leaves room on the left for the key icon drawn before the series
                                // name.
                                cellp.leftMargin= 120 * this.tscale;
                            }

                        }
                        else if(i==-1)
                        {
                            cellp = this.newCell(i, j, rh*this.lineCount, cw);
                            if(aseries.intSecondLvl>1&&aseries.flvlequal==false)
                            {
                                // Clears border index 2 on header category cells when a
                                // second-level label row follows, so the header joins that row.
                                cellp.borders.setType(2, 0);
                            }

                        }
                        else
                        {
                            cellp = this.newCell(i, j, rh, cw);
                        }
                        pp = new ParagraphProperties();
                        // textMode bit 1 goes to header cells whose labels wrap over several
                        // lines; every other cell gets bit 2.
                        if (i == -1 && this.lineCount >1)
                        {
                            cellp.textMode |= 1;
                        }
                        else
                        {
                            cellp.textMode |= 2;
                        }
                        cb.cellStart(cellp);
                        pp.variableLineHeight = true;
                        pp.height = 0;
                        pp.justification = 1;
                        String val = null;
                        // Key cells are justified with 0 instead of 1, so the icon and name sit
                        // together.
                        if ((j == 0) && (this.fShowSeriesKey!=false))
                        {
                            pp.justification = 0;
                        }
                        cb.paragraphStart(pp);
                        if (i == -1)//title row
                        {
                                // Header column j shows category j - 1, since column 0 is the key
                                // column.
                                val = getFirstRowText(j - 1);
                        }
                        else if (j == 0)
                        {
                                val = getLegend(rind,achart);
                                if(this.fShowSeriesKey!=false)
                                {
                                    BoxProperties bp=new BoxProperties();
                                    bp.inlineBox=true;
                                    // The icon's drawing properties come from ChartCommon for this
                                    // series. The box and drawing are sized as a keyww square,
                                    // which is 100 * tscale.
                                    DrawingProperties dp=ChartCommon.setIcon(rind, achart, aseries, this.go);
                                    int keyww=(int)(100*this.tscale);
                                    bp.setLeftOffset(0);
                                    bp.setTopOffset(0);
                                    bp.setRightOffset(keyww);
                                    bp.setBottomOffset(keyww);
                                    // Shape type 20 gets a box three keys wide. Its drawing has
                                    // equal top and bottom at keyww / 2, which makes a zero-height
                                    // strip across the middle.
                                    if(dp.shapeType==20)
                                    {
                                        bp.setRightOffset(keyww*3);
                                    }
                                    cb.boxStart(bp);
                                    dp.setLeft(0);
                                    dp.setTop(0);
                                    dp.setRight(keyww);
                                    dp.setBottom(keyww);
                                    if(dp.shapeType==20)
                                    {
                                        dp.setTop(keyww/2);
                                        dp.setBottom(keyww/2);
                                        dp.setRight(keyww*3);
                                    }
                                    DrawingItem di=new DrawingItem(dp);
                                    cb.drawingItemStart(di);
                                    cb.drawingItemEnd();
                                    cb.boxEnd();
                                }
                        }
                        else if (j >= 1)
                        {
                            // Format order is: the series number-format index when it is 0 or
                            // more, then the series format code, then the per-point data-label
                            // format code. With none of these, Double.toString is used.
                            val = Double.toString(va[j - 1]);
                            if (aseries.imft >=0)
                            {
                                val = this.go.cc.getCellString(va[j - 1], aseries.imft, null);
                            }
                            else if (aseries.formatCode !=null)
                            {
                                val = this.go.cc.getCellString(va[j - 1], -1,aseries.formatCode);
                            }
                           else if(aseries.dataLabelList !=null&&j-1<aseries.dataLabelList.size())
                            {
                                GOText formatCode =aseries.dataLabelList.get(j - 1);
                                if(formatCode.valueFormatCode!=null)
                                {
                                    val = this.go.cc.getCellString(va[j - 1], -1, formatCode.valueFormatCode);
                                }
                            }
                            // Values longer than the limit from getMaxCount are cut, and a
                            // trailing decimal point is dropped. Example: "1234.56" with a limit
                            // of 5 becomes "1234." and then "1234".
                            if(iccount>0&&val.length()>iccount)
                            {
                              val=val.substring(0, iccount);
                              if(val.indexOf('.') == val.length() - 1)
                              {
                                  val=val.substring(0, val.length() - 1);
                              }
                            }
                        }
                String txt=val;
                TextProperties dispatchProps=this.tablefont;
                // A single space is always written with the table font before the cell text.
                cb.processText(" ", dispatchProps);
                if(val != null && TextProperties.containsCSGlyph(txt))
                {
                	// Text with complex-script glyphs is written with a copy of the font set to
                	// right-to-left, so the shared tablefont is left unchanged.
                	dispatchProps=((TextProperties)this.tablefont.copy());
                	dispatchProps.setRtl(true);
                }
                cb.processText(val, dispatchProps);

                        cb.paragraphEnd();
                        cb.cellEnd();
                    }
                    cb.rowEnd();
                    // The second-level label row follows the header directly, using the same rh
                    // and cw as the data rows.
                    if(i==-1&&aseries.intSecondLvl>1&&aseries.flvlequal==false)
                    {
                        this.insertMultiLevelLabel(iscale, aseries, rh, cw);
                    }
                }
            }
        }
        cb.tableEnd();
        return;
    }
    /**
     * Returns the smallest positive character count at which any value overflows cw, or 0 when no
     * value overflows. Values are formatted exactly as drawTable formats them. A value only counts
     * as overflowing when getStringWidth exceeds cw. Its count is then found by adding single
     * character widths until they reach cw.
     */
    private int getMaxCount(double cw)
    {
        int count = 0;
        for (int chartid = 0; chartid < this.go.goChartVector.size(); chartid++) {
            GOChart achart = this.go.goChartVector.get(chartid);
            if(achart!=null)
            {
                for (int i = 0; i < achart.svCount; i++)
                {
                    GOSeries aseries = achart.gocSeriesVector.get(i);
                    double[] va = aseries.valueArray;
                    for (int j = 0; j < this.columnCount - 1; j++)
                    {
                        String val = Double.toString(va[j]);
                        if (aseries.imft >=0)
                        {
                            val = this.go.cc.getCellString(va[j], aseries.imft, null);
                        }
                        else if (aseries.formatCode !=null)
                        {
                            val = this.go.cc.getCellString(va[j], -1,aseries.formatCode);
                        }
                       else if(aseries.dataLabelList !=null&&j<aseries.dataLabelList.size())
                        {
                            GOText formatCode =aseries.dataLabelList.get(j);
                            if(formatCode.valueFormatCode!=null)
                            {
                                val = this.go.cc.getCellString(va[j], -1, formatCode.valueFormatCode);
                            }
                        }
                        int iicount = 0;
                        double sw = this.go.cc.getStringWidth(this.tablefont, val);
                        if (sw > cw)
                        {
                            int sl = val.length();
                            int tw=0;
                            // The count is the index of the character that makes the running width
                            // reach cw, so truncation keeps only the characters before it. If the
                            // sum never reaches cw, the full length is kept.
                            for (iicount = 0; iicount < sl; iicount++)
                            {
                               char ch = val.charAt(iicount);
                                tw+=this.tablefont.charWidth(ch);
                                if(tw >= cw)
                                {break;}
                            }
                        }
                        // A zero result never replaces a positive one, but a positive result
                        // replaces the initial 0.
                        if (count == 0 || (iicount > 0 && iicount < count))
                        {
                            count = iicount;
                        }
                    }
                }
            }
        }
        return count;
    }
    /**
     * Builds the label for category i from the current chart's X axis and falls back to the
     * 1-based number i + 1, so 0 gives "1".
     */
    private String getFirstRowText(int i)
    {
        String rval=null;
        GOAxis aAxis = null;
        if (this.go.currentChart.gocXAxis!=null)
        {
                aAxis=this.go.currentChart.gocXAxis;
         }
        if (aAxis!=null)
        {

            // drawFirstAxisLine is run on a scan-mode DrawTick before any getText call.
            DrawTick dt = new DrawTick(this.go);
            dt.setScanMode(true);
            dt.drawFirstAxisLine();
            // With axis type 1 the tick text is used directly; other axis types go through the
            // label and value lookups below.
            if (aAxis.aType == 1)
            {
                rval = dt.getText(aAxis, i);
            }
            else
            {
                String val=null;
               // Category labels from the current series are used only on non-date axes, and only
               // when i is within both cValx and the label array.
               if(this.go.currentChart.currentSeries.labelArray!=null&&aAxis.fDateAxis==false)
               {
                  if(i<this.go.currentChart.currentSeries.cValx&&i<this.go.currentChart.currentSeries.labelArray.length)
                    {
                        val=this.go.currentChart.currentSeries.labelArray[i];
                    }
               }
                if (aAxis.tckLabel != 0 && val==null)
                {
                    // When maximum / majorUnit exactly equals the axis count, the tick text is
                    // taken at majorUnit + i instead of i.
                    if (Double.compare(aAxis.majorUnit, 0.0) != 0 && Double.compare(aAxis.maximum / aAxis.majorUnit,(double)aAxis.count) == 0)
                    {
                        val = dt.getText(aAxis, (int)(aAxis.majorUnit + i));
                    }
                    else
                    {
                       val =  dt.getText(aAxis,  i);
                    }
                }
                // Axis values with a format index or format code override any label chosen above.
                if(aAxis.axisValue!=null&&this.go.currentChart.currentSeries.valueArray.length>i)
                {
                    if (aAxis.imft >=0)
                    {
                        val = this.go.cc.getCellString(aAxis.axisValue[i], aAxis.imft, null);
                    }
                    else if (aAxis.formatCode !=null)
                    {
                        val = this.go.cc.getCellString(aAxis.axisValue[i], aAxis.imft,aAxis.formatCode);
                    }
                }
                rval=val;
            }
         }
        if(rval==null)
        {rval=Integer.toString(i+1);}
        return rval;
    }
    /**
     * Returns the series name, the "Series" + (ind + 1) default when it is unnamed, or null when
     * ind is outside the chart's series.
     */
    private String getLegend(int ind, GOChart achart)
    {
        String rval = null;
         if(ind>=0&&ind< achart.gocSeriesVector.size())
         {
            GOSeries series = achart.gocSeriesVector.get(ind);
            rval = series.seriesName;
            if (rval == null) rval = "Series" + Integer.toString(ind + 1);
        }

        return rval;
    }
    /**
     * Makes a vertically aligned cell with 144 side margins and sets its four border indexes.
     * Index 0 follows the header row (outline) or the horizontal flag. Index 1 follows the key
     * column (outline) or the vertical flag. Index 2 follows lastRow (outline) or the horizontal
     * flag. Index 3 follows the last column (outline) or the vertical flag.
     */
    private CellProperties newCell(int i, int j, double rh, double cw)
    {
        CellProperties cellp = new CellProperties();
        cellp.height = rh;
        cellp.width = cw;
        cellp.vertAlign = 1;
                for (int k = 0; k < 4; k++)
                {
                    boolean showBorder = false;
					switch(k) {
					case 0:
						if ((i == -1 && this.fHasBordOutline != false) ||
							(i >= 0 && this.fHasBordHorz != false))
						{
							showBorder = true;
						}
						break;
                    case 1:
                        if ((j == 0 && this.fHasBordOutline != false) ||
                                (j > 0 && this.fHasBordVert != false))
                        {
                            showBorder = true;
                        }
                        break;
                    case 2:
                        if ((this.lastRow && this.fHasBordOutline != false) ||
                                (!this.lastRow && fHasBordHorz != false))
                        {
                            showBorder = true;
                        }
                        break;
                    case 3:
                        if ((j == columnCount-1 && this.fHasBordOutline != false) ||
                                (j <columnCount-1 && this.fHasBordVert != false))
                        {
                            showBorder = true;
                        }
                        break;
                    }
                    if(showBorder != false)
                    {
                        cellp.borders.setType(k, 1);
						if(this.m_dataTableLine!=null)
						{
			   				// Line width is divided by 12700, the EMU-per-point factor.
			   				cellp.borders.setWidth(k,this.m_dataTableLine.lineWidth/12700);
                            cellp.borders.setRgb(k,this.m_dataTableLine.rgb);
						}
            			// The data-table legend's line colour is set after the line's own colour,
            			// so it wins when present.
            			if(this.dataLeg!=null && this.dataLeg.lf != null && this.dataLeg.lf.line!= null)
						{
                            cellp.borders.setRgb(k,this.dataLeg.lf.line.rgb);
			   			}
                        
                    }
                    
                }
                if(this.dataLeg!=null && this.dataLeg.lf != null && this.dataLeg.lf.area!= null)
                {
                }
                cellp.leftMargin=72*2;
                cellp.rightMargin=72*2;

        return cellp;
    }

    /**
     * Writes one row of second-level category labels. The first cell is a key-width spacer. Each
     * label then spans itself plus the following categories that have no label of their own.
     */
    private void insertMultiLevelLabel(double iscale,GOSeries aseries,double rh,double cw)
    {
        ContentBuffer cb=this.go.cc.cb;
        this.columnCount=aseries.cValx+1;
        RowProperties rowp = null;
         CellProperties cellp = null;
         ParagraphProperties pp = null;
	    rowp = new RowProperties();
	    rowp.alignment = 0;
	    rowp.height = rh;
	    cb.rowStart(rowp);


        for (int j = 0; j < this.columnCount; j++) {
            if (j == 0) {
                cellp = new CellProperties();
                cellp.height = rh*this.lineCount;
                cellp.width = this.keyLength;
                cb.cellStart(cellp);
                cb.cellEnd();

            }
            else{
                String rval=null;
                int colcount=1;
                if(aseries.multiLvlList!=null && aseries.multiLvlList.size()>1){
                            // Entry 1 of multiLvlList holds the second level, mapped by category
                            // index.
                            IndexedCategories tempmap= aseries.multiLvlList.get(1);
                                    if(j-1>=0){
                                        Integer idx=new Integer(j-1);
                                        String temps=tempmap.get(idx);
                                        if(temps!=null){ rval=temps;
                                            // span following empty categories
                                            for(int ii=j;ii<aseries.maxStInmultilvl;ii++)
                                            {
                                                Integer iidx=new Integer(ii);
                                                String temp1=tempmap.get(iidx);
                                                if(temp1!=null)
                                                {
                                                    break;

                                                }
                                                colcount++;
                                            }
                                        }

                                     }
                }

                cellp=new CellProperties();
                cellp.height=rh;
                cellp.width=cw*colcount;
                cellp.vertAlign=1;
                // Index 0 is never drawn and index 2 always is. Indexes 1 and 3 are drawn when
                // either outline or vertical borders are on.
                for (int k = 0; k < 4; k++)
                {
                    boolean showBorder=false;
                    switch(k){
                        case 0:
                            showBorder=false;
                            break;
                        case 1:
                            if(this.fHasBordOutline!=false||this.fHasBordVert!=false)
                            {showBorder=true;}
                            break;
                        case 2:
                            showBorder=true;
                            break;
                        case 3:
                            if(this.fHasBordOutline!=false||this.fHasBordVert!=false)
                            {showBorder=true;}
                            break;
                    }
                    if(showBorder!=false)
                    {
                        cellp.borders.setType(k, 1);
                        if(this.m_dataTableLine!=null)
                        {
                            cellp.borders.setWidth(k,this.m_dataTableLine.lineWidth/12700);
                            cellp.borders.setRgb(k,this.m_dataTableLine.rgb);
                        }
                        if(this.dataLeg!=null && this.dataLeg.lf != null && this.dataLeg.lf.line!= null)
                        {
                            cellp.borders.setRgb(k,this.dataLeg.lf.line.rgb);
                        }

                    }
                }
                cellp.leftMargin=72*2;
                cellp.rightMargin=72*2;
				//cell value
                pp = new ParagraphProperties();
                cellp.textMode|=1;
                cb.cellStart(cellp);
                pp.variableLineHeight = true;
                pp.height = 0;
                pp.justification = 1;
                cb.paragraphStart(pp);
                TextProperties dispatchProps=this.tablefont;
                if(rval != null)
                {
                	if(TextProperties.containsCSGlyph(rval))
                	{
                       dispatchProps=((TextProperties)this.tablefont.copy());
                	   dispatchProps.setRtl(true);
                	}
                    cb.processText(rval, dispatchProps);
                }
                cb.paragraphEnd();
                cb.cellEnd();
                    // Skips the columns the span covered, so the next pass starts at the next
                    // labelled category. Example: a span of 3 at j 1 moves j to 4.
                    j=j+colcount-1;

            }

        }

        cb.rowEnd();
	
    }
    
    
    /**
     * Creates offset1Pos from the argument only when it is missing, and otherwise updates the
     * existing object's four coordinates in place. The layout box therefore stays the same object
     * for anything already holding it.
     */
    public void setoffset1Pos(GOPos thepos)
    {
        if(offset1Pos==null)
        {
         offset1Pos = new GOPos(thepos);
     }
     this.offset1Pos.x1=thepos.x1;
     this.offset1Pos.x2=thepos.x2;
     this.offset1Pos.y1=thepos.y1;
     this.offset1Pos.y2=thepos.y2;
    }
    double adjustY2=0.0;
}
