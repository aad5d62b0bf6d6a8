/*
 * Holds the settings of one individual data label. startElement reads the idx and pos attributes,
 * converting pos through STDataLabelPos.fromValue. attachChild then routes child handlers into the
 * number format, shape properties, text body, visibility and extension fields, and copies the
 * separator child's character data as a plain string. Children that match no case go to the
 * superclass.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDataLabel extends ElementHandlerDefault {
  public long idx;
  public STDataLabelPos pos;
  public CTNumberFormat numFmt;
  public String separator;
  public CTShapeProperties spPr;
  public CTTextBody txPr;
  public CTDataLabelVisibilities visibility;
  public CTExtensionList extLst;

  public CTDataLabel(int namespace, ElementNames element) {
    super(namespace, element);
  }
  public void setNumFmt(CTNumberFormat e){
    numFmt = e;
  }
  public void setSeparator(String e){
    separator = e;
  }
  public void setSpPr(CTShapeProperties e){
    spPr = e;
  }
  public void setTxPr(CTTextBody e){
    txPr = e;
  }
  public void setVisibility(CTDataLabelVisibilities e){
    visibility = e;
  }
  public void setExtLst(CTExtensionList e){
    extLst = e;
  }
  public void setIdx(long idx){
    this.idx = idx;
  }
  public void setPos(STDataLabelPos pos){
    this.pos = pos;
  }
  @SuppressWarnings("incomplete-switch")
@Override
  public void startElement(String uri, String localName, String qName,
      Attributes atts) throws SAXException {
    // An absent idx keeps 0 and an absent pos keeps null, so a null pos means the attribute was
    // not given.
    String valStr = getValue(atts, "idx");
    if(valStr!=null){
      setIdx(getlong(valStr));
    }
    valStr = getValue(atts, "pos");
    if(valStr!=null){
      setPos(STDataLabelPos.fromValue(valStr));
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
            // Each matched case returns at once; falling out of the switch hands the child to
            // super.attachChild. A repeated child of the same kind overwrites the earlier one.
            switch(((ElementHandlerDefault) eh).elementId.ordinal()){
              case 1782:
             
                setNumFmt((CTNumberFormat) eh);;  return;
              case 2225:
             
                // Only the text of the separator element is kept, not its handler.
                setSeparator(((ElementHandlerDefault) eh).getCDATA());;  return;
              case 2368:
             
                setSpPr((CTShapeProperties) eh);;  return;
              case 2691:
                // The cast assumes a handler with this ordinal is a CTTextBody; any other type
                // would raise ClassCastException.
                setTxPr((CTTextBody) eh);;  return;
              case 2776:
             
                setVisibility((CTDataLabelVisibilities) eh);;  return;
              case 1170:
             
                setExtLst((CTExtensionList) eh);;  return;
            }
          }
        }
        super.attachChild(eh);
      }
}
