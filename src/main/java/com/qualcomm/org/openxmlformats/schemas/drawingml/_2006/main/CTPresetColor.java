/*
 * Handles an element whose "val" attribute becomes an STPresetColorVal and whose recognised
 * children are collected as color transforms. startElement converts the attribute before passing
 * the element to the base class. attachChild then receives each finished child and either appends
 * it to the transform list or defers to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPresetColor
  extends ElementHandlerDefault
{
  /**
   * Null until the first transform child arrives; entries keep their arrival order and duplicates
   * are retained.
   */
  public List<ElementHandlerDefault> egColorTransform;
  public STPresetColorVal val;
  
  public CTPresetColor(int namespaceId, ElementNames elementId)
  {
    super(namespaceId, elementId);
  }
  
  public void setEgColorTransform(ElementHandlerDefault val)
  {
    if (egColorTransform == null) {
      egColorTransform = new ArrayList<>();
    }
    egColorTransform.add(val);
  }
  
  public void setVal(STPresetColorVal val)
  {
    this.val = val;
  }
  
  public void startElement(String uri, String localName, String qName, Attributes atts)
    throws SAXException
  {
    // Converted only when non-null, so otherwise val keeps its earlier value.
    String attribute = getValue(atts, "val");
    if (attribute != null) {
      setVal(STPresetColorVal.fromValue(attribute));
    }
    super.startElement(uri, localName, qName, atts);
  }
  
  public void attachChild(IElementHandler eh)
  {
    // Every child is cast before this check, so one that is not an ElementHandlerDefault throws
    // ClassCastException; children in other namespaces and with unlisted ordinals reach
    // super.attachChild.
    if (((ElementHandlerDefault)eh).namespaceId == 0) {
      // Child elements are identified by the ordinal of their ElementNames constant
      switch (((ElementHandlerDefault)eh).elementId.ordinal())
      {
      case 392: 
      case 397: 
      case 399: 
      case 557: 
      case 558: 
      case 559: 
      case 801: 
      case 1317: 
      case 1334: 
      case 1336: 
      case 1337: 
      case 1338: 
      case 1425: 
      case 1426: 
      case 1427: 
      case 1472: 
      case 1473: 
      case 1609: 
      case 1610: 
      case 1611: 
      case 2081: 
      case 2082: 
      case 2083: 
      case 2179: 
      case 2180: 
      case 2181: 
      case 2240: 
      case 2639: 
        setEgColorTransform((ElementHandlerDefault)eh);
        return;
      }
    }
    super.attachChild(eh);
  }
}
