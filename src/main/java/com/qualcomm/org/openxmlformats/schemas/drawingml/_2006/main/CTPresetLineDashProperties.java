/*
 * Handles an element that carries only a "val" attribute, converted to an STPresetLineDashVal when
 * startElement runs; child handling is left entirely to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPresetLineDashProperties
  extends ElementHandlerDefault
{
  public STPresetLineDashVal val;
  
  public CTPresetLineDashProperties(int namespaceId, ElementNames elementId)
  {
    super(namespaceId, elementId);
  }
  
  public void setVal(STPresetLineDashVal val)
  {
    this.val = val;
  }
  
  public void startElement(String uri, String localName, String qName, Attributes atts)
    throws SAXException
  {
    // A null value skips conversion and leaves val as it was.
    String attribute = getValue(atts, "val");
    if (attribute != null) {
      setVal(STPresetLineDashVal.fromValue(attribute));
    }
    super.startElement(uri, localName, qName, atts);
  }
}
