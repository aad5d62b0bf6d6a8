/*
 * Keeps the five boolean child elements of a protection element as CTBoolean handlers rather than
 * as unpacked values. During parsing, attachChild routes each finished child in namespace 1 to a
 * field by the child's element ordinal. Every other child goes to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTProtection extends ElementHandlerDefault {
 
 
  /**
   * Each field stays null until a matching child is attached. A repeated child overwrites the
   * earlier one, so the last occurrence wins.
   */
  public CTBoolean chartObject;
  public CTBoolean data;
  public CTBoolean formatting;
  public CTBoolean selection;
  public CTBoolean userInterface;

 
  public CTProtection(int ns, ElementNames en) {
    super(ns, en);
  }
 
  public void setChartObject(CTBoolean _chartObject) {
    chartObject = _chartObject;
  }

  public void setData(CTBoolean _data) {
    data = _data;
  }

  public void setFormatting(CTBoolean _formatting) {
    formatting = _formatting;
  }

  public void setSelection(CTBoolean _selection) {
    selection = _selection;
  }

  public void setUserInterface(CTBoolean _userInterface) {
    userInterface = _userInterface;
  }


  @Override
  public void attachChild(IElementHandler child) {
    // Both casts assume the child is an ElementHandlerDefault, and each matched ordinal assumes a
    // CTBoolean. Anything else throws ClassCastException.
    switch (((ElementHandlerDefault) child).namespaceId) {
      case 1:
        // element ids are matched by their ElementNames ordinal
        switch (((ElementHandlerDefault) child).elementId.ordinal()) {
          case 711:
            setChartObject((CTBoolean) child);
            return;
          case 911:
            setData((CTBoolean) child);
            return;
          case 1294:
            setFormatting((CTBoolean) child);
            return;
          case 2221:
            setSelection((CTBoolean) child);
            return;
          case 2744:
            setUserInterface((CTBoolean) child);
            return;
        }
        break;
    }

    // Reached for a child in any namespace other than 1, or for an ordinal with no case, such as
    // 712.
    super.attachChild(child);
  }

}
