/*
 * Holds the settings of one level, built from three attributes and up to twelve child elements.
 * startElement parses ilvl as a BigInteger, tentative as an ST_OnOff and tplc as hex bytes before
 * the base handler runs. Child handlers arrive afterwards through attachChild, which picks the
 * target field from the child's ElementNames ordinal, casts the child to that field's type and
 * stores it. Children from another namespace or with an unknown ordinal go to super.attachChild.
 * Each child field holds one handler, so a repeated child replaces the earlier one.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLvl extends ElementHandlerDefault {
  public CTLvl(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  // element start
  public CTDecimalNumber start = null;

  public void setStart(CTDecimalNumber c) {
    start = c;
  }

  // element numFmt
  public CTNumFmt numFmt = null;

  public void setNumFmt(CTNumFmt c) {
    numFmt = c;
  }

  // element lvlRestart
  public CTDecimalNumber lvlRestart = null;

  public void setLvlRestart(CTDecimalNumber c) {
    lvlRestart = c;
  }

  // element pStyle
  public CTString pStyle = null;

  public void setPStyle(CTString c) {
    pStyle = c;
  }

  // element isLgl
  public CTOnOff isLgl = null;

  public void setIsLgl(CTOnOff c) {
    isLgl = c;
  }

  // element suff
  public CTLevelSuffix suff = null;

  public void setSuff(CTLevelSuffix c) {
    suff = c;
  }

  // element lvlText
  public CTLevelText lvlText = null;

  public void setLvlText(CTLevelText c) {
    lvlText = c;
  }

  // element lvlPicBulletId
  public CTDecimalNumber lvlPicBulletId = null;

  public void setLvlPicBulletId(CTDecimalNumber c) {
    lvlPicBulletId = c;
  }

  // element lvlJc
  public CTJc lvlJc = null;

  public void setLvlJc(CTJc c) {
    lvlJc = c;
  }

  // element pPr
  public CTPPrGeneral pPr = null;

  public void setPPr(CTPPrGeneral c) {
    pPr = c;
  }

  // element rPr
  public CTRPr rPr = null;

  public void setRPr(CTRPr c) {
    rPr = c;
  }

  // element legacy
  public CTLvlLegacy legacy = null;

  public void setLegacy(CTLvlLegacy c) {
    legacy = c;
  }

  // attribute ilvl
  public BigInteger ilvl = null;

  public void setIlvl(BigInteger v) {
    ilvl = v;
  }

  // attribute tentative
  public ST_OnOff tentative = null;

  public void setTentative(ST_OnOff v) {
    tentative = v;
  }

  // attribute tplc, hex-encoded
  public byte[] tplc = null;

  /**
   * Stores the decoded array reference itself, without copying it.
   */
  public void setTplc(byte[] v) {
    tplc = v;
  }

  public void startElement(String uri, String localName, String qName,
        Attributes atts) throws SAXException
  {
    String stringVal = null;

    stringVal = getValue(atts, "ilvl");
    if (stringVal != null) setIlvl(getBigInteger(stringVal));

    stringVal = getValue(atts, "tentative");
    if (stringVal != null) setTentative(ST_OnOff.fromValue(stringVal));

    stringVal = getValue(atts, "tplc");
    if (stringVal != null) setTplc(getHexBinary(stringVal));

    super.startElement(uri, localName, qName, atts);
  }

  public void attachChild(IElementHandler eh) {
    // The cast to ElementHandlerDefault throws ClassCastException if a handler of another class is
    // attached. Only children in namespace 35 reach the switch.
    if(((ElementHandlerDefault) eh).namespaceId == 35) {
      // children are matched by their ElementNames ordinal
      switch(((ElementHandlerDefault) eh).elementId.ordinal()) {
      // Ordinals 2408, 1625 and 1624 all target CTDecimalNumber fields (start, lvlRestart and
      // lvlPicBulletId), so only the ordinal tells them apart. If the ElementNames order shifts, a
      // value goes to the wrong one of these fields with no cast error.
      case 2408:
        setStart((CTDecimalNumber) eh);
        return;
      case 1782:
        setNumFmt((CTNumFmt) eh);
        return;
      case 1625:
        setLvlRestart((CTDecimalNumber) eh);
        return;
      case 1862:
        setPStyle((CTString) eh);
        return;
      case 1481:
        setIsLgl((CTOnOff) eh);
        return;
      case 2461:
        setSuff((CTLevelSuffix) eh);
        return;
      case 1626:
        setLvlText((CTLevelText) eh);
        return;
      case 1624:
        setLvlPicBulletId((CTDecimalNumber) eh);
        return;
      case 1622:
        setLvlJc((CTJc) eh);
        return;
      case 1858:
        setPPr((CTPPrGeneral) eh);
        return;
      case 2050:
        setRPr((CTRPr) eh);
        return;
      case 1545:
        setLegacy((CTLvlLegacy) eh);
        return;
      // An ordinal that is not listed falls through the empty default to the base attachChild, the
      // same path that children from other namespaces take.
      default:
      }
    }
    super.attachChild(eh);
  }

}
