/*
 * Extends CTMarkupRange with two optional column bounds, read as BigInteger from the colFirst and
 * colLast attributes, after which startElement hands the tag to CTMarkupRange.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTBookmarkRange extends CTMarkupRange
{


  public BigInteger colFirst;
  public BigInteger colLast;

  public CTBookmarkRange(int namespaceID, ElementNames elementId)
  {
    super(namespaceID, elementId);
  }

  public void setColFirst(BigInteger val)
  {
    colFirst = val;
  }

  public void setColLast(BigInteger val)
  {
    colLast = val;
  }


  public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
  {
    // Each bound is parsed independently and no relation between them is checked, so either may be
    // null or colFirst may exceed colLast.
    String attrVal = getValue(atts, "colFirst");
    if (attrVal != null)
    {
      this.setColFirst(getBigInteger(attrVal));
    }
    attrVal = getValue(atts, "colLast");
    if (attrVal != null)
    {
      this.setColLast(getBigInteger(attrVal));
    }
    super.startElement(uri, localName, qName, atts);
  }


}
