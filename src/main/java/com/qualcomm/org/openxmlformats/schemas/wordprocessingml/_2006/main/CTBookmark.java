/*
 * Adds a name attribute to the attributes read by CTBookmarkRange: startElement stores name, then
 * delegates so the parent reads colFirst and colLast before the chain continues to CTMarkupRange.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTBookmark extends CTBookmarkRange
{


  public String name;

  public CTBookmark(int namespaceID, ElementNames elementId)
  {
    super(namespaceID, elementId);
  }

  public void setName(String val)
  {
    name = val;
  }


  public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
  {
    String attrVal = getValue(atts, "name");
    if (attrVal != null)
    {
      this.setName(attrVal);
    }
    super.startElement(uri, localName, qName, atts);
  }


}
