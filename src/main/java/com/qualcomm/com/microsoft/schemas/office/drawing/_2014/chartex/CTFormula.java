/*
 * Captures a formula element. startElement maps the dir attribute through
 * STFormulaDirection.fromValue, and attachChild takes the formula text from one child's character
 * data. Other children go to the superclass.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTFormula extends ElementHandlerDefault {
  /**
   * Filled only from a child element's CDATA, never from an attribute; it stays null until that
   * child is attached.
   */
  public String _value;
  public STFormulaDirection dir;

  public CTFormula(int namespace, ElementNames element) {
    super(namespace, element);
  }

  public void setValue(String Value){
    this._value = Value;
  }
  public void setDir(STFormulaDirection dir){
    this.dir = dir;
  }

  @SuppressWarnings("incomplete-switch")
@Override
  public void startElement(String uri, String localName, String qName,
      Attributes atts) throws SAXException {
    // When dir is absent, fromValue is not called and dir stays null.
    String valStr = getValue(atts, "dir");
    if(valStr!=null){
      setDir(STFormulaDirection.fromValue(valStr));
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
              case 2755:
             
             
                // A repeated text child overwrites the earlier text.
                setValue(((ElementHandlerDefault) eh).getCDATA());;  return;
            }
          }
        }
        super.attachChild(eh);
      }
}
