/*
 * Reads three attributes of one element as it opens and stores them in public fields before the
 * base handler runs. One is a flag converted through ST_OnOff.fromValue, and the other two are
 * measures, each wrapped in a new Measurement.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.Measurement;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLvlLegacy extends ElementHandlerDefault {
  public CTLvlLegacy(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  // attribute legacy
  public ST_OnOff legacy = null;

  public void setLegacy(ST_OnOff v) {
    legacy = v;
  }

  // attribute legacyIndent
  public Measurement legacyIndent = null;

  public void setLegacyIndent(Measurement v) {
    legacyIndent = v;
  }

  // attribute legacySpace
  public Measurement legacySpace = null;

  public void setLegacySpace(Measurement v) {
    legacySpace = v;
  }

  public void startElement(String uri, String localName, String qName,
        Attributes atts) throws SAXException
  {
    String stringVal = null;

    stringVal = getValue(atts, "legacy");
    if (stringVal != null) setLegacy(ST_OnOff.fromValue(stringVal));

    stringVal = getValue(atts, "legacyIndent");
    // legacyIndent and legacySpace each get a separate Measurement built from their own string, so
    // changing one never affects the other. An absent attribute leaves its field null.
    if (stringVal != null) setLegacyIndent(new Measurement(stringVal));

    stringVal = getValue(atts, "legacySpace");
    if (stringVal != null) setLegacySpace(new Measurement(stringVal));

    super.startElement(uri, localName, qName, atts);
  }

}
