/*
 * Collects the children of a radar chart element during parsing. createChild builds a CTRadarSer
 * for a namespace-1 child with ordinal 2227 and leaves every other child to the base class.
 * attachChild then sorts each finished child into a field using the same namespace and ordinal
 * test. Axis ids and series build up in lists in document order. The other children are
 * single-valued, so a repeat replaces the earlier one.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTRadarChart extends ElementHandlerDefault {
 
 
  /**
   * Created lazily by setAxId, so the field is null, not an empty list, when no axis id child was
   * seen.
   */
  public List<CTUnsignedInt> axId;
  public CTDLbls dLbls;
  public CTExtensionList extLst;
  public CTRadarStyle radarStyle;
  public List<CTRadarSer> ser;
  public CTBoolean varyColors;

 
  public CTRadarChart(int ns, ElementNames en) {
    super(ns, en);
  }
 
  /**
   * Appends despite its name: two axis id children give a list of size two, in the order they
   * arrived.
   */
  public void setAxId(CTUnsignedInt _axId) {
    if (axId == null) {
      axId = new ArrayList<CTUnsignedInt>();
    }

    axId.add(_axId);
  }

  public void setDLbls(CTDLbls _dLbls) {
    dLbls = _dLbls;
  }

  public void setExtLst(CTExtensionList _extLst) {
    extLst = _extLst;
  }

  public void setRadarStyle(CTRadarStyle _radarStyle) {
    radarStyle = _radarStyle;
  }

  public void setSer(CTRadarSer _ser) {
    if (ser == null) {
      ser = new ArrayList<CTRadarSer>();
    }

    ser.add(_ser);
  }

  public void setVaryColors(CTBoolean _varyColors) {
    varyColors = _varyColors;
  }


  @Override
  public void attachChild(IElementHandler child) {
    // Ordinal 2227 here matches the case in createChild, so a series handler built there is
    // appended to ser when it is attached.
    switch (((ElementHandlerDefault) child).namespaceId) {
      case 1:
        // element ids are matched by their ElementNames ordinal
        switch (((ElementHandlerDefault) child).elementId.ordinal()) {
          case 482:
            setAxId((CTUnsignedInt) child);
            return;
          case 907:
            setDLbls((CTDLbls) child);
            return;
          case 1170:
            setExtLst((CTExtensionList) child);
            return;
          case 2059:
            setRadarStyle((CTRadarStyle) child);
            return;
          case 2227:
            setSer((CTRadarSer) child);
            return;
          case 2763:
            setVaryColors((CTBoolean) child);
            return;
        }
        break;
    }

    super.attachChild(child);
  }


  @Override
  public IElementHandler createChild(int ns, ElementNames en) {
    // Only a series child gets a handler built here. Any other child, including those that
    // attachChild casts to CTDLbls or CTRadarStyle, comes from the base class.
    switch (ns) {
      case 1:
        switch (en.ordinal()) {
          case 2227:
            // ser
            {
              return (CTRadarSer) new CTRadarSer(ns, en);
            }
        }
        break;
    }

    return super.createChild(ns, en);
  }
  
}
