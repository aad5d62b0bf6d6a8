/*
 * Gathers CTOlapSlicerCacheRange children into the range list; it reads no attributes of its own,
 * so it does not override startElement.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTOlapSlicerCacheRanges extends ElementHandlerDefault {
    public List<com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTOlapSlicerCacheRange> range;
    public CTOlapSlicerCacheRanges(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    public void setRange(com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTOlapSlicerCacheRange val) {if (this.range == null) this.range = new ArrayList<com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTOlapSlicerCacheRange>(); range.add(val);}
    @Override
    public void attachChild(IElementHandler eh) {
      // A range child is recognised by namespace 60 plus an ElementNames ordinal. range stays null
      // until the first match, and unmatched children go to the inherited attachChild.
      if (((ElementHandlerDefault) eh).namespaceId == 60) {
        switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 2063: setRange((com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTOlapSlicerCacheRange) eh); return;
        }
      }
      super.attachChild(eh);
    }
  }
