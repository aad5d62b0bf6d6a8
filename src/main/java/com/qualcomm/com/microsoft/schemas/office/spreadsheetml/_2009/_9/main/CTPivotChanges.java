/*
 * Collects CTPivotChange children into the pivotChange list; it declares no attributes, so it
 * keeps the inherited startElement.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTPivotChanges extends ElementHandlerDefault {
    public List<com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTPivotChange> pivotChange;
    public CTPivotChanges(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    /**
     * The list is created lazily: pivotChange is null when the element had no matching children.
     * Otherwise it holds them in the order attachChild received them, duplicates included.
     */
    public void setPivotChange(com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTPivotChange val) {if (this.pivotChange == null) this.pivotChange = new ArrayList<com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTPivotChange>(); pivotChange.add(val);}
    @Override
    public void attachChild(IElementHandler eh) {
      // A child that fails the namespace or ordinal test falls to the inherited attachChild.
      if (((ElementHandlerDefault) eh).namespaceId == 60) {
        switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 1933: setPivotChange((com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTPivotChange) eh); return;
        }
      }
      super.attachChild(eh);
    }
  }
