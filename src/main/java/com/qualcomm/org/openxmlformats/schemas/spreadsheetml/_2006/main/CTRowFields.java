/*
 * Collects a row-fields element. startElement reads the optional count attribute as a Long.
 * attachChild appends each child with namespace id 28 and ordinal 1192 to field and passes other
 * children to the base class. With no createChild override, the field handlers come from the base
 * class and must be CTField instances for the cast to succeed.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRowFields extends ElementHandlerDefault
{
  /**
   * Null until the first field child arrives, then holds the children in attach order. count is
   * stored as read and is never checked against this list's size.
   */
  public List<CTField>  field;

  public Long  count;


  public CTRowFields( int namespaceId, ElementNames elementId )
  {
    super( namespaceId, elementId );
  }


  public void setField( CTField  val )
  {
    if( field == null ) {
      field=new ArrayList<CTField>();
    }
    field.add( val );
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
      case 1192: // field
        setField( (CTField) eh );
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
