/*
 * Captures the attributes of the single element that CTLatentStyles collects into its list. The
 * name is kept as text, the priority is converted with getBigInteger, and the four flags are
 * converted with ST_OnOff.fromValue. All six are read in startElement before the base handler
 * runs, and each stays null when its attribute is missing.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLsdException extends ElementHandlerDefault {
  public CTLsdException(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  // attribute locked
  public ST_OnOff locked = null;

  public void setLocked(ST_OnOff v) {
    locked = v;
  }

  // attribute name
  public String name = null;

  public void setName(String v) {
    name = v;
  }

  // attribute qFormat
  public ST_OnOff qFormat = null;

  public void setQFormat(ST_OnOff v) {
    qFormat = v;
  }

  // attribute semiHidden
  public ST_OnOff semiHidden = null;

  public void setSemiHidden(ST_OnOff v) {
    semiHidden = v;
  }

  // attribute uiPriority
  public BigInteger uiPriority = null;

  public void setUiPriority(BigInteger v) {
    uiPriority = v;
  }

  // attribute unhideWhenUsed
  public ST_OnOff unhideWhenUsed = null;

  public void setUnhideWhenUsed(ST_OnOff v) {
    unhideWhenUsed = v;
  }

  public void startElement(String uri, String localName, String qName,
        Attributes atts) throws SAXException
  {
    // One local variable is reused for all six lookups. Each conversion is guarded by its own null
    // check, so only attributes that are present get converted or assigned.
    String stringVal = null;

    stringVal = getValue(atts, "locked");
    if (stringVal != null) setLocked(ST_OnOff.fromValue(stringVal));

    stringVal = getValue(atts, "name");
    if (stringVal != null) setName(stringVal);

    stringVal = getValue(atts, "qFormat");
    if (stringVal != null) setQFormat(ST_OnOff.fromValue(stringVal));

    stringVal = getValue(atts, "semiHidden");
    if (stringVal != null) setSemiHidden(ST_OnOff.fromValue(stringVal));

    stringVal = getValue(atts, "uiPriority");
    if (stringVal != null) setUiPriority(getBigInteger(stringVal));

    stringVal = getValue(atts, "unhideWhenUsed");
    if (stringVal != null) setUnhideWhenUsed(ST_OnOff.fromValue(stringVal));

    // Base handling runs only after all six fields are set.
    super.startElement(uri, localName, qName, atts);
  }

}
