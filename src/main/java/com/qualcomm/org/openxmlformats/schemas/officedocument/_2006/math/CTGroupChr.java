/*
 * Assembles a math element with one argument and one properties child. The parser returns finished
 * child handlers to attachChild, which keeps the argument in e and the properties in groupChrPr
 * when they carry namespace id 16 and the expected ordinal. All other children reach the base
 * class.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTGroupChr extends ElementHandlerDefault{

  public CTGroupChr (int uri, ElementNames ln) {
    super(uri, ln);
  }

  /**
   * Single slot: a later child with ordinal 1104 overwrites an earlier one.
   */
  public CTOMathArg e;
  public CTGroupChrPr groupChrPr;

  public void setE(CTOMathArg val) {
    this.e = val;
  }

  public void setGroupChrPr(CTGroupChrPr val) {
    this.groupChrPr = val;
  }

  public void attachChild(IElementHandler child) {
    if (((ElementHandlerDefault) child).namespaceId == 16) {
      switch (((ElementHandlerDefault) child).elementId.ordinal()) {

      case 1104:
        setE((CTOMathArg) child);
        break;
      case 1348:
        setGroupChrPr((CTGroupChrPr) child);
        break;

      default:
        super.attachChild(child);
      }
    } else {
      super.attachChild(child);
    }
  }
}
