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

/**
 * Chart parser for OOXML chart parts: reads the chart space element, its
 * style and colour parts, and the up/down bar settings.
 */
public class ParseChartX extends ParseChart
{   
  private String formatCode;
  private String tickLblPos;
  private GOAxis firstXAxis; 
  private GOAxis firstYAxis; 
  private int rotation;
  private int rotationVal;
  private static final int OVERLAP_100 = -100;
  private static final int OVERLAP_0 = 0;
  
  private int chartStyleId; // explicit or implicit chart style ID

  private boolean fillApplied;

  private boolean firstChart;

  private int serMaxIdx;

  private int serCount;
  
  private boolean _is3DChart;

  public final int     m_iAxisNMajorGridLineColor = 0x868686;
  
  public int     m_iMinorGridLineColor = 0xB7B7B7;
  
  

  ParseChartX()
  {
    firstChart = true;
    serMaxIdx = 0;
    serCount = 0;
    _is3DChart = false;

  }
  
  @Override
  public void convert(IOpcPart part)
  {
    this.part = part;
    SAXContentHandler saxHandler = new SAXContentHandler();
    saxHandler.enableUnsupportedIgnore();

    // Handlers are keyed by element ID: 713 is the chart space, 715 the chart style and 780 the
    // colour style. The 715, 780 and second 713 listeners are registered only in 2016 mode.
    saxHandler.setListenerEndElement(this, 1, ElementNames.fromInt(713));

    if (ApplicationInfo.is2016())
    {
      saxHandler.setListenerEndElement(this, 45, ElementNames.fromInt(715)); 
      saxHandler.setListenerEndElement(this, 45, ElementNames.fromInt(780)); 
      saxHandler.setListenerEndElement(this, 69, ElementNames.fromInt(713)); 
    	
      // The colour style and chart style parts are parsed before the chart part, so their handlers
      // fill go before the chart space handler runs.
      IOpcPart colorStyleOpcPart = part.getRelatedPart("http://schemas.microsoft.com/office/2011/relationships/chartColorStyle");
      saxHandler.parse(colorStyleOpcPart);
    	
      IOpcPart chartStyleOpcPart = part.getRelatedPart("http://schemas.microsoft.com/office/2011/relationships/chartStyle");
      saxHandler.parse(chartStyleOpcPart);
    }

    saxHandler.parse(part);
  }

  @Override
  public void startElement(SAXContentHandler sch)
  {
  }

  @Override
  public void endElement(SAXContentHandler sch)
  {
    SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);

    switch (ehTracker.elementId.ordinal())
    {
      case 713:
      {
        go.xlsx = true;
        if (currentchart.gocSeriesVector == null)
          currentchart.gocSeriesVector = new Vector<>();

        boolean roundedCorners = false;
        CTChartSpace eh = (CTChartSpace) ehTracker.elementHandler;
        
        // Only the first entry of oel is checked, and only when it is a CTStyle.
        if(eh.oel != null)
        {
          IElementHandler get = eh.oel.get(0);  
          
         
          if(get instanceof CTStyle)
          {
            CTStyle getChartStyle = (CTStyle)get;
            
            chartStyleId = getChartStyle.val;
        
            // IDs above 100 are shifted down by 100, so 102 becomes 2 and 148 becomes 48.
            if(chartStyleId > 100)
              chartStyleId = chartStyleId - 100;
          }
        }
   
        if (eh.roundedCorners != null)
          roundedCorners = eh.roundedCorners.val;
        
        // An explicit style element overrides any ID taken from the first extension element; the
        // default of 2 applies only when neither is present.
        if(eh.style != null)
          chartStyleId = eh.style.val;
        else if(eh.oel == null)
          chartStyleId = 2;
        
        // The default style helper is rebuilt for every chart space from the current theme, colour
        // map and scheme override, so it has to exist before formatChartArea and parseUpDownBars
        // use it.
        defaultChartStyle = new ParseDefaultChartStylesX(themeData.theme, themeData.clrMap, themeData.clrSchemeOverride);
        
        formatChartArea(chartStyleId, eh.spPr, go.chartFrame, roundedCorners);
        
        if (eh.txPr != null && eh.txPr.p != null)
        {
          // Only the first text paragraph supplies the default chart font; any further paragraphs
          // are ignored.
          CTTextParagraph p = eh.txPr.p.get(0);
          defaultChartFont = setCTText(p.pPr.defRPr, null, 0, true, true);
        }
               
        // Pivot chart data is attached only when a parsed sheet is present, since the pivot table
        // list comes from that sheet.
        if(parsedSheet!= null)
          currentchart.pivotChart = new GOPivotChart(eh.extLst, eh.pivotSource, parsedSheet.getPivotTableList());

        checkParseChart(eh.chart);
        
        checkParseUserShapes(eh.userShapes);
        
        break;
      }
      
      case 715:
      {
        if (ApplicationInfo.is2016())
        {
          CTChartStyle eh = (CTChartStyle) ehTracker.elementHandler;
  
          // A chart style with no id still goes through parseChartStyle, but it neither creates
          // goChartStyle nor updates the chart's style ID.
          if (eh.id != null)
          {
          	if (go.goChartStyle == null)
          		go.goChartStyle = new GODefaultStyle();
          }
  
          ParseChartStyle chartStyleParser = new ParseChartStyle(themeData);
          chartStyleParser.go = go;
          chartStyleParser.parseChartStyle(eh);
          
          if(eh.id != null)
        	  currentchart.iChartStyleId = eh.id.intValue();
        }
        break;
      }
      
      case 780:
      { 
        if (ApplicationInfo.is2016())
        {
          CTColorStyle eh = (CTColorStyle) ehTracker.elementHandler;
  
          parseColorStyle(eh, go);
        }
        break;
      }
      
      default:
        Log.logPrintf(2, "ParseDrawingsX: Unknown Element\n");
        break;
    }
  }

  /**
   * A string reference with a cache takes priority over the literal v. Cached points are joined
   * with single spaces, so "Q1" and "Sales" give "Q1 Sales". The result is an empty string when tx
   * is null or the cache holds no points.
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
            if (str.length() > 0)
            {
              str.append(' ');
            }
            // A null v in a cached point is appended as the text "null".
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
   * A null ctudb leaves goChart unchanged, including the analysis flag and the gap width.
   */
  public void parseUpDownBars(int chartStyle, CTUpDownBars ctudb, GOChart goChart)
  {
    if (ctudb == null)
      return;

    int iUpColor;
    int iDownColor;
    
    // flag: chart has up/down bars
    goChart.fAnalysis |= 4;
    
    // Up and down bars are filled independently, and each side gets an area and an outline only
    // when that side is present.
    if (ctudb.upBars != null)
    {
      // Fill and line defaults use the chartStyleId field set while the chart space was parsed;
      // the chartStyle argument is never read here.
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

    // An explicit gapWidth replaces the 150 default; 0, for example, gives touching bars.
    if (ctudb.gapWidth != null)
      goChart.gocPcGapWidth = ctudb.gapWidth.val;
    
  }
}
