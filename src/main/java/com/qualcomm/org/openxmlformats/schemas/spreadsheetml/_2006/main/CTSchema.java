/*
 * Captures a schema element. startElement reads the ID, Namespace, SchemaLanguage and SchemaRef
 * attributes as plain strings. attachChild appends every child handler to content, whatever its
 * namespace or element id, and never calls the base attachChild. All child handlers are built by
 * the base createChild.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSchema extends ElementHandlerDefault
{
  /**
   * All children in attach order, with no filtering by element type; null until the first child
   * arrives.
   */
  public List<ElementHandlerDefault>  content;

  public String  id;

  public String  _namespace;

  public String  schemaLanguage;

  public String  schemaRef;


  public CTSchema( int namespaceId, ElementNames elementId )
  {
    super( namespaceId, elementId );
  }


  public void setContent( ElementHandlerDefault  val )
  {
    if( content == null ) {
      content=new ArrayList<ElementHandlerDefault>();
    }
    content.add( val );
  }


  public void setId( String  val )
  {
    id  =  val;
  }


  public void setNamespace( String  val )
  {
    _namespace  =  val;
  }


  public void setSchemaLanguage( String  val )
  {
    schemaLanguage  =  val;
  }


  public void setSchemaRef( String  val )
  {
    schemaRef  =  val;
  }



  public void startElement( String uri, String localName,
                            String qName, Attributes atts )
    throws SAXException
  {
    // The attribute names looked up here start with capitals, unlike the other handlers in this
    // package; getValue receives exactly these strings.
    String  attrVal  = getValue(atts,"ID");
    if(null != attrVal) {
      setId( attrVal );
    }
    attrVal  = getValue(atts,"Namespace");
    if(null != attrVal) {
      setNamespace( attrVal );
    }
    attrVal  = getValue(atts,"SchemaLanguage");
    if(null != attrVal) {
      setSchemaLanguage( attrVal );
    }
    attrVal  = getValue(atts,"SchemaRef");
    if(null != attrVal) {
      setSchemaRef( attrVal );
    }
    super.startElement( uri, localName, qName, atts );
  }


  public void attachChild( IElementHandler  eh )
  {
    // The cast requires every child to extend ElementHandlerDefault, or a ClassCastException is
    // thrown. No child is passed on to the base class.
    setContent( (ElementHandlerDefault) eh );
  }


}
