/*
 * Gathers the parsed children of a 2D area chart element. attachChild receives each completed
 * child handler and switches on its namespace id and then its ElementNames ordinal. It stores the
 * child through the matching setter. Anything unmatched goes to the base handler, including a
 * gap-depth element with ordinal 1318. axId and ser accumulate in lists; every other field holds
 * only the latest matching child.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTAreaChart extends ElementHandlerDefault {

  public List<CTUnsignedInt> axId;

  public CTDLbls dLbls;

  public CTChartLines dropLines;

  public CTExtensionList extLst;

  public CTGrouping grouping;

  /**
   * Created lazily by setSer, so it is null, not empty, when no series child was attached.
   */
  public List<CTAreaSer> ser;

  public CTBoolean varyColors;

  public CTAreaChart(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }


  public void setAxId(CTUnsignedInt val) {
    if (axId == null) {
      axId = new ArrayList<CTUnsignedInt>();
    }
    axId.add(val);
  }

  public void setDLbls(CTDLbls val) {
    dLbls = val;
  }

  public void setDropLines(CTChartLines val) {
    dropLines = val;
  }

  public void setExtLst(CTExtensionList val) {
    extLst = val;
  }

  public void setGrouping(CTGrouping val) {
    grouping = val;
  }

  public void setSer(CTAreaSer val) {
    if (ser == null) {
      ser = new ArrayList<CTAreaSer>();
    }
    ser.add(val);
  }

  public void setVaryColors(CTBoolean val) {
    varyColors = val;
  }

  @Override
  public void attachChild(IElementHandler ehIn) {
    // The per-ordinal casts below throw ClassCastException if the created handler is not the
    // expected type.
    ElementHandlerDefault eh = (ElementHandlerDefault) ehIn;
    switch (eh.namespaceId) {
    case 1: {
      // cases are ElementNames ordinals
      switch (eh.elementId.ordinal()) {
      case 482: {
        setAxId((CTUnsignedInt) eh);
        return;
      }
      case 907: {
        setDLbls((CTDLbls) eh);
        return;
      }
      case 1091: {
        setDropLines((CTChartLines) eh);
        return;
      }
      case 1170: {
        setExtLst((CTExtensionList) eh);
        return;
      }
      case 1354: {
        setGrouping((CTGrouping) eh);
        return;
      }
      case 2227: {
        setSer((CTAreaSer) eh);
        return;
      }
      case 2763: {
        setVaryColors((CTBoolean) eh);
        return;
      }
      // An unmatched ordinal breaks out of the inner switch and falls into the outer default, so
      // it ends in super.attachChild.
      default: {
        break;
      }
      }
    }
    default: {
      break;
    }
    }
    super.attachChild(ehIn);
  }


}
