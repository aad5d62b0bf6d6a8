/*
 * Reads a selection element's attributes into fields: activeCell as raw text, activeCellId as a
 * Long, pane through STPane.fromValue, and sqref split into tokens. Each is applied only when
 * present. No child handling is overridden, so any children go entirely through the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSelection extends ElementHandlerDefault
{
  public String  activeCell;

  public Long  activeCellId;

  public STPane  pane;

  /**
   * Null until an sqref attribute is read, then holds its separated tokens in order.
   */
  public List<String>  sqref;


  public CTSelection( int namespaceId, ElementNames elementId )
  {
    super( namespaceId, elementId );
  }


  public void setActiveCell( String  val )
  {
    activeCell  =  val;
  }


  public void setActiveCellId( Long  val )
  {
    activeCellId  =  val;
  }


  public void setPane( STPane  val )
  {
    pane  =  val;
  }


  public void setSqref( String  val )
  {
    if( sqref == null ) {
      sqref=new ArrayList<String>();
    }
    sqref.add( val )      ;
  }
  /**
   * Splits on runs of commas and whitespace, so "C3 E5:F9" yields "C3" and "E5:F9". A leading
   * separator adds an empty first token. val must not be null.
   */
  public void setManySqref( String  val )
  {
    String[] tokens = val.split("([,]|\\s)+");
    for (int i=0;i<tokens.length;i++) {
      setSqref( tokens[i] );
    }
  }



  public void startElement( String uri, String localName,
                            String qName, Attributes atts )
    throws SAXException
  {
    String  attrVal  = getValue(atts,"activeCell");
    if(null != attrVal) {
      setActiveCell( attrVal );
    }
    attrVal  = getValue(atts,"activeCellId");
    if(null != attrVal) {
      setActiveCellId( getLong(attrVal) );
    }
    // Converting the text to an STPane is left wholly to STPane.fromValue.
    attrVal  = getValue(atts,"pane");
    if(null != attrVal) {
      setPane( STPane.fromValue( attrVal ) );
    }
    attrVal  = getValue(atts,"sqref");
    if(null != attrVal) {
      setManySqref( attrVal );
    }
    super.startElement( uri, localName, qName, atts );
  }


}
