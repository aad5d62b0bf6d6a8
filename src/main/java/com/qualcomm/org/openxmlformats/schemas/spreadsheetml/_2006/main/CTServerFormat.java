/*
 * Records the culture and format attribute text of one element, each stored raw and only when
 * present, before startElement passes on to the base class. No children are handled here.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTServerFormat extends ElementHandlerDefault
{
  public String  culture;

  public String  format;


  public CTServerFormat( int namespaceId, ElementNames elementId )
  {
    super( namespaceId, elementId );
  }


  public void setCulture( String  val )
  {
    culture  =  val;
  }


  public void setFormat( String  val )
  {
    format  =  val;
  }



  public void startElement( String uri, String localName,
                            String qName, Attributes atts )
    throws SAXException
  {
    // An absent attribute leaves its field null, and neither value is validated or parsed.
    String  attrVal  = getValue(atts,"culture");
    if(null != attrVal) {
      setCulture( attrVal );
    }
    attrVal  = getValue(atts,"format");
    if(null != attrVal) {
      setFormat( attrVal );
    }
    super.startElement( uri, localName, qName, atts );
  }


}
