/*
 * Gathers one element's children into six single-valued typed fields while a SAX parse runs.
 * createChild builds a CTString for ordinal 1727 and a CTMailMergeOdsoFMDFieldType for 2698,
 * leaving all others to the base class. attachChild then stores each finished child through its
 * setter, and a later duplicate replaces an earlier one.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTOdsoFieldMapData extends ElementHandlerDefault {
  public CTMailMergeOdsoFMDFieldType type;
  public CTString name;
  public CTLang lid;
  public CTString mappedName;
  public CTDecimalNumber column;
  public CTOnOff dynamicAddress;

  public CTOdsoFieldMapData(int namespaceID, ElementNames elementId) {
    super(namespaceID, elementId);
  }

  public void setColumn(CTDecimalNumber val) {
    this.column = val;
  }

  public void setDynamicAddress(CTOnOff val) {
    this.dynamicAddress = val;
  }

  public void setLid(CTLang val) {
    this.lid = val;
  }

  public void setMappedName(CTString val) {
    this.mappedName = val;
  }

  public void setName(CTString val) {
    this.name = val;
  }

  public void setType(CTMailMergeOdsoFMDFieldType val) {
    this.type = val;
  }

  @Override
  public void attachChild(IElementHandler child) {
    if (((ElementHandlerDefault) child).namespaceId == 35) {
      // cases are ElementNames ordinals
      switch (((ElementHandlerDefault) child).elementId.ordinal()) {
        // Ordinal 2698 also appears in CTOdso, where it is built as a CTMailMergeSourceType, so
        // the class it gets depends on which parent's createChild runs.
        case 2698:
          setType((CTMailMergeOdsoFMDFieldType) child);
          return;
        case 789:
          setColumn((CTDecimalNumber) child);
          return;
        case 1727:
          setName((CTString) child);
          return;
        case 1642:
          setMappedName((CTString) child);
          return;
        case 1555:
          setLid((CTLang) child);
          return;
        case 1102:
          setDynamicAddress((CTOnOff) child);
          return;
      }
    }
    // Children not matched above, including any outside namespace id 35, are handed to the base
    // attachChild.
    super.attachChild(child);
  }

  @Override
  public IElementHandler createChild(int namespaceID, ElementNames elementId) {
    if (namespaceID == 35) {
      switch (elementId.ordinal()) {
        case 1727:
          return new CTString(namespaceID, elementId);
        case 2698:
          return new CTMailMergeOdsoFMDFieldType(namespaceID, elementId);
      }
    }
    return super.createChild(namespaceID, elementId);
  }
}
