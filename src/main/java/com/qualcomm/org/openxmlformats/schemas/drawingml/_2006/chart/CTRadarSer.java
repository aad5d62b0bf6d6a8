/*
 * Gathers the children of one radar series element as their parsed handlers. attachChild sends
 * each namespace-1 child to a setter by its element ordinal. Data points are appended to a lazily
 * created list. Every other child fills a single field, and a repeat overwrites it. Handlers for
 * these children come from the inherited createChild. Children in another namespace, or with an
 * ordinal that has no case, go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTRadarSer extends ElementHandlerDefault {
 
 
  public CTAxDataSource cat;
  public CTDLbls dLbls;
  /**
   * Null until the first data point arrives. After that it holds every data point in arrival
   * order.
   */
  public List<CTDPt> dPt;
  public CTExtensionList extLst;
  /**
   * idx and order share the type CTUnsignedInt and differ only by ordinal, 1442 against 1839.
   * Swapping those two case labels would swap the fields without any error.
   */
  public CTUnsignedInt idx;
  public CTMarker marker;
  public CTUnsignedInt order;
  public CTShapeProperties spPr;
  public CTSerTx tx;
  public CTNumDataSource val;

 
  public CTRadarSer(int ns, ElementNames en) {
    super(ns, en);
  }
 
  public void setCat(CTAxDataSource _cat) {
    cat = _cat;
  }

  public void setDLbls(CTDLbls _dLbls) {
    dLbls = _dLbls;
  }

  /**
   * Appends rather than replaces: three data point children leave dPt with three entries.
   */
  public void setDPt(CTDPt _dPt) {
    if (dPt == null) {
      dPt = new ArrayList<CTDPt>();
    }

    dPt.add(_dPt);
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

  public void setSpPr(CTShapeProperties _spPr) {
    spPr = _spPr;
  }

  public void setTx(CTSerTx _tx) {
    tx = _tx;
  }

  public void setVal(CTNumDataSource _val) {
    val = _val;
  }


  @Override
  public void attachChild(IElementHandler child) {
    // A child from another namespace skips the inner switch. A namespace-1 child whose ordinal has
    // no case leaves it through the break. Both end at super.attachChild.
    switch (((ElementHandlerDefault) child).namespaceId) {
      case 1:
        // element ids are matched by their ElementNames ordinal
        switch (((ElementHandlerDefault) child).elementId.ordinal()) {
          case 672:
            setCat((CTAxDataSource) child);
            return;
          case 907:
            setDLbls((CTDLbls) child);
            return;
          case 909:
            setDPt((CTDPt) child);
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
          case 2368:
            setSpPr((CTShapeProperties) child);
            return;
          case 2683:
            setTx((CTSerTx) child);
            return;
          case 2751:
            setVal((CTNumDataSource) child);
            return;
        }
        break;
    }

    super.attachChild(child);
  }

}
