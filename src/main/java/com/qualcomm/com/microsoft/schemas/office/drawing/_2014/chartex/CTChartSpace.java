/*
 * Holds the parts of a chart space element. attachChild stores the chart, its data, a colour
 * mapping override, print settings, shape and text properties and an extension list as the
 * finished child handlers from namespace id 69 arrive. Each field keeps the latest child of its
 * kind. Children from another namespace or with other names go to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMapping;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTChartSpace extends ElementHandlerDefault
{
	//elements

  public CTChart chart;
  public CTChartData chartData;
  /**
   * clrMapOvr, spPr and txPr are types from the drawingml main package, yet they are still matched
   * only when the child carries namespace id 69.
   */
  public CTColorMapping clrMapOvr;
  public CTExtensionList extLst;
  public CTPrintSettings printSettings;
  public CTShapeProperties spPr;
  public CTTextBody txPr;

  public CTChartSpace(int aNSId, ElementNames aId)
  {
 	  super(aNSId, aId);
  }

  public void setChart(CTChart val)
  {
    chart = val;
  }

  public void setChartData(CTChartData val)
  {
    chartData = val;
  }

  public void setClrMapOvr(CTColorMapping val)
  {
    clrMapOvr = val;
  }

  public void setExtLst(CTExtensionList val)
  {
    extLst = val;
  }

  public void setPrintSettings(CTPrintSettings val)
  {
    printSettings = val;
  }

  public void setSpPr(CTShapeProperties val)
  {
    spPr = val;
  }

  public void setTxPr(CTTextBody val)
  {
    txPr = val;
  }

  @Override
  public void attachChild(IElementHandler aChild)
  {
	  if( ((ElementHandlerDefault)aChild).namespaceId == 69)
    {
      switch(((ElementHandlerDefault)aChild).elementId.ordinal())
      {
        case ElementNames.ID_chart:
          // chart is the CTChart handler that in turn holds the title, plot area and legend, so
          // the chart content is reached through this field.
          setChart((CTChart)aChild);
          return;
        case ElementNames.ID_chartData:
          setChartData((CTChartData)aChild);
          return;
        case ElementNames.ID_clrMapOvr:
          setClrMapOvr((CTColorMapping)aChild);
          return;
        case ElementNames.ID_extLst:
          setExtLst((CTExtensionList)aChild);
          return;
        case ElementNames.ID_printSettings:
          setPrintSettings((CTPrintSettings)aChild);
          return;
        case ElementNames.ID_spPr:
          setSpPr((CTShapeProperties)aChild);
          return;
        case ElementNames.ID_txPr:
          setTxPr((CTTextBody)aChild);
          return;
      }
    }

	  super.attachChild(aChild);
  }


}
