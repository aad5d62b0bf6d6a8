/*
 * Records the property set of a diagram element as the SAX parser reaches it. startElement reads
 * 28 optional attributes and stores each one only when it is present: five go through getBoolean,
 * thirteen through getInteger, and ten are kept as raw strings. attachChild stores two child
 * elements from namespace id 4, presLayoutVars and style. createChild is not overridden, so their
 * handlers come from the superclass factory. The class only holds values and does no cross-checks
 * between related attributes such as the X and Y pairs.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeStyle;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTElemPropSet extends ElementHandlerDefault {

  public CTLayoutVariablePropertySet presLayoutVars;

  /**
   * Typed with the shape style class from the drawingml main package, unlike the child slot above,
   * which uses a class from this diagram package.
   */
  public CTShapeStyle style;

  /**
   * The Boolean and Integer fields are boxed, and each stays null unless its attribute appears, so
   * null means not given rather than false or zero.
   */
  public Boolean coherent3DOff;

  /**
   * csCatId and csTypeId are independent strings, as are the lo and qs pairs below, and neither
   * one requires the other.
   */
  public String csCatId;

  public String csTypeId;

  public Integer custAng;

  public Boolean custFlipHor;

  public Boolean custFlipVert;

  public Integer custLinFactNeighborX;

  public Integer custLinFactNeighborY;

  public Integer custLinFactX;

  public Integer custLinFactY;

  public Integer custRadScaleInc;

  public Integer custRadScaleRad;

  public Integer custScaleX;

  public Integer custScaleY;

  public Integer custSzX;

  public Integer custSzY;

  public Boolean custT;

  public String loCatId;

  public String loTypeId;

  public Boolean phldr;

  /**
   * Kept as a raw string, unlike phldr above, which is converted to Boolean.
   */
  public String phldrT;

  public String presAssocID;

  public String presName;

  /**
   * presStyleCnt and presStyleIdx are stored independently, and nothing here checks that the index
   * is below the count.
   */
  public Integer presStyleCnt;

  public Integer presStyleIdx;

  public String presStyleLbl;

  public String qsCatId;

  public String qsTypeId;

  public void setPresLayoutVars(CTLayoutVariablePropertySet val) {
    presLayoutVars = val;
  }

  public void setStyle(CTShapeStyle val) {
    style = val;
  }

  public void setCoherent3DOff(Boolean val) {
    coherent3DOff = val;
  }

  public void setCsCatId(String val) {
    csCatId = val;
  }

  public void setCsTypeId(String val) {
    csTypeId = val;
  }

  public void setCustAng(Integer val) {
    custAng = val;
  }

  public void setCustFlipHor(Boolean val) {
    custFlipHor = val;
  }

  public void setCustFlipVert(Boolean val) {
    custFlipVert = val;
  }

  public void setCustLinFactNeighborX(Integer val) {
    custLinFactNeighborX = val;
  }

  public void setCustLinFactNeighborY(Integer val) {
    custLinFactNeighborY = val;
  }

  public void setCustLinFactX(Integer val) {
    custLinFactX = val;
  }

  public void setCustLinFactY(Integer val) {
    custLinFactY = val;
  }

  public void setCustRadScaleInc(Integer val) {
    custRadScaleInc = val;
  }

  public void setCustRadScaleRad(Integer val) {
    custRadScaleRad = val;
  }

  public void setCustScaleX(Integer val) {
    custScaleX = val;
  }

  public void setCustScaleY(Integer val) {
    custScaleY = val;
  }

  public void setCustSzX(Integer val) {
    custSzX = val;
  }

  public void setCustSzY(Integer val) {
    custSzY = val;
  }

  public void setCustT(Boolean val) {
    custT = val;
  }

  public void setLoCatId(String val) {
    loCatId = val;
  }

  public void setLoTypeId(String val) {
    loTypeId = val;
  }

  public void setPhldr(Boolean val) {
    phldr = val;
  }

  public void setPhldrT(String val) {
    phldrT = val;
  }

  public void setPresAssocID(String val) {
    presAssocID = val;
  }

  public void setPresName(String val) {
    presName = val;
  }

  public void setPresStyleCnt(Integer val) {
    presStyleCnt = val;
  }

  public void setPresStyleIdx(Integer val) {
    presStyleIdx = val;
  }

  public void setPresStyleLbl(String val) {
    presStyleLbl = val;
  }

  public void setQsCatId(String val) {
    qsCatId = val;
  }

  public void setQsTypeId(String val) {
    qsTypeId = val;
  }

  public CTElemPropSet(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  /**
   * Each attribute is looked up by name, converted according to its field's type and stored, and
   * it touches only its own field, so the order has no effect on the result. For example, an
   * element carrying only presName="a" and custSzX sets presName to "a" and custSzX to
   * getInteger's result, and leaves the other 26 fields null on a new handler. All fields are
   * written before super.startElement is called.
   */
  public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
    String attrVal;

    // 1 coherent3DOff
    attrVal = getValue(atts, "coherent3DOff");
    // getBoolean decides how the text maps to true or false, and the same helper serves all five
    // Boolean attributes.
    if (attrVal != null)
      setCoherent3DOff(getBoolean(attrVal));

    // 2 csCatId
    attrVal = getValue(atts, "csCatId");
    if (attrVal != null)
      setCsCatId(attrVal);

    // 3 csTypeId
    attrVal = getValue(atts, "csTypeId");
    if (attrVal != null)
      setCsTypeId(attrVal);

    // 4 custAng
    attrVal = getValue(atts, "custAng");
    // Every Integer attribute goes through getInteger, so the handling of non-numeric text is
    // decided by that helper.
    if (attrVal != null)
      setCustAng(getInteger(attrVal));

    // 5 custFlipHor
    attrVal = getValue(atts, "custFlipHor");
    if (attrVal != null)
      setCustFlipHor(getBoolean(attrVal));

    // 6 custFlipVert
    attrVal = getValue(atts, "custFlipVert");
    if (attrVal != null)
      setCustFlipVert(getBoolean(attrVal));

    // 7 custLinFactNeighborX
    attrVal = getValue(atts, "custLinFactNeighborX");
    if (attrVal != null)
      setCustLinFactNeighborX(getInteger(attrVal));

    // 8 custLinFactNeighborY
    attrVal = getValue(atts, "custLinFactNeighborY");
    if (attrVal != null)
      setCustLinFactNeighborY(getInteger(attrVal));

    // 9 custLinFactX
    attrVal = getValue(atts, "custLinFactX");
    if (attrVal != null)
      setCustLinFactX(getInteger(attrVal));

    // 10 custLinFactY
    attrVal = getValue(atts, "custLinFactY");
    if (attrVal != null)
      setCustLinFactY(getInteger(attrVal));

    // 11 custRadScaleInc
    attrVal = getValue(atts, "custRadScaleInc");
    if (attrVal != null)
      setCustRadScaleInc(getInteger(attrVal));

    // 12 custRadScaleRad
    attrVal = getValue(atts, "custRadScaleRad");
    if (attrVal != null)
      setCustRadScaleRad(getInteger(attrVal));

    // 13 custScaleX
    attrVal = getValue(atts, "custScaleX");
    if (attrVal != null)
      setCustScaleX(getInteger(attrVal));

    // 14 custScaleY
    attrVal = getValue(atts, "custScaleY");
    if (attrVal != null)
      setCustScaleY(getInteger(attrVal));

    // 15 custSzX
    attrVal = getValue(atts, "custSzX");
    if (attrVal != null)
      setCustSzX(getInteger(attrVal));

    // 16 custSzY
    attrVal = getValue(atts, "custSzY");
    if (attrVal != null)
      setCustSzY(getInteger(attrVal));

    // 17 custT
    attrVal = getValue(atts, "custT");
    if (attrVal != null)
      setCustT(getBoolean(attrVal));

    // 18 loCatId
    attrVal = getValue(atts, "loCatId");
    if (attrVal != null)
      setLoCatId(attrVal);

    // 19 loTypeId
    attrVal = getValue(atts, "loTypeId");
    if (attrVal != null)
      setLoTypeId(attrVal);

    // 20 phldr
    attrVal = getValue(atts, "phldr");
    if (attrVal != null)
      setPhldr(getBoolean(attrVal));

    // 21 phldrT
    attrVal = getValue(atts, "phldrT");
    if (attrVal != null)
      setPhldrT(attrVal);

    // 22 presAssocID
    attrVal = getValue(atts, "presAssocID");
    if (attrVal != null)
      setPresAssocID(attrVal);

    // 23 presName
    attrVal = getValue(atts, "presName");
    if (attrVal != null)
      setPresName(attrVal);

    // 24 presStyleCnt
    attrVal = getValue(atts, "presStyleCnt");
    if (attrVal != null)
      setPresStyleCnt(getInteger(attrVal));

    // 25 presStyleIdx
    attrVal = getValue(atts, "presStyleIdx");
    if (attrVal != null)
      setPresStyleIdx(getInteger(attrVal));

    // 26 presStyleLbl
    attrVal = getValue(atts, "presStyleLbl");
    if (attrVal != null)
      setPresStyleLbl(attrVal);

    // 27 qsCatId
    attrVal = getValue(atts, "qsCatId");
    if (attrVal != null)
      setQsCatId(attrVal);

    // 28 qsTypeId
    attrVal = getValue(atts, "qsTypeId");
    if (attrVal != null)
      setQsTypeId(attrVal);

    super.startElement(namespaceURI, localName, qName, atts);

  }

  /**
   * Only two child kinds are claimed here: presLayoutVars is cast to CTLayoutVariablePropertySet
   * and style to CTShapeStyle, so the handler created for each must be of that class. A second
   * child of either kind replaces the first. Any other child, and any child outside namespace id
   * 4, goes to super.attachChild.
   */
  public void attachChild(IElementHandler eh) {
    if (((ElementHandlerDefault) eh).namespaceId == 4) {
      switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
      // 1 presLayoutVars
      case ElementNames.ID_presLayoutVars:
        setPresLayoutVars((CTLayoutVariablePropertySet) eh);
        return;

      // 2 style
      case ElementNames.ID_style:
        setStyle((CTShapeStyle) eh);
        return;

      }
    }
    super.attachChild(eh);
  }
}
