/*
 * Parses the val attribute of one element into an STLevelSuffix through STLevelSuffix.fromValue
 * when the element opens, then defers to the base handler. When the attribute is absent, val stays
 * null.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLevelSuffix extends ElementHandlerDefault {
  public CTLevelSuffix(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  // attribute val
  public STLevelSuffix val = null;

  public void setVal(STLevelSuffix v) {
    val = v;
  }

  public void startElement(String uri, String localName, String qName,
        Attributes atts) throws SAXException
  {
    String stringVal = null;

    stringVal = getValue(atts, "val");
    // The conversion runs only for a present attribute, so fromValue never receives null from
    // here.
    if (stringVal != null) setVal(STLevelSuffix.fromValue(stringVal));

    super.startElement(uri, localName, qName, atts);
  }

}
