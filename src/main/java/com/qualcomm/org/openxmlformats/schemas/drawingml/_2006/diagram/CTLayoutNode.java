/*
 * Parses one element into four single-valued attributes and a list of child handlers. startElement
 * converts chOrder through STChildOrderType.fromValue and copies moveWith, name and styleLbl as
 * plain strings, each overwriting any earlier value. attachChild then collects children from
 * namespace 4 whose ElementNames ordinal is one of ten listed values into algOrShapeOrPresOf, in
 * the order they are attached.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLayoutNode extends ElementHandlerDefault {
  public CTLayoutNode(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  public String name;
  public String styleLbl;
  public String moveWith;
  public STChildOrderType chOrder;
  /**
   * Created on the first matching child, so a node with no such children leaves it null.
   */
  public List<ElementHandlerDefault> algOrShapeOrPresOf;
  public void setAlgOrShapeOrPresOf(ElementHandlerDefault val) {
    if (algOrShapeOrPresOf == null) {
      algOrShapeOrPresOf = new ArrayList<ElementHandlerDefault>();
    }
    algOrShapeOrPresOf.add(val);
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    String attrVal = getValue(atts, "chOrder");
    if (attrVal != null) {
      setChOrder(STChildOrderType.fromValue(attrVal));
    }
    attrVal = getValue(atts, "moveWith");
    if (attrVal != null) {
      setMoveWith(attrVal);
    }
    attrVal = getValue(atts, "name");
    if (attrVal != null) {
      setName(attrVal);
    }
    attrVal = getValue(atts, "styleLbl");
    if (attrVal != null) {
      setStyleLbl(attrVal);
    }
    // Called last, after every attribute has been stored.
    super.startElement(uri, localName, qName, atts);
  }

  public void setChOrder(STChildOrderType val) {
    chOrder = val;
  }

  public void setMoveWith(String val) {
    moveWith = val;
  }

  public void setName(String val) {
    name = val;
  }

  public void setStyleLbl(String val) {
    styleLbl = val;
  }

  @Override
  public void attachChild(IElementHandler eh) {
    // Anything outside namespace 4 or the listed ordinals goes to super.attachChild.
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
          // This list accepts one more ordinal than the nine also listed in CTForEach and
          // CTOtherwise.
          case 2760:
            setAlgOrShapeOrPresOf((ElementHandlerDefault)eh);
            return;
        }
    }
    super.attachChild(eh);
  }

}
