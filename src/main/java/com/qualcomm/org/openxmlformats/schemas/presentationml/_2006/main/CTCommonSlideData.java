/*
 * Stores the data shared by a parsed slide element: its optional name attribute and its bg,
 * controls, custDataLst, extLst and spTree children. startElement copies name as a plain string
 * and then delegates. attachChild matches children only under namespace id 24, casting each to its
 * concrete type, and gives everything else to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCommonSlideData

    extends ElementHandlerDefault
{
    public CTCustomerDataList custDataLst;
    public CTBackground bg;
    public CTExtensionList extLst;
    public CTGroupShape spTree;
    public CTControlList controls;
    /**
     * Null when the name attribute is absent; the value is stored unconverted.
     */
    public String name;

    public void setBg(CTBackground val) {
       bg = val;
    }

    public void setControls(CTControlList val) {
       controls = val;
    }

    public void setCustDataLst(CTCustomerDataList val) {
       custDataLst = val;
    }

    public void setExtLst(CTExtensionList val) {
       extLst = val;
    }

    public void setSpTree(CTGroupShape val) {
       spTree = val;
    }

    public void setName(String val) {
       name = val;
    }

   public CTCommonSlideData(int namespaceId, ElementNames elementId){
      super(namespaceId,elementId);
   }

   public void startElement( String uri,
                             String localName,
                             String qName,
                             Attributes atts) throws SAXException {
      String attrVal=null;
      attrVal=getValue(atts, "name");
      if (attrVal != null) {
          setName( (attrVal));
      }

      super.startElement(uri,localName,qName,atts);
   }

   public void attachChild(IElementHandler eh) {
      // Children with these names but another namespace id are not matched and go to the base
      // class, and a repeated child replaces the one stored before it.
      if ((((ElementHandlerDefault)eh).namespaceId == 24)){
          switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
          case ElementNames.ID_bg: setBg((CTBackground) eh);
              break;
          case ElementNames.ID_controls: setControls((CTControlList) eh);
              break;
          case ElementNames.ID_custDataLst: setCustDataLst((CTCustomerDataList) eh);
              break;
          case ElementNames.ID_extLst: setExtLst((CTExtensionList) eh);
              break;
          // The spTree child is cast to CTGroupShape, so the handler created for that id must be
          // of that class.
          case ElementNames.ID_spTree: setSpTree((CTGroupShape) eh);
              break;
          default: super.attachChild(eh);
              break;
          }
      } else super.attachChild(eh);
   }
}
