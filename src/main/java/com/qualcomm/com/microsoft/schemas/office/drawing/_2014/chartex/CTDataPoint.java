/*
 * Holds the formatting of one indexed data point. startElement stores the idx attribute as a long,
 * and attachChild keeps shape properties and an extension list from matching children, returning
 * right after each. Any other child goes to the superclass.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDataPoint extends ElementHandlerDefault {
  public long idx;
  public CTShapeProperties spPr;
  public CTExtensionList extLst;

  public CTDataPoint(int namespace, ElementNames element) {
    super(namespace, element);
  }
  public void setExtLst(CTExtensionList e){
    extLst = e;
  }
  public void setSpPr(CTShapeProperties e){
    spPr = e;
  }
  public void setIdx(long idx){
    this.idx = idx;
  }
  @SuppressWarnings("incomplete-switch")
@Override
  public void startElement(String uri, String localName, String qName,
      Attributes atts) throws SAXException {
    // Without an idx attribute the index stays 0, which cannot be told apart from an explicit idx
    // of 0.
    String valStr = getValue(atts, "idx");
    if(valStr!=null){
      setIdx(getlong(valStr));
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
            // A second shape properties or extension list child replaces the first.
            switch(((ElementHandlerDefault) eh).elementId.ordinal()){
              case 2368:
             
                setSpPr((CTShapeProperties) eh);;  return;
              case 1170:
             
                setExtLst((CTExtensionList) eh);;  return;
            }
          }
        }
        // Reached only when no case matched, including every child whose namespace id is not 69.
        super.attachChild(eh);
      }
}
