/*
 * Keeps the build children of one parsed element in the order they arrive. attachChild accepts
 * four element ids under namespace id 24 and adds each one to a single shared list through
 * setBldPOrBldDgmOrBldOleChart. Other children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTBuildList

    extends ElementHandlerDefault
{
    /**
     * Stays null until the first matching child arrives, so an element with no such children
     * leaves it null rather than empty. The four kinds are mixed in one list in the order they are
     * attached.
     */
    public List<ElementHandlerDefault> bldPOrBldDgmOrBldOleChart;

    public void setBldPOrBldDgmOrBldOleChart(ElementHandlerDefault val) {
       if (this.bldPOrBldDgmOrBldOleChart == null ) {
          this.bldPOrBldDgmOrBldOleChart = new ArrayList<ElementHandlerDefault>();
       }
       bldPOrBldDgmOrBldOleChart.add(val);
    }

   public CTBuildList(int namespaceId, ElementNames elementId){
      super(namespaceId,elementId);
   }

   public void attachChild(IElementHandler eh) {
      if ((((ElementHandlerDefault)eh).namespaceId == 24)){
          switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
          case ElementNames.ID_bldP: setBldPOrBldDgmOrBldOleChart((ElementHandlerDefault) eh);
              break;
          case ElementNames.ID_bldDgm: setBldPOrBldDgmOrBldOleChart((ElementHandlerDefault) eh);
              break;
          case ElementNames.ID_bldGraphic: setBldPOrBldDgmOrBldOleChart((ElementHandlerDefault) eh);
              break;
          case ElementNames.ID_bldOleChart: setBldPOrBldDgmOrBldOleChart((ElementHandlerDefault) eh);
              break;
          default: super.attachChild(eh);
              break;
          }
      } else super.attachChild(eh);
   }
}
