/*
 * Parses one element that carries a single val attribute, converted to a long by getlong before
 * the superclass start handling runs. When the attribute is absent, val stays 0, and no child
 * handling is overridden.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDataId extends ElementHandlerDefault {
  public long val;

  public CTDataId(int namespace, ElementNames element) {
    super(namespace, element);
  }

  public void setVal(long val) {
    this.val = val;
  }

  @SuppressWarnings("incomplete-switch")
@Override
  public void startElement(String uri, String localName, String qName,
      Attributes atts) throws SAXException {
    String valStr = getValue(atts, "val");
    if(valStr!=null){
      setVal(getlong(valStr));
    }

    super.startElement(uri, localName, qName, atts);
  }
}
