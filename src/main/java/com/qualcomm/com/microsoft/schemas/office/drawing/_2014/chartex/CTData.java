/*
 * Collects one chart data element during SAX parsing. startElement reads its numeric id attribute,
 * and attachChild takes each finished child handler and files it into a public field by namespace
 * id and element ordinal. Dimension children under two different ordinals share one list, which
 * keeps them in document order, while an extension list is stored as a single field. Children that
 * match no case are passed on to the parent class.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTData extends ElementHandlerDefault {
  public long id;
  public CTExtensionList extLst;
  /**
   * Created on the first dimension child and stays null when none arrives, so callers must check
   * for null, not for an empty list.
   */
  public List<ElementHandlerDefault> numDimOrStrDim;

  public CTData(int namespace, ElementNames element) {
    super(namespace, element);
  }
  public void setExtLst(CTExtensionList e){
    extLst = e;
  }
  public void setNumDimOrStrDim(ElementHandlerDefault e){
    if(numDimOrStrDim == null ) {
      numDimOrStrDim = new ArrayList<ElementHandlerDefault>();
      
    }
    numDimOrStrDim.add(e);
  }
  public void setId(long id){
    this.id = id;
  }
  @SuppressWarnings("incomplete-switch")
@Override
  public void startElement(String uri, String localName, String qName,
      Attributes atts) throws SAXException {
    // A missing id attribute leaves id at its default 0.
    String valStr = getValue(atts, "id");
    if(valStr!=null){
      setId(getlong(valStr));
    }

    super.startElement(uri, localName, qName, atts);
  }
  
  @SuppressWarnings("incomplete-switch")
  @Override
   
      public void attachChild(IElementHandler eh) {
        // children are matched by namespace id and ElementNames ordinal
        switch(((ElementHandlerDefault) eh).namespaceId){
        case 69:
          ;{
            switch(((ElementHandlerDefault) eh).elementId.ordinal()){
              case 2420:
             
                setNumDimOrStrDim((ElementHandlerDefault) eh);;  return;
              case 1781:
             
                setNumDimOrStrDim((ElementHandlerDefault) eh);;  return;
              case 1170:
             
                setExtLst((CTExtensionList) eh);;  return;
            }
          }
        }
        super.attachChild(eh);
      }
}
