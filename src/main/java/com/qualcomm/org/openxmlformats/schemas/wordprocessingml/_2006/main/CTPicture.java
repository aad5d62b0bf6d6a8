/*
 * Collects the children of one element. In namespace 35, ordinal 1714 goes to movie and ordinal
 * 832 to control, and every other child from any namespace is added to anyAndAny in arrival order.
 * attachChild never calls the base attachChild, so no child is passed on, and handlers are built
 * by the inherited createChild.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTPicture extends ElementHandlerDefault {
public CTControl control;
public CTRel movie;
/**
 * Null until the first unmatched child arrives; duplicates and elements from other namespaces are
 * all kept.
 */
public List <ElementHandlerDefault> anyAndAny;

public CTPicture(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
}


  public void setAnyAndAny(ElementHandlerDefault val) {
    if (this.anyAndAny == null)
      anyAndAny = new ArrayList<ElementHandlerDefault>();
    this.anyAndAny.add(val);
  }
  public void setControl(CTControl val) {
    this.control = val;
  }
  public void setMovie(CTRel val) {
    this.movie = val;
  }

@Override
public void attachChild(IElementHandler eh) {
  // children in namespace 35 are matched by ElementNames ordinal; anything else is kept as-is
  if (((ElementHandlerDefault)eh).namespaceId == 35) {
    switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
      case 1714: {
        setMovie((CTRel)eh);
        break;
      }
      case 832: {
        setControl((CTControl)eh);
        break;
      }
      default: {
        setAnyAndAny((ElementHandlerDefault)eh);
        break;
      }
    }
  } else {
    setAnyAndAny((ElementHandlerDefault)eh);
  }
}
}
