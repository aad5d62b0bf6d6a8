/*
 * Builds the in-memory form of a math element that has one properties child and any number of
 * argument children. attachChild sends the properties handler to dPr and appends each argument to
 * the list e in the order the parser attaches them. Children from namespaces other than id 16, or
 * with other ordinals, go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTD extends ElementHandlerDefault{

  public CTD (int uri, ElementNames ln) {
    super(uri, ln);
  }

  public CTDPr dPr;
  /**
   * Null until the first argument attaches, so callers must treat null as zero arguments.
   */
  public List<CTOMathArg> e = null;

  public void setDPr(CTDPr val) {
    this.dPr = val;
  }

  public void setE(CTOMathArg val) {
    // The list is created lazily, so an element with no argument children leaves e null rather
    // than empty.
    if (e == null) {
      e = new ArrayList<CTOMathArg>();
    }
    e.add(val);
  }

  public void attachChild(IElementHandler child) {
    if (((ElementHandlerDefault) child).namespaceId == 16) {
      switch (((ElementHandlerDefault) child).elementId.ordinal()) {

      case 908:
        setDPr((CTDPr) child);
        break;
      case 1104:
        setE((CTOMathArg) child);
        break;

      default:
        super.attachChild(child);
      }
    } else {
      super.attachChild(child);
    }
  }
}
