/*
 * Stores the val attribute of one element as raw text when the element opens, then calls the base
 * handler. val stays null if the attribute is missing.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTMacroName extends ElementHandlerDefault {
  public CTMacroName(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  // attribute val
  public String val = null;

  public void setVal(String v) {
    val = v;
  }

  public void startElement(String uri, String localName, String qName,
        Attributes atts) throws SAXException
  {
    String stringVal = null;

    stringVal = getValue(atts, "val");
    // No conversion is applied, so val holds the attribute text exactly as received.
    if (stringVal != null) setVal(stringVal);

    super.startElement(uri, localName, qName, atts);
  }

}
