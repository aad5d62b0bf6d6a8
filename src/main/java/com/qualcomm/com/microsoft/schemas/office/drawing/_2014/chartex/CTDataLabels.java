/*
 * Gathers the data label settings for a series: a default position attribute, shared formatting
 * children, and any number of per-point label and hidden-label children. startElement reads pos.
 * attachChild routes each finished child by namespace id and element ordinal, appending label and
 * hidden-label handlers to lazily created lists and storing the rest in single fields, with the
 * separator kept as character data. Children that match no case fall through to the superclass.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDataLabels extends ElementHandlerDefault {
  public STDataLabelPos pos;
  public CTNumberFormat numFmt;
  public String separator;
  public CTShapeProperties spPr;
  public CTTextBody txPr;
  public CTDataLabelVisibilities visibility;
  /**
   * Both lists are null until the first matching child arrives, then keep children in document
   * order; duplicates are not merged.
   */
  public List<CTDataLabel> dataLabel;
  public List<CTDataLabelHidden> dataLabelHidden;
  public CTExtensionList extLst;

  public CTDataLabels(int namespace, ElementNames element) {
    super(namespace, element);
  }
  /**
   * Allocates the list on the first call, so a non-null list filled through this method holds at
   * least one entry.
   */
  public void setDataLabel(CTDataLabel e){
    if(dataLabel == null ) {
      dataLabel = new ArrayList<CTDataLabel>();
      
    }
    dataLabel.add(e);
  }
  public void setDataLabelHidden(CTDataLabelHidden e){
    if(dataLabelHidden == null ) {
      dataLabelHidden = new ArrayList<CTDataLabelHidden>();
      
    }
    dataLabelHidden.add(e);
  }
  public void setExtLst(CTExtensionList extLst){
    this.extLst = extLst;
  }

  public void setNumFmt(CTNumberFormat numFmt) {
    this.numFmt = numFmt;
  }

  public void setSeparator(String separator){
    this.separator = separator;
  }
  public void setSpPr(CTShapeProperties spPr){
    this.spPr = spPr;
  }
  public void setTxPr(CTTextBody txPr){
    this.txPr = txPr;

  }
  public void setVisibility(CTDataLabelVisibilities visibility){
    this.visibility = visibility;
  }
  public void setPos(STDataLabelPos pos){
    this.pos = pos;
  }
  @SuppressWarnings("incomplete-switch")
@Override
  public void startElement(String uri, String localName, String qName,
      Attributes atts) throws SAXException {
    // A missing pos leaves pos null; fromValue is applied only to a string that is present.
    String valStr = getValue(atts, "pos");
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
            // Single-valued cases overwrite on repeat, while the two list cases accumulate. Each
            // case returns, so the superclass never sees a matched child.
            switch(((ElementHandlerDefault) eh).elementId.ordinal()){
              case 1170:
             
                setExtLst((CTExtensionList) eh);;  return;
              case 1782:
             
                setNumFmt((CTNumberFormat) eh);;  return;
              case 2225:
                setSeparator(((ElementHandlerDefault) eh).getCDATA());;  return;
              case 2368:
               
                setSpPr((CTShapeProperties) eh);;  return;
              case 2691:
             
                setTxPr((CTTextBody) eh);;  return;
              case 2776:
             
                setVisibility((CTDataLabelVisibilities) eh);;  return;
              case 920:
               
                setDataLabel((CTDataLabel) eh);;  return;
              case 922:
             
                setDataLabelHidden((CTDataLabelHidden) eh);;  return;
            }
          }
        }
        super.attachChild(eh);
      }
}
