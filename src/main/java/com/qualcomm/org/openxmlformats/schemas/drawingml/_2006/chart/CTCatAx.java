/*
 * Holds the children of a category-axis chart element as typed public fields. A child handler
 * passed to attachChild is matched on its namespace id and element ordinal, and the matching
 * setter stores the reference. Each setter only assigns, so a field left null means that child
 * never reached attachChild. Children from another namespace, or with a name not in the switch, go
 * to the base handler's attachChild instead of being stored here.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTCatAx extends ElementHandlerDefault {
  public CTUnsignedInt axId;
  public CTScaling scaling;
  public CTBoolean _delete;
  public CTAxPos axPos;
  /**
   * majorGridlines and minorGridlines share CTChartLines, so only the element name matched in
   * attachChild decides which field a child fills.
   */
  public CTChartLines majorGridlines;
  public CTChartLines minorGridlines;
  public CTTitle title;
  public CTNumFmt numFmt;
  public CTTickMark majorTickMark;
  public CTTickMark minorTickMark;
  public CTTickLblPos tickLblPos;
  public CTShapeProperties spPr;
  public CTTextBody txPr;
  /**
   * crossAx has the same type as axId, so a CTUnsignedInt child lands in one or the other only
   * through its element ordinal in attachChild.
   */
  public CTUnsignedInt crossAx;
  public CTCrosses crosses;
  public CTDouble crossesAt;
  public CTBoolean _auto;
  public CTLblAlgn lblAlgn;
  public CTLblOffset lblOffset;
  /**
   * tickLblSkip and tickMarkSkip are both CTSkip and are told apart only by element name.
   */
  public CTSkip tickLblSkip;
  public CTSkip tickMarkSkip;
  public CTBoolean noMultiLvlLbl;
  public CTExtensionList extLst;
  
  public CTCatAx (int namespaceId, ElementNames elementId) {
    super (namespaceId, elementId);
  }

  /**
   * Every setter here replaces the previous value, so if the same child element occurs twice, the
   * later one is kept and the earlier one is dropped.
   */
  public void setAuto(CTBoolean auto) {
    this._auto = auto;
  }

  public void setAxId(CTUnsignedInt axId) {
    this.axId = axId;
  }

  public void setAxPos(CTAxPos axPos) {
    this.axPos = axPos;
  }

  public void setCrossAx(CTUnsignedInt crossAx) {
    this.crossAx = crossAx;
  }

  public void setCrosses(CTCrosses crosses) {
    this.crosses = crosses;
  }

  public void setCrossesAt(CTDouble crossesAt) {
    this.crossesAt = crossesAt;
  }

  public void setDelete(CTBoolean _delete) {
    this._delete = _delete;
  }

  public void setExtLst(CTExtensionList extLst) {
    this.extLst = extLst;
  }

  public void setLblAlgn(CTLblAlgn lblAlgn) {
    this.lblAlgn = lblAlgn;
  }

  public void setLblOffset(CTLblOffset lblOffset) {
    this.lblOffset = lblOffset;
  }

  public void setMajorGridlines(CTChartLines majorGridlines) {
    this.majorGridlines = majorGridlines;
  }

  public void setMajorTickMark(CTTickMark majorTickMark) {
    this.majorTickMark = majorTickMark;
  }

  public void setMinorGridlines(CTChartLines minorGridlines) {
    this.minorGridlines = minorGridlines;
  }

  public void setMinorTickMark(CTTickMark minorTickMark) {
    this.minorTickMark = minorTickMark;
  }

  public void setNoMultiLvlLbl(CTBoolean noMultiLvlLbl) {
    this.noMultiLvlLbl = noMultiLvlLbl;
  }

  public void setNumFmt(CTNumFmt numFmt) {
    this.numFmt = numFmt;
  }

  public void setScaling(CTScaling scaling) {
    this.scaling = scaling;
  }

  public void setSpPr(CTShapeProperties spPr) {
    this.spPr = spPr;
  }

  public void setTickLblPos(CTTickLblPos tickLblPos) {
    this.tickLblPos = tickLblPos;
  }

  public void setTickLblSkip(CTSkip tickLblSkip) {
    this.tickLblSkip = tickLblSkip;
  }

  public void setTickMarkSkip(CTSkip tickMarkSkip) {
    this.tickMarkSkip = tickMarkSkip;
  }

  public void setTitle(CTTitle title) {
    this.title = title;
  }

  public void setTxPr(CTTextBody txPr) {
    this.txPr = txPr;
  }

  
  @Override
public void attachChild (IElementHandler ielem) {
    // namespaceId and elementId are read from the base type, so each child must extend
    // ElementHandlerDefault or this cast throws ClassCastException.
    ElementHandlerDefault elem = (ElementHandlerDefault)ielem;
    // Only namespace 1 is matched; for example, an extLst from any other namespace skips the
    // switch and goes to the base class.
    if (elem.namespaceId == 1) {
      // The enum ordinal is compared with the ElementNames.ID_ constants, so those constants have
      // to stay in step with the enum order or children are routed to the wrong setter.
      switch (elem.elementId.ordinal()) {
        case ElementNames.ID_auto:
          // Each case casts to the field's type and returns at once, so a claimed child is stored
          // only in this object and never reaches the base call.
          setAuto ((CTBoolean)ielem); return;
        case ElementNames.ID_axId:
          setAxId ((CTUnsignedInt)ielem); return;
        case ElementNames.ID_axPos:
          setAxPos ((CTAxPos)ielem); return;
        case ElementNames.ID_crossAx:
          setCrossAx ((CTUnsignedInt)ielem); return;
        case ElementNames.ID_crosses:
          setCrosses ((CTCrosses)ielem); return;
        case ElementNames.ID_crossesAt:
          setCrossesAt ((CTDouble)ielem); return;
        case ElementNames.ID_delete:
          setDelete ((CTBoolean)ielem); return;
        case ElementNames.ID_extLst:
          setExtLst ((CTExtensionList)ielem); return;
        case ElementNames.ID_lblAlgn:
          setLblAlgn ((CTLblAlgn)ielem); return;
        case ElementNames.ID_lblOffset:
          setLblOffset ((CTLblOffset)ielem); return;
        case ElementNames.ID_majorGridlines:
          setMajorGridlines ((CTChartLines)ielem); return;
        case ElementNames.ID_majorTickMark:
          setMajorTickMark ((CTTickMark)ielem); return;
        case ElementNames.ID_minorGridlines:
          setMinorGridlines ((CTChartLines)ielem); return;
        case ElementNames.ID_minorTickMark:
          setMinorTickMark ((CTTickMark)ielem); return;
        case ElementNames.ID_noMultiLvlLbl:
          setNoMultiLvlLbl ((CTBoolean)ielem); return;
        case ElementNames.ID_numFmt:
          setNumFmt ((CTNumFmt)ielem); return;
        case ElementNames.ID_scaling:
          setScaling ((CTScaling)ielem); return;
        case ElementNames.ID_spPr:
          setSpPr ((CTShapeProperties)ielem); return;
        case ElementNames.ID_tickLblPos:
          setTickLblPos ((CTTickLblPos)ielem); return;
        case ElementNames.ID_tickLblSkip:
          setTickLblSkip ((CTSkip)ielem); return;
        case ElementNames.ID_tickMarkSkip:
          setTickMarkSkip ((CTSkip)ielem); return;
        case ElementNames.ID_title:
          setTitle ((CTTitle)ielem); return;
        case ElementNames.ID_txPr:
          setTxPr ((CTTextBody)ielem); return;
        default:
          break;
      }
    }
    // Reached for every child not claimed by the switch, leaving its handling to
    // ElementHandlerDefault.
    super.attachChild(ielem);

  }
}
