/*
 * Turns the val attribute of one element into an STLock through STLock.fromValue when the element
 * opens, then calls the base handler. val stays null if the attribute is missing.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLock extends ElementHandlerDefault {
  public CTLock(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  // attribute val
  public STLock val = null;

  public void setVal(STLock v) {
    val = v;
  }

  public void startElement(String uri, String localName, String qName,
        Attributes atts) throws SAXException
  {
    String stringVal = null;

    stringVal = getValue(atts, "val");
    if (stringVal != null) setVal(STLock.fromValue(stringVal));

    // Base handling runs only after val is stored.
    super.startElement(uri, localName, qName, atts);
  }

}
