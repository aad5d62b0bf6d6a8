/*
 * Keeps one extension element: its uri attribute and a single child handler of any kind.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTExtension extends ElementHandlerDefault {
  public String uri;
  public ElementHandlerDefault any;

  public CTExtension(int namespace, ElementNames element) {
    super(namespace, element);
  }
  public void setAny(ElementHandlerDefault e){
    any = e;
  }
  public void setUri(String uri){
    this.uri = uri;
  }
  @SuppressWarnings("incomplete-switch")
@Override
  public void startElement(String uri, String localName, String qName,
      Attributes atts) throws SAXException {
    // The startElement parameter named uri shadows the field, so the attribute value reaches the
    // field only through setUri.
    String valStr = getValue(atts, "uri");
    if(valStr!=null){
      setUri(valStr);
    }

    super.startElement(uri, localName, qName, atts);
  }
  
  @SuppressWarnings("incomplete-switch")
  @Override
   
      public void attachChild(IElementHandler eh) {
        // Every child, whatever its namespace or element, replaces any; the last child wins and
        // none is passed to the superclass.
        setAny((ElementHandlerDefault) eh);
      }
}
