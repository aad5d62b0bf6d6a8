/*
 * Collects the children of a scatter chart element during parsing. createChild builds a
 * CTScatterSer for a namespace-1 child with ordinal 2227 and leaves every other child to the base
 * class. attachChild sorts each finished child into a field using the same namespace and ordinal
 * test. Axis ids and series build up in lists in document order. Style, labels, extensions and
 * varyColors are single-valued, so a repeat replaces the earlier one.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTScatterChart extends ElementHandlerDefault {
 
 
  /**
   * Created lazily by setAxId, so the field is null, not an empty list, when no axis id child was
   * seen.
   */
  public List<CTUnsignedInt> axId;
  public CTDLbls dLbls;
  public CTExtensionList extLst;
  public CTScatterStyle scatterStyle;
  public List<CTScatterSer> ser;
  public CTBoolean varyColors;

 
  public CTScatterChart(int ns, ElementNames en) {
    super(ns, en);
  }
 
  /**
   * Appends despite its name: two axis id children give a list of size two, in arrival order.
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

  public void setScatterStyle(CTScatterStyle _scatterStyle) {
    scatterStyle = _scatterStyle;
  }

  /**
   * Each series is appended, so ser keeps all series in document order. It stays null if there are
   * none.
   */
  public void setSer(CTScatterSer _ser) {
    if (ser == null) {
      ser = new ArrayList<CTScatterSer>();
    }

    ser.add(_ser);
  }

  public void setVaryColors(CTBoolean _varyColors) {
    varyColors = _varyColors;
  }


  @Override
  public void attachChild(IElementHandler child) {
    // Ordinal 2227 matches the case in createChild, so a series handler built there ends up in
    // ser.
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
          case 2193:
            setScatterStyle((CTScatterStyle) child);
            return;
          case 2227:
            setSer((CTScatterSer) child);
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
    // Only a series child gets a handler built here. Other children, such as the one cast to
    // CTScatterStyle for ordinal 2193, come from the base class.
    switch (ns) {
      case 1:
        switch (en.ordinal()) {
          case 2227:
            // ser
            {
              return (CTScatterSer) new CTScatterSer(ns, en);
            }
        }
        break;
    }

    return super.createChild(ns, en);
  }
  
}
