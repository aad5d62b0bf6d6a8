/*
 * Captures the three optional attributes of one element as raw text when the parser opens it.
 * startElement looks up each name, stores any value it finds in the matching public field, and
 * then hands control to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLanguage extends ElementHandlerDefault {
  public CTLanguage(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  // attribute bidi
  public String bidi = null;

  public void setBidi(String v) {
    bidi = v;
  }

  // attribute eastAsia
  public String eastAsia = null;

  public void setEastAsia(String v) {
    eastAsia = v;
  }

  // attribute val
  public String val = null;

  public void setVal(String v) {
    val = v;
  }

  public void startElement(String uri, String localName, String qName,
        Attributes atts) throws SAXException
  {
    // One variable is reused for every lookup. A null result leaves that field at its default
    // null, so a missing attribute and an unset field look the same to readers.
    String stringVal = null;

    stringVal = getValue(atts, "bidi");
    if (stringVal != null) setBidi(stringVal);

    stringVal = getValue(atts, "eastAsia");
    if (stringVal != null) setEastAsia(stringVal);

    stringVal = getValue(atts, "val");
    if (stringVal != null) setVal(stringVal);

    super.startElement(uri, localName, qName, atts);
  }

}
