/*
 * Records the attributes of a container element and gathers its CTLsdException children.
 * startElement converts the numeric attributes with getBigInteger and the flag attributes with
 * ST_OnOff.fromValue before calling the base handler. Later, as each child handler finishes,
 * attachChild keeps the CTLsdException ones in a list and passes any other child to the base
 * class.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLatentStyles extends ElementHandlerDefault {
  public CTLatentStyles(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  // element lsdException, collected in document order
  public List<CTLsdException> lsdException = null;

  public void setLsdException(CTLsdException c) {
    // The list is created on the first child only, so with no such children the field stays null
    // rather than an empty list. Three children in turn give a list of size 3.
    if(lsdException == null) lsdException = new ArrayList<CTLsdException>();

    lsdException.add(c);
  }

  // attribute count
  public BigInteger count = null;

  public void setCount(BigInteger v) {
    count = v;
  }

  // attribute defLockedState
  public ST_OnOff defLockedState = null;

  public void setDefLockedState(ST_OnOff v) {
    defLockedState = v;
  }

  // attribute defQFormat
  public ST_OnOff defQFormat = null;

  public void setDefQFormat(ST_OnOff v) {
    defQFormat = v;
  }

  // attribute defSemiHidden
  public ST_OnOff defSemiHidden = null;

  public void setDefSemiHidden(ST_OnOff v) {
    defSemiHidden = v;
  }

  // attribute defUIPriority
  public BigInteger defUIPriority = null;

  public void setDefUIPriority(BigInteger v) {
    defUIPriority = v;
  }

  // attribute defUnhideWhenUsed
  public ST_OnOff defUnhideWhenUsed = null;

  public void setDefUnhideWhenUsed(ST_OnOff v) {
    defUnhideWhenUsed = v;
  }

  public void startElement(String uri, String localName, String qName,
        Attributes atts) throws SAXException
  {
    String stringVal = null;

    // Each attribute is converted and stored before super.startElement runs. An absent attribute
    // is never converted and leaves its field null.
    stringVal = getValue(atts, "count");
    if (stringVal != null) setCount(getBigInteger(stringVal));

    stringVal = getValue(atts, "defLockedState");
    if (stringVal != null) setDefLockedState(ST_OnOff.fromValue(stringVal));

    stringVal = getValue(atts, "defQFormat");
    if (stringVal != null) setDefQFormat(ST_OnOff.fromValue(stringVal));

    stringVal = getValue(atts, "defSemiHidden");
    if (stringVal != null) setDefSemiHidden(ST_OnOff.fromValue(stringVal));

    stringVal = getValue(atts, "defUIPriority");
    if (stringVal != null) setDefUIPriority(getBigInteger(stringVal));

    stringVal = getValue(atts, "defUnhideWhenUsed");
    if (stringVal != null) setDefUnhideWhenUsed(ST_OnOff.fromValue(stringVal));

    super.startElement(uri, localName, qName, atts);
  }

  public void attachChild(IElementHandler eh) {
    // The cast to ElementHandlerDefault throws ClassCastException for any other IElementHandler. A
    // child outside namespace 35 skips the switch and goes straight to super.attachChild.
    if(((ElementHandlerDefault) eh).namespaceId == 35) {
      // children are matched by their ElementNames ordinal
      switch(((ElementHandlerDefault) eh).elementId.ordinal()) {
      // Routing keys on the enum ordinal, so inserting or reordering ElementNames constants shifts
      // the numbers and misroutes children. Ordinal 1605 must belong to a CTLsdException handler,
      // or the cast fails.
      case 1605:
        setLsdException((CTLsdException) eh);
        return;
      default:
      }
    }
    super.attachChild(eh);
  }

}
