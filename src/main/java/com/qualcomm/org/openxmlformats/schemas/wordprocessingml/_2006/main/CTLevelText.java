/*
 * Keeps two attributes of one element as it opens and then calls the base handler. The attribute
 * named "null" is converted to an ST_OnOff, and val is kept as plain text.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLevelText extends ElementHandlerDefault {
  public CTLevelText(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  // attribute null
  public ST_OnOff _null = null;

  /**
   * Feeds the _null field, which carries an underscore because null is a Java keyword. It is
   * filled from the attribute literally named "null".
   */
  public void set_null(ST_OnOff v) {
    _null = v;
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

    stringVal = getValue(atts, "null");
    if (stringVal != null) set_null(ST_OnOff.fromValue(stringVal));

    stringVal = getValue(atts, "val");
    if (stringVal != null) setVal(stringVal);

    super.startElement(uri, localName, qName, atts);
  }

}
