/*
 * Reads the external data element's autoUpdate attribute as a Boolean and its id attribute as a
 * raw string, then runs the superclass start handling.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTExternalData extends ElementHandlerDefault {
  /**
   * Stays null when the attribute is missing, which is distinct from an explicit false.
   */
  public Boolean autoUpdate;
  public String id;

  public CTExternalData(int namespace, ElementNames element) {
    super(namespace, element);
  }

  public void setAutoUpdate(Boolean autoUpdate){
    this.autoUpdate = autoUpdate;
  }
  public void setId(String id){
    this.id = id;
  }

  @SuppressWarnings("incomplete-switch")
@Override
  public void startElement(String uri, String localName, String qName,
      Attributes atts) throws SAXException {
    String valStr = getValue(atts, "autoUpdate");
    if(valStr!=null){
      setAutoUpdate(getBoolean(valStr));
    }
    // id is stored unconverted, unlike the numeric ids that other handlers read with getlong.
    valStr = getValue(atts, "id");
    if(valStr!=null){
      setId(valStr);
    }

    super.startElement(uri, localName, qName, atts);
  }
}
