/*
 * Holds one scenario element. startElement stores the comment, name and user attributes as raw
 * text, count as a Long, and hidden and locked as Booleans, each only when present. attachChild
 * appends each child with namespace id 28 and ordinal 1460 to inputCells as a CTInputCells and
 * passes other children to the base class. With no createChild override, the base class builds
 * every child handler.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTScenario extends ElementHandlerDefault
{
  /**
   * Null until the first input cells child is attached; children are kept in arrival order and
   * duplicates are not merged.
   */
  public List<CTInputCells>  inputCells;

  /**
   * Raw attribute text, stored without conversion or trimming.
   */
  public String  comment;

  /**
   * Stored as read from the attribute and not compared with the size of inputCells.
   */
  public Long  count;

  public Boolean  hidden;

  public Boolean  locked;

  public String  name;

  public String  user;


  public CTScenario( int namespaceId, ElementNames elementId )
  {
    super( namespaceId, elementId );
  }


  public void setInputCells( CTInputCells  val )
  {
    if( inputCells == null ) {
      inputCells=new ArrayList<CTInputCells>();
    }
    inputCells.add( val );
  }


  public void setComment( String  val )
  {
    comment  =  val;
  }


  public void setCount( Long  val )
  {
    count  =  val;
  }


  public void setHidden( Boolean  val )
  {
    hidden  =  val;
  }


  public void setLocked( Boolean  val )
  {
    locked  =  val;
  }


  public void setName( String  val )
  {
    name  =  val;
  }


  public void setUser( String  val )
  {
    user  =  val;
  }



  public void startElement( String uri, String localName,
                            String qName, Attributes atts )
    throws SAXException
  {
    // String attributes go straight to their setters, while numeric and boolean ones pass through
    // the base conversion helpers first.
    String  attrVal  = getValue(atts,"comment");
    if(null != attrVal) {
      setComment( attrVal );
    }
    attrVal  = getValue(atts,"count");
    if(null != attrVal) {
      setCount( getLong(attrVal) );
    }
    attrVal  = getValue(atts,"hidden");
    if(null != attrVal) {
      setHidden( getBoolean(attrVal) );
    }
    attrVal  = getValue(atts,"locked");
    if(null != attrVal) {
      setLocked( getBoolean(attrVal) );
    }
    attrVal  = getValue(atts,"name");
    if(null != attrVal) {
      setName( attrVal );
    }
    attrVal  = getValue(atts,"user");
    if(null != attrVal) {
      setUser( attrVal );
    }
    super.startElement( uri, localName, qName, atts );
  }


  public void attachChild( IElementHandler  eh )
  {
    switch(((ElementHandlerDefault)eh).namespaceId) {
    case 28:
      switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
      case 1460: // inputCells
        setInputCells( (CTInputCells) eh );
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
