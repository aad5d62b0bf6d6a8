/*
 * Stores the children of one data-label element, such as flags, text, layout and formatting, in
 * typed fields. createChild supplies a CTTx handler for tx in namespace 1 and leaves other names
 * to the base class; attachChild routes children by namespace and element ordinal to setters. Most
 * children are kept as handler objects, but separator is reduced to its character data. Repeated
 * elements overwrite earlier ones, and absent ones leave their field null.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTDLbl extends ElementHandlerDefault {
  public CTUnsignedInt idx;
  public CTLayout layout;
  public CTTx tx;
  public CTShapeProperties spPr;
  public CTTextBody txPr;
  public CTDLblPos dLblPos;
  public CTBoolean showLegendKey;
  /**
   * The six show flags are all CTBoolean; only the element name matched in attachChild decides
   * which one a child fills.
   */
  public CTBoolean showVal;
  public CTBoolean showCatName;
  public CTBoolean showSerName;
  public CTBoolean showPercent;
  public CTBoolean showBubbleSize;
  /**
   * Plain text rather than a handler, taken from the separator child's getCDATA.
   */
  public String separator;
  public CTExtensionList extLst;
  public CTBoolean _delete;
  public CTNumFmt numFmt;
  
  public CTDLbl (int namespaceId, ElementNames elementId) {
    super (namespaceId, elementId);
  }
  
  public void setDelete(CTBoolean _delete) {
    this._delete = _delete;
  }

  public void setDLblPos(CTDLblPos dLblPos) {
    this.dLblPos = dLblPos;
  }

  public void setExtLst(CTExtensionList extLst) {
    this.extLst = extLst;
  }

  public void setIdx(CTUnsignedInt idx) {
    this.idx = idx;
  }

  public void setLayout(CTLayout layout) {
    this.layout = layout;
  }

  public void setNumFmt(CTNumFmt numFmt) {
    this.numFmt = numFmt;
  }

  public void setSeparator(String separator) {
    this.separator = separator;
  }

  public void setShowBubbleSize(CTBoolean showBubbleSize) {
    this.showBubbleSize = showBubbleSize;
  }

  public void setShowCatName(CTBoolean showCatName) {
    this.showCatName = showCatName;
  }

  public void setShowLegendKey(CTBoolean showLegendKey) {
    this.showLegendKey = showLegendKey;
  }

  public void setShowPercent(CTBoolean showPercent) {
    this.showPercent = showPercent;
  }

  public void setShowSerName(CTBoolean showSerName) {
    this.showSerName = showSerName;
  }

  public void setShowVal(CTBoolean showVal) {
    this.showVal = showVal;
  }

  public void setSpPr(CTShapeProperties spPr) {
    this.spPr = spPr;
  }

  public void setTx(CTTx tx) {
    this.tx = tx;
  }

  public void setTxPr(CTTextBody txPr) {
    this.txPr = txPr;
  }

  @Override
public void attachChild (IElementHandler ielem) {
    // The child must extend ElementHandlerDefault for its namespaceId and elementId to be read.
    ElementHandlerDefault elem = (ElementHandlerDefault)ielem;
    if (elem.namespaceId == 1) {
      switch (elem.elementId.ordinal()) {
        case ElementNames.ID_delete:
          setDelete ((CTBoolean)ielem); return;
        case ElementNames.ID_dLblPos:
          setDLblPos ((CTDLblPos)ielem); return;
        case ElementNames.ID_extLst:
          setExtLst ((CTExtensionList)ielem); return;
        case ElementNames.ID_idx:
          setIdx ((CTUnsignedInt)ielem); return;
        case ElementNames.ID_layout:
          setLayout ((CTLayout)ielem); return;
        case ElementNames.ID_numFmt:
          setNumFmt ((CTNumFmt)ielem); return;
        case ElementNames.ID_separator:
          // The one case that keeps the child's getCDATA result instead of the child itself, so
          // whatever text that call returns at attach time is all that survives.
          setSeparator (elem.getCDATA()); return;
        case ElementNames.ID_showBubbleSize:
          setShowBubbleSize ((CTBoolean)ielem); return;
        case ElementNames.ID_showCatName:
          setShowCatName ((CTBoolean)ielem); return;
        case ElementNames.ID_showLegendKey:
          setShowLegendKey ((CTBoolean)ielem); return;
        case ElementNames.ID_showPercent:
          setShowPercent ((CTBoolean)ielem); return;
        case ElementNames.ID_showSerName:
          setShowSerName ((CTBoolean)ielem); return;
        case ElementNames.ID_showVal:
          setShowVal ((CTBoolean)ielem); return;
        case ElementNames.ID_spPr:
          setSpPr ((CTShapeProperties)ielem); return;
        case ElementNames.ID_tx:
          // This cast matches the CTTx that createChild builds for tx.
          setTx ((CTTx)ielem); return;
        case ElementNames.ID_txPr:
          setTxPr ((CTTextBody)ielem); return;
        default:
          break;
      }
    }
    // Children from other namespaces, or not listed above, are left to the base class.
    super.attachChild(ielem);
  }
  
  @Override
public IElementHandler createChild (int namespaceId, ElementNames elementId) {
    // Only tx gets a custom handler here; the other children, such as the CTBoolean flags, come
    // from the base createChild.
    if (namespaceId == 1) {
      switch (elementId.ordinal()) {
        case ElementNames.ID_tx:
          return new CTTx (1, elementId);
        default:
          break;
      }
    }
    return super.createChild(namespaceId, elementId);
  }

  
}
