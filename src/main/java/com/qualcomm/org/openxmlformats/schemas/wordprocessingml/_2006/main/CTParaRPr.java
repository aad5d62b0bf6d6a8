/*
 * Holds the run-formatting children of one element, with one public field for each kind of child.
 * createChild builds a CTTrackChange for the four track-change ordinals and hands every other
 * child to the base factory. attachChild then sends each child to its setter by namespace and
 * ElementNames ordinal, casting it to that field's type. Children outside namespace 35, or with an
 * ordinal not listed, go to the base attachChild. startElement is not overridden, so no attributes
 * of this element are read here.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTParaRPr extends ElementHandlerDefault {
/**
 * Filled from ordinal 2051; the CTParaRPrChange kept here can itself hold an earlier rPr as a
 * CTParaRPrOriginal.
 */
public CTParaRPrChange rPrChange;
public CTFonts rFonts;
public CTString rStyle;
/**
 * Every field stays null until a child with its ordinal is attached, so readers must treat null as
 * "not present".
 */
public CTOnOff b;
/**
 * Several fields share the CTOnOff type, so the ordinal, not the child's class, decides which of
 * them a child lands in.
 */
public CTOnOff bCs;
public CTOnOff i;
public CTOnOff iCs;
public CTOnOff caps;
public CTOnOff smallCaps;
public CTOnOff strike;
public CTOnOff dstrike;
public CTOnOff outline;
public CTOnOff shadow;
public CTOnOff emboss;
public CTOnOff imprint;
public CTOnOff noProof;
public CTSignedHpsMeasure position;
public CTHpsMeasure sz;
public CTHpsMeasure szCs;
public CTColor color;
public CTTextScale w;
public CTHpsMeasure kern;
public CTFitText fitText;
public CTVerticalAlignRun vertAlign;
public CTOnOff rtl;
public CTOnOff cs;
public CTOnOff vanish;
public CTOnOff webHidden;
/**
 * ins, del, moveFrom and moveTo are the only fields whose handlers this class builds itself, in
 * createChild.
 */
public CTTrackChange ins;
public CTTrackChange del;
public CTTrackChange moveFrom;
public CTTrackChange moveTo;
public CTOnOff specVanish;
public CTOnOff oMath;
public CTShd shd;
public CTLanguage lang;
public CTEastAsianLayout eastAsianLayout;
public CTTextEffect effect;
public CTHighlight highlight;
public CTSignedTwipsMeasure spacing;
public CTUnderline u;
public CTEm em;
public CTBorder bdr;
public CTOnOff snapToGrid;

/**
 * The base class keeps namespaceId and elementId, and a parent's attachChild reads them back from
 * this object to choose a field.
 */
public CTParaRPr(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
}

  /**
   * Setters only assign, with no null or duplicate check, so a repeated child replaces the earlier
   * one and the last wins.
   */
  public void setB(CTOnOff val) {
    this.b = val;
  }
  public void setBCs(CTOnOff val) {
    this.bCs = val;
  }
  public void setBdr(CTBorder val) {
    this.bdr = val;
  }
  public void setCaps(CTOnOff val) {
    this.caps = val;
  }
  public void setColor(CTColor val) {
    this.color = val;
  }
  public void setCs(CTOnOff val) {
    this.cs = val;
  }
  public void setDel(CTTrackChange val) {
    this.del = val;
  }
  public void setDstrike(CTOnOff val) {
    this.dstrike = val;
  }
  public void setEastAsianLayout(CTEastAsianLayout val) {
    this.eastAsianLayout = val;
  }
  public void setEffect(CTTextEffect val) {
    this.effect = val;
  }
  public void setEm(CTEm val) {
    this.em = val;
  }
  public void setEmboss(CTOnOff val) {
    this.emboss = val;
  }
  public void setFitText(CTFitText val) {
    this.fitText = val;
  }
  public void setHighlight(CTHighlight val) {
    this.highlight = val;
  }
  public void setI(CTOnOff val) {
    this.i = val;
  }
  public void setICs(CTOnOff val) {
    this.iCs = val;
  }
  public void setImprint(CTOnOff val) {
    this.imprint = val;
  }
  public void setIns(CTTrackChange val) {
    this.ins = val;
  }
  public void setKern(CTHpsMeasure val) {
    this.kern = val;
  }
  public void setLang(CTLanguage val) {
    this.lang = val;
  }
  public void setMoveFrom(CTTrackChange val) {
    this.moveFrom = val;
  }
  public void setMoveTo(CTTrackChange val) {
    this.moveTo = val;
  }
  public void setNoProof(CTOnOff val) {
    this.noProof = val;
  }
  public void setOMath(CTOnOff val) {
    this.oMath = val;
  }
  public void setOutline(CTOnOff val) {
    this.outline = val;
  }
  public void setPosition(CTSignedHpsMeasure val) {
    this.position = val;
  }
  public void setRFonts(CTFonts val) {
    this.rFonts = val;
  }
  public void setRPrChange(CTParaRPrChange val) {
    this.rPrChange = val;
  }
  public void setRStyle(CTString val) {
    this.rStyle = val;
  }
  public void setRtl(CTOnOff val) {
    this.rtl = val;
  }
  public void setShadow(CTOnOff val) {
    this.shadow = val;
  }
  public void setShd(CTShd val) {
    this.shd = val;
  }
  public void setSmallCaps(CTOnOff val) {
    this.smallCaps = val;
  }
  public void setSnapToGrid(CTOnOff val) {
    this.snapToGrid = val;
  }
  public void setSpacing(CTSignedTwipsMeasure val) {
    this.spacing = val;
  }
  public void setSpecVanish(CTOnOff val) {
    this.specVanish = val;
  }
  public void setStrike(CTOnOff val) {
    this.strike = val;
  }
  public void setSz(CTHpsMeasure val) {
    this.sz = val;
  }
  public void setSzCs(CTHpsMeasure val) {
    this.szCs = val;
  }
  public void setU(CTUnderline val) {
    this.u = val;
  }
  public void setVanish(CTOnOff val) {
    this.vanish = val;
  }
  public void setVertAlign(CTVerticalAlignRun val) {
    this.vertAlign = val;
  }
  public void setW(CTTextScale val) {
    this.w = val;
  }
  public void setWebHidden(CTOnOff val) {
    this.webHidden = val;
  }

/**
 * The first cast to ElementHandlerDefault throws ClassCastException for a handler of any other
 * class. Each case then casts again to its field's type, so a child built as some other class for
 * that ordinal also throws.
 */
@Override
public void attachChild(IElementHandler eh) {
  // children in namespace 35 are matched by ElementNames ordinal
  if (((ElementHandlerDefault)eh).namespaceId == 35) {
    // Because matching uses ordinal(), inserting or reordering constants in ElementNames shifts
    // every number below and sends children to other setters.
    switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
      // Example: a child with namespace 35 and ordinal 488 is stored in b, while the same ordinal
      // under namespace 36 skips this switch and reaches super.attachChild.
      case 488: {
        setB((CTOnOff)eh);
        break;
      }
      case 489: {
        setBCs((CTOnOff)eh);
        break;
      }
      case 513: {
        setBdr((CTBorder)eh);
        break;
      }
      case 669: {
        setCaps((CTOnOff)eh);
        break;
      }
      case 769: {
        setColor((CTColor)eh);
        break;
      }
      case 852: {
        setCs((CTOnOff)eh);
        break;
      }
      case 976: {
        setDel((CTTrackChange)eh);
        break;
      }
      case 1098: {
        setDstrike((CTOnOff)eh);
        break;
      }
      case 1106: {
        setEastAsianLayout((CTEastAsianLayout)eh);
        break;
      }
      case 1109: {
        setEffect((CTTextEffect)eh);
        break;
      }
      case 1121: {
        setEm((CTEm)eh);
        break;
      }
      case 1131: {
        setEmboss((CTOnOff)eh);
        break;
      }
      case 1228: {
        setFitText((CTFitText)eh);
        break;
      }
      case 1409: {
        setHighlight((CTHighlight)eh);
        break;
      }
      case 1431: {
        setI((CTOnOff)eh);
        break;
      }
      case 1436: {
        setICs((CTOnOff)eh);
        break;
      }
      case 1453: {
        setImprint((CTOnOff)eh);
        break;
      }
      case 1461: {
        setIns((CTTrackChange)eh);
        break;
      }
      case 1498: {
        setKern((CTHpsMeasure)eh);
        break;
      }
      case 1509: {
        setLang((CTLanguage)eh);
        break;
      }
      case 1708: {
        setMoveFrom((CTTrackChange)eh);
        break;
      }
      case 1711: {
        setMoveTo((CTTrackChange)eh);
        break;
      }
      case 1752: {
        setNoProof((CTOnOff)eh);
        break;
      }
      case 1805: {
        setOMath((CTOnOff)eh);
        break;
      }
      case 1847: {
        setOutline((CTOnOff)eh);
        break;
      }
      case 1972: {
        setPosition((CTSignedHpsMeasure)eh);
        break;
      }
      case 2047: {
        setRFonts((CTFonts)eh);
        break;
      }
      // Ordinal 2051 stores the nested CTParaRPrChange, whose own children are routed by that
      // class, not here.
      case 2051: {
        setRPrChange((CTParaRPrChange)eh);
        break;
      }
      case 2055: {
        setRStyle((CTString)eh);
        break;
      }
      case 2159: {
        setRtl((CTOnOff)eh);
        break;
      }
      case 2241: {
        setShadow((CTOnOff)eh);
        break;
      }
      case 2251: {
        setShd((CTShd)eh);
        break;
      }
      case 2335: {
        setSmallCaps((CTOnOff)eh);
        break;
      }
      case 2344: {
        setSnapToGrid((CTOnOff)eh);
        break;
      }
      case 2372: {
        setSpacing((CTSignedTwipsMeasure)eh);
        break;
      }
      case 2383: {
        setSpecVanish((CTOnOff)eh);
        break;
      }
      case 2428: {
        setStrike((CTOnOff)eh);
        break;
      }
      case 2488: {
        setSz((CTHpsMeasure)eh);
        break;
      }
      case 2489: {
        setSzCs((CTHpsMeasure)eh);
        break;
      }
      case 2700: {
        setU((CTUnderline)eh);
        break;
      }
      case 2759: {
        setVanish((CTOnOff)eh);
        break;
      }
      case 2766: {
        setVertAlign((CTVerticalAlignRun)eh);
        break;
      }
      case 2781: {
        setW((CTTextScale)eh);
        break;
      }
      case 2793: {
        setWebHidden((CTOnOff)eh);
        break;
      }
      // Unlisted ordinals in namespace 35 are not dropped here; the base class decides what
      // happens to them.
      default:
        super.attachChild(eh);
        break;
    }
  } else {
    // Children from any namespace other than 35 bypass the switch entirely.
    super.attachChild(eh);
  }
}

/**
 * Within namespace 35, only the four track-change ordinals get a handler built here, and for them
 * the class is CTTrackChange, matching the casts attachChild applies to ordinals 976, 1461, 1708
 * and 1711.
 */
@Override
public IElementHandler createChild(int namespaceId, ElementNames elementId) {
  IElementHandler child;
  if (namespaceId == 35) {
    switch (elementId.ordinal()) {
      // Ordinals 976, 1461, 1708 and 1711 each yield a new CTTrackChange tagged with namespace 35
      // and the same elementId. attachChild then routes these to del, ins, moveFrom and moveTo
      // respectively.
      case 976: {
        child = new CTTrackChange(35, elementId);
      break;
      }
      case 1461: {
        child = new CTTrackChange(35, elementId);
      break;
      }
      case 1708: {
        child = new CTTrackChange(35, elementId);
      break;
      }
      case 1711: {
        child = new CTTrackChange(35, elementId);
      break;
      }
      // Every other ordinal, including 488 for b and 2051 for rPrChange, is built by the base
      // factory, so what it returns must be of the class attachChild casts to.
      default:
        child = super.createChild(namespaceId, elementId);
        break;
    }
  } else {
      child = super.createChild(namespaceId, elementId);
  }
  return child;
}
}
