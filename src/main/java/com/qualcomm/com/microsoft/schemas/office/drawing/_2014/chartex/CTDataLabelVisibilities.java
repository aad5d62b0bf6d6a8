/*
 * Reads three optional boolean attributes of a data label visibility element into Boolean fields,
 * then hands off to the superclass start handling.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDataLabelVisibilities extends ElementHandlerDefault {
  /**
   * These are boxed Boolean rather than boolean so that null can mean the attribute was absent,
   * apart from an explicit true or false.
   */
  public Boolean seriesName;
  public Boolean categoryName;
  public Boolean _value;

  public CTDataLabelVisibilities(int namespace, ElementNames element) {
    super(namespace, element);
  }

  public void setSeriesName(Boolean seriesName){
    this.seriesName = seriesName;
  }
  public void setCategoryName(Boolean categoryName){
    this.categoryName = categoryName;
  }
  public void setValue(Boolean value){
    this._value = value;
  }

  @SuppressWarnings("incomplete-switch")
@Override
  public void startElement(String uri, String localName, String qName,
      Attributes atts) throws SAXException {
    // Attributes are looked up by name, so the order of these lookups has no effect; the value
    // attribute is stored into _value through setValue.
    String valStr = getValue(atts, "categoryName");
    if(valStr!=null){
      setCategoryName(getBoolean(valStr));
    }
    valStr = getValue(atts, "seriesName");
    if(valStr!=null){
      setSeriesName(getBoolean(valStr));
    }
    valStr = getValue(atts, "value");
    if(valStr!=null){
      setValue(getBoolean(valStr));
    }

    super.startElement(uri, localName, qName, atts);
  }
}
