/*
 * Keeps the gapWidth attribute of a category axis scaling element as its raw string. startElement
 * reads it before the base class handles the start tag, and the class has no child handling of its
 * own.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCategoryAxisScaling extends ElementHandlerDefault
{
	//attributes
  public String gapWidth;

  public CTCategoryAxisScaling(int aNSId, ElementNames aId)
  {
 	  super(aNSId, aId);
  }

  public void setGapWidth(String val)
  {
    gapWidth = val;
  }


  @Override
  public void startElement(String uri,  String localName, String qName, Attributes atts) throws SAXException
  {
	  // gapWidth stays null when the attribute is absent, and no numeric parsing happens here.
	  String avalue = getValue(atts, "gapWidth");
	  if(avalue != null)
		  setGapWidth(avalue);

    super.startElement(uri, localName, qName, atts);
  }


}
