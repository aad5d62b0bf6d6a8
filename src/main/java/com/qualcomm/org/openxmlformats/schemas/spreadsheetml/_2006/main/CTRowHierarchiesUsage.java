/*
 * Collects a row hierarchies usage element. startElement stores the optional count attribute as a
 * Long. attachChild appends each child with namespace id 28 and ordinal 2145 to rowHierarchyUsage
 * as a CTHierarchyUsage, and sends any other child to the base class. Child handlers are built by
 * the base createChild, because no override exists here.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRowHierarchiesUsage extends ElementHandlerDefault
{
  public List<CTHierarchyUsage>  rowHierarchyUsage;

  public Long  count;


  public CTRowHierarchiesUsage( int namespaceId, ElementNames elementId )
  {
    super( namespaceId, elementId );
  }


  /**
   * Lazily creates the list on the first call, so an element without such children leaves
   * rowHierarchyUsage null. Children are kept in attach order, and duplicates are all kept.
   */
  public void setRowHierarchyUsage( CTHierarchyUsage  val )
  {
    if( rowHierarchyUsage == null ) {
      rowHierarchyUsage=new ArrayList<CTHierarchyUsage>();
    }
    rowHierarchyUsage.add( val );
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
      case 2145: // rowHierarchyUsage
        setRowHierarchyUsage( (CTHierarchyUsage) eh );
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
