/*
 * Gathers the children of one scatter series element as their parsed handlers. attachChild sends
 * each namespace-1 child to a setter by its element ordinal. Data points, error bars and
 * trendlines are appended to lists, each created on first use. Every other child fills a single
 * field, and a repeat overwrites it. Handlers for these children come from the inherited
 * createChild. Any other namespace or ordinal goes to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTScatterSer extends ElementHandlerDefault {
 
 
  public CTDLbls dLbls;
  /**
   * dPt, errBars and trendline each stay null until their first child. After that they grow in
   * arrival order.
   */
  public List<CTDPt> dPt;
  public List<CTErrBars> errBars;
  public CTExtensionList extLst;
  /**
   * idx and order share the type CTUnsignedInt and are told apart only by ordinal, 1442 against
   * 1839.
   */
  public CTUnsignedInt idx;
  public CTMarker marker;
  public CTUnsignedInt order;
  public CTBoolean smooth;
  public CTShapeProperties spPr;
  public List<CTTrendline> trendline;
  public CTSerTx tx;
  /**
   * The x values take an axis data source and the y values a numeric one. Their ordinals are 2841
   * and 2849.
   */
  public CTAxDataSource xVal;
  public CTNumDataSource yVal;

 
  public CTScatterSer(int ns, ElementNames en) {
    super(ns, en);
  }
 
  public void setDLbls(CTDLbls _dLbls) {
    dLbls = _dLbls;
  }

  public void setDPt(CTDPt _dPt) {
    if (dPt == null) {
      dPt = new ArrayList<CTDPt>();
    }

    dPt.add(_dPt);
  }

  /**
   * Appends: two error bar children, for example, leave errBars with two entries, the first one
   * seen at index 0.
   */
  public void setErrBars(CTErrBars _errBars) {
    if (errBars == null) {
      errBars = new ArrayList<CTErrBars>();
    }

    errBars.add(_errBars);
  }

  public void setExtLst(CTExtensionList _extLst) {
    extLst = _extLst;
  }

  public void setIdx(CTUnsignedInt _idx) {
    idx = _idx;
  }

  public void setMarker(CTMarker _marker) {
    marker = _marker;
  }

  public void setOrder(CTUnsignedInt _order) {
    order = _order;
  }

  public void setSmooth(CTBoolean _smooth) {
    smooth = _smooth;
  }

  public void setSpPr(CTShapeProperties _spPr) {
    spPr = _spPr;
  }

  /**
   * Appends in the same way as setDPt and setErrBars, so several trendlines on one series are all
   * kept.
   */
  public void setTrendline(CTTrendline _trendline) {
    if (trendline == null) {
      trendline = new ArrayList<CTTrendline>();
    }

    trendline.add(_trendline);
  }

  public void setTx(CTSerTx _tx) {
    tx = _tx;
  }

  public void setXVal(CTAxDataSource _xVal) {
    xVal = _xVal;
  }

  public void setYVal(CTNumDataSource _yVal) {
    yVal = _yVal;
  }


  @Override
  public void attachChild(IElementHandler child) {
    // A child in another namespace, or a namespace-1 child whose ordinal has no case, reaches
    // super.attachChild below.
    switch (((ElementHandlerDefault) child).namespaceId) {
      case 1:
        // element ids are matched by their ElementNames ordinal
        switch (((ElementHandlerDefault) child).elementId.ordinal()) {
          case 907:
            setDLbls((CTDLbls) child);
            return;
          case 909:
            setDPt((CTDPt) child);
            return;
          case 1158:
            setErrBars((CTErrBars) child);
            return;
          case 1170:
            setExtLst((CTExtensionList) child);
            return;
          case 1442:
            setIdx((CTUnsignedInt) child);
            return;
          case 1650:
            setMarker((CTMarker) child);
            return;
          case 1839:
            setOrder((CTUnsignedInt) child);
            return;
          case 2343:
            setSmooth((CTBoolean) child);
            return;
          case 2368:
            setSpPr((CTShapeProperties) child);
            return;
          case 2670:
            setTrendline((CTTrendline) child);
            return;
          case 2683:
            setTx((CTSerTx) child);
            return;
          case 2841:
            setXVal((CTAxDataSource) child);
            return;
          case 2849:
            setYVal((CTNumDataSource) child);
            return;
        }
        break;
    }

    super.attachChild(child);
  }

}
