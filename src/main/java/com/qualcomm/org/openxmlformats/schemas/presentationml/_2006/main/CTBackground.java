/*
 * Collects the bwMode attribute and the bgPr or bgRef child of one parsed element. startElement
 * converts bwMode through STBlackWhiteMode.fromValue before delegating to the base handler.
 * attachChild stores a child that has namespace id 24 and a matching id in its field, and sends
 * any other child to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTStyleMatrixReference;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STBlackWhiteMode;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTBackground

    extends ElementHandlerDefault
{
    public STBlackWhiteMode bwMode;
    public CTBackgroundProperties bgPr;
    public CTStyleMatrixReference bgRef;

    public void setBgPr(CTBackgroundProperties val) {
       bgPr = val;
    }

    public void setBgRef(CTStyleMatrixReference val) {
       bgRef = val;
    }

    public void setBwMode(STBlackWhiteMode val) {
       bwMode = val;
    }

   public CTBackground(int namespaceId, ElementNames elementId){
      super(namespaceId,elementId);
   }

   public void startElement( String uri,
                             String localName,
                             String qName,
                             Attributes atts) throws SAXException {
      String attrVal=null;
      attrVal=getValue(atts, "bwMode");
      // An absent bwMode leaves the field null, because fromValue is only called on a value that
      // is present.
      if (attrVal != null) {
          setBwMode( STBlackWhiteMode.fromValue(attrVal));
      }

      super.startElement(uri,localName,qName,atts);
   }

   public void attachChild(IElementHandler eh) {
      // Both children are looked up under namespace id 24 only, and a repeated child replaces the
      // earlier one.
      if ((((ElementHandlerDefault)eh).namespaceId == 24)){
          switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
          case ElementNames.ID_bgPr: setBgPr((CTBackgroundProperties) eh);
              break;
          case ElementNames.ID_bgRef: setBgRef((CTStyleMatrixReference) eh);
              break;
          default: super.attachChild(eh);
              break;
          }
      } else super.attachChild(eh);
   }
}
