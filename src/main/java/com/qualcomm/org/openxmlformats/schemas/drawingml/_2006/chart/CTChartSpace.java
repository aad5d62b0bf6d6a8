/*
 * Picks handler classes for two chart-space children and stores attached children in typed fields.
 * createChild builds a CTChart for chart and a CTRelId for userShapes in namespace 1, and defers
 * every other name to the base class. attachChild routes each child it receives to a setter by
 * namespace and element ordinal. The cast in each attachChild case therefore depends on
 * createChild, or the base class, having produced a handler of the expected type.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMapping;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTChartSpace extends ElementHandlerDefault {
  /**
   * date1904 and roundedCorners are both CTBoolean, distinguished only by the element name matched
   * in attachChild.
   */
  public CTBoolean date1904;
  public CTTextLanguageID lang;
  public CTBoolean roundedCorners;
  public CTStyle style;
  public CTColorMapping clrMapOvr;
  public CTPivotSource pivotSource;
  public CTProtection protection;
  public CTChart chart;
  public CTShapeProperties spPr;
  public CTTextBody txPr;
  public CTExternalData externalData;
  public CTPrintSettings printSettings;
  /**
   * Held as a CTRelId, the class createChild builds directly for the userShapes name.
   */
  public CTRelId userShapes;
  public CTExtensionList extLst;

  public CTChartSpace (int namespaceId, ElementNames elementId) {
    super (namespaceId, elementId);
  }

  @Override
public void attachChild (IElementHandler ielem) {
    // Children must extend ElementHandlerDefault, since their namespaceId and elementId fields are
    // read after this cast.
    ElementHandlerDefault elem = (ElementHandlerDefault)ielem;
    if (elem.namespaceId == 1) {
      // For example, a namespace 1 child named lang is cast to CTTextLanguageID and stored in
      // lang; a repeated lang overwrites the first.
      switch (elem.elementId.ordinal()) {
        case ElementNames.ID_chart:
          // This cast matches the class createChild returns for chart, so adding or retyping a
          // child means changing both switches together.
          setChart ((CTChart)ielem); return;
        case ElementNames.ID_clrMapOvr:
          setClrMapOvr ((CTColorMapping)ielem); return;
        case ElementNames.ID_date1904:
          setDate1904 ((CTBoolean)ielem); return;
        case ElementNames.ID_externalData:
          setExternalData ((CTExternalData)ielem); return;
        case ElementNames.ID_extLst:
          setExtLst ((CTExtensionList)ielem); return;
        case ElementNames.ID_lang:
          setLang ((CTTextLanguageID)ielem); return;
        case ElementNames.ID_pivotSource:
          setPivotSource ((CTPivotSource)ielem); return;
        case ElementNames.ID_printSettings:
          setPrintSettings ((CTPrintSettings)ielem); return;
        case ElementNames.ID_protection:
          setProtection ((CTProtection)ielem); return;
        case ElementNames.ID_roundedCorners:
          setRoundedCorners ((CTBoolean)ielem); return;
        case ElementNames.ID_spPr:
          setSpPr ((CTShapeProperties)ielem); return;
        case ElementNames.ID_style:
          setStyle ((CTStyle)ielem); return;
        case ElementNames.ID_txPr:
          setTxPr ((CTTextBody)ielem); return;
        case ElementNames.ID_userShapes:
          setUserShapes ((CTRelId)ielem); return;
        default:
          break;
      }
    }
    // Unclaimed children, from another namespace or with an unlisted name, are passed to the base
    // class unchanged.
    super.attachChild(ielem);
  }

  
  @Override
public IElementHandler createChild(int namespaceId, ElementNames elementId) {
    // Only two namespace 1 names are special-cased; every other child, including most fields set
    // in attachChild, gets whatever handler the base createChild returns.
    if (namespaceId == 1) {
      switch (elementId.ordinal()) {
        case ElementNames.ID_chart:
          // Namespace id 1 is passed explicitly, matching the namespace attachChild tests before
          // it stores the chart.
          return new CTChart (1, elementId);
        case ElementNames.ID_userShapes:
          return new CTRelId (1, elementId);
        default:
          break;
      }
    }
    // All other namespaces and names fall back to the base factory.
    return super.createChild(namespaceId, elementId);
  }

  public void setChart(CTChart chart) {
    this.chart = chart;
  }

  public void setClrMapOvr(CTColorMapping clrMapOvr) {
    this.clrMapOvr = clrMapOvr;
  }

  public void setDate1904(CTBoolean date1904) {
    this.date1904 = date1904;
  }

  public void setExternalData(CTExternalData externalData) {
    this.externalData = externalData;
  }

  public void setExtLst(CTExtensionList extLst) {
    this.extLst = extLst;
  }

  public void setLang(CTTextLanguageID lang) {
    this.lang = lang;
  }

  public void setPivotSource(CTPivotSource pivotSource) {
    this.pivotSource = pivotSource;
  }

  public void setPrintSettings(CTPrintSettings printSettings) {
    this.printSettings = printSettings;
  }

  public void setProtection(CTProtection protection) {
    this.protection = protection;
  }

  public void setRoundedCorners(CTBoolean roundedCorners) {
    this.roundedCorners = roundedCorners;
  }

  public void setSpPr(CTShapeProperties spPr) {
    this.spPr = spPr;
  }

  public void setStyle(CTStyle style) {
    this.style = style;
  }

  public void setTxPr(CTTextBody txPr) {
    this.txPr = txPr;
  }

  public void setUserShapes(CTRelId userShapes) {
    this.userShapes = userShapes;
  }  
}
