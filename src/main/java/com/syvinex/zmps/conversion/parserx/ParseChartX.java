/*
 * Turns a parsed chart part into the chart model held by the inherited go and currentchart fields.
 * convert registers this object for end-element events and, under is2016, parses the colour-style
 * and chart-style parts before the chart part, so endElement handles those roots before
 * chartSpace. The chartSpace case settles chartStyleId and the style defaults, formats the chart
 * area and passes the chart element to checkParseChart. That method builds one GOChart per chart
 * group through the series-list methods and parseSeries, then the axes, title, legend and data
 * table. Shared fields carry state between these steps: setMaxIdx must fill serMaxIdx and serCount
 * before any series is coloured, and firstXAxis and firstYAxis serve as axis templates.
 */
package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.com.microsoft.schemas.office.drawing._2007._8._2.chart.CTStyle;
import com.qualcomm.com.microsoft.schemas.office.drawing._2012.chartstyle.CTChartStyle;
import com.qualcomm.com.microsoft.schemas.office.drawing._2012.chartstyle.CTColorStyle;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTChartSpace;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTSerTx;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTStrVal;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTUpDownBars;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextParagraph;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.excelchart.GOArea;
import com.syvinex.zmps.conversion.excelchart.GOAxis;
import com.syvinex.zmps.conversion.excelchart.GOChart;
import com.syvinex.zmps.conversion.excelchart.GODefaultStyle;
import com.syvinex.zmps.conversion.excelchart.GOLine;
import com.syvinex.zmps.conversion.excelchart.GOPivotChart;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.util.ArrayList;
import java.util.Vector;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTArea3DChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTAreaChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBar3DChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBarChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBubbleChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTCatAx;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDLbls;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDTable;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDateAx;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDoughnutChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLine3DChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLineChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTManualLayout;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTOfPieChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTPie3DChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTPieChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTRadarChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTScatterChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTSerAx;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTStockChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTSurface3DChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTSurfaceChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTValAx;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.STBarDir;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.STBarGrouping;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.STGrouping;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.STScatterStyle;
import com.syvinex.java.util.Color;
import com.syvinex.zmps.conversion.excelchart.GO3DChart;
import com.syvinex.zmps.conversion.excelchart.GOData;
import com.syvinex.zmps.conversion.excelchart.GODataTable;
import com.syvinex.zmps.conversion.excelchart.GOFrame;
import com.syvinex.zmps.conversion.excelchart.GOLegend;
import com.syvinex.zmps.conversion.excelchart.GOPieChart;
import com.syvinex.zmps.conversion.excelchart.GOPos;
import com.syvinex.zmps.conversion.excelchart.GOSeries;
import com.syvinex.zmps.conversion.excelchart.GOText;
import com.syvinex.zmps.conversion.excelchart.GOType;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import java.util.List;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTAreaSer;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBandFmt;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBandFmts;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBarSer;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBubbleSer;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLineSer;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTPieSer;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTRadarSer;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTScatterSer;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTSurface;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTSurfaceSer;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTChartLines;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTErrBars;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTNumDataSource;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTNumVal;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTTrendline;
import com.syvinex.zmps.conversion.excelchart.GOBubbleChart;
import com.syvinex.zmps.conversion.excelchart.GOErrorBar;
import com.syvinex.zmps.conversion.excelchart.GOTrendline;
import com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart.CTSeriesDataLabelsRange;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTAxDataSource;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDLbl;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDPt;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTExtension;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTExtensionList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTMarker;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTUnsignedInt;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTEffectList;
import com.syvinex.zmps.conversion.parser.excel.ExcelConstants;
import com.syvinex.zmps.conversion.parser.excel.ExcelRange;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTAxPos;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTAxisUnit;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBoolean;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTCrosses;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDLblPos;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDouble;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLblOffset;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTNumFmt;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTScaling;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTSkip;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTTickLblPos;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTTickMark;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTTitle;
import com.syvinex.zmps.conversion.excelchart.GOStyle;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLegend;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLegendEntry;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.STLegendPos;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.STTimeUnit;
import com.syvinex.zmps.conversion.excelchart.GOLegendEntry;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTRegularTextRun;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.syvinex.zmps.conversion.excelchart.GODataMarker;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLvl;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTMultiLvlStrData;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTRelId;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTTx;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.STBuiltInUnit;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextLineBreak;
import com.syvinex.zmps.conversion.OPC.OpcRelationshipId;
import com.syvinex.zmps.conversion.excelchart.GOAxisBuildInUnit;
import com.syvinex.zmps.conversion.excelchart.IndexedCategories;

/**
 * Chart parser for OOXML chart parts: reads the chart space element, its
 * style and colour parts, and the up/down bar settings.
 */
public class ParseChartX extends ParseChart
{   
  /**
   * Number format code of the last numeric category cache read by parseSeries. It changes only
   * when a later series has a numeric category cache, so otherwise it carries over to later series
   * and chart groups. addToLabelArray formats numeric category labels with it, and the line and
   * scatter series lists pass it to go.cc.getCellType to decide whether to drop numeric label
   * data.
   */
  private String formatCode;
  /**
   * Copy of the most recent tick label position string read in setAx; setLblPos turns it into the
   * axis tckLabel code.
   */
  private String tickLblPos;
  /**
   * Template for category, value and date axes, created in checkParseChart only when the plot area
   * has a layout element. The axis setters copy it, and addToLabelArray records the numeric
   * category minimum, maximum and values on it.
   */
  private GOAxis firstXAxis; 
  /**
   * Template for value and date axes on the left or right, created together with firstXAxis and
   * placed at go.goLeft when the plot area has a manual layout.
   */
  private GOAxis firstYAxis; 
  /**
   * Label rotation of the last category or date axis that gave one. Because it is a field, an axis
   * whose text properties have paragraphs but no rot reuses the previous axis's value in setTrot.
   */
  private int rotation;
  /**
   * Same carry-over as rotation, for value and series axes.
   */
  private int rotationVal;
  private static final int OVERLAP_100 = -100;
  private static final int OVERLAP_0 = 0;
  
  private int chartStyleId; // explicit or implicit chart style ID

  /**
   * Reset to false at the start of each parseSeries call and read in its value loop, where false
   * lets a default vary-colour data point be created for a value whatever the series fill is.
   */
  private boolean fillApplied;

  /**
   * True until checkParseChart reaches the second chart group of the plot area, and never set back
   * afterwards; parseBarSeriesList uses it to renumber a lone series whose idx is 0.
   */
  private boolean firstChart;

  /**
   * Largest series idx across the counted chart groups, computed by setMaxIdx before any series is
   * parsed and raised to 1 when it would be 0 or less. It goes to the style colour lookups as the
   * maximum series number, and a value of 1 switches on the single-series paths in parseSeries and
   * parseDataPoints. For series idx 0, 1 and 4 it is 4.
   */
  private int serMaxIdx;

  /**
   * Total series count over the counted chart groups, also filled by setMaxIdx; a count of 1 makes
   * parseSeries give each value its own data point entry.
   */
  private int serCount;
  
  /**
   * Set by parse3D and never cleared on this object; formatPlotArea reads it outside the
   * isPowerPoint branch to switch off an automatic plot area fill on 3D charts.
   */
  private boolean _is3DChart;

  public final int     m_iAxisNMajorGridLineColor = 0x868686;
  
  /**
   * Default minor gridline colour that setAx hands to formatGridLines; it is public and not final,
   * so it can be changed before a conversion runs.
   */
  public int     m_iMinorGridLineColor = 0xB7B7B7;
  
  

  /**
   * Package-private constructor; setMaxIdx recomputes serMaxIdx and serCount for each plot area
   * before series are parsed.
   */
  ParseChartX()
  {
    firstChart = true;
    serMaxIdx = 0;
    serCount = 0;
    _is3DChart = false;

  }
  
  /**
   * Stores the part for later relationship lookups in checkParseUserShapes, then drives one SAX
   * handler over up to three parts. All the work happens in endElement, once an element and its
   * children are complete.
   */
  @Override
  public void convert(IOpcPart part)
  {
    this.part = part;
    SAXContentHandler saxHandler = new SAXContentHandler();
    saxHandler.enableUnsupportedIgnore();

    // The chart part's root is listened for in every case; the extra listeners below are
    // registered only under is2016.
    saxHandler.setListenerEndElement(this, 1, ElementNames.fromInt(713));

    if (ApplicationInfo.is2016())
    {
      // The same handler instance parses all three parts, so each listener stays registered while
      // the style parts and the chart part are read.
      saxHandler.setListenerEndElement(this, 45, ElementNames.fromInt(715)); 
      saxHandler.setListenerEndElement(this, 45, ElementNames.fromInt(780)); 
      saxHandler.setListenerEndElement(this, 69, ElementNames.fromInt(713)); 
    	
      // The colour style part is parsed first and the chart style part second, so the end-element
      // work for both roots is done before the chart part's chartSpace is handled.
      IOpcPart colorStyleOpcPart = part.getRelatedPart("http://schemas.microsoft.com/office/2011/relationships/chartColorStyle");
      saxHandler.parse(colorStyleOpcPart);
    	
      IOpcPart chartStyleOpcPart = part.getRelatedPart("http://schemas.microsoft.com/office/2011/relationships/chartStyle");
      saxHandler.parse(chartStyleOpcPart);
    }

    // The chart part is parsed last; its chartSpace end event runs the whole conversion below.
    saxHandler.parse(part);
  }

  /**
   * Nothing is done on start tags; the element handlers are read only once complete, in
   * endElement.
   */
  @Override
  public void startElement(SAXContentHandler sch)
  {
  }

  @Override
  public void endElement(SAXContentHandler sch)
  {
    // The tracker at depth 0 gives the element id that the switch tests and the handler object
    // that each case casts to its schema type.
    SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);

    switch (ehTracker.elementId.ordinal())
    {
      case ElementNames.ID_chartSpace:
      {
        go.xlsx = true;
        // The series vector is created only when missing, so one left by an earlier chart space is
        // kept; setTitle tests its size to decide whether to measure a cached title.
        if (currentchart.gocSeriesVector == null)
          currentchart.gocSeriesVector = new Vector<>();

        boolean roundedCorners = false;
        CTChartSpace eh = (CTChartSpace) ehTracker.elementHandler;
        
        if(eh.oel != null)
        {
          // Only the first element of oel is examined for the style id; any further ones are
          // ignored here.
          IElementHandler get = eh.oel.get(0);  
          
         
          if(get instanceof CTStyle)
          {
            CTStyle getChartStyle = (CTStyle)get;
            
            chartStyleId = getChartStyle.val;
        
            // Ids above 100 are shifted down by 100: 102 becomes 2, while 48 is kept as it is.
            if(chartStyleId > 100)
              chartStyleId = chartStyleId - 100;
          }
        }
   
        // Rounded corners stay false when the element is absent.
        if (eh.roundedCorners != null)
          roundedCorners = eh.roundedCorners.val;
        
        // A style element overrides the extension value. With neither a style element nor an oel
        // list the id is 2, and with an oel list whose first entry is not a CTStyle the field
        // keeps whatever value it already had.
        if(eh.style != null)
          chartStyleId = eh.style.val;
        else if(eh.oel == null)
          chartStyleId = 2;
        
        // Built after chartStyleId is settled and before formatChartArea, since every default
        // colour lookup below goes through it.
        defaultChartStyle = new ParseDefaultChartStylesX(themeData.theme, themeData.clrMap, themeData.clrSchemeOverride);
        
        // Chart area formatting uses the settled id and the rounded-corner flag; formatChartArea
        // holds the application-specific rules.
        formatChartArea(chartStyleId, eh.spPr, go.chartFrame, roundedCorners);
        
        // Only the first paragraph's default run properties become defaultChartFont;
        // checkParseChart later gives the first axes a font only when this is non-null.
        if (eh.txPr != null && eh.txPr.p != null)
        {
          CTTextParagraph p = eh.txPr.p.get(0);
          defaultChartFont = setCTText(p.pPr.defRPr, null, 0, true, true);
        }
               
        // A pivot chart is attached only when a parsed sheet is present to supply the pivot table
        // list.
        if(parsedSheet!= null)
          currentchart.pivotChart = new GOPivotChart(eh.extLst, eh.pivotSource, parsedSheet.getPivotTableList());

        // Chart content is converted only after the style defaults and the chart area exist; user
        // shapes follow last.
        checkParseChart(eh.chart);
        
        checkParseUserShapes(eh.userShapes);
        
        break;
      }
      
      // Under is2016 the chart style root goes to a ParseChartStyle that shares go; a
      // GODefaultStyle is created first only when the root has an id and go has no chart style
      // yet.
      case ElementNames.ID_chartStyle:
      {
        if (ApplicationInfo.is2016())
        {
          CTChartStyle eh = (CTChartStyle) ehTracker.elementHandler;
  
          if (eh.id != null)
          {
          	if (go.goChartStyle == null)
          		go.goChartStyle = new GODefaultStyle();
          }
  
          ParseChartStyle chartStyleParser = new ParseChartStyle(themeData);
          chartStyleParser.go = go;
          chartStyleParser.parseChartStyle(eh);
          
          // The style id is also recorded on currentchart when the root carries one.
          if(eh.id != null)
        	  currentchart.iChartStyleId = eh.id.intValue();
        }
        break;
      }
      
      // The colour style root is converted only under is2016, into go through parseColorStyle.
      case ElementNames.ID_colorStyle:
      { 
        if (ApplicationInfo.is2016())
        {
          CTColorStyle eh = (CTColorStyle) ehTracker.elementHandler;
  
          parseColorStyle(eh, go);
        }
        break;
      }
      
      // Any other element id reaching this listener is only logged.
      default:
        Log.logPrintf(2, "ParseDrawingsX: Unknown Element\n");
        break;
    }
  }

  /**
   * Builds a series name. With a string reference cache, the cached point values are joined by
   * single spaces in list order, so points North and East give "North East"; without a cache the
   * literal v is returned. A null tx, or a cache with no points, yields an empty string rather
   * than null, which parseSeries relies on when it tests the length.
   */
  public String CTSerTx2String(CTSerTx tx)
  {
    StringBuffer str = new StringBuffer();

    if (tx != null)
    {
      if (tx.strRef != null && tx.strRef.strCache != null)
      {
        @SuppressWarnings("unchecked")
        ArrayList<CTStrVal> pt = (ArrayList<CTStrVal>) tx.strRef.strCache.pt;
        if (pt != null)
        {
          for (int k = 0; k < pt.size(); k++)
          {
            CTStrVal catName = pt.get(k);
            // A space is added before a value only when text is already present, so the result has
            // no leading space.
            if (str.length() > 0)
            {
              str.append(' ');
            }
            str.append(catName.v);
          }
        }
      }
      else if (tx.v != null)
      {
        return tx.v;
      }

    }
    return str.toString();
  }

  /**
   * Fills the up and down bar area and line of goChart, using default fill and line colours looked
   * up with the chartStyleId field. A null element leaves goChart untouched; otherwise the gap
   * width is reset to 150 even if the caller had set one, then replaced by the element's own
   * value.
   */
  public void parseUpDownBars(int chartStyle, CTUpDownBars ctudb, GOChart goChart)
  {
    if (ctudb == null)
      return;

    int iUpColor;
    int iDownColor;
    
    // flag: chart has up/down bars
    goChart.fAnalysis |= 4;
    
    // Up bars and down bars are optional independently; a missing one leaves its area and line
    // fields as they were.
    if (ctudb.upBars != null)
    {
      // The style's up bar colour is passed in as the default fill colour for the conversion of
      // spPr.
      iUpColor = defaultChartStyle.getUpBarFillColor(chartStyleId);
      goChart.upBarArea = new GOArea();
      CTShapeProperties2GOArea(ctudb.upBars.spPr, goChart.upBarArea, iUpColor, false, null);
        
      int iLineColor = defaultChartStyle.getUpDownBarsLineColor(chartStyleId);
      goChart.upBarLine = new GOLine(true);
      CTShapeProperties2GOLine(ctudb.upBars.spPr, goChart.upBarLine, iLineColor, false);
    }

    if (ctudb.downBars != null)
    {
      iDownColor = defaultChartStyle.getDownBarFillColor(chartStyleId);
      goChart.downBarArea = new GOArea();
      CTShapeProperties2GOArea(ctudb.downBars.spPr, goChart.downBarArea, iDownColor, false, null);
        
      int iLineColor = defaultChartStyle.getUpDownBarsLineColor(chartStyleId);
      goChart.downBarLine = new GOLine(true);
      CTShapeProperties2GOLine(ctudb.downBars.spPr, goChart.downBarLine, iLineColor, false);
    }
      
    //Gap width is an integer percentage value that shall represent the gap between the
    //elements of two consecutive series.

    //If this element is omitted, a value of 150 shall be assumed.
    goChart.gocPcGapWidth = 150; // base gap width

    if (ctudb.gapWidth != null)
      goChart.gocPcGapWidth = ctudb.gapWidth.val;
    
  }


    /**
     * Converts the chart element into go and currentchart in a fixed order: blank-cell and
     * visibility settings, plot area layout and the first axes, one GOChart per chart group, then
     * axes, plot area fill, title, legend and data table. Later steps read what earlier ones set:
     * series colours need serMaxIdx, axis setters need firstXAxis, and the data table copies the
     * legend. A null chart returns before anything is changed.
     */
    private void checkParseChart(CTChart chart) {
        boolean varyColors = true;
        CTDLbls chartdLbls = null;

        if (chart == null)
            return;

        // The plot frame is created once and reused; the layout and formatting below write into
        // it.
        if (go.plotFrame == null)
            go.plotFrame = new GOFrame();

        /**
         * Handle how blank cells are plotted
         */
        if (ApplicationInfo.isPowerPoint())
            go.disBlanksAs = 1;
        // Blank-cell codes: zero gives 3, gap 1, span 2; any other value keeps the earlier
        // setting, which is 1 under isPowerPoint. parseSeries later checks for 3 on graph data
        // ranges and for 0 to mark a series without values, and a horizontal bar group sets 1 when
        // this element is missing.
        if (chart.dispBlanksAs != null) {
            if (chart.dispBlanksAs.val.value().equalsIgnoreCase("zero"))
                go.disBlanksAs = 3;
            else if (chart.dispBlanksAs.val.value().equalsIgnoreCase("gap"))
                go.disBlanksAs = 1;
            else if (chart.dispBlanksAs.val.value().equalsIgnoreCase("span"))
                go.disBlanksAs = 2;
        }
        /**
         * Handle Plot Visible only
         */
        if (chart.plotVisOnly != null)
            go.fPlotVisOnly = chart.plotVisOnly.getboolean();

        /**
         * whether the automatic chart title was deleted
         */
        if (chart.autoTitleDeleted != null)
            go.autoTitleDeleted = chart.autoTitleDeleted.val;

        if (chart.plotArea != null) {
            // A plot area without a layout element is laid out automatically, as is an empty one.
            if (chart.plotArea.layout == null) {
                go.plotFrame.fAutoPosition = true;
                go.plotFrame.fAutoSize = true;
            }
            // A layout element, even without a manual layout, is what creates firstXAxis and
            // firstYAxis; without it they keep their earlier value, which is null on a new object.
            if (chart.plotArea.layout != null) {
                // majorGridLinesColor uses -1 as its unset marker; it is filled from the style
                // once here and later serves as rgbText in setDLbls and as the default axis line
                // colour in setAx.
                if (majorGridLinesColor == -1)
                    majorGridLinesColor = defaultChartStyle.getAxisAndMajorGridLinesLineColor(chartStyleId);
                firstXAxis = new GOAxis();
                firstYAxis = new GOAxis();
                // The first axes get a default text font only when the chart space supplied a
                // default chart font.
                if (defaultChartFont != null) {
                    firstXAxis.setFont(setCTText(null, null, 0, true, false));
                    firstYAxis.setFont(setCTText(null, null, 0, true, false));
                }
                // With a manual layout the plot frame takes the computed position, firstXAxis
                // becomes a horizontal segment at go.goTop spanning the plot's x range, and
                // firstYAxis a vertical segment at go.goLeft spanning its y range. For a plot from
                // x1 0.1 to x2 0.9, firstXAxis runs from 0.1 to 0.9 with both y values equal to
                // go.goTop.
                if (chart.plotArea.layout.manualLayout != null) {
                    CTManualLayout ctm = chart.plotArea.layout.manualLayout;
                    GOPos aPos = setPos(ctm, 0.0, 0.0, 0, 0, 0);
                    go.plotFrame.pos = new GOPos(aPos);
                    firstXAxis.pos.y1 = go.goTop;
                    firstXAxis.pos.y2 = go.goTop;
                    firstXAxis.pos.x1 = aPos.x1;
                    firstXAxis.pos.x2 = aPos.x2;

                    firstYAxis.pos.x1 = go.goLeft;
                    firstYAxis.pos.x2 = go.goLeft;
                    firstYAxis.pos.y1 = aPos.y1;
                    firstYAxis.pos.y2 = aPos.y2;
                } else if (chart.plotArea.layout.manualLayout == null) {
                    go.plotFrame.fAutoPosition = true;
                    go.plotFrame.fAutoSize = true;
                }
            }
            // The chart groups come in document order as one raw list; the cast only changes the
            // static type.
            List<ElementHandlerDefault> contents = (ArrayList) chart.plotArea.areaChartOrArea3DChartOrLineChart;
            if (contents != null) {
                // setMaxIdx runs over all groups before the first series is parsed, so every
                // series picks its style colour against the same maximum idx.
                setMaxIdx( contents);
                for (int i = 0; i < contents.size(); i++) {
                    ElementHandlerDefault thisChart = contents.get(i);

                    // Each group is parsed into its own GOChart; the first one also becomes
                    // currentchart after the switch.
                    GOChart tempchart = new GOChart();

                    // From the second group on firstChart stays false, which parseBarSeriesList
                    // reads.
                    if (i > 0)
                        firstChart = false;

                    /**
                     * do we use a color for each of the marks?
                     */
                    varyColors = true;
                    /**
                     * preset so that the series parsing can narrow them down to their real values
                     */
                    currentchart.vMin = Double.MAX_VALUE;
                    // vMax starts at the most negative double so the first parsed value replaces
                    // it; with values 3, -2 and 7 across the group's series the range ends as -2
                    // to 7 and is copied to tempchart after the switch.
                    currentchart.vMax = -Double.MAX_VALUE;
                    boolean freal;
                    // Each case sets the chart type, grouping flags and type-specific options on
                    // tempchart, converts the series with the matching list method, and keeps the
                    // group's axis ids for the later axis matching.
                    switch (thisChart.elementId.ordinal()) {
                        // 3D bar or column group: the direction picks BAR3D or COLUMN3D, and
                        // without a barDir element the type stays at the GOType default. Stacked
                        // groupings set an overlap of -100 here, where the 2D bar case uses 0.
                        case ElementNames.ID_bar3DChart: {
                            CTBar3DChart bar = (CTBar3DChart) thisChart;
                            if (bar.varyColors != null)
                                varyColors = bar.varyColors.val;
                            chartdLbls = bar.dLbls;
                            setChartLayout( chartdLbls);
                            /**
                             * mark the chart as 3d from the beginning
                             */
                            tempchart.gocType.is3D = true;
                            if (bar.barDir != null) {
                                if (bar.barDir.val == STBarDir.BAR) {
                                    tempchart.gocType.setChartType(GOType.ChartType.BAR3D);
                                    tempchart.gocType.setIsBar(true);
                                } else if (bar.barDir.val == STBarDir.COL) {
                                    tempchart.gocType.setChartType(GOType.ChartType.COLUMN3D);
                                    tempchart.gocType.setIsColumn(true);
                                }
                            }

                            /**
                             * a standard grouping makes this a real 3d chart
                             */
                            freal = false;
                            // Only the standard grouping makes fReal3D true; clustered or a
                            // missing grouping leaves it false, and percent stacked also sets
                            // f100.
                            if (bar.grouping != null) {
                                if (bar.grouping.val == STBarGrouping.PERCENT_STACKED) {
                                    tempchart.gocType.f100 = true;
                                    tempchart.gocType.isStacked = true;
                                    tempchart.gocPcOverlap = -100;
                                } else if (bar.grouping.val == STBarGrouping.STACKED) {
                                    tempchart.gocType.isStacked = true;
                                    tempchart.gocPcOverlap = -100;
                                } else if (bar.grouping.val == STBarGrouping.STANDARD)
                                    freal = true;
                            }

                            // Gap width and gap depth each default to 150 when absent, and the 3D
                            // record gets the same gap width as the group.
                            if (bar.gapWidth != null)
                                tempchart.gocPcGapWidth = bar.gapWidth.val;
                            else
                                tempchart.gocPcGapWidth = 150;

                            /**
                             * set the 3d info!!
                             */
                            tempchart.chart3d = parse3D(chart);
                            // parse3D copies rotX and rotY only when view3D has them; otherwise
                            // the defaults here are 15 for rotation and 20 for elevation.
                            if (chart.view3D == null || chart.view3D.rotX == null)
                                tempchart.chart3d.anRot = 15;
                            if (chart.view3D == null || chart.view3D.rotY == null)
                                tempchart.chart3d.anElev = 20;

                            if (bar.gapDepth != null)
                                tempchart.chart3d.pcGapDepth = bar.gapDepth.val;
                            else
                                tempchart.chart3d.pcGapDepth = 150;

                            tempchart.chart3d.pcGapWidth = tempchart.gocPcGapWidth;

                            tempchart.chart3d.fReal3D = freal;

                            /**
                             * bar shapes of 3D bar charts
                             */
                            if (bar.shape != null && bar.shape.val != null) {
                                // Only shape ordinals 0, 3 and 4 are mapped, each to its ordinal
                                // plus one; any other shape leaves the GOType default bar shape.
                                int itype = bar.shape.val.ordinal();
                                switch (itype) {
                                    case 0:
                                    case 3:
                                    case 4:
                                        tempchart.gocType.setIndBarShape(itype + 1);
                                        break;
                                }
                            }
                            /**
                             * this fills in the series
                             */
                            tempchart.gocSeriesVector = parseBarSeriesList(bar.ser, chartdLbls, varyColors);
                            // The axis id list is kept raw; checkParseChart later offers every
                            // axis to every group through setAxis.
                            tempchart.axIdList = (ArrayList) bar.axId;
                            break;
                        }
                        // 2D area group: percent stacked sets both f100 and isStacked, stacked
                        // sets isStacked, and drop lines add bit 1 to fAnalysis with the defaults
                        // from setAnalysisLines.
                        case ElementNames.ID_areaChart: {
                            CTAreaChart area = (CTAreaChart) thisChart;
                            if (area.varyColors != null)
                                varyColors = area.varyColors.val;
                            chartdLbls = area.dLbls;
                            setChartLayout( chartdLbls);

                            tempchart.gocType.setChartType(GOType.ChartType.AREA);

                            if (area.grouping != null) {
                                if (area.grouping.val == STGrouping.PERCENT_STACKED) {
                                    tempchart.gocType.f100 = true;
                                    tempchart.gocType.isStacked = true;
                                } else if (area.grouping.val == STGrouping.STACKED) {
                                    tempchart.gocType.isStacked = true;
                                }
                            }
                            tempchart.gocSeriesVector = parseAreaSeriesList(area.ser, chartdLbls, varyColors);
                            if (area.dropLines != null) {
                                tempchart.fAnalysis |= 1;
                                tempchart.aDropLines = setAnalysisLines(area.dropLines.spPr);
                            }

                            tempchart.axIdList = (ArrayList) area.axId;
                            break;
                        }
                        // 3D area group: like the 2D case plus the 3D record from parse3D; fReal3D
                        // follows the standard grouping as in the 3D bar case, and gap depth
                        // defaults to 150.
                        case ElementNames.ID_area3DChart: {
                            CTArea3DChart area = (CTArea3DChart) thisChart;
                            if (area.varyColors != null)
                                varyColors = area.varyColors.val;
                            chartdLbls = area.dLbls;
                            setChartLayout( chartdLbls);
                            /**
                             * mark the chart as 3d from the beginning
                             */
                            tempchart.gocType.is3D = true;
                            tempchart.gocType.setChartType(GOType.ChartType.AREA3D);

                            freal = false;
                            if (area.grouping != null) {
                                if (area.grouping.val == STGrouping.PERCENT_STACKED) {
                                    tempchart.gocType.f100 = true;
                                    tempchart.gocType.isStacked = true;
                                } else if (area.grouping.val == STGrouping.STACKED) {
                                    tempchart.gocType.isStacked = true;
                                } else if (area.grouping.val == STGrouping.STANDARD)
                                    freal = true;
                            }

                            /**
                             * set the 3d info!!
                             */
                            tempchart.chart3d = parse3D(chart);
                            if (chart.view3D == null || chart.view3D.rotX == null)
                                tempchart.chart3d.anRot = 15;
                            if (chart.view3D == null || chart.view3D.rotY == null)
                                tempchart.chart3d.anElev = 20;

                            tempchart.chart3d.fReal3D = freal;

                            if (area.gapDepth != null)
                                tempchart.chart3d.pcGapDepth = area.gapDepth.val;
                            else
                                tempchart.chart3d.pcGapDepth = 150;

                            /**
                             * this fills in the series
                             */
                            tempchart.gocSeriesVector = parseAreaSeriesList(area.ser, chartdLbls, varyColors);
                            if (area.dropLines != null) {
                                tempchart.fAnalysis |= 1;
                                tempchart.aDropLines = setAnalysisLines(area.dropLines.spPr);
                            }

                            tempchart.axIdList = (ArrayList) area.axId;
                            break;
                        }
                        // 2D bar or column group. A horizontal direction also sets go.disBlanksAs
                        // to 1 when the chart has no dispBlanksAs element, a change that reaches
                        // every later series on the chart.
                        case ElementNames.ID_barChart: {
                            CTBarChart bar = (CTBarChart) thisChart;
                            if (bar.varyColors != null)
                                varyColors = bar.varyColors.val;
                            chartdLbls = bar.dLbls;
                            setChartLayout( chartdLbls);

                            if (bar.barDir != null) {
                                if (bar.barDir.val == STBarDir.BAR) {
                                    tempchart.gocType.setChartType(GOType.ChartType.BAR);
                                    tempchart.gocType.setIsBar(true);
                                    if (chart.dispBlanksAs == null)
                                        go.disBlanksAs = 1;
                                } else if (bar.barDir.val == STBarDir.COL) {
                                    tempchart.gocType.setChartType(GOType.ChartType.COLUMN);
                                    tempchart.gocType.setIsColumn(true);
                                }
                            }
                            // Stacked groupings start from an overlap of 0; an explicit overlap
                            // element below replaces it.
                            if (bar.grouping != null) {
                                if (bar.grouping.val == STBarGrouping.PERCENT_STACKED) {
                                    tempchart.gocType.f100 = true;
                                    tempchart.gocType.isStacked = true;
                                    tempchart.gocPcOverlap = 0;
                                } else if (bar.grouping.val == STBarGrouping.STACKED) {
                                    tempchart.gocType.isStacked = true;
                                    tempchart.gocPcOverlap = 0;
                                }
                            }
                            // Only the first series lines element is read; it adds bit 0x20 to
                            // fAnalysis and gets the style's other-line colour as its default.
                            if (bar.serLines != null) {
                                int iSeriesLineColor = defaultChartStyle.getOtherLineColor(chartStyleId);
                                tempchart.fAnalysis |= 0x20;
                                tempchart.aSeriesLines = new GOLine(true);
                                CTShapeProperties2GOLine(bar.serLines.get(0).spPr, tempchart.aSeriesLines, iSeriesLineColor,  false);
                            }

                            // Gap width defaults to 150; the overlap below is stored negated, so
                            // 100 becomes -100 and -50 becomes 50.
                            if (bar.gapWidth != null)
                                tempchart.gocPcGapWidth = bar.gapWidth.val;
                            else
                                tempchart.gocPcGapWidth = 150;


                            /**
                             * the overlap is kept with the opposite sign
                             */
                            if (bar.overlap != null)
                                tempchart.gocPcOverlap = -1 * bar.overlap.val.intValue();
                            /**
                             * this fills in the series
                             */
                            tempchart.gocSeriesVector = parseBarSeriesList(bar.ser, chartdLbls, varyColors);
                            tempchart.axIdList = (ArrayList) bar.axId;
                            break;
                        }
                        // Bubble group: the whole element goes to parseBubbleSeriesList because
                        // bubble scale, size meaning and negative-bubble settings sit on the
                        // group, not on the series.
                        case ElementNames.ID_bubbleChart: {
                            CTBubbleChart bubble = (CTBubbleChart) thisChart;
                            if (bubble.varyColors != null)
                                varyColors = bubble.varyColors.val;
                            chartdLbls = bubble.dLbls;
                            setChartLayout( chartdLbls);

                            tempchart.gocType.setChartType(GOType.ChartType.BUBBLE);
                            /**
                             * this fills in the series
                             */
                            tempchart.gocSeriesVector = parseBubbleSeriesList(bubble, chartdLbls, varyColors);
                            tempchart.axIdList = (ArrayList) bubble.axId;
                            break;
                        }
                        // Doughnut group. Series are parsed before the pie record is built,
                        // because parseSeries raises currentchart.gocPcExploded from the series
                        // explosion values and that maximum is what gets copied here.
                        case ElementNames.ID_doughnutChart: {
                            CTDoughnutChart dnut = (CTDoughnutChart) thisChart;
                            chartdLbls = dnut.dLbls;
                            setChartLayout( chartdLbls);

                            tempchart.gocType.setChartType(GOType.ChartType.DOUGHNUT);

                            if (dnut.varyColors != null)
                                varyColors = dnut.varyColors.val;
                            tempchart.gocSeriesVector = parseDoughnutSeriesList(dnut.ser, chartdLbls, varyColors);
                            if (dnut.ser != null) {
                                tempchart.gocPChart = new GOPieChart();
                                if (currentchart.gocPcExploded > 0) {
                                    tempchart.gocPChart.fExplodedPie = true;
                                    tempchart.gocPcExploded = currentchart.gocPcExploded;
                                }
                            }
                            // A first slice angle creates the pie record when no series list did.
                            if (dnut.firstSliceAng != null)
                                if (dnut.firstSliceAng.val != null) {
                                    if (tempchart.gocPChart == null)
                                        tempchart.gocPChart = new GOPieChart();
                                    tempchart.gocPChart.firstSliceAng = dnut.firstSliceAng.val;
                                }

                            // holeSize is optional, and tempchart.gocPChart must exist by this
                            // line when it is given.
                            if (dnut.holeSize != null)
                                tempchart.gocPChart.pcDonut = dnut.holeSize.val.intValue();
                            break;
                        }
                        // 3D line group: fReal3D is set regardless of grouping, and the 3D
                        // record's gap width is copied from the group before any gap width has
                        // been set on it, so it carries the GOChart default.
                        case ElementNames.ID_line3DChart: {
                            CTLine3DChart line = (CTLine3DChart) thisChart;
                            if (line.varyColors != null)
                                varyColors = line.varyColors.val;
                            chartdLbls = line.dLbls;
                            setChartLayout( chartdLbls);
                            /**
                             * mark the chart as 3d from the beginning
                             */
                            tempchart.gocType.is3D = true;
                            tempchart.gocType.setChartType(GOType.ChartType.LINE3D);

                            if (line.grouping != null) {
                                if (line.grouping.val == STGrouping.PERCENT_STACKED) {
                                    tempchart.gocType.f100 = true;
                                    tempchart.gocType.isStacked = true;
                                } else if (line.grouping.val == STGrouping.STACKED) {
                                    tempchart.gocType.isStacked = true;
                                }
                            }
                            /**
                             * set the 3d info!!
                             */
                            tempchart.chart3d = parse3D(chart);
                            if (chart.view3D == null || chart.view3D.rotX == null)
                                tempchart.chart3d.anRot = 15;
                            if (chart.view3D == null || chart.view3D.rotY == null)
                                tempchart.chart3d.anElev = 20;

                            tempchart.chart3d.pcGapWidth = tempchart.gocPcGapWidth;
                            tempchart.chart3d.fReal3D = true;

                            // Gap depth defaults to 150 as in the other 3D cases.
                            if (line.gapDepth != null)
                                tempchart.chart3d.pcGapDepth = line.gapDepth.val;
                            else
                                tempchart.chart3d.pcGapDepth = 150;
                            /**
                             * this fills in the series
                             */
                            tempchart.gocSeriesVector = parseLineSeriesList(line.ser, false, chartdLbls, varyColors);
                            if (line.dropLines != null) {
                                tempchart.fAnalysis |= 1;
                                tempchart.aDropLines = setAnalysisLines(line.dropLines.spPr);
                            }

                            tempchart.axIdList = (ArrayList) line.axId;
                            break;
                        }
                        // 2D line group: grouping sets f100 and isStacked as for area groups, and
                        // up/down bars, high-low lines and drop lines are all optional.
                        case ElementNames.ID_lineChart: {
                            CTLineChart line = (CTLineChart) thisChart;
                            if (line.varyColors != null)
                                varyColors = line.varyColors.val;
                            chartdLbls = line.dLbls;
                            setChartLayout( chartdLbls);

                            tempchart.gocType.setChartType(GOType.ChartType.LINE);
                            if (line.grouping != null) {
                                if (line.grouping.val == STGrouping.PERCENT_STACKED) {
                                    tempchart.gocType.f100 = true;
                                    tempchart.gocType.isStacked = true;
                                } else if (line.grouping.val == STGrouping.STACKED) {
                                    tempchart.gocType.isStacked = true;
                                }
                            }

                            /**
                             * the chart type is set before the up/down bars are parsed
                             */
                            currentchart.gocType = new GOType(tempchart.gocType);
                            // Copying the type to currentchart first also matters for parseSeries,
                            // which sizes each series value array by currentchart's type: LINE
                            // uses the smaller of the category and value counts.
                            parseUpDownBars( chartStyleId, line.upDownBars, tempchart);

                            /**
                             * this fills in the series
                             */
                            if (line.marker != null)
                                tempchart.gocSeriesVector = parseLineSeriesList(line.ser, line.marker.val, chartdLbls, varyColors);
                            else
                                tempchart.gocSeriesVector = parseLineSeriesList(line.ser, false, chartdLbls, varyColors);

                            // High-low lines add bit 2 and drop lines bit 1 to fAnalysis; both
                            // start from the setAnalysisLines defaults before spPr overrides them.
                            if (line.hiLowLines != null) {
                                tempchart.fAnalysis |= 2;
                                tempchart.aHighLowLines = setAnalysisLines(line.hiLowLines.spPr);
                            }
                            if (line.dropLines != null) {
                                tempchart.fAnalysis |= 1;
                                tempchart.aDropLines = setAnalysisLines(line.dropLines.spPr);
                            }

                            tempchart.axIdList = (ArrayList) line.axId;
                            break;
                        }
                        // Pie-of-pie or bar-of-pie group: the type value "bar" picks BAROFPIE and
                        // anything else PIEOFPIE. Gap width, second pie size and split type
                        // default to 100, 75 and 3 before the element's values replace them.
                        case ElementNames.ID_ofPieChart: {
                            CTOfPieChart ofPie = (CTOfPieChart) thisChart;
                            chartdLbls = ofPie.dLbls;
                            setChartLayout( chartdLbls);

                            if (ofPie.ofPieType.val.value().equals("bar"))
                                tempchart.gocType.setChartType(GOType.ChartType.BAROFPIE);
                            else
                                tempchart.gocType.setChartType(GOType.ChartType.PIEOFPIE);

                            if (ofPie.varyColors != null)
                                varyColors = ofPie.varyColors.val;
                            tempchart.gocPcGapWidth = 100;
                            if (ofPie.gapWidth != null)
                                tempchart.gocPcGapWidth = ofPie.gapWidth.val;
                            tempchart.secondPieSize = 75;
                            if (ofPie.secondPieSize != null)
                                tempchart.secondPieSize = ofPie.secondPieSize.val;
                            tempchart.splitType = 3;
                            if (ofPie.splitType != null)
                                tempchart.splitType = ofPie.splitType.val.ordinal();
                            /**
                             * default split position for each split type
                             */
                            switch (tempchart.splitType) {
                                // The default split position follows the split type ordinal: 2
                                // gives 10.0, 3 gives -1.0, 4 gives 1.0 and any other 2.0; a
                                // splitPos element then replaces it.
                                case 2:
                                    tempchart.splitPosition = 10.0;
                                    break;
                                case 3:
                                    tempchart.splitPosition = -1.0;
                                    break;
                                case 4:
                                    tempchart.splitPosition = 1.0;
                                    break;
                                default:
                                    tempchart.splitPosition = 2.0;
                            }
                            if (ofPie.splitPos != null)
                                tempchart.splitPosition = ofPie.splitPos.val;
                            // The split settings are copied onto currentchart as well, whichever
                            // group currentchart holds at this point.
                            currentchart.splitType = tempchart.splitType;
                            currentchart.splitPosition = tempchart.splitPosition;

                            // Parsing these series appends a copy of each series' first point to
                            // its caches, as parseOfPieSeriesList shows.
                            if (ofPie.ser != null) {
                                tempchart.gocSeriesVector = parseOfPieSeriesList(ofPie.ser, chartdLbls, varyColors);
                                tempchart.gocPChart = new GOPieChart();
                                if (currentchart.gocPcExploded > 0) {
                                    tempchart.gocPChart.fExplodedPie = true;
                                    tempchart.gocPcExploded = currentchart.gocPcExploded;
                                }
                            }
                            if (ofPie.serLines != null) {
                                int iSeriesLineColor = defaultChartStyle.getOtherLineColor(chartStyleId);
                                tempchart.aSeriesLines = new GOLine(true);
                                CTShapeProperties2GOLine(ofPie.serLines.get(0).spPr, tempchart.aSeriesLines, iSeriesLineColor, false);
                            }
                            // A custom split builds one flag per value of the first series plus
                            // one, all true, then clears the flags of the listed point indexes and
                            // skips indexes outside the array. With 5 values and second-pie points
                            // 3 and 4 the array is true, true, true, false, false, true.
                            if (ofPie.custSplit != null) {
                                if (ofPie.custSplit.secondPiePt != null) {
                                    int vectorLength = ofPie.custSplit.secondPiePt.size();
                                    tempchart.customSplit = new boolean[tempchart.gocSeriesVector.get(0).valueArray.length + 1];
                                    for (int iter = 0; iter < tempchart.customSplit.length; iter++) {
                                        // every point starts in the first pie
                                        tempchart.customSplit[iter] = true;
                                    }
                                    for (int iter = 0; iter < vectorLength; iter++) {
                                        // the listed points go to the second pie
                                        long pointIdx = ofPie.custSplit.secondPiePt.get(iter).val;
                                        if (pointIdx >= 0 && pointIdx < tempchart.customSplit.length)
                                            tempchart.customSplit[(int) pointIdx] = false;
                                    }
                                }

                            }

                            break;
                        }
                        // 3D pie group: the type and 3D flag are set on currentchart too, default
                        // elevation is 0 instead of 20, and varyColors becomes false when the
                        // element does not set it, while the other groups keep true when it is
                        // absent.
                        case ElementNames.ID_pie3DChart: {
                            CTPie3DChart pie = (CTPie3DChart) thisChart;
                            chartdLbls = pie.dLbls;
                            setChartLayout( chartdLbls);

                            tempchart.gocType.is3D = true;
                            tempchart.gocType.setChartType(GOType.ChartType.PIE3D);
                            currentchart.gocType.setChartType(GOType.ChartType.PIE3D);
                            currentchart.gocType.is3D = true;

                            /**
                             * set the 3d info!!
                             */
                            tempchart.chart3d = parse3D(chart);
                            if (chart.view3D == null || chart.view3D.rotX == null)
                                tempchart.chart3d.anRot = 15;
                            if (chart.view3D == null || chart.view3D.rotY == null)
                                tempchart.chart3d.anElev = 0;

                            if (pie.varyColors != null)
                                varyColors = pie.varyColors.val;
                            else
                                varyColors = false;
                            tempchart.gocSeriesVector = parsePieSeriesList(pie.ser, chartdLbls, varyColors);
                            if (pie.ser != null) {
                                tempchart.gocPChart = new GOPieChart();
                                if (currentchart.gocPcExploded > 0)
                                    tempchart.gocPChart.fExplodedPie = true;
                            }
                            break;
                        }
                        case ElementNames.ID_pieChart: {
                            /**
                             * This part of the chart also sets the type of the current chart
                             */
                            CTPieChart pie = (CTPieChart) thisChart;
                            chartdLbls = pie.dLbls;
                            setChartLayout( chartdLbls);

                            // currentchart's type is set before the series are parsed, so
                            // parseLabelComponents picks the pie separators for these labels and
                            // parseSeries sizes value arrays by the rule for types other than BAR
                            // and LINE.
                            currentchart.gocType.setChartType(GOType.ChartType.PIE);
                            tempchart.gocType.setChartType(GOType.ChartType.PIE);

                            if (pie.varyColors != null)
                                varyColors = pie.varyColors.val;

                            tempchart.gocSeriesVector = parsePieSeriesList(pie.ser, chartdLbls, varyColors);
                            if (pie.ser != null) {
                                tempchart.gocPChart = new GOPieChart();
                                if (currentchart.gocPcExploded > 0) {
                                    tempchart.gocPChart.fExplodedPie = true;
                                    tempchart.gocPcExploded = currentchart.gocPcExploded;
                                }
                            }
                            if (pie.firstSliceAng != null)
                                if (pie.firstSliceAng.val != null) {
                                    if (tempchart.gocPChart == null)
                                        tempchart.gocPChart = new GOPieChart();
                                    tempchart.gocPChart.firstSliceAng = pie.firstSliceAng.val;
                                }

                            break;
                        }
                        // Radar group: varyColors is not read from the group element, so it stays
                        // true, and series are parsed with markers on as LINE series.
                        case ElementNames.ID_radarChart: {
                            CTRadarChart radar = (CTRadarChart) thisChart;
                            chartdLbls = radar.dLbls;
                            setChartLayout( chartdLbls);

                            tempchart.gocType.setChartType(GOType.ChartType.RADAR);
                            tempchart.gocType.radarChartType = GOType.getRadarChartType(radar.radarStyle.val.ordinal());

                            tempchart.gocSeriesVector = parseRadarSeriesList(radar.ser, true, chartdLbls, varyColors);

                            tempchart.axIdList = (ArrayList) radar.axId;
                            break;
                        }
                        // Scatter group: a scatterStyle creates tempchart's general data and maps
                        // the style to flags. none gives markers without either line flag,
                        // lineMarker a straight line with markers, smoothMarker a smoothed line
                        // with markers, smooth a smoothed line without markers; any other style
                        // sets neither line flag and no markers.
                        case ElementNames.ID_scatterChart: {
                            boolean withMarker = false;
                            CTScatterChart scatter = (CTScatterChart) thisChart;
                            if (scatter.varyColors != null)
                                varyColors = scatter.varyColors.val;
                            chartdLbls = scatter.dLbls;
                            setChartLayout( chartdLbls);

                            tempchart.gocType.setChartType(GOType.ChartType.SCATTER);

                            /**
                             * look to see if this scatter has a marker for each point
                             */
                            if (scatter.scatterStyle != null) {
                                if (tempchart.gocGeneralData == null)
                                    tempchart.gocGeneralData = new GOData();
                                if (scatter.scatterStyle.val == STScatterStyle.NONE)
                                    withMarker = true;
                                else if (scatter.scatterStyle.val == STScatterStyle.LINE_MARKER) {
                                    tempchart.gocGeneralData.fScatterLine = true;
                                    withMarker = true;
                                } else if (scatter.scatterStyle.val == STScatterStyle.SMOOTH_MARKER) {
                                    tempchart.gocGeneralData.fSmoothedLine = true;
                                    withMarker = true;
                                } else if (scatter.scatterStyle.val == STScatterStyle.SMOOTH)
                                    tempchart.gocGeneralData.fSmoothedLine = true;
                                tempchart.gocGeneralData.marker = withMarker;
                            }
                            tempchart.gocSeriesVector = parseScatterSeriesList(scatter.ser, withMarker, chartdLbls, varyColors);
                            // A general marker switched off earlier on currentchart, for example
                            // by a marker symbol of none, switches off tempchart's general marker
                            // too.
                            if (currentchart.gocGeneralData != null) {
                                if (!currentchart.gocGeneralData.marker) {
                                    tempchart.gocGeneralData.marker = false;
                                }
                            }
                            tempchart.axIdList = (ArrayList) scatter.axId;
                            break;
                        }
                        // 3D surface group: no data labels or layout id are read, series are
                        // parsed without markers, and band formats and the wireframe flag are kept
                        // on tempchart.
                        case ElementNames.ID_surface3DChart: {
                            CTSurface3DChart s3D = (CTSurface3DChart) thisChart;

                            /**
                             * mark the chart as 3d from the beginning
                             */
                            tempchart.gocType.is3D = true;
                            tempchart.gocType.setChartType(GOType.ChartType.SURFACE3D);

                            /**
                             * set the 3d info!!
                             */
                            tempchart.chart3d = parse3D(chart);
                            if (chart.view3D == null || chart.view3D.rotX == null)
                                tempchart.chart3d.anRot = 15;
                            if (chart.view3D == null || chart.view3D.rotY == null)
                                tempchart.chart3d.anElev = 20;

                            tempchart.chart3d.fReal3D = true;
                            tempchart.gocSeriesVector = parseSurfaceSeriesList(s3D.ser, false, varyColors);
                            tempchart.axIdList = (ArrayList) s3D.axId;
                            tempchart.surfaceBandfmtsVector = parseSurfaceBandfmts(s3D.bandFmts);
                            if (s3D.wireframe != null)
                                tempchart.isWireFrame = s3D.wireframe.val;
                            break;
                        }
                        case ElementNames.ID_surfaceChart: {

                            // Flat surface group, still flagged 3D. It builds its 3D record
                            // directly instead of through parse3D, so this case does not set
                            // _is3DChart and does not copy the plot area formatting onto the
                            // walls.
                            CTSurfaceChart s2D = (CTSurfaceChart) thisChart;

                            /**
                             * mark the chart as 3d from the beginning
                             */
                            tempchart.gocType.is3D = true;
                            tempchart.gocType.setChartType(GOType.ChartType.SURFACE);

                            /**
                             * set the 3d info!!
                             */
                            tempchart.chart3d = new GO3DChart(go);

                            tempchart.chart3d.backWall = new GOFrame(parseSurfaceProperties(chart.backWall));
                            tempchart.chart3d.floorWall = new GOFrame(parseSurfaceProperties(chart.floor));
                            tempchart.chart3d.sideWall = new GOFrame(parseSurfaceProperties(chart.sideWall));

                            /********************************
                             * We have different defaults
                             * *******************************
                             */
                            if (chart.view3D != null) {
                                // With view3D present, a perspective element sets pcDist to 0 and
                                // turns perspective on without reading its value, and rotation and
                                // elevation are fixed whatever rotX and rotY say; without view3D
                                // none of these fields are set here.
                                if (chart.view3D.perspective != null) {
                                    tempchart.chart3d.pcDist = 0;
                                    tempchart.chart3d.fPerspective = true;
                                }
                                /*********************************************************
                                 * a flat surface chart uses a fixed rotation and elevation
                                 */
                                tempchart.chart3d.anRot = 90;
                                tempchart.chart3d.anElev = 0;
                                if (chart.view3D.depthPercent != null)
                                    tempchart.chart3d.pcDepth = chart.view3D.depthPercent.val;
                                if (chart.view3D.hPercent != null)
                                    tempchart.chart3d.pcHeight = chart.view3D.hPercent.val;
                                else
                                    /***********************************************
                                     * we need a false scaling when no height is set
                                     */
                                    tempchart.chart3d.f3DScaling = true;
                                if (chart.view3D.rAngAx != null)
                                    tempchart.chart3d.frightAngAx = chart.view3D.rAngAx.val;
                            }
                            tempchart.chart3d.fReal3D = true;
                            tempchart.gocSeriesVector = parseSurfaceSeriesList(s2D.ser, false, varyColors);
                            tempchart.axIdList = (ArrayList) s2D.axId;
                            tempchart.surfaceBandfmtsVector = parseSurfaceBandfmts(s2D.bandFmts);
                            if (s2D.wireframe != null)
                                tempchart.isWireFrame = s2D.wireframe.val;
                            break;
                        }
                        // Stock group. The high-low line formatting goes onto the series at index
                        // 1 when there are exactly four series and index 0 otherwise, the same
                        // index parseStockSeriesList uses for the chart-line shape properties.
                        case ElementNames.ID_stockChart: {
                            CTStockChart stock = (CTStockChart) thisChart;
                            chartdLbls = stock.dLbls;
                            setChartLayout( chartdLbls);

                            tempchart.gocType.setChartType(GOType.ChartType.STOCK);
                            //This will always be a column chart.
                            tempchart.gocType.setIsColumn(true);
                            tempchart.gocSeriesVector = parseStockSeriesList(stock.ser, true, chartdLbls, varyColors, stock.hiLowLines);
                            if (stock.hiLowLines != null && stock.hiLowLines.spPr != null) {
                                if (stock.hiLowLines.spPr.ln != null) {
                                    int index = 0;
                                    if (tempchart.gocSeriesVector.size() == 4)
                                        index = 1;
                                    // The series line is replaced by a fresh GOLine with end cap
                                    // style 2, then the high-low spPr is applied with 0 as the
                                    // default colour.
                                    GOSeries gos = tempchart.gocSeriesVector.get(index);
                                    gos.goData.line = new GOLine();
                                    gos.goData.line.lineEndCapStyle = 2;
                                    CTShapeProperties2GOLine(stock.hiLowLines.spPr, gos.goData.line, 0, false);
                                    tempchart.gocSeriesVector.set(index, gos);
                                }
                            }

                            // Up/down bars are parsed after the series; a stock group found second
                            // in the plot area later hands them to the first group.
                            parseUpDownBars( chartStyleId, stock.upDownBars, tempchart);
                            tempchart.axIdList = (ArrayList) stock.axId;
                            break;
                        }
                        // An unknown group is logged but still added to the chart list, without
                        // series.
                        default: {
                            Log.logPrintf(1, "Chart type not found\n");
                            break;
                        }
                    }
                    // Every group is stamped with the chart style id settled when the chart space
                    // was read.
                    tempchart.iChartStyleId = chartStyleId;
                    if (go.goChartVector == null)
                        go.goChartVector = new Vector<GOChart>();
                    // Where the group has general data, each non-null series without a marker
                    // switches the general marker off, and a series not flagged noLineFlag takes
                    // the general scatter-line and smoothed-line flags. Null entries, which
                    // parseScatterSeriesList uses as placeholders, are passed over.
                    if (tempchart.gocSeriesVector != null) {
                        tempchart.svCount = tempchart.gocSeriesVector.size();
                        /**
                         * carry the general marker and line settings over to the series
                         */
                        for (int ii = 0; ii < tempchart.gocSeriesVector.size(); ii++) {
                            GOSeries aseries = tempchart.gocSeriesVector.get(ii);
                            if (tempchart.gocGeneralData != null && aseries != null) {
                                if (!aseries.goData.marker)
                                    tempchart.gocGeneralData.marker = false;
                                if (!aseries.goData.noLineFlag) {
                                    aseries.goData.fScatterLine = tempchart.gocGeneralData.fScatterLine;
                                    aseries.goData.fSmoothedLine = tempchart.gocGeneralData.fSmoothedLine;
                                }
                            }
                        }
                    }

                    // After these two steps tempchart's range equals currentchart's, which
                    // parseSeries narrowed from the presets above; with no parsed values it stays
                    // at the preset extremes.
                    if (currentchart.vMax != tempchart.vMax)
                        tempchart.vMax = currentchart.vMax;
                    if (currentchart.vMin != tempchart.vMin)
                        tempchart.vMin = currentchart.vMin;

                    // The series-name flag and the pivot chart are taken from currentchart rather
                    // than parsed per group.
                    tempchart.fSeriesNameSet = currentchart.fSeriesNameSet;
                    tempchart.pivotChart = currentchart.pivotChart;
                    // Only the first group becomes currentchart, as a copy; later groups are added
                    // to the list without replacing it, except in the stock case below.
                    if (i == 0)
                        currentchart = new GOChart(tempchart);
                    go.goChartVector.add(tempchart);
                    /**
                     * keep the first chart first and give it the up/down bars of the stock chart
                     */
                    if (i ==1 && tempchart.gocType.chartType == GOType.ChartType.STOCK) {
                        GOChart goChart = go.goChartVector.remove(0);

                        // Only the up/down bar parts the stock group actually has replace those of
                        // the first group.
                        if (tempchart.upBarArea != null)
                            goChart.upBarArea = tempchart.upBarArea;
                        if (tempchart.upBarLine != null)
                            goChart.upBarLine = tempchart.upBarLine;
                        if (tempchart.downBarArea != null)
                            goChart.downBarArea = tempchart.downBarArea;
                        if (tempchart.downBarLine != null)
                            goChart.downBarLine = tempchart.downBarLine;

                        go.goChartVector.add(0, goChart);
                        currentchart = go.goChartVector.get(0);
                    }
                }
            }
            // Axes are handled in document order after all groups exist. Category, value, date and
            // series axes get aType 0, 1, 3 and 2; value axes receive their list position as
            // axisind, the others fixed values.
            ArrayList any = (ArrayList) chart.plotArea.valAxOrCatAxOrDateAx;
            GOAxis axis;
            if (any != null) {

                for (int i = 0; i < any.size(); i++) {
                    axis = null;
                    if (any.get(i) instanceof CTCatAx) {
                        CTCatAx catAx = (CTCatAx) any.get(i);
                        axis = setCatAx(catAx, 0);
                        axis.aType = 0;
                    } else if (any.get(i) instanceof CTValAx) {
                        CTValAx valAx = (CTValAx) any.get(i);
                        axis = setValAx(valAx, i);
                        axis.aType = 1;
                    } else if (any.get(i) instanceof CTDateAx) {
                        CTDateAx dateAx = (CTDateAx) any.get(i);
                        axis = setDateAx(dateAx, 0);
                        axis.aType = 3;
                    } else if (any.get(i) instanceof CTSerAx) {
                        CTSerAx serAx = (CTSerAx) any.get(i);
                        axis = setSerAx(serAx, 2);
                        axis.aType = 2;
                    }
                    // From the third axis on, any non-series axis is marked secondary, so for cat,
                    // val, cat, val the last two are. A deleted secondary axis with wType 0 takes
                    // fBetween from firstXAxis, which setValAx may have set from an earlier
                    // crossBetween.
                    if (i > 1 && axis != null) {
                        if (!(any.get(i) instanceof CTSerAx)) {
                            axis.isSecondaryAxis = true;
                            if (axis.wType == 0)
                                if (axis.deleteMe && firstXAxis != null)
                                    axis.fBetween = firstXAxis.fBetween;
                        }
                    }

                    // Each axis is offered to every group in list order; count goes up only when a
                    // group's setAxis returns true and is passed on to the next group. An element
                    // of none of the four types leaves axis null, and null is still offered.
                    int count = 0;
                    for (int j = 0; j < go.goChartVector.size(); j++) {
                        GOChart achart = go.goChartVector.get(j);
                        if (achart.setAxis(axis, count))
                            count++;
                    }
                }

            }
            // Only non-3D charts format the plot area here, judged by currentchart's flag; parse3D
            // formats it for 3D groups when the plot area has spPr.
            if (!currentchart.gocType.is3D) {
                formatPlotArea( chartStyleId, chart.plotArea.spPr, go.plotFrame, false);
            }
        }
        /**
         * a pie-like chart with a chart area but no plot area formatting
         * gets a plot area that is not filled
         */
        if ((currentchart.gocType.chartType == GOType.ChartType.PIE
                || currentchart.gocType.chartType == GOType.ChartType.PIE3D
                || currentchart.gocType.chartType == GOType.ChartType.DOUGHNUT
                || currentchart.gocType.chartType == GOType.ChartType.BAROFPIE
                || currentchart.gocType.chartType == GOType.ChartType.PIEOFPIE)
                && go.chartFrame.area != null
                && chart.plotArea.spPr == null) {
            go.plotFrame.area = new GOArea();
            go.plotFrame.area.fillEnabled = false;
        }
        // setTitle may return null, for example when tx has a string reference but no cached
        // points; the overlay flag is read only when a title was built.
        if (chart.title != null) {
            GOText chartTitle = setTitle(chart.title, 1, 0);
            if (chartTitle != null) {
                go.chartTitle = new GOText(chartTitle);
                if (chart.title.overlay != null) {
                    go.fChartTitleOverlay = chart.title.overlay.val;
                }
            }
        }

        // The legend is built before the data table below, which copies it.
        if (chart.legend != null) {
            setLegend(chart.legend);
        }
        /**
         * in the end, add a data table if we have one.
         */
        if (chart.plotArea.dTable != null) {
            CTDTable dt = chart.plotArea.dTable;
            if (go.goTable == null) {
                go.goTable = new GODataTable(go);
            }
            /**
             * the legend inside the data table takes the formatting of the chart legend
             */
            go.goTable.dataLeg = new GOLegend(go.goLegend);
            // Each border and key flag is copied only when its element is present, so the
            // GODataTable defaults stand otherwise.
            if (dt.showHorzBorder != null)
                go.goTable.fHasBordHorz = dt.showHorzBorder.val;
            if (dt.showVertBorder != null)
                go.goTable.fHasBordVert = dt.showVertBorder.val;
            if (dt.showOutline != null)
                go.goTable.fHasBordOutline = dt.showOutline.val;
            if (dt.showKeys != null)
                go.goTable.fShowSeriesKey = dt.showKeys.val;
            int iAreaFillColor;
            // With spPr the table line is forced visible and the area is converted with a default
            // fill of -1; the line takes 8816262 as its default colour only when spPr has a line
            // element. Without spPr the line just gets that colour and is made visible.
            if (dt.spPr != null) {
                if (go.goTable.m_dataTableLine == null) {
                    go.goTable.m_dataTableLine = new GOLine(true);
                }
                go.goTable.m_dataTableLine.noLine = false;
                iAreaFillColor = -1;
                go.goTable.m_dataTableArea = new GOArea();
                Ct2Go.CTShapeProps2GOArea(dt.spPr, null, new Color(iAreaFillColor), go.goTable.m_dataTableArea,
                        themeData, go.goColorStyle);
                if (dt.spPr.ln != null) {
                    CTShapeProperties2GOLine(dt.spPr, go.goTable.m_dataTableLine, 8816262, false);
                }
            } else {

                if (go.goTable.m_dataTableLine == null) {
                    go.goTable.m_dataTableLine = new GOLine(true);
                }
                go.goTable.m_dataTableLine.rgb = 8816262;
                go.goTable.m_dataTableLine.noLine = false;
            }
            // Only the first paragraph of txPr is read for the table font.
            if (dt.txPr != null) {
                if (dt.txPr.p != null) {
                    CTTextParagraph p = dt.txPr.p.get(0);
                    go.goTable.tablefont = setCTText(p.pPr.defRPr, null, 0, true, false);
                }
            }
            /**
             * fall back to the default chart text
             */
            if (go.goTable.tablefont == null)
                go.goTable.tablefont = setCTText(null, null, 0, true, false);
        }
    }

    /**
     * Sets go's layout id from the group-level label flags, each false when missing, together with
     * go.autoTitleDeleted; a group without data labels sets the DEFAULT layout. Each chart group
     * calls this, so the last group parsed decides the layout id that parseLabelComponents later
     * checks for LAYOUT4.
     */
    private void setChartLayout(CTDLbls chartdLbls) {
        if (chartdLbls != null) {
            boolean fShowCatName = false;
            boolean fShowPercent = false;
            boolean fShowValue = false;
            if (chartdLbls.showCatName != null) {
                fShowCatName = chartdLbls.showCatName.val;
            }
            if (chartdLbls.showPercent != null) {
                fShowPercent = chartdLbls.showPercent.val;
            }
            if (chartdLbls.showVal != null) {
                fShowValue = chartdLbls.showVal.val;
            }
            go.setLayoutId(fShowCatName, fShowPercent, fShowValue, go.autoTitleDeleted);

        } else {
            go.setLayoutId(GOType.ChartLayout.DEFAULT);
        }
    }

    /**
     * Builds a drop or high-low line: visible, coloured with the style's axis and major gridline
     * colour, width 9525 and lineflag1 1. A line element in spPr then overrides these through
     * CTLineStyles2GOLine; a null spPr or one without ln leaves just the defaults.
     */
    private GOLine setAnalysisLines(CTShapeProperties spPr) {
        GOLine aline = new GOLine();
        aline.rgb = defaultChartStyle.getAxisAndMajorGridLinesLineColor(chartStyleId);
        aline.lineWidth = 9525;
        aline.noLine = false;
        aline.lineflag1 = 1;
        if ((spPr != null) && (spPr.ln != null)) {
            CTLineStyles2GOLine(spPr.ln, aline);
        }
        return aline;
    }

    /**
     * Builds the 3D record for bar, area, line, pie and 3D surface groups: wall frames, plot-area
     * formatting and view settings. _is3DChart is set before any formatPlotArea call, so the 3D
     * no-fill rule applies to the plot frame and walls. Without view3D only the walls and plot
     * area are set, and callers fill in rotation and elevation defaults.
     */
    private GO3DChart parse3D(CTChart chart) {

        _is3DChart = true;
        GO3DChart thechart = new GO3DChart(go);

        thechart.backWall = new GOFrame(parseSurfaceProperties(chart.backWall));

        thechart.floorWall = new GOFrame(parseSurfaceProperties(chart.floor));

        thechart.sideWall = new GOFrame(parseSurfaceProperties(chart.sideWall));

        // When the plot area has its own formatting it goes onto the plot frame and onto every
        // wall that lacks its own spPr, replacing the style defaults parseSurfaceProperties gave
        // that wall.
        if ((chart.plotArea != null) && (chart.plotArea.spPr != null)) {
            formatPlotArea(chartStyleId, chart.plotArea.spPr, go.plotFrame, false);
            // An unfilled plot area is given transparency 0.
            if (!go.plotFrame.area.fillEnabled) {
                go.plotFrame.area.transparency = 0;
            }

            if ((chart.backWall == null) || (chart.backWall.spPr == null)) {
                formatPlotArea(chartStyleId, chart.plotArea.spPr, thechart.backWall, false);
            }

            if ((chart.floor == null) || (chart.floor.spPr == null)) {
                formatPlotArea(chartStyleId, chart.plotArea.spPr, thechart.floorWall, false);
            }
            if ((chart.sideWall == null) || (chart.sideWall.spPr == null)) {
                formatPlotArea(chartStyleId, chart.plotArea.spPr, thechart.sideWall, false);
            }
        }
        // rotX feeds the rotation and rotY the elevation; a missing height percent turns on
        // f3DScaling instead of setting pcHeight.
        if (chart.view3D != null) {
            if (chart.view3D.rotX != null) {
                thechart.anRot = chart.view3D.rotX.val.intValue();
            }

            if (chart.view3D.rotY != null) {
                thechart.anElev = chart.view3D.rotY.val;
            }
            if (chart.view3D.depthPercent != null) {
                thechart.pcDepth = chart.view3D.depthPercent.val;
            }

            if (chart.view3D.hPercent != null) {
                thechart.pcHeight = chart.view3D.hPercent.val;
            } else {
                thechart.f3DScaling = true;
            }
            if (chart.view3D.rAngAx != null) {
                thechart.frightAngAx = chart.view3D.rAngAx.val;
            }

            // Perspective comes from the element when present; otherwise, unless the axes are at
            // right angles, a distance of 15 is used and perspective is on. With right-angle axes
            // and no perspective element, pcDist keeps the GO3DChart default.
            if (chart.view3D.perspective != null) {
                thechart.pcDist = chart.view3D.perspective.val.intValue();
                thechart.fPerspective = true;
            } else if (!thechart.frightAngAx) {
                thechart.pcDist = 15;
                thechart.fPerspective = true;
            }
        }
        return thechart;
    }

    /**
     * Formats a wall or floor frame from its spPr, or from the style defaults alone when the
     * element is missing, so each wall gets a frame.
     */
    private GOFrame parseSurfaceProperties(CTSurface cts) {

        GOFrame gof = new GOFrame();
        if (cts != null) {
            formatPlotArea(chartStyleId, cts.spPr, gof, false);
        } else {
            formatPlotArea(chartStyleId, null, gof, false);
        }

        return gof;
    }

    /**
     * Scans every chart group before series parsing: serCount becomes the total number of series
     * and serMaxIdx the largest series idx. Doughnut and surface groups have no case, so they add
     * neither. A result of 0 or less becomes 1, so one series with idx 0 gives 1, and idx values
     * 0, 2 and 5 give 5.
     */
    private void setMaxIdx(List<ElementHandlerDefault> parseLists) {
        serMaxIdx = -1;
        serCount = 0;

        for (int i = 0; i < parseLists.size(); i++) {
            ElementHandlerDefault thisChart = parseLists.get(i);
            // cases are the element id ordinals of the chart type elements
            switch (thisChart.elementId.ordinal()) {
                // Each case adds the list size to serCount and raises serMaxIdx to the largest
                // idx; the remaining cases repeat this for their own series types.
                case ElementNames.ID_barChart:   // bar chart
                {
                    CTBarChart bar = (CTBarChart) thisChart;
                    List<CTBarSer> serListBar = bar.ser;
                    if (serListBar != null) {
                        serCount += serListBar.size();
                        for (int temp = 0; temp < serListBar.size(); temp++) {
                            if (serListBar.get(temp) instanceof CTBarSer) {
                                CTBarSer ser = serListBar.get(temp);
                                int serIdx = (int) ser.idx.val;
                                if (serIdx > serMaxIdx) {
                                    serMaxIdx = serIdx;
                                }
                            }
                        }
                    }
                }
                break;
                case ElementNames.ID_bar3DChart:   // 3D bar chart
                {
                    CTBar3DChart bar = (CTBar3DChart) thisChart;
                    List<CTBarSer> serListBar3D = bar.ser;
                    if (serListBar3D != null) {
                        serCount += serListBar3D.size();
                        for (int temp = 0; temp < serListBar3D.size(); temp++) {
                            if (serListBar3D.get(temp) instanceof CTBarSer) {
                                CTBarSer ser = serListBar3D.get(temp);
                                int serIdx = (int) ser.idx.val;
                                if (serIdx > serMaxIdx) {
                                    serMaxIdx = serIdx;
                                }
                            }
                        }
                    }
                }
                break;
                case ElementNames.ID_areaChart:   // area chart
                {
                    CTAreaChart area = (CTAreaChart) thisChart;
                    List<CTAreaSer> serListArea = area.ser;
                    if (serListArea != null) {
                        serCount += serListArea.size();
                        for (int temp = 0; temp < serListArea.size(); temp++) {
                            if (serListArea.get(temp) instanceof CTAreaSer) {
                                CTAreaSer ser = serListArea.get(temp);
                                int serIdx = (int) ser.idx.val;
                                if (serIdx > serMaxIdx) {
                                    serMaxIdx = serIdx;
                                }
                            }
                        }
                    }
                }
                break;
                case ElementNames.ID_area3DChart:   // 3D area chart
                {
                    CTArea3DChart area = (CTArea3DChart) thisChart;
                    List<CTAreaSer> serListArea3D = area.ser;
                    if (serListArea3D != null) {
                        serCount += serListArea3D.size();
                        for (int temp = 0; temp < serListArea3D.size(); temp++) {
                            if (serListArea3D.get(temp) instanceof CTAreaSer) {
                                CTAreaSer ser = serListArea3D.get(temp);
                                int serIdx = (int) ser.idx.val;
                                if (serIdx > serMaxIdx) {
                                    serMaxIdx = serIdx;
                                }
                            }
                        }
                    }
                }
                break;
                case ElementNames.ID_ofPieChart:   // pie-of-pie / bar-of-pie chart
                {
                    CTOfPieChart pie = (CTOfPieChart) thisChart;
                    List<CTPieSer> serListPie = pie.ser;
                    if (serListPie != null) {
                        serCount += serListPie.size();
                        for (int temp = 0; temp < serListPie.size(); temp++) {
                            if (serListPie.get(temp) instanceof CTPieSer) {
                                CTPieSer ser = serListPie.get(temp);
                                int serIdx = (int) ser.idx.val;
                                if (serIdx > serMaxIdx) {
                                    serMaxIdx = serIdx;
                                }
                            }
                        }
                    }
                }
                break;
                case ElementNames.ID_scatterChart:   // scatter chart
                {
                    CTScatterChart scatter = (CTScatterChart) thisChart;
                    List<CTScatterSer> serListScatter = scatter.ser;
                    if (serListScatter != null) {
                        serCount += serListScatter.size();
                        for (int temp = 0; temp < serListScatter.size(); temp++) {
                            if (serListScatter.get(temp) instanceof CTScatterSer) {
                                CTScatterSer ser = serListScatter.get(temp);
                                int serIdx = (int) ser.idx.val;
                                if (serIdx > serMaxIdx) {
                                    serMaxIdx = serIdx;
                                }
                            }
                        }
                    }
                }
                break;
                case ElementNames.ID_bubbleChart:   // bubble chart
                {
                    CTBubbleChart bubble = (CTBubbleChart) thisChart;
                    List<CTBubbleSer> serListBubble = bubble.ser;
                    if (serListBubble != null) {
                        serCount += serListBubble.size();
                        for (int temp = 0; temp < serListBubble.size(); temp++) {
                            if (serListBubble.get(temp) instanceof CTBubbleSer) {
                                CTBubbleSer ser = serListBubble.get(temp);
                                int serIdx = (int) ser.idx.val;
                                if (serIdx > serMaxIdx) {
                                    serMaxIdx = serIdx;
                                }
                            }
                        }
                    }
                }
                break;
                case ElementNames.ID_lineChart:   // line chart
                {

                    CTLineChart line = (CTLineChart) thisChart;
                    List<CTLineSer> serListLine = line.ser;
                    if (serListLine != null) {
                        serCount += serListLine.size();
                        for (int temp = 0; temp < serListLine.size(); temp++) {
                            if (serListLine.get(temp) instanceof CTLineSer) {
                                CTLineSer ser = serListLine.get(temp);
                                int serIdx = (int) ser.idx.val;
                                if (serIdx > serMaxIdx) {
                                    serMaxIdx = serIdx;
                                }
                            }
                        }
                    }
                }
                break;
                case ElementNames.ID_line3DChart:   // 3D line chart
                {

                    CTLine3DChart line = (CTLine3DChart) thisChart;
                    List<CTLineSer> serListLine3D = line.ser;
                    if (serListLine3D != null) {
                        serCount += serListLine3D.size();
                        for (int temp = 0; temp < serListLine3D.size(); temp++) {
                            if (serListLine3D.get(temp) instanceof CTLineSer) {
                                CTLineSer ser = serListLine3D.get(temp);
                                int serIdx = (int) ser.idx.val;
                                if (serIdx > serMaxIdx) {
                                    serMaxIdx = serIdx;
                                }
                            }
                        }
                    }
                }
                break;
                case ElementNames.ID_pieChart:   // pie chart
                {

                    CTPieChart pie = (CTPieChart) thisChart;
                    List<CTPieSer> serListPie = pie.ser;
                    if (serListPie != null) {
                        serCount += serListPie.size();
                        for (int temp = 0; temp < serListPie.size(); temp++) {
                            if (serListPie.get(temp) instanceof CTPieSer) {
                                CTPieSer ser = serListPie.get(temp);
                                int serIdx = (int) ser.idx.val;
                                if (serIdx > serMaxIdx) {
                                    serMaxIdx = serIdx;
                                }
                            }
                        }
                    }
                }
                break;
                case ElementNames.ID_pie3DChart:   // 3D pie chart
                {

                    CTPie3DChart pie = (CTPie3DChart) thisChart;
                    List<CTPieSer> serListPie3D = pie.ser;
                    if (serListPie3D != null) {
                        serCount += serListPie3D.size();
                        for (int temp = 0; temp < serListPie3D.size(); temp++) {
                            if (serListPie3D.get(temp) instanceof CTPieSer) {
                                CTPieSer ser = serListPie3D.get(temp);
                                int serIdx = (int) ser.idx.val;
                                if (serIdx > serMaxIdx) {
                                    serMaxIdx = serIdx;
                                }
                            }
                        }
                    }
                }
                break;
                case ElementNames.ID_radarChart:   // radar chart
                {

                    CTRadarChart radar = (CTRadarChart) thisChart;
                    List<CTRadarSer> serListRadar = radar.ser;
                    if (serListRadar != null) {
                        serCount += serListRadar.size();
                        for (int temp = 0; temp < serListRadar.size(); temp++) {
                            if (serListRadar.get(temp) instanceof CTRadarSer) {
                                CTRadarSer ser = serListRadar.get(temp);
                                int serIdx = (int) ser.idx.val;
                                if (serIdx > serMaxIdx) {
                                    serMaxIdx = serIdx;
                                }
                            }
                        }
                    }
                }
                break;
                // Stock groups hold line series, so they are read as CTLineSer like the line
                // cases.
                case ElementNames.ID_stockChart:   // stock chart
                {

                    CTStockChart stock = (CTStockChart) thisChart;
                    List<CTLineSer> serListLine = stock.ser;
                    if (serListLine != null) {
                        serCount += serListLine.size();
                        for (int temp = 0; temp < serListLine.size(); temp++) {
                            if (serListLine.get(temp) instanceof CTLineSer) {
                                CTLineSer ser = serListLine.get(temp);
                                int serIdx = (int) ser.idx.val;
                                if (serIdx > serMaxIdx) {
                                    serMaxIdx = serIdx;
                                }
                            }
                        }
                    }
                }
                break;
                default:
                    break;
            }

        }
        // Starting from -1, a plot area with no counted series also ends at 1.
        if (serMaxIdx <= 0) {
            serMaxIdx = 1;
        }

    }

    /**
     * Converts surface band formats into GOData records with the band idx as id. Bands without
     * spPr are skipped, so a record's position in the vector need not match its idx. An area that
     * is still automatic with rgbB 0 after conversion is dropped to null, and the line is
     * converted with a default colour of -1.
     */
    private Vector<GOData> parseSurfaceBandfmts(CTBandFmts bandfmts) {
        Vector<GOData> avector = new Vector<>();
        if ((bandfmts != null) && (bandfmts.bandFmt != null)) {
            for (int j = 0; j < bandfmts.bandFmt.size(); j++) {
                CTBandFmt aband = bandfmts.bandFmt.get(j);
                if ((aband != null) && (aband.spPr != null)) {
                    GOData adata = new GOData();
                    adata.area = new GOArea();
                    adata.area.isAuto = true;
                    CTShapeProperties2GOArea(aband.spPr, adata.area, 0, false, null);
                    if ((adata.area.isAuto == true) && ((adata.area.rgbB == 0))) {
                        adata.area = null;
                    }
                    adata.line = new GOLine(true);
                    CTShapeProperties2GOLine(aband.spPr, adata.line, -1, false);
                    adata.id = (int) aband.idx.val;
                    avector.add(adata);
                }
            }
        }
        return (avector);
    }

    /**
     * Converts surface series without data points, labels or markers; both callers pass false for
     * marker. A series with a multi-level category cache has cValx set to the number of series in
     * the list.
     */
    private Vector<GOSeries> parseSurfaceSeriesList(List<CTSurfaceSer> serList, boolean marker, boolean varyColors) {

        Vector<GOSeries> sv = new Vector<>();
        int serIdx = 0;
        if (serList != null) {
            for (int j = 0; j < serList.size(); j++) {
                if (serList.get(j) instanceof CTSurfaceSer) {
                    CTSurfaceSer ser = serList.get(j);
                    serIdx = (int) ser.idx.val;
                    GOSeries aseries = parseSeries(null, ser.extLst, ser.tx, ser.cat, ser.val, ser.spPr, null, null, null, marker, j, serIdx, GOType.ChartType.SURFACE, varyColors);
                    if ((ser.cat != null) && (ser.cat.multiLvlStrRef != null) && (ser.cat.multiLvlStrRef.multiLvlStrCache != null)) {
                        aseries.cValx = serList.size();
                    }
                    sv.add(aseries);
                }

            }
        }
        return sv;
    }

    /**
     * Converts bar series in order. A lone series with idx 0 in any group after the first is
     * parsed as idx 1, which changes its default style colour. A series is kept only if it has
     * data or is the only series, and then only if plotVisOnly is off, values were parsed, or the
     * value cache exists; dropped series leave no slot, unlike the scatter list.
     */
    private Vector<GOSeries> parseBarSeriesList(List<CTBarSer> serList, CTDLbls chartdLbls, boolean varyColors) {

        Vector<GOSeries> sv = new Vector<>();

        if (serList != null) {
            for (int j = 0; j < serList.size(); j++) {
                if (serList.get(j) instanceof CTBarSer) {
                    CTBarSer ser = serList.get(j);
                    int serIdx = (int) ser.idx.val;
                    if ((serIdx == 0) && (serList.size() == 1) && !firstChart) {
                        serIdx = 1;
                    }
                    // A series without its own labels is given the group's dLbls by assignment
                    // into the parsed element, so the same labels object is shared by every such
                    // series.
                    if ((ser.dLbls == null) && (chartdLbls != null)) {
                        ser.dLbls = chartdLbls;
                    }
                    GOSeries aseries = parseSeries(null, ser.extLst, ser.tx, ser.cat, ser.val, ser.spPr, ser.dPt, ser.dLbls, null, false, j, serIdx, GOType.ChartType.BAR, varyColors);
                    if ((aseries != null) && ((aseries == null || aseries.fnodata == false || serList.size() <= 1))) {
                        if (ser.trendline != null) {
                            aseries.trendLine = parseTrendLine(ser.trendline);
                        }

                        boolean fvalnumcachenull = false;
                        if ((ser.val == null) || (ser.val.numRef == null) || (ser.val.numRef.numCache == null)) {
                            fvalnumcachenull = true;
                        }
                        if ((go.fPlotVisOnly == false) || ((aseries.valueArray != null)) || (fvalnumcachenull == false)) {
                            // For bar series errBars is a single element, passed whole to
                            // parseErrorBar.
                            if (ser.errBars != null) {
                                aseries.errorBar = parseErrorBar(ser.errBars);
                            }

                            sv.add(aseries);
                        }
                    }
                }
            }
        }
        return sv;
    }

	/**
	 * Builds a GOTrendline from the series' trendline list; an empty list gives null. Each
	 * optional setting is copied only when present, and the trend line gets the style's other-line
	 * colour as its default before spPr is applied.
	 */
	private GOTrendline parseTrendLine(List<CTTrendline> trendline)
	{
		GOTrendline gotline = null;

		if(trendline.size() > 0)
		{
			// only the last trendline of the series is used
			CTTrendline tline = trendline.get(trendline.size()-1);
			if (tline != null)
			{
				gotline = new GOTrendline();
				if(tline.trendlineType != null && tline.trendlineType.val != null)
					gotline.tltrendlineType = tline.trendlineType.val.ordinal();
				if(tline.period != null && tline.period.val != null)
					gotline.tlperiod = tline.period.val.intValue();
				if(tline.order != null && tline.order.val != null)
					gotline.pOrder = tline.order.val.intValue();
				gotline.tlLine = new GOLine(true);
				int iTrendLineColor = defaultChartStyle.getOtherLineColor(chartStyleId);
				CTShapeProperties2GOLine(tline.spPr, gotline.tlLine, iTrendLineColor, true);
				if(tline.dispEq != null)
					gotline.fTLDispEq = tline.dispEq.getboolean();
				if(tline.dispRSqr != null)
					gotline.fTLDispRSqr = tline.dispRSqr.getboolean();
				if(tline.name != null)
					gotline.tlName = tline.name;
				if(tline.backward != null)
					gotline.tlBackward = tline.backward.val;
				if(tline.forward != null)
					gotline.tlForward = tline.forward.val;
				if(tline.intercept != null)
					gotline.tlIntercept = tline.intercept.val;
			}
		}
		return gotline;
	}

	/**
	 * Converts one error bar element; null gives null. The direction is horizontal only when
	 * errDir is "x". Minus and plus values come from the numeric caches into arrays sized by
	 * pointCount and keyed by each point's idx; points outside the array are skipped and missing
	 * indexes stay 0.0, so ptCount 3 with points at 0 and 2 gives v0, 0.0, v2. A non-numeric v
	 * makes Double.parseDouble throw NumberFormatException, which this method does not catch.
	 */
	private GOErrorBar parseErrorBar(CTErrBars	ebar)
	{
		GOErrorBar gotbar = null;

		if(ebar != null)
		{
			gotbar = new GOErrorBar();
			if(ebar.errBarType != null)
				gotbar.eBarType = ebar.errBarType.val.ordinal();
			if(ebar.errValType != null)
				gotbar.eValType = ebar.errValType.val.ordinal();
			if(ebar.val != null)
				gotbar.eVal = ebar.val.val;
			if(ebar.noEndCap != null)
				gotbar.noEndCap = ebar.noEndCap.val;
			if(ebar.errDir != null)
				gotbar.hor = ebar.errDir.val.value().equalsIgnoreCase("x");
			gotbar.barLine = new GOLine(true);
			int iErrorBarLineFillColor = defaultChartStyle.getOtherLineColor(chartStyleId);
			CTShapeProperties2GOLine(ebar.spPr, gotbar.barLine, iErrorBarLineFillColor,false);
			int n;
			if(ebar.minus != null && ebar.minus.numRef != null && ebar.minus.numRef.numCache != null && ebar.minus.numRef.numCache.pt != null)
			{
				n = pointCount(ebar.minus.numRef.numCache.ptCount.val);
				int count = ebar.minus.numRef.numCache.pt.size();
				gotbar.minusArray = new double[n];
				for (int i=0; i < count; i++)
				{
					CTNumVal ctNumVal =  ebar.minus.numRef.numCache.pt.get(i);
					if(ctNumVal.idx < 0 || ctNumVal.idx >= gotbar.minusArray.length)
						continue;
					int idx = (int)ctNumVal.idx;
					if(idx < gotbar.minusArray.length)
						gotbar.minusArray[idx] = Double.parseDouble(ctNumVal.v);
				}
			}
			if(ebar.plus != null && ebar.plus.numRef != null && ebar.plus.numRef.numCache != null && ebar.plus.numRef.numCache.pt != null)
			{
				n = pointCount(ebar.plus.numRef.numCache.ptCount.val);
				int count = ebar.plus.numRef.numCache.pt.size();
				gotbar.plusArray = new double[n];
				for (int i=0;i < count	;i++)
				{
					CTNumVal ctNumVal =  ebar.plus.numRef.numCache.pt.get(i);
					if(ctNumVal.idx < 0 || ctNumVal.idx >= gotbar.plusArray.length)
						continue;
					int idx = (int)ctNumVal.idx;
					if(idx < gotbar.plusArray.length)
						gotbar.plusArray[idx] = Double.parseDouble(ctNumVal.v);
				}
			}
		}
		return gotbar;
	}

	/**
	 * Turns a cached ptCount into an array length: a negative count or one above Integer.MAX_VALUE
	 * - 8 gives 0, so the array is empty and every point is skipped, while 5 gives 5.
	 */
	private static int pointCount(long ptCount)
	{
		if(ptCount < 0 || ptCount > Integer.MAX_VALUE - 8)
			return 0;
		return (int)ptCount;
	}

	/**
	 * Converts doughnut series, passing each series' explosion so parseSeries can raise
	 * currentchart.gocPcExploded. Every CTPieSer in the list is added, with or without data;
	 * elements of other types are skipped.
	 */
	private Vector<GOSeries> parseDoughnutSeriesList(List<CTPieSer> serList, CTDLbls chartdLbls, boolean varyColors)
	{
		Vector<GOSeries> sv = new Vector<GOSeries>();

		if(serList == null)
			return sv;

		for(int j=0; j < serList.size(); j++)
		{
			if(!(serList.get(j) instanceof CTPieSer))
				continue;
			CTPieSer ser = serList.get(j);
			int serIdx = (int)ser.idx.val;
			// series without own data labels inherit the chart's labels
			if(ser.dLbls == null && chartdLbls != null)
				ser.dLbls = chartdLbls;

			GOSeries aseries = parseSeries(ser.explosion,ser.extLst,ser.tx,ser.cat,ser.val,ser.spPr,ser.dPt,ser.dLbls,null,false,j,serIdx,GOType.ChartType.DOUGHNUT,varyColors);

			sv.add(aseries);
		}
		return sv;
	}

	/**
	 * Same as the doughnut version but parsed as PIE, which parseDataPoints and setPieColorByInd
	 * need for their vary-colour filling.
	 */
	private Vector<GOSeries> parsePieSeriesList(List<CTPieSer> serList, CTDLbls chartdLbls, boolean varyColors)
	{
		Vector<GOSeries> sv = new Vector<GOSeries>();

		if(serList == null)
			return sv;

		for(int j=0; j < serList.size(); j++)
		{
			if(!(serList.get(j) instanceof CTPieSer))
				continue;
			CTPieSer ser = serList.get(j);
			int serIdx = (int)ser.idx.val;
			if(ser.dLbls == null && chartdLbls != null)
				ser.dLbls = chartdLbls;

			GOSeries aseries = parseSeries(ser.explosion,ser.extLst,ser.tx,ser.cat,ser.val,ser.spPr,ser.dPt,ser.dLbls,null,false,j,serIdx,GOType.ChartType.PIE,varyColors);

			sv.add(aseries);
		}
		return sv;
	}

	/**
	 * Converts pie-of-pie and bar-of-pie series as PIE. The parsed value and category caches are
	 * edited in place before parseSeries reads them.
	 */
	private Vector<GOSeries> parseOfPieSeriesList(List<CTPieSer> serList, CTDLbls chartdLbls, boolean varyColors)
	{
		Vector<GOSeries> sv = new Vector<GOSeries>();

		if(serList == null)
			return sv;

		for(int j=0; j < serList.size(); j++)
		{
			if(!(serList.get(j) instanceof CTPieSer))
				continue;

			CTPieSer ser = serList.get(j);
			int serIdx = (int)ser.idx.val;
			if(ser.dLbls == null && chartdLbls != null)
				ser.dLbls = chartdLbls;
			// the first value and category are appended once more at the end
			if(ser.val != null && ser.val.numRef != null && ser.val.numRef.numCache != null)
				ser.val.numRef.numCache.pt.add(ser.val.numRef.numCache.pt.get(0));
			// The appended value keeps idx 0, so parseSeries writes valueArray[0] again; for a
			// cache with ptCount 4 its loop sees five points, valuePrintArray gets a fifth entry
			// of 0 and, without dPt elements, the data list a fifth default point. The category
			// copy likewise rewrites label 0.
			if(ser.cat != null && ser.cat.strRef != null && ser.cat.strRef.strCache != null)
				ser.cat.strRef.strCache.pt.add(ser.cat.strRef.strCache.pt.get(0));
			GOSeries aseries = parseSeries(ser.explosion,ser.extLst,ser.tx,ser.cat,ser.val,ser.spPr,ser.dPt,ser.dLbls,null,false,j,serIdx,GOType.ChartType.PIE,varyColors);

			sv.add(aseries);
		}
		return sv;
	}

	/**
	 * Converts area series; a trendline list and the first error bar element, when present, are
	 * attached to each series.
	 */
	private Vector<GOSeries> parseAreaSeriesList(List<CTAreaSer> serList, CTDLbls chartdLbls, boolean varyColors)
	{
		Vector<GOSeries> sv = new Vector<GOSeries>();

		if(serList == null)
			return sv;

		for(int j=0; j < serList.size(); j++)
		{
			if(!(serList.get(j) instanceof CTAreaSer))
				continue;
			CTAreaSer ser = serList.get(j);
			int serIdx = (int)ser.idx.val;
			if(ser.dLbls == null && chartdLbls != null)
				ser.dLbls = chartdLbls;

			GOSeries aseries = parseSeries(null,ser.extLst,ser.tx,ser.cat,ser.val,ser.spPr,ser.dPt,ser.dLbls,null,false,j,serIdx,GOType.ChartType.AREA,varyColors);
			if(ser.trendline != null)
				aseries.trendLine = parseTrendLine(ser.trendline);
			if(ser.errBars != null && ser.errBars.size() > 0)
				aseries.errorBar = parseErrorBar(ser.errBars.get(0));

			sv.add(aseries);
		}
		return sv;
	}

	/**
	 * Converts line series, applying the group marker flag to each. When a series has trendlines
	 * and formatCode is non-null, a cell type of 32 from go.cc.getCellType clears its numeric
	 * label array and label range before the trend line is attached.
	 */
	private Vector<GOSeries> parseLineSeriesList(List<CTLineSer> serList, boolean marker, CTDLbls chartdLbls, boolean varyColors)
	{
		Vector<GOSeries> sv = new Vector<GOSeries>();
		int serIdx = 0;
		if(serList == null)
			return sv;

		for(int j=0; j < serList.size(); j++)
		{
			if(!(serList.get(j) instanceof CTLineSer))
				continue;
			CTLineSer ser = serList.get(j);
			serIdx = (int)ser.idx.val;
			if(ser.dLbls == null && chartdLbls != null)
				ser.dLbls = chartdLbls;

			GOSeries aseries = parseSeries(null,ser.extLst,ser.tx,ser.cat,ser.val,ser.spPr,ser.dPt,ser.dLbls,ser.marker,marker,j,serIdx,GOType.ChartType.LINE,varyColors);

			if (ser.trendline != null)
			{
				if(formatCode != null)
				{
					// for cell type 32 the numeric labels are dropped
					int rval = go.cc.getCellType(0.0, -1, formatCode);
					if (rval == 32)
					{
						aseries.labelArrayDouble = null;
						aseries.lMin = 0;
						aseries.lMax = 0;
					}
				}
				aseries.trendLine = parseTrendLine(ser.trendline);
			}
			// Line series carry errBars as a single element, passed whole.
			if (ser.errBars != null)
				aseries.errorBar = parseErrorBar(ser.errBars);

			sv.add(aseries);
		}
		return sv;
	}

	/**
	 * Converts stock series with the chart's high-low lines element as o_ctcl. When o_ctcl is
	 * given, the second of four series, or the first for any other count, is parsed with o_ctcl's
	 * spPr in place of its own.
	 */
	private Vector<GOSeries> parseStockSeriesList(List<CTLineSer> serList, boolean marker, CTDLbls chartdLbls, boolean varyColors, CTChartLines o_ctcl )
	{
		Vector<GOSeries> sv = new Vector<GOSeries>();
		int serIdx = 0;
		if(serList == null)
			return sv;
		// the series at this index takes its shape properties from the chart lines
		int index = 0;
		if( serList.size() == 4 )
		{
			index = 1;
		}
		for(int j=0; j < serList.size(); j++)
		{
			if(!(serList.get(j) instanceof CTLineSer))
				continue;
			CTLineSer ser = serList.get(j);
			serIdx = (int)ser.idx.val;
			if(ser.dLbls == null && chartdLbls != null)
				ser.dLbls = chartdLbls;

			GOSeries aseries;

			if( j==index && o_ctcl != null )
				aseries = parseSeries(null,ser.extLst,ser.tx,ser.cat,ser.val,o_ctcl.spPr,ser.dPt,ser.dLbls,ser.marker,marker,j,serIdx,GOType.ChartType.STOCK,varyColors);
			else
				aseries = parseSeries(null,ser.extLst,ser.tx,ser.cat,ser.val,ser.spPr,ser.dPt,ser.dLbls,ser.marker,marker,j,serIdx,GOType.ChartType.STOCK,varyColors);
			sv.add(aseries);
		}
		return sv;
	}

	/**
	 * Converts radar series as LINE series, so they get the line-series defaults and the LINE
	 * branch of the spPr handling in parseSeries; the caller passes true for marker.
	 */
	private Vector<GOSeries> parseRadarSeriesList(List<CTRadarSer> serList, boolean marker, CTDLbls chartdLbls, boolean varyColors)
	{
		Vector<GOSeries> sv = new Vector<GOSeries>();
		int serIdx = 0;
		if(serList == null)
			return sv;

		for(int j=0; j < serList.size(); j++)
		{
			if(!(serList.get(j) instanceof CTRadarSer))
				continue;
			CTRadarSer ser = serList.get(j);
			serIdx = (int)ser.idx.val;
			if(ser.dLbls == null && chartdLbls != null)
				ser.dLbls = chartdLbls;

			GOSeries aseries = parseSeries(null,ser.extLst,ser.tx,ser.cat,ser.val,ser.spPr,ser.dPt,ser.dLbls,ser.marker,marker,j,serIdx,GOType.ChartType.LINE,varyColors);

			sv.add(aseries);
		}
		return sv;
	}

	/**
	 * Converts scatter series with xVal as categories and yVal as values. Unlike the line version,
	 * the cell type check on formatCode runs for every series, not only those with trendlines, and
	 * error bars are read from the first element of the list.
	 */
	private Vector<GOSeries> parseScatterSeriesList(List<CTScatterSer> serList, boolean marker, CTDLbls chartdLbls, boolean varyColors)
	{
		Vector<GOSeries> sv = new Vector<GOSeries>();
		int serIdx = 0;
		if(serList == null)
			return sv;

		for(int j=0; j < serList.size(); j++)
		{
			if(!(serList.get(j) instanceof CTScatterSer))
				continue;
			CTScatterSer ser = serList.get(j);
			serIdx = (int)ser.idx.val;
			if(ser.dLbls == null && chartdLbls != null)
				ser.dLbls = chartdLbls;

			GOSeries aseries = parseSeries(null,ser.extLst,ser.tx,ser.xVal,ser.yVal,ser.spPr,ser.dPt,ser.dLbls,ser.marker,marker,j,serIdx,GOType.ChartType.SCATTER,varyColors);

			if(formatCode != null)
			{
				int rval = go.cc.getCellType(0.0, -1, formatCode);
				if (rval == 32)
				{
					aseries.labelArrayDouble = null;
					aseries.lMin = 0;
					aseries.lMax = 0;
				}
			}
			if(ser.trendline != null)
				aseries.trendLine = parseTrendLine(ser.trendline);
			if(ser.errBars != null && ser.errBars.size() > 0)
				aseries.errorBar = parseErrorBar(ser.errBars.get(0));
			// a series without data is kept as an empty slot when there are several series
			if(aseries != null && aseries.fnodata && serList.size() > 1)
				sv.add(null);
			else
				sv.add(aseries);
		}
		return sv;
	}

	/**
	 * Converts bubble series, taking xVal as categories and yVal as values, then adding group
	 * settings and bubble sizes. Each series gets bubble scale 100 unless the group sets one, and
	 * a series with values but no labels gets an empty label array of the same length with a label
	 * range from 0 to that length.
	 */
	private Vector<GOSeries> parseBubbleSeriesList(CTBubbleChart bubblechart, CTDLbls chartdLbls, boolean varyColors)
	{
		Vector<GOSeries> sv = new Vector<GOSeries>();
		if(bubblechart.ser == null)
			return sv;
		boolean fRep = false;	// special for bubble chart
		if(bubblechart.sizeRepresents != null && bubblechart.sizeRepresents.val.value() == "w")
			fRep = true;
		List<CTBubbleSer> serList = bubblechart.ser;
		for(int j=0; j < serList.size(); j++)
		{
			if(!(serList.get(j) instanceof CTBubbleSer))
				continue;
			CTBubbleSer ser = serList.get(j);
			int serIdx = (int)ser.idx.val;
			if(ser.dLbls == null && chartdLbls != null)
				ser.dLbls = chartdLbls;

			GOSeries aseries = parseSeries(null,ser.extLst,ser.tx,ser.xVal,ser.yVal,ser.spPr,ser.dPt,ser.dLbls,null,false,j,serIdx,GOType.ChartType.BUBBLE,varyColors);

			if(aseries != null)
			{
				aseries.sdtBSize = 100;
				if(bubblechart.bubbleScale != null)
					aseries.sdtBSize = bubblechart.bubbleScale.val.intValue();
				if(bubblechart.showNegBubbles != null)
					aseries.showNegBubbles = bubblechart.showNegBubbles.val;
				if(aseries.labelArray == null && aseries.valueArray != null)
				{
					aseries.lMin = 0;
					aseries.lMax = aseries.valueArray.length;
					aseries.labelArray = new String[aseries.valueArray.length];
				}
				if(ser.bubble3D != null)
					aseries.bubble3D = ser.bubble3D.val;
				// Bubble sizes come from the numeric cache, else a numeric literal; a cache format
				// code replaces the series format code set by parseSeries. Each parsable size
				// becomes a GOBubbleChart keyed by its point idx and marked with sizeType 1 when
				// fRep is set; non-numeric sizes are logged and skipped, so the list can be
				// shorter than the point count.
				if(ser.bubbleSize != null)
				{
					CTNumDataSource val = ser.bubbleSize;
					List pt = null;
					if (val.numRef != null && val.numRef.numCache != null && val.numRef.numCache.formatCode != null )
						aseries.formatCode =  val.numRef.numCache.formatCode;
					if (val.numRef != null && val.numRef.numCache != null)
						pt = val.numRef.numCache.pt;
					else if (val.numLit != null)
						pt = val.numLit.pt;
					if(pt != null)
					{
						if(aseries.bubbleInfoList == null)
							aseries.bubbleInfoList = new Vector<>();
						for(int ii=0; ii < pt.size(); ii++)
						{
							CTNumVal num = (CTNumVal)pt.get(ii);
							Log.logPrintf(2, "Bubble size Value: %s\n",num.v);
							try
							{
								GOBubbleChart tempinfo = new GOBubbleChart();
								tempinfo.bubbleSize = Double.parseDouble(num.v);
								if(fRep)
									tempinfo.sizeType = 1;
								tempinfo.seriesInd = Long.valueOf(num.idx).intValue();
								aseries.bubbleInfoList.add(tempinfo);
							} catch(NumberFormatException nfe)
							{
								Log.logPrintf(2, "%s Not a number, skip\n",num.toString());
							}
						}
					}
				}
				if(ser.trendline != null)
					aseries.trendLine = parseTrendLine(ser.trendline);
				if(ser.errBars != null && ser.errBars.size() > 0)
					aseries.errorBar = parseErrorBar(ser.errBars.get(0));

				sv.add(aseries);
			}
		}
		return sv;
	}

	/**
	 * Builds one GOSeries: style defaults first, then explosion, marker, series spPr, data points,
	 * name, categories, values and labels, each step overriding earlier ones. It also updates
	 * shared state: currentchart's explosion maximum, series-name flag and value range, and the
	 * formatCode field when categories come from a numeric cache. j is the series' position in its
	 * list and serIdx its idx, which chooses the default colours.
	 */
	private GOSeries parseSeries(CTUnsignedInt explosion, CTExtensionList ctExtList, CTSerTx tx, CTAxDataSource cat, CTNumDataSource val, CTShapeProperties spPr, List<CTDPt> dPts, CTDLbls dLbls, CTMarker dMarker, boolean marker, int j, int serIdx, GOType.ChartType chartType, boolean varyColors) {
		
		/*
		 * ser -		(Series)
		 * 	idx -			(Series Index)
		 * 	order -			(Series Order)
		 * 	tx -			(Series Text)
		 * 	spPr -			(Shape Properties)
		 * 	marker -		(Marker)
		 * 	dPt -			(Data Point)
		 * 	dLbls -			(Apply Data Labels)
		 * 	trendline -		(Trendline)
		 * 	errBars -		(Error Bars)
		 * 	xVal -			(X Values)
		 * 	yVal -			(Y Values)
		 * 	smooth -		(Smoothing)
		 * 	bubbleSize -	(Bubble Sizes)
		 * 	invertIfNegative -	(Invert if negative)
		 * 	valAxId -		(Value Axis ID)
		 * 	spPr -			(Pie Segment Shape Properties)
		 * 	explosion -		(Pie Segment Explosion)
		 * 	gapWidth -		(Set GapWidth)
		 * 	split type -	(Set Split Type)
		 * 	ofPieType -		(Type)
		 * 	overlap -		(Bar/Column Series Overlap)	
		 */
		
		fillApplied = false;
		
		// Create a new series.
		
		GOSeries currentSeries = new GOSeries();
		
		// The series area starts automatic with fill style 1; spPr below may change both.
		currentSeries.goData.area = new GOArea();
		currentSeries.goData.area.isAuto = true;
		currentSeries.goData.area.fls = 1;
		
		// Set the default fill color of the series from the chart style.
			
			int dataPointFillColor=defaultChartStyle.getDataPointFillColor(chartStyleId, serIdx, serMaxIdx, true);
			// The style colour for this idx is written to all four colour fields, so foreground
			// and background agree until spPr overrides them.
			currentSeries.goData.area.icvF = currentSeries.goData.area.icvB = dataPointFillColor;
			currentSeries.goData.area.rgbF = currentSeries.goData.area.rgbB = dataPointFillColor;
			
			currentSeries.goData.line = new GOLine();

			// Set the line color for each series.
			currentSeries.goData.line.rgb =
				defaultChartStyle.getDataPointLineColor(chartStyleId, serIdx, serMaxIdx, true);
			// A style line colour of -1 turns the series line off; any other value turns it on.
			if (currentSeries.goData.line.rgb == -1) {
				currentSeries.goData.line.noLine = true;
				} else  {
					currentSeries.goData.line.noLine = false;
				}
			
			// Each series line starts 9525 wide; line-type and stock series reset it below.
			currentSeries.goData.line.lineWidth =
				9525;
			
			// format series 
			if ( (chartType == GOType.ChartType.LINE || chartType == GOType.ChartType.SCATTER || chartType == GOType.ChartType.RADAR) && (currentSeries.goData.line != null) ) { // line
				// LINE, SCATTER and RADAR series draw their line in the fill colour, visible, with
				// width 9525 times the style's default line width, so a factor of 3 gives 28575.
				currentSeries.goData.line.rgb =
						defaultChartStyle.getDataPointFillColor(chartStyleId, serIdx, serMaxIdx, true);
					currentSeries.goData.line.noLine = false;
					currentSeries.goData.line.lineWidth =
						9525 * defaultChartStyle.getDefaultDataPointLineWidth (chartStyleId);
			}
			
			// Stock series lines use the style's other-line colour, width 9525 and end cap style
			// 2.
			if ((chartType == GOType.ChartType.STOCK) && (currentSeries.goData.line != null)) // stock chart
			{
				currentSeries.goData.line.rgb =
					defaultChartStyle.getOtherLineColor (chartStyleId);
				currentSeries.goData.line.noLine = false;
				currentSeries.goData.line.lineWidth =
					9525;
				currentSeries.goData.line.lineEndCapStyle = 2;

			}

		// get the explosion value for this data point if applicable
		if(explosion != null) {
			// The chart keeps the largest explosion seen across series, so 10, then 25, then 5
			// leaves 25; the pie cases copy it onto their group.
			currentSeries.goData.explosionPercent = (int)explosion.val;
			currentchart.gocPcExploded = Math.max((int) explosion.val, currentchart.gocPcExploded);
		}

		// get the custom marker properties and formatting
		parseDataMarker(dMarker, currentSeries.goData, serIdx, true, marker, chartType);
		 
		// apply the series shape properties over the chart style defaults
		if(spPr != null) // DataSeries Formatting
		{
			// With series spPr, the area is converted again over the style fill colour for this
			// idx.
			int iDataSeriesFillColor =
				defaultChartStyle.getDataPointFillColor(chartStyleId, serIdx, // iSeriesNum
					serMaxIdx	// iMaxSeriesNumber
					, true // bIsSeries
				);
			CTShapeProperties2GOArea(spPr, currentSeries.goData.area, iDataSeriesFillColor, false, null);

			int iDataSeriesLineColor =
				defaultChartStyle.getDataPointLineColor(chartStyleId, serIdx, // iSeriesNum
					serMaxIdx, // iMaxSeriesNumber
					true // bIsSeries
				);
			
			// For LINE, SCATTER, BUBBLE and RADAR series the line's default colour is the fill
			// colour; other types use the style line colour. A series spPr without ln sets
			// noLineFlag, which checkParseChart reads before copying scatter and smoothing flags.
			if(spPr.ln != null) {

				if (chartType == GOType.ChartType.LINE || chartType == GOType.ChartType.SCATTER || chartType == GOType.ChartType.BUBBLE || chartType == GOType.ChartType.RADAR) { // line
					// DataSeriesColor shall be price to whole point of the series if there is no special borderColor:
					iDataSeriesLineColor = iDataSeriesFillColor;
					CTShapeProperties2GOLine(spPr, currentSeries.goData.line, iDataSeriesLineColor, true);
				} else
				{
					CTShapeProperties2GOLine(spPr, currentSeries.goData.line, iDataSeriesLineColor, false);
				}			
			} else {
				// no border-set/found:
				currentSeries.goData.noLineFlag = true;

			} //if appropriate a:spPr exist

			// Only an outer shadow is kept from the effect list, stored on the series area.
			if (spPr.effectLst != null)
			{
				CTEffectList el = spPr.effectLst;
				if(el.outerShdw != null) {
					if (currentSeries.goData.area != null) {
						currentSeries.goData.area.shadowEffect = el.outerShdw;
					}
				}
			}

		}

		GOData aData = null;
		// get the DataPoint properties for BARs & LINE charts
		
		if(dPts != null) {
			// When serMaxIdx is 1 and the value cache has a point count, that count is how many
			// entries parseDataPoints pads the data list to; otherwise 0 is passed. For a 6-point
			// series a single dPt at idx 2 then still yields 6 entries.
			int indForOneSer=0;
			if(serMaxIdx == 1 && val != null && val.numRef != null && val.numRef.numCache != null && val.numRef.numCache.ptCount != null)
			{
				indForOneSer=(int)(val.numRef.numCache.ptCount.val);
			}
			
			currentSeries.dataList = parseDataPoints(dPts, currentSeries.goData, varyColors, chartType, indForOneSer,serIdx);
		} 
		else if ((chartType == GOType.ChartType.PIE || chartType == GOType.ChartType.DOUGHNUT || serCount == 1) &&
										currentSeries.dataList == null) {
			// Pies, doughnuts and lone series without dPt get an empty data list that the value
			// loop fills with one default point per value; other series keep the list GOSeries
			// starts with.
			currentSeries.dataList = new Vector();
		}
		
		// set series name
		currentSeries.seriesName = CTSerTx2String(tx);
		// Any named series sets the chart's name flag; it is not cleared here for later unnamed
		// series.
		if ( currentSeries.seriesName.length() > 0 ) {
			currentchart.fSeriesNameSet = true;
		} 
		
		// get the series category values
		String formatVal = null;

		if(cat != null) {
			List pt = null;
			
			int num=0;
			//--if both, row and column check for the cell range of category
			if(cat.strRef!=null && cat.strRef.f!=null){
				// With a category formula on the sheet named 'graph data' and blanks shown as
				// zero, num becomes to.col minus from.col of the parsed range, 0 for a single
				// column. addToLabelArray sizes labels to the larger of num and the point count.
				String formula=cat.strRef.f;
				String split[]=formula.split("!");					
				if(split[0].equalsIgnoreCase("'graph data'") && go.disBlanksAs == 3){
					ExcelRange parseRange = new ExcelRange(split[1]);// Ex=$A$3:$A$11
					if ( parseRange != null ) {
						num = parseRange.to.col - parseRange.from.col;
					}
				}
			}
			// Category points come from the first present source: string cache, string literal,
			// numeric cache, numeric literal. Only the numeric cache sets the formatCode field,
			// which then also applies to later series. A missing ptCount leaves -1, and any count
			// of 0 or less falls back to the number of points.
			int ptcount = -1;
			if(cat.strRef != null && cat.strRef.strCache != null) {
				pt = cat.strRef.strCache.pt;
				if (cat.strRef.strCache.ptCount != null) {
					ptcount = (int)(cat.strRef.strCache.ptCount.val);
				}
			} else if (cat.strLit != null) {
				pt = cat.strLit.pt;
				if (cat.strLit.ptCount != null) {
					ptcount = (int)(cat.strLit.ptCount.val);
				}
			} else if (cat.numRef != null && cat.numRef.numCache != null) {
				pt = cat.numRef.numCache.pt;
				formatCode = cat.numRef.numCache.formatCode;
				if (cat.numRef.numCache.ptCount != null) {
					ptcount = (int)(cat.numRef.numCache.ptCount.val);
				}
			} else if (cat.numLit != null) {
				pt = cat.numLit.pt;
				if (cat.numLit.ptCount != null) {
					ptcount = (int)(cat.numLit.ptCount.val);
				}
			}
			if(pt!=null) {
				if ( ptcount <= 0 ) ptcount = pt.size ( );
				addToLabelArray(pt, currentSeries, num, j, ptcount);
			}
			
			// For multi-level categories, intlvl counts the "!$" occurrences in the formula minus
			// one: "Data!$A$2:$B$5" gives 0, a formula with two occurrences gives 1, and no
			// formula gives 0. addToLabelArrayMultiLvl flattens the levels when it is 1 or more
			// and keeps them per level otherwise.
			if(cat.multiLvlStrRef != null && cat.multiLvlStrRef.multiLvlStrCache != null) {
				int intlvl=0;
				
				String f=cat.multiLvlStrRef.f;
				if(f != null) {
					String temps = f.replace("!$", "$");
					intlvl = f.length() - temps.length()-1;
				}
				addToLabelArrayMultiLvl(cat.multiLvlStrRef.multiLvlStrCache, currentSeries, intlvl);
			}
		}
		
		currentSeries.setFirstLabel2LabelArray();
		// get the vertical axis values
		
		if(val != null) {
			// The value cache format code is kept as formatVal, which becomes the series format
			// code at the end unless data labels supplied one.
			List pt = null;
			/** get the number format if any */
			if ( val.numRef != null && val.numRef.numCache != null &&
				 val.numRef.numCache.formatCode != null ) {
				formatVal = val.numRef.numCache.formatCode;
			}
			// count is the cached ptCount, or the number of points when there is none; a numeric
			// literal's ptCount is not read.
			int count = -1;
			if(val.numRef != null && val.numRef.numCache != null) {
				pt = val.numRef.numCache.pt;
				if (val.numRef.numCache.ptCount != null) {
					count = (int)(val.numRef.numCache.ptCount.val);
				}
			} else if(val.numLit != null) {
				pt = val.numLit.pt;
			}
			if(pt != null) {
				if (count == -1) {
					count = pt.size();
				}
				
				// set the Y values
				currentSeries.cValy = count;
				if(currentSeries.cValx == 0)
					currentSeries.cValx = currentSeries.cValy;
				
				// valuePrintArray records each cached point's idx in cache order.
				currentSeries.valuePrintArray = new int[pt.size()];
				
				// A value that cannot be parsed counts as -1, both in the value array and in the
				// minimum and maximum.
				Double minusOne = new Double(-1);
				currentSeries.vMin = Double.MAX_VALUE;
				currentSeries.vMax = -Double.MAX_VALUE;
				// With fewer cached points than count, the missing indexes are listed in
				// blankArray: count 5 with points at 0, 1 and 3 gives 2 and 4.
				if (pt.size() < count) {
					currentSeries.blankArray = new int[(count-pt.size())];
					int bind = -1;
					int ti = 0;
					for (int p = 0; p < count; p++) {
						boolean tf = false;
						for (int k = 0; k < pt.size(); k++) {
							CTNumVal num = (CTNumVal) pt.get(k);
							bind = (int) num.idx;
							if (p == bind) {
								tf = true;
								break;
							}
						}
						if (!tf) {
							if (ti < currentSeries.blankArray.length) {
								currentSeries.blankArray[ti] = p;
								ti++;
							}
						}
					}
				}
				for(int k=0; k<pt.size(); k++) {
					CTNumVal num = (CTNumVal) pt.get(k);
					Log.logPrintf(2, "Chart Value: %s\n", num.v);
					Double newNum = minusOne;
					try {
						newNum = new Double(num.v);
					} catch (NumberFormatException nfe) {
						Log.logPrintf(2, "%s Not a number, skip\n", num.toString());
					}

					// Set the final Y Range
					if(currentSeries.vMax < newNum)
						currentSeries.vMax = newNum;
					if(currentSeries.vMin > newNum)
						currentSeries.vMin = newNum;
					// The chart-wide range gathers every series of the current group, since
					// checkParseChart presets it per group; the series range covers just this
					// series.
					if(currentchart.vMax < newNum)
						currentchart.vMax = newNum;
					if(currentchart.vMin > newNum)
						currentchart.vMin = newNum;
					
					int ind = (int) num.idx;
					currentSeries.valuePrintArray[k] = ind;
					
					// The value array is sized on the first point from currentchart's type, not
					// this series' type: BAR uses cValx, LINE the smaller of cValx and cValy,
					// others cValy. A line series with 6 categories and 4 values gets 4 slots, and
					// a point with idx 5 is then logged and skipped.
					if(currentSeries.valueArray == null) {
						if(currentchart.gocType.chartType == GOType.ChartType.BAR)
							currentSeries.valueArray = new double[currentSeries.cValx];
						else if(currentchart.gocType.chartType == GOType.ChartType.LINE) {
							if(currentSeries.cValx!=currentSeries.cValy)
								currentSeries.valueArray = new double[(Math.min(currentSeries.cValx,currentSeries.cValy))]; 
							else
								currentSeries.valueArray = new double[currentSeries.cValy];
						}
						else
							currentSeries.valueArray = new double[currentSeries.cValy];
					}
					
					if (ind < currentSeries.valueArray.length)
						currentSeries.valueArray[ind] = newNum;
					else
						Log.logPrintf(1, "!!! Skipping chart value out of range\n");
					
					// handling of data point
					if ( ((chartType == GOType.ChartType.PIE || chartType == GOType.ChartType.DOUGHNUT) ||
							(serCount == 1 && varyColors && !ApplicationInfo.is2007()))
											  &&
							(dPts == null || k >= currentSeries.dataList.size())) {
						// if it is a pie chart series use a default data point for each value	
							if ( !fillApplied || 
									(currentSeries.goData.area.icvF == 0 &&
									currentSeries.goData.area.gradFill == null &&
									currentSeries.goData.area.blipFill == null)) {
							// Pies, doughnuts and, outside is2007, a lone vary-colours series:
							// each value without a parsed data point gets a new default point
							// whose fresh area is coloured by setVaryColorData from its position
							// k. Three values and no dPt give three points with ids 0, 1 and 2.
							aData = new GOData(currentSeries.goData);
							aData.area = new GOArea();	// so data point doesn't inherit series area
							setVaryColorData(aData, k, count, varyColors);
							currentSeries.dataList.add(aData);
						}
					} else if ( ((chartType == GOType.ChartType.PIE || chartType == GOType.ChartType.DOUGHNUT) ||
							(serCount == 1 && varyColors && !ApplicationInfo.is2007())) && dPts != null) {
						
						// With fewer dPt elements than values, a null slot in the data list, which
						// parseDataPoints leaves for non-pie types, becomes a default point, while
						// an existing point with icvF 0 and no gradient, picture or pattern fill
						// is recoloured in place.
						if ( dPts.size ( ) < count && k<currentSeries.dataList.size ( ) &&
								currentSeries.dataList.get(k) == null ) {
							// apply fill if set using default data point
							if ( !fillApplied || 
									(currentSeries.goData.area.icvF == 0 &&
									currentSeries.goData.area.gradFill == null &&
									currentSeries.goData.area.blipFill == null)) {
								aData = new GOData ( currentSeries.goData );
								aData.area = new GOArea ( );	// so data point doesn't inherit series area
								setVaryColorData(aData, k, count, varyColors);
								currentSeries.dataList.set ( k, aData );	
							}
								
						} else if ( dPts.size ( ) < count && k<currentSeries.dataList.size ( ) &&
									currentSeries.dataList.get(k) != null ) {
							GOData data = currentSeries.dataList.get(k);
							if (data != null && data.area != null &&
									data.area.icvF == 0 &&
									data.area.gradFill == null &&
									data.area.blipFill == null &&
									data.area.patternFill == null) {
								setVaryColorData(data, k, count, varyColors);
							}
						}
					}							
				}
				
			} else {
				// A value source without points marks the series as having no data only when
				// disBlanksAs is 0; the bar and scatter lists test that mark when there are
				// several series.
				if (go.disBlanksAs == 0) {
					currentSeries.fnodata=true;
				}
			}
		}
		
		// setDLbls builds the series-wide label gendata, from which the individual labels are
		// copied.
		if(dLbls != null) {
			GOText gendata = new GOText(setDLbls(dLbls));

 			// The position is kept only when it resolved to a known value.
 			if (gendata.dataLabelPos != ExcelConstants.ChartLabelPos.UNKNOWN) {
				currentSeries.seriesDataLabelPosition = gendata.dataLabelPos;
 			}
			// copy dlbls num format to series GOData to use later
			if(dLbls.numFmt != null && dLbls.numFmt.formatCode != null) {
				// A label number format becomes the series format code, and the fallback at the
				// end does not replace it.
				currentSeries.formatCode = dLbls.numFmt.formatCode;
			}

			// Without its own format code the series label uses the value cache format.
			if (formatVal != null && gendata.valueFormatCode == null) {
				gendata.valueFormatCode = formatVal;
			}

			if(dLbls.showLeaderLines != null)
				currentSeries.showLeaderLines = dLbls.showLeaderLines.val;

			if (dLbls.leaderLines != null)
				currentSeries.leaderLine = formatLeaderLines ( dLbls.leaderLines );
			
			// process individual data labels
			if (dLbls.dLbl != null && dLbls.dLbl.size() > 0) {

				// gendata itself is marked as parser-set here, and the default entries padded
				// below are that same object.
				gendata.fParserSetString = true;

				for (int i = 0; i < dLbls.dLbl.size(); i++) {

					CTDLbl lbl = dLbls.dLbl.get(i);
					GOText dataLabels = new GOText(setDLbl(lbl,gendata));
					dataLabels.fParserSetString = true;
					// Each label's slot is its idx, not its position in the dLbl list.
					dataLabels.idx = (int) lbl.idx.val;

					if(lbl._delete != null && lbl._delete.val)
						dataLabels.deleteMe = lbl._delete.val; 
					
					// Cell-range label text comes from any CTSeriesDataLabelsRange in the series
					// extension list, taking the cached string at this label's position i in the
					// dLbl list, not at its idx. When a cached point has both, v wins over CDATA,
					// and a later matching extension overwrites an earlier one.
					String tempsv=null;
					if(ctExtList != null && ctExtList.ext != null && ctExtList.ext.size() > 0){
						for(int indext = 0; indext < ctExtList.ext.size(); indext++){
							CTExtension ctExtension = ctExtList.ext.get(indext);
							Object tempext = ctExtension.any;
							if(tempext != null && tempext instanceof CTSeriesDataLabelsRange){
								//dLble.delete -not use for now
								CTSeriesDataLabelsRange temprange = (CTSeriesDataLabelsRange)tempext;
								if(temprange.dlblRangeCache != null && temprange.dlblRangeCache.pt != null && 
																			i<temprange.dlblRangeCache.pt.size()){
									CTStrVal tempStrVal = temprange.dlblRangeCache.pt.get(i);
									if(tempStrVal.getCDATA()!=null)
										tempsv = tempStrVal.getCDATA();
									if(tempStrVal.v!=null)
										tempsv = tempStrVal.v;
								}else if(temprange.f != null){
									
								}
							}
						}
					}
					// A label showing its value from cells takes that text outright; otherwise a
					// "[CELLRANGE]" placeholder in its text is replaced.
					if(tempsv!=null){
						if(dataLabels.fShowValFromCell){
							dataLabels.textString = tempsv;									
						}else if(dataLabels.textString!=null && dataLabels.textString.indexOf("[CELLRANGE]")>=0)
							dataLabels.textString=dataLabels.textString.replace("[CELLRANGE]", tempsv);
					}
					
					// create defaults for the rest of the data labels
					if(currentSeries.dataLabelList == null) {
						// The first individual label creates the list with the shared gendata
						// object repeated once per data point; the list starts empty when there is
						// no data list.
						currentSeries.dataLabelList = new Vector();
						if(currentSeries.dataList != null) {
							for(int l=0; l<currentSeries.dataList.size(); l++)
								currentSeries.dataLabelList.add(gendata);
						}
					}
					// A label beyond the list end pads with gendata up to its idx and then
					// appends, so size 3 and idx 5 give gendata at 3 and 4 and the label at 5;
					// inside the list it replaces the entry.
					if(dataLabels.idx >= currentSeries.dataLabelList.size()) {
						while(currentSeries.dataLabelList.size() < dataLabels.idx)
							currentSeries.dataLabelList.add(gendata);
						currentSeries.dataLabelList.add(dataLabels);
					}
					else
						currentSeries.dataLabelList.set(dataLabels.idx, dataLabels);
				}
			}
			// create individual data labels, as needed
			else if (gendata.fShowCatName || gendata.fShowValue ||
					gendata.fShowPercent || gendata.fShowSerName || gendata.fShowLegendKey) {
				// Without individual labels but with any display flag on, each category gets its
				// own copy of gendata; cValx 0 gives an empty list.
				GOText dataLabels= null;

				// For percentage labels the value cache format replaces any label number format.
				if (formatVal != null && gendata.fShowPercent) {
						gendata.valueFormatCode = formatVal;
				}

				if (currentSeries.dataLabelList == null) {
					currentSeries.dataLabelList = new Vector();
				}
				for (int i = 0; i < currentSeries.cValx; i++) {
					dataLabels = new GOText(gendata);
					currentSeries.dataLabelList.add(dataLabels);
				}
			}


		}
		
		// if the series does not have an associated format set it to the one
		// retrieved from the Y values if necessary
		if (currentSeries.formatCode == null && formatVal != null) {
			// The value cache format is the last fallback, used only when the data labels supplied
			// none.
			currentSeries.formatCode = formatVal;
		}

		return (currentSeries);
	}
    
    /**
     * Gives a label frame its area and line. With no spPr the area has transparency 0 and the
     * frame has no line. Otherwise the area is converted with -1 as its default colour, and only
     * when spPr has ln is the line replaced and its noLine copied to the frame; without ln the
     * frame's existing line is left alone.
     */
    public void formatDataLabels(CTShapeProperties spPr, GOFrame goFrame)
    {
        if (spPr == null)
        {
            goFrame.area = new GOArea();
            goFrame.area.transparency = 0; 
            goFrame.line = new GOLine(true); 
            goFrame.line.noLine = true;
            goFrame.noLine = true;
            return;
        }
        
        goFrame.area = new GOArea();
        CTShapeProperties2GOArea(spPr, goFrame.area, -1, false, goFrame);
        
        if (spPr.ln == null)
            return;
        
        goFrame.line = new GOLine(true);
        CTShapeProperties2GOLine(spPr, goFrame.line, -1, false);
        goFrame.noLine = goFrame.line.noLine;
    }

    /**
     * Sets the ", " separator only for PIE3D when isPowerPoint and is2007 both hold; otherwise the
     * label is unchanged.
     */
    private void setDefaultSeparator(GOText dataLabelLocal, GOType.ChartType chartType)
    {
        if (ApplicationInfo.isPowerPoint() && chartType == GOType.ChartType.PIE3D)
            if (ApplicationInfo.is2007())
                dataLabelLocal.separator = ", ";
    }

    /**
     * Copies each present display flag onto the label, leaving absent ones as inherited.
     * Separators follow currentchart's type, not the label's group: PIE, PIE3D, PIEOFPIE and
     * BAROFPIE take an explicit separator or, by default, ", " under LAYOUT4 and a newline
     * otherwise; doughnut and other types change the separator only when one is given.
     */
    private void parseLabelComponents(CTDLblPos dLblPos, CTBoolean showSerName, CTBoolean showCatName, CTBoolean showLegendKey, CTBoolean showPercent, CTBoolean showBubbleSize,
                               CTBoolean showVal, String separator, GOText dataLabelLocal)
    {
        
        if (dLblPos != null)
            dataLabelLocal.dataLabelPos = getPos(dLblPos.val.value());
        
        if (showSerName != null)
            dataLabelLocal.fShowSerName = showSerName.val;
        
        if (showCatName != null)
            dataLabelLocal.fShowCatName = showCatName.val;
        
        if (showLegendKey != null)
            dataLabelLocal.fShowLegendKey = showLegendKey.val;
        
        if (showPercent != null)
            dataLabelLocal.fShowPercent = showPercent.val;
        
        if (showBubbleSize != null)
            dataLabelLocal.fShowBubbleSize = showBubbleSize.val;
        
        if (showVal != null)
            dataLabelLocal.fShowValue = showVal.val;

        if (currentchart.gocType.chartType == GOType.ChartType.PIE || currentchart.gocType.chartType == GOType.ChartType.PIE3D
                || currentchart.gocType.chartType == GOType.ChartType.PIEOFPIE || currentchart.gocType.chartType == GOType.ChartType.BAROFPIE)
        {
            if (separator != null)
                dataLabelLocal.separator = separator;
            else
            {
                GOType.ChartLayout layoutId = go.getLayoutId();
                if (layoutId == GOType.ChartLayout.LAYOUT4)
                    dataLabelLocal.separator = ", ";
                else
                    dataLabelLocal.separator = "\n";
            }
        }
        else
        {
            if (separator != null)
            {
                dataLabelLocal.separator = separator;
                if (dataLabelLocal.separator == null)
                    dataLabelLocal.separator = ",";
            }
        }
    }

    /**
     * Builds one point's label, starting from a copy of the series label gdata. Rich text, when it
     * yields a label, replaces that copy entirely; frame, manual position, font, display flags and
     * extension flags are then layered on. Under is2016 the frame starts from the chart style's
     * data label area and line; otherwise a frame is made only when the label has spPr.
     */
    private GOText setDLbl(CTDLbl lbl, GOText gdata)
    {
        GOText dataLabels;

        dataLabels = new GOText(gdata);

        if (lbl.tx != null)
        {
            GOStyle gostyle = null;
            if (go.goChartStyle != null)
                gostyle = go.goChartStyle.getGoDataLabel();

            GOText newLabels = setTitleTXRich(lbl.tx.rich, 0, 0, null, gostyle, gdata, false);

            if (newLabels != null)
                dataLabels = newLabels;
        }

        if (ApplicationInfo.is2016())
        {
            dataLabels.tf = new GOFrame();
            
            if (go.goChartStyle != null)
            {
                dataLabels.tf.area = new GOArea(go.goChartStyle.getGoDataLabel().goArea);
                dataLabels.tf.line = new GOLine(go.goChartStyle.getGoDataLabel().goLine);
            }
            
            if (lbl.spPr != null)
            {
                Ct2Go.CTShapeProps2GOArea(lbl.spPr, null, null, dataLabels.tf.area, themeData, go.goColorStyle);
                Ct2Go.CTLineProps2GOLine(lbl.spPr.ln, null, dataLabels.tf.line, contentBuf, themeData, go.goColorStyle);
            }
        }
        else
        {
            if (lbl.spPr != null)                                                    //If dlbl sp exist
            {
                dataLabels.tf = new GOFrame();
                formatDataLabels(lbl.spPr, dataLabels.tf);         //Format
            }
        }
        
        // A manual layout gives the label a fixed position computed by setPos.
        if (lbl.layout != null && lbl.layout.manualLayout != null)
            dataLabels.manualPos = new GOPos(setPos(lbl.layout.manualLayout, 0.0, 0.0, 5, 0, 0));

        if (lbl.txPr != null)
            if (lbl.txPr.p != null)
            {
                CTTextParagraph p = lbl.txPr.p.get(0);
                dataLabels.setFont(setCTText(p.pPr.defRPr, null, 0, true, false));
            }

        parseLabelComponents(lbl.dLblPos, lbl.showSerName, lbl.showCatName, lbl.showLegendKey, lbl.showPercent, lbl.showBubbleSize, lbl.showVal, lbl.separator, dataLabels);
        
        // setExtListFlag returns a copy, so the label object is replaced here.
        if (lbl.extLst != null)
            dataLabels = setExtListFlag(lbl.extLst, dataLabels);
        
        return dataLabels;
    }

    /**
     * Returns a copy of the label with the value-from-cell and leader-line flags set from
     * extension elements whose ids match; other extensions are ignored, and a later match
     * overrides an earlier one.
     */
    private GOText setExtListFlag(CTExtensionList extlist, GOText datalabel)
    {
        GOText templabel = new GOText(datalabel);
        CTExtension ctext;
        
        if (extlist.ext != null && extlist.ext.size() > 0)
        {
            for (int i = 0; i < extlist.ext.size(); i ++)
            {
                ctext = extlist.ext.get(i);
                if (ctext.any != null)
                {
                    // Extension element ids for "value from cells" and "leader lines" flags
                    if (ctext.any.elementId.ordinal() == ElementNames.ID_showDataLabelsRange)
                        templabel.fShowValFromCell = ctext.any.getboolean();
                    if (ctext.any.elementId.ordinal() == ElementNames.ID_showLeaderLines)
                        templabel.fShowLeaderLines = ctext.any.getboolean();
                }
            }
        }
        
        return templabel;
    }
    
    /**
     * Builds the series-wide label template. rgbText comes from majorGridLinesColor when that is
     * set, the frame is formatted in every case, a rotation of -60000000 from setTrot is reset to
     * 0 when vert is "horz", and vert "eaVert" sets 90 whatever rot said. Without txPr only the
     * default chart font is applied.
     */
    private GOText setDLbls(CTDLbls lbl)
    {
        GOText dataLabels;

        dataLabels = new GOText();

        if (majorGridLinesColor != -1)
            dataLabels.rgbText = majorGridLinesColor;

        dataLabels.tf = new GOFrame();
        
        if (lbl.spPr != null)                                                //If dlbls sp exist
            formatDataLabels(lbl.spPr, dataLabels.tf);      //Format
        else
            formatDataLabels(null, dataLabels.tf);      //Format

        if (lbl.txPr != null)
        {
            if (lbl.txPr.p != null)
            {
                CTTextParagraph p = lbl.txPr.p.get(0);
                dataLabels.setFont(setCTText(p.pPr.defRPr, null, 0, true, false));
            }

            if (lbl.txPr != null && lbl.txPr.bodyPr != null)
            {
                if (lbl.txPr.bodyPr.rot != null)
                {
                    dataLabels.textRotation = setTrot(lbl.txPr.bodyPr.rot);
                    if (dataLabels.textRotation == -60000000 && lbl.txPr.bodyPr.vert != null && lbl.txPr.bodyPr.vert.value().equalsIgnoreCase("horz"))
                        dataLabels.textRotation = 0;
                }
                
                if (lbl.txPr.bodyPr.vert != null)
                    if (lbl.txPr.bodyPr.vert.value().equalsIgnoreCase("eaVert"))
                        dataLabels.textRotation = 90;
            }
        }
        else
            dataLabels.setFont(setCTText(null, null, 0, true, false));

        parseLabelComponents(lbl.dLblPos, lbl.showSerName, lbl.showCatName, lbl.showLegendKey,
                             lbl.showPercent, lbl.showBubbleSize, lbl.showVal, lbl.separator, dataLabels);

        if (lbl.numFmt != null && lbl.numFmt.formatCode != null)
            dataLabels.valueFormatCode = lbl.numFmt.formatCode;
        
        if (lbl.extLst != null && lbl.extLst.ext != null)
            dataLabels = setExtListFlag(lbl.extLst, dataLabels);

        return dataLabels;
    }

    /**
     * Returns null for a missing element; otherwise a visible line with rgb 0, which is also the
     * default colour passed when spPr has ln.
     */
    private GOLine formatLeaderLines(CTChartLines o_CTcl)
    {
        GOLine goLine = null;

        if (o_CTcl != null)
        {
            if (goLine == null)
                goLine = new GOLine(true);
                
            goLine.noLine = false;
            goLine.rgb = 0; 
                
            if (o_CTcl.spPr != null && o_CTcl.spPr.ln != null)
                CTShapeProperties2GOLine(o_CTcl.spPr, goLine, 0, false);

            
            // If no fill on leader line then noLine should be turned off;
            if (o_CTcl.spPr != null && o_CTcl.spPr.ln != null && o_CTcl.spPr.ln.noFill == null)
                goLine.noLine = false;
        }
        
        return goLine;
    }

    /**
     * Fills the axis's major or minor gridline from the element and returns true when the element
     * exists. The axis's existing line object is reused; under is2016 with a chart style, a
     * missing line is copied from the style's gridline, and the line gets width 9525 when its
     * width is 0 or less. The colour is then reset to iGridLineColor, so only spPr's ln can
     * replace it.
     */
    private boolean formatGridLines(CTChartLines o_CTcl, GOAxis goAxis, boolean IsMajorGridLines, int iGridLineColor)
    {
        GOLine goLine = null;
        boolean bFlag = false;
        
        if (o_CTcl != null)
        {
            bFlag = true;
            
            if (IsMajorGridLines)
            {
                goLine = goAxis.majorGridlines;
            }
            else
            {
                goLine = goAxis.minorGridlines;
            }

            if (ApplicationInfo.is2016() && go.goChartStyle != null)
            {
                if (IsMajorGridLines)
                {
                    if (goAxis.majorGridlines == null)
                        goLine = new GOLine(go.goChartStyle.getGoGridlineMajor().goLine);
                }
                else
                {
                    if (goAxis.minorGridlines == null)
                        goLine = new GOLine(go.goChartStyle.getGoGridlineMinor().goLine);
                }
                
                if (goLine.lineWidth <= 0)
                    goLine.lineWidth = 9525;
            }

            if (goLine == null)
                goLine = new GOLine(true);
            
            goLine.noLine = false;
            goLine.rgb = iGridLineColor;
            
            if (o_CTcl.spPr != null && o_CTcl.spPr.ln != null)
                CTShapeProperties2GOLine(o_CTcl.spPr, goLine, iGridLineColor, false);

            // If no fill then noLine should be turned off;
            if (o_CTcl.spPr != null && o_CTcl.spPr.ln != null && o_CTcl.spPr.ln.noFill == null)
                goLine.noLine = false;
            
            if (IsMajorGridLines)
                goAxis.majorGridlines = goLine;
            else
                goAxis.minorGridlines = goLine;
        }
        
        return bFlag;
    }

    /**
     * Applies the settings shared by all axis kinds. Each optional element is applied only when
     * present, except the title, which is cleared when missing, and the axis line, which gets
     * defaults without spPr. A maximum, minimum, major unit or minor unit clears bit 1, 0, 2 or 3
     * of flag respectively, so 0x0F with a minimum and a maximum becomes 0x0C.
     */
    public void setAx(GOAxis goAxis, int axisind, CTScaling scaling,
    CTAxPos axPos, 
    CTTickMark majorTickMark,
    CTTickMark minorTickMark,
    CTTitle title, 
    CTTickLblPos cttickLblPos, 
    CTChartLines majorGridlines,
    CTChartLines minorGridlines,
    CTAxisUnit majorUnit,
    CTAxisUnit minorUnit,
    CTDouble crossesAt,
    CTCrosses crosses,
    CTLblOffset lblOffset,
    CTSkip tickLblSkip,
    CTSkip tickMarkSkip,
    CTNumFmt numFmt,
    int iTitleType,
    CTShapeProperties spPr
    )
    {
        GOText goText;

        if (scaling != null)
        {
            if (scaling.orientation != null)
            {
                String rval = scaling.orientation.val.value();
                if (rval.equalsIgnoreCase("maxmin"))
                    goAxis.fReverse = true;
            }

            if (scaling.max != null)
            {
                goAxis.maximum = scaling.max.val;
                goAxis.flag &= 0xFD;
            }

            if (scaling.min != null)
            {
                goAxis.minimum = scaling.min.val;
                goAxis.flag &= 0xFE;
            }

            // fLog is reset to false whenever scaling is present without logBase.
            if (scaling.logBase != null)
            {
                goAxis.fLog = true;
                goAxis.logBaseVal = scaling.logBase.val;
            }
            else
                goAxis.fLog = false;
        }

        // Tick marks default to 2 for major and 0 for minor when the elements are missing.
        goAxis.tckMajor = getMajorTickMark(majorTickMark); 
        goAxis.tckMinor = getMinorTickMark(minorTickMark);
        
        if (title != null)
        {
            goText = setTitle(title, iTitleType, axisind);
            if (goText != null)
                goAxis.axisTitle = new GOText(goText);
        }
        else
            goAxis.axisTitle = null;

        // Tick label codes come from setLblPos; on a wType 1 axis under is2013, 1 and 2 are
        // swapped. noLabel follows the -1 code, and all of this is skipped when the element is
        // missing.
        if (cttickLblPos != null)
        {
            tickLblPos = cttickLblPos.val.value();

            goAxis.tckLabel = setLblPos(tickLblPos);

            if (goAxis.wType == 1)
                if (ApplicationInfo.is2013())
                {
                    if (goAxis.tckLabel == 1)
                        goAxis.tckLabel = 2;
                    else if (goAxis.tckLabel == 2)
                        goAxis.tckLabel = 1;
                }

            if (goAxis.tckLabel == -1)
                goAxis.noLabel = true;
            else
                goAxis.noLabel = false;
        }

        // Major gridlines default to 0x868686 and minor ones to m_iMinorGridLineColor; the ON
        // flags are set only when the elements exist.
        if (majorGridlines != null)
            goAxis.majorGridlinesON = formatGridLines(majorGridlines, goAxis, true, 0x868686);

        if (minorGridlines != null)
            goAxis.minorGridlinesON = formatGridLines(minorGridlines, goAxis, false, m_iMinorGridLineColor);

        if (majorUnit != null)
        {
            goAxis.majorUnit = majorUnit.val;
            goAxis.flag &= 0xFB;
        }

        if (minorUnit != null)
        {
            goAxis.minorUnit = minorUnit.val;
            goAxis.flag &= 0xF7;
        }

        // With spPr the axis line is forced visible and the axis area converted with default -1;
        // the line is then either taken from ln, with majorGridLinesColor as default and the tick
        // width copied from the line width, or switched off when ln is missing. Without spPr the
        // line is visible with colour 0x868686 and fAutoMode is set.
        if (spPr != null)
        {
            if (goAxis.axisLine == null)
                goAxis.axisLine = new GOLine(true);
            
            goAxis.axisLine.noLine = false;

            int iAreaFillColor = -1;
            goAxis.m_axisArea = new GOArea();
            Ct2Go.CTShapeProps2GOArea(spPr, null, new Color(iAreaFillColor), goAxis.m_axisArea, themeData, go.goColorStyle);

            if (spPr.ln != null)
            {
                CTShapeProperties2GOLine(spPr, goAxis.axisLine, majorGridLinesColor, false);
                goAxis.tckWidth = goAxis.axisLine.lineWidth;
            }
            else
                goAxis.axisLine.noLine = true;
        }
        else
        {
            if (goAxis.axisLine == null)
                goAxis.axisLine = new GOLine(true);
            
            goAxis.axisLine.rgb = 0x868686;
            goAxis.axisLine.noLine = false;
            goAxis.fAutoMode = true;
        }
        
        // crossesAt sets both the value and hasCrossVal; crosses keeps only the enum ordinal.
        if (crossesAt != null)
        {
            goAxis.xmlCrossesVal = crossesAt.val;
            goAxis.hasCrossVal = true;
        }

        if (crosses != null)
            goAxis.xmlCrosses = crosses.val.ordinal();
        
        if (lblOffset != null)
            goAxis.labelOffset = lblOffset.val;

        if (tickLblSkip != null)
            goAxis.tickLblSkip = tickLblSkip.val;

        if (tickMarkSkip != null)
            goAxis.tickMarkSkip = tickMarkSkip.val;
            
        // A number format containing "%" marks the axis as a percentage axis, as "0.0%" does.
        if (numFmt != null)
            if (numFmt.formatCode != null)
            {
                goAxis.formatCode = numFmt.formatCode;
                if (goAxis.formatCode.contains("%"))
                    goAxis.fPercentage = true;
            }
    }

    /**
     * Builds a category axis, starting from a copy of firstXAxis when one exists. axPos b, t, l
     * and r give labelPos 3, 1, 2 and 4, with wType 0 for b and t and 1 for l and r; no axPos
     * keeps the template values. setAx then applies the shared settings with title type 2 and no
     * units.
     */
    private GOAxis setCatAx(CTCatAx catAx, int axisind) {
        GOAxis aAxis = new GOAxis();
        if (firstXAxis != null) aAxis = new GOAxis(firstXAxis);
        aAxis.textProps = setCTText(null, aAxis.textProps, 0, true, false);
        if ((catAx._delete != null) && (catAx._delete.val == true)) {
            aAxis.deleteMe = catAx._delete.val;
        }

        aAxis.tckLabel = 1;

        if (catAx.axId != null) {
            aAxis.axId = catAx.axId.val;
        }

        if (catAx.axPos != null) {
            String axisPosition = catAx.axPos.val.value();
            if (axisPosition.equalsIgnoreCase("b")) { // bottom
                aAxis.labelPos = 3;
                aAxis.wType = 0; //X
            } else if (axisPosition.equalsIgnoreCase("t")) { // top
                aAxis.labelPos = 1;
                aAxis.wType = 0;
            } else if (axisPosition.equalsIgnoreCase("l")) { // left
                aAxis.labelPos = 2;
                aAxis.wType = 1; // Y
            } else if (axisPosition.equalsIgnoreCase("r")) { // right
                aAxis.labelPos = 4;
                aAxis.wType = 1; // Y
            }
        }

        setAx(aAxis, axisind, catAx.scaling, catAx.axPos, catAx.majorTickMark, catAx.minorTickMark, catAx.title,
                catAx.tickLblPos, catAx.majorGridlines, catAx.minorGridlines, null, null,
                catAx.crossesAt, catAx.crosses, catAx.lblOffset, catAx.tickLblSkip, catAx.tickMarkSkip, catAx.numFmt, 2, catAx.spPr);

        // Rotation is automatic unless the text properties give rot; an auto setting of true also
        // cancels a "none" tick label position set by setAx.
        aAxis.fAutoRot = true;
        if (catAx._auto != null) {
            aAxis.autoAxis = catAx._auto.val;
            if (catAx._auto.val == true) {
                aAxis.noLabel = false;
            }
        }
        // A rot of -60000000 keeps automatic rotation, adds right rotation, and is stored as 0
        // when vert is "horz". The value lands in the rotation field and reaches setTrot only when
        // txPr has paragraphs; otherwise it stays for the next axis.
        if ((catAx.txPr != null) && (catAx.txPr.bodyPr != null) && (catAx.txPr.bodyPr.rot != null)) {
            rotation = catAx.txPr.bodyPr.rot;
            aAxis.fAutoRot = false;
            if (rotation == ((-1) * 60000 * 1000)) {
                aAxis.fAutoRot = true;
                aAxis.fAutoRightRot = true;
                if ((catAx.txPr.bodyPr.vert != null) && (catAx.txPr.bodyPr.vert.value().equalsIgnoreCase("horz"))) {
                    rotation = 0;
                }
            }
        }

        if ((catAx.txPr != null) && (catAx.txPr.p != null) && (catAx.txPr.p.size() > 0)) {
            CTTextParagraph p = catAx.txPr.p.get(0);
            aAxis.setFont(setCTText(p.pPr.defRPr, null, 0, true, false));
            aAxis.trot = setTrot(rotation);
        }


        return aAxis;
    }

    /**
     * Builds a value axis. The template is firstXAxis for axisind 0, which is the axis's position
     * in the axis list, else firstYAxis. A b or t position replaces it with a copy of firstXAxis
     * unless currentchart is BAR or BAR3D, so horizontal bar charts keep the first choice.
     */
    private GOAxis setValAx(CTValAx valAx, int axisind) { // Value Axis
        GOAxis aAxis = new GOAxis();
        if (axisind == 0) {
            if (firstXAxis != null) {
                aAxis = new GOAxis(firstXAxis);
            }
        } else {
            if (firstYAxis != null) {
                aAxis = new GOAxis(firstYAxis);
            }
        }
        if (valAx.axPos != null) {
            String axisPosition = valAx.axPos.val.value();
            if (axisPosition.equalsIgnoreCase("b")) { // bottom
                if ((currentchart.gocType.chartType != GOType.ChartType.BAR) &&
                        (currentchart.gocType.chartType != GOType.ChartType.BAR3D)) {
                    aAxis = new GOAxis(firstXAxis);
                }
                aAxis.labelPos = 3;
                aAxis.wType = 0;
            } else if (axisPosition.equalsIgnoreCase("t")) { // top
                if ((currentchart.gocType.chartType != GOType.ChartType.BAR) &&
                        (currentchart.gocType.chartType != GOType.ChartType.BAR3D)) {
                    aAxis = new GOAxis(firstXAxis);
                }
                aAxis.labelPos = 1;
                aAxis.wType = 0;
            } else if (axisPosition.equalsIgnoreCase("l")) { // left
                aAxis.labelPos = 2;
                aAxis.wType = 1;
            } else if (axisPosition.equalsIgnoreCase("r")) { // right
                aAxis.labelPos = 4;
                aAxis.wType = 1;
            }
        }

        // Default text properties and tick label code 1 are set before setAx, which may change the
        // code; the value axis uses title type 3 with units but no label offset or skips.
        aAxis.textProps = setCTText(null, aAxis.textProps, 0, true, false);
        aAxis.tckLabel = 1;
        if (valAx.axId != null) {
            aAxis.axId = valAx.axId.val;
        }
        if ((valAx._delete != null) && (valAx._delete.val == true)) {
            aAxis.deleteMe = valAx._delete.val;
        }

        setAx(aAxis, axisind, valAx.scaling, valAx.axPos, valAx.majorTickMark, valAx.minorTickMark, valAx.title,
                valAx.tickLblPos, valAx.majorGridlines, valAx.minorGridlines, valAx.majorUnit, valAx.minorUnit,
                valAx.crossesAt, valAx.crosses, null, null, null, valAx.numFmt, 3, valAx.spPr);

        // Unlike category axes, a rot other than -60000000 does not turn fAutoRot off here;
        // rotationVal carries over between value and series axes like rotation does.
        if ((valAx.txPr != null) && (valAx.txPr.bodyPr != null) && (valAx.txPr.bodyPr.rot != null)) {
            rotationVal = valAx.txPr.bodyPr.rot;
            if (rotationVal == ((-1) * 60000 * 1000)) {
                aAxis.fAutoRot = true;
                aAxis.fAutoRightRot = true;
                if ((valAx.txPr.bodyPr.vert != null) && (valAx.txPr.bodyPr.vert.value().equalsIgnoreCase("horz"))) {
                    rotationVal = 0;
                }
            }
        }
       if ((valAx.txPr != null) && (valAx.txPr.p != null) && (valAx.txPr.p.size() > 0)) {
            CTTextParagraph p = valAx.txPr.p.get(0);
            aAxis.setFont(setCTText(p.pPr.defRPr, null, 0, true, false));
            aAxis.trot = setTrot(rotationVal);
        }

        // crossBetween "between" sets fBetween here and on firstXAxis unless setDateAx has marked
        // that template as a date axis; checkParseChart passes it on to deleted secondary X axes.
        if ((valAx.crossBetween != null) && (valAx.crossBetween.val.value().equals("between"))) {
            aAxis.fBetween = true;
            if ((firstXAxis != null) && (firstXAxis.fDateAxis == false)) {
                firstXAxis.fBetween = true;
            }
        }

        // Display units are read only for value axes, and wType decides whether they apply to Y.
        aAxis.goBIU = setBuiltInUnit(valAx, aAxis.wType);

        return aAxis;
    }

    /**
     * Builds a series axis from a fresh GOAxis with no template; positions map as for category
     * axes, and setAx uses title type 3 with skips but no units or label offset.
     */
    private GOAxis setSerAx(CTSerAx serAx, int axisind) { // Series Axis
        GOAxis aAxis = new GOAxis();

        aAxis.textProps = setCTText(null, aAxis.textProps, 0, true, false);

        aAxis.tckLabel = 1;
        if (serAx.axId != null) {
            aAxis.axId = serAx.axId.val;
        }

        if ((serAx._delete != null) && (serAx._delete.val == true)) {
            aAxis.deleteMe = serAx._delete.val;
        }

        if (serAx.axPos != null) {
            String axisPosition = serAx.axPos.val.value();
            if (axisPosition.equalsIgnoreCase("b")) { // bottom
                aAxis.labelPos = 3;
                aAxis.wType = 0; //X
            } else if (axisPosition.equalsIgnoreCase("t")) { // top
                aAxis.labelPos = 1;
                aAxis.wType = 0;
            } else if (axisPosition.equalsIgnoreCase("l")) { // left
                aAxis.labelPos = 2;
                aAxis.wType = 1;
            } else if (axisPosition.equalsIgnoreCase("r")) { // right
                aAxis.labelPos = 4;
                aAxis.wType = 1;
            }
        }
        setAx(aAxis, axisind, serAx.scaling, serAx.axPos, serAx.majorTickMark, serAx.minorTickMark, serAx.title,
                serAx.tickLblPos, serAx.majorGridlines, serAx.minorGridlines, null, null,
                serAx.crossesAt, serAx.crosses, null, serAx.tickLblSkip, serAx.tickMarkSkip, serAx.numFmt, 3, serAx.spPr);
        if ((serAx.txPr != null) && (serAx.txPr.bodyPr != null) && (serAx.txPr.bodyPr.rot != null)) {
            rotationVal = serAx.txPr.bodyPr.rot;
            if (rotationVal == ((-1) * 60000 * 1000)) {
                aAxis.fAutoRot = true;
                aAxis.fAutoRightRot = true;
                if ((serAx.txPr.bodyPr.vert != null) && (serAx.txPr.bodyPr.vert.value().equalsIgnoreCase("horz"))) {
                    rotationVal = 0;
                }
            }
        }
        if ((serAx.txPr != null) && (serAx.txPr.p != null) && (serAx.txPr.p.size() > 0)) {
            CTTextParagraph p = serAx.txPr.p.get(0);
            aAxis.setFont(setCTText(p.pPr.defRPr, null, 0, true, false));
            aAxis.trot = setTrot(rotationVal);
        }

        return aAxis;
    }

    /**
     * Builds a date axis. With axisind 0, the value checkParseChart passes, it first marks
     * firstXAxis as a date axis. Default text properties go on a fresh axis, but a b, t, l or r
     * position replaces that axis with a template copy, firstXAxis for b and t and firstYAxis for
     * l and r.
     */
    private GOAxis setDateAx(CTDateAx dateAx, int axisind) {
        GOAxis aAxis = new GOAxis();
        if ((axisind == 0) && (firstXAxis != null)) {
            firstXAxis.fDateAxis = true;
        }
        aAxis.textProps = setCTText(null, aAxis.textProps, 0, true, false);
        if ((dateAx.axPos != null) && (dateAx.axPos.val.value() != null)) {
            String axisPosition = dateAx.axPos.val.value();
            if (axisPosition.equalsIgnoreCase("b")) { // bottom
                aAxis = new GOAxis(firstXAxis);
                aAxis.labelPos = 3;
            } else if (axisPosition.equalsIgnoreCase("t")) { // top
                aAxis = new GOAxis(firstXAxis);
                aAxis.labelPos = 1;
            } else if (axisPosition.equalsIgnoreCase("l")) { // left
                aAxis = new GOAxis(firstYAxis);
                aAxis.labelPos = 2;
            } else if (axisPosition.equalsIgnoreCase("r")) { // right
                aAxis = new GOAxis(firstYAxis);
                aAxis.labelPos = 4;
            }
        }

        // An auto setting of false sets fBetween.
        if (dateAx._auto != null) {
            aAxis.autoAxis = dateAx._auto.val;
            if (!aAxis.autoAxis) {
                aAxis.fBetween = true;
            }
        }

        aAxis.tckLabel = 1;
        aAxis.fDateAxis = true;
        if ((dateAx._delete != null) && (dateAx._delete.val == true)) {
            aAxis.deleteMe = dateAx._delete.val;
        }
        if (dateAx.axId != null) {
            aAxis.axId = dateAx.axId.val;
        }

        setAx(aAxis, axisind, dateAx.scaling, dateAx.axPos, dateAx.majorTickMark, dateAx.minorTickMark, dateAx.title,
                dateAx.tickLblPos, dateAx.majorGridlines, dateAx.minorGridlines, dateAx.majorUnit, dateAx.minorUnit,
                dateAx.crossesAt, dateAx.crosses, dateAx.lblOffset, null, null, dateAx.numFmt, 4, dateAx.spPr);

        // A major time unit overwrites the base unit as well, so base days with major months
        // leaves duBase at 1; fAutoBase is cleared only by an explicit base unit.
        if (dateAx.baseTimeUnit != null) {
            STTimeUnit stu = dateAx.baseTimeUnit.val;
            aAxis.duBase = getTimeUnit(stu);
            aAxis.fAutoBase = false;
        }
        if (dateAx.majorTimeUnit != null) {
            STTimeUnit stu = dateAx.majorTimeUnit.val;
            aAxis.duMajor = getTimeUnit(stu);
            aAxis.duBase = aAxis.duMajor;
        }
        if (dateAx.minorTimeUnit != null) {
            STTimeUnit stu = dateAx.minorTimeUnit.val;
            aAxis.duMinor = getTimeUnit(stu);
        }


        // Without bodyPr the rotation is automatic with right rotation; with bodyPr but no rot,
        // the template's flags and the rotation field stay as they are.
        if ((dateAx.txPr != null) && (dateAx.txPr.bodyPr != null)) {
            if (dateAx.txPr.bodyPr.rot != null) {
                rotation = dateAx.txPr.bodyPr.rot;
                aAxis.fAutoRot = false;
                if (rotation == -60000 * 1000) {
                    aAxis.fAutoRot = true;
                    aAxis.fAutoRightRot = true;
                    if ((dateAx.txPr.bodyPr.vert != null) &&
                            (dateAx.txPr.bodyPr.vert.value().equalsIgnoreCase("horz"))) {
                        rotation = 0;
                    }
                }
            }
        } else {
            aAxis.fAutoRot = true;
            aAxis.fAutoRightRot = true;
        }
        if ((dateAx.txPr != null) && (dateAx.txPr.p != null) && (dateAx.txPr.p.size() > 0)) {
            CTTextParagraph p = dateAx.txPr.p.get(0);
            aAxis.setFont(setCTText(p.pPr.defRPr, null, 0, true, false));
            aAxis.trot = setTrot(rotation);
        }
        // wType is set at the end for b and l only; t and r keep the template's wType.
        if ((dateAx.axPos != null) && (dateAx.axPos.val.value() != null)) {
            String axisPosition = dateAx.axPos.val.value();
            if (axisPosition.equalsIgnoreCase("b")) { // bottom
                aAxis.wType = 0; //X
            } else if (axisPosition.equalsIgnoreCase("l")) { // left
                aAxis.wType = 1;
            }
        }

        return aAxis;
    }

    /**
     * Maps a tick label position string: low 1, high 2, none -1, anything else 3.
     */
    private int setLblPos(String pos) {
        int rvalue;
        rvalue = 3;
        if (pos.equalsIgnoreCase("low")) {
            rvalue = 1;
        } else if (pos.equalsIgnoreCase("high")) {
            rvalue = 2;
        } else if (pos.equalsIgnoreCase("none")) {
            rvalue = -1;
        }
        return rvalue;
    }

    /**
     * Replaces go.goLegend with a new vertical legend built from the element. A manual layout
     * fixes its origin and turns all four auto flags off; otherwise all four are on.
     */
    void setLegend(CTLegend ctl) {
        go.goLegend = new GOLegend();
        go.goLegend.fVert = true;
        go.goLegend.lt = new GOText();
        go.goLegend.lt.setFont(setCTText(null, null, 0, true, false));
        if ((ctl.layout != null) &&
                (ctl.layout.manualLayout != null)) {

            CTManualLayout ctm = ctl.layout.manualLayout;

            GOPos aPos = setPos(ctm, 0.0, 0.0, 0, 0, 0);
            go.goLegend.originPos = new GOPos(aPos);
            go.goLegend.fAutoPosition = false;
            go.goLegend.fAutoPosX = false;
            go.goLegend.fAutoPosY = false;
            go.goLegend.fAutoSizing = false;
        } else {
            go.goLegend.fAutoPosition = true;
            go.goLegend.fAutoPosX = true;
            go.goLegend.fAutoPosY = true;
            go.goLegend.fAutoSizing = true;
        }

        if ((ctl.txPr != null) && (ctl.txPr.p != null) && (ctl.txPr.p.size() > 0)) {
            CTTextParagraph p = ctl.txPr.p.get(0);
            if (go.goLegend.lt == null)
                go.goLegend.lt = new GOText();
            go.goLegend.lt.setFont(setCTText(p.pPr.defRPr, null, 0, true, false));
        }
        if (ctl.overlay != null) {
            go.goLegend.fOverlay = ctl.overlay.val;
        }
        // A frame is built only with spPr: the area gets 0xFFFFFF as its default fill colour, and
        // a line element is converted with the style fill colour of series 0 as its default.
        if (ctl.spPr != null) {
            go.goLegend.lf = new GOFrame();
            go.goLegend.lf.noLine = false;
            go.goLegend.lf.line.noLine = false;
            go.goLegend.lf.area = new GOArea();
            Ct2Go.CTShapeProps2GOArea(ctl.spPr, go.goLegend.lf, new Color(0xFFFFFF), go.goLegend.lf.area, themeData, go.goColorStyle);
            if (ctl.spPr.ln != null) {
                int iDataSeriesLineColor = defaultChartStyle.getDataPointFillColor(chartStyleId, 0, serMaxIdx, true);
                CTShapeProperties2GOLine(ctl.spPr, go.goLegend.lf.line, iDataSeriesLineColor, true);
            }
        }

        // A right legend whose manual origin starts left of the plot frame's right edge becomes
        // UNKNOWN, so x1 0.7 against a plot edge at 0.85 does. Any position outside the five
        // handled ones falls back to RIGHT, and no legendPos leaves the GOLegend default.
        if (ctl.legendPos != null) {
            if (ctl.legendPos.val == STLegendPos.R) {

                go.goLegend.placement = GOLegend.LegendPlacement.RIGHT;
                if ((go.goLegend.originPos != null) && (go.plotFrame != null) && (go.plotFrame.pos != null) &&
                        (go.goLegend.originPos.x1 < go.plotFrame.pos.x2))
                    go.goLegend.placement = GOLegend.LegendPlacement.UNKNOWN;
            } else if (ctl.legendPos.val == STLegendPos.L) {
                go.goLegend.placement = GOLegend.LegendPlacement.LEFT;
            } else if (ctl.legendPos.val == STLegendPos.T) {
                go.goLegend.placement = GOLegend.LegendPlacement.TOP;
            } else if (ctl.legendPos.val == STLegendPos.B) {
                go.goLegend.placement = GOLegend.LegendPlacement.BOTTOM;
            } else if (ctl.legendPos.val == STLegendPos.TR) {
                go.goLegend.placement = GOLegend.LegendPlacement.CORNER;
            } else {
                go.goLegend.placement = GOLegend.LegendPlacement.RIGHT;
            }
        }

        // Each non-null legend entry keeps its deleted flag, idx and first-paragraph font, in
        // document order.
        if ((ctl.legendEntry != null) && (ctl.legendEntry.size() > 0)) {
            go.goLegend.legendEntryList = new Vector<GOLegendEntry>();
            for (int ind = 0; ind < ctl.legendEntry.size(); ind++) {
                CTLegendEntry entry = ctl.legendEntry.get(ind);
                if (entry != null) {
                    GOLegendEntry goentry = new GOLegendEntry();
                    if (entry._delete != null) {
                        goentry.fDeleted = entry._delete.val;
                    }
                    if (entry.idx != null) {
                        goentry.leIdx = (int) entry.idx.val;
                    }
                    if ((entry.txPr != null) && (entry.txPr.p != null) && (entry.txPr.p.size() > 0)) {
                        CTTextParagraph p = entry.txPr.p.get(0);
                        if (goentry.leText == null)
                            goentry.leText = new GOText();
                        goentry.leText.setFont(setCTText(p.pPr.defRPr, null, 0, true, false));
                    }
                    go.goLegend.legendEntryList.add(goentry);
                }
            }
        }

    }

	/**
	 * Sets Title text for the chart X
	 * 
	 * @param title CTTitle the title which will be set into the chart
	 * @param titleType kind of title (chart title or one of the axis titles)
	 * @param axisind axis index
	 * @return GOText go chart text object, or null if it can't be set
	 */
	GOText setTitle(CTTitle title, int titleType, int axisind) {
		GOText currentText = null;
		double stringWidth = 0, stringHeight = 0;
		GOStyle gostyle = null;
		// The chart style entry follows titleType: 1 title, 2 and 4 category axis, 3 value axis, 5
		// data label. Callers in this class pass 1 for the chart title, 2 from setCatAx, 3 from
		// setValAx and setSerAx, and 4 from setDateAx.
		if (go.goChartStyle != null) {
			if (titleType == 1) {
				gostyle = go.goChartStyle.getGoTitle();
			}
			else if (titleType == 2 || titleType == 4) {
				gostyle = go.goChartStyle.getGoCategoryAxis();
			}
			else if (titleType == 3) {
				gostyle = go.goChartStyle.getGoValueAxis();
			}
			else if (titleType == 5) {
				gostyle = go.goChartStyle.getGoDataLabel();
			}
		}		
		// Text sources are tried in order: rich text, a string reference cache, text properties
		// without text, then a default title. A string reference without cached points, or a tx
		// with neither rich text nor a string reference, yields null.
		if (title.tx != null && title.tx.rich != null) {
			CTTextBody rich = title.tx.rich;
			currentText = setTitleTXRich(rich, titleType, axisind, title.layout, gostyle);
		}
		else if (title.tx != null && title.tx.strRef != null && title.tx.strRef.strCache != null) {
			ArrayList pt = (ArrayList)title.tx.strRef.strCache.pt;
			if (pt != null) {
				CTStrVal catName = (CTStrVal)pt.get(0);
				currentText = new GOText();
				// The cached title is measured only when currentchart has series; otherwise width
				// and height stay 0 and the text string is not set, though the frame and layout
				// still are.
				if (currentchart.gocSeriesVector != null && currentchart.gocSeriesVector.size() > 0) {
					currentText.tf = new GOFrame();
					currentText.textString = catName.v;	
					currentText.textProps = setCTText(null, currentText.textProps, titleType, true, false);
					stringWidth = go.cc.getStringWidth(currentText.textProps, currentText.textString);
					stringHeight = go.cc.getStringHeight(currentText.textProps);
				}
				currentText.tf = new GOFrame();
				setTitleLayout(title.layout, stringWidth, stringHeight, currentText, titleType, 0, 0);
			}
		}
		else if (title.tx == null && title.txPr != null) {//use txPr information
			if (title.txPr.p != null && title.txPr.p.size()>0) {
				currentText = setTitleTxPrP(title.txPr.p, titleType, axisind);
				CTTextParagraph p = title.txPr.p.get(0);
				if (p.egTextRun != null && p.egTextRun.size() >0) {
					CTRegularTextRun r = (CTRegularTextRun)p.egTextRun.get(0);
					String t = r.t;
					if (t != null) {
						stringWidth = go.cc.getStringWidth(currentText.textProps, currentText.textString);
						stringHeight = go.cc.getStringHeight(currentText.textProps);
					}
				}
				else {
					stringWidth = go.cc.getStringWidth(currentText.textProps, currentText.textString);
					stringHeight = go.cc.getStringHeight(currentText.textProps);
				}
				setTitleLayout(title.layout, stringWidth, stringHeight, currentText, titleType, 0, 0);
			}
		}
		else if (title.tx == null && title.txPr == null) {
			currentText = setTitleDefault(titleType, axisind);
			stringWidth = go.cc.getStringWidth(currentText.textProps, currentText.textString);
			stringHeight = go.cc.getStringHeight(currentText.textProps);
			setTitleLayout(title.layout, stringWidth, stringHeight, currentText, titleType, 0, 0);
		}		
		//set frame for the title
		if (title.spPr != null && currentText != null && currentText.tf != null) {
			Ct2Go.CTShapeProps2GOArea(title.spPr, currentText.tf, null, currentText.tf.area, themeData, go.goColorStyle);
			if (title.spPr.ln != null) {
				CTShapeProperties2GOLine(title.spPr, currentText.tf.line, 0, false);
			}
			currentText.tf.noLine = currentText.tf.line.noLine;
		}			
		// A title without a frame gets an automatically positioned and sized one, so a non-null
		// result always has a frame.
		if (currentText != null && currentText.tf == null) {
			currentText.tf = new GOFrame();
			currentText.tf.fAutoPosition = true; 
			currentText.tf.fAutoSize = true;
		}
		return currentText;
	}
	
    /**
     * format plot area
     * @param iChartStyleId
     * @param spPr
     * @param goFrame
     * @param bIsRoundedCorners
     */
	private void formatPlotArea(int iChartStyleId, CTShapeProperties spPr, GOFrame goFrame, boolean bIsRoundedCorners) {
		// Formats a plot area, wall or floor frame over the style's plot area fill and line
		// colours, with new area and line objects on each call. Under isPowerPoint an automatic
		// area for style ids below 33 loses its fill, and the line is off when spPr has no ln or
		// its ln has neither solid nor gradient fill. Elsewhere the below-33 rule applies only to
		// 3D charts, and a missing ln turns the line off and returns before roundedCorners is set;
		// every call in this class passes false for it.
		int iPlotAreaFillColor = defaultChartStyle.getFloorAndWallsAndPlotAreaFillColor(iChartStyleId);
		int iPlotAreaLineColor = defaultChartStyle.getChartAreaAndDataTableAndFloorLineColor(iChartStyleId);

		goFrame.area = new GOArea();
		goFrame.line = new GOLine();

		// if PPT
		if (ApplicationInfo.isPowerPoint()) {
			CTShapeProperties2GOArea(spPr, goFrame.area, iPlotAreaFillColor, bIsRoundedCorners, goFrame);			
			//if gcsId < 33 and plot area is auto, change it to no fill
			if (iChartStyleId < 33 && goFrame.area.isAuto) {
				goFrame.area.fls = 0;
				goFrame.area.fillEnabled = false;
				goFrame.area.transparency = 0;
			}

			CTShapeProperties2GOLine(spPr, goFrame.line, iPlotAreaLineColor, false);
			if (spPr == null || spPr.ln == null) {
				goFrame.line.noLine = true;
				goFrame.noLine = true;
			}

			// if noFill or noColor of line format, set noLine to true
			if (spPr != null && spPr.ln != null && spPr.ln.solidFill == null && spPr.ln.gradFill == null) {
				goFrame.line.noLine = true;
			}

			goFrame.noLine = goFrame.line.noLine;
		}
		// other applications
		else {
			CTShapeProperties2GOArea(spPr, goFrame.area, iPlotAreaFillColor, bIsRoundedCorners, goFrame);
			if(_is3DChart){
				//if plot area of a 3D chart is auto, change it to no fill
				if (iChartStyleId < 33 && goFrame.area.isAuto) {
					goFrame.area.fls = 0;
					goFrame.area.fillEnabled = false;
					goFrame.area.transparency = 0;
				}
			}
				// if no line format is given, set noline to true
			if (spPr == null || spPr.ln == null) {
				goFrame.line.noLine = true;
				goFrame.noLine = true;
				return;
			}

			CTShapeProperties2GOLine(spPr, goFrame.line, iPlotAreaLineColor, false);
			goFrame.noLine = goFrame.line.noLine;	
		}

		goFrame.area.roundedCorners = bIsRoundedCorners;
	}
	
    /**
     * format chart area
     * @param iChartStyleId
     * @param spPr
     * @param goFrame
     * @param bIsRoundedCorners
     */
	private void formatChartArea(int iChartStyleId, CTShapeProperties spPr, GOFrame goFrame, boolean bIsRoundedCorners) {				
		// Formats the chart area frame over the style's chart area fill and line colours. Under
		// isPowerPoint an automatic area for ids below 33 loses its fill, and with no ln the line
		// is off unless the id is from 33 to 40, so id 35 keeps its style line and id 2 loses it;
		// an ln with neither solid nor gradient fill is also off. Elsewhere area and line are
		// converted without these rules.
		int iChartAreaFillColor = defaultChartStyle.getChartAreaFillColor(iChartStyleId);
		int iChartAreaLineColor = defaultChartStyle.getChartAreaAndDataTableAndFloorLineColor(iChartStyleId);		
		goFrame.area = new GOArea();
		goFrame.line = new GOLine(true);
		
		// if PPT
		if (ApplicationInfo.isPowerPoint()) {
			CTShapeProperties2GOArea(spPr, goFrame.area, iChartAreaFillColor, bIsRoundedCorners, goFrame);			
			//if gcsId < 33 and chart area is auto, change it to no fill
			if (iChartStyleId < 33 && goFrame.area.isAuto) {
				goFrame.area.fls = 0;
				goFrame.area.fillEnabled = false;
				goFrame.area.transparency = 0;
			}
			
			CTShapeProperties2GOLine(spPr, goFrame.line, iChartAreaLineColor, false);
			// if gcsId is not between 33 and 40 and no line format is given, chart area has no line
			if ((iChartStyleId < 33 || iChartStyleId > 40) && (spPr == null || spPr.ln == null)) {
				goFrame.line.noLine = true;
				goFrame.noLine = true;
			}

			// if noFill or noColor of line format, set noLine to true
			if (spPr != null && spPr.ln != null && spPr.ln.solidFill == null && spPr.ln.gradFill == null) {
				goFrame.line.noLine = true;
			}

			goFrame.noLine = goFrame.line.noLine;
		}
		// other applications
		else {
			CTShapeProperties2GOArea(spPr, goFrame.area, iChartAreaFillColor, bIsRoundedCorners, goFrame);

			CTShapeProperties2GOLine(spPr, goFrame.line, iChartAreaLineColor, false);
			goFrame.noLine = goFrame.line.noLine;
		}

		goFrame.area.roundedCorners = bIsRoundedCorners;
	}

	/**
	 * Sets the marker of a series or data point. It runs when a marker element exists or the
	 * marker flag is on; a symbol of none removes the marker and also switches off currentchart's
	 * general marker, creating that record if needed.
	 */
	private void parseDataMarker(CTMarker _ctMarker, GOData _goData, int serIdx, boolean varyColors, boolean marker, GOType.ChartType chartType){
		if (_ctMarker != null || marker) {
			_goData.dMarker = new GODataMarker();
			
			if(_ctMarker != null && _ctMarker.symbol != null){
				if(_ctMarker.symbol.val.value().equals("none")){
					_goData.dMarker = null;
					_goData.marker = false;

					//Write data marker flag to the root data object.
					if(currentchart.gocGeneralData == null){
						currentchart.gocGeneralData = new GOData();
					}
					currentchart.gocGeneralData.marker = false;

					return;
				}else{
					_goData.dMarker = new GODataMarker();
				}
				
				// Symbols map to imk codes: diamond 2, square 1, triangle 3, x 4, dash 10, plus
				// 13, circle 11, star 14, dot 12; any other symbol keeps the GODataMarker default.
				// Without a symbol the shape cycles by serIdx modulo 9, so idx 0 gets 2, idx 4
				// gets 14 and idx 9 gets 2 again.
				if (_ctMarker.symbol.val.value().equals("diamond")){
					_goData.dMarker.imk = 2;					
				}
				if (_ctMarker.symbol.val.value().equals("square")){
					_goData.dMarker.imk = 1;					
				}
				if (_ctMarker.symbol.val.value().equals("triangle")){
					_goData.dMarker.imk = 3;					
				}
				if (_ctMarker.symbol.val.value().equals("x")){
					_goData.dMarker.imk = 4;					
				}
				if (_ctMarker.symbol.val.value().equals("dash")){
					_goData.dMarker.imk = 10;					
				}
				if (_ctMarker.symbol.val.value().equals("plus")){
					_goData.dMarker.imk = 13;					
				}
				if (_ctMarker.symbol.val.value().equals("circle")){
					_goData.dMarker.imk = 11;					
				}
				if(_ctMarker.symbol.val.value().equals("star")){
					_goData.dMarker.imk = 14;
				}
				if (_ctMarker.symbol.val.value().equals("dot")){
					_goData.dMarker.imk = 12;
				}					
			}
			else{
				//Set as default data marker.
				int[] autoDataMarkerShape = new int[] { 
						2, 1 ,3, 4, 14,
						11, 13, 12, 10};
				//series with no information (like default values in chart styles)
				_goData.dMarker.imk  = autoDataMarkerShape[serIdx%9];	
			}
			// Size is the element's size times 20, so 7 gives 140; without a size it depends on
			// the style id, with one value up to 8, one for 25 to 32 and one for the rest.
			if(_ctMarker != null && _ctMarker.size!=null){	
				_goData.dMarker.miSize = _ctMarker.size.val.intValue()*20;
				
			}
			else{
				if (chartStyleId <= 8){
					_goData.dMarker.miSize = 0x8c;
				}
				else if (chartStyleId >= 25 && chartStyleId <= 32){
					_goData.dMarker.miSize = 0x104;
				}
				else{
					_goData.dMarker.miSize =  0xb4;
				}
			}
				
			// Marker fill and line both default to the style fill colour for this idx; parseSeries
			// passes true for varyColors here, parseDataPoints its own flag.
			int iDataMarkerFillColor = defaultChartStyle.getDataPointFillColor(chartStyleId, serIdx, serMaxIdx, varyColors);

			_goData.dMarker.m_goArea = new GOArea();
			if(_ctMarker != null){
				CTShapeProperties2GOArea(_ctMarker.spPr, _goData.dMarker.m_goArea, iDataMarkerFillColor, false, null);
			}
			else{
				CTShapeProperties2GOArea(null, _goData.dMarker.m_goArea, iDataMarkerFillColor, false, null);
			}
			
			int iDataMarkerLineColor = defaultChartStyle.getDataPointFillColor(chartStyleId, serIdx, serMaxIdx, varyColors);							
			_goData.dMarker.m_goLine = new GOLine(true);
			if(_ctMarker != null){
				CTShapeProperties2GOLine(_ctMarker.spPr, _goData.dMarker.m_goLine, iDataMarkerLineColor, false);
			}
			else{ 
				CTShapeProperties2GOLine(null, _goData.dMarker.m_goLine, iDataMarkerLineColor, false);
			}
			
			// A noFill in the marker spPr turns the marker fill off.
			if (_ctMarker != null && _ctMarker.spPr != null && _ctMarker.spPr.noFill != null) {
				_goData.dMarker.fillEnabled = false;
			}
			if(marker){
				_goData.marker = true;
			}
		}
		
		// A stock series with the marker flag but no marker element gets its marker rebuilt:
		// default colours, shape 3 for serIdx 2 and 4 for serIdx 3, the GODataMarker default for
		// other indexes, and the style-dependent size. The shape cycled above is discarded.
		if (_ctMarker == null && marker) {
			if (chartType == GOType.ChartType.STOCK) {
				_goData.dMarker = new GODataMarker();
				
				int iDataMarkerFillColor = defaultChartStyle.getDataPointFillColor(chartStyleId, serIdx, serMaxIdx, varyColors);
				_goData.dMarker.m_goArea = new GOArea();
				CTShapeProperties2GOArea(null, _goData.dMarker.m_goArea, iDataMarkerFillColor, false, null);
				
				int iDataMarkerLineColor = defaultChartStyle.getDataPointFillColor(chartStyleId, serIdx, serMaxIdx, varyColors);						
				_goData.dMarker.m_goLine = new GOLine(true);					
				CTShapeProperties2GOLine(null, _goData.dMarker.m_goLine, iDataMarkerLineColor, false);
				
				if (serIdx == 2) {
					_goData.dMarker.imk = 3;
				} 
				if (serIdx == 3) {
					_goData.dMarker.imk = 4;
				}
				
				if (chartStyleId <= 8){
					_goData.dMarker.miSize = 0x8c;
				}
				else if (chartStyleId >= 25 && chartStyleId <= 32){
					_goData.dMarker.miSize = 0x104;
				}
				else{
					_goData.dMarker.miSize =  0xb4;
				}
			}
		}
		return;
	}
	
	/**
	 * Builds a data list whose positions follow point idx. Gaps before a point, and slots up to
	 * the larger of serMaxIdx and totalPieColorInd after the last one, are filled with the series
	 * data itself when its area is not automatic, or else from setPieColorByInd, which yields null
	 * for non-pie charts. For a pie with an automatic series area, varyColors on, 4 points and one
	 * dPt at idx 2, slots 0, 1 and 3 are vary-colour defaults and slot 2 the parsed point.
	 */
	private Vector parseDataPoints(List<CTDPt> dPt, GOData god, boolean varyColors, GOType.ChartType chartType, int totalPieColorInd, int serIdx){
		Vector dataList = new Vector();
		int colorind = 0;
		if(dPt != null){
			for(int i = 0 ; i < dPt.size(); i++){
				if (dPt.get(i) instanceof CTDPt) {
					CTDPt dpt = dPt.get(i);
					// Each point is built with new GOData(god) from the series data, then its own
					// settings are layered on.
					GOData adata = new GOData(god);
					int ind = 0;
					// A point without idx is treated as idx 0.
					if (dpt.idx != null) {//idx is set with value
						ind = (int) dpt.idx.val ;
					}
					adata.id = ind;
					//For Exploded point
					if(dpt.explosion != null){
						adata.explosionPercent = (int)dpt.explosion.val;
						currentchart.gocPcExploded = Math.max(adata.explosionPercent, currentchart.gocPcExploded);
					}

					//parse data marker
					if(dpt.marker != null){
						parseDataMarker(dpt.marker, adata, serIdx,  varyColors, true, chartType);
					}
				
					// Point spPr converts the area over a default of Color(0), and a line element
					// takes its default colour from that line's solid fill.
					if (dpt.spPr != null) {//frame is set
						int iDataPointFillColor = 0;
						if(adata.area != null){
							Ct2Go.CTShapeProps2GOArea(dpt.spPr, null, new Color(iDataPointFillColor), adata.area, themeData, go.goColorStyle);
						}
						
						if (dpt.spPr.ln != null) {
							Color c = Ct2Go.CTSolidColorFillProperties2RGB(dpt.spPr.ln.solidFill, themeData, null, go.goColorStyle);

							int iDataPointLineColor = c.getColor();
							CTShapeProperties2GOLine(dpt.spPr, adata.line, iDataPointLineColor, false);
						}

						// Handle effect list
						if (dpt.spPr.effectLst != null) {
							CTEffectList el = dpt.spPr.effectLst;
							if (el.outerShdw != null && adata.area != null) {
								adata.area.shadowEffect = el.outerShdw;
							}
						}
					} else if (varyColors && serMaxIdx == 1 && i != 0 && (chartType == GOType.ChartType.PIE || chartType == GOType.ChartType.PIE3D)) {// varyColors						
						// For pies with varyColors and serMaxIdx 1, points after the first without
						// spPr copy an explicit solid series fill, or else get a vary colour by
						// colorind, the count of entries added so far.
						if (god != null && god.area != null && !god.area.isAuto && god.area.fls == 1) {
							adata.area = new GOArea(god.area);						
						} else {
							adata.area = new GOArea();						
							setVaryColorData(adata, colorind, totalPieColorInd, varyColors);
						}					
					}	
									
					// Padding runs until the list reaches ind; a non-automatic series area pads
					// with the series data object itself, shared by every such slot.
					while (ind > dataList.size()) {						
						if (god != null && god.area != null && !god.area.isAuto) {
							dataList.add(god);
							colorind++;
						} else {
							GOData tempdata = setPieColorByInd(colorind, varyColors, chartType, totalPieColorInd, god);
							dataList.add(tempdata);
							colorind++;
						}
					}
					dataList.add(adata);					
					colorind++;
				}
				// After the last dPt the list is topped up to the larger of serMaxIdx and
				// totalPieColorInd.
				if (i+1 == dPt.size() && colorind < Math.max(serMaxIdx, totalPieColorInd)) {//add remaining ones						
					while (colorind < Math.max(serMaxIdx, totalPieColorInd)) {
						if (god!=null && god.area != null && !god.area.isAuto) {
							dataList.add(god);
							colorind++;
						} else {
							GOData tempdata = setPieColorByInd(colorind, varyColors, chartType, totalPieColorInd, god);
							dataList.add(tempdata);
							colorind++;
						}
					}
				}
			}
		}
		return dataList;
	}
	
	/**
	 * Returns a default pie point for slot colorind, or null: types other than PIE and PIE3D, or
	 * varyColors off, give null. Otherwise it starts from a copy of goData when given, or a new
	 * GOData, and colours a fresh area by index.
	 */
	private GOData setPieColorByInd(int colorind, boolean varyColors, GOType.ChartType chartType, int totalInd, GOData goData) {
		GOData tempdata = new GOData();
		if (goData != null) {//reuse data frame setting in the series
			tempdata = new GOData(goData);	
		} else {							
			if (chartType == GOType.ChartType.PIE || chartType == GOType.ChartType.PIE3D) {
				//intialize varyColors if dpt frame is null
			} else {
				return null;
			}
		}
		if (varyColors && (chartType == GOType.ChartType.PIE || chartType == GOType.ChartType.PIE3D)) {
		    tempdata.area = new GOArea();
			setVaryColorData(tempdata, colorind, totalInd, varyColors);										
		} else {
			return null;
		}

	    return tempdata;
	}
	

	/**
	 * Reads multi-level category labels. With intlvl 1 or more, only labels with idx 0 and 1 are
	 * kept, flattened into labelArray; otherwise each level becomes an IndexedCategories map in
	 * multiLvlList. ptCount, when present, sets maxStInmultilvl.
	 */
	private void addToLabelArrayMultiLvl(CTMultiLvlStrData indata,
			GOSeries currentSeries, int intlvl) {
		if (indata == null)
			return;
		String catName;
        if(indata.ptCount!= null)
        	currentSeries.maxStInmultilvl = Long.valueOf(indata.ptCount.val).intValue();
        if (indata.lvl != null) {
        	List pt = indata.lvl;
        	int lvlcount = pt.size();
        	int maxIdx =0;
        	int index=0; int inx0=0; int inx1=0;
        	// idx 0 labels from all levels come first, in reverse level order, then idx 1 labels
        	// likewise. Levels {0:Q1, 1:Q2} and {0:North, 1:South} give North, Q1, South, Q2 and
        	// cValx 4; labelArray is sized to the kept labels only if it did not exist yet.
        	if(intlvl>=1){
        		// Collect the labels of index 0 and index 1 from every level
        		String idx0[] = new String[lvlcount];
        		String idx1[] = new String[lvlcount];
	        	for (int i = 0; i < lvlcount; i++) {
	        		Object temp = pt.get(i);
	    			if (temp != null && temp instanceof CTLvl) {
	    				CTLvl get = (CTLvl) temp;
	    				List tpt = get.pt;
	    				
	    				if(tpt!=null){
		    				for (int j = 0; j < tpt.size(); j++) {
		    					temp = tpt.get(j);
		    					if (temp != null && temp instanceof CTStrVal) {
									catName = ((CTStrVal) temp).v;
									int id = (int) ((CTStrVal) temp).idx;
									maxIdx = Math.max(maxIdx,id);
									if(id==0){
										idx0[inx0] = catName;
										inx0++;
									}else if(id==1){
										idx1[inx1] = catName;
										inx1++;
									}
								}
		    						    					
		    				}
		    				
	    				}			    				
	    			}					    			
	       		}		        	 
	        	if (currentSeries.labelArray == null) 
	        		currentSeries.labelArray = new String[inx0+inx1];
               for(int ind0=inx0-1; ind0 >= 0;ind0--){
	        	   if(idx0[ind0] != null){
	        		currentSeries.labelArray[index] = idx0[ind0];
	        	    index++;
	        	   }
	           }
	       	   for(int ind1=inx1-1; ind1 >= 0;ind1--){
	        	   if(idx1[ind1] != null){
	        	    currentSeries.labelArray[index] = idx1[ind1];
	        	    index++;
	        	   }
	           }
	       	   currentSeries.cValx = index;
	       	   return;
	       }else if(intlvl<1) 
       		   currentSeries.multiLvlList = new ArrayList();
       	
        	
        	// intlvl is reused to hold the first level's point count, flvlequal is cleared when a
        	// later level differs, and cValx grows to the largest idx plus one, so levels of 4 and
        	// 2 points with idx up to 3 give at least 4.
        	for (int i = 0; i < pt.size(); i++) {
        		Object temp = pt.get(i);
    			if (temp != null && temp instanceof CTLvl) {
    				CTLvl get = (CTLvl) temp;
    				List tpt = get.pt;
    				
    				if(tpt!=null){
	    				if(i==0)
	    					intlvl = tpt.size();
	    				else{
	    					if(intlvl != tpt.size())
	    						currentSeries.flvlequal =false;
	    				}
	    				IndexedCategories tempmap = new IndexedCategories(tpt.size());
	    				
	    				for (int j = 0; j < tpt.size(); j++) {
	    					temp = tpt.get(j);
	    					if (temp != null && temp instanceof CTStrVal) {
								Integer id = (int)((CTStrVal) temp).idx;
								catName = ((CTStrVal) temp).v;
								tempmap.put(id, catName);
								maxIdx = Math.max(maxIdx,(int) ((CTStrVal) temp).idx);
							}
	    				}	    				
	    				currentSeries.multiLvlList.add(tempmap);
    				}
    				
    			}
        			
    		}
        	
        	currentSeries.cValx = Math.max(currentSeries.cValx, maxIdx+1);
        }
		
	}
	
	/**
	 * Fills labelArray and labelArrayDouble from category points by idx. cValx first grows to the
	 * larger of ptCount and num, and both arrays are created at that size if missing. String
	 * points keep their text with a numeric value of -1; numeric points are parsed and, when
	 * formatCode is set and the value is not -1, formatted through go.cc.getCellString.
	 */
	private void addToLabelArray(List pt, GOSeries currentSeries, int num, int idseries, int ptCount) {
		if (pt == null)
			return;
		
		String catName;
		int idx;
		Object temp;
		double dval;
		int maxc=Math.max(ptCount,num);
		currentSeries.cValx = Math.max(currentSeries.cValx, maxc);

		for (int k = 0; k < pt.size(); k++) {
			temp = null;
			catName = null;
			dval = -1;
			temp = pt.get(k);
			idx = 0;
			if (temp != null && temp instanceof CTStrVal) {
				catName = ((CTStrVal) temp).v;
				idx = (int) ((CTStrVal) temp).idx;
			} else if (temp != null && temp instanceof CTNumVal) {
				catName = ((CTNumVal) temp).v;
				idx = (int) ((CTNumVal) temp).idx;

					// An unparsable number is logged and keeps the value -1.
					try {
						dval = Double.parseDouble(catName);
					} 
					catch (NumberFormatException nfe) {
						Log.logPrintf(2 ,"%s Not a number, skip\n", catName.toString());
					}
					// Numeric categories also track a range on firstXAxis: the first point of the
					// list's first series resets minimum and maximum, and axisValue is created
					// once at this series' cValx and then filled by idx across series.
					if (firstXAxis != null) {
					if (k == 0 && idseries ==0) {
						firstXAxis.maximum=dval;
						firstXAxis.minimum=dval;
					}
					if (firstXAxis.maximum < dval)
						firstXAxis.maximum = dval;
					if (firstXAxis.minimum > dval)
						firstXAxis.minimum = dval;
					if(firstXAxis.axisValue == null)
						firstXAxis.axisValue = new double[currentSeries.cValx];
					if(idx< firstXAxis.axisValue.length)
						firstXAxis.axisValue[idx] = dval;
					}
				}				
			Log.logPrintf(2,"Chart Category: %s\n", catName);
			
			if (currentSeries.labelArray == null) {
				currentSeries.labelArray = new String[currentSeries.cValx];
			}
			if (currentSeries.labelArrayDouble == null) {
				currentSeries.labelArrayDouble = new double[currentSeries.cValx];
			}
			if(idx < currentSeries.labelArray.length) {
				currentSeries.labelArrayDouble[idx] = dval;
				
				// lMin and lMax restart at the idx 0 point and then widen; the numeric array is
				// dropped below when they end equal, as with all-text categories.
				if (idx == 0){
					currentSeries.lMin = dval;
					currentSeries.lMax = dval;
				}
				if (currentSeries.lMax < dval)
					currentSeries.lMax = dval;
				if (currentSeries.lMin > dval)
					currentSeries.lMin = dval;
				
				if (dval != -1 && formatCode!=null) {
					currentSeries.labelArray[idx] = go.cc.getCellString(dval, -1, formatCode);
				} else if(catName != null){
					currentSeries.labelArray[idx] = catName;
				}
			} else {
				Log.logPrintf(1,"!!! Skipping chart label out of range\n");
			}
		}
		if(currentSeries.lMax == currentSeries.lMin)
			currentSeries.labelArrayDouble = null;
		// Slots no point filled become empty strings, so ptCount 4 with text points A, B and D at
		// 0, 1 and 3 gives A, B, empty, D.
		for(int ii=0;ii<currentSeries.labelArray.length; ii++)
			if(currentSeries.labelArray[ii]==null)
				currentSeries.labelArray[ii]="";
		
	}
	


	/**
	 * Major tick code: cross 3, in 1, out 2, any other value 0, and 2 when the element is missing.
	 */
	private int getMajorTickMark(CTTickMark theMark) {
		int returnv = 2;
		if (theMark != null) {
			if (theMark.val.value().equals("cross"))
				returnv = 3;
			else if (theMark.val.value().equals("in"))
				returnv = 1;
			else if (theMark.val.value().equals("out"))
				returnv = 2;
			else
				returnv = 0;
		}
		return returnv;
	}
	
	/**
	 * Minor tick code with the same mapping, but 0 when the element is missing.
	 */
	private int getMinorTickMark(CTTickMark theMark) {
		int returnv = 0;
		if (theMark != null) {
			if (theMark.val.value().equals("cross"))
				returnv = 3;
			else if (theMark.val.value().equals("in"))
				returnv = 1;
			else if (theMark.val.value().equals("out"))
				returnv = 2;
			else
				returnv = 0;
		}
		return returnv;
	}
	/**
	 * Time unit code: MONTHS 1, YEARS 2, and 0 for DAYS, null or any other unit.
	 */
	private int getTimeUnit(STTimeUnit stu) {
		int returnv = 0;
		if (stu != null) {
			if (stu.name().equals("DAYS"))
				returnv = 0;
			else if (stu.name().equals("MONTHS"))
				returnv = 1;
			else if (stu.name().equals("YEARS"))
				returnv = 2;
			else
				returnv = 0;
		}
		return returnv;
	}
	
	
	/**
	 * Resolves the user shapes relationship id against the part stored in convert and hands the
	 * related part, go and the theme data to a new ParseUserShapesX, which is not kept.
	 */
	private void checkParseUserShapes(CTRelId userShapes) {
		if (userShapes != null) {
			String rId = userShapes.id;
			OpcRelationshipId relId = new OpcRelationshipId(rId);
			IOpcPart userShapesPart = part.getRelatedPart(relId);
			new ParseUserShapesX(userShapesPart, go,
					contentBuf, themeData.clrMap, themeData.theme , themeData.colorMap);
		}
	}
	
	/**
	 * Returns null without display units. Otherwise isY follows wType 1, the built-in unit is kept
	 * as its enum ordinal, and a display units label sets fbiuLabel plus an optional manual
	 * position and text from getCTTx.
	 */
	private GOAxisBuildInUnit setBuiltInUnit(CTValAx aval, int wtype) {
		if (aval.dispUnits != null) {
			GOAxisBuildInUnit gobiu = new GOAxisBuildInUnit();
			if(wtype==1)
				gobiu.isY = true;
			if (aval.dispUnits.builtInUnit != null) {
				STBuiltInUnit biu = aval.dispUnits.builtInUnit.val;
				gobiu.biuID = biu.ordinal();
			}
			if (aval.dispUnits.dispUnitsLbl != null) {
				gobiu.fbiuLabel = true;
				if (aval.dispUnits.dispUnitsLbl.layout != null
						&& aval.dispUnits.dispUnitsLbl.layout.manualLayout != null) {
					CTManualLayout ctm = aval.dispUnits.dispUnitsLbl.layout.manualLayout;
					gobiu.biuPos = setPos(ctm, 0.0, 0.0, 0, 0, 0);
				}
				if (aval.dispUnits.dispUnitsLbl.tx != null)
					gobiu.biuLabel = getCTTx(aval.dispUnits.dispUnitsLbl.tx);
			}
			return gobiu;
		} else
			return null;
	}

	/**
	 * Flattens rich text into one string and one set of text properties. A newline goes between
	 * paragraphs once some text exists, and a paragraph with no run list adds one. A line break is
	 * appended only when its paragraph has more than one run, so a paragraph holding just a break
	 * adds nothing.
	 */
	private GOText getCTTx(CTTx tx) {
		GOText gotext = new GOText();
		if (tx != null && tx.rich != null && tx.rich.p != null
				&& tx.rich.p.size() > 0) {
			for (int i = 0; i < tx.rich.p.size(); i++) {
				CTTextParagraph textp = tx.rich.p.get(i);
				if (textp.pPr != null) 
					gotext.textProps = setCTText(textp.pPr.defRPr, gotext.textProps, 0, true, false);
				if(i > 0 && gotext.textString.length() > 0)
					gotext.textString += "\n";
				if (textp.egTextRun != null && textp.egTextRun.size() > 0) {
					CTRegularTextRun previousText = null;
					for (int ii = 0; ii < textp.egTextRun.size(); ii++) {
						CTRegularTextRun r=null;
						String lineBrk = null;
						if (textp.egTextRun.get(ii) instanceof CTRegularTextRun) {
							r = (CTRegularTextRun) textp.egTextRun.get(ii);
						}else if (textp.egTextRun.get(ii) instanceof CTTextLineBreak) {
							// line breaks are kept as vertical tab characters
							char[] c = new char[1];
							c[0] = 0x0B;
				            lineBrk = String.valueOf(c);
				        }
						if(textp.egTextRun.size() >1) {
							if(r==null)
								gotext.textString += lineBrk;
							else
								gotext.textString += r.t;
						}else if(r!=null)
							gotext.textString += r.t;
						// Run properties layer over the paragraph defaults, and a line break
						// reapplies the previous run's properties.
						if (r != null) {
							if (textp.pPr != null && r.rPr != null)
								gotext.textProps = setCTText(r.rPr, gotext.textProps, 0, false, false);
							else if (textp.pPr == null && r.rPr != null)
								gotext.textProps = setCTText(r.rPr, gotext.textProps, 0, true, false);
						} else if(previousText != null)
							gotext.textProps = setCTText(previousText.rPr, gotext.textProps, 0, false, false);
						previousText = r;
					}
				} else if(textp.egTextRun == null)
					gotext.textString += "\n";
			}
		}
		return gotext;

	}
	
	/**
	 * Colours a default point: id k, fill disabled with fill style 1, and all four colour fields
	 * from the style by k against count. For k 2 of 5 values the lookup is
	 * getDataPointFillColor(chartStyleId, 2, 5, varyColors).
	 */
	private void setVaryColorData(GOData aData, int k, int count, boolean varyColors) {
        aData.id = k;
        aData.area.fillEnabled = false;
        aData.area.fls = 1;
        aData.area.icvF = aData.area.rgbF = aData.area.icvB = aData.area.rgbB = 
                defaultChartStyle.getDataPointFillColor(chartStyleId, k, count, varyColors);
	}
}
