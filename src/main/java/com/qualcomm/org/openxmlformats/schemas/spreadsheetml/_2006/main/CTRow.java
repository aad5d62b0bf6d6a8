/*
 * Stores one row element's parsed content in public fields. startElement converts each attribute
 * that is present with the base helpers (getBoolean, getDouble, getShort, getLong) and stores it,
 * while an absent attribute leaves its field null. createChild builds a CTCell for a child with
 * namespace id 28 and ordinal 624. attachChild appends those cells to c in arrival order and keeps
 * an extLst child. Every other child is handed to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRow extends ElementHandlerDefault
{
  /**
   * Null until the first cell is attached; after that it holds the cells in the order attachChild
   * received them.
   */
  public List<CTCell>  c;

  public CTExtensionList  extLst;

  public Boolean  collapsed;

  public Boolean  customFormat;

  public Boolean  customHeight;

  public Double  dyDescent;

  public Boolean  hidden;

  public Double  ht;

  public Short  outlineLevel;

  public Boolean  ph;

  public Long  r;

  public Long  s;

  /**
   * Null until a spans attribute is read; each entry is one token of that attribute, kept as text
   * and not parsed further.
   */
  public List<String>  spans;

  public Boolean  thickBot;

  public Boolean  thickTop;


  public CTRow( int namespaceId, ElementNames elementId )
  {
    super( namespaceId, elementId );
  }


  /**
   * The list is created lazily, so a row with no cells keeps c null rather than empty, and readers
   * must test for null.
   */
  public void setC( CTCell  val )
  {
    if( c == null ) {
      c=new ArrayList<CTCell>();
    }
    c.add( val );
  }


  public void setExtLst( CTExtensionList  val )
  {
    extLst  =  val;
  }


  public void setCollapsed( Boolean  val )
  {
    collapsed  =  val;
  }


  public void setCustomFormat( Boolean  val )
  {
    customFormat  =  val;
  }


  public void setCustomHeight( Boolean  val )
  {
    customHeight  =  val;
  }


  public void setDyDescent( Double  val )
  {
    dyDescent  =  val;
  }


  public void setHidden( Boolean  val )
  {
    hidden  =  val;
  }


  public void setHt( Double  val )
  {
    ht  =  val;
  }


  public void setOutlineLevel( Short  val )
  {
    outlineLevel  =  val;
  }


  public void setPh( Boolean  val )
  {
    ph  =  val;
  }


  public void setR( Long  val )
  {
    r  =  val;
  }


  public void setS( Long  val )
  {
    s  =  val;
  }


  public void setSpans( String  val )
  {
    if( spans == null ) {
      spans=new ArrayList<String>();
    }
    spans.add( val )      ;
  }
  /**
   * Splits on any run of commas and whitespace and appends each token, so "1:3, 5:7" adds "1:3"
   * and "5:7". A leading separator gives an empty first token, trailing separators give none, and
   * an empty string adds one empty entry. val must not be null. A second call appends to the same
   * list rather than replacing it.
   */
  public void setManySpans( String  val )
  {
    String[] tokens = val.split("([,]|\\s)+");
    for (int i=0;i<tokens.length;i++) {
      setSpans( tokens[i] );
    }
  }


  public void setThickBot( Boolean  val )
  {
    thickBot  =  val;
  }


  public void setThickTop( Boolean  val )
  {
    thickTop  =  val;
  }



  public void startElement( String uri, String localName,
                            String qName, Attributes atts )
    throws SAXException
  {
    // Each attribute is looked up by its local name and applied only when getValue returns
    // non-null, so an absent attribute never clears a field that was already set.
    String  attrVal  = getValue(atts,"collapsed");
    if(null != attrVal) {
      setCollapsed( getBoolean(attrVal) );
    }
    attrVal  = getValue(atts,"customFormat");
    if(null != attrVal) {
      setCustomFormat( getBoolean(attrVal) );
    }
    attrVal  = getValue(atts,"customHeight");
    if(null != attrVal) {
      setCustomHeight( getBoolean(attrVal) );
    }
    attrVal  = getValue(atts,"dyDescent");
    if(null != attrVal) {
      setDyDescent( getDouble(attrVal) );
    }
    attrVal  = getValue(atts,"hidden");
    if(null != attrVal) {
      setHidden( getBoolean(attrVal) );
    }
    attrVal  = getValue(atts,"ht");
    if(null != attrVal) {
      setHt( getDouble(attrVal) );
    }
    attrVal  = getValue(atts,"outlineLevel");
    if(null != attrVal) {
      setOutlineLevel( getShort(attrVal) );
    }
    attrVal  = getValue(atts,"ph");
    if(null != attrVal) {
      setPh( getBoolean(attrVal) );
    }
    attrVal  = getValue(atts,"r");
    if(null != attrVal) {
      setR( getLong(attrVal) );
    }
    attrVal  = getValue(atts,"s");
    if(null != attrVal) {
      setS( getLong(attrVal) );
    }
    attrVal  = getValue(atts,"spans");
    if(null != attrVal) {
      setManySpans( attrVal );
    }
    attrVal  = getValue(atts,"thickBot");
    if(null != attrVal) {
      setThickBot( getBoolean(attrVal) );
    }
    attrVal  = getValue(atts,"thickTop");
    if(null != attrVal) {
      setThickTop( getBoolean(attrVal) );
    }
    // All attributes are stored on this object before the base handler processes the element.
    super.startElement( uri, localName, qName, atts );
  }


  public void attachChild( IElementHandler  eh )
  {
    // The cast requires every child handler to extend ElementHandlerDefault. A child is kept here
    // only when both its namespace id and its ordinal match; any unmatched child falls through to
    // super.attachChild.
    switch(((ElementHandlerDefault)eh).namespaceId) {
    case 28:
      switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
      case 624: // c
        setC( (CTCell) eh );
        return;
      // The handler built for this child must be a CTExtensionList for the cast to succeed. A
      // second extLst replaces the first.
      case 1170: // extLst
        setExtLst( (CTExtensionList) eh );
        return  ;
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
   * Only c children get a dedicated handler here; extLst and every other child are built by the
   * base class.
   */
  public IElementHandler createChild( int namespaceId, ElementNames elementId )
  {
    switch(namespaceId) {
    case 28:
      switch(elementId.ordinal()) {
      case 624: // c
        return new CTCell( 28, elementId );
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
