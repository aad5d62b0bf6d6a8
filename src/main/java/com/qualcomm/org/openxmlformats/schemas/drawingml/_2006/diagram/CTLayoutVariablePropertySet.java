/*
 * Gathers up to nine typed child handlers from namespace 4 into named fields, choosing the field
 * by the child's ElementNames ordinal. It reads no attributes. Each setter only stores the
 * reference, so a second child with the same ordinal replaces the first.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTLayoutVariablePropertySet extends ElementHandlerDefault {
  public CTLayoutVariablePropertySet(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  /**
   * Each field stays null until its child is attached.
   */
  public CTOrgChart orgChart;
  public CTChildMax chMax;
  public CTChildPref chPref;
  public CTBulletEnabled bulletEnabled;
  public CTDirection dir;
  public CTHierBranchStyle hierBranch;
  public CTAnimLvl animLvl;
  public CTAnimOne animOne;
  public CTResizeHandles resizeHandles;

  public void setAnimLvl(CTAnimLvl val) {
    animLvl = val;
  }

  public void setAnimOne(CTAnimOne val) {
    animOne = val;
  }

  public void setBulletEnabled(CTBulletEnabled val) {
    bulletEnabled = val;
  }

  public void setChMax(CTChildMax val) {
    chMax = val;
  }

  public void setChPref(CTChildPref val) {
    chPref = val;
  }

  public void setDir(CTDirection val) {
    dir = val;
  }

  public void setHierBranch(CTHierBranchStyle val) {
    hierBranch = val;
  }

  public void setOrgChart(CTOrgChart val) {
    orgChart = val;
  }

  public void setResizeHandles(CTResizeHandles val) {
    resizeHandles = val;
  }

  @Override
  public void attachChild(IElementHandler eh) {
    // Each case casts to a concrete handler class, so the handler made for that ordinal must be of
    // that class or a subclass. Otherwise a ClassCastException is thrown.
    switch (((ElementHandlerDefault)eh).namespaceId) {
      case 4:
        // cases are ElementNames ordinals
        switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
          case 413:
            setAnimLvl((CTAnimLvl)eh);
            return;
          case 415:
            setAnimOne((CTAnimOne)eh);
            return;
          case 622:
            setBulletEnabled((CTBulletEnabled)eh);
            return;
          case 699:
            setChMax((CTChildMax)eh);
            return;
          case 701:
            setChPref((CTChildPref)eh);
            return;
          case 998:
            setDir((CTDirection)eh);
            return;
          case 1408:
            setHierBranch((CTHierBranchStyle)eh);
            return;
          case 1840:
            setOrgChart((CTOrgChart)eh);
            return;
          case 2103:
            setResizeHandles((CTResizeHandles)eh);
            return;
        }
    }
    // Unmatched children, including any from other namespaces, go to the base handler; matched
    // ones return early and never reach it.
    super.attachChild(eh);
  }

}
