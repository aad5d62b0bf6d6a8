/*
 * Collects one element's children into typed fields as a SAX parse builds the tree. createChild
 * picks the handler class for a new child, and attachChild later routes the finished child to a
 * setter by namespace id and ElementNames ordinal. Single-valued children overwrite earlier ones,
 * while recipientData and fieldMapData accumulate in arrival order.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTOdso extends ElementHandlerDefault {
  public CTString udl;
  public CTString table;
  public CTRel src;
  public CTMailMergeSourceType type;
  public CTOnOff fHdr;
  public CTDecimalNumber colDelim;
  public List<CTRel> recipientData;
  public List<CTOdsoFieldMapData> fieldMapData;

  public CTOdso(int namespaceID, ElementNames elementId) {
    super(namespaceID, elementId);
  }

  public void setColDelim(CTDecimalNumber val) {
    this.colDelim = val;
  }

  public void setFHdr(CTOnOff val) {
    this.fHdr = val;
  }

  /**
   * Despite its set prefix this appends. The list is created on first use, so it stays null when
   * no such child arrives.
   */
  public void setFieldMapData(CTOdsoFieldMapData val) {
    if (this.fieldMapData == null) {
      this.fieldMapData = new ArrayList();
    }
    this.fieldMapData.add(val);
  }

  public void setRecipientData(CTRel val) {
    if (this.recipientData == null) {
      this.recipientData = new ArrayList();
    }
    this.recipientData.add(val);
  }

  public void setSrc(CTRel val) {
    this.src = val;
  }

  public void setTable(CTString val) {
    this.table = val;
  }

  public void setType(CTMailMergeSourceType val) {
    this.type = val;
  }

  public void setUdl(CTString val) {
    this.udl = val;
  }

  @Override
  public void attachChild(IElementHandler child) {
    // This cast needs every child to be an ElementHandlerDefault. Children from any other
    // namespace id, or with an ordinal not listed, go to the base attachChild.
    if (((ElementHandlerDefault) child).namespaceId == 35) {
      // cases are ElementNames ordinals
      switch (((ElementHandlerDefault) child).elementId.ordinal()) {
        case 2705:
          setUdl((CTString) child);
          return;
        case 2495:
          setTable((CTString) child);
          return;
        case 2390:
          setSrc((CTRel) child);
          return;
        case 2698:
          setType((CTMailMergeSourceType) child);
          return;
        case 1183:
          setFHdr((CTOnOff) child);
          return;
        case 761:
          setColDelim((CTDecimalNumber) child);
          return;
        case 2075:
          setRecipientData((CTRel) child);
          return;
        case 1194:
          setFieldMapData((CTOdsoFieldMapData) child);
          return;
      }
    }
    super.attachChild(child);
  }

  @Override
  public IElementHandler createChild(int namespaceID, ElementNames elementId) {
    // Only ordinal 2698 gets its class chosen here. Every other child is built by the base
    // createChild, so the casts in attachChild for those cases rely on the type that method
    // returns.
    if (namespaceID == 35) {
      switch (elementId.ordinal()) {
        case 2698:
          return new CTMailMergeSourceType(namespaceID, elementId);
      }
    }
    return super.createChild(namespaceID, elementId);
  }
}
