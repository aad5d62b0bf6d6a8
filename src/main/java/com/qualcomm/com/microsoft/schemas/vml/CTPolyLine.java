package com.qualcomm.com.microsoft.schemas.vml;

import com.qualcomm.com.microsoft.schemas.office.office.STBWMode;
import com.qualcomm.com.microsoft.schemas.office.office.STConnectorType;
import com.qualcomm.com.microsoft.schemas.office.office.STHrAlign;
import com.qualcomm.com.microsoft.schemas.office.office.STInsetMode;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalse;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalseBlank;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>
 * Java-Klasse für CT_PolyLine complex type.
 */
public class CTPolyLine extends ElementHandlerDefault
{

  /**
   * Holds the accepted child elements in document order. It stays null until the first child is
   * attached, so readers must handle null as well as a list.
   */
  public List<ElementHandlerDefault> pathOrFormulasOrHandles;
  /**
   * Every attribute field stays null unless its attribute appeared on the start tag. A null field
   * means "not specified", never a default value.
   */
  public STTrueFalse allowincell;
  public STTrueFalse allowoverlap;
  public String alt;
  public String borderbottomcolor;
  public String borderleftcolor;
  public String borderrightcolor;
  public String bordertopcolor;
  public STTrueFalse bullet;
  public STTrueFalse button;
  public STBWMode bwmode;
  public STBWMode bwnormal;
  public STBWMode bwpure;
  public String chromakey;
  public String clazz;
  public STTrueFalse clip;
  public STTrueFalse cliptowrap;
  public STConnectorType connectortype;
  public String coordorigin;
  public String coordsize;
  public BigInteger dgmlayout;
  public BigInteger dgmlayoutmru;
  public BigInteger dgmnodekind;
  public STTrueFalse doubleclicknotify;
  public String fillcolor;
  public STTrueFalse filled;
  public STTrueFalse forcedash;
  public STTrueFalse hr;
  public STHrAlign hralign;
  public String href;
  public STTrueFalse hrnoshade;
  public Float hrpct;
  public STTrueFalse hrstd;
  public String id;
  public STInsetMode insetmode;
  public STTrueFalse insetpen;
  public STTrueFalseBlank ole;
  public STTrueFalse oleicon;
  public STTrueFalse oned;
  public String opacity;
  public String points;
  public STTrueFalse preferrelative;
  public STTrueFalse print;
  public BigInteger regroupid;
  public String spid;
  public Float spt;
  public String strokecolor;
  public STTrueFalse stroked;
  public String strokeweight;
  public String style;
  public String target;
  public String title;
  public STTrueFalse userdrawn;
  public STTrueFalse userhidden;
  public String wrapcoords;

  /**
   * Only records the namespace id and element id through the base class. Both the fields and the
   * child list start out null.
   */
  public CTPolyLine (
    int namespaceId,
    ElementNames elementId)
  {
    super (namespaceId, elementId);
  }

  /**
   * Adds a child element to the pathOrFormulasOrHandles list.
   */
  public void setPathOrFormulasOrHandles (
    ElementHandlerDefault val)
  {
    // The list is created lazily on the first child, so an element with no matched children never
    // allocates one. Each call appends. Nothing checks for duplicates or for a null value.
    if (this.pathOrFormulasOrHandles == null)
    {
      this.pathOrFormulasOrHandles = new ArrayList<ElementHandlerDefault> ();
    }
    // Children are appended, never replaced. Attaching the same handler twice stores it twice.
    this.pathOrFormulasOrHandles.add (val);
  }

  /**
   * Legt den Wert der allowincell-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link STTrueFalse }
   */
  public void setAllowincell (
    STTrueFalse value)
  {
    this.allowincell = value;
  }

  /**
   * Legt den Wert der allowoverlap-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link STTrueFalse }
   */
  public void setAllowoverlap (
    STTrueFalse value)
  {
    this.allowoverlap = value;
  }

  /**
   * Legt den Wert der alt-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link String }
   */
  public void setAlt (
    String value)
  {
    this.alt = value;
  }

  /**
   * Legt den Wert der borderbottomcolor-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link String }
   */
  public void setBorderbottomcolor (
    String value)
  {
    this.borderbottomcolor = value;
  }

  /**
   * Legt den Wert der borderleftcolor-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link String }
   */
  public void setBorderleftcolor (
    String value)
  {
    this.borderleftcolor = value;
  }

  /**
   * Legt den Wert der borderrightcolor-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link String }
   */
  public void setBorderrightcolor (
    String value)
  {
    this.borderrightcolor = value;
  }

  /**
   * Legt den Wert der bordertopcolor-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link String }
   */
  public void setBordertopcolor (
    String value)
  {
    this.bordertopcolor = value;
  }

  /**
   * Legt den Wert der bullet-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link STTrueFalse }
   */
  public void setBullet (
    STTrueFalse value)
  {
    this.bullet = value;
  }

  /**
   * Legt den Wert der button-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link STTrueFalse }
   */
  public void setButton (
    STTrueFalse value)
  {
    this.button = value;
  }

  /**
   * Legt den Wert der bwmode-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link STBWMode }
   */
  public void setBwmode (
    STBWMode value)
  {
    this.bwmode = value;
  }

  /**
   * Legt den Wert der bwnormal-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link STBWMode }
   */
  public void setBwnormal (
    STBWMode value)
  {
    this.bwnormal = value;
  }

  /**
   * Legt den Wert der bwpure-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link STBWMode }
   */
  public void setBwpure (
    STBWMode value)
  {
    this.bwpure = value;
  }

  /**
   * Legt den Wert der chromakey-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link String }
   */
  public void setChromakey (
    String value)
  {
    this.chromakey = value;
  }

  /**
   * Legt den Wert der clazz-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link String }
   */
  public void setClazz (
    String value)
  {
    this.clazz = value;
  }

  /**
   * Legt den Wert der clip-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link STTrueFalse }
   */
  public void setClip (
    STTrueFalse value)
  {
    this.clip = value;
  }

  /**
   * Legt den Wert der cliptowrap-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link STTrueFalse }
   */
  public void setCliptowrap (
    STTrueFalse value)
  {
    this.cliptowrap = value;
  }

  /**
   * Legt den Wert der connectortype-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link STConnectorType }
   */
  public void setConnectortype (
    STConnectorType value)
  {
    this.connectortype = value;
  }

  /**
   * Legt den Wert der coordorigin-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link String }
   */
  public void setCoordorigin (
    String value)
  {
    this.coordorigin = value;
  }

  /**
   * Legt den Wert der coordsize-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link String }
   */
  public void setCoordsize (
    String value)
  {
    this.coordsize = value;
  }

  /**
   * Legt den Wert der dgmlayout-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link BigInteger }
   */
  public void setDgmlayout (
    BigInteger value)
  {
    this.dgmlayout = value;
  }

  /**
   * Legt den Wert der dgmlayoutmru-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link BigInteger }
   */
  public void setDgmlayoutmru (
    BigInteger value)
  {
    this.dgmlayoutmru = value;
  }

  /**
   * Legt den Wert der dgmnodekind-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link BigInteger }
   */
  public void setDgmnodekind (
    BigInteger value)
  {
    this.dgmnodekind = value;
  }

  /**
   * Legt den Wert der doubleclicknotify-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link STTrueFalse }
   */
  public void setDoubleclicknotify (
    STTrueFalse value)
  {
    this.doubleclicknotify = value;
  }

  /**
   * Legt den Wert der fillcolor-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link String }
   */
  public void setFillcolor (
    String value)
  {
    this.fillcolor = value;
  }

  /**
   * Legt den Wert der filled-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link STTrueFalse }
   */
  public void setFilled (
    STTrueFalse value)
  {
    this.filled = value;
  }

  /**
   * Legt den Wert der forcedash-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link STTrueFalse }
   */
  public void setForcedash (
    STTrueFalse value)
  {
    this.forcedash = value;
  }

  /**
   * Legt den Wert der hr-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link STTrueFalse }
   */
  public void setHr (
    STTrueFalse value)
  {
    this.hr = value;
  }

  /**
   * Legt den Wert der hralign-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link STHrAlign }
   */
  public void setHralign (
    STHrAlign value)
  {
    this.hralign = value;
  }

  /**
   * Legt den Wert der href-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link String }
   */
  public void setHref (
    String value)
  {
    this.href = value;
  }

  /**
   * Legt den Wert der hrnoshade-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link STTrueFalse }
   */
  public void setHrnoshade (
    STTrueFalse value)
  {
    this.hrnoshade = value;
  }

  /**
   * Legt den Wert der hrpct-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link Float }
   */
  public void setHrpct (
    Float value)
  {
    this.hrpct = value;
  }

  /**
   * Legt den Wert der hrstd-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link STTrueFalse }
   */
  public void setHrstd (
    STTrueFalse value)
  {
    this.hrstd = value;
  }

  /**
   * Legt den Wert der id-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link String }
   */
  public void setId (
    String value)
  {
    this.id = value;
  }

  /**
   * Legt den Wert der insetmode-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link STInsetMode }
   */
  public void setInsetmode (
    STInsetMode value)
  {
    this.insetmode = value;
  }

  /**
   * Legt den Wert der insetpen-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link STTrueFalse }
   */
  public void setInsetpen (
    STTrueFalse value)
  {
    this.insetpen = value;
  }

  /**
   * Legt den Wert der ole-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link STTrueFalseBlank }
   */
  public void setOle (
    STTrueFalseBlank value)
  {
    this.ole = value;
  }

  /**
   * Legt den Wert der oleicon-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link STTrueFalse }
   */
  public void setOleicon (
    STTrueFalse value)
  {
    this.oleicon = value;
  }

  /**
   * Legt den Wert der oned-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link STTrueFalse }
   */
  public void setOned (
    STTrueFalse value)
  {
    this.oned = value;
  }

  /**
   * Legt den Wert der opacity-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link String }
   */
  public void setOpacity (
    String value)
  {
    this.opacity = value;
  }

  /**
   * Legt den Wert der points-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link String }
   */
  public void setPoints (
    String value)
  {
    this.points = value;
  }

  /**
   * Legt den Wert der preferrelative-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link STTrueFalse }
   */
  public void setPreferrelative (
    STTrueFalse value)
  {
    this.preferrelative = value;
  }

  /**
   * Legt den Wert der print-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link STTrueFalse }
   */
  public void setPrint (
    STTrueFalse value)
  {
    this.print = value;
  }

  /**
   * Legt den Wert der regroupid-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link BigInteger }
   */
  public void setRegroupid (
    BigInteger value)
  {
    this.regroupid = value;
  }

  /**
   * Legt den Wert der spid-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link String }
   */
  public void setSpid (
    String value)
  {
    this.spid = value;
  }

  /**
   * Legt den Wert der spt-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link Float }
   */
  public void setSpt (
    Float value)
  {
    this.spt = value;
  }

  /**
   * Legt den Wert der strokecolor-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link String }
   */
  public void setStrokecolor (
    String value)
  {
    this.strokecolor = value;
  }

  /**
   * Legt den Wert der stroked-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link STTrueFalse }
   */
  public void setStroked (
    STTrueFalse value)
  {
    this.stroked = value;
  }

  /**
   * Legt den Wert der strokeweight-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link String }
   */
  public void setStrokeweight (
    String value)
  {
    this.strokeweight = value;
  }

  /**
   * Legt den Wert der style-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link String }
   */
  public void setStyle (
    String value)
  {
    this.style = value;
  }

  /**
   * Legt den Wert der target-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link String }
   */
  public void setTarget (
    String value)
  {
    this.target = value;
  }

  /**
   * Legt den Wert der title-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link String }
   */
  public void setTitle (
    String value)
  {
    this.title = value;
  }

  /**
   * Legt den Wert der userdrawn-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link STTrueFalse }
   */
  public void setUserdrawn (
    STTrueFalse value)
  {
    this.userdrawn = value;
  }

  /**
   * Legt den Wert der userhidden-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link STTrueFalse }
   */
  public void setUserhidden (
    STTrueFalse value)
  {
    this.userhidden = value;
  }

  /**
   * Legt den Wert der wrapcoords-Eigenschaft fest.
   *
   * @param value
   *        allowed object is {@link String }
   */
  public void setWrapcoords (
    String value)
  {
    this.wrapcoords = value;
  }

  /**
   * Copies the XML attributes of the polyline start tag into the typed fields. Each attribute is
   * read by its unqualified name. When an attribute is absent, its setter is not called and the
   * field keeps its previous value, which is null on a fresh handler. Text values are stored as
   * given. Enumerated values go through the matching fromValue, and numbers through getBigInteger
   * or getFloat.
   */
  @Override
  public void startElement (
    String uri,
    String localName,
    String qName,
    Attributes atts)
    throws SAXException
  {
    // The null check is what separates "attribute absent" from "attribute present". An empty
    // attribute value is not null, so it still reaches the converter or setter.
    String attrVal = getValue (atts, "allowincell");
    if (attrVal != null)
    {
      setAllowincell (STTrueFalse.fromValue (attrVal));
    }
    attrVal = getValue (atts, "allowoverlap");
    if (attrVal != null)
    {
      setAllowoverlap (STTrueFalse.fromValue (attrVal));
    }
    attrVal = getValue (atts, "alt");
    if (attrVal != null)
    {
      setAlt (attrVal);
    }
    attrVal = getValue (atts, "borderbottomcolor");
    if (attrVal != null)
    {
      setBorderbottomcolor (attrVal);
    }
    attrVal = getValue (atts, "borderleftcolor");
    if (attrVal != null)
    {
      setBorderleftcolor (attrVal);
    }
    attrVal = getValue (atts, "borderrightcolor");
    if (attrVal != null)
    {
      setBorderrightcolor (attrVal);
    }
    attrVal = getValue (atts, "bordertopcolor");
    if (attrVal != null)
    {
      setBordertopcolor (attrVal);
    }
    attrVal = getValue (atts, "bullet");
    if (attrVal != null)
    {
      setBullet (STTrueFalse.fromValue (attrVal));
    }
    attrVal = getValue (atts, "button");
    if (attrVal != null)
    {
      setButton (STTrueFalse.fromValue (attrVal));
    }
    attrVal = getValue (atts, "bwmode");
    if (attrVal != null)
    {
      setBwmode (STBWMode.fromValue (attrVal));
    }
    attrVal = getValue (atts, "bwnormal");
    if (attrVal != null)
    {
      setBwnormal (STBWMode.fromValue (attrVal));
    }
    attrVal = getValue (atts, "bwpure");
    if (attrVal != null)
    {
      setBwpure (STBWMode.fromValue (attrVal));
    }
    attrVal = getValue (atts, "chromakey");
    if (attrVal != null)
    {
      setChromakey (attrVal);
    }
    // The XML attribute is named "class", but the Java field is clazz because class is a reserved
    // word. A search for the attribute name will not find the field.
    attrVal = getValue (atts, "class");
    if (attrVal != null)
    {
      setClazz (attrVal);
    }
    attrVal = getValue (atts, "clip");
    if (attrVal != null)
    {
      setClip (STTrueFalse.fromValue (attrVal));
    }
    attrVal = getValue (atts, "cliptowrap");
    if (attrVal != null)
    {
      setCliptowrap (STTrueFalse.fromValue (attrVal));
    }
    attrVal = getValue (atts, "connectortype");
    if (attrVal != null)
    {
      setConnectortype (STConnectorType.fromValue (attrVal));
    }
    attrVal = getValue (atts, "coordorigin");
    if (attrVal != null)
    {
      setCoordorigin (attrVal);
    }
    attrVal = getValue (atts, "coordsize");
    if (attrVal != null)
    {
      setCoordsize (attrVal);
    }
    attrVal = getValue (atts, "dgmlayout");
    if (attrVal != null)
    {
      // The three dgm values and regroupid are parsed into BigInteger, so large digit strings do
      // not overflow an int or long.
      setDgmlayout (getBigInteger (attrVal));
    }
    attrVal = getValue (atts, "dgmlayoutmru");
    if (attrVal != null)
    {
      setDgmlayoutmru (getBigInteger (attrVal));
    }
    attrVal = getValue (atts, "dgmnodekind");
    if (attrVal != null)
    {
      setDgmnodekind (getBigInteger (attrVal));
    }
    attrVal = getValue (atts, "doubleclicknotify");
    if (attrVal != null)
    {
      setDoubleclicknotify (STTrueFalse.fromValue (attrVal));
    }
    attrVal = getValue (atts, "fillcolor");
    if (attrVal != null)
    {
      setFillcolor (attrVal);
    }
    attrVal = getValue (atts, "filled");
    if (attrVal != null)
    {
      setFilled (STTrueFalse.fromValue (attrVal));
    }
    attrVal = getValue (atts, "forcedash");
    if (attrVal != null)
    {
      setForcedash (STTrueFalse.fromValue (attrVal));
    }
    attrVal = getValue (atts, "hr");
    if (attrVal != null)
    {
      setHr (STTrueFalse.fromValue (attrVal));
    }
    attrVal = getValue (atts, "hralign");
    if (attrVal != null)
    {
      setHralign (STHrAlign.fromValue (attrVal));
    }
    attrVal = getValue (atts, "href");
    if (attrVal != null)
    {
      setHref (attrVal);
    }
    attrVal = getValue (atts, "hrnoshade");
    if (attrVal != null)
    {
      setHrnoshade (STTrueFalse.fromValue (attrVal));
    }
    attrVal = getValue (atts, "hrpct");
    if (attrVal != null)
    {
      // hrpct and spt are held as boxed Float. A null field means the attribute was not present,
      // which is different from a value of zero.
      setHrpct (getFloat (attrVal));
    }
    attrVal = getValue (atts, "hrstd");
    if (attrVal != null)
    {
      setHrstd (STTrueFalse.fromValue (attrVal));
    }
    attrVal = getValue (atts, "id");
    if (attrVal != null)
    {
      setId (attrVal);
    }
    attrVal = getValue (atts, "insetmode");
    if (attrVal != null)
    {
      setInsetmode (STInsetMode.fromValue (attrVal));
    }
    attrVal = getValue (atts, "insetpen");
    if (attrVal != null)
    {
      setInsetpen (STTrueFalse.fromValue (attrVal));
    }
    attrVal = getValue (atts, "ole");
    if (attrVal != null)
    {
      // ole is the only attribute here converted with STTrueFalseBlank instead of STTrueFalse.
      // Moving it to STTrueFalse would change which values it accepts.
      setOle (STTrueFalseBlank.fromValue (attrVal));
    }
    attrVal = getValue (atts, "oleicon");
    if (attrVal != null)
    {
      setOleicon (STTrueFalse.fromValue (attrVal));
    }
    attrVal = getValue (atts, "oned");
    if (attrVal != null)
    {
      setOned (STTrueFalse.fromValue (attrVal));
    }
    attrVal = getValue (atts, "opacity");
    if (attrVal != null)
    {
      setOpacity (attrVal);
    }
    // points is kept as the raw attribute string. No coordinate parsing or validation happens in
    // this class.
    attrVal = getValue (atts, "points");
    if (attrVal != null)
    {
      setPoints (attrVal);
    }
    attrVal = getValue (atts, "preferrelative");
    if (attrVal != null)
    {
      setPreferrelative (STTrueFalse.fromValue (attrVal));
    }
    attrVal = getValue (atts, "print");
    if (attrVal != null)
    {
      setPrint (STTrueFalse.fromValue (attrVal));
    }
    attrVal = getValue (atts, "regroupid");
    if (attrVal != null)
    {
      setRegroupid (getBigInteger (attrVal));
    }
    attrVal = getValue (atts, "spid");
    if (attrVal != null)
    {
      setSpid (attrVal);
    }
    attrVal = getValue (atts, "spt");
    if (attrVal != null)
    {
      setSpt (getFloat (attrVal));
    }
    attrVal = getValue (atts, "strokecolor");
    if (attrVal != null)
    {
      setStrokecolor (attrVal);
    }
    attrVal = getValue (atts, "stroked");
    if (attrVal != null)
    {
      setStroked (STTrueFalse.fromValue (attrVal));
    }
    attrVal = getValue (atts, "strokeweight");
    if (attrVal != null)
    {
      // strokeweight is a string, not a number. Any unit suffix in the attribute is kept as
      // written, for later code to interpret.
      setStrokeweight (attrVal);
    }
    // style is stored as one unparsed string. Individual style properties are not split out here.
    attrVal = getValue (atts, "style");
    if (attrVal != null)
    {
      setStyle (attrVal);
    }
    attrVal = getValue (atts, "target");
    if (attrVal != null)
    {
      setTarget (attrVal);
    }
    attrVal = getValue (atts, "title");
    if (attrVal != null)
    {
      setTitle (attrVal);
    }
    attrVal = getValue (atts, "userdrawn");
    if (attrVal != null)
    {
      setUserdrawn (STTrueFalse.fromValue (attrVal));
    }
    attrVal = getValue (atts, "userhidden");
    if (attrVal != null)
    {
      setUserhidden (STTrueFalse.fromValue (attrVal));
    }
    // wrapcoords is the last attribute read. The order of these blocks has no effect, because each
    // one writes only its own field.
    attrVal = getValue (atts, "wrapcoords");
    if (attrVal != null)
    {
      setWrapcoords (attrVal);
    }

    // The base handler runs only after all attributes of this element have been copied into
    // fields. Anything it does on start therefore already sees the parsed values. If an attribute
    // conversion throws, this call is never reached.
    super.startElement (uri, localName, qName, atts);
  }

  /**
   * Routes a finished child handler into this polyline. Children whose namespace id and element
   * ordinal appear below are appended to pathOrFormulasOrHandles in arrival order and the method
   * returns at once. Any other child falls through to the base class.
   */
  @Override
  public void attachChild (
    IElementHandler eh)
  {
    // Child elements are matched by namespace id and the ordinal of their ElementNames entry.
    if ( ( (ElementHandlerDefault) eh).namespaceId == 29)
    {
      // The case labels are positions in the ElementNames enum, not stable ids. Adding, removing
      // or reordering entries in that enum silently shifts every number here, so this switch must
      // be kept in step with the enum's declaration order.
      switch ( ( (ElementHandlerDefault) eh).elementId.ordinal ())
      {
        // Every matched case in every namespace block does the same thing. The only rule is
        // membership in this set: matched children are collected in one shared list and keep their
        // document order, with no separate field per kind.
        case 1201:
          this.setPathOrFormulasOrHandles ( (ElementHandlerDefault)eh);
          return;
        case 1300:
          this.setPathOrFormulasOrHandles ( (ElementHandlerDefault)eh);
          return;
        case 1373:
          this.setPathOrFormulasOrHandles ( (ElementHandlerDefault)eh);
          return;
        case 1449:
          this.setPathOrFormulasOrHandles ( (ElementHandlerDefault)eh);
          return;
        case 1883:
          this.setPathOrFormulasOrHandles ( (ElementHandlerDefault)eh);
          return;
        case 2241:
          this.setPathOrFormulasOrHandles ( (ElementHandlerDefault)eh);
          return;
        case 2435:
          this.setPathOrFormulasOrHandles ( (ElementHandlerDefault)eh);
          return;
        case 2604:
          this.setPathOrFormulasOrHandles ( (ElementHandlerDefault)eh);
          return;
        case 2607:
          this.setPathOrFormulasOrHandles ( (ElementHandlerDefault)eh);
          return;
      }
    }
    // The namespace blocks are independent. The same ordinal under a different namespace id is a
    // different element and is not accepted unless it is listed under that id.
    if ( ( (ElementHandlerDefault) eh).namespaceId == 30)
    {
      switch ( ( (ElementHandlerDefault) eh).elementId.ordinal ())
      {
        case 661:
          this.setPathOrFormulasOrHandles ( (ElementHandlerDefault)eh);
          return;
        case 735:
          this.setPathOrFormulasOrHandles ( (ElementHandlerDefault)eh);
          return;
        case 1180:
          this.setPathOrFormulasOrHandles ( (ElementHandlerDefault)eh);
          return;
        case 1456:
          this.setPathOrFormulasOrHandles ( (ElementHandlerDefault)eh);
          return;
        case 1598:
          this.setPathOrFormulasOrHandles ( (ElementHandlerDefault)eh);
          return;
        case 2295:
          this.setPathOrFormulasOrHandles ( (ElementHandlerDefault)eh);
          return;
        case 2304:
          this.setPathOrFormulasOrHandles ( (ElementHandlerDefault)eh);
          return;
      }
    }
    // Only ordinal 2606 is accepted from this namespace. Note that 2604 and 2607 are accepted
    // under namespace 29, not here.
    if ( ( (ElementHandlerDefault) eh).namespaceId == 31)
    {
      switch ( ( (ElementHandlerDefault) eh).elementId.ordinal ())
      {
        case 2606:
          this.setPathOrFormulasOrHandles ( (ElementHandlerDefault)eh);
          return;
      }
    }
    if ( ( (ElementHandlerDefault) eh).namespaceId == 32)
    {
      switch ( ( (ElementHandlerDefault) eh).elementId.ordinal ())
      {
        // A namespace block can hold a single ordinal. The switch form is kept so each block has
        // the same shape as the others.
        case 26:
          this.setPathOrFormulasOrHandles ( (ElementHandlerDefault)eh);
          return;
      }
    }
    // Ordinals 585, 586 and 587 are consecutive entries in the enum. Inserting a new entry between
    // them would remap these cases.
    if ( ( (ElementHandlerDefault) eh).namespaceId == 33)
    {
      switch ( ( (ElementHandlerDefault) eh).elementId.ordinal ())
      {
        case 409:
          this.setPathOrFormulasOrHandles ( (ElementHandlerDefault)eh);
          return;
        case 585:
          this.setPathOrFormulasOrHandles ( (ElementHandlerDefault)eh);
          return;
        case 586:
          this.setPathOrFormulasOrHandles ( (ElementHandlerDefault)eh);
          return;
        case 587:
          this.setPathOrFormulasOrHandles ( (ElementHandlerDefault)eh);
          return;
        case 591:
          this.setPathOrFormulasOrHandles ( (ElementHandlerDefault)eh);
          return;
        case 2825:
          this.setPathOrFormulasOrHandles ( (ElementHandlerDefault)eh);
          return;
      }
    }
    // Reached only when no case above matched, including a matched namespace with an unlisted
    // ordinal. Such children are not added to pathOrFormulasOrHandles.
    super.attachChild (eh);
  }
}
