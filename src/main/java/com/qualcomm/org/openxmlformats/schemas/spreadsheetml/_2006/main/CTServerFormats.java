/*
 * Collects a server formats element. startElement stores the optional count attribute as a Long.
 * attachChild appends each child with namespace id 28 and ordinal 2233 to serverFormat as a
 * CTServerFormat, and sends other children to the base class. Child handlers come from the base
 * createChild.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTServerFormats extends ElementHandlerDefault
{
  /**
   * Null until the first server format child is attached, then holds the children in arrival
   * order. Its size is not checked against count.
   */
  public List<CTServerFormat>  serverFormat;

  public Long  count;


  public CTServerFormats( int namespaceId, ElementNames elementId )
  {
    super( namespaceId, elementId );
  }


  public void setServerFormat( CTServerFormat  val )
  {
    if( serverFormat == null ) {
      serverFormat=new ArrayList<CTServerFormat>();
    }
    serverFormat.add( val );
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
    // The cast assumes the child extends ElementHandlerDefault; only a match on both the namespace
    // id and the ordinal keeps the child here.
    switch(((ElementHandlerDefault)eh).namespaceId) {
    case 28:
      switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
      case 2233: // serverFormat
        setServerFormat( (CTServerFormat) eh );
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


}
