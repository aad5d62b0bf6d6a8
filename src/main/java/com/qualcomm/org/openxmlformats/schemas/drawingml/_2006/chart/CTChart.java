/*
 * Collects the children of a chart element, such as title, plot area, legend, walls and display
 * flags, into typed fields as child handlers are attached. attachChild picks a setter when the
 * child is in namespace 1 and its element ordinal is listed; anything else goes to the base
 * handler. Setters only assign, so a field stays null until its element is attached, and a
 * repeated element replaces the earlier one.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTChart extends ElementHandlerDefault {
  public CTTitle title;
  public CTBoolean autoTitleDeleted;
  public CTPivotFmts pivotFmts;
  public CTView3D view3D;
  /**
   * floor, sideWall and backWall share CTSurface; only the element name matched in attachChild
   * separates them.
   */
  public CTSurface floor;
  public CTSurface sideWall;
  public CTSurface backWall;
  public CTPlotArea plotArea;
  public CTLegend legend;
  /**
   * The CTBoolean handler is kept rather than a Java boolean, so null here means the element was
   * absent, not false.
   */
  public CTBoolean plotVisOnly;
  public CTDispBlanksAs dispBlanksAs;
  public CTBoolean showDLblsOverMax;
  public CTExtensionList extLst;
  
  public CTChart (int namespaceId, ElementNames elementId) {
    super (namespaceId, elementId);
  }

  public void setAutoTitleDeleted(CTBoolean autoTitleDeleted) {
    this.autoTitleDeleted = autoTitleDeleted;
  }

  public void setBackWall(CTSurface backWall) {
    this.backWall = backWall;
  }

  public void setDispBlanksAs(CTDispBlanksAs dispBlanksAs) {
    this.dispBlanksAs = dispBlanksAs;
  }

  public void setExtLst(CTExtensionList extLst) {
    this.extLst = extLst;
  }

  public void setFloor(CTSurface floor) {
    this.floor = floor;
  }

  public void setLegend(CTLegend legend) {
    this.legend = legend;
  }

  public void setPivotFmts(CTPivotFmts pivotFmts) {
    this.pivotFmts = pivotFmts;
  }

  public void setPlotArea(CTPlotArea plotArea) {
    this.plotArea = plotArea;
  }

  public void setPlotVisOnly(CTBoolean plotVisOnly) {
    this.plotVisOnly = plotVisOnly;
  }

  public void setShowDLblsOverMax(CTBoolean showDLblsOverMax) {
    this.showDLblsOverMax = showDLblsOverMax;
  }

  public void setSideWall(CTSurface sideWall) {
    this.sideWall = sideWall;
  }

  public void setTitle(CTTitle title) {
    this.title = title;
  }

  public void setView3D(CTView3D view3D) {
    this.view3D = view3D;
  }

  @Override
public void attachChild (IElementHandler ielem) {
    // The child must extend ElementHandlerDefault, because its namespaceId and elementId fields
    // are read directly after this cast.
    ElementHandlerDefault elem = (ElementHandlerDefault)ielem;
    if (elem.namespaceId == 1) {
      // Matching uses the enum ordinal against the ElementNames.ID_ constants; for example, a
      // namespace 1 child named backWall is cast to CTSurface, stored in backWall, and the method
      // returns.
      switch (elem.elementId.ordinal()) {
        case ElementNames.ID_autoTitleDeleted:
          setAutoTitleDeleted ((CTBoolean)ielem); return;
        case ElementNames.ID_backWall:
          setBackWall ((CTSurface)ielem); return;
        case ElementNames.ID_dispBlanksAs:
          setDispBlanksAs ((CTDispBlanksAs)ielem); return;
        case ElementNames.ID_extLst:
          setExtLst ((CTExtensionList)ielem); return;
        case ElementNames.ID_floor:
          setFloor ((CTSurface)ielem); return;
        case ElementNames.ID_legend:
          setLegend ((CTLegend)ielem); return;
        case ElementNames.ID_pivotFmts:
          setPivotFmts ((CTPivotFmts)ielem); return;
        case ElementNames.ID_plotArea:
          setPlotArea ((CTPlotArea)ielem); return;
        case ElementNames.ID_plotVisOnly:
          setPlotVisOnly ((CTBoolean)ielem); return;
        case ElementNames.ID_showDLblsOverMax:
          setShowDLblsOverMax ((CTBoolean)ielem); return;
        case ElementNames.ID_sideWall:
          setSideWall ((CTSurface)ielem); return;
        case ElementNames.ID_title:
          setTitle ((CTTitle)ielem); return;
        case ElementNames.ID_view3D:
          setView3D ((CTView3D)ielem); return;
        default:
          break;
      }
    }
    // Children from other namespaces, or with names not listed above, reach the base class here
    // instead of being stored in a field.
    super.attachChild(ielem);
  }
  
}
