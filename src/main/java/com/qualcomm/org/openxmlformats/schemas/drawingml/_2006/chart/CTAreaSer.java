/*
 * Assembles one area chart series from its child handlers. attachChild matches twelve namespace-1
 * ordinals to fields, and everything else goes to the base handler. Data points, error bars and
 * trendlines can repeat, so they collect in lazily created lists in arrival order. Category data,
 * values, series text, index, order, labels, picture options, shape properties and extensions keep
 * only the last matching child.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTAreaSer extends ElementHandlerDefault {

  public CTAxDataSource cat;

  public CTDLbls dLbls;

  /**
   * Null until the first data point child arrives, then appended in document order.
   */
  public List<CTDPt> dPt;

  public List<CTErrBars> errBars;

  public CTExtensionList extLst;

  /**
   * idx and order share the CTUnsignedInt type; only the ordinal (1442 or 1839) decides which
   * field a child lands in.
   */
  public CTUnsignedInt idx;

  public CTUnsignedInt order;

  public CTPictureOptions pictureOptions;

  /**
   * Shape properties come from the drawing main package, not the chart package.
   */
  public CTShapeProperties spPr;

  public List<CTTrendline> trendline;

  public CTSerTx tx;

  public CTNumDataSource val;


  public CTAreaSer(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }


  public void setCat(CTAxDataSource val) {
    cat = val;
  }

  public void setDLbls(CTDLbls val) {
    dLbls = val;
  }

  public void setDPt(CTDPt val) {
    if (dPt == null) {
      dPt = new ArrayList<CTDPt>();
    }
    dPt.add(val);
  }

  public void setErrBars(CTErrBars val) {
    if (errBars == null) {
      errBars = new ArrayList<CTErrBars>();
    }
    errBars.add(val);
  }

  public void setExtLst(CTExtensionList val) {
    extLst = val;
  }


  public void setIdx(CTUnsignedInt val) {
    idx = val;
  }

  public void setOrder(CTUnsignedInt val) {
    order = val;
  }

  public void setPictureOptions(CTPictureOptions val) {
    pictureOptions = val;
  }

  public void setSpPr(CTShapeProperties val) {
    spPr = val;
  }

  public void setTrendline(CTTrendline val) {
    if (trendline == null) {
      trendline = new ArrayList<CTTrendline>();
    }
    trendline.add(val);
  }

  public void setTx(CTSerTx val) {
    tx = val;
  }

  /**
   * The parameter name shadows the field, hence the explicit this.
   */
  public void setVal(CTNumDataSource val) {
    this.val = val;
  }

  @Override
  public void attachChild(IElementHandler ehIn) {
    // Each cast assumes the handler created for the ordinal has the expected type; otherwise a
    // ClassCastException is thrown.
    ElementHandlerDefault eh = (ElementHandlerDefault) ehIn;
    switch (eh.namespaceId) {
    case 1: {
      // cases are ElementNames ordinals
      switch (eh.elementId.ordinal()) {
      case 672: {
        setCat((CTAxDataSource) eh);
        return;
      }
      case 907: {
        setDLbls((CTDLbls) eh);
        return;
      }
      case 909: {
        setDPt((CTDPt) eh);
        return;
      }
      case 1158: {
        setErrBars((CTErrBars) eh);
        return;
      }
      case 1170: {
        setExtLst((CTExtensionList) eh);
        return;
      }
      // Ordinals 1442 and 1839 both cast to CTUnsignedInt, so swapping these cases would silently
      // swap idx and order.
      case 1442: {
        setIdx((CTUnsignedInt) eh);
        return;
      }
      case 1839: {
        setOrder((CTUnsignedInt) eh);
        return;
      }
      case 1918: {
        setPictureOptions((CTPictureOptions) eh);
        return;
      }
      case 2368: {
        setSpPr((CTShapeProperties) eh);
        return;
      }
      case 2670: {
        setTrendline((CTTrendline) eh);
        return;
      }
      case 2683: {
        setTx((CTSerTx) eh);
        return;
      }
      case 2751: {
        setVal((CTNumDataSource) eh);
        return;
      }
      // Unmatched ordinals fall through the outer default into super.attachChild.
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
