/*
 * Holds one relationship entry read during SAX parsing. startElement copies the Id, Target,
 * TargetMode and Type attributes into public fields. attachChild stores the character data of a
 * namespace-23 child with ordinal 2755 in _value and passes every other child to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas._package._2006.relationships;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRelationship extends ElementHandlerDefault {
  /**
   * Stays null unless a matching child is attached; it takes that child's getCDATA result, and a
   * later matching child replaces the earlier value.
   */
  public String _value;

  public String id;

  public String target;

  public STTargetMode targetMode;

  public String type;

  public CTRelationship(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }


  public void setValue(String val) {
    _value = val;
  }


  public void setId(String val) {
    id = val;
  }

  
  public void setTarget(String val) {
    target = val;
  }

  
  public void setTargetMode(STTargetMode val) {
    targetMode = val;
  }

  
  public void setType(String val) {
    type = val;
  }

  @Override
  public void startElement(String uri, String localName, String qName,
      Attributes atts) throws SAXException {
    String s;
    // An attribute is copied only when getValue returns non-null, so an absent attribute leaves
    // its field as it was (null on a fresh handler).
    s = getValue(atts, "Id");
    if (s != null) {
      setId(s);
    }
    
    s = getValue(atts, "Target");
    if (s != null) {
      setTarget(s);
    }
    
    // fromValue compares case-sensitively and throws IllegalArgumentException for any other text,
    // such as "external". That exception ends this method before the base startElement call.
    s = getValue(atts, "TargetMode");
    if (s != null) {
      setTargetMode(STTargetMode.fromValue(s));
    }
    
    s = getValue(atts, "Type");
    if (s != null) {
      setType(s);
    }
    // Reached only after all four attributes have been read without an exception.
    super.startElement(uri, localName, qName, atts);
  }
  

  @Override
  public void attachChild(IElementHandler ehIn) {
    // The cast requires every child handler to extend ElementHandlerDefault; any other
    // IElementHandler throws ClassCastException.
    ElementHandlerDefault eh = (ElementHandlerDefault) ehIn;
    switch (eh.namespaceId) {
    case 23: {
      // cases are ElementNames ordinals
      switch (eh.elementId.ordinal()) {
      case 2755: {
        setValue(eh.getCDATA());
        return;
      }
      // An unmatched ordinal leaves the inner switch and falls into the outer default, so it
      // reaches super.attachChild, as a child from another namespace does.
      default: {
        break;
      }
      }
    }
    default: {
      break;
    }
    }
    super.attachChild(ehIn);
  }
}
