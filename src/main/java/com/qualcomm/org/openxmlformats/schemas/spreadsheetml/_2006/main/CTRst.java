/*
 * Gathers the parts of a rich-text string element, which has no attributes of its own read here.
 * createChild makes a plain ElementHandlerDefault for t and a CTRElt for r. attachChild copies t's
 * character data via getCDATA into t, appends r and rPh handlers to their lists, and stores
 * phoneticPr. phoneticPr and rPh handlers come from the base createChild.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTRst extends ElementHandlerDefault
{
  public CTPhoneticPr  phoneticPr;

  public List<CTRElt>  r;

  public List<CTPhoneticRun>  rPh;

  /**
   * Text of the most recently attached t child; a later t overwrites an earlier one, and it stays
   * null if none arrives.
   */
  public String  t;


  public CTRst( int namespaceId, ElementNames elementId )
  {
    super( namespaceId, elementId );
  }


  public void setPhoneticPr( CTPhoneticPr  val )
  {
    phoneticPr  =  val;
  }


  public void setR( CTRElt  val )
  {
    if( r == null ) {
      r=new ArrayList<CTRElt>();
    }
    r.add( val );
  }


  public void setRPh( CTPhoneticRun  val )
  {
    if( rPh == null ) {
      rPh=new ArrayList<CTPhoneticRun>();
    }
    rPh.add( val );
  }


  public void setT( String  val )
  {
    t  =  val;
  }


  public void attachChild( IElementHandler  eh )
  {
    switch(((ElementHandlerDefault)eh).namespaceId) {
    case 28:
      switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
      case 1911: // phoneticPr
        setPhoneticPr( (CTPhoneticPr) eh );
        return;
      case 2041: // r
        setR( (CTRElt) eh );
        return;
      case 2049: // rPh
        setRPh( (CTPhoneticRun) eh );
        return;
      // The t child has no class of its own, so only its collected character data is kept, not the
      // handler.
      case 2490: // t
        setT( ((ElementHandlerDefault)eh).getCDATA () );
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


  public IElementHandler createChild( int namespaceId, ElementNames elementId )
  {
    switch(namespaceId) {
    case 28:
      switch(elementId.ordinal()) {
      case 2490: // t
        // Passes the incoming namespaceId, which in this branch is always 28, the same value the r
        // case passes literally.
        return new ElementHandlerDefault( namespaceId, elementId );
      case 2041: // r
        return new CTRElt( 28, elementId );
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
