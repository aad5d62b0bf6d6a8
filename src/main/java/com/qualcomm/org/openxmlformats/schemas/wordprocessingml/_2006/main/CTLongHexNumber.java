/*
 * Decodes the val attribute of one element from hex text into a byte array via getHexBinary as the
 * element opens, and then calls the base handler. val stays null when the attribute is absent.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLongHexNumber extends ElementHandlerDefault {
  public CTLongHexNumber(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  // attribute val, hex-encoded
  public byte[] val = null;

  /**
   * The array reference is stored as given, so a caller that changes the array changes this
   * handler's value.
   */
  public void setVal(byte[] v) {
    val = v;
  }

  public void startElement(String uri, String localName, String qName,
        Attributes atts) throws SAXException
  {
    String stringVal = null;

    stringVal = getValue(atts, "val");
    if (stringVal != null) setVal(getHexBinary(stringVal));

    super.startElement(uri, localName, qName, atts);
  }

}
