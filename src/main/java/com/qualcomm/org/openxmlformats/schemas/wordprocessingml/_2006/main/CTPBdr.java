/*
 * Stores up to six CTBorder children of one element, each in its own field, as attachChild
 * receives them during a SAX parse. There is no createChild override, so the base class builds
 * every child and this class only routes finished children by namespace id and ElementNames
 * ordinal.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTPBdr extends ElementHandlerDefault {
  public CTBorder top;
  public CTBorder left;
  public CTBorder bottom;
  public CTBorder right;
  public CTBorder between;
  public CTBorder bar;

  public CTPBdr(int namespaceID, ElementNames elementId) {
    super(namespaceID, elementId);
  }

  public void setBar(CTBorder val) {
    this.bar = val;
  }

  public void setBetween(CTBorder val) {
    this.between = val;
  }

  public void setBottom(CTBorder val) {
    this.bottom = val;
  }

  public void setLeft(CTBorder val) {
    this.left = val;
  }

  public void setRight(CTBorder val) {
    this.right = val;
  }

  public void setTop(CTBorder val) {
    this.top = val;
  }

  @Override
  public void attachChild(IElementHandler child) {
    if (((ElementHandlerDefault) child).namespaceId == 35) {
      // cases are ElementNames ordinals
      switch (((ElementHandlerDefault) child).elementId.ordinal()) {
        // Each ordinal maps to exactly one field, and a repeated child with the same ordinal
        // overwrites the earlier value.
        case 504:
          setBar((CTBorder) child);
          return;
        case 523:
          setBetween((CTBorder) child);
          return;
        case 592:
          setBottom((CTBorder) child);
          return;
        case 1533:
          setLeft((CTBorder) child);
          return;
        case 2121:
          setRight((CTBorder) child);
          return;
        case 2652:
          setTop((CTBorder) child);
          return;
      }
    }
    // Anything else, including children whose namespace id is not 35, goes to the base
    // attachChild.
    super.attachChild(child);
  }
}
