/*
 * Holds a scenarios element. startElement stores current and show as Longs and splits the sqref
 * attribute into tokens. attachChild appends each child with namespace id 28 and ordinal 2194 to
 * scenario as a CTScenario, and sends other children to the base class. Scenario handlers
 * themselves come from the base createChild.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTScenarios extends ElementHandlerDefault
{
  public List<CTScenario>  scenario;

  public Long  current;

  public Long  show;

  /**
   * Null until an sqref attribute is read; each entry is one separated token of it, kept as text.
   */
  public List<String>  sqref;


  public CTScenarios( int namespaceId, ElementNames elementId )
  {
    super( namespaceId, elementId );
  }


  /**
   * Creates the list on the first scenario, so an element with no scenarios leaves scenario null.
   */
  public void setScenario( CTScenario  val )
  {
    if( scenario == null ) {
      scenario=new ArrayList<CTScenario>();
    }
    scenario.add( val );
  }


  public void setCurrent( Long  val )
  {
    current  =  val;
  }


  public void setShow( Long  val )
  {
    show  =  val;
  }


  public void setSqref( String  val )
  {
    if( sqref == null ) {
      sqref=new ArrayList<String>();
    }
    sqref.add( val )      ;
  }
  /**
   * Splits on runs of commas and whitespace, so "A1:B2  D4" yields "A1:B2" and "D4". A leading
   * separator produces an empty first token. val must be non-null, and repeated calls keep
   * appending.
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
    String  attrVal  = getValue(atts,"current");
    if(null != attrVal) {
      setCurrent( getLong(attrVal) );
    }
    attrVal  = getValue(atts,"show");
    if(null != attrVal) {
      setShow( getLong(attrVal) );
    }
    attrVal  = getValue(atts,"sqref");
    if(null != attrVal) {
      setManySqref( attrVal );
    }
    super.startElement( uri, localName, qName, atts );
  }


  public void attachChild( IElementHandler  eh )
  {
    switch(((ElementHandlerDefault)eh).namespaceId) {
    case 28:
      switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
      case 2194: // scenario
        setScenario( (CTScenario) eh );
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
