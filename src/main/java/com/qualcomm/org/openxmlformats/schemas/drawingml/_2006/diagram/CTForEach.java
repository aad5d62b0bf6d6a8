/*
 * Handles one element during SAX parsing. startElement turns each known attribute into a field,
 * and attachChild later keeps children from namespace 4 whose ordinal is one of nine listed
 * values. Six attributes may hold several values separated by commas or whitespace; each value is
 * converted and appended to its own list. name and ref are single strings that overwrite any
 * earlier value. Every list stays null until its first value arrives.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTForEach extends ElementHandlerDefault {
  public CTForEach(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  public String name;
  public String ref;
  /**
   * Holds the child handlers accepted by attachChild, in the order they were attached; it is null
   * when no child matched.
   */
  public List<ElementHandlerDefault> algOrShapeOrPresOf;
  public void setAlgOrShapeOrPresOf(ElementHandlerDefault val) {
    if (algOrShapeOrPresOf == null) {
      algOrShapeOrPresOf = new ArrayList<ElementHandlerDefault>();
    }
    algOrShapeOrPresOf.add(val);
  }
  public List<STAxisType> axis;
  public void setAxis(STAxisType val) {
    if (axis == null) {
      axis = new ArrayList<STAxisType>();
    }
    axis.add(val);
  }
  public void setManyAxis(String val) {
    // The pattern splits on any run of commas and whitespace, so "1, 2  3" gives three tokens.
    // String.split drops trailing empty tokens but keeps a leading one when the text starts with a
    // separator.
    String[] tokens = val.split("([,]|\\s)+");
    for (int i=0; i<tokens.length; i++) {
      // Each token is converted on its own and appended, so a second call adds to the list instead
      // of replacing it.
      setAxis(STAxisType.fromValue(tokens[i]));
    }
  }
  public List<Long> cnt;
  public void setCnt(Long val) {
    if (cnt == null) {
      cnt = new ArrayList<Long>();
    }
    cnt.add(val);
  }
  public void setManyCnt(String val) {
    String[] tokens = val.split("([,]|\\s)+");
    for (int i=0; i<tokens.length; i++) {
      // For example, cnt="1 2" calls getLong twice and leaves cnt with two entries in attribute
      // order.
      setCnt(getLong(tokens[i]));
    }
  }
  public List<Boolean> hideLastTrans;
  public void setHideLastTrans(Boolean val) {
    if (hideLastTrans == null) {
      hideLastTrans = new ArrayList<Boolean>();
    }
    hideLastTrans.add(val);
  }
  public void setManyHideLastTrans(String val) {
    String[] tokens = val.split("([,]|\\s)+");
    for (int i=0; i<tokens.length; i++) {
      setHideLastTrans(getBoolean(tokens[i]));
    }
  }
  public List<STElementType> ptType;
  public void setPtType(STElementType val) {
    if (ptType == null) {
      ptType = new ArrayList<STElementType>();
    }
    ptType.add(val);
  }
  public void setManyPtType(String val) {
    String[] tokens = val.split("([,]|\\s)+");
    for (int i=0; i<tokens.length; i++) {
      setPtType(STElementType.fromValue(tokens[i]));
    }
  }
  public List<Integer> st;
  public void setSt(Integer val) {
    if (st == null) {
      st = new ArrayList<Integer>();
    }
    st.add(val);
  }
  public void setManySt(String val) {
    String[] tokens = val.split("([,]|\\s)+");
    for (int i=0; i<tokens.length; i++) {
      setSt(getInteger(tokens[i]));
    }
  }
  public List<Integer> step;
  public void setStep(Integer val) {
    if (step == null) {
      step = new ArrayList<Integer>();
    }
    step.add(val);
  }
  public void setManyStep(String val) {
    String[] tokens = val.split("([,]|\\s)+");
    for (int i=0; i<tokens.length; i++) {
      setStep(getInteger(tokens[i]));
    }
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    // Every attribute is read and stored before super.startElement runs, so the fields are already
    // filled when the base class handles the element.
    String attrVal = getValue(atts, "axis");
    if (attrVal != null) {
      setManyAxis(attrVal);
    }
    attrVal = getValue(atts, "cnt");
    if (attrVal != null) {
      setManyCnt(attrVal);
    }
    attrVal = getValue(atts, "hideLastTrans");
    if (attrVal != null) {
      setManyHideLastTrans(attrVal);
    }
    attrVal = getValue(atts, "name");
    if (attrVal != null) {
      setName(attrVal);
    }
    attrVal = getValue(atts, "ptType");
    if (attrVal != null) {
      setManyPtType(attrVal);
    }
    attrVal = getValue(atts, "ref");
    if (attrVal != null) {
      setRef(attrVal);
    }
    attrVal = getValue(atts, "st");
    if (attrVal != null) {
      setManySt(attrVal);
    }
    attrVal = getValue(atts, "step");
    if (attrVal != null) {
      setManyStep(attrVal);
    }
    super.startElement(uri, localName, qName, atts);
  }

  public void setName(String val) {
    name = val;
  }

  public void setRef(String val) {
    ref = val;
  }

  @Override
  public void attachChild(IElementHandler eh) {
    // The cast runs before any check, so every child passed here must be an ElementHandlerDefault.
    switch (((ElementHandlerDefault)eh).namespaceId) {
      case 4:
        // cases are ElementNames ordinals
        switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
          case 381:
          case 727:
          case 822:
          case 1170:
          case 1285:
          case 1524:
          case 1980:
          case 2167:
          case 2243:
            // The return keeps a captured child from also reaching super.attachChild, which gets
            // every other namespace or ordinal. The ordinals follow the declaration order of
            // ElementNames, so reordering that enum changes which children are captured.
            setAlgOrShapeOrPresOf((ElementHandlerDefault)eh);
            return;
        }
    }
    super.attachChild(eh);
  }

}
