/*
 * Parses an element that has only a name attribute. It collects child handlers from namespace 4
 * whose ElementNames ordinal is one of nine listed values into algOrShapeOrPresOf, in the order
 * they are attached. This is the same set that CTForEach accepts.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOtherwise extends ElementHandlerDefault {
  public CTOtherwise(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  public String name;
  /**
   * Created on the first matching child; it stays null if none match.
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
    String attrVal = getValue(atts, "name");
    if (attrVal != null) {
      setName(attrVal);
    }
    super.startElement(uri, localName, qName, atts);
  }

  public void setName(String val) {
    name = val;
  }

  @Override
  public void attachChild(IElementHandler eh) {
    // The child is cast to ElementHandlerDefault before any test, so every child given here must
    // be of that type. Unmatched children go on to super.attachChild.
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
            setAlgOrShapeOrPresOf((ElementHandlerDefault)eh);
            return;
        }
    }
    super.attachChild(eh);
  }

}
