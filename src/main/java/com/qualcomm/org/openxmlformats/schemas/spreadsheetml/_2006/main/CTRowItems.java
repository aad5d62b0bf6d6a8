/*
 * Collects a row items element. startElement stores the optional count attribute as a Long.
 * createChild builds a CTI for each child with namespace id 28 and ordinal 1431. attachChild then
 * appends those same handlers to i, so the two overrides must agree on the ordinal. Every other
 * child is created and attached by the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRowItems extends ElementHandlerDefault
{
  /**
   * Null until the first matching child is attached, then holds them in arrival order. Its size is
   * not compared with count.
   */
  public List<CTI>  i;

  public Long  count;


  public CTRowItems( int namespaceId, ElementNames elementId )
  {
    super( namespaceId, elementId );
  }


  public void setI( CTI  val )
  {
    if( i == null ) {
      i=new ArrayList<CTI>();
    }
    i.add( val );
  }


  public void setCount( Long  val )
  {
    count  =  val;
  }



  public void startElement( String uri, String localName,
                            String qName, Attributes atts )
    throws SAXException
  {
    String  attrVal  = getValue(atts,"count");
    if(null != attrVal) {
      setCount( getLong(attrVal) );
    }
    super.startElement( uri, localName, qName, atts );
  }


  public void attachChild( IElementHandler  eh )
  {
    switch(((ElementHandlerDefault)eh).namespaceId) {
    case 28:
      switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
      case 1431: // i
        setI( (CTI) eh );
        return;
      default:
        break;
      }
      break;
    default:
      break;
    }
    super.attachChild( eh );
  }


  /**
   * Only ordinal 1431 in namespace 28 yields a CTI; the matching case in attachChild depends on
   * this to make its cast valid.
   */
  public IElementHandler createChild( int namespaceId, ElementNames elementId )
  {
    switch(namespaceId) {
    case 28:
      switch(elementId.ordinal()) {
      case 1431: // i
        return new CTI( 28, elementId );
      default:
        break;
      }
      break;
    default:
      break;
    }
    return super.createChild( namespaceId, elementId );
  }

}
